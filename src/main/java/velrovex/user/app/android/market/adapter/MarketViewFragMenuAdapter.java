/*
 * Binds a list of JSON menu entries to RecyclerView rows. Every row holds both a recommended-menu
 * block and a regular-menu block, and onBindViewHolder shows one of them and hides the other based
 * on the item's "recommand" value. Regular rows can carry a category header. Tapping the header
 * asks the owning MarketViewFragment to expand or collapse items, and that state returns through
 * each item's "visible" key via editListVisible. Price text for each row comes from the item's
 * "submenu" array and uses spans for sale prices. setList and insertList read the fragment's
 * proposal flag, which turns regular-row prices into a range from 80% to 100%.
 */
package velrovex.user.app.android.market.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Handler;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velrovex.user.app.android.R;
import velrovex.user.app.android.custom.CharacterWrapTextView;
import velrovex.user.app.android.dialog.MenuSearchDialog;
import velrovex.user.app.android.market.store.MarketViewFragment;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MarketViewFragMenuAdapter extends RecyclerView.Adapter<MarketViewFragMenuAdapter.ViewHolder> {

    /**
     * Holds the same ArrayList instance passed to the constructor, so setList, insertList and
     * addList also change the caller's list. Positions in this list are the indexes used by
     * clickRecommandMenu, editListVisible and getTextCategory.
     */
    private ArrayList<JSONObject> m_items;
    private Context context;
    private MarketViewFragment fragment;
    private LayoutInflater m_liInflater = null;
    /**
     * Search dialog that hosts this list, if there is one; it is set through setDialog and
     * dismissed after a regular menu row is tapped.
     */
    private MenuSearchDialog m_dialog = null;
    /**
     * Local copy of the fragment's proposal flag, refreshed only in setList and insertList; rows
     * bound before a refresh keep their old price format until they are bound again.
     */
    private boolean proposal_on_off = false;

    /**
     * Stores the list by reference rather than copying it. The fragment may be null for the click
     * handlers, which check for it, but setList and insertList call it without a check and so need
     * a non-null fragment.
     */
    public MarketViewFragMenuAdapter(Context context, ArrayList<JSONObject> sideViewItem, MarketViewFragment marketViewFragment){
        this.context = context;
        m_items = sideViewItem;
        this.fragment = marketViewFragment;

        m_liInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int i) {
        // Both row kinds use one layout, so a recycled holder may move between recommended and
        // regular items; onBindViewHolder therefore sets the visibility of both top-level blocks
        // on every bind.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_marketview_menu_row,parent,false);
        return new ViewHolder(view);
    }

    /**
     * A "recommand" value of "y" fills the recommended block, and any other value fills the
     * regular block. If "recommand" is absent, getString throws, the outer catch prints the error,
     * and the holder keeps whatever it showed before.
     */
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        JSONObject item = m_items.get(position);

        try {
            if(item.getString("recommand").equals("y")){
                holder.m_llRecommand.setVisibility(View.VISIBLE);
                holder.m_llMenu.setVisibility(View.GONE);

                // "submenu" is required here: if it is missing, the JSONException goes to the
                // outer catch before any view below is set.
                JSONArray submenu = item.getJSONArray("submenu");
                String strThumb = item.optString("sm_img_thumb");
                String strOrigin = item.optString("sm_img");
                String strContent = item.optString("sm_contents");

                // The recommended section title appears only at adapter position 0; a recommended
                // item at any other position shows no title.
                if (position == 0) {
                    holder.m_llRecommand_title.setVisibility(View.VISIBLE);
                } else {
                    holder.m_llRecommand_title.setVisibility(View.GONE);
                }

                // Utils.isNull decides whether a thumbnail exists; with none, the image view is
                // hidden so it does not keep a picture from a previously bound row.
                if (Utils.isNull(strThumb)) {
                    holder.img.setVisibility(View.GONE);
                } else {
                    holder.img.setVisibility(View.VISIBLE);
                    // The load is posted through a Handler with a 1 ms delay, so Glide is called
                    // on a later pass of the binding thread's looper, after this bind has
                    // returned. The thumbnail URL is passed for both image arguments.
                    Handler mHandler = new Handler();
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            Glide.getInstance().loadFirstThumbMain(context, strThumb, strThumb, holder.img, 400);
                        }
                    }, 1);
                }

                if (Utils.isNull(strContent)) {
                    holder.content.setVisibility(View.GONE);
                } else {
                    holder.content.setVisibility(View.VISIBLE);
                    holder.content.setText(strContent);
                }

                holder.m_llRecommand_row.setVisibility(View.VISIBLE);
                // An sm_display value of "1" marks the item sold out: the sold-out label appears
                // and the title and content text take the muted color #C6C8CF.
                if (item.optString("sm_display").equals("1")) {
                    holder.soldOut.setVisibility(View.VISIBLE);
                    holder.title.setTextColor(Color.parseColor("#C6C8CF"));
                    holder.content.setTextColor(Color.parseColor("#C6C8CF"));
                } else {
                    holder.soldOut.setVisibility(View.GONE);
                }

                String title = item.optString("sm_name");
                holder.title.setText(title);

                // The listener captures the position from this bind and passes that index to the
                // fragment.
                holder.m_llRecommand.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (fragment != null){
                            fragment.clickRecommandMenu(position);
                        }

                    }
                });


                try{

                    JSONArray submenu_array = item.getJSONArray("submenu");

                    StringBuilder sb = new StringBuilder();
                    StringBuilder ssbPrice = new StringBuilder();

                    // Only options with ssb_num "1" produce text. Each non-sale option adds a line
                    // to sb and rewrites tvBestOptions. The first sale option hides that layout,
                    // shows tvOptionName, and returns from onBindViewHolder, so any options after
                    // it are not shown.
                    for(int j=0; j<submenu.length();j++){

                        JSONObject subMenuInfo = (JSONObject) submenu_array.get(j);

                        String ssb_num = subMenuInfo.optString("ssb_num");                                //옵션이름 사용여부
                        String ssb_name = subMenuInfo.optString("ssb_name");                                //옵션이름
                        String ssb_sale = subMenuInfo.optString("ssb_sale");                                //할인 여부
                        String ssb_price = subMenuInfo.optString("ssb_price");                              //옵션가격
                        String ssb_price_sale = subMenuInfo.optString("ssb_price_sale");                    //옵션 할인가격

                        // ssb is the regular price and sps the sale price; each goes through
                        // Utils.getNumberOnly before Utils.makePriceComma formats it.
                        String ssb = Utils.getNumberOnly(ssb_price);
                        String sps = Utils.getNumberOnly(ssb_price_sale);

                        String space = "";

                        // An option named 가격 gets no label, and any other name becomes a "name : "
                        // prefix; for example, ssb_name " Large " gives "Large : ".
                        if(ssb_name.trim().equals("가격")){
                            space = "";
                        }else{
                            space = ssb_name.trim() + " : ";
                        }
                        if(ssb_num.equals("1")){

                            if(ssb_sale.equals("1")){
                                String ssbResultPrice = Utils.makePriceComma(ssb.trim())+"원";
                                // The text is the label, a space, the regular price and then the
                                // sale price, so the regular price begins at space.length() + 1.
                                // Example: with the label "Large : " (8 chars) and a 7-char
                                // regular price, startFirst is 9 and endFirst is 16, which covers
                                // only the regular price.
                                String feePrice = space +" "+ ssbResultPrice + " " + Utils.makePriceComma(sps.trim())+"원";

                                SpannableString spannableString;
                                int startFirst = space.length() + 1;
                                int endFirst = space.length() + ssbResultPrice.length() + 1;

                                spannableString = new SpannableString(feePrice);

                                // The regular price is greyed (#BDBDBD) and struck through, and
                                // the sale price after it keeps the TextView's own color.
                                spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#BDBDBD")), startFirst, endFirst , Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spannableString.setSpan(new StrikethroughSpan(), startFirst, endFirst, 0);

                                // For sold-out items, both the struck price and the sale price are
                                // recolored #c9c9c9.
                                if (item.optString("sm_display").equals("1")) {
                                    if (item.optString("sm_display").equals("1")) {
                                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#c9c9c9")), endFirst, feePrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#c9c9c9")), startFirst, endFirst, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    } else {
                                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#707070")), endFirst, feePrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                        spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#c9c9c9")), startFirst, endFirst, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    }
                                }
                                holder.layoutBestOption.setVisibility(View.GONE);
                                holder.m_llBestMenuPrice.setVisibility(View.VISIBLE);
                                holder.tvOptionName.setVisibility(View.VISIBLE);
                                holder.tvOptionName.setText(spannableString);

                                Log.d("MarketViewFragMenuAdapter", "ssbResultPrice"+ spannableString);

                                // Leaves onBindViewHolder at once, so this row's bind ends at the
                                // first sale option.
                                return;
                            }else{
                                // For a non-sale option, only the regular price is shown, with its
                                // label prefix; it becomes one line of the multi-line
                                // tvBestOptions text.
                                String ssbResultPrice = space + Utils.makePriceComma(ssb.trim())+"원";
                                String ssbResultPrice_Sale = space + Utils.makePriceComma(sps.trim())+"원";

                                if(j!=0){
                                    sb.append("\n");
                                }
                                sb.append(ssbResultPrice);
                                ssbPrice.append(ssbResultPrice_Sale);

                                // The color is reset to #262630 on every pass before the sold-out
                                // check below, so a recycled holder does not keep a previous row's
                                // muted color.
                                holder.tvBestOptions.setTextColor(Color.parseColor("#262630"));
                                // API 26 and up load the bundled roboto_medium font through
                                // ResourcesCompat; older versions fall back to the system
                                // "sans-serif-medium" family.
                                if (Build.VERSION.SDK_INT >= 26) {
                                    holder.tvBestOptions.setTypeface(ResourcesCompat.getFont(holder.tvBestOptions.getContext(),R.font.roboto_medium));
                                }else{
                                    holder.tvBestOptions.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                                }
                                holder.layoutBestOption.setVisibility(View.VISIBLE);
                                holder.tvOptionName.setVisibility(View.GONE);
                                if (item.optString("sm_display").equals("1")) {
                                    holder.tvBestOptions.setTextColor(Color.parseColor("#C6C8CF"));
                                }
                                Log.d("MarketViewFragMenuAdapter", "sb" + sb.toString());
                                holder.tvBestOptions.setText(sb.toString());

                            }

                        }
                    }
                }catch (JSONException e){
                    e.printStackTrace();
                }

            }else{
                holder.m_llRecommand.setVisibility(View.GONE);
                holder.m_llMenu.setVisibility(View.VISIBLE);

                try {
                    // A missing "title" key throws, and the catch below hides the header; a value
                    // that Utils.isNull rejects becomes "n". Only "y" shows the category header.
                    String title = !Utils.isNull(item.getString("title")) ? item.getString("title") : "n";

                    if(title.equals("y")){

                        String categoryName = item.optString("st_category_name");
                        holder.llGroupContents.setVisibility(View.VISIBLE);

                        holder.tvGroupTitle.setText(categoryName);
                        holder.tvGroupTitle.setVisibility(View.VISIBLE);
                        holder.iv_Expanded.setVisibility(View.VISIBLE);
                        // A header tap passes the whole list, the item's tabCategory and the
                        // arrow's current tag to the fragment before flipping the tag, so the
                        // fragment sees the state from before the tap. The arrow must already
                        // carry a tag, because getTag().toString() is called on it.
                        holder.llGroupContents.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                if (fragment != null){
                                    fragment.setMenuVisible(m_items,item.optString("tabCategory"),holder.iv_Expanded.getTag().toString());
                                }

                                // A "visible" tag means the group is open; a tap swaps in the down
                                // icon and sets "gone", and the other branch does the reverse.
                                if(holder.iv_Expanded.getTag().toString().equals("visible")){
                                    holder.iv_Expanded.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_gray_down));
                                    holder.iv_Expanded.setTag("gone");
                                }else{
                                    holder.iv_Expanded.setImageDrawable(context.getResources().getDrawable(R.drawable.icon_gray_up));
                                    holder.iv_Expanded.setTag("visible");
                                }

                            }
                        });
                        String categoryContent = item.optString("st_category_contents");

                        // An empty description clears the text so a recycled header does not show
                        // another category's contents.
                        if (!TextUtils.isEmpty(categoryContent)){

                            holder.tvGroupContents.setText(categoryContent);

                        }else{

                            holder.tvGroupContents.setText("");

                        }
                        holder.line1.setVisibility(View.VISIBLE);
                    } else {
                        holder.llGroupContents.setVisibility(View.GONE);
                    }

                }catch (JSONException e){
                    e.printStackTrace();
                    holder.llGroupContents.setVisibility(View.GONE);
                }

                try{
                    // 열기, 닫기 상태를 체크하여 보여야할 내용
                    if("gone".equals(item.optString("visible"))){
                        holder.llChild.setVisibility(View.GONE);
                    } else {
                        holder.llChild.setVisibility(View.VISIBLE);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                }

                try {
                    String strThumb = item.optString("sm_img_thumb");
                    String strOrigin = item.optString("sm_img");

                    // Same thumbnail rule as the recommended block: the card is hidden when there
                    // is no thumbnail, otherwise Glide loads it on a 1 ms delayed post.
                    if(Utils.isNull(strThumb)){
                        holder.cvChildImage.setVisibility(View.GONE);
                    }else{
                        holder.cvChildImage.setVisibility(View.VISIBLE);
                        Handler mHandler = new Handler();
                        mHandler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                Glide.getInstance().loadFirstThumbMain(context, strThumb, strThumb, holder.ivChildImage, 400);
                            }
                        }, 1);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                try {

                    String sm_name = item.optString("sm_name");

                    // Same sold-out rule as recommended rows, applied to the child title and
                    // detail text.
                    if (item.optString("sm_display").equals("1")) {
                        holder.tvSoldOut.setVisibility(View.VISIBLE);
                        holder.tvTitle.setTextColor(Color.parseColor("#C6C8CF"));
                        holder.tvDetail.setTextColor(Color.parseColor("#C6C8CF"));
                    } else {
                        holder.tvSoldOut.setVisibility(View.GONE);
                    }

                    holder.tvTitle.setText(sm_name);

                    // The alcohol marker appears only when sm_alcol is exactly "y".
                    if (item.optString("sm_alcol").equals("y")) {
                        holder.tvAlcohol.setVisibility(View.VISIBLE);
                    } else {
                        holder.tvAlcohol.setVisibility(View.GONE);
                    }

                    String sm_contents = item.optString("sm_contents");
                    if (!TextUtils.isEmpty(sm_contents)) {

                        holder.tvDetail.setText(sm_contents);
                        holder.tvDetail.setVisibility(View.VISIBLE);

                    } else {

                        holder.tvDetail.setVisibility(View.GONE);

                    }

                    // A missing "submenu" key throws a JSONException, which skips every price and
                    // divider step below but not the click listener set after the catch.
                    JSONArray submenu_array = item.getJSONArray("submenu");

                    StringBuilder sb = new StringBuilder();
                    StringBuilder ssbPrice = new StringBuilder();

                    // tvOptions3 is cleared before the loop and filled only by a sale option, so a
                    // row without one shows no sale price.
                    holder.tvOptions3.setText("");
                    for (int j = 0; j < submenu_array.length(); j++) {

                        JSONObject subMenuInfo = (JSONObject) submenu_array.get(j);

                        String ssb_num = subMenuInfo.optString("ssb_num");                                //옵션이름 사용여부
                        String ssb_name = subMenuInfo.optString("ssb_name");                                //옵션이름
                        String ssb_sale = subMenuInfo.optString("ssb_sale");                                //할인 여부
                        String ssb_price_sale = subMenuInfo.optString("ssb_price_sale");                    //옵션 할인가격
                        String ssb_price = subMenuInfo.optString("ssb_price");                              //옵션가격

                        // A price that is empty or not numeric throws NumberFormatException. This
                        // catch handles only JSONException, so that exception reaches the outer
                        // catch and the llChild click listener is not set on this bind.
                        int ssb_p = Integer.parseInt(subMenuInfo.optString("ssb_price"));
                        String ssb = Utils.makePriceComma(String.valueOf(ssb_p)) + "원";
                        // In proposal mode the price becomes a range from 80% (rounded) to 100%;
                        // for example, ssb_p 12345 gives a low end of Math.round(9876.0) = 9876,
                        // and 999 gives Math.round(799.2) = 799.
                        if (proposal_on_off){
                            // 제안 가격 범위: 80% ~ 100%
                            ssb = Utils.makePriceComma(String.valueOf((int) Math.round(ssb_p * 0.8))) + "원" +" ~ " + Utils.makePriceComma(String.valueOf(ssb_p))+"원";
                        }
                        // An empty sale price falls back to the regular price; a non-empty value
                        // that is not numeric throws just like the regular price.
                        int sps_p = TextUtils.isEmpty(ssb_price_sale) ? ssb_p : Integer.parseInt(ssb_price_sale);
                        String sps = Utils.makePriceComma(String.valueOf(sps_p)) + "원";
                        if (proposal_on_off){
                            sps = Utils.makePriceComma(String.valueOf((int) Math.round(sps_p * 0.8))) + "원" +" ~ " + Utils.makePriceComma(String.valueOf(sps_p))+"원";
                        }

                        String space = "";

                        if (ssb_name.trim().equals("가격")) {
                            space = "";
                        } else {
                            space = ssb_name.trim() + " : ";
                        }
                        // Options whose ssb_num is not "1" are skipped only after their prices are
                        // parsed, so their prices must still parse.
                        if (!ssb_num.equals("1")) {
                            continue;
                        }

                        // The first sale option puts its struck regular price, with no label, into
                        // tvOptions2 and its sale price into tvOptions3, replacing any non-sale
                        // lines already there; the break ends the loop.
                        if (ssb_sale.equals("1")) {
                            String ssbResultPrice = ssb.trim();
                            String feePrice = ssbResultPrice;

                            SpannableString spannableString;

                            spannableString = new SpannableString(feePrice);

                            spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#BDBDBD")), 0, ssbResultPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannableString.setSpan(new StrikethroughSpan(), 0, ssbResultPrice.length(), 0);

                            holder.tvOptions2.setText(spannableString);

                            String ssbResultPrice_Sale = sps.trim();

                            holder.tvOptions3.setText(ssbResultPrice_Sale);

                            break;

                        } else {
                            String ssbResultPrice = ssb.trim();
                            String ssbResultPrice_Sale = sps.trim();

                            // The newline is added only when sb already has text, so skipped
                            // options produce no blank lines.
                            if (sb.length() > 0) {
                                sb.append("\n");
                            }
                            sb.append(space + ssbResultPrice);
                            ssbPrice.append(space + ssbResultPrice_Sale);

                            if (item.optString("sm_display").equals("1")) {
                                holder.tvOptions2.setTextColor(Color.parseColor("#C6C8CF"));
                            }
                            if (Build.VERSION.SDK_INT >= 26) {
                                holder.tvOptions2.setTypeface(ResourcesCompat.getFont(holder.tvOptions2.getContext(), R.font.roboto_medium));
                            } else {
                                holder.tvOptions2.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                            }
                            // tvOptions2 is rewritten with the running text on each non-sale pass,
                            // so after the loop it holds every such line in order.
                            holder.tvOptions2.setText(sb.toString());
                        }
                    }

                    if (position == m_items.size() - 1) {
                        holder.line1.setVisibility(View.VISIBLE);
                    } else {
                        holder.line1.setVisibility(View.VISIBLE);
                    }

                } catch (JSONException e) {
                    e.printStackTrace();
                }

                // A child-row tap gives the bound JSON item itself to fragment.onItemClick, then
                // dismisses the search dialog if one was set, so choosing a result closes the
                // search.
                holder.llChild.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        if (fragment != null){
                            fragment.onItemClick(item);
                        }

                        if(m_dialog!=null) m_dialog.dismiss();
                    }
                });
            }

        }catch (Exception e){
            e.printStackTrace();
        }

    }

    @Override
    public int getItemCount() {
        return m_items.size();
    }

    /**
     * Returns the live JSONObject, not a copy, and throws IndexOutOfBoundsException for a position
     * outside the list.
     */
    public JSONObject getItem(int nPosition){
        return m_items.get(nPosition);
    }

    /**
     * Looks up the views of both blocks of layout_marketview_menu_row once per holder, whichever
     * block a bound item later uses.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder{

        LinearLayout m_llRecommand;
        LinearLayout m_llMenu;

        LinearLayout m_llRecommand_title;

        LinearLayout m_llRecommand_row;
        ImageView img = null;
        CharacterWrapTextView title = null;
        TextView content;
        TextView soldOut;

        LinearLayout m_llBestMenuPrice;
        LinearLayout layoutBestOption;
        TextView tvBestOptions;

        CharacterWrapTextView tvGroupTitle;
        LinearLayout llGroupContents;
        TextView tvGroupContents;
        ImageView iv_Expanded;
        ImageView line1;
        ImageView line2;

        TextView tvSoldOut;
        LinearLayout llChild;
        TextView tvAlcohol;
        CharacterWrapTextView tvTitle;
        CharacterWrapTextView tvDetail;
        TextView tvOptions2;
        TextView tvOptions3;
        TextView tvOptionName;
        LinearLayout ll_menu_price;

        CardView cvChildImage;
        ImageView ivChildImage;


        public ViewHolder(@NonNull View itemView) {

            super(itemView);

            m_llRecommand = itemView.findViewById(R.id.ll_recommand);
            m_llMenu = itemView.findViewById(R.id.ll_menu);

            m_llRecommand_title = itemView.findViewById(R.id.recommand_title);

            m_llRecommand_row = itemView.findViewById(R.id.ll_recommand_view);
            soldOut = itemView.findViewById(R.id.tv_recommand_storeview_soldout);
            img = itemView.findViewById(R.id.iv_storeview_recommand);
            title = itemView.findViewById(R.id.tv_storeview_title);
            content = itemView.findViewById(R.id.tv_storeview_sm_contents);

            m_llBestMenuPrice = itemView.findViewById(R.id.ll_best_menu_price);
            layoutBestOption = (LinearLayout)itemView.findViewById(R.id.layout_best_options);
            tvBestOptions  = itemView.findViewById(R.id.tv_best_options);

            tvGroupTitle = itemView.findViewById(R.id.tv_group_title);
            llGroupContents = itemView.findViewById(R.id.ll_group_options);
            tvGroupContents = itemView.findViewById(R.id.tv_group_options);
            iv_Expanded = itemView.findViewById(R.id.iv_Expanded);
            line1 = itemView.findViewById(R.id.line1);
            line2 = itemView.findViewById(R.id.line2);

            tvSoldOut = itemView.findViewById(R.id.tv_storeview_soldout);
            llChild = itemView.findViewById(R.id.ll_child);
            tvAlcohol = itemView.findViewById(R.id.tv_child_alcohol);
            tvTitle = itemView.findViewById(R.id.tv_child_title);
            tvDetail = itemView.findViewById(R.id.tv_child_detail);
            tvOptions2 = itemView.findViewById(R.id.tv_child_options2);
            tvOptions3 = itemView.findViewById(R.id.tv_child_options3);
            tvOptionName = itemView.findViewById(R.id.tv_option_name);
            ll_menu_price = itemView.findViewById(R.id.ll_menu_price);
            tvSoldOut = itemView.findViewById(R.id.tv_storeview_soldout);

            cvChildImage = itemView.findViewById(R.id.cv_child_image);
            ivChildImage = itemView.findViewById(R.id.iv_child_image);
        }
    }

    public void setDialog(MenuSearchDialog dialog){

        this.m_dialog = dialog;

    }

    /**
     * Replaces the contents in place, which also empties the list the constructor received, and
     * re-reads the proposal flag. It does not notify the RecyclerView, so the caller must do that.
     * Passing this adapter's own list empties it for good, because clear() runs before addAll().
     */
    public void setList(ArrayList<JSONObject> menuList){
        this.m_items.clear();
        this.m_items.addAll(menuList);
        proposal_on_off = fragment.getProposal();
    }

    /**
     * Appends at the end, notifies the RecyclerView of that single insertion at index size - 1,
     * and then refreshes the proposal flag.
     */
    public void insertList(final JSONObject menuList){
        this.m_items.add(menuList);
        notifyItemInserted(m_items.size()-1);
        proposal_on_off = fragment.getProposal();
    }

    /**
     * Appends without notifying the RecyclerView and without refreshing the proposal flag.
     */
    public void addList(final JSONObject menuList){
        this.m_items.add(menuList);
    }

    /**
     * Despite its name, strItemPosition is a list index. The method stores the open/closed state
     * on that item and rebinds just that row; an out-of-range index is caught and printed, and
     * nothing changes.
     */
    public void editListVisible(final int strItemPosition, final String strVisible) {
        try {
            m_items.get(strItemPosition).put("visible", strVisible);
            notifyItemChanged(strItemPosition);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns the first index whose tabCategory, padded with two spaces on each side, equals the
     * argument; for example, "  Drinks  " matches an item whose tabCategory is "Drinks". Items
     * without the key are skipped, and -1 means no match. A null argument throws
     * NullPointerException, which is not caught.
     */
    public int getTextCategory(String tabCategory){

        for(int i = 0; i < m_items.size(); i++){
            JSONObject item = m_items.get(i);

            try {
                if(tabCategory.equals("  "+item.getString("tabCategory")+"  ")){
                    return i;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }
}
