/*
 * Shows stores as a pager of category pages, with a header badge and address label chosen by the
 * type string, a slide-down panel of sort buttons, a row of sort chips for types "1" and "3", an
 * image-only review toggle, a review spinner and a basket badge. Every sort choice goes through
 * doFilter, which stores the sort code in m_strSpArr, the adapter and the "spArr" preference.
 * doStoreListRefresh then rebuilds the page at Define.menu_idx and calls its refreshList with that
 * code. refresh reloads the category lists kept in static Define lists from the server, notifies
 * the adapter, and a second later reselects the current category tab and reloads the page. Static
 * fields of this class and of Define, ShareData preferences and the adapter are shared, so several
 * instances see the same url, address label and refresh flag. onCreateView must call
 * initFilterView before init, and each instance builds its root view once and reuses it
 * afterwards.
 */
package velrovex.user.app.android.localfree;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.DecelerateInterpolator;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import velrovex.user.app.android.Item.CategoryItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.GPSInfo;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.dialog.DialogFilterSelect;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestCategoryList;
import velrovex.user.app.android.http.request.RequestLocalAreaList;
import velrovex.user.app.android.member.LoginActivity;
import velrovex.user.app.android.mypage.AddressFragment;
import velrovex.user.app.android.mypage.SetAddressListener;
import velrovex.user.app.android.quick.BasketListFragment;
import velrovex.user.app.android.search.SearchHistoryFragment;
import velrovex.user.app.android.store.StoreExtraction;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance is the click listener for every wired button, the page listener of the category
 * pager and the selection listener of the review spinner. Each callback below tells its source
 * apart by view id, page position or spinner index.
 */
