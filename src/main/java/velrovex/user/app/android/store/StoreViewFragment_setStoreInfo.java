/*
 * Shows one store's detail page. onCreateView binds every view through setInfo_init, then requests
 * the store's detail using the index passed in the arguments, and hands an "ok" response to
 * setData. setStoreInfo keeps the response in VIEW_DATA and INFO_DATA and fills in the text
 * fields, sanitation grade, holidays, distance, delivery areas and three fee lists, hiding each
 * block that has no data. When both coordinates are present it asks the child MapFragment for a
 * map. onMapReady then draws a fixed preview with one marker, and a tap on it opens
 * MapDetailActivity. The phone button reads VIEW_DATA and m_bIsOpen, so before a response arrives
 * it only shows the closed-hours popup.
 */
package velrovex.user.app.android.store;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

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
import java.util.Iterator;
import java.util.List;

import velrovex.user.app.android.Item.OrderAmountTipItem;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestStoreViewDetail;
import velrovex.user.app.android.map.MapDetailActivity;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * This instance is also the map callback: it is passed to getMapAsync, and it is handed to all
 * three adapters as their fragment.
 */
public class StoreViewFragment_setStoreInfo extends Fragment implements OnMapReadyCallback {
    private ViewGroup rootView = null;

    /**
     * Holds the whole "ok" response. setStoreInfo sets it, and the phone button and map callbacks
     * read it later, so it stays null until the first response.
     */
    private JSONObject VIEW_DATA = null;
    /**
     * The "info" object inside VIEW_DATA. Name, phone, hours, holidays and counts come from here,
     * while the address, distance, coordinates and fee lists are read from VIEW_DATA itself.
     */
    private JSONObject INFO_DATA = null;

    private TextView m_tvName;
    private TextView m_tvStoreAddr;
    private TextView m_tvOpenHour;
    private TextView m_tvHoliday;
    private TextView m_tvTel;
    private TextView m_tvStoreNum;

    private LinearLayout ll_best_store;
    private TextView tv_best_store;
    private ImageView iv_best_store;

    private LinearLayout m_ll_info_location;
    private LinearLayout m_llStore_info_map;
    private TextView m_tvStoreview_location;
    private MapFragment info_mapFragment;
    private NaverMap naverMap_info;
    private Marker m_marker;

    private TextView m_tvDelivery;
    private TextView m_tvContent;
    private TextView m_tvBenefit;
    private LinearLayout m_tvReservation_people;
    private TextView m_tvReservation_people_cnt;

    private ImageView m_iv_star1;
    private ImageView m_iv_star2;
    private ImageView m_iv_star3;
    private LinearLayout m_tv_sanitary_information;
    private TextView m_tv_sanitation_class;
    private TextView m_tv_sanitary_date;

    private TextView m_tvOrderCnt;
    private TextView m_tvFavCnt;

    private LinearLayout m_llInfoSv;
    private NestedScrollView m_infoNestedScrollView;
    private LinearLayout m_llInfo;

    private LinearLayout m_llInfo_delivery_all;

    // 매장정보 주문금액별 배달팁
    private LinearLayout m_llInfo_order_amount_tip;
    private RecyclerView m_rvInfo_order_amount_tip;
    private OrderAmountTipAdapter m_llInfo_order_amount_tip_adapter;
    /**
     * Rows for the order-amount tip list. setStoreInfo clears and refills the list on each call,
     * so a second response replaces the rows rather than appending to them.
     */
    private ArrayList<OrderAmountTipItem> m_llInfo_order_amount_tip_item = new ArrayList<>();

    // 매장정보 배달가능지역 추가금액
    private LinearLayout m_llInfo_delivery_area;
    private RecyclerView m_rvInfo_delivery_area;
    private OrderAmountTipAdapter m_llInfo_delivery_area_adapter;
    /**
     * Rows for areas that carry an extra charge, one row per distinct charge amount; rebuilt on
     * each setStoreInfo call.
     */
    private ArrayList<OrderAmountTipItem> m_llInfo_delivery_area_item = new ArrayList<>();

    // 매장정보 시간대별 추가요금 리스트
    private LinearLayout m_llInfo_hour_fee;
    private RecyclerView m_rvInfo_hour_fee;
    private OrderHourFeeAdapter m_llInfo_hour_fee_adapter;
    /**
     * Rows for time-based surcharges, each holding day text, price and time range; rebuilt on each
     * setStoreInfo call.
     */
    private ArrayList<OrderAmountTipItem> m_llInfo_hour_fee_item = new ArrayList<>();

