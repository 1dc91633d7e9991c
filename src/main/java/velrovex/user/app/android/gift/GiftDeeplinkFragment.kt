/*
 * Shows a gift received through a deep link and lets the user register it. The fragment parses the
 * JSON string in the "data" argument, fills the gift card views, and then opens a confirmation
 * dialog right away. Confirming passes the stored cp_no to GiftListViewModel.registerGiftNumber.
 * The outcome comes back through the ViewModel's callback and error flows, which are collected
 * while the view is started. Success posts the "refreshGiftListFragment" fragment result and shows
 * a notice, and an error is shown and then cleared.
 */
package velrovex.user.app.android.gift

import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.collectLatest
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.databinding.FragmentGiftDeelinkBinding
import velrovex.user.app.android.dialog.DialogRegistGift
import velrovex.user.app.android.dialog.DialogRegistGiftError
import velrovex.user.app.android.util.Glide
import velrovex.user.app.android.util.Utils
import velrovex.user.app.android.util.WindowInsetsUtil
import org.json.JSONObject

@AndroidEntryPoint
class GiftDeeplinkFragment : Hilt_GiftDeeplinkFragment() {

    private var _binding: FragmentGiftDeelinkBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView; reading it outside that window throws
     * because _binding is null.
     */
    private val binding get() = _binding!!
    /**
     * Stays null when there are no arguments, no "data" string, or an empty cp_no; confirming the
     * dialog then only logs and shows a toast.
     */
    private var receivedCpNo: String? = null // cp_no 저장용

    internal val viewModel: GiftListViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentGiftDeelinkBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        WindowInsetsUtil.setupWindowInsets(view)

        // 종료 버튼 클릭 리스너
        binding.btnFinish.setOnClickListener {
            requireActivity().onBackPressedDispatcher.onBackPressed()
        }

        // arguments로 전달된 선물 데이터(JSON) 가져오기
        arguments?.let { bundle ->
            val data = bundle.getString("data")
            if (data != null) {
                // A malformed "data" string makes the JSONObject constructor throw JSONException,
                // which is not caught here.
                val json = JSONObject(data)
                // optString gives an empty string for a missing key, so an empty value is
                // stored as null.
                receivedCpNo = json.optString("cp_no").takeIf { it.isNotEmpty() }
                binding.textGiftTitle.text = "${json.optString("gl_from_name")}님이 보낸 선물이 도착했어요"
                binding.tvCardPrice.text = Utils.makePriceComma(json.optString("gs_price")) + "원"
                // The shown validity date is gl_update plus 90 days, formatted by
                // Utils.addDaysAndFormat.
                binding.textGiftPeriod.text = Utils.addDaysAndFormat(json.optString("gl_update"), 90)
                binding.tvCardName.text = json.optString("gs_title")
                Glide.getInstance().load(context, json.optString("gcs_image"), binding.ivTest, 0)
            } else {
                println("STOREIDX 값을 받지 못했습니다.")
            }
        } ?: run {
            println("arguments 번들이 전달되지 않았습니다.")
        }

        // 선물 등록 다이얼로그
        DialogRegistGift(
            requireContext(),
            "선물을 등록하면 양도 및 구매자의 선물 취소가 불가능합니다. 등록하시겠습니까?",
            "",
            "취소",
            "확인"
        ) { result ->
            if (result == "ok") {
                // Registration runs only when the user chose "ok", a cp_no exists and the host is
                // MainActivity; with another host nothing happens and no message is shown.
                receivedCpNo?.let { cpNo ->
                    // MainActivity 여부 확인
                    if (requireActivity() is MainActivity) {
                        doCoupon(cpNo)
                    }
                } ?: run {
                    Log.e("GiftDeeplinkFragment", "cp_no가 없어 선물을 등록할 수 없습니다.")
                    Utils.showToast("선물 등록에 필요한 정보가 없습니다.")
                }
            }
        }.show()


        // ViewModel 이벤트 수집
        viewLifecycleOwner.lifecycleScope.launch {
            // Both collectors are cancelled when the view drops below STARTED and restarted when
            // it returns, so no dialog is opened while the view is stopped.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Any non-null value is treated as a successful registration; the value itself
                    // is not inspected.
                    viewModel.callback.collectLatest { callback ->
                        callback?.let {
                            // The previous list screen can listen for this key to reload, with
                            // isSuccess always set to true.
                            setFragmentResult(
                                "refreshGiftListFragment",
                                bundleOf("isSuccess" to true)
                            )
                            DialogRegistGiftError(
                                requireContext(),
                                "등록 되었습니다.",
                                "",
                                "",
                                "확인"
                            ) { result ->
                                result == "ok"
                            }.show()
                        }
                    }
                }
                launch {
                    viewModel.error.collectLatest { error ->
                        error?.let {
                            DialogRegistGiftError(
                                requireContext(),
                                it,
                                "",
                                "",
                                "확인"
                            ) { result ->
                                result == "ok"
                            }.show()
                            // Resets the error once its dialog is shown, so the handled message is
                            // not left as the ViewModel's current error.
                            viewModel.clearError() // Error 초기화
                        }
                    }
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding because the fragment can outlive its view, and keeping it would hold
        // the destroyed view hierarchy.
        _binding = null
    }

    /**
     * The coupon argument is the cp_no taken from the deep link data.
     */
    private fun doCoupon(coupon: String) {
        viewModel.registerGiftNumber(coupon)
    }
}
