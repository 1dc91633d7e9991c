/*
 * Shows a centred confirmation dialog about a delivery fee change, with the title and the before
 * and after amounts passed to the constructor. The constructor runs setSetting, which sizes the
 * window and inflates the layout, before setting the texts, since those text views exist only
 * after setContentView. Cancel closes the dialog; OK first reports "ok" through OkBtnListener and
 * then closes it.
 */
package velrovex.user.app.android.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import velrovex.user.app.android.R;
import velrovex.user.app.android.store.GetOrderFragment;
import velrovex.user.app.android.util.Utils;

public class DialogDeliveryChange extends Dialog implements View.OnClickListener {
	private Context m_context;
	private GetOrderFragment m_fragment;
	/**
	 * Must be non-null by the time OK is tapped, since onClick calls it without a check.
	 */
	private OkBtnListener m_okBtnListener;

	public DialogDeliveryChange(Context context, GetOrderFragment fragment, String cp_re_title, String dc_manual1, String dc_manual2, OkBtnListener okBtnListener){
		super(context);

		this.m_context = context;
		this.m_fragment = fragment;
		this.m_okBtnListener = okBtnListener;

		//화면 해상도를 기본으로 한 dialog 크기 설정
		setSetting();

		((TextView)findViewById(R.id.tv_delivery_change_title)).setText(cp_re_title);
		((TextView)findViewById(R.id.tv_delivery_change_old)).setText(String.format("* 변경 전: %s원", dc_manual1));
		((TextView)findViewById(R.id.tv_delivery_change_new)).setText(String.format("* 변경 후: %s원", dc_manual2));
	}

	//기본 화면의 사이즈를 구한 후 dialog 크기 설정
	private void setSetting() {
		// Outside touches do not close it, so it ends through the buttons or the back key.
		setCanceledOnTouchOutside(false);
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		Window window = getWindow();// 다이얼로그의 크기를 설정한다.

		if(window != null)
		{
			android.view.WindowManager.LayoutParams params = window.getAttributes();
			// 70% of the screen width, e.g. 1080 px gives 756 px; the height follows the content.
			params.width	= (int)(Utils.getScreenWidth(m_context) * 0.7f);
			params.height 		= WindowManager.LayoutParams.WRAP_CONTENT;
			params.windowAnimations = R.style.AnimationPopupRightInOut;

			window.setAttributes(params);
			window.setGravity(Gravity.CENTER);
		}

		setContentView(R.layout.dialog_delivery_change);

		// UI 레이아웃과 자바 클래스를 연결한다.
		TextView cancel = (TextView)findViewById(R.id.d_delivery_change_cancel);
		cancel.setOnClickListener(this);

		TextView ok = (TextView)findViewById(R.id.d_delivery_change_ok);
		ok.setOnClickListener(this);
	}

	@Override
	public void dismiss() {
		super.dismiss();
	}

	@Override
	public void cancel() {
		super.cancel();
	}

	@Override
	public void onClick(View v) {
		switch( v.getId() ) {
			case R.id.d_delivery_change_cancel:
				cancel();
				break;
			case R.id.d_delivery_change_ok:
				// The listener runs before cancel, so it is called while the dialog is still
				// showing.
				m_okBtnListener.msg("ok");
				cancel();
				break;
		}
	}

	/**
	 * Receives "ok" when the confirm button is tapped; the cancel button never calls it.
	 */
	public interface OkBtnListener
	{
		void msg(String dialogMsg);
	}
}
