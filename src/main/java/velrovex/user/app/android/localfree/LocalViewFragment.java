/*
 * Shows the detail page of one local menu item in two passes over the same views. onCreateView
 * binds the views, configures the WebView, fills everything from the fragment arguments in
 * menuViewInit, and then calls getLocalMenuView, whose response handler fills the same sections
 * again from server data. Both passes cover the banner, open state, title, score, price, payment,
 * delivery fee, sale, fast delivery, time sale, coupon, cashback and stamp. The response is kept
 * in VIEW_DATA, SELECT_MENU and MENU_OPTION, which the click handlers read later for buying,
 * reviews, seller info and coupon download. Sharing first requests a URL and then hands it to the
 * system chooser through a single-thread executor.
 */
package velrovex.user.app.android.localfree;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;

import com.github.demono.AutoScrollViewPager;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import me.grantland.widget.AutofitTextView;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.dialog.CouponAutoSelectDialog;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestCouponDownload;
import velrovex.user.app.android.http.request.RequestLocalMenuView;
import velrovex.user.app.android.http.request.RequestShareCeo;
import velrovex.user.app.android.member.LoginActivity;
import velrovex.user.app.android.member.MemberManager;
import velrovex.user.app.android.quick.BasketListFragment;
import velrovex.user.app.android.store.StoreReviewFragment;
import velrovex.user.app.android.store.StoreViewFragImageAdapter;
import velrovex.user.app.android.store.StoreViewFragment_setCeopr;
import velrovex.user.app.android.util.DialogUtil;
import velrovex.user.app.android.util.Task;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Suppresses the lint warning for the setJavaScriptEnabled(true) call in webviewSetting.
 */
@SuppressLint("SetJavaScriptEnabled")
public class LocalViewFragment extends BaseFragment  {

    //JSONData
    private JSONObject VIEW_DATA;
    /**
     * Object under the select_menu key of the menu response. It stays null until a response with
     * result "ok" arrives and parses.
     */
    private JSONObject SELECT_MENU;
    /**
     * The submenu array of SELECT_MENU. Its first entry supplies the displayed price, and the
     * whole array goes to LocalMenuOptionDialog when buy is tapped. It holds null until the
     * response is parsed.
     */
    private JSONArray  MENU_OPTION;

    private ImageView iv_local_info_img;
    private TextView tv_local_menu_name;
    private TextView tv_local_menu_price;
    private TextView tv_score;
    private TextView tv_delivery_time;
    /**
     * Auto-scrolling image banner. It is filled by whichever fill pass first finds the adapter
     * empty.
     */
    private AutoScrollViewPager m_svStoreview_banner;
    /**
     * Shows the detail_img page from the response. It is configured by webviewSetting before any
     * URL is loaded.
     */
    private WebView m_wvBoardView_webView;
    private ImageView m_ivStoreview_emptyimg;
    private TextView m_tvCallOnly;
    /**
     * Created with an empty list in onCreateView. Both fill passes call setList only while
     * getItemCount() is below 1.
     */
    private StoreViewFragImageAdapter m_StoreViewFragImageAdapter;
    private TextView         m_localPay;
    private TextView         m_tvDeliveryPrice;
    private TextView         m_saleText;
    private LinearLayout     m_ll_fast_delivery;
    private LinearLayout     m_ll_time_sale;
    private TextView         m_tvTimeSale;
    private LinearLayout     m_ll_coupon;
    private TextView         m_couponSaleText;
    private LinearLayout     m_ll_frequent;
    private ImageView        m_iv_frequent;
    private ImageView        m_iv_frequent_info;
    private TextView         m_tv_fc_save;
    private LinearLayout     m_llStamp;
    private TextView         m_tvStamp;
    private TextView         m_tvStamp2;
    private TextView         m_distance;
    private NestedScrollView nestedScrollView;
    private LinearLayout     m_llOrigin;
    private TextView         m_tvOrigin;
    private ImageView        m_tvBtnOrigin;
    /**
     * Two basket-count badges that every update path sets together, both visible with the same
     * number or both gone.
     */
    private TextView         m_tv_basket_cnt, m_tv_basket_cnt2;
    /**
     * Header title that receives the same "[store] menu" text as tv_local_menu_name.
     */
    private AutofitTextView  tv_local_title_name;