public class LocalListFragment extends Fragment implements View.OnClickListener , ViewPager.OnPageChangeListener,
        AdapterView.OnItemSelectedListener {
    /**
     * Static so the static setAddress can write to it. init assigns it from the newest view, and
     * setAddress checks it for null before use.
     */
    private static TextView tv_address_info;
    private ViewPager m_pager;
    /**
     * Written by newInstance and read once in init into the adapter. Being static, the one value
     * is seen by every instance.
     */
    private  static String url;
    /**
     * Sort panel whose visibility is its open state: GONE is closed and VISIBLE is open, as read
     * by changeFilterView, doFilter and doFilterAnimation.
     */
    public LinearLayout m_ll_filter;
    /**
     * Backdrop behind the open panel. It fades in only after the panel finishes sliding down, is
     * hidden at once when the panel closes, and a tap on it closes the panel.
     */
    private LinearLayout m_llfilterbg;
    /**
     * Check icons of the eight panel entries. doChangedFilterView leaves exactly one VISIBLE and
     * the rest INVISIBLE, so each row keeps its layout space.
     */
    private ImageView m_ivBasicFilter, m_ivSearchFilter, m_ivOrderFilter, m_ivReviewFilter, m_ivScoreFilter, m_ivHeartFilter, m_ivPackingFilter, m_ivMyfavoiteFilter;
    /**
     * Labels of the same eight entries; the chosen one gets newColorPrimary2 and the others
     * text_new_title.
     */
    private TextView m_tvBasicFilter, m_tvSearchFilter, m_tvOrderFilter, m_tvReviewFilter, m_tvScoreFilter, m_tvHeartFilter, m_tvPackingFilter, m_tvMyFavoiteFilter;
    /**
     * The first tab row mirrors the pager pages through setupWithViewPager; the second holds the
     * sort chips built by initFilterAdapter.
     */
    private TabLayout m_storecategory_tab, m_storelist_tab;
    /**
     * View index last passed to viewFilter: 0 for home, 1 for event, 3 for reviewAll.
     * changeFilterView opens the panel only while it is 0 or less.
     */
    private int m_nStoreIdx = 0;
    /**
     * Current sort code, "" for the default order. doFilter sets it, and both doStoreListRefresh
     * and refresh hand it on, so it survives category reloads.
     */
    private String m_strSpArr = "";
    private LocalListCategoryAdapter m_adapter;
    /**
     * Kept across onCreateView calls so the inflated tree, listeners and adapter are built only
     * once per instance.
     */
    private View m_rootView;

    /**
     * m_bIsImgreview tracks the image-only toggle and starts false whatever "imgType" was stored
     * before.
     */
    private boolean m_bIsChangeItem = false, m_bIsImgreview = false;
    /**
     * Basket count and price badges, updated in init and again when the basket count requested in
     * onResume returns.
     */
    private TextView m_tv_basket_cnt, m_tv_basket_price;
    private TextView m_tvBasketCnt;
    /**
     * Stays false until the first spinner selection seen in the reviewAll view, which
     * onItemSelected consumes without reloading.
     */
    private boolean m_bIsFrstReviewItem = false;
    private TextView m_tvReviewImgOnly;
    private Spinner m_SpReviewType;
    /**
     * Set true by doStoreListRefresh and onPageSelected and false by onPause. It is public and
     * static, so every instance and every reader shares one value.
     */
    public static boolean m_sbIsRefresh;
    /**
     * doFilter closes this gate and reopens it 100 ms later; a call in that window is dropped, not
     * queued.
     */
    private boolean m_bisFilter = false; // 필터 적용 계산 상태 여부
    /**
     * Chooses the header, adapter flags, tab rows, search arguments and refresh request. "1" gets
     * the free delivery header and "2" the local header; any other value, including "3" and "",
     * gets the default header. "1" and "3" share the category request and the chip row, "2" alone
     * uses the local area request, and for any other value refresh sends nothing.
     */
    private String type = "";
    private TextView tv_list_type;
    private DialogFilterSelect m_dialogFilterSelect;

    // 필터 텍스트 최초 , 필터 선택 시
    private List<String> mTabListItems = Arrays.asList("공짜배달", "가까운 순", "할인매장", "필터", "포장");
    /**
     * Unselected chip icons. Index i here, in the label list above, in the selected icon list and
     * in the tab row all name the same chip. Position 3 is the dialog chip whose label
     * filterSelect replaces.
     */
    private List<Integer> mTabListItemsIcon = Arrays.asList(
            R.drawable.ic_filter_00_n,
            R.drawable.ic_filter_01_n,
            R.drawable.ic_filter_02_n,
            R.drawable.ic_filter_03_n,
            R.drawable.ic_filter_04_n
    );
    /**
     * Icons for the selected chip. Entry 3 is the same drawable as in the unselected list, so the
     * dialog chip's icon does not change when it is chosen.
     */
    private List<Integer> mTabListItemsIconSelected = Arrays.asList(
            R.drawable.ic_filter_00,
            R.drawable.ic_filter_01,
            R.drawable.ic_filter_02,
            R.drawable.ic_filter_03_n,
            R.drawable.ic_filter_04
    );

    /**
     * Options listed by the sort dialog. Each entry holds a title, a check flag of "y" or "n", and
     * an index that filterSelect passes to doFilter as the sort code.
     */
    private JSONArray filterArray = new JSONArray();
    /**
     * Last chip whose sort was applied. It is set to 1 before the first select in
     * initFilterAdapter and to 3 by filterSelect, but never by tapping chip 3 itself.
     */
    private int currentFilterTabPosition = 0;
    /**
     * Last position seen by storeListFilterSelect. Position 0 is recorded as 1 because that tab
     * only redirects to tab 1.
     */
    private int currentPosition = 1;

    /**
     * Maps nine tab positions to sort codes, with position 0 selecting tab 1 instead of sorting.
     * Example, from currentPosition 5 with this listener attached: selecting tab 0 selects tab 1,
     * whose nested call applies the default sort, sets currentPosition to 1 and hides tab 0's
     * view. The outer call then sets currentPosition to 1 again and leaves visibility alone.
     */
    TabLayout.OnTabSelectedListener storeListFilterSelect = new TabLayout.OnTabSelectedListener() {
        @Override
        public void onTabSelected(TabLayout.Tab tab) {
            switch (tab.getPosition()) {
                case 0:
                    m_storelist_tab.getTabAt(1).select();
                    break;
                case 1:
                    // Skips re-applying the default sort while currentPosition is still 1, as when
                    // tab 0 is picked right after tab 1 and redirects back to it.
                    if (currentPosition != 1) {
                        doFilter("");
                    }
                    break;
                case 2:
                    doFilter("8");
                    break;
                case 3:
                    doFilter("1");
                    break;
                case 4:
                    doFilter("3");
                    break;
                case 5:
                    doFilter("6");
                    break;
                case 6:
                    doFilter("2");
                    break;
                case 7:
                    doFilter("4");
                    break;
                case 8:
                    doFilter("5");
                    break;
                // Positions beyond 8 apply no sort and only show a toast, though currentPosition
                // still records them.
                default:
                    Utils.showToast("필터를 적용할 수 없습니다.");
                    break;
            }

            currentPosition = tab.getPosition() == 0 ? 1 : tab.getPosition();

            // 첫 번째 탭은 기본 필터 선택 시 숨김
            if (tab.getPosition() != 0) {
                // The tab strip's first child is tab 0's view. It is hidden while the default tab
                // 1 is chosen and shown again for any other sort.
                if (tab.getPosition() == 1) {
                    ((ViewGroup) m_storelist_tab.getChildAt(0)).getChildAt(0).setVisibility(View.GONE);
                } else {
                    ((ViewGroup) m_storelist_tab.getChildAt(0)).getChildAt(0).setVisibility(View.VISIBLE);
                }
            }
        }

        @Override
        public void onTabUnselected(TabLayout.Tab tab) {
        }

        @Override
        public void onTabReselected(TabLayout.Tab tab) {
        }
    };

    /**
     * Set through setLocalItem and read only by init for type "2", so it must be set before the
     * first onCreateView to affect the header.
     */
    private JSONObject localItem;

    /**
     * newInstance puts url_type into the arguments and into the static url.
     * The new value reaches the adapter only through the static field, read in init. The type is
     * not set this way, so such an instance uses the default branch.
     */
    public LocalListFragment newInstance(ContentValues params, String url_type) {
        // An instance method, so a caller needs an existing fragment to build a new one. The
        // returned fragment keeps the default type "".
        LocalListFragment f = new LocalListFragment();

        Bundle args = new Bundle();
        args.putParcelable("params", params);
        args.putString("url", url_type);

        f.setArguments(args);

        // Each call overwrites the shared value, so init uses the url_type from the latest call
        // made before it runs, whichever instance made it.
        url = url_type;

        return f;
    }

    /**
     * Leaves type as "", so init takes the default header branch and refresh sends no request.
     */
    public LocalListFragment() {
    }

    /**
     * Only stores the type; all other setup waits for onCreateView.
     */
    public LocalListFragment(String type) {
        this.type = type;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A second onCreateView on the same instance, such as after a back-stack return, reuses
        // this tree and skips init and initFilterView.
        if (m_rootView == null) {
            m_rootView = inflater.inflate(R.layout.fragment_local_list, container, false);

            // From API 30 on, the toolbar's top padding is set to the system bar inset. Returning
            // CONSUMED stops the insets from being dispatched further down the tree.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ViewCompat.setOnApplyWindowInsetsListener(this.m_rootView, (view, insets) -> {
                    Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    LinearLayout toolbar = view.findViewById(R.id.toolbar);
                    if (toolbar != null) {
                        toolbar.setPadding(toolbar.getPaddingLeft(),
                                systemBars.top,
                                toolbar.getPaddingRight(),
                                toolbar.getPaddingBottom());
                    }
                    return WindowInsetsCompat.CONSUMED;
                });
            }

            // The panel's ll_filter is looked up before init adds the filter chips, whose tabs
            // hold views of the same id.
            initFilterView();
            init();
        } else {
            // Maps the stored StoreView preference to a view index and calls viewFilter, which
            // saves and reloads only when the index changed. Example: "event" with m_nStoreIdx 0
            // gives viewFilter(1, true); an unknown value gives index 0.
            if (m_pager != null) {
                String view = ShareData.getInstance().getPfData("StoreView", "home");
                int idx = 0;
                switch (view) {
                    case "home":
                        idx = 0;
                        break;
                    case "event":
                        idx = 1;
                        break;
                    case "reviewAll":
                        idx = 3;
                        break;
                }
                viewFilter(idx, m_nStoreIdx != idx);
            }
        }

        return m_rootView;
    }

    /**
     * Only takes effect if called before the first onCreateView, since init reads it once.
     */
    public void setLocalItem(JSONObject item){
        localItem = item;
    }
    /**
     * Wires the header buttons, builds the pager adapter, fills the header by type, attaches the
     * pager and tab rows, sets up the review controls and basket badge, and reloads categories
     * when the arguments ask for it. Runs once per instance, after initFilterView.
     */
    private void init() {
        // optString yields "" rather than null when jibunAddr is missing.
        String addr = ShareData.getInstance().getDeliveryData().optString("jibunAddr");
        m_rootView.findViewById(R.id.title_06_underline).setBackgroundColor(Color.parseColor("#f7f8fe"));

        // The GPS, back, basket and panel-close buttons all route to onClick.
        m_rootView.findViewById(R.id.btn_main_gps).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_title06_back).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_storeview_go_basket).setOnClickListener(this);
        m_rootView.findViewById(R.id.iv_filter_cancel).setOnClickListener(this);
        m_tvBasketCnt = m_rootView.findViewById(R.id.tv_basket_count);
        m_tv_basket_cnt = m_rootView.findViewById(R.id.tv_basket_count2);
        m_tv_basket_price = (TextView) m_rootView.findViewById(R.id.tv_basket_price);
        tv_address_info = m_rootView.findViewById(R.id.tv_address_info);
        m_pager = m_rootView.findViewById(R.id.vp_store);

        // 1: 현재 페이지 프래그먼트만 resume
        m_adapter = new LocalListCategoryAdapter(getChildFragmentManager(), FragmentPagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        // The adapter gets this fragment and the shared url before it is attached to the pager.
        m_adapter.setFrag(this);
        m_adapter.setUrl_type(url);

        tv_list_type = m_rootView.findViewById(R.id.tv_list_type);
        // Type "1": blue badge, free delivery flags "Y","N", market icon hidden, and the same
        // address label rule as setAddress.
        if (TextUtils.equals(type, "1")) {
            tv_list_type.setVisibility(View.VISIBLE);
            tv_list_type.setText("공짜배달");
            tv_list_type.setTextColor(Color.parseColor("#0537c8"));
            tv_list_type.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#0d0537c8")));

            m_adapter.setIsFreeDelivery("Y","N");
            m_rootView.findViewById(R.id.iv_market_list).setVisibility(View.GONE);

            // With no address, the fixed script text from Define is shown instead.
            if(Utils.isNull(addr)){
                TextView address = (TextView) m_rootView.findViewById(R.id.tv_address_info);
                address.setText(Define.SCRIPT_ADDRESS);
            }else{
                // Drops the country prefix and keeps the last space-separated word: "A B C" yields
                // "C".
                String[] arrAddress = addr.replace("대한민국 ", "").split(" ");
                String address_text = "검색중";
                if(!Utils.isNull(addr) ) {
                    address_text = arrAddress[arrAddress.length-1]; //번지 제외
                }
                TextView address = (TextView) m_rootView.findViewById(R.id.tv_address_info);
                address.setText(address_text);
            }

        }else if(TextUtils.equals(type, "2")){
            // Type "2": the header reflects localItem's "local_str" instead of the delivery
            // address.
            tv_list_type.setVisibility(View.VISIBLE);
            tv_list_type.setText("로컬");
            tv_list_type.setTextColor(Color.parseColor("#f47521"));
            tv_list_type.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#10ffd600")));

            m_adapter.setIsFreeDelivery("N","N");
            m_rootView.findViewById(R.id.iv_market_list).setVisibility(View.GONE);

            String local = "";
            try{
                if(localItem != null) {
                    local = localItem.optString("local_str");
                    // An empty "local_str" or the nationwide value hides the badge and shows the
                    // nationwide label, the same as a missing localItem.
                    if(local.equals("전국") || local.equals("")) {
                        TextView address = (TextView) m_rootView.findViewById(R.id.tv_address_info);
                        address.setText("전국로컬상품");
                        TextView listtype = (TextView) m_rootView.findViewById(R.id.tv_list_type);
                        listtype.setVisibility(View.GONE);
                    }else{
                        TextView address = (TextView) m_rootView.findViewById(R.id.tv_address_info);
                        address.setText("로컬상품");
                        TextView listtype = (TextView) m_rootView.findViewById(R.id.tv_list_type);
                        listtype.setVisibility(View.VISIBLE);
                        // The literal text "null" is kept off the badge, which then shows the text
                        // set at the start of this branch.
                        if(!local.equals("null")) {
                            TextView listtype1 = (TextView) m_rootView.findViewById(R.id.tv_list_type);
                            listtype1.setText(localItem.optString("local_str"));
                        }


                        // Region names pick the badge colors. A name not listed keeps the orange
                        // colors set at the start of this branch.
                        switch(local){
                            case "서울":
                                tv_list_type.setTextColor(Color.parseColor("#941e34"));
                                tv_list_type.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#f4e8ea")));
                                break;
                            case "경기":
                                tv_list_type.setTextColor(Color.parseColor("#004097"));
                                tv_list_type.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#e5ebf4")));
                                break;
                            case "강원":
                                tv_list_type.setTextColor(Color.parseColor("#e60a34"));
                                tv_list_type.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#fde6ea")));
                                break;
                            case "충북":
                                tv_list_type.setTextColor(Color.parseColor("#01aeb8"));
                                tv_list_type.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#e5f7f8")));
                                break;
                            case "충남":
                                tv_list_type.setTextColor(Color.parseColor("#67b722"));
                                tv_list_type.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#eff8e8")));
                                break;
                            case "전북":
                                tv_list_type.setTextColor(Color.parseColor("#2bb673"));
                                tv_list_type.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#e9f8f1")));
                                break;
                            case "전남":
                                tv_list_type.setTextColor(Color.parseColor("#ffe147"));
                                tv_list_type.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#fffbe5")));
                                break;
                            case "경북":
                                tv_list_type.setTextColor(Color.parseColor("#0072bb"));
                                tv_list_type.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#e5f1f8")));
                                break;
                            case "경남":
                                tv_list_type.setTextColor(Color.parseColor("#f15a38"));
                                tv_list_type.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#feeeea")));
                                break;
                            case "제주":
                                tv_list_type.setTextColor(Color.parseColor("#f58220"));
                                tv_list_type.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#fef2e8")));
                                break;
                        }
                    }
                }else{
                    TextView address = (TextView) m_rootView.findViewById(R.id.tv_address_info);
                    address.setText("전국로컬상품");
                    TextView listtype = (TextView) m_rootView.findViewById(R.id.tv_list_type);
                    listtype.setVisibility(View.GONE);
                }
            }catch (Exception e){
                // Any exception is printed and leaves the header as far as it was set.
                e.printStackTrace();
            }



        }else{
            // Default for any other type, including "3" and "": badge hidden, flags "N","Y", and
            // the same address label rule as type "1".
            tv_list_type.setVisibility(View.GONE);

            m_adapter.setIsFreeDelivery("N","Y");
            m_rootView.findViewById(R.id.iv_market_list).setVisibility(View.GONE);
            if(Utils.isNull(addr)){
                TextView address = (TextView) m_rootView.findViewById(R.id.tv_address_info);
                address.setText(Define.SCRIPT_ADDRESS);
            }else{
                String[] arrAddress = addr.replace("대한민국 ", "").split(" ");
                String address_text = "검색중";
                if(!Utils.isNull(addr) ) {
                    address_text = arrAddress[arrAddress.length-1]; //번지 제외
                }
                TextView address = (TextView) m_rootView.findViewById(R.id.tv_address_info);
                address.setText(address_text);
            }

        }

        // The pager starts on page 0 and reports page changes to onPageSelected.
        m_pager.setAdapter(m_adapter);
        m_pager.setCurrentItem(0);
        m_pager.addOnPageChangeListener(LocalListFragment.this);

        m_storecategory_tab = m_rootView.findViewById(R.id.tl_viewpager_category_tab);
        // From here on the tabs take their titles from the adapter and their selection from the
        // pager.
        m_storecategory_tab.setupWithViewPager(m_pager);

        m_storelist_tab = m_rootView.findViewById(R.id.tl_storelist_tab);
        // Type "3" pins the pager to page 0 and hides the category tab row.
        if(type.equals("3")) {
            m_pager.setCurrentItem(0);
            m_storecategory_tab.getTabAt(0).select();
            m_storecategory_tab.setVisibility(View.GONE);
        }
        // Both branches hide the chip row. Types "1" and "3" still build it, and building it
        // selects chip 1, which applies sort "1" at once.
        if(type.equals("1") || type.equals("3")) {
            m_storelist_tab.setVisibility(View.GONE);
            initFilterAdapter();
        }else{
            m_storelist_tab.setVisibility(View.GONE);
        }

        // Spinner selections reach onItemSelected, which skips the first one it sees in the
        // reviewAll view.
        m_tvReviewImgOnly = m_rootView.findViewById(R.id.tv_only_img);
        m_tvReviewImgOnly.setOnClickListener(this);

        m_SpReviewType = m_rootView.findViewById(R.id.sp_review_type);
        m_SpReviewType.setAdapter(new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item, getActivity().getResources().getStringArray(R.array.review_type)));
        m_SpReviewType.setOnItemSelectedListener(this);

        // Shows the count and price from Define's globals when the count is positive. onResume
        // refreshes them once the application recounts.
        if (m_tv_basket_cnt != null) {
            if (Define.g_nBasketCount > 0) {
                m_tv_basket_cnt.setText(String.valueOf(Define.g_nBasketCount));
                m_tv_basket_cnt.setVisibility(View.VISIBLE);
                m_tv_basket_price.setText(String.valueOf(Define.basketPrice));
            } else {
                m_tv_basket_cnt.setVisibility(View.GONE);
                m_tv_basket_price.setText("");
            }
        }

        // A true "refresh" argument reloads the categories right after setup.
        if (getArguments() != null) {
            if (getArguments().getBoolean("refresh", false)) {
                refresh();
            }
        }
    }

    /**
     * Wires the eight sort entries of the panel, the search icon and the backdrop, and caches
     * their icons and labels for doChangedFilterView.
     */
    private void initFilterView() {
        m_rootView.findViewById(R.id.btn_basic_filter).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_search_filter).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_order_filter).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_review_filter).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_score_filter).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_heart_filter).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_packing_filter).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_myfavorite_filter).setOnClickListener(this);
        m_rootView.findViewById(R.id.iv_search).setOnClickListener(this);

        m_ll_filter = (LinearLayout) m_rootView.findViewById(R.id.ll_filter);

        m_llfilterbg = (LinearLayout) m_rootView.findViewById(R.id.ll_filter_bg);
        m_llfilterbg.setOnClickListener(this);

        m_tvBasicFilter = (TextView) m_rootView.findViewById(R.id.tv_basic_filter);
        m_tvSearchFilter = (TextView) m_rootView.findViewById(R.id.tv_search_filter);
        m_tvOrderFilter = (TextView) m_rootView.findViewById(R.id.tv_order_filter);
        m_tvReviewFilter = (TextView) m_rootView.findViewById(R.id.tv_review_filter);
        m_tvScoreFilter = (TextView) m_rootView.findViewById(R.id.tv_score_filter);
        m_tvHeartFilter = (TextView) m_rootView.findViewById(R.id.tv_heart_filter);
        m_tvPackingFilter = (TextView) m_rootView.findViewById(R.id.tv_packing_filter);
        m_tvMyFavoiteFilter = (TextView) m_rootView.findViewById(R.id.tv_myfavorite_filter);

        m_ivBasicFilter = (ImageView) m_rootView.findViewById(R.id.iv_basic_filter);
        m_ivSearchFilter = (ImageView) m_rootView.findViewById(R.id.iv_search_filter);
        m_ivOrderFilter = (ImageView) m_rootView.findViewById(R.id.iv_order_filter);
        m_ivReviewFilter = (ImageView) m_rootView.findViewById(R.id.iv_review_filter);
        m_ivScoreFilter = (ImageView) m_rootView.findViewById(R.id.iv_score_filter);
        m_ivHeartFilter = (ImageView) m_rootView.findViewById(R.id.iv_heart_filter);
        m_ivPackingFilter = (ImageView) m_rootView.findViewById(R.id.iv_packing_filter);
        m_ivMyfavoiteFilter = (ImageView) m_rootView.findViewById(R.id.iv_myfavorite_filter);
    }

    /**
     * Asks the application to recount the basket. The callback updates both badges and hides both
     * when the count is zero.
     */
    @Override
    public void onResume() {
        super.onResume();
        VelrovexApplication.getInstance().getBasketCount(new MainActivity.OnGetBasketListCompleteListener() {
            @Override
            public void onComplete() {
                Log.d("TEST","LocalListFragment");
                if (m_tv_basket_cnt != null) {
                    if (Define.g_nBasketCount > 0) {
                        m_tv_basket_cnt.setText(String.valueOf(Define.g_nBasketCount));
                        m_tv_basket_cnt.setVisibility(View.VISIBLE);
                        m_tv_basket_price.setText(Define.basketPrice);
                        m_tv_basket_price.setVisibility(View.VISIBLE);
                    } else {
                        m_tv_basket_cnt.setVisibility(View.GONE);
                        m_tv_basket_price.setVisibility(View.GONE);
                    }
                }
            }
        });
    }

    @Override
    public void onPause() {
        super.onPause();
        // Clears the shared refresh flag when this fragment leaves the foreground.
        m_sbIsRefresh = false;
    }

    @Override
    public void onClick(View v) {
        // Each click first goes to Utils.preventClick and is then dispatched by view id.
        Utils.preventClick(v);

        if (R.id.btn_title06_back == v.getId()) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if (R.id.btn_storefilter == v.getId()) {
            // Opens the sort panel only under changeFilterView's conditions.
            changeFilterView();
        } else if (R.id.iv_filter_cancel == v.getId()) {
            // Toggles the panel open or closed.
            doFilterAnimation();
        } else if (R.id.tv_only_img == v.getId()) {
            // Flips the toggle icon, the flag and the "imgType" preference together, then reloads
            // the current page.
            if (m_bIsImgreview) {
                m_tvReviewImgOnly.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_toggle_n, 0, 0, 0);
                m_bIsImgreview = false;

                ShareData.getInstance().savePfData("imgType", "n");
            } else {
                m_tvReviewImgOnly.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_toggle_p, 0, 0, 0);
                m_bIsImgreview = true;

                ShareData.getInstance().savePfData("imgType", "y");
            }

            doStoreListRefresh();
        } else if (R.id.btn_basic_filter == v.getId()) {
            // Each panel entry highlights itself and applies its own sort code, and doFilter then
            // closes the open panel. Example: the score entry uses "2" and the order entry "3".
            doChangedFilterView("");
            doFilter("");
        } else if (R.id.btn_search_filter == v.getId()) {
            doChangedFilterView("1");
            doFilter("1");
        } else if (R.id.btn_order_filter == v.getId()) {
            doChangedFilterView("3");
            doFilter("3");
        } else if (R.id.btn_score_filter == v.getId()) {
            doChangedFilterView("2");
            doFilter("2");
        } else if (R.id.btn_heart_filter == v.getId()) {
            doChangedFilterView("4");
            doFilter("4");
        } else if (R.id.btn_myfavorite_filter == v.getId()) {
            doChangedFilterView("5");
            doFilter("5");
        } else if (R.id.btn_review_filter == v.getId()) {
            doChangedFilterView("6");
            doFilter("6");
        } else if (R.id.btn_packing_filter == v.getId()) {
            doChangedFilterView("7");
            doFilter("7");
        } else if (R.id.ll_filter_bg == v.getId()) {
            // The backdrop is VISIBLE only while the panel is open, so a tap here stops any fade
            // still running and then closes the panel.
            if (m_llfilterbg.getVisibility() == View.VISIBLE) {
                m_llfilterbg.animate().cancel();
                m_llfilterbg.clearAnimation();

                doFilterAnimation();
            }
        } else if (R.id.btn_storeview_go_basket == v.getId()) {
            // Guests get a login prompt. Choosing it finishes the hosting activity and starts
            // LoginActivity when the host is MainActivity.
            if (!ShareData.getInstance().isUserLoggedIn()) {
                new DialogCheckPopup(getContext(), "로그인 중인 사용자만\n이용가능 합니다.", "", "취소"
                        , "로그인"
                        , new DialogCheckPopup.OkBtnListener() {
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
            } else {
                // Logged-in users open the basket only when it holds items and the host is
                // MainActivity.
                if (Define.g_nBasketCount > 0) {
                    FragmentActivity parentActivity = requireActivity();
                    if (parentActivity instanceof MainActivity) {
                        ((MainActivity) parentActivity).addBackstackWithAnimation(BasketListFragment.newInstance());
                    }

                }
            }

        } else if (v.getId() == R.id.iv_search) {
            // Search history is opened with the second argument true only for type "2".
            if (type.equals("1")) {
                if (requireActivity() instanceof MainActivity) {
                    ((MainActivity) requireActivity()).addBackstackWithAnimation(SearchHistoryFragment.newInstance(false, false));
                }
            } else if(type.equals("2")){
                if (requireActivity() instanceof MainActivity) {
                    ((MainActivity) requireActivity()).addBackstackWithAnimation(SearchHistoryFragment.newInstance(false, true));
                }
            }else {
                if (requireActivity() instanceof MainActivity) {
                    ((MainActivity) requireActivity()).addBackstackWithAnimation(SearchHistoryFragment.newInstance(false, false));

                }
            }
        } else if (R.id.tv_address_info == v.getId() || v.getId() == R.id.iv_market_list) {
            // Once AddressFragment reports a new address, its callback reloads the categories
            // through refresh.
            AddressFragment fragment = new AddressFragment();
            fragment.setAddressListener(new SetAddressListener() {
                @Override
                public void listener(String menu, String title, String addressName) {
                    refresh();
                }
            });
            if (requireActivity() instanceof MainActivity) {
                ((MainActivity) requireActivity()).addBackstackWithAnimation(fragment);
            }
        }
    }

    /**
     * Rewrites the last address label bound by init from the delivery data. An empty jibunAddr
     * shows the searching text; otherwise the last word after the country prefix is removed is
     * shown, so "A B C" gives "C". With no delivery data, the GPS address is shown.
     */
    public static void setAddress() {
        if (tv_address_info != null) {
            JSONObject _object = ShareData.getInstance().getDeliveryData();

            if (_object != null) {

                String rad_address = _object.optString("jibunAddr");
                String[] address = rad_address.replace("대한민국 ", "").split(" ");
                String _addr = "";
                if (TextUtils.isEmpty(rad_address)) {
                    _addr = "검색중";
                } else {
                    _addr = address[address.length - 1]; //번지 제외
                }

                tv_address_info.setText(_addr);

            } else {
                tv_address_info.setText(GPSInfo.getInstance().getAddress());
            }
        }
    }

    /**
     * Opens the panel only if it is closed, the home view (index 0 or less) is active and no panel
     * animation is running. Other views get a toast.
     */
    public void changeFilterView() {
        if (m_ll_filter.getVisibility() == View.GONE) {
            if (m_nStoreIdx <= 0) {
                if (!Define.m_bIsShowAnimation) {
                    doFilterAnimation();
                }
            } else {
                Utils.showToast("HOME에서 가능한 기능입니다.");
            }
            // While the panel is closed, the backdrop is also disabled for 500 ms, so taps on it
            // in that window are ignored, even when the panel stayed closed.
            if (m_llfilterbg.isEnabled()) {
                m_llfilterbg.setEnabled(false);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        m_llfilterbg.setEnabled(true);
                    }
                }, 500);
            }
        }
    }

    /**
     * Highlights one panel entry by code. A code with no case here, such as "0" or "8", leaves the
     * panel unchanged.
     */
    private void doChangedFilterView(String strType) {
        switch (strType) {
            // "" is the basic entry, the default sort also applied by tab 1 of
            // storeListFilterSelect.
            case "":
                m_ivBasicFilter.setVisibility(View.VISIBLE);
                m_ivSearchFilter.setVisibility(View.INVISIBLE);
                m_ivOrderFilter.setVisibility(View.INVISIBLE);
                m_ivReviewFilter.setVisibility(View.INVISIBLE);
                m_ivScoreFilter.setVisibility(View.INVISIBLE);
                m_ivHeartFilter.setVisibility(View.INVISIBLE);
                m_ivPackingFilter.setVisibility(View.INVISIBLE);
                m_ivMyfavoiteFilter.setVisibility(View.INVISIBLE);

                m_tvBasicFilter.setTextColor(getActivity().getResources().getColor(R.color.newColorPrimary2));
                m_tvSearchFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvOrderFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvReviewFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvScoreFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvHeartFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvPackingFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvMyFavoiteFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                break;

            // "1" is the search entry, the code also applied by chips 0 and 1 and by tab 3 of
            // storeListFilterSelect.
            case "1":
                m_ivBasicFilter.setVisibility(View.INVISIBLE);
                m_ivSearchFilter.setVisibility(View.VISIBLE);
                m_ivOrderFilter.setVisibility(View.INVISIBLE);
                m_ivReviewFilter.setVisibility(View.INVISIBLE);
                m_ivScoreFilter.setVisibility(View.INVISIBLE);
                m_ivHeartFilter.setVisibility(View.INVISIBLE);
                m_ivPackingFilter.setVisibility(View.INVISIBLE);
                m_ivMyfavoiteFilter.setVisibility(View.INVISIBLE);

                m_tvBasicFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvSearchFilter.setTextColor(getActivity().getResources().getColor(R.color.newColorPrimary2));
                m_tvOrderFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvReviewFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvScoreFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvHeartFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvPackingFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvMyFavoiteFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                break;

            // "2" is the score entry, matching dialog option index 2 and tab 6 of
            // storeListFilterSelect.
            case "2":
                m_ivBasicFilter.setVisibility(View.INVISIBLE);
                m_ivSearchFilter.setVisibility(View.INVISIBLE);
                m_ivOrderFilter.setVisibility(View.INVISIBLE);
                m_ivReviewFilter.setVisibility(View.INVISIBLE);
                m_ivScoreFilter.setVisibility(View.VISIBLE);
                m_ivHeartFilter.setVisibility(View.INVISIBLE);
                m_ivPackingFilter.setVisibility(View.INVISIBLE);
                m_ivMyfavoiteFilter.setVisibility(View.INVISIBLE);

                m_tvBasicFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvSearchFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvOrderFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvReviewFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvScoreFilter.setTextColor(getActivity().getResources().getColor(R.color.newColorPrimary2));
                m_tvHeartFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvPackingFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvMyFavoiteFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                break;

            // "3" is the order entry, matching dialog option index 3 and tab 4 of
            // storeListFilterSelect.
            case "3":
                m_ivBasicFilter.setVisibility(View.INVISIBLE);
                m_ivSearchFilter.setVisibility(View.INVISIBLE);
                m_ivOrderFilter.setVisibility(View.VISIBLE);
                m_ivReviewFilter.setVisibility(View.INVISIBLE);
                m_ivScoreFilter.setVisibility(View.INVISIBLE);
                m_ivHeartFilter.setVisibility(View.INVISIBLE);
                m_ivPackingFilter.setVisibility(View.INVISIBLE);
                m_ivMyfavoiteFilter.setVisibility(View.INVISIBLE);

                m_tvBasicFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvSearchFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvOrderFilter.setTextColor(getActivity().getResources().getColor(R.color.newColorPrimary2));
                m_tvReviewFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvScoreFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvHeartFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvPackingFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvMyFavoiteFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                break;

            // "4" is the heart entry, matching dialog option index 4 and tab 7 of
            // storeListFilterSelect.
            case "4":
                m_ivBasicFilter.setVisibility(View.INVISIBLE);
                m_ivSearchFilter.setVisibility(View.INVISIBLE);
                m_ivOrderFilter.setVisibility(View.INVISIBLE);
                m_ivReviewFilter.setVisibility(View.INVISIBLE);
                m_ivScoreFilter.setVisibility(View.INVISIBLE);
                m_ivHeartFilter.setVisibility(View.VISIBLE);
                m_ivPackingFilter.setVisibility(View.INVISIBLE);
                m_ivMyfavoiteFilter.setVisibility(View.INVISIBLE);

                m_tvBasicFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvSearchFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvOrderFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvReviewFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvScoreFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvHeartFilter.setTextColor(getActivity().getResources().getColor(R.color.newColorPrimary2));
                m_tvPackingFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvMyFavoiteFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));

                break;

            // "5" is the favorite entry, matching tab 8 of storeListFilterSelect.
            case "5":
                m_ivBasicFilter.setVisibility(View.INVISIBLE);
                m_ivSearchFilter.setVisibility(View.INVISIBLE);
                m_ivOrderFilter.setVisibility(View.INVISIBLE);
                m_ivReviewFilter.setVisibility(View.INVISIBLE);
                m_ivScoreFilter.setVisibility(View.INVISIBLE);
                m_ivHeartFilter.setVisibility(View.INVISIBLE);
                m_ivPackingFilter.setVisibility(View.INVISIBLE);
                m_ivMyfavoiteFilter.setVisibility(View.VISIBLE);

                m_tvBasicFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvSearchFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvOrderFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvReviewFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvScoreFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvHeartFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvPackingFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvMyFavoiteFilter.setTextColor(getActivity().getResources().getColor(R.color.newColorPrimary2));

                break;

            // "6" is the review entry, matching dialog option index 6 and tab 5 of
            // storeListFilterSelect.
            case "6":
                m_ivBasicFilter.setVisibility(View.INVISIBLE);
                m_ivSearchFilter.setVisibility(View.INVISIBLE);
                m_ivOrderFilter.setVisibility(View.INVISIBLE);
                m_ivReviewFilter.setVisibility(View.VISIBLE);
                m_ivScoreFilter.setVisibility(View.INVISIBLE);
                m_ivHeartFilter.setVisibility(View.INVISIBLE);
                m_ivPackingFilter.setVisibility(View.INVISIBLE);
                m_ivMyfavoiteFilter.setVisibility(View.INVISIBLE);

                m_tvBasicFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvSearchFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvOrderFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvReviewFilter.setTextColor(getActivity().getResources().getColor(R.color.newColorPrimary2));
                m_tvScoreFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvHeartFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvPackingFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvMyFavoiteFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));

                break;

            // "7" is the packing entry, the same code chip 4 applies.
            case "7":
                m_ivBasicFilter.setVisibility(View.INVISIBLE);
                m_ivSearchFilter.setVisibility(View.INVISIBLE);
                m_ivOrderFilter.setVisibility(View.INVISIBLE);
                m_ivReviewFilter.setVisibility(View.INVISIBLE);
                m_ivScoreFilter.setVisibility(View.INVISIBLE);
                m_ivHeartFilter.setVisibility(View.INVISIBLE);
                m_ivPackingFilter.setVisibility(View.VISIBLE);
                m_ivMyfavoiteFilter.setVisibility(View.INVISIBLE);

                m_tvBasicFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvSearchFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvOrderFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvReviewFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvScoreFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvHeartFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));
                m_tvPackingFilter.setTextColor(getActivity().getResources().getColor(R.color.newColorPrimary2));
                m_tvMyFavoiteFilter.setTextColor(getActivity().getResources().getColor(R.color.text_new_title));

                break;
        }
    }

    /**
     * Applies a sort code. It closes its own gate first, so repeated calls within 100 ms are
     * ignored. It then stores the code in the field, the adapter and the "spArr" preference,
     * clears the StoreExtraction singleton, closes the panel if open and reloads the page.
     */
    private void doFilter(String strType) {
        if (!m_bisFilter) {
            m_bisFilter = true;

            m_strSpArr = strType;

            m_adapter.setSpArr(strType);
            ShareData.getInstance().savePfData("spArr", m_strSpArr);
            StoreExtraction.getInstance().clear();
            // A sort chosen in the panel closes it; the chip that init selects sorts with the
            // panel closed and leaves it so.
            if (m_ll_filter.getVisibility() == View.VISIBLE)
                doFilterAnimation();
            doStoreListRefresh();

            // Reopens the gate after 100 ms on this thread's looper; a dropped call is not
            // retried.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    m_bisFilter = false;
                }
            }, 100);
        }
    }

    /**
     * Records the view index and highlights its button. For 0 and 1, the view name is saved and
     * the page reloaded only when isSaveFilter is true; 3 only highlights; other indexes are only
     * recorded.
     */
    private void viewFilter(int idx, boolean isSaveFilter) {
        m_nStoreIdx = idx;

        switch (idx) {
            case 0:
                ((TextView) m_rootView.findViewById(R.id.btn_home)).setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
                ((TextView) m_rootView.findViewById(R.id.btn_home)).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_orange, 0, 0);

                m_rootView.findViewById(R.id.ll_home).setBackgroundResource(R.drawable.filter);

                if (isSaveFilter) {
                    ShareData.getInstance().savePfData("StoreView", "home");
                    doStoreListRefresh();
                }
                break;

            case 1:
                ((TextView) m_rootView.findViewById(R.id.btn_event)).setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
                ((TextView) m_rootView.findViewById(R.id.btn_event)).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.event_press, 0, 0);

                m_rootView.findViewById(R.id.ll_event).setBackgroundResource(R.drawable.filter);

                if (isSaveFilter) {
                    ShareData.getInstance().savePfData("StoreView", "event");
                    doStoreListRefresh();
                }
                break;

            case 3:
                ((TextView) m_rootView.findViewById(R.id.btn_storefilter)).setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
                ((TextView) m_rootView.findViewById(R.id.btn_storefilter)).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.filre_press, 0, 0);

                m_rootView.findViewById(R.id.ll_storefilter).setBackgroundResource(R.drawable.filter);
                break;
        }
    }

    /**
     * Rebuilds the page at Define.menu_idx, which need not be the pager's current item. The
     * adapter drops its fragments for that slot, instantiateItem yields a
     * LocalCategoryPagerFragment, and refreshList loads it with the current sort code.
     */
    private void doStoreListRefresh() {
        m_adapter.removeFragments(m_pager, Define.menu_idx, false);
        m_sbIsRefresh = true;

        LocalCategoryPagerFragment fragment = (LocalCategoryPagerFragment) m_adapter.instantiateItem(m_pager, Define.menu_idx);
        fragment.refreshList(m_strSpArr);
    }

    /**
     * Reloads the category names that the adapter's pages are built from. Types "1" and "3"
     * request the category list for the stored "od_bc_code", type "2" requests the local area
     * list, and other types send nothing.
     */
    public void refresh() {
        String cateIdx = ShareData.getInstance().getPfData("od_bc_code");
        if (type.equals("1") || type.equals("3")) {
            RequestCategoryList requestCategoryList = new RequestCategoryList(getActivity());
            requestCategoryList.setBc_code(ShareData.getInstance().getPfData("od_bc_code"));
            requestCategoryList.setMc_type(Constant.MC_TYPE);
            requestCategoryList.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<CategoryItem>>() {
                @Override
                public void onHttpResponse(Request<?> request, ArrayList<CategoryItem> responseData) {
                    // All six Define lists are cleared before the size check. An empty response
                    // therefore leaves them empty without notifying the adapter or reloading the
                    // page.
                    Define.g_categoryName.clear();
                    Define.g_categoryIdx.clear();
                    Define.g_freeCategoryName.clear();
                    Define.g_freeCategoryIdx.clear();
                    Define.categoryItems.clear();
                    Define.g_freeSameCategoryIdx.clear();

                    if (responseData.size() > 0) {
                        for (int i = 0; i < responseData.size(); i++) {
                            CategoryItem categoryItem = responseData.get(i);
                            // Items with a link, or in the no-list set, stay out of the name and
                            // index lists, but every "category" item still goes into
                            // categoryItems. Example: a linked "category" item B and an unlinked
                            // one A give names [A] and categoryItems [A, B]. cate_idx must parse
                            // as an int, or parseInt throws.
                            boolean isNoList = Constant.getNoListCategory().contains(responseData.get(i).getCate_idx());
                            if (TextUtils.isEmpty(responseData.get(i).getCate_link()) && !isNoList) {
                                if (TextUtils.equals(categoryItem.getCategory_type(), "category")) {
                                    Define.g_categoryName.add(categoryItem.getCate_name());
                                    Define.g_categoryIdx.add(Integer.parseInt(categoryItem.getCate_idx()));
                                }
                                if (TextUtils.equals(categoryItem.getCategory_type(), "category_free")) {
                                    Define.g_freeCategoryName.add(categoryItem.getCate_name());
                                    Define.g_freeCategoryIdx.add(Integer.parseInt(categoryItem.getCate_idx()));
                                    Define.g_freeSameCategoryIdx.add(categoryItem.getCate_same_idx());
                                }
                            }

                            if (TextUtils.equals(categoryItem.getCategory_type(), "category")) {
                                Define.categoryItems.add(categoryItem);
                            }
                        }


                        // The panel highlight returns to the basic entry while the stored sort
                        // code is reapplied unchanged.
                        doChangedFilterView("");
                        m_adapter.setSpArr(m_strSpArr);
                        ShareData.getInstance().savePfData("spArr", m_strSpArr);

                        m_adapter.notifyDataSetChanged();

                        // After 1 s on this thread's looper, the selected category tab is
                        // reselected and the page reloaded with the rebuilt lists.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                m_storecategory_tab.getTabAt(m_storecategory_tab.getSelectedTabPosition()).select();
                                doStoreListRefresh();
                            }
                        }, 1000);
                    }
                }
            }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                @Override
                public void onHttpResponseError(Request<?> request, HttpError error) {
                    Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                }
            }).send(getActivity());
            return;
        }else{
            if (type.equals("2")) {

                RequestLocalAreaList localAreaRequest = new RequestLocalAreaList(getContext());
                localAreaRequest.setBc_code(cateIdx);
                localAreaRequest.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                    @Override
                    public void onHttpResponse(Request<?> request, JSONObject json) {
                        // Only a result of "ok" rebuilds the list; otherwise result_text is shown.
                        String result = json.optString("result");
                        if (result.equals("ok")) {
                            JSONArray category_list = json.optJSONArray("cate_list");
                            // With a cate_list, the list becomes the all entry followed by one
                            // name per element, so page p maps to element p-1; two elements give
                            // three entries. Without a cate_list the list stays empty.
                            Define.g_localCategoryName.clear();
                            if(category_list!=null){
                                Define.g_localCategoryName.add("전체");
                                for (int i = 0; i < category_list.length(); i++) {
                                    JSONObject category_items = category_list.optJSONObject(i);
                                    Define.g_localCategoryName.add(category_items.optString("st_category_name"));
                                }

                            }

                            doChangedFilterView("");
                            m_adapter.setSpArr(m_strSpArr);
                            ShareData.getInstance().savePfData("spArr", m_strSpArr);

                            m_adapter.notifyDataSetChanged();

                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    m_storecategory_tab.getTabAt(m_storecategory_tab.getSelectedTabPosition()).select();
                                    doStoreListRefresh();
                                }
                            }, 1000);

                        } else {
                            Utils.showToast(json.optString("result_text"));
                        }
                    }
                }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                    @Override
                    public void onHttpResponseError(Request<?> request, HttpError error) {
                        Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                    }
                }).send(getContext());


            }
        }
    }

    /**
     * Marks a refresh and lets the new page fragment check its loading, if the adapter has one. It
     * then records the category: menuCategory for types "1" and "3", otherwise the local name at
     * this position.
     */
    @Override
    public void onPageSelected(int position) {
        m_sbIsRefresh = true;

        // A null from the adapter is skipped, so a page without a fragment yet gets no loading
        // check.
        LocalCategoryPagerFragment f = m_adapter.getCurrentFragment(position);
        if (f != null) {
            f.checkLoading();
        }

        if (type.equals("1") || type.equals("3")) {
            Define.menuCategory(position);
        }else{
            // For any type other than "1" or "3", g_localCategoryName must hold an entry at this
            // position, or get throws.
            Define.g_localCategorySelect = Define.g_localCategoryName.get(position);
        }

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    /**
     * Request code 1000 returning RESULT_OK reloads the categories; any other result is ignored.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == 1000) {
            if (resultCode == Activity.RESULT_OK) {
                refresh();
            }
        }
    }

    /**
     * Acts only in the reviewAll view. There the chosen index is saved as "reviewType" every time,
     * but the first such selection does not reload the page.
     */
    @Override
    public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
        String view_type = ShareData.getInstance().getPfData("StoreView", "home");

        if (!TextUtils.equals(view_type, "reviewAll")) {
            return;
        }

        ShareData.getInstance().savePfData("reviewType", String.valueOf(i));

        // 첫아이템 선택, 아무것도 하지 않기 위한 체크
        if (!m_bIsFrstReviewItem) {
            m_bIsFrstReviewItem = true;
            return;
        }

        doStoreListRefresh();
    }

    @Override
    public void onNothingSelected(AdapterView<?> adapterView) {

    }

    /**
     * Builds the five sort chips from the parallel label and icon lists and spaces them. It
     * replaces any tab listener with the one below, selects chip 1 and then fills the dialog
     * options.
     */
    private void initFilterAdapter() {
        for (int i = 0; i < mTabListItems.size(); i++) {
            TabLayout.Tab tab = m_storelist_tab.newTab();
            View view = LayoutInflater.from(getContext()).inflate(R.layout.layout_store_list_filter_row_new, null);
            TextView title = view.findViewById(R.id.tv_store_list_title);
            ImageView icon = view.findViewById(R.id.iv_store_list_icon);
            LinearLayout filter_layout = view.findViewById(R.id.ll_filter);

            title.setText(mTabListItems.get(i));
            icon.setImageResource(mTabListItemsIcon.get(i));
            filter_layout.setBackgroundResource(R.drawable.box_round_16_white_e0e0e0);
            tab.setCustomView(view);
            m_storelist_tab.addTab(tab);
        }

        // The TabLayout's first child is its strip of tab views. Margins are 20 dp before the
        // first tab, 6 dp before each other tab and 20 dp after the last; at density 2.0 that is
        // 40, 12 and 40 px.
        ViewGroup tabStrip = (ViewGroup) m_storelist_tab.getChildAt(0);
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            View tabView = tabStrip.getChildAt(i);
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();

            if (i == 0) { // 첫 번째 탭
                layoutParams.setMargins(dpToPx(20), 0, 0, 0); // start margin 20dp
            } else if (i == tabStrip.getChildCount() - 1) { // 마지막 탭
                layoutParams.setMargins(dpToPx(6), 0, dpToPx(20), 0); // end margin 20dp
            } else { // 일반 탭
                layoutParams.setMargins(dpToPx(6), 0, 0, 0); // 기본 margin 6dp
            }

            tabView.setLayoutParams(layoutParams);
        }

        // Chip 1 is styled and recorded as current before the listener is attached, so the later
        // select applies its sort.
        currentFilterTabPosition = 1;
        updateTabStyle(1);
        // Drops any listener already on the chip row so only the one below reacts.
        m_storelist_tab.clearOnTabSelectedListeners();
        m_storelist_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Chip 3 opens the dialog without restyling or recording itself. The sort and
                // style change only if filterSelect runs.
                if (tab.getPosition() == 3) {
                    showFilterDialog();
                } else {
                    updateTabStyle(tab.getPosition());
                    switch (tab.getPosition()) {

                        // Chips 0 and 1 both apply "1", and chip 2 applies "0". Chip 4 sets the
                        // global Constant.MC_TYPE to "2" before applying "7"; nothing here resets
                        // it, so later category requests from refresh use it too.
                        case 0:
                            doFilter("1");
                            break;
                        case 1:
                            doFilter("1");
                            break;
                        case 2:
                            doFilter("0");
                            break;
                        case 3:
                            showFilterDialog();
                            break;

                        case 4:
                            Constant.MC_TYPE = "2";
                            doFilter("7");
                            break;

                        default:
                            Utils.showToast("필터를 적용할 수 없습니다.");
                    }

                    currentFilterTabPosition = tab.getPosition();
                }

            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // Styles the tab being left as selected. TabLayout reports the new tab afterwards,
                // and its updateTabStyle call wins unless it is chip 3.
                updateTabStyle(tab.getPosition());
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping chip 3 again reopens the dialog.
                if (tab.getPosition() == 3) showFilterDialog();
            }
        });

        // 초기 선택 상태 설정
        m_storelist_tab.getTabAt(currentFilterTabPosition).select();
        // The dialog options are built after the initial select, which never needs them.
        initFilterData();
    }

    /**
     * Gives the chip at position the bold font, selected icon and blue box, and every other chip
     * the regular look. Tabs without custom views are skipped.
     */
    private void updateTabStyle(int position) {
        for (int i = 0; i < mTabListItems.size(); i++) {
            TabLayout.Tab tab = m_storelist_tab.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                ImageView icon = tab.getCustomView().findViewById(R.id.iv_store_list_icon);
                TextView title = tab.getCustomView().findViewById(R.id.tv_store_list_title);
                LinearLayout filter_layout = tab.getCustomView().findViewById(R.id.ll_filter);

                if (i == position) {
                    // 선택된 상태
                    icon.setImageResource(mTabListItemsIconSelected.get(i));
                    title.setTypeface(ResourcesCompat.getFont(getContext(), R.font.pretendard_bold));
                    filter_layout.setBackgroundResource(R.drawable.box_round_16_eff5ff_d4e4ff);
                } else {
                    // 기본 상태
                    icon.setImageResource(mTabListItemsIcon.get(i));
                    title.setTypeface(ResourcesCompat.getFont(getContext(), R.font.pretendard_regular));
                    filter_layout.setBackgroundResource(R.drawable.box_round_16_white_e0e0e0);
                }
            }
        }
    }

    /**
     * Replaces the options with four unchecked entries whose sort codes are 3, 2, 6 and 4 in list
     * order. Dialog positions 0 to 3 index this order.
     */
    private void initFilterData() {
        filterArray = new JSONArray();
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("title", "주문 많은 순");
            jsonObject.put("check", "n");
            jsonObject.put("index", 3);
            filterArray.put(jsonObject);

            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("title", "평점 높은 순");
            jsonObject1.put("check", "n");
            jsonObject1.put("index", 2);
            filterArray.put(jsonObject1);

            JSONObject jsonObject2 = new JSONObject();
            jsonObject2.put("title", "리뷰 많은 순");
            jsonObject2.put("check", "n");
            jsonObject2.put("index", 6);
            filterArray.put(jsonObject2);

            JSONObject jsonObject3 = new JSONObject();
            jsonObject3.put("title", "단골 많은 순");
            jsonObject3.put("check", "n");
            jsonObject3.put("index", 4);
            filterArray.put(jsonObject3);

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * The dialog gets the shared option array, and its callback passes the chosen array position
     * to filterSelect.
     */
    private void showFilterDialog() {
        new DialogFilterSelect(requireContext(), filterArray, new DialogFilterSelect.FilterSelectListener() {
            @Override
            public void onFilterSelected(int index) {
                LocalListFragment.this.filterSelect(index);
            }
        }).show();
    }

    /**
     * Checks only the chosen option, puts its title on chip 3, records and styles chip 3 as
     * current, and applies its sort code. Example: index 1 checks the second option and applies
     * "2". An index outside 0 to 3 clears every check mark; then getJSONObject throws and the
     * exception is printed with nothing else changed.
     */
    public void filterSelect(int index) {
        try {
            for (int i = 0; i < filterArray.length(); i++) {
                JSONObject jsonObject = filterArray.getJSONObject(i);
                if (i == index) {
                    jsonObject.put("check", "y");
                } else {
                    jsonObject.put("check", "n");
                }
            }

            String title_text = filterArray.getJSONObject(index).getString("title");

            // 탭의 텍스트 업데이트
            TabLayout.Tab tab = m_storelist_tab.getTabAt(3);
            if (tab != null && tab.getCustomView() != null) {
                TextView tv = tab.getCustomView().findViewById(R.id.tv_store_list_title);
                tv.setText(title_text);
            }

            // 현재 선택된 탭 위치 업데이트
            currentFilterTabPosition = 3;

            // 스타일 업데이트
            updateTabStyle(3);

            // getString turns the stored int into its text, so index 6 reaches doFilter as "6".
            doFilter(filterArray.getJSONObject(index).getString("index"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Rounds dp times the display density: 6 dp at density 2.625 is 15.75, rounded to 16 px.
     */
    private int dpToPx(int dp) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dp * density);
    }

    /**
     * Toggles the panel. An open panel hides the backdrop at once, slides up and becomes GONE; a
     * closed one slides down and becomes VISIBLE. Visibility changes immediately while the
     * animation plays, so callers see the new state right away.
     */
    public void doFilterAnimation() {
        Animation translate = null;
        if(m_ll_filter.getVisibility() == View.VISIBLE) {
            m_llfilterbg.setVisibility(View.GONE);

            translate = AnimationUtils.loadAnimation(getContext(), R.anim.filter_up);
            m_ll_filter.setAnimation(translate);
            m_ll_filter.setVisibility(View.GONE);
        } else {
            translate = AnimationUtils.loadAnimation(getContext(), R.anim.filter_down);
            m_ll_filter.setAnimation(translate);
            m_ll_filter.setVisibility(View.VISIBLE);
        }

        if(translate != null) {
            // Define.m_bIsShowAnimation is true for the length of the slide, and changeFilterView
            // reads it so that no second opening starts meanwhile.
            translate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    Define.m_bIsShowAnimation = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
                    // The backdrop fades in over 500 ms only after an opening slide, so it cannot
                    // be tapped before the panel is in place.
                    if(m_ll_filter.getVisibility() == View.VISIBLE) {
                        Animation myFadeInAnimation = new AlphaAnimation(0, 1);
                        myFadeInAnimation.setInterpolator(new DecelerateInterpolator());
                        myFadeInAnimation.setDuration(500);
                        m_llfilterbg.setAnimation(myFadeInAnimation);
                        m_llfilterbg.setVisibility(View.VISIBLE);
                    }
                    Define.m_bIsShowAnimation = false;
                }

                @Override
                public void onAnimationRepeat(Animation animation) {
                }
            });
        }
    }
}
