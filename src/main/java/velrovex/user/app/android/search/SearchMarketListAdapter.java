/*
 * Binds a list of StoreListItem records to rows of a ListView for store search results. The
 * constructor takes a row layout id and a list. getView inflates that layout only when no recycled
 * row is passed in, caches its child views in a Holder stored as the row's tag, and then fills
 * every view from the item at the same position. The list can be swapped with setItem, appended to
 * with addItem or emptied with clearItem, but none of these notify the adapter's observers, so the
 * caller must refresh the list view afterwards. getItem and getItemId both return the position
 * rather than the item.
 */
package velrovex.user.app.android.search;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

public class SearchMarketListAdapter extends BaseAdapter
{
     private Context m_context = null;
     private int m_nResourceId = 0;
     private LayoutInflater m_liInflater = null;
     /**
      * Starts as an empty list, but the constructor replaces it with the caller's list. A null
      * passed in therefore stays null, and getCount reports 0 for it.
      */
     private ArrayList<StoreListItem> m_items = new ArrayList<StoreListItem>();


     public SearchMarketListAdapter(Context _context, int _resId, ArrayList<StoreListItem> _items) {
         m_context = _context;
         m_nResourceId = _resId;
         // Keeps the caller's list object itself, not a copy, so changes the caller makes to that
         // list show up in the rows after the next refresh.
         m_items = _items;

         // The inflater is fetched from the given context once here and reused for every row that
         // getView creates.
         m_liInflater = (LayoutInflater) m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
     }

    // adapter에 사용되는 데이터의 개수를 리턴. : 필수 구현
     public int getCount() {
        // A null list and an empty list both yield 0, so the ListView shows no rows instead of
        // indexing into a missing list.
        if (m_items != null && m_items.size() > 0) return m_items.size();
        else return 0;
     }

     /**
      * Replaces the list reference as a whole; the previous list object is left as it was.
      */
     public void setItem(ArrayList<StoreListItem> _items) {
         m_items = _items;
     }

     /**
      * Appends each item in order to the current list. That is the same list object a caller
      * passed to the constructor or to setItem, so that caller's list grows too.
      */
     public void addItem(ArrayList<StoreListItem> _items) {
         for(StoreListItem item : _items) {
             m_items.add(item);
         }
     }


     public ArrayList<StoreListItem> getItems() {
         return m_items;
     }
    public void clearItem(){
        m_items.clear();
    }
    // 아이템 ID로 포지션을 그대로 반환 : 필수 구현
     public long getItemId(int position) {
         return position;
     }
    // 데이터 대신 포지션 값을 그대로 반환
     public Object getItem(int position) {
         return position;
     }

