/*
 * Shows a permission explanation screen whose confirm button returns RESULT_OK to the caller and
 * closes it, while the back key does nothing. On Android 11 and later the window draws edge to
 * edge and the root view pads itself by the system bar insets. The selective_0 rows appear only on
 * Android 13 and later.
 */
package velrovex.user.app.android;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

public class PermissionInfoActivity extends Activity implements View.OnClickListener{

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// Edge-to-Edge 설정 (Android 11 이상)
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			// Turning off decor fitting lets content draw under the system bars; the inset
			// listener below puts the spacing back as padding.
			WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
			View decorView = getWindow().getDecorView();

			// 상태바 투명 설정
			getWindow().setStatusBarColor(Color.TRANSPARENT);

			// WindowInsets 처리
			ViewCompat.setOnApplyWindowInsetsListener(decorView, (view, windowInsets) -> {
				Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
				view.setPadding(insets.left, insets.top, insets.right, insets.bottom);
				// Returning CONSUMED keeps the insets from reaching child views, so they are not
				// padded a second time.
				return WindowInsetsCompat.CONSUMED;
			});
		}

		setContentView(R.layout.activity_permission_info);

		findViewById(R.id.btn_permission_confirm).setOnClickListener(this);

		TextView selective_0 = findViewById(R.id.selective_0);
		TextView tv_selective = findViewById(R.id.tv_selective_0);

		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
			selective_0.setVisibility(View.VISIBLE);
			tv_selective.setVisibility(View.VISIBLE);
		} else {
			// GONE rather than INVISIBLE, so below Android 13 the rows take no layout space.
			selective_0.setVisibility(View.GONE);
			tv_selective.setVisibility(View.GONE);
		}
	}

	public void onClick(View v) {
		if (v.getId() == R.id.btn_permission_confirm) {
			setResult(RESULT_OK);
			finish();
		}
	}

	@Override
	public void onBackPressed() {
		// 백버튼 무시
		return;
	}
}
