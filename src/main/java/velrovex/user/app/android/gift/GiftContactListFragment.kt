/*
 * Shows the device's phone contacts as a selectable list for sending a gift, lets the user filter
 * it by search text, and sends the chosen contacts on to the payment screen. Contacts are read
 * from the contacts provider on an IO coroutine once READ_CONTACTS is granted, then deduplicated,
 * sorted by the category of their first character and handed to the adapter. While they load, an
 * overlay locks the screen, the back key and the parent's tabs. Selections live in the
 * activity-scoped GiftViewModel's giftContact flow: adapter callbacks add, remove or replace
 * entries there, and a collector mirrors the count of valid entries into the bottom button.
 */
package velrovex.user.app.android.gift

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Rect
import android.net.Uri
import android.os.Bundle
import android.provider.ContactsContract
import android.provider.Settings
import android.text.Editable
import android.text.TextWatcher
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.android.material.tabs.TabLayout
import com.gun0912.tedpermission.PermissionListener
import com.gun0912.tedpermission.normal.TedPermission
import dagger.hilt.android.AndroidEntryPoint
import java.text.Collator
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.collectLatest
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.R
import velrovex.user.app.android.data.model.GiftContact
import velrovex.user.app.android.databinding.FragmentGiftContactListBinding
import velrovex.user.app.android.dialog.DialogRegistGift
import velrovex.user.app.android.member.MemberManager
import velrovex.user.app.android.util.isValidInput
import velrovex.user.app.android.util.isValidPhoneNumber