    /**
     * Used only by shareUrl to build share intents off the calling thread. It is shut down in
     * onDestroy, and after that an execute call is rejected with RejectedExecutionException.
     */
    private final ExecutorService executorService = Executors.newSingleThreadScheduledExecutor();
    /**
     * Overwritten with getArguments() in onCreateView. getLocalMenuView and doShare read strSmIdx
     * from it, so the fragment must be created with arguments.
     */
    private Bundle bundle = new Bundle();

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown lets an already queued share task finish but accepts no new ones.
        executorService.shutdown();
    }

    /**
     * Whether the origin text is currently expanded. showOriginal uses it as a toggle and updates
     * it on every call.
     */
    private boolean m_isExpand = false;
    /**
     * Store index from the STOREIDX argument. It is sent with the menu and share requests and
     * passed to the review page.
     */
    private String sp_idx;

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState) ;
    }
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
    {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        m_rootView = inflater.inflate(R.layout.fragment_local_view, container, false);

        // The insets listener is registered only on API 30 and above. On older versions the title
        // bars keep the padding from the layout.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
        {
            ViewCompat.setOnApplyWindowInsetsListener(m_rootView, (v, windowInsets) -> {
                // 상단 타이틀 영역을 시스템 바 높이만큼 내림
                Insets systemBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

                // Both title bars are looked up on each insets pass. The null checks let the
                // listener run on a layout that lacks either one.
                LinearLayout ll_top_title  = (LinearLayout) v.findViewById(R.id.ll_top_title);
                LinearLayout ll_top_title2 = (LinearLayout) v.findViewById(R.id.ll_top_title2);

                if( ll_top_title != null ) {
                    // Only the top padding is replaced, with the system bar top inset, so the
                    // bar's content sits below the status bar. Left, right and bottom padding stay
                    // as laid out.
                    ll_top_title.setPadding(ll_top_title.getPaddingLeft(), systemBarsInsets.top, ll_top_title.getPaddingRight(), ll_top_title.getPaddingBottom());
                }
                if( ll_top_title2 != null ) {
                    ll_top_title2.setPadding(ll_top_title2.getPaddingLeft(), systemBarsInsets.top, ll_top_title2.getPaddingRight(), ll_top_title2.getPaddingBottom());
                }

                // Returning CONSUMED stops the insets from being dispatched to child views, so no
                // child applies the system bar offset a second time.
                return WindowInsetsCompat.CONSUMED;
            });
        }
        //최초 실행 페이지 데이터 가져오기 (화면에서 넘어온 데이터)
        Bundle arguments = getArguments();
        // The field keeps the same Bundle reference, so later reads see the arguments as they are
        // at this point.
        bundle = arguments;

        if (arguments != null)
        {
            // When there are no arguments, sp_idx stays null and the menu request is sent with a
            // null store index.
            sp_idx = arguments.getString("STOREIDX");
        }
        Log.d("TEST", "VIEW sp_idx" + sp_idx);
        // Each cast must match the view type declared in fragment_local_view, or the cast throws
        // ClassCastException here.
        m_svStoreview_banner             = (AutoScrollViewPager) m_rootView.findViewById(R.id.sv_storeview_banner);
        m_ivStoreview_emptyimg           = (ImageView)           m_rootView.findViewById(R.id.iv_storeview_emptyimg);
        m_tvCallOnly                     = (TextView)            m_rootView.findViewById(R.id.tv_callOnly);
        tv_local_menu_name               = (TextView)            m_rootView.findViewById(R.id.tv_local_menu_name);
        tv_score                         = (TextView)            m_rootView.findViewById(R.id.tv_score);
        m_localPay                       = (TextView)            m_rootView.findViewById(R.id.item_LocalPay);
        m_tvDeliveryPrice                = (TextView)            m_rootView.findViewById(R.id.tv_storeview_delivery_price);
        m_saleText                       = (TextView)            m_rootView.findViewById(R.id.item_saleText);
        m_ll_fast_delivery               = (LinearLayout)        m_rootView.findViewById(R.id.ll_fast_delivery);
        m_ll_time_sale                   = (LinearLayout)        m_rootView.findViewById(R.id.ll_time_sale);
        m_tvTimeSale                     = (TextView)            m_rootView.findViewById(R.id.tv_timeSale);
        m_ll_coupon                      = (LinearLayout)        m_rootView.findViewById(R.id.ll_coupon_sale);
        m_ll_frequent                    = (LinearLayout)        m_rootView.findViewById(R.id.ll_frequent);
        m_iv_frequent                    = (ImageView)           m_rootView.findViewById(R.id.iv_frequent);
        m_iv_frequent_info               = (ImageView)           m_rootView.findViewById(R.id.iv_frequent_info);
        m_tv_fc_save                     = (TextView)            m_rootView.findViewById(R.id.tv_fc_save);
        m_couponSaleText                 = (TextView)            m_rootView.findViewById(R.id.item_coupon_text);
        m_llStamp                        = (LinearLayout)        m_rootView.findViewById(R.id.btn_storeview_menu_stamp_contents);
        m_tvStamp                        = (TextView)            m_rootView.findViewById(R.id.tv_stamp_condition);
        m_tvStamp2                       = (TextView)            m_rootView.findViewById(R.id.tv_stamp_result);
        m_distance                       = (TextView)            m_rootView.findViewById(R.id.item_distance);
        iv_local_info_img                = (ImageView)           m_rootView.findViewById(R.id.iv_local_info_img);
        tv_delivery_time                 = (TextView)            m_rootView.findViewById(R.id.tv_delivery_time);
        tv_local_menu_price              = (TextView)            m_rootView.findViewById(R.id.tv_local_menu_price);
        nestedScrollView                 = (NestedScrollView)    m_rootView.findViewById(R.id.nestedScrollView);
        m_llOrigin                       = (LinearLayout)        m_rootView.findViewById(R.id.ll_origin);
        m_tvOrigin                       = (TextView)            m_rootView.findViewById(R.id.tv_storeview_original);
        m_tvBtnOrigin                    = (ImageView)           m_rootView.findViewById(R.id.btn_storeview_original);
        m_tv_basket_cnt                  = (TextView)            m_rootView.findViewById(R.id.tv_basket_cnt);
        m_tv_basket_cnt2                 = (TextView)            m_rootView.findViewById(R.id.tv_basket_cnt2);
        tv_local_title_name              = (AutofitTextView)     m_rootView.findViewById(R.id.tv_local_title_name);
        m_wvBoardView_webView            = (WebView)             m_rootView.findViewById(R.id.wv_local_webView);


        // Starting with an empty list is what lets the getItemCount() < 1 checks in both fill
        // passes accept the first image list.
        m_StoreViewFragImageAdapter = new StoreViewFragImageAdapter(new ArrayList<String>(), getCurActivity());

        // Each of these views passes this fragment as its listener, so all their taps arrive in
        // onClick(View) below, which dispatches on the view id.
        m_rootView.findViewById(R.id.tv_buy).setOnClickListener(this);
        m_rootView.findViewById(R.id.ll_review_info).setOnClickListener(this);
        m_rootView.findViewById(R.id.ll_seller_info).setOnClickListener(this);
        m_rootView.findViewById(R.id.tv_local_origin_info).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_storeview_original2).setOnClickListener(this);
        m_rootView.findViewById(R.id.iv_share).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_title04_back2).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_title04_back22).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_basket).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_basket2).setOnClickListener(this);


        // WebView settings must be applied before the response handler calls loadUrl, or the page
        // would load with the defaults, such as JavaScript disabled.
        webviewSetting(); //웹뷰 설정 변경

        // Argument data is shown immediately. The response handler later overwrites most of the
        // same views with server values.
        menuViewInit(); //데이터 오기전 먼저 세팅하는 함수

        getLocalMenuView(); //로컬 (내위치 인터넷) 상점 메뉴뷰 데이터 받기

        return m_rootView;
    }

    /**
     * Fills every section from the arguments passed by the previous screen and registers scroll,
     * coupon and info listeners. Missing values mostly hide a section or leave the layout default.
     * Every getArguments() call outside a try assumes the arguments are present.
     */
    private void menuViewInit() {

        // Gives the scroll view initial focus.
        nestedScrollView.requestFocus();
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

                // Any scroll offset of one pixel or more shows the second title bar, and returning
                // to the top hides it again. The view is looked up on every scroll event.
                if (scrollY >= 1) {
                    ((LinearLayout) m_rootView.findViewById(R.id.ll_top_title2)).setVisibility(View.VISIBLE);
                    ((LinearLayout) m_rootView.findViewById(R.id.ll_top_title2)).setClickable(true);
                } else {
                    ((LinearLayout) m_rootView.findViewById(R.id.ll_top_title2)).setVisibility(View.GONE);
                }
            }
        });

        // The badge reflects the global Define.g_nBasketCount as it is when the view is created. A
        // count of zero or less hides both badges.
        if ( m_tv_basket_cnt != null ) {
            if (Define.g_nBasketCount > 0) {
                m_tv_basket_cnt.setText(String.valueOf(Define.g_nBasketCount));
                m_tv_basket_cnt.setVisibility(View.VISIBLE);
                m_tv_basket_cnt2.setText(String.valueOf(Define.g_nBasketCount));
                m_tv_basket_cnt2.setVisibility(View.VISIBLE);
            } else {
                m_tv_basket_cnt.setVisibility(View.GONE);
                m_tv_basket_cnt2.setVisibility(View.GONE);
            }
        }

        // Banner images come from the image1 to image3 arguments, each defaulting to "" when
        // absent.
        ArrayList<String> arrBoardViewFileIDX = new ArrayList<>();
        try {
            String[] eyeCatching = {getArguments().getString("image1", ""), getArguments().getString("image2", ""),
                    getArguments().getString("image3", "")};
            // Arrays.asList is fixed-size, so it is copied into an ArrayList that allows remove.
            // The loops below then drop every null and "" entry. For example, "a.jpg", "" and ""
            // leave one image.
            arrBoardViewFileIDX  = new ArrayList<>(Arrays.asList(eyeCatching));
            while (arrBoardViewFileIDX.remove(null));
            while (arrBoardViewFileIDX.remove(""));

            // The images are applied only when the adapter is still empty, so a list that is
            // already set is never replaced here.
            if (m_StoreViewFragImageAdapter.getItemCount() < 1)
            {
                if (arrBoardViewFileIDX != null && arrBoardViewFileIDX.size() > 0)
                {
                    m_StoreViewFragImageAdapter.setList(arrBoardViewFileIDX);
                    m_svStoreview_banner.setAdapter(m_StoreViewFragImageAdapter);
                    m_svStoreview_banner.setSlideDuration(500);
                    m_svStoreview_banner.startAutoScroll(2000);
                    m_svStoreview_banner.setVisibility(View.VISIBLE);
                    m_ivStoreview_emptyimg.setVisibility(View.GONE);
                } else {
                    try {
                        // With no images, the loading placeholder is shown only when a strCategory
                        // argument exists. Otherwise the banner and empty image keep their layout
                        // visibility.
                        String cat = getArguments().getString("strCategory");
                        if( !Utils.isNull(cat)) {
                            m_ivStoreview_emptyimg.setImageResource( R.drawable.local_img_loading);
                            m_svStoreview_banner.setVisibility(View.GONE);
                            m_ivStoreview_emptyimg.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) { e.printStackTrace(); }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // An isOpen of "y", in any case, hides the call-only notice. Any other non-null value
        // shows it, with bis_time_str as its text when present. A null isOpen leaves the notice as
        // laid out.
        String isOpen     = getArguments().getString("isOpen");
        String bisTimeStr = getArguments().getString("bis_time_str");
        if( !Utils.isNull(isOpen)) {
            if (!isOpen.equals("") && isOpen.equalsIgnoreCase("y")) {
                m_tvCallOnly.setVisibility(View.GONE);
            } else {
                m_tvCallOnly.setVisibility(View.VISIBLE);
                if (!Utils.isNull(bisTimeStr) && bisTimeStr.length() > 0) {
                    m_tvCallOnly.setText(bisTimeStr);
                }
            }
        }

        // The title is built as "[store] menu". For example, title "Cafe" and strSmName "Latte"
        // give "[Cafe] Latte". An empty title leaves both title views unchanged.
        String spName = getArguments().getString("title");
        String smName = getArguments().getString("strSmName");

        if( !Utils.isNull(spName) && !spName.equals("")) {
            tv_local_menu_name.setText( "[" + spName + "] " + smName );
            tv_local_title_name.setText("[" + spName + "] " + smName );
        }
        // With no score argument the text becomes "0.0", but the view's visibility is left as the
        // layout sets it.
        String score = getArguments().getString("score");
        if (!Utils.isNull(score) && !score.equals("")) {
            tv_score.setText(score);
            tv_score.setVisibility(View.VISIBLE);
        } else {
            tv_score.setText("0.0");
        }
        // The raw argument string is shown as-is. The response handler later replaces it with the
        // comma-formatted price plus "원".
        String price = getArguments().getString("strSsbPrice");
        tv_local_menu_price.setText(price); // 상품가격


        // The payment name gets a trailing ", " because it is followed by other text. An empty
        // value hides the view.
        String localPay = getArguments().getString("localPay");
        if (!Utils.isNull(localPay) && !localPay.equals("")) {
            m_localPay.setText(localPay+", ");
            m_localPay.setVisibility(View.VISIBLE);
        } else {
            m_localPay.setVisibility(View.GONE);
        }

        // 배달비
        String spMinDelivPrice = "";
        // getString returns null for a missing key rather than throwing, so a missing fee reaches
        // the null check below.
        try {
            spMinDelivPrice = getArguments().getString("strMinDeliv");
        }catch (Exception e){}

        String spMaxDelivPrice = "";
        try {
            spMaxDelivPrice = getArguments().getString("strMaxDeliv");
        }catch (Exception e){}

        // A null minimum or maximum hides the fee view, and so do two empty strings.
        if(Utils.isNull(spMinDelivPrice) || Utils.isNull(spMaxDelivPrice)){
            m_tvDeliveryPrice.setText("");
            m_tvDeliveryPrice.setVisibility(View.GONE);
        }else if(spMinDelivPrice.equals("") && spMaxDelivPrice.equals("")){
            m_tvDeliveryPrice.setText("");
            m_tvDeliveryPrice.setVisibility(View.GONE);
        }else{
            // Both values "0" show only "무료". For example, min "3000" and max "3000" show "3000"
            // passed through Utils.makePriceComma plus "원".
            if(spMinDelivPrice.equals(spMaxDelivPrice) && spMinDelivPrice.equals("0")) {
                m_tvDeliveryPrice.setVisibility(View.VISIBLE);
                m_tvDeliveryPrice.setText(String.format("무료"));
            }else if(spMinDelivPrice.equals(spMaxDelivPrice)) {
                m_tvDeliveryPrice.setVisibility(View.VISIBLE);
                m_tvDeliveryPrice.setText(String.format("%s원", Utils.makePriceComma(spMinDelivPrice)));
            }else{
                m_tvDeliveryPrice.setVisibility(View.VISIBLE);
                // In a range only the minimum can become "무료". For example, min "0" and max "3000"
                // show "무료 ~ " plus the formatted 3000 plus "원".
                spMinDelivPrice = spMinDelivPrice.equals("0") ? "무료" : Utils.makePriceComma(spMinDelivPrice);
                m_tvDeliveryPrice.setText(String.format("%s ~ %s원", spMinDelivPrice, Utils.makePriceComma(spMaxDelivPrice)));
            }
        }

        String couponText = getArguments().getString("couponText");
        String timeText   = getArguments().getString("timeText");
        String rocketText = getArguments().getString("rocketText");

        // timeText replaces the sale label only when present. Otherwise the layout's text stays.
        if (!Utils.isNull(timeText)) {
            m_saleText.setText(timeText);
        }

        // Only the presence of rocketText matters. Its content is never displayed.
        if (!Utils.isNull(rocketText)) {
            m_ll_fast_delivery.setVisibility(View.VISIBLE);
        } else {
            m_ll_fast_delivery.setVisibility(View.GONE);
        }

        // The origin row is shown whether or not any origin text exists.
        m_llOrigin.setVisibility(View.VISIBLE);

        try {
            // An end date whose year is written "0000" is treated as having no time sale, and the
            // row is hidden.
            String tsEndDay = getArguments().getString("ts_end_day"); //잔여시간 표시하기
            if (!Utils.isNull(tsEndDay) && !tsEndDay.startsWith("0000")) {
                m_ll_time_sale.setVisibility(View.VISIBLE);
                m_tvTimeSale.setText(tsEndDay);

                Long now = System.currentTimeMillis();
                // The string is parsed in the device's default time zone. Text that does not match
                // the pattern throws ParseException, which the catch below turns into a hidden
                // row.
                Long end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tsEndDay).getTime();
                // Worked example: an end 2 h 5 min 30 s ahead gives interval 7530 s, hours
                // 7530/3600 = 2 and minutes 125 % 60 = 5, so the text is " 2시간  5분". Hours are not
                // capped, so three days show 72. Integer division truncates toward zero, so an end
                // that passed less than a second ago still gives 0.
                Long interval = (end - now) / 1000;
                Long hours = interval / 60L / 60L;
                Long minutes = interval / 60L % 60L;
                Long limit = 0L;

                // The countdown replaces the raw end time only when the end time has not passed.
                // Otherwise the tsEndDay string set above stays visible.
                if (limit <= interval) {
                    m_tvTimeSale.setText(String.format("%2d", hours) + "시간 " + String.format("%2d", minutes) + "분");
                    m_tvTimeSale.setVisibility(View.VISIBLE);
                }
            } else {
                m_ll_time_sale.setVisibility(View.GONE);
                m_tvTimeSale.setText("");
            }
        } catch (Exception e) {
            e.printStackTrace();
            m_ll_time_sale.setVisibility(View.GONE);
            m_tvTimeSale.setText("");
        }


        // The coupon row is changed only when both coupon_time and strCouponPrice exist. "y" shows
        // it with the formatted price, and any other value hides it. If either is missing, the
        // layout's visibility is kept.
        String cpTime  = getArguments().getString("coupon_time");
        String cpPrice = getArguments().getString("strCouponPrice");

        if( !Utils.isNull(cpTime) && !Utils.isNull(cpPrice)) {

            if (cpTime.equals("y")) {
                m_ll_coupon.setVisibility(View.VISIBLE);
                m_couponSaleText.setText(Utils.makePriceComma(cpPrice));

                // The response handler sets an equivalent listener later. Each setOnClickListener
                // replaces the previous one.
                m_ll_coupon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Logged-out users get the login dialog and no download. doDownCoupon
                        // itself does nothing until VIEW_DATA has been set by the response.
                        if (!ShareData.getInstance().isUserLoggedIn()) {
                            DialogUtil.getInstance().showLoginDialog(getActivity());
                            return;
                        }
                        doDownCoupon();
                    }
                });
            } else {

                m_ll_coupon.setVisibility(View.GONE);
            }
        }

        // Only "2", "3" and "5" have their own icons. Any other non-zero value uses the 2 icon but
        // shows its own number, so "4" shows the 2 icon with "4%". Null or "0" hides the row and
        // resets it to "0%".
        String fsSave = getArguments().getString("fc_save");
        if (!Utils.isNull(fsSave) && !"0".equals(fsSave) ) {
            m_ll_frequent.setVisibility(View.VISIBLE);
            switch (fsSave) {
                case "2":
                    m_iv_frequent.setBackgroundResource( R.drawable.icon_frequent_2 );
                    break ;
                case "3":
                    m_iv_frequent.setBackgroundResource( R.drawable.icon_frequent_3 );
                    break ;
                case "5":
                    m_iv_frequent.setBackgroundResource( R.drawable.icon_frequent_5 );
                    break ;
                default:
                    m_iv_frequent.setBackgroundResource( R.drawable.icon_frequent_2 );
            }
            m_tv_fc_save.setText( fsSave + "%" );
        } else {
            m_ll_frequent.setVisibility(View.GONE);
            m_iv_frequent.setBackgroundResource( R.drawable.icon_frequent_2 );
            m_tv_fc_save.setText( "0%" );
        }

        // Opens a fixed explanation popup with only a confirm button label and no result listener.
        m_iv_frequent_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                DialogCheckPopup dialog = new DialogCheckPopup(m_context, "단골캐시백이란?", "단골캐시백은 고객님이 매장에서 주문하실 때마다 포인트가 적립되는 서비스입니다.\n" +
                        "주문에 대한 일정 비율의 금액이 캐시백으로 적립되며, 주문할때마다 해당 매장의 캐시백을 적립받을 수 있습니다.\n\n" +
                        "적립된 캐시백은 주문 매장에서만 사용 가능합니다.\n" +
                        "단골캐시백 서비스는 고객님께 더 많은 서비스를 제공하기 위한 서비스입니다.\n" +
                        "단골 가맹점을 자주 이용하여 단골캐시백 혜택을 받아보세요!", "","확인", null);
                dialog.show();
            }
        });


        //스탬프 설정
        String strStamp = getArguments().getString("strStamp", "");
        // Defaults of "" make the checks below safe from null. The stamp row needs strStamp "y"
        // and both other values non-empty. For example, "10" and "Coffee" give "스탬프 10장 적립 시" and
        // "Coffee 무료".
        String strFree = getArguments().getString("strStempFree", "");
        String strName = getArguments().getString("strStempName", "");

        if (strStamp.equals("y")
                && !TextUtils.isEmpty(strFree)
                && !TextUtils.isEmpty(strName))
        {
            m_llStamp.setVisibility(View.VISIBLE);

            m_tvStamp.setText("스탬프 " + strFree + "장 적립 시");
            m_tvStamp2.setText(strName + " 무료");
        }
        else
        {
            m_llStamp.setVisibility(View.GONE);
        }

        // The distance argument is shown as given here. The strDistance block below then sets the
        // final text.
        String distance = getArguments().getString("distance");
        if (!Utils.isNull(distance) && !distance.equals("")) {
            m_distance.setText(distance);
            m_distance.setVisibility(View.VISIBLE);
        } else {
            m_distance.setVisibility(View.GONE);
        }

        String strDistance = getArguments().getString("strDistance");
        // A null or "0" strDistance clears the text set above, but the view's visibility is left
        // as just set.
        if (Utils.isNull(strDistance) || strDistance.equals("0"))
        {
            distance = "";
        } else {
            // A non-numeric value throws NumberFormatException, and no try in this method catches
            // it.
            Double db_distance = Double.parseDouble(strDistance);

            if( db_distance < 500.0 ) {
                // The value is treated as kilometres. At 1 or more it shows one decimal, so 2.36
                // gives "2.4km" (the decimal separator follows the default locale). Below 1 it is
                // truncated to whole metres, so 0.35 gives "350m". Values of 500 or more give an
                // empty text.
                distance = (db_distance >= 1)? String.format("%.1f", db_distance) + "km" : (int)((double)db_distance*1000) + "m";
                m_distance.setVisibility(View.VISIBLE);
            } else {
                m_distance.setText("");
                distance = "";
            }
        }
        m_distance.setText(distance);

    }

    /**
     * Requests the menu detail for sp_idx and the strSmIdx argument, using the latitude and
     * longitude saved in preferences. A response whose result is not "ok" is ignored without any
     * message.
     */
    private void getLocalMenuView() {

        String sm_idx = bundle.getString("strSmIdx");
        RequestLocalMenuView request = new RequestLocalMenuView(m_context);
        request.setSp_idx(sp_idx);
        request.setSm_idx(sm_idx);
        request.setLat(ShareData.getInstance().getPfData("od_latitude"));
        request.setLng(ShareData.getInstance().getPfData("od_longitude"));
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject jsonObject)
            {
                // optString returns "" for a missing key, so a response without result is treated
                // as not ok.
                String result = jsonObject.optString("result");

                if (result.equals("ok")) {
                    // VIEW_DATA is stored before any parsing, so the click handlers can use it
                    // even if a step below throws.
                    VIEW_DATA = jsonObject;

                    try {

                        // getJSONObject throws JSONException when select_menu is missing. The
                        // outer catch then skips every update below, while VIEW_DATA stays set.
                        SELECT_MENU = VIEW_DATA.getJSONObject("select_menu");
                        MENU_OPTION = SELECT_MENU.optJSONArray("submenu");

                        // optJSONArray returns null when submenu is missing, and the dereference
                        // here then throws into the outer catch. The first option drives the
                        // displayed price.
                        JSONObject SELECT_OPTION = MENU_OPTION.optJSONObject(0);

                        String spLocalDate = VIEW_DATA.optString("local_date");
                        String ssbPrice = SELECT_OPTION.optString("ssb_price");
                        String ssbPriceSale = SELECT_OPTION.optString("ssb_price_sale");
                        String ssbSale = SELECT_OPTION.optString("ssb_sale");

                        tv_delivery_time.setText(spLocalDate);

                        // ssb_sale "1" selects the sale price. For example, ssb_price "12000" and
                        // ssb_price_sale "9900" with ssb_sale "1" show the formatted 9900 plus
                        // "원".
                        if ("1".equals(ssbSale)) {
                            tv_local_menu_price.setText(Utils.makePriceComma(ssbPriceSale) + "원");
                        }else {
                            tv_local_menu_price.setText(Utils.makePriceComma(ssbPrice) + "원");
                        }

                        // The detail page URL gets an mb_idx query parameter, joined with "&" when
                        // the URL already has a "?" and with "?" otherwise. Without a saved
                        // ACCESS_ID and ACCESS_TOKEN the value is empty ("mb_idx="). When logged
                        // in but mb_idx is null, no parameter is added.
                        String smImgDetail = SELECT_MENU.optString("detail_img");
                        if (!Utils.isNull(smImgDetail)) {
                            String auto = ShareData.getInstance().getPfData("ACCESS_ID");
                            String code = ShareData.getInstance().getPfData("ACCESS_TOKEN");

                            if (auto == null || auto.isEmpty() ||
                                    code == null || code.isEmpty())
                            {
                                if (smImgDetail.contains("?")) {
                                    smImgDetail = smImgDetail + String.format("&mb_idx=%s", "");
                                } else {
                                    smImgDetail = smImgDetail + String.format("?mb_idx=%s", "");
                                }
                            }else {
                                String mb_idx = MemberManager.getInstance().getUserinfo().getMb_idx();

                                if (!Utils.isNull(mb_idx)) {
                                    if (smImgDetail.contains("?")) {
                                        smImgDetail = smImgDetail + String.format("&mb_idx=%s", mb_idx);
                                    } else {
                                        smImgDetail = smImgDetail + String.format("?mb_idx=%s", mb_idx);
                                    }
                                }
                            }

                            // The page loads with the JavaScript and DOM storage settings from
                            // webviewSetting.
                            m_wvBoardView_webView.loadUrl(smImgDetail);
                        }

                        // showOriginal(true) collapses the row and clears the text set just before
                        // it. After a response the row is collapsed with no text and m_isExpand is
                        // false, until a tap expands it.
                        String spOrigin = VIEW_DATA.optString("sp_origin");
                        if (!Utils.isNull(spOrigin) && spOrigin.length() > 0) {
                            m_tvOrigin.setText(spOrigin);
                            m_isExpand = true;
                            showOriginal(m_isExpand);
                        }

                        // The score is replaced unconditionally, so a missing sp_score blanks the
                        // text set from the arguments.
                        String spScore = VIEW_DATA.optString("sp_score");
                        tv_score.setText(spScore);

                        try {
                            // Uses the same km/m formatting as menuViewInit but without the 500 km
                            // limit. For example, "0.8" shows "800m". A parse failure is caught
                            // here and leaves the previous distance.
                            String strDistance = VIEW_DATA.optString("sp_distance");
                            if (Utils.isNull(strDistance) || strDistance.equals("0")) {
                                m_distance.setVisibility(View.GONE);
                            } else {
                                Double db_distance = Double.parseDouble(strDistance);

                                String distance = "";
                                distance = (db_distance >= 1)? String.format("%.1f", db_distance) + "km" : (int)((double)db_distance*1000) + "m";
                                m_distance.setText(distance);
                                m_distance.setVisibility(View.VISIBLE);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The thumbnail is used only when no argument images were set. optString
                        // never returns null, so the list always holds one entry, which may be "".
                        ArrayList<String> arrBoardViewFileIDX = new ArrayList<>();
                        try {
                            String[] eyeCatching = {SELECT_MENU.optString("sm_img_thumb")};
                            arrBoardViewFileIDX  = new ArrayList<>(Arrays.asList(eyeCatching));

                            if (m_StoreViewFragImageAdapter.getItemCount() < 1)
                            {
                                if (arrBoardViewFileIDX != null && arrBoardViewFileIDX.size() > 0)
                                {
                                    m_StoreViewFragImageAdapter.setList(arrBoardViewFileIDX);
                                    m_svStoreview_banner.setAdapter(m_StoreViewFragImageAdapter);
                                    m_svStoreview_banner.setSlideDuration(500);
                                    m_svStoreview_banner.startAutoScroll(2000);
                                    m_svStoreview_banner.setVisibility(View.VISIBLE);
                                    m_ivStoreview_emptyimg.setVisibility(View.GONE);
                                } else {
                                    m_ivStoreview_emptyimg.setImageResource( R.drawable.local_img_loading);
                                    m_svStoreview_banner.setVisibility(View.GONE);
                                    m_ivStoreview_emptyimg.setVisibility(View.VISIBLE);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The call-only notice is hidden only when sp_sale_status is "SALE" and
                        // bis_time is "y". The argument pass checked isOpen alone.
                        String saleStatus = VIEW_DATA.optString("sp_sale_status");
                        String bisTime = VIEW_DATA.optString("bis_time");
                        String bisTimeStr = VIEW_DATA.optString("bis_time_str");
                        try {
                            if (saleStatus.equals("SALE") && bisTime.equalsIgnoreCase("y")) {
                                m_tvCallOnly.setVisibility(View.GONE);
                            } else {
                                m_tvCallOnly.setVisibility(View.VISIBLE);
                                if (!Utils.isNull(bisTimeStr) && bisTimeStr.length() > 0) {
                                    m_tvCallOnly.setText(bisTimeStr);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        String spName = VIEW_DATA.optString("sp_name");
                        String smName = SELECT_MENU.optString("sm_name");
                        if( !Utils.isNull(spName) && !spName.equals("")) {
                            tv_local_menu_name.setText( "[" + spName + "] " + smName );
                            tv_local_title_name.setText("[" + spName + "] " + smName );
                        }

                        // Same rule as the argument pass: a non-empty name is shown followed by ",
                        // ", and otherwise the view is hidden.
                        String localPay = VIEW_DATA.optString("pay_use_name");
                        if (!Utils.isNull(localPay) && !localPay.equals("")) {
                            m_localPay.setText(localPay+", ");
                            m_localPay.setVisibility(View.VISIBLE);
                        } else {
                            m_localPay.setVisibility(View.GONE);
                        }

                        // 배달비
                        String spMinDelivPrice = "";
                        // optString returns "" for missing keys. Both keys missing therefore take
                        // the empty branch, and the same cases and examples as in menuViewInit
                        // apply.
                        try {
                            spMinDelivPrice = VIEW_DATA.optString("sp_min_deliv_price");
                        }catch (Exception e){}

                        String spMaxDelivPrice = "";
                        try {
                            spMaxDelivPrice = VIEW_DATA.optString("sp_max_deliv_price");
                        }catch (Exception e){}

                        if(Utils.isNull(spMinDelivPrice) || Utils.isNull(spMaxDelivPrice)){
                            m_tvDeliveryPrice.setText("");
                            m_tvDeliveryPrice.setVisibility(View.GONE);
                        }else if(spMinDelivPrice.equals("") && spMaxDelivPrice.equals("")){
                            m_tvDeliveryPrice.setText("");
                            m_tvDeliveryPrice.setVisibility(View.GONE);
                        }else{
                            if(spMinDelivPrice.equals(spMaxDelivPrice) && spMinDelivPrice.equals("0")) {
                                m_tvDeliveryPrice.setVisibility(View.VISIBLE);
                                m_tvDeliveryPrice.setText(String.format("무료"));
                            }else if(spMinDelivPrice.equals(spMaxDelivPrice)) {
                                m_tvDeliveryPrice.setVisibility(View.VISIBLE);
                                m_tvDeliveryPrice.setText(String.format("%s원", Utils.makePriceComma(spMinDelivPrice)));
                            }else{
                                m_tvDeliveryPrice.setVisibility(View.VISIBLE);
                                spMinDelivPrice = spMinDelivPrice.equals("0") ? "무료" : Utils.makePriceComma(spMinDelivPrice);
                                m_tvDeliveryPrice.setText(String.format("%s ~ %s원", spMinDelivPrice, Utils.makePriceComma(spMaxDelivPrice)));
                            }
                        }

                        // sm_persent becomes the sale label, and rocket_time "y" sets a non-empty
                        // marker. Only that marker's presence decides whether the fast-delivery
                        // row is shown.
                        String persent   = VIEW_DATA.optString("sm_persent");
                        String rocketStrTime = "";
                        if (!TextUtils.isEmpty(VIEW_DATA.optString("rocket_time")) && VIEW_DATA.optString("rocket_time").equals("y")) {
                            rocketStrTime = "바로배달";
                        }

                        // The percentage sign is appended when a value is present. Example: "10" gives "10%".
                        if (!Utils.isNull(persent) && !persent.equals("")) {
                            persent = String.format("%s", persent + "%");
                        }

                        if (!Utils.isNull(persent) && !persent.equals("")) {
                            m_saleText.setText(persent);
                        }
                        if (!Utils.isNull(rocketStrTime)) {
                            m_ll_fast_delivery.setVisibility(View.VISIBLE);
                        } else {
                            m_ll_fast_delivery.setVisibility(View.GONE);
                        }

                        m_llOrigin.setVisibility(View.VISIBLE);

                        try {
                            // Same parsing and hiding rules as the argument pass, read from the
                            // response's ts_end_day.
                            String tsEndDay = VIEW_DATA.optString("ts_end_day"); //잔여시간 표시하기
                            if (!Utils.isNull(tsEndDay) && !tsEndDay.startsWith("0000")) {
                                m_ll_time_sale.setVisibility(View.VISIBLE);
                                m_tvTimeSale.setText(tsEndDay);

                                // Same countdown rule as in menuViewInit: remaining seconds split
                                // into hours and minutes. The text is replaced only when the end
                                // time has not passed.
                                Long now = System.currentTimeMillis();
                                Long end = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(tsEndDay).getTime();
                                Long interval = (end - now) / 1000;
                                Long hours = interval / 60L / 60L;
                                Long minutes = interval / 60L % 60L;
                                Long limit = 0L;

                                if (limit <= interval) {
                                    m_tvTimeSale.setText(String.format("%2d", hours) + "시간 " + String.format("%2d", minutes) + "분");
                                    m_tvTimeSale.setVisibility(View.VISIBLE);
                                }
                            } else {
                                m_ll_time_sale.setVisibility(View.GONE);
                                m_tvTimeSale.setText("");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            m_ll_time_sale.setVisibility(View.GONE);
                            m_tvTimeSale.setText("");
                        }


                        // The response uses cp_price where the arguments used strCouponPrice. The
                        // visibility and login rules are the same.
                        String cpTime  = VIEW_DATA.optString("coupon_time");
                        String cpPrice = VIEW_DATA.optString("cp_price");

                        if( !Utils.isNull(cpTime) && !Utils.isNull(cpPrice)) {

                            if (cpTime.equals("y")) {
                                m_ll_coupon.setVisibility(View.VISIBLE);
                                m_couponSaleText.setText(Utils.makePriceComma(cpPrice));

                                m_ll_coupon.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (!ShareData.getInstance().isUserLoggedIn()) {
                                            DialogUtil.getInstance().showLoginDialog(getActivity());
                                            return;
                                        }
                                        doDownCoupon();
                                    }
                                });
                            } else {

                                m_ll_coupon.setVisibility(View.GONE);
                            }
                        }

                        // Same icon mapping as the argument pass: unknown non-zero values fall
                        // back to the 2 icon while showing their own percentage.
                        String fsSave = VIEW_DATA.optString("fc_save");
                        if (!Utils.isNull(fsSave) && !"0".equals(fsSave) ) {
                            m_ll_frequent.setVisibility(View.VISIBLE);
                            switch (fsSave) {
                                case "2":
                                    m_iv_frequent.setBackgroundResource( R.drawable.icon_frequent_2 );
                                    break ;
                                case "3":
                                    m_iv_frequent.setBackgroundResource( R.drawable.icon_frequent_3 );
                                    break ;
                                case "5":
                                    m_iv_frequent.setBackgroundResource( R.drawable.icon_frequent_5 );
                                    break ;
                                default:
                                    m_iv_frequent.setBackgroundResource( R.drawable.icon_frequent_2 );
                            }
                            m_tv_fc_save.setText( fsSave + "%" );
                        } else {
                            m_ll_frequent.setVisibility(View.GONE);
                            m_iv_frequent.setBackgroundResource( R.drawable.icon_frequent_2 );
                            m_tv_fc_save.setText( "0%" );
                        }

                        // Replaces the listener set in menuViewInit with one that shows the same
                        // popup.
                        m_iv_frequent_info.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                DialogCheckPopup dialog = new DialogCheckPopup(m_context, "단골캐시백이란?", "단골캐시백은 고객님이 매장에서 주문하실 때마다 포인트가 적립되는 서비스입니다.\n" +
                                        "주문에 대한 일정 비율의 금액이 캐시백으로 적립되며, 주문할때마다 해당 매장의 캐시백을 적립받을 수 있습니다.\n\n" +
                                        "적립된 캐시백은 주문 매장에서만 사용 가능합니다.\n" +
                                        "단골캐시백 서비스는 고객님께 더 많은 서비스를 제공하기 위한 서비스입니다.\n" +
                                        "단골 가맹점을 자주 이용하여 단골캐시백 혜택을 받아보세요!", "","확인", null);
                                dialog.show();
                            }
                        });


                        // The stamp row needs sp_stemp_use "y" and both sts_free and sts_sm_name
                        // non-empty, and is hidden otherwise.
                        String spStempUse = VIEW_DATA.optString("sp_stemp_use");
                        String stsFree = VIEW_DATA.optString("sts_free");
                        String stsSmName = VIEW_DATA.optString("sts_sm_name");

                        if (spStempUse.equals("y")
                                && !TextUtils.isEmpty(stsFree)
                                && !TextUtils.isEmpty(stsSmName))
                        {
                            m_llStamp.setVisibility(View.VISIBLE);

                            m_tvStamp.setText("스탬프 " + stsFree + "장 적립 시");
                            m_tvStamp2.setText(stsSmName + " 무료");
                        }
                        else
                        {
                            m_llStamp.setVisibility(View.GONE);
                        }

                    } catch (Exception e) {
                        // An exception here abandons the remaining updates. Sections already
                        // updated keep their new values, and the rest keep their argument values.
                        e.printStackTrace();
                    }
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(@NonNull Request<?> request, @NonNull HttpError error)
            {
                // On a network error only a toast appears. VIEW_DATA and the menu fields stay
                // null, so the screen keeps its argument data.
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(m_context);
    }

    /**
     * Handles every view that registered this fragment as its click listener, after the base class
     * has handled the tap.
     */
    @Override
    public void onClick(View view) {
        super.onClick(view);
        if (view.getId() == R.id.tv_buy) {
            // The option dialog receives MENU_OPTION, which is still null if the response has not
            // arrived. After an item is added, the basket count is refreshed and then copied to
            // both badges.
            LocalMenuOptionDialog localMenuOptionDialog = new LocalMenuOptionDialog(getContext(), MENU_OPTION,new LocalMenuOptionDialog.BasketListener() {
                @Override
                public void addBasket() {
                    // onComplete re-reads the global Define.g_nBasketCount, the same value
                    // menuViewInit used, and hides both badges when it is zero or less.
                    VelrovexApplication.getInstance().getBasketCount(new MainActivity.OnGetBasketListCompleteListener() {
                        @Override
                        public void onComplete() {
                            Log.d("TEST", "LocalViewFragment");
                            if( m_tv_basket_cnt != null && m_tv_basket_cnt2 != null ) {
                                if (Define.g_nBasketCount > 0) {
                                    m_tv_basket_cnt.setText(String.valueOf(Define.g_nBasketCount));
                                    m_tv_basket_cnt.setVisibility(View.VISIBLE);

                                    m_tv_basket_cnt2.setText(String.valueOf(Define.g_nBasketCount));
                                    m_tv_basket_cnt2.setVisibility(View.VISIBLE);
                                } else {
                                    m_tv_basket_cnt.setVisibility(View.GONE);
                                    m_tv_basket_cnt2.setVisibility(View.GONE);
                                }
                            }
                        }
                    });
                }
            });
            localMenuOptionDialog.show();
        } else if (view.getId() == R.id.ll_review_info) {

            // The review page gets VIEW_DATA, sp_idx and three fixed flags. It is pushed only when
            // the host activity is a MainActivity, and other hosts ignore the tap.
            if (requireActivity() instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) requireActivity();
                mainActivity.addBackstackWithAnimation(StoreReviewFragment.Companion.newInstance(VIEW_DATA, sp_idx, false, false, true));
            }
        } else if (view.getId() == R.id.ll_seller_info) {

            // The seller page is built from VIEW_DATA with the arguments sale and isLocal both
            // true.
            StoreViewFragment_setCeopr fragment = new StoreViewFragment_setCeopr(VIEW_DATA);
            Bundle args2 = new Bundle();
            args2.putBoolean("sale",true);
            args2.putBoolean("isLocal", true);
            fragment.setArguments(args2);

            if (requireActivity() instanceof MainActivity) {
                MainActivity mainActivity = (MainActivity) requireActivity();
                mainActivity.addBackstackWithAnimation(fragment);
            }
        } else if (view.getId() == R.id.tv_local_origin_info) {

            // This link always expands the origin text and then scrolls to the bottom so the text
            // is in view.
            showOriginal(false);
            setDownScroll();
        } else if (view.getId() == R.id.btn_storeview_original2) {

            // Collapses when expanded and expands when collapsed, because showOriginal flips
            // m_isExpand each time.
            showOriginal(m_isExpand);
        } else if (view.getId() == R.id.iv_share) {

            // Requests a share URL for this store with a fixed type string.
            doShare( sp_idx, "kakao" );

        } else if (view.getId() == R.id.btn_title04_back2 || view.getId() == R.id.btn_title04_back22) {

            // Both back buttons go through the dispatcher, so registered back callbacks run
            // exactly as for the system back key.
            requireActivity().getOnBackPressedDispatcher().onBackPressed();

        } else if (view.getId() == R.id.btn_basket || view.getId() == R.id.btn_basket2) {

            // Logged-out users get a two-button popup. The "ok" result finishes the current
            // activity and, when it is a MainActivity, starts LoginActivity. finish only schedules
            // the close, so requireActivity still returns it here.
            if (!ShareData.getInstance().isUserLoggedIn())
            {
                DialogCheckPopup dialog = new DialogCheckPopup(getContext(),
                        "로그인 중인 사용자만\n" +
                                "이용가능 합니다.",
                        "", "취소", "로그인",
                        new DialogCheckPopup.OkBtnListener()
                        {
                            @Override
                            public void msg(String msg) {
                                if (msg.equals("ok")) {
                                    getActivity().finish();
                                    if (requireActivity() instanceof MainActivity) {
                                        Intent intent = new Intent(requireActivity(), LoginActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            }
                        });
                dialog.show();
                // Stops here so a logged-out user never reaches the basket list.
                return;
            }
            // The basket list opens only when the global count is positive. Otherwise the tap does
            // nothing.
            if (Define.g_nBasketCount > 0)
            {
                if (requireActivity() instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) requireActivity();
                    mainActivity.addBackstackWithAnimation(BasketListFragment.newInstance());
                }
            }
        }
    }

    public void send_kakaotalk(String title, String url) {
    }

    /**
     * Requests a share URL for the store and the strSmIdx argument. resultCode "1" passes data.url
     * to shareUrl. Any other code, and any network error, shows the "준비중" toast.
     */
    public void doShare(String strIdx, String strType) {

        RequestShareCeo request = new RequestShareCeo(getActivity());
        request.setSp_idx(strIdx);
        request.setSm_idx(bundle.getString("strSmIdx"));
        request.setType(strType);
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>()
        {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject jsonObject) {

                String resultCode = jsonObject.optString("resultCode");
                String resultMsg  = jsonObject.optString("resultMsg");

                if (resultCode.equals("1")) {

                    JSONObject dataObj = jsonObject.optJSONObject("data");
                    String message    = dataObj.optString("msg");
                    String shareUrl     = dataObj.optString("url");
                    shareUrl(shareUrl);
                }
                else {
                    Utils.showToast("준비중");
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(@NonNull Request<?> request, @NonNull HttpError error)
            {
                Utils.showToast("준비중");
            }
        }).send(getActivity());
    }

    /**
     * Builds the send intent and its chooser on the executor thread, then checks and launches on
     * the UI thread through Task.runOnUiThread. requireContext throws IllegalStateException if the
     * fragment is detached by the time that task runs.
     */
    private void shareUrl(String url) {

        executorService.execute(() -> {

            Intent shareIntent = new Intent();
            shareIntent.setAction(Intent.ACTION_SEND);
            shareIntent.putExtra(Intent.EXTRA_TEXT, url);
            shareIntent.setType("text/plain");

            // The chooser wraps the send intent so the user picks the target app each time.
            Intent chooserIntent = Intent.createChooser(shareIntent, "Share via");

            Task.runOnUiThread(() -> {
                                // The check runs on the inner send intent. If no app can handle
                                // plain text, a toast is shown instead of starting the chooser.
                                if (shareIntent.resolveActivity(requireContext().getPackageManager()) != null)
                                {
                                    requireContext().startActivity(chooserIntent);
                                }
                                else
                                {
                                    Toast.makeText(requireContext(), "No application can handle this request.", Toast.LENGTH_SHORT).show();
                                }
                            }
            );
        });
    }

    /**
     * The argument means "currently expanded, so collapse". True clears the text to a single
     * ellipsized line with the down icon. False shows the full sp_origin with the up icon.
     * m_isExpand is always left holding whether the text is now expanded. Before the menu
     * response arrives, the expanded text is empty.
     */
    private void showOriginal(boolean a_isExpand) {
        // optString returns "" when the key is missing, so the expanded text can be empty even
        // after a response.
        String spOrigin = VIEW_DATA != null ? VIEW_DATA.optString("sp_origin") : "";
        if( a_isExpand ) {
            m_tvOrigin.setText(null);
            m_tvOrigin.setSingleLine(true);
            m_tvOrigin.setEllipsize(TextUtils.TruncateAt.END);
            // getActivity() must be non-null here, so this assumes the fragment is still attached.
            m_tvBtnOrigin.setImageDrawable(getActivity().getResources().getDrawable( R.drawable.icon_gray_down ));
            m_isExpand = false;
        } else {
            m_tvOrigin.setText(spOrigin);
            m_tvOrigin.setSingleLine(false);
            m_tvBtnOrigin.setImageDrawable(getActivity().getResources().getDrawable( R.drawable.icon_gray_up ));
            m_isExpand = true;
        }
    }

    /**
     * Posting defers the scroll until after the pending layout pass, so fullScroll measures the
     * height that includes the just-expanded origin text.
     */
    public void setDownScroll() {
        nestedScrollView.post(new Runnable() {
            @Override
            public void run() {
                nestedScrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * Wide viewport with overview mode fits the page width to the screen. JavaScript, DOM storage
     * and script-opened windows are enabled, file-URL cross access is off, content URLs are
     * allowed and mixed content uses compatibility mode. textZoom 100 ignores the system font
     * scale.
     */
    private void webviewSetting() {
        WebSettings settings = m_wvBoardView_webView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);

        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);

        settings.setAllowContentAccess(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        settings.setTextZoom(100);
    }

    /**
     * Does nothing until VIEW_DATA exists. It sends the store, fc_idx and franchisor values from
     * the menu response. A result containing "ok" anywhere opens the coupon dialog, and any other
     * result shows result_text as a toast.
     */
    private void doDownCoupon() {

        if (VIEW_DATA != null) {
            RequestCouponDownload request = new RequestCouponDownload(m_context);
            request.setSp_idx(VIEW_DATA.optString("sp_idx"));
            request.setFc_idx(VIEW_DATA.optString("fc_idx"));
            request.setSp_franchisor_yn(VIEW_DATA.optString("sp_franchisor_yn"));
            request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                @Override
                public void onHttpResponse(Request<?> request, JSONObject jsonObject) {

                    String resultCode = jsonObject.optString("result");
                    String resultMsg  = jsonObject.optString("result_text");

                    // The check uses contains, so any result string that includes "ok" counts as
                    // success.
                    if (resultCode.contains("ok")) {

                        ArrayList<JSONObject> cpList = new ArrayList<JSONObject>();
                        // Builds the single dialog entry from the response: the store name as
                        // title, cp_price, type "1", the store index, and empty expiry and limit
                        // fields.
                        JSONObject storeInfo = new JSONObject();
                        try {
                            storeInfo.put("cp_title", VIEW_DATA.optString("sp_name"));
                            storeInfo.put("cp_price", VIEW_DATA.optString("cp_price"));
                            storeInfo.put("cp_e_date","");
                            storeInfo.put("cp_type", "1");
                            storeInfo.put("sp_idx", VIEW_DATA.optString("sp_idx"));
                            storeInfo.put("cp_use_limit_str", "");
                            cpList.add(storeInfo);
                        }catch (JSONException e){
                            e.printStackTrace();
                        }


                        // The dialog receives the one-entry list and the fixed string "0". It is
                        // shown before the success toast.
                        CouponAutoSelectDialog dialog = new CouponAutoSelectDialog(requireActivity(), cpList, "0");
                        dialog.show();

                        Utils.showToast("쿠폰을 다운로드 하였습니다.");
                    }
                    else {
                        Utils.showToast( resultMsg );
                    }
                }
            }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                @Override
                public void onHttpResponseError(@NonNull Request<?> request, @NonNull HttpError error)
                {
                    // A network failure shows only this toast and leaves the coupon row unchanged.
                    Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                }
            }).send(m_context);
        }
    }
}
