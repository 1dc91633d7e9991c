/*
 * Offers a later or go choice for bowl recovery. On go, it closes itself and opens a
 * DialogApplyBowlRecovery built from the same ContentValues.
 */
package velrovex.user.app.android.dialog;

import android.app.Dialog;
import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import velrovex.user.app.android.R;
import velrovex.user.app.android.util.Utils;

public class DialogBowlRecovery extends Dialog implements View.OnClickListener {
	Context m_context;
	ContentValues mParams;
	TextView tv_later;
	TextView tv_bowl_go;

	public DialogBowlRecovery(Context context, ContentValues params) {
		super(context);
		setCanceledOnTouchOutside(false);
		m_context = context;
		getWindow().setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
		setContentView(R.layout.dialog_bowl_recovery);

		tv_later = findViewById(R.id.tv_later);
		tv_bowl_go = findViewById(R.id.tv_bowl_go);

		tv_later.setOnClickListener(this);
		tv_bowl_go.setOnClickListener(this);

		mParams = params;
	}

	@Override
	public void onClick(View v) {
		if ( v.getId() ==  R.id.tv_later) {
			dismiss();
		} else if ( v.getId() == R.id.tv_bowl_go) {
			// With null params the go button does nothing, and this dialog stays open.
			if ( mParams != null ){
				// Closes this dialog before opening the next one, so only one of the two is on
				// screen.
				dismiss();
				showBowlPopup(mParams);
			}
		}
	}

	private void showBowlPopup(ContentValues params) {
		if(params != null) {
			DialogApplyBowlRecovery dialogApplyBowlRecovery = new DialogApplyBowlRecovery(getContext(), params, null);
			WindowManager.LayoutParams lp = dialogApplyBowlRecovery.getWindow().getAttributes();
			// Width is 90% of the screen, e.g. 972 px on a 1080 px screen, and height is set to
			// match the parent.
			lp.width = (int) (Utils.getScreenWidth(getContext()) * 0.9f);
			lp.height = WindowManager.LayoutParams.MATCH_PARENT;
			dialogApplyBowlRecovery.show();
		}
	}
}
