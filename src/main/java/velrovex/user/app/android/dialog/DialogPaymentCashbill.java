/*
 * Shows a read-only summary of a cash receipt held in a JSONObject, together with an order title
 * and business number passed in by the caller. The constructor reads seven string fields from the
 * object. It then fills each TextView only when its value passes Utils.isNull, masking the
 * identity number and choosing between the confirm number and the state text by state code. show()
 * displays the dialog only while the hosting Activity is not finishing, and the cancel icon
 * dismisses it.
 */
package velrovex.user.app.android.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import velrovex.user.app.android.R;
import velrovex.user.app.android.quick.PaymentViewFragment;
import velrovex.user.app.android.util.Utils;

import org.json.JSONException;
import org.json.JSONObject;

public class DialogPaymentCashbill extends Dialog implements View.OnClickListener {

    private Context m_context = null;
    private PaymentViewFragment paymentviewfragment;
    private JSONObject cashbill_arr;
    String cb_totalAmount, cb_regDT, cb_tradeUsage, cb_identityNum, cb_stateCode, cb_confirmNum, cb_stateCodeText, od_title, od_saupja;

    public DialogPaymentCashbill(@NonNull Context context, PaymentViewFragment paymentviewfragment, JSONObject cashbill_arr, String od_title, String od_saupja) {
        super(context);

        // Touches outside the window do not close it, but the back key still cancels it.
        setCanceledOnTouchOutside(false);
        this.m_context = context;
        this.paymentviewfragment = paymentviewfragment;
        this.cashbill_arr = cashbill_arr;

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_payment_cashbill);

        ((ImageView) findViewById(R.id.btn_title07_cancel)).setOnClickListener(this);

        // A missing key or a null object stops the reads at that point. Every later field then
        // stays null, including od_title and od_saupja, and their views keep whatever the layout
        // holds.
        try {
            cb_totalAmount = this.cashbill_arr.getString("cb_totalAmount");
            cb_regDT = this.cashbill_arr.getString("cb_regDT");
            cb_tradeUsage = this.cashbill_arr.getString("cb_tradeUsage");
            cb_identityNum = this.cashbill_arr.getString("cb_identityNum");
            cb_stateCode = this.cashbill_arr.getString("cb_stateCode");
            cb_confirmNum = this.cashbill_arr.getString("cb_confirmNum");
            cb_stateCodeText = this.cashbill_arr.getString("cb_stateCodeText");
            this.od_title = od_title;
            this.od_saupja = od_saupja;
        } catch (JSONException | NullPointerException e) {
            e.printStackTrace();
        }


        if (!Utils.isNull(cb_totalAmount)) {
            ((TextView) findViewById(R.id.tv_payment_cb_totalAmount)).setText(String.format("%s원", Utils.makePriceComma(cb_totalAmount)));
        }
        if (!Utils.isNull(cb_regDT)) {
            ((TextView) findViewById(R.id.tv_payment_cb_regDT)).setText(cb_regDT);
        }
        if (!Utils.isNull(cb_tradeUsage)) {
            ((TextView) findViewById(R.id.tv_payment_cb_tradeUsage)).setText(cb_tradeUsage);
        }
        // Values shorter than 10 characters are not shown at all. Characters 3 to 6 are replaced
        // by four asterisks, so "0123456789" becomes "012****789".
        if (!Utils.isNull(cb_identityNum) && cb_identityNum.length() >= 10) {
            String s_frontNum = cb_identityNum.substring(0, 3);
            String s_backNum = cb_identityNum.substring(7, cb_identityNum.length());

            ((TextView) findViewById(R.id.tv_payment_cb_identityNum)).setText(s_frontNum + "****" + s_backNum);
        }
        // Only state code "304" shows the confirm number. Any other or missing code shows the
        // state text instead, which may itself be null.
        if (!Utils.isNull(cb_stateCode) && cb_stateCode.equals("304")) {
            ((TextView) findViewById(R.id.tv_payment_cb_confirmNum)).setText(cb_confirmNum);
        } else {
            ((TextView) findViewById(R.id.tv_payment_cb_confirmNum)).setText(cb_stateCodeText);
        }
        if (!Utils.isNull(od_title)) {
            ((TextView) findViewById(R.id.tv_payment_od_title)).setText(od_title);
        }

        if (!Utils.isNull(od_saupja)) {
            ((TextView) findViewById(R.id.tv_payment_od_saupja)).setText(od_saupja);
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_title07_cancel:
                this.dismiss();
                break;
        }
    }

    @Override
    public void show() {
        // The cast needs an Activity context or it throws ClassCastException. When the Activity is
        // finishing, the show is skipped silently.
        if (m_context != null && !((Activity) m_context).isFinishing()) {
            this.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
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
}
