/*
 * Fetches one board post (a notice or an event) by its index and category code and shows it either
 * in native views or in a WebView. onCreateView finds the post identity in its arguments and calls
 * doView. It tries, in order, a Gson-encoded BoardListItem under "BOARDITEM", a ContentValues
 * under "params", and plain "bd_idx"/"bc_code" strings. doView sends a RequestBoardView, and its
 * response callback fills either the native layout (title, date, text, up to two images, up to
 * five video thumbnails) or the WebView, based on the "is_web" flag. The bd_idx/bc_code fields
 * keep that identity so onResume can request the post again after a pause. Thumbnail taps open the
 * matching URL that the response callback stored in m_strYoutubeURL.
 */
package velrovex.user.app.android.market.board;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.DownloadManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.DownloadListener;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;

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
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestBoardView;
import velrovex.user.app.android.member.MemberManager;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;
import velrovex.user.app.android.util.WebChrome;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarketBoardViewFragment extends Fragment implements View.OnClickListener {

    private String bd_idx;    // 게시물 고유코드
    private String bc_code;   // 게시물 카테고리 고유코드
    private LinearLayout    m_llBoardView = null;
    private LinearLayout    m_llBoardview_webView = null;
    private WebView         m_wvBoardView_webView = null;

    /**
     * Five thumbnail views that share indices with m_strYoutubeURL: slot i shows
     * "thumb_bd_link(i+1)" and opens "bd_link(i+1)".
     */
    private ImageView[]             m_youtube               = null;
    private String[]                m_strYoutubeURL;

    /**
     * Read from the "POSITION" and "BOARDPOSITION" arguments; onCreateView keeps the larger of the
     * two in position.
     */
    public int position = 0;
    public int position2= 0;

    /**
     * onCreateView replaces this list with the "BOARDLIST" Serializable argument, so it becomes
     * null when that argument is absent.
     */
    public ArrayList<BoardListItem> nextItem = new ArrayList<>();

    public ScrollView scrollView;

    private View m_rootView;

    /**
     * The empty Bundle keeps getArguments() non-null in onCreateView; with no keys set, none of
     * its three branches calls doView and the view stays unfilled.
     */
    public static MarketBoardViewFragment newInstance() {
        MarketBoardViewFragment fragment = new MarketBoardViewFragment();
        fragment.setArguments(new Bundle());
        return fragment;
    }

    /**
     * Stores the values under "params"; onCreateView uses them only when "BOARDITEM" yields no
     * item, and only if both "bd_idx" and "bc_code" are present.
     */
    public static MarketBoardViewFragment newInstance(ContentValues values1) {
        MarketBoardViewFragment fragment = new MarketBoardViewFragment();
        Bundle args = new Bundle();
        args.putParcelable("params", values1);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept because changeItem and the asynchronous response callbacks look up
        // their views through it long after this method returns.
        m_rootView = inflater.inflate(R.layout.fragment_market_board_view, container, false);

        TextView sTitle = m_rootView.findViewById(R.id.tv_title05_title);
        // The same global board type later picks the "type" query value ("notice" or "event") in
        // web mode, so title and page stay in step.
        if (Constant.BOARD_TYPE == Constant.BOARD.eNOTICE) {
            sTitle.setText("공지사항");
        } else {
            sTitle.setText("이벤트");
        }

        m_llBoardView = m_rootView.findViewById(R.id.ll_boardview);
        m_wvBoardView_webView = m_rootView.findViewById(R.id.wv_boardview_webView);
        m_llBoardview_webView = m_rootView.findViewById(R.id.ll_boardview_webView);
        // Every loop over the thumbnails assumes these five slots and the five layout ids.
        m_youtube = new ImageView[5];
        m_youtube[0] = m_rootView.findViewById(R.id.iv_boardview_youtube1);
        m_youtube[1] = m_rootView.findViewById(R.id.iv_boardview_youtube2);
        m_youtube[2] = m_rootView.findViewById(R.id.iv_boardview_youtube3);
        m_youtube[3] = m_rootView.findViewById(R.id.iv_boardview_youtube4);
        m_youtube[4] = m_rootView.findViewById(R.id.iv_boardview_youtube5);
        m_strYoutubeURL = new String[5];

        m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);
        for(int i = 0; i < 5; i++) {
            m_youtube[i].setOnClickListener(this);
        }

        scrollView = m_rootView.findViewById(R.id.horizontal_scrollview);

        Gson gson = new GsonBuilder().create();
        String result = getArguments().getString("BOARDITEM");

        position = getArguments().getInt("POSITION", 0);
        position2 = getArguments().getInt("BOARDPOSITION", 0);
        // The larger index wins, e.g. POSITION 3 and BOARDPOSITION 7 leave position at 7.
        position = position >= position2 ? position : position2;
        nextItem = (ArrayList<BoardListItem>)getArguments().getSerializable("BOARDLIST");

        // Gson returns null for a null JSON string, so a missing "BOARDITEM" leaves item null and
        // the other two sources are tried.
        BoardListItem item = gson.fromJson(result, BoardListItem.class);
        ContentValues params = getArguments().getParcelable("params");

        // Only the first source that is present is used; the ContentValues and plain-string
        // branches also require both ids before requesting.
        if(item != null){
            bd_idx = item.getBd_idx();
            bc_code = item.getBc_code();
            doView(bd_idx, bc_code);
        }else if(params != null){
            if(params.containsKey("bd_idx") && params.containsKey("bc_code")) {
                bd_idx = params.getAsString("bd_idx");
                bc_code = params.getAsString("bc_code");
                doView(bd_idx, bc_code);
            }
        }else{
            // Both plain strings must be present; otherwise nothing is requested and the layout
            // stays empty.
            if(getArguments().getString("bc_code") != null && getArguments().getString("bd_idx") != null){
                bd_idx = getArguments().getString("bd_idx");
                bc_code = getArguments().getString("bc_code");
                doView(bd_idx, bc_code);
            }
        }

        return m_rootView;
    }

    // 이미지를 초기화하고 화면을 맨 위로 이동한다.
    public void changeItem() {

        // Hides both image cells and every thumbnail and loads a null source into each view to
        // clear the old picture; text fields and stored video URLs are left as they are.
        int[] iCellID = {R.id.cell_boardview_image1, R.id.cell_boardview_image2};
        int[] iImageID = {R.id.iv_boardview_image1, R.id.iv_boardview_image2};

        for(int i = 0; i < 2; i++) {
            LinearLayout layoutBoardViewCell = m_rootView.findViewById(iCellID[i]);

            layoutBoardViewCell.setVisibility(View.GONE);
            ImageView imageView = m_rootView.findViewById(iImageID[i]);
            Glide.getInstance().loadTop(getContext(), null, imageView, 0);
        }
        for(int i = 0; i < m_youtube.length; i++) {
            m_youtube[i].setVisibility(View.GONE);
            Glide.getInstance().loadTop(getContext(), null, m_youtube[i], 0);
        }

        // Posting the scroll runs it after the view's pending work on the UI thread, so it acts on
        // the layout that is current then.
        scrollView.post(new Runnable() {
            @Override public void run() {
                scrollView.smoothScrollTo(0,0);
            }
        });

    }

    /**
     * Set in onPause and cleared after a reload in onResume, so the first resume after creation
     * does not repeat the request onCreateView already made, while each resume after a pause
     * fetches the post again.
     */
    private boolean isFirst = false;
    @Override
    public void onResume() {

        // A reload needs both ids non-empty; if either is missing, the flag stays set and nothing
        // is requested.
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


    @SuppressLint("NonConstantResourceId")
    @Override
    public void onClick(View view) {
        // Back is routed through the activity's dispatcher so its registered back handling runs;
        // the five thumbnail ids map to indices 0 to 4.
        if (view.getId() == R.id.btn_title05_back) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if(view.getId() == R.id.iv_boardview_youtube1) {
            startYoutube(0);
        } else if(view.getId() == R.id.iv_boardview_youtube2) {
            startYoutube(1);
        } else if(view.getId() == R.id.iv_boardview_youtube3) {
            startYoutube(2);
        } else if(view.getId() == R.id.iv_boardview_youtube4) {
            startYoutube(3);
        } else if(view.getId() == R.id.iv_boardview_youtube5) {
            startYoutube(4);
        }
    }

    /**
     * ACTION_VIEW lets the system pick whichever app handles the stored link; the link for a slot
     * is set in doView before its thumbnail is made visible.
     */
    private void startYoutube(int iBoardNo) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(m_strYoutubeURL[iBoardNo]));
        startActivity(intent);
    }

    /**
     * Sends the view request for the given post; the success callback chooses native or web mode
     * from "data.is_web", and with any value other than "n" or "y" neither branch runs and the
     * current visibility stays.
     */
    private void doView(String bd_idx, String bcode) {
        final RequestBoardView request = new RequestBoardView(getActivity());
        request.setBd_idx(bd_idx);
        request.setBc_code(bcode);
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {

            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                JSONObject result;
                JSONObject selectedItem = null;
                // Defaults to "n", so a missing "data" object, a missing "is_web" key or an empty
                // value all fall back to native mode; if "data" itself is missing, selectedItem
                // stays null and the NullPointerException catch further down absorbs the text
                // lookups.
                String isWeb = "n";
                try {
                    selectedItem= response.getJSONObject("data");
                    if(!Utils.isNull(selectedItem.getString("is_web"))){
                        isWeb = selectedItem.getString("is_web");
                    }else{
                        isWeb = "n";
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    isWeb = "n";
                }

                if (isWeb.equals("n")) {

                    // Native mode shows the plain layout and hides the WebView container.
                    m_llBoardView.setVisibility(View.VISIBLE);
                    m_llBoardview_webView.setVisibility(View.GONE);

                    JSONArray arrayData1 = null;
                    try {
                        // The attached files are read from the top level of the response, not from
                        // the "data" object.
                        arrayData1 = response.getJSONArray("bd_file_data");

                        int iCellID[] = {R.id.cell_boardview_image1, R.id.cell_boardview_image2};
                        int iImageID[] = {R.id.iv_boardview_image1, R.id.iv_boardview_image2};

                        // At most two images are shown; with three file entries, only the first
                        // two fill the two cells.
                        for (int i = 0; i < arrayData1.length() && i < 2; i++) {
                            result = (JSONObject) arrayData1.get(i);
                            final String filename = result.getString("fi_name");

                            LinearLayout layoutBoardViewCell = m_rootView.findViewById(iCellID[i]);
                            layoutBoardViewCell.setVisibility(View.VISIBLE);
                            final ImageView imageView = m_rootView.findViewById(iImageID[i]);

                            // loadTop2 hands the decoded BitmapDrawable to this target so it can
                            // be rescaled before it reaches the ImageView.
                            Glide.getInstance().loadTop2(getContext(), filename, new SimpleTarget<BitmapDrawable>() {
                                        @Override
                                        public void onResourceReady(@NonNull BitmapDrawable resource, @Nullable Transition<? super BitmapDrawable> transition) {
                                            // 이미지 리사이징 작업
                                            float imageWidth = resource.getBitmap().getWidth();
                                            float imageHeight = resource.getBitmap().getHeight();
                                            // The limit is queried again for each image, which
                                            // initialises and terminates the EGL display every
                                            // time.
                                            float maxTextureSize = getMaxTextureSize();

                                            if (imageWidth > maxTextureSize) {
                                                // Shrinks an image that goes past the texture limit,
                                                // keeping its aspect ratio. For example, 4000x3000
                                                // with a limit of 2048 gives a factor of 0.512, so
                                                // the height becomes (int)(3000 * 0.512) = 1536 and
                                                // the size becomes 2048x1536. The height is then
                                                // checked against the limit as well.
                                                int changedHeight = (int) (imageHeight * (maxTextureSize / imageWidth));
                                                imageWidth = maxTextureSize;
                                                imageHeight = changedHeight;
                                            }
                                            // Catches images that are tall rather than wide:
                                            // 1000x5000 with a limit of 2048 gives a factor of
                                            // 0.4096, so the width becomes (int)409.6 = 409 and
                                            // the size becomes 409x2048.
                                            if (imageHeight > maxTextureSize) {
                                                int changedWidth = (int) (imageWidth * (maxTextureSize / imageHeight));
                                                imageWidth = changedWidth;
                                                imageHeight = maxTextureSize;
                                            }

                                            // 수정한 가로, 세로로 변경
                                            Bitmap bitmap = Bitmap.createScaledBitmap(resource.getBitmap(), (int) imageWidth, (int) imageHeight, true);
                                            try {
                                                imageView.setImageBitmap(bitmap);
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            try {
                                                if (!bitmap.isRecycled()) {
                                                    bitmap.isRecycled();
                                                }
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    }
                                    , 0);

                        }
                    } catch (JSONException | NullPointerException e) {
                        e.printStackTrace();
                    }

                    // The fields are set in order; if one getString throws, the fields and
                    // thumbnails after it are skipped.
                    try {
                        ((TextView) m_rootView.findViewById(R.id.tv_boardview_title)).setText(selectedItem.getString("bd_title"));
                        ((TextView) m_rootView.findViewById(R.id.tv_boardview_date)).setText(selectedItem.getString("bd_regdate"));
                        ((TextView) m_rootView.findViewById(R.id.tv_boardview_contents)).setText(selectedItem.getString("bd_contents"));


                        for (int i = 0; i < 5; i++) {
                            // optString yields an empty string for a missing key, so a slot is
                            // shown only when its thumbnail key has a value; a slot without one
                            // keeps whatever visibility and URL it already had.
                            String youtube = selectedItem.optString("thumb_bd_link" + (i + 1));
                            if (!TextUtils.isEmpty(youtube)) {
                                Glide.getInstance().loadTop(getContext(), youtube, m_youtube[i], 0);
                                // When a thumbnail exists, its "bd_link" partner must exist too,
                                // or the JSONException ends the loop at that slot.
                                m_strYoutubeURL[i] = selectedItem.getString("bd_link" + (i + 1));
                                m_youtube[i].setVisibility(View.VISIBLE);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (NullPointerException e){
                        e.printStackTrace();
                    }

                } else if (isWeb.equals("y")) {
                    // Web mode hides the native layout and configures the WebView again on every
                    // response.
                    try {
                        m_llBoardView.setVisibility(View.GONE);
                        m_llBoardview_webView.setVisibility(View.VISIBLE);
                        m_wvBoardView_webView.setLongClickable(false);
                        m_wvBoardView_webView.setWebChromeClient(new WebChrome( getActivity() ));
                        // Hands each WebView download to DownloadManager, passing on the page's
                        // cookies and user agent so the server sees the same session.
                        m_wvBoardView_webView.setDownloadListener(new DownloadListener() {
                            @Override
                            public void onDownloadStart(String url, String userAgent, String contentDisposition, String mimetype, long contentLength) {
                                try {
                                    DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));
                                    DownloadManager dm = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
                                    request.addRequestHeader("Cookie", CookieManager.getInstance().getCookie(url));
                                    // The file name is the text after the last '/', e.g.
                                    // ".../files/report.pdf" gives "report.pdf"; a query string
                                    // after that slash stays in the name.
                                    String filename = url.substring(url.lastIndexOf('/') + 1, url.length());
                                    request.setMimeType(mimetype);
                                    request.addRequestHeader("User-Agent", userAgent);
                                    request.setDescription("Downloading File");
                                    request.setAllowedOverMetered(true);
                                    request.setAllowedOverRoaming(true);
                                    request.setTitle(filename);
                                    request.setRequiresCharging(false);
                                    request.allowScanningByMediaScanner();
                                    request.setAllowedOverMetered(true);

                                    // The system notification stays visible during the download
                                    // and after it completes, and the file goes to the public
                                    // Downloads directory.
                                    request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
                                    request.setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, filename);
                                    dm.enqueue(request);
                                    Utils.showToast("파일을 다운로드 합니다.");
                                } catch (Exception e) {
                                    // Any failure to queue the download leads here. The permission
                                    // request, with code 1004, is made whenever the permission is
                                    // missing. The toast is shown only when a rationale should be shown.
                                    if (ContextCompat.checkSelfPermission(getActivity().getApplicationContext(), Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                                        if (ActivityCompat.shouldShowRequestPermissionRationale(getActivity(), Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                            Utils.showToast("파일 다운로드 권한을 허용해주십시오.");
                                        }
                                        ActivityCompat.requestPermissions(getActivity(), new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1004);
                                    }

                                }
                            }
                        });
                        // Cookies, including third-party ones for this WebView, are accepted so
                        // sessions set by the loaded page keep working.
                        CookieManager.getInstance().setAcceptCookie(true);
                        CookieManager.getInstance().setAcceptThirdPartyCookies(m_wvBoardView_webView, true);
                        // Wide viewport plus overview mode fit the page to the screen width;
                        // JavaScript and DOM storage are on, file-URL cross access is off, mixed
                        // content uses compatibility mode, and text zoom is fixed at 100 percent.
                        WebSettings webSettings = m_wvBoardView_webView.getSettings();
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

                        // The web address comes from "bd_link1", the same key that holds the first
                        // video link in native mode; if it is missing, getString throws and the
                        // outer catch shows the address-not-found toast.
                        String link = selectedItem.getString("bd_link1");
                        if (!Utils.isNull(link)) {
                            // The user counts as logged in only when both the stored access id and
                            // access token are non-empty.
                            String accessId = ShareData.getInstance().getPfData("ACCESS_ID");
                            String accessToken = ShareData.getInstance().getPfData("ACCESS_TOKEN");
                            if(accessId == null || accessId.isEmpty() || accessToken == null || accessToken.isEmpty()) {
                                // 비로그인
                                if(link.contains("?")) {
                                    // Logged-out users still get the parameter, with an empty
                                    // value: "page?a=1" becomes "page?a=1&mb_idx=".
                                    link += String.format("&mb_idx=%s", "");
                                } else {
                                    link += String.format("?mb_idx=%s", "");
                                }
                            } else {
                                // 로그인
                                String web_mb_idx = MemberManager.getInstance().getUserinfo().getMb_idx();
                                // A logged-in user with an empty member index gets no mb_idx
                                // parameter at all, unlike the logged-out case.
                                if (!Utils.isNull(web_mb_idx)) {
                                    if (link.contains("?")) {
                                        link += String.format("&mb_idx=%s", web_mb_idx);
                                    } else {
                                        link += String.format("?mb_idx=%s", web_mb_idx);
                                    }
                                }
                            }

                            // web_type is set to "notice" or "event" on both paths, so the check
                            // below always passes and "type" is always appended.
                            String web_type = "";

                            if(Constant.BOARD_TYPE == Constant.BOARD.eNOTICE) {
                                web_type = "notice";    // 공지 사항
                            } else {
                                web_type = "event";     // 이벤트
                            }

                            if (!Utils.isNull(web_type)) {
                                if (link.contains("?")) {
                                    link += String.format("&type=%s", web_type);
                                } else {
                                    link += String.format("?type=%s", web_type);
                                }
                            }

                            // The link is relative to a fixed base URL; for example,
                            // "event/view?id=5" for member "12" on the event board loads the base
                            // plus "event/view?id=5&mb_idx=12&type=event".
                            m_wvBoardView_webView.loadUrl("https://www.board-host.example/" + link);

                        } else {
                            Utils.showToast("웹 사이트 주소를 찾을 수 없습니다.");
                        }
                    } catch (Exception ex) {
                        // Any failure while setting up web mode, including a missing "bd_link1",
                        // shows the same toast as an empty link.
                        ex.printStackTrace();
                        Utils.showToast("웹 사이트 주소를 찾을 수 없습니다.");
                    }
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {

            // Network and server errors only show a toast; the views keep whatever they showed
            // before.
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }

        }).send(getActivity());
    }

    /**
     * Uses the usual two-call pattern: the first eglGetConfigs call only counts the configs, and
     * the second fills an array of that size. It takes the largest EGL_MAX_PBUFFER_WIDTH among
     * them, terminates the display, and never returns less than 2048. For example, configs
     * reporting 1024 give 2048, while configs reporting 4096 give 4096.
     */
    public int getMaxTextureSize() {
        EGL10 egl = (EGL10) EGLContext.getEGL();
        EGLDisplay display = egl.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);

        int[] version = new int[2];
        egl.eglInitialize(display, version);

        int[] totalConfigurations = new int[1];
        egl.eglGetConfigs(display, null, 0, totalConfigurations);

        EGLConfig[] configurationsList = new EGLConfig[totalConfigurations[0]];
        egl.eglGetConfigs(display, configurationsList, totalConfigurations[0], totalConfigurations);

        int[] textureSize = new int[1];
        int maximumTextureSize = 0;

        for (int i = 0; i < totalConfigurations[0]; i++) {
            egl.eglGetConfigAttrib(display, configurationsList[i], EGL10.EGL_MAX_PBUFFER_WIDTH, textureSize);
            int width = textureSize[0];
            if (maximumTextureSize < width) {
                maximumTextureSize = width;
            }
        }
        egl.eglTerminate(display);
        return Math.max(maximumTextureSize, 2048);
    }


}
