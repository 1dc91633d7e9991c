package velrovex.user.app.android.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;

import java.net.URISyntaxException;

import kr.co.dratelix.util.PackageState;

import velrovex.user.app.android.R;
import velrovex.user.app.android.data.UserInfo;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONException;
import org.json.JSONObject;

public class WebViewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Screen mode from the "type" extra, 0 when absent. It picks the title, turns on the zoom and
     * no-cache settings for 5, and decides how window_pay_result reads the page's data.
     */
    public int type = 0;

    private WebView m_webView = null;


    public final Handler handler = new Handler();


    @SuppressLint("RtlHardcoded")
    @SuppressWarnings("deprecation")
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


        // Goes through the override below, so on API 26 the portrait lock is not applied.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // On Android 11 and later the window draws edge to edge. The decor view takes the left,
        // right and bottom bar insets as padding, and the top inset becomes the toolbar's top
        // padding so the transparent status bar sits over the toolbar. Returning CONSUMED keeps
        // child views from applying the same insets again.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

            View rootView = getWindow().getDecorView();
            getWindow().setStatusBarColor(Color.TRANSPARENT);

            ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom);

                // Insets are dispatched at layout time, after setContentView below has inflated
                // the toolbar. The top padding is replaced rather than added to, so repeated
                // dispatches do not stack.
                FrameLayout toolbar = v.findViewById(R.id.toolbar);
                toolbar.setPadding(toolbar.getPaddingLeft(), systemBars.top, toolbar.getPaddingRight(), toolbar.getPaddingBottom());

                return WindowInsetsCompat.CONSUMED;
            });
        }

        setContentView(R.layout.act_web_view);

        type = getIntent().getIntExtra("type", 0);




        // Types 0, 2 and 8, and any value not listed, share the same title. Type 6 takes its title
        // from the "name" extra.
        if (type == 0) {    // 본인인증
            ((TextView) findViewById(R.id.tv_title05_title)).setText("본인인증");
        }
        else if (type == 1) {  // 성인인증
            ((TextView) findViewById(R.id.tv_title05_title)).setText("성인인증");
        }
        else if (type == 2) {   // 본인인증
            ((TextView) findViewById(R.id.tv_title05_title)).setText("본인인증");
        }
        else if (type == 3) {   // 로봇배달
            ((TextView) findViewById(R.id.tv_title05_title)).setText("로봇배달");
        }
        else if (type == 4) {   // 실시간 채팅 상담
            ((TextView) findViewById(R.id.tv_title05_title)).setText("실시간 채팅 상담");
        }
        else if (type == 5) {
            // Type 5 shows the identity-check title when any of these four boolean extras is true,
            // and a different title otherwise.
            if (getIntent().getBooleanExtra("sangju", false) || getIntent().getBooleanExtra("seoul", false) || getIntent().getBooleanExtra("gb", false) || getIntent().getBooleanExtra("hd", false)) {
                ((TextView) findViewById(R.id.tv_title05_title)).setText("본인인증");
            } else {
                ((TextView) findViewById(R.id.tv_title05_title)).setText("영양성분/알레르기 정보");
            }
        }
        else if(type == 6)
        {
            ((TextView) findViewById(R.id.tv_title05_title)).setText(getIntent().getStringExtra("name"));
        }
        else if(type == 7)
        {
            ((TextView) findViewById(R.id.tv_title05_title)).setText("운송장 번호 조회");
        }
        else if (type == 8) {
            ((TextView) findViewById(R.id.tv_title05_title)).setText("본인인증");
        }
        else {
            ((TextView) findViewById(R.id.tv_title05_title)).setText("본인인증");
        }


        findViewById(R.id.btn_title05_back).setOnClickListener(this);

        m_webView = findViewById(R.id.webview);


        m_webView.setWebViewClient(new WebNomal(this, m_webView));
        m_webView.setWebChromeClient(new WebChrome(this));

        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookies are allowed per WebView instance, so this call needs the view found
        // above.
        CookieManager.getInstance().setAcceptThirdPartyCookies(m_webView, true);

        WebSettings webSettings = m_webView.getSettings();
        // With both settings the page is laid out at its own viewport width and then zoomed out to
        // fit the screen width.
        webSettings.setUseWideViewPort(true); // wide viewport 설정
        webSettings.setLoadWithOverviewMode(true); // overview page 로드

        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);

        // Lets page scripts call window.open without a user gesture. WebView hands those requests
        // to the WebChromeClient set above.
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);

        // 웹뷰에서 파일 액세스 설정
        webSettings.setAllowFileAccessFromFileURLs(true); // Enable file URL access
        webSettings.setAllowUniversalAccessFromFileURLs(true); // Enable universal access from file URLs
        webSettings.setAllowContentAccess(true); // Allow content access

        // Type 5 only: pinch zoom with controls, software rendering, and a cache mode that fetches
        // every resource from the network.
        if (type == 5) {
            webSettings.setSupportZoom(true);
            webSettings.setBuiltInZoomControls(true);

            m_webView.setLayerType(WebView.LAYER_TYPE_SOFTWARE, null);

            m_webView.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE);

            m_webView.getSettings().setRenderPriority(WebSettings.RenderPriority.HIGH);

        }
        // Compatibility mode lets some HTTP resources load inside HTTPS pages instead of all of
        // them being blocked.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);

        // Fixing text zoom at 100 keeps page text from scaling with the system font size.
        webSettings.setTextZoom(100);

        // Page script calls velrovex.window_pay_result(result, message, data). The bridge is
        // registered before loadUrl so it exists for the first page.
        m_webView.addJavascriptInterface(new velrovex_2(m_webView.getContext()), "velrovex");
        String url = getIntent().getStringExtra("url");

        m_webView.loadUrl(url);

    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // Only API level 26 exactly skips the request; every other level locks as asked.
        if (android.os.Build.VERSION.SDK_INT == android.os.Build.VERSION_CODES.O) {
            //  android.os.Build.VERSION_CODES.O 버전(26버전)에서는
            //  setRequestedOrientation를 사용하지 않음.
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    public boolean url_scheme_intent(WebView view, String url, Activity activity) {
        if(url.startsWith("intent://")) {
            Intent intent = null;
            try {
                intent = Intent.parseUri(url, Intent.URI_INTENT_SCHEME);
            } catch(URISyntaxException e) {
                return false;
            }

            // 처리할 앱이 없으면 마켓에서 패키지 검색
            if (activity.getPackageManager().resolveActivity(intent,0) == null) {
                // With no package in the URI, control falls through to viewing the intent's data
                // URI.
                String packageName = intent.getPackage();
                if (packageName != null) {
                    try {
                        activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://search?q=pname:" + packageName)));
                        return true;
                    } catch(ActivityNotFoundException e) {
                        return false;
                    }
                }
            }

            // Rebuilds a plain ACTION_VIEW from the parsed data URI rather than launching the
            // parsed intent, so components, flags and extras from the URI are not carried over.
            Intent viewIntent = new Intent(Intent.ACTION_VIEW, Uri.parse(intent.getDataString()));
            try {
                activity.startActivity(viewIntent);
                return true;
            } catch(ActivityNotFoundException e) {
                return false;
            }
        }else if(url.startsWith("mpocket.online.ansimclick")){// 삼성앱카드 설치 체크 및 이동 

            PackageState ps = new PackageState(activity);
            // If PackageState reports false for the card app's package, a toast is shown and the
            // store page for that package opens. Otherwise the original URL is launched.
            if(!ps.getPackageDownloadInstallState("kr.co.samsungcard.mpocket")){
                Utils.showToast("어플을 설치 후 다시 시도해 주세요.");
                activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse("market://details?id=kr.co.samsungcard.mpocket")));
                return true;
            }
            else{
                try {
                    activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
                }catch (Exception e){
                    e.printStackTrace();
                }

                return true;
            }
        }else{
            // Any other URL is opened with ACTION_VIEW. A failed launch is logged and still
            // reported as handled.
            try {
                activity.startActivity(new Intent(Intent.ACTION_VIEW,Uri.parse(url)));
            }catch (Exception e){
                e.printStackTrace();
            }
            return true;
        }
    }

    @Override
    public void onClick(View v) {
        final int id = v.getId();

        switch(id){
            case R.id.btn_title05_back://뒤로가기
            {
                // There is no break, so control falls into default, which does nothing.
                onBackPressed();
            }
            default:break;
        }
    }

    /**
     * Non-static so that the bridge can read the activity's type and call runOnUiThread, setResult
     * and finish.
     */
    public class velrovex_2 {

        public Context m_context = null;

        Handler mHandler = new Handler(){

            @Override
            public void handleMessage(Message msg) {

                String result = msg.getData().getString("result");
                String message = msg.getData().getString("message");

                if(!Utils.isNull(message))
                    Utils.showToast(message);

                // Matching is by equality, while window_pay_result matches with contains. For
                // example, "payment_ok" passes that check and is stored, but it matches none of
                // these branches, so the screen stays open. An empty bundle shows no toast and
                // does not finish.
                if("ok".equals(result)) {
                    finish();
                }
                else if("error".equals(result)) {
                    finish();
                }
                else if("cancel".equals(result)) {
                    finish();
                }
            }
        };

        public velrovex_2(Context context) {
            m_context = context;
        }

        @JavascriptInterface
        public void window_pay_result(String result, String message, String data) {
            Bundle bundle = new Bundle();
            // 인증 실패가 확인된 경우에만 성공 메시지를 숨김
            boolean showMessage = true;


            // Type 1 accepts "Y" or "y" for adult and stores it. Any other value, including a
            // missing key, for which optString gives "", shows a toast and suppresses the page's
            // success message.
            if (type == 1) {
                try {
                    JSONObject jsdata = new JSONObject(data);
                    JSONObject sub = jsdata.getJSONObject("data");
                    String adult = sub.optString("adult");
                    if ("Y".equals(adult) || "y".equals(adult)) {
                        UserInfo userinfo = MemberManager.getInstance().getUserinfo();
                        if (userinfo != null) {
                            userinfo.setMb_adult(adult); // 나이 정보 설정
                        } else {
                            Log.e("WebViewActivity", "UserInfo is null, cannot set mb_adult");
                        }
                    } else {
                        // A toast needs the UI thread, and this method runs on the WebView's
                        // bridge thread.
                        runOnUiThread(() -> Toast.makeText(WebViewActivity.this, "성인만 구매하실 수 있습니다.", Toast.LENGTH_SHORT).show());
                        showMessage = false; // 성인이 아니라서 실패로 처리
                    }
                } catch(JSONException e){
                    e.printStackTrace();

                }
            } else if (type == 2) {
                try {

                    JSONObject jsdata = new JSONObject(data);
                    JSONObject sub = jsdata.getJSONObject("data");
                    // Type 2 stores ci_url when present. When it is missing or empty, the method
                    // shows a toast and suppresses the success message.
                    String ci = sub.optString("ci_url");

                    if (!Utils.isNull(ci)) {
                        UserInfo userinfo = MemberManager.getInstance().getUserinfo();
                        if (userinfo != null) {
                            userinfo.setMb_ci(ci); // CI 정보 설정
                        } else {
                            Log.e("WebViewActivity", "UserInfo is null, cannot set mb_ci");
                        }
                    } else {
                        runOnUiThread(() -> Toast.makeText(WebViewActivity.this, "먹깨비 관리자에게 연락해주세요.", Toast.LENGTH_SHORT).show());
                        showMessage = false;
                    }
                } catch(JSONException e){
                    e.printStackTrace();

                }
            } else if (type == 5) {
                try {
                    JSONObject jsdata = new JSONObject(data);
                    JSONObject sub = jsdata.getJSONObject("data");
                    // mb_ci is stored even when the key is missing, which sets it to "".
                    // mb_pay_name is stored only when it is non-blank.
                    String ci = sub.optString("mb_ci");
                    String payName = sub.optString("mb_pay_name");
                    UserInfo userinfo = MemberManager.getInstance().getUserinfo();
                    if (userinfo != null) {
                        userinfo.setMb_ci(ci); // CI 정보 설정
                        if (!Utils.isNull(payName) && !payName.trim().isEmpty()) {
                            userinfo.setMb_pay_name(payName); // mb_pay_name 정보 설정
                        }
                    } else {
                        Log.e("WebViewActivity", "UserInfo is null, cannot set mb_ci and mb_pay_name");
                    }
                } catch(JSONException e){
                    e.printStackTrace();

                }
            } else if (type == 8) { // 필요한 데이터 인텐트로 전달
                try {
                    JSONObject jsdata = new JSONObject(data);
                    JSONObject sub = jsdata.getJSONObject("data");

                    // user_name 값 가져오기
                    String userName = sub.optString("user_name");
                    
                    if (!Utils.isNull(userName) && !userName.trim().isEmpty()) {
                        UserInfo userinfo = MemberManager.getInstance().getUserinfo();
                        if (userinfo != null) {
                            userinfo.setMb_pay_name(userName.trim());
                        } else {
                            Log.e("WebViewActivity", "UserInfo is null, cannot set mb_pay_name");
                        }
                    }

                    // Type 8 returns the inner "data" object as a JSON string under extra "data"
                    // with RESULT_OK. The handler calls finish afterwards, so the caller receives
                    // it. Nothing is set if parsing failed.
                    Intent intent = new Intent();
                    intent.putExtra("data", sub.toString());
                    setResult(RESULT_OK, intent);

                } catch(JSONException e){
                    e.printStackTrace();
                }
            }




            // Checked in order with contains. A result holding both "ok" and "error" takes the ok
            // branch, and a result holding none of the three words leaves the bundle empty.
            if (result.contains("ok")) {
                bundle.putString("result", result);
                if (showMessage) {
                    bundle.putString("message", message); // 성공 시 실제 메시지 사용
                } else {
                    bundle.putString("message", "");     // 실패 시 빈 메시지
                }
            } else if (result.contains("error")) {
                bundle.putString("result", result);
                bundle.putString("message", message);
            } else if (result.contains("cancel")) {
                bundle.putString("result", result);
                bundle.putString("message", message);
            }

            // Posting moves the toast and finish onto the UI thread through mHandler.
            Message msg = new Message();
            msg.setData(bundle);
            mHandler.sendMessage(msg);
        }
    }


    interface OnDestroyListener{
        public void callback();
    }

    OnDestroyListener m_listener;
    /**
     * Calls the listener at most once after super.onDestroy, then clears the reference so the
     * activity no longer holds it.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (m_listener != null) {
            m_listener.callback();
            m_listener = null;
        }
    }
}
