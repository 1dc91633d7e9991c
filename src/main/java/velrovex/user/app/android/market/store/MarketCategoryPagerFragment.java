/*
 * Shows one market category as a page of stores, loaded from the server a page at a time into a
 * RecyclerView that grows as the user scrolls. onCreateView restores the page's arguments and
 * builds the view once, or again while MarketListFragment.m_sbIsRefresh is set. It then calls
 * init, initPageing and viewFilter, and viewFilter sends getStoreList or getEventStoreList
 * depending on MarketConstant.is_event_store. Each response either creates the adapter on the
 * first filled page or appends to it, and closed stores are held back and added once at the end.
 * m_nPage moves forward as each request is sent and back on failure, while possibleLoading and
 * possibleRequest decide when scrolling may ask for more.
 */
package velrovex.user.app.android.market.store;

import android.content.Context;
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
import android.widget.RelativeLayout;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Random;

import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestStoreList;
import velrovex.user.app.android.market.MarketListAdapter;
import velrovex.user.app.android.market.marketconstant.MarketConstant;
import velrovex.user.app.android.market.request.RequestMarketMainList;
import velrovex.user.app.android.store.StoreExtraction;
import velrovex.user.app.android.util.Utils;

public class MarketCategoryPagerFragment extends Fragment {

    public MarketCategoryPagerFragment() {}

    /**
     * market_idx goes into the arguments, and the category, position, lat and lng setters add
     * theirs, so a page the system recreates with the no-arg constructor reads them back in
     * onCreateView. Its parentFrag is then the parent fragment, whose child fragment manager holds
     * the pages.
     */
    public MarketCategoryPagerFragment(MarketListFragment marketListFragment, String market_idx) {
        this.parentFrag = marketListFragment;
        this.market_idx = market_idx;
        Bundle args = new Bundle();
        args.putString("market_idx", market_idx);
        setArguments(args);
    }

    /**
     * Kept across onDestroyView and reused by onCreateView, so the lists and scroll position
     * survive the pager recreating the page's view.
     */
    private View m_rootView;
    private RecyclerView m_StorelistView, m_EventlistView, m_ReviewAllistView;
    private MarketListAdapter m_adapterStore, m_adapterEvent, m_adapterReviewAll;
    private ArrayList<StoreListItem> m_itemsStore = new ArrayList<>(); // 스토어 리스트 아이템 배열
    private ArrayList<StoreListItem> m_itemsEvent = new ArrayList<>(); // 이벤트탭 리스트 아이템 배열
    private ArrayList<StoreListItem> m_itemsReview = new ArrayList<>(); // 전체보기 리뷰 리스트 아이템 배열
    // 스크롤 리스너
    private RecyclerView.OnScrollListener m_ScrollListener;

    // 검색 조건들
    private String sp_addr;
    private String sp_name;
    private String sp_category;
    private String sp_arr;
    private String lat;
    private String lng;
    private String market_idx;

    private String m_strViewName;
    private LinearLayout m_linearEmpty = null;
    /**
     * Next page number to request, starting at 1. Each request sends the current value and then
     * increments it, so a value of 2 inside a response means the first page just arrived.
     */
    private int m_nPage = 1;
    /**
     * Cleared when a response arrives or the loading overlay is shown, and set again 500ms after
     * doComplete. isLoading reports its inverse.
     */
    private boolean m_bIsCanLoading = true;
    private boolean checkLoading = true;
    /**
     * Set by each successful response and cleared by viewFilter. While it is set, the
     * bottom-of-list path in the scroll listener cannot call viewFilter.
     */
    private boolean m_bIsRemovedListener = false;
    /**
     * Sent with every request. It is read from preferences so the same value is reused across
     * pages and launches.
     */
    private int m_SEED;
    private FrameLayout m_flLoadingPage;
    private ProgressBar m_pbLoadingPage; //페이지 하단 progress

    private LinearLayout m_llReviewToolbar;
    private FrameLayout.LayoutParams m_params;

    /**
     * Index of this page in the pager. It picks the background drawable from arr_cate_img and is
     * handed to the adapter as a string.
     */
    private int position;

    private String url_type;
    private MarketListFragment parentFrag;

    public void onAttach(Context context) {
        super.onAttach(context);
    }

    public void onDetach() {
        super.onDetach();
    }

    /**
     * The toolbar is shown only when the lists are laid out for "reviewAll". It may stay null, and
     * onCompleteRequest checks for that.
     */
    public void reviewToolbar(LinearLayout toolbar) {
        m_llReviewToolbar = toolbar;
    }

