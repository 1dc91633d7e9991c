package velrovex.user.app.android.util

import android.content.Context
import android.util.Base64
import java.security.SecureRandom

/**
 * The AES-256 key CryptoUtils encrypts preferences with. It is made at random on first use and
 * kept in the app's private storage, so each installation has its own key.
 */
object SecureKeyManager {
    private const val PREF_NAME = "secure_key_store"
    private const val KEY_NAME = "aes_key"
    private const val KEY_LENGTH_BYTES = 32

    @Synchronized
    fun getSecureKey(context: Context): ByteArray {
        val prefs = context.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)
        val stored = prefs.getString(KEY_NAME, null)
        if (stored != null) {
            return Base64.decode(stored, Base64.NO_WRAP)
        }
        val key = ByteArray(KEY_LENGTH_BYTES)
        SecureRandom().nextBytes(key)
        prefs.edit().putString(KEY_NAME, Base64.encodeToString(key, Base64.NO_WRAP)).commit()
        return key
    }
}
