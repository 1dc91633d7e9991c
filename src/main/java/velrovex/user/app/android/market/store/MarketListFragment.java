/*
 * Builds a market screen from a category ViewPager, a sort-tab strip, a row of filter buttons, a
 * review-type spinner and a top bar showing the store name and basket total. The store name, store
 * index and switchable store list come in through static fields that newInstance sets before the
 * view is built, and init reads them. Every sort choice, from the tab strip or the filter buttons,
 * goes through doFilter. doFilter stores the code in the adapter and in preferences, then
 * doStoreListRefresh reloads the current page and its neighbours. refresh loads categories from
 * the server into MarketConstant's global lists and then runs the same reload. The view is
 * inflated once and kept, and basket labels are updated through a listener that is added in
 * onResume and removed in onPause.
 */
package velrovex.user.app.android.market.store;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import java.util.ArrayList;
import java.util.Arrays;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.dialog.DialogMarketList;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.market.adapter.MarketListCategoryAdapter;
import velrovex.user.app.android.market.item.CategoryItem;
import velrovex.user.app.android.market.item.MarketItem;
import velrovex.user.app.android.market.marketconstant.MarketConstant;
import velrovex.user.app.android.market.request.RequestMarketCategoryList;
import velrovex.user.app.android.member.LoginActivity;
import velrovex.user.app.android.quick.BasketListFragment;
import velrovex.user.app.android.search.SearchHistoryFragment;
import velrovex.user.app.android.util.Utils;

/**
 * One object handles every click through onClick, pager changes through onPageSelected and spinner
 * picks through onItemSelected; the tab strip has its own listener field, storeListFilterSelect.
 */
public class MarketListFragment extends Fragment implements View.OnClickListener, ViewPager.OnPageChangeListener, AdapterView.OnItemSelectedListener {

	private View m_rootView;
	
	private ViewPager m_pager = null;
	/**
	 * Set to true just before each list reload and page change, and reset to false in onPause; it
	 * is public and static, so code outside this class can read it.
	 */
	public static boolean m_sbIsRefresh = false;
	private MarketListCategoryAdapter m_adapter;

    /* 현재 선택된 보기 인덱스 */
    private int m_nStoreIdx = 0;

	private TabLayout m_storecategory_tab;
	private TabLayout m_storelist_tab;
	private TextView m_tvReviewImgOnly;
    /**
     * Current sort code, where "" means the default order; it is handed to the adapter, saved
     * under "spArr" and passed to each page's refreshList.
     */
    private String m_strSpArr = "";
    private boolean m_bIsChangeItem = false;

    private TextView m_tvBasketCnt;
    private Spinner m_SpReviewType;
    /**
     * Tracks the image-only toggle and mirrors the "imgType" preference ("y" or "n"); it starts
     * false on every new instance whatever was saved.
     */
    private boolean m_bIsImgreview = false;
    /**
     * While in reviewAll mode, the first spinner selection only sets this flag, so the selection
     * reported when the spinner adapter is attached does not reload the lists; later selections
     * do.
     */
    private boolean m_bIsFrstReviewItem = false;

    /////2차 필터/////
    private TextView m_tvBasicFilter;
    private TextView m_tvSearchFilter;
    private TextView m_tvOrderFilter;
    private TextView m_tvReviewFilter;
    private TextView m_tvScoreFilter;
    private TextView m_tvHeartFilter;
    private TextView m_tvPackingFilter;
    private TextView m_tvMyFavoiteFilter;
    private ImageView m_ivBasicFilter;
    private ImageView m_ivSearchFilter;
    private ImageView m_ivOrderFilter;
    private ImageView m_ivReviewFilter;
    private ImageView m_ivScoreFilter;
    private ImageView m_ivHeartFilter;
    private ImageView m_ivPackingFilter;
    private ImageView m_ivMyfavoiteFilter;
    private LinearLayout m_llfilterbg;
    private boolean m_bisFilter = false; // 중복 필터링 방지 값
    /////////////////

