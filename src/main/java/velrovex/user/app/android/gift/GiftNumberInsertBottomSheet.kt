package velrovex.user.app.android.gift

import android.app.Dialog
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.FrameLayout
import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import dagger.hilt.android.AndroidEntryPoint
import velrovex.user.app.android.databinding.DialogPaymentDeliveryBinding

@AndroidEntryPoint
class GiftNumberInsertBottomSheet : Hilt_GiftNumberInsertBottomSheet() {

    companion object {
        const val TAG = "PaymentDeliveryBottomSheet"
    }

    // ViewBinding setup
    private var _binding: DialogPaymentDeliveryBinding? = null
    /**
     * Valid only between onCreateView and onDestroyView, and throws if read outside that span.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    /**
     * If setup fails, a fresh dialog without the show listener is returned, so it stays
     * cancelable.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return try {
            val dialog = super.onCreateDialog(savedInstanceState)
            setDialog(dialog)
            dialog
        }catch (e:Exception){
            e.printStackTrace()
            super.onCreateDialog(savedInstanceState)
        }
    }

    override fun onStart() {
        super.onStart()

        (dialog)?.window?.run {

            /** 다이얼로그의 width를 최대로 채우고 height는 내용에 맞춘다. */
            setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)

            /** 다이얼로그 바깥 영역의 터치를 뒤의 창으로 전달한다. */
            setFlags(
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL,
                WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL
            )

            /** 다이얼로그를 화면의 하단부로 배치한다. */
            val params = attributes as WindowManager.LayoutParams
            params.gravity = Gravity.BOTTOM
            attributes = params

            /** 다이얼로그의 어두운 배경을 제거한다. */
            setDimAmount(0.0f)
        }
    }

    // 표시될 때 바텀시트 동작을 설정하고 바깥 터치와 취소를 막는다.
    fun setDialog(dialog: Dialog) {
        // Configured on show, when the sheet's design_bottom_sheet view is in place.
        dialog.setOnShowListener {
            (it as BottomSheetDialog).run {
                setBehavior(it)
                // Touches outside the sheet pass to the window behind, and neither they nor back
                // presses dismiss it.
                setCanceledOnTouchOutside(false)
                setCancelable(false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DialogPaymentDeliveryBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
    }

    private fun setBehavior(bottomSheetDialog: BottomSheetDialog) {
        // The cast throws if the dialog has no design_bottom_sheet view.
        val bottomSheet = bottomSheetDialog.findViewById<View>(R.id.design_bottom_sheet) as FrameLayout
        val bottomSheetBehavior = BottomSheetBehavior.from(bottomSheet)
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_COLLAPSED
        // Only the fit-to-contents setting is kept across state restore.
        bottomSheetBehavior.saveFlags = BottomSheetBehavior.SAVE_FIT_TO_CONTENTS
        bottomSheetBehavior.isDraggable = true
        (bottomSheet.rootView as FrameLayout).requestDisallowInterceptTouchEvent(false)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view is not held while the fragment lives on.
        _binding = null
    }

}
