package velrovex.user.app.android.util;

import android.app.Activity;
import android.webkit.WebChromeClient;

/**
 * Chrome client of the app's web pages; alerts and confirms keep the WebView's own dialogs.
 */
public class WebChrome extends WebChromeClient {
	Activity m_activity;

	public WebChrome(Activity activity) {
		m_activity = activity;
	}
}