    ////////////////////////////////////////////////////////////////////////////////////////////////
    // 상단바 기능
    private static String market_name;    // 매장 이름
    /**
     * Static, like market_name and dialogMarketItems, so the value is shared by all instances and
     * holds whatever the last newInstance call passed.
     */
    private static String market_idx;    // 매장 고유값;
    private TextView m_tv_basket_cnt;   // 주문 개수
    private TextView m_tv_basket_price; // 주문 가격
    private TextView tv_market_name;  // 매장 이름
    /**
     * Passed to DialogMarketList when the store name or list icon is tapped.
     */
    private static ArrayList<MarketItem> dialogMarketItems = new ArrayList<>(); // 상단 리스트 부분 매장들

    // 장바구니 갱신 리스너
    private final MarketMainActivity.OnGetBasketListCompleteListener onGetBasketListCompleteListener =
            new MarketMainActivity.OnGetBasketListCompleteListener() {
                @Override
                public void onComplete() {
                    // The labels are bound in init; this check skips the update if the callback
                    // arrives while they are not bound.
                    if (m_tv_basket_cnt != null) {
                        if (Define.g_nBasketCount > 0) {
                            m_tv_basket_cnt.setText(String.valueOf(Define.g_nBasketCount));
                            m_tv_basket_cnt.setVisibility(View.VISIBLE);
                            // Unlike init, which only clears the price text, this callback shows
                            // or hides the price label together with the count.
                            m_tv_basket_price.setText(Define.basketPrice);
                            m_tv_basket_price.setVisibility(View.VISIBLE);
                        } else {
                            m_tv_basket_cnt.setVisibility(View.GONE);
                            m_tv_basket_price.setVisibility(View.GONE);
                        }
                    }
                }
            };

    /**
     * Static: written by the instance newInstance and read by init when it sets the adapter's link
     * type, so it applies to the next view built by any instance.
     */
    private static String url;

    /**
     * Values go into static fields, not fragment arguments, so this must be called before the new
     * fragment's onCreateView runs init, and a later call changes them for every instance.
     */
    public static MarketListFragment newInstance(String name, String idx, ArrayList<MarketItem> m_aryMarketItem){
        MarketListFragment fragment = new MarketListFragment();
        market_name = name;
        market_idx = idx;
        dialogMarketItems = m_aryMarketItem;
        return fragment;
    }

    /**
     * Must be called on an existing instance. It puts params and url into the new fragment's
     * arguments, and this.url writes the shared static that init reads.
     */
    public MarketListFragment newInstance(ContentValues params, String url) {
        MarketListFragment fragment = new MarketListFragment();
        Bundle args = new Bundle();
        args.putParcelable("params", params);
        args.putString("url", url);
        fragment.setArguments(args);
        this.url = url;
        return fragment;
    }
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		// The view is inflated and set up only once. A later onCreateView call returns the kept
		// view without running init again and only resyncs the view mode in the else branch.
		if(m_rootView == null) {
			m_rootView = inflater.inflate(R.layout.fragment_market_list, container, false);

			// The insets listener is installed only on API 30 (R) and above; older devices keep
			// the toolbar's layout padding.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
				ViewCompat.setOnApplyWindowInsetsListener(m_rootView, (v, windowInsets) -> {
					Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

					// Apply the top inset only to the toolbar
					LinearLayout toolbar = v.findViewById(R.id.toolbar);
					if (toolbar != null) {
						toolbar.setPadding(
								toolbar.getPaddingLeft(),
								insets.top, // Use the top inset for the toolbar
								toolbar.getPaddingRight(),
								toolbar.getPaddingBottom()
						);
					}
					// Returning CONSUMED stops the insets from reaching child views, so only the
					// toolbar gets the top padding.
					return WindowInsetsCompat.CONSUMED;
				});

			}

