/*
 * Shows one page of a store list that is loaded from the server a page at a time, either as
 * free-delivery stores (isFreeDelivery "Y") or as the common list. onCreateView resets the paging
 * state, wires the views and the scroll pager, then viewFilter picks getFreeList or
 * getCommonStoreList. Each request sends m_nPage and advances it; the response splits stores into
 * open ones, which go to a FreeListAdapter, and closed ones, which are held in storeCloseList and
 * appended once when a later page comes back empty. After the first page loads, a scroll listener
 * requests the next page when the last row is visible, and setLoadingStatus shows or hides a
 * loading overlay and re-enables paging 500 ms after each request ends.
 */
package velrovex.user.app.android.localfree;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.Random;

import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestStoreList;
import velrovex.user.app.android.store.StoreExtraction;
import velrovex.user.app.android.util.Utils;

public class FreeCategoryPagerFragment extends BaseFragment {
    private RecyclerView m_StorelistView;
    /**
     * Filled only in the response that creates the adapter; later pages go straight to the adapter
     * through insertItems and are not added here, yet this list is what StoreExtraction receives.
     */
    private final ArrayList<StoreListItem> m_itemsStore = new ArrayList<>();
    private FreeListAdapter m_adapterStore;
    private ImageView m_pbLoadingPage;
    private FrameLayout m_flLoadingPage;
    private String m_strViewName;
    private FreeListFragment parentFrag;
    private LinearLayout m_linearEmpty;
    private LinearLayout m_linearViewEmpty;
    /**
     * Seed sent with every request, read from the "seed" preference in init and created once if
     * the preference is missing.
     */
    private int m_SEED;
    private RecyclerView.OnScrollListener m_ScrollListener;
    private FrameLayout.LayoutParams m_params;
    /**
     * Number of the next page to request, starting at 1. Each request sends the current value and
     * then increments it, so inside a response handler the value 2 means the first page has just
     * arrived.
     */
    private int m_nPage = 1;
    private int position;
    /**
     * Cleared by setLoadingStatus(true) and set again 500 ms after a request ends, so isLoading
     * reports true for the whole request plus that delay.
     */
    private boolean m_bIsCanLoading = true;
    /**
     * Set true by viewFilter and false once any response is handled; readable through
     * checkLoading() and writable through setCheckLoading.
     */
    private boolean checkLoading = true;
    /**
     * Reset to false by viewFilter and set true by every handled response. The first branch of the
     * scroll listener only runs while it is false.
     */
    private boolean m_bIsRemovedListener = false;

    /**
     * Open stores from the request in flight; each request replaces it with a new list before
     * sending.
     */
    ArrayList<StoreListItem> storeList = new ArrayList<>();
    /**
     * lat and lng only have getters and setters here; the requests read coordinates from the
     * od_latitude and od_longitude preferences.
     */
    private String sp_category, sp_addr, sp_name, sp_arr, lat, lng, url_type, isFreeDelivery = null, sp_same_category;
    /**
     * A page with fewer items than this counts as the last page. At 1, only an empty page ends
     * paging.
     */
    private final int rows = 1;
    private String isNormalDelivery = "N";

    /**
     * Background image per pager position, chosen when the adapter is built; positions at or
     * beyond the array length fall back to the first entry.
     */
    public int[] arr_cate_img = {R.drawable.img_background_cate_01, R.drawable.img_background_cate_02, R.drawable.img_background_cate_03, R.drawable.img_background_cate_04, R.drawable.img_background_cate_05, R.drawable.img_background_cate_06, R.drawable.img_background_cate_07, R.drawable.img_background_cate_08, R.drawable.img_background_cate_09,
            R.drawable.img_background_cate_10, R.drawable.img_background_cate_11, R.drawable.img_background_cate_12, R.drawable.img_background_cate_13, R.drawable.img_background_cate_14, R.drawable.img_background_cate_16, R.drawable.img_background_cate_15};

