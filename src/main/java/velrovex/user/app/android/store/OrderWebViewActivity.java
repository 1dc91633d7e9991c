/*
 * Shows a payment page in a WebView and turns its outcome into a move to a success screen or the
 * main screen. onCreate either loads the page URL from the intent or, when the launching intent's
 * data URI has a "data" query parameter, parses that JSON and confirms the payment with a
 * RequestChakPay call instead of loading any page. The result comes back either from that request
 * or from page script calling window_pay_result on the bridge registered as "velrovex", which
 * passes it to a main-thread Handler. Both success paths store an OnDestroyListener in m_listener
 * and finish the activity, and onDestroy then runs it once, so the next screen starts only as this
 * activity is torn down.
 */
package velrovex.user.app.android.store;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.JavascriptInterface;
import android.webkit.JsPromptResult;
import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.dialog.ProgressOrderDialog;
import velrovex.user.app.android.gift.GiftSuccessActivity;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestChakPay;
import velrovex.user.app.android.util.Utils;
import velrovex.user.app.android.util.WebNomal;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderWebViewActivity extends AppCompatActivity implements View.OnClickListener {
    //뷰 목록 할당해 넣을 변수
    private WebView m_webView = null;
    private Activity m_activity = null;		//현재 엑티비티 담을 것
    public Context m_context = null;		//컨텍스트
    /**
     * Deferred success action set by the confirmation response or by the bridge handler; it stays
     * null unless a payment succeeded, and onDestroy runs it at most once before clearing it.
     */
    OnDestroyListener m_listener;
    /**
     * Order-type flags copied from intent extras in onCreate and passed back to MainActivity on
     * success; isGift instead selects GiftSuccessActivity as the next screen.
     */
    private boolean isLocal = false;
    private boolean isLocalFood = false;
    private boolean isMarket = false;
    private boolean isGift = false;
    /**
     * Created in onCreate and used both as the WebViewClient and as the source of the payment
     * bridge objects.
     */
    private WebNomal webNomal;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Goes through the override below, so on API 26 portrait is not locked.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        // On API 30+ the window draws edge to edge and this listener pads views by the system bar
        // insets. With the normal title bar, the decor view takes the left, right and bottom
        // insets and the toolbar takes the top one, so the toolbar extends behind the status bar.
        // With the special pay title the decor view takes all four. The normal case looks up
        // R.id.toolbar in the decor view, so the layout set below must contain it.
        if(Build.VERSION.SDK_INT >= 30){
            WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
            ViewCompat.setOnApplyWindowInsetsListener(getWindow().getDecorView(), (v, insets) -> {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                if(TextUtils.isEmpty(getIntent().getStringExtra("od_pay_title")) || !getIntent().getStringExtra("od_pay_title").toString().equals("먹깨비페이")){
                    LinearLayout toolbar = (LinearLayout) v.findViewById(R.id.toolbar);
                    v.setPadding(systemBars.left, 0, systemBars.right, systemBars.bottom);
                    toolbar.setPadding(toolbar.getPaddingLeft(), systemBars.top, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
                }else{
                    v.setPadding(systemBars.left, systemBars.top, systemBars.right, systemBars.bottom);
                }
                return insets;
            });
        }

        //레이아웃 XML파일과 연결해 줌
        setContentView(R.layout.fragment_order_web_view);


        WindowInsetsControllerCompat windowInsetsController =
                WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());

// Navigation Bar, Status Bar 글씨 색상을 화면의 배경 색상이 밝으므로 어둡게 설정한다.
        windowInsetsController.setAppearanceLightStatusBars(true);
        windowInsetsController.setAppearanceLightNavigationBars(true);

        //상단 타이틀, 백버튼 UI
        ((TextView)findViewById(R.id.tv_title05_title)).setText("결제하기");
        // The back button routes through onClick to onBackPressed, so it acts like the system back
        // key.
        findViewById(R.id.btn_title05_back).setOnClickListener(this);

        //웹뷰 등록
        m_webView = (WebView) findViewById(R.id.order_webview);

        // Must exist before the addJavascriptInterface calls below, which read its bridge fields.
        webNomal = new WebNomal(this,m_webView);
        m_webView.setWebViewClient(webNomal);

        // Each JS dialog callback returns the base class result, leaving alert, confirm and prompt
        // to the default WebView handling.
        WebChromeClient client = new WebChromeClient() {
            @Override
            public boolean onJsAlert(WebView webView, String url, String message,
                                     final JsResult result) {

                return super.onJsAlert(webView, url, message, result);
            }

            @Override
            public boolean onJsConfirm(WebView webView, String url, String message,
                                       final JsResult result) {

                return super.onJsConfirm(webView, url, message, result);
            }

            @Override
            public boolean onJsPrompt(WebView webView, String url, String message,
                                      String defaultValue,
                                      final JsPromptResult result) {

                return super.onJsPrompt(webView, url, message, defaultValue, result);
            }
        };

        m_webView.setWebChromeClient(client);




        // Cookies are accepted both for the page and for other origins it loads inside this
        // WebView.
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setAcceptThirdPartyCookies(m_webView, true);

        m_activity = this;
        // In this class the application context is used only to send the confirmation request.
        m_context = this.getApplicationContext();

        //WebSettings에서 여러가지 값을 정해 줄 수 있음
        WebSettings webSettings = m_webView.getSettings();
        webSettings.setUseWideViewPort (true); // 웹페이지 컨텐츠의 크기가 웹뷰의 화면크기 보다 커서 화면에 문제가 발생하는것을 해결
        webSettings.setLoadWithOverviewMode(true); // 웹페이지 컨텐츠가 웹뷰의 화면 가로 크기에 비례적으로 확장할지
        //자바스크립트를 사용할것인가?
        webSettings.setJavaScriptEnabled(true);
        //DOM Storage를 사용할 것인가? (localStorage, sessionStorage)
        webSettings.setDomStorageEnabled (true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setAllowFileAccessFromFileURLs(false);
        webSettings.setAllowUniversalAccessFromFileURLs(false);
        webSettings.setAllowContentAccess( true );

        // Compatibility mode lets an HTTPS page load some HTTP subresources, and a fixed 100
        // percent text zoom keeps the system font size from rescaling the page.
        webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        webSettings.setTextZoom(100);


        //자바스크립트 함수가 안드로이드와 연결된 부분
        m_webView.addJavascriptInterface(new velrovex_2(m_webView.getContext()), "velrovex");
        // The three payment bridges come from webNomal and are exposed under the names the page
        // script calls. The velrovex_2 bridge above is the one that receives the final pay result.
        m_webView.addJavascriptInterface(webNomal.kCPPayBridge, "KCPPayApp");
        m_webView.addJavascriptInterface(webNomal.kCPPayPinInfoBridge, "KCPPayPinInfo");
        m_webView.addJavascriptInterface(webNomal.kCPPayPinReturn, "KCPPayPinRet");

        // Same title test as the insets listener: with the special pay title the in-app title bar
        // is hidden and the page fills the screen.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("od_pay_title")) && getIntent().getStringExtra("od_pay_title").toString().equals("먹깨비페이")){
            LinearLayout toolbar = (LinearLayout) findViewById(R.id.order_webview_title);
            toolbar.setVisibility(View.GONE);
        }
        // od_pay_url is loaded only when the intent has no data URI or its "data" parameter is
        // judged null by Utils.isNull; the confirmation path never loads it.
        String login_url = getIntent().getStringExtra("od_pay_url");
        String odNum = getIntent().getStringExtra("od_num");

        isLocal = getIntent().getBooleanExtra("isLocal", false);
        isLocalFood = getIntent().getBooleanExtra("isLocalFood", false);
        isMarket = getIntent().getBooleanExtra("isMarket", false);
        isGift = getIntent().getBooleanExtra("isGift",false);

        // Data URI path: the "data" parameter is a JSON object carrying onlnSetlAlncInstMgmtId and
        // encData, or errCode and errMsg on failure.
        String encData = "";
        String instMgmtId = "";
        Intent intent = getIntent();
        if(intent != null){
            Uri uri = intent.getData();
            if(uri != null){
                String strData = uri.getQueryParameter("data");
                if(!Utils.isNull(strData)){
                    String code = "";
                    try {
                        JSONObject jsonObject = new JSONObject(strData);
                        instMgmtId = jsonObject.optString("onlnSetlAlncInstMgmtId");
                        code = jsonObject.optString("encData");

                        encData=code;

                        String errCode = jsonObject.optString("errCode");
                        String errMsg = jsonObject.optString("errMsg");

                        // Aborts only when both errCode and errMsg are present; onCreate then
                        // returns with the WebView left blank and no request sent.
                        if(!Utils.isNull(errCode) && !Utils.isNull(errMsg)){
                            Utils.showToast(errMsg);
                            return;
                        }
                        // request 생성 및 데이터 설정
                        RequestChakPay requestPost = new RequestChakPay(getApplicationContext());
                        requestPost.setOnlnSetlAlncInstMgmtId(instMgmtId);
                        requestPost.setReqEncData(encData);

                        //dialog Start
                        ProgressOrderDialog.setInstance(this).showProgress("OrderWebViewActivity 1");

                        // request 호출
                        requestPost.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                            @Override
                            public void onHttpResponse(Request<?> request, JSONObject result) {

                                String code = result.optString("code");

                                String msg = result.optString("msg");

                                // Only code "200" counts as success. The next screen is started
                                // later from m_listener in onDestroy, after this finish(). Any
                                // other code shows msg and leaves the activity open.
                                if(code.equals("200")){

                                    m_listener = new OnDestroyListener() {
                                        @Override
                                        public void callback() {
                                            try {
                                                if(isGift){
                                                        Intent intent = new Intent(OrderWebViewActivity.this, GiftSuccessActivity.class);
                                                        intent.putExtra("firstReceiverName",getIntent().getStringExtra("firstReceiverName"));
                                                        intent.putExtra("receiverCount",getIntent().getIntExtra("receiverCount",0));
                                                        intent.putExtra("gsFreeValue",getIntent().getStringExtra("gsFreeValue"));
                                                        // CLEAR_TASK together with NEW_TASK empties the
                                                        // existing back stack, so the started screen becomes
                                                        // the task root and back cannot return to the
                                                        // payment page. receiverCount falls back to 0 when
                                                        // the extra is absent.
                                                        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                                        startActivity(intent);
                                                        finish();
                                                }else{
                                                    Intent intent = new Intent(OrderWebViewActivity.this, MainActivity.class);
                                                    intent.putExtra("isSuccessOrder", true);
                                                    intent.putExtra("isLocal", isLocal);
                                                    intent.putExtra("isLocalFood", isLocalFood);
                                                    intent.putExtra("isMarket", isMarket);
                                                    intent.putExtra("isGift",isGift);
                                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                                    startActivity(intent);
                                                    finish();
                                                }
                                            } catch (NullPointerException ex) {
                                                ex.printStackTrace();

                                                ActivityCompat.finishAffinity(OrderWebViewActivity.this);
                                                Intent intent = new Intent(OrderWebViewActivity.this, MainActivity.class);
                                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                                startActivity(intent);
                                                finish();

                                                Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
                                            }
                                        }
                                    };

                                    OrderWebViewActivity.this.finish();
                                }else{
                                    Utils.showToast(msg);
                                }

                                //dialog END
                                ProgressOrderDialog.setInstance(OrderWebViewActivity.this).closeProgress("OrderWebViewActivity 2");

                            }
                        });

                        // request 에러 처리
                        requestPost.setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener(){
                            @Override
                            public void onHttpResponseError(Request<?> request, HttpError error) {

                                // Any HTTP failure gets the generic network toast, and the
                                // activity stays open on a WebView that never loaded a page.
                                Utils.showToast("네트워크 상태가 원활하지 않습니다.");

                                //dialog END
                                ProgressOrderDialog.setInstance(OrderWebViewActivity.this).closeProgress("OrderWebViewActivity 3");

                            }
                        });

                        // request 이벤트 전송
                        requestPost.send(m_context);
                    }catch(JSONException ex){

                        // Reached when the "data" parameter is not valid JSON; only a toast is
                        // shown and nothing is loaded.
                        Toast.makeText(getApplicationContext(), "결제 실패", Toast.LENGTH_SHORT).show();
                    }
                }else{
                    //웹뷰 보여주기 : 시작 URL
                    m_webView.loadUrl(login_url);
                }
            }else
                m_webView.loadUrl(login_url);
        }else
            m_webView.loadUrl(login_url);
    }

    /**
     * Drops every orientation request on API 26, including the portrait lock from onCreate; other
     * API levels pass it through.
     */
    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        if (Build.VERSION.SDK_INT == 26) {
            return;
        }

        super.setRequestedOrientation(requestedOrientation);
    }

    @Override
    public void onClick(View view) {
        // Only the title back button is handled; clicks from other views fall through the switch.
        switch (view.getId()) {

            case R.id.btn_title05_back:
                onBackPressed();
                break;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Log.d("OrderWebViewActivity", "onDestroy");

        // Runs the pending success action after the platform teardown and then clears it, so it
        // fires once. When no payment succeeded, nothing is started.
        if(m_listener!=null) {
            m_listener.callback();
            m_listener = null;
        }
    }

    /**
     * One-shot action stored in m_listener and run from onDestroy.
     */
    interface OnDestroyListener {
        void callback();
    }

    //브릿지 클래스 : 자바스크립트 함수를 이곳에 선언.
    public class velrovex_2{
        public Context m_context = null;

        public velrovex_2(Context context) {
            m_context = context;
        }

        //Handler
        Handler mHandler = new Handler() {
            // The no-argument Handler binds to the looper of the thread that creates this bridge,
            // which is the main thread because onCreate builds it. So view and activity calls here
            // run on the main thread even though window_pay_result is invoked on a WebView
            // background thread. The message toast is shown for every result before any branch is
            // taken.
            public void handleMessage(Message msg) {

                String result = msg.getData().getString("result");
                String str = msg.getData().getString("message");
                Utils.showToast(str);

                // 알 수 없는 결과값은 무시
                if(result == null){
                    return;
                }

                // "ok2" finishes with RESULT_OK for the caller only when od_idx is non-empty;
                // otherwise it shows a card-information toast and stays open.
                if(result.equals("ok2")){
                    //등록내용 보기
                    String od_idx = msg.getData().getString("od_idx");
                    if(!TextUtils.isEmpty(od_idx)) {
                        OrderWebViewActivity.this.setResult(RESULT_OK);
                        OrderWebViewActivity.this.finish();
                    }else{
                        Utils.showToast("카드정보를 확인 할 수 없습니다.");
                    }
                }else if(result.equals("ok")){

                    // "ok" uses the same deferred path as the server confirmation: m_listener is
                    // set, then finish() leads to onDestroy, which starts GiftSuccessActivity or
                    // MainActivity in a cleared task.
                    m_listener = new OnDestroyListener() {
                        @Override
                        public void callback() {
                            if(isGift){
                                    Intent intent = new Intent(OrderWebViewActivity.this, GiftSuccessActivity.class);
                                    intent.putExtra("firstReceiverName",getIntent().getStringExtra("firstReceiverName"));
                                    intent.putExtra("receiverCount",getIntent().getIntExtra("receiverCount",0));
                                    intent.putExtra("gsFreeValue",getIntent().getStringExtra("gsFreeValue"));
                                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                    startActivity(intent);
                                    finish();
                            }else{
                                Intent intent = new Intent(OrderWebViewActivity.this, MainActivity.class);
                                intent.putExtra("isSuccessOrder", true);
                                intent.putExtra("isLocal", isLocal);
                                intent.putExtra("isLocalFood", isLocalFood);
                                intent.putExtra("isMarket", isMarket);
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK);
                                startActivity(intent);
                                finish();
                            }
                        }
                    };

                    OrderWebViewActivity.this.finish();
                }else if(result.equals("error")){
                    OrderWebViewActivity.this.finish();
                }else if(result.equals("cancel")){

                    OrderWebViewActivity.this.finish();
                }
            }
        };

        /**
         * Called from page script as velrovex.window_pay_result. Exact "ok2" is tested first
         * because the contains("ok") test would also match it. Example: "ok2" carries od_idx,
         * while "ok" carries only result and message. A value such as "payment_ok" passes the
         * contains test but equals none of the handler's cases, so only its toast shows. A value
         * matching no branch leaves the bundle empty, so the handler sees a null result and
         * returns after the toast.
         */
        @JavascriptInterface
        public void window_pay_result(String result, String message, String od_idx) {
            Bundle bd;
            Message msg = new Message();
            bd = new Bundle();

            if(result.equals("ok2")){
                //등록 성공
                bd.putString("result",result);
                bd.putString("message",message);
                bd.putString("od_idx",od_idx);
            }else if(result.contains("ok")){
                //결제완료
                bd.putString("result",result);
                bd.putString("message",message);
            }else if(result.contains("error")){
                //에러발생
                bd.putString("result",result);
                bd.putString("message",message);

                Message errMsg = new Message();
            }else if(result.contains("cancel")){
                //결제취소
                bd.putString("result",result);
                bd.putString("message",message);
            }
            // sendMessage queues the bundle for the handler, so this method returns before the
            // activity reacts.
            msg.setData(bd);
            mHandler.sendMessage(msg);
        }
    }
}
