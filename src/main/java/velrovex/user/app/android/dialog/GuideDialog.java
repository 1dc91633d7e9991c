/*
 * A dialog that shows a guide text and a benefit text, hides the row for either one that is empty,
 * and closes when its group area is tapped.
 */
package velrovex.user.app.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.TextView;

import velrovex.user.app.android.R;

public class GuideDialog extends Dialog {

    Activity m_context;

    TextView m_tvGuide, m_tvBenefit;
    EditText m_etCoupon;

    String m_strGuide, m_strBenefit;

    public GuideDialog(Activity context, String guide, String benefit){

        super(context);
        m_context = context;
        m_strGuide = guide;
        m_strBenefit = benefit;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The window background is made transparent, so only the layout's own drawing is visible.
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setContentView(R.layout.baket_headview);

        init();
        setText();
    }

    private void init(){
        m_tvGuide = findViewById(R.id.tv_guide);

        m_tvBenefit = findViewById(R.id.tv_benefit);

        // Tapping the group area is the only close action added here.
        findViewById(R.id.ll_group).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void setText(){

        // Both strings must be non-null because isEmpty is called on them; an empty guide hides
        // ll_guide rather than showing blank text.
        if(m_strGuide.isEmpty()) findViewById(R.id.ll_guide).setVisibility(View.GONE);
        else m_tvGuide.setText(m_strGuide);

        if(m_strBenefit.isEmpty()) findViewById(R.id.ll_benefit).setVisibility(View.GONE);
        else m_tvBenefit.setText(m_strBenefit);
    }
}
