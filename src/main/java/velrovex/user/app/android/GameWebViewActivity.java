package velrovex.user.app.android;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;

import androidx.appcompat.app.AppCompatActivity;

import com.igaworks.ssp.part.video.AdPopcornSSPRewardVideoAd;

import velrovex.user.app.android.util.WebChrome;
import velrovex.user.app.android.util.WebNomal;

/**
 * The event mini-game page on the game host, opened from the home game tile with "mb_idx". The page
 * asks for reward videos and closes itself through WebAppInterface.
 */
public class GameWebViewActivity extends AppCompatActivity {

	private WebView m_webView = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		m_webView = new WebView(this);
		setContentView(m_webView);

		m_webView.setWebViewClient(new WebNomal(this, m_webView));
		m_webView.setWebChromeClient(new WebChrome(this));
		WebSettings webSettings = m_webView.getSettings();
		webSettings.setJavaScriptEnabled(true);
		webSettings.setDomStorageEnabled(true);
		AdPopcornSSPRewardVideoAd rewardVideoAd = new AdPopcornSSPRewardVideoAd();
		WebAppInterface webAppInterface = new WebAppInterface(this, rewardVideoAd);
		// a video the page asked for while none was ready plays once it has loaded
		rewardVideoAd.setLoadListener(new AdPopcornSSPRewardVideoAd.LoadListener() {
			@Override
			public void onLoaded() {
				if (webAppInterface.getIsAutoPlay()) {
					webAppInterface.setIsAutoPlay(false);
					rewardVideoAd.showAd();
				}
			}

			@Override
			public void onLoadFailed() {
				webAppInterface.setIsAutoPlay(false);
			}
		});
		m_webView.addJavascriptInterface(webAppInterface, "Android");

		String mbIdx = getIntent().getStringExtra("mb_idx");
		m_webView.loadUrl(BuildConfig.HTTP_API_BASE_URL_GAME + "/?mb_idx=" + mbIdx);
	}
}
