/*
 * Binds a list of store records into RecyclerView rows and opens a store detail screen when a row
 * is tapped. onCreateViewHolder inflates each row, and ViewHolder looks up its child views once.
 * onBindViewHolder cleans the item's three thumbnail names, loads the first usable one after a
 * short post, and formats name, distance, delivery time, score and review count. It hides views
 * whose value is empty, zero or unparsable. The tap handler copies many store fields into a Bundle
 * for a StoreViewFragment pushed through MainActivity, and the backing list is shared with the
 * caller and replaced in place by setList.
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

public class GoodDeliveryStoreAdapter extends RecyclerView.Adapter<GoodDeliveryStoreAdapter.ViewHolder> {




//    넘어온 데이터를 담을 리스트
    private ArrayList<MainStoreItem> item_list;

    /**
     * Used for resources, image loading and navigation; a tap opens the store screen only when
     * this is a MainActivity.
     */
    private Context context;

    public GoodDeliveryStoreAdapter(Context context, ArrayList<MainStoreItem> item_list)
    {
        this.context = context;
        // The caller's list is kept by reference, not copied, so the caller and setList both
        // change the same list the adapter reads; any change needs a notify call to reach the
        // screen.
        this.item_list = item_list;
    }

    /**
     * Caches the row's child views once per inflated row, so each rebind only sets values instead
     * of searching the view tree again.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ImageView m_image;
        private TextView m_saleText;
        private TextView m_storeName;
        private TextView m_distance;
        private TextView m_deliveryTime;
        private LinearLayout m_item;
        private TextView m_star;
        private TextView m_review;


        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            m_image = (ImageView)itemView.findViewById(R.id.item_image);
            m_saleText = (TextView)itemView.findViewById(R.id.item_saleText);
            m_storeName = (TextView)itemView.findViewById(R.id.item_storeName);
            m_distance = (TextView)itemView.findViewById(R.id.item_distance);
            m_deliveryTime = (TextView)itemView.findViewById(R.id.item_deliveryTime);
            // The row container that receives the tap listener in onBindViewHolder.
            m_item = (LinearLayout)itemView.findViewById(R.id.new_list_item);
            m_star = (TextView)itemView.findViewById(R.id.item_score);
            m_review = (TextView)itemView.findViewById(R.id.item_score_number);



        }
    }



    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.latest_order_row,parent,false);


        return new ViewHolder(view);
    }




    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {


        final MainStoreItem item = item_list.get(position);
        // The tag marks which item this holder currently shows; the delayed image load compares
        // against it to detect that the row was rebound in the meantime.
        holder.itemView.setTag(item);



        try
        {
            // A thumbnail name is kept only if it ends with one of the listed suffixes; otherwise
            // it is overwritten with "" in the item itself, so the tap handler later sends the
            // cleaned names. For example, "a/thum_x.png" is kept and "a/x.bmp" becomes "". A null
            // name throws here and lands in the catch, which shows the placeholder.
            item.setF_name1_thum(item.getF_name1_thum().endsWith(".jpeg") || item.getF_name1_thum().endsWith(".jpg") || item.getF_name1_thum().endsWith(".png") || item.getF_name1_thum().endsWith("gif") ? item.getF_name1_thum() : "");
            item.setF_name2_thum(item.getF_name2_thum().endsWith(".jpeg") || item.getF_name2_thum().endsWith(".jpg") || item.getF_name2_thum().endsWith(".png") || item.getF_name2_thum().endsWith("gif") ? item.getF_name2_thum() : "");
            item.setF_name3_thum(item.getF_name3_thum().endsWith(".jpeg") || item.getF_name3_thum().endsWith(".jpg") || item.getF_name3_thum().endsWith(".png")  || item.getF_name3_thum().endsWith("gif") ? item.getF_name3_thum() : "");

            // Each remove loop deletes one matching entry per pass until none remain, so after
            // both loops index 0 is the first usable name.
            final ArrayList<String> image_arr = new ArrayList<>( Arrays.asList(item.getF_name1_thum(), item.getF_name2_thum(), item.getF_name3_thum()));
            while (image_arr.remove(null));
            while (image_arr.remove(""));

            if (!image_arr.isEmpty()) {
                // The Runnable goes to a Handler on the binding thread with a 1 ms delay, so the
                // image load starts after this bind returns.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        // If the holder now shows a different item, the load is dropped so an old
                        // image is not put into a reused row.
                        if (holder.itemView.getTag() != item)
                            return;
                        if (image_arr.get(0).contains("thum_"))
                        {

                            // The name without "thum_" is passed as the second name; for example
                            // "thum_a.jpg" gives "a.jpg".
                            String oriname = image_arr.get(0).replace("thum_", "");
                            Glide.getInstance().loadFirstThumbnail(context, image_arr.get(0), oriname, holder.m_image);
                        }
                        else
                            Glide.getInstance().loadFirstThumbMain(context, image_arr.get(0), image_arr.get(0), holder.m_image, 1000);
                    }
                }, 1);
            }
            else
                holder.m_image.setImageDrawable(context.getResources().getDrawable(R.drawable.img_no_image_100));
        }
        catch(Exception e)
        {
            e.printStackTrace();
            // Any failure while preparing the images falls back to the no-image drawable.
            holder.m_image.setImageDrawable(context.getResources().getDrawable(R.drawable.img_no_image_100));
        }



//        할인율
        if (!Utils.isNull(item.getSm_persent()) && !item.getSm_persent().equals("0"))
            String.format("%s할인", item.getSm_persent() + "%");

        //쿠폰가격
        if (!Utils.isNull(item.getCp_price()) && !item.getCp_price().equals("0"))
            String.format("쿠폰 %s원", Utils.makePriceComma(item.getCp_price()));

//        스토어이름
        String storeName = item.getSp_name();
        try {
            if (!Utils.isNull(storeName))
            {
                // Names of 9 or more characters are cut to their first 9 characters and get "..."
                // appended; a 12-character name shows 9 characters followed by "...".
                if (storeName.length() >= 9)
                {
                    holder.m_storeName.setText(String.format("%s...", storeName.substring(0, 9)));
                }
                else
                    holder.m_storeName.setText(storeName);
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
            holder.m_storeName.setText("");
        }

        //거리
        String distance = "0m";
        try {
            distance = item.getSp_distance();

            // The distance string is parsed as a number, and only values below 500 are shown. A
            // non-numeric string throws and hides the view in the catch.
            if (!Utils.isNull(distance) && (Double.parseDouble(distance) < 500)) {


                // Only the exact string "0" is hidden here; "0.0" goes on to the metre branch and
                // shows "0m".
                if (distance.equals("0")) {
                    holder.m_distance.setVisibility(View.GONE);
                } else {
                    Double doubledistance = Double.parseDouble(distance);
                    String tempDistance = "";
                    // Values of 1 or more are shown with one decimal and "km"; smaller ones are
                    // multiplied by 1000 and truncated to whole metres. For example, "2.34" gives
                    // "2.3km" and "0.3456" gives "345m".
                    if (doubledistance >= 1.0)
                        tempDistance = String.format("%.1f", doubledistance) + "km";
                    else
                        tempDistance = ((int) (doubledistance * 1000)) + "m";

                    holder.m_distance.setText("" + tempDistance);
                    holder.m_distance.setVisibility(View.VISIBLE);
                }
            }
            else{
                holder.m_distance.setVisibility(View.GONE);

            }


        }catch (Exception e)
        {
            e.printStackTrace();
            holder.m_distance.setVisibility(View.GONE);
        }
//        배달시간
        String deliveryTime = item.getSp_beadal_time();

        if (Utils.isNull(deliveryTime))
            holder.m_deliveryTime.setVisibility(View.GONE);
        else
        {
            if (deliveryTime.equals("0"))
                holder.m_deliveryTime.setVisibility(View.GONE);
            else
                try{
                    // The lower bound is the parsed value minus 10 and the upper bound is the raw
                    // string, so "30" gives "20분 ~ 30분". A non-integer such as "30.5" throws and
                    // hides the view.
                    deliveryTime = String.format("%s분 ~ %s분", String.valueOf(Integer.parseInt(deliveryTime) - 10) ,item.getSp_beadal_time());
                    holder.m_deliveryTime.setText(deliveryTime);
                    holder.m_deliveryTime.setVisibility(View.VISIBLE);
                }
                catch(Exception e)
                {
                    e.printStackTrace();
                    holder.m_deliveryTime.setVisibility(View.GONE);
                }
        }

//        별점
        if (!Utils.isNull(item.getSp_score())) {
            double score = Double.parseDouble(item.getSp_score());
            // The score is shown with one decimal, so "4" gives "4.0"; a missing score shows
            // "0.0".
            holder.m_star.setText(String.format("%.1f", score));
        }else
            holder.m_star.setText("0.0");
//        리뷰
        if (!Utils.isNull(item.getSp_review())) {
            // The review count is shown in parentheses only when it is above zero, so "12" gives "
            // (12)"; "0" hides the view.
            if (Integer.parseInt(item.getSp_review()) > 0) {
                holder.m_review.setText(String.format(" (%s)", item.getSp_review()));
                holder.m_review.setVisibility(View.VISIBLE);
            }
            else
                holder.m_review.setVisibility(View.GONE);
        }

        //리스트 클릭 이벤트
        item.getSp_idx();



        // Setting the listener on every bind replaces the previous one, so a tap always acts on
        // the item currently bound to this row.
        holder.m_item.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String title1 = item.getSp_name();
                String score = item.getSp_score();
                String sp_review = item.getSp_review();
                String couponCount = item.getCoupon_time();
                String m_bowlcheck = item.getGood_delivery();
                String sp_use_bowl = item.getSp_use_bowl();
                String sp_stemp_use = item.getSp_stemp_use();
                String closeTime = item.getBis_time();
                String openTime = item.getBis_time_str();
                String strCouponPrice = item.getCp_price();
                String dk_sale_ok = item.getSp_sale_status();
                String spp_order = item.getSpp_order();
                String spp_review = item.getSpp_review();
                String end_day = item.getTs_end_day();
                String sp_packing_discount = item.getSp_packing_discount();
                String sp_min_price = item.getSp_min_price();
                String sp_delivery_type = item.getSp_delivery_type();
                String bestshop = item.getBestshop();
                String distance = item.getSp_distance();
                String sp_addr1 = item.getSp_addr1();
                String sp_addr2 = item.getSp_addr2();
                String strStempName = item.getSts_sm_name();
                String strStempFree = item.getSts_free();
                String isLikeShop = item.getIs_like_shop();
                String spLikeCnt = item.getSp_like_cnt();
                String strBeadalTime = item.getSp_beadal_time();
                String strPickupTime = item.getSp_pickup_time();
                String localPay = item.getPay_use_name();
                String category = item.getSp_category();
                String strMinDeliv = "";
                // The minimum and maximum delivery prices are read inside try blocks, so any
                // exception from the getters leaves "" instead of aborting the tap.
                try {
                    strMinDeliv = item.getSp_min_deliv_price();
                } catch (Exception e) {
                    strMinDeliv = "";
                }
                String strMaxDeliv = "";
                try {
                    strMaxDeliv = item.getSp_max_deliv_price();
                } catch (Exception e) {
                    strMaxDeliv = "";
                }

                // The store counts as open only when the sale status is exactly "SALE" and
                // bis_time is "y" in either case.
                boolean isOpen = (dk_sale_ok.equals("SALE") && closeTime.equalsIgnoreCase("y")) ? true : false;


                // These keys are what the detail fragment receives. putString with a key already
                // present overwrites it, so the second "title" and "STOREIDX" writes are the ones
                // kept.
                final Bundle arguments = new Bundle();
                arguments.putString("STOREIDX", item.getSp_idx());
                arguments.putString("title", item.getSp_name());
                arguments.putString("STOREIDX", item.getSp_idx());
                arguments.putString("beforeList", "y");
                arguments.putString("isOpen", (isOpen == true) ? "y" : "n");
                arguments.putString("bis_time_str", openTime);
                arguments.putString("title", title1);

                // Image keys are added only for names that pass Utils.isNull, and those names are
                // the ones rewritten during bind.
                if (!Utils.isNull(item.getF_name1_thum()))
                    arguments.putString("image1", item.getF_name1_thum());

                if (!Utils.isNull(item.getF_name2_thum()))
                    arguments.putString("image2", item.getF_name2_thum());

                if (!Utils.isNull(item.getF_name3_thum()))
                    arguments.putString("image3", item.getF_name3_thum());

                arguments.putString("score", score);
                arguments.putString("review", sp_review);
                arguments.putString("distance", distance);
                arguments.putString("pay_type", sp_delivery_type);
                arguments.putString("localPay", localPay);
                arguments.putString("minprice", sp_min_price);
                arguments.putString("couponText", "");
                arguments.putString("timeText", "");
                arguments.putString("rocketText", "");
                arguments.putString("spp_order", spp_order);
                arguments.putString("spp_review", spp_review);
                arguments.putString("ts_end_day", end_day);
                arguments.putString("strCouponPrice", strCouponPrice);
                arguments.putString("coupon_time", couponCount);
                arguments.putString("strStamp", sp_stemp_use);
                arguments.putString("tabVisible", "y");
                arguments.putString("strPackingDiscount", sp_packing_discount);
                arguments.putString("strGoodDelivery", m_bowlcheck);
                arguments.putString("strBestShop", bestshop);
                arguments.putString("strUseBowl", sp_use_bowl);
                arguments.putString("strDistance", distance);
                arguments.putString("strAddr1", sp_addr1);
                arguments.putString("strAddr2", sp_addr2);
                arguments.putString("strStempName",strStempName);
                arguments.putString("strStempFree", strStempFree);
                arguments.putString("strIsLikeShop", isLikeShop);
                arguments.putString("strSpLikeCnt", spLikeCnt);
                arguments.putString("strBeadalTime", strBeadalTime);
                arguments.putString("strPickupTime", strPickupTime);
                arguments.putString("strMinDeliv", strMinDeliv);
                arguments.putString("strMaxDeliv", strMaxDeliv);
                arguments.putString("strCategory", category);



                StoreViewFragment fragment = new StoreViewFragment();
                fragment.setArguments(arguments);
                // When the context is not a MainActivity, the fragment is built but never shown.
                if (context instanceof MainActivity) {
                    ((MainActivity)context).addBackstackWithAnimationTransaction(fragment);
                }
                        }
        });
    }

    @Override
    public int getItemCount() {
        // The count follows the shared list directly, so changes to that list need a notify call
        // before the next layout.
        return item_list.size();
    }


//    특정 위치에 있는 데이터를 반환해줌
    public MainStoreItem getItem(int position)
    {
        // There is no bounds check; an out-of-range position throws IndexOutOfBoundsException.
        return item_list.get(position);
    }

    //새로운 데이터로 교체
    public void setList(List<MainStoreItem> list)
    {
        // Copies the incoming list, clears, then adds, so the adapter keeps the same list instance.
        List<MainStoreItem> copy = new ArrayList<>(list);
        // The copy is taken first because the incoming list may be item_list itself, and clearing
        // it would then leave nothing to add back. notifyDataSetChanged rebinds every row.
        item_list.clear();
        item_list.addAll(copy);
        notifyDataSetChanged();
    }
}
