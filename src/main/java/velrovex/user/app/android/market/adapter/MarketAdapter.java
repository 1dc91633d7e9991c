/*
 * Lists markets in a RecyclerView and, when a row is tapped, loads that market's data before
 * opening its main screen. A tap copies the item's fields into the adapter's mk_* fields and sends
 * two HTTP requests: one for the market's store list and one for its categories. Each response
 * stores its list in a static field and posts a flagged message to introHandler. The handler opens
 * MarketMainFragment only after both flags are set. When the market's check value is "n" or "N",
 * it first asks for confirmation through a popup. Because the list fields are static, every
 * adapter instance shares them and each response replaces them.
 */
package velrovex.user.app.android.market.adapter;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import java.util.ArrayList;

import velrovex.user.app.android.Item.BannerItem;
import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.dialog.DialogMarketCheckPopup;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.market.MarketIntroFragment;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.market.MarketMainFragment;
import velrovex.user.app.android.market.item.CategoryItem;
import velrovex.user.app.android.market.item.MarketItem;
import velrovex.user.app.android.market.marketconstant.MarketConstant;
import velrovex.user.app.android.market.request.RequestMarketCategoryList;
import velrovex.user.app.android.market.request.RequestMarketMainList;
import velrovex.user.app.android.util.Utils;

public class MarketAdapter extends RecyclerView.Adapter<MarketAdapter.ViewHolder> {
    /**
     * Filled from the category response and passed to MarketMainFragment. Because it is static,
     * the handler reads the list from the last response of any instance.
     */
    private static ArrayList<CategoryItem> categoryItems = new ArrayList<>();
    public static ArrayList<BannerItem> bannerItems = new ArrayList<>();
    /**
     * Filled from the store list response in setBestMarketList and read by the handler once both
     * responses are in.
     */
    private static ArrayList<StoreListItem> mainListItems = new ArrayList<>();

    private Activity activity;
    private ArrayList<MarketItem> m_items = null;
    private RequestOptions options;
    private Dialog dialog = null;
    /**
     * Set by introHandler as the category and store list responses arrive. Both are reset on each
     * tap and again before navigating, so each tap waits for two new responses.
     */
    private Boolean clear_category = false, clear_main_list = false;


