/*
 * Binds a JSONArray of market products into cards that show an image, a name, a price and a
 * struck-through second price. Tapping a card opens the market option-change bottom sheet for the
 * owning basket fragment. Rows and the count come from m_items_market, which setItem assigns.
 * After layout, each row reports its height. The adapter raises maxItemHeight and refreshes, so
 * all rows end at the tallest measured height.
 */
package velrovex.user.app.android.quick;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

import velrovex.user.app.android.Item.TogertherOrderItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.bottomsheet.OptionChageMarketBottomSheet;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.market.store.MarketBasketFragment;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TogetherOrderMarketAdapter extends RecyclerView.Adapter<TogetherOrderMarketAdapter.ItemViewHolder> {
    private List<TogertherOrderItem> itemList;
    private Context m_context;
    private Activity m_aActivity;
    private JSONArray m_items = null;
    /**
     * The largest row height measured so far, in pixels. It starts at 0 and only grows.
     */
    private int maxItemHeight = 0;
    private MarketBasketFragment m_fragment;
/**
 * Holds the rows bound and counted by this adapter. Null means an empty list.
 */
private JSONArray m_items_market = null;
    public TogetherOrderMarketAdapter(List<TogertherOrderItem> itemList, Context context, MarketBasketFragment fragment, JSONArray m_items, Activity aActivity) {
        this.itemList = itemList;
        m_context = context;
        this.m_fragment = fragment;
        m_aActivity = aActivity;
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 아이템 뷰 생성
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_together_order, parent, false);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        // Skips binding when no data is set or the position lies outside the current array.
        if(m_items_market == null || position >= m_items_market.length()) return;

        // 해당 위치의 데이터 가져오기
        try {
            JSONObject itemData = (JSONObject) m_items_market.get(position);
            // optString yields an empty string for missing keys, which the isEmpty checks below
            // rely on.
            String imgThumb = itemData.optString("sm_img_thumb");
            String sImg = itemData.optString("sm_img");
            String sName = itemData.optString("sm_name");
            String sPrice = itemData.optString("ssb_price");
            String sPriceSale = itemData.optString("ssb_price_sale");

            // 이미지 URL이 있으면 Glide로 로드
            if (!TextUtils.isEmpty(sImg)) {
                // Both image branches pass the thumbnail first and the full image second. They
                // differ only in which field was found non-empty.
                Glide.getInstance().loadRound12Radius(m_context, imgThumb, sImg, holder.imageView, R.drawable.market_list_empty);
                holder.card_view.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(imgThumb)) {
                Glide.getInstance().loadRound12Radius(m_context, imgThumb, sImg, holder.imageView, R.drawable.market_list_empty);
                holder.card_view.setVisibility(View.VISIBLE);
            } else {
                // With no image, the picture is cleared and the card hidden, so a recycled holder
                // shows no earlier image.
                holder.imageView.setBackgroundColor(Color.WHITE);
                holder.imageView.setImageResource(0); // 이미지 제거
                holder.card_view.setVisibility(View.GONE);
            }

            // 데이터를 뷰에 바인딩
            holder.textTitle.setText(sName);
            // The price is formatted by Utils.makePriceComma and followed by the won suffix.
            holder.textPrice.setText(Utils.makePriceComma(sPrice)+"원");

            // The second price shows only when the field is non-empty and optInt reads it as
            // non-zero, so non-numeric text hides it. The strike-through flag is OR-ed onto the
            // existing paint flags.
            if (!sPriceSale.isEmpty() && itemData.optInt("ssb_price_sale") != 0) {
                holder.textOriginalPrice.setVisibility(View.VISIBLE);
                holder.textOriginalPrice.setText(Utils.makePriceComma(sPriceSale) + "원");
                holder.textOriginalPrice.setPaintFlags(holder.textOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.textOriginalPrice.setVisibility(View.GONE);

            }
        } catch (JSONException e) {
            // A malformed entry is rethrown unchecked and ends the bind.
            throw new RuntimeException(e);
        }

        // 아이템 높이 조정
        holder.itemView.post(() -> {
            // Measured after layout. For example, if rows measure 110 then 140 px, the maximum
            // moves to 110 and then 140 with a refresh each time. Equal heights cause no further
            // refresh.
            int itemHeight = holder.itemView.getHeight();

            if (itemHeight > maxItemHeight) {
                maxItemHeight = itemHeight;
                notifyDataSetChanged();
            }
        });

        // 아이템 높이 적용
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Rows wrap their content until the first measurement arrives.
        layoutParams.height = maxItemHeight > 0 ? maxItemHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.itemView.setLayoutParams(layoutParams);

        holder.item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The shared option-change flag is reset before the sheet opens.
                Constant.m_basket_option_change = false;
                Bundle bundle = new Bundle();
                // sp_idx와 sm_idx 값을 번들에 추가
                try {
                    // Reads the tapped item by the position captured at bind time and passes its
                    // sp_idx and sm_idx to the sheet.
                    JSONObject selectedItem = m_items_market.getJSONObject(position);
                    String sp_idx = selectedItem.optString("sp_idx");
                    String sm_idx = selectedItem.optString("sm_idx");
                    bundle.putString("sp_idx", sp_idx);
                    bundle.putString("sm_idx", sm_idx);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // OptionBottomSheet 생성 및 전달
                OptionChageMarketBottomSheet optionBottomSheetFragment = new OptionChageMarketBottomSheet(m_fragment);
                optionBottomSheetFragment.setArguments(bundle);

                // The selection listener is empty. Showing the sheet casts the context to
                // AppCompatActivity, so the adapter must be built with such an activity.
                optionBottomSheetFragment.setOnOptionSelectedListener(option -> {

                });

                // BottomSheet 표시
                optionBottomSheetFragment.show(((AppCompatActivity) m_context).getSupportFragmentManager(), optionBottomSheetFragment.getTag());
            }
        });
    }

    /**
     * Only stores the array. This method makes no notify call, so the rows on screen change at the
     * adapter's next refresh.
     */
    public void setItem(JSONArray items){
        m_items_market = items;
    }

    @Override
    public int getItemCount() {
        // Row count follows the array length, and is 0 when none is set.
        if(m_items_market != null){
            return m_items_market.length();

        }else return 0;
    }

    /**
     * Looks up the card's views once per holder so that binding only fills them in.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        TextView textTitle, textPrice, textOriginalPrice;
        ImageView imageView;
        CardView card_view;
        ConstraintLayout item;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.imageView);
            textTitle = itemView.findViewById(R.id.textTitle);
            textPrice = itemView.findViewById(R.id.textPrice);
            textOriginalPrice = itemView.findViewById(R.id.textOriginalPrice);
            card_view = itemView.findViewById(R.id.card_view);
            item = itemView.findViewById(R.id.layout_item);
        }
    }
}
