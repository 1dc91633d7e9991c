/*
 * Shows a cash receipt's details in a bottom sheet dialog with rounded top corners. The
 * constructor does all the setup in order: it clears the window background, inflates the layout,
 * rounds the sheet, fills the text views from the JSON object and wires the two buttons. After
 * that the JSON object is only read, and either button simply closes the dialog.
 */
package velrovex.user.app.android.bottomsheet;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import velrovex.user.app.android.R;
import velrovex.user.app.android.util.Utils;

import org.json.JSONObject;

public class PaymentCashbillBottomSheetBehavior extends BottomSheetDialog implements View.OnClickListener {

    /**
     * Holds the receipt fields read by bindData; it must be non-null, since each optString call
     * sits in a try block that would swallow the failure and leave every field blank.
     */
    private JSONObject cashbill;
    private String od_title, od_saupja;

    public PaymentCashbillBottomSheetBehavior(@NonNull Context context, JSONObject cashbill) {
        super(context);

        Window window = getWindow();
        // A transparent window background lets the rounded white shape set on the sheet show
        // through at its corners.
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        this.cashbill = cashbill;
        this.od_title = od_title;
        this.od_saupja = od_saupja;

        setContentView(R.layout.bottom_sheet_payment_cashbill);
        // This runs after setContentView because the design_bottom_sheet container that
        // BottomSheetDialog wraps around the layout is found by findViewById here.
        applyRoundedCorners();

        bindData();

        findViewById(R.id.btn_title07_cancel).setOnClickListener(this);
        findViewById(R.id.tv_ok).setOnClickListener(this);
    }

    @Override
    protected void onStart() {
        super.onStart();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void applyRoundedCorners() {
        if (getWindow() != null) {
            // 배경을 둥근 모서리로 설정
            GradientDrawable shape = new GradientDrawable();
            shape.setColor(ContextCompat.getColor(getContext(), android.R.color.white)); // 배경 색상 설정
            // The eight values are x/y radius pairs in the order top-left, top-right,
            // bottom-right, bottom-left, so only the first two corners get a radius of 50 pixels.
            shape.setCornerRadii(new float[]{50, 50, 50, 50, 0, 0, 0, 0}); // 상단 모서리만 둥글게

            // BottomSheet의 배경을 설정
            BottomSheetDialog dialog = (BottomSheetDialog) this;
            View bottomSheet = dialog.findViewById(R.id.design_bottom_sheet);
            bottomSheet.setBackground(shape);
        }
    }


    /**
     * Each field has its own try block, so a missing view or a bad value leaves only that field
     * unset and the rest still fill in. A missing string key shows the fallback text instead.
     */
    private void bindData() {
        try {
            String cb_confirmNum = cashbill.optString("cb_confirmNum", "데이터 없음");
            TextView tv_cb_confirmNum = (TextView) findViewById(R.id.cb_confirmNum);
            tv_cb_confirmNum.setText(cb_confirmNum);
        } catch (Exception e) {
        }

        try {
            String cb_identityNum = cashbill.optString("cb_identityNum", "데이터 없음");
            TextView tv_cb_identityNum = (TextView) findViewById(R.id.cb_identityNum);
            tv_cb_identityNum.setText(cb_identityNum);
        } catch (Exception e) {
        }

        try {
            String cb_tradeUsage = cashbill.optString("cb_tradeUsage", "데이터 없음");
            TextView tv_cb_tradeUsage = (TextView) findViewById(R.id.cb_tradeUsage);
            tv_cb_tradeUsage.setText(cb_tradeUsage);
        } catch (Exception e) {
        }

        try {
            String od_cashbill_trade = cashbill.optString("od_cashbill_trade", "데이터 없음");
            // Only the exact value "1" selects the phone-number label. Any other value, including
            // the fallback when the key is missing, selects the business label.
            if (od_cashbill_trade.equals("1")) {
                TextView tv_od_cashbill_trade = (TextView) findViewById(R.id.od_cashbill_trade);
                tv_od_cashbill_trade.setText("휴대폰번호");
            } else {
                TextView tv_od_cashbill_trade = (TextView) findViewById(R.id.od_cashbill_trade);
                tv_od_cashbill_trade.setText("사업자");
            }

        } catch (Exception e) {
        }

        try {
            String cb_regDT = cashbill.optString("cb_regDT", "데이터 없음");
            TextView tv_cb_regDT = (TextView) findViewById(R.id.cb_regDT);
            tv_cb_regDT.setText(cb_regDT);
        } catch (Exception e) {
        }

        try {
            String od_title = cashbill.optString("od_title", "데이터 없음");
            TextView tv_od_title = (TextView) findViewById(R.id.od_title);
            tv_od_title.setText(od_title);
        } catch (Exception e) {
        }

        try {
            String mb_saupja = cashbill.optString("mb_saupja", "데이터 없음");
            TextView tv_mb_saupja = (TextView) findViewById(R.id.mb_saupja);
            tv_mb_saupja.setText(mb_saupja);
        } catch (Exception e) {
        }

        try {
            String sp_tel = cashbill.optString("sp_tel", "데이터 없음");
            TextView tv_sp_tel = (TextView) findViewById(R.id.sp_tel);
            tv_sp_tel.setText(sp_tel);
        } catch (Exception e) {
        }

        try {
            String sp_addr1 = cashbill.optString("sp_addr1", "데이터 없음");
            TextView tv_sp_addr1 = (TextView) findViewById(R.id.sp_addr1);
            tv_sp_addr1.setText(sp_addr1);
        } catch (Exception e) {
        }

        try {
            // The price is parsed as a double and then cast to int, which truncates: "12500.7"
            // becomes 12500 before comma formatting. A missing key gives "0", and text that is not
            // a number throws, which leaves the view as inflated.
            double amount = Double.parseDouble(cashbill.optString("provide_price", "0"));
            int roundedAmount = (int) amount;
            TextView provide_price = (TextView) findViewById(R.id.provide_price);
            provide_price.setText(Utils.makePriceComma(String.valueOf(roundedAmount)));
        } catch (Exception e) {
        }

        try {
            double amount = Double.parseDouble(cashbill.optString("add_price", "0"));
            int roundedAmount = (int) amount;
            TextView add_price = (TextView) findViewById(R.id.add_price);
            add_price.setText(Utils.makePriceComma(String.valueOf(roundedAmount)));
        } catch (Exception e) {
        }

        try {
            // Unlike the two prices above, the total is passed to makePriceComma as the raw
            // string, with no parse or truncation.
            String cb_totalAmount = cashbill.optString("cb_totalAmount", "데이터 없음");
            TextView tv_cb_totalAmount = (TextView) findViewById(R.id.cb_totalAmount);
            tv_cb_totalAmount.setText(Utils.makePriceComma(cb_totalAmount));
        } catch (Exception e) {
        }
    }

    @Override
    public void onClick(View view) {
        // Both the cancel button and the OK button only close the dialog; neither reports anything
        // back.
        if (view.getId() == R.id.btn_title07_cancel) {
            dismiss();
        } else if (view.getId() == R.id.tv_ok) {
            dismiss();
        }
    }
}
