/*
 * Hosts a WebView that loads the URL from the launching intent's "url" extra and sets the screen
 * title from an integer "type" extra. On Android 11 and later it draws edge to edge, padding the
 * toolbar below the status bar and lifting the WebView above the navigation bar or keyboard. Page
 * scripts report an outcome through a JavaScript bridge. For some types the bridge stores adult or
 * CI data on the current member, then posts the result to a main-thread handler that closes the
 * screen. A file input in the page opens an image picker, and onActivityResult hands the picked
 * URIs back to the stored WebView callback.
 */
package velrovex.user.app.android.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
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
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 설    명 : 인터넷 URL을 보여주는 액티비티
 */
public class ChannelTalkWebViewActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Request code that ties the chooser started in onShowFileChooser to its branch in
     * onActivityResult.
     */
    public final static int IMAGE_SELECTOR_REQ = 1;

    private WebView m_webView = null;
    /**
     * Holds the WebView's callback from the latest file chooser request until onActivityResult
     * answers it with the picked URIs or null.
     */
    private ValueCallback mFilePathCallback;

    /**
     * Invoked once in onDestroy and then set to null so it cannot fire a second time.
     */
    OnDestroyListener m_listener;
    public final Handler handler = new Handler();

    /**
     * Screen mode copied from the intent. Besides choosing the title, 1 makes the bridge read
     * adult data and 2 makes it read CI data.
     */
    public int type = 0;

    @SuppressLint({"SetJavaScriptEnabled", "ObsoleteSdkInt"})
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through the override below, so on API 26 the portrait lock is not applied.
        setRequestedOrientation (ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setContentView(R.layout.act_web_view);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            // Content now draws behind the system bars, so the inset listener must add that space
            // back by hand.
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (v, insets) -> {
                Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());

                // 상태바 높이만큼 상단 패딩
                FrameLayout toolbar = v.findViewById(R.id.toolbar);
                if (toolbar != null) {
                    toolbar.setPadding(toolbar.getPaddingLeft(), systemBarsInsets.top, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
                }

                // 네비바 + 키보드 높이만큼 하단 마진 조정
                WebView webView = v.findViewById(R.id.webview);
                if (webView != null) {
                    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) webView.getLayoutParams();
                    if (params != null) {
                        // The keyboard height wins while the keyboard is shown; otherwise the
                        // navigation bar height is used. For example, ime 0 and navigation bar 48
                        // px gives a 48 px margin.
                        params.bottomMargin = imeInsets.bottom > 0 ? imeInsets.bottom : systemBarsInsets.bottom;
                        webView.setLayoutParams(params);
                    }
                }
                // Consuming the insets stops child views from applying them again on top of this
                // padding and margin.
                return WindowInsetsCompat.CONSUMED;
            });
        }

        // Any type other than 3 or 4 falls back to the identity verification title.
        int type = getIntent().getIntExtra("type", 0);
        this.type = type;

        if (type == 0 || type == 1 || type == 2) {
            ((TextView) findViewById(R.id.tv_title05_title)).setText("본인인증");
        } else if (type == 3) {
            ((TextView) findViewById(R.id.tv_title05_title)).setText("로봇배달");
        } else if (type == 4) {
            ((TextView) findViewById(R.id.tv_title05_title)).setText("실시간 채팅 상담");
        } else {
            ((TextView) findViewById(R.id.tv_title05_title)).setText("본인인증");
        }

        findViewById(R.id.btn_title05_back).setOnClickListener(this);

        m_webView = findViewById(R.id.webview);
        m_webView.setWebViewClient(new WebNomal(this, m_webView));
        m_webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback filePathCallback, FileChooserParams fileChooserParams) {
                // The callback is kept for onActivityResult, and returning true tells the WebView
                // this chooser owns the request.
                mFilePathCallback = filePathCallback;
                Intent i = new Intent(Intent.ACTION_GET_CONTENT);
                // Multiple selection is allowed, which is why onActivityResult checks ClipData
                // before getData.
                i.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
                i.addCategory(Intent.CATEGORY_OPENABLE);
                i.setType("image/*");
                startActivityForResult(Intent.createChooser(i, "Select Picture"), IMAGE_SELECTOR_REQ);
                return true;
            }
        });

        // CookieManager에 3rd party cookie 허용하기
        CookieManager.getInstance().setAcceptCookie(true);
        // Third-party cookie acceptance is set per WebView, so it needs the view instance rather
        // than the global setting.
        CookieManager.getInstance().setAcceptThirdPartyCookies(m_webView, true);
        WebSettings settings = m_webView.getSettings();
        settings.setUseWideViewPort(true);  //viewport 가 실제 웹뷰에 보여지는 View에 설정 (true : viewport 기반으로 설정, false : 웹 페이지의 width 기반으로 설정) default = false
        settings.setLoadWithOverviewMode(true);  //viewport 기반으로 설정되어 보여진 view를 화면 사이즈에 맞게 조절 (true : 화면 사이즈에 맞게 view 확장 및 축소, false : width 사이즈 서정에 따른 view 적용) default = false
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccessFromFileURLs(true);
        settings.setAllowUniversalAccessFromFileURLs(true);
        settings.setAllowContentAccess(true);
        settings.setBuiltInZoomControls(false); //viewport 기반으로 설정 (사용 불가능)
        settings.setDisplayZoomControls(false); //viewport 기반으로 설정 (표시안함)
        // A secure page may not load plain HTTP subresources.
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_NEVER_ALLOW);
        settings.setTextZoom(100); //폰트 고정, default = 100
        // Page scripts call the bridge on a WebView background thread, not the UI thread. That is
        // why the bridge shows toasts through runOnUiThread and closes the screen through a
        // Handler.
        m_webView.addJavascriptInterface(new PayResultBridge(m_webView.getContext()), "velrovex");

        String openUrl = getIntent().getStringExtra("url");
        m_webView.loadUrl(openUrl);
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // On API 26 the orientation request is dropped; every other version passes it to the
        // platform.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O) {
            // Stop Cannot request orientation
        } else {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    /**
     * JavaScript bridge object. Its one exposed method turns a page's outcome into a bundle that
     * its handler acts on.
     */
    public class PayResultBridge {
        public Context m_context = null;

        /**
         * The no-argument Handler binds to the looper of the thread that builds the bridge.
         * onCreate builds it, so handleMessage runs on the main thread, where finish and toasts
         * are allowed.
         */
        Handler mHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // A missing result becomes an empty string, which matches no branch below and
                // leaves the screen open.
                String result = msg.getData().getString("result", "");
                String message = msg.getData().getString("message");

                if(!Utils.isNull(message)) {
                    Utils.showToast(message);
                }

                // These checks use exact equality, while the bridge sorts by substring. A result
                // such as "okay" is therefore packed by the bridge, and its message toast still
                // shows, but the screen stays open.
                if(result.equals("ok")){
                    finish();
                }else if(result.equals("error")){
                    finish();
                }else if(result.equals("cancel")){
                    finish();
                }
            }
        };

        public PayResultBridge(Context _context){
            m_context = _context;
        }

        @JavascriptInterface
        public void window_pay_result(String result, String message, String sendData) {
            Bundle resultData = new Bundle();
            boolean isShowToast = false;
            if (type == 1) {
                try {
                    JSONObject returnData = new JSONObject(sendData);
                    // getJSONObject throws when "data" is absent, whereas optString yields an
                    // empty string for a missing key.
                    String data = returnData.getJSONObject("data").optString("adult");
                    if ("Y".equals(data) || "y".equals(data)) {
                        MemberManager.getInstance().getUserinfo().setMb_adult(data);
                        isShowToast = true;
                    } else {
                        runOnUiThread(() -> Toast.makeText(ChannelTalkWebViewActivity.this, "성인만 구매하실 수 있습니다.", Toast.LENGTH_SHORT).show());
                    }
                } catch (JSONException e) {
                    // A malformed payload or missing data object still lets the page's own message
                    // through.
                    e.printStackTrace();
                    isShowToast = true;
                }
            } else if (type == 2) {
                try {
                    JSONObject returnData = new JSONObject(sendData);
                    String data = returnData.getJSONObject("data").optString("ci_url");
                    if (!Utils.isNull(data)) {
                        MemberManager.getInstance().getUserinfo().setMb_ci(data);
                        isShowToast = true;
                    } else {
                        runOnUiThread(() -> Toast.makeText(ChannelTalkWebViewActivity.this, "예시앱 관리자에게 연락해주세요.", Toast.LENGTH_SHORT).show());
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                    isShowToast = true;
                }
            } else {
                isShowToast = true;
            }

            // Checked by substring in this order, so a result containing both "ok" and "error" is
            // treated as ok. A result with none of the three leaves the bundle empty.
            if (result.contains("ok")) {
                resultData.putString("result", result);
                if (isShowToast) {
                    resultData.putString("message", message);
                } else {
                    resultData.putString("message", "");
                }
            } else if (result.contains("error")) {
                resultData.putString("result", result);
                resultData.putString("message", message);
            } else if (result.contains("cancel")) {
                resultData.putString("result", result);
                resultData.putString("message", message);
            }

            // Posting to mHandler moves the toast and finish from the bridge thread onto the main
            // thread.
            Message msg = new Message();
            msg.setData(resultData);
            mHandler.sendMessage(msg);
        }
    }

    /**
     * scheme에 대한 intent 처리하기
     *
     * @return 처리 성공여부
     */
    public boolean url_scheme_intent(WebView v, String _url, Activity activity) {
        if (_url.startsWith("intent://")) {
            Intent intent = null;
            try {
                intent = Intent.parseUri(_url, Intent.URI_INTENT_SCHEME);
            } catch (URISyntaxException ex) {
                return false;
            }
            // When no installed app resolves the intent but it names a package, a store search for
            // that package opens instead.
            if (activity.getPackageManager().resolveActivity(intent, 0) == null) {
                String packageName = intent.getPackage();
                if (packageName != null) {
                    Uri uri = Uri.parse("market://search?q=pname:" + packageName);
                    intent = new Intent(Intent.ACTION_VIEW, uri);
                    activity.startActivity(intent);
                    return true;
                }
            }
            // Only the parsed intent's data string is relaunched as a plain VIEW. Its extras,
            // component and package are not carried over.
            Uri uri = Uri.parse(intent.getDataString());
            intent = new Intent(Intent.ACTION_VIEW, uri);
            try {
                activity.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException ex) {
                return false;
            }
        } else if (_url.startsWith("mpocket.online.ansimclick")) {
            //ansim가 설치되었는지 확인 install 되었다면 true + 설치하라는 팝업
            boolean check = new PackageState(activity).getPackageDownloadInstallState("kr.co.samsungcard.mpocket");
            if (!check) {
                Utils.showToast("어플을 설치 후 다시 시도해 주세요.");
                activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=kr.co.samsungcard.mpocket")));
                return true;
            }
        }
        // Any other URL is handed to whatever app claims it. Launch errors are logged and the URL
        // is still reported as handled.
        try{
            Intent i2 = new Intent(Intent.ACTION_VIEW, Uri.parse(_url));
            activity.startActivity(i2);
        } catch (Exception e){
            e.printStackTrace();
        }
        return true;
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_title05_back) {
            // The toolbar back button behaves exactly like the system back key.
            onBackPressed();
        }
    }

    /**
     * 웹 종료시 콜백 인터페이스
     */
    interface OnDestroyListener {
        void callback();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (m_listener != null) {
            m_listener.callback();
            m_listener = null;
        }
    }

    /**
     * 파일 선택 결과를 웹뷰의 파일 선택 콜백으로 전달한다.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // With RESULT_OK, several picks arrive as ClipData and a single pick as getData. For
        // example, choosing three images yields a three-element Uri array.
        if (resultCode == RESULT_OK) {
            // Only the image chooser's request code is handled on success, while the cancel branch
            // below answers the callback for any request code.
            if (requestCode == IMAGE_SELECTOR_REQ){
                ClipData clipData = data.getClipData();
                if (clipData != null) {
                    int count = data.getClipData().getItemCount();
                    Uri[] results = new Uri[count];
                    for(int i = 0; i < count; i++) {
                        results[i] = data.getClipData().getItemAt(i).getUri();
                    }
                    mFilePathCallback.onReceiveValue(results);
                } else if(data.getData() != null) {
                    mFilePathCallback.onReceiveValue(new Uri[]{data.getData()});
                }
            }
        } else if (resultCode == RESULT_CANCELED) {
            // Null tells the WebView that nothing was picked, so the page's pending file input is
            // answered.
            mFilePathCallback.onReceiveValue(null);
        }
    }
}
