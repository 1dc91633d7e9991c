/*
 * Shows an email address for the user to confirm. On OK, it calls setEmail on the DialogEmail
 * passed in and then closes; the cancel icon closes it without any callback.
 */
package velrovex.user.app.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import velrovex.user.app.android.R;
import velrovex.user.app.android.util.Utils;

public class DialogCheckEmail extends Dialog implements View.OnClickListener{
	/**
	 * Must be an Activity, because show casts it to check whether the Activity is finishing.
	 */
	private Context m_context = null;	
	private DialogEmail beforeFragment;
	private String email;

	public DialogCheckEmail(Context context, DialogEmail fragment, String email) {
		super(context);
		setCanceledOnTouchOutside(false);
		m_context = context;
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.dialog_check_email);
		this.beforeFragment = fragment;
		this.email = email;
		((ImageView) findViewById(R.id.btn_info_cancel)).setOnClickListener(this);
		((ImageButton) findViewById(R.id.btn_info_ok)).setOnClickListener(this);
		((TextView) findViewById(R.id.tv_check_email)).setText(email);
	}

	@Override
	public void show() {
		// The dialog is shown only while the host Activity is not finishing.
		if(m_context != null && !((Activity)m_context).isFinishing())
		{
			getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
			//super 클래스의 show() 호출
			super.show();
		}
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
		//hidden Keyboard
		Utils.hiddenKeyboard(m_context, v.getWindowToken());
		
		// setEmail takes no argument, so the address given to this dialog is only displayed, never
		// passed back.
		if (v.getId() == R.id.btn_info_cancel) {
			dismiss();
		} else if (v.getId() == R.id.btn_info_ok) {
			// beforeFragment must not be null, since it is called here without a check.
			beforeFragment.setEmail();
			dismiss();
		}
	}
}
