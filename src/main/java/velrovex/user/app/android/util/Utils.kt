/*
 * Holds small stateless helpers: the app's version name, lenient string flag checks, two date
 * formatters and a ContentValues-to-Bundle copier. versionInfo asks the package manager through
 * VelrovexApplication.getInstance every time it is read.
 */
package velrovex.user.app.android.util

import android.content.ContentValues
import android.content.pm.PackageManager
import android.icu.util.Calendar
import android.os.Bundle
import android.os.Parcelable
import android.util.Log

import java.io.Serializable
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

import velrovex.user.app.android.VelrovexApplication

/**
 * A NameNotFoundException and a null versionName both fall back to the package name string, so the
 * getter never returns null.
 */
val versionInfo: String get() {
	return try {
		val pInfo =
			VelrovexApplication.getInstance().applicationContext.packageManager.getPackageInfo(
				VelrovexApplication.getInstance().applicationContext.packageName,
				0,
			)
		pInfo.versionName
	} catch (e: PackageManager.NameNotFoundException) {
		e.printStackTrace()
		"velrovex.user.app.android"
	} ?: "velrovex.user.app.android"
}

/**
 * Null gives false; otherwise surrounding whitespace is trimmed and case is ignored, so " OK " is
 * true but "okay" is false.
 */
fun String?.isOk(): Boolean = this?.trim()?.equals("ok", ignoreCase = true) ?: false

/**
 * Same rules with "y": "Y " is true, while "yes" and null are false.
 */
fun String?.isYyIgnoreCase(): Boolean = this?.trim()?.equals("y", ignoreCase = true) ?: false

/**
 * Formats the given date with its day of the week
 *
 * @return Date String in "M.dd (E) HH:mm"
 */
fun getFormattedDateWithDayOfWeek(date: Date): String {
	// M leaves single-digit months unpadded while dd pads the day, so month 3 and day 5 print as
	// 3.05; all three parts use the default locale and time zone.
	val monthDayFormat = SimpleDateFormat("M.dd", Locale.getDefault())
	val dayOfWeekFormat = SimpleDateFormat("E", Locale.getDefault())
	val hourMinuteFormat = SimpleDateFormat("HH:mm", Locale.getDefault())

	val monthDay = monthDayFormat.format(date)
	val dayOfWeek = dayOfWeekFormat.format(date)
	val hourMinute = hourMinuteFormat.format(date)

	return "$monthDay ($dayOfWeek) $hourMinute"
}

/**
 * Formats the given date in Korean
 *
 * @return Date String in format "월 일 (요일) HH:mm"
 */
fun getFormattedDateKorean(date: Date): String {
	val calendar = Calendar.getInstance()
	calendar.time = date

	// Calendar.MONTH counts from 0, so a raw 2 becomes 3월; month and day are printed without
	// padding.
	val month = calendar.get(Calendar.MONTH) + 1
	val day = calendar.get(Calendar.DAY_OF_MONTH)
	// Only the weekday name is forced to Korean; the time uses the default locale.
	val dayOfWeek = SimpleDateFormat("E", Locale.KOREAN).format(date)

	val hourMinuteFormat = SimpleDateFormat("HH:mm", Locale.getDefault())
	val hourMinute = hourMinuteFormat.format(date)

	return "${month}월 ${day}일 ($dayOfWeek) $hourMinute"
}

/**
 * Converts ContentValues to Bundle.
 */
fun contentValuesToBundle(contentValues: ContentValues): Bundle {
	val bundle = Bundle()
	
	for (key in contentValues.keySet()) {
		val value = contentValues.get(key)
		
		// Branch order matters: String, Parcelable and arrays are tested before the catch-all
		// Serializable, so each keeps its specific Bundle setter. Values matching no branch are
		// logged and left out of the result.
		when (value) {
			is String -> bundle.putString(key, value)
			is Int -> bundle.putInt(key, value)
			is Long -> bundle.putLong(key, value)
			is Boolean -> bundle.putBoolean(key, value)
			is Float -> bundle.putFloat(key, value)
			is Double -> bundle.putDouble(key, value)
			is ByteArray -> bundle.putByteArray(key, value)
			is Char -> bundle.putChar(key, value)
			is Short -> bundle.putShort(key, value)
			is Parcelable -> bundle.putParcelable(key, value)
			is Array<*> -> {
				when {
					value.isArrayOf<Parcelable>() -> bundle.putParcelableArray(key, value as Array<Parcelable>)
					value.isArrayOf<String>() -> bundle.putStringArray(key, value as Array<String>)
					value.isArrayOf<Int>() -> bundle.putIntArray(key, value as IntArray)
					value.isArrayOf<Long>() -> bundle.putLongArray(key, value as LongArray)
					else -> {
						// Log unsupported array type
						Log.w(
							"ContentValuesToBundle",
							"Unsupported array type for key '$key': ${value::class.java.simpleName}",
						)
					}
				}
			}

			is Serializable -> bundle.putSerializable(key, value)
			// The key stays present in the Bundle, so containsKey is true while the value reads
			// back as null.
			null -> {
				// Preserve the null value
				bundle.putString(key, null as String?)
			}

			else -> {
				// For unsupported types, log a warning
				Log.w(
					"ContentValuesToBundle",
					"Unsupported type for key '$key': ${value::class.java.simpleName}. Value will not be added to Bundle.",
				)
			}
		}
	}
	
	return bundle
}