    // ListView의 아이템 View를 설정하여 전달 : 필수 구현
     public View getView(int position, View convertView, ViewGroup parent) {
        final Holder holder;
        View v = convertView;
        // Only a fresh row is inflated and searched with findViewById; a recycled row brings its
        // Holder back through getTag. Because of this, each branch below has to set every view's
        // state, or the values from the row it last showed would remain.
        if(v == null){
           v = m_liInflater.inflate(m_nResourceId, parent, false);
           holder = new Holder();
           holder.iv_market_img = (ImageView)v.findViewById(R.id.iv_market_img);
           holder.tv_market_title = (TextView)v.findViewById(R.id.tv_market_title);
           holder.tv_review = (TextView) v.findViewById(R.id.tv_review);
           holder.tv_review_num = (TextView)v.findViewById(R.id.tv_review_num);
           holder.tv_market_info = (TextView)v.findViewById(R.id.tv_market_info);
           holder.tv_market_menu_list = (TextView)v.findViewById(R.id.tv_market_menu_list);
           holder.tv_pay_name = (TextView)v.findViewById(R.id.tv_pay_name);
           holder.tv_stamp = (TextView)v.findViewById(R.id.tv_stamp);
           holder.tv_delivery_type= v.findViewById(R.id.tv_delivery_type);
           holder.m_ivThumbPrepare = (ImageView)v.findViewById(R.id.iv_store_thumbnail_prepare);
           holder.m_tvStorethumbnailText = (TextView) v.findViewById(R.id.tv_store_thumbnail_prepare);

            holder.iv_like_icon = v.findViewById(R.id.iv_like_icon);
            // The like icon is hidden once when the row is created, and nothing later in getView
            // shows it again.
            holder.iv_like_icon.setVisibility(View.GONE);

           holder.tv_use_bowl = (TextView)v.findViewById((R.id.tv_use_bowl));
            holder.tv_free_delivery = v.findViewById(R.id.tv_free_delivery);
            holder.tv_shop_label = v.findViewById(R.id.tv_shop_label);
            holder.m_img_food = v.findViewById(R.id.background_image);
            v.setTag(holder);
        }else{
            holder = (Holder)v.getTag();
        }
        // The position is used directly as an index into the list, so it must be below getCount.
        StoreListItem rankMarketItem = m_items.get(position);
        if(rankMarketItem!=null){
            String main_img = rankMarketItem.getMain_img();
            String main_img_thumb = rankMarketItem.getMain_img_thumb();

            String f_name1_thum  = rankMarketItem.getF_name1_thum();
            String f_name2_thum  = rankMarketItem.getF_name2_thum();
            String f_name3_thum  = rankMarketItem.getF_name3_thum();

            String sp_name = rankMarketItem.getSp_name();
            String sp_score = rankMarketItem.getSp_score();
            String sp_review = rankMarketItem.getSp_review();
            rankMarketItem.getSp_sell_cnt();
            rankMarketItem.getSale_time();
            rankMarketItem.getRocket_time();
            rankMarketItem.getEvent_menu();
            rankMarketItem.getCoupon_time();
            String sp_stemp_use = rankMarketItem.getSp_stemp_use();
            rankMarketItem.getSp_franchisor_yn();
            String bis_time = rankMarketItem.getBis_time();
            String bis_time_str = rankMarketItem.getBis_time_str();
            rankMarketItem.getCp_price();
            rankMarketItem.getSm_persent();
            String sp_sale_status = rankMarketItem.getSp_sale_status();
            rankMarketItem.getSp_p_relation();
            String is_call_only = rankMarketItem.getIs_call_only();
            rankMarketItem.getSp_min_price();
            String sp_market_introduce = rankMarketItem.getSp_market_introduce();
            String cert_menu = rankMarketItem.getCert_menu();
            rankMarketItem.getShop_like();
            String good_delivery = rankMarketItem.getGood_delivery();
            String shop_label = rankMarketItem.getShop_label();

            // Clips the store image to its outline, so a rounded background shape carries over to
            // the picture.
            holder.iv_market_img.setClipToOutline(true);
            try{
                rankMarketItem.getSp_min_deliv_price();
            }catch (Exception e){}

            try{
                rankMarketItem.getSp_max_deliv_price();
            }catch(Exception e){}

            // A store counts as open only when the sale status is exactly "SALE" and bis_time is
            // "y" in either case. For example, status "SALE" with bis_time "N" leaves isOpen
            // false, and the preparing overlay is shown below.
            boolean isOpen = false;
            if(sp_sale_status.equals("SALE") && bis_time.equalsIgnoreCase("y")){
                isOpen = true;
            }

            // All image and open-state handling runs only when is_call_only is not exactly "y".
            // For call-only stores, those views keep whatever state they already had.
            if(!is_call_only.equals("y")){

                if(good_delivery.equals("Y") || good_delivery.equals("y") ){
                    holder.tv_free_delivery.setVisibility(View.GONE);

                }
                else{
                    holder.tv_free_delivery.setVisibility(View.GONE);
                }

                if(shop_label.equals("Y") || shop_label.equals("y")){
                    holder.tv_shop_label.setVisibility(View.GONE);
                }
                else{
                    holder.tv_shop_label.setVisibility(View.GONE);
                }



                // Picks the URL pair for the store picture. When both exist, it passes the
                // thumbnail and then the full URL. With no thumbnail it passes the full URL twice,
                // and with only a thumbnail it passes the thumbnail twice. When neither exists,
                // the view is hidden and reset to the empty drawable.
                if(!TextUtils.isEmpty(main_img)){
                    holder.iv_market_img.setVisibility(View.VISIBLE);
                    if(!TextUtils.isEmpty(main_img_thumb)){
                        Glide.getInstance().loadRoundAnimation(m_context,main_img_thumb,main_img,holder.iv_market_img);
                    }else{
                        Glide.getInstance().loadRoundAnimation(m_context,main_img,main_img,holder.iv_market_img);
                    }
                }else{
                    if(!TextUtils.isEmpty(main_img_thumb)){
                        holder.iv_market_img.setVisibility(View.VISIBLE);
                        Glide.getInstance().loadRoundAnimation(m_context,main_img_thumb,main_img_thumb,holder.iv_market_img);
                    }else{
                        holder.iv_market_img.setVisibility(View.GONE);
                        holder.iv_market_img.setImageResource(R.drawable.market_list_empty);
                    }
                }
                // 메뉴 썸네일 (f_name1_thum, f_name2_thum, f_name3_thum) 순으로 로딩, 모두 없으면 빈 이미지
                if(!TextUtils.isEmpty(f_name1_thum)){
                    // The second URL is the result of Utils.removeThumFromUrl on the thumbnail;
                    // when that comes back empty, the thumbnail URL is passed in both places. The
                    // same rule repeats for the second and third thumbnails.
                    if(!TextUtils.isEmpty(Utils.removeThumFromUrl(f_name1_thum))){
                        Glide.getInstance().loadRound12Radius(m_context,f_name1_thum,Utils.removeThumFromUrl(f_name1_thum),holder.m_img_food,R.drawable.market_list_empty);
                    }
                    else{
                        Glide.getInstance().loadRound12Radius(m_context,f_name1_thum,f_name1_thum,holder.m_img_food,R.drawable.market_list_empty);
                    }
                }
                else if(!TextUtils.isEmpty(f_name2_thum)) {
                    if(!TextUtils.isEmpty(Utils.removeThumFromUrl(f_name2_thum))){
                        Glide.getInstance().loadRound12Radius(m_context,f_name2_thum,Utils.removeThumFromUrl(f_name2_thum),holder.m_img_food,R.drawable.market_list_empty);
                    }
                    else{
                        Glide.getInstance().loadRound12Radius(m_context,f_name2_thum,f_name2_thum,holder.m_img_food,R.drawable.market_list_empty);
                    }
                }
                else if(!TextUtils.isEmpty(f_name3_thum)) {
                    if(!TextUtils.isEmpty(Utils.removeThumFromUrl(f_name3_thum))){
                        Glide.getInstance().loadRound12Radius(m_context,f_name3_thum,Utils.removeThumFromUrl(f_name3_thum),holder.m_img_food,R.drawable.market_list_empty);
                    }
                    else{
                        Glide.getInstance().loadRound12Radius(m_context,f_name3_thum,f_name3_thum,holder.m_img_food,R.drawable.market_list_empty);
                    }
                }
                else{
                    // With no menu thumbnail at all, the food image is set straight to the empty
                    // drawable without going through Glide.
                    holder.m_img_food.setImageResource(R.drawable.market_list_empty);
                }

                // Closed stores show the preparing image and text over the thumbnail. The text is
                // replaced by bis_time_str only when that value is non-empty; otherwise the label
                // keeps its current text.
                if(isOpen == true){
                    holder.m_ivThumbPrepare.setVisibility(View.GONE);
                    holder.m_tvStorethumbnailText.setVisibility(View.GONE);
                }else{
                    holder.m_ivThumbPrepare.setVisibility(View.VISIBLE);
                    holder.m_tvStorethumbnailText.setVisibility(View.VISIBLE);
                    if(!Utils.isNull(bis_time_str)){
                        if(bis_time_str.length() > 0){
                            holder.m_tvStorethumbnailText.setText(bis_time_str );
                        }

                    }
                }
            }

            if(!Utils.isNull(sp_name)){
                    holder.tv_market_title.setText(sp_name);
                }

                // The delivery type label is shown only for a non-empty value and hidden
                // otherwise, so a recycled row never keeps an old label.
                String deliveryType = rankMarketItem.getSp_delivery_type();

                if(!TextUtils.isEmpty(deliveryType)) {
                    holder.tv_delivery_type.setText(deliveryType);
                    holder.tv_delivery_type.setVisibility(View.VISIBLE);
                }else{
                    holder.tv_delivery_type.setVisibility(View.GONE);
                }

                // Both values are parsed before either view is set, so a parse failure clears both
                // views. The score is shown with one decimal in the default locale, for
                // example "4.25" becomes "4.3". A review count over 100 shows as "(100+)", while
                // exactly 100 shows "(100)".
                try{
                    double score = Double.parseDouble(sp_score);
                    int reviewNum = Integer.parseInt(sp_review);
                    holder.tv_review.setText(String.format("%.1f",score));

                    if(reviewNum > 100){
                        sp_review = "100+";
                    }
                    holder.tv_review_num.setText("("+sp_review+")");
                }catch(Exception el){
                    el.printStackTrace();
                    holder.tv_review.setText("");
                    holder.tv_review_num.setText("");
                }


                // The stamp badge shows only when sp_stemp_use is exactly "y" and the group is not
                // "s". The check is case-sensitive, so for example "Y" with group "a" hides the
                // badge.
                if(!sp_stemp_use.equals("y") || rankMarketItem.getGroup().equals("s")){
                    holder.tv_stamp.setVisibility(View.GONE);
                }else{
                    holder.tv_stamp.setVisibility(View.VISIBLE);
                }

                // The payment name, introduction and certified menu text all follow the same rule.
                // Each is shown with its value when Utils.isNull returns false for it, and hidden
                // otherwise.
                String pay_use_type_name = rankMarketItem.getPay_use_name();
                if(!Utils.isNull(pay_use_type_name)){
                    holder.tv_pay_name.setVisibility(View.VISIBLE);
                    holder.tv_pay_name.setText(pay_use_type_name);
                }else{
                    holder.tv_pay_name.setVisibility(View.GONE);
                }

            if(!Utils.isNull(sp_market_introduce)){
                holder.tv_market_info.setVisibility(View.VISIBLE);
                holder.tv_market_info.setText(sp_market_introduce);
            }else{
                holder.tv_market_info.setVisibility(View.GONE);
            }

            if(!Utils.isNull(cert_menu)){
                holder.tv_market_menu_list.setVisibility(View.VISIBLE);
                holder.tv_market_menu_list.setText(cert_menu);
            }else{
                holder.tv_market_menu_list.setVisibility(View.GONE);
            }


            String sp_use_bowl = rankMarketItem.getSp_use_bowl();

            // The reusable-bowl badge appears only for "Y" or "y"; null and any other value hide
            // it.
            if(Utils.isNull(sp_use_bowl)){
                holder.tv_use_bowl.setVisibility(View.GONE);
            }
            else{
                if(sp_use_bowl.equals("Y") || sp_use_bowl.equals("y")){
                    holder.tv_use_bowl.setVisibility(View.VISIBLE);
                }else{
                    holder.tv_use_bowl.setVisibility(View.GONE);
                }
            }
        }
        return v;
    }
    /**
     * Per-row cache of child views. It is filled once at inflation and attached to the row with
     * setTag, so recycled rows skip the lookups.
     */
    class Holder{
        ImageView iv_market_img = null;
        TextView tv_market_title = null;
        TextView tv_review = null;
        TextView tv_review_num = null;
        TextView tv_market_info = null;
        TextView tv_market_menu_list = null;
        TextView tv_pay_name = null;
        TextView tv_stamp = null;
        TextView tv_delivery_type = null;
        ImageView m_ivThumbPrepare = null;
        TextView m_tvStorethumbnailText = null;
        ImageView iv_like_icon = null;
        TextView tv_use_bowl = null;
        ImageView m_img_food;
        TextView tv_free_delivery; //무료배달인지
        TextView tv_shop_label;
    }


 }
