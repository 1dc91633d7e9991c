/*
 * Shows one store's owner-posted PR entries and its store information in one scrollable fragment.
 * onCreateView inflates the layout. setCeopr_init calls setInfo_init first to look up the views
 * and set up the map. setInfoData then binds the GetStoreView given at construction through
 * setStoreInfo and requests the first PR page with doGetPrData. Further PR pages are appended when
 * the list is scrolled to its end, gated by m_bIsCanLoading, which setLoadingStatus clears before
 * a request and sets again 500 ms after a reply. The map is configured in onMapReady once
 * getMapAsync delivers it.
 */
package velrovex.user.app.android.store;

import android.annotation.SuppressLint;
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.widget.NestedScrollView;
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
import java.util.Iterator;
import java.util.List;

import velrovex.user.app.android.Item.OrderAmountTipItem;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.remote.GetStoreView;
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
import org.json.JSONObject;

public class StoreViewFragment_setCeopr2 extends BaseFragment implements OnMapReadyCallback {

    /**
     * Adapter over m_itemPr; every page that doGetPrData receives is appended to that same list,
     * and notifyDataSetChanged redraws it.
     */
    private PRGridAdapter m_adapterPr;

    private ViewGroup rootView = null;
    /**
     * Each instance keeps the data passed to its own constructor or newInstance call, and
     * onCreateView binds that data.
     */
    private GetStoreView infoViewData = null;
    /**
     * Set by setStoreInfo and read later by the phone click, onMapReady, the map click and
     * cLickMapDetail, so those paths need setStoreInfo to have run first.
     */
    private GetStoreView VIEW_DATA = null;
    private JSONObject PR_ALL_DATA = null;
    private JSONArray PR_DATA = null;
    private JSONArray BLOG_DATA = null;
    private JSONArray IMAGE_DATA = null;
    private String m_strBlogUrl = null;
    /**
     * True when the server sends "y" for isCallOnly; setStoreInfo then hides the guide and
     * location sections.
     */
    private boolean m_bIsCallOnly;

    private LinearLayout ll_store_info;

    private ArrayList<JSONObject> m_itemPr = null;

    private ListView m_lvCeoPr = null;

    private ListView m_lvReview = null;
    private LinearLayout m_ll_info_guide; // 매장안내
    private LinearLayout m_ll_info_location; // 위치정보
    private LinearLayout m_viewFooterReview = null;
    private LinearLayout m_viewFooterPr = null;
    private LinearLayout m_viewHeaderPrWrap = null;
    private View m_viewHeader = null;
    /**
     * Paging is only attempted once the list holds at least this many rows, so a first page
     * shorter than 20 never triggers a second request.
     */
    private final int PAGE_COUNT = 20;
    /**
     * Next PR page number, starting at 1; the scroll listener increments it before each request,
     * so the first scroll-triggered load asks for page 2.
     */
    private int m_nPage = 1;
    /**
     * Starts false and first becomes true 500 ms after the first PR reply reaches
     * setLoadingStatus(false, ...), so no paging happens before the first page arrives.
     */
    private boolean m_bIsCanLoading = false;
    @Nullable
    private LinearLayout m_llPr = null, m_llEmpty = null;
    private NestedScrollView m_ceoprNestedScrollView;
    StringBuffer strSaleInfo1 = new StringBuffer();
    private TextView m_tvEmpty = null;
    private String m_strSpIdx = "";

    /**
     * The StoreInfo part of VIEW_DATA; when it is null, setStoreInfo binds nothing.
     */
    private GetStoreView.StoreInfo INFO_DATA = null;

    public int type = 0;

