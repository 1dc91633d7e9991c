/*
 * Shows one category page of a paged store list, loaded from the server in pages and extended as
 * the user scrolls. onCreateView and refreshList reset the paging state, then viewFilter picks one
 * of four loaders: getFreeList, getDroneStoreList, getLocalList, or getCommonStoreList for the
 * same category. Each loader sends m_nPage and increments it. Its response handler keeps items
 * whose list type is "list" for the adapter and holds the rest in storeCloseList. Those held items
 * are appended once, after a later page comes back empty. A scroll listener starts the next load,
 * and the possibleLoading, possibleRequest and m_bIsCanLoading flags keep loads from overlapping
 * and stop them after an empty page.
 */
package velrovex.user.app.android.localfree;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Random;

import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestLocalMenuList;
import velrovex.user.app.android.http.request.RequestStoreList;
import velrovex.user.app.android.store.StoreExtraction;
import velrovex.user.app.android.util.Utils;

/**
 * A page created with the no-argument constructor has a null parentFrag. In that case
 * childChangeFilterView does nothing, and the adapters are built with a null parent.
 */
public class LocalCategoryPagerFragment extends BaseFragment {

    private LocalListFragment parentFrag;
    private FrameLayout m_flLoadingPage;
    private ProgressBar m_pbLoadingPage;

    private LinearLayout m_linearEmpty;
    private LinearLayout m_linearViewEmpty;

    /**
     * Built in initPageing. A response handler attaches it to the store list only after the first
     * page has answered.
     */
    private RecyclerView.OnScrollListener m_ScrollListener;

    private RecyclerView m_StorelistView;
    private RecyclerView m_EventlistView;
    private RecyclerView m_ReviewAllistView;

    private LocalListAdapter m_adapterStore;

    /**
     * Only the adapter-creation branch of a response handler adds to this list, so it holds the
     * list items of the page that created the adapter. Later pages go straight into the adapter.
     */
    private final ArrayList<StoreListItem> m_itemsStore = new ArrayList<>();

    /**
     * The next page number to request, starting at 1. Loaders post-increment it, and error
     * handlers step it back.
     */
    private int m_nPage = 1;
    /**
     * True while loads may start and the loading overlay is hidden. setLoadingStatus(true) clears
     * it at once; doComplete sets it back 500 ms after a response. isLoading returns its inverse.
     */
    private boolean m_bIsCanLoading = true;
    /**
     * Set to true by viewFilter and to false by every successful response. Error handlers leave it
     * unchanged.
     */
    private boolean checkLoading = true;
    /**
     * Cleared by viewFilter and set by every successful response. While it is set, the
     * bottom-of-list branch of the scroll listener does not fire.
     */
    private boolean m_bIsRemovedListener = false;

    private FrameLayout.LayoutParams m_params;

    private LinearLayout m_llReviewToolbar;

    private String m_strViewName;
    private String m_strImgYN;
    private String m_review_type;


    /**
     * Query parameters set from outside before loading. Requests take coordinates from stored
     * preferences at send time, not from lat and lng.
     */
    private String sp_addr, sp_name, sp_category, sp_same_category, sp_arr, lat, lng;
    private int position;
    private String url_type;

    private final int rows = 1;

    /**
     * Buffer for one response's "list" items, replaced at the start of every load. Each callback's
     * parameter has the same name, so the handlers reach this field through
     * LocalCategoryPagerFragment.this.
     */
    ArrayList<StoreListItem> storeList = new ArrayList<>();
    /**
     * Only "Y" or "y" counts as set. When set, it takes precedence over the drone flag in
     * viewFilter and in the scroll listener.
     */
    private String isFreeDelivery = "N";

    /**
     * Random seed sent with every list request. It is kept in preferences under "seed", so it is
     * the same across pages and later page instances.
     */
    private int m_SEED;

    /**
     * Same "Y"/"y" rule as isFreeDelivery. It is only consulted when the free-delivery flag is not
     * set.
     */
    private String isDroneDelivery = "N";

    /**
     * Header images indexed by position. A position at or past the array length (16 entries) falls
     * back to the first entry.
     */
    public int arr_cate_img[] = {
            R.drawable.img_background_cate_01,
            R.drawable.img_background_cate_02,
            R.drawable.img_background_cate_03,
            R.drawable.img_background_cate_04,
            R.drawable.img_background_cate_05,
            R.drawable.img_background_cate_06,
            R.drawable.img_background_cate_07,
            R.drawable.img_background_cate_08,
            R.drawable.img_background_cate_09,
            R.drawable.img_background_cate_10,
            R.drawable.img_background_cate_11,
            R.drawable.img_background_cate_12,
            R.drawable.img_background_cate_13,
            R.drawable.img_background_cate_14,
            R.drawable.img_background_cate_16,
            R.drawable.img_background_cate_15
    };

    /**
     * Collects items whose list type is not "list" from every page loaded since the last reset.
     * They are inserted at the end of the adapter once.
     */
    private final ArrayList<StoreListItem> storeCloseList = new ArrayList<>();
    /**
     * Ensures storeCloseList is inserted only once per load sequence. onCreateView and refreshList
     * reset it.
     */
    private boolean isStoreCloseListSet = false;

    /**
     * Cleared when the scroll listener schedules a load, so only one scroll-triggered load is
     * pending at a time. Every response and error sets it back.
     */
    private boolean possibleLoading = true;
    /**
     * Becomes false only when a response past the first page comes back empty. That stops
     * scroll-triggered loads, and neither onCreateView nor refreshList sets it back.
     */
    private boolean possibleRequest = true;

    /**
     * Leaves parentFrag null. Use the other constructor when filter animation and parent callbacks
     * are needed.
     */
    public LocalCategoryPagerFragment() {
    }

    public LocalCategoryPagerFragment(LocalListFragment parentFrag) {
        this.parentFrag = parentFrag;
    }

    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public void onDetach() {
        super.onDetach();
    }

    /**
     * Stores the toolbar that onCompleteRequest shows for "reviewAll" and hides for "home" and
     * "event". A null toolbar is skipped there.
     */
    public void reviewToolbar(LinearLayout linearLayout) {
        this.m_llReviewToolbar = linearLayout;
    }

    public String getstrViewName() {
        return m_strViewName;
    }

