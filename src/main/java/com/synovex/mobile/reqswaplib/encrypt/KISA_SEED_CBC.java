/*
 * Encrypts and decrypts part of a byte array with SEED in CBC mode and PKCS#7 padding through
 * BouncyCastle. Both public methods pass to process, which builds a new cipher on each call, so
 * calls share no state.
 */
package com.synovex.mobile.reqswaplib.encrypt;

import org.bouncycastle.crypto.BufferedBlockCipher;
import org.bouncycastle.crypto.InvalidCipherTextException;
import org.bouncycastle.crypto.engines.SEEDEngine;
import org.bouncycastle.crypto.modes.CBCBlockCipher;
import org.bouncycastle.crypto.paddings.PKCS7Padding;
import org.bouncycastle.crypto.paddings.PaddedBufferedBlockCipher;
import org.bouncycastle.crypto.params.KeyParameter;
import org.bouncycastle.crypto.params.ParametersWithIV;

/**
 * SEED-128 in CBC mode with PKCS#7 padding, handed on to BouncyCastle's SEEDEngine.
 */
public class KISA_SEED_CBC
{
    public static byte[] SEED_CBC_Encrypt(byte[] pbszUserKey, byte[] pbszIV, byte[] message, int offset, int length)
    {
        return process(true, pbszUserKey, pbszIV, message, offset, length);
    }

    public static byte[] SEED_CBC_Decrypt(byte[] pbszUserKey, byte[] pbszIV, byte[] message, int offset, int length)
    {
        return process(false, pbszUserKey, pbszIV, message, offset, length);
    }

    private static byte[] process(boolean encrypt, byte[] key, byte[] iv, byte[] message, int offset, int length)
    {
        BufferedBlockCipher cipher = new PaddedBufferedBlockCipher(CBCBlockCipher.newInstance(new SEEDEngine()), new PKCS7Padding());
        cipher.init(encrypt, new ParametersWithIV(new KeyParameter(key), iv));
        // getOutputSize gives room for the worst case. Encrypting 20 bytes with 16-byte blocks
        // pads to 32. On decrypt the padding is not known until doFinal, so this buffer can be
        // longer than the result.
        byte[] out = new byte[cipher.getOutputSize(length)];
        int len = cipher.processBytes(message, offset, length, out, 0);
        try {
            // On decrypt, bad PKCS#7 padding fails here and is rethrown unchecked as
            // IllegalArgumentException.
            len += cipher.doFinal(out, len);
        } catch (InvalidCipherTextException e) {
            throw new IllegalArgumentException(e);
        }
        // The result is trimmed to the bytes actually written, because out was sized for the worst
        // case.
        byte[] result = new byte[len];
        System.arraycopy(out, 0, result, 0, len);
        return result;
    }
}
