// Stand-in for the Eltetec offerwall SDK's Constants: intent extra keys of the ticket screens.
package com.eltetec.offerwall.internal;

public final class Constants {
    public static final String EXTRA_OFFERWALL_INFO = "ELTETEC_OFFERWALL_INFO";
    public static final String EXTRA_COUPON_ITEM = "ELTETEC_COUPON_ITEM";
    public static final String EXTRA_EXCHANGE_RESULT = "ELTETEC_EXCHANGE_RESULT";

    private Constants() {
    }
}
