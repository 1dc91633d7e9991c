/*
 * Shows store categories as pages in a ViewPager backed by StoreLiveCategoryAdapter, under a
 * header with the short delivery address, a basket-count badge, bottom tab buttons and a
 * slide-down sort panel. A sort choice goes from onClick through doChangedFilterView, which
 * highlights it, and doFilter, which stores the sort code in m_strSpArr, the adapter and shared
 * preferences. doStoreListRefresh then reloads the current page and its neighbours with that code.
 * Some fields are static (address view, filter panel, activity, refresh flag), so static code such
 * as setAddress can reach them without an instance. Tab buttons are re-enabled on a timer by
 * preventButton, whose callback also sets m_bIsChangeItem, which the home, event and style clicks
 * require.
 */
package velrovex.user.app.android.store;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.GPSInfo;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.mypage.AddressFragment;
import velrovex.user.app.android.mypage.SetAddressListener;
import velrovex.user.app.android.search.SearchHistoryFragment;
import velrovex.user.app.android.util.Utils;

import org.json.JSONObject;

/**
 * Listens for its own clicks, pager page changes and review-type spinner selections, so every
 * wired view routes back into the methods below.
 */
public class StoreLiveListFragment extends BaseFragment implements View.OnClickListener, ViewPager.OnPageChangeListener,
        AdapterView.OnItemSelectedListener {
    /**
     * Static so setAddress can update the header without an instance; onDestroy clears it only if
     * it still belongs to this fragment.
     */
    public static TextView m_tvAddress;
    private ViewPager m_pager = null;
    private StoreLiveCategoryAdapter m_adapter;
    private FrameLayout m_layoutFilter;
    private TextView m_btnHome;
    private TextView m_btnEvent;
    private TextView m_btnStyle;
    private TextView m_btnStoreFilter;

    /**
     * Sets no arguments bundle on the new fragment.
     */
    public static StoreLiveListFragment newInstance() {
        return new StoreLiveListFragment();
    }

    /**
     * Stores the given values under the "params" key of the arguments bundle; init later looks for
     * a "Store" flag in mParams to decide whether the filter button stays visible.
     */
    public static StoreLiveListFragment newInstance(ContentValues params) {
        StoreLiveListFragment fragment = new StoreLiveListFragment();

        Bundle args = new Bundle();
        args.putParcelable("params", params);

        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * The root view is kept across calls, so inflation and wiring happen only once; later calls
     * reuse the existing views.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if(m_rootView == null) {
            m_rootView = inflater.inflate(R.layout.fragment_storelivelist, container, false);
            init();
            initFilterView();
            // Index 2 with refresh set, so the first display loads the pages around
            // Define.menu_idx.
            viewFilter(2, true);
        } else {
            // On a reused view the tab buttons are locked first, and preventButton re-enables them
            // one second later.
            if(m_pager != null) {
                preventButton();

                // m_sbIsRefresh is set by refreshes and page selection and cleared in onPause, so
                // coming back after a pause with no new refresh redraws the tabs without reloading
                // the list.
                if (m_sbIsRefresh)
                    viewFilter(2, true);
                else
                    viewFilter(2, false);
            }
        }

        return m_rootView;
    }

    /**
     * Static panel reference; doFilterAnimation decides whether to open or close by checking its
     * visibility.
     */
    public static LinearLayout m_ll_filter;
    private LinearLayout m_llfilterbg;
    private TextView m_tvBasketCnt;
    private TextView m_tvReviewImgOnly;
    private TextView m_tvBasicFilter;
    private TextView m_tvOrderFilter;
    private TextView m_tvReviewFilter;
    private TextView m_tvScoreFilter;
    private TextView m_tvHeartFilter;
    private TextView m_tvMyFavoriteFilter;
    private ImageView m_ivBasicFilter;
    private ImageView m_ivOrderFilter;
    private ImageView m_ivReviewFilter;
    private ImageView m_ivScoreFilter;
    private ImageView m_ivHeartFilter;
    private ImageView m_ivMyfavoiteFilter;
    /**
     * Set in init and cleared in onDestroy together with the other static view references.
     */
    private static Activity m_Activity;

    /**
     * Finds and wires the header, pager, review controls and bottom buttons; it must run before
     * viewFilter, which uses the buttons it assigns.
     */
    private void init() {
        m_tvAddress = m_rootView.findViewById(R.id.tv_main_address);
        m_tvAddress.setOnClickListener(this);

        // An empty "jibunAddr" shows the Define.SCRIPT_ADDRESS placeholder instead of a parsed
        // address.
        String strDeliveryAddr = ShareData.getInstance().getDeliveryData().optString("jibunAddr");
        if(Utils.isNull(strDeliveryAddr)) {
            m_tvAddress.setText(Define.SCRIPT_ADDRESS);
        } else {
            // Drops the fixed country prefix and keeps only the last space-separated word, so "A B
            // C" displays as "C".
            String [] arrDeliveryAddr = strDeliveryAddr.replace("대한민국 ", "").split(" ");
            String strAddress = (Utils.isNull(strDeliveryAddr))? "검색중" : arrDeliveryAddr[arrDeliveryAddr.length - 1];

            m_tvAddress.setText(strAddress);
        }

        LinearLayout llStoreSearch = m_rootView.findViewById(R.id.ll_store_search);
        llStoreSearch.setOnClickListener(this);

        m_rootView.findViewById(R.id.btn_main_gps).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_title06_back).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_title06_range).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_title06_menu).setOnClickListener(this);
        m_rootView.findViewById(R.id.ll_main_address).setOnClickListener(this);
        m_rootView.findViewById(R.id.iv_filter_cancel).setOnClickListener(this);
        m_layoutFilter = m_rootView.findViewById(R.id.btn_filter);

        m_tvBasketCnt = m_rootView.findViewById(R.id.tv_basket_count);

        m_pager = m_rootView.findViewById(R.id.vp_store);
        // The pager fragments live in the child fragment manager, and the adapter receives this
        // fragment and the activity so its pages can reach them.
        m_adapter = new StoreLiveCategoryAdapter(getChildFragmentManager(), 2);
        m_adapter.setFrag(this);
        m_adapter.setActivity(getActivity());
        m_pager.setAdapter(m_adapter);
        // The pager opens on Define.menu_idx, the same index doStoreListRefresh reloads around.
        m_pager.setCurrentItem(Define.menu_idx);
        m_pager.addOnPageChangeListener(this);

        m_tvReviewImgOnly = m_rootView.findViewById(R.id.tv_only_img);
        m_tvReviewImgOnly.setOnClickListener(this);

        m_SpReviewType = m_rootView.findViewById(R.id.sp_review_type);
        // Filled from the review_type string array; onItemSelected does nothing, and the tab
        // clicks reset the spinner to its first entry.
        m_SpReviewType.setAdapter(new ArrayAdapter(getCurActivity(), R.layout.support_simple_spinner_dropdown_item, getCurActivity().getResources().getStringArray(R.array.review_type)));
        m_SpReviewType.setOnItemSelectedListener(this);

        m_btnHome = (TextView)m_rootView.findViewById(R.id.btn_home);
        m_btnEvent = (TextView)m_rootView.findViewById(R.id.btn_event);
        m_btnStyle = (TextView)m_rootView.findViewById(R.id.btn_style);
        m_btnStoreFilter = (TextView)m_rootView.findViewById(R.id.btn_storefilter);
        m_btnHome.setOnClickListener(this);
        m_btnEvent.setOnClickListener(this);
        m_btnStyle.setOnClickListener(this);
        m_btnStoreFilter.setOnClickListener(this);

        m_Activity = getCurActivity();

        // Hides the filter button only when "Store" is present and false; an absent key leaves it
        // visible.
        if(mParams.containsKey("Store")) {
            if(!mParams.getAsBoolean("Store")) {
                m_layoutFilter.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Wires the six sort rows; each pairs a text view with a check image that doChangedFilterView
     * turns on for the chosen sort.
     */
    private void initFilterView() {
        m_rootView.findViewById(R.id.btn_basic_filter).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_order_filter).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_review_filter).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_score_filter).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_heart_filter).setOnClickListener(this);
        m_rootView.findViewById(R.id.btn_myfavorite_filter).setOnClickListener(this);
        m_ll_filter = m_rootView.findViewById(R.id.ll_filter);
        m_llfilterbg = m_rootView.findViewById(R.id.ll_filter_bg);
        // Tapping the dimmed background behind the panel closes it through onClick.
        m_llfilterbg.setOnClickListener(this);
        m_tvBasicFilter = m_rootView.findViewById(R.id.tv_basic_filter);
        m_tvOrderFilter = m_rootView.findViewById(R.id.tv_order_filter);
        m_tvReviewFilter = m_rootView.findViewById(R.id.tv_review_filter);
        m_tvScoreFilter = m_rootView.findViewById(R.id.tv_score_filter);
        m_tvHeartFilter = m_rootView.findViewById(R.id.tv_heart_filter);
        m_tvMyFavoriteFilter = m_rootView.findViewById(R.id.tv_myfavorite_filter);
        m_ivBasicFilter = m_rootView.findViewById(R.id.iv_basic_filter);
        m_ivOrderFilter = m_rootView.findViewById(R.id.iv_order_filter);
        m_ivReviewFilter = m_rootView.findViewById(R.id.iv_review_filter);
        m_ivScoreFilter = m_rootView.findViewById(R.id.iv_score_filter);
        m_ivHeartFilter = m_rootView.findViewById(R.id.iv_heart_filter);
        m_ivMyfavoiteFilter = m_rootView.findViewById(R.id.iv_myfavorite_filter);
    }

    @Override
    public void onResume() {
        super.onResume();

        // The basket count arrives asynchronously, so the callback checks that the badge view
        // exists before touching it.
        VelrovexApplication.getInstance().getBasketCount(new MainActivity.OnGetBasketListCompleteListener() {
            @Override
            public void onComplete() {
                Log.d("TEST", "StoreLiveListFragment");
                
                if (m_tvBasketCnt != null) {
                    int nBasketCnt = Define.g_nBasketCount;

                    // A count of 3 shows a visible "3"; zero or less hides the badge.
                    if (nBasketCnt > 0) {
                        m_tvBasketCnt.setVisibility(View.VISIBLE);
                        m_tvBasketCnt.setText(String.valueOf(nBasketCnt));
                    } else {
                        m_tvBasketCnt.setVisibility(View.GONE);
                    }
                }
            }
        });

        // Re-reads the delivery address on each resume so a change made on another screen shows up
        // here.
        setAddress2();
    }

    @Override
    public void onPause() {
        super.onPause();

        // Clearing the flag here is what lets the next onCreateView skip the reload unless a
        // refresh or page change set it again.
        m_sbIsRefresh = false;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Drop the static references only when they still point at this instance's views.
        if (m_rootView != null && m_ll_filter == m_rootView.findViewById(R.id.ll_filter)) {
            // m_ll_filter is static, so if a newer instance has already replaced it the comparison
            // fails and that instance's references are left alone.
            m_tvAddress = null;
            m_ll_filter = null;
            m_Activity = null;
        }
    }

    public void onButtonPressed(Uri uri) {
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onClick(View v) {
        // Applied to every clicked view before the id is dispatched.
        Utils.preventClick(v);

        int id = v.getId();
        if (id == R.id.btn_title06_back) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if (id == R.id.ll_main_address || id == R.id.tv_main_address) {
            AddressFragment fragment = new AddressFragment();
            // The new address values are ignored; refresh resets the sort and rebuilds the pages
            // for the new location.
            fragment.setAddressListener(new SetAddressListener() {
                @Override
                public void listener(String address, String detail, String postalCode) {
                    refresh();
                }
            });

            if (requireActivity() instanceof MainActivity) {
                ((MainActivity)requireActivity()).addBackstackWithAnimation(fragment);
            }
        } else if (id == R.id.btn_title06_range || id == R.id.btn_storefilter) {
            // The panel opens only while hidden, and only when m_nStoreIdx is 0 or less.
            // viewFilter sets m_nStoreIdx, so after viewFilter(2) a toast appears instead, while
            // after the home tab's viewFilter(0) the panel opens. It also waits while
            // Define.m_bIsShowAnimation says an animation is running.
            if(m_ll_filter.getVisibility() == View.GONE) {
                if(m_nStoreIdx <= 0) {
                    if (!Define.m_bIsShowAnimation)
                        doFilterAnimation();
                } else
                    Utils.showToast("HOME에서 가능한 기능입니다.");

                // The background layer ignores clicks for 500 ms after this; if it is already
                // disabled the click returns early.
                if (m_llfilterbg.isEnabled()) {
                    m_llfilterbg.setEnabled(false);

                    new Handler().postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            m_llfilterbg.setEnabled(true);
                        }
                    }, 500);
                } else
                    return;
            }
        } else if (id == R.id.btn_title06_menu) {
            if (requireActivity() instanceof MainActivity) {
                ((MainActivity) requireActivity()).openMainMenu();
            }
        } else if (id == R.id.iv_filter_cancel) {
            doFilterAnimation();
        } else if (id == R.id.btn_home) {
            // Home, event and style act only after preventButton's delayed callback has set
            // m_bIsChangeItem. Each one locks the buttons again, clears the image-only toggle and
            // spinner, and reloads only when the current page is not already loading.
            if (m_bIsChangeItem) {
                preventButton();
                StoreLiveCategoryPagerFragment fragment = m_adapter.getCurrentFragment();
                m_tvReviewImgOnly.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_toggle_n, 0);
                m_bIsImgreview = false;
                m_SpReviewType.setSelection(0);
                if(!fragment.isLoading())
                    viewFilter(0, true);
            }
        } else if (id == R.id.btn_event) {
            if(m_bIsChangeItem) {
                preventButton();
                StoreLiveCategoryPagerFragment fragment = m_adapter.getCurrentFragment();
                m_tvReviewImgOnly.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_toggle_n, 0);
                m_bIsImgreview = false;
                m_SpReviewType.setSelection(0);
                // Event and style also store imgType "n" in preferences, matching the cleared
                // toggle.
                ShareData.getInstance().savePfData("imgType", "n");

                if(!fragment.isLoading())
                    viewFilter(1, true);
            }
        } else if (id == R.id.btn_style) {
            if(m_bIsChangeItem) {
                preventButton();
                StoreLiveCategoryPagerFragment fragment = m_adapter.getCurrentFragment();
                m_tvReviewImgOnly.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_toggle_n, 0);
                m_bIsImgreview = false;
                m_SpReviewType.setSelection(0);
                ShareData.getInstance().savePfData("imgType", "n");

                if(!fragment.isLoading())
                    viewFilter(2, true);
            }
        } else if (id == R.id.tv_only_img) {
            // Flips the image-only review toggle, stores "y" or "n" under imgType, and reloads so
            // the pages read the new value.
            if(m_bIsImgreview) {
                m_tvReviewImgOnly.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_toggle_n, 0);
                m_bIsImgreview = false;
                ShareData.getInstance().savePfData("imgType", "n");
            } else {
                m_tvReviewImgOnly.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.icon_toggle_p, 0);
                m_bIsImgreview = true;

                ShareData.getInstance().savePfData("imgType", "y");
            }
            doStoreListRefresh();
        } else if (id == R.id.btn_basic_filter) {
            // Sort codes by button: basic "", order "3", score "2", heart "4", my favorite "5",
            // review "6"; the same code drives the highlight and the filter.
            doChangedFilterView("");
            doFilter("");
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
        } else if (id == R.id.ll_filter_bg) {
            // Cancels any running fade-in on the background before closing the panel, so the fade
            // cannot reappear after the close.
            if(m_llfilterbg.getVisibility() == View.VISIBLE) {
                m_llfilterbg.animate().cancel();
                m_llfilterbg.clearAnimation();
                doFilterAnimation();
            }
        } else if (id == R.id.ll_store_search) {
            if (requireActivity() instanceof MainActivity) {
                // Sets two global Constant flags before pushing the search history screen onto the
                // main activity's back stack.
                Constant.KEY_BOARD = false;
                Constant.isHomeSearch = true;

                ((MainActivity) requireActivity()).addBackstackWithAnimation(SearchHistoryFragment.newInstance(false, false));
            }
        }
    }

    /**
     * Highlights one sort row: its check image becomes visible and its text uses colorPrimary,
     * while the other five hide their image and use text_new_title. A code matching no case leaves
     * every row unchanged.
     */
    private void doChangedFilterView(String sSort) {
        switch(sSort) {
            case "":
                m_ivBasicFilter.setVisibility(View.VISIBLE);
                m_ivOrderFilter.setVisibility(View.GONE);
                m_ivReviewFilter.setVisibility(View.GONE);
                m_ivScoreFilter.setVisibility(View.GONE);
                m_ivHeartFilter.setVisibility(View.GONE);
                m_ivMyfavoiteFilter.setVisibility(View.GONE);
                m_tvBasicFilter.setTextColor(getCurActivity().getResources().getColor(R.color.colorPrimary));
                m_tvOrderFilter.setTextColor(getCurActivity().getResources().getColor(R.color.text_new_title));
                m_tvReviewFilter.setTextColor(getCurActivity().getResources().getColor(R.color.text_new_title));
                m_tvScoreFilter.setTextColor(getCurActivity().getResources().getColor(R.color.text_new_title));
                m_tvHeartFilter.setTextColor(getCurActivity().getResources().getColor(R.color.text_new_title));
                m_tvMyFavoriteFilter.setTextColor(getCurActivity().getResources().getColor(R.color.text_new_title));
                break;
            case "2":
                m_ivBasicFilter.setVisibility(View.GONE);
                m_ivOrderFilter.setVisibility(View.GONE);
                m_ivReviewFilter.setVisibility(View.GONE);
                m_ivScoreFilter.setVisibility(View.VISIBLE);
                m_ivHeartFilter.setVisibility(View.GONE);
                m_ivMyfavoiteFilter.setVisibility(View.GONE);
                m_tvBasicFilter.setTextColor(getCurActivity().getResources().getColor(R.color.text_new_title));
                m_tvOrderFilter.setTextColor(getCurActivity().getResources().getColor(R.color.text_new_title));
                m_tvReviewFilter.setTextColor(getCurActivity().getResources().getColor(R.color.text_new_title));
                m_tvScoreFilter.setTextColor(getCurActivity().getResources().getColor(R.color.colorPrimary));
                m_tvHeartFilter.setTextColor(getCurActivity().getResources().getColor(R.color.text_new_title));
                m_tvMyFavoriteFilter.setTextColor(getCurActivity().getResources().getColor(R.color.text_new_title));
                break;
            case "3":
                m_ivBasicFilter.setVisibility(View.GONE);
                m_ivOrderFilter.setVisibility(View.VISIBLE);
                m_ivReviewFilter.setVisibility(View.GONE);
                m_ivScoreFilter.setVisibility(View.GONE);
                m_ivHeartFilter.setVisibility(View.GONE);
                m_ivMyfavoiteFilter.setVisibility(View.GONE);
                m_tvBasicFilter.setTextColor(getCurActivity().getResources().getColor(R.color.text_new_title));
                m_tvOrderFilter.setTextColor(getCurActivity().getResources().getColor(R.color.colorPrimary));
                m_tvReviewFilter.setTextColor(getCurActivity().getResources().getColor(R.color.text_new_title));
                m_tvScoreFilter.setTextColor(getCurActivity().getResources().getColor(R.color.text_new_title));
                m_tvHeartFilter.setTextColor(getCurActivity().getResources().getColor(R.color.text_new_title));
                m_tvMyFavoriteFilter.setTextColor(getCurActivity().getResources().getColor(R.color.text_new_title));
                break;
            case "4":
                m_ivBasicFilter.setVisibility(View.GONE);
                m_ivOrderFilter.setVisibility(View.GONE);
                m_ivReviewFilter.setVisibility(View.GONE);
                m_ivScoreFilter.setVisibility(View.GONE);
                m_ivHeartFilter.setVisibility(View.VISIBLE);
                m_ivMyfavoiteFilter.setVisibility(View.GONE);
                m_tvBasicFilter.setTextColor(getCurActivity().getResources().getColor(R.color.text_new_title));
                m_tvOrderFilter.setTextColor(getCurActivity().getResources().getColor(R.color.text_new_title));
                m_tvReviewFilter.setTextColor(getCurActivity().getResources().getColor(R.color.text_new_title));
                m_tvScoreFilter.setTextColor(getCurActivity().getResources().getColor(R.color.text_new_title));
                m_tvHeartFilter.setTextColor(getCurActivity().getResources().getColor(R.color.colorPrimary));
                m_tvMyFavoriteFilter.setTextColor(getCurActivity().getResources().getColor(R.color.text_new_title));
                break;
            case "5":
                m_ivBasicFilter.setVisibility(View.GONE);
                m_ivOrderFilter.setVisibility(View.GONE);
                m_ivReviewFilter.setVisibility(View.GONE);
                m_ivScoreFilter.setVisibility(View.GONE);
                m_ivHeartFilter.setVisibility(View.GONE);
                m_ivMyfavoiteFilter.setVisibility(View.VISIBLE);
                m_tvBasicFilter.setTextColor(getCurActivity().getResources().getColor(R.color.text_new_title));
                m_tvOrderFilter.setTextColor(getCurActivity().getResources().getColor(R.color.text_new_title));
                m_tvReviewFilter.setTextColor(getCurActivity().getResources().getColor(R.color.text_new_title));
                m_tvScoreFilter.setTextColor(getCurActivity().getResources().getColor(R.color.text_new_title));
                m_tvHeartFilter.setTextColor(getCurActivity().getResources().getColor(R.color.text_new_title));
                m_tvMyFavoriteFilter.setTextColor(getCurActivity().getResources().getColor(R.color.colorPrimary));
                break;
            case "6":
                m_ivBasicFilter.setVisibility(View.GONE);
                m_ivOrderFilter.setVisibility(View.GONE);
                m_ivReviewFilter.setVisibility(View.VISIBLE);
                m_ivScoreFilter.setVisibility(View.GONE);
                m_ivHeartFilter.setVisibility(View.GONE);
                m_ivMyfavoiteFilter.setVisibility(View.GONE);
                m_tvBasicFilter.setTextColor(getCurActivity().getResources().getColor(R.color.text_new_title));
                m_tvOrderFilter.setTextColor(getCurActivity().getResources().getColor(R.color.text_new_title));
                m_tvReviewFilter.setTextColor(getCurActivity().getResources().getColor(R.color.colorPrimary));
                m_tvScoreFilter.setTextColor(getCurActivity().getResources().getColor(R.color.text_new_title));
                m_tvHeartFilter.setTextColor(getCurActivity().getResources().getColor(R.color.text_new_title));
                m_tvMyFavoriteFilter.setTextColor(getCurActivity().getResources().getColor(R.color.text_new_title));
                break;
        }
    }

    /**
     * Current sort code, where empty means the basic order; it is handed to the adapter and to
     * each reloaded page's refreshList.
     */
    private String m_strSpArr = "";
    /**
     * Stays false until preventButton's delayed callback runs, so tab clicks are ignored until
     * then.
     */
    private boolean m_bIsChangeItem = false;
    private boolean m_bIsImgreview = false;
    private boolean m_bIsFrstReviewItem = false;
    /**
     * Lock that makes doFilter ignore repeated calls for 1000 ms after one is accepted.
     */
    private boolean m_bisFilter = false;
    /**
     * Records and persists the sort code under "spArr", clears the StoreExtraction singleton,
     * closes the panel and reloads the pages. Clicks within one second of an accepted call are
     * dropped.
     */
    private void doFilter(String sSort) {
        if(!m_bisFilter) {
            m_bisFilter = true;
            m_strSpArr = sSort;
            m_adapter.setSpArr(m_strSpArr);
            ShareData.getInstance().savePfData("spArr", m_strSpArr);
            StoreExtraction.getInstance().clear();
            doFilterAnimation();
            doStoreListRefresh();

            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    m_bisFilter = false;
                }
            }, 1000L);
        }
    }

    /**
     * Toggles the sort panel. When open, it hides the background at once, plays filter_up and
     * hides the panel. When closed, it plays filter_down and shows the panel, and when that
     * animation ends the background fades in over 500 ms. Define.m_bIsShowAnimation is true while
     * an animation runs, and onClick checks it before opening.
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
            translate.setAnimationListener(new Animation.AnimationListener() {
                @Override
                public void onAnimationStart(Animation animation) {
                    Define.m_bIsShowAnimation = true;
                }

                @Override
                public void onAnimationEnd(Animation animation) {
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

    /**
     * Resets all four bottom buttons to their normal icon, black text and no background, then
     * records nType in m_nStoreIdx, which gates opening the filter panel. With bRefresh false only
     * the buttons are redrawn.
     */
    private void viewFilter(int nType, boolean bRefresh) {
        ContentValues params = new ContentValues();

        m_btnHome.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.home_normal, 0, 0);
        m_btnEvent.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_event_normal, 0, 0);
        m_btnStyle.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trend_normal, 0, 0);
        m_btnStoreFilter.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_filter_press_n, 0, 0);
        m_rootView.findViewById(R.id.ll_home).setBackgroundResource(0);
        m_rootView.findViewById(R.id.ll_event).setBackgroundResource(0);
        m_rootView.findViewById(R.id.ll_style).setBackgroundResource(0);
        m_rootView.findViewById(R.id.ll_storefilter).setBackgroundResource(0);
        m_btnHome.setTextColor(Color.BLACK);
        m_btnEvent.setTextColor(Color.BLACK);
        m_btnStyle.setTextColor(Color.BLACK);
        m_btnStoreFilter.setTextColor(Color.BLACK);

        m_nStoreIdx = nType;

        // The style tab is always shown as selected, whatever the index
        ((TextView)m_rootView.findViewById(R.id.btn_style)).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.trend_press, 0, 0);
        ((TextView)m_rootView.findViewById(R.id.btn_style)).setTextColor(m_context.getResources().getColor(R.color.colorPrimaryDark));
        ((TextView)m_rootView.findViewById(R.id.btn_storefilter)).setTextColor(m_context.getResources().getColor(R.color.text_999999));
        ((TextView)m_rootView.findViewById(R.id.btn_storefilter)).setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.filter_press_s, 0, 0);
        m_rootView.findViewById(R.id.ll_style).setBackgroundResource(R.drawable.filter);

        if(bRefresh)
            doStoreListRefresh();
    }

    /**
     * Removes the adapter's pages around Define.menu_idx, then gets the current page and its
     * existing neighbours and calls refreshList on each with the sort code. Index 0 reloads pages
     * 0 and 1, index 11 reloads 10 and 11, and index 5 reloads 4, 5 and 6.
     */
    private void doStoreListRefresh() {
        m_adapter.removeFragments(m_pager, Define.menu_idx, false);

        // Set before reloading so a later onCreateView on the reused view reloads again.
        m_sbIsRefresh = true;

        StoreLiveCategoryPagerFragment storefragment = (StoreLiveCategoryPagerFragment) m_adapter.instantiateItem(m_pager, Define.menu_idx);
        storefragment.refreshList(m_strSpArr);

        if(Define.menu_idx < 11) {
            storefragment = (StoreLiveCategoryPagerFragment) m_adapter.instantiateItem(m_pager, Define.menu_idx + 1);
            storefragment.refreshList(m_strSpArr);
        }

        if(Define.menu_idx > 0) {
            storefragment = (StoreLiveCategoryPagerFragment) m_adapter.instantiateItem(m_pager, Define.menu_idx - 1);
            storefragment.refreshList(m_strSpArr);
        }
    }

    /**
     * Last index passed to viewFilter; only values of 0 or less let the filter panel open.
     */
    private int m_nStoreIdx = 0;
    public int type = 1;

    /**
     * One Handler and one Runnable are created on the first call and reused, so there is only ever
     * one pending re-enable.
     */
    private Handler m_btnHandler;
    private Runnable m_btnCallback;
    /**
     * Disables the four tab buttons and re-enables them one second later. A repeated call removes
     * the pending post and starts the timer again, so calls at 0 s and 0.6 s re-enable at 1.6 s.
     */
    public void preventButton() {
        m_btnHome.setEnabled(false);
        m_btnEvent.setEnabled(false);
        m_btnStyle.setEnabled(false);
        m_btnStoreFilter.setEnabled(false);

        if (m_btnHandler != null && m_btnCallback != null) {
            m_btnHandler.removeCallbacks(m_btnCallback);
        } else {
            m_btnCallback = new Runnable() {
                @Override
                public void run() {
                    m_btnHome.setEnabled(true);
                    m_btnEvent.setEnabled(true);
                    m_btnStyle.setEnabled(true);
                    m_btnStoreFilter.setEnabled(true);
                    m_bIsChangeItem = true;
                }
            };

            m_btnHandler = new Handler();
        }

        m_btnHandler.postDelayed(m_btnCallback, 1000L);
    }

    /**
     * Static update of the shared address view; does nothing when no instance has assigned it.
     * Null delivery data falls back to the GPSInfo address, an empty "jibunAddr" shows a
     * placeholder, and any other value shows its last word.
     */
    public static void setAddress() {
        if(m_tvAddress != null) {
            JSONObject jsonAddress = ShareData.getInstance().getDeliveryData();
            if(jsonAddress != null) {
                String strDeliveryAddr = jsonAddress.optString("jibunAddr");

                String [] arrDeliveryAddr = strDeliveryAddr.replace("대한민국 ", "").split(" ");
                String strAddress = (TextUtils.isEmpty(strDeliveryAddr))? "검색중" : arrDeliveryAddr[arrDeliveryAddr.length - 1];

                m_tvAddress.setText(strAddress);
            } else {
                m_tvAddress.setText(GPSInfo.getInstance().getAddress());
            }
        }
    }

    /**
     * Instance version of setAddress that finds the view through m_rootView; null delivery data
     * leaves the text as it was.
     */
    public void setAddress2() {
        JSONObject jsonAddress = ShareData.getInstance().getDeliveryData();
        if(jsonAddress != null) {
            String strDeliveryAddr = jsonAddress.optString("jibunAddr");

            String [] arrDeliveryAddr = strDeliveryAddr.replace("대한민국 ", "").split(" ");
            String strAddress = (TextUtils.isEmpty(strDeliveryAddr))? "검색중" : arrDeliveryAddr[arrDeliveryAddr.length - 1];

            ((TextView)m_rootView.findViewById(R.id.tv_main_address)).setText(strAddress);
        }
    }

    /**
     * Resets the sort to basic in the view, the adapter and preferences, then removes the pages
     * with true and notifies the adapter so the pager rebuilds them. Unlike doStoreListRefresh, it
     * calls refreshList on no page directly.
     */
    public void refresh() {
        doChangedFilterView("");
        m_strSpArr = "";
        m_adapter.setSpArr(m_strSpArr);
        ShareData.getInstance().savePfData("spArr", m_strSpArr);

        m_sbIsRefresh = true;
        m_adapter.removeFragments(m_pager, Define.menu_idx, true);
        m_adapter.notifyDataSetChanged();
    }

    public static boolean m_sbIsRefresh = false;
    private Spinner m_SpReviewType;

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    /**
     * Marks a refresh, asks the newly selected page, if the adapter has one, to check its loading
     * state, and then passes the position to Define.menuCategory.
     */
    @Override
    public void onPageSelected(int position) {
        m_sbIsRefresh = true;
        StoreLiveCategoryPagerFragment fragment = m_adapter.getCurrentFragment(position);
        if(fragment != null)
            fragment.checkLoading();

        Define.menuCategory(position);
    }

    /**
     * Any scroll state disables the tab buttons, so they stay off while dragging or settling; only
     * the idle state calls preventButton, which turns them back on one second later.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        m_btnHome.setEnabled(false);
        m_btnEvent.setEnabled(false);
        m_btnStyle.setEnabled(false);
        m_btnStoreFilter.setEnabled(false);

        if (state == ViewPager.SCROLL_STATE_IDLE) {
            preventButton();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only request code 1000 with RESULT_OK triggers refresh; any other result is ignored.
        if (requestCode == 1000 && resultCode == Activity.RESULT_OK) {
            refresh();
        }
    }

    /**
     * Selecting a review type triggers no action; the spinner's position is only reset by the tab
     * clicks.
     */
    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {

    }
}