@AndroidEntryPoint
class GiftContactListFragment : Hilt_GiftContactListFragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView; reading binding outside that window throws
     * because of the non-null assertion.
     */
    private var _binding: FragmentGiftContactListBinding? = null
    private val binding get() = _binding!!

    private lateinit var giftContactListAdapter: GiftContactListAdapter
    /**
     * Scoped to the activity, so the selection outlives this fragment's view and is shared with
     * any fragment of the same activity that requests GiftViewModel the same way.
     */
    private val viewModel: GiftViewModel by activityViewModels()

    /**
     * Created lazily by setBackPressEnabled(false) to swallow back presses while loading;
     * disabled, removed and cleared in onDestroyView.
     */
    private var backPressedCallback: OnBackPressedCallback? = null

    /**
     * Snapshot of every adapter item, taken when a search starts. Non-empty means a search is
     * active; it is replayed into the adapter and emptied once the query becomes blank.
     */
    val savedListItem = ArrayList<Any>()
    /**
     * Searchable subset of the snapshot: only GiftContact items whose name, with spaces removed,
     * is non-empty and whose numberNotHyphenIncluded is non-empty. It is filled and cleared
     * together with savedListItem.
     */
    val savedContactListItem = ArrayList<GiftContact>()
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGiftContactListBinding.inflate(inflater, container, false)

        // Both setup calls need the inflated binding. The adapter must also exist before
        // onViewCreated, because the permission check there may call loadContacts or initView on
        // it.
        initEvent()
        intiAdapter()
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Either loads contacts at once or asks for READ_CONTACTS first. onResume also calls
        // loadContacts when permission is granted, and loadContacts returns early once the view
        // model already holds selections.
        checkContactPermission()

        // RecyclerView 전체 영역에 대한 터치 리스너
        binding.rvSentList.setOnTouchListener { _, event ->
            val childView = binding.rvSentList.findChildViewUnder(event.x, event.y)
            // A touch that lands on no item row is treated as a tap on empty space.
            if (childView == null) {
                // RecyclerView의 빈 공간 터치 시
                Log.d("RV_Touch", "RecyclerView empty space touched. Clearing focus.")
                clearAllFocus()
                // Every branch returns false and never consumes the event, so scrolling and item
                // clicks keep working; the listener only changes focus.
                return@setOnTouchListener false // RecyclerView로 터치 이벤트 전달
            } else {
                // Raw coordinates are screen-relative, which matches the getLocationOnScreen
                // rectangles that isTouchInsideView builds. event.x and event.y would be relative
                // to the RecyclerView.
                val touchedX = event.rawX
                val touchedY = event.rawY

                // A touch on an EditText anywhere inside the row keeps focus, so the user can edit
                // a name or number inline.
                if (childView is ViewGroup && isTouchInsideView(childView, touchedX, touchedY, EditText::class.java)) {
                    return@setOnTouchListener false // EditText 터치 시 포커스 유지 및 터치 이벤트 전달
                } else {
                    Log.d("RV_Touch", "Non-EditText area within RecyclerView item touched. Clearing focus.")
                    clearAllFocus()
                }
            }
            return@setOnTouchListener false
        }

        binding.layoutBottom.setOnClickListener {
            clearAllFocus()
        }

        // The Done key hides the keyboard and clears focus. Returning true marks the action as
        // handled; any other action returns false and falls through to default handling.
        binding.etSearch.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                val inputMethodManager = requireContext().getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(binding.etSearch.windowToken, 0)

                clearAllFocus()
                true
            } else {
                false
            }
        }

        binding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Every edit, including deleting the last character, runs searchText, which decides
            // between filtering and restoring.
            override fun afterTextChanged(s: Editable?) {
                val text = s.toString()
                Log.d("EDIT", "text $text")
                searchText(text)
            }

        })

        // repeatOnLifecycle on viewLifecycleOwner stops collecting when the view drops below
        // STARTED and restarts when it returns. collectLatest drops work on an older list when a
        // newer one arrives.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
                viewModel.giftContact.collectLatest{list ->
                    val validList = list.filter{data ->
                        data.isNameValid
                    }.filter{data ->
                        data.isNumberValid
                    }
                    binding.btnChoose.text = "${validList.size}명 선택"
                    if(validList.isEmpty()){
                        binding.layoutBottom.visibility = View.GONE
                    } else {
                        binding.layoutBottom.visibility = View.VISIBLE
                    }
                }
            }
        }
    }

    /**
     * A blank query, meaning only characters at or below a space, ends the search and restores the
     * snapshot if there is one. Otherwise the first non-blank query snapshots the current items
     * and later queries reuse that snapshot, so filtering always starts from the full list rather
     * than the previous result. Spaces are stripped from the query before filtering, so "010 12"
     * becomes "01012".
     */
    fun searchText(text: String) {
        if(isEmpty(text)) {
            // An empty snapshot means no search was active, so there is nothing to restore.
            if (savedListItem.isNotEmpty()) {
                Log.d("EDIT", "savedListItem $savedListItem")
                giftContactListAdapter.replaceItems(
                    savedListItem
                )
                // Clearing after the restore marks the search as inactive, so the next query takes
                // a fresh snapshot.
                savedListItem.clear()
                savedContactListItem.clear()
            }
            return
        }
        // The snapshot is taken once per search. Taking it on every keystroke would capture
        // results that are already filtered.
        if (savedListItem.isEmpty()) {
            val list = giftContactListAdapter.getItems()
            savedListItem.addAll(list)
            savedContactListItem.addAll(
                list.filterIsInstance<GiftContact>()
                    .filter { contact -> contact.name?.replace(" ", "").isNullOrEmpty().not() }
                    .filter { contact -> contact.numberNotHyphenIncluded.isNullOrEmpty().not() }
            )
            Log.d("EDIT", "savedContactListItem $savedContactListItem")
        }
        giftContactListAdapter.filterNumber(savedContactListItem, text.replace(" ", ""))
    }

    /**
     * Wires the choose button: it hides the keyboard, validates the selection held in the view
     * model, and then opens GiftPaymentFragment or shows a toast and stays.
     */
    private fun initEvent() {
        binding.btnChoose.setOnClickListener {
            val inputMethodManager = requireActivity().getSystemService(
                Context.INPUT_METHOD_SERVICE) as InputMethodManager
            inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)

            clearAllFocus()

            val giftContact = viewModel.giftContact.value
            // The user's own number with hyphens removed. Selected numbers are stripped the same
            // way, so "010-1234-5678" and "01012345678" compare equal.
            val myPhone = MemberManager.getInstance().userinfo?.mb_hp?.replace("-", "")
            val isFreeCard = viewModel.selectGiftCard.value?.free

            if(giftContact.isNotEmpty()){
                // Only when the selected card's free flag is "1" are numbers checked for emptiness
                // and for being the user's own number. The first entry that fails shows a toast
                // and ends the handler before the later checks run.
                if(isFreeCard == "1"){
                    giftContact.forEach { item ->
                        val number = item.number?.replace("-", "")
                        if (number.isNullOrEmpty() || !item.isNumberValid) {
                            Toast.makeText(
                                requireContext(),
                                "올바르지 않은 연락처 정보가 있습니다.",
                                Toast.LENGTH_SHORT
                            ).show()
                            // return@setOnClickListener leaves the whole click handler, not just
                            // the current forEach iteration.
                            return@setOnClickListener
                        }
                        if (!myPhone.isNullOrEmpty() && number == myPhone) {
                            Toast.makeText(
                                requireContext(),
                                "본인 연락처는 선택할 수 없습니다.",
                                Toast.LENGTH_SHORT
                            ).show()
                            return@setOnClickListener
                        }
                    }
                }

                // These checks apply to every card type: any entry with an invalid name or number
                // blocks navigation.
                if(viewModel.giftContact.value.any { item -> item.isNameValid.not() }){
                    Toast.makeText(
                        requireContext(),
                        "올바르지 않은 연락처 정보가 있습니다.",
                        Toast.LENGTH_SHORT
                    ).show()
                    return@setOnClickListener
                }
                if(viewModel.giftContact.value.any { item -> item.isNumberValid.not() }){
                    Toast.makeText(requireContext(),"올바르지 않은 연락처 정보가 있습니다.",Toast.LENGTH_SHORT).show()
                    return@setOnClickListener
                }
                val giftPaymentFragment = GiftPaymentFragment()
                val bundle = Bundle()
                // The payment fragment receives gift_list_type 0 in its arguments and is pushed
                // through MainActivity's back stack helper; nothing is pushed if the activity is
                // not a MainActivity.
                bundle.putInt("gift_list_type", 0)
                giftPaymentFragment.arguments = bundle
                (requireActivity() as? MainActivity)?.addBackstackWithAnimation(giftPaymentFragment)
            }else{
                Toast.makeText(requireContext(),"선물할 연락처를 선택해주세요", Toast.LENGTH_SHORT).show()
            }
        }
    }

    /**
     * Builds the adapter with callbacks keyed by adapter position, attaches it with a vertical
     * LinearLayoutManager, and starts it in the "empty" view until contacts or a permission result
     * arrive.
     */
    private fun intiAdapter(){
        giftContactListAdapter = GiftContactListAdapter(
            addItem = { pos ->
                val inputMethodManager = requireActivity().getSystemService(
                    Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputMethodManager.hideSoftInputFromWindow(view?.windowToken, 0)

                binding.rvSentList.post{
                    // Deferred with post and launched on lifecycleScope, whose default dispatcher
                    // is the main thread, so the toggle runs after the current touch dispatch and
                    // after the keyboard hide request.
                    lifecycleScope.launch{
                        // The row at pos must hold a GiftContact; any other item type makes this
                        // cast throw ClassCastException.
                        val item = giftContactListAdapter.getItem(pos) as GiftContact
                        Log.d("TEST","pos $pos")
                        Log.d("TEST","list ${giftContactListAdapter.getContactItems()}")
                        Log.d("TEST","item $item")

                        // An item with isPlus true is added, and its flags are revalidated first.
                        // Flags are only lowered unless both checks pass, in which case both are
                        // set true. For example, a valid name with the number "0101" sets
                        // isNumberValid false and leaves isNameValid at its previous value. The
                        // item is added either way; the collector and the choose button then treat
                        // it as invalid.
                        if(item.isPlus){
                            if(item.name.isNullOrEmpty()){
                                item.isNameValid = false
                            }
                            if(item.number.isNullOrEmpty()){
                                item.isNumberValid = false
                            }
                            var isNameValid = item.name?.let { isValidInput(it) } ?: false
                            var isNumberValid = item.number?.let { isValidPhoneNumber(it) } ?: false
                            if(isNameValid.not()){
                                item.isNameValid = false
                            }
                            if(isNumberValid.not()){
                                item.isNumberValid = false
                            }
                            if(isNameValid && isNumberValid){
                                item.isNameValid = true
                                item.isNumberValid = true
                            }
                            viewModel.addGiftContact(item)
                        }else{
                            // An item with isPlus false is removed from the view model after both
                            // of its flags are reset to true.
                            item.isNameValid = true
                            item.isNumberValid = true
                            viewModel.removeGiftContact(item)
                        }
                        // isPlus is flipped after the view model is updated. notifyDataSetChanged
                        // redraws every row, because the flags and isPlus may all have changed.
                        item.isPlus = !item.isPlus
                        giftContactListAdapter.notifyDataSetChanged()
                    }
                }
            },
            setContactName = { pos, name ->
                val savedName = giftContactListAdapter.getItem(pos) as GiftContact
                savedName.name = name
                if(savedName.isPlus){
                }else{
                    // For a row that is already selected (isPlus false), the name is validated,
                    // and the view-model entry with the same index is replaced: the old entry is
                    // removed and a copy carrying the new name is added. For an unselected row,
                    // only the adapter item keeps the edited name, and validation waits until
                    // addItem.
                    savedName.isNameValid = isValidInput(name)
                    // Matched by index rather than by pos, because pos belongs to the adapter list
                    // and shifts when that list is filtered.
                    val findItem = viewModel.giftContact.value.find { it.index == savedName.index }
                    findItem?.let {
                        it.isNameValid = savedName.isNameValid
                        // The copy is taken after its flag is updated, so newItem carries the new
                        // flag as well as the new name.
                        val newItem = it.copy()
                        viewModel.removeGiftContact(it)
                        newItem.name = name
                        viewModel.addGiftContact(newItem)
                    }
                }
            },
            setContactNumber = { pos, number ->
                val savedNumber = giftContactListAdapter.getItem(pos) as GiftContact
                savedNumber.number = number
                if(savedNumber.isPlus){
                }else{
                    // Same steps as the name callback, applied to the number and
                    // isValidPhoneNumber.
                    savedNumber.isNumberValid = isValidPhoneNumber(number)
                    val findItem = viewModel.giftContact.value.find { it.index == savedNumber.index }
                    findItem?.let {
                        it.isNumberValid = savedNumber.isNumberValid
                        val newItem = it.copy()
                        viewModel.removeGiftContact(it)
                        newItem.number = number
                        viewModel.addGiftContact(newItem)
                    }
                }
            },
            viewLifecycleOwner,
            onPermissionRequestFromHolder = {
                Log.d("Permission", "Permission request triggered from holder.")
                retryCheckContactPermission()
            }
        )
        binding.rvSentList.adapter = giftContactListAdapter
        binding.rvSentList.layoutManager = LinearLayoutManager(requireContext())
        // The adapter starts in its "empty" state; it switches to "permission" on denial or gets
        // real items from loadContacts.
        giftContactListAdapter.initView("empty")
    }

    /**
     * Used on first display: a missing permission is requested through TedPermission, and a
     * granted one loads contacts directly.
     */
    private fun checkContactPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS)
            != PackageManager.PERMISSION_GRANTED) {
            requestContactPermission()
        } else {
            loadContacts()
        }
    }

    /**
     * Triggered from a list row. A missing permission is not requested again; instead a dialog
     * offers this app's system settings page when the "ok" action is chosen. onResume then loads
     * contacts if the user returns with the permission granted.
     */
    private fun retryCheckContactPermission() {
        if (ContextCompat.checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS)
            != PackageManager.PERMISSION_GRANTED) {
            DialogRegistGift(
                requireContext(),
                "디바이스 설정에서 먹깨비 앱의\n연락처 접근을 허용해주세요",
                "",
                "취소",
                "설정하러 가기"
            ) { actionType ->
                if(actionType == "ok"){
                    val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                        data = Uri.fromParts("package", requireContext().packageName, null)
                        // FLAG_ACTIVITY_NEW_TASK starts the settings screen as its own task.
                        flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    }
                    startActivity(intent)
                }
            }.show()
        } else {
          loadContacts()
        }
    }

    /**
     * A denial switches the adapter to its "permission" view, and a grant loads contacts.
     */
    private fun requestContactPermission() {
        val permissionlistener: PermissionListener = object : PermissionListener {
            override fun onPermissionGranted() {
                Log.d("Permission", "Permission granted. Loading contacts.")
                loadContacts()
            }

            override fun onPermissionDenied(deniedPermissions: MutableList<String>) {
                Log.d("Permission", "Permission denied: $deniedPermissions")
                giftContactListAdapter.initView("permission")
            }
        }

        TedPermission.create()
            .setPermissionListener(permissionlistener)
            .setPermissions(Manifest.permission.READ_CONTACTS)
            .check()
    }

    /**
     * Same callbacks as requestContactPermission, plus rationale and denied messages and a button
     * that opens settings.
     */
    private fun retryContactPermission() {
        val permissionlistener: PermissionListener = object : PermissionListener {
            override fun onPermissionGranted() {
                Log.d("Permission", "Permission granted. Loading contacts.")
                loadContacts()
            }

            override fun onPermissionDenied(deniedPermissions: MutableList<String>) {
                Log.d("Permission", "Permission denied: $deniedPermissions")
                giftContactListAdapter.initView("permission")

            }
        }

        TedPermission.create()
            .setPermissionListener(permissionlistener)
            .setPermissions(Manifest.permission.READ_CONTACTS)
            .setDeniedMessage("연락처 권한이 거부되었습니다.\n연락처를 불러오려면 [설정] > [권한]에서 연락처 권한을 허용해주세요.")
            .setGotoSettingButton(true)
            .setRationaleTitle("권한 요청")
            .setRationaleMessage("연락처를 불러오기 위해 연락처 권한이 필요합니다.")
            .check()
    }

    /**
     * Runs on Dispatchers.IO. It returns at once when the view model already holds selections, so
     * a reload never replaces rows that are selected. It queries each contact's id, name and
     * has-number flag, then queries the phone rows for each contact by CONTACT_ID. contactIndex
     * counts only the numbers kept, so indexes run 0..n-1 in query order and are fixed before
     * sorting.
     */
    private fun loadContacts() = lifecycleScope.launch(Dispatchers.IO){
        if(viewModel.giftContact.value.isNotEmpty()) return@launch
        // showDialog switches to the main thread itself, so it is safe to call from this IO
        // coroutine.
        showDialog()
        val contactsList = mutableListOf<GiftContact>()

        try {
            val contentResolver = requireContext().contentResolver
            val cursor = contentResolver
                .query(
                    ContactsContract.Contacts.CONTENT_URI,
                    arrayOf(
                        ContactsContract.Contacts._ID,
                        ContactsContract.Contacts.DISPLAY_NAME,
                        ContactsContract.Contacts.HAS_PHONE_NUMBER
                    ),
                    null,
                    null,
                    null)

            // use closes the cursor even when an exception leaves the block; the inner phone
            // cursor is closed the same way.
            cursor?.use {
                var contactIndex = 0
                val idIndex = it.getColumnIndex(ContactsContract.Contacts._ID)
                val nameIndex = it.getColumnIndex(ContactsContract.Contacts.DISPLAY_NAME)
                val hasPhoneNumberIndex = it.getColumnIndex(ContactsContract.Contacts.HAS_PHONE_NUMBER)

                while (it.moveToNext()) {
                    val contactId = it.getString(idIndex)
                    val name = it.getString(nameIndex)
                    val hasPhoneNumber = it.getInt(hasPhoneNumberIndex)

                    // The phone table is queried only for contacts flagged with at least one
                    // number.
                    if (hasPhoneNumber > 0) {
                        contentResolver.query(
                            ContactsContract.CommonDataKinds.Phone.CONTENT_URI,
                            null,
                            "${ContactsContract.CommonDataKinds.Phone.CONTACT_ID} = ?",
                            arrayOf(contactId),
                            null
                        )?.use { phoneCursor ->
                            val numberIndex = phoneCursor.getColumnIndex(ContactsContract.CommonDataKinds.Phone.NUMBER)
                            while (phoneCursor.moveToNext()) {
                                val number = phoneCursor.getString(numberIndex)
                                // Only hyphens are removed. "010-1234-5678" becomes "01012345678",
                                // which has length 11 and is kept; "+82 10-1234-5678" fails the
                                // 010 prefix test and is dropped.
                                val cleanedNumber = number.replace("-", "")
                                if (cleanedNumber.startsWith("010") && cleanedNumber.length >= 10) {
                                    val newContact = GiftContact(contactIndex, name, number, cleanedNumber)
                                    // 같은 번호가 이미 있으면 추가하지 않음
                                    if(contactsList.none { it.numberNotHyphenIncluded == newContact.numberNotHyphenIncluded }) {
                                        contactsList.add(newContact)
                                        contactIndex++
                                    }
                                }
                            }
                        }
                    }
                }
            }
        } catch (e: Exception) {
            Log.e("CONTACT", "Error loading contacts: ${e.message}")
            // On failure, the adapter is reset to its empty view and the overlay is lifted on the
            // main thread.
            withContext(Dispatchers.Main) {
                giftContactListAdapter.initView("empty")
                hideDialog()
            }
        }

        // A Korean collator at PRIMARY strength treats names that differ only in secondary
        // features such as accents or case as equal.
        val collator = Collator.getInstance(Locale.KOREA).apply {
            strength = Collator.PRIMARY
        }

        // 이름 첫 글자 종류 순으로 정렬하고, 같은 종류끼리는 종류별 기준으로 정렬
        contactsList.sortWith(Comparator { a, b ->
            val nameA = a.name ?: ""
            val nameB = b.name ?: ""
            // Categories sort in enum declaration order: SPECIAL, EMOJI, NUMBER, KOREAN, ENGLISH,
            // OTHER. For example, "#Team" comes before "1st", Korean names come next, then "Anna".
            // A null name becomes "" and lands in OTHER at the end.
            val typeA = nameA.getCharType()
            val typeB = nameB.getCharType()
            val categoryComparison = typeA.compareTo(typeB)
            if (categoryComparison != 0) return@Comparator categoryComparison
            when (typeA) {
                CharType.KOREAN -> collator.compare(nameA, nameB)
                // English names compare by character code ignoring case. Number-led names compare
                // as plain strings, so "10" sorts before "9".
                CharType.ENGLISH -> nameA.compareTo(nameB, ignoreCase = true)
                CharType.NUMBER -> nameA.compareTo(nameB)
                CharType.SPECIAL -> collator.compare(nameA, nameB)
                CharType.EMOJI -> collator.compare(nameA, nameB)
                CharType.OTHER -> collator.compare(nameA, nameB)
            }
        })

        // Back on the main thread to touch views. A non-empty result replaces the adapter items,
        // discards the old search snapshot, and reruns any query still in the search box against
        // the new list.
        withContext(Dispatchers.Main) {
            if(contactsList.isEmpty()){
                giftContactListAdapter.initView("empty")
                hideDialog()
            }else{
                giftContactListAdapter.replaceItems(contactsList)
                // Without this clear, searchText would keep filtering the previous list's snapshot
                // instead of snapshotting the new one.
                savedListItem.clear()
                savedContactListItem.clear()
                if(binding.etSearch.text.toString().isNotEmpty()){
                    searchText(binding.etSearch.text.toString())
                }
                hideDialog()
            }
        }
    }

    /**
     * Walks the children depth-first and compares each child's on-screen rectangle with the raw
     * touch point. It returns true as soon as a child of targetViewClass contains the point, at
     * any depth.
     */
    private fun <T : View> isTouchInsideView(viewGroup: ViewGroup, touchedX: Float, touchedY: Float, targetViewClass: Class<T>): Boolean {
        val childCount = viewGroup.childCount
        for (i in 0 until childCount) {
            val child = viewGroup.getChildAt(i)
            val location = IntArray(2)
            child.getLocationOnScreen(location)
            val childRect = Rect(location[0], location[1], location[0] + child.width, location[1] + child.height)
            if (childRect.contains(touchedX.toInt(), touchedY.toInt())) {
                if (targetViewClass.isInstance(child)) {
                    return true // 타겟 뷰 (EditText) 찾음
                } else if (child is ViewGroup && isTouchInsideView(child, touchedX, touchedY, targetViewClass)) {
                    return true // 재귀 호출하여 하위 뷰 계층 확인
                }
            }
        }
        return false // 터치 중인 지점에 타겟 뷰 없음
    }

    /**
     * Classifies a string by its first UTF-16 char only, and the order of the branches decides
     * ties. Examples: "Anna" gives ENGLISH, "7up" gives NUMBER, "김" gives KOREAN, "#x" and "é"
     * give SPECIAL because the first pattern matches anything except ASCII letters, digits and the
     * listed Hangul ranges, and a leading space or an empty string gives OTHER.
     */
    private fun String.getCharType(): CharType {
        if (isEmpty()) return CharType.OTHER
        val char = this[0]

        return when {
            "[^a-zA-Z0-9\\uAC00-\\uD7AF\\u1100-\\u11FF\\u3130-\\u318F]".toRegex().containsMatchIn("$char") && !char.isWhitespace()-> CharType.SPECIAL
            char.isSurrogate() || char.code in 0x1F300..0x1F6FF || char.code in 0x1F900..0x1F9FF ||
                    char.code in 0x1FA70..0x1FAFF || char.code in 0x2600..0x26FF || char.code in 0x2700..0x27BF ||
                    char == '\u200D' || char == '\uFE0F' -> CharType.EMOJI
            char.isDigit() -> CharType.NUMBER
            char in '\uAC00'..'\uD7AF' || char in '\u1100'..'\u11FF' || char in '\u3130'..'\u318F' -> CharType.KOREAN
            char.isLetter() && char in 'A'..'z' -> CharType.ENGLISH
            else -> CharType.OTHER
        }
    }

    // 앞뒤의 공백·제어 문자를 제외하면 내용이 없는지 확인
    private fun isEmpty(text: String): Boolean {
        // Uses the same at-or-below-space rule as String.trim.
        val space = ' '
        val methodText = text
        val length = methodText.length
        var start = 0
        var end = length - 1
        var isSearching = true

        var i = 0
        // start moves forward past leading low characters. After the first other character, end
        // moves back past trailing ones, and i-- keeps the counter in step with that switch.
        while (i <= end) {
            val char = if (!isSearching) methodText[end] else methodText[start]

            val match = char <= space

            if (!isSearching) {
                if (!match) break
                end--
            } else {
                if (!match) {
                    isSearching = false
                    i--
                } else {
                    start++
                }
            }
            i++
        }
        // Examples: "  a " leaves start 2 and end 2, giving "a", so the result is false. "  " and
        // "" both end with an empty range, so the result is true.
        return methodText.subSequence(start, end + 1).toString().length == 0
    }

    /**
     * The declaration order here is the category order used by the contact sort in loadContacts.
     */
    private enum class CharType {
        SPECIAL,
        EMOJI,
        NUMBER,
        KOREAN,
        ENGLISH,
        OTHER
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The callback is disabled and removed before the binding is dropped, so no back-press
        // blocking outlives this view.
        backPressedCallback?.isEnabled = false
        backPressedCallback?.remove()
        backPressedCallback = null
        _binding = null
    }

    /**
     * Acts on the activity's current focus, so it clears a focused view wherever it is in the
     * window, not only in this fragment.
     */
    private fun clearAllFocus() {
        val focus = requireActivity().currentFocus
        if (focus != null) {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE) as? InputMethodManager
            imm?.hideSoftInputFromWindow(focus.windowToken, 0)
            focus.clearFocus()
        }
    }

    /**
     * Disabling shows the loading overlay, gives it an empty click listener and makes it clickable
     * and focusable so touches on it stop there instead of reaching the views beneath, and brings
     * it to the front. Enabling only hides the overlay and re-enables the listed views.
     */
    private fun setUIEnabled(enabled: Boolean) {
        if (enabled) {
            binding.layoutLoading.layoutParent.visibility = View.GONE
            binding.layoutParent.isEnabled = true
            binding.layoutSearch.isEnabled = true
            binding.etSearch.isEnabled = true
            binding.rvSentList.isEnabled = true
            binding.layoutBottom.isEnabled = true
            binding.btnChoose.isEnabled = true
        } else {
            binding.layoutLoading.layoutParent.setOnClickListener { }
            binding.layoutLoading.layoutParent.isClickable = true
            binding.layoutLoading.layoutParent.isFocusable = true
            binding.layoutLoading.layoutParent.visibility = View.VISIBLE
            binding.layoutLoading.layoutParent.bringToFront()
            binding.layoutParent.isEnabled = false
            binding.layoutSearch.isEnabled = false
            binding.etSearch.isEnabled = false
            binding.rvSentList.isEnabled = false
            binding.layoutBottom.isEnabled = false
            binding.btnChoose.isEnabled = false
        }
    }

    /**
     * Disabling registers one empty callback tied to viewLifecycleOwner, which swallows back
     * presses. Enabling only switches that callback off so the dispatcher falls through to other
     * handlers. Later calls reuse the same callback.
     */
    private fun setBackPressEnabled(enabled: Boolean) {
        if (enabled) {
            backPressedCallback?.apply {
                isEnabled = false
            }
        } else {
            if (backPressedCallback == null) {
                backPressedCallback = object : OnBackPressedCallback(true) {
                    override fun handleOnBackPressed() { }
                }
                requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, backPressedCallback!!)
            } else {
                backPressedCallback?.isEnabled = true
            }
        }
    }

    /**
     * Covers a return from the settings screen opened by retryCheckContactPermission. loadContacts
     * skips the work itself when selections already exist.
     */
    override fun onResume() {
        super.onResume()
        if(ContextCompat
                .checkSelfPermission(requireContext(), Manifest.permission.READ_CONTACTS)
            == PackageManager.PERMISSION_GRANTED
        ){
            loadContacts()
        }
    }

    /**
     * Looks up view_pager and layout_tab in the parent fragment's view and does nothing when there
     * is no parent. Disabling turns off pager swipes and tab clicks and adds a touch listener that
     * consumes every touch on the tab layout. Exceptions are swallowed.
     */
    private fun setParentTabEnabled(enabled: Boolean) {
        try {
            val parentFragment = this.parentFragment

            if(parentFragment != null) {
                val viewPager = parentFragment.view?.findViewById<ViewPager2>(R.id.view_pager)
                val tabLayout = parentFragment.view?.findViewById<TabLayout>(R.id.layout_tab)

                viewPager?.isUserInputEnabled = enabled

                tabLayout?.let { layout ->
                    layout.isEnabled  = enabled
                    layout.isClickable = enabled
                    layout.isFocusable = enabled

                    for (i in 0 until layout.tabCount) {
                        layout.getTabAt(i)?.view?.let { tabView ->
                            tabView.isEnabled = enabled
                            tabView.isClickable = enabled
                            tabView.isFocusable = enabled
                        }
                    }
                    if (enabled) {
                        layout.setOnTouchListener(null)
                    } else {
                        // 모든 터치 이벤트를 소비하여 탭 전환 방지
                        layout.setOnTouchListener { _, _ -> true }
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Suspends and switches to the main thread so loadContacts can call it from IO. It starts the
     * loading animation and then locks the UI, the back key and the parent tabs; hideDialog undoes
     * these in the same order.
     */
    private suspend fun showDialog() {
        withContext(Dispatchers.Main) {
            Glide.with(requireContext())
                .load(R.drawable.loading)
                .into(binding.layoutLoading.progressCircle)

            setUIEnabled(false)
            setBackPressEnabled(false)
            setParentTabEnabled(false)
        }
    }

    suspend fun hideDialog() {
        withContext(Dispatchers.Main) {
            // Clearing the Glide target stops the loading animation before the UI is unlocked.
            Glide.with(requireContext()).clear(binding.layoutLoading.progressCircle)
            setUIEnabled(true)
            setBackPressEnabled(true)
            setParentTabEnabled(true)
        }
    }
}
