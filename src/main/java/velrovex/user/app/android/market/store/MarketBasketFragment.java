/*
 * Loads the user's market basket from the server and shows it, and from this screen the user can
 * empty the basket, go back to shopping or start an order. doList sends the basket-list request
 * and fills the price, minimum-order and delivery views, the basket adapter and the together-order
 * list from an "ok" reply. It also caches that reply in BASKET_DATA, its list in items, and the
 * alcohol and total sums in fields. The order button fetches the basket again and checks those
 * fields and the status of each entry, and only then calls insertOrder, which joins the sb_idx
 * values and hands the server's reply to GetOrderFragment. Deletes and the basket adapter's price
 * callback all end in another doList, so the screen is rebuilt from the server rather than patched
 * locally.
 */
package velrovex.user.app.android.market.store;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import velrovex.user.app.android.Item.TogertherOrderItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestBasketDelete;
import velrovex.user.app.android.http.request.RequestBasketList;
import velrovex.user.app.android.http.request.RequestOrderInsertMarket;
import velrovex.user.app.android.market.MarketIntroFragment;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.market.MarketMainFragment;
import velrovex.user.app.android.market.adapter.MarketBasketAdapter;
import velrovex.user.app.android.market.item.MarketItem;
import velrovex.user.app.android.market.request.RequestMarketList;
import velrovex.user.app.android.quick.TogetherOrderMarketAdapter;
import velrovex.user.app.android.store.GetOrderFragment;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Holds the state of one basket screen between server round trips. The root view is inflated once
 * and then reused, so these fields keep their values whenever the view is shown again by the same
 * instance.
 */
public class MarketBasketFragment extends Fragment implements View.OnClickListener {
    private View m_rootView = null;
    /**
     * Holds the last "ok" basket-list reply, written by doList and by the order button's refresh.
     * insertOrder reads its list and total_price_sum from it, and does nothing while it is still
     * null.
     */
    private JSONObject BASKET_DATA = null;
    /**
     * In insertOrder, m_bIsStamp stays true only if it was already true and the basket has exactly
     * one entry. When price_Stamp is true, the minimum-order check is skipped.
     */
    private boolean m_bIsStamp = false, price_Stamp = false;
    /**
     * doList sets this to a fresh empty object once for each basket entry. A stamp order attaches
     * it to the order reply as "stamp_info".
     */
    private JSONObject STAMP_DATA = null;
    private String m_strSpName = "";
    /**
     * Raw total_price_sum string from the last "ok" doList, and "0" until then. It is shown on
     * screen and passed on as TOTAL_PRICE_SUM.
     */
    private String strTotalPrice = "0";

    /**
     * Static list, cleared and refilled on each "ok" doList with every non-empty ssb_idx from
     * every entry's submenu. Duplicates are kept and the order follows the reply.
     */
    public static List<String> m_market_ssbIdxList = new ArrayList<>();
    private RecyclerView m_lv2;
    private MarketBasketAdapter m_adapter2 = null;
    public static String m_market_sb_idx = "";
    /**
     * Basket entries. Both adapters receive this starting empty array when they are built. Later
     * doList and the order button replace the field with a new array from the reply, and only the
     * basket adapter is given the new array, through setItem.
     */
    private JSONArray items = new JSONArray();

    /**
     * Computed by doList and read by the order button. m_AlcolTotalPrice is the summed price_sum
     * of entries whose sm_alcol is "y", and m_TotalPrice is total_price_sum. Example: a total of
     * 20000 with 12000 of alcohol is blocked because 20000/2 = 10000 < 12000; with 10000 of
     * alcohol it passes.
     */
    private boolean m_bAlcol = false;
    private boolean m_bIsGuide = true;
    private int m_AlcolTotalPrice = 0;
    private int m_TotalPrice = 0;
    /**
     * True only after a check in which every basket entry had sb_market_status "3". An empty list
     * leaves it unchanged.
     */
    private boolean isAllAccept = false;

    //TogetherOrder
    private RecyclerView rv_together_order;
    private TogetherOrderMarketAdapter m_together_order_adapter;
    private LinearLayout m_layout_together_order;

