/*
 * Shows the detail screen for one gift the user has sent, built from a GiftSend item passed in the
 * fragment arguments as JSON. The item is decoded once in onCreate and held in giftSendItem. Once
 * the view exists, updateUIWithGiftDetail renders it. updateGiftStatusUI and getTransactionStatus
 * pick the status text from the same two fields, glFromMbIdx and odCancelType. The cancel and
 * remove buttons send requests through GiftDetailViewModel, whose result and error flows are
 * collected while the view is started. On success the fragment refreshes the activity-scoped
 * GiftSentViewModel, then either re-renders the item or navigates back.
 */
package velrovex.user.app.android.gift

import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import kotlinx.serialization.builtins.nullable
import kotlinx.serialization.json.Json
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.R
import velrovex.user.app.android.data.remote.GetGiftSend
import velrovex.user.app.android.databinding.FragmentSentGiftDetailBinding
import velrovex.user.app.android.dialog.DialogRegistGift
import velrovex.user.app.android.util.Assistance
import velrovex.user.app.android.util.DateUtil
import velrovex.user.app.android.util.Glide
import velrovex.user.app.android.util.Utils

@AndroidEntryPoint
class GiftSentDetailFragment : Hilt_GiftSentDetailFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView; it is null outside that
     * window.
     */
    private var _binding: FragmentSentGiftDetailBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so every
     * binding access must happen while the view exists.
     */
    private val binding get() = _binding!!
    private var giftCpNo: String? = null
    /**
     * Stays null when the argument is missing, cannot be parsed, or is the JSON literal null. In
     * that case onViewCreated renders nothing from it.
     */
    private var giftSendItem: GetGiftSend.GiftSend? = null
    private val viewModel: GiftDetailViewModel by viewModels()
    /**
     * Scoped to the activity rather than this fragment, so calling refresh reaches the same
     * instance any other fragment of that activity obtains.
     */
    private val giftSentViewModel: GiftSentViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { bundle ->
            bundle.getString("gift_send_item_json")?.let { jsonString ->
                try {
                    // The nullable serializer lets a JSON null decode to a null item instead of
                    // throwing. Malformed JSON falls into the catch below and only logs.
                    giftSendItem = Json.decodeFromString(
                        GetGiftSend.GiftSend.serializer().nullable,
                        jsonString
                    )
                } catch (e: Exception) {
                    // 예외 처리: 파싱 실패 로그
                    Log.e("GiftSentDetailFragment", "JSON 파싱 오류: ${e.message}", e)
                }
            } ?: run {
                Log.e("GiftSentDetailFragment", "gift_send_item_json이 Bundle에 없습니다.")
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentSentGiftDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            binding.cvGiftCard.outlineAmbientShadowColor = Color.parseColor("#0Deeeeee")
        }
        binding.btnTitle04Back.setOnClickListener {
            (requireActivity() as? MainActivity)?.onBackPressedDispatcher?.onBackPressed()
        }

        // repeatOnLifecycle runs the block each time the view reaches STARTED and cancels it when
        // the view drops below, so toasts and navigation only fire while the screen is visible.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                // collectLatest suspends until its flow completes, so each collection needs its
                // own launch; awaited in sequence, the first would block all the others.
                launch { // 각각의 Flow 수집을 별도의 launch로 묶기
                    viewModel.giftRemove.collectLatest { giftRemoved ->
                        if (giftRemoved != null) {
                            Utils.showToast("삭제 되었습니다")
                            // Refreshing the shared activity-scoped model happens before
                            // navigating back, so the previous screen can show data without the
                            // removed entry.
                            giftSentViewModel.refresh()
                            (requireActivity() as? MainActivity)?.onBackPressedDispatcher?.onBackPressed()
                        }
                    }
                }
                launch {
                    viewModel.error2.collectLatest { error2 ->
                        if (error2 != null) {
                            Toast.makeText(requireContext(), error2, Toast.LENGTH_LONG).show()
                        }
                    }
                }
                // Unlike removal, a successful cancel keeps the user on this screen and updates it
                // in place.
                launch {
                    viewModel.giftCancel.collectLatest { giftCancel ->
                        if (giftCancel != null) {
                            Utils.showToast("취소 되었습니다")
                            // Marking the local copy as cancelled and re-rendering it has several
                            // effects. updateGiftStatusUI takes its cancelled branch,
                            // getTransactionStatus returns the cancelled text, and the cancel
                            // button is hidden, all without a new fetch.
                            giftSendItem?.odCancelType = "1"
                            giftSendItem?.let { updateUIWithGiftDetail(it) }
                            giftSentViewModel.refresh()
                        }
                    }
                }
                launch {
                    viewModel.error3.collectLatest { error3 ->
                        if (error3 != null) {
                            Toast.makeText(requireContext(), error3, Toast.LENGTH_LONG).show()
                        }
                    }
                }
            }
        }
        // Renders only after the view and the flow collectors are set up, because
        // updateUIWithGiftDetail writes through binding.
        giftSendItem?.let {
            updateUIWithGiftDetail(it)
        }
    }

    private fun updateUIWithGiftDetail(detail: GetGiftSend.GiftSend) {
        // UI 상단 - 선물 카드 정보
        binding.tvCardName.text = detail.gsTitle
        binding.tvCardPrice.text =
            "${Utils.makePriceComma(detail.gsPrice)}원" // 가격 포맷
        // Loads the card image into ivTest through the project's Glide wrapper; the final argument
        // is passed through as 0.
        Glide.getInstance().load(context, detail.gcsImage, binding.ivTest, 0)
        updateGiftStatusUI(
            glFromMbIdx = detail.glFromMbIdx,
            odCancelType = detail.odCancelType,
            odName = detail.odName,
            odCancelDate = detail.glRegdate
        )

        // "결제정보" 섹션
        binding.tvNameCardName.text = detail.gsTitle
        binding.tvNameTransactionNumber.text = detail.cpNo
        binding.tvNameTransactionStatus.text = getTransactionStatus(
            glFromMbIdx = detail.glFromMbIdx,
            odCancelType = detail.odCancelType
        )
        binding.tvNameTransactionDate.text = Utils.formatDateTime2(detail.glRegdate) // 날짜 포맷
        binding.tvNameTransactionMethod.text = Assistance.getInstance().getOdPayType(detail.odPayType)// 수단 포맷
        binding.tvNameTotalPrice.text =
            if (detail.gsPrice == "2000") "0원" else "${Utils.makePriceComma(detail.gsPrice)}원" // 총 결제 금액
        binding.tvNameCardPrice.text =
            if (detail.gsPrice == "2000") "0원" else "${Utils.makePriceComma(detail.gsPrice)}원" // 카드 가격
        binding.tvNameCardMount.text = "x 1명" // 고정 텍스트

        // Cancellation is offered only while the recipient has not registered the gift
        // (glFromMbIdx is "0") and the order is not cancelled (odCancelType is "0"). For example,
        // "0"/"0" shows the button, while "15"/"0" or "0"/"1" hides it.
        if (detail.glFromMbIdx == "0" && detail.odCancelType == "0") {
            binding.btnGiftCancel.visibility = View.VISIBLE
            binding.btnGiftCancel.background = resources.getDrawable(R.drawable.bg_border_radius_4_d4d5d9, null)
            binding.btnGiftCancel.setTextColor(resources.getColor(R.color.color_262630, null))
            // Each render replaces the previous click listener, so the dialog always acts on the
            // detail most recently passed in.
            binding.btnGiftCancel.setOnClickListener {
                val dialog = DialogRegistGift(
                    requireContext(),
                    "결제 취소 시 선물 받은 사람의 선물 사용이 불가능합니다. 결제 취소하시겠습니까?",
                    "",
                    "취소",
                    "확인"
                ) {
                    // Only the "ok" result from the dialog triggers the request, and nothing is
                    // sent when odIdx is null.
                    if (it == "ok") {
                        detail.odIdx?.let { odIdx -> viewModel.cancelGift(odIdx) }
                    }
                }
                dialog.show()
            }
        } else {
            binding.btnGiftCancel.visibility = View.GONE
        }

        // The remove button is shown for every rendered item, whatever its status.
        binding.btnGiftRemove.visibility = View.VISIBLE
        binding.btnGiftRemove.setOnClickListener {
            val dialog = DialogRegistGift(
                requireContext(),
                "선택한 선물 내역을 삭제하시겠습니까?\n삭제 후에는 내역을 복구할 수 없습니다.",
                "",
                "취소",
                "확인"
            ) {
                if (it == "ok") {
                    // Passes "sender" as the second argument to removeGift, alongside glIdx;
                    // nothing is sent when glIdx is null.
                    detail.glIdx?.let { glIdx -> viewModel.removeGift(glIdx, "sender") }
                }
            }
            dialog.show()
        }

        // 선택 버튼 숨김
        binding.btnChoose.visibility = View.GONE

        binding.scrollViewContent.visibility = View.VISIBLE
    }

    private fun clearUI() {
        binding.scrollViewContent.visibility = View.GONE
        // 텍스트를 기본값으로 초기화
        binding.tvCardName.text = ""
        binding.tvCardPrice.text = ""

        binding.tvTitle.text = "선물 정보를 불러올 수 없습니다." // 에러 상태 안내
        binding.tvStatus1.visibility = View.GONE
        binding.tvStatus2.visibility = View.GONE
        binding.tvStatus3.visibility = View.GONE
        binding.tvStatusDescription.visibility = View.GONE
        binding.tvNameCardName.text = ""
        binding.tvNameTransactionNumber.text = ""
        binding.tvNameTransactionStatus.text = ""
        binding.tvNameTransactionDate.text = ""
        binding.tvNameTransactionMethod.text = ""
        binding.tvNameTotalPrice.text = ""
        binding.tvNameCardPrice.text = ""
        binding.tvNameCardMount.text = ""
        binding.btnGiftCancel.visibility = View.GONE
        binding.btnGiftRemove.visibility = View.GONE
        binding.btnChoose.visibility = View.GONE
    }

    /**
     * The branches are checked in a fixed order: cancelled, then not yet registered, then
     * registered. Each earlier branch returns early, so only one status view is left visible.
     */
    private fun updateGiftStatusUI(glFromMbIdx: String?, odCancelType: String?, odName: String?, odCancelDate: String?) {
        // 1. 모든 상태 관련 UI 요소를 일단 숨김 (초기화)
        binding.tvStatus1.visibility = View.GONE
        binding.tvStatus2.visibility = View.GONE
        binding.tvStatus3.visibility = View.GONE
        binding.tvStatusDescription.visibility = View.GONE

        // 2. 결제 취소 상태 확인
        if (odCancelType != "0") {
            binding.tvStatus3.visibility = View.VISIBLE
            binding.tvStatusDescription.visibility = View.GONE
            binding.tvTitle.text = "결제 취소된 선물입니다"
            return // 상태 설정 완료
        }

        // 3. 결제 취소 아니면, 선물 등록 상태 확인 (glFromMbIdx 사용)
        //    glFromMbIdx가 "0"이면 '미등록' 상태
        if (glFromMbIdx == "0") {
            binding.tvStatus1.visibility = View.VISIBLE
            // 날짜가 없으면 만료로 표시, 있으면 자동 취소까지 남은 기간 표시
            if (odCancelDate.isNullOrEmpty()) {
                binding.tvStatusDescription.text = "만료되었습니다"
            } else {
                // The helper's result is compared against the exact expiry sentinel string. Any
                // other value, such as "3일", becomes "3일 후 자동 취소돼요".
                val remaining = DateUtil.calculateRemainingDaysLegacy(odCancelDate)
                if (remaining == "만료되었습니다") {
                    binding.tvStatusDescription.text = "만료되었습니다"
                } else {
                    binding.tvStatusDescription.text = remaining + " 후 자동 취소돼요"
                }
            }
            binding.tvStatusDescription.visibility = View.VISIBLE

            binding.tvTitle.text = odName + "께서\n아직 선물을 등록하지 않았어요"
            return // 상태 설정 완료
        }

        // 4. glFromMbIdx가 "0"이 아니면, 숫자로 변환하여 '등록' 상태 확인
        val numericGlFromMbIdx = glFromMbIdx?.toIntOrNull() ?: -1

        if (numericGlFromMbIdx > 0) {
            // 선물 등록 완료 상태 (glFromMbIdx > 0)
            binding.tvStatus2.visibility = View.VISIBLE
            binding.tvTitle.text = odName + "께서 선물을 등록했어요"
            binding.tvStatusDescription.visibility = View.GONE
        } else {
            // 예외 처리: 숫자로 변환할 수 없거나 0 이하인 값
            Log.w("GiftSentDetail", "알 수 없는 선물 상태: glFromMbIdx=$glFromMbIdx, odCancelType=$odCancelType")
        }
    }

    // 결제 상태 텍스트를 반환합니다.
    private fun getTransactionStatus(glFromMbIdx: String?, odCancelType: String?): String {
        // 1. 결제 취소된 경우 (odCancelType != "0")
        if (odCancelType != "0") {
            return "구매취소"
        }

        // 2. 결제가 취소되지 않은 경우
        if (glFromMbIdx == "0") {
            return "구매완료" // 결제는 완료되었으나 선물 미등록 상태
        }

        // glFromMbIdx가 "0"이 아닌 경우 (선물 등록 완료 상태)
        val numericGlFromMbIdx = glFromMbIdx?.toIntOrNull() ?: -1
        if (numericGlFromMbIdx > 0) {
            return "구매완료"
        }

        // 위 조건에 해당하지 않는 예외적인 경우
        return "알 수 없음"
    }

    override fun onResume() {
        super.onResume()
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, for example while on the back stack, so the binding
        // is released here to drop references to the destroyed views.
        _binding = null
    }
}
