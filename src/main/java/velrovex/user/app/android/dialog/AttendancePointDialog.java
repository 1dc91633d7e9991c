/*
 * Shows a dialog with no title and a transparent background that reports an attendance check. It
 * holds a day label, an optional stamp image chosen by a type code, two text lines with optional
 * colors, and a comment. Every view is looked up and filled once in the constructor, so the caller
 * only builds the dialog and shows it. Nothing changes it afterwards.
 */
package velrovex.user.app.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import velrovex.user.app.android.R;
import velrovex.user.app.android.util.Utils;

public class AttendancePointDialog extends Dialog {

	ImageView m_lv_login_img_type;
	TextView m_tv_login_day, m_tv_login_first_str, m_tv_login_second_str, m_tv_login_comment;

	public AttendancePointDialog(Activity activity, String day, String img_type, String first_str, String first_color, String second_str,
			String second_color, String comment) {

		super(activity);
		requestWindowFeature(Window.FEATURE_NO_TITLE);

		// A transparent window background means only what the inflated layout draws is visible,
		// without the default dialog frame.
		getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
		setContentView(R.layout.attendance_point_dialog);

		m_lv_login_img_type = (ImageView) findViewById(R.id.lv_login_img_type);
		m_tv_login_day = (TextView) findViewById(R.id.tv_login_day);
		m_tv_login_first_str = (TextView) findViewById(R.id.tv_login_first_str);
		m_tv_login_second_str = (TextView) findViewById(R.id.tv_login_second_str);
		m_tv_login_comment = (TextView) findViewById(R.id.tv_login_comment);

		// img_type must not be null, because a switch on a null String throws
		// NullPointerException. Codes "1" to "4" pick the matching drawable. "0" and any other
		// value hide the image with INVISIBLE, so it still takes its space in the layout.
		switch(img_type) {
			case "0":
				m_lv_login_img_type.setVisibility(View.INVISIBLE);
				break;
			case "1":
				m_lv_login_img_type.setImageResource(R.drawable.point_user_check_1);
				m_lv_login_img_type.setVisibility(View.VISIBLE);
				break;
			case "2":
				m_lv_login_img_type.setImageResource(R.drawable.point_user_check_2);
				m_lv_login_img_type.setVisibility(View.VISIBLE);
				break;
			case "3":
				m_lv_login_img_type.setImageResource(R.drawable.point_user_check_3);
				m_lv_login_img_type.setVisibility(View.VISIBLE);
				break;
			case "4":
				m_lv_login_img_type.setImageResource(R.drawable.point_user_check_4);
				m_lv_login_img_type.setVisibility(View.VISIBLE);
				break;
			default:
				m_lv_login_img_type.setVisibility(View.INVISIBLE);
				break;
		}
		// String.format with "%s" renders a null day as the text "null" instead of throwing.
		m_tv_login_day.setText(String.format("%s", day));
		m_tv_login_first_str.setText(first_str);
		// A color is applied only when Utils.isNull rejects the value, and it must be a format
		// Color.parseColor accepts, such as "#RRGGBB", or parseColor throws
		// IllegalArgumentException. With no value the layout's own text color stays.
		if(!Utils.isNull(first_color))
			m_tv_login_first_str.setTextColor(Color.parseColor(first_color));
		m_tv_login_second_str.setText(second_str);
		if(!Utils.isNull(second_color))
			m_tv_login_second_str.setTextColor(Color.parseColor(second_color));
		m_tv_login_comment.setText(comment);
	}
}
