/*
 * Shows one notice or event post, with the board chosen by Constant.BOARD_TYPE. onCreateView takes
 * the post id from a JSON "BOARDITEM" argument, from mParams, or from plain argument strings, then
 * calls doView. doView sends a RequestBoardView and branches on the response's is_web flag: native
 * layouts get the title, date, text, up to two scaled images and up to five link thumbnails, while
 * web mode loads a page into a WebView with member and type query parameters and a JavaScript
 * bridge. The bridge's rolling_click opens other screens. bd_idx and bc_code are kept so the post
 * is fetched again when the fragment resumes after a pause.
 */
package velrovex.user.app.android.center;

import android.Manifest;
import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;

import velrovex.user.app.android.Item.BoardListItem;
import velrovex.user.app.android.Item.CategoryItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestBoardView;
import velrovex.user.app.android.localfree.LocalListFragment;
import velrovex.user.app.android.localfree.LocalViewFragment;
import velrovex.user.app.android.market.MarketIntroFragment;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.market.store.MarketViewFragment;
import velrovex.user.app.android.member.MemberManager;
import velrovex.user.app.android.mypage.AddressFragment;
import velrovex.user.app.android.mypage.MypageFragment;
import velrovex.user.app.android.search.SearchHistoryFragment;
import velrovex.user.app.android.search.SearchStoreFragment;
import velrovex.user.app.android.store.StoreListFragment;
import velrovex.user.app.android.store.StoreViewFragment;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;
import velrovex.user.app.android.util.WebChrome;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles its own clicks: the toolbar back button and the five thumbnails are registered with this
 * as listener in onCreateView.
 */
