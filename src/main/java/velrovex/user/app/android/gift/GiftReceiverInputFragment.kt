/*
 * Builds a list of gift recipients as a stack of name and phone input rows, checks them, and then
 * opens GiftPaymentFragment. Contacts are shared with other screens through the activity-scoped
 * GiftViewModel. Each row is created by addRecipientField and tracked in recipientWithViews
 * together with its view. The row's view-model key is the value the counter i had when the row was
 * created. Pressing a row's plus button checks the row, commits it to giftInputContact and appends
 * a fresh row. Pressing minus drops the row and its contact. Text watchers keep committed rows in
 * sync as they are edited. A collector on giftInputContact sets the selected count and whether the
 * bottom bar is shown. updateRemoveButtonVisibility must run after every add or remove so that
 * only the last row acts as the plus row.
 */
package velrovex.user.app.android.gift

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.FrameLayout
import android.widget.Toast

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.R
import velrovex.user.app.android.data.model.GiftContact
import velrovex.user.app.android.databinding.FragmentGiftReceiverInputBinding
import velrovex.user.app.android.databinding.GiftReceiverInputItemNewBinding
import velrovex.user.app.android.member.MemberManager
import velrovex.user.app.android.util.HyphenTextWatcher
import velrovex.user.app.android.util.Utils
import velrovex.user.app.android.util.isValidInput
import velrovex.user.app.android.util.isValidPhoneNumber

/**
 * Per-row UI state lives in recipientWithViews, while the recipient data itself lives in the
 * activity-scoped view model, so the data outlives this fragment's view.
 */
