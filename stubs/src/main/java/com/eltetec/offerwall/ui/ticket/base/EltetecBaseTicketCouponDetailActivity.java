// Stand-in for the Eltetec offerwall SDK's EltetecBaseTicketCouponDetailActivity: the base of the
// ticket coupon screens. onCreate sets the subclass's layout, reads the offerwall settings and the
// coupon from the intent, then runs bindViews, onInitView, setListeners and observeExchangeResult.
package com.eltetec.offerwall.ui.ticket.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import com.eltetec.offerwall.R;
import com.eltetec.offerwall.internal.Constants;
import com.eltetec.offerwall.internal.ExchangeRequester;
import com.eltetec.offerwall.internal.OfferwallInfo;

public abstract class EltetecBaseTicketCouponDetailActivity extends AppCompatActivity {
    protected OfferwallInfo offerwallInfo;
    protected String couponItem;
    protected ExchangeRequester exchangeRequester;
    protected View exchangeButton;

    protected abstract int getLayoutId();

    protected abstract Intent buildAuthResultIntent(Context context);

    protected abstract Intent buildExchangeIntent(Context context);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        offerwallInfo = (OfferwallInfo) getIntent().getSerializableExtra(Constants.EXTRA_OFFERWALL_INFO);
        couponItem = getIntent().getStringExtra(Constants.EXTRA_COUPON_ITEM);
        exchangeRequester = new ExchangeRequester();
        bindViews();
        onInitView();
        setListeners();
        observeExchangeResult();
    }

    public void bindViews() {
        exchangeButton = findViewById(R.id.eltetec_confirm);
    }

    protected void onInitView() {
    }

    /** Shows the coupon; the stand-in has no coupon details to show. */
    protected void initCouponInfo() {
    }

    public void setListeners() {
    }

    public void observeExchangeResult() {
    }

    /** An intent carrying this screen's offerwall settings and coupon. */
    protected Intent createExchangeIntent() {
        return new Intent()
                .putExtra(Constants.EXTRA_OFFERWALL_INFO, offerwallInfo)
                .putExtra(Constants.EXTRA_COUPON_ITEM, couponItem);
    }

    protected void startResultActivity(Intent intent) {
        startActivity(intent);
    }
}
