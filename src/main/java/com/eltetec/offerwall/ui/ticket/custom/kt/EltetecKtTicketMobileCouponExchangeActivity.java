/*
 * Collects an 11-character phone number and a terms checkbox for a mobile coupon exchange, asks
 * for confirmation in a dialog, then passes the phone and the coupon to the inherited exchange
 * requester. bindViews fills the three view fields that onInitView and setListeners use
 * afterwards. When the observed exchange result arrives and is not null, it is forwarded in an
 * intent to the auth result activity, marked as a mobile coupon. The offerwall info, coupon item,
 * exchange button and requester all come from the base detail activity.
 */
package com.eltetec.offerwall.ui.ticket.custom.kt;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageButton;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.internal.ClickListener;
import com.eltetec.offerwall.internal.Constants;
import com.eltetec.offerwall.internal.DialogFactory;
import com.eltetec.offerwall.internal.DialogListener;
import com.eltetec.offerwall.internal.EltetecUtils;
import com.eltetec.offerwall.ui.ticket.base.EltetecBaseTicketCouponDetailActivity;

import java.util.Objects;

public class EltetecKtTicketMobileCouponExchangeActivity extends EltetecBaseTicketCouponDetailActivity {
    private AppCompatEditText phoneInput;
    private AppCompatImageButton termButton;
    private AppCompatCheckBox couponTermCheckBox;

    private static final String TAG = "EltetecKtTicketMobileCouponExchangeActivity";

    @Override
    protected int getLayoutId() {
        return R.layout.eltetec_activity_ticket_mobile_coupon_exchange_kt;
    }

    @Override
    public void bindViews() {
        super.bindViews();
        // These fields stay null until this runs, and onInitView and setListeners dereference
        // them, so the views must be bound first.
        phoneInput = findViewById(R.id.eltetec_phone);
        termButton = findViewById(R.id.eltetec_term);
        couponTermCheckBox = findViewById(R.id.eltetec_coupon_term);
    }

    @Override
    protected void onInitView() {
        super.onInitView();
        initCouponInfo();
        EltetecUtils.setCheckBoxColor(this, couponTermCheckBox, EltetecUtils.getThemeColor(offerwallInfo));
    }

    @Override
    public void observeExchangeResult() {
        super.observeExchangeResult();
        // Null results are ignored, so the next screen opens only when a result is actually
        // delivered.
        exchangeRequester.getExchangeResult().observe(this, result -> {
            if (result != null) {
                Intent intent = buildAuthResultIntent(this);
                intent.putExtra("ELTETEC_OFFERWALL_MOBILE_COUPON", true);
                intent.putExtra(Constants.EXTRA_EXCHANGE_RESULT, result);
                startResultActivity(intent);
            }
        });
    }

    @Override
    protected Intent buildAuthResultIntent(Context context) {
        return new Intent(context, EltetecKtTicketAuthResultActivity.class);
    }

    @Override
    protected Intent buildExchangeIntent(Context context) {
        // Ignores the context and uses the base class's own exchange intent.
        return createExchangeIntent();
    }

    private void showConfirmDialog(String phone) {
        DialogFactory.createConfirmDialog(this,
                offerwallInfo,
                R.string.eltetec_offerwall_dialog_cancel,
                R.string.eltetec_offerwall_ticket_auth_exchange,
                phone,
                new DialogListener() {
                    @Override
                    public void onConfirm() {
                        // Confirming sends the same phone string the dialog showed, and cancelling
                        // does nothing.
                        requestExchange(phone);
                    }

                    @Override
                    public void onCancel() {
                    }
                }).show();
    }

    @Override
    public void setListeners() {
        super.setListeners();
        termButton.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                String url = String.format("https://offerwall.eltetec.com/etc/%s/privacy-kt.html", "910913");
                EltetecUtils.openUrl(EltetecKtTicketMobileCouponExchangeActivity.this, url);
            }
        });

        exchangeButton.setOnClickListener(new ClickListener() {
            @Override
            public void onSingleClick(View v) {
                // Length counts the raw characters with no trimming, so a number containing spaces
                // or dashes fails the 11-character check.
                String phone = Objects.requireNonNull(phoneInput.getText()).toString();
                if (!couponTermCheckBox.isChecked() || TextUtils.isEmpty(phone) || phone.length() != 11) {
                    // Phone errors take priority over the terms warning. For example, a checked
                    // box with "0101234567" (10 characters) shows the insert-phone alert, while a
                    // valid 11-character number with the box unchecked shows the terms warning.
                    if (TextUtils.isEmpty(phone) || phone.length() != 11) {
                        DialogFactory.createAlertDialog(EltetecKtTicketMobileCouponExchangeActivity.this, offerwallInfo, R.string.eltetec_please_insert_phone)
                                .show();
                    } else {
                        if (!couponTermCheckBox.isChecked()) {
                            DialogFactory.createAlertDialog(EltetecKtTicketMobileCouponExchangeActivity.this, offerwallInfo,
                                            R.string.eltetec_offerwall_kt_ticket_mobile_coupon_deatil_term_warning)
                                    .show();
                        }
                    }
                } else {
                    showConfirmDialog(phone);
                }
            }
        });
    }

    private void requestExchange(String phone) {
        // With no requester, the confirmed exchange is silently dropped.
        if (exchangeRequester != null) {
            exchangeRequester.requestExchange(this, offerwallInfo, phone, couponItem);
        }
    }
}