			// Both must run before refresh or any filter tap, since doChangedFilterView and
			// doFilter use the views and adapter they bind.
			init();
			initFilterView();

            // 상단 매장 변경 탭
            (m_rootView.findViewById(R.id.tv_market_name)).setOnClickListener(this);
            (m_rootView.findViewById(R.id.iv_market_list)).setOnClickListener(this);

		} else {
            if (m_pager != null) {
                // Maps the saved "StoreView" mode to an index: "event" to 1, "reviewAll" to 3, and
                // "home" or any other value to 0.
                String strType = ShareData.getInstance().getPfData("StoreView", "home");
                int nIdx;
                switch (strType) {
                    case "event":
                        nIdx = 1;
                        break;
                    case "reviewAll":
                        nIdx = 3;
                        break;
                    case "home":
                    default:
                        nIdx = 0;
                        break;
                }
                // Saves and reloads only when the mode changed. For example, a saved "event" while
                // m_nStoreIdx is 0 calls viewFilter(1, true), while a match only restyles the
                // button.
                viewFilter(nIdx, m_nStoreIdx != nIdx);
            }
        }
		
		return m_rootView;
	}
	
	/**
	 * Wires the filter buttons to onClick and binds the label and underline views that
	 * doChangedFilterView toggles.
	 */
	private void initFilterView() {
        (m_rootView.findViewById(R.id.btn_basic_filter)).setOnClickListener(this);
        (m_rootView.findViewById(R.id.btn_search_filter)).setOnClickListener(this);
        (m_rootView.findViewById(R.id.btn_order_filter)).setOnClickListener(this);
        (m_rootView.findViewById(R.id.btn_review_filter)).setOnClickListener(this);
        (m_rootView.findViewById(R.id.btn_score_filter)).setOnClickListener(this);
        (m_rootView.findViewById(R.id.btn_heart_filter)).setOnClickListener(this);
        (m_rootView.findViewById(R.id.btn_packing_filter)).setOnClickListener(this);
        (m_rootView.findViewById(R.id.btn_myfavorite_filter)).setOnClickListener(this);
        (m_rootView.findViewById(R.id.iv_search)).setOnClickListener(this);

        // A tap on this background is handled in onClick, where it cancels a running animation.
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
     * Binds the top bar, sets up the category pager and its tabs, builds the sort strip, prepares
     * the review spinner and shows the current basket count.
     */
    private void init() {
		
		// The returned address is not stored or used.
		ShareData.getInstance().getDeliveryData().optString("jibunAddr");

		(m_rootView.findViewById(R.id.title_06_underline)).setBackgroundColor(Color.parseColor("#f7f8fe"));

		(m_rootView.findViewById(R.id.btn_main_gps)).setOnClickListener(this);
        (m_rootView.findViewById(R.id.btn_title06_back)).setOnClickListener(this);
		(m_rootView.findViewById(R.id.btn_storeview_go_basket)).setOnClickListener(this);
        (m_rootView.findViewById(R.id.iv_filter_cancel)).setOnClickListener(this);

		
		// Bound here, but the basket update code uses m_tv_basket_cnt, not this label.
		m_tvBasketCnt = (TextView) m_rootView.findViewById(R.id.tv_basket_count);

        // 장바구니
        m_tv_basket_cnt = (TextView) m_rootView.findViewById(R.id.tv_basket_count2);
        m_tv_basket_price = (TextView) m_rootView.findViewById(R.id.tv_basket_price);

		m_pager = (ViewPager) m_rootView.findViewById(R.id.vp_store);
		// The child fragment manager nests the category pages inside this fragment; market_idx is
		// the static value set by newInstance.
		m_adapter = new MarketListCategoryAdapter(getChildFragmentManager(), 1, market_idx);
		m_adapter.setFrag(this);
		m_adapter.setUrl_type(url); // 어댑터 link 값 설정
		m_adapter.setActivity(getActivity());
		m_pager.setAdapter(m_adapter);
		// Opens on the global category index, the same index doStoreListRefresh reloads around.
		m_pager.setCurrentItem(MarketConstant.market_menu_idx);
		m_pager.addOnPageChangeListener(this);
		
		m_storecategory_tab = (TabLayout)m_rootView.findViewById(R.id.tl_viewpager_category_tab);
		// setupWithViewPager creates the category tabs from the adapter's page titles and keeps
		// them in step with paging.
		m_storecategory_tab.setupWithViewPager(m_pager);

        /////마켓 리스트 필터 탭////////////////////////
        m_storelist_tab = (TabLayout) m_rootView.findViewById(R.id.tl_storelist_tab);
		m_storelist_tab.setTabTextColors(Color.parseColor("#b4b4b4"), Color.parseColor("#000000"));

        // There are nine entries. Position 0 is a reset tab that is hidden at first, and position
        // 1 is the default order.
        ArrayList<String> lstTabTitle = new ArrayList<>(Arrays.asList("초기화", "기본 순", "배달팁 낮은 순", "가까운 순", "주문 많은 순", "리뷰 많은 순", "평점 높은 순", "단골 많은 순", "내 단골가게"));

        for(String s : lstTabTitle) {
            m_storelist_tab.addTab(m_storelist_tab.newTab().setText(s));
        }

        final int count = m_storelist_tab.getTabCount();
        for(int i=0; i<count; i++) {
            // Individual tab views are reached through TabLayout's first child, the strip that
            // holds them.
            View item = ((ViewGroup)m_storelist_tab.getChildAt(0)).getChildAt(i);
            ViewGroup.MarginLayoutParams p = (ViewGroup.MarginLayoutParams) item.getLayoutParams();

            // 첫 번째 탭은 여백을 주지 않음
            if(i!=0) {
                // With the 9 tabs added above, tab 0 gets no margin, tabs 1 to 7 get 10 px on the
                // left, and tab 8 gets 10 px on the left and 30 px on the right.
                if(i==count-1) {
                    p.setMargins(10,0,30,0);
                } else {
                    p.setMargins(10,0,0,0);
                }
            }

            // Applies the changed margins on the next layout pass.
            item.requestLayout();
        }

        /////////////////////////////////////////////

        TabLayout.Tab tab = m_storelist_tab.getTabAt(1);
        // Tab 1 is selected before the listener is attached, so no doFilter or reload runs during
        // setup.
        tab.select();

        ((ViewGroup)m_storelist_tab.getChildAt(0)).getChildAt(0).setVisibility(View.GONE);

        m_storelist_tab.setOnTabSelectedListener(storeListFilterSelect);

        // Event stores hide the sort strip completely.
        if(MarketConstant.is_event_store) m_storelist_tab.setVisibility(View.GONE);
        else m_storelist_tab.setVisibility(View.VISIBLE);

		
		m_tvReviewImgOnly = (TextView)m_rootView.findViewById(R.id.tv_only_img);
		m_tvReviewImgOnly.setOnClickListener(this);

		m_SpReviewType = (Spinner)m_rootView.findViewById(R.id.sp_review_type);

		// The spinner's items come from R.array.review_type; onItemSelected saves the chosen
		// position as the review type.
		ArrayAdapter<String> dataAdapter = new ArrayAdapter<String>(getActivity(), R.layout.support_simple_spinner_dropdown_item, getActivity().getResources().getStringArray(R.array.review_type));

		m_SpReviewType.setAdapter(dataAdapter);
		m_SpReviewType.setOnItemSelectedListener(this);

		// When the basket is empty, the count is hidden and the price text is cleared, but the
		// price label's visibility is left unchanged.
		if(m_tv_basket_cnt != null) {
			if (Define.g_nBasketCount > 0) {
				m_tv_basket_cnt.setText(String.valueOf(Define.g_nBasketCount));
				m_tv_basket_cnt.setVisibility(View.VISIBLE);

				m_tv_basket_price.setText(String.valueOf(Define.basketPrice));
			} else {
				m_tv_basket_cnt.setVisibility(View.GONE);
				m_tv_basket_price.setText("");
			}
		}

        tv_market_name = (TextView) m_rootView.findViewById(R.id.tv_market_name);
        // Shows the static name passed to the static newInstance.
        tv_market_name.setText(market_name);

	}

    @Override
    public void onResume() {
        super.onResume();

        // Refreshes the basket, then passes the listener to getBasketCount so the labels can be
        // updated when the count is ready.
        MarketMainActivity.refreshBasket();
        MarketMainActivity.getBasketCount(getActivity(), onGetBasketListCompleteListener);
    }

    @Override
    public void onPause() {
        super.onPause();

        // Removes the listener so updates stop while paused, and clears the refresh flag that
        // other code can read.
        MarketMainActivity.removeBasketListener(onGetBasketListCompleteListener);
        m_sbIsRefresh = false;
    }
	
	@Override
	public void onClick(View v) {
        Utils.preventClick(v);

		int id = v.getId();
        if (id == R.id.btn_title06_back) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if (id == R.id.tv_only_img) {
			// Flips the image-only toggle icon and flag, and saves "y" or "n" under "imgType"
			// before the lists reload.
			if(m_bIsImgreview) {
				m_tvReviewImgOnly.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_toggle_n, 0, 0, 0);
				m_bIsImgreview = false;
				ShareData.getInstance().savePfData("imgType", "n");
			} else {
				m_tvReviewImgOnly.setCompoundDrawablesWithIntrinsicBounds(R.drawable.icon_toggle_p, 0, 0, 0);
				m_bIsImgreview = true;
				ShareData.getInstance().savePfData("imgType", "y");
			}

			// Reloads the visible pages so they pick up the new "imgType" value.
			doStoreListRefresh();
        } else if (id == R.id.btn_basic_filter) {
            // Button codes are: basic "", search "1", order "3", score "2", heart "4", my favorite
            // "5", review "6", packing "7". The row is restyled even when doFilter ignores a
            // second tap within 100 ms.
            doChangedFilterView("");
            doFilter("");
        } else if (id == R.id.btn_search_filter) {
            doChangedFilterView("1");
            doFilter("1");
        } else if (id == R.id.btn_order_filter) {
            doChangedFilterView("3");
            doFilter("3");
        } else if (id == R.id.btn_score_filter) {
            doChangedFilterView("2");
            doFilter("2");
        } else if (id == R.id.btn_heart_filter) {
            doChangedFilterView("4");
            doFilter("4");
        } else if (id == R.id.btn_myfavorite_filter) {
            doChangedFilterView("5");
            doFilter("5");
        } else if (id == R.id.btn_review_filter) {
            doChangedFilterView("6");
            doFilter("6");
        } else if (id == R.id.btn_packing_filter) {
            doChangedFilterView("7");
            doFilter("7");
        } else if (id == R.id.ll_filter_bg) {
            // Only a visible background cancels its view animation and clears any attached
            // animation; otherwise the tap does nothing.
            if(m_llfilterbg.getVisibility() == View.VISIBLE){
                m_llfilterbg.animate().cancel();
                m_llfilterbg.clearAnimation();
            }
        } else if (id == R.id.btn_storeview_go_basket) {
			// A logged-out user gets a confirm popup. Its "ok" result finishes the host activity
			// and opens LoginActivity only when that host is a MainActivity.
			if(!ShareData.getInstance().isUserLoggedIn()){
                DialogCheckPopup m_dcp = new DialogCheckPopup(getContext() , "로그인 중인 사용자만\n이용가능 합니다." , "" , "취소" , "로그인"  ,new DialogCheckPopup.OkBtnListener() {
                    @Override
                    public void msg(String string) {
                        if(string.equals("ok")){
                            requireActivity().finish();

                            if (requireActivity() instanceof MainActivity) {
                                Intent intent = new Intent(requireActivity(), LoginActivity.class);
                                startActivity(intent);
                            }
                        }
                    }
                });
                m_dcp.show();
			}else{
                // When the basket is empty, the tap does nothing.
                if(Define.g_nBasketCount > 0) {
                    // Define.isBasketMarket decides between the market basket screen and the
                    // general basket list.
                    if(Define.isBasketMarket) {
                        MarketMainActivity.setFragment(MarketBasketFragment.newInstance());
                    } else {
                        MarketMainActivity.setFragment(BasketListFragment.newInstance());
                    }
                }
			}
        } else if (id == R.id.tv_market_name || id == R.id.iv_market_list) {
            DialogMarketList m_dlg = new DialogMarketList(getContext() , getActivity(), dialogMarketItems, market_idx);
            // The dialog's window is set to full width, wrap height and bottom gravity before
            // show(), so it opens as a bottom sheet.
            WindowManager.LayoutParams wmlp = m_dlg.getWindow().getAttributes();
            wmlp.width = WindowManager.LayoutParams.MATCH_PARENT;
            wmlp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            wmlp.gravity = Gravity.BOTTOM;
            m_dlg.getWindow().setAttributes(wmlp);
            m_dlg.show();
        } else if (id == R.id.iv_search) {
            // 검색 화면으로 이동
            Constant.KEY_BOARD = false;
            // The global search flags are set before the search screen is created, because their
            // values are passed to newInstance and may be read from there.
            Constant.isHomeSearch = true;
            MarketMainActivity.setFragment(SearchHistoryFragment.newInstance(true, Constant.KEY_BOARD));
        }
	}

    /////2차 필터 터치 시////
    private void doChangedFilterView(String strSpArr) {

        // Each case shows one underline image and colors one label with the primary color, and
        // resets the other seven. A code with no case here, such as the strip's "8", leaves the
        // row unchanged.
        switch (strSpArr) {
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
            // "1" is the search-filter button.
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

            // "2" is the score button. The codes do not follow the button order on screen.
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
            // "3" is the order-count button.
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
            // "4" is the heart button.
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
            // "5" is the my-favorite button.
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
            // "6" is the review button.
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
            // "7" is the packing button.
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
     * Order matters here. The code is stored, passed to the adapter and saved under "spArr", and
     * MarketExtraction is cleared, all before the reload so the pages see the new code. A Handler
     * created with no looper posts to the current thread, normally the main thread. Any second
     * call within 100 ms is dropped, so a double tap reloads once.
     */
    private void doFilter(String spArr) {
	    if (!m_bisFilter) {
            m_bisFilter = true;
            m_strSpArr = spArr;
            m_adapter.setSpArr(m_strSpArr);
            ShareData.getInstance().savePfData("spArr", m_strSpArr);
            MarketExtraction.getInstance(getActivity()).clear();
            doStoreListRefresh();
            (new Handler()).postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Reopens doFilter 100 ms after the last accepted call.
                    m_bisFilter = false;
                }
            }, 100);
        }
    }

    ////////////////
    TabLayout.OnTabSelectedListener storeListFilterSelect = new TabLayout.OnTabSelectedListener() {
		// Translates a strip position into a sort code and keeps the reset tab visible only while
		// a non-default sort is active.
		@Override
		public void onTabSelected(TabLayout.Tab tab) {

			// Tab positions send these sort codes: 1→"", 2→"8", 3→"1", 4→"3", 5→"6", 6→"2", 7→"4", 8→"5".
			switch (tab.getPosition()) {
				// The reset tab reselects tab 1, which fires this listener again for position 1.
				// For example, from tab 4, the nested call sees currentPosition 4, runs
				// doFilter(""), sets currentPosition to 1 and hides tab 0. The outer call then
				// only sets currentPosition to 1 again.
				case 0:
                    m_storelist_tab.getTabAt(1).select();
					break;
				case 1:
				    // Skips the reload when the default order is already in use, such as when tab
				    // 1 is selected right after a reset.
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

				// Positions 0 to 8 are all handled, so this runs only if more than nine tabs are
				// added.
				default:
                    Utils.showToast("필터를 적용할 수 없습니다.");
					break;
			}

			currentPosition = tab.getPosition() == 0 ? 1 : tab.getPosition(); // 0 위치값은 1로 재설정 합니다.
            // The reset tab's visibility is left alone for position 0, because the nested
            // selection of tab 1 has already hidden it.
            if (tab.getPosition() != 0) {
                if (tab.getPosition() == 1) {
                    ((ViewGroup) m_storelist_tab.getChildAt(0)).getChildAt(0).setVisibility(View.GONE); // 첫 번째 탭 숨김
                } else {
                    ((ViewGroup) m_storelist_tab.getChildAt(0)).getChildAt(0).setVisibility(View.VISIBLE); // 첫 번째 탭 표시
                }
            }
		}

		@Override
		public void onTabUnselected(TabLayout.Tab tab) {
			tab.getPosition();
		}

		@Override
		public void onTabReselected(TabLayout.Tab tab) {

		}
	};

    //////////////////////////////

	private int currentPosition = 1;

    /**
     * Records the mode index and styles its button. Modes 0 and 1 save "StoreView" and reload only
     * when bSave is true; mode 3 only restyles, and any other index only updates m_nStoreIdx.
     */
    private void viewFilter(int nIdx, boolean bSave) {
        m_nStoreIdx = nIdx;

        switch (nIdx) {
            case 0:
                ((TextView) m_rootView.findViewById(R.id.btn_home)).setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
                ((TextView) m_rootView.findViewById(R.id.btn_home)).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_orange, 0, 0);
                m_rootView.findViewById(R.id.ll_home).setBackgroundResource(R.drawable.filter);

                if (bSave) {
                    ShareData.getInstance().savePfData("StoreView", "home");
                    doStoreListRefresh();
                }
                break;
            case 1:
                ((TextView) m_rootView.findViewById(R.id.btn_event)).setTextColor(getContext().getResources().getColor(R.color.colorPrimaryDark));
                ((TextView) m_rootView.findViewById(R.id.btn_event)).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.event_press, 0, 0);
                m_rootView.findViewById(R.id.ll_event).setBackgroundResource(R.drawable.filter);

                if (bSave) {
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
     * Reloads the page at the global category index and the pages on either side, each with the
     * current sort code. instantiateItem returns the page fragment at each position, and each is
     * cast to MarketCategoryPagerFragment. For example, index 0 reloads pages 0 and 1.
     */
    private void doStoreListRefresh() {
        // The adapter's fragments around the current index are removed first, so the
        // instantiateItem calls below work on the pages after that removal.
        m_adapter.removeFragments(m_pager, MarketConstant.market_menu_idx, false);

        // The flag is set before any page's refreshList runs, so it is already true while the
        // pages reload.
        m_sbIsRefresh = true;
        MarketCategoryPagerFragment fragment = (MarketCategoryPagerFragment) m_adapter.instantiateItem(m_pager, MarketConstant.market_menu_idx);
        fragment.refreshList(m_strSpArr);

        // The next page is refreshed only when the index is below size - 1. With 5 categories,
        // indexes 0 to 3 refresh their next page and index 4 does not.
        if (MarketConstant.market_menu_idx < (MarketConstant.g_marketCategoryIdx.size() - 1)) {
            MarketCategoryPagerFragment nextFragment = (MarketCategoryPagerFragment) m_adapter.instantiateItem(m_pager, MarketConstant.market_menu_idx + 1);
            nextFragment.refreshList(m_strSpArr);
        }

        // There is no previous page at index 0, so only indexes above 0 reload page index - 1.
        if (MarketConstant.market_menu_idx > 0) {
            MarketCategoryPagerFragment prevFragment = (MarketCategoryPagerFragment) m_adapter.instantiateItem(m_pager, MarketConstant.market_menu_idx - 1);
            prevFragment.refreshList(m_strSpArr);
        }
    }
	
	/**
	 * Requests the category list for the global MarketConstant.market_idx, not the static
	 * market_idx field, and rebuilds the pager from the result.
	 */
	public void refresh(){
		RequestMarketCategoryList request = new RequestMarketCategoryList(getContext());
		request.setMk_idx(MarketConstant.market_idx);
		request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<CategoryItem>>() {
			@Override
			public void onHttpResponse(Request<?> request, ArrayList<CategoryItem> result) {
				// The global lists are cleared before the size check. An empty result leaves no
				// categories, and the pager is notified of it.
				MarketConstant.g_marketCategoryIdx.clear();
				MarketConstant.g_marketCategoryName.clear();
				// 상단 탭 정보 가져오기
				if(result.size() > 0){
					for(int i=0; i<result.size(); i++){
						MarketConstant.g_marketCategoryName.add(result.get(i).getCate_name());
						// Integer.parseInt throws NumberFormatException if a cate_idx is not
						// numeric, which would leave the lists partly filled.
						MarketConstant.g_marketCategoryIdx.add(Integer.parseInt(result.get(i).getCate_idx()));
					}
					// The filter row is restyled to "basic", but m_strSpArr keeps its value and is
					// passed to the adapter and saved as it stands.
					doChangedFilterView("");
					m_adapter.setSpArr(m_strSpArr);
					ShareData.getInstance().savePfData("spArr", m_strSpArr);
                    m_sbIsRefresh = true;
					// The pager is notified before the reload so its pages match the new category
					// lists.
					m_adapter.notifyDataSetChanged();
					doStoreListRefresh();

				} else {
					m_adapter.notifyDataSetChanged();
				}
			}}).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
			@Override
			public void onHttpResponseError(Request<?> request, HttpError error) {
                // On error, the global lists and pages stay as they were and only a toast is
                // shown.
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
			}}).send(getActivity());
	}

	@Override
	public void onPageScrollStateChanged(int state) {
		
	}

	@Override
	public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
		
	}

    @Override
    public void onPageSelected(final int position) {
		// Set before the selected page's loading check runs.
		m_sbIsRefresh = true;
        // 선택된 페이지의 로딩 상태 확인
        MarketCategoryPagerFragment fragment = m_adapter.getCurrentFragment(position);
        if(fragment != null){
            fragment.checkLoading();
        }
		// Passes the category index at this position, with the position itself, to
		// MarketConstant.menuCategory.
		MarketConstant.menuCategory(MarketConstant.g_marketCategoryIdx.get(position), position);
    }

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Only request code 1000 returning RESULT_OK reloads the categories; any other result is
		// ignored.
		if(requestCode == 1000) {
			if(resultCode == Activity.RESULT_OK) {
				refresh();
			}
		}
	}

	@Override
	public void onItemSelected(AdapterView<?> adapterView, View view, int i, long l) {
		// Acts only in "reviewAll" mode. It saves the spinner position as text, so the third item
		// is saved as "2", and then reloads unless this is the first selection.
		if(TextUtils.equals(ShareData.getInstance().getPfData("StoreView", "home"), "reviewAll")) {
			String strIdx = String.valueOf(i);
			ShareData.getInstance().savePfData("reviewType", strIdx);
			if(!m_bIsFrstReviewItem) m_bIsFrstReviewItem = true;
			else doStoreListRefresh();
		}
	}

	@Override
	public void onNothingSelected(AdapterView<?> adapterView) {

	}
}