    private LinearLayout m_ll_info_guide;
    /**
     * True only when the response's is_call_only is exactly "y". Its only use is to hide the guide
     * and location blocks.
     */
    private boolean m_bIsCallOnly  = false;
    /**
     * True only while bis_time is "y" and sp_sale_status is "SALE". It decides whether a tap on
     * the phone number dials or shows the closed-hours popup.
     */
    private boolean m_bIsOpen  = false;

    /**
     * Set by the caller before the response arrives. A value of 1 makes setData scroll to the
     * delivery block; any other value leaves the scroll position untouched.
     */
    public int type = 0;

    /**
     * Inflates the layout and binds the views before sending the request, because the response
     * handler writes straight into the bound fields. With no arguments, no request is sent and the
     * views keep their layout defaults.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = (ViewGroup) inflater.inflate(R.layout.layout_storeview_tab_setstoreinfo, container, false);

        rootView.findViewById(R.id.storeInfo_title).setVisibility(View.VISIBLE);

        setInfo_init();

        if(getArguments() != null) {

            String strIdx = getArguments().getString("strIdx");

            RequestStoreViewDetail request = new RequestStoreViewDetail(getContext());
            request.setSp_idx(strIdx);
            request.setTab("");
            request.setEvent_yn("Y");
            request.setSp_bcode(ShareData.getInstance().getAdmCd());
            // Coordinates are added only when both stored values are present, so the request
            // carries either a pair or neither.
            if (!Utils.isNull(ShareData.getInstance().getPfData("od_latitude")) && !Utils.isNull(ShareData.getInstance().getPfData("od_longitude"))) {
                request.setLat(ShareData.getInstance().getPfData("od_latitude"));
                request.setLng(ShareData.getInstance().getPfData("od_longitude"));
            }

            request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                @Override
                public void onHttpResponse(Request<?> request, JSONObject obj) {
                    String result = obj.optString("result");
                    String message = obj.optString("result_text");

                    // Only result "ok" fills the screen. setData runs inside a catch-all, so any
                    // runtime exception thrown while filling is printed, and the views keep
                    // whatever was set before the failure.
                    if (result.equals("ok")) {
                        try {
                            setData(obj);
                        }catch (Exception e) {
                            e.printStackTrace();
                        }
                    } else {
                        // Any other result closes the screen through the back dispatcher and shows
                        // result_text as a toast.
                        if(message != null)
                            requireActivity().getOnBackPressedDispatcher().onBackPressed();
                        Utils.showToast(message);
                    }
                }
            }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                @Override
                public void onHttpResponseError(Request<?> request, HttpError error) {
                    // A transport failure only shows a toast; the fragment stays open with empty
                    // views.
                    Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                }
            }).send(getContext());
        }


        return rootView;
    }

    /**
     * Binds the views, sets the title and click listeners, attaches the map fragment, and creates
     * the three adapters with empty lists. The adapters are attached to their RecyclerViews only
     * later, in setStoreInfo, once rows exist.
     */
    public void setInfo_init(){

        m_llInfo = rootView.findViewById(R.id.info_layout);
        m_llInfoSv = rootView.findViewById(R.id.ll_info_sv);

        m_infoNestedScrollView = rootView.findViewById(R.id.infoNestedScrollView);
        ViewCompat.setNestedScrollingEnabled(m_infoNestedScrollView, true);

        TextView textView = rootView.findViewById(R.id.tv_title05_title);
        textView.setText("매장정보");

        rootView.findViewById(R.id.btn_title05_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                requireActivity().getOnBackPressedDispatcher().onBackPressed();
            }
        });

        rootView.findViewById(R.id.tv_storeview_phone).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // m_bIsOpen stays false until a response says the store is open, so any tap before
                // then only shows the popup.
                if(m_bIsOpen) {
                    // The number is read from the stored response, not from the TextView, so it is
                    // the raw sp_tel value.
                    String tel = VIEW_DATA.optJSONObject("info").optString("sp_tel");
                    if (!TextUtils.isEmpty(tel))
                        VelrovexApplication.getInstance().doPhoneCall(tel);
                    else
                        Utils.showToast("등록된 전화번호가 없습니다.");
                }else{
                    // A popup with only a confirm button; its listener does nothing, so confirming
                    // just dismisses it.
                    DialogCheckPopup dialog = new DialogCheckPopup(getContext(), "영업시간이 아닙니다.", "", "", "확인", new DialogCheckPopup.OkBtnListener() {
                        @Override
                        public void msg(String str) {

                        }
                    });
                    dialog.show();
                }
            }
        });

        m_tvName = (TextView) rootView.findViewById(R.id.tv_storeview_name);
        m_tvStoreAddr = (TextView) rootView.findViewById(R.id.tv_storeview_addr);
        m_tvOpenHour = (TextView) rootView.findViewById(R.id.tv_storeview_time);
        m_tvHoliday = (TextView) rootView.findViewById(R.id.tv_storeview_holiday);
        m_tvTel = (TextView) rootView.findViewById(R.id.tv_storeview_phone);
        m_tvStoreNum = (TextView) rootView.findViewById(R.id.tv_storeview_serial);

        ll_best_store = rootView.findViewById(R.id.ll_best_store);
        tv_best_store = (TextView) rootView.findViewById(R.id.tv_best_store);
        iv_best_store = (ImageView) rootView.findViewById(R.id.iv_best_store);

        m_ll_info_location = (LinearLayout) rootView.findViewById(R.id.ll_info_location);
        m_llStore_info_map = (LinearLayout) rootView.findViewById(R.id.ll_store_info_map);
        m_tvStoreview_location = (TextView) rootView.findViewById(R.id.tv_storeview_location);

        m_tvDelivery = (TextView) rootView.findViewById(R.id.tv_storeview_area);

        // The client id is registered before the MapFragment is looked up or created, so the map
        // it builds can authenticate.
        NaverMapSdk.getInstance(getContext()).setClient(new NaverMapSdk.NaverCloudPlatformClient(Define.KEY_NAVER_CLOUD_CLIENT_ID));
        FragmentManager fm = getChildFragmentManager();
        // After recreation the child manager already holds the restored MapFragment. Looking it up
        // first keeps a second one from being added to the same container.
        info_mapFragment = (MapFragment) fm.findFragmentById(R.id.tv_storeview_mapview);
        if (info_mapFragment == null) {
            info_mapFragment = MapFragment.newInstance();
            fm.beginTransaction().add(R.id.tv_storeview_mapview, info_mapFragment).commit();
        }

        // 매장정보 배달 관련 정보 전체 영역
        m_llInfo_delivery_all = (LinearLayout) rootView.findViewById(R.id.ll_info_delivery_all);

        // 매장정보 주문금액별 배달팁 통합 리스트
        m_llInfo_order_amount_tip  = (LinearLayout) rootView.findViewById(R.id.ll_info_order_amount_tip);
        m_rvInfo_order_amount_tip = (RecyclerView) rootView.findViewById(R.id.rv_info_order_amount_tip);
        m_rvInfo_order_amount_tip.setLayoutManager(new LinearLayoutManager(getContext()));
        // The empty list is a placeholder; setStoreInfo swaps in the filled row list with setList
        // before attaching the adapter.
        m_llInfo_order_amount_tip_adapter = new OrderAmountTipAdapter(getContext(), new ArrayList<OrderAmountTipItem>(), this);

        //매장정보 배달가능지역 추가금액
        m_llInfo_delivery_area = (LinearLayout) rootView.findViewById(R.id.ll_info_delivery_area);
        m_rvInfo_delivery_area = (RecyclerView) rootView.findViewById(R.id.rv_info_delivery_area);
        m_rvInfo_delivery_area.setLayoutManager(new LinearLayoutManager(getContext()));
        m_llInfo_delivery_area_adapter = new OrderAmountTipAdapter(getContext(), new ArrayList<OrderAmountTipItem>(), this);

        //매장정보 시간대별 추가요금
        m_llInfo_hour_fee = (LinearLayout) rootView.findViewById(R.id.ll_info_hour_fee);
        m_rvInfo_hour_fee = (RecyclerView) rootView.findViewById(R.id.rv_info_hour_fee);
        m_rvInfo_hour_fee.setLayoutManager(new LinearLayoutManager(getContext()));
        m_llInfo_hour_fee_adapter = new OrderHourFeeAdapter(getContext(), new ArrayList<OrderAmountTipItem>(), this);

        m_ll_info_guide = (LinearLayout) rootView.findViewById(R.id.ll_info_guide);
        m_tvContent = (TextView) rootView.findViewById(R.id.tv_storeview_guide);
        m_tvBenefit = (TextView) rootView.findViewById(R.id.tv_storeview_benefit);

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
     * Entry point for a response object; null is ignored. The views are filled first, so the
     * visibility check below sees the delivery block's final state.
     */
    public void setData(JSONObject obj){
        if(obj != null){
            setStoreInfo(obj);

            // type 1 asks for a scroll to the delivery block once data is in. The position within
            // the scroll content is read inside the posted runnable, so it runs after the pending
            // layout pass.
            if(type ==1){
                // setStoreInfo hides the delivery block when all three fee lists are empty, and in
                // that case no scroll is scheduled.
                if(m_llInfo_delivery_all.getVisibility() == View.VISIBLE){
                    m_infoNestedScrollView.post(new Runnable() {
                        public void run() {
                            int[] location = new int[2];
                            int[] origin = new int[2];
                            m_llInfo_delivery_all.getLocationOnScreen(location);
                            m_infoNestedScrollView.getLocationOnScreen(origin);
                            // location[1] minus origin[1] is the block's distance below the scroll
                            // view's top edge on screen. Adding the current scrollY turns that
                            // into an absolute scroll position. Example: block at y 900, scroll
                            // view at y 200, already scrolled 100, so the target is 800.
                            m_infoNestedScrollView.smoothScrollTo(0, location[1] - origin[1] + m_infoNestedScrollView.getScrollY());
                        }
                    });
                }
            }

        }
    }
    /**
     * Fills every section from one response. A missing required key (info, sp_holiday,
     * info_delivery_area or info_order_amount_tip) makes getJSONObject or getJSONArray throw
     * JSONException, which jumps to the catch at the end, so later sections keep their previous
     * content. The sanitation and hour-fee blocks have their own catches, so a failure there only
     * hides that block.
     */
    private void setStoreInfo(JSONObject obj ){
        try {
            VIEW_DATA = obj;
            if(VIEW_DATA != null) {
                if (VIEW_DATA.getJSONObject("info") != null) {
                    INFO_DATA = VIEW_DATA.getJSONObject("info");

                    String is_call_only = VIEW_DATA.optString("is_call_only");
                    // Only lowercase "y" sets call-only; any other value, including a missing key,
                    // leaves the guide and location blocks as they are.
                    m_bIsCallOnly = is_call_only.equals("y")?true:false;
                    if(m_bIsCallOnly){
                        m_ll_info_guide.setVisibility(View.GONE);
                        m_ll_info_location.setVisibility(View.GONE);
                    }


                    m_bIsOpen = TextUtils.equals(VIEW_DATA.optString("bis_time"), "y") && TextUtils.equals(VIEW_DATA.optString("sp_sale_status"), "SALE");

                    // 가게이름
                    m_tvName.setText(INFO_DATA.optString("sp_name"));

                    // 가게주소
                    String SpAddr = !Utils.isNull(VIEW_DATA.optString("sp_addr1")) ? VIEW_DATA.optString("sp_addr1") : null;
                    m_tvStoreAddr.setText(SpAddr);

                    // 가게 영업시간
                    m_tvOpenHour.setText(INFO_DATA.optString("operating_hour").replaceAll(",", ",\n").replaceAll(" ", ""));

                    // 가게전화번호
                    m_tvTel.setText(INFO_DATA.optString("sp_tel"));

                    // 가게예약인원 cnt
                    String sp_reservation_people_cnt = VIEW_DATA.optString("sp_reservation_people_cnt");
                    // Both a missing count and "0" hide the reservation row; any other value is
                    // shown as is.
                    if (!Utils.isNull(sp_reservation_people_cnt)) {
                        if(sp_reservation_people_cnt.equals("0")){
                            m_tvReservation_people.setVisibility(View.GONE);
                        }else{
                            m_tvReservation_people_cnt.setText("예약 최대 인원: " + sp_reservation_people_cnt + "명");
                        }

                    } else{
                        m_tvReservation_people.setVisibility(View.GONE);
                    }

                    m_tvContent.setText(INFO_DATA.optString("sp_contents"));
                    m_tvBenefit.setText(INFO_DATA.optString("sp_benefit"));

                    // 총 배달 건수
                    m_tvOrderCnt.setText(INFO_DATA.optString("sp_sell_cnt"));

                    // 총 좋아요 개수
                    m_tvFavCnt.setText(INFO_DATA.optString("sp_like_cnt"));

                    // 위생등급
                    try {
                        // getJSONObject throws when food_service is missing or is not an object.
                        // The catch below then hides the whole sanitation block.
                        JSONObject jsonObject = VIEW_DATA.getJSONObject("food_service");
                        if(jsonObject != null){
                            m_tv_sanitary_information.setVisibility(View.VISIBLE);
                            String HG_ASGN_LV = jsonObject.optString("HG_ASGN_LV");
                            String ASGN_FROM = jsonObject.optString("ASGN_FROM");
                            String ASGN_TO = jsonObject.optString("ASGN_TO");
                            String HG_LEVEL = jsonObject.optString("HG_LEVEL");


                            if (!Utils.isNull(HG_ASGN_LV)) {
                                m_tv_sanitation_class.setText(HG_ASGN_LV);
                            }

                            // HG_LEVEL "1" to "3" fills that many stars from the left. Any other
                            // non-empty value leaves the star images as the layout set them, and
                            // an empty value hides all three stars.
                            if (!Utils.isNull(HG_LEVEL)) {
                                switch (HG_LEVEL) {
                                    case "1" :
                                        m_iv_star1.setImageResource(R.drawable.icon_list_star_p);
                                        m_iv_star2.setImageResource(R.drawable.icon_list_star_n);
                                        m_iv_star3.setImageResource(R.drawable.icon_list_star_n);

                                        break;
                                    case "2" :
                                        m_iv_star1.setImageResource(R.drawable.icon_list_star_p);
                                        m_iv_star2.setImageResource(R.drawable.icon_list_star_p);
                                        m_iv_star3.setImageResource(R.drawable.icon_list_star_n);

                                        break;
                                    case "3" :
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

                            if (!Utils.isNull(ASGN_FROM) && !Utils.isNull(ASGN_TO) ){
                                // Both dates need at least 8 characters, which are split 4-2-2 and
                                // joined with dots. Example: "abcdefgh" becomes "abcd.ef.gh". A
                                // shorter value on either side hides the date row.
                                if (ASGN_FROM.length() < 8 || ASGN_TO.length() < 8) {
                                    m_tv_sanitary_date.setVisibility(View.GONE);
                                } else {
                                    m_tv_sanitary_date.setText(String.format(
                                            "%s ~ %s",
                                            String.format("%s.%s.%s", ASGN_FROM.substring(0, 4), ASGN_FROM.substring(4, 6), ASGN_FROM.substring(6, 8)),
                                            String.format("%s.%s.%s", ASGN_TO.substring(0, 4), ASGN_TO.substring(4, 6), ASGN_TO.substring(6, 8))
                                    ));
                                }

                            } else {
                                m_tv_sanitary_date.setVisibility(View.GONE);

                            }

                        }


                    } catch(Exception e) {
                        e.printStackTrace();
                        m_tv_sanitary_information.setVisibility(View.GONE);
                    }



                    // 휴무 list
                    final StringBuffer holiday = new StringBuffer();
                    JSONArray arrHoliday = INFO_DATA.getJSONArray("sp_holiday");
                    for (int i = 0; i < arrHoliday.length(); i++) {
                        if (i != 0) holiday.append(",\n");
                        holiday.append(arrHoliday.get(i));
                    }
                    if (holiday.length() < 1) holiday.append("연중무휴");
                    m_tvHoliday.setText(holiday);

                    // 사업자 등록번호
                    String mb_saupja = TextUtils.isEmpty(INFO_DATA.optString("mb_saupja")) ? "정보없음" : INFO_DATA.optString("mb_saupja");
                    m_tvStoreNum.setText(mb_saupja);

                    // 매장 위치 및 배달 주소로부터의 거리
                    String tvDelivery = null;
                    // Here sp_addr1 "0" counts as absent, unlike the address line above, which
                    // shows "0" as is.
                    if(!Utils.isNull(VIEW_DATA.optString("sp_addr1")) && !VIEW_DATA.optString("sp_addr1").equals("0")){
                        tvDelivery = VIEW_DATA.optString("sp_addr1");
                    }

                    // The formatting below treats sp_distance as kilometres, and "0" or an empty
                    // value adds no distance line. A non-numeric value makes parseDouble throw;
                    // that runtime exception leaves this method and is printed by the response
                    // handler.
                    if(!Utils.isNull(VIEW_DATA.optString("sp_distance")) && !VIEW_DATA.optString("sp_distance").equals("0")) {
                        Double distance = Double.parseDouble(VIEW_DATA.optString("sp_distance"));

                        // Distances of 500 or more leave only the address. Example: 2.5 gives
                        // "2.50km", 0.35 gives "350m", and 0.3456 is truncated to "345m".
                        if (distance < 500) {
                            tvDelivery = (tvDelivery == null ? "" : tvDelivery + "\n") + "(배달 주소로부터 약 " + (distance >= 1 ? String.format("%.2f",distance) + "km" : ((int)(distance * 1000) + "m")) + ")";
                        }
                    }

                    m_tvStoreview_location.setText(tvDelivery);
                    // The line is hidden when there is neither an address nor a distance to show.
                    if(Utils.isNull(tvDelivery)) m_tvStoreview_location.setVisibility(View.GONE);


                    String sp_x_pos = VIEW_DATA.optString("sp_x_pos");
                    String sp_y_pos = VIEW_DATA.optString("sp_y_pos");
                    // The map block is shown and the map requested only when both coordinates are
                    // present. onMapReady parses them, so both must be numeric.
                    if(!Utils.isNull(sp_x_pos) && !Utils.isNull(sp_y_pos)){
                        m_llStore_info_map.setVisibility(View.VISIBLE);
                        info_mapFragment.getMapAsync(this);
                    }else{
                        m_llStore_info_map.setVisibility(View.GONE);
                    }

                    // 매장 배달가능지역
                    JSONArray jArrDeliveryArea = VIEW_DATA.getJSONArray("info_delivery_area");
                    String result = "";
                    if(jArrDeliveryArea != null) {
                        int len = jArrDeliveryArea.length();
                        if (len > 0) {
                            for(int i=0;i < len; i++) {
                                JSONObject item = (JSONObject)jArrDeliveryArea.get(i);
                                if(i != 0)
                                    result += ", ";
                                // Only the last space-separated word of each da_addr is kept; "A B
                                // C" gives "C". The words are joined with ", ". An entry that is
                                // not a JSONObject makes the cast throw.
                                String[] da_addr = item.optString("da_addr").split(" ");
                                result += da_addr[da_addr.length-1];
                            }
                        }
                    }

                    m_tvDelivery.setText(result);

                    // 매장정보 주문금액별배달팁
                    m_llInfo_order_amount_tip_item.clear();
                    // Rows are built in array order, and each range ends at the next entry's
                    // oa_amount, so the text follows the order the server sends. Example: amounts
                    // 10000 then 20000 give "10000원 ~ 20000원 미만" and "20000원 이상", with the numbers
                    // formatted by Utils.makePriceComma.
                    JSONArray jarrOrderAmountTip = VIEW_DATA.getJSONArray("info_order_amount_tip");
                    if(jarrOrderAmountTip != null && jarrOrderAmountTip.length() > 0) {
                        m_llInfo_order_amount_tip.setVisibility(View.VISIBLE);

                        for (int j = 0; j < jarrOrderAmountTip.length(); j++) {
                            JSONObject jsonObject = (JSONObject)jarrOrderAmountTip.get(j);
                            // getString throws JSONException when oa_tip or oa_amount is missing,
                            // which ends setStoreInfo at its outer catch.
                            String oa_tip = String.format("%s원", Utils.makePriceComma(jsonObject.getString("oa_tip"))); // 배달팁
                            String oa_amount = String.format("%s원", Utils.makePriceComma(jsonObject.getString("oa_amount"))); // 금액
                            if(j == jarrOrderAmountTip.length()-1){
                                // 마지막 주문금액 이상
                                oa_amount = oa_amount+" 이상";
                            }else{
                                // 현재 주문금액 ~ 다음 주문금액 미만
                                JSONObject item = (JSONObject) jarrOrderAmountTip.get(j+1);
                                String next_amount = Utils.makePriceComma(item.getString("oa_amount"));
                                oa_amount = oa_amount+" ~ "+String.format("%s원 미만", next_amount);
                            }
                            m_llInfo_order_amount_tip_item.add(new OrderAmountTipItem(oa_amount, oa_tip));
                        }

                        // 매장정보 주문금액별배달팁 adapter
                        m_llInfo_order_amount_tip_adapter.setList(m_llInfo_order_amount_tip_item);
                        m_rvInfo_order_amount_tip.setAdapter(m_llInfo_order_amount_tip_adapter);
                        m_llInfo_order_amount_tip_adapter.notifyDataSetChanged();

                    }else{
                        m_llInfo_order_amount_tip.setVisibility(View.GONE);
                    }


                    // 매장정보 추가금액을 붙일 배달가능지역
                    HashMap<Integer, String> map2 = new HashMap<>();
                    m_llInfo_delivery_area_item.clear();
                    JSONArray jarrDeliveryAreaTip = VIEW_DATA.getJSONArray("info_delivery_area");
                    if(jarrDeliveryAreaTip != null && jarrDeliveryAreaTip.length() > 0) {
                        m_llInfo_delivery_area.setVisibility(View.VISIBLE);
                        for (int j=0; j < jarrDeliveryAreaTip.length(); j++){
                            JSONObject jsonObject = (JSONObject) jarrDeliveryAreaTip.get(j);
                            String [] arrstr = jsonObject.optString("da_addr").split(" ");
                            String da_addr = arrstr[arrstr.length -1]; // 주소
                            // parseInt throws NumberFormatException on an empty or non-numeric
                            // charge. That exception is not a JSONException, so it leaves this
                            // method and is printed by the catch in the response handler.
                            int da_extra_charge = Integer.parseInt(jsonObject.optString("da_extra_charge")); // 추가요금
                            // 추가요금이 있는 경우에만
                            if(da_extra_charge != 0){
                                if (map2.containsKey(da_extra_charge)) {
                                    // 같은 추가요금이 있으면 기존 주소에 이어 붙인다
                                    String value = map2.get(da_extra_charge)+", "+da_addr;
                                    map2.put(da_extra_charge, value);
                                } else {
                                    map2.put(da_extra_charge, da_addr);
                                }
                            }

                        }

                        //  매장정보 추가금액을 붙일 배달가능지역 배달팁 리스트에 다른 금액별로 추가한다
                        Iterator iterator = map2.keySet().iterator();
                        while(iterator.hasNext()) {
                            String str = iterator.next().toString();
                            int key = Integer.parseInt(str);
                            String oa_tip = String.format("+%s원", Utils.makePriceComma(String.valueOf(key))); // 배달팁
                            String oa_amount = map2.get(key); // 주소
                            m_llInfo_delivery_area_item.add(new OrderAmountTipItem(oa_amount, oa_tip));
                        }

                        // 매장정보 추가금액을 붙일 배달가능지역 배달팁 리스트 adapter
                        if(m_llInfo_delivery_area_item.size()>0){
                            m_llInfo_delivery_area_adapter.setList(m_llInfo_delivery_area_item);
                            m_rvInfo_delivery_area.setAdapter(m_llInfo_delivery_area_adapter);
                            m_llInfo_delivery_area_adapter.notifyDataSetChanged();
                        }else{
                            m_llInfo_delivery_area.setVisibility(View.GONE);
                        }

                    }else{
                        m_llInfo_delivery_area.setVisibility(View.GONE);
                    }

                    try {
                        m_llInfo_hour_fee_item.clear();
                        // This block has its own try, so a missing hour_fee array or a bad time
                        // string only hides this block and does not abort the method.
                        JSONArray jarrHour_fee = VIEW_DATA.getJSONArray("hour_fee");
                        if(jarrHour_fee != null && jarrHour_fee.length() > 0) {
                            m_llInfo_hour_fee.setVisibility(View.VISIBLE);

                            for (int j = 0; j < jarrHour_fee.length(); j++) {
                                JSONObject jsonObject = (JSONObject)jarrHour_fee.get(j);
                                String dayText = getDaysText(jsonObject.optString("shf_yoil"));
                                String shf_price = String.format("+%s원", jsonObject.optString("shf_price"));
                                // Keeps the first five characters; "22:00:00" becomes "22:00". A
                                // value shorter than five characters throws, and the catch below
                                // hides the block.
                                String shf_start = jsonObject.optString("shf_start").substring(0, 5).toString();
                                String shf_end =  jsonObject.optString("shf_end").substring(0, 5).toString();
                                String shf_time = String.format("%s ~ %s", shf_start, shf_end);
                                m_llInfo_hour_fee_item.add(new OrderAmountTipItem(dayText, shf_price, shf_time));

                            }

                            if(m_llInfo_hour_fee_item.size()>0){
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

                    // The surrounding delivery block is hidden only when all three of its lists
                    // are hidden.
                    if(m_llInfo_order_amount_tip.getVisibility() == View.GONE &&m_llInfo_delivery_area.getVisibility() == View.GONE&& m_llInfo_hour_fee.getVisibility() == View.GONE){
                        m_llInfo_delivery_all.setVisibility(View.GONE);
                    }

                }
            }
        }catch (JSONException e){
            e.printStackTrace();
        }
    }

    /**
     * Runs once getMapAsync delivers a map. It turns off gestures, zoom, compass and location
     * controls, so the map is a fixed preview, and a tap passes the store fields to
     * cLickMapDetail.
     */
    @Override
    public void onMapReady(NaverMap naverMap) {
        naverMap_info = naverMap;

        naverMap_info.getUiSettings().setAllGesturesEnabled(false); // 이동막기
        naverMap_info.getUiSettings().setZoomControlEnabled(false); // 줌 막기
        naverMap_info.getUiSettings().setCompassEnabled(false); // 내나침반 막기
        naverMap_info.getUiSettings().setLocationButtonEnabled(false); // 내위치 버튼 막기

        naverMap_info.setOnMapClickListener(new NaverMap.OnMapClickListener() {
            @Override
            public void onMapClick(PointF pointF, LatLng latLng) {
                Log.d("TEST", "sp_addr1 : " + VIEW_DATA.optString("sp_addr1"));
                Log.d("TEST", "sp_addr2 : " + VIEW_DATA.optString("sp_addr2"));
                Log.d("TEST", "sp_x_pos : " + VIEW_DATA.optString("sp_x_pos"));
                Log.d("TEST", "sp_y_pos : " + VIEW_DATA.optString("sp_y_pos"));
                Log.d("TEST", "sp_name : " + VIEW_DATA.optString("sp_name"));
                // sp_name is read from the top level of VIEW_DATA here, while the title text comes
                // from the sp_name inside INFO_DATA.
                cLickMapDetail(VIEW_DATA.optString("sp_addr1"), VIEW_DATA.optString("sp_addr2"), VIEW_DATA.optString("sp_x_pos"), VIEW_DATA.optString("sp_y_pos"), VIEW_DATA.optString("sp_name"));
            }
        });

        // sp_x_pos is passed as the latitude and sp_y_pos as the longitude, at zoom 17.
        MapSettingChange(NaverMap.MapType.Basic, Double.parseDouble(VIEW_DATA.optString("sp_x_pos")), Double.parseDouble(VIEW_DATA.optString("sp_y_pos")), 17, VIEW_DATA.optString("sp_name"));
    }
    /**
     * Each call replaces the previous Marker with a new one. onMapReady runs again whenever
     * getMapAsync is repeated, as onResume does.
     */
    public void MapSettingChange(NaverMap.MapType mapType, double lat, double lon, int zoom, String spName) {
        naverMap_info.setMapType(mapType);

        // The camera is set with tilt 0 and bearing 0, so the preview always faces north and looks
        // straight down.
        CameraPosition cameraPosition = new CameraPosition(new LatLng(lat, lon), zoom, 0, 0);
        naverMap_info.setCameraPosition(cameraPosition);

        // 마커 생성
        if (m_marker != null) m_marker.setMap(null);
        Marker marker = new Marker();
        marker.setPosition(new LatLng(lat, lon));
        marker.setCaptionText(spName);
        marker.setIcon(OverlayImage.fromResource(R.drawable.store_marker));
        marker.setCaptionColor(Color.BLACK);
        marker.setCaptionHaloColor(Color.WHITE);
        marker.setMap(naverMap_info);
        m_marker = marker;

    }
    /**
     * Re-requests the map only after one has been delivered once, so this never starts the first
     * load; that comes from setStoreInfo.
     */
    public void setMapAsync(){
        if(naverMap_info != null) {
            info_mapFragment.getMapAsync(this);
        }
    }


    /**
     * Redraws the camera and marker when the fragment comes back. A first load that has not
     * finished is left to setStoreInfo's request.
     */
    @Override
    public void onResume() {
        super.onResume();

        if(naverMap_info != null) {
            info_mapFragment.getMapAsync(this);
        }
    }


    /**
     * Opens the detail map with the five store strings as extras. With CLEAR_TOP and SINGLE_TOP,
     * an instance of MapDetailActivity already in the task is reused: any activities above it are
     * finished, and it receives the intent through onNewIntent instead of a new instance being
     * created.
     */
    public void cLickMapDetail(String spAddr1, String spAddr2, String spXPos, String spYPos, String spName){
        Intent intent = new Intent(getContext(), MapDetailActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("sp_addr1", spAddr1);
        intent.putExtra("sp_addr2", spAddr2);
        intent.putExtra("sp_x_pos", spXPos);
        intent.putExtra("sp_y_pos", spYPos);
        intent.putExtra("sp_name", spName);
        startActivity(intent);
    }

    //1,2,3
    public String getDaysText(String shf_yoil) {
        // Example: "1,3" gives "월요일, 수요일"; "0" gives Sunday, and "7" gives all seven days starting
        // with Sunday. An empty input gives an empty string.
        List<String> dayList = new ArrayList<>();
        // 쉼표로 구분된 요일 코드를 요일명으로 변환 (7은 모든 요일)
        String[] yoilArr = shf_yoil.split(",");
        // Tokens are compared exactly, so unknown codes and tokens with spaces ("1, 3" yields "
        // 3") are dropped. Duplicates are kept, so "0,7" lists Sunday twice.
        for(String day : yoilArr) {
            switch (day) {
                case "1" :
                    dayList.add("월요일");
                    break;
                case "2" :
                    dayList.add("화요일");
                    break;
                case "3" :
                    dayList.add("수요일");
                    break;
                case "4" :
                    dayList.add("목요일");
                    break;
                case "5" :
                    dayList.add("금요일");
                    break;
                case "6" :
                    dayList.add("토요일");
                    break;
                case "0" :
                    dayList.add("일요일");
                    break;
                case "7" :
                    dayList.add("일요일");
                    dayList.add("월요일");
                    dayList.add("화요일");
                    dayList.add("수요일");
                    dayList.add("목요일");
                    dayList.add("금요일");
                    dayList.add("토요일");
                    break;
            }
        }
        return TextUtils.join(", ", dayList);
    }




}
