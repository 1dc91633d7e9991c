/*
 * Shows the gift-card payment screen: payment methods appear in a three-column grid, and tapping
 * one stores its type in the fragment-scoped view model and shows that method's event text. The
 * start button passes the stored type to collectOdPayUrl. The selected gift card's gsIdx and
 * gcsIdx come from the activity-scoped GiftViewModel; if either is missing, the screen pops itself
 * before anything loads. Otherwise launchGiftPaymentLoaders runs each time the view reaches
 * STARTED. startOrderWebViewActivity opens the order web view with the payment URL and gift
 * details.
 */
package velrovex.user.app.android.gift

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.recyclerview.widget.GridLayoutManager
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.R
import velrovex.user.app.android.center.AgreementFragment
import velrovex.user.app.android.constant.AgreementType
import velrovex.user.app.android.constant.Constant
import velrovex.user.app.android.data.remote.GetGiftPayment
import velrovex.user.app.android.databinding.FragmentGiftPaymentBinding
import velrovex.user.app.android.member.MemberManager
import velrovex.user.app.android.store.OrderWebViewActivity

@AndroidEntryPoint
class GiftPaymentFragment : Hilt_GiftPaymentFragment() {
    private var _binding: FragmentGiftPaymentBinding? = null
    /**
     * Throws if read before onCreateView assigns _binding or after onDestroyView clears it, so it
     * is only usable while the view exists.
     */
    internal val binding get() = _binding!!
    /**
     * Assigned by initAdapter during onCreateView; the adapter's own click callback reads it back
     * to mark the selected position.
     */
    internal lateinit var giftBasicPaymentAdapter: GiftBasicPaymentAdapter


    /**
     * Scoped to the activity, so a selectGiftCard value set on an earlier screen is visible here.
     */
    internal val viewModel: GiftViewModel by activityViewModels() //공유하는 뷰모델
    /**
     * Scoped to this fragment, so a new fragment instance starts with no pay type chosen.
     */
    internal val paymentViewModel: GiftPaymentViewModel by viewModels() // 개별 뷰모델

    // 화면 첫 로딩 (뷰 생성)
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToParent is false because the fragment manager adds the returned root itself.
        _binding = FragmentGiftPaymentBinding.inflate(inflater, container, false)

