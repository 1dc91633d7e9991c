// Stand-in for the Igaworks AdPopcorn SSP SDK's reward video ad: there is no ad to load, so it is
// never ready and showAd shows nothing.
package com.igaworks.ssp.part.video;

public class AdPopcornSSPRewardVideoAd {
    public boolean isReady() {
        return false;
    }

    public void loadAd() {
    }

    public void showAd() {
    }
}
