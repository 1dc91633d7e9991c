/*
 * Shows one terms or policy document in a full-screen WebView. It reads the shared
 * Constant.AGREEMENT_TYPE when the activity is created, uses it both to build the page URL and to
 * pick the title, then sets up and loads the WebView.
 */
package velrovex.user.app.android.center;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.util.WebChrome;
import velrovex.user.app.android.util.WebNomal;
import velrovex.user.app.android.util.WindowInsetsUtil;

public class AgreementActivity extends AppCompatActivity {

	private WebView webview_agreement;
	// web
	private WebNomal webNomal;
	private String url = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_agreement);

		findViewById(R.id.btn_title05_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});

		// Constant.AGREEMENT_TYPE is global static state, so it must be set before this activity
		// starts, or the URL and title will be for whatever type was set last.
		url = Constant.AGREEMENT_TYPE.buildUrl();

		String title;
		// Types with no case here, such as PERSON or PAYMENT, which AgreementFragment does handle,
		// get the terms-of-service title, but their own URL is still loaded.
		switch (Constant.AGREEMENT_TYPE) {
			case USER:					title = getString(R.string.terms_of_service); break;
			case BANK:					title = getString(R.string.terms_electronic_finance); break;
			case PRIVACY_PERSONAL_INFO: title = getString(R.string.agree_personal_info_collection); break;
			case PRIVACY:				title = getString(R.string.privacy_policy); break;
			case LOCATION:				title = getString(R.string.terms_location_service); break;
			case PHONE:					title = getString(R.string.carrier_terms); break;
			case MARKETING:				title = getString(R.string.marketing_reception_consent); break;
			case YOUTH_PROTECTION_POLICY: title = getString(R.string.youth_protection_policy); break;
			case SERVICE_OPERATION_POLICY: title = getString(R.string.service_operation_policy); break;
			case MOBILE_GIFTCARD_TERMS: title = getString(R.string.mobile_giftcard_terms); break;

			default:					title = getString(R.string.terms_of_service); break;
		}

		((TextView)findViewById(R.id.tv_title05_title)).setText(title);

		WindowInsetsUtil.setupWindowInsets(this);

		// This must follow setContentView and the url assignment, because webViewSetting looks up
		// the WebView and loads url straight away.
		webViewSetting();
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void webViewSetting() {
		webview_agreement = (WebView) findViewById(R.id.webview_agreement);
		webNomal = new WebNomal(AgreementActivity.this, webview_agreement);
		webview_agreement.setWebViewClient(webNomal);
		webview_agreement.setWebChromeClient(new WebChrome(AgreementActivity.this));

		CookieManager.getInstance().setAcceptCookie(true);
		CookieManager.getInstance().setAcceptThirdPartyCookies(webview_agreement, true);
		WebSettings ws = webview_agreement.getSettings();
		// A wide viewport together with overview mode makes the page lay out at its declared width
		// and zoom out to fit the screen.
		ws.setUseWideViewPort(true);
		ws.setLoadWithOverviewMode(true);

		ws.setJavaScriptEnabled(true);		// 자바 스크립트 설정
		ws.setDomStorageEnabled(true);
		ws.setJavaScriptCanOpenWindowsAutomatically(true);
		// Pages loaded from file URLs get no access to other file or cross-origin content, while
		// JavaScript, DOM storage and cookies stay on for the remote terms page.
		ws.setAllowFileAccessFromFileURLs(false);
		ws.setAllowUniversalAccessFromFileURLs(false);
		ws.setAllowContentAccess(true);
		ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

		ws.setTextZoom(100); //기기설정에서 폰트 크기 변경 무시

		webview_agreement.loadUrl(url);
	}
}
