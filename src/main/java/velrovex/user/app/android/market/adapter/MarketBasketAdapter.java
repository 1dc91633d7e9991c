/*
 * Binds a JSONArray of basket entries to market_basket_row views in a RecyclerView, one row per
 * entry. Each row shows a store header where the store name changes, thumbnails, a price total and
 * one inflated line per option, sorted by sbl_num. Row controls change the count, remove one
 * entry, remove every entry of a store, confirm a changed price, open the store page or open an
 * option-change bottom sheet. Count and option changes go to the server through updateCell, and
 * price confirmation goes through orderPriceConfirm, which reports back through the
 * ListenerAcceptPrice callback. Removals are passed to the owning fragment and counted down in the
 * shared Define.g_nBasketCount; when that count falls below one, the fragment's activity gets a
 * back press.
 */
package velrovex.user.app.android.market.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.bottomsheet.OptionChageMarketBottomSheet;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestOrderPriceConfirm;
import velrovex.user.app.android.http.request.RequestUpdateBasket;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.market.store.MarketBasketFragment;
import velrovex.user.app.android.quick.BasketListFragment;
import velrovex.user.app.android.store.StoreViewFragment;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarketBasketAdapter extends RecyclerView.Adapter<MarketBasketAdapter.ViewHolder> {

    /**
     * Used for image loads, inflating option lines and sending requests. On the store and option
     * paths it is also cast to AppCompatActivity or MainActivity, so there it must be that kind of
     * activity.
     */
    private Context m_context = null;
    /**
     * Owning fragment. Removals go to its deleteBasketItem, a successful count update calls its
     * doList(2), and back presses go to its activity.
     */
    private MarketBasketFragment m_fragment = null;
    /**
     * Basket rows held by reference, not copied. The plus and minus handlers write the new sb_cnt
     * back into these objects. The array must be non-null once the adapter is attached, because
     * getItemCount reads its length without a check.
     */
    private JSONArray m_items = null;

    private LayoutInflater m_liInflater = null;

    /**
     * Starts as an empty object and is replaced on every bind. The option-change click declares a
     * local String with the same name that hides this field inside that handler.
     */
    private JSONObject submenu = new JSONObject();
    /**
     * Told to refresh its price result after the cancel button removes an entry and after a price
     * confirmation returns "ok".
     */
    private MarketBasketFragment.ListenerAcceptPrice listener;
    /**
     * Store name of the row bound most recently. It persists across binds and is reset only when
     * position 0 is bound, and it decides whether the next row starts a new store group.
     */
    private String nowShopTitle = "";

    /**
     * Its reported name picks the navigation path for the store button. It also receives
     * setFragmentRemoveAll or finish when a title is tapped.
     */
    private Activity m_aActivity;

    /**
     * Stores the collaborators. If context is null, the inflater lookup throws a
     * NullPointerException, which is caught and printed, so listener and m_aActivity then stay
     * null.
     */
    public MarketBasketAdapter(Context context, MarketBasketFragment fragment, JSONArray items, Activity activity, MarketBasketFragment.ListenerAcceptPrice listenerPrice) {
        try {
            m_context = context;
            m_fragment = fragment;
            m_items = items;
            m_liInflater = (LayoutInflater) m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            listener = listenerPrice;
            m_aActivity = activity;
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
    }

    // 새롭게 리스트의 row 용으로 사용할 뷰를 생성해야 할 때 호출되는 메서드
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself. Passing the parent still
        // lets the row's layout params resolve against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.market_basket_row, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Binds one entry in this order: text and button visibility, images, option lines, then every
     * click listener. Any exception that reaches the outermost catch stops binding at that point.
     * The recycled view then keeps, for every later step, whatever its previous entry had set,
     * including that entry's listeners.
     */
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        try {
            // With a null or empty array nothing is bound, and the recycled view keeps its old
            // content.
            if (m_items != null && m_items.length() > 0) {
                try {
                    // data is the stored element itself, so the handlers that put a new sb_cnt
                    // into it also change m_items.
                    final JSONObject data = m_items.getJSONObject(position);

                    if (TextUtils.equals(data.optString("sts_idx"), "0")) {
                    }

                    holder.tvTitle.setText(data.optString("sb_name"));
                    holder.tvCount.setText(data.optString("sb_cnt"));

                    // A missing sb_cnt comes back from optString as the empty string, which
                    // Integer.parseInt rejects with NumberFormatException. At count 1 only the
                    // remove button shows; at any other count only minus shows. For example, "3"
                    // shows minus and hides remove.
                    if (1 == Integer.parseInt(data.optString("sb_cnt")) ) {
                        holder.btnMinus.setVisibility(View.GONE);
                        holder.btnRemove.setVisibility(View.VISIBLE);
                    } else {
                        holder.btnRemove.setVisibility(View.GONE);
                        holder.btnMinus.setVisibility(View.VISIBLE);
                    }

                    // Position 0 always shows the header and resets nowShopTitle. Later rows show
                    // it only when sp_name differs from the row bound just before. For rows bound
                    // in order with stores A, A, B, the headers appear on rows 0 and 2.
                    if (position == 0) {
                        nowShopTitle = data.optString("sp_name");
                        holder.ll_shop_title.setVisibility(View.VISIBLE);
                        holder.tv_basketview_title.setText(data.optString("sp_name"));
                    } else if (nowShopTitle.equals(data.optString("sp_name"))) {
                        holder.ll_shop_title.setVisibility(View.GONE);
                    } else {
                        nowShopTitle = data.optString("sp_name");
                        holder.ll_shop_title.setVisibility(View.VISIBLE);
                        holder.tv_basketview_title.setText(data.optString("sp_name"));
                    }

                    // 수량 1 이하일 시 마이너스 버튼 텍스트 회색
                    if ((Integer.parseInt(data.optString("sb_cnt")) <= 1)) {
                        // Re-parses sb_cnt: grey for a count of 1 or less, black above that.
                        holder.btnMinus.setTextColor(Color.parseColor("#bfc6d3"));
                    } else {
                        holder.btnMinus.setTextColor(Color.parseColor("#000000"));
                    }

                    // Shared by all rows. Each bind overwrites it with the first submenu entry of
                    // that row. A row with no submenu array throws a
                    // NullPointerException here. The outer catch absorbs it, and the rest of that
                    // row, including its click listeners, stays unbound.
                    submenu = data.optJSONArray("submenu").optJSONObject(0);
                    // price_sum goes into three text views, each formatted by Utils.makePriceComma
                    // with "원" appended. The string is passed on without any numeric check here.
                    String spMinPrice = data.optString("price_sum");
                    holder.tvPrice.setText( Utils.makePriceComma(spMinPrice) + "원");
                    holder.tv_result_price.setText( Utils.makePriceComma(spMinPrice) + "원");

                    String spMarketStatus = data.optString("sb_market_status");
                    setMarketStatus(holder, spMarketStatus);
                    holder.tvPrice_new.setText(Utils.makePriceComma(spMinPrice) + "원");
                    // Clips the drawn picture to the view's outline, so a shaped background on
                    // iv_store_img also shapes the image.
                    holder.iv_store_img.setClipToOutline(true);

                    // The load is requested even for an empty URL, with market_list_empty as both
                    // placeholder and error image. The check just below then hides img_menu when
                    // there is no thumbnail.
                    Glide.getInstance().loadCenterCrop(m_context, data.optString("sm_img_thumb"), holder.img_menu, R.drawable.market_list_empty, R.drawable.market_list_empty);
                    if (data.optString("sm_img_thumb").isEmpty()) {
                        holder.img_menu.setVisibility(View.GONE);
                    } else {
                        holder.img_menu.setVisibility(View.VISIBLE);
                    }

                    // Store image fallback order: the row's main_img, then main_img_thumb,
                    // f_name2, f_name2_thum, f_name3 and f_name3_thum from file_quality, and
                    // finally the empty placeholder. The first non-empty value wins.
                    try {
                        // optJSONObject returns null when file_quality is absent. If main_img is
                        // also empty, the next check then throws; the catch below logs it, and
                        // iv_store_img keeps the image from its previous binding.
                        JSONObject qualityImg = data.optJSONObject("file_quality");
                        RequestOptions requestOptions = new RequestOptions()
                                .error(R.drawable.market_list_empty);

                        if (!TextUtils.isEmpty(data.optString("main_img"))) {
                            Glide.getInstance().loadCenterCrop(m_context, data.optString("main_img"), holder.iv_store_img, R.drawable.market_list_empty, R.drawable.market_list_empty);
                        } else if (!TextUtils.isEmpty(qualityImg.optString("main_img_thumb"))) {
                            Glide.getInstance().loadCenterCrop(m_context, qualityImg.optString("main_img_thumb"), holder.iv_store_img, R.drawable.market_list_empty, R.drawable.market_list_empty);
                        } else if (!TextUtils.isEmpty(qualityImg.optString("f_name2"))) {
                            Glide.getInstance().loadCenterCrop(m_context, qualityImg.optString("f_name2"), holder.iv_store_img, R.drawable.market_list_empty, R.drawable.market_list_empty);
                        } else if(!TextUtils.isEmpty(qualityImg.optString("f_name2_thum"))) {
                            Glide.getInstance().loadCenterCrop(m_context, qualityImg.optString("f_name2_thum"), holder.iv_store_img, R.drawable.market_list_empty, R.drawable.market_list_empty);
                        } else if (!TextUtils.isEmpty(qualityImg.optString("f_name3"))) {
                            Glide.getInstance().loadCenterCrop(m_context, qualityImg.optString("f_name3"), holder.iv_store_img, R.drawable.market_list_empty, R.drawable.market_list_empty);
                        } else if(!TextUtils.isEmpty(qualityImg.optString("f_name3_thum"))) {
                            // This fallback alone uses icon_emty_round as its error image.
                            Glide.getInstance().loadCenterCrop(m_context, qualityImg.optString("f_name3_thum"), holder.iv_store_img, R.drawable.market_list_empty, R.drawable.icon_emty_round);
                        } else {
                            holder.iv_store_img.setImageResource(R.drawable.market_list_empty);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                    LinearLayout llRoot = holder.sub_root;
                    // The holder is recycled, so option lines from its previous entry must be
                    // cleared first; otherwise they would pile up under the new ones.
                    llRoot.removeAllViews();

                    LayoutInflater inflater = (LayoutInflater) m_context.getSystemService( Context.LAYOUT_INFLATER_SERVICE );

                    // getJSONArray throws JSONException when submenu is missing. That skips all
                    // option lines, lands in the matching catch, and binding then goes on to the
                    // listeners.
                    try {
                        // JSONArray 가져오기
                        JSONArray submenuArray  = data.getJSONArray("submenu");
                        // JSONArray 파싱하기
                        try {
                            // org.json's JSONArray has no sort, so the entries are copied into a
                            // list, sorted there, and wrapped back into a new array.
                            List<JSONObject> list = new ArrayList<JSONObject>();

                            for (int x = 0; x < submenuArray.length(); x++) {
                                // 배열 내 객체 가져오기
                                JSONObject submenuObject = submenuArray.getJSONObject(x);
                                list.add(submenuObject);
                            }

                            // sbl_num을 기준으로 JSONArray를 정렬하기
                            Collections.sort(list, new Comparator<JSONObject>() {
                                // Compares option entries by sbl_num as integers. A missing
                                // sbl_num throws JSONException, which is caught here and leaves
                                // that value, and any not yet read, at 0. A non-numeric sbl_num
                                // throws NumberFormatException, which escapes the sort to the
                                // catch below and leaves submenuArray in server order.
                                @Override
                                public int compare(JSONObject a, JSONObject b) {
                                    int valA = 0;
                                    int valB = 0;

                                    try {
                                        valA = Integer.parseInt(a.getString("sbl_num"));
                                        valB = Integer.parseInt(b.getString("sbl_num"));
                                    } catch (JSONException e) {
                                        e.printStackTrace();
                                    }

                                    // Integer.compare avoids the overflow a subtraction of two
                                    // large values could cause. Collections.sort is stable, so
                                    // sbl_num values 2, 1, 2 sort to 1, 2, 2 with the two 2s in
                                    // their original order.
                                    return Integer.compare(valA, valB);
                                }
                            });

                            // 정렬된 순서대로 다시 JSONArray를 만들기
                            submenuArray = new JSONArray(list);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // 만약 여기서 text 뷰 커스터 차리해서 보여준다.
                        for (int i = 0; i < submenuArray.length(); i++) {
                            // The cast expects every element to be an object. Any other element
                            // throws ClassCastException, which is not a JSONException, so it skips
                            // straight to the outermost catch and the listeners stay unbound.
                            final JSONObject submenuObj = (JSONObject) submenuArray.get(i);
                            final String strSblGroupName = submenuObj.optString("sbl_group_name");
                            final String strSblName = submenuObj.optString("sbl_name");
                            final String strSblSale = submenuObj.optString("sbl_sale");
                            // Only the exact string "1" counts as on sale.
                            final boolean isSale = strSblSale.equals("1");

                            // strPrice stays null off sale, and it is read only when the sale flag
                            // is "1".
                            String strCombine, strPrice = null;
                            if (isSale) {
                                // 할인 중이면
                                strCombine = " :" + Utils.makePriceComma(submenuObj.optString("sbl_price")) + "원";
                                // On sale, strCombine still carries the regular price and strPrice
                                // holds the sale price, so the line shows both.
                                strPrice = Utils.makePriceComma(submenuObj.optString("sbl_price_sale")) + "원";
                            } else {
                                // 할인되지 않았으면
                                strCombine = " :" + Utils.makePriceComma(submenuObj.optString("sbl_price")) + "원";
                            }

                            // The line reads "- ", then sbl_name, then " :" with the formatted
                            // sbl_price and "원". On sale, the formatted sale price and "원" follow
                            // directly, with no separator.
                            final String strSubMenuTitle = "- " + strSblName + strCombine;

                            View view = inflater.inflate(R.layout.market_detail_row, llRoot, false);

                            TextView tvSubMenu = (TextView)view.findViewById(R.id.tv_sub_menu_title);
                            tvSubMenu.setText(strSubMenuTitle + (strSblSale.equals("1") ? strPrice : ""));
                            if (strSblSale.equals("1")) {
                                // tv_sale_before_price belongs to the whole row, so each option
                                // entry overwrites it and the last one decides. With entries [on
                                // sale, not on sale], it ends empty.
                                holder.tv_sale_before_price.setText(  Utils.makePriceComma(submenuObj.optString("sbl_price"))+"원");
                            } else {
                                holder.tv_sale_before_price.setText("");
                            }
                            // Each line is inflated against llRoot only to get layout params; it
                            // is attached here, one per sorted entry.
                            llRoot.addView(view);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    // Static field read outside this adapter. Every bind overwrites it, so it
                    // holds the sb_idx of whichever row was bound last.
                    MarketBasketFragment.m_market_sb_idx = m_items.getJSONObject(position).optString("sb_idx");

                    //선택메뉴 삭제
                    holder.btnRemove.setOnClickListener(new View.OnClickListener() {
                        // Reads the entry at the position captured when this row was bound. The
                        // fragment deletes the entry by its sb_idx, and the shared basket count
                        // drops by one.
                        @Override
                        public void onClick(View v) {
                            try {
                                final JSONObject item = m_items.getJSONObject(position);
                                final String sb_idx = item.optString("sb_idx");
                                m_fragment.deleteBasketItem(sb_idx);
                                Define.g_nBasketCount--;

                                if (Define.g_nBasketCount < 1) {
                                    // When the shared count falls below 1, for example from 1 to
                                    // 0, the fragment's activity gets a back press and the handler
                                    // stops.
                                    m_fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                                    return;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    //선택메뉴 수량 감소
                    holder.btnMinus.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // Reads sb_cnt from data, which earlier taps updated, so repeated
                                // taps before a rebind count down from the latest value.
                                Integer count = Integer.parseInt(data.optString("sb_cnt"));
                                count -= 1;

                                // Keeps the count at 1 or more; a tap at 1 sends 1 again.
                                if (count < 1) {
                                    count = 1;
                                }

                                // 수량 1 이하일 시 마이너스 버튼 텍스트 회색
                                if (count <= 1) {
                                    holder.btnMinus.setTextColor(Color.parseColor("#bfc6d3"));
                                } else {
                                    holder.btnMinus.setTextColor(Color.parseColor("#000000"));
                                }

                                final Integer cnt = count;

                                try {
                                    final JSONObject item = m_items.getJSONObject(position);
                                    // The displayed count changes before the server replies. A
                                    // failed update only shows a toast, and this text stays as set
                                    // here.
                                    holder.tvCount.setText(String.valueOf(cnt));

                                    if (1 == cnt.intValue() ) {
                                        holder.btnMinus.setVisibility(View.GONE);
                                        holder.btnRemove.setVisibility(View.VISIBLE);
                                    } else {
                                        holder.btnRemove.setVisibility(View.GONE);
                                        holder.btnMinus.setVisibility(View.VISIBLE);
                                    }

                                    // The request carries the new count. data is updated right
                                    // after, so the next tap computes from it whether or not the
                                    // server has answered.
                                    updateCell(item.optString("sb_idx"), String.valueOf(cnt));

                                    data.put("sb_cnt", String.valueOf(cnt));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    //선택메뉴 수량 증가
                    holder.btnPlus.setOnClickListener(new View.OnClickListener() {

                        @Override
                        public void onClick(View view) {
                            try {
                                // No upper limit is applied; for example, sb_cnt "4" sends 5.
                                Integer count = Integer.parseInt(data.optString("sb_cnt"));
                                count += 1;

                                // 수량 1 이하일 시 마이너스 버튼 텍스트 회색
                                if (count <= 1) {
                                    holder.btnMinus.setTextColor(Color.parseColor("#bfc6d3"));
                                } else {
                                    holder.btnMinus.setTextColor(Color.parseColor("#000000"));
                                }

                                final Integer cnt = count;

                                try {
                                    final JSONObject item = m_items.getJSONObject(position);
                                    holder.tvCount.setText(String.valueOf(cnt));

                                    // The minus and remove visibility follows the same rule as in
                                    // bind, recomputed from the new count.
                                    if (1 == cnt.intValue() ) {
                                        holder.btnRemove.setVisibility(View.VISIBLE);
                                        holder.btnMinus.setVisibility(View.GONE);
                                    } else {
                                        holder.btnMinus.setVisibility(View.VISIBLE);
                                        holder.btnRemove.setVisibility(View.GONE);
                                    }

                                    updateCell(item.optString("sb_idx"), String.valueOf(cnt));

                                    // Stored after the request is queued, as in the minus handler,
                                    // so quick repeated taps each send the next value.
                                    data.put("sb_cnt", String.valueOf(cnt));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });

                    // 장바구니 제거(가격 수정 후)
                    holder.tv_accept_cancel.setOnClickListener(new View.OnClickListener() {
                        // Same removal as the remove button, but the price-result listener is
                        // called before the back-press check. It therefore runs even when this
                        // removal empties the basket.
                        @Override
                        public void onClick(View v) {
                            try {
                                final JSONObject item = m_items.getJSONObject(position);
                                final String sb_idx = item.optString("sb_idx");
                                m_fragment.deleteBasketItem(sb_idx);
                                Define.g_nBasketCount--;

                                listener.setPriceResult();
                                if (Define.g_nBasketCount < 1) {
                                    m_fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                                    return;
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        }
                    });


                    // 변경 가격 확인
                    holder.tv_accept.setOnClickListener(new View.OnClickListener() {
                        // Sends the price confirmation for the row object bound here and updates
                        // this holder when the reply is "ok".
                        @Override
                        public void onClick(View v) {
                            orderPriceConfirm(holder, data);
                        }
                    });

                    // STOREIDX and every other store detail are read from this row.
                    holder.m_btn_basketview_add.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // getJSONObject throws JSONException when the captured position is
                                // past the end of m_items; the catch then shows the loading toast.
                                String strIdx = m_items.getJSONObject(position).optString("sp_idx");

                                Bundle b = new Bundle();
                                b.putString("STOREIDX", strIdx);

                                // Missing keys arrive as empty strings because every read below
                                // uses optString.
                                final JSONObject item = m_items.optJSONObject(position);
                                if (item != null) {
                                    String storeIdx = item.optString("sp_idx");
                                    String spName = item.optString("sp_name");
                                    String spScore = item.optString("sp_score");
                                    String spReviewStr = item.optString("sp_review");// 평점 참여인원
                                    String couponTime = item.optString("coupon_time");// 쿠폰남은 시간
                                    String goodDelivery = item.optString("good_delivery");
                                    String spUseBowl = item.optString("sp_use_bowl");// 용기내
                                    String spStempUse = item.optString("sp_stemp_use");// 스템프 사용여부
                                    String isTime = item.optString("bis_time");// 영업일시
                                    String strTime = item.optString("bis_time_str");
                                    String cpPrice = item.optString("cp_price");// 장바구니 > 쿠폰
                                    String statusPrice = item.optString("sp_sale_status");
                                    String strSppReview = item.optString("spp_review");
                                    String strTsEndDay = item.optString("ts_end_day");
                                    String strPackingDiscount = item.optString("sp_packing_discount");// 포장할인
                                    String strMinPrice = item.optString("sp_min_price");// 최소주문액
                                    String payType = item.optString("sp_delivery_type");
                                    String spMinDelivPrice = item.optString("sp_min_deliv_price");
                                    String spMaxDelivPrice = item.optString("sp_max_deliv_price");

                                    String coupontext = "";
                                    if (!TextUtils.isEmpty(cpPrice)) {
                                        coupontext = String.format("쿠폰 %s원", Utils.makePriceComma(cpPrice));
                                    }

                                    // timeText is sm_persent followed by a percent sign. For
                                    // example, "10" becomes "10%", and a missing key gives "%"
                                    // alone.
                                    String ChargbackText = String.format("%s", item.optString("sm_persent") + "%");

                                    String rocketText = "";
                                    // rocketText is set only when sp_rocket_time is exactly "y".
                                    if (!TextUtils.isEmpty(item.optString("sp_rocket_time")) &&
                                            item.optString("sp_rocket_time").equals("y")
                                    ) {
                                        rocketText = "바로배달";
                                    }

                                    String bestshop = item.optString("bestshop");
                                    String isLocal = item.optString("sp_distance");
                                    String strAddr1 = item.optString("sp_addr1");
                                    String strAddr2 = item.optString("sp_addr2");
                                    // 스탬프 적립 로컬페이 전용 혜택
                                    String stempName = item.optString("sts_sm_name");
                                    String stempFree = item.optString("sts_free");
                                    String strIsLikeShop = item.optString("shop_like");
                                    String strSpLikeCnt = item.optString("sp_like_cnt");
                                    String strBeadalTime = item.optString("sp_beadal_time");
                                    String strPickupTime = item.optString("sp_pickup_time");

                                    String strPayUse = item.optString("pay_use_name");
                                    String strCategory = item.optString("sp_category");

                                    boolean isOpen = true;
                                    try {
                                        // The store counts as open only when sp_sale_status is
                                        // exactly "SALE" and bis_time is "y" in either case.
                                        // "SALE" with "N" gives isOpen "n".
                                        if (statusPrice.equals("SALE") && isTime.equalsIgnoreCase("y")) {
                                            isOpen = true;
                                        } else {
                                            isOpen = false;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    // distance and strDistance both carry sp_distance, and the
                                    // three image keys carry the f_name*_thum values.
                                    b.putString("beforeList", "y");
                                    b.putString("isOpen", isOpen ? "y" : "n");
                                    b.putString("bis_time_str", strTime);

                                    b.putString("title", spName);
                                    b.putString("image1", item.optString("f_name1_thum"));
                                    b.putString("image2", item.optString("f_name2_thum"));
                                    b.putString("image3", item.optString("f_name3_thum"));

                                    b.putString("score", spScore);
                                    b.putString("review", spReviewStr);
                                    b.putString("distance", isLocal);
                                    b.putString("pay_type", payType);
                                    b.putString("localPay", strPayUse);
                                    b.putString("minprice", strMinPrice);
                                    b.putString("couponText", coupontext);
                                    b.putString("timeText", ChargbackText);
                                    b.putString("rocketText", rocketText);
                                    b.putString("spp_review", strSppReview);
                                    b.putString("ts_end_day", strTsEndDay);
                                    b.putString("strCouponPrice", cpPrice);
                                    b.putString("coupon_time", couponTime);
                                    b.putString("strStamp", spStempUse);
                                    b.putString("tabVisible", "y");
                                    b.putString("strPackingDiscount", strPackingDiscount);
                                    b.putString("strGoodDelivery", goodDelivery);
                                    b.putString("strBestShop", bestshop);
                                    b.putString("strUseBowl", spUseBowl);
                                    b.putString("strDistance", isLocal);
                                    b.putString("strAddr1", strAddr1);
                                    b.putString("strAddr2", strAddr2);
                                    b.putString("strStempName", stempName);
                                    b.putString("strStempFree", stempFree);
                                    b.putString("strIsLikeShop", strIsLikeShop);
                                    b.putString("strSpLikeCnt", strSpLikeCnt);
                                    b.putString("strBeadalTime", strBeadalTime);
                                    b.putString("strPickupTime", strPickupTime);
                                    b.putString("strMinDeliv", spMinDelivPrice);
                                    b.putString("strMaxDeliv", spMaxDelivPrice);
                                    b.putString("strCategory", strCategory);

                                    StoreViewFragment fragment = new StoreViewFragment();
                                    fragment.setArguments(b);

                                    // Shared flag, set before the store page is shown.
                                    Define.isMarket = true;

                                    // If the hosting activity's name is "MainActivity" and
                                    // m_context is a MainActivity, the store page goes onto its
                                    // back stack with animation. Otherwise m_context is cast to
                                    // AppCompatActivity and finished first. A context of another
                                    // type makes that cast throw ClassCastException, which the
                                    // JSONException catch does not take.
                                    if(Utils.getActivityName(m_aActivity).equals("MainActivity")) {
                                        if(m_context instanceof MainActivity) {
                                            ((MainActivity) m_context).addBackstackWithAnimation(fragment);
                                        }
                                    } else {
                                        ((AppCompatActivity) m_context).finish();
                                        if(m_context instanceof MainActivity) {
                                            ((MainActivity)m_context).addBackstackWithAnimation(fragment);
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                Utils.showToast("데이터를 불러오는 중입니다.");
                                e.printStackTrace();
                            }
                        }
                    });

                    // After confirmation, removes every entry whose sp_idx matches this row's
                    // store. The shared count is first set to the array size, then lowered once
                    // per removed entry, so it ends as the number of entries from other stores.
                    // For example, 5 entries with 3 from this store leaves 2.
                    holder.m_tv_basket_delete.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                            DialogCheckPopup dialog = new DialogCheckPopup(m_fragment.getActivity(), "전체삭제", "모든메뉴를 삭제하시겠습니까?", "취소", "확인", new DialogCheckPopup.OkBtnListener() {
                                @Override
                                public void msg(String str) {
                                    if (str.equals("ok")) {
                                        Define.g_nBasketCount = m_items.length();
                                        try {
                                            final JSONObject item = m_items.getJSONObject(position);
                                            if(item != null) {
                                                final String sb_idx = item.optString("sb_idx");
                                                final String sp_idx = item.optString("sp_idx");

                                                for (int i = 0; i < m_items.length(); i++) {
                                                    final JSONObject obj = m_items.getJSONObject(i);
                                                    final String objIdx = obj.optString("sp_idx");
                                                    if (sp_idx.equals(objIdx)) {
                                                        Define.g_nBasketCount--;
                                                        m_fragment.deleteBasketItem(obj.optString("sb_idx"));
                                                    }
                                                }

                                                // Redraws from m_items right after the removal calls
                                                // are made.
                                                notifyDataSetChanged();

                                                // Only when no entries from other stores remain does
                                                // the screen go back, after 1000 ms on the main
                                                // thread. The catch inside covers requireActivity,
                                                // which throws IllegalStateException if the fragment
                                                // is no longer attached by then.
                                                if (Define.g_nBasketCount == 0) {
                                                    new Handler(Looper.getMainLooper())
                                                            .postDelayed(new Runnable() {
                                                                @Override
                                                                public void run() {
                                                                    try {
                                                                        m_fragment.requireActivity().getOnBackPressedDispatcher().onBackPressed();
                                                                    } catch (Exception e) {
                                                                        e.printStackTrace();
                                                                    }
                                                                }
                                                            } , 1000);
                                                }
                                            }

                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            // The toast follows a failed read partway through the
                                            // loop; entries already passed to deleteBasketItem are
                                            // not restored.
                                            Utils.showToast("삭제 처리 중 오류가 발생했습니다.");
                                        }
                                    }
                                }
                            });
                            dialog.show();
                        }
                    });

                    // Opens the store page of the first basket entry whichever row's title is
                    // tapped. It builds the same arguments as the store button, without setting
                    // Define.isMarket.
                    holder.m_layout_title.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            try {
                                // With an empty m_items, getJSONObject(0) throws JSONException and
                                // the loading toast is shown.
                                String strIdx = m_items.getJSONObject(0).optString("sp_idx");

                                Bundle b = new Bundle();
                                b.putString("STOREIDX", strIdx);

                                final JSONObject item = m_items.optJSONObject(0);
                                if (item != null) {
                                    String storeIdx = item.optString("sp_idx");
                                    String spName = item.optString("sp_name");
                                    String spScore = item.optString("sp_score");
                                    String spReviewStr = item.optString("sp_review");// 평점 참여인원
                                    String couponTime = item.optString("coupon_time");// 쿠폰남은 시간
                                    String goodDelivery = item.optString("good_delivery");
                                    String spUseBowl = item.optString("sp_use_bowl");// 용기내
                                    String spStempUse = item.optString("sp_stemp_use");// 스템프 사용여부
                                    String isTime = item.optString("bis_time");// 영업일시
                                    String strTime = item.optString("bis_time_str");
                                    String cpPrice = item.optString("cp_price");// 장바구니 > 쿠폰
                                    String statusPrice = item.optString("sp_sale_status");
                                    String strSppReview = item.optString("spp_review");
                                    String strTsEndDay = item.optString("ts_end_day");
                                    String strPackingDiscount = item.optString("sp_packing_discount");// 포장할인
                                    String strMinPrice = item.optString("sp_min_price");// 최소주문액
                                    String payType = item.optString("sp_delivery_type");
                                    String spMinDelivPrice = item.optString("sp_min_deliv_price");
                                    String spMaxDelivPrice = item.optString("sp_max_deliv_price");

                                    String coupontext = "";
                                    if (!TextUtils.isEmpty(cpPrice)) {
                                        coupontext = String.format("쿠폰 %s원", Utils.makePriceComma(cpPrice));
                                    }

                                    String ChargbackText = String.format("%s", item.optString("sm_persent") + "%");

                                    String rocketText = "";
                                    if (!TextUtils.isEmpty(item.optString("sp_rocket_time")) &&
                                            item.optString("sp_rocket_time").equals("y")
                                    ) {
                                        rocketText = "바로배달";
                                    }

                                    String bestshop = item.optString("bestshop");
                                    String isLocal = item.optString("sp_distance");
                                    String strAddr1 = item.optString("sp_addr1");
                                    String strAddr2 = item.optString("sp_addr2");
                                    // 스탬프 적립 로컬페이 전용 혜택
                                    String stempName = item.optString("sts_sm_name");
                                    String stempFree = item.optString("sts_free");
                                    String strIsLikeShop = item.optString("shop_like");
                                    String strSpLikeCnt = item.optString("sp_like_cnt");
                                    String strBeadalTime = item.optString("sp_beadal_time");
                                    String strPickupTime = item.optString("sp_pickup_time");

                                    String strPayUse = item.optString("pay_use_name");
                                    String strCategory = item.optString("sp_category");

                                    boolean isOpen = true;
                                    try {
                                        if (statusPrice.equals("SALE") && isTime.equalsIgnoreCase("y")) {
                                            isOpen = true;
                                        } else {
                                            isOpen = false;
                                        }
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                    }

                                    b.putString("beforeList", "y");
                                    b.putString("isOpen", isOpen ? "y" : "n");
                                    b.putString("bis_time_str", strTime);

                                    b.putString("title", spName);
                                    b.putString("image1", item.optString("f_name1_thum"));
                                    b.putString("image2", item.optString("f_name2_thum"));
                                    b.putString("image3", item.optString("f_name3_thum"));

                                    b.putString("score", spScore);
                                    b.putString("review", spReviewStr);
                                    b.putString("distance", isLocal);
                                    b.putString("pay_type", payType);
                                    b.putString("localPay", strPayUse);
                                    b.putString("minprice", strMinPrice);
                                    b.putString("couponText", coupontext);
                                    b.putString("timeText", ChargbackText);
                                    b.putString("rocketText", rocketText);
                                    b.putString("spp_review", strSppReview);
                                    b.putString("ts_end_day", strTsEndDay);
                                    b.putString("strCouponPrice", cpPrice);
                                    b.putString("coupon_time", couponTime);
                                    b.putString("strStamp", spStempUse);
                                    b.putString("tabVisible", "y");
                                    b.putString("strPackingDiscount", strPackingDiscount);
                                    b.putString("strGoodDelivery", goodDelivery);
                                    b.putString("strBestShop", bestshop);
                                    b.putString("strUseBowl", spUseBowl);
                                    b.putString("strDistance", isLocal);
                                    b.putString("strAddr1", strAddr1);
                                    b.putString("strAddr2", strAddr2);
                                    b.putString("strStempName", stempName);
                                    b.putString("strStempFree", stempFree);
                                    b.putString("strIsLikeShop", strIsLikeShop);
                                    b.putString("strSpLikeCnt", strSpLikeCnt);
                                    b.putString("strBeadalTime", strBeadalTime);
                                    b.putString("strPickupTime", strPickupTime);
                                    b.putString("strMinDeliv", spMinDelivPrice);
                                    b.putString("strMaxDeliv", spMaxDelivPrice);
                                    b.putString("strCategory", strCategory);

                                    StoreViewFragment fragment = new StoreViewFragment();
                                    fragment.setArguments(b);

                                    // In a MainActivity, the store page replaces the fragment
                                    // stack through setFragmentRemoveAll, with sp_idx parsed as an
                                    // int. A non-numeric sp_idx throws NumberFormatException,
                                    // which the JSONException catch does not take. Otherwise the
                                    // activity is only finished, and the built fragment is not
                                    // shown.
                                    if(m_aActivity instanceof MainActivity) {
                                        ((MainActivity) m_aActivity).setFragmentRemoveAll(fragment, Integer.parseInt(storeIdx));
                                    } else {
                                        ((AppCompatActivity) m_aActivity).finish();
                                    }
                                }
                            } catch (JSONException e) {
                                Utils.showToast("데이터를 불러오는 중입니다.");
                                e.printStackTrace();
                            }
                        }
                    });

                    // Opens the option-change sheet for this row. The static flags
                    // Constant.m_basket_option_change and BasketListFragment.m_sb_idx are set
                    // before the sheet opens, so code reading them sees this row.
                    holder.m_txt_option_change.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // 옵션변경 클릭 이벤트
                            Constant.m_basket_option_change = true;

                            Bundle bundle = new Bundle();
                            try {
                                final JSONObject item = m_items.getJSONObject(position);
                                String sp_idx = item.optString("sp_idx");
                                String sm_idx = item.optString("sm_idx");
                                // getJSONArray throws when submenu is missing, before any key is
                                // put. The bundle is then empty and m_sb_idx is not updated, yet
                                // the sheet still opens.
                                String submenu = item.getJSONArray("submenu").toString();

                                bundle.putString("sp_idx", sp_idx);
                                bundle.putString("sm_idx", sm_idx);
                                bundle.putString("submenu", submenu);

                                BasketListFragment.m_sb_idx = item.optString("sb_idx");

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                            // The sheet receives the owning fragment, and the bundle built above
                            // becomes its arguments.
                            OptionChageMarketBottomSheet bottomSheet = new OptionChageMarketBottomSheet(m_fragment);
                            bottomSheet.setArguments(bundle);
                            // BottomSheetDialogFragment에 리스너 설정
                            bottomSheet.setOnOptionSelectedListener(selectedOption -> {
                                // A picked option is stored in the row object under
                                // selected_option. updateCell then resends the current sb_cnt, and
                                // the market screen's basket is refreshed straight away.
                                try {
                                    final JSONObject item = m_items.getJSONObject(position);
                                    item.put("selected_option", selectedOption);
                                    updateCell(item.optString("sb_idx"), item.optString("sb_cnt"));
                                    MarketMainActivity.refreshBasket();
                                    Utils.showToast("옵션이 수정되었습니다.");
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            });

                            // Needs m_context to be an AppCompatActivity, to get its fragment
                            // manager.
                            bottomSheet.show(((AppCompatActivity) m_context).getSupportFragmentManager(), bottomSheet.getTag());
                        }
                    });

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends one entry's new count to the server. The reply arrives through the callbacks set
     * below. On result "ok", a toast shows, the fragment's doList(2) runs, and
     * MarketMainActivity.refreshBasket is called. Any other result toasts the server's
     * result_text, and a transport error toasts a network message. None of these paths changes the
     * row views that the caller already updated.
     */
    private void updateCell(String sb_idx, String sb_cnt) {
        RequestUpdateBasket request = new RequestUpdateBasket(m_context);
        request.setSb_idx(sb_idx);
        request.setSb_cnt(sb_cnt);

        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                String result = response.optString("result");
                String resultText = response.optString("result_text");

                // result must equal "ok" exactly. A missing result reads as the empty string and
                // takes the else branch.
                if (result.equals("ok")) {
                    Utils.showToast("수량이 변경되었습니다.");
                    m_fragment.doList(2);
                    //메인액티비티 refresh 처리 필요
                    MarketMainActivity.refreshBasket();

                } else {
                    Utils.showToast(resultText);
                }
            }
        });
        request.setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        });
        // Sending is asynchronous, so the caller carries on before either listener runs.
        request.send(m_context);
    }

    // 가격변경 확인 클릭이벤트
    private void orderPriceConfirm(final ViewHolder holder, JSONObject data) {
        // Confirms a changed price for one basket entry. sp_idx, sb_idx and sbl_idx (from the
        // first submenu entry) come from data. On "ok" status "3" is applied to the holder
        // and the listener is notified. Errors are only logged.
        RequestOrderPriceConfirm request = new RequestOrderPriceConfirm(m_context);
        // data must hold a non-empty submenu array. Otherwise the sbl_idx chain below throws
        // NullPointerException before any request is sent, and nothing in the click listener
        // catches it.
        request.setSp_idx(data.optString("sp_idx"));
        request.setSb_idx(data.optString("sb_idx"));
        request.setSbl_idx(data.optJSONArray("submenu").optJSONObject(0).optString("sbl_idx"));

        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                // Only "ok" counts as success; every other value, including a missing one, shows
                // result_text as a toast.
                String result = response.optString("result");

                if (result.equals("ok")) {
                    setMarketStatus(holder,"3");
                    listener.setPriceResult();
                } else {
                    Utils.showToast(response.optString("result_text"));
                }
            }
        });

        request.setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                error.printStackTrace();
            }
        });

        request.send(m_context);
    }

    /**
     * Replaces the array reference only. No notify call is made here, so the caller must tell the
     * adapter the data changed.
     */
    public void setItem(JSONArray items) {
        m_items = items;
    }

    /**
     * Throws NullPointerException when m_items is null; only onBindViewHolder checks for that.
     */
    @Override
    public int getItemCount() {
        return m_items.length();
    }

    private void setMarketStatus(final ViewHolder holder, String status) {
    }

    /**
     * Caches the row's views once per inflated layout, so binding does not search the view tree
     * each time. Every lookup targets market_basket_row. An id missing from that layout yields
     * null, and a view of another type fails its cast when the holder is created.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tvTitle;
        private TextView tvCount;
        private TextView tvPrice;
        private TextView btnMinus;
        private TextView btnPlus;
        private ImageButton btnRemove;
        private TextView tv_accept;
        private TextView tv_price_state;
        private LinearLayout ll_accept_after;
        private LinearLayout ll_root;
        private TextView tv_accept_cancel;
        private TextView tv_no_reply;
        private TextView tv_fresh_info;
        private TextView tv_basketview_title;
        private LinearLayout ll_shop_title;
        private ImageView iv_store_img;
        private LinearLayout sub_root;
        private TextView m_tv_basket_delete;
        private LinearLayout m_btn_basketview_add;
        private TextView m_txt_option_change;
        private LinearLayout m_layout_main;
        private TextView tv_sale_before_price;
        private TextView tv_result_price;
        private TextView tvPrice_new;
        private LinearLayout m_layout_title;
        private ImageView img_menu;

        public ViewHolder(View itemView) {
            super(itemView);

            tvTitle = (TextView) itemView.findViewById(R.id.tv_basket_row_title);
            tvCount = (TextView) itemView.findViewById(R.id.tv_basket_row_count);
            tvPrice = (TextView) itemView.findViewById(R.id.tv_price);
            // btnMinus and btnPlus are TextViews used as buttons, which is why bind colours them
            // with setTextColor; btnRemove is an ImageButton.
            btnMinus = (TextView) itemView.findViewById(R.id.btn_basket_row_minus);
            btnPlus = (TextView) itemView.findViewById(R.id.btn_basket_row_plus);
            btnRemove = (ImageButton) itemView.findViewById(R.id.btn_basket_row_del);
            tv_accept = (TextView) itemView.findViewById(R.id.tv_accept);
            tv_price_state = (TextView) itemView.findViewById(R.id.tv_price_state);
            ll_accept_after = (LinearLayout) itemView.findViewById(R.id.ll_accept_after);
            ll_root = (LinearLayout) itemView.findViewById(R.id.ll_root);
            tv_accept_cancel = (TextView) itemView.findViewById(R.id.tv_accept_cancel);
            tv_no_reply = (TextView) itemView.findViewById(R.id.tv_no_reply);
            tv_fresh_info = (TextView) itemView.findViewById(R.id.tv_fresh_info);
            tv_basketview_title = (TextView) itemView.findViewById(R.id.tv_basketview_title);
            ll_shop_title = (LinearLayout) itemView.findViewById(R.id.ll_shop_title);
            iv_store_img = (ImageView) itemView.findViewById(R.id.iv_store_img);
            // Container that bind fills with one market_detail_row per option entry.
            sub_root = (LinearLayout)itemView.findViewById(R.id.ll_baketview_row_root);
            m_tv_basket_delete = (TextView)itemView.findViewById(R.id.tv_basket_delete);
            m_btn_basketview_add = (LinearLayout) itemView.findViewById(R.id.btn_basketview_add);
            m_txt_option_change = (TextView) itemView.findViewById(R.id.txt_option_change);
            m_layout_main = (LinearLayout) itemView.findViewById(R.id.layout_main);
            tv_sale_before_price = (TextView) itemView.findViewById(R.id.tv_sale_before_price);
            tv_result_price = (TextView) itemView.findViewById(R.id.tv_result_price);
            // tvPrice_new reads tv_basket_row_price, while tvPrice reads tv_price; bind puts
            // price_sum in both, and in tv_result_price.
            tvPrice_new = (TextView) itemView.findViewById(R.id.tv_basket_row_price);
            // Tapping this layout opens the first entry's store, whichever row it sits in.
            m_layout_title = (LinearLayout) itemView.findViewById(R.id.layout_title);
            img_menu = (ImageView) itemView.findViewById(R.id.img_menu);
        }
    }
}
