/*
 * Shows the details of one received gift, passed in as JSON in the fragment arguments, and lets
 * the user delete it or return home. onCreate decodes the item into giftReceivedItem.
 * onViewCreated then wires the buttons and flow collectors, and binds the item only if decoding
 * succeeded. Deletion goes through the fragment-scoped GiftDetailViewModel. A non-null removal
 * result refreshes the activity-scoped GiftReceivedViewModel and then pops this screen. The
 * binding is valid only between onCreateView and onDestroyView.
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
import kotlinx.serialization.json.Json
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.data.remote.GetGiftReceived
import velrovex.user.app.android.databinding.FragmentReceivedGiftDetailBinding
import velrovex.user.app.android.dialog.DialogRegistGift
import velrovex.user.app.android.util.Glide
import velrovex.user.app.android.util.Utils
import velrovex.user.app.android.util.WindowInsetsUtil

@AndroidEntryPoint
class GiftReceivedDetailFragment : Hilt_GiftReceivedDetailFragment() {

    private var _binding: FragmentReceivedGiftDetailBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!
    internal val viewModel: GiftDetailViewModel by viewModels()
    /**
     * Scoped to the activity, so calling refresh here updates the list screen the user returns to.
     */
    internal val giftReceivedViewModel: GiftReceivedViewModel by activityViewModels()


    // 1. 받은 선물 목록에서 아이템 데이터 저장할 변수 미리 선언
    private var giftReceivedItem: GetGiftReceived.GiftReceived? = null
    private var giftCpNo:String? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let { args ->
            args.getString("gift_received_item_json")?.let { jsonString ->

                try {
                    // A missing key or a decode failure leaves giftReceivedItem null, so no
                    // details are bound and the delete button sends no request.
                    val item = Json.decodeFromString<GetGiftReceived.GiftReceived?>(jsonString)
                    giftReceivedItem = item
                } catch (e: Exception) {
                    // JSON 파싱에 실패했을 경우 (형식이 잘못된 경우)
                    Log.e("GiftReceivedDetailFragment", "JSON 파싱 오류: ${e.message}", e)
                }

            } ?: run {
                // Bundle에 "gift_received_item_json" 값이 없는 경우
                Log.e("GiftReceivedDetailFragment", "gift_received_item_json이 Bundle에 없습니다.")
            }
        }

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        _binding = FragmentReceivedGiftDetailBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        WindowInsetsUtil.setupWindowInsets(view)

        // outlineAmbientShadowColor exists only from API 28, hence the version check.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.P){
            binding.cvGiftCard.outlineAmbientShadowColor = Color.parseColor("#0Deeeeee")

        }


        binding.btnTitle04Back.setOnClickListener {
            (requireActivity() as? MainActivity)?.onBackPressedDispatcher?.onBackPressed()
        }

        binding.btnGiftRemove.setOnClickListener {
            val dialog = DialogRegistGift(
                requireContext(),
                "선택한 선물 내역을 삭제하시겠습니까?\n삭제 후에는 내역을 복구할 수 없습니다.",
                "",
                "취소",
                "확인"
            ) { result ->

                if(result == "ok"){
                    // Runs only when the dialog reports "ok". A null item or null glIdx means
                    // nothing is sent.
                    giftReceivedItem?.glIdx?.let {
                        viewModel.removeGift(it,"receiver")
                    }
                }
            }
            dialog.show()
        }

        // Has an effect only when the host is MainActivity; otherwise the tap is ignored.
        binding.btnChoose.setOnClickListener {
            if (requireActivity() is MainActivity) {
                (requireActivity() as MainActivity).clearBackStacksAtHome()
            }
        }

        // The inner collectors start each time the view reaches STARTED and are cancelled when it
        // drops below, so toasts and navigation never run against a stopped view.
        lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED){
                launch {
                    // A null value is skipped, so only a real removal result triggers the toast,
                    // the list refresh and the back navigation, in that order.
                    viewModel.giftRemove.collectLatest { value->
                        if (value != null){
                            Utils.showToast("삭제 되었습니다")
                            giftReceivedViewModel.refresh()
                            (requireActivity() as? MainActivity)?.onBackPressedDispatcher?.onBackPressed()
                        }
                    }
                }
                launch {
                    // Each non-null error value is shown as a long toast.
                    viewModel.error2.collectLatest { value ->
                        value?.let {
                            Toast.makeText(requireContext(), it, Toast.LENGTH_LONG).show()

                        }
                    }
                }
            }
        }

        giftReceivedItem?.let {
            bindGiftDetail(it)
        }



    }

    private fun bindGiftDetail(giftDetail: GetGiftReceived.GiftReceived) {
        binding.apply {
            // 2. 선물 상세 정보 바인딩
            tvCardName.text = giftDetail.gsTitle
            // The price is comma-formatted and then suffixed with the won unit.
            tvCardPrice.text = Utils.makePriceComma(giftDetail.gsPrice) + "원"

            Glide.getInstance().load(context, giftDetail.gcsImage, ivTest, 0)
            tvNameSender.text = giftDetail.odName
            // 유효기간: 갱신일로부터 365일
            tvNameExpire.text = Utils.addDaysAndFormat(giftDetail.glUpdate, 365L)

            tvNameCardNumber.text = giftDetail.cpNo
            // For example, "1500" parses to 1500 > 0 and shows 사용 가능. A null or unparsable value
            // such as "1,500" falls back to 0 and shows 사용 완료.
            tvNameRegisterYn.text = if ((giftDetail.remainingPrice?.toIntOrNull() ?: 0) > 0) "사용 가능" else "사용 완료"

            tvNameRegisterDate.text = Utils.formatDateTimeReceiver(giftDetail.glRegdate)
            tvNameCardPrice.text = Utils.makePriceComma(giftDetail.remainingPrice) + "원"

        }
    }

    override fun onResume() {
        super.onResume()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the binding does not outlive the destroyed view while the
        // fragment itself stays alive.
        _binding = null
    }
}
