// Stand-in for the Eltetec offerwall SDK's coupon exchange requester: the offerwall's servers are
// not reached, so a requested exchange never gives a result.
package com.eltetec.offerwall.internal;

import android.app.Activity;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

public class ExchangeRequester {
    private final MutableLiveData<String> exchangeResult = new MutableLiveData<>();

    public LiveData<String> getExchangeResult() {
        return exchangeResult;
    }

    public void requestExchange(Activity activity, OfferwallInfo info, String phone, String couponItem) {
    }
}