    public String getstrViewName() {
        return m_strViewName;
    }

    public void setstrViewName(String m_strViewName) {
        this.m_strViewName = m_strViewName;
    }

    /**
     * True from the moment a response arrives or the overlay is shown until the delayed message in
     * setLoadingStatus runs.
     */
    public boolean isLoading(){
        return !m_bIsCanLoading;
    }

    /**
     * Set by viewFilter and cleared only by a successful response, since neither error listener
     * touches it. setCheckLoading lets the parent set it directly.
     */
    public boolean checkLoading(){
        return checkLoading;
    }

    public void onDestroyView(){
        super.onDestroyView();
        // A View can have only one parent. Detaching the kept root view here lets the next
        // onCreateView return it without the container rejecting it.
        if(m_rootView != null){
            ViewGroup viewGroup = (ViewGroup) m_rootView.getParent();
            if(viewGroup != null){
                viewGroup.removeView(m_rootView);
            }
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // A null parentFrag means the no-arg constructor was used, so this is a recreated page.
        // Only market_idx, sp_category, position, lat and lng are kept in the arguments, so the
        // other search fields stay unset until their setters run again.
        if (parentFrag == null && getArguments() != null) {
            parentFrag = (MarketListFragment) getParentFragment();
            market_idx = getArguments().getString("market_idx");
            sp_category = getArguments().getString("sp_category");
            position = getArguments().getInt("position");
            lat = getArguments().getString("lat");
            lng = getArguments().getString("lng");
        }
        // While the shared refresh flag is set, paging state, items, adapters and the closed-store
        // list are reset before a new view is inflated, so the first page is requested again.
        if (m_rootView == null || MarketListFragment.m_sbIsRefresh) {
            if(MarketListFragment.m_sbIsRefresh){
                m_nPage = 1;
                m_itemsStore.clear();
                m_itemsEvent.clear();
                m_itemsReview.clear();

                m_adapterStore = null;
                m_adapterEvent = null;
                m_adapterReviewAll = null;
                storeCloseList.clear();
                isStoreCloseListSet = false;
            }
            m_rootView = inflater.inflate(R.layout.fragment_market_category_pager, container, false);
            init();
            initPageing();
            viewFilter();
        }

        return m_rootView;
    }

    private void init() {
        m_StorelistView = (RecyclerView)m_rootView.findViewById(R.id.store_list);
        // A position past the end of arr_cate_img falls back to the first drawable, the same rule
        // used when the adapter is built.
        if (position < arr_cate_img.length) ((ImageView) m_rootView.findViewById(R.id.iv_represent)).setImageDrawable(getActivity().getResources().getDrawable(arr_cate_img[position]));
        else ((ImageView) m_rootView.findViewById(R.id.iv_represent)).setImageDrawable(getActivity().getResources().getDrawable(arr_cate_img[0]));
        m_EventlistView = (RecyclerView)m_rootView.findViewById(R.id.event_list);
        m_ReviewAllistView = (RecyclerView)m_rootView.findViewById(R.id.reviewall_list);
        m_linearEmpty = (LinearLayout) m_rootView.findViewById(R.id.ll_view_empty);
        m_flLoadingPage = (FrameLayout) m_rootView.findViewById(R.id.layout_loading_page);
        m_pbLoadingPage = (ProgressBar) m_rootView.findViewById(R.id.progress_loading_page);
        // The stored value must parse as an int. A stored "0", which is also the default, makes a
        // seed from nextInt(9000) + 1000, which gives 1000 to 9999, and saves it for later reads.
        m_SEED = Integer.parseInt(ShareData.getInstance().getPfData("seed","0"));
        if(m_SEED == 0){
            Random random = new Random();
            m_SEED = random.nextInt(9000) + 1000;
            ShareData.getInstance().savePfData("seed",String.valueOf(m_SEED));
        }
    }

    public void refreshList(String sp_arr) {
        // Does nothing before the view exists, because the RecyclerViews are bound only in init.
        if (m_rootView == null) return;
        if (m_itemsStore != null) m_itemsStore.clear();
        if (m_itemsEvent != null) m_itemsEvent.clear();
        if (m_itemsReview != null) m_itemsReview.clear();
        this.sp_arr = sp_arr;
        // Detaching the adapters hides the old rows at once. With m_adapterStore null, the next
        // response takes the first-page path and builds a new adapter.
        m_StorelistView.setAdapter(null);
        m_EventlistView.setAdapter(null);
        m_ReviewAllistView.setAdapter(null);
        m_adapterStore = null;
        m_adapterEvent = null;
        m_adapterReviewAll = null;
        m_nPage = 1;
        storeCloseList.clear();
        isStoreCloseListSet = false;
        viewFilter();
    }

    private void viewFilter(){
        /*
         * 초기화
         * */
        m_bIsRemovedListener = false;
        checkLoading = true;

        // The tab comes from the "StoreView" preference and defaults to "home". Only "home" sends
        // a request; "event" and "reviewAll" only reset the two flags above.
        String strTabName = ShareData.getInstance().getPfData("StoreView","home");
        switch (strTabName){
            case "home" :
                if (!MarketConstant.is_event_store) getStoreList();
                else getEventStoreList();
                break;
            case "event" :
                //Empty
                break;
            case "reviewAll" :
                //Empty
                break;

        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Constant.isBasketNew = true;
    }

    private void setVisibility(String viewName){
        String strTabName = viewName;

        switch (strTabName){
            case "home" :
                m_StorelistView.setVisibility(View.VISIBLE);
                m_EventlistView.setVisibility(View.GONE);
                m_ReviewAllistView.setVisibility(View.GONE);
                break;
            case "event" :
                m_StorelistView.setVisibility(View.GONE);
                m_EventlistView.setVisibility(View.VISIBLE);
                m_ReviewAllistView.setVisibility(View.GONE);
                break;
            case "reviewAll" :
                m_StorelistView.setVisibility(View.GONE);
                m_EventlistView.setVisibility(View.GONE);
                m_ReviewAllistView.setVisibility(View.VISIBLE);
                break;

        }
    }

    /**
     * Lays out all three lists for the given tab. "reviewAll" leaves 50dp at the top for the
     * review toolbar. A new LinearLayoutManager is set on every call.
     */
    private void onCompleteRequest(String viewName){
        m_params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        String strTabName = viewName;
        switch (strTabName){
            case "home" :
            case "event" :
                m_params.topMargin = 0;
                // Leaving the review view clears these two stored preferences.
                ShareData.getInstance().removePfData("imgType");
                ShareData.getInstance().removePfData("reviewType");
                if(m_llReviewToolbar != null){
                    m_llReviewToolbar.setVisibility(View.GONE);
                }
                break;
            case "reviewAll" :
                m_params.topMargin = Utils.getDpToPix(VelrovexApplication.getInstance().getApplicationContext(), 50);
                if(m_llReviewToolbar != null){
                    m_llReviewToolbar.setVisibility(View.VISIBLE);
                }
                break;
        }

        m_StorelistView.setLayoutParams(m_params);
        m_EventlistView.setLayoutParams(m_params);
        m_ReviewAllistView.setLayoutParams(m_params);
        setVisibility(viewName);

        // Only the store list gets this manager. The scroll listener casts the layout manager to
        // LinearLayoutManager, so this call must happen before that listener can run.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return getContext().getResources().getDisplayMetrics().heightPixels * 2;//pre-render items two screens ahead.
            }
        };
        layoutManager.setInitialPrefetchItemCount(10);
        layoutManager.setItemPrefetchEnabled(true);
        m_StorelistView.setLayoutManager(layoutManager);

    }