    /**
     * Snapshot of the tapped row, written in the click listener and read later by introHandler. A
     * second tap before the responses arrive replaces the values the fragment will be built from.
     */
    private String mk_idx = "", mk_img_logo = "", mk_name = "", mk_content = "", mk_is_check = "", mk_msg = "";


    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView tv_market, tv_market_detail, tv_market_distance, tv_market_close;
        ConstraintLayout ll_market = null;
        ImageView iv_market = null;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            tv_market = itemView.findViewById(R.id.tv_market);
            iv_market = itemView.findViewById(R.id.iv_market);
            ll_market = itemView.findViewById(R.id.ll_market);
            tv_market_detail = itemView.findViewById(R.id.tv_market_detail);
            tv_market_distance = itemView.findViewById(R.id.tv_market_distance);
            tv_market_close = itemView.findViewById(R.id.tv_market_close);
        }
    }


    /**
     * dialog is optional; when it is given, it is dismissed after navigating to the market screen.
     */
    public MarketAdapter(Activity activity, ArrayList<MarketItem> arrayList, Dialog dialog) {
        this.activity = activity;
        this.m_items = arrayList;
        this.dialog = dialog;

        this.options = new RequestOptions()
                .error(R.drawable.market_list_empty);
    }

    @NonNull
    @Override
    public MarketAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_market_row, parent, false);
        return new MarketAdapter.ViewHolder(view);
    }


    @Override
    public void onBindViewHolder(@NonNull MarketAdapter.ViewHolder holder, int position) {
        try {
            final MarketItem item = m_items.get(position);

            if (item != null) {
                // Clips the loaded image to the view's outline.
                holder.iv_market.setClipToOutline(true);

                // The logo is tried first, with the empty-market drawable as its error image. Next
                // comes the original logo, which has no error image. The drawable itself is shown
                // when both are empty.
                if (!TextUtils.isEmpty(item.getMk_logo())) { //마켓로고
                    RequestOptions options = new RequestOptions().error(R.drawable.market_list_empty);
                    Glide.with(activity).load(item.getMk_logo()).apply(options).into(holder.iv_market);

                } else if (!TextUtils.isEmpty(item.getMk_logo_org())) { //마켓 썸네일 이미지
                    item.getMk_logo_org();
                    Glide.with(activity).load(item.getMk_logo_org()).into(holder.iv_market);

                } else
                    holder.iv_market.setImageResource(R.drawable.market_list_empty);

                if (!TextUtils.isEmpty(item.getMk_name())) {
                    holder.tv_market.setText(item.getMk_name());
                } else {
                    holder.tv_market.setText("");
                }

                if (!TextUtils.isEmpty(item.getMk_content())) {
                    holder.tv_market_detail.setText(item.getMk_content());
                    holder.tv_market_detail.setVisibility(View.VISIBLE);
                } else
                    holder.tv_market_detail.setVisibility(View.GONE);

                // A check of "Y" or "y" hides the close label. Any other non-empty value shows the
                // label with the item's message, and an empty value hides it.
                if (!TextUtils.isEmpty(item.getCheck())) {
                    if (item.getCheck().equals("Y") || item.getCheck().equals("y"))
                        holder.tv_market_close.setVisibility(View.GONE);
                    else {
                        holder.tv_market_close.setVisibility(View.VISIBLE);
                        holder.tv_market_close.setText(item.getMsg());
                    }
                } else
                    holder.tv_market_close.setVisibility(View.GONE);

                String distance = item.getMk_distance();
                String distanceText = "0m";
                if (!TextUtils.isEmpty(distance)) {
                    try {
                        // The distance is treated as kilometres. Values from 1 to below 500 show
                        // one decimal, e.g. "2.345" gives "2.3km", formatted with the default
                        // locale's decimal separator. Values below 1 become whole metres, e.g.
                        // "0.42" gives "420m". "0", values of 500 or more and unparsable text keep
                        // "0m".
                        if (Double.parseDouble(distance) < 500f && !distance.equals("0")) {
                            Double dData = Double.parseDouble(distance);
                            distanceText = dData >= 1 ? String.format("%.1f", dData) + "km" : (int) (dData * 1000) + "m";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    holder.tv_market_distance.setText(distanceText);
                }


                // The listener is set again on every bind and captures this bind's item, so it
                // copies the values of the row that was tapped.
                holder.ll_market.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mk_idx = item.getMk_idx();
                        mk_img_logo = item.getMk_logo();
                        mk_content = item.getMk_content();
                        mk_name = item.getMk_name();

                        mk_is_check = item.getCheck();
                        mk_msg = item.getMsg();
                        // Both flags are cleared before the two requests are sent, so the handler
                        // waits for two new responses before navigating.
                        clear_category = false;
                        clear_main_list = false;

                        // The two requests run independently and may answer in either order. The
                        // handler only checks that both flags are set.
                        setBestMarketList(item.getMk_idx());
                        setCategoryList(item.getMk_idx());

                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return m_items.size();
    }


    /**
     * Requests the store list for one market with is_list set to "0". Location and code come from
     * the values saved under od_latitude, od_longitude and od_bc_code.
     */
    private void setBestMarketList(String mk_idx) {
        String lat = ShareData.getInstance().getPfData("od_latitude");
        String lng = ShareData.getInstance().getPfData("od_longitude");
        String bc_code = ShareData.getInstance().getPfData("od_bc_code");

        RequestMarketMainList requestMarketMainList = new RequestMarketMainList(activity);
        requestMarketMainList.setMk_bcode(bc_code);
        requestMarketMainList.setIs_list("0");
        requestMarketMainList.setLat(lat);
        requestMarketMainList.setLng(lng);
        requestMarketMainList.setMk_idx(mk_idx);

        requestMarketMainList.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<StoreListItem>>() {
            @Override
            public void onHttpResponse(Request<?> request, ArrayList<StoreListItem> response) {
                // Stored in the static field before the message is sent, so the handler sees this
                // list when it builds the fragment.
                mainListItems = response;

                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putBoolean("main_list", true);
                msg.setData(bundle);
                introHandler.sendMessage(msg);
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                // On error only a toast is shown. clear_main_list stays false, so this tap never
                // reaches navigation.
                Utils.showToast(error.getMessage());
            }
        }).send(activity);
    }

    /**
     * Requests the category list for the given market index. It follows the same path as
     * setBestMarketList but sets the category flag.
     */
    private void setCategoryList(String mk_idx) {
        RequestMarketCategoryList requestMarketCategoryList = new RequestMarketCategoryList(activity);
        requestMarketCategoryList.setMk_idx(mk_idx);
        requestMarketCategoryList.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<CategoryItem>>() {
            @Override
            public void onHttpResponse(Request<?> request, ArrayList<CategoryItem> response) {
                categoryItems = response;
                // The global category name and index lists are emptied whenever a category
                // response arrives.
                MarketConstant.g_marketCategoryName.clear();
                MarketConstant.g_marketCategoryIdx.clear();

                Message msg = new Message();
                Bundle bundle = new Bundle();
                bundle.putBoolean("category", true);
                msg.setData(bundle);
                introHandler.sendMessage(msg);
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                // A failed category request leaves clear_category false, so no navigation happens
                // for this tap.
                Utils.showToast(error.getMessage());
            }
        }).send(activity);
    }

    /**
     * Built with the no-argument Handler constructor, so it is bound to the Looper of the thread
     * that constructs the adapter, and every message is handled there.
     */
    IntroHandler introHandler = new IntroHandler();

    class IntroHandler extends Handler {
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            Log.d("MarketAdapter", "click msg " + msg);
            Bundle bundle = msg.getData();

            // Each message carries one of the two flags. A message with neither leaves the state
            // unchanged.
            if (bundle.getBoolean("category", false)) {
                clear_category = true;
            }

            if (bundle.getBoolean("main_list", false)) {
                clear_main_list = true;
            }

            // main_list, category 응답이 모두 도착한 경우
            if (clear_category && clear_main_list) {
                // 다음 선택을 위해 응답 상태 초기화
                clear_category = false;
                clear_main_list = false;
                // Built from the mk_* snapshot of the last tap, together with the static lists and
                // the global banner items.
                MarketMainFragment marketMainFragment = MarketMainFragment.newInstance(mk_idx, mk_img_logo, mk_name, mk_content, m_items, MarketConstant.g_marketBannerItems, categoryItems, mainListItems);
                try {
                    // check에 값이 n인 경우 마켓이 닫혔음을 보여준다.
                    if (mk_is_check.equals("n") || mk_is_check.equals("N")) {
                        // The popup title is the market name and its message on two lines. Only an
                        // "ok" result navigates; any other result leaves the current screen.
                        String title_str = mk_name + "\n" + mk_msg;
                        DialogMarketCheckPopup checkPopDialog = new DialogMarketCheckPopup(activity, title_str, "대부분 매장에서 주문이 어려울 수\n있으며 시장 구경은 가능합니다.", "닫기", "시장 구경하기", new DialogMarketCheckPopup.OkBtnListener() {
                            @Override
                            public void msg(String result) {
                                if (result.equals("ok")) {
                                    // setFragmentRemoveAll with a new intro fragment runs before
                                    // the market fragment is set; the caller's dialog is dismissed
                                    // afterwards.
                                    MarketMainActivity.setFragmentRemoveAll(MarketIntroFragment.newInstance());
                                    MarketMainActivity.setFragment(marketMainFragment);
                                    if (dialog != null)
                                        dialog.dismiss();
                                }
                            }
                        });
                        checkPopDialog.show();
                    } else {
                        Log.d("MarketAdapter", "click msg2");

                        MarketMainActivity.setFragmentRemoveAll(MarketIntroFragment.newInstance());
                        MarketMainActivity.setFragment(marketMainFragment);


                        if (dialog != null)
                            dialog.dismiss();
                    }

                } catch (Exception e) {
                    // A null mk_is_check makes the equals call throw. This branch then navigates
                    // the same way as for an open market.
                    Log.d("MarketAdapter", "click msg3");
                    MarketMainActivity.setFragmentRemoveAll(MarketIntroFragment.newInstance());
                    MarketMainActivity.setFragment(marketMainFragment);
                    if (dialog != null)
                        dialog.dismiss();
                    e.printStackTrace();
                }
            }
        }
    }


}
