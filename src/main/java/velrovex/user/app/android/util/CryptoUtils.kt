/*
 * Encrypts and decrypts strings with AES in GCM mode, using a key from SecureKeyManager that is
 * cached per application context. encrypt outputs Base64 of a random 12-byte IV followed by the
 * ciphertext and its 16-byte tag, and decrypt splits that same layout apart. Both sides must
 * therefore share these constants and the same key. Failures are logged and return null rather
 * than throwing.
 */
package velrovex.user.app.android.util

import android.content.Context
import android.util.Base64
import android.util.Log
import java.security.SecureRandom
import javax.crypto.Cipher
import javax.crypto.KeyGenerator
import javax.crypto.spec.GCMParameterSpec
import javax.crypto.spec.SecretKeySpec

/**
 * 데이터 암호화 유틸리티 (AES/GCM)
 * SecureKeyManager에서 제공하는 보안 키 사용
 */
object CryptoUtils {
    private const val TAG = "CryptoUtils"
    private const val AES_TRANSFORMATION = "AES/GCM/NoPadding"
    /**
     * Length of the IV prefix in the combined output; decrypt uses the same value to split the IV
     * from the ciphertext.
     */
    private const val GCM_IV_LENGTH = 12
    /**
     * Tag length in bytes; GCMParameterSpec takes bits, so 16 * 8 = 128.
     */
    private const val GCM_TAG_LENGTH = 16
    /**
     * Used only by generateNewKey; the key used for encryption is whatever SecureKeyManager
     * returns.
     */
    private const val AES_KEY_LENGTH = 256

    // 키 캐싱 (applicationContext가 바뀌면 다시 로드)
    private var cachedKey: ByteArray? = null
    /**
     * Compared with != (equals), so any Context of the same application reuses the cached key.
     */
    private var cachedContext: Context? = null

    private fun getSecretKey(context: Context): ByteArray {
        // The key is loaded on the first call and reloaded only when a different application
        // context is passed.
        if (cachedKey == null || cachedContext != context.applicationContext) {
            cachedKey = SecureKeyManager.getSecureKey(context.applicationContext)
            cachedContext = context.applicationContext
            Log.d(TAG, "새로운 키 생성/로드됨")
        }
        return cachedKey!!
    }
    
    // 새로운 AES 키를 생성하여 Base64 문자열로 반환
    fun generateNewKey(): String? {
        // Output is Base64 of 32 random bytes; Base64.DEFAULT adds a trailing newline. Any failure
        // gives null.
        return try {
            val keyGenerator = KeyGenerator.getInstance("AES")
            keyGenerator.init(AES_KEY_LENGTH)
            val secretKey = keyGenerator.generateKey()
            Base64.encodeToString(secretKey.encoded, Base64.DEFAULT)
        } catch (e: Exception) {
            Log.e(TAG, "키 생성 실패: ${e.message}")
            null
        }
    }

    /**
     * 문자열을 AES/GCM으로 암호화
     */
    fun encrypt(context: Context, plainText: String?): String? {
        // Both null and "" return null, so an empty string never produces ciphertext.
        if (plainText.isNullOrEmpty()) return null
        
        try {
            val secretKey = getSecretKey(context)
            val keySpec = SecretKeySpec(secretKey, "AES")
            val cipher = Cipher.getInstance(AES_TRANSFORMATION)
            
            // IV 생성
            val iv = ByteArray(GCM_IV_LENGTH)
            // A fresh random IV is used on every call, because GCM must not reuse an IV with the
            // same key.
            SecureRandom().nextBytes(iv)
            
            val parameterSpec = GCMParameterSpec(GCM_TAG_LENGTH * 8, iv)
            cipher.init(Cipher.ENCRYPT_MODE, keySpec, parameterSpec)
            
            // For GCM, doFinal appends the tag, so the result is plaintext bytes + 16. For
            // example, "abc" gives 19 bytes and a combined length of 31.
            val encryptedData = cipher.doFinal(plainText.toByteArray(Charsets.UTF_8))
            
            // IV와 암호화된 데이터를 합침
            val combined = ByteArray(iv.size + encryptedData.size)
            System.arraycopy(iv, 0, combined, 0, iv.size)
            System.arraycopy(encryptedData, 0, combined, iv.size, encryptedData.size)
            
            return Base64.encodeToString(combined, Base64.DEFAULT)
        } catch (e: Exception) {
            Log.e(TAG, "암호화 실패: ${e.message}")
            return null
        }
    }

    /**
     * 암호화된 문자열을 복호화
     */
    fun decrypt(context: Context, encryptedText: String?): String? {
        if (encryptedText.isNullOrEmpty()) return null
        
        try {
            val combined = Base64.decode(encryptedText, Base64.DEFAULT)
            // Only the IV length is checked here. Input with 12 to 27 bytes passes, but doFinal
            // then throws and the catch returns null.
            if (combined.size < GCM_IV_LENGTH) {
                Log.e(TAG, "암호화된 데이터의 길이가 부족합니다")
                return null
            }
            
            // IV와 암호화된 데이터 분리
            val iv = ByteArray(GCM_IV_LENGTH)
            // Everything after the IV is the ciphertext plus the trailing tag.
            val encryptedData = ByteArray(combined.size - GCM_IV_LENGTH)
            System.arraycopy(combined, 0, iv, 0, iv.size)
            System.arraycopy(combined, iv.size, encryptedData, 0, encryptedData.size)
            
            val secretKey = getSecretKey(context)
            val keySpec = SecretKeySpec(secretKey, "AES")
            val cipher = Cipher.getInstance(AES_TRANSFORMATION)
            
            val parameterSpec = GCMParameterSpec(GCM_TAG_LENGTH * 8, iv)
            cipher.init(Cipher.DECRYPT_MODE, keySpec, parameterSpec)
            
            // doFinal verifies the tag. A wrong key or altered data throws, and the catch returns
            // null. Invalid Base64 also ends there.
            val decryptedData = cipher.doFinal(encryptedData)
            return String(decryptedData, Charsets.UTF_8)
        } catch (e: Exception) {
            Log.e(TAG, "복호화 실패: ${e.message}")
            return null
        }
    }
}
