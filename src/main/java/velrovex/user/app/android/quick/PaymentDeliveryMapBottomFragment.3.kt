package velrovex.user.app.android.quick

import android.content.res.Resources
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.bottomsheet.BottomSheetBehavior
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import velrovex.user.app.android.MainActivity
import velrovex.user.app.android.R
import velrovex.user.app.android.databinding.FragmentPaymentDeliveryViewBottomBinding
import org.json.JSONObject

@AndroidEntryPoint
class PaymentDeliveryMapBottomFragment : Hilt_PaymentDeliveryMapBottomFragment() {

    private var _binding: FragmentPaymentDeliveryViewBottomBinding? = null

    private var m_rootView: View? = null

    private var cachedPaymentData: JSONObject? = null
    private var processCachedData = false

    // 뷰를 만들기 위해 UI 시스템이 호출
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = FragmentPaymentDeliveryViewBottomBinding.inflate(inflater, container, false)
        if (m_rootView == null) {
            m_rootView = binding.root
        }
        // Below API 30 no listener is set, and the toolbar keeps its layout padding.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(binding.root) { v, insets ->
                val systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
                binding.newTitle06.toolbar.setPadding(
                    binding.newTitle06.toolbar.paddingLeft,
                    systemBars.top,
                    binding.newTitle06.toolbar.paddingRight,
                    binding.newTitle06.toolbar.paddingBottom
                )
                // Consuming stops the insets from reaching child views, so only the toolbar gets
                // the status bar offset.
                WindowInsetsCompat.CONSUMED
            }
        }
        initView()
        initArguments()
        initClickListeners()
        return binding.root
    }

    // 뷰가 만들어진 뒤 리스너 연결 등 세팅을 함
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // 기존 결제 데이터가 있으면 캐시해 둠
        val existingData = viewModel.paymentData.value
        if (existingData != null) {
            Log.d("PaymentDeliveryMapBottomFragment", "found existing payment data, using immediately")
            // Data already present when the view is built is held here before collection begins.
            processCachedData = true
            cachedPaymentData = existingData
        } else {
            Log.d("PaymentDeliveryMapBottomFragment", "no existing payment data found")
        }

        lifecycleScope.launch {
            // Collection starts each time the view reaches STARTED and is cancelled when it drops
            // below.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                collectPaymentData()
            }
        }

        // 뒤로가기 버튼 onClickListener 생성
        binding.root.findViewById<ImageView>(R.id.btn_title06_back).setOnClickListener {
            Log.e("PaymentDeliveryMapFragment", "setOnClickListener run")

            requireActivity().let {
                if (it is MainActivity)
                    it.popBackstackInclusive()
            }
        }


        val emptySpace = binding.empty
        val sheet = binding.bottomSheet

        // BottomSheet 제어 설정
        val behavior = BottomSheetBehavior.from(sheet)

        // 높이 계산 (화면 높이 기준)
        val screenHeight = Resources.getSystem().displayMetrics.heightPixels
        // Example: a 2000 px screen gives a 1400 px max sheet, a 900 px peek and a 600 px minimum
        // map.
        val maxBottomSheetHeight = (screenHeight * 0.70).toInt()
        val defaultPeekHeight = (screenHeight * 0.45).toInt()
        val minMapHeight = screenHeight - maxBottomSheetHeight

        // BottomSheet 높이 설정
        behavior.peekHeight = defaultPeekHeight
        // The sheet opens fully expanded, and because it is not hideable it can't be dragged off
        // screen.
        behavior.state = BottomSheetBehavior.STATE_EXPANDED
        behavior.isHideable = false
        behavior.isDraggable = true

        // 시트가 최대 높이를 넘으면 최대 높이로 제한
        sheet.post {
            // Runs after layout so that sheet.height is the measured value. The sheet is only
            // shrunk, never grown.
            if (sheet.height > maxBottomSheetHeight) {
                sheet.layoutParams.height = maxBottomSheetHeight
                sheet.requestLayout()
            }
        }

        // 지도 영역 초기 높이 설정
        emptySpace.layoutParams.height = minMapHeight
        emptySpace.requestLayout()

        binding.root.findViewById<View>(R.id.touch_blocker)

        // The map height range runs from minMapHeight when expanded to maxMapHeight at peek.
        val maxMapHeight = screenHeight - defaultPeekHeight

        // BottomSheet 콜백 추가
        behavior.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
            override fun onStateChanged(bottomSheet: View, newState: Int) {
                Log.d("test", "onStateChanged $newState")
                if (newState == BottomSheetBehavior.STATE_EXPANDED) {

                    requireActivity().let {
                        if (it is MainActivity)
                            // findFragmentByTag can return null. The is-check skips both null and
                            // other fragment types.
                            it.supportFragmentManager.findFragmentByTag("PaymentDeliveryMapFragment").let { fragment ->
                                if (fragment is PaymentDeliveryMapFragment) {
                                    fragment.adjustMapBoundsForBottomSheet()
                                }
                            }
                    }

                }
            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // 절대 defaultPeekHeight 아래로 내려가지 않게
                if (bottomSheet.height < defaultPeekHeight) {
                    bottomSheet.layoutParams.height = defaultPeekHeight
                    bottomSheet.requestLayout()
                }

                // 지도 높이 동적 조절
                val newMapHeight = (maxMapHeight - (maxMapHeight - minMapHeight) * slideOffset).toInt().coerceIn(minMapHeight, maxMapHeight)

                // With a 2000 px screen the map is 1100 px at slideOffset 0 (peek) and 600 px at 1
                // (expanded). Negative offsets below peek are clamped to 1100.
                emptySpace.layoutParams.height = newMapHeight
                emptySpace.requestLayout()
            }
        })
    }
}
