/*
 * Shows one market store's detail screen: a header with banner images, badges, prices and hours,
 * then a best-menu list and a category menu list with a sticky tab bar. The header is first filled
 * from fragment arguments in storelistinfo. A store-detail request posted from onCreateView then
 * refills it in setStoreBasicInfo and builds the menu lists in setMenu(JSONObject). Taps on menu
 * rows come back through onItemClick or clickRecommandMenu, which fetch the single menu in
 * setMenu(Bundle) and push a menu fragment onto whichever host activity is showing this one.
 * Scrolling and tab taps stay in step through setScroll, scrollChangeListener and the shared
 * tabCheck and tabText fields.
 */
package velrovex.user.app.android.market.store;

import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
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
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.github.demono.AutoScrollViewPager;
import com.google.android.material.tabs.TabLayout;
import com.kakao.sdk.share.ShareClient;
import com.kakao.sdk.share.model.SharingResult;
import com.kakao.sdk.template.model.Content;
import com.kakao.sdk.template.model.FeedTemplate;
import com.kakao.sdk.template.model.Link;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import me.grantland.widget.AutofitTextView;

import velrovex.user.app.android.Item.StoreMenuItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.ImageZoom;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.dialog.CouponAutoSelectDialog;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.dialog.DialogDeliveryPrice;
import velrovex.user.app.android.dialog.DialogPackingOnly;
import velrovex.user.app.android.dialog.MenuSearchDialog;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestAddFavorite;
import velrovex.user.app.android.http.request.RequestCouponDownload;
import velrovex.user.app.android.http.request.RequestMenuView;
import velrovex.user.app.android.http.request.RequestStoreViewDetail;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.market.adapter.MarketViewFragMenuAdapter;
import velrovex.user.app.android.market.store_info.MarketViewFragment_setReview;
import velrovex.user.app.android.member.LoginActivity;
import velrovex.user.app.android.member.MemberManager;
import velrovex.user.app.android.quick.BasketListFragment;
import velrovex.user.app.android.quick.FavoriteMarketFragment;
import velrovex.user.app.android.store.StoreViewFragImageAdapter;
import velrovex.user.app.android.store.StoreViewFragment_CeoPrFrag;
import velrovex.user.app.android.store.StoreViewFragment_setCeopr;
import velrovex.user.app.android.store.StoreViewFragment_setStoreInfo;
import velrovex.user.app.android.util.DialogUtil;
import velrovex.user.app.android.util.ImageZoomActivity;
import velrovex.user.app.android.util.Utils;
import velrovex.user.app.android.util.WebViewActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarketViewFragment extends Fragment implements View.OnClickListener {

    /**
     * Writes the static type field, which is shared by every instance, so the last call wins for
     * all of them. The returned fragment carries no arguments. storelistinfo calls getArguments()
     * without a null check, so callers must attach a Bundle with setArguments before the view is
     * created.
     */
    public static MarketViewFragment newInstance(int type) {
        MarketViewFragment.type = type;
        return new MarketViewFragment();
    }

    /**
     * Static, so it is not per instance; the only assignment in this class is in newInstance.
     */
    private static int type;
    private static Double lat, lng;

    private StoreViewFragImageAdapter m_StoreViewFragImageAdapter;
    private TabLayout m_menuTabLayout;
    private NestedScrollView m_sotreview_scrollView;
    private AutofitTextView m_tvTitle;
    private TextView m_tvScore, m_tvDeliveryPrice, m_review, m_tvStorePhoneNum,m_tv_food_service;
    private TextView m_tvTimeSale, m_tvFastDeliveryTime, m_saleText, m_couponSaleText, m_localPay, m_tvBasketCnt, m_tv_basket_price;
    private TextView m_tv_order_point, m_tv_review_point;
    private TextView m_tvCallOnly, m_tvMinPrice;
    private TextView tv_bottom_minprice, tv_store_info, storelist_basket_text;
    private TextView tv_best_store;
    private TextView tv_banner_count;
    public RecyclerView m_rvStoreMenu;
    public MarketViewFragMenuAdapter m_storeMenuAdapter, m_storeMenuBestAdapter;
    public RecyclerView rv_storeMenu_best;
    private ImageView m_ivStoreview_emptyimg, m_iv_frequent, m_iv_frequent_info, iv_best_store;
    private ImageView btn_menu_search, m_iv_delivery_time;
    /**
     * Set on each basket-button tap from whether menu_list is empty; true sends that tap to the
     * phone-order-only popup instead of the basket.
     */
    private boolean m_bIsUpdate;
    private RecyclerView.LayoutManager mLayoutManager;
    private TextView m_tvStamp, m_tvStamp2;
    private LinearLayout m_llStamp, m_ll_time_sale, m_ll_fast_delivery, m_ll_frequent, m_ll_coupon, m_ll_delivery, m_ll_packing, m_ll_time_popup,m_ll_reivew;
    private AutoScrollViewPager m_svStoreview_banner;
    private LinearLayout ll_good_delivery, ll_ceo_pr, ll_recycle_bowl, ll_best_store,ll_food_service;
    private LinearLayout m_llUnderUpdate, m_llOrigin;
    private DialogPackingOnly m_dialog_packing_only;
    private ArrayList<JSONObject> m_itemMenuChildContent;

    /**
     * Store id taken from the STOREIDX argument. It is sent with the detail request and handed to
     * the review, info and PR fragments. It stays "" when no arguments are attached, and the
     * request is then sent with that empty id.
     */
    private String m_strSpIdx = "";
    private boolean m_bIsReview = false, m_bIsOpen, m_bIsCallOnly;
    private String favShop = "n";
    private String good_delivery="n";
    /**
     * Whole store-detail response. It is null until doGetData succeeds, and most click handlers
     * and both setMenu overloads read it. The shared setup in setStoreBasicInfo, setMenu and
     * setMenu(Bundle) assumes it is non-null.
     */
    private JSONObject VIEW_DATA = null;
    private JSONArray PR_DATA = null;
    private JSONArray BLOG_DATA = null;
    private JSONArray IMAGE_DATA = null;
    private String m_strBlogUrl = "";
    private JSONObject REVIEW_DATA = null;
    private JSONArray MENU_DATA = null;
    /**
     * Holds "0" until setStoreBasicInfo finds mk_min_price in market_info, after which it holds
     * the comma-formatted amount. setMenu(Bundle) copies it into every menu bundle, and
     * doDownCoupon builds the coupon limit text from it.
     */
    private String minPrice = "0"; // 최소주문금액
    private String Blog_spName = "";
    private String strBenefit = "", strContents = "";
    private JSONArray BEST_DATA = null;
    private JSONArray EVENT_DATA = null;
    /**
     * Best-menu entries accepted by setRecommandMenu. Its size decides whether the best list is
     * shown and whether the best-menu tab is added first.
     */
    private ArrayList<JSONObject> m_itemMenu = new ArrayList<>();
    /**
     * Tab titles in insertion order, each a JSONObject with a single "title". An optional
     * best-menu title comes first, then one entry per menu category. setTabLayoutInit skips an
     * entry whose title equals the one just before it.
     */
    private ArrayList<JSONObject> m_TabCategory = new ArrayList<>();
    private JSONObject marketInfo = null;
    /**
     * Kept row-for-row with m_storeMenuBestAdapter because both get the same accepted items in the
     * same loop. clickRecommandMenu relies on that when it indexes this list by adapter position.
     */
    private ArrayList<StoreMenuItem> m_itemBest = new ArrayList<>();
    private ImageView m_tvBtnOrigin;
    private TextView m_tvOrigin;
    /**
     * Bound to the main looper. Both the success and error paths of doGetData drop every callback
     * still queued on it.
     */
    private Handler progressDialogHandler;
    private String m_sp_update = null;
    private String m_db_bis_time = "";
    private String sp_like_cnt = "";
    private TextView m_tv_original_move, m_tv_nutrient_move, m_tv_allergy_move;
    private String m_nutrientUrl, m_allergyUrl;
    /**
     * From the isLocal argument (default false). It picks "0" or Constant.MC_TYPE for
     * LOCAL_MC_TYPE.
     */
    private boolean isLocal = false;
    private NestedScrollView nestedScrollView;

    private String LOCAL_MC_TYPE;
    /**
     * Inflated once. A later onCreateView on the same instance returns this same view, so every
     * view field, adapter and listener set up below survives view re-creation, and the first-load
     * work is not repeated.
     */
    private View m_rootView = null;

    private LinearLayout m_li_bs_time;

    /**
     * Negotiation flag taken from mb_negotiate in setMenu. It is passed as proposal_on_off in each
     * menu bundle and exposed through getProposal.
     */
    private Boolean m_proposal_on_off = false;

    /**
     * Redraws the basket badge from the global Define.g_nBasketCount and Define.basketPrice. A
     * count of 0 or less hides both the count and the price. The listener is handed to
     * getBasketCount in onResume and removed again in onPause.
     */
    private final MarketMainActivity.OnGetBasketListCompleteListener onGetBasketListCompleteListener = () -> {
        if (m_tvBasketCnt != null) {
            if (Define.g_nBasketCount > 0) {
                m_tvBasketCnt.setText(String.valueOf(Define.g_nBasketCount));
                m_tvBasketCnt.setVisibility(View.VISIBLE);

                m_tv_basket_price.setText(Define.basketPrice);
                m_tv_basket_price.setVisibility(View.VISIBLE);


            } else {
                m_tvBasketCnt.setVisibility(View.GONE);
                m_tv_basket_price.setVisibility(View.GONE);

            }
        }
    };

    public interface onVoid {
        void onBackPressed();
    }


    /**
     * Returns false until setMenu reads mb_negotiate. A value of "1" sets true, "0" sets false,
     * and any other value keeps the previous state.
     */
    public boolean getProposal() {
        return m_proposal_on_off;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }


    /**
     * Refreshes the basket and asks for a fresh count each time the fragment returns to the
     * foreground, so changes made on other screens show up in the badge.
     */
    @Override
    public void onResume() {
        super.onResume();
        MarketMainActivity.refreshBasket();
        MarketMainActivity.getBasketCount(getActivity(), onGetBasketListCompleteListener);
    }

    /**
     * Removes the badge listener so basket updates are not delivered while this fragment is
     * paused.
     */
    @Override
    public void onPause() {
        super.onPause();
        MarketMainActivity.removeBasketListener(onGetBasketListCompleteListener);

    }

    public static void logActivityView(Object context) {
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        Log.d("MarketViewFragment","sdfsdfsdfsdf");
        // Only the first call inflates and wires the view. Later calls skip the insets setup,
        // argument parsing and the posted load, and return the cached view.
        if (m_rootView == null) {
            m_rootView = inflater.inflate(R.layout.fragment_market_view, container, false);
            Log.d("MarketViewFragment",",,,,,");
            // Only on API 30 and later does the listener pad the title bars for the status bar; on
            // older versions the layout padding is left as inflated.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                Log.d("MarketViewFragment","qweqweqwe");
                // Sets the top padding of both the full title bar and the compact title bar to the
                // system-bar top inset, and keeps their other padding. Returning CONSUMED stops
                // the same insets from being applied again to the children.
                ViewCompat.setOnApplyWindowInsetsListener(m_rootView,(v, insets) -> {
                    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());

                    LinearLayout m_llTop = v.findViewById(R.id.ll_top_title);
                    LinearLayout tap_bar = v.findViewById(R.id.storeview_title);

                    Log.d("MarketViewFragment","toolbar apply");
                    if (m_llTop != null) {
                        Log.d("MarketViewFragment","toolbar 1");
                        m_llTop.setPadding(
                                m_llTop.getPaddingLeft(),
                                systemBars.top,
                                m_llTop.getPaddingRight(),
                                m_llTop.getPaddingBottom()
                        );

                    }
                    if (tap_bar != null) {
                        Log.d("MarketViewFragment","toolbar 2");
                        tap_bar.setPadding(
                                tap_bar.getPaddingLeft(),
                                systemBars.top,
                                tap_bar.getPaddingRight(),
                                tap_bar.getPaddingBottom()
                        );

                    }
                    return WindowInsetsCompat.CONSUMED;
                });
            }
            // Must run before onViewCreated, because storelistinfo and setMenu_init use the view
            // fields it looks up.
            initViews();

            // Without arguments, m_strSpIdx stays "" and both flags stay false.
            if (getArguments() != null) {
                m_strSpIdx = getArguments().getString("STOREIDX");
                m_bIsReview = getArguments().getBoolean("IS_REVIEW");
                isLocal = getArguments().getBoolean("isLocal", false);


            }

            // The load is deferred by 100 ms on the thread's looper, so onViewCreated has already
            // shown the argument-based header by the time the network result replaces it. The
            // strTab argument is "" so the response goes through the full first-load branch in
            // doGetData.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    doGetData(m_strSpIdx, "", true);
                }
            }, 100);

            // Outside local mode the global MC type is copied in; local mode forces "0".
            if (!isLocal) {
                LOCAL_MC_TYPE = Constant.MC_TYPE;
            } else {
                LOCAL_MC_TYPE = "0";

            }

        }
        return m_rootView;
    }

    /**
     * Looks up views and registers this fragment as the click listener; onClick dispatches on the
     * view id. It creates no data and does not read arguments.
     */
    public void initViews() {

        m_tvCallOnly = m_rootView.findViewById(R.id.tv_callOnly);
        m_svStoreview_banner = m_rootView.findViewById(R.id.sv_storeview_banner);
        m_ivStoreview_emptyimg = m_rootView.findViewById(R.id.iv_storeview_emptyimg);
        ll_food_service = m_rootView.findViewById(R.id.ll_food_service);
        m_tv_food_service = m_rootView.findViewById(R.id.tv_food_service);

        m_tvTitle = m_rootView.findViewById(R.id.tv_title04_title2);
        m_tvScore = m_rootView.findViewById(R.id.tv_score);
        m_ll_reivew = m_rootView.findViewById(R.id.ll_review);
        m_review = m_rootView.findViewById(R.id.item_review);
        m_saleText = m_rootView.findViewById(R.id.item_saleText);
        m_couponSaleText = m_rootView.findViewById(R.id.item_coupon_text);
        m_tvMinPrice = m_rootView.findViewById(R.id.tv_storeview_minprice);
        m_tvStorePhoneNum = m_rootView.findViewById(R.id.tv_storeview_phone_num);
        tv_bottom_minprice = m_rootView.findViewById(R.id.tv_bottom_minprice);
        m_tvDeliveryPrice = m_rootView.findViewById(R.id.tv_storeview_delivery_price);
        m_llStamp = m_rootView.findViewById(R.id.btn_storeview_menu_stamp_contents);

        m_tvStamp = m_rootView.findViewById(R.id.tv_stamp_condition);
        m_tvStamp2 = m_rootView.findViewById(R.id.tv_stamp_result);
        m_tvTimeSale = m_rootView.findViewById(R.id.tv_timeSale);

        m_tvFastDeliveryTime = m_rootView.findViewById(R.id.tv_fast_delivery);

        m_localPay = m_rootView.findViewById(R.id.item_LocalPay);

        m_tvBasketCnt = m_rootView.findViewById(R.id.tv_basket_count);

        m_tv_order_point = m_rootView.findViewById(R.id.tv_order_point);
        m_tv_review_point = m_rootView.findViewById(R.id.tv_review_point);
        m_ll_time_sale = m_rootView.findViewById(R.id.ll_time_sale);
        m_ll_fast_delivery = m_rootView.findViewById(R.id.ll_fast_delivery);
        m_ll_coupon = m_rootView.findViewById(R.id.ll_coupon_sale);
        m_ll_frequent = m_rootView.findViewById(R.id.ll_frequent);
        m_iv_frequent = m_rootView.findViewById(R.id.iv_frequent);
        m_iv_frequent_info = m_rootView.findViewById(R.id.iv_frequent_info);
        m_tv_fc_save = m_rootView.findViewById(R.id.tv_fc_save);
        m_ll_delivery = m_rootView.findViewById(R.id.ll_delivery);
        m_ll_packing = m_rootView.findViewById(R.id.ll_packing);

        m_iv_delivery_time = m_rootView.findViewById(R.id.iv_delivery_time);
        m_ll_time_popup = m_rootView.findViewById(R.id.ll_time_popup);

        m_tv_basket_price = m_rootView.findViewById(R.id.tv_basket_price);
        storelist_basket_text = m_rootView.findViewById(R.id.storelist_basket_text);
        tv_store_info = m_rootView.findViewById(R.id.tv_store_info);
        btn_menu_search = m_rootView.findViewById(R.id.btn_menu_search);

        ll_ceo_pr = m_rootView.findViewById(R.id.ll_ceo_pr);
        ll_good_delivery = m_rootView.findViewById(R.id.ll_good_delivery);
        ll_recycle_bowl = m_rootView.findViewById(R.id.ll_recycle_bowl);
        ll_best_store = m_rootView.findViewById(R.id.ll_best_store);
        iv_best_store = m_rootView.findViewById(R.id.iv_best_store);
        tv_best_store = m_rootView.findViewById(R.id.tv_best_store);
        tv_banner_count = m_rootView.findViewById(R.id.tv_banner_count);


        m_menuTabLayout = m_rootView.findViewById(R.id.menuTabLayout);

        // Starts with an empty list. setStoreBasicInfo only fills the banner while this adapter
        // still has no items, so images set earlier by storelistinfo are kept.
        m_StoreViewFragImageAdapter = new StoreViewFragImageAdapter(new ArrayList<String>(), getActivity());
        m_sotreview_scrollView = m_rootView.findViewById(R.id.sotreview_scrollView);


        m_rootView.findViewById(R.id.btn_title04_back).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_title04_back2).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_title04_favorite2).setOnClickListener(this);
        m_rootView.findViewById(R.id.favorite_img2).setOnClickListener(this);
        m_rootView.findViewById(R.id.ll_share).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_storeview_go_basket).setOnClickListener(this);
        m_rootView.findViewById(R.id.iv_storeview_emptyimg).setOnClickListener(this);
        m_rootView.findViewById(R.id.ll_storeview_info).setOnClickListener(this);
        m_rootView.findViewById(R.id.tv_delivery_price).setOnClickListener(this);
        m_rootView.findViewById(R.id.iv_delivery_time).setOnClickListener(this);
        m_rootView.findViewById(R.id.ll_review).setOnClickListener(this);

        m_rootView.findViewById(R.id.ll_store_info).setOnClickListener(this);
        m_rootView.findViewById(R.id.ll_store_review).setOnClickListener(this);
        m_rootView.findViewById(R.id.ll_store_notice_sale).setOnClickListener(this);

        m_rootView.findViewById(R.id.btn_menu_search).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_menu_search2).setOnClickListener(this);
        m_rootView.findViewById(R.id.ll_ceo_pr).setOnClickListener(this);


        // Bound to the main looper so its callbacks run on the UI thread; doGetData clears it when
        // a response arrives.
        progressDialogHandler = new Handler(Looper.getMainLooper());

    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Fills the header from the arguments before any network data exists. It needs the views
        // found in initViews and assumes getArguments() is non-null.
        storelistinfo();
        // The adapters live as long as the instance, so the lists are only built on the first view
        // creation; a re-created view keeps its rows.
        if (m_storeMenuAdapter == null) {
            setMenu_init();
        }
        // Drives the compact title, the sticky tab bar and the tab highlight from the scroll
        // position.
        m_sotreview_scrollView.setOnScrollChangeListener(scrollChangeListener);
    }

    /**
     * Builds both menu lists inside the outer NestedScrollView. It also finds the under-update,
     * origin and allergy/nutrient views that setMenu later shows.
     */
    public void setMenu_init() {
        m_rvStoreMenu = m_rootView.findViewById(R.id.rv_storeMenu);

        // Scrolling is turned off in both directions so the outer NestedScrollView does all the
        // scrolling. setScroll and scrollChangeListener treat a child index of this list as an
        // adapter position, which holds only while each row has its own laid-out child.
        mLayoutManager = new LinearLayoutManager(requireContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        };
        mLayoutManager.setItemPrefetchEnabled(true);
        m_rvStoreMenu.setLayoutManager(mLayoutManager);
        // With no item animator, rows are placed at their final positions at once, which is what
        // the child-offset arithmetic in setScroll reads.
        m_rvStoreMenu.setItemAnimator(null);

        rv_storeMenu_best = m_rootView.findViewById(R.id.rv_storeMenu_best);
        rv_storeMenu_best.setLayoutManager(new LinearLayoutManager(requireContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });
        rv_storeMenu_best.setItemAnimator(null);

        // Both adapters get this fragment, the path through which row taps reach onItemClick and
        // clickRecommandMenu. They start empty and are filled by setMenu and setRecommandMenu.
        m_storeMenuAdapter = new MarketViewFragMenuAdapter(requireContext(), new ArrayList<JSONObject>(), this);
        m_rvStoreMenu.setAdapter(m_storeMenuAdapter);

        m_storeMenuBestAdapter = new MarketViewFragMenuAdapter(requireContext(), new ArrayList<JSONObject>(), this);
        rv_storeMenu_best.setAdapter(m_storeMenuBestAdapter);


        m_llUnderUpdate = m_rootView.findViewById(R.id.ll_storeview_under_update);

        m_llOrigin = m_rootView.findViewById(R.id.ll_origin);
        m_tvOrigin = m_rootView.findViewById(R.id.tv_storeview_original);
        m_tvBtnOrigin = m_rootView.findViewById(R.id.btn_storeview_original);

        m_tv_original_move = m_rootView.findViewById(R.id.tv_original_move);
        m_tv_nutrient_move = m_rootView.findViewById(R.id.tv_nutrient_move);
        m_tv_allergy_move = m_rootView.findViewById(R.id.tv_allergy_move);
        nestedScrollView = m_rootView.findViewById(R.id.nestedScrollView);

        // Both toggle buttons pass the current expanded state; showOriginal collapses when given
        // true and expands when given false, then flips m_isExpand.
        m_tvBtnOrigin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOriginal(m_isExpand);
            }
        });
        ((TextView) m_rootView.findViewById(R.id.btn_storeview_original2)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showOriginal(m_isExpand);
            }
        });

        m_tv_original_move.setOnClickListener(this);
        m_tv_nutrient_move.setOnClickListener(this);
        m_tv_allergy_move.setOnClickListener(this);


    }

    /**
     * Opens the in-app web view with type 5 for a nutrient or allergy page. The url is passed as
     * given, so a url never set by setMenu arrives as null.
     */
    private void goPhotoView(String url) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);  // 인텐트 생성.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("url", url);
        intent.putExtra("type", 5);
        startActivity(intent);
    }

    /**
     * Stores the response as VIEW_DATA, works out the open and call-only state, and then, unless
     * ordering is phone-only, fills menu-related header parts, both menu lists, the tabs and the
     * origin/allergy block. Any exception inside ends up in the outer catch, which shows the
     * under-update panel.
     */
    public void setMenu(final JSONObject strList) {
        try {
            VIEW_DATA = strList;

            // This recomputes the value setStoreBasicInfo computed, with the same case-insensitive
            // comparison ("y", "SALE").
            m_bIsOpen = VIEW_DATA.optString("bis_time").equalsIgnoreCase("y") && VIEW_DATA.optString("sp_sale_status").equalsIgnoreCase("SALE");

            // The comparison is exact, so only a lowercase "y" makes the store call-only.
            m_bIsCallOnly = VIEW_DATA.optString("is_call_only").equals("y");

            if (VIEW_DATA != null) {
                // For a call-only store the main list is hidden and every remaining step is
                // skipped: no tabs, no best list, no origin or allergy rows, and m_proposal_on_off
                // keeps its value.
                if (m_bIsCallOnly) {
                    // 전화주문만 가능
                    m_rvStoreMenu.setVisibility(View.GONE);

                } else {
                    m_rvStoreMenu.setVisibility(View.VISIBLE);


                    // Only "0" and "1" change the negotiation flag; an empty or other value leaves
                    // it as it was.
                    String mb_negotiate = VIEW_DATA.optString("mb_negotiate");

                    if (!TextUtils.isEmpty(mb_negotiate)) {
                        if (mb_negotiate.equals("0")) {
                            m_proposal_on_off = false;
                        } else if (mb_negotiate.equals("1")) {
                            m_proposal_on_off = true;
                        }
                    }

                    // The count is also kept in sp_like_cnt so doFavorite can adjust it by one
                    // without reloading.
                    if (!TextUtils.isEmpty(VIEW_DATA.optString("sp_like_cnt"))) {
                        ((TextView) m_rootView.findViewById(R.id.tv_like_shop)).setText("단골가게 (" + VIEW_DATA.optString("sp_like_cnt") + ")");
                        sp_like_cnt = VIEW_DATA.optString("sp_like_cnt");
                    }

                    // 배달 소요
                    if (!TextUtils.isEmpty(VIEW_DATA.optString("sp_delivery_period"))) {
                        // The delivery-duration and shipping-cost rows are each shown only when
                        // their value is non-empty, and are hidden otherwise.
                        m_rootView.findViewById(R.id.ll_delivery_duration).setVisibility(View.VISIBLE);
                        ((TextView) m_rootView.findViewById(R.id.tv_delivery_duration)).setText(VIEW_DATA.optString("sp_delivery_period"));
                    } else {
                        m_rootView.findViewById(R.id.ll_delivery_duration).setVisibility(View.GONE);
                    }

                    // 지역 배달
                    if (!TextUtils.isEmpty(VIEW_DATA.optString("sp_shipping_cost"))) {
                        m_rootView.findViewById(R.id.ll_local_delivery_price).setVisibility(View.VISIBLE);
                        ((TextView) m_rootView.findViewById(R.id.tv_local_delivery_price)).setText(VIEW_DATA.optString("sp_shipping_cost"));
                    } else {
                        m_rootView.findViewById(R.id.ll_local_delivery_price).setVisibility(View.GONE);
                    }

                    // 대표 PR
                    try {
                        // Only the first boss_pr entry is read. The PR block is shown only when
                        // that entry has a non-empty bd_title; a missing array or a blank title
                        // hides it.
                        JSONArray boss_pr = VIEW_DATA.optJSONArray("boss_pr");
                        if (boss_pr != null) {
                            // This test passes for every array, so an empty array reaches
                            // getJSONObject(0). That call throws JSONException, and the catch
                            // below hides the block.
                            if (boss_pr.length() >= 0) {
                                JSONObject jsonObject = boss_pr.getJSONObject(0);
                                if (!TextUtils.isEmpty(jsonObject.optString("bd_title"))) {
                                    ((TextView) m_rootView.findViewById(R.id.tv_pr_title)).setText(jsonObject.optString("bd_title"));
                                    ll_ceo_pr.setVisibility(View.VISIBLE);
                                } else {
                                    ll_ceo_pr.setVisibility(View.GONE);
                                }
                            } else {
                                ll_ceo_pr.setVisibility(View.GONE);
                            }
                        } else {
                            ll_ceo_pr.setVisibility(View.GONE);
                        }
                    } catch (Exception e) {
                        ll_ceo_pr.setVisibility(View.GONE);
                        e.printStackTrace();
                    }

                    // EVENT_DATA is only replaced when menu_event is non-empty; otherwise the
                    // previous value stays.
                    if (VIEW_DATA.optJSONArray("menu_event") != null && VIEW_DATA.optJSONArray("menu_event").length() != 0) {
                        EVENT_DATA = VIEW_DATA.optJSONArray("menu_event");
                    }

                    // BEST_DATA is non-null inside this branch, so the else below is not taken.
                    // When menu_best is missing or empty, the best list keeps whatever visibility
                    // it had.
                    if (VIEW_DATA.optJSONArray("menu_best") != null && VIEW_DATA.optJSONArray("menu_best").length() != 0) {
                        BEST_DATA = VIEW_DATA.optJSONArray("menu_best");
                        if (BEST_DATA != null) {
                            setRecommandMenu(BEST_DATA);

                        } else {
                            rv_storeMenu_best.setVisibility(View.GONE);
                        }
                    }

                    // getJSONArray throws when menu_list is absent. The outer catch then shows the
                    // under-update panel and skips tabs and the origin block.
                    MENU_DATA = VIEW_DATA.getJSONArray("menu_list");
                    if (MENU_DATA.length() > 0) {

                        int count = MENU_DATA.length();
                        for (int i = 0; i < count; i++) {
                            JSONObject jsonObject = (JSONObject) MENU_DATA.get(i);

                            String st_category_name = jsonObject.optString("st_category_name");
                            String st_category_contents = jsonObject.optString("st_category_contents");

                            // Every category must hold a "menu" array; one without it throws and
                            // abandons the remaining categories at that point.
                            int subCount = jsonObject.getJSONArray("menu").length();
                            for (int j = 0; j < subCount; j++) {
                                JSONObject subObj = jsonObject.getJSONArray("menu").getJSONObject(j);
                                // recommand "n" marks rows of the main list. tabCategory lets
                                // setMenuVisible, the scroll listener and tab lookups group rows
                                // by category name.
                                subObj.put("recommand", "n");
                                // 태그 카테고리 넣기
                                subObj.put("tabCategory", st_category_name);

                                // Only the first row of each category carries title "y" with the
                                // category name and description. A category with an empty menu
                                // array adds no rows but still gets a tab below.
                                if (j == 0) {
                                    subObj.put("title", "y");
                                    subObj.put("st_category_name", st_category_name);
                                    subObj.put("st_category_contents", st_category_contents);

                                } else {
                                    subObj.put("title", "n");
                                }

                                // Once the adapter reports five items, direct inserts stop for
                                // good. Example: categories of 3 and 4 rows insert A1 to A3, B1
                                // and B2 at once, and B3 and B4 go through the posted path.
                                if (m_storeMenuAdapter.getItemCount() >= 5)
                                    menuSetEnable = false;

                                if (menuSetEnable) {
                                    m_storeMenuAdapter.insertList(subObj);
                                } else {
                                    // Each later row is queued on the thread's looper with no
                                    // delay. The rows are added in order after this method
                                    // returns, so the first screen appears before the rest of the
                                    // list is built.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            m_storeMenuAdapter.insertList(subObj);
                                        }
                                    }, 0);
                                }

                            }

                            // One tab entry per category, appended after that category's rows, so
                            // tab order matches row order.
                            JSONObject jsonObject1 = new JSONObject();
                            jsonObject1.put("title", st_category_name);
                            m_TabCategory.add(jsonObject1);

                        }

                        m_llUnderUpdate.setVisibility(View.GONE);

                    } else {
                        m_llUnderUpdate.setVisibility(View.VISIBLE);
                    }

                    // Runs after the loop so the tab bar gets the optional best-menu title first
                    // and then every category.
                    setTabLayoutInit();

                    // A non-empty origin is written, and then showOriginal(true) collapses it,
                    // which clears the text and shows the down arrow. The full text appears only
                    // after a tap.
                    String origin = VIEW_DATA.optString("sp_origin");
                    if (!Utils.isNull(origin) && origin.length() > 0) {
                        m_tvOrigin.setText(origin);
                        m_isExpand = true;
                        showOriginal(true);
                    }

                    // The origin block and its "more" link are shown even when sp_origin is empty.
                    m_llOrigin.setVisibility(View.VISIBLE);

                    m_tv_original_move.setVisibility(View.VISIBLE);

                    // Each allergy or nutrient link is shown only when its url is a non-empty
                    // string; the url is kept for goPhotoView.
                    JSONObject allergic = VIEW_DATA.optJSONObject("allergic");

                    if (allergic != null) {
                        if (!allergic.optString("ra_allergic").equals("")) {
                            m_llOrigin.setVisibility(View.VISIBLE);
                            m_tv_allergy_move.setVisibility(View.VISIBLE);
                            m_allergyUrl = allergic.optString("ra_allergic");
                        }
                        if (!allergic.optString("ra_nutrient").equals("")) {
                            m_llOrigin.setVisibility(View.VISIBLE);
                            m_tv_nutrient_move.setVisibility(View.VISIBLE);
                            m_nutrientUrl = allergic.optString("ra_nutrient");
                        }
                    }
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
            m_llUnderUpdate.setVisibility(View.VISIBLE);
        }


    }

    /**
     * Shows the PR block when any of PR_DATA, BLOG_DATA or IMAGE_DATA has at least one element,
     * and hides it otherwise.
     */
    private void setCeoPr() {

        if ((PR_DATA != null && PR_DATA.length() > 0) || (BLOG_DATA != null && BLOG_DATA.length() > 0) || (IMAGE_DATA != null && IMAGE_DATA.length() > 0)) {
            ll_ceo_pr.setVisibility(View.VISIBLE);

        } else {
            ll_ceo_pr.setVisibility(View.GONE);
        }

    }

    private TextView m_tv_fc_save;
    /**
     * Expanded state of the origin text. setMenu sets it to true only to have showOriginal(true)
     * collapse it right away.
     */
    private boolean m_isExpand = false;

    /**
     * Returns the live list, not a copy, so changes made by a caller reach setTabLayoutInit.
     */
    public ArrayList<JSONObject> getTabCategory() {
        return m_TabCategory;
    }

    /**
     * The argument is the current state: true collapses (clears the text, single line, down icon)
     * and false expands (full sp_origin text, multi-line, up icon). m_isExpand is then set to the
     * new state. A null VIEW_DATA throws and is only logged.
     */
    private void showOriginal(boolean isExpand) {
        try {
            String origin = VIEW_DATA.optString("sp_origin");
            if (isExpand) {
                m_tvOrigin.setText(null);
                m_tvOrigin.setSingleLine(true);
                m_tvOrigin.setEllipsize(TextUtils.TruncateAt.END);
                m_tvBtnOrigin.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_gray_down));
                m_isExpand = false;
            } else {
                m_tvOrigin.setText(origin);
                m_tvOrigin.setSingleLine(false);
                m_tvBtnOrigin.setImageDrawable(getActivity().getResources().getDrawable(R.drawable.icon_gray_up));
                m_isExpand = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Controls whether setMenu inserts rows directly. In this class it only ever goes from true to
     * false, so later setMenu calls use the posted path for every row.
     */
    boolean menuSetEnable = true;

    // 지정 메뉴
    private void setRecommandMenu(JSONArray menus) {

        // Looks at no more than the first six entries of menu_best. Each one with a thumbnail is
        // added to m_itemMenu, to the best adapter and, as a StoreMenuItem, to m_itemBest, so
        // those three stay in the same order.
        try {
            int count = menus.length();

            for (int i = 0; i < count; i++) {
                // With eight entries, indexes 0 to 5 are examined and 6 and 7 are never looked at,
                // even if some earlier ones were skipped for having no thumbnail.
                if (i >= 6) {
                    break;
                }
                JSONObject subObj = (JSONObject) menus.get(i);
                Log.d("MarketViewFragment","recommandItem "+subObj);
                // Every best entry gets the same fixed category label, which is also the title of
                // the tab added below.
                subObj.put("tabCategory", "대표메뉴");

                // Entries that Utils.isNull flags for sm_img_thumb get only the tabCategory label
                // and are left out of all three lists.
                if (!Utils.isNull(subObj.optString("sm_img_thumb"))) {
                    subObj.put("recommand", "y");
                    m_itemMenu.add(subObj);
                    m_storeMenuBestAdapter.insertList(subObj);
                    StoreMenuItem storeMenuItem = new StoreMenuItem();
                    storeMenuItem.setSp_order_type(VIEW_DATA.optString("sp_order_type"));
                    storeMenuItem.setSp_idx(subObj.optString("sp_idx"));
                    storeMenuItem.setSm_idx(subObj.optString("sm_idx"));
                    storeMenuItem.setSm_name(subObj.optString("sm_name"));
                    storeMenuItem.setSm_img(subObj.optString("sm_img"));
                    storeMenuItem.setSm_img_thumb(subObj.optString("sm_img_thumb"));
                    storeMenuItem.setSm_contents(subObj.optString("sm_contents"));
                    storeMenuItem.setSubmenu(subObj.optJSONArray("submenu"));

                    storeMenuItem.setSm_display(subObj.optString("sm_display"));
                    storeMenuItem.setSm_timesale_end(subObj.optString("sm_timesale_end"));
                    storeMenuItem.setSm_persent(subObj.optString("sm_persent"));

                    m_itemBest.add(storeMenuItem);

                    // The best-menu tab is added once, when the first best item is accepted and no
                    // tab exists yet. setMenu calls this before its category loop, so the tab ends
                    // up first.
                    if (m_TabCategory.size() == 0 && m_itemMenu.size() == 1) {
                        JSONObject b = new JSONObject();
                        b.put("title", "대표메뉴");
                        m_TabCategory.add(b);
                    }
                }

            }

            // m_itemMenu is never cleared in this class, so once it holds an item the best list
            // stays visible on later calls.
            if (m_itemMenu.size() > 0) {
                rv_storeMenu_best.setVisibility(View.VISIBLE);
            } else {
                rv_storeMenu_best.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Flips the visibility of one category's rows in the main adapter. A state of "visible" makes
     * the rows "gone", and anything else makes them "visible". Indexes in items must match adapter
     * positions, and rows of one category must be contiguous.
     */
    public void setMenuVisible(ArrayList<JSONObject> items, String sm_category_name, String visible) {
        try {
            boolean ck = false;
            Log.d("Market", "onBindViewHolder setMenuVisible");

            for (int i = 0; i < items.size(); i++) {
                // Rows with an empty tabCategory are skipped and do not end a run.
                if (!TextUtils.isEmpty(items.get(i).optString("tabCategory"))) {
                    if (items.get(i).optString("tabCategory").equals(sm_category_name)) {
                        if (visible.equals("visible")) {
                            m_storeMenuAdapter.editListVisible(i, "gone");
                        } else {
                            m_storeMenuAdapter.editListVisible(i, "visible");
                        }
                        ck = true;
                    } else {
                        // Returns at the first row of another category after a match, so only the
                        // first contiguous run of sm_category_name is changed.
                        if (ck) {
                            return;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The position is a best-list adapter position and must be valid in m_itemBest, otherwise get
     * throws before the try. An sm_display of "1" only shows a toast; any other value fetches that
     * menu through setMenu(Bundle).
     */
    public void clickRecommandMenu(int position) {
        StoreMenuItem item = m_itemBest.get(position);
        try {
            if (!item.getSm_display().equals("1")) {
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_open", m_bIsOpen);
                bundle.putString("sp_idx", item.getSp_idx());
                bundle.putString("sm_idx", item.getSm_idx());
                bundle.putString("sm_img", item.getSm_img());
                bundle.putString("sm_img_thumb", item.getSm_img_thumb());
                setMenu(bundle);
            } else {
                Utils.showToast("품절된 상품입니다.");
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Handles a tap on a main-list row and always returns false. sm_display "1" only shows a
     * toast. An alcohol item needs the logged-in user's mb_adult to be set and not "n"/"N".
     * Otherwise the menu is fetched through setMenu(Bundle).
     */
    public boolean onItemClick(final JSONObject jsonObject) {
        try {
            // getString throws JSONException when sm_display or sm_alcol is missing; the catch
            // then only logs, so nothing opens.
            if (!jsonObject.getString("sm_display").equals("1")) {
                if ("y".equals(jsonObject.getString("sm_alcol"))) {
                    // With no user info the adult check is skipped and the menu opens as usual.
                    if (MemberManager.getInstance().getUserinfo() != null) {
                        String adult = MemberManager.getInstance().getUserinfo().getMb_adult();
                        String mbIdx = MemberManager.getInstance().getUserinfo().getMb_idx();
                        // A missing adult flag stops the order with a toast asking the user to log
                        // in again.
                        if (Utils.isNull(adult)) {
                            Toast.makeText(requireContext(), "로그인을 다시 하세요", Toast.LENGTH_SHORT).show();
                            return false;
                        } else {
                            // For a non-adult user a confirm dialog is shown. Confirming opens
                            // identification in the web view (type 1) with the member index
                            // appended. Either way this call returns without opening the menu.
                            if (adult.equals("n") || adult.equals("N")) {
                                new DialogCheckPopup(requireContext(), "성인인증 후 주문이 가능한 메뉴입니다.", "", "취소", "성인인증", new DialogCheckPopup.OkBtnListener() {
                                    @Override
                                    public void msg(String result) {
                                        if (result.equals("ok")) {
                                            String a = "https://boss.shop-app.example/member/identification.php?mb_idx=" + mbIdx;
                                            Intent intent = new Intent(getContext(), WebViewActivity.class);  // 인텐트 생성.
                                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                                            intent.putExtra("url", a);
                                            intent.putExtra("type", 1);
                                            startActivity(intent);
                                        }
                                    }

                                }).show();
                                return false;

                            }


                        }
                    }
                }


                // The bundle carries the open state and the store, menu and image ids;
                // setMenu(Bundle) adds price and negotiation fields before sending the request.
                String strSpIdx = jsonObject.optString("sp_idx");
                String strSmIdx = jsonObject.optString("sm_idx");
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_open", m_bIsOpen);
                bundle.putString("sp_idx", strSpIdx);
                bundle.putString("sm_idx", strSmIdx);
                bundle.putString("sm_img", jsonObject.optString("sm_img"));
                bundle.putString("sm_img_thumb", jsonObject.optString("sm_img_thumb"));
                setMenu(bundle);
            } else {
                Utils.showToast("품절된 상품입니다.");
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        return false;
    }


    /**
     * Requests the store detail with event_yn "Y" and the saved area code. On "ok" with an empty
     * strTab it saves the response and builds the page in a fixed order. A non-ok result shows
     * result_text and, when that text is non-empty, also closes the screen. A network error only
     * shows a toast.
     */
    private void doGetData(final String strSpIdx, final String strTab, final boolean bIsFirst) {
        RequestStoreViewDetail request = new RequestStoreViewDetail(requireContext());
        request.setSp_idx(strSpIdx);
        request.setTab(strTab);
        request.setEvent_yn("Y");
        request.setSp_bcode(ShareData.getInstance().getAdmCd());
        // Latitude and longitude are sent only when both saved values pass Utils.isNull; if either
        // fails, neither is sent.
        if (!(Utils.isNull(ShareData.getInstance().getPfData("od_latitude")) || Utils.isNull(ShareData.getInstance().getPfData("od_longitude")))) {
            request.setLat(ShareData.getInstance().getPfData("od_latitude"));
            request.setLng(ShareData.getInstance().getPfData("od_longitude"));
        }

        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {

                String result = response.optString("result");
                String result_text = response.optString("result_text");

                if (result.equals("ok")) {

                    try {
                        // This fragment always calls with strTab "", so every successful load
                        // takes this branch.
                        if (TextUtils.isEmpty(strTab)) {
                            VIEW_DATA = response;

                            favShop = response.optString("shop_like");
                            good_delivery = response.optString("good_delivery");

                            // getJSONObject("info") throws when info is absent. The catch then
                            // shows the load-failed toast, and setStoreBasicInfo and setMenu never
                            // run.
                            strBenefit = !Utils.isNull(VIEW_DATA.getJSONObject("info").optString("sp_benefit")) ? VIEW_DATA.getJSONObject("info").optString("sp_benefit") : "";
                            strContents = !Utils.isNull(VIEW_DATA.getJSONObject("info").optString("sp_contents")) ? VIEW_DATA.getJSONObject("info").optString("sp_contents") : "";

                            // setStoreBasicInfo must run first: it reads favShop and good_delivery
                            // set just above and sets marketInfo and minPrice, which
                            // setMenu(Bundle) later copies. An exception thrown in it skips
                            // setMenu as well.
                            setStoreBasicInfo();

                            setMenu(VIEW_DATA);
                        }

                        // With IS_REVIEW set, the review screen replaces the current fragment
                        // after each successful load, using the data just saved.
                        if (m_bIsReview) {
                            MarketMainActivity.setFragment(MarketViewFragment_setReview.newInstance(VIEW_DATA, m_strSpIdx, true));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast("데이터를 불러오지 못하였습니다. 잠시 후 다시 시도하여 주세요.");
                    }

                } else {
                    // A non-empty error text closes this screen through the back dispatcher. The
                    // toast is shown in both cases, even when the text is empty.
                    if (!result_text.isEmpty()) {
                        requireActivity().getOnBackPressedDispatcher().onBackPressed();
                    }
                    Utils.showToast(result_text);
                }
                progressDialogHandler.removeCallbacksAndMessages(null);

            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                progressDialogHandler.removeCallbacksAndMessages(null);
            }
        }).send(requireContext());

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    @Override
    public void onClick(View v) {

        // Filled by getLocationOnScreen in the delivery-time branch with the icon's x and y on
        // screen.
        int[] pos = new int[2];
        // Loaded on every click, but used only by the delivery-time popup.
        in_animation = AnimationUtils.loadAnimation(getContext(), R.anim.fade_in);
        // Hides any open time popup before dispatching, so a tap anywhere on this screen closes
        // it.
        if (m_ll_time_popup.getVisibility() == View.VISIBLE) {
            m_ll_time_popup.setVisibility(View.GONE);
        }
        int id = v.getId();
        if (id == R.id.btn_title04_back) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();

        } else if (id == R.id.btn_title04_favorite2 || id == R.id.favorite_img2) {
            // 단골가게
            if (ShareData.getInstance().isUserLoggedIn()) {
                // doFavorite does nothing until VIEW_DATA has loaded.
                doFavorite();
            } else {
                new DialogCheckPopup(getContext(), "로그인 중인 사용자만\n이용가능 합니다.", "", "취소", "로그인", new DialogCheckPopup.OkBtnListener() {
                    @Override
                    public void msg(String result) {
                        if (result.equals("ok")) {
                            // The host activity is finished first. requireActivity() still returns
                            // the same activity afterwards, and the login screen opens only when
                            // that activity is a MainActivity.
                            requireActivity().finish();
                            if (requireActivity() instanceof MainActivity) {
                                Intent intent = new Intent(requireActivity(), LoginActivity.class);
                                startActivity(intent);
                            }
                        }
                    }
                }).show();
            }
        } else if (id == R.id.ll_share) {
            Utils.showToastLong("준비중입니다");
        } else if (id == R.id.btn_storeview_go_basket) {
            // Works out m_bIsUpdate again from the loaded menu list. If VIEW_DATA is null or
            // menu_list is missing, no new value is set and the previous value (false at start)
            // decides.
            try {
                if (VIEW_DATA != null && VIEW_DATA.getJSONArray("menu_list") != null && VIEW_DATA.getJSONArray("menu_list") != null) {
                    MENU_DATA = VIEW_DATA.getJSONArray("menu_list");
                    if (MENU_DATA.length() > 0) {
                        m_bIsUpdate = false;
                    } else {
                        m_bIsUpdate = true;
                    }
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }


            // An empty menu list leads only to the phone-order popup, whose button does nothing.
            if (m_bIsUpdate) {
                new DialogCheckPopup(getContext(), "전화주문만 가능합니다.", "", "", "확인", new DialogCheckPopup.OkBtnListener() {
                    @Override
                    public void msg(String result) {

                    }
                }).show();
            } else {
                // Guests get the same login dialog as the favorite button.
                if (!ShareData.getInstance().isUserLoggedIn()) {
                    new DialogCheckPopup(getContext(), "로그인 중인 사용자만\n이용가능 합니다.", "", "취소", "로그인", new DialogCheckPopup.OkBtnListener() {
                        @Override
                        public void msg(String result) {
                            if (result.equals("ok")) {
                                getActivity().finish();
                                if (requireActivity() instanceof MainActivity) {
                                    Intent intent = new Intent(requireActivity(), LoginActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }
                    }).show();
                } else {
                    // With an empty basket this tap does nothing. Otherwise Define.isBasketMarket
                    // chooses the market basket or the general basket list, and the host activity
                    // type chooses how the fragment is pushed.
                    if (Define.g_nBasketCount > 0) {
                        if (Define.isBasketMarket) {
                            if (requireActivity() instanceof MarketMainActivity) {
                                MarketMainActivity.addFragment(MarketBasketFragment.newInstance());
                            } else {
                                FragmentActivity activity = requireActivity();
                                if (activity instanceof MainActivity) {
                                    MainActivity mainActivity = (MainActivity) activity;
                                    mainActivity.addBackstackWithAnimation(MarketBasketFragment.newInstance());
                                }
                            }
                        } else {
                            if (requireActivity() instanceof MarketMainActivity) {
                                MarketMainActivity.addFragment(BasketListFragment.newInstance());
                            } else {
                                FragmentActivity activity = requireActivity();
                                if (activity instanceof MainActivity) {
                                    MainActivity mainActivity = (MainActivity) activity;
                                    mainActivity.addBackstackWithAnimation(BasketListFragment.newInstance());
                                }
                            }
                        }
                    }
                }


            }

        } else if (id == R.id.iv_storeview_emptyimg) {
            // The zoom view opens only while the banner pager is hidden, that is, when the store
            // has no banner images.
            if (m_svStoreview_banner.getVisibility() == View.GONE) {
                try {
                    Intent intent = new Intent(requireContext(), ImageZoomActivity.class);
                    intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    ImageZoom item = new ImageZoom();
                    // When the list screen passed storeCategoryPosition, the market placeholder is
                    // used directly. Otherwise a store without sp_category returns without opening
                    // anything. Both paths use the same drawable.
                    String storeCategoryPosition = getArguments().getString("storeCategoryPosition");
                    String sp_category = VIEW_DATA.optString("sp_category");
                    if (!Utils.isNull(storeCategoryPosition)) {

                        item.emptyImg = R.drawable.img_cate_market;

                    } else {
                        if (Utils.isNull(sp_category))
                            return;
                        item.emptyImg = R.drawable.img_cate_market;
                    }

                    // The zoom activity gets a single-item list and starts at index 0.
                    ArrayList<ImageZoom> arrayList = new ArrayList<>();
                    arrayList.add(item);
                    intent.putExtra("image_list", arrayList);
                    intent.putExtra("idx", 0);
                    getActivity().startActivity(intent);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

        } else if (id == R.id.ll_storeview_info) {
            showStoreViewInfo(0);

        } else if (id == R.id.tv_delivery_price) {
            // Each tip table is set only when present and non-empty. getJSONArray throws for a
            // missing key, which skips that table and every later one in this try, and the dialog
            // is still shown.
            DialogDeliveryPrice dialogDeliveryPrice = new DialogDeliveryPrice(getContext(), this);

            try {
                JSONArray jsonArray = VIEW_DATA.getJSONArray("info_order_amount_tip");
                if (jsonArray != null && jsonArray.length() > 0) {
                    dialogDeliveryPrice.setBasic(jsonArray);
                }

                JSONArray jsonArray2 = VIEW_DATA.getJSONArray("info_delivery_area");
                if (jsonArray2 != null && jsonArray2.length() > 0) {
                    dialogDeliveryPrice.setDelivery(jsonArray2);
                }

                JSONArray jsonArray3 = VIEW_DATA.getJSONArray("hour_fee");
                if (jsonArray3 != null && jsonArray3.length() > 0) {
                    dialogDeliveryPrice.setNightDelivery(jsonArray3);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The dialog width is 80% of the screen; for a 1080 px wide screen that is 864 px, and
            // the height wraps its content.
            WindowManager.LayoutParams params = dialogDeliveryPrice.getWindow().getAttributes();
            params.width = (int) (Utils.getScreenWidth(getContext()) * 0.8f);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            dialogDeliveryPrice.getWindow().setAttributes(params);
            dialogDeliveryPrice.show();

        } else if (id == R.id.iv_delivery_time) {
            // The popup was already hidden at the top of onClick, so this branch always reopens it
            // at the icon.
            if (m_ll_time_popup.getVisibility() == View.VISIBLE) {
                m_ll_time_popup.setVisibility(View.GONE);
            } else {
                m_iv_delivery_time.getLocationOnScreen(pos);
                // Places the popup left of the icon: icon x minus twice its width minus 200 px.
                // Example: x 900 and width 60 give 900 - 120 - 200 = 580. The y translation is the
                // icon's on-screen y.
                m_ll_time_popup.setTranslationX(pos[0] - m_iv_delivery_time.getWidth() * 2 - 200);
                m_ll_time_popup.setTranslationY(pos[1]);
                m_ll_time_popup.setVisibility(View.VISIBLE);
                m_ll_time_popup.setAnimation(in_animation);
            }

        } else if (id == R.id.ll_review || id == R.id.ll_store_review) {
            // Opens reviews with the loaded data and the store id; the false flag marks that the
            // review screen was opened from this page rather than by the IS_REVIEW argument.
            if (requireActivity() instanceof MarketMainActivity) {
                MarketMainActivity.addFragment(MarketViewFragment_setReview.newInstance(VIEW_DATA, m_strSpIdx, false));


            } else {
                FragmentActivity activity = requireActivity();
                if (activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.addBackstackWithAnimation(MarketViewFragment_setReview.newInstance(VIEW_DATA, m_strSpIdx, false));
                }
            }

        } else if (id == R.id.tv_original_move) {
            // Expands the origin text and then scrolls to the bottom so the expanded text is on
            // screen.
            showOriginal(false);
            //정보더보기 눌렀을 때 스크롤 하단으로 내리기
            setDownScroll();

        } else if (id == R.id.tv_nutrient_move) {

            // The url is null when the response had no ra_nutrient; the same holds for the allergy
            // link below.
            goPhotoView(m_nutrientUrl);

        } else if (id == R.id.tv_allergy_move) {

            goPhotoView(m_allergyUrl);

        } else if (id == R.id.ll_store_info) {
            // The notice fragment gets the loaded data. The "sale" flag is false here and true in
            // the notice/sale branch below, which is the only difference between the two.
            StoreViewFragment_setCeopr fragment = new StoreViewFragment_setCeopr(VIEW_DATA);
            Bundle bundle = new Bundle();
            bundle.putBoolean("sale", false);
            fragment.setArguments(bundle);
            if (requireActivity() instanceof MarketMainActivity) {
                MarketMainActivity.addFragment(fragment);
            } else {
                FragmentActivity activity = requireActivity();
                if (activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.addBackstackWithAnimation(fragment);
                }
            }

        } else if (id == R.id.ll_store_notice_sale) {
            StoreViewFragment_setCeopr fragment = new StoreViewFragment_setCeopr(VIEW_DATA);
            Bundle bundle = new Bundle();
            bundle.putBoolean("sale", true);
            fragment.setArguments(bundle);
            if (requireActivity() instanceof MarketMainActivity) {
                MarketMainActivity.addFragment(fragment);
            } else {
                FragmentActivity activity = requireActivity();
                if (activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.addBackstackWithAnimation(fragment);
                }
            }

        } else if (id == R.id.btn_menu_search || id == R.id.btn_menu_search2) {
            // The search dialog gets the whole menu_list array, which stays null until setMenu has
            // run, and shows on top of this fragment.
            MenuSearchDialog dialog = new MenuSearchDialog(getContext(), this, MENU_DATA);
            WindowManager.LayoutParams layoutParams = dialog.getWindow().getAttributes();
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            dialog.show();

        } else if (id == R.id.ll_ceo_pr) {
            // setIsMarket(true) is set on the PR screen before it is pushed.
            StoreViewFragment_CeoPrFrag storeViewFragmentCeoPrFrag = StoreViewFragment_CeoPrFrag.newInstance(VIEW_DATA, m_strSpIdx);
            storeViewFragmentCeoPrFrag.setIsMarket(true);
            if (requireActivity() instanceof MarketMainActivity) {
                MarketMainActivity.addFragment(storeViewFragmentCeoPrFrag);
            } else {
                FragmentActivity activity = requireActivity();
                if (activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.addBackstackWithAnimation(storeViewFragmentCeoPrFrag);
                }
            }
        }
    }

    /**
     * Tab 0 opens the store-info screen, which receives the store id under "strIdx" and its type
     * field set to 0.
     */
    public void showStoreViewInfo(int tab) {
        if (tab == 0) {
            StoreViewFragment_setStoreInfo storeViewFragmentSetStoreInfo = new StoreViewFragment_setStoreInfo();
            Bundle bundle = new Bundle();
            bundle.putSerializable("strIdx", m_strSpIdx);
            storeViewFragmentSetStoreInfo.type = tab;
            storeViewFragmentSetStoreInfo.setArguments(bundle);
            if (requireActivity() instanceof MarketMainActivity) {
                MarketMainActivity.addFragment(storeViewFragmentSetStoreInfo);
            } else {
                FragmentActivity activity = requireActivity();
                if (activity instanceof MainActivity) {
                    MainActivity mainActivity = (MainActivity) activity;
                    mainActivity.addBackstackWithAnimation(storeViewFragmentSetStoreInfo);
                }
            }
        } else if (tab == 1) {
            int[] pos = new int[2];
            View basketBtn = m_rootView.findViewById(R.id.btn_storeview_go_basket);
            basketBtn.getLocationOnScreen(pos);

        }

    }

    /**
     * Fills the tab bar from getTabCategory and sets the tab margins and click handlers. It adds
     * tabs without removing earlier ones, so each call appends to the bar.
     */
    public void setTabLayoutInit() {
        m_menuTabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        // Colours are given as normal then selected text colour.
        m_menuTabLayout.setTabTextColors(Color.parseColor("#7b7f8f"), Color.parseColor("#0e111d"));

        ArrayList<JSONObject> tabs = getTabCategory();

        int tabCount = tabs.size();
        if (tabCount > 0) {
            for (int i = 0; i < tabCount; i++) {
                JSONObject item = tabs.get(i);
                // Each title is padded with two spaces on both sides. scrollChangeListener and the
                // tab click handler match tabs using the same padding.
                if (i == 0) {
                    m_menuTabLayout.addTab(m_menuTabLayout.newTab().setText("  " + item.optString("title") + "  "));
                } else {
                    if (i > 0) {
                        // A title equal to the one just before it is skipped. Example:
                        // ["A","A","B","A"] gives three tabs A, B, A, since only adjacent repeats
                        // collapse.
                        if (!tabs.get(i - 1).optString("title").equals(item.optString("title"))) {
                            m_menuTabLayout.addTab(m_menuTabLayout.newTab().setText("  " + item.optString("title") + "  "));
                        }
                    }
                }
            }

            // The loop below walks the tabs actually added, which can be fewer than the title
            // entries.
            int tabs_size = m_menuTabLayout.getTabCount();
            for (int i = 0; i < tabs_size; i++) {

                // Child 0 of TabLayout is its tab strip, and child i of that strip is the view for
                // tab i.
                View tab = ((ViewGroup) m_menuTabLayout.getChildAt(0)).getChildAt(i);
                ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tab.getLayoutParams();
                // Raw pixel margins: 30 left on the first tab, 30 right on the last, 10 right
                // between tabs. With one tab only the first rule applies, giving 30 left and 10
                // right.
                if (i == 0) {
                    p.setMargins(30, 0, 10, 0);
                } else {
                    if (i == tabs_size - 1) {
                        p.setMargins(0, 0, 30, 0);
                    } else {
                        p.setMargins(0, 0, 10, 0);
                    }
                }

                int finalI = i;
                tab.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getText returns the padded title, which getTextCategory maps to a row
                        // index in the main list.
                        String tabText = (String) m_menuTabLayout.getTabAt(finalI).getText();

                        int tabIdx = m_storeMenuAdapter.getTextCategory(tabText);

                        // Stops any nested scroll in progress so it does not fight the
                        // programmatic scroll that setScroll starts.
                        m_sotreview_scrollView.stopNestedScroll();
                        setScroll(tabIdx);
                    }
                });

                tab.requestLayout();
            }
        }

    }

    /**
     * Refills the whole header from VIEW_DATA: favorite heart, open state, hours, holidays,
     * banner, badges, score, prices, coupon, stamp and countdowns. Several groups write the same
     * views, and the later group wins, so the order of the blocks matters.
     */
    private void setStoreBasicInfo() {
        try {
            // The heart is filled only when logged in and shop_like is exactly "y"; otherwise both
            // hearts get a black tint. Both hearts are made visible in either case.
            if (VelrovexApplication.getInstance().isLogin() && favShop.equals("y")) {

                ((ImageView) m_rootView.findViewById(R.id.favorite_img)).clearColorFilter();
                ((ImageView) m_rootView.findViewById(R.id.favorite_img)).setImageResource(R.drawable.ic_full_heart);
                ((ImageView) m_rootView.findViewById(R.id.favorite_img)).setImageResource(R.drawable.ic_full_heart);

                ((ImageView) m_rootView.findViewById(R.id.favorite_img2)).clearColorFilter();
                ((ImageView) m_rootView.findViewById(R.id.favorite_img2)).setImageResource(R.drawable.ic_full_heart);
                ((ImageView) m_rootView.findViewById(R.id.favorite_img2)).setImageResource(R.drawable.ic_full_heart);
            } else {
                ((ImageView) m_rootView.findViewById(R.id.favorite_img)).setColorFilter(getContext().getResources().getColor(R.color.bg_000000));
                ((ImageView) m_rootView.findViewById(R.id.favorite_img2)).setColorFilter(getContext().getResources().getColor(R.color.bg_000000));


            }
            ((ImageView) m_rootView.findViewById(R.id.favorite_img)).setVisibility(View.VISIBLE);
            ((ImageView) m_rootView.findViewById(R.id.favorite_img2)).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // bis_time_str replaces the call-only label text only when it is non-empty; otherwise the
        // label keeps its earlier text.
        String bis_time = VIEW_DATA.optString("bis_time");
        String bis_time_str = VIEW_DATA.optString("bis_time_str");
        String strHoliday = "";

        try {
            StringBuffer strBuffer = new StringBuffer();
            // Holidays are joined with ",\n", for example ["A","B"] becomes "A,\nB". An empty
            // array gives the fixed no-holiday text. A missing info or sp_holiday throws, leaves
            // strHoliday empty, and hides the row below.
            JSONArray holidays = VIEW_DATA.getJSONObject("info").getJSONArray("sp_holiday");
            for (int i = 0; i < holidays.length(); i++) {
                if (i != 0) {
                    strBuffer.append(",\n");
                }
                strBuffer.append(holidays.get(i));
            }
            if (strBuffer.length() < 1) {
                strBuffer.append("연중무휴");
            }
            strHoliday = String.valueOf(strBuffer);
        } catch (Exception e) {
            e.printStackTrace();
        }
        String sp_sale_status = VIEW_DATA.optString("sp_sale_status");
        // The store counts as open only when bis_time is "y" and sp_sale_status is "SALE", both
        // compared ignoring case.
        m_bIsOpen = bis_time.equalsIgnoreCase("y") && sp_sale_status.equalsIgnoreCase("SALE");

        if (!m_bIsOpen) {
            m_tvCallOnly.setVisibility(View.VISIBLE);
            if (!Utils.isNull(bis_time_str) && bis_time_str.length() > 0) {
                m_tvCallOnly.setText(bis_time_str);
            }
        } else {
            m_tvCallOnly.setVisibility(View.GONE);
        }

        try {
            // Every comma gets a line break after it, so "9-12,13-18" shows as two lines. Missing
            // info throws and the catch hides the row.
            String strOperatingHour = VIEW_DATA.getJSONObject("info").optString("operating_hour").replaceAll(",", ",\n");

            if (!TextUtils.isEmpty(strOperatingHour)) {
                m_rootView.findViewById(R.id.ll_storeview_time).setVisibility(View.VISIBLE);
                ((TextView) m_rootView.findViewById(R.id.tv_storeview_time)).setText(strOperatingHour);
            } else {
                m_rootView.findViewById(R.id.ll_storeview_time).setVisibility(View.GONE);
            }

        } catch (Exception e) {
            m_rootView.findViewById(R.id.ll_storeview_time).setVisibility(View.GONE);
            e.printStackTrace();
        }


        if (!TextUtils.isEmpty(strHoliday)) {
            m_rootView.findViewById(R.id.ll_storeview_holiday).setVisibility(View.VISIBLE);
            ((TextView) m_rootView.findViewById(R.id.tv_storeview_holiday)).setText(strHoliday);
        } else {
            m_rootView.findViewById(R.id.ll_storeview_holiday).setVisibility(View.GONE);
        }


        // Thumbnails 1 to 3 are gathered; the two while loops remove every null and every empty
        // entry, so three values such as "a", "", "b" leave ["a","b"].
        ArrayList<String> strList = new ArrayList<>();
        try {
            String strList1 = VIEW_DATA.optString("f_name1_thum");
            String strList2 = VIEW_DATA.optString("f_name2_thum");
            String strList3 = VIEW_DATA.optString("f_name3_thum");

            List<String> newList = Arrays.asList(strList1, strList2, strList3);
            strList = new ArrayList<>(newList);

            while (strList.remove(null)) ;
            while (strList.remove("")) ;


            // 이미 배너 이미지가 있으면 그대로 둔다
            if (m_StoreViewFragImageAdapter.getItemCount() < 1) {

                // The banner is set only while the adapter is empty, so images already placed by
                // storelistinfo are kept even if the response has different ones.
                if (strList.size() > 0) {
                    m_StoreViewFragImageAdapter.setList(strList);
                    m_svStoreview_banner.setAdapter(m_StoreViewFragImageAdapter);
                    // Slides take 500 ms and the pager advances every 2000 ms.
                    m_svStoreview_banner.setSlideDuration(500);
                    m_svStoreview_banner.startAutoScroll(2000);
                    m_svStoreview_banner.setVisibility(View.VISIBLE);
                    m_ivStoreview_emptyimg.setVisibility(View.GONE);
                    // Removing and then clearing before adding leaves exactly one page listener,
                    // even when this runs after storelistinfo has already registered it.
                    m_svStoreview_banner.removeOnPageChangeListener(viewpager_pagechange);
                    m_svStoreview_banner.clearOnPageChangeListeners();
                    m_svStoreview_banner.addOnPageChangeListener(viewpager_pagechange);
                    // The counter starts at page 1; viewpager_pagechange updates it as pages
                    // change.
                    tv_banner_count.setText("1/" + strList.size());

                } else {
                    m_ivStoreview_emptyimg.setImageDrawable(requireContext().getResources().getDrawable(R.drawable.img_cate_market));

                    m_svStoreview_banner.setVisibility(View.GONE);
                    m_ivStoreview_emptyimg.setVisibility(View.VISIBLE);
                    tv_banner_count.setText("1/1");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

        // 상단 가게 이름
        String sp_name = VIEW_DATA.optString("sp_name");
        // Writes the store name to both the full and the compact title bar.
        m_tvTitle.setText(sp_name);
        ((TextView) m_rootView.findViewById(R.id.tv_title04_title)).setText(sp_name);


        // Hidden first, then shown only for "Y" or "y".
        ll_good_delivery.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(good_delivery)) {
            if (good_delivery.equals("Y") || good_delivery.equals("y")) {
                ll_good_delivery.setVisibility(View.VISIBLE);
            }
        }

        // The badge is shown for a bestshop of "Y" in any case. Its label, colours and icon come
        // from the first prefix matched against the first delivery area's da_bcode, tested in the
        // order written, with the last branch as the default. A missing area list throws and the
        // catch hides the badge.
        String bestshop = VIEW_DATA.optString("bestshop");
        if (!Utils.isNull(bestshop)) {
            if (bestshop.equalsIgnoreCase("Y")) {
                try {
                    String da_bcode = VIEW_DATA.getJSONArray("info_delivery_area").optJSONObject(0).optString("da_bcode");
                    ll_best_store.setVisibility(View.VISIBLE);
                    if (da_bcode.startsWith("47")) {
                        tv_best_store.setText("경상북도 우수가맹점");
                        tv_best_store.setTextColor(Color.parseColor("#0072bc"));
                        ll_best_store.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#0072bc")));
                        iv_best_store.setImageResource(R.drawable.ic_gb_best_icon);
                    } else if (da_bcode.startsWith("43")) {
                        tv_best_store.setText("충청북도 우수가맹점");
                        tv_best_store.setTextColor(Color.parseColor("#182349"));
                        ll_best_store.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#10182349")));
                        iv_best_store.setImageResource(R.drawable.ic_cb_best_icon);
                    } else if (da_bcode.startsWith("46")) {
                        tv_best_store.setText("전라남도 우수가맹점");
                        tv_best_store.setTextColor(Color.parseColor("#363636"));
                        ll_best_store.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ffcb00")));
                        iv_best_store.setImageResource(R.drawable.ic_jn_best_icon);
                    } else if (da_bcode.startsWith("50")) {
                        tv_best_store.setText("제주도 우수가맹점");
                        tv_best_store.setTextColor(Color.parseColor("#333232"));
                        ll_best_store.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#10706f6f")));
                        iv_best_store.setImageResource(R.drawable.ic_jj_best_icon);
                    } else if (da_bcode.startsWith("4825")) {
                        tv_best_store.setText("김해시 우수가맹점");
                        tv_best_store.setTextColor(Color.parseColor("#004f9f"));
                        ll_best_store.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#10004f9f")));
                        iv_best_store.setImageResource(R.drawable.ic_gh_best_icon);
                    } else {
                        tv_best_store.setText("우수가맹점");
                        tv_best_store.setTextColor(Color.parseColor("#00a6bc"));
                        ll_best_store.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#1000a6bc")));
                        iv_best_store.setImageResource(R.drawable.ic_basic_best_icon);
                    }

                } catch (Exception e) {
                    ll_best_store.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            } else {
                ll_best_store.setVisibility(View.GONE);
            }
        } else {
            ll_best_store.setVisibility(View.GONE);
        }

        // The bowl badge is shown only for "Y" or "y".
        if (!TextUtils.isEmpty(VIEW_DATA.optString("sp_use_bowl"))) {
            if (VIEW_DATA.optString("sp_use_bowl").equals("Y") || VIEW_DATA.optString("sp_use_bowl").equals("y")) {
                ll_recycle_bowl.setVisibility(View.VISIBLE);
            } else {
                ll_recycle_bowl.setVisibility(View.GONE);
            }
        } else {
            ll_recycle_bowl.setVisibility(View.GONE);
        }

        try {
            ll_food_service.setVisibility(View.GONE);
            m_tv_food_service.setText("");
            // getJSONObject throws when food_service is missing, and the catch keeps the badge
            // hidden. Only an HG_LEVEL of "3" shows it; the other fields read here are not used.
            JSONObject service = VIEW_DATA.getJSONObject("food_service");
            if(service!=null) {
                String hg_asgn_lv = service.optString("HG_ASGN_LV");
                String asgn_from = service.optString("ASGN_FROM");
                String asgn_to = service.optString("ASGN_TO");
                String hg_level = service.optString("HG_LEVEL");
                if (!Utils.isNull(hg_level)) {
                    if(hg_level.equals("3")) {
                        m_tv_food_service.setText("식약처 위생 인증");
                        ll_food_service.setVisibility(View.VISIBLE);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            m_tv_food_service.setText("");
            ll_food_service.setVisibility(View.GONE);
        }


        try {
            // A score of "0" or one that Utils.isNull flags shows "0.0". Example: "4.75" formats
            // to "4.8", which has three characters and is kept. A non-number throws, and the catch
            // shows the raw value.
            String sp_score = VIEW_DATA.optString("sp_score");
            if (!Utils.isNull(sp_score) && !sp_score.equals("0")) {
                // Formatted to one decimal; a result of four or more characters is cut to its
                // first three.
                String scorePlus = String.format("%.1f", Double.parseDouble(sp_score));
                if (scorePlus.length() >= 4) {
                    scorePlus = scorePlus.substring(0, 3);
                    m_tvScore.setText(scorePlus);

                } else {
                    m_tvScore.setText(scorePlus);
                }
            } else {
                m_tvScore.setText("0.0");
            }

            m_tvScore.setVisibility(View.VISIBLE);
            ((ImageView) m_rootView.findViewById(R.id.iv_score)).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
            m_tvScore.setText(VIEW_DATA.optString("sp_score"));
            m_tvScore.setVisibility(View.VISIBLE);
            ((ImageView) m_rootView.findViewById(R.id.iv_score)).setVisibility(View.VISIBLE);
        }

        if (!Utils.isNull(VIEW_DATA.optString("sp_review"))) {
            m_ll_reivew.setVisibility(View.VISIBLE);
            // parseInt is not inside a try here. A non-numeric sp_review throws out of this method
            // into doGetData's catch, which shows the load-failed toast and skips setMenu. A count
            // of 0 leaves the review text unchanged.
            int countReview = Integer.parseInt(VIEW_DATA.optString("sp_review"));
            if (countReview > 0) {
                m_review.setText("리뷰 " + VIEW_DATA.optString("sp_review") + "개");
            }
        }


        // The sale badge appears when sm_persent is set and not "0", for example "10" shows "10%".
        // The coupon badge appears when cp_price is set and not "0". The coupon_time and
        // ts_end_day blocks further down can change both again.
        String sm_persent = VIEW_DATA.optString("sm_persent");
        String cp_price = VIEW_DATA.optString("cp_price");
        String salePercentText = "";
        String cpPriceText = "";

        if (!Utils.isNull(sm_persent) && !sm_persent.equals("0")) {
            salePercentText = String.format("%s", sm_persent + "%");
        }

        if (!Utils.isNull(cp_price) && !cp_price.equals("0")) {
            cpPriceText = String.format("%s", Utils.makePriceComma(cp_price));
        }

        if (!salePercentText.equals("")) {
            m_ll_time_sale.setVisibility(View.VISIBLE);
            m_saleText.setText(String.format("%s", salePercentText));
        } else {
            m_ll_time_sale.setVisibility(View.GONE);
            m_saleText.setText("");
        }

        if (!cpPriceText.equals("")) {
            m_ll_coupon.setVisibility(View.VISIBLE);
            m_couponSaleText.setText(String.format("%s", cpPriceText));
        } else {
            m_ll_coupon.setVisibility(View.GONE);
            m_couponSaleText.setText("");
        }

        // Any fc_save other than "3" or "5" uses the "2" icon, but the label always shows the
        // actual value followed by "%".
        String fc_save = VIEW_DATA.optString("fc_save");

        if (!Utils.isNull(fc_save) && !"0".equals(fc_save)) {
            m_ll_frequent.setVisibility(View.VISIBLE);
            switch (fc_save) {
                case "2":
                    m_iv_frequent.setBackgroundResource(R.drawable.icon_frequent_2);
                    break;
                case "3":
                    m_iv_frequent.setBackgroundResource(R.drawable.icon_frequent_3);
                    break;
                case "5":
                    m_iv_frequent.setBackgroundResource(R.drawable.icon_frequent_5);
                    break;
                default:
                    m_iv_frequent.setBackgroundResource(R.drawable.icon_frequent_2);
                    break;
            }
            m_tv_fc_save.setText(fc_save + "%");
        } else {
            m_ll_frequent.setVisibility(View.GONE);
            m_iv_frequent.setBackgroundResource(R.drawable.icon_frequent_2);
            m_tv_fc_save.setText("0%");
        }
        // The info icon opens a fixed explanation dialog with a single button and no callback.
        m_iv_frequent_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                new DialogCheckPopup(requireContext(), "단골캐시백이란?", "단골캐시백은 고객님이 매장에서 주문하실 때마다 포인트가 적립되는 서비스입니다.\n주문에 대한 일정 비율의 금액이 캐시백으로 적립되며, 주문할때마다 해당 매장의 캐시백을 적립받을 수 있습니다.\n\n적립된 캐시백은 주문 매장에서만 사용 가능합니다.\n단골캐시백 서비스는 고객님께 더 많은 서비스를 제공하기 위한 서비스입니다.\n단골 가맹점을 자주 이용하여 단골캐시백 혜택을 받아보세요!", "", "확인", null).show();
            }
        });
        // Order and review points are shown with a "P" suffix only when present; otherwise the
        // labels keep their earlier text.
        String spp_order = VIEW_DATA.optString("spp_order");
        String spp_review = VIEW_DATA.optString("spp_review");
        if (!Utils.isNull(spp_order)) {
            m_tv_order_point.setText(spp_order + "P");
        }
        if (!Utils.isNull(spp_review)) {
            m_tv_review_point.setText(spp_review + "P");
        }

        // The pay name is followed by ", " when shown. The view is never hidden here, so a value
        // set earlier by storelistinfo stays.
        String pay_use_name = VIEW_DATA.optString("pay_use_name");
        if (!Utils.isNull(pay_use_name)) {
            m_localPay.setText(pay_use_name + ", ");
            m_localPay.setVisibility(View.VISIBLE);
        }

        // getString throws for a missing key, which turns the missing value into "" instead of
        // failing the whole method.
        String strMinDeliv;
        try {
            strMinDeliv = VIEW_DATA.getString("sp_min_deliv_price");
        } catch (Exception e) {
            strMinDeliv = "";
        }
        String strMaxDeliv;
        try {
            strMaxDeliv = VIEW_DATA.getString("sp_max_deliv_price");
        } catch (Exception e) {
            strMaxDeliv = "";
        }

        // Both "0" shows the free label and hides the tip link. Equal values show one amount.
        // Different values show a range, with the free label in place of a "0" minimum. Example:
        // 1000 and 3000 show both comma-formatted amounts joined by " ~ ".
        if (!Utils.isNull(strMinDeliv) && !Utils.isNull(strMaxDeliv)) {

            if (strMinDeliv.equals("") && strMaxDeliv.equals("")) {
                m_tvDeliveryPrice.setText("");
                m_tvDeliveryPrice.setVisibility(View.GONE);

            } else {
                if (strMinDeliv.equals(strMaxDeliv) && strMinDeliv.equals("0")) {
                    m_tvDeliveryPrice.setVisibility(View.VISIBLE);
                    m_tvDeliveryPrice.setText(String.format("무료"));
                    m_rootView.findViewById(R.id.tv_delivery_price).setVisibility(View.GONE);

                } else {
                    if (strMinDeliv.equals(strMaxDeliv)) {
                        m_tvDeliveryPrice.setVisibility(View.VISIBLE);
                        m_tvDeliveryPrice.setText(String.format("%s원", Utils.makePriceComma(strMinDeliv)));
                        m_rootView.findViewById(R.id.tv_delivery_price).setVisibility(View.VISIBLE);

                    } else {
                        m_tvDeliveryPrice.setVisibility(View.VISIBLE);
                        String freeDelivery = "무료";
                        if (!strMinDeliv.equals("0")) {
                            freeDelivery = Utils.makePriceComma(strMinDeliv);
                        }

                        m_tvDeliveryPrice.setText(String.format("%s원 ~ %s원", freeDelivery, Utils.makePriceComma(strMaxDeliv)));
                        m_rootView.findViewById(R.id.tv_delivery_price).setVisibility(View.VISIBLE);

                    }
                }
            }


        } else {
            m_tvDeliveryPrice.setText("");
            m_tvDeliveryPrice.setVisibility(View.GONE);

        }

        // optJSONObject returns null for a missing info, and the next call then throws out of this
        // method into doGetData's catch.
        if (!TextUtils.isEmpty(VIEW_DATA.optJSONObject("info").optString("sp_tel"))) {
            m_tvStorePhoneNum.setText(VIEW_DATA.optJSONObject("info").optString("sp_tel"));
            m_rootView.findViewById(R.id.ll_phone_num).setVisibility(View.VISIBLE);
        } else {
            m_rootView.findViewById(R.id.ll_phone_num).setVisibility(View.GONE);
        }

        // Without market_info, minPrice keeps its earlier value and the minimum-price labels are
        // left as they were.
        if (VIEW_DATA.optJSONObject("market_info") != null) {
            marketInfo = VIEW_DATA.optJSONObject("market_info");
            if (!TextUtils.isEmpty(marketInfo.optString("mk_min_price"))) {
                m_tvMinPrice.setVisibility(View.VISIBLE);
                tv_bottom_minprice.setVisibility(View.VISIBLE);
                minPrice = Utils.makePriceComma(marketInfo.optString("mk_min_price"));
                m_tvMinPrice.setText(minPrice + "원");
                tv_bottom_minprice.setText("최소주문금액 : " + minPrice + "원");
            } else {
                m_tvMinPrice.setVisibility(View.GONE);
                tv_bottom_minprice.setVisibility(View.GONE);
            }
        }

        // An exact "y" shows the coupon badge and makes it download the coupon for logged-in
        // users. Any other value hides the badge, overriding the cp_price check above.
        if (VIEW_DATA.optString("coupon_time").equals("y")) {

            m_ll_coupon.setVisibility(View.VISIBLE);

            m_ll_coupon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (ShareData.getInstance().isUserLoggedIn()) {
                        doDownCoupon();
                    } else {
                        new DialogCheckPopup(getContext(), "로그인 중인 사용자만\n이용가능 합니다.", "", "취소", "로그인", new DialogCheckPopup.OkBtnListener() {
                            @Override
                            public void msg(String result) {
                                if (result.equals("ok")) {
                                    requireActivity().finish();
                                    if (requireActivity() instanceof MainActivity) {
                                        Intent intent = new Intent(requireActivity(), LoginActivity.class);
                                        startActivity(intent);
                                    }
                                }
                            }
                        }).show();
                    }
                }
            });
        } else {
            m_ll_coupon.setVisibility(View.GONE);
        }

        // Stamp text is built from sts_free and sts_sm_name even when they are empty; only
        // sp_stemp_use "y" shows the row.
        if (VIEW_DATA.optString("sp_stemp_use").equals("y")) {
            m_llStamp.setVisibility(View.VISIBLE);
            String cb_stemp_free = VIEW_DATA.optString("sts_free");
            String stsSmName = VIEW_DATA.optString("sts_sm_name");

            m_tvStamp.setText("스탬프 " + cb_stemp_free + "장 적립 시");

            m_tvStamp2.setText(stsSmName + " 무료");
        } else {
            m_llStamp.setVisibility(View.GONE);
        }

        if (VIEW_DATA.optString("rocket_time").equals("y")) {
            m_ll_fast_delivery.setVisibility(View.VISIBLE);
        } else {
            m_ll_fast_delivery.setVisibility(View.GONE);
        }

        try {
            // A missing time or one starting with "0000" hides the fast-delivery row. Otherwise
            // the time is parsed as "yyyy-MM-dd HH:mm:ss" in the device time zone, and the row
            // shows only while that time is still ahead.
            String strRocketText = VIEW_DATA.optString("sp_rocket_time");
            if (Utils.isNull(strRocketText)) {
                m_ll_fast_delivery.setVisibility(View.GONE);
                ((LinearLayout) m_rootView.findViewById(R.id.ll_rocket_text)).setVisibility(View.GONE);
            } else {
                if (!strRocketText.startsWith("0000")) {
                    Long now = System.currentTimeMillis();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = dateFormat.parse(strRocketText);
                    Date nowDate = new Date(now);
                    // Remaining time in whole hours and minutes. Example: 5,430,000 ms is 5430 s,
                    // which gives h = 1 and m = 30 and the text " 1" hours " 30" minutes, since
                    // %2d pads with a space.
                    Long diff = date.getTime() - now;
                    diff = diff / 1000;
                    Long h = diff / 60 / 60;
                    Long m = diff / 60 % 60;

                    if (date.after(nowDate)) {
                        m_tvFastDeliveryTime.setText(String.format("%2d", h) + "시간 " + String.format("%2d", m) + "분");
                    } else {
                        m_ll_fast_delivery.setVisibility(View.GONE);
                        ((LinearLayout) m_rootView.findViewById(R.id.ll_rocket_text)).setVisibility(View.GONE);
                    }
                } else {
                    m_ll_fast_delivery.setVisibility(View.GONE);
                    ((LinearLayout) m_rootView.findViewById(R.id.ll_rocket_text)).setVisibility(View.GONE);
                }

            }

        } catch (Exception e) {
            e.printStackTrace();
            ((LinearLayout) m_rootView.findViewById(R.id.ll_rocket_text)).setVisibility(View.GONE);
        }


        // Same countdown as above for the time sale. A past end hides both the row and the text,
        // overriding the sale-percent check earlier in this method.
        try {
            String strTimeText = VIEW_DATA.optString("ts_end_day");
            if (Utils.isNull(strTimeText)) {
                m_ll_time_sale.setVisibility(View.GONE);
                m_tvTimeSale.setText("");
            } else {
                if (!strTimeText.startsWith("0000")) {
                    m_ll_time_sale.setVisibility(View.VISIBLE);
                    m_tvTimeSale.setText(strTimeText);
                    Long now = System.currentTimeMillis();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = dateFormat.parse(strTimeText);
                    Date nowDate = new Date(now);
                    Long diff = date.getTime() - now;
                    diff = diff / 1000;
                    Long h = diff / 60 / 60;
                    Long m = diff / 60 % 60;
                    if (date.after(nowDate)) {
                        m_tvTimeSale.setText(String.format("%2d", h) + "시간 " + String.format("%2d", m) + "분");
                        m_tvTimeSale.setVisibility(View.VISIBLE);
                        m_ll_time_sale.setVisibility(View.VISIBLE);
                    } else {
                        m_ll_time_sale.setVisibility(View.GONE);
                        m_tvTimeSale.setVisibility(View.GONE);
                    }

                } else {
                    m_ll_time_sale.setVisibility(View.GONE);
                    m_tvTimeSale.setText("");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            m_ll_time_sale.setVisibility(View.GONE);
            m_tvTimeSale.setText("");
        }


    }

    /**
     * Toggles the favorite on the server for the loaded store. The reply's text, not local state,
     * decides which heart to show. The like count shown is adjusted by one locally.
     */
    private void doFavorite() {
        if (VIEW_DATA == null) {
            return;
        }

        RequestAddFavorite request = new RequestAddFavorite(requireContext());
        request.setSp_idx(VIEW_DATA.optString("sp_idx"));
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                String result = response.optString("result");
                String result_text = response.optString("result_text");

                // Any result containing "ok" counts as success; otherwise nothing happens and no
                // toast is shown.
                if (result.contains("ok")) {
                    // The favorites screen is looked up by tag first and then by type among the
                    // attached fragments. If found, it reloads its list so the change appears
                    // there.
                    Fragment f = requireActivity().getSupportFragmentManager().findFragmentByTag("FavoriteMarketFragment");
                    if (f == null) {
                        for (Fragment fragment : requireActivity().getSupportFragmentManager().getFragments()) {
                            if (fragment instanceof FavoriteMarketFragment) {
                                f = fragment;
                                break;
                            }
                        }
                    }

                    FavoriteMarketFragment favoriteFragment = null;
                    if (f instanceof FavoriteMarketFragment) {
                        favoriteFragment = (FavoriteMarketFragment) f;
                    }
                    if (favoriteFragment != null) {
                        favoriteFragment.doLiveList();
                    }

                    // When result_text contains the word tested here, the hearts become empty and
                    // the count goes down by one; any other success text fills them and adds one.
                    if (result_text.contains("해제")) {
                        ((ImageView) m_rootView.findViewById(R.id.favorite_img)).setColorFilter(requireContext().getResources().getColor(R.color.bg_000000));
                        ((ImageView) m_rootView.findViewById(R.id.favorite_img)).setImageResource(R.drawable.ic_empty_heart);
                        ((ImageView) m_rootView.findViewById(R.id.favorite_img)).setImageResource(R.drawable.ic_empty_heart);
                        ((ImageView) m_rootView.findViewById(R.id.favorite_img2)).setColorFilter(requireContext().getResources().getColor(R.color.bg_000000));
                        ((ImageView) m_rootView.findViewById(R.id.favorite_img2)).setImageResource(R.drawable.ic_empty_heart);
                        ((ImageView) m_rootView.findViewById(R.id.favorite_img2)).setImageResource(R.drawable.ic_empty_heart);
                        Utils.showToast("나의 단골가게에서 해제되었습니다.");

                        try {
                            // The count is adjusted only when one was stored earlier. A
                            // non-numeric value throws in parseInt, and the catch leaves the label
                            // as it was.
                            if (!TextUtils.isEmpty(sp_like_cnt)) {
                                int result_sp_like_cnt = Integer.parseInt(sp_like_cnt);
                                result_sp_like_cnt = result_sp_like_cnt - 1;
                                ((TextView) m_rootView.findViewById(R.id.tv_like_shop)).setText("단골가게 (" + result_sp_like_cnt + ")");
                                sp_like_cnt = String.valueOf(result_sp_like_cnt);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                    } else {

                        ((ImageView) m_rootView.findViewById(R.id.favorite_img)).clearColorFilter();
                        ((ImageView) m_rootView.findViewById(R.id.favorite_img)).setImageResource(R.drawable.ic_full_heart);
                        ((ImageView) m_rootView.findViewById(R.id.favorite_img)).setImageResource(R.drawable.ic_full_heart);
                        ((ImageView) m_rootView.findViewById(R.id.favorite_img2)).clearColorFilter();
                        ((ImageView) m_rootView.findViewById(R.id.favorite_img2)).setImageResource(R.drawable.ic_full_heart);
                        ((ImageView) m_rootView.findViewById(R.id.favorite_img2)).setImageResource(R.drawable.ic_full_heart);
                        Utils.showToast("나의 단골가게로 등록되었습니다!");

                        try {
                            if (!TextUtils.isEmpty(sp_like_cnt)) {
                                int result_sp_like_cnt = Integer.parseInt(sp_like_cnt);
                                result_sp_like_cnt = result_sp_like_cnt + 1;
                                ((TextView) m_rootView.findViewById(R.id.tv_like_shop)).setText("단골가게 (" + result_sp_like_cnt + ")");
                                sp_like_cnt = String.valueOf(result_sp_like_cnt);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(requireContext());
    }

    /**
     * Asks the server to issue this store's coupon, sending the store id, fc_idx and the
     * franchisor flag from VIEW_DATA.
     */
    private void doDownCoupon() {
        if (VIEW_DATA == null) {
            return;
        }

        RequestCouponDownload request = new RequestCouponDownload(requireContext());
        request.setSp_idx(VIEW_DATA.optString("sp_idx"));
        request.setFc_idx(VIEW_DATA.optString("fc_idx"));
        request.setSp_franchisor_yn(VIEW_DATA.optString("sp_franchisor_yn"));

        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                String result = response.optString("result");
                String result_text = response.optString("result_text");

                // On success a single coupon entry is built from the store data so the selection
                // dialog can show it right away; cp_type "1" and an empty end date are fixed
                // values.
                if (result.contains("ok")) {
                    ArrayList<JSONObject> aa = new ArrayList<>();

                    JSONObject a = new JSONObject();
                    try {
                        a.put("cp_title", VIEW_DATA.optString("sp_name"));
                        a.put("cp_price", VIEW_DATA.optString("cp_price"));
                        a.put("cp_e_date", "");
                        a.put("cp_type", "1");
                        a.put("sp_idx", VIEW_DATA.optString("sp_idx"));
                        // The usage-limit text is the string resource filled with minPrice, so it
                        // reads "0" unless market_info gave a minimum.
                        a.put("cp_use_limit_str", getString(R.string.min_order_amount, minPrice));

                        aa.add(a);


                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    // A JSONException above still shows the dialog, with whatever fields were set
                    // before the error.
                    new CouponAutoSelectDialog(requireActivity(), aa, "0").show();

                    Utils.showToast("쿠폰을 다운로드 하였습니다.");
                } else {
                    Utils.showToast(result_text);
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(requireContext());
    }


    private Animation in_animation;

    /**
     * Adds shop-level fields to the bundle, requests the chosen menu, and opens
     * MarketMenuViewFragment with the bundle in every response case. The menu detail is included
     * under "menuView" only when the reply is "ok" and contains select_menu. A network error only
     * shows a toast.
     */
    public void setMenu(final Bundle strList) {

        // VIEW_DATA must already be set by doGetData. It is read outside the try below, so calling
        // this before data load throws. A missing market_info gives an empty mk_min_price.
        if (strList != null) {
            // These values are copied at the moment of the tap, so minPrice and the proposal flag
            // reflect the last load.
            strList.putString("minPrice", minPrice);
            strList.putString("mk_idx", VIEW_DATA.optString("mk_idx"));
            strList.putString("mk_min_price", marketInfo != null ? marketInfo.optString("mk_min_price") : "");
            strList.putBoolean("proposal_on_off",m_proposal_on_off);
        }

        try {
            // A null bundle skips the block above and throws here, and the outer catch only logs
            // it.
            final String strSpIdx = strList.getString("sp_idx", "");
            final String strSmIdx = strList.getString("sm_idx", "");
            RequestMenuView request = new RequestMenuView(getContext());
            request.setSp_idx(strSpIdx);
            request.setSm_idx(strSmIdx);
            request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                @Override
                public void onHttpResponse(Request<?> request, final JSONObject response) {
                    // The handling is posted with a 1 ms delay to the looper of the thread that
                    // created this Handler, so the fragment push runs as a separate message.
                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            String result = response.optString("result");
                            String result_text = response.optString("result_text");
                            if (result.equals("ok")) {
                                try {
                                    // Missing menu_list or select_menu throws, and the catch below
                                    // still opens the menu screen without "menuView".
                                    JSONObject jsonObject = response.getJSONObject("menu_list").getJSONObject("select_menu");
                                    strList.putString("menuView", jsonObject.toString());

                                    if (requireActivity() instanceof MarketMainActivity) {
                                        MarketMainActivity.addFragment(MarketMenuViewFragment.newInstance(strList));
                                    } else {
                                        FragmentActivity activity = requireActivity();
                                        if (activity instanceof MainActivity) {
                                            MainActivity mainActivity = (MainActivity) activity;
                                            mainActivity.addBackstackWithAnimation(MarketMenuViewFragment.newInstance(strList));
                                        }
                                    }
                                } catch (Exception e) {
                                    if (requireActivity() instanceof MarketMainActivity) {
                                        MarketMainActivity.addFragment(MarketMenuViewFragment.newInstance(strList));
                                    } else {
                                        FragmentActivity activity = requireActivity();
                                        if (activity instanceof MainActivity) {
                                            MainActivity mainActivity = (MainActivity) activity;
                                            mainActivity.addBackstackWithAnimation(MarketMenuViewFragment.newInstance(strList));
                                        }
                                    }
                                    e.printStackTrace();
                                }

                            } else {
                                // A non-ok reply still opens the menu screen, then shows
                                // result_text.
                                if (requireActivity() instanceof MarketMainActivity) {
                                    MarketMainActivity.addFragment(MarketMenuViewFragment.newInstance(strList));
                                } else {
                                    FragmentActivity activity = requireActivity();
                                    if (activity instanceof MainActivity) {
                                        MainActivity mainActivity = (MainActivity) activity;
                                        mainActivity.addBackstackWithAnimation(MarketMenuViewFragment.newInstance(strList));
                                    }
                                }
                                Utils.showToast(result_text);

                            }
                        }
                    }, 1);
                }
            }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                @Override
                public void onHttpResponseError(Request<?> request, HttpError error) {
                    Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                }
            }).send(getContext());

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Item positions are measured against the scroll view's visible rectangle. The item's bottom
     * must be at or below top + (height - scrollY) + 1 and no lower than the visible bottom.
     * Example: visible 1200 to 3000, height 120, scrollY 900 gives a threshold of 421, so bottom
     * 500 passes.
     */
    private boolean isViewVisible(View view, float height, float scrollY) {
        Rect scrollBounds = new Rect();
        // 스크롤뷰의 보이는 영역을 가져옵니다.
        m_sotreview_scrollView.getDrawingRect(scrollBounds);

        // getY is the item's offset inside its parent, not an absolute scroll position.
        float top = view.getY();
        float bottom = top + view.getHeight();
        // 아이템 하단이 탭 바 아래의 보이는 영역 안에 있으면 true
        return scrollBounds.top + (height - scrollY) + 1 <= bottom && scrollBounds.bottom >= bottom;
    }

    /**
     * Posted so the scroll happens after the expanded origin text has been laid out and the
     * content height includes it.
     */
    public void setDownScroll() {
        m_sotreview_scrollView.post(new Runnable() {
            @Override
            public void run() {
                m_sotreview_scrollView.fullScroll(View.FOCUS_DOWN);
            }
        });
    }

    /**
     * Scrolls the outer view so main-list row position sits just under the sticky tab bar; a
     * negative position scrolls to the top of the menu area. tabCheck stays false until 500 ms
     * after the scroll starts, so the scroll listener does not select other tabs while passing
     * over them.
     */
    public void setScroll(int position) {
        tabCheck = false;

        Handler handler = new Handler(Looper.getMainLooper());
        handler.post(new Runnable() {
            @Override
            public void run() {

                TabLayout tab = m_rootView.findViewById(R.id.menuTabLayout);
                // Heights are read inside the posted runnable so the layout already reflects the
                // current tab bar and header.
                float tap_bar_height = tab.getBottom() - tab.getTop();
                // Header height is measured from the compact title bar's bottom to the header's
                // bottom; scrollChangeListener uses the same measure to decide when the tab bar
                // appears.
                int storeview_height = (((LinearLayout) m_rootView.findViewById(R.id.ll_up_info)).getBottom() - ((LinearLayout) m_rootView.findViewById(R.id.storeview_title)).getBottom());

                // A visible PR block adds its own height plus 20 dp of spacing; a hidden one adds
                // nothing.
                float ceoHeight = ll_ceo_pr.getVisibility() == View.VISIBLE ? (ll_ceo_pr.getBottom() - ll_ceo_pr.getTop()) + dpTopPx(20) : 0;
                m_sotreview_scrollView.post(new Runnable() {
                    @Override
                    public void run() {
                        // Example: header 900, row y 400, tab bar 120, visible best list 600, PR
                        // block 200 + 60 (20 dp at density 3) gives 900 + 400 + 120 + 600 + 260 +
                        // 1 = 2281. getChildAt returns null when no child exists at that position,
                        // and the call on it then throws.
                        float Y = position >= 0 ? (storeview_height + m_rvStoreMenu.getChildAt(position).getY()) + tap_bar_height + (rv_storeMenu_best.getVisibility() == View.VISIBLE ? rv_storeMenu_best.getHeight() : 0) + ceoHeight + 1
                                : storeview_height + tap_bar_height + ceoHeight + 1;
                        m_sotreview_scrollView.smoothScrollTo(0, (int) Y);

                        // Turns tab syncing back on after 500 ms, whether or not the smooth scroll
                        // has finished.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {

                                tabCheck = true;
                            }
                        }, 500);
                    }
                });

            }
        });
    }

    /**
     * Converts dp to pixels for the current display and truncates to whole pixels: 20 dp at
     * density 2.625 is 52.5, which becomes 52.
     */
    private float dpTopPx(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, requireContext().getResources().getDisplayMetrics());
    }

    /**
     * Category of the tab last chosen by scrolling. "" means no row has been seen yet, and the
     * first visible row then sets it without selecting a tab.
     */
    String tabText = "";
    /**
     * False while setScroll runs a programmatic scroll; the listener then only updates the bars.
     */
    boolean tabCheck = true;

    /**
     * On every scroll it hides the time popup, shows the compact title once scrolled at all, shows
     * the tab bar once past the header, and selects the tab of the first fully visible row while
     * tabCheck is true. The work is posted to the main looper so the views are read after the
     * current pass.
     */
    public NestedScrollView.OnScrollChangeListener scrollChangeListener = new NestedScrollView.OnScrollChangeListener() {
        @Override
        public void onScrollChange(NestedScrollView nestedScrollView, int x, int y, int oldX, int oldY) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {


                    if (m_ll_time_popup.getVisibility() == View.VISIBLE) {
                        m_ll_time_popup.setVisibility(View.GONE);
                    }


                    // Any offset of at least 1 px shows the compact title bar; back at 0 it is
                    // hidden again.
                    if (y >= 1) {
                        ((LinearLayout) m_rootView.findViewById(R.id.storeview_title)).setVisibility(View.VISIBLE);
                        ((LinearLayout) m_rootView.findViewById(R.id.storeview_title)).setClickable(true);
                    } else {
                        ((LinearLayout) m_rootView.findViewById(R.id.storeview_title)).setVisibility(View.GONE);

                    }
                    // The tab bar appears only once the scroll offset reaches the header height,
                    // the same height setScroll adds before a row's offset.
                    int height = (((LinearLayout) m_rootView.findViewById(R.id.ll_up_info)).getBottom() - ((LinearLayout) m_rootView.findViewById(R.id.storeview_title)).getBottom());

                    if (y >= height) {
                        m_menuTabLayout.setVisibility(View.VISIBLE);
                    } else {
                        m_menuTabLayout.setVisibility(View.GONE);
                    }
                    // 기준 여기
                    int height2 = (((LinearLayout) m_rootView.findViewById(R.id.ll_up_info)).getBottom() - ((LinearLayout) m_rootView.findViewById(R.id.storeview_title)).getBottom());
                    // Skipped while setScroll is scrolling, so a tab tapped by the user is not
                    // replaced by ones passed on the way.
                    if (tabCheck) {
                        if (y >= height2) {

                            TabLayout tab = m_rootView.findViewById(R.id.menuTabLayout);
                            float tap_bar_height = tab.getBottom() - tab.getTop();
                            if (m_rvStoreMenu != null) {
                                // Each child index of the main list reads the adapter item at the
                                // same position; the best items live in a separate list.
                                int itemCount = m_rvStoreMenu.getChildCount();
                                for (int i = 0; i < itemCount; i++) {

                                    View itemView = m_rvStoreMenu.getChildAt(i);
                                    if (itemView == null) {
                                        continue; // 아이템이 존재하지 않으면 다음 아이템으로 넘어갑니다.
                                    }
                                    // Child i is read as adapter item i, so the first matching
                                    // child index also picks the row's category.
                                    if (isViewVisible(itemView, tap_bar_height, height2)) {
                                        String tagText = "";
                                        JSONObject menuObject = m_storeMenuAdapter.getItem(i);
                                        tagText = menuObject.optString("tabCategory");
                                        // On the first match the category is taken from the first
                                        // adapter item, not the visible one, and no tab is
                                        // selected on this pass.
                                        if (tabText.equals("")) {
                                            tabText = m_storeMenuAdapter.getItem(0).optString("tabCategory");
                                            break;
                                        }

                                        // A tab is selected only when the category changes, so
                                        // repeated scroll events within one category do no tab
                                        // work.
                                        if (!tabText.equals(tagText)) {

                                            int tabCount = m_menuTabLayout.getTabCount();
                                            for (int j = 0; j < tabCount; j++) {
                                                TabLayout.Tab tabAt = m_menuTabLayout.getTabAt(j);
                                                // Tabs are matched by padded text; a category with
                                                // no tab leaves tabText unchanged, and the loop runs
                                                // again on the next event.
                                                if (tabAt.getText().equals("  " + tagText + "  ")) {

                                                    tabAt.select();
                                                    tabText = tagText;
                                                }
                                            }

                                        }
                                        break;
                                    }
                                }
                            }
                        }
                    }


                }
            });

        }
    };

    /**
     * Maps a category code to a placeholder drawable. Codes not listed and an empty code both give
     * the first image. A null code throws, because switch on a String dereferences it.
     */
    public int numberEmptyImage(String sp_category) {
        int value = 0;
        switch (sp_category) {
            case "1":
                value = R.drawable.img_storeview_01;
                break;

            case "2":
                value = R.drawable.img_storeview_02;
                break;

            case "3":
                value = R.drawable.img_storeview_03;
                break;

            case "4":
                value = R.drawable.img_storeview_04;
                break;

            case "5":
                value = R.drawable.img_storeview_08;
                break;

            case "6":
                value = R.drawable.img_storeview_07;
                break;

            case "7":
                value = R.drawable.img_storeview_05;
                break;

            case "8":
                value = R.drawable.img_storeview_09;
                break;

            case "9":
                value = R.drawable.img_storeview_11;
                break;

            case "10":
                value = R.drawable.img_storeview_10;
                break;

            case "19":
                value = R.drawable.img_storeview_12;
                break;

            case "31":
                value = R.drawable.img_storeview_06;
                break;

            case "32":
                value = R.drawable.img_storeview_13;
                break;

            case "33":
                value = R.drawable.img_storeview_14;
                break;

            case "34":
                value = R.drawable.img_storeview_15;
                break;

            case "100":
                value = R.drawable.img_storeview_16;
                break;

            default:
                value = R.drawable.img_storeview_01;
                break;
        }

        return value;
    }

    /**
     * Sixteen placeholders in numeric resource order, 01 to 16; the order differs from the mapping
     * in numberEmptyImage.
     */
    public int[] bg_storeEmptyImage = {
            R.drawable.img_storeview_01, R.drawable.img_storeview_02,
            R.drawable.img_storeview_03, R.drawable.img_storeview_04,
            R.drawable.img_storeview_05, R.drawable.img_storeview_06,
            R.drawable.img_storeview_07, R.drawable.img_storeview_08,
            R.drawable.img_storeview_09, R.drawable.img_storeview_10,
            R.drawable.img_storeview_11, R.drawable.img_storeview_12,
            R.drawable.img_storeview_13, R.drawable.img_storeview_14,
            R.drawable.img_storeview_15, R.drawable.img_storeview_16,
    };

    /**
     * Keeps the "n/total" counter in step with the banner page.
     */
    public ViewPager.OnPageChangeListener viewpager_pagechange = new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(int position) {
            int viewpagerItemTotalCount = m_StoreViewFragImageAdapter.getItemCount();
            // Maps the page index to a 1-based label using the adapter count. With 3 items, page 1
            // shows 1/3, page 2 shows 2/3, and pages 0 and 3 show 3/3. The listener is only
            // attached after a non-empty list has been set.
            position = position % viewpagerItemTotalCount == 0 ? viewpagerItemTotalCount : position % viewpagerItemTotalCount;
            String str = String.format("%s/%s", position, viewpagerItemTotalCount);
            tv_banner_count.setText(str);

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    /**
     * Fills the header from arguments passed by the opening screen, before any network data, so
     * the page shows content while the detail request is pending. Keys that are missing keep the
     * layout defaults or hide their rows. setStoreBasicInfo overwrites most of these views after
     * the load.
     */
    public void storelistinfo() {
        ArrayList<String> strList = new ArrayList<>();
        // getArguments() must be non-null here; this read is outside any try.
        String menuTabName = getArguments().getString("storeCategoryPosition");

        try {
            String strList1 = getArguments().getString("image1");
            String strList2 = getArguments().getString("image2");
            String strList3 = getArguments().getString("image3");

            List<String> newList = Arrays.asList(strList1, strList2, strList3);
            strList = new ArrayList<>(newList);
            while (strList.remove(null)) ;
            while (strList.remove("")) ;
            // Same banner setup as setStoreBasicInfo. The adapter filled here makes that method
            // leave the banner as it is.
            if (strList.size() > 0) {
                m_StoreViewFragImageAdapter.setList(strList);
                m_svStoreview_banner.setAdapter(m_StoreViewFragImageAdapter);
                m_svStoreview_banner.setSlideDuration(500);
                m_svStoreview_banner.startAutoScroll(2000);
                m_svStoreview_banner.removeOnPageChangeListener(viewpager_pagechange);
                m_svStoreview_banner.clearOnPageChangeListeners();
                m_svStoreview_banner.addOnPageChangeListener(viewpager_pagechange);
                tv_banner_count.setText("1/" + strList.size());
            } else {
                m_ivStoreview_emptyimg.setImageDrawable(requireContext().getResources().getDrawable(R.drawable.img_cate_market));

                m_svStoreview_banner.setVisibility(View.GONE);
                m_ivStoreview_emptyimg.setVisibility(View.VISIBLE);
                tv_banner_count.setText("1/1");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }


        String beforeList = getArguments().getString("beforeList");
        String beforeListArg = getArguments().getString("isOpen");
        String bis_time_str = getArguments().getString("bis_time_str");

        // "y" in any case hides the closed label. Any other non-empty value shows it and uses
        // bis_time_str as its text when one is given.
        if (!Utils.isNull(beforeListArg)) {
            if (!beforeListArg.equals("") && beforeListArg.equalsIgnoreCase("y")) {
                m_tvCallOnly.setVisibility(View.GONE);
            } else {
                m_tvCallOnly.setVisibility(View.VISIBLE);
                if (!Utils.isNull(bis_time_str) && bis_time_str.length() > 0) {
                    m_tvCallOnly.setText(bis_time_str);
                }
            }
        }


        String titleArg = getArguments().getString("title");
        if (!Utils.isNull(titleArg)) {
            if (!titleArg.equals("")) {
                m_tvTitle.setText(titleArg);
            }
        }


        // This value is read but the badge below uses the global basket count instead.
        int countBasket = getArguments().getInt("BasketCnt");

        // Same badge logic as the basket listener, except that the price view is cleared rather
        // than hidden.
        if (m_tvBasketCnt != null) {
            if (Define.g_nBasketCount > 0) {
                m_tvBasketCnt.setText(String.valueOf(Define.g_nBasketCount));
                m_tvBasketCnt.setVisibility(View.VISIBLE);

                m_tv_basket_price.setText(Define.basketPrice);

            } else {
                m_tvBasketCnt.setVisibility(View.GONE);
                m_tv_basket_price.setText("");
            }

        }

        // An empty or missing score hides the star icon and leaves the text empty.
        String scoreArg = getArguments().getString("score");
        if (!Utils.isNull(scoreArg) && !scoreArg.equals("")) {
            m_tvScore.setText(scoreArg);
            m_tvScore.setVisibility(View.VISIBLE);
        } else {
            m_tvScore.setText("");
            ((ImageView) m_rootView.findViewById(R.id.iv_score)).setVisibility(View.GONE);
        }

        String reviewArg = getArguments().getString("review");
        if (!Utils.isNull(reviewArg)) {
            if (!reviewArg.equals("")) {
                // Strips parentheses and spaces, so "(12)" or "( 12 )" both become "12" in the
                // review label.
                String count = reviewArg.replaceAll("\\(", "");
                count = count.replaceAll("\\)", "");
                count = count.replaceAll(" ", "");
                m_review.setText("리뷰 " + count + "개");
                m_ll_reivew.setVisibility(View.VISIBLE);
            }
        }

        // The pay name is followed by ", "; without it the view is hidden.
        String localPayArg = getArguments().getString("localPay");
        if (!Utils.isNull(localPayArg) && !localPayArg.equals("")) {
            m_localPay.setText(localPayArg + ", ");
            m_localPay.setVisibility(View.VISIBLE);
        } else {
            m_localPay.setVisibility(View.GONE);
        }

        // Bundle.getString returns null for a missing key instead of throwing. Such a null then
        // reaches the Utils.isNull check below.
        String strMinDeliv = "";
        try {
            strMinDeliv = getArguments().getString("strMinDeliv");
        } catch (Exception e) {

        }

        String strMaxDeliv = "";
        try {
            strMaxDeliv = getArguments().getString("strMaxDeliv");
        } catch (Exception e) {

        }


        if (!Utils.isNull(strMinDeliv) && !Utils.isNull(strMaxDeliv)) {
            if (strMinDeliv.equals("") && strMaxDeliv.equals("")) {
                m_tvDeliveryPrice.setText("");
                m_tvDeliveryPrice.setVisibility(View.GONE);
            } else {
                // Same cases as in setStoreBasicInfo, except that the range text puts the currency
                // word only after the maximum.
                if (strMinDeliv.equals(strMaxDeliv) && strMinDeliv.equals("0")) {
                    m_tvDeliveryPrice.setVisibility(View.VISIBLE);
                    m_tvDeliveryPrice.setText(String.format("무료"));
                    m_rootView.findViewById(R.id.tv_delivery_price).setVisibility(View.GONE);
                } else {
                    if (strMinDeliv.equals(strMaxDeliv)) {
                        m_tvDeliveryPrice.setVisibility(View.VISIBLE);
                        m_tvDeliveryPrice.setText(String.format("%s원", Utils.makePriceComma(strMinDeliv)));
                        m_rootView.findViewById(R.id.tv_delivery_price).setVisibility(View.VISIBLE);
                    } else {
                        m_tvDeliveryPrice.setVisibility(View.VISIBLE);
                        String freeDelivery = "무료";
                        if (!strMinDeliv.equals("0")) {
                            freeDelivery = Utils.makePriceComma(strMinDeliv);
                        }
                        m_tvDeliveryPrice.setText(String.format("%s ~ %s원", freeDelivery, Utils.makePriceComma(strMaxDeliv)));
                        m_rootView.findViewById(R.id.tv_delivery_price).setVisibility(View.VISIBLE);
                    }
                }
            }


        } else {
            m_tvDeliveryPrice.setText("");
            m_tvDeliveryPrice.setVisibility(View.GONE);
        }

        // The fixed prefix is removed before formatting. Without a value, the top label is hidden
        // and the bottom label shows the fixed no-minimum text.
        String minPriceArg = getArguments().getString("minprice");
        if (!Utils.isNull(minPriceArg) && !minPriceArg.equals("")) {
            String price = minPriceArg.replaceAll("최소주문금액 ", "");
            m_tvMinPrice.setText(Utils.makePriceComma(price) + "원");
            tv_bottom_minprice.setText("최소주문금액 : " + Utils.makePriceComma(price) + "원");
            m_tvMinPrice.setVisibility(View.VISIBLE);
        } else {
            m_tvMinPrice.setVisibility(View.GONE);
            tv_bottom_minprice.setText("최소주문금액 없음");
        }


        String couponArg = getArguments().getString("couponText");

        // timeText goes into the sale-percent view, and only the presence of rocketText decides
        // whether the fast-delivery row shows.
        String timeArg = getArguments().getString("timeText");
        String rocketArg = getArguments().getString("rocketText");
        if (!Utils.isNull(timeArg)) {
            m_saleText.setText(timeArg);

        }

        if (Utils.isNull(rocketArg)) {
            m_ll_fast_delivery.setVisibility(View.GONE);
        } else {
            m_ll_fast_delivery.setVisibility(View.VISIBLE);
        }

        String spp_order = getArguments().getString("spp_order");
        String spp_review = getArguments().getString("spp_review");
        if (!Utils.isNull(spp_order)) {
            m_tv_order_point.setText(spp_order + "P");
        }
        if (!Utils.isNull(spp_review)) {
            m_tv_review_point.setText(spp_review + "P");
        }

        // Same parse as in setStoreBasicInfo. The text is written when the hour part is not
        // negative, and h comes from long division, which truncates toward zero.
        try {
            String strTimeText = getArguments().getString("ts_end_day");
            if (Utils.isNull(strTimeText)) {
                m_ll_time_sale.setVisibility(View.GONE);
                m_tvTimeSale.setText("");
            } else {
                if (!strTimeText.startsWith("0000")) {
                    m_ll_time_sale.setVisibility(View.VISIBLE);
                    m_tvTimeSale.setText(strTimeText);
                    Long now = System.currentTimeMillis();
                    SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                    Date date = dateFormat.parse(strTimeText);
                    Long diff = date.getTime() - now;
                    diff = diff / 1000;
                    Long h = diff / 60 / 60;
                    Long m = diff / 60 % 60;
                    if (0 <= h) {
                        m_tvTimeSale.setText(String.format("%2d", h) + "시간 " + String.format("%2d", m) + "분");
                        m_tvTimeSale.setVisibility(View.VISIBLE);
                    }
                } else {
                    m_ll_time_sale.setVisibility(View.GONE);
                    m_tvTimeSale.setText("");
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
            m_ll_time_sale.setVisibility(View.GONE);
            m_tvTimeSale.setText("");
        }

        String couponTimeArg = getArguments().getString("coupon_time");
        String couponPriceArg = getArguments().getString("strCouponPrice");
        // The coupon badge is handled only when both values are present; a missing one leaves it
        // as laid out. Guests are sent to DialogUtil's login dialog instead of the inline one used
        // in setStoreBasicInfo.
        if (!Utils.isNull(couponTimeArg) && !Utils.isNull(couponPriceArg)) {
            if (couponTimeArg.equals("y")) {
                m_ll_coupon.setVisibility(View.VISIBLE);
                m_couponSaleText.setText(Utils.makePriceComma(couponPriceArg));
                m_ll_coupon.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (ShareData.getInstance().isUserLoggedIn()) {
                            doDownCoupon();
                        } else {
                            DialogUtil.getInstance().showLoginDialog(getActivity());
                        }
                    }
                });
            } else {
                m_ll_coupon.setVisibility(View.GONE);
            }

        }

        // Same icon choice as in setStoreBasicInfo: "3" and "5" have their own icons, and every
        // other value uses the "2" icon.
        String fc_saveArg = getArguments().getString("fc_save");
        if (!Utils.isNull(fc_saveArg) && !"0".equals(fc_saveArg)) {
            m_ll_frequent.setVisibility(View.VISIBLE);
            switch (fc_saveArg) {
                case "2":
                    m_iv_frequent.setBackgroundResource(R.drawable.icon_frequent_2);
                    break;

                case "3":
                    m_iv_frequent.setBackgroundResource(R.drawable.icon_frequent_3);
                    break;

                case "5":
                    m_iv_frequent.setBackgroundResource(R.drawable.icon_frequent_5);
                    break;

                default:
                    m_iv_frequent.setBackgroundResource(R.drawable.icon_frequent_2);
                    break;
            }
            m_tv_fc_save.setText(fc_saveArg + "%");
        } else {
            m_ll_frequent.setVisibility(View.GONE);
            m_iv_frequent.setBackgroundResource(R.drawable.icon_frequent_2);
            m_tv_fc_save.setText("0%");
        }
        m_iv_frequent_info.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new DialogCheckPopup(requireContext(), "단골캐시백이란?", "단골캐시백은 고객님이 매장에서 주문하실 때마다 포인트가 적립되는 서비스입니다.\n주문에 대한 일정 비율의 금액이 캐시백으로 적립되며, 주문할때마다 해당 매장의 캐시백을 적립받을 수 있습니다.\n\n적립된 캐시백은 주문 매장에서만 사용 가능합니다.\n단골캐시백 서비스는 고객님께 더 많은 서비스를 제공하기 위한 서비스입니다.\n단골 가맹점을 자주 이용하여 단골캐시백 혜택을 받아보세요!", "", "확인", null).show();
            }
        });


        // These default to "", so a missing key hides the stamp row instead of throwing.
        String stemp_useArg = getArguments().getString("strStamp", "");
        String stempFreeArg = getArguments().getString("strStempFree", "");
        String stempNameArg = getArguments().getString("strStempName", "");


        // The row shows only with strStamp exactly "y" and both the free count and item name
        // non-empty.
        if (!(stemp_useArg.equals("y")) || TextUtils.isEmpty(stempFreeArg) || TextUtils.isEmpty(stempNameArg)) {
            m_llStamp.setVisibility(View.GONE);
        } else {
            m_llStamp.setVisibility(View.VISIBLE);
            m_tvStamp.setText("스탬프 " + stempFreeArg + "장 적립 시");
            m_tvStamp2.setText(stempNameArg + " 무료");
        }

        String tabVisibleArg = getArguments().getString("tabVisible");

        ll_good_delivery.setVisibility(View.GONE);
        // Hidden first, then shown only for "Y" or "y".
        String strGoodDelivery = getArguments().getString("strGoodDelivery");
        if (!TextUtils.isEmpty(strGoodDelivery)) {
            if (strGoodDelivery.equals("Y") || strGoodDelivery.equals("y")) {
                ll_good_delivery.setVisibility(View.VISIBLE);
            }
        }

        String strBestShop = getArguments().getString("strBestShop");
        if (!Utils.isNull(strBestShop)) {
            if (strBestShop.equalsIgnoreCase("Y")) {
                try {
                    // The badge region still comes from VIEW_DATA. On the first pass VIEW_DATA is
                    // null because the load runs later, so this throws and the catch hides the
                    // badge until setStoreBasicInfo sets it.
                    String da_bcode = VIEW_DATA.getJSONArray("info_delivery_area").optJSONObject(0).optString("da_bcode");
                    ll_best_store.setVisibility(View.VISIBLE);
                    if (da_bcode.startsWith("47")) {
                        tv_best_store.setText("경상북도 우수가맹점");
                        tv_best_store.setTextColor(Color.parseColor("#0072bc"));
                        ll_best_store.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#0072bc")));
                        iv_best_store.setImageResource(R.drawable.ic_gb_best_icon);
                    } else if (da_bcode.startsWith("43")) {
                        tv_best_store.setText("충청북도 우수가맹점");
                        tv_best_store.setTextColor(Color.parseColor("#182349"));
                        ll_best_store.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#10182349")));
                        iv_best_store.setImageResource(R.drawable.ic_cb_best_icon);
                    } else if (da_bcode.startsWith("46")) {
                        tv_best_store.setText("전라남도 우수가맹점");
                        tv_best_store.setTextColor(Color.parseColor("#363636"));
                        ll_best_store.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ffcb00")));
                        iv_best_store.setImageResource(R.drawable.ic_jn_best_icon);
                    } else if (da_bcode.startsWith("50")) {
                        tv_best_store.setText("제주도 우수가맹점");
                        tv_best_store.setTextColor(Color.parseColor("#333232"));
                        ll_best_store.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#10706f6f")));
                        iv_best_store.setImageResource(R.drawable.ic_jj_best_icon);
                    } else if (da_bcode.startsWith("4825")) {
                        tv_best_store.setText("김해시 우수가맹점");
                        tv_best_store.setTextColor(Color.parseColor("#004f9f"));
                        ll_best_store.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#10004f9f")));
                        iv_best_store.setImageResource(R.drawable.ic_gh_best_icon);
                    } else {
                        tv_best_store.setText("우수가맹점");
                        tv_best_store.setTextColor(Color.parseColor("#00a6bc"));
                        ll_best_store.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#1000a6bc")));
                        iv_best_store.setImageResource(R.drawable.ic_basic_best_icon);
                    }

                } catch (Exception e) {
                    ll_best_store.setVisibility(View.GONE);
                    e.printStackTrace();
                }
            } else {
                ll_best_store.setVisibility(View.GONE);
            }
        } else {
            ll_best_store.setVisibility(View.GONE);
        }

        // Shown only for "Y" or "y"; a missing or other value hides the bowl badge.
        String strUseBowl = getArguments().getString("strUseBowl");
        if (!TextUtils.isEmpty(strUseBowl)) {
            if (strUseBowl.equals("Y") || strUseBowl.equals("y")) {
                ll_recycle_bowl.setVisibility(View.VISIBLE);
            } else {
                ll_recycle_bowl.setVisibility(View.GONE);
            }
        } else {
            ll_recycle_bowl.setVisibility(View.GONE);
        }
        // The count is stored for doFavorite's plus-or-minus-one updates and is replaced again
        // when the detail loads.
        if (!TextUtils.isEmpty(getArguments().getString("strSpLikeCnt")) ) {
            ((TextView) m_rootView.findViewById(R.id.tv_like_shop)).setText("단골가게 (" + getArguments().getString("strSpLikeCnt") + ")");
            sp_like_cnt = getArguments().getString("strSpLikeCnt");
        }
        // A missing argument makes favShop null. For a logged-in user the equals call below then
        // throws into the catch, and the heart visibility lines are skipped.
        favShop = getArguments().getString("strIsLikeShop");
        try {
            String accessId = ShareData.getInstance().getPfData("ACCESS_ID");
            String accessToken = ShareData.getInstance().getPfData("ACCESS_TOKEN");
            // The saved access id and token both being non-empty counts as logged in here, while
            // setStoreBasicInfo asks the application object instead.
            if (accessId != null && !accessId.isEmpty() && accessToken != null && !accessToken.isEmpty()) {
                if (favShop.equals("y") || favShop.equals("Y")) {
                    ((ImageView) m_rootView.findViewById(R.id.favorite_img)).clearColorFilter();
                    ((ImageView) m_rootView.findViewById(R.id.favorite_img)).setImageResource(R.drawable.ic_full_heart);
                    ((ImageView) m_rootView.findViewById(R.id.favorite_img)).setImageResource(R.drawable.ic_full_heart);
                    ((ImageView) m_rootView.findViewById(R.id.favorite_img2)).clearColorFilter();
                    ((ImageView) m_rootView.findViewById(R.id.favorite_img2)).setImageResource(R.drawable.ic_full_heart);
                    ((ImageView) m_rootView.findViewById(R.id.favorite_img2)).setImageResource(R.drawable.ic_full_heart);
                } else {
                    ((ImageView) m_rootView.findViewById(R.id.favorite_img)).setColorFilter(getContext().getResources().getColor(R.color.bg_000000));
                    ((ImageView) m_rootView.findViewById(R.id.favorite_img2)).setColorFilter(getContext().getResources().getColor(R.color.bg_000000));
                }
            } else {
                ((ImageView) m_rootView.findViewById(R.id.favorite_img)).setColorFilter(getContext().getResources().getColor(R.color.bg_000000));
                ((ImageView) m_rootView.findViewById(R.id.favorite_img2)).setColorFilter(getContext().getResources().getColor(R.color.bg_000000));
            }
            ((ImageView) m_rootView.findViewById(R.id.favorite_img)).setVisibility(View.VISIBLE);
            ((ImageView) m_rootView.findViewById(R.id.favorite_img2)).setVisibility(View.VISIBLE);
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {
            // A missing argument throws on replaceAll and the catch hides the hours row.
            String strOperatingHour = getArguments().getString("strOperatingHour").replaceAll(",", ",\n");
            if (!TextUtils.isEmpty(strOperatingHour)) {
                m_rootView.findViewById(R.id.ll_storeview_time).setVisibility(View.VISIBLE);
                ((TextView) m_rootView.findViewById(R.id.tv_storeview_time)).setText(strOperatingHour);
            } else {
                m_rootView.findViewById(R.id.ll_storeview_time).setVisibility(View.GONE);
            }

        } catch (Exception e) {
            m_rootView.findViewById(R.id.ll_storeview_time).setVisibility(View.GONE);
            e.printStackTrace();
        }
        // A missing holiday argument shows the no-holiday text, whereas setStoreBasicInfo hides
        // the row when the holiday data cannot be read.
        if (!TextUtils.isEmpty(getArguments().getString("strHoliday"))) {
            String strHoliday = "";
            try {
                StringBuilder strBuffer = new StringBuilder();
                // Example: "[Mon, Tue]" splits into "[Mon" and "Tue]", the brackets are stripped,
                // and the result is "Mon,\nTue".
                ArrayList<String> holidays = stringToArray(getArguments().getString("strHoliday"));
                for (int i = 0; i < holidays.size(); i++) {
                    if (i != 0) {
                        strBuffer.append(",\n");
                    }
                    strBuffer.append(holidays.get(i).replaceAll("\\[", "").replaceAll("\\]", ""));
                }
                if (strBuffer.length() < 1) {
                    strBuffer.append("연중무휴");
                }
                strHoliday = String.valueOf(strBuffer);
            } catch (Exception e) {
                e.printStackTrace();
            }
            try {
                m_rootView.findViewById(R.id.ll_storeview_holiday).setVisibility(View.VISIBLE);
                ((TextView) m_rootView.findViewById(R.id.tv_storeview_holiday)).setText(strHoliday);
            } catch (Exception e) {
                m_rootView.findViewById(R.id.ll_storeview_holiday).setVisibility(View.VISIBLE);
                ((TextView) m_rootView.findViewById(R.id.tv_storeview_holiday)).setText("연중무휴");
                e.printStackTrace();
            }


        } else {
            m_rootView.findViewById(R.id.ll_storeview_holiday).setVisibility(View.VISIBLE);
            ((TextView) m_rootView.findViewById(R.id.tv_storeview_holiday)).setText("연중무휴");
        }
        // The phone row is shown only when strTel is non-empty.
        if (!TextUtils.isEmpty(getArguments().getString("strTel"))) {
            m_tvStorePhoneNum.setText(getArguments().getString("strTel"));
            m_rootView.findViewById(R.id.ll_phone_num).setVisibility(View.VISIBLE);
        } else {
            m_rootView.findViewById(R.id.ll_phone_num).setVisibility(View.GONE);
        }


    }

    /**
     * Splits on ", " exactly; "a,b" with no space stays one element, and an empty input gives a
     * single empty string.
     */
    private ArrayList<String> stringToArray(String parseString) {
        ArrayList<String> resultList = new ArrayList<>();
        String delimiter = ", "; // 구분자

        String[] aa = parseString.split(delimiter);
        resultList.addAll(Arrays.asList(aa));
        return resultList;
    }

    /**
     * Shares the store to KakaoTalk as a default feed template. sp_name becomes the content title
     * and base_url serves as the image url and as both the web and mobile link. When sharing is
     * not available on the device nothing happens.
     */
    public void send_kakaotalk(String sp_name, String base_url) {

        FeedTemplate defaultFeed = new FeedTemplate(

                new Content(sp_name,
                        base_url,
                        new Link(base_url, base_url),
                        ""));


        // The SDK returns a result asynchronously; only a result without error leads to an
        // activity start.
        if (ShareClient.getInstance().isKakaoTalkSharingAvailable(requireContext())) {
            ShareClient.getInstance().shareDefault(requireContext(), defaultFeed, new Function2<SharingResult, Throwable, Unit>() {
                @Override
                public Unit invoke(SharingResult sharingResult, Throwable throwable) {

                    if (throwable == null && sharingResult != null) {
                        startActivity(sharingResult.getIntent());
                    }
                    // Returns null as the Kotlin Unit value that Function2 requires.
                    return null;
                }
            });
        }
    }

} //MarketViewFragment
