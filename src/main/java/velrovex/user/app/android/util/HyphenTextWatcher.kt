package velrovex.user.app.android.util

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText

/**
 * 전화번호 입력 필드 자동 하이픈 추가 로직
 */
class HyphenTextWatcher(
    private val editText: EditText
) : TextWatcher {
    /**
     * setText below fires afterTextChanged again on this same watcher, and this flag stops that
     * nested call.
     */
    private var isFormatting = false
    private var lastFormattedText = ""

    companion object {
        // 하이픈 위치 지정: 3자리 다음, 7자리 다음 (예: 010-1234-5678)
        private val HYPHEN_POSITIONS = intArrayOf(3, 7)
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        // no-op
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        // no-op
    }

    override fun afterTextChanged(s: Editable?) {
        if (isFormatting) {
            return
        }
        isFormatting = true

        val originalText = s.toString()
        // Text equal to the last result comes from this watcher's own setText, or is already
        // formatted.
        if (originalText == lastFormattedText) { // 이미 포맷된 텍스트면 중복 처리 방지
            isFormatting = false
            return
        }

        // Hyphens are stripped so the text is regrouped from scratch after every edit. Other
        // characters are kept and counted like digits.
        val cleanText = originalText.replace("-", "")
        val sb = StringBuilder()
        var pos = 0

        // 하이픈을 제거한 텍스트에 첫 번째 하이픈 삽입 (결과는 아래에서 다시 조합됨)
        for (i in cleanText.indices) {
            sb.append(cleanText[i])
            pos++
            if (pos == HYPHEN_POSITIONS[0] && cleanText.length > HYPHEN_POSITIONS[0]) { // 첫 번째 하이픈 위치
                // 다음 글자가 있을 경우에만 하이픈 추가 (마지막 숫자 뒤에는 하이픈 안 붙임)
                if (i < cleanText.length - 1) {
                    sb.append("-")
                }
            } else if (HYPHEN_POSITIONS.size > 1 && pos == HYPHEN_POSITIONS[1] - 1) { // 두 번째 하이픈 위치 (국번 마지막)
                if (cleanText.length > HYPHEN_POSITIONS[1]) {
                    // 별도 처리 없음
                }
            }
        }

        // 결과 재조합 (하이픈 위치를 정확히 잡기 위해 더 확실한 방법)
        val newText = StringBuilder()
        val nums = cleanText
        var idx = 0
        // 지정된 위치에 하이픈 삽입
        for (i in nums.indices) {
            newText.append(nums[i])
            // Hyphens go after the 3rd and 7th characters. For example, "01012345678" becomes
            // "010-1234-5678" and "0101" becomes "010-1". "010" gets no trailing hyphen, so
            // deleting back over a hyphen does not re-add it. Characters beyond 11 stay in the
            // last group.
            if (idx < HYPHEN_POSITIONS.size && i + 1 == HYPHEN_POSITIONS[idx]) {
                // 마지막 문자가 아닐 경우에만 하이픈 추가
                if (i < nums.length - 1) {
                    newText.append("-")
                }
                idx++
            }
        }

        // EditText 텍스트 설정 및 커서 위치 조정
        val cursorPosition = editText.selectionEnd
        val newFormattedText = newText.toString()

        if (originalText != newFormattedText) {
            lastFormattedText = newFormattedText
            // setText moves the cursor, so it is placed at the end of the text, even after an edit
            // in the middle.
            editText.setText(newFormattedText)
            // 커서를 텍스트 끝으로 이동
            val newCursorPosition = editText.text.length

            if (newCursorPosition > 0 && newCursorPosition <= editText.text.length) {
                editText.setSelection(newCursorPosition)
            } else {
                editText.setSelection(editText.text.length)
            }
        } else {
            lastFormattedText = originalText // 변경이 없어도 최신 상태 저장
        }
        isFormatting = false
    }
}
