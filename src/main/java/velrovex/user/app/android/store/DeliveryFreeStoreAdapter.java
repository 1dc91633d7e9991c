/*
 * Shows a list of stores as rows with a thumbnail, a shortened name, a distance, a delivery-time
 * range, a score and a review count, and opens a store screen when a row is tapped.
 * onBindViewHolder fills one row from a MainStoreItem in the shared list. Its click listener
 * copies many of that item's fields into a Bundle, which goes to StoreViewFragment through
 * MainActivity. The list passed to the constructor is kept as is, and setList refills that same
 * list in place.
 */
package velrovex.user.app.android.store;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Arrays;

import velrovex.user.app.android.Item.MainStoreItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

public class DeliveryFreeStoreAdapter extends RecyclerView.Adapter<DeliveryFreeStoreAdapter.ViewHolder> {
    /**
     * Held by reference, not copied: setList clears and refills this same object, so the caller's
     * list changes too.
     */
    private  ArrayList<MainStoreItem> item_list;
    /**
     * Used for drawables and for the MainActivity check in the click handler, so taps only open a
     * store when this is that activity.
     */
    private Context context;

    public DeliveryFreeStoreAdapter(Context context, ArrayList<MainStoreItem> item_list){
        this.context = context;
        this.item_list = item_list;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View rcv_view = inflater.inflate(R.layout.deliveryfree_row, parent,false);
        ViewHolder holder = new ViewHolder(rcv_view);
        return holder;
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position){
        final MainStoreItem item = item_list.get(position);

        // Each thumbnail name is kept only if it ends in one of the listed suffixes; otherwise it
        // becomes an empty string. The setter writes the result back into the item, so the bundle
        // built on click sees the filtered names. A null name makes endsWith throw, and the catch
        // then shows the placeholder image.
        try{
            item.setF_name1_thum(item.getF_name1_thum().endsWith(".jpeg")||item.getF_name1_thum().endsWith(".jpg")||item.getF_name1_thum().endsWith(".png")||item.getF_name1_thum().endsWith("gif")?item.getF_name1_thum():"");
            item.setF_name2_thum(item.getF_name2_thum().endsWith(".jpeg")||item.getF_name2_thum().endsWith(".jpg")||item.getF_name2_thum().endsWith(".png")||item.getF_name2_thum().endsWith("gif")?item.getF_name2_thum():"");
            item.setF_name3_thum(item.getF_name3_thum().endsWith(".jpeg")||item.getF_name3_thum().endsWith(".jpg")||item.getF_name3_thum().endsWith(".png")||item.getF_name3_thum().endsWith("gif")?item.getF_name3_thum():"");
            // Null and empty entries are removed one at a time until none remain, so image_arr
            // keeps only usable names in order; for example [a.jpg, "", c.png] leaves [a.jpg,
            // c.png].
            final ArrayList<String> image_arr = new ArrayList<>(Arrays.asList(new String[]{item.getF_name1_thum(), item.getF_name2_thum(), item.getF_name3_thum()}));
            while (image_arr.remove(null)) ;
            while (image_arr.remove("")) ;

            if(image_arr.size() > 0){
                // The load is posted to this thread's looper with a 1 ms delay, so it runs after
                // onBindViewHolder returns rather than inside it. Only the first surviving name is
                // used, passed twice.
                final Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        Glide.getInstance().loadFirstThumbMain(context, image_arr.get(0), image_arr.get(0), holder.m_image, 300);
                    }
                }, 1);
            }else holder.m_image.setImageDrawable(context.getResources().getDrawable(R.drawable.img_no_image_100));

        }catch(Exception e){
            e.printStackTrace();
            holder.m_image.setImageDrawable(context.getResources().getDrawable(R.drawable.img_no_image_100));
        }

        if(!Utils.isNull(item.getSm_persent()) && !item.getSm_persent().equals("0")) {
            String.format("%s할인", item.getSm_persent()+"%");
        }
        if(!Utils.isNull(item.getCp_price()) && !item.getCp_price().equals("0")) {
            String.format("쿠폰 %s원", Utils.makePriceComma(item.getCp_price()));
        }

        try{
            // Names of 13 or more characters are cut to their first 13 and followed by "...";
            // shorter names show whole, and a name Utils.isNull reports shows blank.
            if(!Utils.isNull(item.getSp_name())) {
                if (item.getSp_name().length() >= 13) holder.m_storeName.setText(String.format("%s...", item.getSp_name().substring(0, 13)));
                else holder.m_storeName.setText(String.format("%s", item.getSp_name()));
            }else holder.m_storeName.setText("");
        }catch (Exception e){
            e.printStackTrace();
            holder.m_storeName.setText("");
        }

        try{
            String distance = item.getSp_distance();
            // Distance shows only for a parsable value below 500 that is not the literal "0". A
            // value that fails to parse throws into the catch, which hides both the icon and the
            // text.
            if(!Utils.isNull(distance) && Double.parseDouble(distance) < 500 && !distance.equals("0")) {
                Double distance_m = Double.parseDouble(distance);
                // Values of 1 or more print with one decimal and a km suffix, and smaller ones are
                // scaled to whole metres: "2.3" gives "2.3km" and "0.5" gives "500m".
                String temp = distance_m >= 1 ? String.format("%.1f",distance_m) + "km" : ((int) (distance_m * 1000)) + "m";
                holder.m_distance.setText(temp);
                holder.m_iv_distance.setVisibility(View.VISIBLE);
                holder.m_distance.setVisibility(View.VISIBLE);
            }else{
                holder.m_iv_distance.setVisibility(View.GONE);
                holder.m_distance.setVisibility(View.GONE);
            }

        }catch (Exception e){
            e.printStackTrace();
            holder.m_iv_distance.setVisibility(View.GONE);
            holder.m_distance.setVisibility(View.GONE);
        }

        // The delivery-time text depends on the distance visibility set just above, so this block
        // must stay after the distance block.
        String beadal_time = item.getSp_beadal_time();
        if(Utils.isNull(beadal_time)) holder.m_deliveryTime.setVisibility(View.GONE);
        else if(beadal_time.equals("0")) holder.m_deliveryTime.setVisibility(View.GONE);
        else{
            try{
                // The range starts 10 below the stored value: "40" gives "30분 ~ 40분". It gets a ",
                // " prefix when the distance is showing, and a non-numeric value hides the view.
                String temp = String.format("%s분 ~ %s분", String.valueOf(Integer.parseInt(beadal_time)-10), beadal_time);
                if(holder.m_distance.getVisibility() == View.VISIBLE){
                    holder.m_deliveryTime.setText(", "+temp);
                }else holder.m_deliveryTime.setText(temp);
                holder.m_deliveryTime.setVisibility(View.VISIBLE);
            }catch (Exception e){
                e.printStackTrace();
                holder.m_deliveryTime.setVisibility(View.GONE);
            }
        }

        // The score parse is outside any try, so a non-null score must be numeric or the exception
        // leaves onBindViewHolder. "4" shows "4.0", and a null score shows "0.0".
        if(!Utils.isNull(item.getSp_score())){
            double score = Double.parseDouble(item.getSp_score());
            holder.m_star.setText(String.format("%.1f", score));
        }else holder.m_star.setText("0.0");

        // The review count must likewise parse as an integer when non-null; only positive counts
        // are shown, for example " (+12)" for "12".
        if(!Utils.isNull(item.getSp_review())){
            if(Integer.parseInt(item.getSp_review()) > 0) {
                holder.m_review.setText(String.format(" (+%s)", item.getSp_review()));
                holder.m_review.setVisibility(View.VISIBLE);
            }
            else holder.m_review.setVisibility(View.GONE);
        }else holder.m_review.setVisibility(View.GONE);

        item.getSp_idx();
        // The listener reads the item captured at bind time, so it sends that item's current
        // values, including the thumbnail names rewritten above.
        holder.m_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                String store_name = item.getSp_name();
                String star = item.getSp_score();
                String review = item.getSp_review();

                String couponTime = item.getCoupon_time();

                String goodDelivery = item.getGood_delivery();          //좋은가게
                String packageYn = item.getSp_use_bowl();

                String stamp_use = item.getSp_stemp_use();
                String beadal_time = item.getBis_time();
                String beadal_time_string = item.getBis_time_str();
                String price = item.getCp_price();
                String sale_status = item.getSp_sale_status();

                String spp_order = item.getSpp_order();
                String spp_review = item.getSpp_review();
                String ts_end_day = item.getTs_end_day();
                String sp_packing_discount = item.getSp_packing_discount();

                String sp_min_price = item.getSp_min_price();

                String sp_delivery_type = item.getSp_delivery_type();
                String bestshop = item.getBestshop();

                String sp_distance = item.getSp_distance();

                String open_yn = "n";
                String sp_addr1 = item.getSp_addr1();
                String sp_addr2 = item.getSp_addr2();

                String sts_sm_name = item.getSts_sm_name();
                String sts_free = item.getSts_free();
                String is_like_shop = item.getIs_like_shop();

                String sp_like_cnt = item.getSp_like_cnt();

                String beadal_time1 = item.getSp_beadal_time();
                String sp_pickup_time = item.getSp_pickup_time();

                String localPay = item.getPay_use_name();

                String category = item.getSp_category();

                // Both delivery-price getters are wrapped so that any exception leaves the value
                // as an empty string instead of failing the tap.
                String min_delivery_price = "";
                try{
                    min_delivery_price = item.getSp_min_deliv_price();
                }catch(Exception e){
                }

                String max_delivery_price = "";
                try{
                    max_delivery_price = item.getSp_max_deliv_price();
                }catch(Exception e){
                }

                // The store is sent as open ("y") only when its sale status is exactly "SALE" and
                // bis_time is "y" in any case; every other combination sends "n".
                if("SALE".equals(sale_status) && "y".equalsIgnoreCase(beadal_time)) open_yn = "y";

                Bundle bundle = new Bundle();
                bundle.putString("STOREIDX", item.getSp_idx());
                bundle.putString("title", item.getSp_name());

                bundle.putString("STOREIDX", item.getSp_idx());
                bundle.putString("beforeList","y");
                bundle.putString("isOpen",open_yn);
                bundle.putString("bis_time_str",beadal_time_string);

                bundle.putString("title", store_name);

                // Each image key is added only when Utils.isNull does not report the filtered
                // name, so the receiving fragment may get fewer than three images.
                if(!Utils.isNull(item.getF_name1_thum()))
                    bundle.putString("image1", item.getF_name1_thum());

                if(!Utils.isNull(item.getF_name2_thum()))
                    bundle.putString("image2", item.getF_name2_thum());

                if(!Utils.isNull(item.getF_name3_thum()))
                    bundle.putString("image3", item.getF_name3_thum());
                bundle.putString("score", star);
                bundle.putString("review", review);
                bundle.putString("distance", sp_distance);
                bundle.putString("pay_type", sp_delivery_type);
                bundle.putString("localPay", localPay);

                bundle.putString("minprice", sp_min_price);
                bundle.putString("couponText", "");
                bundle.putString("timeText", "");
                bundle.putString("rocketText", "");
                bundle.putString("spp_order", spp_order);
                bundle.putString("spp_review", spp_review);
                bundle.putString("ts_end_day", ts_end_day);

                bundle.putString("strCouponPrice", price); //쿠폰 가격
                bundle.putString("coupon_time", couponTime); //쿠폰 기간

                bundle.putString("strStamp", stamp_use); //적립가능여부
                bundle.putString("tabVisible","y");
                bundle.putString("strPackingDiscount", sp_packing_discount);

                bundle.putString("strGoodDelivery", goodDelivery); //좋은가게
                bundle.putString("strBestShop", bestshop);
                bundle.putString("strUseBowl", packageYn); //포장가능

                bundle.putString("strDistance", sp_distance); //거리

                 bundle.putString("strAddr1", sp_addr1); //주소
                 bundle.putString("strAddr2", sp_addr2);
                bundle.putString("strStempName", sts_sm_name); //스템프이름
                bundle.putString("strStempFree", sts_free);

                bundle.putString("strIsLikeShop", is_like_shop); //즐겨찾기
                bundle.putString("strSpLikeCnt", sp_like_cnt); //즐겨찾기 수

                bundle.putString("strBeadalTime", beadal_time1); //배달시간
                bundle.putString("strPickupTime", sp_pickup_time); //포장시간

                bundle.putString("strMinDeliv", min_delivery_price);
                bundle.putString("strMaxDeliv", max_delivery_price);
                bundle.putString("strCategory", category);

                StoreViewFragment fragment = new StoreViewFragment();
                fragment.setArguments(bundle);
                // With any context other than a MainActivity, the tap builds the bundle and does
                // nothing more.
                if(context instanceof MainActivity) ((MainActivity)context).addBackstackWithAnimationTransaction(fragment);
            }
        });

    }
    @Override
    public int getItemCount(){
        return item_list.size();
    }
    public MainStoreItem getItem(int position){
        return item_list.get(position);
    }
    /**
     * The incoming list is copied before item_list is cleared, so passing the adapter's own list
     * back restores the same rows instead of emptying them.
     */
    public void setList(ArrayList<MainStoreItem> list){
        ArrayList<MainStoreItem> copy = new ArrayList<>(list);
        item_list.clear();
        item_list.addAll(copy);
        notifyDataSetChanged();
    }
    public class ViewHolder extends RecyclerView.ViewHolder{
        private ImageView m_image;
        private TextView m_saleText;
        private TextView m_storeName;
        private TextView m_distance;
        private ImageView m_iv_distance;
        private TextView m_deliveryTime;
        private TextView m_star;
        private TextView m_review;
        private LinearLayout m_item;

        public ViewHolder(View itemView) {
            super(itemView);
            m_image = (ImageView)itemView.findViewById(R.id.item_image);
            m_saleText = (TextView)itemView.findViewById(R.id.item_saleText);
            m_storeName = (TextView)itemView.findViewById(R.id.item_storeName);
            m_distance = (TextView)itemView.findViewById(R.id.item_distance);
            m_iv_distance = (ImageView) itemView.findViewById(R.id.iv_item_distance);
            m_deliveryTime = (TextView)itemView.findViewById(R.id.item_deliveryTime);
            m_star = (TextView)itemView.findViewById(R.id.item_star);
            m_review = (TextView)itemView.findViewById(R.id.item_review);
            m_item = (LinearLayout)itemView.findViewById(R.id.new_list_item);
        }
    }
}
