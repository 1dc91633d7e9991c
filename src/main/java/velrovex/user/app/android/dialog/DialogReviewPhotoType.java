/*
 * Offers a choice between taking a photo and picking images from the gallery, and hands either
 * choice to the shared ImageUtil instance along with the activity given at construction.
 */
package velrovex.user.app.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import velrovex.user.app.android.R;
import velrovex.user.app.android.util.ImageUtil;

public class DialogReviewPhotoType extends Dialog implements View.OnClickListener {

	private ImageView iv_close;
	private TextView tv_camera;
	private TextView tv_gallery;

	/**
	 * Passed separately from the dialog's context and handed to ImageUtil when the camera or
	 * gallery flow starts.
	 */
	private Activity activity;

	public DialogReviewPhotoType(Context context, Activity activity) {
		super(context);
		this.activity = activity;
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setContentView(R.layout.dialog_reivew_photo_type);
		iv_close = (ImageView) findViewById(R.id.iv_close);
		tv_camera = (TextView) findViewById(R.id.tv_camera);
		tv_gallery = (TextView) findViewById(R.id.tv_gallery);

		iv_close.setOnClickListener(this);
		tv_camera.setOnClickListener(this);
		tv_gallery.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Close dismisses without starting anything. Camera and gallery start their ImageUtil flow
		// first, then fall through to the shared dismiss below.
		if(v.getId() == R.id.iv_close){
			dismiss();
			return;
		}else if(v.getId() == R.id.tv_camera){
			ImageUtil.getInstance().doCamera(activity);
		}else if(v.getId() == R.id.tv_gallery){
			ImageUtil.getInstance().doMultiGallery(activity);
		}
		dismiss();
	}
}