    public void setstrViewName(String name) {
        this.m_strViewName = name;
    }

    /**
     * True from the moment a bottom-of-list load shows the overlay until 500 ms after a response
     * arrives.
     */
    public boolean isLoading() {
        return !m_bIsCanLoading;
    }

    public boolean checkLoading() {
        return checkLoading;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A recreated view needs page 1, an empty item list, a new adapter and an empty closed
        // store list. refreshList resets the same state.
        m_nPage = 1;
        m_itemsStore.clear();
        m_adapterStore = null;
        storeCloseList.clear();
        isStoreCloseListSet = false;
        // init must run before viewFilter because the response handlers use the views it binds.
        // initPageing must also run first, because the first response attaches the
        // m_ScrollListener it creates.
        m_rootView = inflater.inflate(R.layout.p15_list_new_local, container, false);

        init();
        initPageing();

        viewFilter();

        return m_rootView;

    }

    /**
     * Binds the views, sets the header image and click handlers, and makes sure a non-zero seed
     * exists before any request uses m_SEED.
     */
    private void init() {

        m_StorelistView = m_rootView.findViewById(R.id.store_list);

        // Position selects the header image. For example, position 3 shows arr_cate_img[3], while
        // position 20 is out of range and shows arr_cate_img[0].
        if(position < arr_cate_img.length){
            ImageView imageView = m_rootView.findViewById(R.id.iv_represent);
            Drawable drawable = getActivity().getResources().getDrawable(arr_cate_img[position]);
            imageView.setImageDrawable(drawable);
        }else{
            ImageView imageView = m_rootView.findViewById(R.id.iv_represent);
            Drawable drawable = getActivity().getResources().getDrawable(arr_cate_img[0]);
            imageView.setImageDrawable(drawable);
        }

        // Starts again from page 1 with the same-category request. The existing adapter is kept,
        // so if one exists the results are inserted into it rather than replacing its items.
        m_rootView.findViewById(R.id.tv_all_store_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_nPage = 1;
                getCommonStoreList();
            }
        });

        m_rootView.findViewById(R.id.iv_filter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                childChangeFilterView();
            }
        });

        m_EventlistView = m_rootView.findViewById(R.id.event_list);

        m_ReviewAllistView = m_rootView.findViewById(R.id.reviewall_list);

        m_linearEmpty = m_rootView.findViewById(R.id.ll_view_free_empty);
        m_linearViewEmpty = m_rootView.findViewById(R.id.ll_view_empty);

        m_flLoadingPage = m_rootView.findViewById(R.id.layout_loading_page);
        m_pbLoadingPage = m_rootView.findViewById(R.id.progress_loading_page);

        // Integer.parseInt throws if the stored value is not a decimal integer. A missing value
        // reads as "0", which triggers creation below.
        m_SEED = Integer.parseInt(ShareData.getInstance().getPfData("seed", "0"));

        // nextInt(9000) gives 0 to 8999, so the saved seed is always a four-digit value from 1000
        // to 9999.
        if (m_SEED == 0) {
            m_SEED = new Random().nextInt(9000) + 1000;
            ShareData.getInstance().savePfData("seed", String.valueOf(m_SEED));
        }

    }

    /**
     * Asks the parent to animate its filter panel into view, but only while that panel is GONE. It
     * does nothing if the panel is already shown or missing.
     */
    public void childChangeFilterView() {
        if (parentFrag != null) {
            if (parentFrag.m_ll_filter != null && parentFrag.m_ll_filter.getVisibility() == View.GONE) {
                parentFrag.doFilterAnimation();
            }
        }
    }

    /**
     * Reads the stored image flag (default "n") and review type (default "0"). onCompleteRequest
     * removes these same keys for the "home" and "event" layouts.
     */
    private void setReviewType() {
        m_strImgYN = ShareData.getInstance().getPfData("imgType", "n");
        m_review_type = ShareData.getInstance().getPfData("reviewType", "0");
    }

    /**
     * Does nothing before the view exists, because the list views below would still be null.
     * Otherwise it clears the items, detaches all three adapters, resets paging and the held
     * items, then reloads with the new sp_arr.
     */
    public void refreshList(String arr) {
        if (m_rootView == null) {
            return;
        }

        if (m_itemsStore != null)
            m_itemsStore.clear();
        sp_arr = arr;
        m_StorelistView.setAdapter(null);
        m_EventlistView.setAdapter(null);
        m_ReviewAllistView.setAdapter(null);
        m_adapterStore = null;
        m_nPage = 1;

        storeCloseList.clear();
        isStoreCloseListSet = false;

        viewFilter();
    }

    /**
     * Re-arms the bottom-of-list trigger and checkLoading, then loads only when the stored
     * "StoreView" type is "home" (the default). Any other stored type starts no request.
     */
    private void viewFilter() {
        m_bIsRemovedListener = false;
        checkLoading = true;

        String type = ShareData.getInstance().getPfData("StoreView", "home");
        switch (type) {
            case "home":
                // Free delivery wins over drone delivery, and plain local listing is the fallback.
                // The scroll listener uses the same order.
                if (isFreeDelivery.equals("Y") || isFreeDelivery.equals("y")) {
                    getFreeList();
                } else {
                    if (isDroneDelivery.equals("Y") || isDroneDelivery.equals("y")) {
                        getDroneStoreList();
                    } else {
                        getLocalList();
                    }
                }
                break;

            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Shows exactly one of the three lists for a known type. An unknown type leaves visibility
     * unchanged.
     */
    private void setVisibility(String type) {
        switch (type) {

            case "home":
                m_StorelistView.setVisibility(View.VISIBLE);
                m_EventlistView.setVisibility(View.GONE);
                m_ReviewAllistView.setVisibility(View.GONE);
                break;

            case "event":
                m_StorelistView.setVisibility(View.GONE);
                m_EventlistView.setVisibility(View.VISIBLE);
                m_ReviewAllistView.setVisibility(View.GONE);
                break;

            case "reviewAll":
                m_StorelistView.setVisibility(View.GONE);
                m_EventlistView.setVisibility(View.GONE);
                m_ReviewAllistView.setVisibility(View.VISIBLE);
                break;
        }
    }

    // Lays out the list views for the given view type and shows the matching one
    private void onCompleteRequest(String type) {
        // One params object is shared by all three lists, so all of them get the same top margin.
        m_params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);
        switch (type) {
            case "home":
            case "event":
                m_params.topMargin = 0;

                // resetting Review pictures/reviews
                ShareData.getInstance().removePfData("imgType");
                ShareData.getInstance().removePfData("reviewType");
                if (m_llReviewToolbar != null)
                    m_llReviewToolbar.setVisibility(View.GONE);
                break;

            // For "reviewAll" the lists are pushed down 50 dp, converted to pixels, and the review
            // toolbar is shown in that space.
            case "reviewAll":
                m_params.topMargin = Utils.getDpToPix(VelrovexApplication.getInstance()
                        .getApplicationContext(), 50.0);

                if (m_llReviewToolbar != null)
                    m_llReviewToolbar.setVisibility(View.VISIBLE);
                break;
        }
        // An unknown type still reaches this point with a zero margin.
        m_StorelistView.setLayoutParams(m_params);
        m_EventlistView.setLayoutParams(m_params);
        m_ReviewAllistView.setLayoutParams(m_params);

        setVisibility(type);

        // A fresh layout manager is installed on each call, which happens on the first page, an
        // empty first page and every error. Only the store list gets it, and it lays out two
        // screen heights of rows beyond the viewport.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(m_context) {

            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return m_context.getResources().getDisplayMetrics().heightPixels * 2;
            }
        };
        linearLayoutManager.setInitialPrefetchItemCount(10);
        linearLayoutManager.setItemPrefetchEnabled(true);
        m_StorelistView.setLayoutManager(linearLayoutManager);
    }

    /**
     * Loads one page of local menu stores using the stored bc_code and the shared local area
     * index. Items are marked "local", and the adapter is created with the "local" mode string.
     */
    public void getLocalList() {
        String sdIdx = Define.g_localAreaIdx;
        String category = sp_category;
        // When the category equals the literal compared here, an empty category is sent in its
        // place. A null category is sent unchanged.
        if (TextUtils.equals(category, "전체"))
            category = "";

        // Cleared before sending so the response handler collects only this page's list items.
        storeList = new ArrayList<>();

        RequestLocalMenuList request = new RequestLocalMenuList(m_context);
        request.setBc_code(ShareData.getInstance().getPfData("od_bc_code"));
        request.setSd_idx(sdIdx);
        request.setSt_category_name(category);
        request.setSeed(String.valueOf(m_SEED));
        // The page number is sent and then incremented, so inside the callbacks m_nPage is already
        // one ahead. m_nPage == 2 means the first page just answered, and m_nPage > 2 means a
        // later page did. The error listener steps it back, so the next request asks for the
        // failed page again.
        request.setPage(String.valueOf(m_nPage++));
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<StoreListItem>>() {
            @Override
            public void onHttpResponse(Request<?> request, ArrayList<StoreListItem> storeList) {
                // Complete Request

                if (!ShareData.getInstance().getPagerViewName().equals("home")) {
                    // The response is dropped when the pager view name is not "home". None of the
                    // updates below happen then: m_nPage stays advanced, the flags keep their
                    // values, and the overlay timer is not started.
                    return;
                }

                // Example: page 1 returns 8 items, 6 with list type "list" and 2 others. The
                // adapter shows the 6, storeCloseList keeps the 2, and m_nPage is already 2.
                if (storeList.size() > 0) {
                    //List를 두개로 나눠 repeat상점은 각 카테고리별로 마지막 부분에 붙여주기 위한 코드
                    for (StoreListItem sli : storeList) {
                        sli.setType("local");

                        if (sli.getListType().equals("list")) {
                            LocalCategoryPagerFragment.this.storeList.add(sli);
                        } else {
                            storeCloseList.add(sli);
                        }
                    }

                    // The first non-empty response creates the adapter; every later response only
                    // inserts into it.
                    if (m_adapterStore == null) {

                        onCompleteRequest("home");

                        m_itemsStore.addAll(LocalCategoryPagerFragment.this.storeList);
                        if (position < arr_cate_img.length) {
                            // The adapter starts with an empty list, and the items are passed
                            // through setItems once it is attached to the view.
                            m_adapterStore = new LocalListAdapter(m_context, R.layout.local_page_row, new ArrayList<>(), "home", arr_cate_img[position], parentFrag, String.valueOf(position), sp_arr, "local", LocalCategoryPagerFragment.this);
                        } else {
                            m_adapterStore = new LocalListAdapter(m_context, R.layout.local_page_row, new ArrayList<>(), "home", arr_cate_img[0], parentFrag, String.valueOf(position), sp_arr, "local", LocalCategoryPagerFragment.this);
                        }

                        // Stable ids, a 20-view cache and no item animator are set only when the
                        // adapter is created. They stay in force for the whole load sequence.
                        m_adapterStore.setHasStableIds(true);
                        m_StorelistView.setItemViewCacheSize(20);
                        m_StorelistView.setDrawingCacheEnabled(true);
                        m_StorelistView.setItemAnimator(null);

                        m_StorelistView.setAdapter(m_adapterStore);
                        // If this page had no "list" items, the same loader is queued 1 ms later.
                        // Because m_nPage has already advanced, it asks for the next page, and
                        // since the adapter now exists that page goes through insertItems.
                        if (m_itemsStore.size() > 0) {
                            m_adapterStore.setItems(m_itemsStore, m_StorelistView);
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getLocalList();
                                }
                            }, 1);
                        }
                    } else {
                        ArrayList<StoreListItem> newItems = LocalCategoryPagerFragment.this.storeList;
                        m_adapterStore.insertItems(newItems, m_StorelistView);
                    }

                    // Inside this branch the response is non-empty, so possibleRequest always
                    // becomes true and the held-item insert below never runs here. The held items
                    // are only appended from the empty-response branch.
                    possibleRequest = storeList.size() >= 1;
                    possibleLoading = true;

                    //repaet list insert
                    if (!possibleRequest && !isStoreCloseListSet) {
                        m_adapterStore.insertItems(storeCloseList, m_StorelistView);
                        m_adapterStore.setLastItemUI();
                        isStoreCloseListSet = true;
                    }

                    // m_nPage == 2 means page 1 just answered. The scroll listener is attached
                    // only then, after removing any previous listener, so it is not added twice.
                    if (m_nPage == 2) {
                        m_StorelistView.clearOnScrollListeners();
                        m_StorelistView.addOnScrollListener(m_ScrollListener);

                    }

                    // A non-empty page always hides both empty layouts and the empty header.
                    m_StorelistView.setVisibility(View.VISIBLE);
                    m_linearEmpty.setVisibility(View.INVISIBLE);
                    m_linearViewEmpty.setVisibility(View.INVISIBLE);
                    m_rootView.findViewById(R.id.rl_empty_header).setVisibility(View.GONE);

                    // Passes m_itemsStore under sp_category, which this method fills only when the
                    // adapter is created.
                    StoreExtraction.getInstance().setStorelistUpdate(m_itemsStore, sp_category);
                } else {
                    // An empty first page hides the list and shows one of the two empty layouts
                    // depending on the free-delivery flag. It never attaches the scroll listener.
                    if (m_nPage == 2) {
                        m_StorelistView.setVisibility(View.GONE);
                        if (isFreeDelivery.equals("Y") || isFreeDelivery.equals("y")) {
                            m_linearEmpty.setVisibility(View.VISIBLE);
                            m_linearViewEmpty.setVisibility(View.INVISIBLE);
                        } else {
                            m_linearViewEmpty.setVisibility(View.VISIBLE);
                            m_linearEmpty.setVisibility(View.INVISIBLE);
                        }
                        onCompleteRequest("home");
                    }

                    // Continuing the example: scrolling requests page 2 and m_nPage becomes 3. If
                    // page 2 is empty, possibleRequest turns false, the 2 held items are appended
                    // with the last-item styling, and scroll-triggered loads stop.
                    if (m_nPage > 2) {

                        possibleRequest = storeList.size() >= 1;
                        possibleLoading = true;

                        //repaet list insert
                        if (!possibleRequest && !isStoreCloseListSet) {
                            m_adapterStore.insertItems(storeCloseList, m_StorelistView);
                            m_adapterStore.setLastItemUI();
                            isStoreCloseListSet = true;
                        }
                    }
                }

                // Cleared here and set true again by doComplete's 500 ms timer, so no
                // bottom-of-list load can start during that window.
                m_bIsCanLoading = false;
                checkLoading = false;
                m_bIsRemovedListener = true;
                doComplete(m_StorelistView);

                possibleLoading = true;
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                // The server's message is shown when it has one, otherwise the fixed fallback
                // text.
                Utils.showToast(TextUtils.isEmpty(error.getMessage()) ?
                        "목록 불러오기에 실패하였습니다." : error.getMessage());
                // On failure the overlay is still cleared and scroll paging is re-armed. m_nPage
                // is stepped back, so the failed page is requested again.
                onCompleteRequest("home");

                doComplete(m_StorelistView);
                m_nPage--;
                possibleLoading = true;
            }
        }).send(getContext());
    }

    /**
     * Same page flow as getLocalList, but uses the general store-list request with the
     * free-delivery flag sent. Items are marked "free" and the adapter gets "y" as its mode
     * string.
     */
    public void getFreeList() {
        storeList = new ArrayList<>();

        // The address, name, area, URL type and category are read from fields at send time. The
        // administrative code and coordinates come from shared data.
        String seed = String.valueOf(m_SEED);
        String admCd = ShareData.getInstance().getAdmCd();
        RequestStoreList request = new RequestStoreList(m_context);
        request.setSp_addr(sp_addr);
        request.setSp_name(sp_name);
        request.setSp_arr(sp_arr);
        request.setLat(ShareData.getInstance().getPfData("od_latitude"));
        request.setLng(ShareData.getInstance().getPfData("od_longitude"));
        request.setStringUrl(url_type);
        // The same post-increment page rule as getLocalList applies: m_nPage is one ahead inside
        // the callbacks.
        request.setPage(String.valueOf(m_nPage++));
        request.setSp_bcode(admCd);
        request.setSeed(seed);
        request.setMc_type(Constant.MC_TYPE);
        request.setSp_category(sp_category);
        // The field value is sent as-is, so a value such as "N" is passed through rather than
        // omitted.
        request.setIsFreeDelivery(isFreeDelivery);
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<StoreListItem>>() {
            @Override
            public void onHttpResponse(Request<?> request, ArrayList<StoreListItem> storeList) {
                // Complete Request

                if (!ShareData.getInstance().getPagerViewName().equals("home")) {
                    return;
                }

                if (storeList.size() > 0) {
                    //List를 두개로 나눠 repeat상점은 각 카테고리별로 마지막 부분에 붙여주기 위한 코드
                    for (StoreListItem sli : storeList) {
                        // The type is set on each item before it is split between the shown list
                        // and storeCloseList.
                        sli.setType("free");

                        if (sli.getListType().equals("list")) {
                            LocalCategoryPagerFragment.this.storeList.add(sli);
                        } else {
                            storeCloseList.add(sli);
                        }
                    }

                    if (m_adapterStore == null) {

                        onCompleteRequest("home");

                        m_itemsStore.addAll(LocalCategoryPagerFragment.this.storeList);
                        if (position < arr_cate_img.length) {
                            m_adapterStore = new LocalListAdapter(m_context, R.layout.local_page_row, new ArrayList<>(), "home", arr_cate_img[position], parentFrag, String.valueOf(position), sp_arr, "y", LocalCategoryPagerFragment.this);
                        } else {
                            m_adapterStore = new LocalListAdapter(m_context, R.layout.local_page_row, new ArrayList<>(), "home", arr_cate_img[0], parentFrag, String.valueOf(position), sp_arr, "y", LocalCategoryPagerFragment.this);
                        }


                        m_adapterStore.setHasStableIds(true);
                        m_StorelistView.setItemViewCacheSize(20);
                        m_StorelistView.setDrawingCacheEnabled(true);
                        m_StorelistView.setItemAnimator(null);


                        m_StorelistView.setAdapter(m_adapterStore);
                        if (m_itemsStore.size() > 0) {
                            m_adapterStore.setItems(m_itemsStore, m_StorelistView);
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getFreeList();
                                }
                            }, 1);
                        }
                    } else {
                        ArrayList<StoreListItem> newItems = LocalCategoryPagerFragment.this.storeList;
                        m_adapterStore.insertItems(newItems, m_StorelistView);
                    }

                    possibleRequest = storeList.size() >= 1;
                    possibleLoading = true;

                    //repaet list insert
                    if (!possibleRequest && !isStoreCloseListSet) {
                        m_adapterStore.insertItems(storeCloseList, m_StorelistView);
                        m_adapterStore.setLastItemUI();
                        isStoreCloseListSet = true;
                    }

                    if (m_nPage == 2) {
                        m_StorelistView.clearOnScrollListeners();
                        m_StorelistView.addOnScrollListener(m_ScrollListener);

                    }

                    m_StorelistView.setVisibility(View.VISIBLE);
                    m_linearEmpty.setVisibility(View.INVISIBLE);
                    m_linearViewEmpty.setVisibility(View.INVISIBLE);
                    m_rootView.findViewById(R.id.rl_empty_header).setVisibility(View.GONE);

                    StoreExtraction.getInstance().setStorelistUpdate(m_itemsStore, sp_category);
                } else {
                    if (m_nPage == 2) {
                        m_StorelistView.setVisibility(View.GONE);
                        // In this method the free flag decides which empty layout appears, so an
                        // empty first page normally shows m_linearEmpty.
                        if (isFreeDelivery.equals("Y") || isFreeDelivery.equals("y")) {
                            m_linearEmpty.setVisibility(View.VISIBLE);
                            m_linearViewEmpty.setVisibility(View.INVISIBLE);
                        } else {
                            m_linearViewEmpty.setVisibility(View.VISIBLE);
                            m_linearEmpty.setVisibility(View.INVISIBLE);
                        }
                        onCompleteRequest("home");
                    }

                    if (m_nPage > 2) {
                        possibleRequest = storeList.size() >= 1;
                        possibleLoading = true;

                        //repaet list insert
                        if (!possibleRequest && !isStoreCloseListSet) {
                            m_adapterStore.insertItems(storeCloseList, m_StorelistView);
                            m_adapterStore.setLastItemUI();
                            isStoreCloseListSet = true;
                        }
                    }
                }

                // Same completion as getLocalList: the flags are set, the overlay timer starts,
                // and possibleLoading is re-armed.
                m_bIsCanLoading = false;
                checkLoading = false;
                m_bIsRemovedListener = true;
                doComplete(m_StorelistView);
                possibleLoading = true;
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                // As in the other loaders, an error leaves checkLoading and m_bIsRemovedListener
                // as they were. Only the page counter, the overlay and possibleLoading are
                // restored.
                Utils.showToast(TextUtils.isEmpty(error.getMessage()) ?
                        "목록 불러오기에 실패하였습니다." : error.getMessage());
                onCompleteRequest("home");

                doComplete(m_StorelistView);
                m_nPage--;
                possibleLoading = true;
            }
        }).send(m_context);
    }

    /**
     * Resets only the page counter. Items, adapter and held items stay, so the next load inserts
     * page 1 into the existing adapter.
     */
    public void setRefresh() {
        m_nPage = 1;
    }

    /**
     * Same page flow with the drone flag always sent as "Y", whatever isDroneDelivery holds. Items
     * are marked "common".
     */
    public void getDroneStoreList() {
        storeList = new ArrayList<>();

        String seed = String.valueOf(m_SEED);
        String admCd = ShareData.getInstance().getAdmCd();
        RequestStoreList request = new RequestStoreList(m_context);
        request.setSp_addr(sp_addr);
        request.setSp_name(sp_name);
        request.setSp_arr(sp_arr);
        request.setLat(ShareData.getInstance().getPfData("od_latitude"));
        request.setLng(ShareData.getInstance().getPfData("od_longitude"));
        request.setStringUrl(url_type);
        request.setPage(String.valueOf(m_nPage++));
        request.setSp_bcode(admCd);
        request.setSeed(seed);
        request.setMc_type(Constant.MC_TYPE);
        request.setSp_category(sp_category);
        // Unlike getFreeList, no free-delivery flag is added to this request.
        request.setIsDroneDelivery("Y");
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<StoreListItem>>() {
            @Override
            public void onHttpResponse(Request<?> request, ArrayList<StoreListItem> storeList) {
                // Complete Request

                if (!ShareData.getInstance().getPagerViewName().equals("home")) {
                    return;
                }

                if (storeList.size() > 0) {
                    // Hides the free empty layout as soon as any item arrives. The other empty
                    // layout is hidden further down.
                    m_linearEmpty.setVisibility(View.INVISIBLE);

                    //List를 두개로 나눠 repeat상점은 각 카테고리별로 마지막 부분에 붙여주기 위한 코드
                    for (StoreListItem sli : storeList) {
                        // Drone items share the "common" type and adapter mode string with the
                        // same-category loaders.
                        sli.setType("common");

                        if (sli.getListType().equals("list")) {
                            LocalCategoryPagerFragment.this.storeList.add(sli);
                        } else {
                            storeCloseList.add(sli);
                        }
                    }

                    if (m_adapterStore == null) {

                        onCompleteRequest("home");

                        m_itemsStore.addAll(LocalCategoryPagerFragment.this.storeList);
                        if (position < arr_cate_img.length) {
                            m_adapterStore = new LocalListAdapter(m_context, R.layout.local_page_row, new ArrayList<>(), "home", arr_cate_img[position], parentFrag, String.valueOf(position), sp_arr, "common", LocalCategoryPagerFragment.this);
                        } else {
                            m_adapterStore = new LocalListAdapter(m_context, R.layout.local_page_row, new ArrayList<>(), "home", arr_cate_img[0], parentFrag, String.valueOf(position), sp_arr, "common", LocalCategoryPagerFragment.this);
                        }


                        m_adapterStore.setHasStableIds(true);
                        m_StorelistView.setItemViewCacheSize(20);
                        m_StorelistView.setDrawingCacheEnabled(true);
                        m_StorelistView.setItemAnimator(null);


                        m_StorelistView.setAdapter(m_adapterStore);
                        if (m_itemsStore.size() > 0) {
                            m_adapterStore.setItems(m_itemsStore, m_StorelistView);
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getDroneStoreList();
                                }
                            }, 1);
                        }
                    } else {
                        ArrayList<StoreListItem> newItems = LocalCategoryPagerFragment.this.storeList;
                        m_adapterStore.insertItems(newItems, m_StorelistView);
                    }

                    possibleRequest = storeList.size() >= 1;
                    possibleLoading = true;

                    //repaet list insert
                    if (!possibleRequest && !isStoreCloseListSet) {
                        // When the held items are inserted here, setLastItemUI is not called,
                        // unlike in the local and free loaders.
                        m_adapterStore.insertItems(storeCloseList, m_StorelistView);
                        isStoreCloseListSet = true;
                    }

                    if (m_nPage == 2) {
                        m_StorelistView.clearOnScrollListeners();
                        m_StorelistView.addOnScrollListener(m_ScrollListener);

                    }

                    m_StorelistView.setVisibility(View.VISIBLE);
                    m_linearViewEmpty.setVisibility(View.INVISIBLE);
                    m_rootView.findViewById(R.id.rl_empty_header).setVisibility(View.GONE);

                    StoreExtraction.getInstance().setStorelistUpdate(m_itemsStore, sp_category);
                } else {
                    // An empty first page only toggles m_linearViewEmpty, which becomes visible
                    // unless the free flag is set. m_linearEmpty is left as it was.
                    if (m_nPage == 2) {
                        m_StorelistView.setVisibility(View.GONE);
                        if (isFreeDelivery.equals("Y") || isFreeDelivery.equals("y")) {
                            m_linearViewEmpty.setVisibility(View.INVISIBLE);
                        } else {
                            m_linearViewEmpty.setVisibility(View.VISIBLE);
                        }
                        onCompleteRequest("home");
                    }

                    if (m_nPage > 2) {
                        possibleRequest = storeList.size() >= 1;
                        possibleLoading = true;

                        //repaet list insert
                        if (!possibleRequest && !isStoreCloseListSet) {
                            m_adapterStore.insertItems(storeCloseList, m_StorelistView);
                            isStoreCloseListSet = true;
                        }
                    }
                }

                m_bIsCanLoading = false;
                checkLoading = false;
                m_bIsRemovedListener = true;
                doComplete(m_StorelistView);
                possibleLoading = true;
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast(TextUtils.isEmpty(error.getMessage()) ?
                        "목록 불러오기에 실패하였습니다." : error.getMessage());
                onCompleteRequest("home");

                doComplete(m_StorelistView);
                m_nPage--;
                possibleLoading = true;
            }
        }).send(m_context);
    }

    /**
     * Loads stores of sp_same_category instead of sp_category, with no free or drone flag. It is
     * run by the show-all click and by its own empty-page retry; the scroll listener never chooses
     * it.
     */
    public void getCommonStoreList() {
        storeList = new ArrayList<>();

        String seed = String.valueOf(m_SEED);
        String admCd = ShareData.getInstance().getAdmCd();
        RequestStoreList request = new RequestStoreList(m_context);
        request.setSp_addr(sp_addr);
        request.setSp_name(sp_name);
        request.setSp_arr(sp_arr);
        request.setLat(ShareData.getInstance().getPfData("od_latitude"));
        request.setLng(ShareData.getInstance().getPfData("od_longitude"));
        request.setStringUrl(url_type);
        request.setPage(String.valueOf(m_nPage++));
        request.setSp_bcode(admCd);
        request.setSeed(seed);
        request.setMc_type(Constant.MC_TYPE);
        // This is the only difference in the request from the free and drone loaders: the category
        // comes from sp_same_category.
        request.setSp_category(sp_same_category);
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<StoreListItem>>() {
            @Override
            public void onHttpResponse(Request<?> request, ArrayList<StoreListItem> storeList) {
                // Complete Request

                if (!ShareData.getInstance().getPagerViewName().equals("home")) {
                    return;
                }

                if (storeList.size() > 0) {
                    m_linearEmpty.setVisibility(View.INVISIBLE);

                    //List를 두개로 나눠 repeat상점은 각 카테고리별로 마지막 부분에 붙여주기 위한 코드
                    for (StoreListItem sli : storeList) {
                        // The list is still reported below under sp_category, not
                        // sp_same_category.
                        sli.setType("common");

                        if (sli.getListType().equals("list")) {
                            LocalCategoryPagerFragment.this.storeList.add(sli);
                        } else {
                            storeCloseList.add(sli);
                        }
                    }

                    if (m_adapterStore == null) {

                        onCompleteRequest("home");

                        m_itemsStore.addAll(LocalCategoryPagerFragment.this.storeList);
                        if (position < arr_cate_img.length) {
                            m_adapterStore = new LocalListAdapter(m_context, R.layout.local_page_row, new ArrayList<>(), "home", arr_cate_img[position], parentFrag, String.valueOf(position), sp_arr, "common", LocalCategoryPagerFragment.this);
                        } else {
                            m_adapterStore = new LocalListAdapter(m_context, R.layout.local_page_row, new ArrayList<>(), "home", arr_cate_img[0], parentFrag, String.valueOf(position), sp_arr, "common", LocalCategoryPagerFragment.this);
                        }


                        m_adapterStore.setHasStableIds(true);
                        m_StorelistView.setItemViewCacheSize(20);
                        m_StorelistView.setDrawingCacheEnabled(true);
                        m_StorelistView.setItemAnimator(null);


                        m_StorelistView.setAdapter(m_adapterStore);
                        if (m_itemsStore.size() > 0) {
                            m_adapterStore.setItems(m_itemsStore, m_StorelistView);
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getCommonStoreList();
                                }
                            }, 1);
                        }
                    } else {
                        ArrayList<StoreListItem> newItems = LocalCategoryPagerFragment.this.storeList;
                        m_adapterStore.insertItems(newItems, m_StorelistView);
                    }

                    possibleRequest = storeList.size() >= 1;
                    possibleLoading = true;

                    //repaet list insert
                    if (!possibleRequest && !isStoreCloseListSet) {
                        m_adapterStore.insertItems(storeCloseList, m_StorelistView);
                        isStoreCloseListSet = true;
                    }

                    if (m_nPage == 2) {
                        m_StorelistView.clearOnScrollListeners();
                        m_StorelistView.addOnScrollListener(m_ScrollListener);

                    }

                    m_StorelistView.setVisibility(View.VISIBLE);
                    m_linearViewEmpty.setVisibility(View.INVISIBLE);
                    m_rootView.findViewById(R.id.rl_empty_header).setVisibility(View.GONE);

                    // m_itemsStore holds the list items of the page that created the adapter.
                    StoreExtraction.getInstance().setStorelistUpdate(m_itemsStore, sp_category);
                } else {
                    if (m_nPage == 2) {
                        m_StorelistView.setVisibility(View.GONE);
                        if (isFreeDelivery.equals("Y") || isFreeDelivery.equals("y")) {
                            m_linearViewEmpty.setVisibility(View.INVISIBLE);
                        } else {
                            m_linearViewEmpty.setVisibility(View.VISIBLE);
                        }
                        onCompleteRequest("home");
                    }

                    if (m_nPage > 2) {
                        possibleRequest = storeList.size() >= 1;
                        possibleLoading = true;

                        //repaet list insert
                        if (!possibleRequest && !isStoreCloseListSet) {
                            m_adapterStore.insertItems(storeCloseList, m_StorelistView);
                            isStoreCloseListSet = true;
                        }
                    }
                }

                m_bIsCanLoading = false;
                checkLoading = false;
                m_bIsRemovedListener = true;
                doComplete(m_StorelistView);
                possibleLoading = true;
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast(TextUtils.isEmpty(error.getMessage()) ?
                        "목록 불러오기에 실패하였습니다." : error.getMessage());
                onCompleteRequest("home");

                doComplete(m_StorelistView);
                m_nPage--;
                possibleLoading = true;
            }
        }).send(m_context);
    }

    /**
     * Same as getCommonStoreList, but the position parameter takes the place of the field. It
     * picks the header image and the adapter's position string when the adapter is created, and
     * names the adapter row refreshed after the response.
     */
    public void getCommonStoreList(int position) {
        storeList = new ArrayList<>();

        String seed = String.valueOf(m_SEED);
        String admCd = ShareData.getInstance().getAdmCd();
        RequestStoreList request = new RequestStoreList(m_context);
        request.setSp_addr(sp_addr);
        request.setSp_name(sp_name);
        request.setSp_arr(sp_arr);
        request.setLat(ShareData.getInstance().getPfData("od_latitude"));
        request.setLng(ShareData.getInstance().getPfData("od_longitude"));
        request.setStringUrl(url_type);
        request.setPage(String.valueOf(m_nPage++));
        request.setSp_bcode(admCd);
        request.setSeed(seed);
        request.setMc_type(Constant.MC_TYPE);
        request.setSp_category(sp_same_category);
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<StoreListItem>>() {
            @Override
            public void onHttpResponse(Request<?> request, ArrayList<StoreListItem> storeList) {
                // Complete Request

                if (!ShareData.getInstance().getPagerViewName().equals("home")) {
                    return;
                }

                if (storeList.size() > 0) {
                    m_linearEmpty.setVisibility(View.INVISIBLE);

                    //List를 두개로 나눠 repeat상점은 각 카테고리별로 마지막 부분에 붙여주기 위한 코드
                    for (StoreListItem sli : storeList) {
                        sli.setType("common");

                        if (sli.getListType().equals("list")) {
                            LocalCategoryPagerFragment.this.storeList.add(sli);
                        } else {
                            storeCloseList.add(sli);
                        }
                    }

                    if (m_adapterStore == null) {

                        onCompleteRequest("home");

                        m_itemsStore.addAll(LocalCategoryPagerFragment.this.storeList);
                        // Uses the parameter, so the same out-of-range fallback applies to the
                        // passed position and not to the page's own position.
                        if (position < arr_cate_img.length) {
                            m_adapterStore = new LocalListAdapter(m_context, R.layout.local_page_row, new ArrayList<>(), "home", arr_cate_img[position], parentFrag, String.valueOf(position), sp_arr, "common", LocalCategoryPagerFragment.this);
                        } else {
                            m_adapterStore = new LocalListAdapter(m_context, R.layout.local_page_row, new ArrayList<>(), "home", arr_cate_img[0], parentFrag, String.valueOf(position), sp_arr, "common", LocalCategoryPagerFragment.this);
                        }


                        m_adapterStore.setHasStableIds(true);
                        m_StorelistView.setItemViewCacheSize(20);
                        m_StorelistView.setDrawingCacheEnabled(true);
                        m_StorelistView.setItemAnimator(null);


                        m_StorelistView.setAdapter(m_adapterStore);
                        if (m_itemsStore.size() > 0) {
                            m_adapterStore.setItems(m_itemsStore, m_StorelistView);
                        } else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The retry calls the no-argument overload, so the follow-up
                                    // request does not repeat the row refresh below.
                                    getCommonStoreList();
                                }
                            }, 1);
                        }
                    } else {
                        ArrayList<StoreListItem> newItems = LocalCategoryPagerFragment.this.storeList;
                        m_adapterStore.insertItems(newItems, m_StorelistView);
                    }

                    possibleRequest = storeList.size() >= 1;
                    possibleLoading = true;

                    //repaet list insert
                    if (!possibleRequest && !isStoreCloseListSet) {
                        m_adapterStore.insertItems(storeCloseList, m_StorelistView);
                        isStoreCloseListSet = true;
                    }

                    if (m_nPage == 2) {
                        m_StorelistView.clearOnScrollListeners();
                        m_StorelistView.addOnScrollListener(m_ScrollListener);

                    }

                    m_StorelistView.setVisibility(View.VISIBLE);
                    m_linearViewEmpty.setVisibility(View.INVISIBLE);
                    m_rootView.findViewById(R.id.rl_empty_header).setVisibility(View.GONE);

                    StoreExtraction.getInstance().setStorelistUpdate(m_itemsStore, sp_category);
                } else {
                    if (m_nPage == 2) {
                        m_StorelistView.setVisibility(View.GONE);
                        if (isFreeDelivery.equals("Y") || isFreeDelivery.equals("y")) {
                            m_linearViewEmpty.setVisibility(View.INVISIBLE);
                        } else {
                            m_linearViewEmpty.setVisibility(View.VISIBLE);
                        }
                        onCompleteRequest("home");
                    }

                    if (m_nPage > 2) {
                        possibleRequest = storeList.size() >= 1;
                        possibleLoading = true;

                        //repaet list insert
                        if (!possibleRequest && !isStoreCloseListSet) {
                            m_adapterStore.insertItems(storeCloseList, m_StorelistView);
                            isStoreCloseListSet = true;
                        }
                    }
                }

                // This runs for every response that gets past the view-name check once an adapter
                // exists, including empty ones.
                if (m_adapterStore != null)
                    m_adapterStore.notifyItemChanged(position);

                m_bIsCanLoading = false;
                checkLoading = false;
                m_bIsRemovedListener = true;
                doComplete(m_StorelistView);
                possibleLoading = true;
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast(TextUtils.isEmpty(error.getMessage()) ?
                        "목록 불러오기에 실패하였습니다." : error.getMessage());
                onCompleteRequest("home");

                doComplete(m_StorelistView);
                m_nPage--;
                possibleLoading = true;
            }
        }).send(m_context);
    }

    /**
     * Every response and error path ends here, scheduling the overlay to hide and loading to be
     * re-enabled.
     */
    private void doComplete(RecyclerView p_view) {
        setLoadingStatus(false, p_view);
    }

    /**
     * true shows the blocking overlay at once and disables loading. false undoes both 500 ms later
     * through a Handler message.
     */
    private void setLoadingStatus(boolean p_bStatus, RecyclerView p_view) {
        if (p_bStatus) {
            m_bIsCanLoading = false;
            m_flLoadingPage.setVisibility(View.VISIBLE);
            m_pbLoadingPage.setVisibility(View.VISIBLE);
            // Assumes the view has an adapter. It jumps to the last row so the overlay appears at
            // the end of the list.
            p_view.scrollToPosition(p_view.getAdapter().getItemCount() - 1);
        } else {
            // The Handler binds to the calling thread's Looper, and the callback runs after a 500
            // ms delay. Returning false lets the Handler continue its normal message handling.
            new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(final Message message) {
                    m_bIsCanLoading = true;
                    m_flLoadingPage.setVisibility(View.GONE);
                    m_pbLoadingPage.setVisibility(View.GONE);

                    return false;
                }
            }).sendEmptyMessageDelayed(0, 500);
        }
    }

    /**
     * Creates m_ScrollListener and makes the loading overlay swallow taps. It must run before the
     * first response, which attaches the listener.
     */
    private void initPageing() {
        // An empty click listener makes the overlay clickable, so taps while loading stop at the
        // overlay instead of reaching the list underneath.
        m_flLoadingPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Do Nothing
            }
        });

        // Has two ways to trigger loading. One fires when the list cannot scroll further down
        // while loading is allowed and the bottom-of-list trigger is armed. The other fires when
        // the last row is visible and a new page may be requested.
        m_ScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {

                super.onScrolled(recyclerView, dx, dy);

                // canScrollVertically(1) is false at the bottom. Every successful response sets
                // m_bIsRemovedListener, so this branch only fires between a viewFilter call and
                // the next response.
                if (!recyclerView.canScrollVertically(1) && m_bIsCanLoading && !m_bIsRemovedListener) {
                    setLoadingStatus(true, recyclerView);
                    // viewFilter honours the stored "StoreView" type and re-arms its own flags
                    // before loading.
                    viewFilter();
                } else {

                    // Casts to LinearLayoutManager, which holds because onCompleteRequest installs
                    // one before the listener is attached.
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int total = layoutManager.getItemCount();

                    int lastVisibleItemPosition = layoutManager.findLastVisibleItemPosition();

                    // Example: with 20 rows, total - 1 is 19, so this fires once row 19 is the
                    // last visible row.
                    if (lastVisibleItemPosition >= total - 1) {

                        // possibleLoading is cleared before posting, so further scroll events are
                        // ignored until a response or error sets it again.
                        if (possibleLoading && possibleRequest) {
                            possibleLoading = false;
                            // A 1 ms post on the current thread starts the load after this scroll
                            // callback returns, using the same flag order as viewFilter. It skips
                            // the "StoreView" check.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {

                                    if (isFreeDelivery.equals("Y")||isFreeDelivery.equals("y")) {
                                        getFreeList();
                                    }else{
                                        if(isDroneDelivery.equals("Y")||isDroneDelivery.equals("y")){
                                            getDroneStoreList();
                                        }else{
                                            getLocalList();
                                        }
                                    }

                                }
                            }, 1);
                        }
                    }
                }

            } //onScrolled()
        };
    }

    public String getSp_addr() {
        return sp_addr;
    }

    public void setSp_addr(String sp_addr) {
        this.sp_addr = sp_addr;
    }

    public String getSp_name() {
        return sp_name;
    }

    public void setSp_name(String sp_name) {
        this.sp_name = sp_name;
    }

    /**
     * sp_category is sent by the local, free and drone loaders and is used as the key when
     * reporting the list.
     */
    public String getSp_category() {
        return sp_category;
    }

    public void setSp_category(String sp_category) {
        this.sp_category = sp_category;
    }

    /**
     * Used only by the two getCommonStoreList overloads.
     */
    public void setSp_same_category(String sp_same_category) {
        this.sp_same_category = sp_same_category;
    }

    public String getSp_arr() {
        return sp_arr;
    }

    public void setSp_arr(String sp_arr) {
        this.sp_arr = sp_arr;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    /**
     * Lets the owner override the flag that viewFilter sets and a successful response clears.
     */
    public void setCheckLoading(boolean checkLoading) {
        this.checkLoading = checkLoading;
    }

    /**
     * Must be set before the view is created so that init picks the matching header image.
     * Positions at or beyond 16 fall back to the first image.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    /**
     * Sent as the URL type of the general store-list request. The local menu request does not use
     * it.
     */
    public void setUrl_type(String url_type) {
        this.url_type = url_type;
    }

    /**
     * Read at each load and in the empty-page branches, so changing it changes which loader the
     * next scroll or refresh uses.
     */
    public void setIsFreeDelivery(String isFreeDelivery) {
        this.isFreeDelivery = isFreeDelivery;
    }

    public String getIsDroneDelivery() {
        return isDroneDelivery;
    }

    /**
     * Checked only when the free flag is not "Y" or "y". Any other value means local listing.
     */
    public void setIsDroneDelivery(String isDroneDelivery) {
        this.isDroneDelivery = isDroneDelivery;
    }
} //LocalCategoryPagerFragment