public class BoardViewFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Container for the native layout of the post; doView shows it when is_web is "n" and hides it
     * when is_web is "y".
     */
    private LinearLayout m_llBoardView;

    /**
     * WebView used only in web mode; doView sets its client, download listener, cookies and
     * settings each time a web post arrives.
     */
    private WebView m_wvBoardView_webView;

    /**
     * Wrapper around the WebView whose visibility is always set opposite to m_llBoardView.
     */
    private LinearLayout m_llBoardview_webView;

    /**
     * Five thumbnail views and their target URLs, kept index-aligned: slot i is filled from the
     * response fields thumb_bd_link(i+1) and bd_link(i+1), and clicking slot i opens
     * m_strYoutubeURL[i].
     */
    private ImageView m_youtube[] = null;
    private String[] m_strYoutubeURL = null;

    /**
     * Id and board code of the post on screen, set in onCreateView before the first doView so
     * onResume can request the same post again.
     */
    private String bd_idx;
    private String bc_code;

    /**
     * Scroll view bound to the horizontal_scrollview id; changeItem scrolls it back to the top.
     */
    public ScrollView scrollView;

    /**
     * Positions read from the POSITION and BOARDPOSITION arguments; onCreateView leaves position
     * holding the larger of the two.
     */
    public int position = 0;
    public int position2 = 0;
    /**
     * Board list passed in under the "BOARDLIST" argument; it is replaced by the deserialized list
     * in onCreateView.
     */
    public ArrayList<BoardListItem> nextItem = new ArrayList<>();

    /**
     * Creates the fragment without setting an arguments bundle.
     */
    public static BoardViewFragment newInstance()
    {
        return new BoardViewFragment();
    }

    /**
     * Puts the ContentValues into the arguments bundle under the key "params".
     */
    public static BoardViewFragment newInstance(ContentValues params) {
        BoardViewFragment fragment = new BoardViewFragment();
        Bundle	args = new Bundle();

        args.putParcelable( "params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates the layout into m_rootView, which every later findViewById in this class goes
        // through.
        m_rootView = inflater.inflate(R.layout.fragment_boardview, container, false);

        // On API level R and above, the toolbar's top padding is set to the system-bar inset so
        // the header sits below the status bar; returning CONSUMED stops those insets from being
        // passed on to child views.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            ViewCompat.setOnApplyWindowInsetsListener(m_rootView, (v, windowInsets) -> {
                Insets systemBars = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                FrameLayout header = v.findViewById(R.id.toolbar);
                if (header != null) {
                    header.setPadding(header.getPaddingLeft(), systemBars.top, header.getPaddingRight(), header.getPaddingBottom());
                }
                return WindowInsetsCompat.CONSUMED;
            });
        }

        ((TextView) m_rootView.findViewById(R.id.tv_title05_title)).setText(Constant.BOARD_TYPE == Constant.BOARD.eNOTICE ? "공지사항" : "이벤트");

        // Both containers are looked up here because doView switches between them when the
        // response arrives.
        m_llBoardView = (LinearLayout) m_rootView.findViewById(R.id.ll_boardview);
        m_wvBoardView_webView = (WebView) m_rootView.findViewById(R.id.wv_boardview_webView);

        m_llBoardview_webView = (LinearLayout) m_rootView.findViewById(R.id.ll_boardview_webView);

        // The array holds exactly five slots, matching the loop bound 5 used for click listeners
        // here and for the thumbnail fields in doView.
        m_youtube = new ImageView[5];
        m_youtube[0] = (ImageView) m_rootView.findViewById(R.id.iv_boardview_youtube1);
        m_youtube[1] = (ImageView) m_rootView.findViewById(R.id.iv_boardview_youtube2);
        m_youtube[2] = (ImageView) m_rootView.findViewById(R.id.iv_boardview_youtube3);
        m_youtube[3] = (ImageView) m_rootView.findViewById(R.id.iv_boardview_youtube4);
        m_youtube[4] = (ImageView) m_rootView.findViewById(R.id.iv_boardview_youtube5);
        // Entries stay null until doView finds a non-empty thumbnail for that slot.
        m_strYoutubeURL = new String[5];

        m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);

        for (int i = 0; i < 5; ++i)
            m_youtube[i].setOnClickListener(this);

        scrollView = m_rootView.findViewById(R.id.horizontal_scrollview);

        Gson gson = new GsonBuilder().create();


        // The post may arrive as a JSON string under "BOARDITEM"; when that key is absent the
        // string is null and Gson returns a null item, which sends control to the other two id
        // sources.
        String bd_item = getArguments().getString("BOARDITEM");
        position = getArguments().getInt("POSITION", 0);
        position2 = getArguments().getInt("BOARDPOSITION", 0);
        // Keeps the larger position, for example POSITION 3 and BOARDPOSITION 7 leave position at
        // 7.
        position = position >= position2 ? position : position2;

        nextItem = (ArrayList<BoardListItem>) getArguments().getSerializable("BOARDLIST");

        // Gson maps the JSON onto BoardListItem; both the id and the board code then come from the
        // item itself.
        BoardListItem item = gson.fromJson(bd_item, BoardListItem.class);
        if (item != null) {

            bd_idx = item.getBd_idx();
            bc_code = item.getBc_code();

            doView(bd_idx, bc_code);

        } else {
            // Without a JSON item the id comes from mParams: "bd_idx" is preferred and "bdIdx" is
            // used when bd_idx is missing or empty, while the board code comes from
            // Constant.BOARD_TYPE rather than from the params.
            if (mParams != null) {
                Log.d("BoardViewFragment", "mParams " + mParams);
                if (mParams.containsKey("bdIdx") || mParams.containsKey("bd_idx")) {

                    String strIdx = mParams.getAsString( "bd_idx");
                    bd_idx = strIdx;
                    if(strIdx == null || strIdx.isEmpty()) {
                        strIdx = mParams.getAsString("bdIdx");
                        bd_idx = strIdx;
                    }
                    // A notice board maps to "notice_user" and any other board type to
                    // "event_user".
                    String strCode = (Constant.BOARD_TYPE == Constant.BOARD.eNOTICE)
                            ? "notice_user"
                            : "event_user";
                    bc_code = strCode;
                    doView(strIdx, strCode);
                }
            } else {
                // Same id lookup as above, read from plain argument strings when mParams is null;
                // if neither key is present no request is sent and the layout stays empty.
                if (getArguments().getString("bdIdx") != null ||
                        getArguments().getString("bd_idx") != null) {

                    String bdIdx = getArguments().getString("bd_idx");
                    bd_idx = bdIdx;
                    if(bdIdx == null || bdIdx.isEmpty()) {
                        bdIdx = getArguments().getString("bdIdx");
                        bd_idx = bdIdx;
                    }
                    String strCode = (Constant.BOARD_TYPE == Constant.BOARD.eNOTICE)
                            ? "notice_user"
                            : "event_user";
                    bc_code = strCode;
                    doView(bdIdx, strCode);
                }
            }
        }

        return m_rootView;
    }

    /**
     * Resets the screen before another post is shown: both image cells and all five thumbnails are
     * hidden and Glide loadTop is called with a null source for each view, then the scroll view
     * returns to the top.
     */
    public void changeItem() {
        int[] imageLayoutResId = new int[] {
                R.id. cell_boardview_image1, R.id. cell_boardview_image2
        },
                imageResId = new int[] {
                        R.id.iv_boardview_image1, R.id.iv_boardview_image2
                };

        for(int i = 0; i < 2; i ++) {
            ((LinearLayout) m_rootView.findViewById(imageLayoutResId[i])).setVisibility(View.GONE);
            ImageView iv = (ImageView) m_rootView.findViewById(imageResId[i]);
            Glide.getInstance().loadTop(m_context, null, iv, 0);
        }


        for(int i = 0; i < m_youtube.length; i ++) {
            m_youtube[i].setVisibility(View.GONE);
            Glide.getInstance().loadTop(m_context, null, m_youtube[i], 0);
        }

        // Posting the scroll defers it until after the pending layout pass, so it runs against the
        // post's measured content.
        scrollView.post(new Runnable() {
                @Override
                public void run() {
                    scrollView.smoothScrollTo(0, 0);
                }
            });
    }

    /**
     * Set by onPause and cleared after the reload, so the first onResume after creation does not
     * repeat the request onCreateView already sent, while each resume after a pause fetches the
     * post once more.
     */
    private boolean isFirst = false;

    @Override
    public void onResume() {
        // Reloads only when both the id and the code are present according to Utils.isNull.
        if(isFirst && !Utils.isNull(bd_idx) && !Utils.isNull(bc_code)) {
            doView(bd_idx, bc_code);
            isFirst = false;
        }
        super.onResume();
    }

    @Override
    public void onPause() {
        isFirst = true;
        super.onPause();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * The back button is forwarded to the activity's back dispatcher; each thumbnail id maps to
     * its slot index 0 to 4 for startYoutube.
     */
    public void onClick(View view)
    {
        if ( view.getId() == R.id.btn_title05_back )
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        else if ( view.getId() == R.id.iv_boardview_youtube1 ) {
            startYoutube(0);
        } else if ( view.getId() == R.id.iv_boardview_youtube2 ) {
            startYoutube(1);
        }
        if ( view.getId() == R.id.iv_boardview_youtube3 ) {
            startYoutube(2);
        } else if ( view.getId() == R.id.iv_boardview_youtube4 ) {
            startYoutube(3);
        } else if ( view.getId() == R.id.iv_boardview_youtube5 ) {
            startYoutube(4);
        }
    }

    /**
     * Opens the URL stored for the slot with an ACTION_VIEW intent, leaving the choice of app to
     * the system; only slots that doView made visible have a URL set.
     */
    private void startYoutube(int nIdx)
    {
        Intent itt = new Intent(Intent.ACTION_VIEW);
        itt.setData(Uri.parse(m_strYoutubeURL[nIdx]));
        startActivity(itt);
    }

    /**
     * Requests one post by id and code and fills the screen from the response on success, or shows
     * a network toast on failure.
     */
    private void doView(String strIdx, String strCode)
    {
        Log.d("BoardViewFragment", "strIdx " + strIdx);
        Log.d("BoardViewFragment", "strCode " + strCode);
        RequestBoardView request = new RequestBoardView(getActivity());
        request.setBd_idx(strIdx);
        request.setBc_code(strCode);
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject data) {
                // is_web defaults to "n", so a missing "data" object, a missing or empty is_web
                // field, or any JSON error all lead to the native layout.
                String is_web = "n";
                JSONObject dataObject = null;
                try {
                    dataObject = data.getJSONObject("data");
                    if(Utils.isNull(dataObject.getString("is_web"))) {
                        is_web = "n";
                    } else {
                        is_web = dataObject.getString("is_web");
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    is_web = "n";
                }

                // Native mode shows the plain layout and hides the WebView wrapper before filling
                // in the fields.
                if (is_web.equals("n")) {

                    m_llBoardView.setVisibility(View.VISIBLE);
                    m_llBoardview_webView.setVisibility(View.GONE);



                    try {
                        // Attached files come from the top-level "bd_file_data" array; each
                        // entry's fi_name is the image source.
                        JSONArray fileArray = data.getJSONArray("bd_file_data");

                        int[] imageLayoutResId = new int[] {
                                R.id. cell_boardview_image1, R.id. cell_boardview_image2
                        },
                        imageResId = new int[] {
                            R.id.iv_boardview_image1, R.id.iv_boardview_image2
                        };

                        // At most two files are shown because only two image cells exist, so any
                        // further entries in the array are ignored.
                        for (int i = 0; i < fileArray.length() && i < 2; i++) {

                            JSONObject fileItem = (JSONObject) fileArray.get(i);
                            String fi_name = fileItem.getString("fi_name");

                            ((LinearLayout) m_rootView.findViewById(imageLayoutResId[i])).setVisibility(View.VISIBLE);

                            final ImageView iv = (ImageView) m_rootView.findViewById(imageResId[i]);

                            // loadTop2 delivers the decoded BitmapDrawable to this target instead
                            // of binding it to a view, so the bitmap can be resized before
                            // display.
                            Glide.getInstance().loadTop2(m_context, fi_name, new SimpleTarget<BitmapDrawable>() {

                                @Override
                                public void onResourceReady(BitmapDrawable resource, Transition<? super BitmapDrawable> transition) {


                                    float width = resource.getBitmap().getWidth();
                                    float height = resource.getBitmap().getHeight();

                                    // The limit comes from getMaxTextureSize, which never returns
                                    // less than 2048.
                                    float bitmapMaxGl = (float) getMaxTextureSize();

                                    // shrink to the GL texture limit, keeping the aspect ratio
                                    if (width > bitmapMaxGl) {
                                        // Width is clamped first and height scaled by the same
                                        // factor; for example 3000x1500 with a limit of 2048
                                        // becomes 2048x1024.
                                        int adjustWidth = (int) bitmapMaxGl;
                                        height = (int) (height * ((float) adjustWidth / width));
                                        width = adjustWidth;
                                    }
                                    // Height is then clamped with width scaled by the same factor;
                                    // for example 1000x5000 becomes 409x2048, the width being
                                    // truncated from 409.6.
                                    if (height > bitmapMaxGl) {
                                        int adjustHeight = (int) bitmapMaxGl;
                                        width = (int) (width * ((float) adjustHeight / height));
                                        height = adjustHeight;
                                    }

                                    // Filtering is on, giving smoother results when the image is
                                    // shrunk.
                                    Bitmap saveBmp = Bitmap.createScaledBitmap(resource.getBitmap(), (int) width, (int) height, true);

                                    // A failure to set the bitmap is logged without stopping the
                                    // callback.
                                    try {
                                        iv.setImageBitmap(saveBmp);
                                    } catch( Exception e ) { e.printStackTrace(); }
                                    try {
                                        if(!saveBmp.isRecycled())
                                            saveBmp.isRecycled();
                                    } catch(Exception e) {
                                        e.printStackTrace();
                                    }
                                }
                            }, 0);

                        }

                    } catch (JSONException e) {
                        // A JSON error or a null dataObject ends the image loop early; the text
                        // fields below are still attempted.
                        e.printStackTrace();
                    } catch ( NullPointerException e ) { e.printStackTrace(); }


                    // Title, date and body come from the "data" object; a missing key throws
                    // JSONException and leaves the remaining fields unfilled.
                    try {
                        ((TextView) m_rootView.findViewById(R.id.tv_boardview_title)).setText(dataObject.getString("bd_title"));
                        ((TextView) m_rootView.findViewById(R.id.tv_boardview_date)).setText(dataObject.getString("bd_regdate"));
                        ((TextView) m_rootView.findViewById(R.id.tv_boardview_contents)).setText(dataObject.getString("bd_contents"));

                        // optString returns an empty string for a missing thumb_bd_link field, so
                        // only slots with a thumbnail are shown, while a missing matching bd_link
                        // field throws and stops the remaining slots.
                        for (int i = 0; i < 5; ++i) {
                            String bdLink = dataObject.optString("thumb_bd_link" + (i + 1));
                            if(!TextUtils.isEmpty(bdLink))
                            {
                                Glide.getInstance().loadTop(getContext(), bdLink, m_youtube[i], 0);
                                m_strYoutubeURL[i] = dataObject.getString("bd_link" + (i + 1));
                                m_youtube[i].setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch ( NullPointerException e ) { e.printStackTrace(); }
                } else if (is_web.equals("y")) {
                    try {
                        m_llBoardView.setVisibility(View.GONE);
                        m_llBoardview_webView.setVisibility(View.VISIBLE);
                        m_wvBoardView_webView.setLongClickable(false);
                        m_wvBoardView_webView.setWebChromeClient(new WebChrome(getActivity()));

                        // Files the page links to are handed to the system DownloadManager,
                        // carrying the WebView's cookies for that URL and the page's user agent so
                        // the server sees the same session.
                        m_wvBoardView_webView.setDownloadListener(new DownloadListener() {
                            @Override
                            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                                try {
                                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                                    DownloadManager dm = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                                    request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url));

                                    // The file name is everything after the last slash, for
                                    // example ".../files/guide.pdf" gives "guide.pdf".
                                    final String filename = url.substring(url.lastIndexOf("/") + 1, url.length());
                                    request.setMimeType(mimetype);
                                    request.addRequestHeader("User-Agent", userAgent);
                                    request.setDescription("Downloading File");

                                    request.setAllowedOverMetered(true);
                                    request.setAllowedOverRoaming(true);
                                    request.setTitle(filename);
                                    request.setRequiresCharging(false);
                                    request.allowScanningByMediaScanner();
                                    request.setAllowedOverMetered(true);
                                    // The file goes to the public Downloads folder and a
                                    // notification stays visible after the download completes.
                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
                                    dm.enqueue(request);

                                    Utils.showToast("파일을 다운로드 합니다.");
                                } catch (Exception e) {
                                    // On any failure the storage permission is requested only when
                                    // it is not granted and the system says a rationale should be
                                    // shown; otherwise the failure is silent.
                                    if (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                            != PackageManager.PERMISSION_GRANTED
                                            && ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                        Utils.showToast("파일 다운로드 권한을 허용해주십시오.");
                                        final String[] PERMISSIONS_STORAGE = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                        ActivityCompat.requestPermissions(getActivity(), PERMISSIONS_STORAGE, 1004);
                                    }
                                }
                            }
                        });

                        // Cookies, including third-party ones for this WebView, are accepted so
                        // the page and its downloads share one session.
                        CookieManager cookieManager = CookieManager.getInstance();
                        cookieManager.setAcceptCookie(true);
                        cookieManager.setAcceptThirdPartyCookies(m_wvBoardView_webView, true);

                        // Wide viewport with overview mode fits the page to the screen width,
                        // JavaScript and DOM storage are enabled for the page scripts and the
                        // bridge, and text zoom is fixed at 100 percent so the system font scale
                        // does not change the layout.
                        WebSettings settings = m_wvBoardView_webView.getSettings();
                        settings.setUseWideViewPort(true);
                        settings.setLoadWithOverviewMode(true);
                        settings.setJavaScriptEnabled(true);
                        settings.setDomStorageEnabled(true);
                        settings.setJavaScriptCanOpenWindowsAutomatically(true);
                        settings.setAllowFileAccessFromFileURLs(false);
                        settings.setAllowUniversalAccessFromFileURLs(false);
                        settings.setAllowContentAccess(true);
                        settings.setMixedContentMode( WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                        settings.setTextZoom(100);

                        // url : 접근할 웹 서버의 페이지 url
                        String url = dataObject.getString("bd_link1");
                        if (!Utils.isNull(url)) {
                            // A signed-in user is detected by a non-empty ACCESS_ID and
                            // ACCESS_TOKEN in preferences; without them mb_idx is appended with an
                            // empty value.
                            String  access_id = ShareData.getInstance().getPfData("ACCESS_ID");
                            String access_token = ShareData.getInstance().getPfData("ACCESS_TOKEN");

                            if(access_id == null || access_id.isEmpty() ||
                                    access_token == null || access_token.isEmpty()) {
                                // Each parameter starts with "?" if the URL has no query yet and
                                // "&" otherwise, for example "board/view" for member 12 on an
                                // event board ends as "board/view?mb_idx=12&type=event".
                                if (url.contains("?")) {
                                    String param = String.format("&mb_idx=%s", "");
                                    url += param;
                                } else {
                                    String param = String.format("?mb_idx=%s", "");
                                    url += param;
                                }
                            } else {
                                // When signed in, mb_idx comes from the member manager's user info
                                // and is left off entirely if that value is null per Utils.isNull.
                                String mb_idx = MemberManager.getInstance().getUserinfo().getMb_idx();
                                if (!Utils.isNull(mb_idx)) {
                                    if (url.contains("?")) {
                                        String param = String.format("&mb_idx=%s", mb_idx);
                                        url += param;
                                    } else {
                                        String param = String.format("?mb_idx=%s", mb_idx);
                                        url += param;
                                    }
                                }
                            }

                            // type is always "notice" or "event", so the check below always passes
                            // and the parameter is always appended.
                            String type = (Constant.BOARD_TYPE == Constant.BOARD.eNOTICE)
                                    ? "notice"
                                    : "event";

                            if (!Utils.isNull(type)) {
                                if (url.contains("?")) {
                                    String param = String.format("&type=%s", type);
                                    url += param;
                                } else {
                                    String param = String.format("?type=%s", type);
                                    url += param;
                                }
                            }

                            // Exposes WebAppInterface to page scripts under the name "velrovex".
                            // Only its @JavascriptInterface methods, here rolling_click, are
                            // callable from JavaScript.
                            m_wvBoardView_webView.addJavascriptInterface(new WebAppInterface(m_context), "velrovex");
                            m_wvBoardView_webView.loadUrl("https://www.board-host.example/" + url);

                        } else {
                            // An empty bd_link1 shows the missing-address toast and loads nothing.
                            Utils.showToast("웹 사이트 주소를 찾을 수 없습니다.");
                        }
                    } catch (Exception e) {
                        // Any exception during web setup, including a null dataObject, shows the
                        // same missing-address toast.
                        e.printStackTrace();
                        Utils.showToast("웹 사이트 주소를 찾을 수 없습니다.");
                    }
                }
            }
        });
        // Transport errors show a network toast and leave the current screen as it is.
        request.setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        });
        // Sending is the last step, after both listeners are attached.
        request.send(getActivity());
    }

    /**
     * Finds the largest EGL_MAX_PBUFFER_WIDTH across all EGL configs of the default display and
     * uses it as the bitmap size limit for the image views.
     */
    public int getMaxTextureSize() {

        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        int[] version = new int[2];
        // The display must be initialized before configs can be queried; the version array
        // receives the major and minor numbers.
        egl.eglInitialize(display, version);

        int[] num_config = new int[1];
        // A first call with a null array only reports how many configs exist, which sizes the
        // array for the second call.
        egl.eglGetConfigs(display, null, 0, num_config);

        int numConfigs = num_config[0];

        EGLConfig[] configs = new EGLConfig[numConfigs];
        egl.eglGetConfigs(display, configs, numConfigs, num_config);

        int[] value = new int[1];
        int maxSize = 0;
        // Keeps the maximum over all configs; value is overwritten on each query.
        for (int i = 0; i < num_config[0]; i++) {
            egl.eglGetConfigAttrib(display, configs[i], EGL10.EGL_MAX_PBUFFER_WIDTH,
                    value);
            int texSize = value[0];
            if (maxSize < texSize) {
                maxSize = texSize;
            }
        }
        // Terminating releases the display resources acquired by eglInitialize.
        egl.eglTerminate(display);
        // A floor of 2048 applies when no configs exist or all of them report less, for example a
        // maximum of 0 gives 2048.
        return Math.max(maxSize, 2048);
    }

    /**
     * Bridge object registered in web mode; page scripts call rolling_click to open screens of the
     * app.
     */
    class WebAppInterface {
        /**
         * Stores the given context into the fragment's m_context field, which the rest of the
         * fragment also uses.
         */
        public WebAppInterface(Context c) {
            m_context = c;
        }

        @JavascriptInterface
        public void rolling_click(String banner_idx, String table_idx, String type, String category, String sub_category, String lat) {
            try {
                // An empty type does nothing, and any exception in the routing is caught and
                // logged at the end.
                if (!TextUtils.isEmpty(type)) {
                    // Saved order latitude and longitude gate types "4", "5" and "6"; when either
                    // is empty a dialog offers the address screen instead.
                    String od_latitude = ShareData.getInstance().getPfData("od_latitude");
                    String od_longitude = ShareData.getInstance().getPfData("od_longitude");
                    Bundle bundle = new Bundle();

                    // fromMain is true when the hosting activity's name is "MainActivity" or when
                    // the lookup throws; it chooses between MainActivity's back stack and
                    // MarketMainActivity.setFragment.
                    boolean fromMain;
                    try {
                        fromMain = (Utils.getActivityName(requireActivity()).equals("MainActivity")) ? true : false;
                    } catch (Exception e) {
                        e.printStackTrace();
                        fromMain = true;
                    }

                    switch (type) {
                        case "1":       // 매장 상세보기
                            // Opens the store detail with category as STOREIDX; in the main path
                            // it is added only if the activity really is a MainActivity.
                            if (!TextUtils.isEmpty(category)) {
                                StoreViewFragment	store = new StoreViewFragment();
                                bundle.putString("STOREIDX", category);
                                store.setArguments(bundle);

                                if (fromMain) {
                                    if (requireActivity() instanceof MainActivity)
                                        ((MainActivity) requireActivity()).addBackstackWithAnimationTransaction(store);
                                } else MarketMainActivity.setFragment(store);
                            }
                            break;
                        case "2":       // 직거래 상세보기
                            // Needs both the store index and the sub index, passed as STOREIDX and
                            // strSmIdx.
                            if (!TextUtils.isEmpty(category) && !TextUtils.isEmpty(sub_category)) {
                                LocalViewFragment local = new LocalViewFragment();
                                bundle.putString("STOREIDX", category);
                                bundle.putString("strSmIdx", sub_category);
                                local.setArguments(bundle);

                                if (fromMain) {
                                    if (requireActivity() instanceof MainActivity)
                                        ((MainActivity) requireActivity()).addBackstackWithAnimation(local);
                                } else MarketMainActivity.setFragment(local);
                            }
                            break;
                        case "3":       // 마켓 매장 상세보기
                            // With a category, MainActivity launches MarketMainActivity with
                            // STOREIDX while the market side shows MarketViewFragment directly;
                            // without a category the break is skipped and control falls into case
                            // "4".
                            if (!TextUtils.isEmpty(category)) {
                                if (fromMain) {
                                    Intent intent = new Intent(m_context, MarketMainActivity.class);
                                    intent.putExtra("STOREIDX", category);
                                    m_context.startActivity(intent);
                                } else {
                                    MarketViewFragment market = new MarketViewFragment();
                                    bundle.putString("STOREIDX", category);
                                    market.setArguments(bundle);
                                    MarketMainActivity.setFragment(market);
                                }
                                break;
                            }
                            // 매장 번호가 없으면 카테고리 목록으로 넘어감
                        case "4":       // 카테고리별 매장 목록
                            // Looks up category in the filtered category list, passes its position
                            // within that filtered list to Define.menuCategory, then opens the
                            // store list; the list is rebuilt on each loop step.
                            if (!TextUtils.isEmpty(od_latitude) && !TextUtils.isEmpty(od_longitude)) {
                                if (!TextUtils.isEmpty(category)) {
                                    for (int i = 0; i < getCategoryItems(Define.categoryItems).size(); i++) {
                                        CategoryItem item = getCategoryItems(Define.categoryItems).get(i);
                                        if (category.equals(item.getCate_idx())) {
                                            Define.menuCategory(i);
                                            if (requireActivity() instanceof MainActivity)
                                                ((MainActivity) requireActivity()).addBackstackWithAnimationTransaction(new StoreListFragment());
                                            break;
                                        }
                                    }
                                }
                            } else {
                                // "ok" from the dialog opens AddressFragment, but only when the
                                // host is a MainActivity.
                                new DialogCheckPopup(m_context, "현재 고객님의 위치를 찾을 수 없습니다.", "주소 검색을 통해 간편하게 현재 위치를 설정해 주세요.", "취소", "확인", new DialogCheckPopup.OkBtnListener() {
                                    @Override
                                    public void msg(final String message) {
                                        if (message.equals("ok") && requireActivity() instanceof MainActivity) {
                                            ((MainActivity) requireActivity()).addBackstackWithAnimation(new AddressFragment());
                                        }
                                    }
                                }).show();
                            }
                            break;
                        case "5":       // 직거래 목록
                            if (!TextUtils.isEmpty(od_latitude) && !TextUtils.isEmpty(od_longitude)) {
                                if (!TextUtils.isEmpty(category)) {
                                    // A category of "0" becomes area index "00", any other value
                                    // is used as is, and the list opens with the refresh flag set.
                                    LocalListFragment local = new LocalListFragment("2");
                                    bundle.putBoolean("refresh", true);
                                    local.setArguments(bundle);

                                    if (category.equals("0"))
                                        Define.g_localAreaIdx = "00";
                                    else
                                        Define.g_localAreaIdx = category;

                                    if (fromMain) {
                                        if (requireActivity() instanceof MainActivity)
                                            ((MainActivity) requireActivity()).addBackstackWithAnimation(local);
                                    } else MarketMainActivity.setFragment(local);
                                }
                            } else {
                                new DialogCheckPopup(m_context, "현재 고객님의 위치를 찾을 수 없습니다.", "주소 검색을 통해 간편하게 현재 위치를 설정해 주세요.", "취소", "확인", new DialogCheckPopup.OkBtnListener() {
                                    @Override
                                    public void msg(final String message) {
                                        if (message.equals("ok") && requireActivity() instanceof MainActivity) {
                                            ((MainActivity) requireActivity()).addBackstackWithAnimation(new AddressFragment());
                                        }
                                    }
                                }).show();
                            }
                            break;
                        case "6":       // 마켓 소개 (위치 필요)
                            if (!TextUtils.isEmpty(od_latitude) && !TextUtils.isEmpty(od_longitude)) {
                                try {
                                    // parseInt throws for a null or non-numeric category, which
                                    // the local catch swallows, and only values above zero open
                                    // the market intro.
                                    if (Integer.parseInt(category) > 0) {
                                        if (fromMain) {
                                            Intent intent = new Intent(getActivity(), MarketMainActivity.class);
                                            intent.putExtra("MKIDX", category);
                                            startActivity(intent);
                                        } else {
                                            // A separate bundle is used here so the market index
                                            // goes in under "mk_idx" alone.
                                            Bundle marketArgs = new Bundle();
                                            marketArgs.putString("mk_idx", category);
                                            MarketIntroFragment market = new MarketIntroFragment();
                                            market.setArguments(marketArgs);
                                            MarketMainActivity.setFragment(market);
                                        }
                                    }
                                } catch( Exception e ) { e.printStackTrace(); }
                            } else {
                                new DialogCheckPopup(m_context, "현재 고객님의 위치를 찾을 수 없습니다.", "주소 검색을 통해 간편하게 현재 위치를 설정해 주세요.", "취소", "확인", new DialogCheckPopup.OkBtnListener() {
                                    @Override
                                    public void msg(final String message) {
                                        if (message.equals("ok") && requireActivity() instanceof MainActivity) {
                                            ((MainActivity) requireActivity()).addBackstackWithAnimation(new AddressFragment());
                                        }
                                    }
                                }).show();
                            }
                            break;
                        case "7":       // 매장 검색하기
                            // A non-empty category is searched as a store keyword with market and
                            // local filters off; an empty one opens the search history instead,
                            // setting the KEY_BOARD and isHomeSearch flags first in the main path.
                            if (!TextUtils.isEmpty(category)) {
                                bundle.putString("SEARCHWORD", category);
                                bundle.putBoolean("ISMARKET", false);
                                bundle.putBoolean("ISLOCAL", false);
                                SearchStoreFragment search = new SearchStoreFragment();
                                search.setArguments(bundle);

                                if (fromMain) {
                                    if (requireActivity() instanceof MainActivity)
                                        ((MainActivity) requireActivity()).addBackstackWithAnimation(search);
                                } else MarketMainActivity.setFragment(search);
                            } else {
                                if (fromMain) {
                                    if (requireActivity() instanceof MainActivity) {
                                        Constant.KEY_BOARD = false;
                                        Constant.isHomeSearch = true;
                                        ((MainActivity) requireActivity()).addBackstackWithAnimation(SearchHistoryFragment.newInstance(false, false));
                                    }
                                } else
                                    MarketMainActivity.setFragment(SearchHistoryFragment.newInstance(false, false));
                            }
                            break;
                        case "8":       // 마이페이지
                            // The my page screen opens with no checks on category or location.
                            if (fromMain) {
                                if (requireActivity() instanceof MainActivity)
                                    ((MainActivity) requireActivity()).addBackstackWithAnimation(new MypageFragment());
                            } else
                                MarketMainActivity.setFragment(new MypageFragment());
                            break;
                        case "9":       // 마켓 소개
                            try {
                                // Same routing as type "6" without the location requirement.
                                if (Integer.parseInt(category) > 0) {
                                    if (fromMain) {
                                        Intent intent = new Intent(getActivity(), MarketMainActivity.class);
                                        intent.putExtra("MKIDX", category);
                                        startActivity(intent);
                                    } else {
                                        bundle.putString("mk_idx", category);
                                        MarketIntroFragment market = new MarketIntroFragment();
                                        market.setArguments(bundle);
                                        MarketMainActivity.setFragment(market);
                                    }
                                }
                            } catch( Exception e ) { e.printStackTrace(); }
                            break;
                        case "10":      // 매장 검색
                            // Same as type "7" except the empty-category path leaves
                            // Constant.KEY_BOARD and Constant.isHomeSearch unchanged.
                            if (!TextUtils.isEmpty(category)) {
                                bundle.putString("SEARCHWORD", category);
                                bundle.putBoolean("ISMARKET", false);
                                bundle.putBoolean("ISLOCAL", false);
                                SearchStoreFragment search = new SearchStoreFragment();
                                search.setArguments(bundle);

                                if (fromMain) {
                                    if (requireActivity() instanceof MainActivity)
                                        ((MainActivity) requireActivity()).addBackstackWithAnimation(search);
                                } else MarketMainActivity.setFragment(search);
                            } else {
                                if (fromMain) {
                                    if (requireActivity() instanceof MainActivity)
                                        ((MainActivity) requireActivity()).addBackstackWithAnimation(SearchHistoryFragment.newInstance(false, false));
                                } else
                                    MarketMainActivity.setFragment(SearchHistoryFragment.newInstance(false, false));
                            }

                            break;
                    }
                }
            } catch( Exception e ) { e.printStackTrace(); }
        }

        /**
         * Keeps, in order, the items whose cate_link is empty and whose cate_idx is not in
         * Constant.getNoListCategory(); for example A with an empty link, B with a link and C on
         * the no-list give just [A].
         */
        private ArrayList<CategoryItem> getCategoryItems(ArrayList<CategoryItem> _categoryItems) {
            ArrayList<CategoryItem>	categoryItems = new ArrayList<CategoryItem>();
            for(int i = 0; i < _categoryItems.size(); i ++) {
                boolean no = Constant.getNoListCategory().contains(_categoryItems.get(i).getCate_idx());
                if(TextUtils.isEmpty(_categoryItems.get(i).getCate_link()) && !no)
                    categoryItems.add(_categoryItems.get(i));
            }
            return categoryItems;
        }
    }
}