        //SDK 30(Android 11) 이상일 때만 설정,
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            //해당 뷰에 화면 특성을 연결해주는 역할을 하는 람다(콜백)
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
                //상태바(systemBars)의 위치와 크기 가져오기
                val statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars())

                //해당 뷰에 이미 설정된 기존 여백을 저장해서 패딩이 밀려나는 것을 방지
                v.findViewById<ConstraintLayout>(R.id.toolbar)?.apply {
                    // Only the top padding is replaced with the status-bar height, so repeated
                    // inset dispatches overwrite rather than accumulate: a 24px inset always gives
                    // a 24px top padding.
                    setPadding(paddingLeft, statusBarInsets.top, paddingRight, paddingBottom)
                }
                // Returning CONSUMED stops these insets from reaching child views.
                WindowInsetsCompat.CONSUMED
            }
        }

        initAdapter()

        binding.btnStartTransaction.setOnClickListener {
            val payType = paymentViewModel.currentPayType
            Log.d("TEST", "payType ${payType}")
            // The type is null or empty until a method is tapped, because payItemClick stores only
            // non-null types.
            if(payType.isNullOrEmpty()) {
                Toast.makeText(
                    context,
                    "결제 방식을 선택해주세요.",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Runs in the fragment's lifecycleScope, not the view's, so the coroutine is tied
                // to the fragment's lifecycle.
                lifecycleScope.launch {
                    collectOdPayUrl(payType)
                }
            }
        }

        binding.textInfoGiftUseLink.setOnClickListener {
            // Navigation goes through MainActivity's back stack, so the tap does nothing in any
            // other host.
            if (this.activity !is MainActivity) return@setOnClickListener

            // The agreement type goes through the shared Constant field, not fragment arguments,
            // so it is assigned before AgreementFragment is pushed.
            Constant.AGREEMENT_TYPE = AgreementType.GIFTCARD_GUIDE
            (requireActivity() as? MainActivity)?.addBackstackWithAnimation(
                AgreementFragment()
            )
        }

        binding.textInfoGiftRefundCancelLink.setOnClickListener {
            if (this.activity !is MainActivity) return@setOnClickListener

            // Same flow as above, with the registration type.
            Constant.AGREEMENT_TYPE = AgreementType.GIFTCARD_REGISTRATION
            (requireActivity() as? MainActivity)?.addBackstackWithAnimation(
                AgreementFragment()
            )
        }

        binding.textInfoDataServedLink.setOnClickListener {
            if (this.activity !is MainActivity) return@setOnClickListener

            // Same flow as above, with the privacy type.
            Constant.AGREEMENT_TYPE = AgreementType.GIFTCARD_PRIVACY
            (requireActivity() as? MainActivity)?.addBackstackWithAnimation(
                AgreementFragment()
            )
        }

        return binding.root
    }

    // 마지막으로 사용자한테 보여준 화면에 들어갔을 때 / 이전 화면에서 넘어왔을 때 -> 뷰의 구조가 완전히 만들어진 이후에 실행되는 메서드.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Routing through the dispatcher lets any registered back callbacks run.
        binding.btnTitle04Back.setOnClickListener {
            if (requireActivity() is MainActivity) {
                (requireActivity() as MainActivity).onBackPressedDispatcher.onBackPressed()
            }
        }

        // Taps on empty areas hide the keyboard and drop focus from the sender-name field.
        binding.toolbar.setOnClickListener { clearAllFocus() }
        binding.layoutParent.setOnClickListener { clearAllFocus() }

        val memberInfo = MemberManager.getInstance().userinfo
        binding.etSenderName.setText(memberInfo?.mb_pay_name)
        binding.textNoticeSender.text = "구매고객 연락처(${memberInfo.mb_hp})번호로 구매완료 알림이 발송됩니다\n보내는 사람의 연락처는 받는 사람에게 공개되지 않습니다"

        // Both identifiers are needed; if either is null or empty, loading is skipped.
        val gsIdx = viewModel.selectGiftCard.value?.gsIdx
        val gcsIdx = viewModel.selectGiftCard.value?.gcsIdx
        if (gsIdx.isNullOrEmpty() || gcsIdx.isNullOrEmpty()) {
            Toast.makeText(
                context,
                "데이터를 불러올 수 없어요",
                Toast.LENGTH_SHORT
            ).show()
            (requireActivity() as MainActivity).popBackstack()
            // Returning here keeps the loaders below from starting for a screen that is being
            // popped.
            return
        }

        // Gives -1 when the bundle lacks the key and null when there are no arguments at all.
        val giftListType = arguments?.getInt("gift_list_type", -1)
        Log.d("GiftPaymentFragment", "받아온 GIFT_LIST_TYPE: $giftListType")

        lifecycleScope.launch {
            // The block is cancelled when the view drops below STARTED and relaunched when it
            // returns, so the loaders run again after the app comes back to the foreground.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launchGiftPaymentLoaders(this@GiftPaymentFragment, giftListType, gsIdx, gcsIdx)
            }
        }
    }

    private fun initAdapter() {
        giftBasicPaymentAdapter = GiftBasicPaymentAdapter(requireContext(), object : GiftPaymentClickListener {
            // Steps run in order: store the type, highlight the tapped cell, then show or hide
            // that method's event text.
            override fun payItemClick(position: Int, item: GetGiftPayment.PaymentMethodItem) {
                // 선택된 결제 타입 저장
                item.type?.let { paymentType ->
                    paymentViewModel.setCurrentPayType(paymentType)
                }

                giftBasicPaymentAdapter.setSelectedPosition(position)

                // The event block appears only when subtext is non-empty; otherwise all three
                // event views are hidden.
                if (!item.subtext.isNullOrEmpty()) {
                    binding.tvEventTitle.visibility = View.VISIBLE
                    binding.tvEventSubTitle.visibility = View.VISIBLE

                    binding.tvEventTitle.text = item.subtext
                    binding.tvEventSubTitle.text = item.subtextContents
                    // parseColor throws on a malformed string such as "#12345", so both a missing
                    // and a bad color fall back to #0064ff.
                    try {
                        if (!item.subtextColor.isNullOrEmpty()) {
                            binding.tvEventTitle.setTextColor(Color.parseColor(item.subtextColor))
                        } else binding.tvEventTitle.setTextColor(Color.parseColor("#0064ff"))
                    } catch (e: Exception) {
                        binding.tvEventTitle.setTextColor(Color.parseColor("#0064ff"))
                        e.printStackTrace()
                    }
                    if (!item.subtextUrltitle.isNullOrEmpty()) {
                        binding.tvEventTitleUrl.visibility = View.VISIBLE
                        binding.tvEventTitleUrl.text = item.subtextUrltitle
                        // The listener is replaced on each selection, so the link always opens the
                        // most recently tapped item's URL.
                        binding.tvEventTitleUrl.setOnClickListener {
                            // The catch covers a URL that cannot be parsed or opened.
                            try {
                                val intent = Intent(Intent.ACTION_VIEW, Uri.parse(item.subtextUrl))
                                context?.startActivity(intent)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        binding.tvEventTitleUrl.visibility = View.GONE
                    }
                } else {
                    binding.tvEventTitle.visibility = View.GONE
                    binding.tvEventSubTitle.visibility = View.GONE
                    binding.tvEventTitleUrl.visibility = View.GONE
                }
            }

            // Intentionally empty; this screen does not react to method changes.
            override fun changePayMethod(isChange: Boolean) {}
        })
        binding.rvOriginPay.adapter = giftBasicPaymentAdapter
        binding.rvOriginPay.layoutManager = GridLayoutManager(requireContext(), 3)
    }

    // 결제 URL과 주문·선물 정보를 Intent에 담아 주문 웹뷰 화면을 연다.
    fun startOrderWebViewActivity(odPayUrl: String?, odNum: String?, firstReceiverName: String?, receiverCount: Int, gsFreeValue: String?) {
        val intent = Intent(context, OrderWebViewActivity::class.java).apply {
            // CLEAR_TOP with SINGLE_TOP reuses an OrderWebViewActivity already in the task,
            // clearing activities above it and delivering this intent to it.
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)

            putExtra("od_pay_url", odPayUrl)
            putExtra("od_num", odNum)
            putExtra("isGift", true)

            putExtra("firstReceiverName", firstReceiverName)
            putExtra("receiverCount", receiverCount)
            putExtra("gsFreeValue", gsFreeValue)
        }
        Log.d("[D] Log : ", odPayUrl!!)
        startActivity(intent)
    }

    // 빈 화면 터치 시 포커스 해제, 키보드 내리기.
    private fun clearAllFocus() {
        val currentFocus = requireActivity().currentFocus
        // With nothing focused, there is no window token and no keyboard to hide.
        if (currentFocus != null) {
            val imm = requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE)
                    as? InputMethodManager
            imm?.hideSoftInputFromWindow(currentFocus.windowToken, 0)
            currentFocus.clearFocus()
        }
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Must run before _binding is nulled, since binding throws afterwards.
        binding.layoutReceiverList.removeAllViews()
        _binding = null
    }
}