    public void getStoreList() {
        // A new list for each request, so storeList holds only the open stores from the latest
        // response.
        storeList = new ArrayList();

        String strCity = ShareData.getInstance().getAdmCd();
        RequestStoreList request = new RequestStoreList(getContext());
        request.setSp_addr(sp_addr);
        request.setSp_name(sp_name);
        request.setSp_arr(sp_arr);
        request.setLat(lat);
        request.setLng(lng);
        request.setStringUrl(url_type);
        // The page sent is taken before the increment. For example, a first call sends "1" and
        // leaves m_nPage at 2.
        request.setPage(String.valueOf(m_nPage++));
        request.setSp_bcode(strCity);
        request.setSeed(String.valueOf(m_SEED));
        request.setMc_type("3");
        request.setSp_category(sp_category);
        request.setMk_idx(market_idx);

        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<StoreListItem>>() {
            @Override
            public void onHttpResponse(Request<?> request, ArrayList<StoreListItem> store) {
                // A response that arrives after the pager has left "home" is dropped. It still
                // hides the overlay and allows the dropped page to be requested again.
                if (!ShareData.getInstance().getPagerViewName().equals("home")) {
                    m_nPage--;
                    possibleLoading = true;
                    doComplete(m_StorelistView);
                    return;
                }

                // Items whose list type is "list" are shown now. All others are collected in
                // storeCloseList until paging ends.
                if (store.size() > 0) {
                    for (StoreListItem storeListItem : store) {
                        if (storeListItem.getListType().equals("list")) {
                            storeList.add(storeListItem);
                        } else {
                            storeCloseList.add(storeListItem);
                        }
                    }

                    // First filled page: the lists are laid out, this page's open stores are
                    // copied into m_itemsStore, and the adapter starts empty before setItems fills
                    // it.
                    if (m_adapterStore == null) {
                        onCompleteRequest("home");
                        m_itemsStore.addAll(storeList);
                        if (position < arr_cate_img.length) m_adapterStore = new MarketListAdapter(R.layout.market_pager_row, new ArrayList<StoreListItem>(), "home", arr_cate_img[position],parentFrag, String.valueOf(position), sp_arr);
                        else m_adapterStore = new MarketListAdapter(R.layout.market_pager_row, new ArrayList<StoreListItem>(), "home", arr_cate_img[0],parentFrag, String.valueOf(position), sp_arr);
                        m_adapterStore.setHasStableIds(true);
                        m_StorelistView.setItemViewCacheSize(20);
                        m_StorelistView.setDrawingCacheEnabled(true);
                        m_StorelistView.setItemAnimator(null);
                        m_StorelistView.setAdapter(m_adapterStore);
                        // If every item on the page was closed, nothing can be shown yet. The next
                        // page is requested from a posted task after this callback returns, and
                        // m_nPage already points to that page.
                        if (m_itemsStore.size() > 0) m_adapterStore.setItems(m_itemsStore,m_StorelistView);
                        else {
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getStoreList();
                                }
                            }, 1);
                        }
                    } else {
                        // Later pages are appended to the existing adapter.
                        m_adapterStore.insertItems(storeList,m_StorelistView);
                    }

                    possibleRequest = store.size() >= 1;
                    possibleLoading = true;
                    if (!possibleRequest && !isStoreCloseListSet) {
                        m_adapterStore.insertItems(storeCloseList,m_StorelistView);
                        isStoreCloseListSet = true;
                    }

                    // Attached only after the first page. Clearing first keeps a refresh from
                    // stacking a second copy of the listener.
                    if(m_nPage == 2){
                        m_StorelistView.clearOnScrollListeners();
                        m_StorelistView.addOnScrollListener(m_ScrollListener);
                    }

                    m_StorelistView.setVisibility(View.VISIBLE);
                    m_linearEmpty.setVisibility(View.INVISIBLE);
                    ((RelativeLayout) m_rootView.findViewById(R.id.rl_empty_header)).setVisibility(View.GONE);

                    // Passes the current items and category to StoreExtraction.
                    StoreExtraction.getInstance().setStorelistUpdate(m_itemsStore,sp_category);
                }else{
                    // An empty first page shows the empty view in place of the list. The layout is
                    // still done so a later refresh starts from the "home" layout.
                    if(m_nPage == 2){
                        m_StorelistView.setVisibility(View.GONE);
                        m_linearEmpty.setVisibility(View.VISIBLE);
                        onCompleteRequest("home");
                    }
                    // An empty later page sets possibleRequest to false, which stops scroll
                    // loading. The collected closed stores are appended once, at the end of the
                    // list.
                    if (m_nPage > 2) {
                        possibleRequest = store.size() >= 1;
                        possibleLoading = true;
                        if (!possibleRequest && !isStoreCloseListSet) {
                            m_adapterStore.insertItems(storeCloseList,m_StorelistView);
                            isStoreCloseListSet = true;
                        }
                    }
                }
                // doComplete hides the overlay after 500ms. possibleLoading is set again so the
                // scroll listener can ask for another page.
                m_bIsCanLoading = false;
                checkLoading = false;
                m_bIsRemovedListener = true;
                doComplete(m_StorelistView);
                possibleLoading = true;
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                // m_nPage was already advanced when this request was sent, so it is stepped back
                // and the next request asks for the failed page again.
                m_nPage--;
                // The server's message is shown when there is one; otherwise a fixed failure
                // message is shown.
                Utils.showToast(TextUtils.isEmpty(error.getMessage()) ? "목록 불러오기에 실패하였습니다." : error.getMessage());
                // When the first page fails, the lists are still laid out for "home" so the
                // visibility settings are correct.
                if (m_adapterStore == null) onCompleteRequest("home");
                doComplete(m_StorelistView);
                possibleLoading = true;
            }
        }).send(getContext());
    }

    /**
     * Shared by both request methods and replaced at the start of each request.
     */
    ArrayList<StoreListItem> storeList = new ArrayList<>();

    public void getEventStoreList() {
        // Same paging flow as getStoreList, but every returned item goes to storeList, without
        // sorting by list type.
        storeList = new ArrayList();

        String strCity = ShareData.getInstance().getAdmCd();
        RequestMarketMainList request = new RequestMarketMainList(getContext());
        request.setPage(String.valueOf(m_nPage++));
        request.setMk_bcode(strCity);
        request.setIs_list("1");
        request.setLat(lat);
        request.setLng(lng);
        request.setMk_idx(market_idx);
        request.setSp_category(sp_category);
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<StoreListItem>>() {
            @Override
            public void onHttpResponse(Request<?> request, ArrayList<StoreListItem> store) {
                // Any exception in handling the response is caught and printed, so the rest of
                // this block is skipped for that response.
                try {
                    // A response that arrives after the pager has left "home" is dropped, and its
                    // page can be requested again.
                    if (!ShareData.getInstance().getPagerViewName().equals("home")) {
                        m_nPage--;
                        possibleLoading = true;
                        doComplete(m_StorelistView);
                        return;
                    }

                    if (store.size() > 0) {
                        for (StoreListItem storeListItem : store) {
                            storeList.add(storeListItem);
                        }

                        if (m_adapterStore == null) {
                            onCompleteRequest("home");
                            m_itemsStore.addAll(storeList);
                            if (position < arr_cate_img.length) m_adapterStore = new MarketListAdapter(R.layout.market_pager_row, new ArrayList<StoreListItem>(), "home", arr_cate_img[position],parentFrag, String.valueOf(position), sp_arr);
                            else m_adapterStore = new MarketListAdapter(R.layout.market_pager_row, new ArrayList<StoreListItem>(), "home", arr_cate_img[0],parentFrag, String.valueOf(position), sp_arr);
                            m_adapterStore.setHasStableIds(true);
                            m_StorelistView.setItemViewCacheSize(20);
                            m_StorelistView.setDrawingCacheEnabled(true);
                            m_StorelistView.setItemAnimator(null);
                            m_StorelistView.setAdapter(m_adapterStore);
                            if (m_itemsStore.size() > 0) m_adapterStore.setItems(m_itemsStore,m_StorelistView);
                            else {
                                new Handler().postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        getEventStoreList();
                                    }
                                }, 1);
                            }
                        } else {
                            m_adapterStore.insertItems(storeList,m_StorelistView);
                        }

                        possibleRequest = store.size() >= 1;
                        possibleLoading = true;
                        if (!possibleRequest && !isStoreCloseListSet) {
                            m_adapterStore.insertItems(storeCloseList,m_StorelistView);
                            isStoreCloseListSet = true;
                        }

                        if(m_nPage == 2){
                            m_StorelistView.clearOnScrollListeners();
                            m_StorelistView.addOnScrollListener(m_ScrollListener);
                        }

                        m_StorelistView.setVisibility(View.VISIBLE);
                        m_linearEmpty.setVisibility(View.INVISIBLE);
                        ((RelativeLayout) m_rootView.findViewById(R.id.rl_empty_header)).setVisibility(View.GONE);

                        StoreExtraction.getInstance().setStorelistUpdate(m_itemsStore, sp_category);
                    } else {
                        if (m_nPage == 2) {
                            m_StorelistView.setVisibility(View.GONE);
                            m_linearEmpty.setVisibility(View.VISIBLE);
                            onCompleteRequest("home");
                        }
                        if (m_nPage > 2) {
                            possibleRequest = store.size() >= 1;
                            possibleLoading = true;
                            if (!possibleRequest && !isStoreCloseListSet) {
                                m_adapterStore.insertItems(storeCloseList,m_StorelistView);
                                isStoreCloseListSet = true;
                            }
                        }
                    }
                    m_bIsCanLoading = false;
                    checkLoading = false;
                    m_bIsRemovedListener = true;
                    doComplete(m_StorelistView);
                    possibleLoading = true;
                }catch (Exception e){
                    e.printStackTrace();
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                // Steps back the page that was advanced when the request was sent, so the same
                // page is asked for again.
                m_nPage--;
                Utils.showToast(TextUtils.isEmpty(error.getMessage()) ? "목록 불러오기에 실패하였습니다." : error.getMessage());
                if (m_adapterStore == null) onCompleteRequest("home");
                doComplete(m_StorelistView);
                possibleLoading = true;
            }
        }).send(getContext());
    }


    private void doComplete(RecyclerView view){
        setLoadingStatus(false, view);
    }

    /**
     * When loading, the overlay is shown and the list jumps to its last item. When done, a Handler
     * on the calling thread's looper hides the overlay and sets m_bIsCanLoading again after 500ms,
     * which keeps new loads blocked for that time.
     */
    private void setLoadingStatus(boolean isLoading, RecyclerView view){
        if(isLoading){
            m_bIsCanLoading = false;
            m_flLoadingPage.setVisibility(View.VISIBLE);
            m_pbLoadingPage.setVisibility(View.VISIBLE);
            view.scrollToPosition(view.getAdapter().getItemCount() -1);
        }else{
            new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    m_bIsCanLoading = true;
                    m_flLoadingPage.setVisibility(View.GONE);
                    m_pbLoadingPage.setVisibility(View.GONE);
                    return false;
                }
            }).sendEmptyMessageDelayed(0, 500);
        }
    }

    private void initPageing(){
        // An empty click listener makes the overlay clickable, so it takes taps while loading and
        // they do not reach the list beneath.
        m_flLoadingPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        m_ScrollListener = new RecyclerView.OnScrollListener() {
            private MarketListFragment fragment;

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // The list cannot scroll down, loading is allowed, and no response has arrived
                // since the last viewFilter: the overlay is shown and the current tab is requested
                // again.
                if (!recyclerView.canScrollVertically(1) && m_bIsCanLoading && !m_bIsRemovedListener) {
                    setLoadingStatus(true, recyclerView);
                    viewFilter();
                }
                else
                {
                    LinearLayoutManager layoutManager = LinearLayoutManager.class.cast(recyclerView.getLayoutManager());
                    int totalItemCount = layoutManager.getItemCount();
                    // Otherwise the next page is fetched once the last item is visible, no request
                    // is in flight, and the previous later page was not empty. For example, with
                    // 20 items the last visible position must reach 19.
                    if (layoutManager.findLastVisibleItemPosition() >= totalItemCount - 1 && possibleLoading && possibleRequest) {
                        // Cleared before posting so that further scroll events do not queue
                        // duplicate requests until the response or error sets it again.
                        possibleLoading = false;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (!MarketConstant.is_event_store) getStoreList();
                                else getEventStoreList();
                            }
                        }, 1);
                    }
                }
            }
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

    public String getSp_category() {
        return sp_category;
    }

    /**
     * Like setPosition, setLat and setLng, this setter also writes into the arguments when they
     * exist, so a recreated page gets the value back.
     */
    public void setSp_category(String sp_category) {
        this.sp_category = sp_category;
        if (getArguments() != null) getArguments().putString("sp_category", sp_category);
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
        if (getArguments() != null) getArguments().putString("lat", lat);
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
        if (getArguments() != null) getArguments().putString("lng", lng);
    }

    public void setCheckLoading(boolean b){
        checkLoading = b;
    }


    /**
     * Background drawables indexed by page position, used for the header image and the adapter.
     * Positions at or past the end use the first entry.
     */
    public int[] arr_cate_img = {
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
            R.drawable.img_background_cate_15,

    };

    public void setPosition(int position) {
        this.position = position;
        if (getArguments() != null) getArguments().putInt("position", position);
    }

    public void setUrl_type(String url_type) {
        this.url_type = url_type;
    }

    private final int rows = 1;
    /**
     * Collects closed stores across pages. Only a refresh clears it, and isStoreCloseListSet
     * keeps it from being inserted twice.
     */
    private ArrayList<StoreListItem> storeCloseList = new ArrayList<>();

    /**
     * Set once closed stores have been appended, and cleared only by a refresh.
     */
    private boolean isStoreCloseListSet = false;

    /**
     * possibleLoading is false while a scroll-triggered request is in flight. possibleRequest
     * becomes false once a later page comes back empty.
     */
    private boolean possibleLoading = true, possibleRequest = true;
}
