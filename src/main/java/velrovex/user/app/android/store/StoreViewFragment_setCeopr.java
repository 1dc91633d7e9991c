/*
 * Shows a store's detail tab: a switch between the owner's PR list and a notice-and-information
 * section, with the information section filled from a store JSON object and PR entries paged in
 * from the server. onCreateView inflates the layout, then setCeopr_init binds views (running
 * setInfo_init first for the information views and the embedded map fragment). setInfoData then
 * renders the JSON through setStoreInfo and requests PR page 1 through doGetPrData. A list scroll
 * listener requests later pages while m_bIsCanLoading is true, and setLoadingStatus reopens that
 * gate 500 ms after each result. The map is bound through getMapAsync and onMapReady, which read
 * coordinates from VIEW_DATA, so setStoreInfo has to run before the map callback fires.
 */
package velrovex.user.app.android.store;

import android.content.Intent;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.PointF;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.MapFragment;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.NaverMapSdk;
import com.naver.maps.map.OnMapReadyCallback;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.OverlayImage;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import velrovex.user.app.android.Item.OrderAmountTipItem;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestStoreViewDetail;
import velrovex.user.app.android.map.MapDetailActivity;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;
import velrovex.user.app.android.util.WebViewActivity;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener for the back button, the PR/notice switch and the allergy and
 * nutrient links. It is also the map-ready callback for the child map fragment that setInfo_init
 * attaches.
 */
public class StoreViewFragment_setCeopr extends Fragment implements View.OnClickListener, OnMapReadyCallback {

    /**
     * Held by each instance: the one-argument constructor and newInstance set it, and
     * onCreateView reads this instance's data. It is not saved in arguments, so it does not
     * survive process recreation.
     */
    private JSONObject infoViewData = null;
    /**
     * Marker currently on the map. MapSettingChange detaches it before it adds a new one, so the
     * map holds at most one marker from this fragment.
     */
    private Marker m_marker;
    /**
     * Root view inflated in onCreateView. Every findViewById in the init and render methods goes
     * through it, so those methods only work after inflation.
     */
    private ViewGroup rootView = null;
    private TextView tv_store_title, tv_order_type, tv_local_pay;
    private LinearLayout ll_store_info, ll_good_delivery, ll_clean_certify, ll_recycle_bowl;
    private  TextView m_tv_allergy_move, m_tv_nutrient_move;
    private LinearLayout m_ll_nutrient_allergy;
    /**
     * m_benefit is the benefit text that showBenefit switches between three ellipsized lines and
     * up to 200 lines. The text label and the arrow image next to it both trigger the switch.
     */
    private TextView m_benefit, m_tvBenefitTopAdd; private ImageView m_tvBenefitTopImg;
    private ImageView m_ivCeopr_noti, m_ivCeopr_pr;

    /* 사장님 PR */
    private LinearLayout m_llPr;
	private ListView m_lvCeoPr;
    private NestedScrollView m_ceoprNestedScrollView;
    private LinearLayout m_llEmpty;
    private TextView m_tvEmpty;
    /**
     * Adapter over m_itemPr. doGetPrData mutates that same list and then calls
     * notifyDataSetChanged, so the rows follow the list contents.
     */
    private PRGridAdapter m_adapterPr;
    /**
     * Rows of every PR page received so far, in arrival order. A page-1 response clears it before
     * adding rows.
     */
    private ArrayList<JSONObject> m_itemPr;
    private LinearLayout m_viewHeaderPrWrap;
    /**
     * The PR scroll listener requires this footer to be non-null before it requests another page.
     */
    private LinearLayout m_viewFooterPr;
    /**
     * True when the store JSON has is_call_only equal to "y". In that case setStoreInfo hides the
     * guide and location blocks.
     */
    private boolean m_bIsCallOnly;
    /* 사장님 PR */

    private ListView m_lvReview;
    private LinearLayout m_viewFooterReview;

    private View m_viewHeader;
    /**
     * Store JSON last passed to setStoreInfo. The phone click, onMapReady, the map tap and
     * cLickMapDetail read it later, so they assume setStoreInfo already ran with non-null data.
     */
    private JSONObject VIEW_DATA = null;
    private JSONObject PR_ALL_DATA = null;
    /**
     * Holds the array from the most recent PR page only; the accumulated rows live in m_itemPr.
     */
    private JSONArray PR_DATA = null;
    private JSONArray BLOG_DATA = null;
    private JSONArray IMAGE_DATA = null;
    /**
     * True only when bis_time is "y" and sp_sale_status is "SALE". The phone label calls the store
     * only in that case and shows a dialog otherwise.
     */
    private boolean m_bIsOpen;
    private String m_strBlogUrl = null;

    // PR,REVIEW 리플래시 호출시 사용하는 변수들
    private final int PAGE_COUNT = 20;
    /**
     * Page last requested. It starts at 1, and the scroll listener pre-increments it before each
     * further request. Nothing in this class decrements it when a request fails.
     */
    private int m_nPage = 1;
    /**
     * Gate for infinite scroll. It starts false, closes while a request is pending, and reopens
     * 500 ms after a page result or a network error through setLoadingStatus(false, ...).
     */
    private boolean m_bIsCanLoading = false;

    /* 매장정보 */
    private LinearLayout m_llInfoSv;
    private LinearLayout m_llInfo;
    private LinearLayout m_llInfo_delivery_all, m_llInfo_delivery_area, m_llInfo_hour_fee;
    private RecyclerView m_rvInfo_delivery_area, m_rvInfo_hour_fee;
    private OrderAmountTipAdapter m_llInfo_delivery_area_adapter;
    private OrderHourFeeAdapter m_llInfo_hour_fee_adapter;
    private TextView m_tvDelivery;
    private TextView m_tvReservation_people_cnt;
    private LinearLayout m_llInfo_order_amount_tip, m_ll_info_guide, m_llGuide, m_llBenefit, m_ll_info_location, m_llStore_info_map;
    private LinearLayout m_tvReservation_people;
    private LinearLayout m_tv_sanitary_information;
    private TextView m_tv_sanitation_class;
    private TextView m_tv_sanitary_date;
    private RecyclerView m_rvInfo_order_amount_tip;
    private OrderAmountTipAdapter m_llInfo_order_amount_tip_adapter;
    private TextView m_tvName, m_tvStoreAddr, m_tvOpenHour, m_tvHoliday, m_tvStoreNum, m_tvTel, m_tvContent, m_tvOrderCnt, m_tvFavCnt, m_tvBenefit, m_tvStoreview_location;
    private TextView tv_best_store;
    private LinearLayout ll_best_store;
    private ImageView iv_best_store, m_iv_star1, m_iv_star2, m_iv_star3;
    StringBuffer strSaleInfo1 = new StringBuffer();
    private NaverMap naverMap_info;
    private MapFragment info_mapFragment;
    private NestedScrollView m_infoNestedScrollView;
    /**
     * Store id taken from sp_idx in setInfoData and sent with every PR page request. It stays
     * empty until data arrives.
     */
    private String m_strSpIdx = "";
    private JSONObject INFO_DATA = null;
    /**
     * Link targets for goPhotoView. They remain empty strings unless the allergic object carries
     * non-empty ra_allergic or ra_nutrient values.
     */
    private String m_allergyUrl = "";
    private String m_nutrientUrl = "";
    /* 매장정보 */