@AndroidEntryPoint
class GiftReceiverInputFragment : Hilt_GiftReceiverInputFragment() {
    /**
     * Non-null only between onCreateView and onDestroyView; reading binding outside that window
     * throws from the !! in the getter.
     */
    private var _binding: FragmentGiftReceiverInputBinding? = null
    private val binding get() = _binding!!
    /**
     * Index given to the next row created. It grows only when a row is committed and is never
     * reset or lowered, so removed indices are not reused. A value above zero also tells
     * onViewCreated that rows were committed earlier in this fragment instance.
     */
    var i = 0
    /**
     * Set around setText in the name watcher, so the nested onTextChanged call that setText fires
     * skips filtering instead of running it again.
     */
    private var isProgrammaticChange = false // 코드에서 텍스트를 바꾸는 중인지 여부
    /**
     * Same order as the children of binding.container; after each refresh the last entry is the
     * plus row.
     */
    private val recipientWithViews = ArrayList<RecipientWithView>()
    private val viewModel: GiftViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Binding must be assigned before initEvent, because initEvent reads binding.btnChoose.
        _binding = FragmentGiftReceiverInputBinding.inflate(inflater, container, false)
        initEvent()
        return binding.root
    }

    /**
     * Checks run in a fixed order and stop at the first failure, each showing a toast. First, an
     * empty contact list is rejected. Then, only when the selected card's free flag is "1", each
     * contact must have a non-empty hyphen-free number marked valid that differs from the member's
     * own number. Next, any contact with an invalid name is rejected. Finally, any contact with an
     * invalid number is rejected.
     */
    private fun initEvent() {
        binding.btnChoose.setOnClickListener {
            // Hides the keyboard before clearing focus, so the checks and the navigation do not
            // run with the soft keyboard still showing.
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
            clearAllFocus()

            val contactList = viewModel.giftInputContact.value
            // Hyphens are stripped from both sides, so "010-1111-2222" and "01011112222" compare
            // equal.
            val myNumber = MemberManager.getInstance().userinfo?.mb_hp?.replace("-","") // 본인 번호

            val selectGiftCard = viewModel.selectGiftCard.value

            // Compared below against the string "1"; null or any other value skips the free-only
            // number and self-number checks.
            val isFree = selectGiftCard?.free

            // 미입력 체크
        if (contactList?.isNotEmpty() == true){
            // 1. 전화번호 형식 체크 (무료일 때만 추가 규칙 적용)
            if (isFree == "1") {
                for (contact in contactList) {
                    val rawNumber = contact.number?.replace("-", "")

                    // 전화번호 형식 검증
                    if (rawNumber.isNullOrEmpty() || !contact.isNumberValid) {
                        Toast.makeText(requireContext(), "올바르지 않은 연락처 정보가 있습니다.", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }

                    // 본인 번호 포함 여부 체크 (mb_hp가 null이 아닐 때만)
                    if (!myNumber.isNullOrEmpty() && rawNumber == myNumber) {
                        Toast.makeText(requireContext(), "본인 연락처는 선택할 수 없습니다.", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }
                }
            }

            // 2. 이름 유효성 체크
            val hasInvalidName = viewModel.giftInputContact.value.any { !it.isNameValid }
            if (hasInvalidName) {
                Toast.makeText(requireContext(), "올바르지 않은 연락처 정보가 있습니다.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            // 3. 번호 유효성 체크
            val hasInvalidNumber = viewModel.giftInputContact.value.any { !it.isNumberValid }
            if (hasInvalidNumber) {
                Toast.makeText(requireContext(), "올바르지 않은 연락처 정보가 있습니다.", Toast.LENGTH_SHORT).show()
                return@setOnClickListener
            }

            val fragment = GiftPaymentFragment()
            val bundle = Bundle()
            // The payment screen receives gift_list_type 2 in its arguments.
            bundle.putInt("gift_list_type", 2)
            fragment.arguments = bundle

            (requireActivity() as? MainActivity)?.addBackstackWithAnimation(fragment)
        }else {
            Toast.makeText(requireContext(), "선물할 연락처를 선택해주세요", Toast.LENGTH_SHORT).show()
        }


    }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Returns false so the scroll view still handles the touch. Focus is cleared only on
        // ACTION_DOWN, once per gesture.
        binding.scrollViewContent.setOnTouchListener { _, event ->
            if (event.action == MotionEvent.ACTION_DOWN) {
                clearAllFocus()
            }
            false
        }
        binding.layoutBottom.setOnClickListener {
            clearAllFocus()
        }
        // A recreated view starts from a single empty row, so contacts from the earlier rows are dropped.
        if (savedInstanceState != null || i > 0) {
            // map copies the indices into a new list first, so the loop does not walk a list that
            // the removals change.
            viewModel.giftInputContact.value.map { it.index }.forEach { viewModel.removeGiftInputContact(it) }
        }
        // After the cleanup above, recipientWithViews is empty (onDestroyView cleared it), so this
        // row is treated as the first row even when i is above zero.
        addRecipientField()
        lifecycleScope.launch {
            // Collection runs only while the view lifecycle is at least STARTED, and restarts each
            // time it returns to STARTED.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.giftInputContact.collectLatest { list ->
                    Log.d("TEST","IT $list")
                    // Only fully valid contacts count. For example, three contacts with one bad
                    // number give "2명 선택" and keep the bar visible, while zero valid contacts hide
                    // the bottom layout.
                    val validContacts = list
                        .filter { it.isNameValid }
                        .filter { it.isNumberValid }


                    Log.d("TEST","list $validContacts")
                    binding.btnChoose.text = validContacts.size.toString() + "명 선택"

                    if (validContacts.isEmpty()){
                        binding.layoutBottom.visibility = View.GONE
                    }else{
                        binding.layoutBottom.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * Inflates one row with index i and isPlus true, attaches its button and text listeners, then
     * appends it to the container and to recipientWithViews. Only the first row of a fresh list
     * shows the contact icon and gets a 40dp top margin; later rows get no margin.
     */
    private fun addRecipientField() {
        val fieldBinding = GiftReceiverInputItemNewBinding.inflate(layoutInflater)

        val recipientWithView = RecipientWithView(
            index = i,
            isPlus = true,
            view = fieldBinding.root,
        )
        Log.d("TEST","recipient $recipientWithView")

        if (recipientWithViews.isEmpty()){
            fieldBinding.ivInputContact.visibility = View.VISIBLE
            // Converts dp to pixels, for example 40 × density 2.75 = 110 px.
            val bottomMargin = (40 * resources.displayMetrics.density).toInt()  // 40dp -> 픽셀 변환
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, bottomMargin, 0, 0)
            }
            fieldBinding.llInputContact.layoutParams = layoutParams
        }else{
            fieldBinding.ivInputContact.visibility = View.GONE
            val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.WRAP_CONTENT
            ).apply {
                setMargins(0, 0, 0, 0)
            }
            fieldBinding.llInputContact.layoutParams = layoutParams
        }

        // 더하기 / 빼기 버튼
        fieldBinding.btnPlusMinus.setOnClickListener {
            val name = fieldBinding.etRecipientName.text.toString()
            val number = fieldBinding.etRecipientPhone.text.toString()

            // Rebuilt from the current field text on every click. Flags not set below keep
            // GiftContact's own defaults.
            val giftContact = GiftContact(
                index = recipientWithView.index,  // 인덱스 값은 recipientWithView에서 가져옵니다.
                name = name,                     // 이름은 EditText에서 가져옵니다.
                number = number                  // 전화번호도 EditText에서 가져옵니다.
            )

            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as android.view.inputmethod.InputMethodManager
            imm.hideSoftInputFromWindow(view?.windowToken, 0)
            clearAllFocus()

            // The contact icon shown on the first row is hidden once that row's button is used.
            if (fieldBinding.ivInputContact.visibility == View.VISIBLE){
                fieldBinding.ivInputContact.visibility = View.GONE
            }


            // Empty fields only mark the flags used for styling. Whether the row is committed
            // depends only on isValidInput and isValidPhoneNumber.
            if (recipientWithView.isPlus) {
                if (name.isEmpty()){
                    giftContact.isNameValid = false
                }
                if (number.isEmpty()){
                    giftContact.isNumberValid = false
                }

                var isValidName = true
                var isValidNumber = true

                // 이름이 특수 문자를 포함하는지 확인
                if (!isValidInput(name)) {
                    isValidName = false
                    giftContact.isNameValid = false
                }

                // 전화번호 유효성 검사
                if (!isValidPhoneNumber(number)) {
                    isValidNumber = false
                    giftContact.isNumberValid = false
                }

                // EditText 스타일 업데이트
                if (!giftContact.isNameValid) {
                    fieldBinding.etRecipientName.setBackgroundResource(R.drawable.bg_border_radius_4_eb1701)
                    val paddingDp = resources.getDimensionPixelSize(R.dimen.space_8)
                    fieldBinding.etRecipientName.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
                    fieldBinding.layoutWarningName.visibility = View.VISIBLE
                }else{
                    fieldBinding.etRecipientName.setBackgroundResource(R.drawable.selector_edittext)
                    val paddingDp = resources.getDimensionPixelSize(R.dimen.space_8)
                    fieldBinding.etRecipientName.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
                    fieldBinding.layoutWarningName.visibility = View.GONE
                }

                if (!giftContact.isNumberValid) {
                    fieldBinding.etRecipientPhone.setBackgroundResource(R.drawable.bg_border_radius_4_eb1701)
                    val paddingDp = resources.getDimensionPixelSize(R.dimen.space_8)
                    fieldBinding.etRecipientPhone.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
                    fieldBinding.layoutWarningNumber.visibility = View.VISIBLE
                }else{
                    fieldBinding.etRecipientPhone.setBackgroundResource(R.drawable.selector_edittext)
                    val paddingDp = resources.getDimensionPixelSize(R.dimen.space_8)
                    fieldBinding.etRecipientPhone.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
                    fieldBinding.layoutWarningNumber.visibility = View.GONE
                }

                // On commit, the row keeps its view and index but turns into a minus row; the
                // contact is added to the view model, and then a new empty row is appended.
                if (isValidName && isValidNumber) {
                    giftContact.isNameValid = true
                    giftContact.isNumberValid = true

                    fieldBinding.layoutWarningName.visibility = View.GONE
                    fieldBinding.layoutWarningNumber.visibility = View.GONE

                    recipientWithView.isPlus = false

                    // 최종적으로 여기서 모든 필드를 viewModel에 저장
                    viewModel.addGiftInputContact(giftContact)

                    // When i is 0, this is the first row committed in this fragment instance, and
                    // its top margin shrinks from 40dp to 20dp.
                    if (i == 0) {
                        val bottomMargin = (20 * resources.displayMetrics.density).toInt()  // 20dp -> 픽셀 변환
                        val layoutParams = FrameLayout.LayoutParams(
                            FrameLayout.LayoutParams.MATCH_PARENT,
                            FrameLayout.LayoutParams.WRAP_CONTENT
                        ).apply {
                            setMargins(0, bottomMargin, 0, 0)
                        }
                        fieldBinding.llInputContact.layoutParams = layoutParams
                    }

                    // Incremented before the recursive call so the new row gets the next index.
                    // For example, row 0 is committed, i becomes 1, and the new row gets index 1.
                    i++
                    addRecipientField()
                }
            } else {
                // 삭제 시
                giftContact.isNameValid = true
                giftContact.isNumberValid = true
                // The view model removal below runs whether or not removeRecipientField actually
                // removed the view.
                removeRecipientField(fieldBinding.root) // 필드 제거
                viewModel.removeGiftInputContact(recipientWithView.index)
            }
        }

        // 이름 입력 필드 필터링 및 유효성 검사
        fieldBinding.etRecipientName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Filtering runs in three steps: emoji are removed, then disallowed characters are
            // removed, then the text is cut to 10 characters. ?: keeps the first warning, so an
            // emoji warning wins over later ones. For example, "ab!c" becomes "abc" with the
            // special-character warning.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                Log.d("TEST","what edit $i")
                if (!isProgrammaticChange){
                    val inputText = s.toString()
                    var newText = inputText
                    var warningMessage: String? = null

                    // 1. 이모티콘 필터링 (가장 먼저 처리)
                    // 대부분의 이모티콘과 확장 문자를 제거하는 Regex
                    val emojiRegex = Regex("[\\x{10000}-\\x{10FFFF}\\uD800-\\uDBFF\\uDC00-\\uDFFF\\u200D\\uFE0F]")
                    if (emojiRegex.containsMatchIn(inputText)) {
                        newText = newText.replace(emojiRegex, "")
                        warningMessage = "이모지는 입력이 불가능합니다."
                    }

                    // 2. 특수 문자 필터링
                    // 한글, 숫자, 영문, 기본적인 공백 제외 모든 문자를 제거하는 Regex
                    val specialCharRegex = Regex("[^a-zA-Z0-9\\uAC00-\\uD7A3\\u1100-\\u11FF\\u3130-\\u318F\\uA960-\\uA97F\\uD7B0-\\uD7FF\\s]*")
                    if (specialCharRegex.containsMatchIn(newText)) {
                        val filteredSpecialText = newText.replace(specialCharRegex, "")
                        if (filteredSpecialText != newText) {
                            newText = filteredSpecialText
                            warningMessage = warningMessage ?: "특수문자를 입력할 수 없습니다."
                        }
                    }

                    // 3. 최대 길이 제한 (이모지 및 특수 문자 필터링 후에도 적용)
                    if (newText.length > 10) {
                        newText = newText.substring(0, 10)
                        warningMessage = warningMessage ?: "최대 10글자"
                    }

                    // EditText의 텍스트를 필터링된 `newText`로 업데이트
                    if (newText != inputText) {
                        isProgrammaticChange = true // 플래그 설정
                        fieldBinding.etRecipientName.setText(newText)
                        fieldBinding.etRecipientName.setSelection(newText.length)
                        isProgrammaticChange = false // 플래그 해제

                        warningMessage?.let { message ->
                            Utils.showToast(message)
                        }
                    }

                    // Stored on the row even before commit, so the row always holds the filtered
                    // text.
                    recipientWithView.name = newText // 필터링된 새 텍스트를 모델에 업데이트

                    val isValid = isValidInput(newText)

                    // Only committed rows are checked live and synced to the view model. The
                    // trailing plus row is checked only when its button is pressed.
                    if (!recipientWithView.isPlus) {
                        // 이름의 유효성 검사 결과에 따라 UI를 업데이트
                        if (isValid) {
                            fieldBinding.etRecipientName.setBackgroundResource(R.drawable.selector_edittext)
                            val paddingDp = resources.getDimensionPixelSize(R.dimen.space_8)
                            fieldBinding.etRecipientName.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
                        } else {
                            fieldBinding.etRecipientName.setBackgroundResource(R.drawable.bg_border_radius_4_eb1701)
                            val paddingDp = resources.getDimensionPixelSize(R.dimen.space_8)
                            fieldBinding.etRecipientName.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
                        }
                        fieldBinding.layoutWarningName.visibility = if (isValid) View.GONE else View.VISIBLE

                        // 기존 연락처를 찾아 이름과 유효성을 갱신
                        val existingContact = viewModel.giftInputContact.value.find { contact ->
                            contact.index == recipientWithView.index
                        }

                        Log.d("TEST","contact = $existingContact")
                        Log.d("TEST","recipient.index = ${recipientWithView.index}")

                        // isNameValid is set on the stored contact before copy(), so the copy
                        // carries it. The entry is then replaced by removing it by index and
                        // adding the renamed copy.
                        existingContact?.let {
                            it.isNameValid = isValid
                            val newContact = it.copy()

                            viewModel.removeGiftInputContact(recipientWithView.index)
                            newContact.name = newText
                            viewModel.addGiftInputContact(newContact)
                        }
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

        // 전화번호 입력 필드 자동 하이픈 추가
        fieldBinding.etRecipientPhone.addTextChangedListener(HyphenTextWatcher(fieldBinding.etRecipientPhone))

        // 전화번호 입력 필드 실시간 유효성 검사
        fieldBinding.etRecipientPhone.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

            // Unlike the name watcher, this one has no programmatic-change guard. The row and the
            // contact store the text exactly as typed, hyphens included.
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                Log.d("TEST","what edit $i")
                val inputText = s.toString()
                recipientWithView.number = inputText
                val isValid = isValidPhoneNumber(inputText)

                if (!recipientWithView.isPlus) {
                    // 전화번호 유효성 검사 결과에 따라 UI 업데이트
                    if (isValid) {
                        fieldBinding.etRecipientPhone.setBackgroundResource(R.drawable.selector_edittext)
                        val paddingDp = resources.getDimensionPixelSize(R.dimen.space_8)
                        fieldBinding.etRecipientPhone.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
                    } else {
                        fieldBinding.etRecipientPhone.setBackgroundResource(R.drawable.bg_border_radius_4_eb1701)
                        val paddingDp = resources.getDimensionPixelSize(R.dimen.space_8)
                        fieldBinding.etRecipientPhone.setPadding(paddingDp, paddingDp, paddingDp, paddingDp)
                    }
                    fieldBinding.layoutWarningNumber.visibility = if (!isValid) View.VISIBLE else View.GONE

                    // 기존 연락처를 찾아 전화번호와 유효성을 갱신
                    val existingContact = viewModel.giftInputContact.value.find { contact ->
                        contact.index == recipientWithView.index
                    }

                    Log.d("TEST","contact = $existingContact")
                    Log.d("TEST","recipient.index = ${recipientWithView.index}")

                    // As with names, isNumberValid is set before the copy. The contact is then
                    // replaced by removing it by index and adding the copy with the new number.
                    existingContact?.let {
                        it.isNumberValid = isValid
                        val newContact = it.copy()

                        viewModel.removeGiftInputContact(recipientWithView.index)
                        newContact.number = inputText
                        viewModel.addGiftInputContact(newContact)
                    }
                }
            }

            override fun afterTextChanged(s: Editable) {
            }
        })

            // The row is appended at the bottom of the container and at the end of the list, which
            // keeps both in the same order.
            binding.container.addView(fieldBinding.root)
        recipientWithViews.add(recipientWithView)
        updateRemoveButtonVisibility()
    }

    private fun removeRecipientField(viewToRemove: View) {
        // The container's child count sets the floor of one row. When only one row is left, the
        // method just shows a toast.
        if (binding.container.childCount > 1) { // 최소 한 명은 남아야 하므로 1보다 클 때만 삭제 가능
            binding.container.removeView(viewToRemove)

            // 리스트에서도 해당 View를 찾아서 제거
            val index = recipientWithViews.indexOfFirst { it.view == viewToRemove }
            if (index != -1) {
                recipientWithViews.removeAt(index)
                Log.d("TEST", "Recipient removed at index: $index, Current list size: ${recipientWithViews.size}")
            }

            updateRemoveButtonVisibility()
            return
        }
        Toast.makeText(requireContext(), "최소 한 명의 받는 사람은 필요합니다.", Toast.LENGTH_SHORT).show()
    }

        /**
         * With a single row, only its icon is set to plus and its isPlus is left as it is. With
         * two or more rows, the last row becomes plus and every other row becomes minus, and
         * isPlus is set to match so the click handler behaves the same way.
         */
        private fun updateRemoveButtonVisibility() {
            if (recipientWithViews.isEmpty()) return // 안전 가드

            if (recipientWithViews.size == 1) {
                // 혼자 남았을 때 → plus 버튼으로 강제 세팅
                val onlyRecipient = recipientWithViews[0]
                onlyRecipient.view?.findViewById<android.widget.ImageView>(R.id.btn_plus_minus)
                    ?.setImageResource(R.drawable.ic_gift_user_item_plus)
            } else {
                // 2명 이상일 때 버튼 별 상태 유지
                for (i in recipientWithViews.indices) {
                    val recipient = recipientWithViews[i]
                    val v = recipient.view ?: continue

                    if (i == recipientWithViews.size - 1) {
                        // 마지막은 항상 plus
                        recipient.isPlus = true
                        v.findViewById<android.widget.ImageView>(R.id.btn_plus_minus)
                            ?.setImageResource(R.drawable.ic_gift_user_item_plus)
                    } else {
                        // 나머지는 minus
                        recipient.isPlus = false
                        v.findViewById<android.widget.ImageView>(R.id.btn_plus_minus)
                            ?.setImageResource(R.drawable.ic_gift_user_item_minus)
                    }
                }
            }
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Does nothing when no view has focus. Otherwise it hides the keyboard using the focused
     * view's window token and clears its focus.
     */
    private fun clearAllFocus() {
        val currentFocus = requireActivity().currentFocus
        if (currentFocus != null) {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(currentFocus.windowToken, 0)
            currentFocus.clearFocus()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The rows and their tracking list are cleared with the view, while i and the view-model
        // contacts stay. onViewCreated relies on this when the view is created again.
        binding.container.removeAllViews()
        recipientWithViews.clear()
        _binding = null
    }
}
