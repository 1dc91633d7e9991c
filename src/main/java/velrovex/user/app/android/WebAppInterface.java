/*
 * Links JavaScript in a WebView to native actions: showing a reward video ad and closing the host
 * activity's task.
 */
package velrovex.user.app.android;

import android.app.Activity;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.igaworks.ssp.part.video.AdPopcornSSPRewardVideoAd;

public class WebAppInterface {
	Context mContext;
	private AdPopcornSSPRewardVideoAd rewardVideoAd;
	private boolean autoPlay = false;

	/** Instantiate the interface and set the context */
	WebAppInterface(Context c, AdPopcornSSPRewardVideoAd ad) {
		mContext = c;
		this.rewardVideoAd = ad;
	}

	public void setIsAutoPlay(boolean b){
		this.autoPlay = b;
	}

	public boolean getIsAutoPlay(){
		return this.autoPlay;
	}

	@JavascriptInterface
	public void callRV(){
		if (this.rewardVideoAd.isReady()) {
			this.rewardVideoAd.showAd();
		}
		else {
			// When the ad is not ready, autoPlay records that a show was requested and a load
			// starts; getIsAutoPlay exposes the flag, and nothing here clears it.
			this.autoPlay = true;
			this.rewardVideoAd.loadAd();
		}
	}

	@JavascriptInterface
	public void backBtnPressed(){
		((Activity)mContext).finishAndRemoveTask();
	}
}
