/*
 * Keeps key/value settings in one private SharedPreferences file. Every string passes through
 * CryptoUtils.encrypt on write and CryptoUtils.decrypt on read, while booleans, ints and longs are
 * stored as they are. getInstance builds a single process-wide instance from the application
 * context, so the first caller's prefName fixes the file for all later callers. The direct put,
 * remove and clear methods write with commit and return its Boolean result; edit hands out a
 * SecureEditor that queues changes until apply or commit. Every direct method catches exceptions,
 * logs them and returns false or the given default.
 */
package velrovex.user.app.android.util

import android.content.Context
import android.content.SharedPreferences
import android.util.Log

class SecurePreferences private constructor(
	private val context: Context,
	private val prefName: String,
) {

	companion object {
		/**
		 * Assigned only inside getInstance and never reset, so one instance lives for the whole
		 * process.
		 */
		private var INSTANCE: SecurePreferences? = null

		@JvmStatic
		@JvmOverloads
		fun getInstance(
			context: Context,
			prefName: String = "SecureMyPrefs",
		): SecurePreferences {
			// INSTANCE is checked before and again inside the lock, so two racing first calls
			// build only one instance; applicationContext keeps the singleton from holding an
			// Activity.
			return INSTANCE ?: synchronized(this) {
				INSTANCE ?: SecurePreferences(context.applicationContext, prefName).also { INSTANCE = it }
			}
		}
	}

	private val TAG = "SecurePreferences"
	private val sharedPreferences: SharedPreferences =
		context.getSharedPreferences(prefName, Context.MODE_PRIVATE)

	fun putString(key: String, value: String?): Boolean {
		return try {
			// A null value skips CryptoUtils and reaches putString as null, which
			// SharedPreferences treats the same as removing the key.
			val encryptedValue = if (value != null) {
				CryptoUtils.encrypt(context, value)
			} else {
				null
			}

			sharedPreferences
				.edit()
				.putString(key, encryptedValue)
				.commit() // 즉시 저장
				.also { success ->
					Log.d(TAG, "putString - key: $key, success: $success")
				}
		} catch (e: Exception) {
			Log.e(TAG, "putString 실패: ${e.message}")
			false
		}
	}

	fun getString(key: String, defaultValue: String? = null): String? {
		return try {
			val encryptedValue = sharedPreferences.getString(key, null)
			// A missing key returns the default at once without calling CryptoUtils.decrypt.
			if (encryptedValue == null) {
				Log.d(TAG, "getString - key: $key, not found, returning default")
				return defaultValue
			}

			val decryptedValue = CryptoUtils.decrypt(context, encryptedValue)
			Log.d(TAG, "getString - key: $key, found: ${decryptedValue != null}")
			// A null result from decrypt also yields defaultValue, so it looks the same to the
			// caller as a missing key.
			decryptedValue ?: defaultValue
		} catch (e: Exception) {
			Log.e(TAG, "getString 실패: ${e.message}")
			defaultValue
		}
	}

	fun putBoolean(key: String, value: Boolean): Boolean {
		return try {
			sharedPreferences
				.edit()
				.putBoolean(key, value)
				.commit() // 즉시 저장
		} catch (e: Exception) {
			Log.e(TAG, "putBoolean 실패: ${e.message}")
			false
		}
	}

	fun getBoolean(key: String, defaultValue: Boolean = false): Boolean {
		return try {
			sharedPreferences.getBoolean(key, defaultValue)
		} catch (e: Exception) {
			Log.e(TAG, "getBoolean 실패: ${e.message}")
			defaultValue
		}
	}

	fun putInt(key: String, value: Int): Boolean {
		return try {
			sharedPreferences
				.edit()
				.putInt(key, value)
				.commit()
		} catch (e: Exception) {
			Log.e(TAG, "putInt 실패: ${e.message}")
			false
		}
	}

	fun getInt(key: String, defaultValue: Int = 0): Int {
		return try {
			sharedPreferences.getInt(key, defaultValue)
		} catch (e: Exception) {
			Log.e(TAG, "getInt 실패: ${e.message}")
			defaultValue
		}
	}

	fun putLong(key: String, value: Long): Boolean {
		return try {
			sharedPreferences
				.edit()
				.putLong(key, value)
				.commit()
		} catch (e: Exception) {
			Log.e(TAG, "putLong 실패: ${e.message}")
			false
		}
	}

	fun getLong(key: String, defaultValue: Long = 0L): Long {
		return try {
			sharedPreferences.getLong(key, defaultValue)
		} catch (e: Exception) {
			Log.e(TAG, "getLong 실패: ${e.message}")
			defaultValue
		}
	}

	fun remove(key: String): Boolean {
		return try {
			sharedPreferences
				.edit()
				.remove(key)
				.commit()
		} catch (e: Exception) {
			Log.e(TAG, "remove 실패: ${e.message}")
			false
		}
	}

	fun clear(): Boolean {
		return try {
			sharedPreferences
				.edit()
				.clear()
				.commit()
		} catch (e: Exception) {
			Log.e(TAG, "clear 실패: ${e.message}")
			false
		}
	}

	fun contains(key: String): Boolean {
		return try {
			sharedPreferences.contains(key)
		} catch (e: Exception) {
			Log.e(TAG, "contains 실패: ${e.message}")
			false
		}
	}

	// 비동기 저장을 위한 별도 메서드들
	fun edit(): SecureEditor {
		// Each call starts a fresh Editor; nothing reaches the file until apply or commit is
		// called on the returned SecureEditor.
		return SecureEditor(sharedPreferences.edit())
	}

	/**
	 * Mirrors the direct setters but returns itself for chaining; putString runs
	 * CryptoUtils.encrypt when the value is queued, not when the batch is saved.
	 */
	inner class SecureEditor(private val editor: SharedPreferences.Editor) {
		fun putString(key: String, value: String?): SecureEditor {
			val encryptedValue = if (value != null) {
				CryptoUtils.encrypt(context, value)
			} else null

			editor.putString(key, encryptedValue)
			return this
		}

		fun putBoolean(key: String, value: Boolean): SecureEditor {
			editor.putBoolean(key, value)
			return this
		}

		fun putInt(key: String, value: Int): SecureEditor {
			editor.putInt(key, value)
			return this
		}

		fun putLong(key: String, value: Long): SecureEditor {
			editor.putLong(key, value)
			return this
		}

		fun remove(key: String): SecureEditor {
			editor.remove(key)
			return this
		}

		fun clear(): SecureEditor {
			editor.clear()
			return this
		}

		/**
		 * Saves the batch in the background and returns at once, so the caller gets no success
		 * result.
		 */
		fun apply() {
			editor.apply()
		}

		fun commit(): Boolean {
			return editor.commit()
		}
	}
}
