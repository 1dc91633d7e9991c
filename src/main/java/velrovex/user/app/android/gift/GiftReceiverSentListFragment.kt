/*
 * Shows a list of gift recipients, built from the shared view model's gift list, where the user
 * can select contacts, edit their names and numbers, search by number and go on to payment.
 * Tapping a row validates the contact and adds it to `giftSentContact`, or removes it. Editing a
 * selected row replaces its entry there. A collector on that selection updates the button count
 * and the bottom bar. The choose button checks the selection again before pushing
 * `GiftPaymentFragment`. Search keeps a snapshot of the adapter's items in two local lists while a
 * query is active and restores it when the query becomes blank.
 */
package velrovex.user.app.android.gift

import android.content.Context.INPUT_METHOD_SERVICE
import android.graphics.Rect
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.Toast

import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch

import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.data.model.GiftContact
import velrovex.user.app.android.data.remote.GetGiftSend
import velrovex.user.app.android.databinding.FragmentGiftReceiverSentListBinding
import velrovex.user.app.android.member.MemberManager
import velrovex.user.app.android.util.isValidInput
import velrovex.user.app.android.util.isValidPhoneNumber

/**
 * The view model comes from `activityViewModels`, so the selection lives in the activity's scope
 * and is shared with any other fragment of the same activity that asks for `GiftViewModel`.
 */
@AndroidEntryPoint
class GiftReceiverSentListFragment: Hilt_GiftReceiverSentListFragment() {
    private var _binding: FragmentGiftReceiverSentListBinding? = null
    /**
     * Valid only between `onCreateView` and `onDestroyView`; any use outside that window throws
     * through `!!`.
     */
    private val binding get() = _binding!!

    /**
     * Assigned in `setAdapter` during `onCreateView`, before the text watcher or collector that
     * use it are installed.
     */
    lateinit var giftReceiverSentListAdapter: GiftReceiverSentListAdapter

