/*
 * Lets the user pick one gift voucher to put toward a payment, and shows how much will be used and
 * how much of the voucher remains. onViewCreated parses the GIFT_LIST JSON argument into Gift
 * objects, gives them to the view model, and collects the view model's list to preselect the
 * voucher whose gl_idx is saved in SharedPreferences. Taps go from the adapter to the click
 * listener in setAdapter, which sets accum from the voucher balance or rejects the choice.
 * updatePaymentSummaryUI derives actualUsedAmount and REMAIN_PRICE from accum and payPrice. The
 * start button saves the selection, posts actualUsedAmount as a fragment result, and goes back.
 */
package velrovex.user.app.android.gift

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.data.model.Gift
import velrovex.user.app.android.databinding.FragmentGiftUseListBinding
import velrovex.user.app.android.util.WindowInsetsUtil
import org.json.JSONArray
import kotlin.math.min

fun formatCurrency(amount: Int): String {
    // Grouping follows the default locale; e.g. 12345 becomes "12,345" where the separator is a
    // comma.
    return String.format("%,d", amount) // 천 단위 쉼표 추가
}

@AndroidEntryPoint
class GiftUseListFragment : Hilt_GiftUseListFragment() {

    /**
     * Scoped to this fragment, so it is recreated when the fragment is.
     */
    private val viewModel: GiftUseListViewModel by viewModels()

    private lateinit var giftUseListAdapter: GiftUseListAdapter

