package velrovex.user.app.android.util

import android.util.Log
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit

object DateUtil {
    private const val TAG = "DateUtil"
    
    // 입력 날짜 형식 (예: "2024-06-03 00:00:00")
    private const val DATE_FORMAT = "yyyy-MM-dd HH:mm:ss"
    
    // 만료 날짜 표시 형식
    private const val OUTPUT_DATE_FORMAT = "yyyy.MM.dd"

    /**
     * 문자열 날짜를 Date 객체로 변환하여
     * 지정된 일수만큼 더한 후 만료되었는지 확인합니다.
     *
     * @param startDateString 시작 날짜 문자열 (예: "2024-06-03 00:00:00")
     * @param daysToAdd 시작 날짜로부터 더할 일 수
     * @return 만료되었거나 오류가 발생하면 true, 아니면 false
     */
    fun isDateExpired(startDateString: String, daysToAdd: Int): Boolean {
        // Non-lenient parsing rejects values such as "2024-02-30 00:00:00" with a ParseException
        // instead of rolling them into March.
        val inputSdf = SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).apply {
            isLenient = false // 엄격한 날짜 형식 파싱
        }

        try {
            val startDate = inputSdf.parse(startDateString)
            if (startDate == null) {
                Log.e(TAG, "Failed to parse startDateString: $startDateString. Returning as expired.")
                // Any parse failure counts as expired.
                return true
            }

            // 날짜를 계산하기 위해 Calendar 인스턴스 사용
            val calendar = Calendar.getInstance()
            calendar.time = startDate
            // Adds calendar days in the default time zone. For example, "2024-06-03 00:00:00" + 3
            // gives 2024-06-06 00:00:00, and the item counts as expired only strictly after that
            // instant.
            calendar.add(Calendar.DAY_OF_YEAR, daysToAdd)
            
            // calendar 객체에서 특정 날짜를 가져옴
            val expiredDate = calendar.time
            inputSdf.format(expiredDate)

            // 현재 날짜를 가져옴
            val currentDate = Date()

            // 현재 날짜가 만료 날짜보다 이후라면 만료된 것으로 판단
            return currentDate.after(expiredDate)

        } catch (e: ParseException) {
            Log.e(TAG, "Date parsing error for startDateString: $startDateString", e)
            // Malformed or unexpected input is reported as expired rather than valid.
            return true // 파싱 오류 발생 시 안전하게 만료된 것으로 간주
        } catch (e: Exception) {
            Log.e(TAG, "An unexpected error occurred during date calculation.", e)
            return true // 예외 발생 시에도 만료된 것으로 간주
        }
    }

    /**
     * 문자열 날짜를 Date 객체로 변환하여
     * 지정된 일수만큼 더한 후 만료 날짜를 "~yyyy.MM.dd 까지" 형식으로 반환합니다.
     *
     * @param startDateString 시작 날짜 문자열 (예: "2024-06-03 00:00:00")
     * @param daysToAdd 시작 날짜로부터 더할 일 수
     * @return 만료 날짜 문자열 (예: "~2024.06.06 까지") 또는 파싱 오류 시 빈 문자열
     */
    fun getExpiryDateFormatted(startDateString: String, daysToAdd: Int): String {
        val inputSdf = SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).apply {
            isLenient = false
        }
        val outputSdf = SimpleDateFormat(OUTPUT_DATE_FORMAT, Locale.getDefault()).apply {
            isLenient = false
        }

        try {
            val startDate = inputSdf.parse(startDateString)
            if (startDate == null) {
                Log.e(TAG, "Failed to parse startDateString: $startDateString")
                return ""
            }

            // 날짜를 계산하기 위해 Calendar 인스턴스 사용
            val calendar = Calendar.getInstance()
            calendar.time = startDate
            calendar.add(Calendar.DAY_OF_YEAR, daysToAdd)

            // 계산된 만료 날짜를 가져옴
            val expiredDate = calendar.time


            // 계산된 만료 날짜를 "yyyy.MM.dd" 형식으로 포맷하고 "~... 까지" 형식으로 반환
            val formattedExpiredDate = outputSdf.format(expiredDate)
            // For example, start "2024-06-03 00:00:00" with daysToAdd 3 gives "~2024.06.06 까지".
            return "~$formattedExpiredDate 까지"

        } catch (e: ParseException) {
            Log.e(TAG, "Date parsing or formatting error for startDateString: $startDateString", e)
        } catch (e: Exception) {
            Log.e(TAG, "An unexpected error occurred during date calculation and formatting.", e)
        }

        // Reached only after a caught exception. An empty string means there is no date to show.
        return "" // 오류 발생 시 빈 문자열 반환
    }

    /**
     * Returns the remaining whole days as "N일". It returns "만료되었습니다" once the expiry instant is
     * reached, or on any error. The period defaults to 90 days.
     */
    fun calculateRemainingDaysLegacy(startDateString: String, validityPeriodDays: Int = 90): String {
        val inputSdf = SimpleDateFormat(DATE_FORMAT, Locale.getDefault()).apply {
            isLenient = false
        }

        try {
            val startDate = inputSdf.parse(startDateString)
            if (startDate == null) {
                return "만료되었습니다" // 날짜 파싱 실패 시 안전하게 만료 처리
            }

            val currentDate = Date()
            val expiryDate = Calendar.getInstance().apply {
                time = startDate
                add(Calendar.DAY_OF_YEAR, validityPeriodDays)
            }.time

            // 1. 만료 여부 확인 (여기서는 현재 시간이 만료 시간과 같거나 이후인 경우)
            if (currentDate.after(expiryDate) || currentDate == expiryDate) {
                return "만료되었습니다"
            }

            // 2. 미래 시작 날짜 처리 (현재 시간이 시작 시간 이전인 경우)
            if (currentDate.before(startDate)) {
                // If the start date is in the future, the full period is shown.
                return "${validityPeriodDays}일"
            }

            // 3. 남은 일수 계산: 유효기간에서 시작일부터 경과한 일수를 뺌
            val elapsedMillis = currentDate.time - startDate.time // 시작일부터 경과한 밀리초

            if (validityPeriodDays == 0) { // 0일 유효기간인 경우 (이미 만료 처리)
                return "1일" // 0일 유효기간인 경우 "1일" 반환
            }

            // toDays truncates. For example, with 90 days and 10.5 days elapsed, 90 - 10 = 80
            // gives "80일", and 89.9 days elapsed gives "1일".
            val diffDays = validityPeriodDays - TimeUnit.MILLISECONDS.toDays(elapsedMillis)

            // Results at or below zero are still shown as "1일". Only the expiry check above yields
            // the expired text.
            return if (diffDays > 0) {
                "${diffDays}일"
            } else {
                "1일"
            }
        } catch (e: Exception) {
            return "만료되었습니다"
        }
    }
}