    // PR 목록 끝에 닿으면 다음 페이지 요청
    private AbsListView.OnScrollListener m_ScrollListenerPr = new AbsListView.OnScrollListener() {
        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            // Fires when the last row is visible, for example rows 10 to 19 of 20 (10 + 10 == 20).
            // setLoadingStatus(true, false) clears m_bIsCanLoading at once, so the repeated
            // onScroll calls during one fling send only one request.
            if (firstVisibleItem + visibleItemCount == totalItemCount && totalItemCount >= PAGE_COUNT
                    && m_bIsCanLoading && m_viewFooterPr != null) {
                setLoadingStatus(true, false);
                doGetPrData(m_strSpIdx, ++m_nPage);
            }
        }

        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }
    };

    public StoreViewFragment_setCeopr2() {
    }

    public StoreViewFragment_setCeopr2(GetStoreView infoViewData) {
        this.infoViewData = infoViewData;
    }

    public static StoreViewFragment_setCeopr2 newInstance(GetStoreView data) {
        StoreViewFragment_setCeopr2 fragment = new StoreViewFragment_setCeopr2(data);
        return fragment;
    }

    /**
     * setCeopr_init must run before setInfoData because setStoreInfo writes into the views that it
     * looks up.
     */
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.layout_storeview_tab_setceopr, container, false);

        // On API 30 and up, the system-bar top inset is added as top padding on the toolbar, and
        // the insets are consumed so child views do not apply them again.
        if (Build.VERSION.SDK_INT >= 30) {
            ViewCompat.setOnApplyWindowInsetsListener(rootView, (view, insets) -> {
                Insets statusBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                ConstraintLayout toolbar = view.findViewById(R.id.toolbar);
                if (toolbar != null) {
                    toolbar.setPadding(toolbar.getPaddingLeft(), statusBars.top, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
                }
                return WindowInsetsCompat.CONSUMED;
            });
        }
        setCeopr_init();
        // isLocal is read before setInfoData so that the delivery-area grouping in setStoreInfo
        // uses the value from the arguments.
        if (getArguments() != null) isLocal = getArguments().getBoolean("isLocal", false);
        setInfoData(infoViewData);

        // Posted so that it runs after the view has been laid out and the scroll view's global
        // rectangle is known.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                Rect registerDelivery_scrollBounds = new Rect();
                Point shoartPint = new Point();
                m_ceoprNestedScrollView.getGlobalVisibleRect(registerDelivery_scrollBounds, shoartPint);

                // location is not filled in before it is used, so its entries stay 0 and the
                // scroll target below is the negation of the scroll view's global offset y.
                int[] location = new int[2];

                Bundle bundle = getArguments();
                if (bundle != null) {

                    try {
                        bundle.getBoolean("sale", true);
                        // isLocal is read again here, inside a task posted after onCreateView.
                        // It was already read before setInfoData, so the delivery-area grouping
                        // in setStoreInfo sees this value on the first call.
                        isLocal = bundle.getBoolean("isLocal", false);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                m_ceoprNestedScrollView.smoothScrollTo(0, (location[1] - shoartPint.y));
            }
        });

        return rootView;
    }

    /**
     * getMapAsync is requested again only if a map was delivered before, which runs onMapReady
     * once more and re-creates the camera position and marker.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (naverMap_info != null) {
            info_mapFragment.getMapAsync(this);
        }
    }



    /**
     * A null viewData leaves the fragment on its loading text with no PR request sent. Otherwise
     * the store is bound and page m_nPage, which is 1 on first use, is requested.
     */
    public void setInfoData(GetStoreView viewData) {

        if (viewData != null) {
            setStoreInfo(viewData);
            m_strSpIdx = viewData.getSpIdx();
            doGetPrData(m_strSpIdx, m_nPage);
        }

    }

    private LinearLayout m_llInfo = null;
    private LinearLayout m_llInfoSv = null;
    private TextView
            tv_store_title, tv_order_type, tv_local_pay,

    m_tvName, m_tvStoreAddr, m_tvTel, m_tvDelivery, m_tv_allergy_move, m_tvOrderCnt, m_tvFavCnt,
            m_tvOpenHour, m_tvContent, m_tvHoliday, m_tvStoreNum, m_tvBenefit, m_tvStoreview_location,
            m_tv_nutrient_move, m_tvReservation_people_cnt, m_tv_sanitary_date, m_tv_sanitation_class;
    private ImageView m_iv_star1, m_iv_star2, m_iv_star3;
    private LinearLayout ll_clean_certify, ll_good_delivery, ll_recycle_bowl;
    private LinearLayout m_llGuide, m_llBenefit, m_tvReservation_people, m_tv_sanitary_information;

    private LinearLayout m_ll_nutrient_allergy;
    private NestedScrollView m_infoNestedScrollView;
    private String m_allergyUrl = "", m_nutrientUrl = "";
    private boolean m_bIsOpen = false;

    private NaverMap naverMap_info;
    private Marker m_marker;
    private LinearLayout m_llStore_info_map, ll_best_store;
    private MapFragment info_mapFragment;
    private TextView tv_best_store;
    private ImageView iv_best_store;

    private LinearLayout m_llInfo_order_amount_tip, m_llInfo_delivery_area, m_llInfo_hour_fee, m_llInfo_delivery_all;

    private RecyclerView m_rvInfo_order_amount_tip;
    private ArrayList<OrderAmountTipItem> m_llInfo_order_amount_tip_item = new ArrayList<>();
    private OrderAmountTipAdapter m_llInfo_order_amount_tip_adapter;

    private RecyclerView m_rvInfo_delivery_area;
    private ArrayList<OrderAmountTipItem> m_llInfo_delivery_area_item = new ArrayList<>();
    private OrderAmountTipAdapter m_llInfo_delivery_area_adapter;

    private RecyclerView m_rvInfo_hour_fee;
    private ArrayList<OrderAmountTipItem> m_llInfo_hour_fee_item = new ArrayList<>();
    private OrderHourFeeAdapter m_llInfo_hour_fee_adapter;

    //클래식 사장님pr, 사장님소식 tab
    private ImageView m_ivCeopr_noti, m_ivCeopr_pr;

    private LinearLayout layoutCeoPrInfo;

    private TextView tvAllergyMove;
    private TextView tvNutrientMove;

    /**
     * Footer views are inflated here but not added to a list. The PR section starts hidden behind
     * the empty view with a loading message, and m_llEmpty becomes GONE only when a PR page
     * returns at least one row, which also unlocks the tab clicks in onClick.
     */
    @SuppressLint("WrongViewCast")
    public void setCeopr_init() {

        setInfo_init();
        m_ceoprNestedScrollView = rootView.findViewById(R.id.ceoprNestedScrollView);

        m_viewFooterPr = (LinearLayout) LayoutInflater.from(m_context).inflate(R.layout.layout_storeview_list_footer, null);
        m_llPr = (LinearLayout) rootView.findViewById(R.id.pr_layout);
        m_lvCeoPr = (ListView) rootView.findViewById(R.id.gv_storeview_pr);
        m_itemPr = new ArrayList<>();
        m_adapterPr = new PRGridAdapter(m_context, R.layout.pr_row, m_itemPr);
        m_lvCeoPr.setAdapter(m_adapterPr);
        m_lvCeoPr.setOnScrollListener(m_ScrollListenerPr);
        m_llEmpty = (LinearLayout) rootView.findViewById(R.id.ll_storeview_view_empty);
        m_tvEmpty = (TextView) rootView.findViewById(R.id.tv_empty_title);

        m_viewFooterReview = (LinearLayout) LayoutInflater.from(m_context).inflate(R.layout.layout_storeview_list_footer, null);

        m_ivCeopr_noti = (ImageView) rootView.findViewById(R.id.iv_ceopr_noti);
        m_ivCeopr_pr = (ImageView) rootView.findViewById(R.id.iv_ceopr_pr);
        tv_store_title = (TextView) rootView.findViewById(R.id.tv_store_title);
        tv_order_type = (TextView) rootView.findViewById(R.id.tv_order_type);
        tv_local_pay = (TextView) rootView.findViewById(R.id.tv_local_pay);
        ll_store_info = (LinearLayout) rootView.findViewById(R.id.ll_store_info);
        ll_good_delivery = (LinearLayout) rootView.findViewById(R.id.ll_good_delivery);
        ll_clean_certify = (LinearLayout) rootView.findViewById(R.id.ll_clean_certify);
        ll_recycle_bowl = (LinearLayout) rootView.findViewById(R.id.ll_recycle_bowl);
        m_tv_allergy_move = (TextView) rootView.findViewById(R.id.tv_allergy_move);
        m_tv_nutrient_move = (TextView) rootView.findViewById(R.id.tv_nutrient_move);
        m_ll_nutrient_allergy = (LinearLayout) rootView.findViewById(R.id.ll_nutrient_allergy);

        // setStoreInfo later sets lambda listeners on the same two view ids through tvAllergyMove
        // and tvNutrientMove, which replace this fragment-level listener for those views.
        m_tv_allergy_move.setOnClickListener(this);
        m_tv_nutrient_move.setOnClickListener(this);

        //접기,펼치기
        m_benefit = (TextView) rootView.findViewById(R.id.tv_storeview_benefit_top);
        m_tvBenefitTopAdd = (TextView) rootView.findViewById(R.id.tv_storeview_benefit_top_add);
        // The text and the arrow image both pass the current expand flag to showBenefit, which
        // shows the opposite state.
        m_tvBenefitTopAdd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBenefit(m_isBenefitExpand);
            }
        });
        m_tvBenefitTopImg = (ImageView) rootView.findViewById(R.id.tv_storeview_benefit_top_add_img);
        m_tvBenefitTopImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showBenefit(m_isBenefitExpand);
            }
        });

        rootView.findViewById(R.id.ll_ceopr_noti).setOnClickListener(this);
        rootView.findViewById(R.id.ll_ceopr_pr).setOnClickListener(this);
        rootView.findViewById(R.id.iv_back).setOnClickListener(this);
        //pr을 불러오는 동안 빈 화면과 안내 문구 표시
        m_llPr.setVisibility(View.GONE);
        m_llEmpty.setVisibility(View.VISIBLE);
        m_tvEmpty.setText("사장님PR을 불러오고 있습니다.");
    }

    /**
     * Tab clicks are ignored while the empty view is still showing or while the chosen tab is
     * already visible. The allergy and nutrient checks are separate if statements, not part of the
     * tab chain, so they run for every click.
     */
    @Override
    public void onClick(View v) {
        if(v.getId()==R.id.iv_back){
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }else if (v.getId() == R.id.ll_ceopr_noti) {    //클래식 사장님소식
            // This tab shows the benefit section, hides the PR list, and tints its own icon with
            // the primary colour and the other icon gray.
            if (m_llEmpty.getVisibility() != View.GONE || rootView.findViewById(R.id.ll_benefit_top).getVisibility() == View.VISIBLE) {
                return;
            }
            ((ImageView) rootView.findViewById(R.id.iv_ceopr_noti)).setColorFilter(m_context.getResources().getColor(R.color.newColorPrimary2));
            ((ImageView) rootView.findViewById(R.id.iv_ceopr_pr)).setColorFilter(m_context.getResources().getColor(R.color.gray01));
            rootView.findViewById(R.id.ll_benefit_top).setVisibility(View.VISIBLE);
            rootView.findViewById(R.id.pr_layout).setVisibility(View.GONE);

        } else if (v.getId() == R.id.ll_ceopr_pr) {     //클래식 pr
            if (m_llEmpty.getVisibility() != View.GONE || rootView.findViewById(R.id.pr_layout).getVisibility() == View.VISIBLE) {
                return;
            }
            ((ImageView) rootView.findViewById(R.id.iv_ceopr_noti)).setColorFilter(m_context.getResources().getColor(R.color.gray01));
            ((ImageView) rootView.findViewById(R.id.iv_ceopr_pr)).setColorFilter(m_context.getResources().getColor(R.color.newColorPrimary2));
            rootView.findViewById(R.id.ll_benefit_top).setVisibility(View.GONE);
            rootView.findViewById(R.id.pr_layout).setVisibility(View.VISIBLE);
            // Nested scrolling is turned on so the PR ListView scrolls together with the enclosing
            // NestedScrollView.
            rootView.findViewById(R.id.gv_storeview_pr).setNestedScrollingEnabled(true);
        }
        if (v.getId() == R.id.tv_allergy_move) {
            goPhotoView(m_allergyUrl);
        }
        if (v.getId() == R.id.tv_nutrient_move) {
            goPhotoView(m_nutrientUrl);
        }
    }

    /**
     * isActive clears the loading flag at once. The inactive branch sets it again only after a 500
     * ms delay, so a scroll event that arrives right after new rows are added cannot start the
     * next request straight away. isReview touches the review footer and list only when it is
     * true; the PR path always passes false.
     */
    private void setLoadingStatus(boolean isActive, boolean isReview) {
        if (isActive) {
            m_bIsCanLoading = false;
            if (isReview == true) {
                m_viewFooterReview.setVisibility(View.VISIBLE);
                m_lvReview.requestLayout();
            }
        } else {
            new Handler(new Handler.Callback() {
                @Override
                public boolean handleMessage(@NonNull Message msg) {
                    if (isReview == true) {
                        m_viewFooterReview.setVisibility(View.GONE);
                        m_lvReview.requestLayout();
                    }
                    m_bIsCanLoading = true;
                    return false;
                }
            }).sendEmptyMessageDelayed(0, 500);
        }
    }

    /**
     * Sends a store-detail request for the "boss_pr" tab with the given page. A reply with result
     * "ok" appends its rows, replacing them when page is 1. Any other result shows result_text as
     * a toast.
     */
    private void doGetPrData(final String sp_idx, final int page) {
        RequestStoreViewDetail request = new RequestStoreViewDetail(m_context);
        request.setSp_idx(sp_idx);
        request.setTab("boss_pr");
        request.setPage(String.valueOf(page));
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                String result = response.optString("result");
                String result_text = response.optString("result_text");

                if (result.equals("ok")) {

                    try {
                        PR_DATA = response.getJSONArray("boss_pr");
                        // The first page clears the list so that rows from an earlier load are not
                        // kept.
                        if (page == 1) {
                            m_itemPr.clear();
                        }
                        if (PR_DATA.length() > 0) {
                            for (int i = 0; i < PR_DATA.length(); i++) {
                                JSONObject obj = (JSONObject) PR_DATA.get(i);
                                m_itemPr.add(obj);
                            }
                            m_adapterPr.notifyDataSetChanged();
                            // Hiding the empty view is what lets the tab clicks in onClick go
                            // through.
                            m_llEmpty.setVisibility(View.GONE);
                        } else {
                            // An empty page ends paging: the scroll listener is removed, so the
                            // flag set again by setLoadingStatus below has no further effect. On
                            // page 1 the empty view stays with a "no PR written" message.
                            m_bIsCanLoading = false;
                            m_lvCeoPr.setOnScrollListener(null);
                            if (page == 1) m_tvEmpty.setText("작성된 사장님PR이 없습니다.");
                        }
                        setLoadingStatus(false, false);

                    } catch (Exception e) {
                        e.printStackTrace();
                        Utils.showToast("데이터를 불러오지 못하였습니다. 잠시 후 다시 시도하여 주세요.");
                    }
                } else {
                    if (result_text != null) {
                        Utils.showToast(result_text);
                    }
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                // Resets the loading flag after 500 ms so that a later scroll can try the failed
                // page number again, because m_nPage has already been incremented.
                setLoadingStatus(false, false);
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(m_context);
    }

    /**
     * Applies only while the empty view is showing, and sets the PR container's layout height to
     * the given value truncated to an int.
     */
    public void setFragHeight(float height) {
        if (m_llEmpty != null && m_llEmpty.getVisibility() == View.VISIBLE) {
            LinearLayout pr_linear = (LinearLayout) rootView.findViewById(R.id.allPrLinear);
            pr_linear.getLayoutParams().height = (int) height;
        }
    }

    private TextView m_benefit, m_tvBenefitTopAdd;
    private ImageView m_tvBenefitTopImg;

    /**
     * isExpand is the current state. true collapses the text to 3 lines with an end ellipsis and a
     * down arrow, false allows up to 200 lines with an up arrow. The flag is flipped here, so the
     * next click reverses it.
     */
    private void showBenefit(boolean isExpand) {
        if (isExpand) {
            m_benefit.setMaxLines(3);
            m_benefit.setEllipsize(TextUtils.TruncateAt.END);
            m_tvBenefitTopAdd.setText("더보기");
            Glide.getInstance().load(getActivity(), getActivity().getResources().getDrawable(R.drawable.icon_gray_down), m_tvBenefitTopImg);
            m_isBenefitExpand = false;
        } else {
            m_benefit.setMaxLines(200);
            m_benefit.setEllipsize(null);
            m_tvBenefitTopAdd.setText("접기");
            Glide.getInstance().load(getActivity(), getActivity().getResources().getDrawable(R.drawable.icon_gray_up), m_tvBenefitTopImg);
            m_isBenefitExpand = true;
        }
    }

    /**
     * Starts false, so the first click on the toggle expands the text.
     */
    private boolean m_isBenefitExpand = false;

    // 매장 info
    public void setInfo_init() {
        // Looks up every store-info view and sets up the map. Adapters are created here with empty
        // lists and are attached to their RecyclerViews only in setStoreInfo, once there are rows.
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

        // A call is placed only while m_bIsOpen is true, which setStoreInfo sets when business
        // time is "y" and sale status is "SALE". Otherwise a dialog says the store is outside
        // business hours.
        rootView.findViewById(R.id.tv_storeview_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (m_bIsOpen) {
                    String phone = VIEW_DATA.getInfo().getSpTel();
                    if (!TextUtils.isEmpty(phone)) {
                        VelrovexApplication.getInstance().doPhoneCall(phone);
                    } else {
                        Utils.showToast("등록된 전화번호가 없습니다.");
                    }
                } else { //영업종료일시
                    new DialogCheckPopup(getContext(), "영업시간이 아닙니다.", "", "", "확인", new DialogCheckPopup.OkBtnListener() {
                        @Override
                        public void msg(String btn) {

                        }
                    }).show();
                }

            }
        });

        m_tvName = (TextView) rootView.findViewById(R.id.tv_storeview_name);
        layoutCeoPrInfo = (LinearLayout) rootView.findViewById(R.id.layout_ceo_pr_info);
        tvNutrientMove = (TextView) rootView.findViewById(R.id.tv_nutrient_move);
        tvAllergyMove = (TextView) rootView.findViewById(R.id.tv_allergy_move);
        m_tvName = (TextView) rootView.findViewById(R.id.tv_storeview_name);
        m_tvStoreAddr = (TextView) rootView.findViewById(R.id.tv_storeview_addr);
        m_tvOpenHour = (TextView) rootView.findViewById(R.id.tv_storeview_time);
        m_tvHoliday = (TextView) rootView.findViewById(R.id.tv_storeview_holiday);
        m_tvStoreNum = (TextView) rootView.findViewById(R.id.tv_storeview_serial);
        m_tvTel = (TextView) rootView.findViewById(R.id.tv_storeview_phone);
        m_tvTel.setPaintFlags(m_tvTel.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        ll_best_store = (LinearLayout) rootView.findViewById(R.id.ll_best_store);
        tv_best_store = (TextView) rootView.findViewById(R.id.tv_best_store);
        iv_best_store = (ImageView) rootView.findViewById(R.id.iv_best_store);
        m_ll_info_location = (LinearLayout) rootView.findViewById(R.id.ll_info_location);

        m_llStore_info_map = (LinearLayout) rootView.findViewById(R.id.ll_store_info_map);
        m_tvStoreview_location = (TextView) rootView.findViewById(R.id.tv_storeview_location);
        // Registers the map client id from Define with the map SDK before the map fragment is
        // created.
        NaverMapSdk.getInstance(getContext()).setClient(new NaverMapSdk.NaverCloudPlatformClient(Define.KEY_NAVER_CLOUD_CLIENT_ID));
        m_tvDelivery = (TextView) rootView.findViewById(R.id.tv_storeview_area);

        // If a map fragment already exists in the child FragmentManager, for example after the
        // fragment is recreated, it is reused rather than added a second time.
        FragmentManager fm = getChildFragmentManager();
        info_mapFragment = (MapFragment) fm.findFragmentById(R.id.tv_storeview_mapview);
        if (info_mapFragment == null) {
            info_mapFragment = MapFragment.newInstance();
            fm.beginTransaction().add(R.id.tv_storeview_mapview, info_mapFragment).commit();
        }

        m_llInfo_delivery_all = (LinearLayout) rootView.findViewById(R.id.ll_info_delivery_all);

        m_llInfo_order_amount_tip = (LinearLayout) rootView.findViewById(R.id.ll_info_order_amount_tip);
        m_rvInfo_order_amount_tip = (RecyclerView) rootView.findViewById(R.id.rv_info_order_amount_tip);
        m_rvInfo_order_amount_tip.setLayoutManager(new LinearLayoutManager(getContext()));
        m_llInfo_order_amount_tip_adapter = new OrderAmountTipAdapter(getContext(), new ArrayList<>());

        m_llInfo_delivery_area = (LinearLayout) rootView.findViewById(R.id.ll_info_delivery_area);
        m_rvInfo_delivery_area = (RecyclerView) rootView.findViewById(R.id.rv_info_delivery_area);
        m_rvInfo_delivery_area.setLayoutManager(new LinearLayoutManager(getContext()));
        m_llInfo_delivery_area_adapter = new OrderAmountTipAdapter(getContext(), new ArrayList<>());

        m_llInfo_hour_fee = (LinearLayout) rootView.findViewById(R.id.ll_info_hour_fee);
        m_rvInfo_hour_fee = (RecyclerView) rootView.findViewById(R.id.rv_info_hour_fee);
        m_rvInfo_hour_fee.setLayoutManager(new LinearLayoutManager(getContext()));
        m_llInfo_hour_fee_adapter = new OrderHourFeeAdapter(getContext(), new ArrayList<>());

        m_ll_info_guide = (LinearLayout) rootView.findViewById(R.id.ll_info_guide);
        m_tvContent = (TextView) rootView.findViewById(R.id.tv_storeview_guide);
        m_llGuide = (LinearLayout) rootView.findViewById(R.id.ll_storeview_guide);

        m_tvBenefit = (TextView) rootView.findViewById(R.id.tv_storeview_benefit);
        m_llBenefit = (LinearLayout) rootView.findViewById(R.id.ll_storeview_benefit);

        m_tvReservation_people = (LinearLayout) rootView.findViewById(R.id.tv_reservation_people);
        m_tvReservation_people_cnt = (TextView) rootView.findViewById(R.id.tv_reservation_people_cnt);

        m_iv_star1 = (ImageView) rootView.findViewById(R.id.iv_sanitation_star1);
        m_iv_star2 = (ImageView) rootView.findViewById(R.id.iv_sanitation_star2);
        m_iv_star3 = (ImageView) rootView.findViewById(R.id.iv_sanitation_star3);
        m_tv_sanitary_information = (LinearLayout) rootView.findViewById(R.id.tv_sanitary_information);
        m_tv_sanitation_class = (TextView) rootView.findViewById(R.id.tv_sanitation_class);
        m_tv_sanitary_date = (TextView) rootView.findViewById(R.id.tv_sanitary_date);

        m_tvOrderCnt = (TextView) rootView.findViewById(R.id.tv_storeview_ordercount);
        m_tvFavCnt = (TextView) rootView.findViewById(R.id.tv_storeview_likecount);
    }

    /**
     * When true, every delivery area is listed in setStoreInfo, including areas with no extra
     * charge. When false, areas with a zero charge are left out.
     */
    private boolean isLocal = false;

    /**
     * All binding is skipped when getInfo() is null. The tip, area and hour-fee row lists are
     * fields that this method clears before refilling.
     */
    private void setStoreInfo(@NonNull GetStoreView storeView) {

        // VIEW_DATA is stored before the null check, so the map and click handlers still see the
        // store object even if its info part is missing.
        VIEW_DATA = storeView;
        INFO_DATA = storeView.getInfo();

        if (INFO_DATA != null) {
            m_bIsCallOnly = (VIEW_DATA.isCallOnly().equals("y")) ? true : false;

            if (m_bIsCallOnly) {
                m_ll_info_guide.setVisibility(View.GONE);
                m_ll_info_location.setVisibility(View.GONE);
            }

            tv_store_title.setText(VIEW_DATA.getSpName());

            // Hidden first and shown only for "Y" or "y", so a rebind with a different value does
            // not leave the badge visible.
            ll_good_delivery.setVisibility(View.GONE);
            if (!TextUtils.isEmpty(VIEW_DATA.getGoodDelivery())) {
                if (VIEW_DATA.getGoodDelivery().equals("Y") || VIEW_DATA.getGoodDelivery().equals("y")) {
                    ll_good_delivery.setVisibility(View.VISIBLE);
                }
            }

            if (!TextUtils.isEmpty(VIEW_DATA.getSpUseBowl())) {
                if (VIEW_DATA.getSpUseBowl().equals("Y") || VIEW_DATA.getSpUseBowl().equals("y")) {
                    ll_recycle_bowl.setVisibility(View.VISIBLE);
                } else {
                    ll_recycle_bowl.setVisibility(View.GONE);
                }
            } else {
                ll_recycle_bowl.setVisibility(View.GONE);
            }

            // Builds a label from the delivery-type text. For example "배달,포장,택배" gives "배달·포장·택배".
            // The order-type view is made visible only in the 배달 or 배송 branches; when only 포장 or
            // 택배 is present, the text is set but the view keeps its current visibility.
            if (!Utils.isNull(VIEW_DATA.getSpDeliveryType())) {
                String strTip = "";
                if (VIEW_DATA.getSpDeliveryType().contains("배달")) {
                    strTip += "배달";
                    if (VIEW_DATA.getSpDeliveryType().contains("포장")) {
                        strTip += "·포장";
                    }
                    tv_order_type.setVisibility(View.VISIBLE);
                } else if (VIEW_DATA.getSpDeliveryType().contains("포장")) {
                    strTip += "포장";
                }
                if (VIEW_DATA.getSpDeliveryType().contains("배송")) {
                    // A separator goes before the next word only when something is already in the
                    // label, so a type with only 배송 gives "배송" without a leading dot.
                    strTip += (TextUtils.isEmpty(strTip) ? "" : "·") + "배송";
                    if (VIEW_DATA.getSpDeliveryType().contains("택배")) {
                        strTip += "·택배";
                    }
                    tv_order_type.setVisibility(View.VISIBLE);
                } else if (VIEW_DATA.getSpDeliveryType().contains("택배")) {
                    strTip += (TextUtils.isEmpty(strTip) ? "" : "·") + "택배";
                }

                if (!TextUtils.isEmpty(strTip))
                    tv_order_type.setText(strTip);

            } else {
                tv_order_type.setVisibility(View.GONE);
            }

            if (!Utils.isNull(VIEW_DATA.getPayUseName())) {
                tv_local_pay.setText(VIEW_DATA.getPayUseName());
                tv_local_pay.setVisibility(View.VISIBLE);
            }

            // Open means business time is "y" and sale status is exactly "SALE"; the phone click
            // checks this flag.
            m_bIsOpen = (TextUtils.equals(VIEW_DATA.getBisTime(), "y") && TextUtils.equals(VIEW_DATA.getSpSaleStatus(), "SALE")) ? true : false;
            m_tvName.setText(INFO_DATA.getSpName());

            String strAddr1 = !Utils.isNull(VIEW_DATA.getSpAddr1()) ? VIEW_DATA.getSpAddr1() : null;

            m_tvStoreAddr.setText(strAddr1);
            if (INFO_DATA.getOperatingHour() != null) {
                // Each comma is followed by a line break and then every space is removed, so "Mon
                // 10:00-22:00, Tue 11:00-22:00" becomes "Mon10:00-22:00,\nTue11:00-22:00".
                String strOperatingHour = INFO_DATA.getOperatingHour().replaceAll(",", ",\n").replaceAll(" ", "");
                m_tvOpenHour.setText(strOperatingHour);
            }

            // Without allergy info the whole section is hidden. With it, each link is shown only
            // when its URL is non-empty, and a click opens that URL through goPhotoView.
            GetStoreView.AllergicInfo allergicInfo = VIEW_DATA.getAllergic();
            if (allergicInfo == null) {
                layoutCeoPrInfo.setVisibility(View.GONE);
            }else{

                String allergic = allergicInfo.getRaAllergic();
                if (allergic == null || allergic.isEmpty()) {
                    tvAllergyMove.setVisibility(View.GONE);
                } else {
                    tvAllergyMove.setVisibility(View.VISIBLE);
                    tvAllergyMove.setOnClickListener(v -> goPhotoView(allergic));
                }
                String nutrient = allergicInfo.getRaNutrient();
                if (nutrient == null || nutrient.isEmpty()) {
                    tvNutrientMove.setVisibility(View.GONE);
                } else {
                    tvNutrientMove.setVisibility(View.VISIBLE);
                    tvNutrientMove.setOnClickListener(v -> goPhotoView(nutrient));
                }
                layoutCeoPrInfo.setVisibility(View.VISIBLE);

            }
            m_tvTel.setText(INFO_DATA.getSpTel());

            if (TextUtils.isEmpty(INFO_DATA.getSpContents())) {
                m_llGuide.setVisibility(View.GONE);
            } else {
                m_llGuide.setVisibility(View.VISIBLE);
                m_tvContent.setText(INFO_DATA.getSpContents());
            }

            if (TextUtils.isEmpty(INFO_DATA.getSpBenefit())) {
                m_llBenefit.setVisibility(View.GONE);
            } else {
                m_llBenefit.setVisibility(View.VISIBLE);
                m_tvBenefit.setText(INFO_DATA.getSpBenefit());
            }

            m_tvOrderCnt.setText(INFO_DATA.getSpSellCnt());
            m_tvFavCnt.setText(INFO_DATA.getSpLikeCnt());

            // 휴무일
            {
                // Holidays are joined with ",\n", for example ["Mon", "Tue"] gives "Mon,\nTue". An
                // empty list shows the default year-round text.
                StringBuffer strHolyday = new StringBuffer("");
                List<String> listHolyday = INFO_DATA.getSpHoliday();
                int nSize = listHolyday.size();
                String str = "";
                for (int i = 0; i < nSize; i++) {
                    str = listHolyday.get(i);
                    if (i != 0) {
                        strHolyday.append(",\n");
                    }
                    strHolyday.append(str);

                }

                if (strHolyday.length() < 1) {
                    strHolyday.append("연중무휴");
                }
                m_tvHoliday.setText(strHolyday);
            }

            String strSaupja = TextUtils.isEmpty(INFO_DATA.getMbSaupja()) ? "정보없음" : INFO_DATA.getMbSaupja();
            m_tvStoreNum.setText(strSaupja);

            // An address of "0" counts as missing. A distance of at least 1 is shown in km with
            // two decimals, for example 1.234 gives "1.23km"; below 1 it is truncated to metres,
            // for example 0.35 gives "350m". The note is added only when the distance is under 500
            // and an address exists.
            String spAddr1 = (!Utils.isNull(VIEW_DATA.getSpAddr1()) && !VIEW_DATA.getSpAddr1().equals("0")) ? VIEW_DATA.getSpAddr1() : null;
            if (!Utils.isNull(VIEW_DATA.getSpDistance()) && !VIEW_DATA.getSpDistance().equals("0")) {
                Double dDistance = Double.parseDouble(VIEW_DATA.getSpDistance());
                if (dDistance < 500 && spAddr1 != null) {
                    String strDistance = (dDistance >= 1) ? String.format("%.2f", dDistance) + "km" : (int) (dDistance * 1000) + "m";
                    spAddr1 += "\n(배달 주소로부터 약 " + strDistance + ")";
                }
            }

            m_tvStoreview_location.setText(spAddr1);
            if (Utils.isNull(spAddr1)) {
                m_tvStoreview_location.setVisibility(View.GONE);
            }

            String strXPos = VIEW_DATA.getSpXPos();
            String strYPos = VIEW_DATA.getSpYPos();
            // The map section is shown and a map is requested only when both coordinates are
            // present; onMapReady then places the marker.
            if (!Utils.isNull(strXPos) && !Utils.isNull(strYPos)) {
                m_llStore_info_map.setVisibility(View.VISIBLE);
                if (info_mapFragment != null) {
                    info_mapFragment.getMapAsync(this);
                }
            } else {
                m_llStore_info_map.setVisibility(View.GONE);
            }

            // Shows only the last space-separated word of each area address, joined with ", ", for
            // example "Seoul Gangnam Yeoksam" gives "Yeoksam". A null address adds only its
            // separator.
            StringBuilder listData = new StringBuilder();
            List<GetStoreView.DeliveryAreaInfo> infoData = VIEW_DATA.getInfoDeliveryArea();
            if (infoData != null) {
                GetStoreView.DeliveryAreaInfo item;
                int nSize = infoData.size();
                if (nSize > 0) {
                    for (int i = 0; i < nSize; i++) {
                        item = infoData.get(i);

                        if (i != 0) {
                            listData.append(", ");
                        }
                        if (item.getDaAddr() != null) {
                            String[] temp = item.getDaAddr().split(" ");
                            listData.append(temp[temp.length - 1]);
                        }
                    }
                }
            }
            m_tvDelivery.setText(listData.toString());

            // Each tier runs from its own amount up to the next tier's amount, and the last tier
            // is open-ended. With amounts 10000 and 20000 the titles are "10000원 ~ 20000원 미만" and
            // "20000원 이상", each number passed through makePriceComma, and each tip is shown as its
            // price in 원. The order of the list from the server sets the ranges.
            List<GetStoreView.OrderAmountTipItem> infoOrderAmountTip = VIEW_DATA.getInfoOrderAmountTip();
            if (infoOrderAmountTip != null && (!infoOrderAmountTip.isEmpty())) {
                m_llInfo_order_amount_tip.setVisibility(View.VISIBLE);
                m_llInfo_order_amount_tip_item.clear();
                String strTitle, strRange, strPrice;
                for (int i = 0; i < infoOrderAmountTip.size(); i++) {
                    GetStoreView.OrderAmountTipItem tipItem = infoOrderAmountTip.get(i);
                    strPrice = String.format("%s원", Utils.makePriceComma(tipItem.getOaTip()));
                    strTitle = String.format("%s원", Utils.makePriceComma(tipItem.getOaAmount()));
                    if (i == infoOrderAmountTip.size() - 1) {
                        strTitle += " 이상";
                    } else {
                        strRange = String.format("%s원 미만", Utils.makePriceComma(infoOrderAmountTip.get(i + 1).getOaAmount()));
                        strTitle += " ~ " + strRange;
                    }
                    m_llInfo_order_amount_tip_item.add(new OrderAmountTipItem(strTitle, strPrice));
                }
                m_llInfo_order_amount_tip_adapter.setList(m_llInfo_order_amount_tip_item);
                m_rvInfo_order_amount_tip.setAdapter(m_llInfo_order_amount_tip_adapter);
                m_llInfo_order_amount_tip_adapter.notifyDataSetChanged();
            } else {
                m_llInfo_order_amount_tip.setVisibility(View.GONE);
            }

            // Areas are grouped by extra charge: areas with the same charge are joined into one
            // row, for example 500 for A and 500 for B gives "A, B" with "+500원". Rows follow the
            // HashMap's key iteration order, not the order of the input list.
            HashMap<Integer, String> addrMap = new HashMap<>();
            List<GetStoreView.DeliveryAreaInfo> infoDeliveryArea = VIEW_DATA.getInfoDeliveryArea();
            if (infoDeliveryArea != null && (!infoDeliveryArea.isEmpty())) {
                m_llInfo_delivery_area.setVisibility(View.VISIBLE);
                m_llInfo_delivery_area_item.clear();
                for (int i = 0; i < infoDeliveryArea.size(); i++) {
                    GetStoreView.DeliveryAreaInfo areaItem = infoDeliveryArea.get(i);

                    // Areas without an address or charge are skipped. An empty charge string
                    // counts as 0, which leaves the area out unless isLocal is true.
                    if (areaItem.getDaAddr() == null || areaItem.getDaExtraCharge() == null)
                        continue;

                    String strArea, strTip;
                    String[] temp = areaItem.getDaAddr().split(" ");
                    strArea = temp[temp.length - 1];
                    int dExtraCharge = TextUtils.isEmpty(areaItem.getDaExtraCharge()) ? 0 : Integer.parseInt(areaItem.getDaExtraCharge());
                    if (isLocal) {   //지역배달 메뉴 - 가격에 상관없이 추가
                        if (addrMap.containsKey(dExtraCharge)) {
                            strArea = addrMap.get(dExtraCharge) + ", " + strArea;
                            addrMap.put(dExtraCharge, strArea);
                        } else {
                            addrMap.put(dExtraCharge, strArea);
                        }
                    } else {
                        if (dExtraCharge != 0) {
                            if (addrMap.containsKey(dExtraCharge)) {
                                strArea = addrMap.get(dExtraCharge) + ", " + strArea;
                                addrMap.put(dExtraCharge, strArea);
                            } else {
                                addrMap.put(dExtraCharge, strArea);
                            }
                        }
                    }
                }
                Iterator<Integer> keys = addrMap.keySet().iterator();
                while (keys.hasNext()) {
                    int extraCharge = keys.next();
                    String tip = String.format("+%s원", Utils.makePriceComma(String.valueOf(extraCharge)));
                    m_llInfo_delivery_area_item.add(new OrderAmountTipItem(addrMap.get(extraCharge), tip));
                }

                // If every area was skipped, the section that was made visible above is hidden
                // again.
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

            // Rows without days, start or end time are skipped. Times are cut to their first five
            // characters, for example "18:00:00" gives "18:00". Any exception hides the whole
            // section rather than showing some of the rows.
            try {
                List<GetStoreView.HourFeeItem> infoHourFee = VIEW_DATA.getHourFee();
                if (infoHourFee != null && (!infoHourFee.isEmpty())) {
                    m_llInfo_hour_fee.setVisibility(View.VISIBLE);
                    m_llInfo_hour_fee_item.clear();
                    String time;
                    for (int i = 0; i < infoHourFee.size(); i++) {
                        GetStoreView.HourFeeItem feeItem = infoHourFee.get(i);

                        if (feeItem.getShfYoil() == null) continue;

                        // Day codes become day names through getDaysText, for example "1,3" gives
                        // "월요일, 수요일".
                        String day = getDaysText(feeItem.getShfYoil());
                        if (feeItem.getShfStart() == null || feeItem.getShfEnd() == null) continue;

                        time = String.format("%s ~ %s", feeItem.getShfStart().substring(0, 5), feeItem.getShfEnd().substring(0, 5));
                        String tip = String.format("+%s원", feeItem.getShfPrice());
                        m_llInfo_hour_fee_item.add(new OrderAmountTipItem(day, tip, time));
                    }

                    if (!m_llInfo_hour_fee_item.isEmpty()) {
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

            String origins = VIEW_DATA.getSpOrigin();
            TextView tvOriginList = rootView.findViewById(R.id.tv_origin_list);
            tvOriginList.setText(origins);

            m_ll_nutrient_allergy.setVisibility(View.GONE);
        }
    }

    /**
     * Opens the URL in WebViewActivity with type 5. CLEAR_TOP together with SINGLE_TOP reuses an
     * instance that is already on the back stack rather than stacking a new one.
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
     * Acts only when the delivery block is visible. It records the block's screen position, then
     * after 100 ms selects the benefit tab, scrolls to the bottom, measures again, and
     * smooth-scrolls to the sum of the two y values.
     */
    public void modeDeliveryInfo(NestedScrollView ns_scroll) {
        if (m_llInfo_delivery_all.getVisibility() == View.VISIBLE) {
            int[] location = new int[2];
            m_llInfo_delivery_all.getLocationOnScreen(location);

            ns_scroll.postDelayed(new Runnable() {
                @Override
                public void run() {
                    rootView.findViewById(R.id.ll_ceopr_noti).performClick();
                    ns_scroll.fullScroll(NestedScrollView.FOCUS_DOWN);
                    int[] currentLocation = new int[2];
                    m_llInfo_delivery_all.getLocationOnScreen(currentLocation);
                    int distanceY = location[1] + currentLocation[1];
                    ns_scroll.smoothScrollTo(0, distanceY);
                }
            }, 100);
        }
    }

    /**
     * Turns off all gestures and on-map controls so that the map works as a static preview; a tap
     * opens MapDetailActivity through cLickMapDetail.
     */
    @Override
    public void onMapReady(@NonNull NaverMap naverMap) {

        naverMap_info = naverMap;
        naverMap_info.getUiSettings().setAllGesturesEnabled(false); //지도 제스쳐 제어
        naverMap_info.getUiSettings().setZoomControlEnabled(false);
        naverMap_info.getUiSettings().setCompassEnabled(false);
        naverMap_info.getUiSettings().setLocationButtonEnabled(false);

        naverMap_info.setOnMapClickListener(new NaverMap.OnMapClickListener() {
            @Override
            public void onMapClick(@NonNull PointF pointF, @NonNull LatLng latLng) {
                cLickMapDetail(VIEW_DATA.getSpAddr1(), VIEW_DATA.getSpAddr2(), VIEW_DATA.getSpXPos(), VIEW_DATA.getSpYPos(), VIEW_DATA.getSpName());
            }
        });

        // The X position is passed as latitude and the Y position as longitude, at zoom 17. A
        // value that cannot be parsed as a number throws here.
        if (VIEW_DATA.getSpXPos() != null && VIEW_DATA.getSpYPos() != null) {
            MapSettingChange(NaverMap.MapType.Basic, Double.parseDouble(VIEW_DATA.getSpXPos()), Double.parseDouble(VIEW_DATA.getSpYPos()), 17, VIEW_DATA.getSpName());
        }
    }

    /**
     * Sets the map type and the camera with no tilt or bearing, then replaces the single store
     * marker; the old marker is detached first so that repeated calls from onResume do not stack
     * markers.
     */
    public void MapSettingChange(NaverMap.MapType mapType, double x, double y, int zoomLevel, String spName) {
        //지도 기본 설정
        naverMap_info.setMapType(mapType);
        CameraPosition cameraPosition = new CameraPosition(new LatLng(x, y), zoomLevel, 0, 0);
        naverMap_info.setCameraPosition(cameraPosition);

        if (m_marker != null) m_marker.setMap(null);
        Marker marker = new Marker();
        marker.setPosition(new LatLng(x, y));
        marker.setIcon(OverlayImage.fromResource(R.drawable.map_market_icon));
        marker.setMap(naverMap_info);
        m_marker = marker;
    }

    /**
     * Both flags reuse a detail activity already on the stack. The distance and delivery type are
     * read from VIEW_DATA rather than from the parameters.
     */
    public void cLickMapDetail(String dAddr1, String dAddr2, String dXpos, String dYpos, String dSp_name) {
        Intent intent = new Intent(getContext(), MapDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("sp_addr1", dAddr1);
        intent.putExtra("sp_addr2", dAddr2);
        intent.putExtra("sp_x_pos", dXpos);
        intent.putExtra("sp_y_pos", dYpos);
        intent.putExtra("sp_name", dSp_name);
        intent.putExtra("sp_distance", VIEW_DATA.getSpDistance());
        intent.putExtra("sp_delivery_type", VIEW_DATA.getSpDeliveryType());
        startActivity(intent);
    }

    /**
     * Codes 0 to 6 map to Sunday through Saturday, and "7" expands to all seven days. Unknown
     * codes are dropped, so "7,1" gives every day followed by Monday again, and "9" gives an empty
     * string.
     */
    public String getDaysText(@NonNull String shfYoil) {
        // Split the comma-separated string into an array

        List<String> daysTextList = new ArrayList<>();
        // The split is on commas only, so a code with surrounding spaces such as " 1" matches no
        // case and is dropped.
        String[] daysArray = shfYoil.split(",");

        for (String day : daysArray) {
            switch (day) {
                case "0":
                    daysTextList.add("일요일");
                    break;
                case "1":
                    daysTextList.add("월요일");
                    break;
                case "2":
                    daysTextList.add("화요일");
                    break;
                case "3":
                    daysTextList.add("수요일");
                    break;
                case "4":
                    daysTextList.add("목요일");
                    break;
                case "5":
                    daysTextList.add("금요일");
                    break;
                case "6":
                    daysTextList.add("토요일");
                    break;
                case "7":
                    daysTextList.add("일요일");
                    daysTextList.add("월요일");
                    daysTextList.add("화요일");
                    daysTextList.add("수요일");
                    daysTextList.add("목요일");
                    daysTextList.add("금요일");
                    daysTextList.add("토요일");
                    break;
            }
        }

        // Join the days with commas
        return TextUtils.join(", ", daysTextList);
    }
}
