/*
 * Shows an offerwall screen. onCreate inflates the layout, sets the title, makes the back button
 * finish the activity, then asks the shared Constant.OFFERWALL object for an offerwall view bound
 * to this activity and appends it to the ll_list_view container. If building that view throws, the
 * activity finishes itself. onDestroy empties the same container so the embedded view is detached
 * when the activity is destroyed.
 */
package velrovex.user.app.android.eltetec;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.eltetec.offerwall.ui.common.impl.EltetecCloseImpl;

import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.util.WindowInsetsUtil;

public class OfferwallViewActivity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_offerwall_view);
        ((TextView) findViewById(R.id.tv_title05_title)).setText("무료충전소");
        findViewById(R.id.btn_title05_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        ViewGroup ll_list_view = findViewById(R.id.ll_list_view);
        // When either the container or the shared offerwall is null, nothing is embedded and the
        // page shows only its title bar.
        if (ll_list_view != null && Constant.OFFERWALL != null) {
            try {
                // All three callbacks are empty, so permission denial, action and close events
                // change nothing on this screen.
                View view = Constant.OFFERWALL.getEltetecOfferwallView(this, new EltetecCloseImpl() {
                    // 퍼미션 요청을 거부했을 경우
                    @Override
                    public void onPermissionDenied() {

                    }

                    @Override
                    public void onAction() {

                    }

                    // 오퍼월을 닫아야 하는 시점에 발생하는 콜백
                    @Override
                    public void onClose() {

                    }
                });
                // A null view is not added, which leaves the container empty instead of failing in
                // addView.
                if (view != null) {
                    ll_list_view.addView(view);
                }
            } catch (Exception e) {
                finish();
            }
        }
        WindowInsetsUtil.setupWindowInsets(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        final ViewGroup layout = findViewById(R.id.ll_list_view);
        if(layout != null){
            layout.removeAllViews();
        }
    }
}
