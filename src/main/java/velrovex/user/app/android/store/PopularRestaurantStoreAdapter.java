/*
 * Binds MainStoreItem entries to popular_row cards in a RecyclerView and opens a StoreViewFragment
 * when a card is tapped. Binding first drops thumbnail paths that do not end in an image
 * extension, writing the result back into the item. It then loads the first remaining image a
 * moment later, skipping the load if the holder has since been bound to another item. The store
 * name, distance, delivery time, score and review count are each formatted or hidden according to
 * their own rules. The click handler copies the item's fields into a Bundle for the store screen.
 * setList replaces the list contents in place.
 */
package velrovex.user.app.android.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import velrovex.user.app.android.Item.MainStoreItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

public class PopularRestaurantStoreAdapter extends RecyclerView.Adapter<PopularRestaurantStoreAdapter.ViewHolder> {

    private Context context;
    /**
     * The caller's list is kept as is, so setList changes that same list.
     */
    private ArrayList<MainStoreItem> item_list = null;

    public PopularRestaurantStoreAdapter(Context context, ArrayList<MainStoreItem> item_list){
        this.context = context;
        this.item_list = item_list;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());

        int layoutId = R.layout.popular_row;

        View view = layoutInflater.inflate(layoutId, parent, false);

        return new ViewHolder(view);
    }

    @SuppressLint("DefaultLocale")
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        MainStoreItem item = item_list.get(position);
        // Records which item this holder shows, so the deferred image load below can tell whether
        // the holder was recycled before it ran.
        holder.m_boundItem = item;

        // 이미지
        try {
            // Each thumbnail path survives only if it ends in .jpeg, .jpg, .png or gif; anything
            // else becomes "". This changes the item itself, so the click bundle later sees the
            // filtered values. A null path throws here and the catch shows the placeholder.
            item.setF_name1_thum( (item.getF_name1_thum().endsWith(".jpeg") ||  item.getF_name1_thum().endsWith(".jpg") || item.getF_name1_thum().endsWith(".png") || item.getF_name1_thum().endsWith("gif")) ? item.getF_name1_thum() : "");
            item.setF_name2_thum( (item.getF_name2_thum().endsWith(".jpeg") ||  item.getF_name2_thum().endsWith(".jpg") || item.getF_name2_thum().endsWith(".png") || item.getF_name2_thum().endsWith("gif")) ? item.getF_name2_thum() : "");
            item.setF_name3_thum( (item.getF_name3_thum().endsWith(".jpeg") ||  item.getF_name3_thum().endsWith(".jpg") || item.getF_name3_thum().endsWith(".png") || item.getF_name3_thum().endsWith("gif")) ? item.getF_name3_thum() : "");


            // The three paths are collected and then emptied of nulls and blanks; each remove loop
            // repeats until no such element is left, so only usable paths remain in order.
            ArrayList<String> image_arr = new ArrayList<>(Arrays.asList(item.getF_name1_thum(), item.getF_name2_thum(), item.getF_name3_thum()));

            while(image_arr.remove(null));
            while(image_arr.remove(""));

            if (image_arr.size() > 0) {
                // The load is posted 1 ms later through a Handler created on the binding thread,
                // so it runs after binding finishes.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If the holder was rebound to another item before this ran, loading this
                        // item's image would put it in the wrong row.
                        if (holder.m_boundItem != item) {
                            return;
                        }
                        // A path containing "thum_" is also passed with that marker removed, as
                        // the second argument, alongside the thumbnail path itself.
                        if(image_arr.get(0).contains("thum_")) {
                            String[] thumbnail = {image_arr.get(0).replace("thum_", "")};

                            Glide.getInstance().loadFirstThumbnail(context, image_arr.get(0), thumbnail[0], holder.m_image);
                        } else {
                            Glide.getInstance()
                                    .loadFirstThumbMain(context, image_arr.get(0), image_arr.get(0), holder.m_image, 1000);
                        }
                    }
                }, 1);
            } else {
                // With no usable image the placeholder replaces anything left from a recycled row.
                holder.m_image.setImageDrawable(context.getResources().getDrawable(R.drawable.img_no_image_100));
            }

        } catch (Exception e) {
            e.printStackTrace();
            holder.m_image.setImageDrawable(context.getResources().getDrawable(R.drawable.img_no_image_100));
        }

        // 할인
        if (!Utils.isNull(item.getSm_persent()) && !item.getSm_persent().equals("0")) {
            String str = String.format("%s할인", item.getSm_persent()+"%");
        }

        if (!Utils.isNull(item.getCp_price()) && !item.getCp_price().equals("0")) {
            String str = String.format("쿠폰 %s원", Utils.makePriceComma(item.getCp_price()));
        }

        // 스토어 이름
        try {
            if (!Utils.isNull(item.getSp_name())) {
                // Names of more than 13 characters show the first 13 plus "...".
                if (item.getSp_name().length() > 13) {
                    String str = String.format("%s...", item.getSp_name().substring(0, 13));
                    holder.m_storeName.setText(str);
                } else {
                    holder.m_storeName.setText(item.getSp_name());
                }
            }
        } catch (Exception e) {
            e.printStackTrace();

            holder.m_storeName.setText("");
        }

        // 거리
        try {
            // The distance is read as kilometres and shown only below 500 and when it is not "0".
            // Example: "2.345" shows "2.3km", and "0.25" shows "250m". Text that is not a number
            // lands in the catch and hides the field.
            String shopDistance = item.getSp_distance();

            if (!Utils.isNull(shopDistance)) {
                if (Double.parseDouble(shopDistance) < 500 && !shopDistance.equals("0")) {
                    double	shopDist	= Double.parseDouble(shopDistance);
                    // Values under 1 are converted to whole metres by truncating, not rounding.
                    String str   = shopDist >= 1 ? "" + String.format("%.1f", shopDist) + "km" : "" + (int)(shopDist * 1000) + "m";

                    holder.m_distance.setText(str);
                    holder.m_distance.setVisibility(View.VISIBLE);
                } else {
                    holder.m_distance.setVisibility(View.GONE);
                }
            } else {
                holder.m_distance.setVisibility(View.GONE);
            }
        } catch (Exception e) {
            e.printStackTrace();

            holder.m_distance.setVisibility(View.GONE);
        }

        // 배달 시간
        if (Utils.isNull(item.getSp_beadal_time())) {
            holder.m_deliveryTime.setVisibility(View.GONE);
        } else {
            String beadalTime = item.getSp_beadal_time();

            if (beadalTime.equals("0")) {
                holder.m_deliveryTime.setVisibility(View.GONE);
            } else {
                try {
                    // Shows a ten-minute window ending at the given time; for example "40" becomes
                    // a range from 30 to 40 minutes. A non-numeric value hides the field.
                    String str = String.format("%s분 ~ %s분", String.valueOf(Integer.parseInt(beadalTime) - 10), beadalTime);
                    holder.m_deliveryTime.setText(str);
                    holder.m_deliveryTime.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();

                    holder.m_deliveryTime.setVisibility(View.GONE);
                }
            }
        }

        // 별점
        if (!Utils.isNull(item.getSp_score())) {
            // Formatted to one decimal, so "4" shows as 4.0; the format uses the device's default
            // locale, which the lint suppression above allows.
            double dScore = Double.parseDouble(item.getSp_score());

            holder.m_star.setText(String.format("%.1f", dScore));
        } else {
            holder.m_star.setText("0.0");
        }

        // 리뷰
        if (!Utils.isNull(item.getSp_review())) {
            // The count is shown in parentheses only when it is above zero; for example "12" shows
            // as " (12)".
            int iReview = Integer.parseInt(item.getSp_review());

            if (iReview > 0) {
                String strReview = item.getSp_review();
                holder.m_review.setText(String.format(" (%s)",strReview));
                holder.m_review.setVisibility(View.VISIBLE);
            } else {
                holder.m_review.setVisibility(View.GONE);
            }
        } else {
            holder.m_review.setVisibility(View.GONE);
        }

        //클릭 했을때 업소 화면 이동
        item.getSp_idx();
        // The listener captures this item and reads its fields at click time, not at bind time.
        holder.m_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sp_name = item.getSp_name();
                String sp_score = item.getSp_score();
                String sp_review = item.getSp_review();
                String coupon_time = item.getCoupon_time();
                String good_delivery = item.getGood_delivery();
                String sp_use_bowl = item.getSp_use_bowl();
                String sp_stemp_use = item.getSp_stemp_use();
                String bis_time = item.getBis_time();
                String bis_time_str = item.getBis_time_str();
                String cp_price = item.getCp_price();
                String sp_sale_status = item.getSp_sale_status();
                String spp_order = item.getSpp_order();
                String spp_review = item.getSpp_review();
                String ts_end_day = item.getTs_end_day();
                String sp_packing_discount = item.getSp_packing_discount();
                String sp_min_price = item.getSp_min_price();
                String sp_delivery_type = item.getSp_delivery_type();
                String bestshop = item.getBestshop();
                String sp_distance1 = item.getSp_distance();
                String sp_addr1 = item.getSp_addr1();
                String sp_addr2 = item.getSp_addr2();
                String sts_sm_name = item.getSts_sm_name();
                String sts_free = item.getSts_free();
                String is_like_shop = item.getIs_like_shop();
                String sp_like_cnt = item.getSp_like_cnt();
                String sp_beadal_time1 = item.getSp_beadal_time();
                String sp_pickup_time = item.getSp_pickup_time();
                String pay_use_name = item.getPay_use_name();
                String sp_category = item.getSp_category();

                String strMinDeliv = "";
                // These two getters are guarded separately, so if either throws, its value stays
                // "".
                try {
                    strMinDeliv = item.getSp_min_deliv_price();
                } catch (Exception ignored) {
                }
                String strMaxDeliv = "";
                try {
                    strMaxDeliv = item.getSp_max_deliv_price();
                } catch (Exception ignored) {
                }

                // The store counts as open only when the sale status is exactly "SALE" and the
                // business-time flag is y, ignoring case.
                boolean	isOpen		= sp_sale_status.equals("SALE") && bis_time.equalsIgnoreCase("y");

                Bundle bundle = new Bundle();
                bundle.putString("STOREIDX", item.getSp_idx());
                bundle.putString("title", item.getSp_name());
                bundle.putString("STOREIDX", item.getSp_idx());
                bundle.putString("beforeList", "y");
                bundle.putString("isOpen", isOpen ? "y" : "n");
                bundle.putString("bis_time_str", bis_time_str);

                bundle.putString("title", sp_name);

                // Each image key is added only when its filtered thumbnail is present, so the
                // store screen may get none, one, two or three images.
                if (!Utils.isNull(item.getF_name1_thum())) {
                    bundle.putString("image1", item.getF_name1_thum());
                }

                if (!Utils.isNull(item.getF_name2_thum())) {
                    bundle.putString("image2", item.getF_name2_thum());
                }

                if (!Utils.isNull(item.getF_name3_thum())) {
                    bundle.putString("image3", item.getF_name3_thum());
                }

                bundle.putString("score", sp_score);
                bundle.putString("review", sp_review);

                bundle.putString("distance", sp_distance1);
                bundle.putString("pay_type", sp_delivery_type);
                bundle.putString("localPay", pay_use_name);
                bundle.putString("minprice", sp_min_price);
                bundle.putString("couponText", "");
                bundle.putString("timeText", "");
                bundle.putString("rocketText", "");
                bundle.putString("spp_order", spp_order);
                bundle.putString("spp_review", spp_review);
                bundle.putString("ts_end_day", ts_end_day);
                bundle.putString("strCouponPrice", cp_price);
                bundle.putString("coupon_time", coupon_time);
                bundle.putString("strStamp", sp_stemp_use);
                bundle.putString("tabVisible", "y");
                bundle.putString("strPackingDiscount", sp_packing_discount);
                bundle.putString("strGoodDelivery", good_delivery);
                bundle.putString("strBestShop", bestshop);
                bundle.putString("strUseBowl", sp_use_bowl);
                bundle.putString("strDistance", sp_distance1);
                bundle.putString("strAddr1", sp_addr1);
                bundle.putString("strAddr2", sp_addr2);
                bundle.putString("strStempName", sts_sm_name);
                bundle.putString("strStempFree", sts_free);
                bundle.putString("strIsLikeShop", is_like_shop);
                bundle.putString("strSpLikeCnt", sp_like_cnt);
                bundle.putString("strBeadalTime", sp_beadal_time1);
                bundle.putString("strPickupTime", sp_pickup_time);
                bundle.putString("strMinDeliv", strMinDeliv);
                bundle.putString("strMaxDeliv", strMaxDeliv);
                bundle.putString("strCategory", sp_category);

                StoreViewFragment fragment = new StoreViewFragment();
                fragment.setArguments(bundle);
                // Navigation happens only when the adapter's context is a MainActivity; from any
                // other context a tap does nothing.
                if (context instanceof MainActivity) {
                    ((MainActivity) context).addBackstackWithAnimationTransaction(fragment);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        return item_list.size();
    }

    public MainStoreItem getItem(int pos) { return item_list.get(pos); }

    /**
     * Clears and refills the list the adapter was created with, then redraws every row.
     */
    public void setList(List<MainStoreItem> list) {
        item_list.clear();
        item_list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Holds the card's child views plus the item last bound to it; that item is checked by the
     * deferred image load.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {

        private ImageView m_image;
        private TextView m_saleText;
        private TextView m_storeName;
        private TextView m_distance;
        private TextView m_deliveryTime;
        private TextView m_star;
        private TextView m_review;
        private LinearLayout m_item;
        private MainStoreItem m_boundItem;

        public ViewHolder(@NonNull View view) {
            super(view);
            m_image = view.findViewById(R.id.item_image);
            m_saleText = view.findViewById(R.id.item_saleText);
            m_storeName = view.findViewById(R.id.item_storeName);
            m_distance = view.findViewById(R.id.item_distance);
            m_deliveryTime = view.findViewById(R.id.item_deliveryTime);
            m_star = view.findViewById(R.id.item_star);
            m_review = view.findViewById(R.id.item_review);
            m_item = view.findViewById(R.id.new_list_item);
        }
    }
}
