/*
 * Fragment form of the terms viewer, hosted inside another activity's back stack. onCreateView
 * inflates the layout, pads the toolbar for the status bar on newer Android versions, and routes
 * the back button to the host. It then reads the shared Constant.AGREEMENT_TYPE to build the URL
 * and pick the title, and last sets up and loads the WebView. It handles more agreement types than
 * AgreementActivity.
 */
package velrovex.user.app.android.center;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.util.WebChrome;
import velrovex.user.app.android.util.WebNomal;

public class AgreementFragment extends Fragment {

	/**
	 * Kept so that webViewSetting can find the WebView after onCreateView has inflated the layout.
	 */
	private View m_rootView;
	private WebView webview_agreement;
	// web
	private WebNomal webNomal;
	private String url = "";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		m_rootView = inflater.inflate(R.layout.fragment_agreement, container, false);

		// From API 30, the toolbar's top padding is replaced by the system bar inset while its
		// other paddings are kept. Returning CONSUMED stops the inset from reaching child views.
		// On older versions no listener is set and the layout padding stands.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			ViewCompat.setOnApplyWindowInsetsListener(m_rootView, (v, insets) -> {
				Insets statusBarInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
				FrameLayout toolbar = v.findViewById(R.id.toolbar);
				if (toolbar != null) {
					toolbar.setPadding(toolbar.getPaddingLeft(), statusBarInsets.top, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
				}
				return WindowInsetsCompat.CONSUMED;
			});
		}

		m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Going through the host's OnBackPressedDispatcher lets the activity's back
				// handling, such as popping this fragment, run instead of finishing the activity
				// directly.
				requireActivity().getOnBackPressedDispatcher().onBackPressed();
			}
		});

		// Constant.AGREEMENT_TYPE is shared static state, so whoever opens this fragment must set
		// it first.
		url = Constant.AGREEMENT_TYPE.buildUrl();

		String title;
		switch (Constant.AGREEMENT_TYPE) {
			case USER:					title = getString(R.string.terms_of_service); break;
			case BANK:					title = getString(R.string.terms_electronic_finance); break;
			case PRIVACY_PERSONAL_INFO: title = getString(R.string.agree_personal_info_collection); break;
			case PRIVACY:				title = getString(R.string.privacy_policy); break;
			case PERSON:				title = getString(R.string.third_party_data_consent); break;
			case LOCATION:				title = getString(R.string.terms_location_service); break;
			case PHONE:					title = getString(R.string.carrier_terms); break;
			case CHILD:					title = getString(R.string.location_terms_under14); break;
			case PAYMENT:				title = getString(R.string.payment_method_terms); break;
			case PRIVACY_COLLECTION:    title = getString(R.string.privacy_optional); break;
			case THIRD_PARTY_REQUIRED:  title = getString(R.string.third_party_provision_required); break;
			case THIRD_PARTY_CONTENT:   title = getString(R.string.third_party_provision_content); break;
			case GIFTCARD_NOTICE:       title = getString(R.string.gift_box_product_notice); break;
			case GIFTCARD_GUIDE:        title = getString(R.string.gift_box_gift_guide); break;
			case GIFTCARD_PRIVACY:      title = getString(R.string.gift_box_data_and_third_party); break;
			case GIFTCARD_REGISTRATION: title = getString(R.string.gift_box_reg_cancel_guide); break;
			case MARKETING:				title = getString(R.string.marketing_reception_consent); break;
			case YOUTH_PROTECTION_POLICY: title = getString(R.string.youth_protection_policy); break;
			case SERVICE_OPERATION_POLICY: title = getString(R.string.service_operation_policy); break;
			case MOBILE_GIFTCARD_TERMS: title = getString(R.string.mobile_giftcard_terms); break;

			// Any type not listed falls back to the terms-of-service title, but the URL built
			// above still follows the actual type.
			default:					title = getString(R.string.terms_of_service); break;
		}

		((TextView)m_rootView.findViewById(R.id.tv_title05_title)).setText(title);

		// This must come after m_rootView is assigned and url is built, because webViewSetting
		// uses both.
		webViewSetting();

		return m_rootView;
	}

	@SuppressLint("SetJavaScriptEnabled")
	private void webViewSetting() {
		webview_agreement = (WebView) m_rootView.findViewById(R.id.webview_agreement);
		// getActivity() is called while the view is being created, when the fragment is attached
		// to its host.
		webNomal = new WebNomal(getActivity(), webview_agreement);
		webview_agreement.setWebViewClient(webNomal);
		webview_agreement.setWebChromeClient(new WebChrome(getActivity()));

		CookieManager.getInstance().setAcceptCookie(true);
		CookieManager.getInstance().setAcceptThirdPartyCookies(webview_agreement, true);
		WebSettings ws = webview_agreement.getSettings();
		ws.setUseWideViewPort(true);
		// The page lays out at its declared width and is zoomed out to fit. Cookies, JavaScript
		// and DOM storage are on, and cross-file access from file URLs is off.
		ws.setLoadWithOverviewMode(true);

		ws.setJavaScriptEnabled(true);		// 자바 스크립트 설정
		ws.setDomStorageEnabled(true);
		ws.setJavaScriptCanOpenWindowsAutomatically(true);
		ws.setAllowFileAccessFromFileURLs(false);
		ws.setAllowUniversalAccessFromFileURLs(false);
		ws.setAllowContentAccess(true);
		ws.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

		ws.setTextZoom(100); //기기설정에서 폰트 크기 변경 무시

		webview_agreement.loadUrl(url);
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
	}

	@Override
	public void onDetach() {
		super.onDetach();
	}

	public void onButtonPressed(Uri uri) {
	}

}