    private val viewModel: GiftViewModel by activityViewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGiftReceiverSentListBinding.inflate(inflater, container, false)
        binding.let {
            // Both run after `_binding` is set, because each reads `binding`.
            initEvent()
            setAdapter()
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // While a search is active, `savedListItem` holds every adapter item.
        // `savedContactListItem` holds only the `GiftContact`s with a name that is not blank once
        // spaces are removed and a non-empty unhyphenated number. When both are empty, no search
        // is active.
        val savedListItem = arrayListOf<Any>()
        val savedContactListItem = arrayListOf<GiftContact>()
        binding.layoutBottom.setOnClickListener {
            clearAllFocus()
        }
        // The Done key hides the keyboard and clears focus, and returning true consumes it. Any
        // other action returns false, so the default handling still runs.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val imm = requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)
                clearAllFocus()
                true
            } else {
                false
            }
        }
        binding.etSearch.addTextChangedListener(object: TextWatcher {
            override fun beforeTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
            override fun onTextChanged(p0: CharSequence?, p1: Int, p2: Int, p3: Int) {

            }
            override fun afterTextChanged(p0: Editable?) {
                val text = p0.toString()
                Log.d("EDIT", "text $text")
                // A blank query restores the snapshot only if one was taken, then clears both
                // lists so the next non-blank query takes a fresh one.
                if (isEmpty(text)) {
                    if (savedListItem.isNotEmpty()) {
                        Log.d("EDIT", "savedListItem $savedListItem")
                        giftReceiverSentListAdapter.replaceItems(savedListItem)
                        savedListItem.clear()
                        savedContactListItem.clear()
                    }
                } else {
                    // The snapshot is taken only on the first non-blank keystroke. Typing "0" and
                    // then "01" filters the same saved list both times, so a shorter query can
                    // widen the results again.
                    if (savedListItem.isEmpty()) {
                        savedListItem.addAll(giftReceiverSentListAdapter.getItems())
                        savedContactListItem.addAll(giftReceiverSentListAdapter.getItems().filterIsInstance<GiftContact>().filter { !it.name?.replace(" ", "").isNullOrEmpty() && !it.numberNotHyphenIncluded.isNullOrEmpty() })
                        Log.d("EDIT", "savedListItem $savedContactListItem")
                    }
                    // Spaces are stripped from the query, so "010 12" is passed as "01012".
                    giftReceiverSentListAdapter.filterNumber(savedContactListItem, text.replace(" ", ""))
                }
                binding.etSearch.requestFocus()
            }
        })

        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.giftSentContact.collectLatest {
                    // Only contacts whose name and number are both valid are counted. With three
                    // selected and one bad number, the button reads "2명 선택", and with none valid
                    // the bottom bar is hidden.
                    val valid = it.filter { it.isNameValid }.filter { it.isNumberValid }

                    binding.btnChoose.text = "${valid.size}명 선택"
                    if (valid.isEmpty()) {
                        binding.layoutBottom.visibility = View.GONE
                    } else {
                        binding.layoutBottom.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    private fun initEvent() {
        binding.run {
            btnChoose.setOnClickListener {
                val imm = requireActivity().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view?.windowToken, 0)

                clearAllFocus()

                // The selection and the card are read at click time, not captured earlier.
                val sentContacts = viewModel.giftSentContact.value
                // The logged-in number loses its hyphens so it compares against contact numbers in
                // the same form. For example, "010-1234-5678" matches a contact "01012345678".
                val loginedAccountNumber = MemberManager.getInstance().userinfo?.mb_hp?.replace("-","")

                val giftCard = viewModel.selectGiftCard.value
                val isFreeCard = giftCard?.free

                // 선물권 sentContacts 가 있을경우에만 PaymentFragment 로 넘어가게 한다.
                if (!sentContacts.isNullOrEmpty()) {
                    // Only when the card's `free` field is "1", each contact is checked in order.
                    // The first contact with an empty or invalid number, or with the user's own
                    // number, shows a toast and ends the handler.
                    if (isFreeCard == "1") {
                        for (contact in sentContacts) {
                            val contactNumber = contact.number?.replace("-","")
                            // 선물권이면서 sentContacts 에 전화번호 입력 실패가 있는 경우 PaymentFragment 로 넘어가지 못하게 한다.
                            if (!contactNumber.isNullOrEmpty() && contact.isNumberValid) {
                                // 본인 전화번호가 있는 경우 몇 번째인지 상관없이 PaymentFragment 로 넘어가지 못하게 한다.
                                if (!loginedAccountNumber.isNullOrEmpty() && contactNumber == loginedAccountNumber) {
                                    Toast.makeText(
                                        requireContext(),
                                        "본인 연락처는 선택할 수 없습니다.",
                                        Toast.LENGTH_SHORT
                                    ).show()
                                    return@setOnClickListener
                                }
                            } else {
                                Toast.makeText(requireContext(), "올바르지 않은 연락처 정보가 있습니다.", Toast.LENGTH_SHORT).show()
                                return@setOnClickListener
                            }
                        }
                    }
                    // 이름에 대한 유효성 검사 실패 항목이 있는경우 넘어가지 못하게 한다.
                    if (viewModel.giftSentContact.value.any { !it.isNameValid }) {
                        Toast.makeText(requireContext(), "올바르지 않은 연락처 정보가 있습니다.", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }

                    // 전화번호에 대한 유효성 검사 실패 항목이 있는경우 넘어가지 못하게 한다.
                    if (viewModel.giftSentContact.value.any { !it.isNumberValid }) {
                        Toast.makeText(requireContext(), "올바르지 않은 연락처 정보가 있습니다.", Toast.LENGTH_SHORT).show()
                        return@setOnClickListener
                    }

                    val paymentFragment = GiftPaymentFragment()
                    val bundle = Bundle()
                    // The payment screen gets `gift_list_type` 1. It is pushed only when the host
                    // is `MainActivity`; otherwise the click does nothing further.
                    bundle.putInt("gift_list_type", 1)
                    paymentFragment.arguments = bundle
                    val activity = requireActivity()
                    if (activity is MainActivity) {
                        activity.addBackstackWithAnimation(paymentFragment)
                    }
                } else {
                    // 선물할 연락처를 선택해주세요
                    Toast.makeText(requireContext(), "선물할 연락처를 선택해주세요", Toast.LENGTH_SHORT).show()
                }
            }
        }
    }

    private fun setAdapter() {
        Log.e("test", "test viewmodel = ${viewModel.giftList}")
        // The adapter gets four arguments: a row-tap callback, a name-edit callback, a number-edit
        // callback and the view lifecycle owner. Each callback casts the item at `pos` to
        // `GiftContact`, so that cast throws if the item there is of another type.
        giftReceiverSentListAdapter = GiftReceiverSentListAdapter(
            { pos ->
                val item = giftReceiverSentListAdapter.getItem(pos) as GiftContact
                Log.d("TEST", "pos $pos")
                Log.d("TEST", "list ${giftReceiverSentListAdapter.getContactItems()}")
                Log.d("TEST", "item $item")
                val imm =
                    requireActivity().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(view?.windowToken, 0)
                // The keyboard is hidden at once. The selection change and the full redraw are
                // posted to run after the current message on the list's thread.
                binding.rvSentList.post {
                    lifecycleScope.launch {
                        // `isPlus` true means the row is not selected yet. Flags only become false
                        // here unless both checks pass. For example, a valid name with the number
                        // "abc" sets `isNumberValid` false and leaves `isNameValid` as it was. The
                        // contact is added even when invalid, so the button count and the choose
                        // checks exclude or reject it.
                        if (item.isPlus) {
                            // name 정규식 검사
                            if (item.name.isNullOrEmpty()) item.isNameValid = false
                            if (item.number.isNullOrEmpty()) item.isNumberValid = false
                            val isNameValid = item.name?.let { isValidInput(it) } ?: false
                            if (!isNameValid) {
                                item.isNameValid = false
                            }
                            // number 정규식 검사
                            val isNumberValid = item.number?.let { isValidPhoneNumber(it) } ?: false
                            if (!isNumberValid) {
                                item.isNumberValid = false
                            }
                            if (isNameValid && isNumberValid) {
                                item.isNameValid = true
                                item.isNumberValid = true
                            }
                            viewModel.addGiftSentContact(item)
                        } else {
                            // Deselecting resets both flags to true before the contact is removed,
                            // so a later reselect starts from a clean state.
                            item.isNameValid = true
                            item.isNumberValid = true
                            viewModel.removeGiftSentContact(item)
                        }
                        // The flag flips only after the view model has been updated, and every row
                        // is then redrawn.
                        item.isPlus = !item.isPlus
                        giftReceiverSentListAdapter.notifyDataSetChanged()
                    }

                }
            },
            { pos, name ->
                val item = giftReceiverSentListAdapter.getItem(pos) as GiftContact
                item.name = name
                if (!item.isPlus) {
                    item.isNameValid = isValidInput(name)
                    val findItem = viewModel.giftSentContact.value.find { it.index == item.index }
                    Log.d("TEST", "FIND CONTACT $findItem")
                    if (findItem != null) {
                        findItem.isNameValid = item.isNameValid
                        val copyFindItem = findItem.copy()
                        viewModel.removeGiftSentContact(findItem)
                        copyFindItem.name = name
                        viewModel.addGiftSentContact(copyFindItem)
                    }
                }
            },
            { pos, number ->
                val item = giftReceiverSentListAdapter.getItem(pos) as GiftContact
                item.number = number
                if (!item.isPlus) {
                    item.isNumberValid = isValidPhoneNumber(number)
                    val findItem = viewModel.giftSentContact.value.find { it.index == item.index }
                    Log.d("TEST", "FIND CONTACT $findItem")
                    if (findItem != null) {
                        findItem.isNumberValid = item.isNumberValid
                        val copyFindItem = findItem.copy()
                        viewModel.removeGiftSentContact(findItem)
                        copyFindItem.number = number
                        viewModel.addGiftSentContact(copyFindItem)
                    }
                }
            },
            viewLifecycleOwner
        )
        binding.rvSentList.adapter = giftReceiverSentListAdapter
        binding.rvSentList.layoutManager = LinearLayoutManager(requireContext())
        // The list comes from the view model's gift list at view creation. An empty list shows the
        // adapter's "empty" state instead of rows.
        val giftList = convertGiftListToContactList(viewModel.giftList.value)
        if (giftList.isEmpty()) {
            giftReceiverSentListAdapter.initView("empty")
        } else {
            giftReceiverSentListAdapter.replaceItems(giftList)
        }
    }

    /**
     * Pan mode moves the window to keep the focused field above the keyboard instead of resizing
     * it. It is set only when the host is `MainActivity`.
     */
    override fun onResume() {
        super.onResume()
        val activity = this.activity
        if (activity is MainActivity) {
            activity.window?.also {
                it.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
            }
        }
    }

    /**
     * Hit-tests in screen coordinates. It walks children in order and returns true at the first
     * child of `targetViewClass` that contains the point, descending into any containing
     * `ViewGroup` that is not of that class. Right and bottom edges are excluded: a 50x40 child at
     * (100,200) contains (149,239) but not (150,239).
     */
    private fun <T : View> isTouchInsideView(
        view: ViewGroup,
        x: Float,
        y: Float,
        targetViewClass: Class<T>
    ): Boolean {
        for (i in 0 until view.childCount) {
            val child = view.getChildAt(i)
            val childRect = Rect()
            val location = IntArray(2)
            child.getLocationOnScreen(location)
            childRect.set(
                location[0],
                location[1],
                location[0] + child.width,
                location[1] + child.height
            )
            if (childRect.contains(x.toInt(), y.toInt())) {
                if (targetViewClass.isInstance(child)) {
                    return true
                } else if (child is ViewGroup) {
                    if (isTouchInsideView(child, x, y, targetViewClass)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held. Any later `binding` access throws.
        _binding = null
    }

    private fun clearAllFocus() {
        // Acts only when the activity has a focused view. The keyboard is hidden using that view's
        // window token, then its focus is cleared.
        requireActivity().currentFocus?.run focused@{
            val inputMethodManager =
                requireActivity().getSystemService(INPUT_METHOD_SERVICE) as? InputMethodManager
            inputMethodManager?.run {
                hideSoftInputFromWindow(this@focused.windowToken, 0)
            }
            clearFocus()
        }
    }

    // Blank when only characters up to ' ' remain after trimming
    private fun isEmpty(value: String): Boolean {
        // For example, " \t\n" trims to "" and counts as blank, while "0 " does not.
        return value.trim { it <= ' ' }.isEmpty()
    }

    fun convertGiftListToContactList(giftSendList: List<GetGiftSend.GiftSend>): List<GiftContact> {
        // Each entry's position in the gift list becomes its `index`, which the edit callbacks use
        // to find its selection entry. The number is passed both as given and without hyphens, and
        // all three boolean arguments are true.
        return giftSendList.mapIndexed { index, it ->
            GiftContact(
                index,
                it.glFromName,
                it.glFromHp,
                it.glFromHp?.replace("-", ""),
                true,
                true,
                true
            )
        }
    }
}
