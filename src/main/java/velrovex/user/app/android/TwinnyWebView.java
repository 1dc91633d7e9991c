/*
 * Opens a WebView screen titled "Twinny" that loads the URL from the launching intent's "url"
 * extra, using the project's WebNomal and WebChrome clients. The title-bar back button calls
 * onBackPressed, so it behaves like the system back key.
 */
package velrovex.user.app.android;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import velrovex.user.app.android.util.WebChrome;
import velrovex.user.app.android.util.WebNomal;
import velrovex.user.app.android.util.WindowInsetsUtil;

public class TwinnyWebView extends AppCompatActivity implements View.OnClickListener {

	private WebView m_webView = null;
	private String url = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.twinny_web_view);

		((TextView) findViewById(R.id.tv_title05_title)).setText("Twinny");
		findViewById(R.id.btn_title05_back).setOnClickListener(this);

		Bundle bundle = getIntent().getExtras();
		// Callers must start this activity with a "url" extra, because getExtras returns null when
		// the intent has no extras at all.
		url = bundle.getString("url");

		m_webView = findViewById(R.id.twinny_webview);
		m_webView.setWebViewClient(new WebNomal(this, m_webView));
		m_webView.setWebChromeClient(new WebChrome(this));
		m_webView.loadUrl(url);
		
		// 엣지투엣지 대응
		WindowInsetsUtil.setupWindowInsets(this);
	}

	public void onClick(View view) {
		if (view.getId() == R.id.btn_title05_back) {

			onBackPressed();

		}
	}
	
}
