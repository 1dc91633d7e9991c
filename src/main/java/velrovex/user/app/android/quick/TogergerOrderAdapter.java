/*
 * Binds a JSONArray of products into cards that show an image, a name, a price and a
 * struck-through second price. Tapping a card opens an option-change bottom sheet for that
 * product. Rows come from the array passed to setItem, which replaces the data and refreshes the
 * list. After layout, each bound row reports its measured height. The adapter raises maxItemHeight
 * and rebinds all rows, so every row takes the height of the tallest row seen so far.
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
import velrovex.user.app.android.bottomsheet.OptionChangeBottomSheet;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TogergerOrderAdapter extends RecyclerView.Adapter<TogergerOrderAdapter.ItemViewHolder> {
    private List<TogertherOrderItem> itemList;
    private Context m_context;
    private Activity m_aActivity;
    /**
     * The rows to bind and count. Null means an empty list.
     */
    private JSONArray m_items = null;
    /**
     * The largest measured row height in pixels. It is 0 until the first measurement and only ever
     * grows.
     */
    private int maxItemHeight = 0;
    private BasketListFragment m_fragment;

    public TogergerOrderAdapter(List<TogertherOrderItem> itemList, Context context, BasketListFragment fragment, JSONArray m_items, Activity aActivity) {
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
        // Skips binding when no data is set or the position is outside the current array.
        if(m_items == null || position >= m_items.length()) return;

        // 해당 위치의 데이터 가져오기
        try {
            JSONObject itemData = (JSONObject) m_items.get(position);
            // optString returns an empty string for missing keys, so each field is tested with
            // isEmpty rather than for null.
            String imgThumb = itemData.optString("sm_img_thumb");
            String sImg = itemData.optString("sm_img");
            String sName = itemData.optString("sm_name");
            String sPrice = itemData.optString("ssb_price");
            String sPriceSale = itemData.optString("ssb_price_sale");

            // 이미지 URL이 있으면 Glide로 로드
            if (!TextUtils.isEmpty(sImg)) {
                // The thumbnail is passed first and the full image second. Without a thumbnail,
                // the full image is passed for both.
                if (!TextUtils.isEmpty(imgThumb)) {
                    Glide.getInstance().loadRound12Radius(m_context, imgThumb, sImg, holder.imageView, R.drawable.market_list_empty);
                } else {
                    Glide.getInstance().loadRound12Radius(m_context, sImg, sImg, holder.imageView, R.drawable.market_list_empty);
                }
                holder.card_view.setVisibility(View.VISIBLE);
            } else if (!TextUtils.isEmpty(imgThumb)) {
                // With only a thumbnail, the thumbnail is used for both arguments.
                Glide.getInstance().loadRound12Radius(m_context, imgThumb, imgThumb, holder.imageView, R.drawable.market_list_empty);
                holder.card_view.setVisibility(View.VISIBLE);
            } else {
                // With no image at all, the picture is cleared and the card hidden, so a recycled
                // holder doesn't keep an earlier row's image.
                holder.imageView.setBackgroundColor(Color.WHITE);
                holder.imageView.setImageResource(0); // 이미지 제거
                holder.card_view.setVisibility(View.GONE);
            }

            // 데이터를 뷰에 바인딩
            holder.textTitle.setText(sName);
            // The price is formatted by Utils.makePriceComma and followed by the won suffix.
            holder.textPrice.setText(Utils.makePriceComma(sPrice)+"원");

            // The second price appears only if the field is non-empty and optInt reads it as
            // non-zero. A non-numeric value gives 0 and hides it. The strike-through flag is OR-ed
            // in so other paint flags are kept.
            if (!sPriceSale.isEmpty() && itemData.optInt("ssb_price_sale") != 0) {
                holder.textOriginalPrice.setVisibility(View.VISIBLE);
                holder.textOriginalPrice.setText(Utils.makePriceComma(sPriceSale) + "원");
                holder.textOriginalPrice.setPaintFlags(holder.textOriginalPrice.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
            } else {
                holder.textOriginalPrice.setVisibility(View.GONE);

            }
        } catch (JSONException e) {
            // A malformed entry is rethrown as an unchecked exception, which ends the bind.
            throw new RuntimeException(e);
        }

        // 아이템 높이 조정
        holder.itemView.post(() -> {
            // Runs after layout, when the real height is known. For example, rows of 120 and 150
            // px first raise the maximum to 120, then to 150, refreshing each time. Once all rows
            // measure 150, the heights are equal and no further refresh happens.
            int itemHeight = holder.itemView.getHeight();

            if (itemHeight > maxItemHeight) {
                maxItemHeight = itemHeight;
                notifyDataSetChanged();
            }
        });

        // 아이템 높이 적용
        ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
        // Before any row has been measured, rows wrap their content.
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
                    // Uses the position captured when the row was bound to look up the tapped
                    // item.
                    JSONObject selectedItem = m_items.getJSONObject(position);
                    String sp_idx = selectedItem.optString("sp_idx");
                    String sm_idx = selectedItem.optString("sm_idx");
                    bundle.putString("sp_idx", sp_idx);
                    bundle.putString("sm_idx", sm_idx);
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // OptionBottomSheet 생성 및 전달
                OptionChangeBottomSheet optionBottomSheetFragment = new OptionChangeBottomSheet(m_fragment);
                // The tapped item's sp_idx and sm_idx reach the sheet through its arguments
                // bundle.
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
     * Replaces the whole data set and redraws every row.
     */
    public void setItem(JSONArray items){
        m_items = items;
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // Row count follows the array length, and is 0 when none is set.
        if(m_items != null){
            return m_items.length();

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
