/*
 * Binds one editable gift-recipient row: a name field and a phone field, each with a TextWatcher
 * that cleans or checks what the user types and reports it through setContactName or
 * setContactNumber with the row's current adapter position. bind attaches fresh watchers on every
 * call and first removes the ones stored in each field's tag, because a recycled holder would
 * otherwise keep reporting edits for a contact it no longer shows. The isProgrammaticChange field
 * is shared by every name watcher this holder creates, and it stops them from reacting to text
 * that bind or the watcher itself writes. formatPhoneNumber adds hyphens to a number, chosen by
 * its digit count, before the number is shown and stored.
 */
package velrovex.user.app.android.gift

import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import velrovex.user.app.android.R
import velrovex.user.app.android.data.model.GiftContact
import velrovex.user.app.android.databinding.GiftReceiverInputItemBinding
import velrovex.user.app.android.store.BaseViewHolder
import velrovex.user.app.android.util.HyphenTextWatcher
import velrovex.user.app.android.util.Utils
import velrovex.user.app.android.util.isValidInput
import velrovex.user.app.android.util.isValidPhoneNumber

/**
 * addItem receives the row position when the plus/minus button is tapped, and the two setters
 * receive the position with the edited name or number.
 */
class GiftReceiverInputHolder(
    internal val binding: GiftReceiverInputItemBinding,
    private val addItem: (Int) -> Unit,
    private val setContactName: (Int, String) -> Unit,
    internal val setContactNumber: (Int, String) -> Unit
) : BaseViewHolder(binding.root) {

    companion object {
        /**
         * Inflates the row without attaching it to parent, because RecyclerView attaches holder
         * views itself.
         */
        fun create(
            parent: ViewGroup,
            addItem: (Int) -> Unit,
            setContactName: (Int, String) -> Unit,
            setContactNumber: (Int, String) -> Unit
        ): GiftReceiverInputHolder {
            val binding = GiftReceiverInputItemBinding.inflate(
                LayoutInflater.from(parent.context),
                parent, false
            )
            return GiftReceiverInputHolder(binding, addItem, setContactName, setContactNumber)
        }
    }

    /**
     * While this is true, onTextChanged of any attached name watcher returns at once. It must go
     * back to false afterwards, or user edits to the name would be ignored.
     */
    private var isProgrammaticChange = false // 텍스트 변경이 사용자 입력에 의해 발생되었는지 구분하기 위한 플래그

    /**
     * There is one instance per holder, so bind can remove it and add it again on every call
     * without registering it twice.
     */
    private val hyphenTextWatcher = HyphenTextWatcher(binding.etRecipientPhone)

    fun bind(giftContact: GiftContact) {
        // A contact missing its name or number shows its own values with no watchers attached.
        if (giftContact.name == null || giftContact.number == null) {
            binding.etRecipientName.removeTextChangedListener(binding.etRecipientName.tag as? TextWatcher)
            binding.etRecipientPhone.removeTextChangedListener(binding.etRecipientPhone.tag as? TextWatcher)
            binding.etRecipientPhone.removeTextChangedListener(hyphenTextWatcher)
            binding.etRecipientName.tag = null
            binding.etRecipientPhone.tag = null
            binding.etRecipientName.setText(giftContact.name)
            binding.etRecipientPhone.setText(giftContact.number)
            binding.layoutWarningName.visibility = View.GONE
            binding.layoutWarningNumber.visibility = View.GONE
            binding.etRecipientName.setBackgroundResource(R.drawable.selector_edittext)
            binding.etRecipientPhone.setBackgroundResource(R.drawable.selector_edittext)
            binding.btnPlusMinus.setImageResource(if (giftContact.isPlus) R.drawable.ic_gift_user_item_plus else R.drawable.ic_gift_user_item_minus)
            return
        } else {
            Log.d("TEST", "bind $giftContact")
            // The name watcher from the previous bind is still attached at this point and is only
            // swapped out further down. Raising the flag keeps it from cleaning the new name and
            // reporting it against this position.
            isProgrammaticChange = true // 텍스트 변경 플래그 설정
            binding.etRecipientName.setText(giftContact.name)
            // The formatted number is written back into the contact, so the model holds the same
            // hyphenated text the field shows; for example "01012345678" is stored as
            // "010-1234-5678".
            giftContact.number = formatPhoneNumber(giftContact.number!!)
            binding.etRecipientPhone.setText(giftContact.number)

            // Captures giftContact, which is why it has to be removed when the holder is rebound
            // to another contact.
            val nameTextWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    // 사용자 입력에 의해 발생되었을 때만 처리
                    if (isProgrammaticChange) return

                    var currentText = s.toString()
                    var warningMessage: String? = null // 토스트 메시지를 저장할 변수

                    // 1. 이모티콘 제거 (유니코드 범위 사용)
                    val emojiRegex = "[\\x{10000}-\\x{10FFFF}\\uD800-\\uDBFF\\uDC00-\\uDFFF\\u200D\\uFE0F]".toRegex()
                    // Removes every code point above U+FFFF, any lone surrogate, the zero-width
                    // joiner and variation selector-16, so a name with an emoji appended loses the
                    // emoji and gets the emoji warning.
                    if (emojiRegex.containsMatchIn(currentText)) {
                        currentText = emojiRegex.replace(currentText, "")
                        warningMessage = "이모지는 입력이 불가능합니다."
                    }

                    // 2. 특수문자 제거 (영문, 숫자, 한글, 공백만 허용)
                    val specialCharRegex =
                        "[^a-zA-Z0-9\\uAC00-\\uD7A3\\u1100-\\u11FF\\u3130-\\u318F\\uA960-\\uA97F\\uD7B0-\\uD7FF\\s]*".toRegex()
                    if (specialCharRegex.containsMatchIn(currentText)) {
                        val cleanedText = specialCharRegex.replace(currentText, "")
                        // Only a real difference counts. A name with no disallowed characters
                        // keeps any earlier warning and gets no new one, so the first rule that
                        // fires decides which warning is shown.
                        if (cleanedText != currentText) { // 이전 텍스트와 다를 경우에만 메시지 설정
                            currentText = cleanedText
                            if (warningMessage == null) { // 이전 메시지가 없을 경우 새로 설정
                                warningMessage = "특수문자를 입력할 수 없습니다."
                            }
                        }
                    }

                    // 3. 최대 글자 수 제한 (10글자)
                    if (currentText.length > 10) {
                        // Example: the 12-character name "abcdefghijkl" is cut to "abcdefghij".
                        // The length warning is set only when no earlier step set one.
                        currentText = currentText.substring(0, 10)
                        if (warningMessage == null) {
                            warningMessage = "최대 10글자"
                        }
                    }

                    // 텍스트가 변경되었을 경우에만 setText
                    if (currentText != s.toString()) {
                        // setText re-enters onTextChanged synchronously. The raised flag makes
                        // that nested call return, so cleaning runs once and setContactName is
                        // called once, by this outer call, with the cleaned text.
                        isProgrammaticChange = true // 프로그램적으로 텍스트 변경 시작
                        binding.etRecipientName.setText(currentText)
                        binding.etRecipientName.setSelection(currentText.length) // 커서를 끝으로 이동
                        isProgrammaticChange = false // 변경 완료
                        // The toast appears only when the text was actually rewritten.
                        warningMessage?.let { Utils.showToast(it) } // 토스트 메시지 표시
                    }


                    // Rows with isPlus set skip live validation, so their warning and border stay
                    // as bind left them.
                    if (!giftContact.isPlus) {
                        val validInput = isValidInput(currentText) // 현재 텍스트 기반으로 유효성 검사
                        if (!validInput) {
                            binding.etRecipientName.setBackgroundResource(R.drawable.bg_border_radius_4_eb1701)
                        } else {
                            binding.etRecipientName.setBackgroundResource(R.drawable.selector_edittext)
                        }
                        binding.layoutWarningName.visibility =
                            if (validInput) View.GONE else View.VISIBLE
                    }
                    // The position is read when the edit happens, not at bind time, so a row moved
                    // by inserts or removals reports its current index.
                    setContactName(absoluteAdapterPosition, currentText)
                }

                override fun afterTextChanged(s: Editable) {}
            }

            // Removes the watcher left by the previous bind, found through the tag. On the first
            // bind no tag is set, so the cast gives null.
            binding.etRecipientName.removeTextChangedListener(binding.etRecipientName.tag as? TextWatcher)
            binding.etRecipientName.addTextChangedListener(nameTextWatcher)
            binding.etRecipientName.tag = nameTextWatcher // 태그 설정

            // From here on, user edits to the name go through the watcher's cleaning steps.
            isProgrammaticChange = false // 초기 설정 완료 후 플래그 리셋

            val phoneTextWatcher = object : TextWatcher {
                override fun beforeTextChanged(
                    s: CharSequence,
                    start: Int,
                    count: Int,
                    after: Int
                ) {
                }

                // Unlike the name, the phone text is not cleaned here; it is reported as it
                // stands.
                override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                    val input = s.toString()
                    // For rows without isPlus, every change rechecks the number and switches the
                    // border and warning between the normal and red states.
                    if (!giftContact.isPlus) {
                        val validInput = isValidPhoneNumber(input)
                        if (validInput) {
                            binding.etRecipientPhone.setBackgroundResource(R.drawable.selector_edittext)
                        } else {
                            binding.etRecipientPhone.setBackgroundResource(R.drawable.bg_border_radius_4_eb1701)
                        }
                        binding.layoutWarningNumber.visibility =
                            if (validInput) View.GONE else View.VISIBLE
                    }
                    setContactNumber(absoluteAdapterPosition, input)
                }

                override fun afterTextChanged(s: Editable) {}
            }

            // 기존 TextWatcher 제거
            binding.etRecipientPhone.removeTextChangedListener(binding.etRecipientPhone.tag as? TextWatcher) // 이전 텍스트 와처가 있다면 제거
            // HyphenTextWatcher 적용
            binding.etRecipientPhone.removeTextChangedListener(hyphenTextWatcher)
            // Removing before adding keeps exactly one hyphenTextWatcher on the field, since
            // adding the same watcher twice registers it twice.
            binding.etRecipientPhone.addTextChangedListener(hyphenTextWatcher)
            // 새로운 TextWatcher 추가
            binding.etRecipientPhone.addTextChangedListener(phoneTextWatcher)
            binding.etRecipientPhone.tag = phoneTextWatcher // 나중에 제거할 수 있도록 태그 설정


            // The starting warning state comes from the contact's stored validity flags for every
            // row, plus or minus. Later edits can change it.
            binding.layoutWarningName.visibility = if (giftContact.isNameValid) View.GONE else View.VISIBLE
            binding.layoutWarningNumber.visibility = if (giftContact.isNumberValid) View.GONE else View.VISIBLE

            if (!giftContact.isNameValid) {
                binding.etRecipientName.setBackgroundResource(R.drawable.bg_border_radius_4_eb1701)
            } else {
                binding.etRecipientName.setBackgroundResource(R.drawable.selector_edittext)
            }
            if (!giftContact.isNumberValid) {
                binding.etRecipientPhone.setBackgroundResource(R.drawable.bg_border_radius_4_eb1701)
            } else {
                binding.etRecipientPhone.setBackgroundResource(R.drawable.selector_edittext)
            }
            // The click listener is replaced on each bind and reads the position at tap time.
            // Focus is cleared from both fields after addItem runs.
            binding.btnPlusMinus.setOnClickListener {
                addItem(absoluteAdapterPosition)
                binding.etRecipientName.clearFocus()
                binding.etRecipientPhone.clearFocus()
            }
            if (giftContact.isPlus) binding.btnPlusMinus.setImageResource(R.drawable.ic_gift_user_item_plus)
            else {
                binding.btnPlusMinus.setImageResource(R.drawable.ic_gift_user_item_minus)
            }
        }
    }

    /**
     * Strips every non-digit, then chooses a layout from the digit count. A number already in the
     * expected layout, or one with any other count, is returned exactly as given.
     */
    fun formatPhoneNumber(phoneNumber: String): String {
        val cleanedNumber = phoneNumber.replace("[^0-9]".toRegex(), "")
        return when {
            // Example: "010 1234 5678" has 11 digits and is not in the 3-4-4 hyphen form, so it
            // becomes "010-1234-5678". "010-1234-5678" itself falls through to the else branch
            // unchanged.
            cleanedNumber.length == 11 && !phoneNumber.matches(Regex("^\\d{3}-\\d{4}-\\d{4}$")) -> {
                val prefix = cleanedNumber.substring(0, 3)
                val middle = cleanedNumber.substring(3, 7)
                val suffix = cleanedNumber.substring(7, 11)
                "$prefix-$middle-$suffix"
            }

            // This check only recognises a three-digit first group, so "02-1234-5678" enters the
            // branch and is rebuilt into the same text.
            cleanedNumber.length == 10 && !phoneNumber.matches(Regex("^\\d{3}-\\d{3,4}-\\d{4}$")) -> {
                // Example: "0212345678" gives "02-1234-5678", while "0311234567" gives
                // "031-123-4567".
                if (cleanedNumber.startsWith("02")) {
                    val prefix = cleanedNumber.substring(0, 2)
                    val middle = cleanedNumber.substring(2, 6)
                    val suffix = cleanedNumber.substring(6, 10)
                    "$prefix-$middle-$suffix"
                } else {
                    val prefix = cleanedNumber.substring(0, 3)
                    val middle = cleanedNumber.substring(3, 6)
                    val suffix = cleanedNumber.substring(6, 10)
                    "$prefix-$middle-$suffix"
                }
            }

            // There is no already-formatted check here; reformatting gives the same layout.
            // Example: "021234567" gives "02-123-4567" and "031123456" gives "031-123-456".
            cleanedNumber.length == 9 -> {
                if (cleanedNumber.startsWith("02")) {
                    val prefix = cleanedNumber.substring(0, 2)
                    val middle = cleanedNumber.substring(2, 5)
                    val suffix = cleanedNumber.substring(5, 9)
                    "$prefix-$middle-$suffix"
                } else {
                    val prefix = cleanedNumber.substring(0, 3)
                    val middle = cleanedNumber.substring(3, 6)
                    val suffix = cleanedNumber.substring(6, 9)
                    "$prefix-$middle-$suffix"
                }
            }

            else -> phoneNumber
        }
    }
}
