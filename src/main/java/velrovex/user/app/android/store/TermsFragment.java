/*
 * Shows one terms page in a WebView, choosing the title and URL from the "case" argument and
 * adding sp_name to the query string. The view is inflated and loaded once, then kept in a field
 * and returned again on later onCreateView calls. sp_name also lives in a static field that every
 * instance shares. newInstance(String, String) sets that static field, and onCreateView uses it
 * when the arguments have no "sp_name".
 */
package velrovex.user.app.android.store;

import android.content.ContentValues;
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
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

import velrovex.user.app.android.R;
import velrovex.user.app.android.util.WebChrome;
import velrovex.user.app.android.util.WebNomal;

public class TermsFragment extends Fragment {

    private View view = null;

    private WebView webview_terams;
    private String url = "";
    private WebNomal webNomal;
    /**
     * The field is static, so the latest value written by any instance is what the next
     * onCreateView falls back to.
     */
    private static String sp_name="";



    /**
     * Returns a PRFragment with no arguments set.
     */
    public static PRFragment newInstance(){
        return new PRFragment();
    }

    /**
     * Stores the values under "params". onCreateView reads "case" and "sp_name" only, so a fragment
     * made this way always shows the default case1 page.
     */
    public static TermsFragment newInstance(ContentValues args) {
        TermsFragment fragment = new TermsFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("params", args);
        fragment.setArguments(bundle);
        return fragment;
    }


    /**
     * The case value selects the page ("case1" or "case2"). sp_name goes into both the bundle and
     * the static field.
     */
    public static TermsFragment newInstance(String args,String sp_names) {
        TermsFragment fragment = new TermsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("case", args );
        bundle.putString("sp_name", sp_names);
        fragment.setArguments(bundle);
        sp_name = sp_names;

        return fragment;
    }


    public TermsFragment() {
        // Required empty public constructor
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is cached, so a second onCreateView returns the same view and does not reload
        // the WebView or reread the arguments.
        if (view == null) {

            view = inflater.inflate(R.layout.fregment_terams, container, false);
            // Only on API 30 and above, the toolbar's top padding is set to the system bar inset
            // so the toolbar sits below the status bar.
            if (Build.VERSION.SDK_INT >= 30){
                ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
                    Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    LinearLayout toolbar = v.findViewById(R.id.toolbar);
                    if(toolbar != null)
                        toolbar.setPadding(toolbar.getPaddingLeft(), systemBarsInsets.top, toolbar.getPaddingRight(), toolbar.getPaddingBottom());

                    // return CONSUMED if you don't want the window insets to keep passing
                    // down to descendant views.
                    return WindowInsetsCompat.CONSUMED;
                });
            }

            view.findViewById(R.id.btn_title05_back).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    requireActivity().getOnBackPressedDispatcher().onBackPressed();
                }
            });

            // If there is no "case" key, case1 is used. sp_name keeps the static value when the
            // bundle has no entry for it.
            String case_str = getArguments().getString("case","case1");
            sp_name = getArguments().getString("sp_name", sp_name);

            // Any other case value, for example "case3", leaves url as "" and the title text
            // unchanged, and that empty url is still passed to loadUrl.
            if(case_str.equals("case1")){
                ((TextView)view.findViewById(R.id.tv_title05_title)).setText("전자금융거래");
                url = "https://www.shop-terms.example/terms_service/index.php?ts_type=u2&sp_name="+sp_name;
            }else if(case_str.equals("case2")){
                ((TextView)view.findViewById(R.id.tv_title05_title)).setText("개인정보 제 3자 제공");
                url = "https://www.shop-terms.example/terms_service/index.php?ts_type=u4&sp_name="+sp_name;
            }

            // This must run after url is chosen, because webViewSetting ends by loading url.
            webViewSetting();


        }
        return view;
    }

    /**
     * Attaches the WebNomal client and the WebChrome client, and allows cookies, including
     * third-party cookies for this WebView. It enables JavaScript and DOM storage, blocks script
     * access from file URLs to other origins, and fixes text zoom at 100 so the system font size
     * does not rescale the page.
     */
    private void webViewSetting() {

        webview_terams = view.findViewById(R.id.webview_terams);
        webNomal = new WebNomal(getActivity(), webview_terams);
        webview_terams.setWebViewClient(webNomal);
        webview_terams.setWebChromeClient(new WebChrome(getActivity()));
        CookieManager.getInstance().setAcceptCookie(true);
        CookieManager.getInstance().setAcceptThirdPartyCookies(webview_terams, true);
        WebSettings webSettings = webview_terams.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess(true);
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setTextZoom(100);

        webview_terams.loadUrl(url);

    }

    public void onButtonPressed(Uri uri) {

    }


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onDetach() {
        super.onDetach();

    }


}