    private var _binding: FragmentGiftUseListBinding? = null
    private val binding get() = _binding!!

//    현재 계산 중인 결제 금액 변수
    var accum = 0
//    결제해야 하는 예정 금액
    var payPrice = 0
    /**
     * Starts from the "actualUsedAmount" argument and is overwritten by each
     * updatePaymentSummaryUI call.
     */
    var actualUsedAmount = 0

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGiftUseListBinding.inflate(inflater, container, false)
        // The adapter has to exist before the collector in onViewCreated calls replaceItems.
        setAdapter()
        return binding.root
    }

    /**
     * The voucher balance left after paying; 0 when no voucher is selected.
     */
    var REMAIN_PRICE = 0

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsUtil.setupWindowInsets(view)

        val giftListJson = arguments?.getString("GIFT_LIST")

        //        이전 단계에서 결제해야하는 금액
        payPrice = arguments?.getInt("payPrice", 0) ?: 0
        actualUsedAmount  = arguments?.getInt("actualUsedAmount", 0) ?: 0

        // No back callback from this fragment is registered yet, so this back press goes to the
        // activity's other handlers, and setup stops here.
        if (giftListJson == null) {
            requireActivity().onBackPressedDispatcher.onBackPressed()
            return
        }


        // Malformed JSON throws JSONException, and each getString throws if its key is missing, so
        // all seven keys are required in every object.
        val jsonArray = JSONArray(giftListJson)

        val giftList = ArrayList<Gift>()
        for (i in 0 until jsonArray.length()) {
            val obj = jsonArray.getJSONObject(i)
            val gl_idx = obj.getString("gl_idx")
            val remaining_price = obj.getString("remaining_price")
            val gs_title = obj.getString("gs_title")
            val gcs_image = obj.getString("gcs_image")
            val od_name = obj.getString("od_name")
            val gl_price = obj.getString("gl_price")
            val gl_regdate = obj.getString("gl_regdate")


            val item = Gift(
                gl_idx,
                od_name,
                gl_price,
                gl_regdate,
                gs_title,
                gcs_image,
                remaining_price,

                )

            giftList.add(item)

        }

        // 전달받은 giftList를 바로 ViewModel에 설정
        viewModel.setGiftList(giftList)

        // The system back callback and the title back button share this, so both take the same
        // path.
        fun navigateBack() {
            // Pop the current fragment from the back stack

            (requireActivity() as? MainActivity)?.popBackstack()
        }

        binding.btnTitle04Back.setOnClickListener {

          navigateBack()
        }

        // This will intercept system back button presses
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                navigateBack()
            }
        })


        viewLifecycleOwner.lifecycleScope.launch { // Requires KTX dependency
            // Collection runs once for the view's lifetime and ends when the view is destroyed,
            // so preselection is done only when the view is created.
            run {
                // 1. 저장해둔 상품권 값들을 기본 값으로 넣기 위하여 데이터를 포장해놓는다.
                launch {
//                    저장해둔 상품권 값 불러오기
                    val savedSelectedGiftGlIdx =
                        Constants.getSavedGiftGlIdx(requireContext())



                    // Logged before collection starts; this is only the current value at launch.
                    Log.d("GiftUseListFragment", "viewModel.giftList: ${viewModel.giftList.value}")
                    Log.d("GiftUseListFragment", "저장된 선택된 상품권 GLIDX: $savedSelectedGiftGlIdx")


                    // collectLatest cancels an unfinished block when a new list arrives. Each
                    // emission re-applies the saved gl_idx, so the preselection comes from
                    // SharedPreferences, not from any earlier tap.
                    viewModel.giftList.collectLatest { giftList ->
                        var initialAccum = 0

                        // 1. 저장해둔 상품권 값들을 기본 값으로 넣기 위하여 데이터를 포장해놓는다.
                        val updatedGiftList = mutableListOf<Gift>()


                        giftList.forEach { gift ->
                            gift.tmpIsSelect = (gift.gl_idx == savedSelectedGiftGlIdx)
                            if (gift.tmpIsSelect == true) {
                                // accum is the full balance of the matched voucher; a non-numeric
                                // balance gives 0.
                                initialAccum = gift.remaining_price?.toIntOrNull() ?: 0.toInt()
                            }

                            updatedGiftList.add(gift)
                        }
                        accum = initialAccum
                        Log.d("GiftUseListFragment", "accum: $accum")
                        Log.d("GiftUseListFragment", "payPrice: $payPrice")

                        // 2. 데이터를 리스트에 포장해서 어댑터로 전달한다.
                        giftUseListAdapter.replaceItems(updatedGiftList)

                        //초기화면 선택한 리스트가 있을경우 총액 재조정하기
                        val initialIndex = updatedGiftList.indexOfFirst { it.tmpIsSelect == true }

                        // Only when a saved voucher matched is the amount checked; otherwise the
                        // summary is reset from accum = 0.
                        if (initialIndex != -1) {
                            //변경한 총액 반영이 가능 실행
                            if(actualUsedAmount != 0){
                                // A nonzero amount passed in is shown as is, without
                                // updatePaymentSummaryUI, e.g. accum 30000 with actualUsedAmount
                                // 12000 shows 12,000 used and 18,000 remaining.
                                REMAIN_PRICE = accum - actualUsedAmount
                                binding.tvTotalPrice.text = "총 ${formatCurrency(actualUsedAmount)} 원 사용"
                                binding.tvUseAmountResult.text = "- ${formatCurrency(actualUsedAmount)}원"
                                binding.tvAfterAmountResult.text = "${formatCurrency(REMAIN_PRICE)}원"
                            }else{
                             // Rejects a voucher when the amount still to pay would be between 1
                             // and 999: payPrice 10500 with accum 10000 leaves 500, so it is
                             // deselected; accum 9000 leaves 1500 and is kept; accum at or above
                             // payPrice is kept.
                             if(accum != 0 && accum > payPrice - 1000 && payPrice > accum){
                                 updatedGiftList[initialIndex].tmpIsSelect = false
                                 accum = 0
                                 updatePaymentSummaryUI()
                                 // The flag was changed on the same Gift object the adapter holds,
                                 // so redrawing that row shows it as unselected.
                                 giftUseListAdapter.notifyItemChanged(initialIndex)
                                 Toast.makeText(requireContext(), "결제 최소금액은 1,000원입니다", Toast.LENGTH_SHORT).show()
                             }else{
                                 // UI 업데이트
                                 updatePaymentSummaryUI()
                             }
                            }
                        } else {
                            // 선택된 아이템이 없거나 리스트가 비어있을 때 초기화
                            updatePaymentSummaryUI()
                        }
                    }
                }

            }
        }

        // saveSelectedGiftId finds the chosen voucher by its tmpIsSelect flag, and removes the
        // saved id when accum is 0.
        binding.btnStartTransaction.setOnClickListener{
            val currentSelectedGiftList = viewModel.giftList.value
            Constants.saveSelectedGiftId(requireContext(), accum, currentSelectedGiftList)
            Log.d("GiftUseListFragment", "btnStartTransaction 클릭: 상품권 선택 상태 (GLIDX) 저장 완료")
            sendResultAndPopBack()
        }

    }


    /**
     * Called from onCreateView, so binding and the viewLifecycleOwner used below are already
     * available.
     */
    private fun setAdapter() {

        //내부에서 removeall 이런식으로 삭제하면 현재 선택되어있는 상태가 해제되기 때문에
        //충전금액을 초과해서 선택하더라도 이를 되풀이 하면 삭제할수 있게 일치해야한다.
        // --- 클릭 리스너 설정 ---
        val clickListener: (position: Int, item: Gift) -> Unit = clickListener@{
                position, item ->
            // 결제 금액이 설정되지 않았거나 0인 경우 방어 로직
            if (payPrice <= 0) {
                //선택 취소로 취소
                item.tmpIsSelect = false

                giftUseListAdapter.notifyItemChanged(position)
                Toast.makeText(requireContext(), "결제 금액이 0원입니다.", Toast.LENGTH_SHORT).show()
            } else {
                // 상품권 잔액이 유효한지 확인
                val remainingPrice = item.remaining_price?.toIntOrNull()
                // A missing, non-numeric or zero balance is refused in the same way.
                if (remainingPrice == null || remainingPrice == 0) {
                    //선택 취소로 취소
                    item.tmpIsSelect = false

                    giftUseListAdapter.notifyItemChanged(position)

                    Log.d("TEST", "상품권 잔액이 없거나 유효하지 않습니다.")
                    Toast.makeText(requireContext(), "유효하지 않은 상품권입니다.", Toast.LENGTH_SHORT).show()
                    return@clickListener
                }

                // The adapter toggles tmpIsSelect before calling back, so true means the tap
                // selected this voucher and false means it deselected it.
                val previousThisSelected = item.tmpIsSelect
                if (previousThisSelected) {
                    // accum is replaced, not added to, because only one voucher is used at a time.
                    accum = remainingPrice
                    Log.d("GiftUseListFragment", "accum ${accum}")
                    // The same 1,000 minimum rule as at startup: a voucher is rejected if it would
                    // leave between 1 and 999 still to pay.
                    if(accum != 0) {
                        // 남은 결제 금액이 1,000원 미만이 되는 선택은 취소
                        if(accum  > payPrice - 1000 && payPrice > accum){
                            //선택 취소로 취소
                            item.tmpIsSelect = false
                            accum = 0
                            updatePaymentSummaryUI()

                            giftUseListAdapter.notifyItemChanged(position)
                            Toast.makeText(requireContext(), "결제 최소금액은 1,000원입니다", Toast.LENGTH_SHORT).show()
                            return@clickListener
                        }
                    }
                    Log.d("TEST", "상품권 선택됨: 사용 예정 금액 ${accum} 원, GLIDX: ${item.gl_idx}")
                } else {
                    accum = 0
                    Log.d("TEST", "상품권 해제됨: 사용 예정 금액 0 원, GLIDX: ${item.gl_idx}")
                }
                // UI 업데이트
                updatePaymentSummaryUI()
            }
        }

        // --- 어댑터 초기화 ---
        giftUseListAdapter = GiftUseListAdapter(clickListener,viewLifecycleOwner)
        binding.rvUseList.adapter = giftUseListAdapter
        binding.rvUseList.layoutManager = LinearLayoutManager(requireContext())
        binding.rvUseList.itemAnimator = null   // 새로고침 했을때 애니메이션을 보여줌, 이런 경우 그걸 없애버림 => 잘 사용하지는 않는 방법.

    }

    // updatePaymentSummaryUI 함수 정의
    fun updatePaymentSummaryUI() {
        // Example: accum 30000 and payPrice 12000 give 12,000 used and 18,000 remaining; accum
        // 8000 and payPrice 12000 give 8,000 used and 0 remaining.
        actualUsedAmount = if((accum) == 0) 0 else min((accum), payPrice)
        REMAIN_PRICE = if((accum) == 0) 0 else if((accum) >=payPrice) (accum) - payPrice  else 0


        binding.tvTotalPrice.text = "총 ${formatCurrency((actualUsedAmount))} 원 사용"
        binding.tvUseAmountResult.text = "- ${formatCurrency((actualUsedAmount))}원"
        binding.tvAfterAmountResult.text = "${formatCurrency(REMAIN_PRICE)}원"

    }