    private ArrayList<OrderAmountTipItem> m_llInfo_order_amount_tip_item = new ArrayList<>();
    private ArrayList<OrderAmountTipItem> m_llInfo_delivery_area_item = new ArrayList<>();
    private ArrayList<OrderAmountTipItem> m_llInfo_hour_fee_item = new ArrayList<>();
    public int type = 0;
    /**
     * Changes how delivery-area tips are grouped in setStoreInfo. It is assigned from arguments
     * only inside the runnable posted in onCreateView, which runs after setInfoData. A first
     * render therefore sees this field's earlier value, which is false on a new instance.
     */
    private boolean isLocal = false;

    /**
     * Infinite-scroll trigger for the PR list. It fires the next page request when the last
     * received row becomes visible.
     */
    private AbsListView.OnScrollListener m_ScrollListenerPr = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        // Trigger example: 20 rows with 8 visible starting at index 12 gives 12 + 8 == 20, and 20
        // >= PAGE_COUNT. So page 2 is requested, but only if the gate is open and the footer
        // exists.
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // 마지막인지 체크 [ (firstItem + visibleItem == totalItem) 은 데이터가 수신된 마지막을 말하는 것.!!]
            if( firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount >= PAGE_COUNT && m_bIsCanLoading && m_viewFooterPr != null)
            {
                // Closing the gate first keeps the repeated onScroll callbacks that arrive during
                // the request from sending duplicate page requests.
                setLoadingStatus(true, false);
                // Pre-increment: with m_nPage at 1, this requests page 2 and leaves m_nPage at 2.
                doGetPrData(m_strSpIdx, ++m_nPage);
            }
        }
    };

    /**
     * Public no-argument constructor, which the fragment framework needs to recreate the fragment;
     * it leaves infoViewData null.
     */
    public StoreViewFragment_setCeopr(){}

    /**
     * Keeps the given store JSON for onCreateView to render. A null object leaves the tab on its
     * loading placeholder with no PR request.
     */
    public StoreViewFragment_setCeopr(JSONObject object){
        this.infoViewData = object;
    }

    /**
     * The data goes into the new instance's own field, not into the arguments Bundle.
     */
    public static StoreViewFragment_setCeopr newInstance(JSONObject object) {
        return new StoreViewFragment_setCeopr(object);
    }

    /**
     * Inflates with attachToRoot false because the fragment framework attaches the returned view
     * itself. Views are bound before data is applied, and a scroll adjustment is posted for after
     * this method returns.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup)inflater.inflate(R.layout.layout_storeview_tab_setceopr, container, false);

        // On API 30 and above, pads the toolbar top by the system-bar inset so content clears the
        // status bar. Returning CONSUMED stops the insets from reaching child views.
        if (Build.VERSION.SDK_INT >= 30) {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, windowInsets) -> {
                Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
                // 스테터스 바의 높이만큼 여백 추가
                ConstraintLayout c_top_layout = v.findViewById(R.id.toolbar);
                if (c_top_layout != null) {
                    c_top_layout.setPadding(c_top_layout.getPaddingLeft(), insets.top, c_top_layout.getPaddingRight(), c_top_layout.getPaddingBottom());
                }
                return WindowInsetsCompat.CONSUMED;
            });
        }

        // Order matters: setCeopr_init, through setInfo_init, assigns every view field that
        // setStoreInfo and doGetPrData touch. Running setInfoData first would hit null views.
        setCeopr_init();
        setInfoData(infoViewData);

        // 사장님PR <-> 알림 스위치 부분 바로 고정하기 처리
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Rect scrollBounds = new Rect();
                Point point = new Point();
                // The Point receives the scroll view's global offset, which is later subtracted to
                // turn a window position into a scroll offset.
                m_ceoprNestedScrollView.getGlobalVisibleRect(scrollBounds, point);
                // Stays {0, 0} unless the store-info block is measured below. In that case the
                // target is -point.y, which NestedScrollView clamps to the top.
                int[] itemLocationInScrollView = new int[2];
                boolean sale = true;
                // Arguments are optional. newInstance sets none, so the defaults apply: sale true
                // and isLocal false.
                Bundle arguments = getArguments();
                if(arguments != null) {
                    try {
                        sale = arguments.getBoolean("sale", true);
                        // This assignment happens after setStoreInfo has already grouped delivery
                        // areas, so it only affects a later setStoreInfo call.
                        isLocal = arguments.getBoolean("isLocal", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                // With sale false the view scrolls to the store-info block. For example, the block
                // at window y 900 and the scroll view's global top at 200 give a scroll to 700.
                if (sale == false)
                    ll_store_info.getLocationInWindow(itemLocationInScrollView);
                m_ceoprNestedScrollView.smoothScrollTo(0, itemLocationInScrollView[1] - point.y);
            }
        });
        return rootView;
    }

    /**
     * The map is requested again only after a first onMapReady has stored naverMap_info.
     * onMapReady then re-centers the camera and replaces the marker.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(naverMap_info != null)
            info_mapFragment.getMapAsync(this);
    }

    /**
     * Does nothing for null. Otherwise it renders the info section and requests the current
     * m_nPage, which is 1 on a first call but may be higher on a repeat call after scrolling.
     */
    public void setInfoData(JSONObject obj){
        if(obj != null) {
            setStoreInfo(obj);
            m_strSpIdx = obj.optString("sp_idx");
            doGetPrData(m_strSpIdx, m_nPage);
        }
    }


    /**
     * Needs rootView already inflated, so it can only run from onCreateView or later. It ends with
     * the PR list hidden behind the loading placeholder.
     */
    public void setCeopr_init() {
        setInfo_init();

        m_ceoprNestedScrollView = (NestedScrollView) rootView.findViewById(R.id.ceoprNestedScrollView);

        // Inflated with no parent, so layout parameters from the footer layout's root are not
        // applied.
        m_viewFooterPr = (LinearLayout)LayoutInflater.from(this.requireContext()).inflate(R.layout.layout_storeview_list_footer, null);

        m_llPr = (LinearLayout)rootView.findViewById(R.id.pr_layout);
        m_lvCeoPr = (ListView)rootView.findViewById(R.id.gv_storeview_pr);
        m_itemPr = new ArrayList<>();
        // The adapter and doGetPrData share the m_itemPr list instance, which is why appending
        // plus notifyDataSetChanged is enough to refresh the rows.
        m_adapterPr = new PRGridAdapter(this.requireContext(), R.layout.pr_row, m_itemPr);
        m_lvCeoPr.setAdapter(m_adapterPr);
        // Pagination listener. doGetPrData removes it for good once a page comes back empty.
        m_lvCeoPr.setOnScrollListener(m_ScrollListenerPr);
        m_llEmpty = (LinearLayout)rootView.findViewById(R.id.ll_storeview_view_empty);
        m_tvEmpty = (TextView)rootView.findViewById(R.id.tv_empty_title);

        m_viewFooterReview = (LinearLayout)LayoutInflater.from(this.requireContext()).inflate(R.layout.layout_storeview_list_footer, null);

        m_ivCeopr_noti = (ImageView)rootView.findViewById(R.id.iv_ceopr_noti);
        m_ivCeopr_pr = (ImageView)rootView.findViewById(R.id.iv_ceopr_pr);


        // 매장 정보
        tv_store_title = rootView.findViewById(R.id.tv_store_title);
        tv_order_type = rootView.findViewById(R.id.tv_order_type);
        tv_local_pay = rootView.findViewById(R.id.tv_local_pay);
        ll_store_info = rootView.findViewById(R.id.ll_store_info);
        ll_good_delivery = rootView.findViewById(R.id.ll_good_delivery);
        ll_clean_certify = rootView.findViewById(R.id.ll_clean_certify);
        ll_recycle_bowl = rootView.findViewById(R.id.ll_recycle_bowl);
        m_tv_allergy_move = rootView.findViewById(R.id.tv_allergy_move);
        m_tv_nutrient_move = rootView.findViewById(R.id.tv_nutrient_move);
        m_ll_nutrient_allergy = rootView.findViewById(R.id.ll_nutrient_allergy);
        m_tv_allergy_move.setOnClickListener(this);
        m_tv_nutrient_move.setOnClickListener(this);
        m_benefit = (TextView)rootView.findViewById(R.id.tv_storeview_benefit_top);
        m_tvBenefitTopAdd = (TextView)rootView.findViewById(R.id.tv_storeview_benefit_top_add);
        m_tvBenefitTopAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the current state. showBenefit collapses when the text is expanded and
                // expands when it is collapsed, then flips the flag.
                showBenefit(m_isBenefitExpand);
            }
        });
        m_tvBenefitTopImg = (ImageView)rootView.findViewById(R.id.tv_storeview_benefit_top_add_img);
        m_tvBenefitTopImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBenefit(m_isBenefitExpand);
            }
        });

        ((LinearLayout)rootView.findViewById(R.id.ll_ceopr_noti)).setOnClickListener(this);
        ((LinearLayout)rootView.findViewById(R.id.ll_ceopr_pr)).setOnClickListener(this);
        rootView.findViewById(R.id.iv_back).setOnClickListener(this);

        // Start state is the empty placeholder with a loading message. The tab switches in onClick
        // do nothing while this placeholder is visible; a first PR page with rows hides it.
        m_llPr.setVisibility(View.GONE);
        m_llEmpty.setVisibility(View.VISIBLE);
        m_tvEmpty.setText("사장님PR을 불러오고 있습니다.");
    }


    /**
     * The two tab switches act only when the empty placeholder is gone and the target section is
     * not already showing. Repeat taps therefore do not re-tint the icons.
     */
    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_back) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
            return;
        }
        else if( v.getId() == R.id.ll_ceopr_noti) {
            // Showing the notice section tints its icon with the primary colour, greys the PR icon
            // and hides the PR list.
            if (m_llEmpty.getVisibility() == View.GONE && !(rootView.findViewById(R.id.ll_benefit_top).getVisibility() == View.VISIBLE)) {
                ((ImageView) rootView.findViewById(R.id.iv_ceopr_noti)).setColorFilter(this.requireContext().getResources().getColor(R.color.newColorPrimary2));
                ((ImageView) rootView.findViewById(R.id.iv_ceopr_pr)).setColorFilter(this.requireContext().getResources().getColor(R.color.gray01));
                rootView.findViewById(R.id.ll_benefit_top).setVisibility(View.VISIBLE);
                rootView.findViewById(R.id.pr_layout).setVisibility(View.GONE);
            }
        }
        else if( v.getId() == R.id.ll_ceopr_pr) {
            if (m_llEmpty.getVisibility() == View.GONE && !(rootView.findViewById(R.id.pr_layout).getVisibility() == View.VISIBLE)) {
                ((ImageView) rootView.findViewById(R.id.iv_ceopr_noti)).setColorFilter(this.requireContext().getResources().getColor(R.color.gray01));
                ((ImageView) rootView.findViewById(R.id.iv_ceopr_pr)).setColorFilter(this.requireContext().getResources().getColor(R.color.newColorPrimary2));
                rootView.findViewById(R.id.ll_benefit_top).setVisibility(View.GONE);
                rootView.findViewById(R.id.pr_layout).setVisibility(View.VISIBLE);
                // Nested scrolling is switched on again for the PR list each time its tab is
                // shown.
                rootView.findViewById(R.id.gv_storeview_pr).setNestedScrollingEnabled(true);
            }
        }
        else if(v.getId() == R.id.tv_allergy_move) {
            // Opens the web view even when no URL was set, passing an empty string in that case.
            goPhotoView(m_allergyUrl);
        }
        else if(v.getId() == R.id.tv_nutrient_move) {
            goPhotoView(m_nutrientUrl);
        }
    }

    /**
     * 리스트 로딩중인지 아닌지 처리
     */
    private void setLoadingStatus(boolean isLoading, boolean isReview)
    {
        // Loading closes the gate straight away. The review footer and list are touched only when
        // isReview is true, and the PR calls pass false.
        if(isLoading) {
            m_bIsCanLoading = false;
            if( isReview ) {
                m_viewFooterReview.setVisibility(View.VISIBLE);
                m_lvReview.requestLayout();
            }
        }
        else {
            // The Handler binds to the calling thread's looper, so this must be called on a looper
            // thread such as the main thread, where the network callbacks here are expected to
            // arrive.
            Handler handler = new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(Message msg) {
                    if( isReview ) {
                        m_viewFooterReview.setVisibility(View.GONE);
                        m_lvReview.requestLayout();
                    }
                    m_bIsCanLoading = true;
                    return false;
                }
            });
            // A 500 ms delay before reopening the gate means onScroll callbacks raised while new
            // rows are still being laid out cannot fire another request at once.
            handler.sendEmptyMessageDelayed(0, 500);
        }
    }

    /**
     * Requests one page of the store detail's "boss_pr" tab. Results and errors come back through
     * listeners that update m_itemPr, the placeholder and the loading gate.
     */
    private void doGetPrData(String strSpIdx, final int nPage)
    {
        RequestStoreViewDetail request = new RequestStoreViewDetail(getContext());
        request.setSp_idx(strSpIdx);
        request.setTab("boss_pr");
        request.setPage(String.valueOf(nPage));
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {

                // optString turns a missing key into "", so a response without result goes to the
                // non-ok branch. That branch does not call setLoadingStatus, so the gate stays
                // closed.
                String result = response.optString("result");
                String result_text = response.optString("result_text");

                if( result.equals("ok") ) {
                    try {
                        // getJSONArray throws when boss_pr is missing. The catch shows a toast and
                        // skips setLoadingStatus(false, false), which leaves the gate closed.
                        PR_DATA = response.getJSONArray("boss_pr");

                            // A page-1 response replaces the list instead of appending, so
                            // reloading from page 1 does not duplicate rows.
                            if(nPage == 1)
                                m_itemPr.clear();
                            // Any non-empty page hides the placeholder, and that in turn enables
                            // the tab switches in onClick.
                            if (PR_DATA.length() > 0) {
                                for( int i = 0 ; i < PR_DATA.length() ; i++ ) {
                                    JSONObject obj = (JSONObject) PR_DATA.get(i);
                                    m_itemPr.add(obj);
                                }
                                m_adapterPr.notifyDataSetChanged();
                                m_llEmpty.setVisibility(View.GONE);
                            }
                            else {
                                // An empty page ends pagination by closing the gate and removing
                                // the scroll listener. The delayed reopen that follows has no
                                // effect because no listener is left to use it.
                                m_bIsCanLoading = false;
                                m_lvCeoPr.setOnScrollListener(null);
                                // Only an empty first page changes the placeholder text. The
                                // placeholder stays visible, so the tab switches remain disabled.
                                if(nPage == 1)
                                    m_tvEmpty.setText("작성된 사장님PR이 없습니다.");
                            }

                        setLoadingStatus(false, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast("데이터를 불러오지 못하였습니다. 잠시 후 다시 시도하여 주세요.");
                    }

                }
                else {
                    // result_text also comes from optString, so this check always passes, and a
                    // missing text is passed on as an empty string.
                    if( result_text != null )
                        Utils.showToast(result_text);
                }
            }
        })
        .setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                // Reopens the gate after the delay, but m_nPage was already incremented. The next
                // trigger therefore asks for the page after the one that failed.
                setLoadingStatus(false, false);
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        })
        .send(getContext());
    }

    /**
     * Acts only while the empty placeholder is visible. The float is cast to int, which truncates,
     * so 812.7 becomes 812.
     */
    public void setFragHeight(float height) {
        if (m_llEmpty != null && m_llEmpty.getVisibility() == View.VISIBLE) {
            LinearLayout allPrLinear = (LinearLayout) rootView.findViewById(R.id.allPrLinear);
            ViewGroup.LayoutParams layoutParams = allPrLinear.getLayoutParams();
            layoutParams.height = (int) height;
        }
    }

    /**
     * The argument is the current expanded state. True collapses to three lines ending in an
     * ellipsis, and false expands to up to 200 lines with no ellipsis.
     */
    private void showBenefit(boolean bIsExpand)
    {
        if(bIsExpand) {
            m_benefit.setMaxLines(3);
            m_benefit.setEllipsize(TextUtils.TruncateAt.END);
            m_tvBenefitTopAdd.setText("더보기");
            Glide.getInstance().load(getActivity(), getActivity().getResources().getDrawable(R.drawable.icon_gray_down), m_tvBenefitTopImg);
            m_isBenefitExpand = false;
        }
        else {
            m_benefit.setMaxLines(200);
            m_benefit.setEllipsize(null);
            m_tvBenefitTopAdd.setText("접기");
            Glide.getInstance().load(getActivity(), getActivity().getResources().getDrawable(R.drawable.icon_gray_up), m_tvBenefitTopImg);
            m_isBenefitExpand = true;
        }
    }
    /**
     * Starts false, so the first tap on the label or the arrow expands the benefit text.
     */
    private boolean m_isBenefitExpand = false;

    /**
     * Binds the store-info views, wires the back and phone clicks, and attaches the map fragment.
     * The adapters start on empty lists and are set on their RecyclerViews only when setStoreInfo
     * has rows.
     */
    public void setInfo_init() {

        m_llInfo = (LinearLayout) rootView.findViewById(R.id.info_layout);
        m_llInfoSv = (LinearLayout) rootView.findViewById(R.id.ll_info_sv);

        m_infoNestedScrollView = (NestedScrollView) rootView.findViewById(R.id.infoNestedScrollView);
        m_infoNestedScrollView.setNestedScrollingEnabled(true);
        ((TextView) rootView.findViewById(R.id.tv_title05_title)).setText("매장정보");
        rootView.findViewById(R.id.btn_title05_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        });
        rootView.findViewById(R.id.tv_storeview_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (m_bIsOpen) {
                    // This branch runs only when m_bIsOpen is true, which setStoreInfo sets only
                    // after getJSONObject("info") succeeded for that data.
                    JSONObject jsonObject = VIEW_DATA.optJSONObject("info");
                    String sp_tel = jsonObject.optString("sp_tel");
                    if (!TextUtils.isEmpty(sp_tel)) {
                        VelrovexApplication.getInstance().doPhoneCall(sp_tel);
                    } else {
                        Utils.showToast("등록된 전화번호가 없습니다.");
                    }
                } else {
                    // Outside business hours a dialog is shown instead of a call, and its OK
                    // listener does nothing.
                    new DialogCheckPopup(getContext(), "영업시간이 아닙니다.", "", "", "확인", new DialogCheckPopup.OkBtnListener() {
                        @Override
                        public void msg(String msg) {
                        }
                    }).show();
                }
            }
        });

        m_tvName = ((TextView) rootView.findViewById(R.id.tv_storeview_name));
        m_tvStoreAddr = ((TextView) rootView.findViewById(R.id.tv_storeview_addr));
        m_tvOpenHour = ((TextView) rootView.findViewById(R.id.tv_storeview_time));
        m_tvHoliday = ((TextView) rootView.findViewById(R.id.tv_storeview_holiday));

        m_tvStoreNum = (TextView) rootView.findViewById(R.id.tv_storeview_serial);
        m_tvTel = ((TextView) rootView.findViewById(R.id.tv_storeview_phone));
        // Underlines the phone number, keeping the existing paint flags and adding the underline
        // bit.
        m_tvTel.setPaintFlags(m_tvTel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        ll_best_store = rootView.findViewById(R.id.ll_best_store);
        tv_best_store = rootView.findViewById(R.id.tv_best_store);
        iv_best_store = rootView.findViewById(R.id.iv_best_store);

        m_ll_info_location = rootView.findViewById(R.id.ll_info_location);
        m_llStore_info_map = rootView.findViewById(R.id.ll_store_info_map);

        m_tvStoreview_location = rootView.findViewById(R.id.tv_storeview_location);
        m_tvDelivery = (TextView) rootView.findViewById(R.id.tv_storeview_area);

        // Registers the map client id with the SDK before the map fragment is created or looked up
        // below.
        NaverMapSdk.getInstance(getContext()).setClient(new NaverMapSdk.NaverCloudPlatformClient(Define.KEY_NAVER_CLOUD_CLIENT_ID));
        FragmentManager fm = getChildFragmentManager();
        // Reuses a map fragment the child manager already holds, for example after recreation.
        // Otherwise it adds a new one with an asynchronous commit.
        info_mapFragment = (MapFragment)fm.findFragmentById(R.id.tv_storeview_mapview);
        if (info_mapFragment == null) {
            info_mapFragment = MapFragment.newInstance();
            fm.beginTransaction().add(R.id.tv_storeview_mapview, info_mapFragment).commit();
        }

        m_llInfo_delivery_all = rootView.findViewById(R.id.ll_info_delivery_all);
        m_llInfo_order_amount_tip = rootView.findViewById(R.id.ll_info_order_amount_tip);
        m_rvInfo_order_amount_tip = rootView.findViewById(R.id.rv_info_order_amount_tip);
        m_rvInfo_order_amount_tip.setLayoutManager(new LinearLayoutManager(getContext()));
        m_llInfo_order_amount_tip_adapter = new OrderAmountTipAdapter(getContext(), new ArrayList<OrderAmountTipItem>());

        m_llInfo_delivery_area = rootView.findViewById(R.id.ll_info_delivery_area);
        m_rvInfo_delivery_area = rootView.findViewById(R.id.rv_info_delivery_area);
        m_rvInfo_delivery_area.setLayoutManager(new LinearLayoutManager(getContext()));
        m_llInfo_delivery_area_adapter = new OrderAmountTipAdapter(getContext(), new ArrayList<OrderAmountTipItem>());

        m_llInfo_hour_fee = rootView.findViewById(R.id.ll_info_hour_fee);
        m_rvInfo_hour_fee = rootView.findViewById(R.id.rv_info_hour_fee);
        m_rvInfo_hour_fee.setLayoutManager(new LinearLayoutManager(getContext()));
        m_llInfo_hour_fee_adapter = new OrderHourFeeAdapter(getContext(), new ArrayList<OrderAmountTipItem>());

        m_ll_info_guide = rootView.findViewById(R.id.ll_info_guide);
        m_tvContent = (TextView) rootView.findViewById(R.id.tv_storeview_guide);
        m_llGuide = (LinearLayout) rootView.findViewById(R.id.ll_storeview_guide);
        m_tvBenefit = (TextView) rootView.findViewById(R.id.tv_storeview_benefit);
        m_llBenefit = (LinearLayout) rootView.findViewById(R.id.ll_storeview_benefit);

        m_tvReservation_people = (LinearLayout) rootView.findViewById(R.id.tv_reservation_people);
        m_tvReservation_people_cnt = (TextView) rootView.findViewById(R.id.tv_reservation_people_cnt);

        m_iv_star1 = rootView.findViewById(R.id.iv_sanitation_star1);
        m_iv_star2 = rootView.findViewById(R.id.iv_sanitation_star2);
        m_iv_star3 = rootView.findViewById(R.id.iv_sanitation_star3);

        m_tv_sanitary_information = rootView.findViewById(R.id.tv_sanitary_information);
        m_tv_sanitation_class = rootView.findViewById(R.id.tv_sanitation_class);
        m_tv_sanitary_date = rootView.findViewById(R.id.tv_sanitary_date);

        m_tvOrderCnt = (TextView) rootView.findViewById(R.id.tv_storeview_ordercount);
        m_tvFavCnt = (TextView) rootView.findViewById(R.id.tv_storeview_likecount);

    }

    /**
     * Renders every store-info block from the JSON. A JSONException from a required key jumps to
     * the final catch and skips all blocks after it, so the order of these sections decides what a
     * missing key hides.
     */
    private void setStoreInfo(JSONObject _object) {
        try {
            VIEW_DATA = _object;

            // getJSONObject throws instead of returning null when info is missing. That case ends
            // in the outer catch with VIEW_DATA already replaced and nothing rendered.
            if (VIEW_DATA == null || VIEW_DATA.getJSONObject("info") == null) {
                return;
            }
            INFO_DATA = VIEW_DATA.getJSONObject("info");

            //전화주문 전용 여부
            m_bIsCallOnly = VIEW_DATA.optString("is_call_only").equals("y");
            // Call-only stores hide the guide and location blocks. Nothing here makes them visible
            // again on a later call.
            if (m_bIsCallOnly) {
                m_ll_info_guide.setVisibility(View.GONE);
                m_ll_info_location.setVisibility(View.GONE);
            }

            //매장이름
            tv_store_title.setText(VIEW_DATA.optString("sp_name"));

            // Hidden first and shown again only for "Y" or "y", so any other value, or none,
            // leaves it hidden.
            ll_good_delivery.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(VIEW_DATA.optString("good_delivery"))) {
                if (VIEW_DATA.optString("good_delivery").equals("Y") || VIEW_DATA.optString("good_delivery").equals("y")) {
                    ll_good_delivery.setVisibility(View.VISIBLE);
                }
            }

            if (!TextUtils.isEmpty(VIEW_DATA.optString("sp_use_bowl"))) {
                if (VIEW_DATA.optString("sp_use_bowl").equals("Y") || VIEW_DATA.optString("sp_use_bowl").equals("y")) {
                    ll_recycle_bowl.setVisibility(View.VISIBLE);
                } else {
                    ll_recycle_bowl.setVisibility(View.GONE);
                }
            } else {
                ll_recycle_bowl.setVisibility(View.GONE);
            }

            //주문유형
            String strAbleDelivery = "";

            // Builds the order-type label from keyword matches in sp_delivery_type. For example, a
            // value containing the delivery, pickup and courier words but not the shipping word
            // gives "배달·포장·택배".
            if (!Utils.isNull(VIEW_DATA.optString("sp_delivery_type"))) {
                if (VIEW_DATA.optString("sp_delivery_type").contains("배달")) {
                    strAbleDelivery = "배달";
                    tv_order_type.setVisibility(View.VISIBLE);

                    // Pickup is appended only after delivery was found. Without delivery the else
                    // branch sets it alone, and in that path nothing here makes the label visible,
                    // so it keeps its layout visibility.
                    if (VIEW_DATA.optString("sp_delivery_type").contains("포장")) {
                        strAbleDelivery += "·포장";
                    }
                } else {
                    if (VIEW_DATA.optString("sp_delivery_type").contains("포장")) {
                        strAbleDelivery = "포장";
                    }
                }

                // Shipping adds a separator only when earlier text exists. For example, "포장"
                // becomes "포장·배송", while an empty label becomes just "배송".
                if (VIEW_DATA.optString("sp_delivery_type").contains("배송")) {
                    strAbleDelivery += (TextUtils.isEmpty(strAbleDelivery) ? "" : "·") + "배송";
                    tv_order_type.setVisibility(View.VISIBLE);

                    if (VIEW_DATA.optString("sp_delivery_type").contains("택배")) {
                        strAbleDelivery += "·택배";
                    }
                } else {
                    if (VIEW_DATA.optString("sp_delivery_type").contains("택배")) {
                        strAbleDelivery += (TextUtils.isEmpty(strAbleDelivery) ? "" : "·") + "택배";
                    }
                }

                // The label text is replaced only when at least one keyword matched.
                if (!TextUtils.isEmpty(strAbleDelivery)) {
                    tv_order_type.setText(strAbleDelivery);
                }
            } else {
                tv_order_type.setVisibility(View.GONE);
            }

            // Shows the payment name only when it is present. Nothing here hides the label when it
            // is absent.
            if (!Utils.isNull(VIEW_DATA.optString("pay_use_name"))) {
                tv_local_pay.setText(VIEW_DATA.optString("pay_use_name"));
                tv_local_pay.setVisibility(View.VISIBLE);
            }

            // Both conditions must hold. For example, bis_time "y" with any other sale status
            // leaves the store treated as closed for phone calls.
            m_bIsOpen = TextUtils.equals(VIEW_DATA.optString("bis_time"), "y") && TextUtils.equals(VIEW_DATA.optString("sp_sale_status"), "SALE");

            //매장 명
            if (INFO_DATA.optString("sp_name") != null) {
                m_tvName.setText(INFO_DATA.optString("sp_name"));
            }

            //매장 주소
            String sp_addr = null;
            if (!Utils.isNull(VIEW_DATA.optString("sp_addr1"))) {
                sp_addr = VIEW_DATA.optString("sp_addr1");
            }
            // With no sp_addr1, this passes null, which leaves the address label empty.
            m_tvStoreAddr.setText(sp_addr);

            //영업 시간
            String operating_hour = INFO_DATA.optString("operating_hour");
            // Commas get a following newline first, then every space is removed; the inserted
            // newlines are not spaces, so they survive. "11:00 - 21:00, 22:00 - 23:00" becomes
            // "11:00-21:00," and "22:00-23:00" on two lines.
            m_tvOpenHour.setText(operating_hour.replaceAll(",", ",\n").replaceAll(" ", ""));

            //매장전화번호
            if (INFO_DATA.optString("sp_tel") != null) {
                m_tvTel.setText(INFO_DATA.optString("sp_tel"));
            }

            //예약가능 최대 인원
            String sp_reservation_people_cnt = VIEW_DATA.optString("sp_reservation_people_cnt");
            // Hidden when the count is missing or exactly "0". Otherwise the label reads "예약 최대
            // 인원: N명".
            if (!Utils.isNull(sp_reservation_people_cnt)) {
                if(!sp_reservation_people_cnt.equals("0")) {
                    m_tvReservation_people_cnt.setText("예약 최대 인원: " + sp_reservation_people_cnt + "명");
                } else{
                    m_tvReservation_people.setVisibility(View.GONE);
                }
            } else {
                m_tvReservation_people.setVisibility(View.GONE);
            }

            //사장님 한마디 안내문구
            if (TextUtils.isEmpty(INFO_DATA.optString("sp_contents"))) {
                m_llGuide.setVisibility(View.GONE);
            } else {
                m_llGuide.setVisibility(View.VISIBLE);
                m_tvContent.setText(INFO_DATA.optString("sp_contents"));
            }

            //혜택 문구
            if (TextUtils.isEmpty(INFO_DATA.optString("sp_benefit"))) {
                m_llBenefit.setVisibility(View.GONE);
            } else {
                m_llBenefit.setVisibility(View.VISIBLE);
                m_tvBenefit.setText(INFO_DATA.optString("sp_benefit"));
            }

            m_tvOrderCnt.setText(INFO_DATA.optString("sp_sell_cnt"));
            m_tvFavCnt.setText(INFO_DATA.optString("sp_like_cnt"));

            try {
                // getJSONObject throws when food_service is missing. The local catch then hides
                // the sanitary block without aborting the rest of setStoreInfo.
                JSONObject jsonObject = VIEW_DATA.getJSONObject("food_service");
                if (jsonObject != null) {
                    m_tv_sanitary_information.setVisibility(View.VISIBLE);
                    String sanitation_class = jsonObject.optString("HG_ASGN_LV");
                    String ASGN_FROM = jsonObject.optString("ASGN_FROM");
                    String ASGN_TO = jsonObject.optString("ASGN_TO");

                    String result = jsonObject.optString("HG_LEVEL");

                    if (!Utils.isNull(sanitation_class)) {
                        m_tv_sanitation_class.setText(sanitation_class);
                    }

                    if (!Utils.isNull(result)) {
                        // Levels "1" to "3" fill that many stars and show the certification badge.
                        // Any other non-empty level leaves the stars and badge as they already
                        // were.
                        switch (result) {
                            case "1":
                                m_iv_star1.setImageResource(R.drawable.icon_list_star_p);
                                m_iv_star2.setImageResource(R.drawable.icon_list_star_n);
                                m_iv_star3.setImageResource(R.drawable.icon_list_star_n);
                                ll_clean_certify.setVisibility(View.VISIBLE);
                                break;
                            case "2":
                                m_iv_star1.setImageResource(R.drawable.icon_list_star_p);
                                m_iv_star2.setImageResource(R.drawable.icon_list_star_p);
                                m_iv_star3.setImageResource(R.drawable.icon_list_star_n);
                                ll_clean_certify.setVisibility(View.VISIBLE);
                                break;
                            case "3":
                                m_iv_star1.setImageResource(R.drawable.icon_list_star_p);
                                m_iv_star2.setImageResource(R.drawable.icon_list_star_p);
                                m_iv_star3.setImageResource(R.drawable.icon_list_star_p);
                                ll_clean_certify.setVisibility(View.VISIBLE);
                                break;
                        }
                    }else{
                        m_iv_star1.setVisibility(View.GONE);
                        m_iv_star2.setVisibility(View.GONE);
                        m_iv_star3.setVisibility(View.GONE);
                        ll_clean_certify.setVisibility(View.GONE);
                    }

                    // Either date missing hides the date line. Dates shorter than eight characters
                    // also hide it instead of throwing on substring.
                    if (Utils.isNull(ASGN_FROM) || Utils.isNull(ASGN_TO)) {
                        m_tv_sanitary_date.setVisibility(View.GONE);
                    } else {
                        if (ASGN_FROM.length() >= 8 && ASGN_TO.length() >= 8) {
                            // Splits the first eight characters 4-2-2 with dots, so "ABCDEFGH"
                            // becomes "ABCD.EF.GH". Any characters past the eighth are dropped.
                            ASGN_FROM = String.format("%s.%s.%s", ASGN_FROM.substring(0, 4), ASGN_FROM.substring(4, 6), ASGN_FROM.substring(6, 8));
                            ASGN_TO = String.format("%s.%s.%s", ASGN_TO.substring(0, 4), ASGN_TO.substring(4, 6), ASGN_TO.substring(6, 8));
                            m_tv_sanitary_date.setText(String.format("%s ~ %s", ASGN_FROM, ASGN_TO));
                        } else {
                            m_tv_sanitary_date.setVisibility(View.GONE);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                m_tv_sanitary_information.setVisibility(View.GONE);
            }

            StringBuffer strHoliday = new StringBuffer();
            // Required key: getJSONArray throws when sp_holiday is missing, which skips everything
            // below, including the business number, location, map and all tip tables.
            JSONArray jsonArray = INFO_DATA.getJSONArray("sp_holiday");
            for (int i = 0; i < jsonArray.length(); i++) {
                if (i != 0) {
                    strHoliday.append(",\n");
                }
                strHoliday.append(jsonArray.get(i));
            }
            // An empty holiday array shows the fixed "no holidays" text instead of a blank.
            if (strHoliday.length() < 1) {
                strHoliday.append("연중무휴");
            }

            m_tvHoliday.setText(strHoliday);

            //사업자번호
            String mb_saupja = TextUtils.isEmpty(INFO_DATA.optString("mb_saupja")) ? "정보없음" : INFO_DATA.optString("mb_saupja");
            m_tvStoreNum.setText(mb_saupja);

            //위치
            String str_addr = null;
            // An address of "0" counts as absent here, although the address label above still
            // shows it.
            if (!Utils.isNull(VIEW_DATA.optString("sp_addr1")) && !VIEW_DATA.optString("sp_addr1").equals("0")) {
                str_addr = VIEW_DATA.optString("sp_addr1");
            }
            if (!Utils.isNull(VIEW_DATA.optString("sp_distance")) && !VIEW_DATA.optString("sp_distance").equals("0")) {
                Double distance = Double.parseDouble(VIEW_DATA.optString("sp_distance"));
                // The distance is appended only below 500 and only when an address exists. Values
                // of 1 or more are printed as km with two decimals, so 2.456 gives "2.46km".
                if (distance < 500 && str_addr != null) {
                    // Values under 1 are shown in metres, truncated by the int cast, so 0.3456
                    // gives "345m".
                    str_addr += "\n(배달 주소로부터 약 " + (distance >= 1 ? String.format("%.2f", distance) + "km" : (int) (distance * 1000) + "m") + ")";
                }
            }
            m_tvStoreview_location.setText(str_addr);
            if (Utils.isNull(str_addr)) {
                m_tvStoreview_location.setVisibility(View.GONE);
            }

            // 지도
            String sp_x_pos = VIEW_DATA.optString("sp_x_pos"); //위도
            String sp_y_pos = VIEW_DATA.optString("sp_y_pos"); //경도

            // The map row shows only when both coordinates are non-empty. getMapAsync then leads
            // to onMapReady, which parses these same strings as doubles.
            if (!Utils.isNull(sp_x_pos) && !Utils.isNull(sp_y_pos)) {
                m_llStore_info_map.setVisibility(View.VISIBLE);
                if (info_mapFragment != null)
                    info_mapFragment.getMapAsync(this);
            } else {
                m_llStore_info_map.setVisibility(View.GONE);
            }

            String strDelivery = "";
            // Required key: a missing info_delivery_area array throws and skips every block below.
            // Each area contributes the last space-separated word of da_addr, so "City District
            // Town" adds "Town".
            JSONArray dArray = VIEW_DATA.getJSONArray("info_delivery_area"); //배달가능지역
            if (dArray != null && dArray.length() > 0) {
                int dLen = dArray.length();
                for (int i = 0; i < dLen; i++) {
                    JSONObject dObj = (JSONObject) dArray.get(i);
                    if (i != 0) {
                        strDelivery += ", ";
                    }
                    String[] str_da_addr_seperate = dObj.optString("da_addr").split(" ");
                    strDelivery += str_da_addr_seperate[str_da_addr_seperate.length - 1];
                }
            }
            m_tvDelivery.setText(strDelivery);

            // Required key for the amount tiers. Each row spans from its own oa_amount up to the
            // next element's oa_amount in array order, with no sorting here. The last row reads
            // "N원 이상".
            JSONArray array = VIEW_DATA.getJSONArray("info_order_amount_tip"); //주문금액별 배달팁
            if (array != null && array.length() > 0) {
                m_llInfo_order_amount_tip.setVisibility(View.VISIBLE);
                m_llInfo_order_amount_tip_item.clear();

                for (int i = 0; i < array.length(); i++) {
                    JSONObject obj = (JSONObject) array.get(i);
                    String right = String.format("%s원", Utils.makePriceComma(obj.getString("oa_tip")));

                    String left = String.format("%s원", Utils.makePriceComma(obj.getString("oa_amount")));
                    if (i == array.length() - 1)
                        left += " 이상";
                    else {
                        // The next element is read only when i is below the last index, so the i +
                        // 1 access stays in range.
                        JSONObject tempObj = (JSONObject) array.get(i + 1);
                        left += " ~ " + String.format("%s원 미만", Utils.makePriceComma(tempObj.getString("oa_amount")));
                    }

                    m_llInfo_order_amount_tip_item.add(new OrderAmountTipItem(left, right));
                }

                m_llInfo_order_amount_tip_adapter.setList(m_llInfo_order_amount_tip_item);
                m_rvInfo_order_amount_tip.setAdapter(m_llInfo_order_amount_tip_adapter);
                m_llInfo_order_amount_tip_adapter.notifyDataSetChanged();
            } else {
                m_llInfo_order_amount_tip.setVisibility(View.GONE);
            }

            // Groups areas by extra charge, joining names that share a price. HashMap iteration
            // order is unspecified, so the rows are not guaranteed to appear in price order.
            HashMap<Integer, String> delivery_area_item = new HashMap<>();

            JSONArray dArray2 = VIEW_DATA.getJSONArray("info_delivery_area"); //지역별 추가 배달팁
            if (dArray2 != null && dArray2.length() > 0) {
                m_llInfo_delivery_area.setVisibility(View.VISIBLE);
                for (int i = 0; i < dArray2.length(); i++) {
                    JSONObject obj = (JSONObject) dArray2.get(i);
                    String[] str_da_addr_seperate = obj.optString("da_addr").split(" ");

                    String strValue = str_da_addr_seperate[str_da_addr_seperate.length - 1];
                    int price = obj.optInt("da_extra_charge");
                    // For example, X +1000, Y +1000 and Z +0 give a row "X, Y" with "+1,000원". In
                    // local mode they also give a row "Z" with "+0원", while otherwise zero-charge
                    // areas are skipped.
                    if (isLocal) {
                        if (delivery_area_item.containsKey(price)) {
                            delivery_area_item.put(price, delivery_area_item.get(price) + ", " + strValue);
                        } else {
                            delivery_area_item.put(price, strValue);
                        }
                    } else {
                        if (price == 0) {
                            continue;
                        }
                        if (delivery_area_item.containsKey(price)) {
                            delivery_area_item.put(price, delivery_area_item.get(price) + ", " + strValue);
                        } else {
                            delivery_area_item.put(price, strValue);
                        }
                    }
                }

                m_llInfo_delivery_area_item.clear();
                for (Integer price : delivery_area_item.keySet()) {
                    String right = String.format("+%s원", Utils.makePriceComma(String.valueOf((price))));
                    m_llInfo_delivery_area_item.add(new OrderAmountTipItem(delivery_area_item.get(price), right));
                }
                // Hides the block when filtering left no priced areas, for example when every area
                // has a zero charge outside local mode.
                if (m_llInfo_delivery_area_item.size() > 0) {
                    m_llInfo_delivery_area_adapter.setList(m_llInfo_delivery_area_item);
                    m_rvInfo_delivery_area.setAdapter(m_llInfo_delivery_area_adapter);
                    m_llInfo_delivery_area_adapter.notifyDataSetChanged();
                } else {
                    m_llInfo_delivery_area.setVisibility(View.GONE);
                }
            } else {
                m_llInfo_delivery_area.setVisibility(View.GONE);
            }

            try {
                // Guarded by its own catch, so a missing hour_fee array, or a start or end time
                // shorter than five characters, hides only this block.
                JSONArray hArray = VIEW_DATA.getJSONArray("hour_fee"); //시간별
                if (hArray != null && hArray.length() > 0) {
                    m_llInfo_hour_fee.setVisibility(View.VISIBLE);
                    m_llInfo_hour_fee_item.clear();
                    for (int i = 0; i < hArray.length(); i++) {
                        JSONObject obj = (JSONObject) hArray.get(i);

                        String left = getDaysText(obj.optString("shf_yoil"));
                        // Keeps the first five characters of each time, so "22:00:00" shows as
                        // "22:00".
                        String center = String.format("%s ~ %s", obj.optString("shf_start").substring(0, 5).toString(), obj.optString("shf_end").substring(0, 5).toString());
                        // The surcharge is printed raw with a "+" prefix and not passed through
                        // makePriceComma, unlike the other tables.
                        String right = String.format("+%s원", obj.optString("shf_price"));

                        m_llInfo_hour_fee_item.add(new OrderAmountTipItem(left, right, center));
                    }
                    if (m_llInfo_hour_fee_item.size() > 0) {
                        m_llInfo_hour_fee_adapter.setList(m_llInfo_hour_fee_item);
                        m_rvInfo_hour_fee.setAdapter(m_llInfo_hour_fee_adapter);
                        m_llInfo_hour_fee_adapter.notifyDataSetChanged();
                    } else {
                        m_llInfo_hour_fee.setVisibility(View.GONE);
                    }
                } else {
                    m_llInfo_hour_fee.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
                m_llInfo_hour_fee.setVisibility(View.GONE);
            }

            String origin = VIEW_DATA.optString("sp_origin");
            ((TextView) rootView.findViewById(R.id.tv_origin_list)).setText(origin);

            // Each non-empty URL shows its own link and saves its target. The container is hidden
            // when both are empty or the object is absent.
            JSONObject jsonObject = VIEW_DATA.optJSONObject("allergic");
            if (jsonObject != null) {
                if (!jsonObject.optString("ra_allergic").equals("")) {
                    m_ll_nutrient_allergy.setVisibility(View.VISIBLE);
                    m_tv_allergy_move.setVisibility(View.VISIBLE);
                    m_allergyUrl = jsonObject.optString("ra_allergic");
                }

                if (!jsonObject.optString("ra_nutrient").equals("")) {
                    m_ll_nutrient_allergy.setVisibility(View.VISIBLE);
                    m_tv_nutrient_move.setVisibility(View.VISIBLE);
                    m_nutrientUrl = jsonObject.optString("ra_nutrient");
                }

                if (jsonObject.optString("ra_allergic").equals("") && jsonObject.optString("ra_nutrient").equals("")) {
                    m_ll_nutrient_allergy.setVisibility(View.GONE);
                }
            } else {
                m_ll_nutrient_allergy.setVisibility(View.GONE);
            }

            // Hides the whole delivery wrapper only when all three tables ended up hidden.
            if (m_llInfo_order_amount_tip.getVisibility() == View.GONE && m_llInfo_delivery_area.getVisibility() == View.GONE && m_llInfo_hour_fee.getVisibility() == View.GONE) {
                m_llInfo_delivery_all.setVisibility(View.GONE);
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Opens the given URL in WebViewActivity with type 5. CLEAR_TOP with SINGLE_TOP reuses an
     * existing instance of that activity in the task instead of stacking a new one.
     */
    private void goPhotoView(String url) {
        Intent intent = new Intent(getContext(), WebViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.putExtra("url", url);
        intent.putExtra("type", 5);

        startActivity(intent);
    }

    /**
     * Does nothing when the delivery wrapper is hidden. Otherwise it records the wrapper's screen
     * y, then after 100 ms switches to the notice section, scrolls to the bottom, and scrolls to
     * the sum of the old and new y values.
     */
    public void modeDeliveryInfo(NestedScrollView ns_scroll) {
        if (m_llInfo_delivery_all.getVisibility() == View.VISIBLE) {
            int[] location = new int[2];
            m_llInfo_delivery_all.getLocationOnScreen(location);
            ns_scroll.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // performClick goes through onClick, so the switch is ignored while the
                    // placeholder is visible or the notice section is already shown.
                    rootView.findViewById(R.id.ll_ceopr_noti).performClick();
                    ns_scroll.fullScroll(View.FOCUS_DOWN);
                    int[] currentLocation = new int[2];
                    m_llInfo_delivery_all.getLocationOnScreen(currentLocation);
                    // For example, y 1500 before and 300 after the full scroll gives
                    // smoothScrollTo(0, 1800), which NestedScrollView clamps to its scroll range.
                    ns_scroll.smoothScrollTo(0, location[1] + currentLocation[1]);
                }
            }, 100);
        }
    }

    /**
     * Turns the map into a static preview by disabling gestures and controls, and opens the detail
     * screen on tap. It depends on VIEW_DATA holding coordinate strings that parse as doubles.
     */
    @Override
    public void onMapReady(NaverMap naverMap) {
        naverMap_info = naverMap;
        naverMap_info.getUiSettings().setAllGesturesEnabled(false);
        naverMap_info.getUiSettings().setZoomControlEnabled(false);
        naverMap_info.getUiSettings().setCompassEnabled(false);
        naverMap_info.getUiSettings().setLocationButtonEnabled(false);
        naverMap_info.setOnMapClickListener(new NaverMap.OnMapClickListener() {
            @Override
            public void onMapClick(PointF pointF, LatLng latLng) {
                cLickMapDetail(VIEW_DATA.optString("sp_addr1"), VIEW_DATA.optString("sp_addr2"), VIEW_DATA.optString("sp_x_pos"), VIEW_DATA.optString("sp_y_pos"), VIEW_DATA.optString("sp_name"));
            }
        });

        // sp_x_pos is used as latitude and sp_y_pos as longitude, at zoom level 17.
        MapSettingChange(NaverMap.MapType.Basic, Double.parseDouble(VIEW_DATA.optString("sp_x_pos")), Double.parseDouble(VIEW_DATA.optString("sp_y_pos")), 17, VIEW_DATA.optString("sp_name"));
    }

    /**
     * Requires naverMap_info to be set, so it is only usable after onMapReady. Each call moves the
     * camera and redraws the single marker.
     */
    public void MapSettingChange(NaverMap.MapType mapType, double latitude, double longitude, int zoom, String name) {
        naverMap_info.setMapType(mapType);
        // The two zeros are tilt and bearing, so the camera looks straight down with north up.
        CameraPosition cameraPosition = new CameraPosition(new LatLng(latitude, longitude), zoom, 0, 0);
        naverMap_info.setCameraPosition(cameraPosition);

        // Each call replaces the previous marker with a new one.
        if (m_marker != null) m_marker.setMap(null);
        Marker marker = new Marker();
        marker.setPosition(new LatLng(latitude, longitude));
        marker.setIcon(OverlayImage.fromResource(R.drawable.map_market_icon));
        marker.setMap(naverMap_info);
        m_marker = marker;
    }

    /**
     * Opens the map detail screen with the given address, coordinates and name. It adds distance
     * and delivery type straight from VIEW_DATA rather than from parameters.
     */
    public void cLickMapDetail(String sp_addr1, String sp_addr2, String sp_x_pos, String sp_y_pos, String sp_name) {
        Intent intent = new Intent(getContext(), MapDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);

        intent.putExtra("sp_addr1", sp_addr1);
        intent.putExtra("sp_addr2", sp_addr2);
        intent.putExtra("sp_x_pos", sp_x_pos);
        intent.putExtra("sp_y_pos", sp_y_pos);
        intent.putExtra("sp_name", sp_name);
        intent.putExtra("sp_distance", VIEW_DATA.optString("sp_distance"));
        intent.putExtra("sp_delivery_type", VIEW_DATA.optString("sp_delivery_type"));

        startActivity(intent);
    }

    // 요일 코드(0~6, 7은 전체)를 요일 이름으로 변환
    public String getDaysText(String yoil) {
        // Each comma-separated code adds its day name, so "1,3" gives "월요일, 수요일". Unknown codes
        // are dropped, and an empty input returns "".
        List<String> days = new ArrayList<>();
        for (String day : yoil.split(",")) {
            switch (day) {
                case "0":
                    days.add("일요일");
                    break;
                case "1":
                    days.add("월요일");
                    break;
                case "2":
                    days.add("화요일");
                    break;
                case "3":
                    days.add("수요일");
                    break;
                case "4":
                    days.add("목요일");
                    break;
                case "5":
                    days.add("금요일");
                    break;
                case "6":
                    days.add("토요일");
                    break;
                // Code 7 appends all seven days, and duplicates are not removed, so "0,7" lists
                // Sunday twice.
                case "7":
                    days.add("일요일");
                    days.add("월요일");
                    days.add("화요일");
                    days.add("수요일");
                    days.add("목요일");
                    days.add("금요일");
                    days.add("토요일");
                    break;
                default:
                    break;
            }
        }
        // Joins the collected names with ", ", so a single code yields just one name with no
        // separator.
        return TextUtils.join(", ", days);
    }
}