    /**
     * Closed stores gathered across all pages, added to the end of the list once paging stops.
     * Both load paths share it.
     */
    private final ArrayList<StoreListItem> storeCloseList = new ArrayList<>();
    /**
     * Guards that keep the closed stores from being appended twice: the first for the free list,
     * the second for the common list.
     */
    private boolean isStoreCloseListSet = false;
    private boolean isStoreCloseListSetNormal = false;
    /**
     * Cleared when the scroll listener schedules a request and set again when it ends, so a second
     * fetch is not started while one is pending.
     */
    private boolean possibleLoading = true;
    /**
     * False once a page returns fewer than rows items; after that, scrolling to the bottom
     * requests nothing more.
     */
    private boolean possibleRequest = true;

    public FreeCategoryPagerFragment() {
    }

    /**
     * parentFrag is passed to every adapter built here. When the framework recreates the fragment
     * it uses the no-argument constructor, and parentFrag stays null.
     */
    public FreeCategoryPagerFragment(FreeListFragment parentFrag) {
        this.parentFrag = parentFrag;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Constant.MC_TYPE is static and is sent with each request, so this resets it for any code
        // that reads it after the page goes away.
        Constant.MC_TYPE = "1";
    }

    public String getstrViewName() {
        return m_strViewName;
    }

    public void setstrViewName(String strViewName) {
        this.m_strViewName = strViewName;
    }

    /**
     * Inverse of m_bIsCanLoading, so it stays true through the 500 ms delay after a request ends.
     */
    public boolean isLoading() {
        return !m_bIsCanLoading;
    }

    public boolean checkLoading() {
        return checkLoading;
    }

    @Override
    public void onViewCreated(@NonNull View v, Bundle savedInstanceState) {
        super.onViewCreated(v, savedInstanceState);
        Constant.MC_TYPE = "1";
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // All paging state is reset before inflating because the fragment instance can outlive its
        // view; stale items or flags would otherwise be carried into the new list.
        m_nPage = 1;
        m_itemsStore.clear();
        m_adapterStore = null;
        storeCloseList.clear();
        isStoreCloseListSet = false;
        isStoreCloseListSetNormal = false;
        m_rootView = inflater.inflate(R.layout.p15_list_new_free, container, false);
        init();
        initPageing();
        // Set after init and initPageing, so a value passed to setIsFreeDelivery before the view
        // exists is overwritten and the first load is always the free list with sp_arr "1".
        isFreeDelivery = "Y";
        sp_arr = "1";
        viewFilter();
        return m_rootView;
    }

