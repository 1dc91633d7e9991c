/*
 * Binds a RecyclerView list of StoreListItem rows using packing_store_list_row. ViewHolder finds
 * each row's views once when the row is created. onBindViewHolder fills them from the item at the
 * bound position, using the same display rules as the map pager card for thumbnail, rating,
 * coupon, stamp, pay name, badges, delivery time and closed notice. Tapping a row opens a
 * StoreViewFragment for that store through MainActivity. The list is stored by reference, so
 * getItemCount follows its current size.
 */
package velrovex.user.app.android.map;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Outline;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.store.StoreViewFragment;
import velrovex.user.app.android.util.ImageLoaderUtil;
import velrovex.user.app.android.util.Utils;

public class PackingSotreListAdapter extends RecyclerView.Adapter<PackingSotreListAdapter.ViewHolder> {

    Context context;
    ArrayList<StoreListItem> store_list;

    public PackingSotreListAdapter(Context context, ArrayList<StoreListItem> store_list) {
        this.context = context;
        this.store_list = store_list;
    }
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated with parent and attachToRoot false: the row gets layout params suited to the
        // RecyclerView, and RecyclerView attaches it itself.
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.packing_store_list_row, parent, false);
        return new ViewHolder(v);
    }

    @SuppressLint({"UseCompatLoadingForDrawables", "CheckResult", "ClickableViewAccessibility"})
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {

        // Uses the first non-empty thumbnail path in order 1, 2, 3: "", "", "c" gives "c", and all
        // empty leaves an empty path. The getters must return non-null for isEmpty. The loader
        // receives that path, a copy with every "thum_" removed, and bn_empty as the drawable
        // argument.
        String f_name1_thum = store_list.get(position).getF_name1_thum();
        String f_name2_thum = store_list.get(position).getF_name2_thum();
        String f_name3_thum = store_list.get(position).getF_name3_thum();

        if (f_name1_thum.isEmpty()) {
            if (f_name2_thum.isEmpty()) {
                if (!f_name3_thum.isEmpty()) {
                    f_name1_thum = f_name3_thum;
                }
            } else {
                f_name1_thum = f_name2_thum;
            }
        }

        // 이미지 경로 설정
        String f_name_without_thum = f_name1_thum.replace("thum_", "");

        // ImageLoaderUtil을 사용하여 이미지 로딩 및 예외 처리
        ImageLoaderUtil.loadImageWithFallbackCorrect(holder.iv_store_img, f_name1_thum, f_name_without_thum, null, R.drawable.bn_empty);

        // Clips to radius-25 corners on an outline 200 px taller than the view, so only the top
        // corners look rounded.
        holder.iv_store_img.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Create rounded rectangle outline
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + 200, 25);
            }
        });
        holder.iv_store_img.setClipToOutline(true);

        holder.item_storeName.setText(store_list.get(position).getSp_name());
        // Shows the score followed by the review count in parentheses, e.g. 4.2 and 8 reviews give
        // "4.2(8)".
        holder.item_star.setText(store_list.get(position).getSp_score() + "(" + store_list.get(position).getSp_review() + ")");

        // Every visibility branch below sets GONE or VISIBLE explicitly, so a recycled holder
        // never keeps a badge from the store it showed before. The coupon is hidden for null,
        // empty or "0", and otherwise shown as "쿠폰 " + comma-formatted price + "원".
        if (TextUtils.isEmpty(store_list.get(position).getCp_price())) {
            holder.item_saleText.setVisibility(View.GONE);
        } else {
            //쿠폰 0원일 경우 안보이게
            if (store_list.get(position).getCp_price().equals("0")) {
                holder.item_saleText.setVisibility(View.GONE);
            } else {
                String coupon_cost = "쿠폰 " + Utils.makePriceComma(store_list.get(position).getCp_price()) + "원"; //쿠폰금액
                holder.item_saleText.setVisibility(View.VISIBLE);
                holder.item_saleText.setText(coupon_cost);
            }
        }

        if (TextUtils.isEmpty(store_list.get(position).getSp_stemp_use())) {
            holder.item_stamp.setVisibility(View.GONE);
        } else {
            // The stamp badge shows only for "y" or "Y".
            if (store_list.get(position).getSp_stemp_use().equals("y") || store_list.get(position).getSp_stemp_use().equals("Y")) {
                holder.item_stamp.setVisibility(View.VISIBLE);
            } else {
                holder.item_stamp.setVisibility(View.GONE);
            }
        }

        if (TextUtils.isEmpty(store_list.get(position).getPay_use_name())) {
            holder.itme_LocalPay.setVisibility(View.GONE);
        } else {
            holder.itme_LocalPay.setVisibility(View.VISIBLE);
            holder.itme_LocalPay.setText(store_list.get(position).getPay_use_name());
        }

        // The rocket and good-delivery badges are visible only for "y" or "Y"; null, empty or any
        // other value hides them.
        if (TextUtils.isEmpty(store_list.get(position).getRocket_time())) {
            holder.item_rocket.setVisibility(View.GONE);
        } else {
            if (store_list.get(position).getRocket_time().equals("y") || store_list.get(position).getRocket_time().equals("Y")) {
                holder.item_rocket.setVisibility(View.VISIBLE);
            } else {
                holder.item_rocket.setVisibility(View.GONE);
            }
        }

        if (TextUtils.isEmpty(store_list.get(position).getGood_delivery())) {
            holder.item_goodDelivery.setVisibility(View.GONE);
        } else {
            if (store_list.get(position).getGood_delivery().equals("y") || store_list.get(position).getGood_delivery().equals("Y")) {
                holder.item_goodDelivery.setVisibility(View.VISIBLE);
            } else {
                holder.item_goodDelivery.setVisibility(View.GONE);
            }
        }

        // Only the text view is toggled here, and only null or empty hides it. A numeric value
        // yields a range starting 10 minutes earlier: "45" gives "35 ~ 45분".
        if (TextUtils.isEmpty(store_list.get(position).getSp_beadal_time())) {
            holder.item_deliveryTime.setVisibility(View.GONE);
        } else {
            // parseInt throws for non-integer text such as "45분". The catch hides the text instead
            // of failing the bind.
            try {
                String deliveryTime = String.format("%s ~ %s분", String.valueOf(Integer.parseInt((store_list.get(position).getSp_beadal_time())) - 10), String.valueOf(Integer.parseInt(store_list.get(position).getSp_beadal_time())));
                holder.item_deliveryTime.setVisibility(View.VISIBLE);
                holder.item_deliveryTime.setText(deliveryTime);
            } catch (Exception e) {
                e.printStackTrace();
                holder.item_deliveryTime.setVisibility(View.GONE);
            }
        }

        String bis_time = store_list.get(position).getBis_time();

        String bis_time_str = store_list.get(position).getBis_time_str();
        String sp_sale_status = store_list.get(position).getSp_sale_status();

        // A row counts as open only when bis_time equals "y" and sp_sale_status equals "SALE",
        // ignoring case. Both must be non-null.
        boolean is_open = bis_time.equalsIgnoreCase("y") && sp_sale_status.equalsIgnoreCase("SALE");

        if (is_open) {
            holder.tv_close.setVisibility(View.GONE);
        } else {
            // Reset to GONE first because a recycled holder may still show the notice of a store
            // bound earlier. It becomes visible again only when this store has a non-empty
            // bis_time_str.
            holder.tv_close.setVisibility(View.GONE);
            if (!Utils.isNull(bis_time_str)) {
                if (bis_time_str.length() > 0) {

                    holder.tv_close.setVisibility(View.VISIBLE);
                    holder.tv_close.setText(bis_time_str);

                    holder.tv_close.setOutlineProvider(new ViewOutlineProvider() {
                        @Override
                        public void getOutline(View view, Outline outline) {
                            // Create rounded rectangle outline
                            outline.setRoundRect(0, 0, view.getWidth(), view.getHeight() + 200, 25);
                        }
                    });
                    holder.tv_close.setClipToOutline(true);
                }
            }
        }

        // Replaced on every bind, so a recycled row opens the store it currently shows, using the
        // position captured at bind time. Nothing happens when context is not a MainActivity.
        // Unlike the pager card, no map view is hidden here.
        holder.new_list_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Bundle paramSP = new Bundle();
                paramSP.putString("STOREIDX", store_list.get(position).getSp_idx());
                paramSP.putString("title", store_list.get(position).getSp_name());

                StoreViewFragment storeViewFragment = new StoreViewFragment();
                storeViewFragment.setArguments(paramSP);

                if (context instanceof MainActivity) {
                    ((MainActivity) context).replaceBackstackHideMain(storeViewFragment);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return store_list.size();
    }

    /**
     * Holds the row's views looked up once per inflated row, so each bind only sets their
     * contents. The good-delivery badge is found under R.id.item_good_delivery.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        TextView item_storeName, item_star, item_saleText, item_stamp,item_deliveryTime, tv_close, item_goodDelivery, item_rocket;
        LinearLayout new_list_item;
        ImageView iv_store_img;
        TextView itme_LocalPay;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            item_storeName = itemView.findViewById(R.id.item_storeName);
            item_star = itemView.findViewById(R.id.item_star);
            itme_LocalPay = itemView.findViewById(R.id.itme_LocalPay);
            item_saleText = itemView.findViewById(R.id.item_saleText);
            item_stamp = itemView.findViewById(R.id.item_stamp);
            item_deliveryTime = itemView.findViewById(R.id.item_deliveryTime);
            iv_store_img = itemView.findViewById(R.id.iv_store_img);
            new_list_item = itemView.findViewById(R.id.new_list_item);
            tv_close = itemView.findViewById(R.id.tv_close);
            item_goodDelivery = itemView.findViewById(R.id.item_good_delivery);
            item_rocket = itemView.findViewById(R.id.item_rocket);
        }
    }
}
