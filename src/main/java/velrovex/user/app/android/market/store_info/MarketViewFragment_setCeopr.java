/*
 * Shows a store's information page and its paged owner PR list inside one fragment. newInstance
 * puts the store JSON in the arguments. onCreateView inflates the layout, binds the views through
 * setCeopr_init and setInfo_init, then calls setInfoData, which fills the information sections
 * with setStoreInfo and requests PR page 1 with doGetPrData. Later PR pages come from the list
 * scroll listener, gated by m_bIsCanLoading, which setLoadingStatus re-enables 500 ms after each
 * response. VIEW_DATA, set by setStoreInfo, is read later by the phone, map and map-detail
 * handlers, and the embedded map is filled in onMapReady once setStoreInfo finds coordinates.
 */
package velrovex.user.app.android.market.store_info;

import android.content.Context;
import android.content.Intent;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.PointF;
import android.net.Uri;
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

import androidx.annotation.NonNull;
import androidx.annotation.UiThread;
import androidx.core.view.ViewCompat;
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
import java.util.Set;

import velrovex.user.app.android.Item.OrderAmountTipItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestStoreViewDetail;
import velrovex.user.app.android.map.MapDetailActivity;
import velrovex.user.app.android.store.OrderAmountTipAdapter;
import velrovex.user.app.android.store.OrderHourFeeAdapter;
import velrovex.user.app.android.store.PRGridAdapter;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own map callback, so each getMapAsync(this) call ends in onMapReady. It is also the
 * click listener for the two tab rows and the back icon registered in setCeopr_init.
 */
public class MarketViewFragment_setCeopr extends Fragment implements OnMapReadyCallback, View.OnClickListener {

    /**
     * Static, so it is shared by every instance and holds whatever the latest newInstance call
     * passed. onCreateView falls back to it only when the fragment has no arguments bundle.
     */
    private static JSONObject infoViewData = null;
    private View rootView = null;
    private Context m_context;

    //-- 리스트뷰
    private JSONObject VIEW_DATA = null;
    private JSONObject PR_ALL_DATA = null;

    /**
     * Holds only the most recent page's boss_pr array and is replaced on each successful response.
     * The rows that build up across pages live in m_itemPr.
     */
    private JSONArray PR_DATA = null;

    private JSONArray BLOG_DATA = null;
    private JSONArray IMAGE_DATA = null;
    private String m_strBlogUrl = null;
    /**
     * A PR list shorter than this never passes the row-count check in m_ScrollListenerPr, so a
     * store with fewer than 20 PR rows loads only page 1.
     */
    private final int PAGE_COUNT = 20;
    /**
     * Page number used for the next PR request. It starts at 1 and the scroll listener increments
     * it before each further request, so only a page-1 response clears m_itemPr.
     */
    private int m_nPage = 1;
    /**
     * Gate for infinite scroll. It stays false until the first PR response has been handled and is
     * set false again when a request starts. It becomes true 500 ms after setLoadingStatus(false,
     * ...) runs.
     */
    private boolean m_bIsCanLoading = false;
    StringBuffer strSaleInfo1 = new StringBuffer();
    /**
     * Store id taken from sp_idx in setInfoData and reused by the scroll listener for every later
     * page. It is empty until setInfoData receives data.
     */
    private String m_strSpIdx = "";

    //-- 매장정보
    private LinearLayout m_llInfo,m_llPr;
    private LinearLayout m_llInfoSv;
    private NestedScrollView m_infoNestedScrollView,m_ceoprNestedScrollView;
    private TextView m_tvStoreAddr;
    private TextView m_tvOpenHour;
    private LinearLayout m_llInfo_order_amount_tip, m_llStore_info_map;
    private TextView m_tvHoliday;
    private TextView m_tvTel;
    private TextView m_tvStoreNum;

    /**
     * Child map fragment that setInfo_init finds or adds. setStoreInfo and onResume ask it for the
     * map, with this fragment as the callback.
     */
    private MapFragment info_mapFragment;
    /**
     * Assigned only in onMapReady. While it is null, onResume does not request the map.
     */
    private NaverMap naverMap_info;

    private TextView m_tvContent;
    private LinearLayout m_llGuide;
    private TextView m_tvBenefit;
    private LinearLayout m_llBenefit;
    private TextView m_tvDelivery;
    private TextView m_tv_sanitation_detail;
    private LinearLayout m_llInfo_delivery_all, m_ll_info_guide, m_ll_info_location;
    private RecyclerView m_rvInfo_order_amount_tip;
    private OrderAmountTipAdapter m_llInfo_order_amount_tip_adapter;

    private LinearLayout m_llInfo_delivery_area;
    private RecyclerView m_rvInfo_delivery_area;
    private OrderAmountTipAdapter m_llInfo_delivery_area_adapter;

    private LinearLayout m_llInfo_hour_fee;
    private RecyclerView m_rvInfo_hour_fee;
    private OrderHourFeeAdapter m_llInfo_hour_fee_adapter;
    /**
     * The info object inside VIEW_DATA. Labels such as name, hours, phone, guide, benefit and
     * counts read from here, while the other sections read from the top level of VIEW_DATA.
     */
    private JSONObject INFO_DATA = null;
    /**
     * These row lists are members that setStoreInfo clears before refilling. Each one is handed to
     * its adapter through setList.
     */
    private ArrayList<OrderAmountTipItem> m_llInfo_order_amount_tip_item = new ArrayList<>();
    private ArrayList<OrderAmountTipItem> m_llInfo_delivery_area_item = new ArrayList<>();
    private ArrayList<OrderAmountTipItem> m_llInfo_hour_fee_item = new ArrayList<>();

    public int type = 0;

    //-- 위생정보
    private LinearLayout m_tv_sanitary_information;
    private TextView m_tv_sanitary_date;
    private ImageView m_iv_star1, m_iv_star2, m_iv_star3;
    private TextView tv_store_title, tv_order_type, tv_local_pay;
    private TextView m_tv_sanitation_class;
    private TextView m_tvOrderCnt;
    private TextView m_tvFavCnt;
    private TextView m_tv_allergy_move, m_tv_nutrient_move;
    private LinearLayout m_ll_nutrient_allergy;
    private TextView m_tvName;
    private TextView m_tvStoreview_location;
    private TextView m_tvStoreview_location_copy;
    private TextView m_tvReservation_people_cnt;
    private LinearLayout m_tvReservation_people;
    private LinearLayout ll_best_store;
    private TextView tv_best_store;
    /**
     * Each is set from the allergic object in setStoreInfo when its value is non-empty. Otherwise
     * it keeps the empty string.
     */
    private String m_allergyUrl = "", m_nutrientUrl ="";
    private ImageView iv_best_store;
    private ImageView m_tvBenefitTopImg;

    //-- 공통
    private LinearLayout m_llEmpty;
    private TextView m_tvEmpty;
    private TextView m_benefit, m_tvBenefitTopAdd;

    //-- PR
    private ListView m_lvCeoPr;
    private PRGridAdapter m_adapterPr;
    /**
     * Backing list of m_adapterPr. doGetPrData clears it on page 1, appends each page's rows and
     * then notifies the adapter.
     */
    private ArrayList<JSONObject> m_itemPr;
    /**
     * Footers are inflated in setCeopr_init. Before requesting a page, the PR scroll listener only
     * checks that m_viewFooterPr is non-null.
     */
    private LinearLayout m_viewFooterPr, m_viewHeaderPrWrap;
    private View m_viewHeader;