    private void init() {
        m_StorelistView = (RecyclerView) m_rootView.findViewById(R.id.store_list);
        // Switches to the common list from page 1. m_adapterStore is not cleared here, so when a
        // free list is already shown the common stores are appended to it through insertItems
        // instead of replacing it.
        m_rootView.findViewById(R.id.tv_all_store_show).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                m_nPage = 1;
                isFreeDelivery = "N";
                getCommonStoreList();
            }
        });
        m_linearEmpty = m_rootView.findViewById(R.id.ll_view_free_empty);
        m_linearViewEmpty = m_rootView.findViewById(R.id.ll_view_empty);
        m_flLoadingPage = m_rootView.findViewById(R.id.layout_loading_page);
        m_pbLoadingPage = m_rootView.findViewById(R.id.progress_circle);
        // The stored value must parse as an integer. A missing preference gives "0", which
        // triggers a new seed between 1000 and 9999 that is saved for later sessions.
        m_SEED = Integer.parseInt(ShareData.getInstance().getPfData("seed", "0"));
        if (m_SEED == 0) {
            m_SEED = new Random().nextInt(9000) + 1000;
            ShareData.getInstance().savePfData("seed", String.valueOf(m_SEED));
        }
    }

    public void refreshList(String sp_arr) {
        // Does nothing before onCreateView has set m_rootView. Otherwise it drops the adapter and
        // all paging state and reloads from page 1 with the new sort value, keeping the current
        // isFreeDelivery.
        if (m_rootView == null) return;
        m_itemsStore.clear();
        this.sp_arr = sp_arr;
        m_StorelistView.setAdapter(null);
        m_adapterStore = null;
        m_nPage = 1;
        storeCloseList.clear();
        isStoreCloseListSet = false;
        isStoreCloseListSetNormal = false;
        viewFilter();
    }

    private void viewFilter() {
        m_bIsRemovedListener = false;
        checkLoading = true;
        // The comparison is case-sensitive and null goes to the common list; the scroll listener
        // also accepts "y".
        if (isFreeDelivery != null && isFreeDelivery.equals("Y")) {
            getFreeList();
            Log.d("TEST", "getFreeList1");
        } else {
            getCommonStoreList();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void setVisibility(String viewName) {
        m_StorelistView.setVisibility(View.VISIBLE);
    }

    private void onCompleteRequest(String viewName) {
        // Called after the first page, an empty first page, or an error. It installs a new
        // LinearLayoutManager each time, which resets the list's layout state.
        m_params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT);
        m_params.topMargin = 0;


        ShareData.getInstance().removePfData("imgType");
        ShareData.getInstance().removePfData("reviewType");
        m_StorelistView.setLayoutParams(m_params);
        setVisibility(viewName);
        // Asking for twice the screen height of extra layout space keeps rows above and below the
        // viewport laid out, together with prefetching of 10 items.
        LinearLayoutManager layoutManager = new LinearLayoutManager(m_context){
            @Override
            protected int getExtraLayoutSpace(RecyclerView.State state) {
                return m_context.getResources().getDisplayMetrics().heightPixels*2;
            }
        };
        layoutManager.setInitialPrefetchItemCount(10);
        layoutManager.setItemPrefetchEnabled(true);

        m_StorelistView.setLayoutManager(layoutManager);

    }

    /**
     * Fetches the next free-delivery page. It shows the overlay before sending, and the response
     * or error handler always ends with doComplete, which hides it again.
     */
    public void getFreeList() {
        Log.d("TEST", "getFreeList");
        setLoadingStatus(true);
        storeList = new ArrayList<>();
        String admCode = ShareData.getInstance().getAdmCd();

        final RequestStoreList request = new RequestStoreList(m_context);

        request.setSp_addr(sp_addr);
        request.setSp_name(sp_name);
        request.setSp_arr(sp_arr);
        request.setLat(ShareData.getInstance().getPfData("od_latitude"));
        request.setLng(ShareData.getInstance().getPfData("od_longitude"));
        request.setStringUrl(url_type);
        // Post-increment: page 1 is sent and m_nPage becomes 2 before the response arrives, which
        // the handler relies on to recognise the first page.
        request.setPage(String.valueOf(m_nPage++));
        request.setSp_bcode(admCode);
        request.setSeed(String.valueOf(m_SEED));
        request.setMc_type(Constant.MC_TYPE);
        request.setSp_category(sp_category);
        request.setIsFreeDelivery(isFreeDelivery);
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<StoreListItem>>() {
            @Override
            public void onHttpResponse(Request<?> request, ArrayList<StoreListItem> response) {
                //홈에서 넘어온 경우에만 처리
                if (!ShareData.getInstance().getPagerViewName().equals("home")) {
                    // When another pager view is active the response is dropped before any state
                    // changes, so m_nPage stays advanced, the overlay stays up and possibleLoading
                    // stays false.
                    return;
                }
                if (!response.isEmpty()) {
                    for (StoreListItem data : response) {
                        data.setType("free");
                        // Items whose list type is anything other than "list" are treated as
                        // closed stores and kept back until paging ends.
                        if (data.getListType().equals("list")) {
                            storeList.add(data);
                        } else {
                            storeCloseList.add(data);
                        }
                    }
                    // A null adapter means this is the first response since a reset, so the list
                    // view is prepared and the adapter is built with this page's open stores.
                    if (m_adapterStore == null) {
                        Log.d("TEST", "m_adapterStore is null");
                        onCompleteRequest("home");
                        m_itemsStore.addAll(storeList);
                        // position comes from setPosition; for example, 3 picks arr_cate_img[3],
                        // and 20 picks arr_cate_img[0].
                        if (position < arr_cate_img.length) {
                            m_adapterStore = new FreeListAdapter(m_context, R.layout.free_page_row, new ArrayList<>(), "home", arr_cate_img[position], parentFrag, String.valueOf(position), sp_arr, "y", FreeCategoryPagerFragment.this);
                        } else {
                            m_adapterStore = new FreeListAdapter(m_context, R.layout.free_page_row, new ArrayList<>(), "home", arr_cate_img[0], parentFrag, String.valueOf(position), sp_arr, "y", FreeCategoryPagerFragment.this);
                        }
                        m_adapterStore.setHasStableIds(true);
                        m_StorelistView.setItemViewCacheSize(20);
                        m_StorelistView.setDrawingCacheEnabled(true);
                        m_StorelistView.setItemAnimator(null);
                        m_StorelistView.setAdapter(m_adapterStore);
                        if (!m_itemsStore.isEmpty()) {
                            m_adapterStore.setItems(m_itemsStore, m_StorelistView);
                        } else {
                            // If the first page held only closed stores, no rows can be shown yet,
                            // so the next page is requested 1 ms later. The adapter already exists
                            // then, so that page is added with insertItems.
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getFreeList();
                                    Log.d("TEST", "getFreeList2");
                                }
                            }, 1);
                        }
                    } else {
                        Log.d("TEST", "m_adapterStore is not null");
                        m_adapterStore.insertItems(storeList, m_StorelistView);
                    }
                    // A non-empty response always has at least rows items, so possibleRequest
                    // stays true here. The closed stores are appended from the empty-response
                    // branch once a later page returns nothing.
                    possibleRequest = response.size() >= rows;
                    possibleLoading = true;
                    if (!possibleRequest && !isStoreCloseListSet) {
                        m_adapterStore.insertItems(storeCloseList, m_StorelistView);
                        m_adapterStore.setLastItemUI();
                        isStoreCloseListSet = true;
                    }
                    // Only after the first page has loaded is the pager attached. Clearing first
                    // keeps repeated reloads from stacking several copies of the listener.
                    if (m_nPage == 2) {
                        m_StorelistView.clearOnScrollListeners();
                        m_StorelistView.addOnScrollListener(m_ScrollListener);
                    }
                    m_StorelistView.setVisibility(View.VISIBLE);
                    m_linearEmpty.setVisibility(View.INVISIBLE);
                    m_linearViewEmpty.setVisibility(View.INVISIBLE);

                    // Publishes m_itemsStore under sp_category for use elsewhere, after every
                    // non-empty page.
                    StoreExtraction.getInstance().setStorelistUpdate(m_itemsStore, sp_category);
                } else {
                    // An empty first page hides the list and shows the free-delivery empty view or
                    // the general empty view depending on the mode.
                    if (m_nPage == 2) {
                        m_StorelistView.setVisibility(View.GONE);
                        if (isFreeDelivery != null && isFreeDelivery.equals("Y")) {
                            m_linearEmpty.setVisibility(View.VISIBLE);
                            m_linearViewEmpty.setVisibility(View.INVISIBLE);
                        } else {
                            m_linearViewEmpty.setVisibility(View.VISIBLE);
                            m_linearEmpty.setVisibility(View.INVISIBLE);
                        }
                        onCompleteRequest("home");
                    }
                    // An empty later page ends paging. Example: pages 1 and 2 return stores, page
                    // 3 returns none, m_nPage is 4, possibleRequest becomes false, and the closed
                    // stores are appended once with last-item styling.
                    if (m_nPage > 2) {
                        possibleRequest = response.size() >= rows;
                        possibleLoading = true;
                        if (!possibleRequest && !isStoreCloseListSet) {
                            m_adapterStore.insertItems(storeCloseList, m_StorelistView);
                            m_adapterStore.setLastItemUI();
                            isStoreCloseListSet = true;
                        }
                    }
                }
                // These run for every response, empty or not, which stops the bottom-of-list
                // branch of the scroll listener until viewFilter runs again.
                m_bIsCanLoading = false;
                checkLoading = false;
                m_bIsRemovedListener = true;
                doComplete(m_StorelistView);
                possibleLoading = true;
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                // Shows the server message, or a fixed fallback text when it is empty, and resets
                // the list layout.
                Utils.showToast(TextUtils.isEmpty(error.getMessage()) ? "목록 불러오기에 실패하였습니다." : error.getMessage());
                onCompleteRequest("home");
                doComplete(m_StorelistView);
                // m_nPage was already advanced before sending, so it is stepped back and the page
                // that failed is requested again. possibleLoading is re-enabled so that scrolling
                // can trigger that page.
                m_nPage--;
                possibleLoading = true;
            }
        }).send(m_context);
    }

    /**
     * Only resets the page counter; items, adapter and flags are left as they are.
     */
    public void setRefresh() {
        m_nPage = 1;
    }

    /**
     * Same flow as getFreeList, but for the common list: items are typed "common", the request
     * category comes from sp_same_category, and no free-delivery flag is set on the request.
     */
    public void getCommonStoreList() {
        Log.d("TEST", "getCommonStoreList");
        setLoadingStatus(true);
        storeList = new ArrayList<>();
        String admCode = ShareData.getInstance().getAdmCd();

        final RequestStoreList request = new RequestStoreList(m_context);

        request.setSp_addr(sp_addr);
        request.setSp_name(sp_name);
        request.setSp_arr(sp_arr);
        request.setLat(ShareData.getInstance().getPfData("od_latitude"));
        request.setLng(ShareData.getInstance().getPfData("od_longitude"));
        request.setStringUrl(url_type);
        request.setPage(String.valueOf(m_nPage++));
        request.setSp_bcode(admCode);
        request.setSeed(String.valueOf(m_SEED));
        request.setMc_type(Constant.MC_TYPE);
        // The request filters on sp_same_category, while StoreExtraction below is updated under
        // sp_category.
        request.setSp_category(sp_same_category);
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<StoreListItem>>() {
            @Override
            public void onHttpResponse(Request<?> request, ArrayList<StoreListItem> response) {
                //홈에서 넘어온 경우에만 처리
                if (!ShareData.getInstance().getPagerViewName().equals("home")) {
                    return;
                }
                if (!response.isEmpty()) {
                    m_linearEmpty.setVisibility(View.INVISIBLE);
                    for (StoreListItem data : response) {
                        data.setType("common");
                        if (data.getListType().equals("list")) {
                            storeList.add(data);
                        } else {
                            storeCloseList.add(data);
                        }
                    }
                    if (m_adapterStore == null) {
                        onCompleteRequest("home");
                        m_itemsStore.addAll(storeList);
                        if (position < arr_cate_img.length) {
                            m_adapterStore = new FreeListAdapter(m_context, R.layout.free_page_row, new ArrayList<>(), "home", arr_cate_img[position], parentFrag, String.valueOf(position), sp_arr, "common", FreeCategoryPagerFragment.this);
                        } else {
                            m_adapterStore = new FreeListAdapter(m_context, R.layout.free_page_row, new ArrayList<>(), "home", arr_cate_img[0], parentFrag, String.valueOf(position), sp_arr, "common", FreeCategoryPagerFragment.this);
                        }
                        m_adapterStore.setHasStableIds(true);
                        m_StorelistView.setItemViewCacheSize(20);
                        m_StorelistView.setDrawingCacheEnabled(true);
                        m_StorelistView.setItemAnimator(null);
                        m_StorelistView.setAdapter(m_adapterStore);
                        if (!m_itemsStore.isEmpty()) {
                            m_adapterStore.setItems(m_itemsStore, m_StorelistView);
                        } else {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    getCommonStoreList();
                                }
                            }, 1);
                        }
                    } else {
                        m_adapterStore.insertItems(storeList, m_StorelistView);
                    }
                    possibleRequest = response.size() >= rows;
                    possibleLoading = true;
                    // Unlike the free list, appending closed stores here does not call
                    // setLastItemUI.
                    if (!possibleRequest && !isStoreCloseListSetNormal) {
                        m_adapterStore.insertItems(storeCloseList, m_StorelistView);
                        isStoreCloseListSetNormal = true;
                    }
                    if (m_nPage == 2) {
                        m_StorelistView.clearOnScrollListeners();
                        m_StorelistView.addOnScrollListener(m_ScrollListener);
                    }
                    m_StorelistView.setVisibility(View.VISIBLE);
                    m_linearViewEmpty.setVisibility(View.INVISIBLE);
                    StoreExtraction.getInstance().setStorelistUpdate(m_itemsStore, sp_category);
                } else {
                    if (m_nPage == 2) {
                        m_StorelistView.setVisibility(View.GONE);
                        // Only the general empty view is switched in this path; the free-delivery
                        // empty view was hidden only if an earlier non-empty page did so.
                        if (isFreeDelivery != null && isFreeDelivery.equals("Y")) {
                            m_linearViewEmpty.setVisibility(View.INVISIBLE);
                        } else {
                            m_linearViewEmpty.setVisibility(View.VISIBLE);
                        }
                        onCompleteRequest("home");
                    }
                    if (m_nPage > 2) {
                        possibleRequest = response.size() >= rows;
                        possibleLoading = true;
                        if (!possibleRequest && !isStoreCloseListSetNormal) {
                            m_adapterStore.insertItems(storeCloseList, m_StorelistView);
                            isStoreCloseListSetNormal = true;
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
                Utils.showToast(TextUtils.isEmpty(error.getMessage()) ? "목록 불러오기에 실패하였습니다." : error.getMessage());
                onCompleteRequest("home");
                doComplete(m_StorelistView);
                // Steps back to the page that failed so the next scroll retries it.
                m_nPage--;
                possibleLoading = true;
            }
        }).send(m_context);

    }

    /**
     * Variant that forces the common mode and also marks isNormalDelivery. The parameter shadows
     * the position field, so the image choice and the item refreshed at the end use the argument.
     */
    public void getCommonStoreList(int position) {
        Log.d("TEST", "getCommonStoreList " + position);
        isFreeDelivery = "N";
        isNormalDelivery = "Y";
        // Closed stores from earlier loads are dropped, but isStoreCloseListSetNormal is not
        // reset, so they are only appended if that flag is still false.
        storeCloseList.clear();
        setLoadingStatus(true);
        storeList = new ArrayList<>();
        String admCode = ShareData.getInstance().getAdmCd();

        final RequestStoreList request = new RequestStoreList(m_context);

        request.setSp_addr(sp_addr);
        request.setSp_name(sp_name);
        request.setSp_arr(sp_arr);
        request.setLat(ShareData.getInstance().getPfData("od_latitude"));
        request.setLng(ShareData.getInstance().getPfData("od_longitude"));
        request.setStringUrl(url_type);
        // m_nPage is not reset here, so the request continues from whatever page the previous load
        // reached.
        request.setPage(String.valueOf(m_nPage++));
        request.setSp_bcode(admCode);
        request.setSeed(String.valueOf(m_SEED));
        request.setMc_type(Constant.MC_TYPE);
        request.setSp_category(sp_same_category);
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<StoreListItem>>() {
            @Override
            public void onHttpResponse(Request<?> request, ArrayList<StoreListItem> response) {
                //홈에서 넘어온 경우에만 처리
                if (!ShareData.getInstance().getPagerViewName().equals("home")) {
                    return;
                }

                if (response.size() > 0) {
                    m_linearEmpty.setVisibility(View.INVISIBLE);
                    for (StoreListItem data : response) {
                        data.setType("common");
                        if (data.getListType().equals("list")) {
                            storeList.add(data);
                        } else {
                            storeCloseList.add(data);
                        }
                    }
                    if (m_adapterStore == null) {
                        onCompleteRequest("home");
                        m_itemsStore.addAll(storeList);
                        // Uses the argument, so an argument past the array length falls back to
                        // arr_cate_img[0] just like the field-based paths.
                        if (position < arr_cate_img.length) {
                            m_adapterStore = new FreeListAdapter(m_context, R.layout.free_page_row, new ArrayList<>(), "home", arr_cate_img[position], parentFrag, String.valueOf(position), sp_arr, "common", FreeCategoryPagerFragment.this);
                        } else {
                            m_adapterStore = new FreeListAdapter(m_context, R.layout.free_page_row, new ArrayList<>(), "home", arr_cate_img[0], parentFrag, String.valueOf(position), sp_arr, "common", FreeCategoryPagerFragment.this);
                        }
                        m_adapterStore.setHasStableIds(true);
                        m_StorelistView.setItemViewCacheSize(20);
                        m_StorelistView.setDrawingCacheEnabled(true);
                        m_StorelistView.setItemAnimator(null);
                        m_StorelistView.setAdapter(m_adapterStore);
                        if (!m_itemsStore.isEmpty()) {
                            m_adapterStore.setItems(m_itemsStore, m_StorelistView);
                        } else {
                            Handler handler = new Handler();
                            handler.postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    // The retry calls the no-argument getCommonStoreList, which
                                    // keeps the current mode but no longer clears storeCloseList
                                    // or refreshes the row at this position.
                                    getCommonStoreList();
                                }
                            }, 1);
                        }
                    } else {
                        m_adapterStore.insertItems(storeList, m_StorelistView);
                    }
                    possibleRequest = response.size() >= rows;
                    possibleLoading = true;
                    if (!possibleRequest && !isStoreCloseListSetNormal) {
                        m_adapterStore.insertItems(storeCloseList, m_StorelistView);
                        isStoreCloseListSetNormal = true;
                    }
                    if (m_nPage == 2) {
                        m_StorelistView.clearOnScrollListeners();
                        m_StorelistView.addOnScrollListener(m_ScrollListener);
                    }
                    m_StorelistView.setVisibility(View.VISIBLE);
                    m_linearViewEmpty.setVisibility(View.INVISIBLE);
                    StoreExtraction.getInstance().setStorelistUpdate(m_itemsStore, sp_category);
                } else {
                    if (m_nPage == 2) {
                        m_StorelistView.setVisibility(View.GONE);
                        if (isFreeDelivery != null && isFreeDelivery.equals("Y")) {
                            m_linearViewEmpty.setVisibility(View.INVISIBLE);
                        } else {
                            m_linearViewEmpty.setVisibility(View.VISIBLE);
                        }
                        onCompleteRequest("home");
                    }
                    if (m_nPage > 2) {
                        possibleRequest = response.size() >= rows;
                        possibleLoading = true;
                        if (!possibleRequest && !isStoreCloseListSetNormal) {
                            m_adapterStore.insertItems(storeCloseList, m_StorelistView);
                            isStoreCloseListSetNormal = true;
                        }
                    }

                }
                if (m_adapterStore != null) {
                    // Refreshes the row at the given position whenever an adapter exists,
                    // including after an empty response.
                    m_adapterStore.notifyItemChanged(position);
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
                Utils.showToast(TextUtils.isEmpty(error.getMessage()) ? "목록 불러오기에 실패하였습니다." : error.getMessage());
                onCompleteRequest("home");
                doComplete(m_StorelistView);
                // Steps back to the page that failed so the next scroll retries it.
                m_nPage--;
                possibleLoading = true;
            }
        }).send(m_context);
    }

    /**
     * Ends a request through the two-argument setLoadingStatus, which tolerates the fragment
     * having detached during the 500 ms delay.
     */
    private void doComplete(RecyclerView view) {
        setLoadingStatus(false, view);
    }

    /**
     * requireContext throws when the fragment is not attached, so this must be called while it is;
     * the hide path has no exception guard.
     */
    private void setLoadingStatus(boolean loading) {
        Log.d("TEST", "setLoadingStatus " + loading);
        if (loading) {
            m_bIsCanLoading = false;

            Glide.with(requireContext()).asGif().load(R.drawable.loading).into(m_pbLoadingPage);

            m_flLoadingPage.setVisibility(View.VISIBLE);
        } else {
            // The Handler uses the looper of the calling thread, so the overlay is hidden and
            // paging re-enabled 500 ms after the call on that thread.
            Handler handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    m_bIsCanLoading = true;
                    Glide.with(requireContext()).clear(m_pbLoadingPage);

                    m_flLoadingPage.setVisibility(View.GONE);
                    return false;
                }
            });
            handler.sendEmptyMessageDelayed(0, 500);
        }
    }

    /**
     * Same as the one-argument form, but the show path also scrolls the given list, and the hide
     * path swallows any exception.
     */
    private void setLoadingStatus(boolean loading, RecyclerView view) {
        Log.d("TEST", "setLoadingStatus " + loading);
        if (loading) {
            m_bIsCanLoading = false;

            Glide.with(requireContext()).asGif().load(R.drawable.loading).into(m_pbLoadingPage);

            m_flLoadingPage.setVisibility(View.VISIBLE);
            // Needs an adapter on the view. The scroll listener that calls this is attached only
            // after an adapter is set. With 0 items this requests position -1.
            view.scrollToPosition(view.getAdapter().getItemCount() - 1);
        } else {
            Handler handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    // Catching here keeps a callback that runs after the fragment has detached,
                    // where requireContext throws, from crashing the app.
                    try {
                        m_bIsCanLoading = true;
                        Glide.with(requireContext()).clear(m_pbLoadingPage);
                        m_flLoadingPage.setVisibility(View.GONE);
                    } catch (Exception e) {

                    }
                    return false;
                }
            });
            handler.sendEmptyMessageDelayed(0, 500);
        }
    }

    /**
     * Builds the pager but does not attach it; each load handler attaches it once the first page
     * arrives.
     */
    private void initPageing() {
        // An empty click listener makes the overlay clickable, so taps while loading are consumed
        // instead of reaching the list below.
        m_flLoadingPage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        m_ScrollListener = new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);


                // Reached at the very bottom only when paging is enabled and no response has come
                // in since the last viewFilter; viewFilter then reloads in the current mode with
                // the next page.
                if (!recyclerView.canScrollVertically(1) && m_bIsCanLoading && !m_bIsRemovedListener) {
                    setLoadingStatus(true, recyclerView);
                    viewFilter();
                } else {
                    LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerView.getLayoutManager();
                    int totalItemCount = layoutManager.getItemCount();
                    int lastVisibleItem = layoutManager.findLastVisibleItemPosition();
                    // The usual paging path. When the last row is visible and more pages may
                    // exist, possibleLoading is cleared at once so further scroll events do not
                    // queue duplicate requests before the posted one runs.
                    if (lastVisibleItem >= totalItemCount - 1 && possibleLoading && possibleRequest) {
                        possibleLoading = false;
                        Handler handler1 = new Handler();
                        handler1.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                // Accepts both "Y" and "y" for the free list, while viewFilter
                                // accepts only "Y".
                                if (isFreeDelivery != null && (isFreeDelivery.equals("Y") || isFreeDelivery.equals("y"))) {
                                    getFreeList();
                                } else {
                                    getCommonStoreList();
                                }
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

    public void setSp_category(String sp_category) {
        this.sp_category = sp_category;
    }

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

    public void setCheckLoading(boolean checkLoading) {
        this.checkLoading = checkLoading;
    }

    /**
     * Selects the background image and the position string passed to the adapter; it takes effect
     * the next time the adapter is built.
     */
    public void setPosition(int position) {
        this.position = position;
    }

    public void setUrl_type(String url_type) {
        this.url_type = url_type;
    }

    /**
     * Read by viewFilter and the scroll listener, but onCreateView sets it to "Y", so a value set
     * before the view exists does not survive.
     */
    public void setIsFreeDelivery(String isFreeDelivery) {
        this.isFreeDelivery = isFreeDelivery;
    }
}
