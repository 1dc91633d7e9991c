package velrovex.user.app.android.util;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.net.URISyntaxException;

/**
 * WebViewClient of the app's web pages: http(s) pages load in the WebView; other schemes
 * (intent:, card and bank apps, tel:, market:) are handed to the app that handles them, and an
 * intent: link whose app is missing opens its store page. The KCP pay page reaches the three
 * bridges under the names OrderWebViewActivity gives them.
 */
public class WebNomal extends WebViewClient {
	Activity m_activity;
	WebView m_webView;

	public Object kCPPayBridge = new Object();
	public Object kCPPayPinInfoBridge = new Object();
	public Object kCPPayPinReturn = new Object();

	public WebNomal(Activity activity, WebView webView) {
		m_activity = activity;
		m_webView = webView;
	}

	@Override
	public boolean shouldOverrideUrlLoading(WebView view, String url) {
		if (url.startsWith("http://") || url.startsWith("https://") || url.startsWith("javascript:")) {
			return false;
		}
		Intent intent;
		try {
			intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
		} catch (URISyntaxException e) {
			return false;
		}
		intent.addCategory(Intent.CATEGORY_BROWSABLE);
		intent.setComponent(null);
		intent.setSelector(null);
		try {
			m_activity.startActivity(intent);
		} catch (ActivityNotFoundException e) {
			if (intent.getPackage() != null) {
				try {
					m_activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + intent.getPackage())));
				} catch (ActivityNotFoundException ignored) {
				}
			}
		}
		return true;
	}
}
