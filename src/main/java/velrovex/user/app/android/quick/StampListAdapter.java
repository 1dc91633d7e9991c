/*
 * Shows a list of stamp cards. Each row shows the shop name, the free-reward threshold, the
 * collected count, a status badge for remaining or completed, and a rounded thumbnail. Tapping a
 * row opens a full-screen StampDialog. getView inflates the row layout only when no recycled view
 * is offered and caches the row's child views in a Holder kept as the view's tag. On every call it
 * rebinds all fields from m_items at that position. The click listener reads the row's
 * StampListItem, derives the open state and some display strings, and packs them with many raw
 * fields into a Bundle for StampDialog.
 */
package velrovex.user.app.android.quick;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.StampListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

public class StampListAdapter extends BaseAdapter {
    private Context m_context = null;
    /**
     * The caller's list, held by reference and not copied; getCount and getView index straight
     * into it, so every position the ListView asks for must lie within its current size.
     */
    private ArrayList<StampListItem> m_items = null;
    private LayoutInflater m_liInflater = null;
    /**
     * Row layout inflated for each new row; it must contain every id that getView looks up,
     * because the Holder fields are cast from findViewById results and then used without null
     * checks.
     */
    private int m_nResourceId;
    private final int GRID_ROW_HEIGHT = 99;

    /**
     * Caches one row's child views so a recycled row skips the findViewById lookups; an instance
     * is created only when a row is first inflated.
     */
    class Holder {
        TextView tvTitle = null;
        ImageView iv_main = null;
        TextView tv_st_collect_count = null;
        TextView tv_st_leave__count = null;
        TextView tv_sm_name=null;
        TextView tv_now_status=null;
        LinearLayout stamp_layout=null;
        RecyclerView rv_stamp=null;
    }

    public StampListAdapter(Context context, int resourceLayoutId, ArrayList<StampListItem> items) {
        super();
        m_context = context;
        m_nResourceId = resourceLayoutId;
        // Fetched once from the context and reused for every row inflation in getView.
        m_liInflater = (LayoutInflater)m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        m_items = items;
    }

    public int getCount() {
        return m_items.size();
    }

    public Object getItem(int position) {
        return position;
    }

    public long getItemId(int pos) {
        return pos;
    }

