/*
 * Shows a full-screen loading dialog with a GIF that the user cannot close. show() adds it once
 * under TAG, and dismissProgress() removes it. isShowing records the last call that was made, not
 * whether the fragment is attached.
 */
package velrovex.user.app.android.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import velrovex.user.app.android.R
import velrovex.user.app.android.util.Glide

class ProgressDialog : DialogFragment() {

    private var isShowing = false
    private val layoutResId = R.layout.dialog_loading
    private val theme = R.style.dialogFragment
    private val style = STYLE_NO_TITLE

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before onCreateDialog builds the dialog. Otherwise
        // the no-title style and theme are not applied.
        setStyle(style, theme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        // MATCH_PARENT in both directions stretches the window over the whole screen.
        dialog.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // The back key and touches outside the dialog do not close it.
        dialog.setCancelable(false)
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(layoutResId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val imageView : ImageView? = view.findViewById(R.id.progress_circle)

        // If progress_circle is missing or the fragment has no context, no GIF is loaded.
        imageView?.let {
            context?.let { ctx -> Glide.getInstance().loadLocalGif(ctx,R.drawable.loading, it) }
        }
    }

    fun show(manager: FragmentManager) {
        // The flag is set even when another fragment already holds TAG and this one is never
        // added.
        isShowing = true
        // 이미 추가된 Fragment가 아닐 경우에만 showNow() 호출
        if (manager.findFragmentByTag(TAG) == null) {
            try {
                // showNow commits at once, so TAG can be found straight away. An
                // IllegalStateException is printed and ignored.
                showNow(manager, TAG)
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    fun dismissProgress() {
        // The flag is cleared even when this fragment was never added.
        isShowing = false
        // isAdded는 Fragment가 현재 Activity/FragmentManager에 추가되어 있는지 확인하는 프로퍼티입니다.
        if (isAdded) {
            try {
                // 상태 저장 이후에도 닫을 수 있도록 dismissAllowingStateLoss() 사용
                dismissAllowingStateLoss()
            } catch (e: IllegalStateException) {
                e.printStackTrace()
            }
        }
    }

    fun isShowing(): Boolean {
        return isShowing
    }

    companion object {
        const val TAG = "ProgressDialog"
    }
}
