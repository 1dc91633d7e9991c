/*
 * Turns strings into Base64 text encrypted with SEED-128 in CBC mode, and back again, by calling
 * KISA_SEED_CBC. To encrypt, the code takes the string's UTF-8 bytes, passes the key, the IV and
 * the whole byte range to the cipher, and Base64-encodes the result. To decrypt, it does the same
 * steps in reverse. The one-argument overloads use a fixed built-in key, and the two-argument
 * overloads take the key as a string. All four share the same fixed IV.
 */
package com.synovex.mobile.reqswaplib.encrypt;

import android.util.Base64;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.UnsupportedEncodingException;
import java.util.Calendar;

/**
 * <pre>
 SEED128 CBC 암호화/복호화 (결과는 Base64)
 * </pre>
 * **/
public class KISA_SEED
{
    // ===========================================================================
    // 멤버필드
    // ===========================================================================

    // 캐릭터셋
    private static String CHARSET = "utf-8";

    // 디폴트 IV
    private static byte[] getDefaultIV() {
        // getBytes with no argument encodes with the platform default charset.
        return "<DEFAULT_IV_16B>".getBytes();
    }

    // 사용자 IV (기본 암호화 키로 사용)
    private static byte[] getUserIV()
    {
        // The one-argument encrypt and decrypt pass this value as the key argument, not as the IV.
        return "<USER_KEY_16BYT>".getBytes();
    }


    /** @fn encrypt(String str) : str을 seed128CBC 방식으로 암호화한다. * */
    public static byte[] encrypt(String str) throws UnsupportedEncodingException
    {
        byte[] dwResult = null;
        try
        {
            // With offset 0 and the full UTF-8 length, the whole string is encrypted.
            dwResult = KISA_SEED_CBC.SEED_CBC_Encrypt( getUserIV(), getDefaultIV(), str.getBytes(CHARSET), 0, (str.getBytes(CHARSET)).length );
        }catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
        // Flag 0 is Base64.DEFAULT, which inserts line breaks into long output; the result is
        // returned as bytes, not as a String.
        return Base64.encode(dwResult, 0);
    }

    /** @fn decrypt(String str) : str를 seed128CBC 방식으로 복호화한다. * */
    public static String decrypt(String str) throws UnsupportedEncodingException
    {
        String result = "";

        // The Base64 text is first turned into UTF-8 bytes and then decoded to get the ciphertext.
        byte[] str2 = Base64.decode(str.getBytes(CHARSET), 0);

        try
        {
            byte[] pszSource = KISA_SEED_CBC.SEED_CBC_Decrypt( getUserIV(), getDefaultIV(), str2, 0, str2.length ); // 복호화
            result = new String(pszSource, CHARSET);
        }
        catch (UnsupportedEncodingException e)
        {
            // When this exception is caught, result keeps its initial empty string and the caller
            // gets "".
            e.printStackTrace();
        }

        return result;
    }

    /** @fn fileRead(String f) : f(파일 경로)를 읽어드려서 내용을 String으로 반환한다 * */
    private static String fileRead(String f) throws Exception
    {
        FileReader fr = new FileReader(f);
        BufferedReader br = new BufferedReader(fr);
        String result = "";
        String result2 = "";
        while( (result2 = br.readLine()) != null)
        {
            // Each line gets "\n" appended, so the result always ends with a newline unless the
            // file is empty.
            result += (result2 + "\n");
        }
        return result;
    }


    /** @fn getCurrentTimeLong() : 현재시간의 long을 반환한다 * */
    private static long getCurrentTimeLong()
    {
        Calendar calendar = Calendar.getInstance();
        return calendar.getTimeInMillis();
    }

    /** @fn encrypt(String pszUserKey, String str) : str을 seed128CBC 방식으로 암호화한다. * */
    public static byte[] encrypt(String pszUserKey, String str) throws UnsupportedEncodingException
    {
        byte[] dwResult = null;
        try
        {
            dwResult = KISA_SEED_CBC.SEED_CBC_Encrypt( pszUserKey.getBytes(), getDefaultIV(), str.getBytes(CHARSET), 0, (str.getBytes(CHARSET)).length );
        }catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }
       return Base64.encode(dwResult, 0);
    }

    /** @fn decrypt(String pszUserKey, String enStr) : enStr를 seed128CBC 방식으로 복호화한다. * */
    public static String decrypt(String pszUserKey, String enStr) throws UnsupportedEncodingException
    {
        String result = "";

        byte[] enStr2 = Base64.decode(enStr.getBytes(CHARSET), 0);

        try
        {
            // Decryption only recovers the plaintext when it uses the same key string and default
            // IV that encryption used.
            byte[] pszSource = KISA_SEED_CBC.SEED_CBC_Decrypt( pszUserKey.getBytes(CHARSET), getDefaultIV(), enStr2, 0, enStr2.length ); // 복호화
            result = new String(pszSource, CHARSET);
        } catch (UnsupportedEncodingException e)
        {
            e.printStackTrace();
        }

        return result;
    }


}