    /**
     * Reuses convertView when the ListView offers one, otherwise inflates a fresh row and builds
     * its Holder, then rebinds text, badge, image and click listener for position pos, because a
     * recycled view still shows the previous row's data.
     */
    public View getView(int pos, View convertView, ViewGroup parent) {
        View v = convertView;
        Holder holder = null;

        if(null == v){
            // attachToRoot is false so the parent's layout params apply while the ListView itself
            // adds the returned view.
            v = m_liInflater.inflate(m_nResourceId, parent,false);
            holder = new Holder();
            // 기본정보
            holder.iv_main = (ImageView)v.findViewById(R.id.iv_stamp_main_img);
            holder.tvTitle = (TextView)v.findViewById(R.id.tv_stamp_tile);
            holder.tv_st_collect_count = (TextView)v.findViewById(R.id.tv_st_collect_count);
            holder.tv_st_leave__count = (TextView)v.findViewById(R.id.tv_st_leave__count);
            holder.stamp_layout=(LinearLayout)v.findViewById(R.id.stamp_layout);
            holder.tv_sm_name=(TextView)v.findViewById(R.id.tv_ssb_name);
            holder.tv_now_status=(TextView)v.findViewById(R.id.tv_now_status);
            holder.rv_stamp=(RecyclerView)v.findViewById(R.id.rv_stamp);
            m_items.get(pos).getSts_free();

            // Storing the Holder as the tag is what lets the else branch below recover the cached
            // views for a recycled row.
            v.setTag(holder);

        }
        else{
            holder = (Holder)v.getTag();
        }

        if (m_items != null)
        {
            final StampListItem item = m_items.get(pos);
            if(null != item)
            {
               String is_free = "무료";
                holder.tvTitle.setText(item.getSp_name());

                // The threshold field (sts_free) goes into the leave-count view and the collected
                // count (cnt) into the collect-count view, each with a fixed unit suffix.
                holder.tv_st_leave__count.setText(item.getSts_free() + "개");
                holder.tv_st_collect_count.setText(item.getCnt() +"개");
                // Appends the fixed label held in is_free after the sm_name value, separated by a
                // space.
                holder.tv_sm_name.setText(item.getSm_name()+" "+ is_free);
                // Both counts arrive as strings. If either is null or not numeric, parseInt
                // throws, the exception is caught, and tv_now_status is cleared.
                try{
                   // Example: sts_free "10" and cnt "3" give 7, so the badge shows 7 with the
                   // remaining suffix in the grey style; cnt "10" or "12" gives 0 or less and
                   // takes the completion branch.
                   int remain_count= Integer.parseInt(item.getSts_free())-Integer.parseInt(item.getCnt());
                   if(remain_count>0){
                       holder.tv_now_status.setText(remain_count+"개 남음");
                       holder.tv_now_status.setBackgroundResource(R.drawable.box_round_5_108c93a8);
                       holder.tv_now_status.setTextColor(Color.parseColor("#8c93a8"));
                   }else{
                       holder.tv_now_status.setText("달성완료!");
                       holder.tv_now_status.setBackgroundResource(R.drawable.box_round_5_100537c8);
                       holder.tv_now_status.setTextColor(Color.parseColor("#0537c8"));
                   }
                }catch (Exception e){
                   e.printStackTrace();
                   holder.tv_now_status.setText("");
                   // Background resource 0 removes any badge background left by a recycled row,
                   // but the text color set earlier is not reset.
                   holder.tv_now_status.setBackgroundResource(0);
                }

            }
            // The app's Glide helper singleton loads main_img_thumb into iv_main through loadRound
            // on every bind, so a recycled row gets the current position's image.
            Glide.getInstance().loadRound(m_context, item.getMain_img_thumb(),  holder.iv_main);

            final StampListItem stampListItem = m_items.get(pos);
            // A new listener replaces the old one on each bind, so a recycled row opens the dialog
            // for its current position and not for the one it first showed.
            holder.stamp_layout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                        // All of these values are read when the tap happens, from the item
                        // captured at bind time.
                        String sl_idx = stampListItem.getSp_idx();
                        String title = stampListItem.getSp_name();
                        String score = stampListItem.getSp_score();
                        String review = stampListItem.getSp_review();
                        String coupon_time = stampListItem.getCoupon_time();
                        String good_delivery = stampListItem.getGood_delivery();
                        String sp_use_bowl = stampListItem.getSp_use_bowl();
                        String strStamp = stampListItem.getSp_stemp_use();
                        String bis_time = stampListItem.getBis_time();
                        String bis_time_str = stampListItem.getBis_time_str();
                        String strCouponPrice = stampListItem.getCp_price();
                        String sp_sale_status=stampListItem.getSp_sale_status();
                        String spp_order=stampListItem.getSpp_order();
                        String spp_review=stampListItem.getSpp_review();
                        String ts_end_day=stampListItem.getTs_end_day();
                        String strPackingDiscount=stampListItem.getSp_packing_discount();
                        String strxpos =stampListItem.getSp_x_pos();
                        String strypos=stampListItem.getSp_x_pos();
                        String strPayType = stampListItem.getSp_delivery_type();
                        String strMinDeliv = stampListItem.getSp_min_deliv_price();
                        String strMaxDeliv = stampListItem.getSp_max_deliv_price();
                        String strBestShop = stampListItem.getBestshop();

                        // couponText stays empty unless cp_price is non-empty; if it is set, the
                        // price passes through Utils.makePriceComma into the coupon format.
                        String couponText = "";
                        if (!TextUtils.isEmpty(stampListItem.getCp_price())) {
                            couponText = String.format("쿠폰 %s원", Utils.makePriceComma(stampListItem.getCp_price()));
                        }
                        // The "%s" format passes through the already-joined sm_persent value plus
                        // a percent sign.
                        String timeText = String.format("%s", stampListItem.getSm_persent() + "%");
                        String rocketText = "";
                        // Only the exact lowercase "y" enables rocketText; the match is
                        // case-sensitive, unlike the bis_time check below.
                        if (!TextUtils.isEmpty(stampListItem.getRocket_time()) && stampListItem.getRocket_time().equals("y")) {
                            rocketText = "바로배달";
                        }


                        String distance = stampListItem.getSp_distance();
                        String addr1 =stampListItem.getSp_addr1();
                        String addr2 =stampListItem.getSp_addr2();


                        String strStempName=stampListItem.getSts_sm_name();
                        String strStempFree=stampListItem.getSts_free();
                        String strIsLikeShop=stampListItem.getIs_like_shop();
                        String spLikecnt=stampListItem.getSp_like_cnt();
                        String  strBeadalTime=stampListItem.getSp_beadal_time();
                        String strPickupTime=stampListItem.getSp_pickup_time();
                        String pay_use_name=stampListItem.getPay_use_name();
                        String strTel=stampListItem.getSp_tel();
                        String strOperatingHour=stampListItem.getOperating_hour();

                        // These read from item rather than stampListItem; both come from
                        // m_items.get(pos) at bind time, so they hold the same element.
                        ArrayList<String> strSpHoliday=item.getSp_holiday();
                        String  shop_like=item.getShop_like();
                        String minPrice=item.getSp_min_price();
                        String marketMinPrice =item.getMk_min_price();
                        String strCategory = item.getSp_category();


                        //판매 중이고 영업시간일 때만 오픈
                        boolean isOpen = true;
                            try {
                                // If sp_sale_status or bis_time is null, equals throws, the catch
                                // sets isOpen to false, and the store is treated as closed; for
                                // example "SALE" with "Y" gives true.
                                isOpen = sp_sale_status.equals("SALE") && bis_time.equalsIgnoreCase("y");
                            } catch (Exception e) {
                                e.printStackTrace();
                                isOpen = false;
                            }

                            String idx=stampListItem.getSp_idx();
                            // The dialog receives everything as strings under fixed keys,
                            // including raw item fields and values derived above; a key written
                            // twice keeps the later value.
                            Bundle bundle=new Bundle();
                            bundle.putString("mk_idx",stampListItem.getMk_idx());
                            bundle.putString("sl_idx",stampListItem.getSl_idx());
                            bundle.putString("sts_idx",stampListItem.getSts_idx());
                            bundle.putString("mb_id",stampListItem.getMb_id());
                            bundle.putString("sl_use_day",stampListItem.getSl_use_day());
                            bundle.putString("sl_using",stampListItem.getSl_using());
                            bundle.putString("sl_regdate",stampListItem.getSl_regdate());

                            bundle.putString("sp_idx",stampListItem.getSp_idx());
                            bundle.putString("sts_name",stampListItem.getSts_name());
                            bundle.putString("sts_publication_cnt",stampListItem.getSts_publication_cnt());
                            bundle.putString("sts_status",stampListItem.getSts_status());
                            bundle.putString("cnt",stampListItem.getCnt());
                            bundle.putString("sts_free",stampListItem.getSts_free());
                            bundle.putString("sts_free_img",stampListItem.getSts_free_img());
                            bundle.putString("sts_free_img_thumb",stampListItem.getSts_free_img_thumb());
                            bundle.putString("ssb_idx",stampListItem.getSsb_idx());
                            bundle.putString("ssb_name",stampListItem.getSsb_name());
                            bundle.putString("sm_name",stampListItem.getSm_name());
                            bundle.putString("sp_name",stampListItem.getSp_name());
                            bundle.putString("sm_idx",stampListItem.getSm_idx());
                            bundle.putString("main_img",stampListItem.getMain_img_thumb());

                            // "title" is written again further down from the same getSp_name
                            // value, so the later put overwrites it with identical text.
                            bundle.putString("title", item.getSp_name());
                            bundle.putString("STOREIDX",item.getSp_idx());
                            bundle.putString("beforeList", "y");
                            // The boolean goes out as "y" or "n", matching the string flags used
                            // elsewhere in the bundle.
                            bundle.putString("isOpen", isOpen? "y" :"n");
                            bundle.putString("bis_time_str", bis_time_str);

                            bundle.putString("title", title);
                            bundle.putString("strTel", strTel);
                            bundle.putString("strOperatingHour",strOperatingHour);


                            // The image keys are added only when Utils.isNull is false, so the
                            // dialog sees a missing key rather than an empty value for absent
                            // thumbnails.
                            if(!Utils.isNull(item.getF_name1_thum())){
                                bundle.putString("image1", item.getF_name1_thum());
                            }

                            if(!Utils.isNull(item.getF_name2_thum())){
                                bundle.putString("image2", item.getF_name2_thum());
                            }


                            if(!Utils.isNull(item.getF_name3_thum())){
                                bundle.putString("image3", item.getF_name3_thum());
                            }
                            bundle.putString("score", score);
                            bundle.putString("review", review);
                            bundle.putString("distance", distance);



                            bundle.putString("pay_type", strPayType);
                            bundle.putString("localPay", pay_use_name);
                            bundle.putString("minprice" ,minPrice); //최소주문금액
                            bundle.putString("marketMinprice", marketMinPrice);

                            bundle.putString("couponText", couponText);
                            bundle.putString("timeText", timeText);
                            bundle.putString("rocketText", rocketText);

                            bundle.putString("spp_order", spp_order);
                            bundle.putString("spp_review",spp_review);
                            bundle.putString("ts_end_day",ts_end_day);


                            bundle.putString("strCouponPrice", strCouponPrice);
                            bundle.putString("coupon_time", coupon_time);
                            bundle.putString("strStamp", strStamp);
                            bundle.putString("tabVisible", "y");

                            bundle.putString("strPackingDiscount", strPackingDiscount);
                            bundle.putString("strGoodDelivery", good_delivery);
                            bundle.putString("strBestShop", strBestShop);
                            bundle.putString("strUseBowl", sp_use_bowl);


                            bundle.putString("strDistance", distance);
                            bundle.putString("strAddr1", addr1);
                            bundle.putString("strAddr2", addr2);


                            bundle.putString("strStempName",strStempName );
                            bundle.putString("strStempFree", strStempFree);
                            // This strIsLikeShop value is overwritten below by shop_like from
                            // item, so the dialog receives the later value.
                            bundle.putString("strIsLikeShop",strIsLikeShop);
                            bundle.putString("strSpLikeCnt",spLikecnt);



                            bundle.putString("strBeadalTime",strBeadalTime);
                            bundle.putString("strPickupTime",strPickupTime);

                            bundle.putString("strMinDeliv", strMinDeliv);
                            bundle.putString("strMaxDeliv", strMaxDeliv);

                            bundle.putString("strTel", strTel);
                            bundle.putString("strOperatingHour",strOperatingHour);
                            // The holiday list is flattened with ArrayList.toString, and an empty
                            // string is sent when the list is null.
                            bundle.putString("strHoliday",strSpHoliday !=null ? strSpHoliday.toString() :"");
                            bundle.putString("strIsLikeShop",shop_like );
                            bundle.putString("strCategory",strCategory);


                            // The dialog is built from the bundle; its window attributes are then
                            // set to fill the screen in both directions before show.
                            StampDialog stampDialog = new StampDialog(m_context,bundle);
                            Window window = stampDialog.getWindow();
                            WindowManager.LayoutParams wlp = window.getAttributes();


                            wlp.width = WindowManager.LayoutParams.MATCH_PARENT;  //가득찬 사이즈
                            wlp.height = WindowManager.LayoutParams.MATCH_PARENT; //가득찬 사이즈

                            stampDialog.show();

                }
            });

        }
        return v;
    }
}
