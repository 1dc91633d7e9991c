package velrovex.user.app.android.util

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.Spanned
import android.widget.Toast
import java.lang.ref.WeakReference
import velrovex.user.app.android.R

/**
 * 이모티콘 및 특수 문자 입력을 차단하는 InputFilter
 * 정규식을 사용하여 허용된 문자만 입력 가능하도록 제한합니다.
 */
class EmojiInputFilter(context: Context? = null) : InputFilter {

    // Context를 WeakReference로 저장하여 메모리 누수 방지
    private val contextRef = WeakReference<Context?>(context)

    /**
     * Anything other than a letter, digit, whitespace or one of : ; , . ? ! - _ ( ) * % # is
     * invalid, so emoji and symbols such as @ or / are rejected.
     */
    companion object {
        // 허용되지 않은 문자(이모티콘, 특수 문자)를 찾는 정규식
        private val EMOJI_REGEX = Regex("[^\\p{L}\\p{N}\\s:;,.?!\\-_()\\*%#]")

        /**
         * 허용되지 않은 문자가 포함되어 있는지 확인
         */
        fun containsInvalidCharacters(text: String?): Boolean {
            // Null text counts as containing no invalid characters.
            return text?.let { EMOJI_REGEX.containsMatchIn(it) } ?: false
        }
    }

    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source == null) {
            return null
        }
        val input = source.subSequence(start, end).toString()
        // 빈 입력란에 전체 텍스트를 한 번에 설정하는 경우는 차단하지 않음
        val isInitialSet = start == 0 && end == source.length && dest != null && dest.isEmpty() && dest !is Editable
        // Text set in full by setText (filtered against an empty, non-editable dest) passes
        // unfiltered, even if it contains invalid characters. Typing or pasting goes through the
        // field's Editable, so it is filtered even while the field is empty.
        if (EMOJI_REGEX.containsMatchIn(input) && !isInitialSet) {
            // The toast appears only while the context is still reachable. Filtering works without
            // one.
            contextRef.get()?.let { context ->
                Toast.makeText(
                    context,
                    context.getString(R.string.special_characters_input_limit),
                    Toast.LENGTH_SHORT
                ).show()
            }
            // An empty result drops the whole inserted chunk. Pasting "hi😀" inserts nothing, while
            // null keeps the source as typed.
            return ""
        }
        return null
    }

}
