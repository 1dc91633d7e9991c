/*
 * Builds a store-list screen: a ViewPager of category pages backed by FreeListCategoryAdapter, a
 * category TabLayout bound to that pager, and a second TabLayout of five filter chips. Choosing a
 * chip sets isFreeDelivery and/or Constant.MC_TYPE, then calls doFilter, which hands a sort code
 * to the adapter, saves it as the "spArr" preference, clears StoreExtraction and refreshes the
 * page at Define.menu_idx. The fourth chip opens DialogFilterSelect instead, and the chosen entry
 * of filterArray supplies the sort code through filterSelect. Basket count and price come from the
 * shared Define globals, shown once in init and reloaded in onResume.
 */
package velrovex.user.app.android.localfree;

import android.content.ContentValues;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.Arrays;
import java.util.List;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.dialog.DialogFilterSelect;
import velrovex.user.app.android.member.LoginActivity;
import velrovex.user.app.android.quick.BasketListFragment;
import velrovex.user.app.android.search.SearchHistoryFragment;
import velrovex.user.app.android.store.StoreExtraction;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FreeListFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener {
    /**
     * Static, so newInstance's assignment applies to every instance; init reads it when it
     * configures the adapter, so it must be set before the first view is created.
     */
    private static String url;
    private FreeListCategoryAdapter m_adapter;
    private View m_rootView;
    private ViewPager m_pager = null;
    /**
     * Sort code last passed to doFilter; sent to both the adapter and the refreshed page.
     */
    private String m_strSpArr = "";
    /**
     * Guard raised by doFilter and cleared 100 ms later, so a second filter request inside that
     * window is dropped.
     */
    private boolean m_bisFilter = false;

    private TabLayout m_storecategory_tab;
    private TextView m_tv_basket_cnt;
    private TextView m_tv_basket_price;
    private TextView tv_list_type;
    private TabLayout m_storelist_tab;


    /**
     * Tab positions matter: the selection listener switches on the index, with 3 opening the
     * filter dialog and 4 switching MC_TYPE.
     */
    private List<String> mTabListItems = Arrays.asList("공짜배달", "가까운 순", "할인매장", "필터", "포장");
    /**
     * Parallel to mTabListItems; updateTabStyle indexes both icon lists with the same loop index,
     * so all three lists must keep the same length and order.
     */
    private List<Integer> mTabListItemsIcon = Arrays.asList(R.drawable.ic_filter_00_n
            , R.drawable.ic_filter_01_n
            , R.drawable.ic_filter_02_n
            , R.drawable.ic_filter_03_n
            , R.drawable.ic_filter_04_n);
    private List<Integer> mTabListItemsIconSelected = Arrays.asList(R.drawable.ic_filter_00
            , R.drawable.ic_filter_01
            , R.drawable.ic_filter_02
            , R.drawable.ic_filter_03_n //n모양
            , R.drawable.ic_filter_04);

    /**
     * Four sort options, each with a "title", a "check" flag of "y" or "n", and a numeric "index"
     * used as the sort code; rebuilt by initFilterData.
     */
    private JSONArray filterArray = new JSONArray();
    /**
     * Chip treated as active; 0 on first build, set to 3 only after a dialog choice.
     */
    private int currentFilterTabPosition = 0;

    private boolean isFreeDelivery = true; //무료배달인지 판별 변수

    /**
     * MC_TYPE value saved when chip 4 overwrites it; m_bMcTypeChanged stays true until
     * restoreMcType puts it back, so repeated chip-4 taps don't save "2" over the saved value.
     */
    private String m_strPrevMcType;
    private boolean m_bMcTypeChanged = false;

    public FreeListFragment() {
    }

    public FreeListFragment(String url) {

    }

    /**
     * Instance method that builds a separate fragment with a "params" and "url" argument bundle,
     * and also writes the static url read later by init.
     */
    public FreeListFragment newInstance(ContentValues param , String URL){
        FreeListFragment f = new FreeListFragment();
        Bundle args = new Bundle();
        args.putParcelable("params", param);
        args.putString("url", URL);
        f.setArguments(args);
        this.url = URL;
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The inflated view is cached in m_rootView, so when the fragment returns from the back
        // stack the same view is reused and init and setupCustomTabs run only once.
        if (m_rootView == null) {
            m_rootView = inflater.inflate(R.layout.fragment_free_list, container, false);
            // On API 30 and up, the toolbar's top padding is set to the system-bar inset;
            // returning CONSUMED stops the insets from reaching child views.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                ViewCompat.setOnApplyWindowInsetsListener(m_rootView, (view, windowInsets) -> {
                    Insets statusBarsInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                    LinearLayout toolbar = view.findViewById(R.id.toolbar);
                    if (toolbar != null)
                        toolbar.setPadding(toolbar.getPaddingLeft(), statusBarsInsets.top, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
                    return WindowInsetsCompat.CONSUMED;
                });
            }
            init();
            setupCustomTabs();
        }
        // Runs on every view creation, not just the first, so returning to this screen always
        // sets the menu index to the page the pager shows.
        Define.menu_idx = m_pager.getCurrentItem();

        return m_rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Wires click handlers, builds the adapter, and binds the pager and both tab rows; the adapter
     * receives url and isFreeDelivery before it is attached to the pager.
     */
    private void init() {
        String strAddress = ShareData.getInstance().getDeliveryData().optString("jibunAddr");
        m_rootView.findViewById(R.id.title_06_underline).setBackgroundColor(Color.parseColor("#f7f8fe"));
        m_rootView.findViewById(R.id.btn_main_gps).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_title06_back).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_storeview_go_basket).setOnClickListener(this);
        m_rootView.findViewById(R.id.parent_layout).setOnClickListener(this);
        m_rootView.findViewById(R.id.iv_search).setOnClickListener(this);




        m_tv_basket_cnt = m_rootView.findViewById(R.id.tv_basket_count2);
        m_tv_basket_price = m_rootView.findViewById(R.id.tv_basket_price);
        m_pager = m_rootView.findViewById(R.id.vp_store);

        m_adapter = new FreeListCategoryAdapter(getChildFragmentManager(), FragmentStatePagerAdapter.BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT);
        m_adapter.setFrag(this);
        m_adapter.setUrl_type(url);

        tv_list_type = m_rootView.findViewById(R.id.tv_list_type);
        tv_list_type.setVisibility(View.VISIBLE);
        tv_list_type.setText("공짜배달");
        tv_list_type.setTextColor(Color.parseColor("#0537c8"));
        tv_list_type.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#0d0537c8")));
        m_adapter.setIsFreeDelivery(isFreeDelivery);

        m_rootView.findViewById(R.id.iv_market_list).setVisibility(View.GONE);

        // Shows the last word of the address after dropping the country prefix, e.g. "대한민국 서울 강남구
        // 역삼동 1" becomes "서울 강남구 역삼동 1" and then "1"; an empty address shows
        // Define.SCRIPT_ADDRESS.
        if (Utils.isNull(strAddress)) {
            ((TextView) m_rootView.findViewById(R.id.tv_address_info)).setText(Define.SCRIPT_ADDRESS);
        } else {
            String[] temp = strAddress.replace("대한민국 ", "").split(" ");
            String strAddressInfo = Utils.isNull(strAddress)? "검색중": temp[temp.length-1];
            ((TextView) m_rootView.findViewById(R.id.tv_address_info)).setText(strAddressInfo);
        }

        m_pager.setAdapter(m_adapter);
        // Keeps one page on each side of the current page alive.
        m_pager.setOffscreenPageLimit(1);
        m_pager.setCurrentItem(0);
        m_pager.addOnPageChangeListener(this);
        m_storecategory_tab = (TabLayout) m_rootView.findViewById(R.id.tl_viewpager_category_tab);
        // Creates category tabs from the adapter's page titles; setupCustomTabs binds again and
        // then replaces each tab's view.
        m_storecategory_tab.setupWithViewPager(m_pager);
        m_storelist_tab = m_rootView.findViewById(R.id.tl_storelist_tab);
        m_storelist_tab.setVisibility(View.VISIBLE);

        // Runs after the pager is bound and before the basket views are filled.
        initFilterAdapter();



        // Count and price are shown only when the basket is non-empty; otherwise the count is
        // hidden and the price text is cleared.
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
    }

    /**
     * Gives every category tab a custom_tab view titled from the adapter; the selected tab is bold
     * and the others regular, in the same color.
     */
    private void setupCustomTabs() {
        m_storecategory_tab.setupWithViewPager(m_pager);
        m_storecategory_tab.setSelectedTabIndicatorColor(Color.parseColor("#262630"));
        // The cast applies to density before the multiply, so a density of 2.75 gives 2 * 2 = 4
        // px.
        m_storecategory_tab.setSelectedTabIndicatorHeight((int) getResources().getDisplayMetrics().density * 2);
        // Add custom tabs
        for (int i = 0; i < m_storecategory_tab.getTabCount(); i++) {
            TabLayout.Tab tab = m_storecategory_tab.getTabAt(i);
            if (tab != null) {
                // Each tab gets its own inflated view, and the selection listener below restyles
                // only that tab's text.
                View customTabView = LayoutInflater.from(getContext()).inflate(R.layout.custom_tab, null);
                TextView tabText = customTabView.findViewById(R.id.tab_text);
                tabText.setText(m_adapter.getPageTitle(i));

                tabText.setTextColor(Color.parseColor("#262630"));
                tab.setCustomView(customTabView);
            }
        }

        // Set initial tab style
        TabLayout.Tab selectedTab = m_storecategory_tab.getTabAt(m_pager.getCurrentItem());
        if (selectedTab != null && selectedTab.getCustomView() != null) {
            TextView tabText = selectedTab.getCustomView().findViewById(R.id.tab_text);
            tabText.setTextColor(Color.parseColor("#262630"));
            tabText.setTypeface(ResourcesCompat.getFont(getContext(), R.font.pretendard_bold));
        }

        m_storecategory_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                View customTabView = tab.getCustomView();
                if (customTabView != null) {
                    TextView tabText = customTabView.findViewById(R.id.tab_text);
                    tabText.setTextColor(Color.parseColor("#262630"));
                    tabText.setTypeface(ResourcesCompat.getFont(getContext(), R.font.pretendard_bold));
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                View customTabView = tab.getCustomView();
                if (customTabView != null) {
                    TextView tabText = customTabView.findViewById(R.id.tab_text);
                    tabText.setTextColor(Color.parseColor("#262630"));
                    tabText.setTypeface(ResourcesCompat.getFont(getContext(), R.font.pretendard_regular));
                }
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Do nothing
            }
        });

        // Adjust tab margins
        setupTabMargins();
    }

    /**
     * Child 0 of a TabLayout is its internal tab strip; padding it by 10dp on each side with
     * clipping off lets tabs scroll through the padded edge.
     */
    private void setupTabMargins() {
        int margin = dpToPx(10); // 10dp margin

        ViewGroup slidingTabStrip = (ViewGroup) m_storecategory_tab.getChildAt(0);
        if (slidingTabStrip != null) {
            slidingTabStrip.setPadding(margin, 0, margin, 0);
            slidingTabStrip.setClipToPadding(false);
        }
    }

    /**
     * Rounds to the nearest pixel, e.g. 6dp at density 2.75 is 16.5, giving 17 px.
     */
    private int dpToPx(int dp) {
        return Math.round(dp * (getResources().getDisplayMetrics().density));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Asks the application to reload the basket count; the callback then shows or hides both
        // views together from the updated Define values.
        VelrovexApplication.getInstance().getBasketCount(new MainActivity.OnGetBasketListCompleteListener() {
            @Override
            public void onComplete() {
                if (m_tv_basket_cnt != null) {
                    if (Define.g_nBasketCount > 0) {
                        m_tv_basket_cnt.setText(String.valueOf(Define.g_nBasketCount));
                        m_tv_basket_cnt.setVisibility(View.VISIBLE);

                        m_tv_basket_price.setText(Define.basketPrice);
                        m_tv_basket_price.setVisibility(View.VISIBLE);

                    }  else {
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

    }

    @Override
    public void onClick(View v) {
        // Called before any case, so it applies to every view that uses this listener.
        Utils.preventClick(v);
        switch (v.getId()) {
            case R.id.btn_title06_back:
                  requireActivity().getOnBackPressedDispatcher().onBackPressed();
                break;
            case R.id.btn_storeview_go_basket:
                // A guest sees a login prompt; "ok" finishes the activity and, when it is a
                // MainActivity, starts LoginActivity. The return skips the basket branch.
                if (!ShareData.getInstance().isUserLoggedIn()) {
                    new DialogCheckPopup(getContext(), "로그인 중인 사용자만\n이용가능 합니다.", "", "취소", "로그인", new DialogCheckPopup.OkBtnListener() {
                        @Override
                        public void msg(String msg) {
                            if (msg.equals("ok")) {
                                requireActivity().finish();
                                if (requireActivity() instanceof MainActivity) {
                                    Intent intent = new Intent(requireActivity(), LoginActivity.class);
                                    startActivity(intent);
                                }
                            }
                        }
                    }).show();
                    return;
                }

                // The basket screen opens only when it holds at least one item.
                if (Define.g_nBasketCount > 0) {
                    if (requireActivity() instanceof MainActivity) {
                        ((MainActivity)requireActivity()).addBackstackWithAnimation(BasketListFragment.newInstance());
                    }
                }
                break;
            case R.id.parent_layout:
                break;
            case R.id.iv_search:
                Log.d("FreeListFragment", "click iv search");
                if (requireActivity() instanceof MainActivity) {
                    // Sets both Constant flags before the search screen is pushed.
                    Constant.KEY_BOARD = false;
                    Constant.isHomeSearch = true;
                    SearchHistoryFragment searchHistoryFragment = SearchHistoryFragment.newInstance(false, false);
                    ((MainActivity)requireActivity()).addBackstackWithAnimation(searchHistoryFragment);
                }
                break;
        }
    }

    /**
     * Stores the sort code on the adapter and in preferences, empties StoreExtraction, then
     * rebuilds the current page. The Handler uses the calling thread's looper to lower the guard
     * after 100 ms.
     */
    private void doFilter(String strIdx) {
        if (!m_bisFilter) {
            m_bisFilter = true;
            m_strSpArr = strIdx;
            m_adapter.setSpArr(m_strSpArr);
            Log.d("FreeListFragment", "Filter select " + m_strSpArr);
            ShareData.getInstance().savePfData("spArr", m_strSpArr);
            StoreExtraction.getInstance().clear();
            doStoreListRefresh();
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    m_bisFilter = false;
                }
            }, 100);
        }
    }

    /**
     * Drops the adapter's fragments for Define.menu_idx, updates the free-delivery flag, then asks
     * instantiateItem for the page at that index and calls refreshList on it with the current sort
     * code, so the flag is set before the page is fetched.
     */
    private void doStoreListRefresh() {
        Log.d("FreeListFragment", "doStoreListRefresh " + Define.menu_idx);
        m_adapter.removeFragments(m_pager, Define.menu_idx, false);
        m_adapter.setIsFreeDelivery(isFreeDelivery);
        ((FreeCategoryPagerFragment) m_adapter.instantiateItem(m_pager, Define.menu_idx)).refreshList(m_strSpArr);
    }

    @Override
    public void onPageScrollStateChanged(int position) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Asks the newly shown page to check whether it needs loading, then passes the position to
     * Define.menuCategory.
     */
    @Override
    public void onPageSelected(int position) {
        Log.d("FreeListFragment", "onPageSelected " + position);
        FreeCategoryPagerFragment fragment = m_adapter.getCurrentFragment(position);
        if (fragment != null) {
            fragment.checkLoading();
        }
        Define.menuCategory(position);
    }

    /**
     * Only logs the request and result codes; the Intent is not read.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Log.d("FreeListFragment", "requestCode " + requestCode);
        Log.d("FreeListFragment", "resultCode " + resultCode);
    }

    /**
     * Fills filterArray first, then adds one custom chip per label. Each chip starts with its
     * unselected icon and background until updateTabStyle runs.
     */
    private void initFilterAdapter() {

        initFilterData();

        for (int i = 0; i < mTabListItems.size(); i++) {
            TabLayout.Tab newTab = m_storelist_tab.newTab();
            View customTabView = LayoutInflater.from(getContext()).inflate(R.layout.layout_store_list_filter_row_new, null);
            TextView tabText = customTabView.findViewById(R.id.tv_store_list_title);
            ImageView tabIcon = customTabView.findViewById(R.id.iv_store_list_icon);
            LinearLayout ll_filter = customTabView.findViewById(R.id.ll_filter);
            tabText.setText(mTabListItems.get(i));
            tabIcon.setImageResource(mTabListItemsIcon.get(i));
            ll_filter.setBackgroundResource(R.drawable.box_round_16_white_e0e0e0);


            newTab.setCustomView(customTabView);
            m_storelist_tab.addTab(newTab);

        }

        // Adjust tab margins
        ViewGroup slidingTabStrip = (ViewGroup) m_storelist_tab.getChildAt(0);
        // The strip holds one child per added chip, five here. The first gets a 20dp left margin,
        // the last a 6dp left and 20dp right margin, and the middle ones 6dp on the left.
        for (int i = 0; i < slidingTabStrip.getChildCount(); i++) {
            View tabView = slidingTabStrip.getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();
            if (i == 0) {
                // First tab
                p.setMargins(dpToPx(20), 0, 0, 0);
            } else if (i == slidingTabStrip.getChildCount() - 1) {
                // Last tab
                p.setMargins(dpToPx(6), 0, dpToPx(20), 0);
            } else {
                // Middle tabs
                p.setMargins(dpToPx(6), 0, 0, 0);
            }
            tabView.setLayoutParams(p);
        }


        updateTabStyle(currentFilterTabPosition); // Initial style

        // Add a default tab selection listener
        m_storelist_tab.clearOnTabSelectedListeners();
        m_storelist_tab.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 3 returns before updateTabStyle and before currentFilterTabPosition
                // changes; the chip's style and the position only change once filterSelect gets a
                // dialog choice.
                if (tab.getPosition() == 3) {
                    showFilterDialog();
                } else {
                    updateTabStyle(tab.getPosition());

                    switch (tab.getPosition()) {
                        // Chips 0 and 1 both send sort code "1" and differ only in isFreeDelivery.
                        // Chip 2 sends "0" and keeps the current flag. Each restores MC_TYPE
                        // first.
                        case 0:
                            restoreMcType();
                            isFreeDelivery = true;
                            doFilter("1");
                            break;
                        case 1:
                            restoreMcType();
                            isFreeDelivery = false;
                            doFilter("1");
                            break;
                        case 2:
                            restoreMcType();
                            doFilter("0");
                            break;
                        case 3:
                            showFilterDialog(); // 필터 팝업 표시
                            break;
                        case 4:
                            // Keeps the first saved MC_TYPE while chip 4 stays in effect.
                            if (!m_bMcTypeChanged) {
                                m_strPrevMcType = Constant.MC_TYPE;
                                m_bMcTypeChanged = true;
                            }
                            Constant.MC_TYPE = "2";
                            doFilter("7");
                            break;
                        default:
                            Utils.showToast("필터를 적용할 수 없습니다.");
                            break;
                    }
                    currentFilterTabPosition = tab.getPosition();
                }
            }

            // TabLayout calls this before onTabSelected for the new tab. For positions other than
            // 3, the handler above then restyles again with the new position.
            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                // 탭이 선택 해제될 때 스타일 업데이트
                updateTabStyle(tab.getPosition());
            }

            // Only the filter chip reacts to a second tap, reopening the dialog.
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // 이미 선택된 탭을 다시 선택할 때의 동작
                if (tab.getPosition() == 3) {
                    showFilterDialog();
                }
            }
        });

        // On the first build, addTab has already selected chip 0, so this select() only fires
        // onTabReselected and no filter runs.
        m_storelist_tab.getTabAt(currentFilterTabPosition).select();
    }

    /**
     * Restores MC_TYPE once per chip-4 switch; does nothing when chip 4 has not changed it.
     */
    private void restoreMcType() {
        if (m_bMcTypeChanged) {
            Constant.MC_TYPE = m_strPrevMcType;
            m_bMcTypeChanged = false;
        }
    }

    /**
     * Restyles all five chips for the given position. When chip 3 is not the selected one, its
     * label goes back to the default and every filterArray check flag is set to "n", so the dialog
     * next opens with nothing checked.
     */
    private void updateTabStyle(int selectedPosition) {
        for (int i = 0; i < mTabListItems.size(); i++) {
            TabLayout.Tab tab = m_storelist_tab.getTabAt(i);
            if (tab != null && tab.getCustomView() != null) {
                ImageView tabIcon = tab.getCustomView().findViewById(R.id.iv_store_list_icon);
                TextView tabText = tab.getCustomView().findViewById(R.id.tv_store_list_title);
                LinearLayout ll_filter = tab.getCustomView().findViewById(R.id.ll_filter);
                if (i == selectedPosition) {
                    // 선택된 탭 스타일
                    tabIcon.setImageResource(mTabListItemsIconSelected.get(i));
                    tabText.setTypeface(ResourcesCompat.getFont(getContext(), R.font.pretendard_bold));
                    ll_filter.setBackgroundResource(R.drawable.box_round_16_eff5ff_d4e4ff);
                } else {
                    // 선택되지 않은 탭 스타일
                    tabIcon.setImageResource(mTabListItemsIcon.get(i));
                    tabText.setTypeface(ResourcesCompat.getFont(getContext(), R.font.pretendard_regular));
                    ll_filter.setBackgroundResource(R.drawable.box_round_16_white_e0e0e0);
                    //필터 탭이 선택되지 않았으면 필터에서 선택 되었던 값 초기화
                    if (i == 3) {
                        tabText.setText(mTabListItems.get(i));
                        for (int j = 0; j < filterArray.length(); j++) {
                            try {
                                filterArray.getJSONObject(j).put("check", "n");
                            } catch (JSONException e) {
                                throw new RuntimeException(e);
                            }
                        }
                    }
                }

            }
        }

    }

    /**
     * The dialog reports an array position, while "index" holds the sort code, e.g. position 1 is
     * "평점 높은 순" with index 2, so doFilter receives "2".
     */
    private void initFilterData() {
        filterArray = new JSONArray();

        try {
            JSONObject filter1 = new JSONObject();
            filter1.put("title", "주문 많은 순");
            filter1.put("check", "n");
            filter1.put("index", 3);
            filterArray.put(filter1);

            JSONObject filter2 = new JSONObject();
            filter2.put("title", "평점 높은 순");
            filter2.put("check", "n");
            filter2.put("index", 2);
            filterArray.put(filter2);

            JSONObject filter3 = new JSONObject();
            filter3.put("title", "리뷰 많은 순");
            filter3.put("check", "n");
            filter3.put("index", 6);
            filterArray.put(filter3);

            JSONObject filter4 = new JSONObject();
            filter4.put("title", "단골 많은 순");
            filter4.put("check", "n");
            filter4.put("index", 4);
            filterArray.put(filter4);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Passes this fragment's filterArray, so the dialog receives the check flags set by
     * filterSelect or cleared by updateTabStyle.
     */
    private void showFilterDialog() {
        new DialogFilterSelect(requireContext(), filterArray, new DialogFilterSelect.FilterSelectListener() {
            @Override
            public void onFilterSelected(int filterIndex) {
                filterSelect(filterIndex);
            }
        }).show();
    }

    /**
     * Marks only filterIndex as "y", puts that title on chip 3, and applies its sort code. A
     * position outside 0 to 3 leaves every flag "n", and getJSONObject then throws, so it is
     * logged and nothing else changes.
     */
    public void filterSelect(int filterIndex) {
        try {
            // 모든 필터의 check 값을 'n'으로 설정하고 선택된 필터만 'y'로 변경
            for (int i = 0; i < filterArray.length(); i++) {
                JSONObject filter = filterArray.getJSONObject(i);
                if (i == filterIndex) {
                    filter.put("check", "y");
                } else {
                    filter.put("check", "n");
                }
            }

            // 선택된 필터의 title을 가져옴
            String selectedFilterTitle = filterArray.getJSONObject(filterIndex).getString("title");

            // 필터 탭의 제목을 선택된 필터의 title로 변경
            TabLayout.Tab selectedTab = m_storelist_tab.getTabAt(3);
            if (selectedTab != null && selectedTab.getCustomView() != null) {
                TextView tabText = selectedTab.getCustomView().findViewById(R.id.tv_store_list_title);
                tabText.setText(selectedFilterTitle);
            }
            // Position 3 is set before restyling, and updateTabStyle(3) keeps the new title
            // because chip 3 is the selected branch.
            currentFilterTabPosition = 3;

            updateTabStyle(3); // 탭 스타일 업데이트

            // 필터링 로직 수행
            restoreMcType();
            doFilter(filterArray.getJSONObject(filterIndex).getString("index"));

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
}
