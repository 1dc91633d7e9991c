// Stand-in for the Igaworks AdPopcorn SSP SDK's reward video ad: there is no ad to load, so it is
// never ready, a load tells the listener it failed, and showAd shows nothing.
package com.igaworks.ssp.part.video;

public class AdPopcornSSPRewardVideoAd {

    /** What the app hears of a load. */
    public interface LoadListener {
        void onLoaded();

        void onLoadFailed();
    }

    private LoadListener listener;

    public void setLoadListener(LoadListener listener) {
        this.listener = listener;
    }

    public boolean isReady() {
        return false;
    }

    public void loadAd() {
        if (listener != null) listener.onLoadFailed();
    }

    public void showAd() {
    }
}