    /**
     * The "market_info" object of the last "ok" reply. doList and insertOrder read mk_min_price
     * from it, and a null here ends either of them through its NullPointerException catch.
     */
    private JSONObject marketInfo = null;

    // 구매 확정된 메뉴의 총 수량
    int result_num =0;
    // 구매 확정된 메뉴의 총 금액
    int result_price =0;

    private Boolean init_basket = true;

    private int selectPos = -1;

    public static MarketBasketFragment newInstance() {
        return new MarketBasketFragment();
    }

    /**
     * Sets the global flag Constant.m_basket_market each time this screen resumes.
     */
    @Override
    public void onResume() {
        super.onResume();

        Constant.m_basket_market= true;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * Builds the view and starts the first doList only while m_rootView is null. Later calls
     * return the cached view without loading the basket again.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (m_rootView == null) {
            m_rootView = inflater.inflate(R.layout.fragment_market_basket, container, false);
            TextView tvDelete = m_rootView.findViewById(R.id.tv_basket_delete);

            tvDelete.setOnClickListener(this);

            m_layout_together_order = m_rootView.findViewById(R.id.layout_together_order);

            m_rootView.findViewById(R.id.iv_back).setOnClickListener(this);
            m_rootView.findViewById(R.id.btn_basketview_add).setOnClickListener(this);
            m_rootView.findViewById(R.id.btn_basketview_order).setOnClickListener(this);


            rv_together_order = m_rootView.findViewById(R.id.rv_together_order);

            // The together-order adapter starts with these four fixed entries. An "ok" doList with
            // a non-empty cert_menu hands it that array through setItem instead.
            List<TogertherOrderItem> dataList = new ArrayList<>();
            dataList.add(new TogertherOrderItem(R.drawable.category_chicken, "BBQ 감자튀김", "5,000원", "3,500원"));
            dataList.add(new TogertherOrderItem(R.drawable.category_pizza, "타르타르 새우튀김(5개)", "10,000원", "8,000원"));
            dataList.add(new TogertherOrderItem(R.drawable.category_hamburger, "롱치즈스틱(1개)", "3,500원", "2,000원"));
            dataList.add(new TogertherOrderItem(R.drawable.category_bossam, "롱치즈스틱(1개)", "3,500원", "2,000원"));

            // Gets this fragment and the items array as it is at this moment, which is still the
            // empty starting array.
            m_together_order_adapter  = new TogetherOrderMarketAdapter(dataList, requireActivity(), this, items, requireActivity());

            rv_together_order.setAdapter(m_together_order_adapter);
            // Horizontal list for the together-order section. doList hides or shows it depending
            // on cert_menu.
            rv_together_order.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));