    //-- 리뷰
    private ListView m_lvReview;
    /**
     * setLoadingStatus shows or hides this only when its bIsReview argument is true.
     */
    private LinearLayout m_viewFooterReview;

    private ImageView m_ivCeopr_noti, m_ivCeopr_pr;

    /**
     * The system needs a no-argument constructor to recreate the fragment, so the data travels
     * through the arguments that newInstance sets.
     */
    public MarketViewFragment_setCeopr() {
    }

    /**
     * The data is kept in the arguments bundle as a JSON string, so each instance renders the
     * data it was created with, and a fragment rebuilt by the system reads it back from there.
     */
    public static MarketViewFragment_setCeopr newInstance(JSONObject infoViewData) {
        MarketViewFragment_setCeopr marketViewFragment = new MarketViewFragment_setCeopr();
        MarketViewFragment_setCeopr.infoViewData = infoViewData;
        Bundle args = new Bundle();
        // When null is passed no key is stored. onCreateView then finds a bundle with no data and
        // passes null to setInfoData, which does nothing; the static field is not consulted in
        // that case.
        if(infoViewData != null) {
            args.putString("infoViewData", infoViewData.toString());
        }
        marketViewFragment.setArguments(args);
        return marketViewFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

        // rootView and m_context must be set before setCeopr_init runs, because it finds every
        // view through rootView and inflates the footers with m_context.
        rootView = inflater.inflate(R.layout.layout_marketview_tab_setceopr, container, false);
        m_context = getContext();

        setCeopr_init();
        JSONObject data = infoViewData;
        // Arguments take priority over the static infoViewData. Once a bundle exists, data is
        // reset and read only from its JSON string, and a parse failure leaves it null.
        Bundle args = getArguments();
        if(args != null) {
            data = null;
            String strData = args.getString("infoViewData");
            if(strData != null) {
                try {
                    data = new JSONObject(strData);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }
        // Runs after all views are bound. With null data the page keeps its loading text and no PR
        // request is sent.
        setInfoData(data);

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // On the first resume naverMap_info is still null, so the map request comes from
        // setStoreInfo instead. Each later resume triggers onMapReady again, which reapplies the
        // camera and adds a marker through MapSettingChange.
        if(naverMap_info != null) {
            info_mapFragment.getMapAsync(this);
        }
    }

    /**
     * Order matters here. setStoreInfo fills VIEW_DATA before the PR request goes out, and
     * m_strSpIdx is stored so the scroll listener asks for later pages of the same store. The
     * request uses the current m_nPage, which is 1 on a fresh fragment.
     */
    public void setInfoData(JSONObject data) {
        if(data != null) {
            setStoreInfo(data);
            m_strSpIdx = data.optString("sp_idx");
            doGetPrData(m_strSpIdx, m_nPage);
        }
    }

    /**
     * Binds the PR list, the empty view, the tab icons and the top summary views, and wires their
     * click handlers. setInfo_init runs first to bind the information section and the map
     * fragment. It needs rootView and m_context to be set already.
     */
    public void setCeopr_init() {

        //매장정보 init, 리소스ID 읽어오기
        setInfo_init();

        //-- NestedScrollView
        m_ceoprNestedScrollView = rootView.findViewById(R.id.ceoprNestedScrollView);

        //-- PR
        m_viewFooterPr = (LinearLayout)LayoutInflater.from(m_context).inflate(R.layout.layout_storeview_list_footer, null);

        m_llPr = rootView.findViewById(R.id.pr_layout);
        m_lvCeoPr = rootView.findViewById(R.id.gv_storeview_pr);
        m_itemPr = new ArrayList<>();
        m_adapterPr = new PRGridAdapter(m_context, R.layout.pr_row, m_itemPr);
        m_lvCeoPr.setAdapter(m_adapterPr);
        m_lvCeoPr.setOnScrollListener(m_ScrollListenerPr);
        m_llEmpty = rootView.findViewById(R.id.ll_storeview_view_empty);
        m_tvEmpty = rootView.findViewById(R.id.tv_empty_title);

        //-- 리뷰
        m_viewFooterReview = (LinearLayout)LayoutInflater.from(m_context).inflate(R.layout.layout_storeview_list_footer, null);

        //-- 알림,PR
        m_ivCeopr_noti = rootView.findViewById(R.id.iv_ceopr_noti);
        m_ivCeopr_pr = rootView.findViewById(R.id.iv_ceopr_pr);

        //-- 최상단정보
        tv_store_title = rootView.findViewById(R.id.tv_store_title);
        tv_order_type = rootView.findViewById(R.id.tv_order_type);
        tv_local_pay = rootView.findViewById(R.id.tv_local_pay);
        m_tv_allergy_move = rootView.findViewById(R.id.tv_allergy_move);
        m_tv_nutrient_move = rootView.findViewById(R.id.tv_nutrient_move);
        m_ll_nutrient_allergy = rootView.findViewById(R.id.ll_nutrient_allergy);
        m_benefit = (TextView)rootView.findViewById(R.id.tv_storeview_benefit_top);
        m_tvBenefitTopAdd = (TextView)rootView.findViewById(R.id.tv_storeview_benefit_top_add);
        // The label and the arrow icon toggle the same state. Each passes the current
        // m_isBenefitExpand to showBenefit, which switches to the other state and stores it.
        m_tvBenefitTopAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBenefit(m_isBenefitExpand);
            }
        });
        m_tvBenefitTopImg = (ImageView)rootView.findViewById(R.id.tv_storeview_benefit_top_add_img);
        m_tvBenefitTopImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showBenefit(m_isBenefitExpand);
            }
        });

        //-- 이벤트 등록
        LinearLayout m_llNoti = rootView.findViewById(R.id.ll_ceopr_noti);
        LinearLayout m_llCeoprPr = rootView.findViewById(R.id.ll_ceopr_pr);
        m_llNoti.setOnClickListener(this);
        m_llCeoprPr.setOnClickListener(this);
        rootView.findViewById(R.id.iv_back).setOnClickListener(this);

        // Starts in the loading state: PR hidden, empty view shown. onClick ignores both tabs
        // while m_llEmpty is visible, so the tabs stay inert until a first PR page with rows
        // hides it.
        m_llPr.setVisibility(View.GONE);
        m_llEmpty.setVisibility(View.VISIBLE);
        m_tvEmpty.setText("사장님PR을 불러오고 있습니다.");
    }

    /**
     * Handles the back icon and the two tab rows. A tab switch tints the chosen tab icon with the
     * primary colour and the other one gray, then shows one of ll_benefit_top or pr_layout and
     * hides the other. Tapping the tab that is already shown changes nothing.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_back){
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
        else if(view.getId() == R.id.ll_ceopr_noti) {
            if(m_llEmpty.getVisibility() == View.GONE) {
                if(rootView.findViewById(R.id.ll_benefit_top).getVisibility() != View.VISIBLE) {
                    ((ImageView) rootView.findViewById(R.id.iv_ceopr_noti)).setColorFilter(m_context.getResources().getColor(R.color.newColorPrimary2));
                    ((ImageView) rootView.findViewById(R.id.iv_ceopr_pr)).setColorFilter(m_context.getResources().getColor(R.color.gray01));

                    rootView.findViewById(R.id.ll_benefit_top).setVisibility(View.VISIBLE);
                    rootView.findViewById(R.id.pr_layout).setVisibility(View.GONE);
                }
            }
        } else if(view.getId() == R.id.ll_ceopr_pr) {
            if(m_llEmpty.getVisibility() == View.GONE) {
                if(rootView.findViewById(R.id.pr_layout).getVisibility() != View.VISIBLE){
                    ((ImageView) rootView.findViewById(R.id.iv_ceopr_noti)).setColorFilter(m_context.getResources().getColor(R.color.gray01));
                    ((ImageView) rootView.findViewById(R.id.iv_ceopr_pr)).setColorFilter(m_context.getResources().getColor(R.color.newColorPrimary2));

                    rootView.findViewById(R.id.ll_benefit_top).setVisibility(View.GONE);
                    rootView.findViewById(R.id.pr_layout).setVisibility(View.VISIBLE);
                    // Nested scrolling is turned on for the PR list each time the PR tab is shown,
                    // so the list can scroll inside the enclosing scroll view.
                    rootView.findViewById(R.id.gv_storeview_pr).setNestedScrollingEnabled(true);
                }
            }
        }
    }

    /**
     * Starting a load clears m_bIsCanLoading at once. Finishing a load sets it back only after 500
     * ms, through a Handler on the calling thread's looper, so onScroll calls that arrive within
     * that window start nothing. Every call in this class passes false for bIsReview, so the
     * review footer branch is not reached from here.
     */
    private void setLoadingStatus(boolean bIsLoading, boolean bIsReview) {
        if(bIsLoading){
            m_bIsCanLoading = false;
            if(bIsReview) {
                m_viewFooterReview.setVisibility(View.VISIBLE);
                m_lvReview.requestLayout();
            }
        }
        else{
            new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message message) {
                    if(bIsReview) {
                        m_viewFooterReview.setVisibility(View.GONE);
                        m_lvReview.requestLayout();
                    }
                    m_bIsCanLoading = true;
                    // Returning false makes the Handler go on to its own handleMessage, which does
                    // nothing for a plain Handler.
                    return false;
                }
            }).sendEmptyMessageDelayed(0, 500);
        }
    }

    /**
     * Requests one page of the boss_pr tab for a store. A page with rows appends them and hides
     * the empty view. An empty page ends paging by detaching the scroll listener and, on page 1,
     * replaces the loading text with the no-PR text. A network error re-enables loading and shows
     * a toast.
     */
    private void doGetPrData(String strStoreIdx, int nPage) {
        RequestStoreViewDetail httpStoreViewDetail = new RequestStoreViewDetail(m_context);
        httpStoreViewDetail.setSp_idx(strStoreIdx);
        httpStoreViewDetail.setTab("boss_pr");
        httpStoreViewDetail.setPage(nPage + "");
        httpStoreViewDetail.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                String strResult = response.optString("result");
                String strResultText = response.optString("result_text");
                if(strResult.equals("ok")) {
                    try {
                        // getJSONArray throws when boss_pr is missing. The catch below then shows
                        // the failure toast, and setLoadingStatus is skipped.
                        PR_DATA = response.getJSONArray("boss_pr");
                        // Clearing only for page 1 means a reload from page 1 replaces the rows,
                        // while later pages append to them.
                        if(nPage == 1) {
                            m_itemPr.clear();
                        }
                        if(PR_DATA.length() > 0) {
                            for (int i = 0; i < PR_DATA.length(); i++) {
                                // Each element must be a JSON object. Otherwise the cast throws
                                // ClassCastException, which the catch below also handles because
                                // it catches Exception.
                                JSONObject jsonData = (JSONObject) PR_DATA.get(i);
                                m_itemPr.add(jsonData);
                            }
                            m_adapterPr.notifyDataSetChanged();
                            m_llEmpty.setVisibility(View.GONE);
                        } else {
                            m_bIsCanLoading = false;
                            // Detaching the listener stops all later page requests from this
                            // fragment, even though setLoadingStatus below sets the flag true
                            // again after 500 ms.
                            m_lvCeoPr.setOnScrollListener(null);
                            // On page 1 the empty view stays visible and only its text changes.
                            if(nPage == 1) {
                                m_tvEmpty.setText("작성된 사장님PR이 없습니다.");
                            }
                        }
                        // Loading is re-enabled only on a successful parse. On a result
                        // other than "ok" the flag stays false, and only the toast is shown.
                        setLoadingStatus(false, false);
                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast("데이터를 불러오지 못하였습니다. 잠시 후 다시 시도하여 주세요.");
                    }
                } else {
                    if(strResultText != null)
                        Utils.showToast(strResultText);
                }
            }
        });

        httpStoreViewDetail.setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                // Resets the loading gate the same way a successful page does, so a later scroll
                // to the end can send a request again.
                setLoadingStatus(false, false);
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        });

        httpStoreViewDetail.send(m_context);
    }

    /**
     * Sets the PR container's height to gap pixels, truncated toward zero, so 812.7 becomes 812.
     * This happens only while the empty view is visible, so calls made after PR rows have loaded
     * have no effect. Before setCeopr_init has bound m_llEmpty, the method returns without doing
     * anything.
     */
    public void setFragHeight(float gap) {
        if(m_llEmpty!=null && m_llEmpty.getVisibility() == View.VISIBLE) {
            ((LinearLayout) rootView.findViewById(R.id.allPrLinear)).getLayoutParams().height = (int) gap;
        }
    }


    /**
     * True while the benefit text is expanded. It starts collapsed.
     */
    private boolean m_isBenefitExpand = false;
    /**
     * Receives the current state and switches to the other one. Expanded collapses to three lines
     * with an ending ellipsis and the down icon; collapsed expands to up to 200 lines with no
     * ellipsis and the up icon. The parameter shadows the field, so the field is written through
     * this. The fragment must be attached, because getActivity() supplies the resources.
     */
    private void showBenefit(boolean m_isBenefitExpand) {

        if(m_isBenefitExpand) {
            m_benefit.setMaxLines(3);
            m_benefit.setEllipsize(TextUtils.TruncateAt.END);
            m_tvBenefitTopAdd.setText("더보기");
            Glide.getInstance().load(getActivity(), getActivity().getResources().getDrawable(R.drawable.icon_gray_down), m_tvBenefitTopImg);
            this.m_isBenefitExpand = false;
        } else {
            m_benefit.setMaxLines(200);
            m_benefit.setEllipsize(null);
            m_tvBenefitTopAdd.setText("접기");
            Glide.getInstance().load(getActivity(), getActivity().getResources().getDrawable(R.drawable.icon_gray_up), m_tvBenefitTopImg);
            this.m_isBenefitExpand = true;
        }
    }


    /**
     * Binds the store information views, wires the header back button and the phone label, and
     * sets up the map fragment and the three fee lists. The fee adapters start empty and are
     * attached to their RecyclerViews only in setStoreInfo, once rows exist.
     */
    public void setInfo_init() {

        //-- 매장정보
        m_llInfo = rootView.findViewById(R.id.info_layout);
        m_llInfoSv = rootView.findViewById(R.id.ll_info_sv);
        m_infoNestedScrollView = rootView.findViewById(R.id.infoNestedScrollView);
        ViewCompat.setNestedScrollingEnabled(m_infoNestedScrollView, true);

        //헤더바
        ((TextView)rootView.findViewById(R.id.tv_title05_title)).setText("매장정보");
        rootView.findViewById(R.id.btn_title05_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        });
        rootView.findViewById(R.id.tv_storeview_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view)  {
                // m_bIsOpen comes from setStoreInfo. When the store is open, the number is read
                // again from VIEW_DATA.info at tap time, so setStoreInfo must have run with an
                // info object before the label is tapped. ACTION_DIAL opens the dialer with the
                // number filled in; it does not place the call.
                if(m_bIsOpen) {
                    String sp_tel = VIEW_DATA.optJSONObject("info").optString("sp_tel");
                    if (!TextUtils.isEmpty(sp_tel)) {
                        getActivity().startActivity(new Intent(Intent.ACTION_DIAL).setData(Uri.parse("tel:" + sp_tel)));
                    } else {
                        Utils.showToast("등록된 전화번호가 없습니다.");
                    }
                } else {
                    // Outside opening hours a one-button dialog appears instead. The OK callback
                    // passed here is empty.
                    DialogCheckPopup dialog = new DialogCheckPopup(
                            getContext(),
                            "영업시간이 아닙니다."
                            , ""
                            , ""
                            , "확인"
                            , new DialogCheckPopup.OkBtnListener() {
                        @Override
                        public void msg(String text) {
                        }
                    });
                    dialog.show();
                }

            }
        });

        m_tvName = (TextView)rootView.findViewById(R.id.tv_storeview_name);
        m_tvStoreAddr = (TextView)rootView.findViewById(R.id.tv_storeview_addr);
        m_tvOpenHour = (TextView)rootView.findViewById(R.id.tv_storeview_time);
        m_tvHoliday = (TextView)rootView.findViewById(R.id.tv_storeview_holiday);
        m_tvTel = (TextView)rootView.findViewById(R.id.tv_storeview_phone);
        m_tvStoreNum = (TextView)rootView.findViewById(R.id.tv_storeview_serial);
        ll_best_store = (LinearLayout) rootView.findViewById(R.id.ll_best_store);
        tv_best_store = (TextView) rootView.findViewById(R.id.tv_best_store);
        iv_best_store = (ImageView) rootView.findViewById(R.id.iv_best_store);

        m_ll_info_location = (LinearLayout) rootView.findViewById(R.id.ll_info_location);
        m_llStore_info_map = (LinearLayout) rootView.findViewById(R.id.ll_store_info_map);
        m_tvStoreview_location = (TextView) rootView.findViewById(R.id.tv_storeview_location);
        m_tvDelivery = (TextView)rootView.findViewById(R.id.tv_storeview_area);

        //mapFragment 동적으로 삽입
        NaverMapSdk.getInstance(getContext()).setClient(new NaverMapSdk.NaverCloudPlatformClient(Define.KEY_NAVER_CLOUD_CLIENT_ID));
        // The client id is set on the SDK singleton before the map fragment is looked up or
        // created.
        FragmentManager fragmentManager = getChildFragmentManager();
        // The child fragment manager is checked first, so a MapFragment restored along with this
        // fragment is reused rather than a second one being added to the same container.
        info_mapFragment = (MapFragment) fragmentManager.findFragmentById(R.id.tv_storeview_mapview);
        if (info_mapFragment == null) {
            info_mapFragment = MapFragment.newInstance();
            // commit schedules the transaction rather than running it immediately.
            fragmentManager.beginTransaction().add(R.id.tv_storeview_mapview, info_mapFragment).commit();
        }

        m_llInfo_delivery_all = rootView.findViewById(R.id.ll_info_delivery_all);

        m_llInfo_order_amount_tip = rootView.findViewById(R.id.ll_info_order_amount_tip);
        m_rvInfo_order_amount_tip = rootView.findViewById(R.id.rv_info_order_amount_tip);
        m_rvInfo_order_amount_tip.setLayoutManager(new LinearLayoutManager(getContext()));
        // Each fee adapter starts with an empty list, and setStoreInfo later replaces it with
        // setList.
        m_llInfo_order_amount_tip_adapter = new OrderAmountTipAdapter(getContext(), new ArrayList<OrderAmountTipItem>());

        m_llInfo_delivery_area = rootView.findViewById(R.id.ll_info_delivery_area);
        m_rvInfo_delivery_area = rootView.findViewById(R.id.rv_info_delivery_area);
        m_rvInfo_delivery_area.setLayoutManager(new LinearLayoutManager(getContext()));
        m_llInfo_delivery_area_adapter = new OrderAmountTipAdapter(getContext(), new ArrayList<OrderAmountTipItem>());

        m_llInfo_hour_fee = rootView.findViewById(R.id.ll_info_hour_fee);
        m_rvInfo_hour_fee = rootView.findViewById(R.id.rv_info_hour_fee);
        m_rvInfo_hour_fee.setLayoutManager(new LinearLayoutManager(getContext()));
        m_llInfo_hour_fee_adapter = new OrderHourFeeAdapter(getContext(), new ArrayList<OrderAmountTipItem>());

        //안내, 상품혜택
        m_ll_info_guide = rootView.findViewById(R.id.ll_info_guide);

        m_tvContent = (TextView)rootView.findViewById(R.id.tv_storeview_guide);
        m_llGuide = (LinearLayout)rootView.findViewById(R.id.ll_storeview_guide);
        m_tvBenefit = (TextView)rootView.findViewById(R.id.tv_storeview_benefit);
        m_llBenefit = (LinearLayout)rootView.findViewById(R.id.ll_storeview_benefit);

        //-- 예약인원
        m_tvReservation_people = rootView.findViewById(R.id.tv_reservation_people);
        m_tvReservation_people_cnt = rootView.findViewById(R.id.tv_reservation_people_cnt);

        //-- 위생정보
        m_iv_star1 = rootView.findViewById(R.id.iv_sanitation_star1);
        m_iv_star2 = rootView.findViewById(R.id.iv_sanitation_star2);
        m_iv_star3 = rootView.findViewById(R.id.iv_sanitation_star3);

        m_tv_sanitary_information = rootView.findViewById(R.id.tv_sanitary_information);

        m_tv_sanitation_class = rootView.findViewById(R.id.tv_sanitation_class);

        m_tv_sanitary_date = rootView.findViewById(R.id.tv_sanitary_date);
        m_tvOrderCnt = (TextView)rootView.findViewById(R.id.tv_storeview_ordercount);
        m_tvFavCnt = (TextView)rootView.findViewById(R.id.tv_storeview_likecount);
    }


    /**
     * Both are set by setStoreInfo and stay false when it finds no info object. m_bIsOpen decides
     * what a tap on the phone label does, and m_bIsCallOnly hides the guide and location blocks.
     */
    private boolean m_bIsOpen = false, m_bIsCallOnly = false;

    /**
     * Fills every information section from one store response. VIEW_DATA is assigned first, even
     * when info is missing. getJSONObject and getJSONArray throw JSONException for missing keys,
     * and the single catch at the end then skips every section after the failing one, leaving
     * those views untouched. The best-store badge, sanitation and hourly-fee sections each have
     * their own try, so a failure there hides only that section.
     */
    private void setStoreInfo(JSONObject response) {

        try {
            VIEW_DATA = response;
            // getJSONObject returns a non-null object or throws, so a response without info goes
            // to the catch at the end rather than past this if.
            if(response != null && response.getJSONObject("info") != null) {
                INFO_DATA = VIEW_DATA.getJSONObject("info");

                // Only the value y hides the guide and location blocks; any other value leaves
                // them as they are.
                m_bIsCallOnly = VIEW_DATA.optString("is_call_only").equals("y");
                if(m_bIsCallOnly) {
                    m_ll_info_guide.setVisibility(View.GONE);
                    m_ll_info_location.setVisibility(View.GONE);
                }

                tv_store_title.setText(VIEW_DATA.optString("sp_name"));

                // Builds the order-type label from the keywords found in sp_delivery_type, joining
                // each one present with a middle dot in the fixed order 배달, 포장, 배송, 택배. For a
                // value containing 배달, 포장 and 택배 the label grows from 배달 to 배달·포장 to 배달·포장·택배. The
                // label is made visible only in the 배달 and 배송 branches, so a value with only 포장 or
                // 택배 sets the text but leaves its visibility unchanged.
                if(!Utils.isNull(VIEW_DATA.optString("sp_delivery_type"))){
                    String delivery_type = "";
                    if(VIEW_DATA.optString("sp_delivery_type").contains("배달")) {
                        delivery_type = "배달";
                        tv_order_type.setVisibility(View.VISIBLE);
                        if(VIEW_DATA.optString("sp_delivery_type").contains("포장")) {
                            delivery_type +="·포장";
                        }
                    } else if(VIEW_DATA.optString("sp_delivery_type").contains("포장")){
                        delivery_type = "포장";
                    }

                    if(VIEW_DATA.optString("sp_delivery_type").contains("배송")){
                        delivery_type += (TextUtils.isEmpty(delivery_type) ? "" : "·") + "배송";
                        if(VIEW_DATA.optString("sp_delivery_type").contains("택배")) {
                            delivery_type +="·택배";
                        }
                        tv_order_type.setVisibility(View.VISIBLE);
                    } else if(VIEW_DATA.optString("sp_delivery_type").contains("택배")) {
                        delivery_type += (TextUtils.isEmpty(delivery_type) ? "" : "·") + "택배";
                    }

                    if(!TextUtils.isEmpty(delivery_type)){
                        tv_order_type.setText(delivery_type);
                    }
                } else {
                    tv_order_type.setVisibility(View.GONE);
                }

                // The local-pay label is shown only when pay_use_name is present. Otherwise its
                // visibility is not changed.
                if(!Utils.isNull(VIEW_DATA.optString("pay_use_name"))){
                    tv_local_pay.setText(VIEW_DATA.optString("pay_use_name"));
                    tv_local_pay.setVisibility(View.VISIBLE);
                }

                // The store counts as open only when bis_time is exactly y and sp_sale_status is
                // exactly SALE. This flag decides what a tap on the phone label does.
                m_bIsOpen = TextUtils.equals(VIEW_DATA.optString("bis_time"), "y") && TextUtils.equals(VIEW_DATA.optString("sp_sale_status"), "SALE");
                m_tvName.setText(INFO_DATA.optString("sp_name"));
                // sp_addr1 stays null when Utils.isNull rejects the value, and setting null clears
                // the address text.
                String sp_addr1 = null;
                if(!Utils.isNull(VIEW_DATA.optString("sp_addr1"))) {
                    sp_addr1 = VIEW_DATA.optString("sp_addr1");
                }

                m_tvStoreAddr.setText(sp_addr1);
                // replaceAll takes regular expressions, but both patterns here match literal
                // characters. Every comma gets a line break after it and every space is removed,
                // so 10:00 - 22:00,Sun 11:00 - 20:00 becomes 10:00-22:00, then a new line, then
                // Sun11:00-20:00.
                m_tvOpenHour.setText(INFO_DATA.optString("operating_hour").replaceAll(",", ",\n").replaceAll(" ", ""));
                m_tvTel.setText(INFO_DATA.optString("sp_tel"));

                // A count of 0 or a missing value hides the reservation row. Any other string is
                // inserted as it is, so 8 becomes 예약 최대 인원: 8명.
                String reservation_people_cnt = VIEW_DATA.optString("sp_reservation_people_cnt");
                if(!Utils.isNull(reservation_people_cnt)) {
                    if(reservation_people_cnt.equals("0")) {
                        m_tvReservation_people.setVisibility(View.GONE);
                    } else {
                        m_tvReservation_people_cnt.setText("예약 최대 인원: "+reservation_people_cnt+"명");
                    }
                } else {
                    m_tvReservation_people.setVisibility(View.GONE);
                }

                // The guide and benefit blocks are set visible or hidden on every call, so a later
                // response with an empty value hides a block that was shown before.
                if(TextUtils.isEmpty(INFO_DATA.optString("sp_contents")))
                    m_llGuide.setVisibility(View.GONE);
                else {
                    m_llGuide.setVisibility(View.VISIBLE);
                    m_tvContent.setText(INFO_DATA.optString("sp_contents"));
                }

                if(TextUtils.isEmpty(INFO_DATA.optString("sp_benefit"))) {
                    m_llBenefit.setVisibility(View.GONE);
                } else {
                    m_llBenefit.setVisibility(View.VISIBLE);
                    m_tvBenefit.setText(INFO_DATA.optString("sp_benefit"));
                }

                m_tvOrderCnt.setText(INFO_DATA.optString("sp_sell_cnt"));
                m_tvFavCnt.setText(INFO_DATA.optString("sp_like_cnt"));

                // The badge style comes from the first delivery area's da_bcode prefix, checked in
                // the order 47, 43, 46, 50, 4825, with a generic style for any other code. A code
                // starting 4825 matches none of the earlier prefixes, so it reaches its own
                // branch. A missing or empty info_delivery_area, or a first element that is not an
                // object, throws inside the try and hides the badge.
                String best_shop = VIEW_DATA.optString("bestshop");

                if(!Utils.isNull(best_shop) && best_shop.equalsIgnoreCase("Y")) {
                    try{
                        JSONArray info_delivery_area = VIEW_DATA.getJSONArray("info_delivery_area");
                        String bcode = info_delivery_area.optJSONObject(0).optString("da_bcode");
                        ll_best_store.setVisibility(View.VISIBLE);
                        if(bcode.startsWith("47")){
                            tv_best_store.setText("경상북도 우수가맹점");
                            tv_best_store.setTextColor(Color.parseColor("#0072bc"));
                            ll_best_store.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#0072bc")));
                            iv_best_store.setImageResource(R.drawable.ic_gb_best_icon);
                        } else if(bcode.startsWith("43")){
                            tv_best_store.setText("충청북도 우수가맹점");
                            tv_best_store.setTextColor(Color.parseColor("#182349"));
                            ll_best_store.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#10182349")));
                            iv_best_store.setImageResource(R.drawable.ic_cb_best_icon);
                        } else if(bcode.startsWith("46")){
                            tv_best_store.setText("전라남도 우수가맹점");
                            tv_best_store.setTextColor(Color.parseColor("#363636"));
                            ll_best_store.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#ffcb00")));
                            iv_best_store.setImageResource(R.drawable.ic_jn_best_icon);
                        } else if(bcode.startsWith("50")){
                            tv_best_store.setText("제주도 우수가맹점");
                            tv_best_store.setTextColor(Color.parseColor("#333232"));
                            ll_best_store.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor("#10706f6f")));
                            iv_best_store.setImageResource(R.drawable.ic_jj_best_icon);
                        } else if(bcode.startsWith("4825")){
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
                    } catch (Exception e){
                        ll_best_store.setVisibility(View.GONE);
                        e.printStackTrace();
                    }
                } else {
                    ll_best_store.setVisibility(View.GONE);
                }

                // A missing food_service makes getJSONObject throw, and the catch hides the
                // sanitation block. getJSONObject never returns null, so when this line is reached
                // the null check passes.
                try{
                    JSONObject food_service = VIEW_DATA.getJSONObject("food_service");
                    if(food_service != null) {
                        m_tv_sanitary_information.setVisibility(View.VISIBLE);
                        String HG_ASGN_LV = food_service.optString("HG_ASGN_LV"); // 위생 등급
                        String ASGN_FROM = food_service.optString("ASGN_FROM"); // yyyyMMdd
                        String ASGN_TO = food_service.optString("ASGN_TO");     // yyyyMMdd
                        String HG_LEVEL = food_service.optString("HG_LEVEL");     // 별 개수
                        if(!Utils.isNull(HG_ASGN_LV)){
                            m_tv_sanitation_class.setText(HG_ASGN_LV);
                        }

                        // HG_LEVEL values 1 to 3 fill that many of the three stars with the _p
                        // icon and the rest with _n. Any other non-empty value matches no case and
                        // leaves the star images as they were. An empty value hides all three
                        // stars.
                        if(!Utils.isNull(HG_LEVEL)){
                            switch (HG_LEVEL) {
                                case "1":
                                    m_iv_star1.setImageResource(R.drawable.icon_list_star_p);
                                    m_iv_star2.setImageResource(R.drawable.icon_list_star_n);
                                    m_iv_star3.setImageResource(R.drawable.icon_list_star_n);
                                    break;
                                case "2":
                                    m_iv_star1.setImageResource(R.drawable.icon_list_star_p);
                                    m_iv_star2.setImageResource(R.drawable.icon_list_star_p);
                                    m_iv_star3.setImageResource(R.drawable.icon_list_star_n);
                                    break;
                                case "3":
                                    m_iv_star1.setImageResource(R.drawable.icon_list_star_p);
                                    m_iv_star2.setImageResource(R.drawable.icon_list_star_p);
                                    m_iv_star3.setImageResource(R.drawable.icon_list_star_p);
                                    break;
                            }
                        } else {
                            m_iv_star1.setVisibility(View.GONE);
                            m_iv_star2.setVisibility(View.GONE);
                            m_iv_star3.setVisibility(View.GONE);
                        }

                        // Both values are read as yyyyMMdd. The first eight characters are split
                        // into 4, 2 and 2 characters joined by dots, and the two dates are shown
                        // as from ~ to; characters after the eighth are ignored. If either value
                        // is missing or shorter than eight characters, the date line is hidden.
                        if(!Utils.isNull(ASGN_FROM) && !Utils.isNull(ASGN_TO)) {

                            if(ASGN_FROM.length() >= 8 && ASGN_TO.length() >= 8){
                                m_tv_sanitary_date.setText(String.format("%s ~ %s", String.format("%s.%s.%s", ASGN_FROM.substring(0, 4), ASGN_FROM.substring(4, 6), ASGN_FROM.substring(6, 8)), String.format("%s.%s.%s", ASGN_TO.substring(0, 4), ASGN_TO.substring(4, 6), ASGN_TO.substring(6, 8))));
                            } else {
                                m_tv_sanitary_date.setVisibility(View.GONE);
                            }

                        } else {
                            m_tv_sanitary_date.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    m_tv_sanitary_information.setVisibility(View.GONE);
                }

                // getJSONArray throws when sp_holiday is missing, and since this part has no try
                // of its own, every later section is skipped. Entries are joined with a comma and
                // a line break, so two entries show the first, a comma, a new line and the second.
                // An empty array shows the 연중무휴 text instead.
                StringBuffer holiday = new StringBuffer();
                JSONArray sp_holiday = INFO_DATA.getJSONArray("sp_holiday");
                for(int i=0 ; i<sp_holiday.length() ; i++) {
                    if(i != 0)
                        holiday.append(",\n");
                    holiday.append(sp_holiday.get(i));
                }
                if(holiday.length() < 1)
                    holiday.append("연중무휴");
                m_tvHoliday.setText(holiday);

                // An empty mb_saupja shows 정보없음 rather than a blank.
                String sp_saupja = (TextUtils.isEmpty(INFO_DATA.optString("mb_saupja"))) ? "정보없음" : INFO_DATA.optString("mb_saupja");
                m_tvStoreNum.setText(sp_saupja);

                String address = null;
                // The location text uses sp_addr1 unless it is empty or the string 0. In that case
                // address stays null and the location line is hidden below.
                if(!Utils.isNull(VIEW_DATA.optString("sp_addr1")) && !VIEW_DATA.optString("sp_addr1").equals("0")) {
                    address = VIEW_DATA.optString("sp_addr1");
                }

                if(!Utils.isNull(VIEW_DATA.optString("sp_distance")) && !VIEW_DATA.optString("sp_distance").equals("0")) {
                    // When present, sp_distance must parse as a number. Double.parseDouble throws
                    // NumberFormatException, which the JSONException catch at the end does not
                    // handle, so such a value propagates out of setStoreInfo.
                    Double sp_distance = Double.parseDouble(VIEW_DATA.optString("sp_distance"));
                    // sp_distance is compared and formatted as kilometres. Values of 1.0 or more
                    // show two decimals, so 1.234 becomes "1.23km". Smaller values are converted
                    // to whole metres, so 0.35 becomes "350m". The note is only added below 500
                    // when the distance is not "0" and there is an address.
                    if(sp_distance < 500 && address != null) {
                        address += "\n(배달 주소로부터 약 "
                                + ((sp_distance >= 1.0) ? ((String.format("%.2f", sp_distance) + "km")) : (((int) (sp_distance * 1000.0)) + "m"))
                                + ")";
                    }
                }

                m_tvStoreview_location.setText(address);
                if(Utils.isNull(address)) {
                    m_tvStoreview_location.setVisibility(View.GONE);
                }

                //-- 지도표시
                String sp_x_pos = VIEW_DATA.optString("sp_x_pos");
                String sp_y_pos = VIEW_DATA.optString("sp_y_pos");
                // The map block is shown only when both coordinates are present. onMapReady parses
                // them as doubles, with sp_x_pos as the latitude and sp_y_pos as the longitude.
                if( !Utils.isNull(sp_x_pos) && !Utils.isNull(sp_y_pos) ){
                    m_llStore_info_map.setVisibility(View.VISIBLE);
                    if(info_mapFragment != null) {
                        info_mapFragment.getMapAsync(this);
                    }
                }else{
                    m_llStore_info_map.setVisibility(View.GONE);
                }

                //-- 배달정보
                JSONArray info_delivery_area = VIEW_DATA.getJSONArray("info_delivery_area");
                // Each area adds the last space-separated word of its da_addr, joined with a comma
                // and a space, so areas A B C and A B D give C, D. A da_addr without spaces adds
                // the whole string. getJSONArray throws just above when info_delivery_area is
                // missing, which ends the method there.
                String delivery_area = "";
                if(info_delivery_area != null) {
                    int length = info_delivery_area.length();
                    if(length > 0) {
                        for(int i=0 ; i<length ; i++) {
                            JSONObject addr = (JSONObject)info_delivery_area.get(i);
                            if(i != 0)
                                delivery_area += ", ";
                            String daAddr[] = addr.optString("da_addr").split(" ");
                            delivery_area += (daAddr)[(daAddr).length-1];
                        }
                    }
                }
                m_tvDelivery.setText(delivery_area);

                /*
                 * 최소주문금액
                 */
                JSONArray info_order_amount_tip = VIEW_DATA.getJSONArray("info_order_amount_tip");
                // Each row pairs a tip with an amount range that ends at the next row's amount,
                // and the last row is open-ended. With oa_amount 10000 then 20000, the rows read
                // 10000원 ~ 20000원 미만 and 20000원 이상, each amount passed through
                // Utils.makePriceComma. The ranges read correctly only when the rows arrive in
                // ascending amount. A row missing oa_tip or oa_amount makes getString throw, which
                // ends the method.
                if(info_order_amount_tip != null && info_order_amount_tip.length() > 0) {
                    m_llInfo_order_amount_tip.setVisibility(View.VISIBLE);
                    m_llInfo_order_amount_tip_item.clear();
                    for(int i = 0 ; i < info_order_amount_tip.length() ; i++) {
                        String tip = String.format("%s원", Utils.makePriceComma(((JSONObject) info_order_amount_tip.get(i)).getString("oa_tip")));
                        String da_amount = String.format("%s원", Utils.makePriceComma(((JSONObject) info_order_amount_tip.get(i)).getString("oa_amount")));

                        String da_amount_lay = null;
                        if(i == info_order_amount_tip.length() - 1){
                            da_amount_lay = da_amount + " 이상";
                        } else {
                            da_amount_lay = da_amount + " ~ " + String.format("%s원 미만", Utils.makePriceComma(((JSONObject) info_order_amount_tip.get(i + 1)).getString("oa_amount")));
                        }
                        // Rows are appended to a member list that is cleared before the loop, so a
                        // second call to setStoreInfo replaces the rows already shown.
                        m_llInfo_order_amount_tip_item.add(new OrderAmountTipItem(da_amount_lay, tip));
                    }
                    m_llInfo_order_amount_tip_adapter.setList(m_llInfo_order_amount_tip_item);
                    m_rvInfo_order_amount_tip.setAdapter(m_llInfo_order_amount_tip_adapter);
                    m_llInfo_order_amount_tip_adapter.notifyDataSetChanged();
                } else {
                    m_llInfo_order_amount_tip.setVisibility(View.GONE);
                }

                /*
                 * 추가요금
                 */
                HashMap<Integer, String> hashInfo_delivery_area = new HashMap<>();
                // Areas are grouped by their non-zero da_extra_charge. Areas ending in X and Y at
                // 500 and Z at 1000 give a row X, Y with +500원 and a row Z with +1000원, amounts
                // passed through makePriceComma. Rows follow HashMap iteration order, not charge
                // order. If every charge is 0, no rows are built and the block is hidden.
                JSONArray info_delivery_area1 = VIEW_DATA.getJSONArray("info_delivery_area");
                if(info_delivery_area1 != null && info_delivery_area1.length() > 0){
                    m_llInfo_delivery_area.setVisibility(View.VISIBLE);
                    for(int i = 0 ; i < info_delivery_area1.length() ; i++) {
                        JSONObject addr = (JSONObject)info_delivery_area1.get(i);
                        String daAddr[] = addr.optString("da_addr").split(" ");
                        String da_addr = ((daAddr)[(daAddr).length-1]);
                        // optInt gives 0 for a missing or non-numeric value, so such areas are
                        // skipped.
                        int da_extra_charge = addr.optInt("da_extra_charge");
                        // 추가요금이 없는 지역은 제외
                        if(da_extra_charge != 0) {
                            if(hashInfo_delivery_area.containsKey(da_extra_charge)){
                                hashInfo_delivery_area.put(da_extra_charge, hashInfo_delivery_area.get(da_extra_charge) +", "+ da_addr);
                            } else {
                                hashInfo_delivery_area.put(da_extra_charge, da_addr);
                            }
                        }
                    }

                    m_llInfo_delivery_area_item.clear();
                    Set<Integer> key = hashInfo_delivery_area.keySet();
                    for (int keySet : key) {

                        //먼저 출력할 문장을 생성
                        String tip = String.format("+%s원", Utils.makePriceComma(String.valueOf(keySet)));
                        m_llInfo_delivery_area_item.add(new OrderAmountTipItem(hashInfo_delivery_area.get(keySet), tip));
                    }

                    if(m_llInfo_delivery_area_item.size() > 0){

                        m_llInfo_delivery_area_adapter.setList(m_llInfo_delivery_area_item);
                        m_rvInfo_delivery_area.setAdapter(m_llInfo_delivery_area_adapter);
                        m_llInfo_delivery_area_adapter.notifyDataSetChanged();
                    }else{
                        m_llInfo_delivery_area.setVisibility(View.GONE);
                    }
                }else{
                    m_llInfo_delivery_area.setVisibility(View.GONE);
                }

                /*
                 * 시간대별 추가요금
                 */
                try {
                    // Each hour_fee row shows its day list from getDaysText and the first five
                    // characters of shf_start and shf_end, so 22:00:00 becomes 22:00. It also
                    // shows shf_price with a plus sign, without makePriceComma. A start or end
                    // shorter than five characters throws StringIndexOutOfBoundsException; like a
                    // missing hour_fee array, this is caught here and hides only this block.
                    JSONArray hour_fee = VIEW_DATA.getJSONArray("hour_fee");
                    if(hour_fee != null && hour_fee.length() > 0){
                        m_llInfo_hour_fee.setVisibility(View.VISIBLE);
                        m_llInfo_hour_fee_item.clear();
                        for(int i = 0 ; i < hour_fee.length() ; i++){
                            JSONObject shf_yoil = (JSONObject)hour_fee.get(i);
                            String shf_yoil_text = getDaysText(shf_yoil.optString("shf_yoil"));
                            String shf_start_to_shf_endShf = String.format("%s ~ %s", shf_yoil.optString("shf_start").substring(0,5).toString(), shf_yoil.optString("shf_end").substring(0,5).toString());
                            String shf_priceShf = String.format("+%s원", shf_yoil.optString("shf_price"));

                            m_llInfo_hour_fee_item.add(new OrderAmountTipItem(shf_yoil_text, shf_priceShf, shf_start_to_shf_endShf));
                        }

                        if(m_llInfo_hour_fee_item.size() > 0){
                            m_llInfo_hour_fee_adapter.setList(m_llInfo_hour_fee_item);
                            m_rvInfo_hour_fee.setAdapter(m_llInfo_hour_fee_adapter);
                            m_llInfo_hour_fee_adapter.notifyDataSetChanged();
                        }else{
                            m_llInfo_hour_fee.setVisibility(View.GONE);
                        }
                    }else{
                        m_llInfo_hour_fee.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    m_llInfo_hour_fee.setVisibility(View.GONE);
                }

                // sp_origin is set as it is, and a missing key gives an empty string.
                String sp_origin = VIEW_DATA.optString("sp_origin");
                ((TextView)rootView.findViewById(R.id.tv_origin_list)).setText(sp_origin);


                /*
                 * 알레르기정보
                 */
                JSONObject allergic_data = VIEW_DATA.optJSONObject("allergic");
                // The allergy and nutrient links are each shown when their value is non-empty, and
                // that value is stored in m_allergyUrl or m_nutrientUrl. The row is hidden when
                // both values are empty or the object is missing. optJSONObject returns null
                // instead of throwing, so a missing object does not end the method.
                if(allergic_data != null) {
                    if(!allergic_data.optString("ra_allergic").equals("")) {
                        m_ll_nutrient_allergy.setVisibility(View.VISIBLE);
                        m_tv_allergy_move.setVisibility(View.VISIBLE);
                        m_allergyUrl = allergic_data.optString("ra_allergic");
                    }
                    if(!allergic_data.optString("ra_nutrient").equals("")) {
                        m_ll_nutrient_allergy.setVisibility(View.VISIBLE);
                        m_tv_nutrient_move.setVisibility(View.VISIBLE);
                        m_nutrientUrl = allergic_data.optString("ra_nutrient");
                    }
                    if(allergic_data.optString("ra_allergic").equals("") && allergic_data.optString("ra_nutrient").equals("")) {
                        m_ll_nutrient_allergy.setVisibility(View.GONE);
                    }
                } else {
                    m_ll_nutrient_allergy.setVisibility(View.GONE);
                }

                // The outer delivery section is hidden only when all three fee blocks ended up
                // hidden. Nothing here shows it again, so otherwise its visibility is not changed.
                if((m_llInfo_order_amount_tip.getVisibility() == View.GONE) && (m_llInfo_delivery_area.getVisibility() == View.GONE) && (m_llInfo_hour_fee.getVisibility() == View.GONE)){
                    m_llInfo_delivery_all.setVisibility(View.GONE);
                }
            }



        } catch (JSONException e) {
            e.printStackTrace();
        }
    }



    /**
     * Scrolls the given scroll view to the delivery fee section when that section is visible. Its
     * screen position is read once now and again after a 100 ms delay, after the notice tab has
     * been clicked and the view scrolled to the bottom. The target y is the sum of the two
     * readings.
     */
    public void modeDeliveryInfo(NestedScrollView ns_scroll) {
        if(m_llInfo_delivery_all.getVisibility() == View.VISIBLE) {
            int[] location = new int[2];
            m_llInfo_delivery_all.getLocationOnScreen(location);
            ns_scroll.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rootView.findViewById(R.id.ll_ceopr_noti).performClick();

                    ns_scroll.fullScroll(View.FOCUS_DOWN);
                    int[] pr_location = new int[2];
                    m_llInfo_delivery_all.getLocationOnScreen(pr_location);
                    ns_scroll.smoothScrollTo(0, (location[1] + pr_location[1]));
                }
            }, 100);
        }
    }

    //-- map
    @Override
    public void onMapReady(@NonNull NaverMap naverMap) {
        // The map SDK calls this each time getMapAsync(this) delivers the map, from setStoreInfo
        // or onResume. Gestures and the on-map controls are turned off, so the map does not
        // respond to drags or zoom, and a tap opens the detail screen. VIEW_DATA must already hold
        // sp_x_pos and sp_y_pos as numbers; setStoreInfo checks them with Utils.isNull before
        // requesting the map.
        naverMap_info = naverMap;

        naverMap_info.getUiSettings().setAllGesturesEnabled(false);
        naverMap_info.getUiSettings().setZoomControlEnabled(false);
        naverMap_info.getUiSettings().setCompassEnabled(false);
        naverMap_info.getUiSettings().setLocationButtonEnabled(false);

        naverMap_info.setOnMapClickListener(new NaverMap.OnMapClickListener() {
            @UiThread
            @Override
            public void onMapClick(@NonNull PointF point, @NonNull LatLng coord) {
                // The tap handler reads VIEW_DATA at tap time, so it uses the values from the
                // latest setStoreInfo call.
                cLickMapDetail(VIEW_DATA.optString("sp_addr1")
                        , VIEW_DATA.optString("sp_addr2")
                        , VIEW_DATA.optString("sp_x_pos")
                        , VIEW_DATA.optString("sp_y_pos")
                        , VIEW_DATA.optString("sp_name")
                );
            }
        });

        // The camera is centred on the store at zoom 17, with sp_x_pos passed as the latitude
        // argument.
        MapSettingChange(
                NaverMap.MapType.Basic,
                Double.parseDouble(VIEW_DATA.optString("sp_x_pos")),
                Double.parseDouble(VIEW_DATA.optString("sp_y_pos")),
                17,
                VIEW_DATA.optString("sp_name")
        );
    }

    /**
     * Sets the map type and the camera, with tilt and bearing at 0, then adds a new marker with
     * the store icon at the same point. Each call adds another marker, and this method removes
     * none.
     */
    public void MapSettingChange(NaverMap.MapType mapType, double x, double y, int zoom, String sp_name) {
        naverMap_info.setMapType(mapType);

        CameraPosition cameraPosition = new CameraPosition(
                new LatLng(x, y),  // 위치 지정
                zoom,  // 줌 레벨
                0,  // 기울임 정도
                0   // 방향
        );
        naverMap_info.setCameraPosition(cameraPosition);

        Marker marker = new Marker();
        marker.setPosition(new LatLng(x, y));
        marker.setIcon(OverlayImage.fromResource(R.drawable.map_market_icon));
        marker.setCaptionColor(Color.BLACK);
        marker.setCaptionHaloColor(Color.WHITE);
        marker.setMap(naverMap_info);
    }


    /**
     * Opens the map detail screen, passing the store's address, coordinates, name and sp_distance
     * as string extras. With CLEAR_TOP and SINGLE_TOP, a MapDetailActivity already in the task is
     * brought to the top and receives the intent through onNewIntent instead of a new one being
     * created.
     */
    public void cLickMapDetail(String sp_addr1, String sp_addr2, String sp_x_pos, String sp_y_pos, String sp_name){
        Intent intent = new Intent(getContext(), MapDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("sp_addr1", sp_addr1);
        intent.putExtra("sp_addr2", sp_addr2);
        intent.putExtra("sp_x_pos", sp_x_pos);
        intent.putExtra("sp_y_pos", sp_y_pos);
        intent.putExtra("sp_name", sp_name);
        intent.putExtra("sp_distance", VIEW_DATA.optString("sp_distance"));
        startActivity(intent);
    }

    /**
     * Turns a comma-separated list of day codes into day names joined by a comma and a space.
     * Codes 0 to 6 map to single days from 일요일 to 토요일, 7 expands to all seven days, and unknown
     * tokens are dropped. For 1,3 the result is 월요일, 수요일. Tokens must match exactly, so 1, 3 with
     * a space gives only 월요일, and an empty input gives an empty string.
     */
    public String getDaysText(String yoil){
        List<String> daysArr = new ArrayList<>();

        for(String days : yoil.split(",")){
            switch (days) {
                case "0":
                    daysArr.add("일요일");
                    break;
                case "1":
                    daysArr.add("월요일");
                    break;
                case "2":
                    daysArr.add("화요일");
                    break;
                case "3":
                    daysArr.add("수요일");
                    break;
                case "4":
                    daysArr.add("목요일");
                    break;
                case "5":
                    daysArr.add("금요일");
                    break;
                case "6":
                    daysArr.add("토요일");
                    break;
                case "7":
                    daysArr.add("일요일");
                    daysArr.add("월요일");
                    daysArr.add("화요일");
                    daysArr.add("수요일");
                    daysArr.add("목요일");
                    daysArr.add("금요일");
                    daysArr.add("토요일");
                    break;
                default:
                    break;
            }
        }
        return TextUtils.join(", ", daysArr);
    }


    /** 스크롤 이벤트 리스너 **/
    private AbsListView.OnScrollListener m_ScrollListenerPr = new ListView.OnScrollListener() {
        // Scroll state changes are ignored; paging is decided in onScroll alone.
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        // Requests the next PR page when the last row is visible, the list holds at least
        // PAGE_COUNT rows and loading is allowed. m_nPage is incremented before it is sent, so
        // page 2 follows page 1. The check counts all loaded rows, so with 40 rows from two pages,
        // the next scroll to the end asks for page 3.
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            //마지막 도착일 경우
            if (((firstVisibleItem + visibleItemCount) == totalItemCount) && totalItemCount >= PAGE_COUNT) {
                // onScroll fires again and again while the end stays visible.
                // setLoadingStatus(true, ...) closes the gate right away, so only the first of
                // those calls starts a request.
                if(m_bIsCanLoading && m_viewFooterPr != null) {
                    setLoadingStatus(true, false);
                    doGetPrData(m_strSpIdx, ++m_nPage);
                }
            }
        }
    };
}