//    선택된 상품권 선택상태 체크목적
    object Constants {
        /**
         * A listener for this fragment's result must use REQUEST_KEY_GIFT_AMOUNT and read the
         * amount under this bundle key.
         */
        const val BUNDLE_KEY_ACTUAL_USED_AMOUNT = "bundle_actual_used_amount"
        const val PREFS_NAME = "GiftAppPrefs" // SharedPreferences 파일 이름
        const val REQUEST_KEY_GIFT_AMOUNT = "request_gift_amount"
        const val SELECTED_GIFT_GLIDX_KEY = "selected_gift_glidx" // 저장된 상품권 GLIDX 키

        @JvmStatic
        fun saveSelectedGiftId(context: Context, currentAccum: Int, giftList: List<Gift>) {
            // Every helper here opens the same private preferences file and the single gl_idx key.
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            val editor = prefs.edit()

            // accum이 0이 아닐 때만 GLIDX를 저장
            if (currentAccum != 0) {
                // giftList에서 accum를 사용하고 있는 상품권 아이템
                val selectedGift = giftList.firstOrNull { it.tmpIsSelect == true }

                // Only the first flagged voucher is saved.
                if (selectedGift != null) {
                    // 대상 상품권 아이템의 GLIDX 저장
                    editor.putString(SELECTED_GIFT_GLIDX_KEY, selectedGift.gl_idx)
                    Log.d("GiftUseListFragment", "선택된 상품권 GLIDX 저장: ${selectedGift.gl_idx}")
                } else {
                    // accum은 0이 아닌데 선택된 상품권을 찾을 수 없는 경우 (데이터 불일치 가능성)
                    editor.remove(SELECTED_GIFT_GLIDX_KEY) // 일단 기존 값이 있다면 삭제
                    Log.w("GiftUseListFragment", "WARN: accum은 0이 아닌데 선택된 상품권을 찾을 수 없음. GLIDX 제거.")
                }
            } else {
                // accum == 0 이면 저장된 GLIDX를 제거
                editor.remove(SELECTED_GIFT_GLIDX_KEY)
                Log.d("GiftUseListFragment", "선택된 상품권 없음, 저장된 GLIDX 제거")
            }
            // apply writes to disk in the background, but getSavedGiftGlIdx sees the new value at
            // once.
            editor.apply()
        }

        @JvmStatic
        fun getSavedGiftGlIdx(context: Context): String? {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            // Returns null when nothing has been saved or the value was removed.
            return prefs.getString(SELECTED_GIFT_GLIDX_KEY, null)
        }

        @JvmStatic
        fun clearSavedGiftGlIdx(context: Context) {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            val editor = prefs.edit()
            editor.remove(SELECTED_GIFT_GLIDX_KEY)
            editor.apply()
            Log.d("GiftUseListFragment", "SharedPreferences에서 선택된 상품권 GLIDX가 삭제되었습니다.")
        }



        @JvmStatic
        fun hasStoredGiftCpno(context: Context): Boolean {
            val prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            // True only while the gl_idx key is present, whatever its value.
            return prefs.contains(SELECTED_GIFT_GLIDX_KEY)
        }
    }


    /**
     * Sends actualUsedAmount, which is capped at payPrice, and not the full voucher balance.
     */
    private fun sendResultAndPopBack() {
        val resultBundle = Bundle()
        resultBundle.putInt(Constants.BUNDLE_KEY_ACTUAL_USED_AMOUNT, actualUsedAmount)


        // Delivered through the parent fragment manager to whichever listener is registered for
        // this request key.
        setFragmentResult(Constants.REQUEST_KEY_GIFT_AMOUNT,resultBundle)
        (requireActivity() as? MainActivity)?.popBackstack()
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

}