            //Parent RecyclerView
            m_lv2 = m_rootView.findViewById(R.id.list_basketview_v2);
            m_lv2.setLayoutManager(new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false));

            // When the basket adapter calls setPriceResult, setResultNumPrice runs, and that
            // reloads the whole basket through doList.
            m_adapter2 = new MarketBasketAdapter(getContext(), this, items, requireActivity(), new ListenerAcceptPrice() {
                @Override
                public void setPriceResult() {
                    setResultNumPrice();
                }
            }
            );
            m_lv2.setAdapter(m_adapter2);

            // The tab index argument is not read by doList.
            doList(1);
        }

        return m_rootView;
    }



    @Override
    public void onClick(View v) {
        // Handles the back icon, the clear-basket text, the add button and the order button.
        // doList also routes tv_delivery_price_detail clicks here.
        int id = v.getId();
        if (id == R.id.iv_back) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }

        // 장바구니 비우기
        else if (id == R.id.tv_basket_delete) {
            // After confirmation, sends one delete request per entry. Only the last index passes
            // type 1, so only that reply reloads, goes back and shows a toast. Example: with 3
            // entries, the types are 0, 0, 1 and the global count drops by 3 right away, before
            // any reply arrives.
            DialogCheckPopup dialog = new DialogCheckPopup(getContext(), "장바구니에 담긴 모든 메뉴를\n삭제하시겠습니까?", "", "취소", "확인", new DialogCheckPopup.OkBtnListener() {
                @Override
                public void msg(String msg) {
                    // Any button other than the one that reports "ok" closes the dialog and
                    // deletes nothing.
                    if (!msg.equals("ok")) return;
                    for(int i = 0; i < items.length(); i++){
                        JSONObject item = null;

                        try {
                            // An entry that can't be read as an object is skipped, so it gets no
                            // delete request and no count decrement.
                            item = items.getJSONObject(i);
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                        if (item != null) {
                            if(i == (items.length()-1)){
                                deleteBasketAllItem(item.optString("sb_idx"),1);
                            }else{
                                deleteBasketAllItem(item.optString("sb_idx"),0);
                            }
                            Define.g_nBasketCount--;
                        }
                    }
                }
            });
            dialog.show();
        }

        else if (id == R.id.btn_basketview_add) {

            // The market to return to is taken from the first basket entry. Before the basket has
            // loaded there is none, and only the market's first screen opens.
            JSONObject item = items.optJSONObject(0);

            // When hosted in MainActivity, a new MarketMainActivity is started. Otherwise the
            // market back stack is reset to the intro fragment. After either, getMarketItem opens
            // the first entry's market on top.
            if(Utils.getActivityName(requireActivity()).equals("MainActivity")){
                Intent intent = new Intent(getActivity(), MarketMainActivity.class);
                startActivity(intent);
            }else{
                MarketMainActivity.setFragmentRemoveAll(MarketIntroFragment.newInstance());
            }

            if (item != null) getMarketItem(item.optString("mk_idx"));

            // Asks the market activity to update its basket display.
            MarketMainActivity.refreshBasket();
        }

        else if (id == R.id.btn_basketview_order) {

            // 장바구니를 다시 조회한 뒤 주문 가능 여부 확인
            String lat = ShareData.getInstance().getPfData("od_latitude");
            String lng = ShareData.getInstance().getPfData("od_longitude");

            // The order button does not rely on the cached reply. It fetches the basket again with
            // the same parameters as doList, so the status check sees the current server state. It
            // does not refresh the views or the alcohol and total fields, which still come from
            // the last doList.
            RequestBasketList request = new RequestBasketList(getContext());
            request.setType("market");
            request.setLat(lat);
            request.setLng(lng);
            request.setSp_bcode(ShareData.getInstance().getPfData("od_bc_code", ""));
            request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                @Override
                public void onHttpResponse(Request<?> request, JSONObject response) {
                    String result = response.optString("result");
                    if (result.equals("ok")) {
                        BASKET_DATA = response;
                        try {
                            items = response.getJSONArray("list");

                            // Same all-status check as in doList. Statuses 3, 3, 1 set false at
                            // index 2 and stop there; statuses 3, 3 set true at the last index; an
                            // empty list runs no pass and keeps the earlier value.
                            for (int i = 0; i < items.length(); i++) {
                                if (!items.getJSONObject(i).optString("sb_market_status").equals("3")) {
                                    isAllAccept = false;
                                    break;
                                }
                                else {
                                   if (i == items.length() - 1) {
                                       isAllAccept = true;
                                   }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        // The global update flag blocks ordering with an information dialog before
                        // any other check runs.
                        if (Define.g_bIsUnderUpdate) {
                            DialogCheckPopup dialog = new DialogCheckPopup(getActivity(), "업데이트 예정입니다.", "", "", "확인", new DialogCheckPopup.OkBtnListener() {
                                @Override
                                public void msg(String msg) {

                                }
                            });
                            dialog.show();

                        } else {
                            // The checks run in this order and the first match stops the order.
                            // First, a basket whose whole total is alcohol is refused. Next comes
                            // the 50% rule, using integer division: a total of 15001 gives 7500,
                            // so 7501 of alcohol is refused. Then the status check runs, and only
                            // then insertOrder.
                            if(m_bAlcol && m_TotalPrice == m_AlcolTotalPrice) {//주류 조리된 음식과 함께 주문 불가 메시지
                                String spIdx = BASKET_DATA.optString("sp_idx");
                                DialogCheckPopup dialog = new DialogCheckPopup(getActivity(), "주류는 조리된 음식과 함께 주문할 수 있어요.\n다른 메뉴를 추가해주세요.", "", "", "확인", new DialogCheckPopup.OkBtnListener() {
                                    @Override
                                    public void msg(String msg) {

                                    }
                                });
                                dialog.show();
                            } else if(m_TotalPrice/2 < m_AlcolTotalPrice) {//주류는 총주문금액 50% 이하로 주문 가능 메시지
                                String spIdx = BASKET_DATA.optString("sp_idx");
                                DialogCheckPopup dialog = new DialogCheckPopup(getActivity(), "주류는 총 주문금액 50% 이하로 주문 가능합니다.\n다른 메뉴를 담아주세요.", "", "", "확인", new DialogCheckPopup.OkBtnListener() {
                                    @Override
                                    public void msg(String msg) {

                                    }
                                });
                                dialog.show();
                            }  else if (!isAllAccept) {
                                Utils.showToast("구매 확정 완료 이후 결제가 가능합니다.");
                            }  else {
                                insertOrder();
                            }
                        }
                    }
                }
            });
            request.setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                @Override
                public void onHttpResponseError(Request<?> request, HttpError error) {
                    // Any transport failure of the refresh shows only this toast and leaves the
                    // basket state as it was.
                    Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                }
            });
            request.send(getContext());
        }
    }

    /**
     * Fetches the market list for the stored area code and opens the first market whose mk_idx
     * matches. It uses mk_logo as the logo, falls back to mk_logo_org, and uses an empty string if
     * both are empty. If nothing matches or the request fails, nothing happens.
     */
    public void getMarketItem(String mk_idx) {
        RequestMarketList request = new RequestMarketList(getContext());
        request.setMk_bcode(ShareData.getInstance().getPfData("od_bc_code"));
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<MarketItem>>() {
            @Override
            public void onHttpResponse(Request<?> request, ArrayList<MarketItem> response) {

                for (int i = 0; i < response.size(); i++) {

                    if (response.get(i).getMk_idx().equals(mk_idx)) {

                        String s_Logo = "";

                        //mk_logo 가 있으면 사용
                        if (!TextUtils.isEmpty(response.get(i).getMk_logo())) {
                            s_Logo = response.get(i).getMk_logo();
                        } else {
                            //mk_logo 가 비어 있으면 org 값을 확인
                            if (!TextUtils.isEmpty(response.get(i).getMk_logo_org())) {
                                //logo_org 존재
                                s_Logo = response.get(i).getMk_logo_org();
                            }
                        }

                        // Passes the full fetched list along with the chosen market's name and
                        // content. The last three arguments are null.
                        MarketMainActivity.setFragment(MarketMainFragment.newInstance(mk_idx, s_Logo,response.get(i).getMk_name(), response.get(i).getMk_content(), response, null, null, null));
                        break;
                    }
                }
            }
        });
        request.setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {

            }
        });
        request.send(getContext());
    }

    /**
     * Callback that MarketBasketAdapter receives at construction. Here it only triggers a full
     * reload.
     */
    public interface ListenerAcceptPrice{
        void setPriceResult();
    }

    /**
     * Requests the basket for the stored coordinates and area code and rebuilds the screen from an
     * "ok" reply. A non-"ok" reply only shows result_text as a toast. An "ok" reply with an empty
     * list refreshes the badge and goes back. Because every step runs inside one try, a missing
     * field stops the remaining updates where it occurs.
     */
    public void doList(int _nTabIndex) {
        String lat = ShareData.getInstance().getPfData("od_latitude");
        String lng = ShareData.getInstance().getPfData("od_longitude");

        RequestBasketList request = new RequestBasketList(getContext());
        request.setType("market");
        request.setLat(lat);
        request.setLng(lng);
        request.setSp_bcode(ShareData.getInstance().getPfData("od_bc_code", ""));
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                String result = response.optString("result");
                String result_text = response.optString("result_text");
                String chagne_price = response.optString("chagne_price");
                String message = response.optString("message");

                // 가격 변동 안내
                if(!chagne_price.isEmpty() && !chagne_price.equals("0") && !chagne_price.equals("null")) {
                    Utils.showToast(message+"1");
                }
                try {
                    switch (result) {
                        case "ok":
                            BASKET_DATA = response;

                            // Sets the total and the order button text from the raw string first.
                            // For a non-empty list, both are set again further down.
                            strTotalPrice = response.optString("total_price_sum");
                            TextView tvTotalPrice = m_rootView.findViewById(R.id.tv_result_basket_price);
                            tvTotalPrice.setText(Utils.makePriceComma(strTotalPrice) + "원");

                            TextView btn_basketview_add = m_rootView.findViewById(R.id.btn_basketview_order);
                            btn_basketview_add.setText(String.format("%s원 결제하기", Utils.makePriceComma(strTotalPrice)));

                            marketInfo = response.optJSONObject("market_info");

                            // If market_info is missing, marketInfo is null and the
                            // NullPointerException is caught. That happens before items is
                            // replaced, so the adapters keep their old data.
                            String mkMinPrice = marketInfo.optString("mk_min_price");
                            TextView tvMinCheck = m_rootView.findViewById(R.id.tv_min_check);
                            tvMinCheck.setText("최소주문금액 : " + Utils.makePriceComma(mkMinPrice) + "원");

                            items = response.getJSONArray("list");

                            // A missing cert_menu throws JSONException here, which skips all of
                            // the later updates.
                            JSONArray certMenu = BASKET_DATA.getJSONArray("cert_menu");

                            m_market_ssbIdxList.clear();
                            JSONArray array = BASKET_DATA.getJSONArray("list");
                            // refreshBasket runs once for each entry inside this loop and once
                            // more after it for a non-empty list.
                            for (int arrIdx = 0; arrIdx < array.length(); arrIdx++) {
                                JSONObject item = (JSONObject) array.get(arrIdx);
                                STAMP_DATA = new JSONObject();

                                JSONArray list = item.getJSONArray("submenu");
                                for (int listidx = 0; listidx < list.length(); listidx++) {
                                    JSONObject listData = (JSONObject) list.get(listidx);
                                    String ssbIdx = listData.optString("ssb_idx");
                                    if (!ssbIdx.isEmpty()) {
                                        m_market_ssbIdxList.add(ssbIdx);
                                    }
                                }
                                MarketMainActivity.refreshBasket();
                            }

                            if(items.length() > 0) {
                                // The global basket count is set to the number of entries only
                                // when the list is non-empty.
                                Define.g_nBasketCount = items.length();
                                MarketMainActivity.refreshBasket();
                                m_adapter2.setItem(items);
                                m_adapter2.notifyDataSetChanged();

                                // An empty cert_menu hides both the together-order container and
                                // its list.
                                if(certMenu.length() == 0){
                                    rv_together_order.setVisibility(View.GONE);
                                    m_layout_together_order.setVisibility(View.GONE);
                                }else{
                                    m_layout_together_order.setVisibility(View.VISIBLE);
                                    rv_together_order.setVisibility(View.VISIBLE);

                                    m_together_order_adapter.setItem(certMenu);
                                    m_together_order_adapter.notifyDataSetChanged();
                                }

                                // Sets isAllAccept true only when the last entry is reached with
                                // every status "3". An unreadable entry stops the loop and keeps
                                // whatever value the flag already had.
                                for (int i = 0; i < items.length(); i++) {
                                    try {

                                        if (items.getJSONObject(i).optString("sb_market_status").equals("3")) {
                                            if (i == items.length() - 1) {
                                                isAllAccept = true;
                                            }
                                        } else {
                                            isAllAccept = false;
                                            break;
                                        }

                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        break;
                                    }
                                }

                                // 초기값 설정
                                result_num = 0;
                                result_price = 0;

                                // Adds up sb_cnt and price_sum of the entries with status "3". An
                                // entry whose numbers don't parse is left out. Example: entries
                                // (status 3, count 2, 6000), (status 1, count 1, 3000) and (status
                                // 3, count 1, 4500) give result_num 3 and result_price 10500.
                                for (int i = 0; i < items.length(); i++) {
                                    try {
                                        JSONObject item = items.getJSONObject(i);
                                        if (item.optString("sb_market_status").equals("3")) {
                                            // 구매 확정된 메뉴의 수량과 금액을 합산
                                            try{
                                                int good_num = Integer.parseInt(item.optString("sb_cnt"));
                                                int good_priceNum = Integer.parseInt(item.optString("price_sum"));

                                                result_num += good_num;
                                                result_price += good_priceNum;
                                            }catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        break;
                                    }
                                }

                                String totalPrice;
                                totalPrice = Utils.makePriceComma(strTotalPrice) + "원";

                                // Sends the total through an int before formatting it, so "012000"
                                // is formatted as 12000. A value that doesn't parse keeps the text
                                // formatted from the raw string.
                                try{
                                    int stamp_int = Integer.parseInt(strTotalPrice);
                                    String stamp_totalPrice = Utils.makePriceComma(String.valueOf(stamp_int));
                                    totalPrice = stamp_totalPrice + "원";
                                }catch (Exception e){
                                    e.printStackTrace();
                                }

                                // 결제 액션 타이틀
                                TextView tvTitle = m_rootView.findViewById(R.id.btn_basketview_order);
                                tvTitle.setText(String.format("%s 결제하기", totalPrice));

                                // 총 결제금액
                                TextView tvPayTotalText = m_rootView.findViewById(R.id.tv_basketview_totalprice);
                                tvPayTotalText.setText(totalPrice);

                                // Area code used to pick the matching delivery charge below.
                                String strAreaCode = ShareData.getInstance().getPfData("od_bc_code");

                                // 배달비
                                JSONArray delivery_area = BASKET_DATA.optJSONArray("delivery_area");

                                String deliveryPrice = "0";
                                try {
                                    if (delivery_area.length() > 0) {

                                        for (int idx = 0; idx < delivery_area.length(); idx++) {
                                            JSONObject deliveryItem = delivery_area.getJSONObject(idx);

                                            if (TextUtils.equals(deliveryItem.optString("da_bcode"), strAreaCode)) {
                                                deliveryPrice = deliveryItem.optString("da_extra_charge");

                                                break;
                                            }
                                        }

                                        m_rootView.findViewById(R.id.tv_delivery_price_detail).setVisibility(View.VISIBLE);
                                        // The detail view is wired to this fragment's onClick.
                                        m_rootView.findViewById(R.id.tv_delivery_price_detail).setOnClickListener(MarketBasketFragment.this::onClick);
                                    } else {
                                        m_rootView.findViewById(R.id.tv_delivery_price_detail).setVisibility(View.GONE);
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();

                                    m_rootView.findViewById(R.id.tv_delivery_price_detail).setVisibility(View.GONE);
                                }

                                TextView tvDeliveryPrice = m_rootView.findViewById(R.id.tv_delivery_price);
                                tvDeliveryPrice.setText("+" + Utils.makePriceComma(deliveryPrice) + "원");

                                String bean = BASKET_DATA.optString("sp_beadal_time");
                                String pick = BASKET_DATA.optString("sp_pickup_time");

                                // Resets the alcohol sums before recounting, so they describe only
                                // this reply. Example: a 4000 item with sm_alcol "y" and an 18000
                                // item with "n" give m_bAlcol true and m_AlcolTotalPrice 4000. A
                                // missing sm_alcol throws JSONException and ends the update
                                // partway through.
                                m_bAlcol = false;
                                m_AlcolTotalPrice = 0;
                                for(int i=0; i < items.length(); i++) {
                                    JSONObject item = items.getJSONObject(i);
                                    if(item.getString("sm_alcol").equals("y")) {
                                        m_AlcolTotalPrice += Integer.parseInt(item.getString("price_sum"));
                                        m_bAlcol = true;
                                    }
                                }

                                // A mk_min_price that Utils.isNull treats as empty is shown as 0.
                                String minPrice = marketInfo.optString("mk_min_price");
                                if (Utils.isNull(minPrice)) {
                                    minPrice = "0";
                                }

                                TextView tvMinPriceText = m_rootView.findViewById(R.id.tv_min_check);
                                tvMinPriceText.setText(String.format("최소주문금액 : %s원", Utils.makePriceComma(minPrice)));
                                String minCheckPrice = minPrice;
                                try {
                                    int iMinCheckPrice = Integer.parseInt(minCheckPrice);

                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                // m_TotalPrice changes only when total_price_sum parses as an int.
                                // Otherwise it keeps its earlier value.
                                String totalPrice_sum = response.optString("total_price_sum");
                                try {
                                    int iTotalPrice = Integer.parseInt(totalPrice_sum);
                                    m_TotalPrice = Integer.parseInt(response.optString("total_price_sum"));
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                            } else {
                                MarketMainActivity.refreshBasket();
                                // The delete that emptied the basket may have gone back already, leaving no screen.
                                if (getActivity() != null) requireActivity().getOnBackPressedDispatcher().onBackPressed();
                            }
                            break;
                        default:
                            // A server-side refusal only shows result_text. The cached data and
                            // the views are not changed.
                            Utils.showToast(result_text);
                            break;
                    }
                } catch (NullPointerException | JSONException e) {
                    e.printStackTrace();
                }
            }
        });
        request.setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        });
        request.send(getContext());
    }

    // 가격이 변경되면 장바구니를 다시 조회
    private void setResultNumPrice(){
        // Reloads the basket from the server instead of adjusting result_num and result_price
        // here, because doList recomputes both.
        doList(1);
    }

    /**
     * Deletes one entry by sb_idx. On "ok" it starts a reload, refreshes the badge and shows a
     * toast. The reload runs asynchronously, and it resets the global count only if entries
     * remain.
     */
    public void deleteBasketItem(String sb_idx) {
        RequestBasketDelete request = new RequestBasketDelete(getContext());
        request.setSb_idx(sb_idx);
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                String result = response.optString("result");
                String result_text = response.optString("result_text");

                switch (result) {
                    case "ok":
                        doList(1);
                        MarketMainActivity.refreshBasket();

                        Utils.showToast("삭제되었습니다.");

                        break;
                    default:
                        Utils.showToast(result_text);
                        break;
                }

            }
        });
        request.setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        });
        request.send(getContext());
    }

    /**
     * Deletes one entry as part of clearing the basket. With type 0 the server reply is ignored,
     * but a transport error still shows a toast. With type 1 an "ok" reply starts doList and then
     * goes back at once, so doList's reply can arrive after this screen has left.
     */
    public void deleteBasketAllItem(String sb_idx, int type) {
        RequestBasketDelete request = new RequestBasketDelete(getContext());
        request.setSb_idx(sb_idx);
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                String result = response.optString("result");
                String result_text = response.optString("result_text");

                if(type==1) {
                    switch (result) {
                        case "ok":
                            doList(1);
                            requireActivity().getOnBackPressedDispatcher().onBackPressed();
                            MarketMainActivity.refreshBasket();

                            Utils.showToast("삭제되었습니다.");

                            break;
                        default:
                            Utils.showToast(result_text);
                            break;
                    }
                }
            }
        });
        request.setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        });
        request.send(getContext());
    }
    public void BasketOrderStateSelect(int position) {

    }

    /**
     * Builds a comma-joined sb_idx list from BASKET_DATA, checks the minimum order and sends the
     * order. For example, entries 12, 15 and 20 give "12,15,20". When the total is below the
     * minimum it shows a toast and sends nothing, unless price_Stamp is set. For example, a total
     * of 9000 against a minimum of 10000 is stopped.
     */
    private void insertOrder() {
        try {

            String strOdIdx = "";

            if (BASKET_DATA != null) {
                if (BASKET_DATA.getString("list") != null) {
                    JSONArray list = BASKET_DATA.getJSONArray("list");
                    for (int i = 0; i < list.length(); i++) {
                        JSONObject item = (JSONObject) list.get(i);
                        strOdIdx +=  item.optString("sb_idx");

                        if (list.length() - 1 != i) {
                            strOdIdx += ",";
                        }
                    }

                    if(m_bIsStamp && list.length() == 1){
                        m_bIsStamp = true;
                    } else{
                        m_bIsStamp = false;
                    }

                    int totalPrice =Integer.parseInt(BASKET_DATA.optString("total_price_sum"));
                    String minPrice = "0";
                    // A minimum that is empty or the text "null" counts as 0.
                    if (!TextUtils.isEmpty(marketInfo.optString("mk_min_price")) && !marketInfo.optString("mk_min_price").equals("null")){
                        minPrice = marketInfo.optString("mk_min_price");
                    }
                    int miniPrice =Integer.parseInt(minPrice);

                    if(price_Stamp){
                        //결제하기로 넘어갑니다.
                    }else if(totalPrice<miniPrice){
                        Utils.showToast("최소 주문 금액보다 적습니다.");
                        return;
                    }

                    // Sends the joined sb_idx list and the stored coordinates, or empty strings if
                    // no coordinates are stored.
                    RequestOrderInsertMarket request = new RequestOrderInsertMarket(getContext());
                    request.setSb_idx(strOdIdx);
                    request.setOd_lat(ShareData.getInstance().getPfData("od_latitude", ""));
                    request.setOd_lng(ShareData.getInstance().getPfData("od_longitude", ""));
                    request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                        @Override
                        public void onHttpResponse(Request<?> request, JSONObject response) {
                            // The order fragment receives the raw reply before the result is
                            // checked. It is only shown when the result is "ok".
                            GetOrderFragment frag = new GetOrderFragment();
                            frag.setOrderList(response.toString());

                            String result = response.optString("result");
                            String result_text = response.optString("result_text");

                            String trade = response.optString("od_cashbill_trade"); // 현금영수증 trade_num
                            String identify_num = response.optString("od_cashbill_identity_num"); // 현금영수증 identify_num
                            String ceo_memo = response.optString("od_msg"); // 사장님께 전달할 메시지
                            String rider_memo = response.optString("od_rider_memo"); // 라이더님께 전달할 메시지
                            String chagne_price = response.optString("chagne_price");// 가격변동

                            String message = response.optString("message"); //변동에 따른 메세지

                            JSONArray orderList = response.optJSONArray("list");
                            JSONArray dataCoupon = response.optJSONArray("data_coupon");

                            // Shows the price-change message whenever chagne_price is non-empty
                            // and not "0".
                            if(!chagne_price.isEmpty() && !chagne_price.equals("0")) {
                                Utils.showToast(message);
                            }

                            // - 없애기
                            identify_num = identify_num.replace("-", "");

                            switch (result) {
                                case "ok":

                                    // Sets the global order type that the next screen will see. A
                                    // stamp order also adds STAMP_DATA to the reply object under
                                    // "stamp_info".
                                    if (m_bIsStamp) {
                                        Constant.ORDER_TYPE = Constant.ORDER.eSTAMP;
                                        try {
                                            response.put("stamp_info", STAMP_DATA);
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                    } else {
                                        Constant.ORDER_TYPE = Constant.ORDER.eORDER;
                                    }

                                    // Passes on the alcohol flag, the cash-receipt data with
                                    // dashes removed, both memos, the market marker and the raw
                                    // total. PAY_STATE is the string "0".
                                    Bundle args = new Bundle();
                                    args.putBoolean("ALCOL", m_bAlcol);
                                    args.putString("SP_NAME", m_strSpName);
                                    args.putString("TRADE", trade);
                                    args.putString("IDENTITY_NUM", identify_num);
                                    args.putString("PAY_STATE", String.valueOf(0));
                                    args.putString("CEO_MEMO", ceo_memo);
                                    args.putString("RIDER_MEMO", rider_memo);
                                    args.putBoolean("IS_MARKET", true);
                                    args.putString("TOTAL_PRICE_SUM", strTotalPrice);
                                    frag.setArguments(args);

                                    frag.setMarketList(orderList, dataCoupon);

                                    // In MainActivity the order screen is pushed with animation
                                    // onto that activity's back stack. Otherwise it goes through
                                    // MarketMainActivity's static setFragment.
                                    if (Utils.getActivityName(requireActivity()).equals("MainActivity")) {
                                        if (requireActivity() instanceof MainActivity) {
                                            ((MainActivity)requireActivity()).addBackstackWithAnimation(frag);
                                        }
                                    } else {
                                        MarketMainActivity.setFragment(frag);
                                    }

                                    break;

                                default:
                                    Utils.showToast(result_text);
                                    break;
                            }
                        }
                    });
                    request.setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                        @Override
                        public void onHttpResponseError(Request<?> request, HttpError error) {
                            // Logs the error and shows a toast. No order state changes.
                            Log.e("onHttpResponseError", error.toString());
                            Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                        }
                    });
                    request.send(getContext());
                }
            }
        } catch (NullPointerException | JSONException e) {
            // A missing list, a JSON error or a null marketInfo ends the attempt silently, and no
            // request is sent.
            e.printStackTrace();
        }
    }
}
