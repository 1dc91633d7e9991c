/*
 * Binds a flat list of JSON menu rows into a RecyclerView, where each row can show a category
 * header and a menu item with its image, sold-out and alcohol markers, description and price
 * lines. The price text is built from the row's "submenu" array, either as a struck-through
 * original price beside a sale price or as one line per option. The adapter works on the caller's
 * list in place: setList swaps its contents without notifying, and insertList appends and
 * notifies. A tap passes the row's JSONObject to the fragment and then dismisses any search dialog
 * registered through setDialog.
 */
package velrovex.user.app.android.store;

import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velrovex.user.app.android.R;
import velrovex.user.app.android.custom.CharacterWrapTextView;
import velrovex.user.app.android.dialog.MenuSearchDialog;
import velrovex.user.app.android.dialog.MenuSearchDialog2;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class StoreViewFragMenuAdapter extends RecyclerView.Adapter<StoreViewFragMenuAdapter.ViewHolder> {
    /**
     * Held by reference, so setList and insertList change the caller's list as well.
     */
    private final ArrayList<JSONObject> m_items;
    /**
     * Both dialogs are optional, and a null one is simply not dismissed on click.
     */
    private MenuSearchDialog m_dialog = null;
    private MenuSearchDialog2 m_dialog2 = null;
    private final StoreViewFragment fragment2;
    /**
     * The fragment may be null, because the click handler checks it before forwarding a tap.
     */
    public StoreViewFragMenuAdapter(ArrayList<JSONObject> items ,StoreViewFragment fragment) {
        m_items = items;
        fragment2 = fragment;
    }
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout m_llMenu;
        private CharacterWrapTextView tvGroupTitle;
        private LinearLayout llGroupContents;
        private ImageView ivChildImage;
        private TextView tvSoldOut;
        private LinearLayout llChild;
        private TextView tvChildAlcohol;
        private CharacterWrapTextView tvTitle;
        private CharacterWrapTextView tvDetail;
        private TextView tvOptionName2;
        private TextView tvGroupContents;
        /**
         * The layout's original text colors are captured once, so a recycled holder that was
         * greyed for a sold-out item can be restored when it is bound to an available one.
         */
        private final ColorStateList titleColors;
        private final ColorStateList detailColors;
        private final ColorStateList optionColors;
        public ViewHolder(View view) {
            super(view);
            m_llMenu = (ConstraintLayout)view.findViewById(R.id.ll_menu);

            //group
            tvGroupTitle = (CharacterWrapTextView) view.findViewById(R.id.tv_group_title);
            llGroupContents = (LinearLayout)view.findViewById(R.id.ll_group_options);
            tvGroupContents = (TextView)view.findViewById(R.id.tv_group_options);
            tvSoldOut = (TextView)view.findViewById(R.id.tv_storeview_soldout);

            //child
            llChild = (LinearLayout)view.findViewById(R.id.ll_child);
            tvChildAlcohol = (TextView)view.findViewById(R.id.tv_child_alcohol);
            tvTitle = (CharacterWrapTextView)view.findViewById(R.id.tv_child_title);
            tvDetail = (CharacterWrapTextView)view.findViewById(R.id.tv_child_detail);
            tvOptionName2 = (TextView)view.findViewById(R.id.tv_option_name2);
            tvSoldOut = (TextView)view.findViewById(R.id.tv_storeview_soldout);
            ivChildImage = (ImageView)view.findViewById(R.id.iv_child_image);
            titleColors = tvTitle.getTextColors();
            detailColors = tvDetail.getTextColors();
            optionColors = tvOptionName2.getTextColors();
        };
    }

    @Override
    public StoreViewFragMenuAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_storeview_menu_row, parent, false);
        return new ViewHolder(view);
    }
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {

        // The index comes from the holder's current binding position, not from the position
        // argument.
        int pos = holder.getBindingAdapterPosition();
        final JSONObject item = m_items.get(pos);
        Log.d("ITEM", "ITEM "+item);
        try{
            holder.m_llMenu.setVisibility(View.VISIBLE);

            // Depth 1 Title
            try {
                // A missing "title" key throws here and skips to the catch below, leaving the
                // header at whatever visibility the holder last had. Any value other than "y", or
                // a value Utils.isNull rejects, hides the header.
                String strDepth1 = !Utils.isNull(item.getString("title")) ? item.getString("title") : "n";
                if(strDepth1.equals("y")){
                    String st_category_name = item.optString("st_category_name");
                    holder.llGroupContents.setVisibility(View.VISIBLE);
                    holder.tvGroupTitle.setText(st_category_name);

                    //group contents
                    String st_category_contents = item.optString("st_category_contents");
                    // Empty contents are set to "" explicitly, so a recycled header does not keep
                    // text from another category.
                    if(!TextUtils.isEmpty(st_category_contents)){

                        holder.tvGroupContents.setText(st_category_contents);

                    }else{
                        holder.tvGroupContents.setText("");
                    }
                }else{
                    holder.llGroupContents.setVisibility(View.GONE);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            try {
                // optString returns "" for a missing key, so only the exact value "gone" hides the
                // item part of the row.
                String strVisible = item.optString("visible");
                if("gone".equals(strVisible)){
                    holder.llChild.setVisibility(View.GONE);
                }else{
                    holder.llChild.setVisibility(View.VISIBLE);
                }

            } catch (Exception e) {
                e.printStackTrace();

            }

            try {
                String strImage = item.optString("sm_img");
                Log.d("TEST","strImage "+strImage);
                // For an empty URL the pending Glide request is cleared before the view is hidden,
                // so an earlier load cannot finish into this recycled view.
                if (!strImage.isEmpty()) {
                    holder.ivChildImage.setVisibility(View.VISIBLE);

                    // The request options come from the project's Glide helper, which is given the
                    // img_no_image_100 drawable.
                    com.bumptech.glide.Glide.with(holder.ivChildImage.getContext()).load(strImage)
                            .apply(Glide.getInstance().centerCropNewOption(false, 0, R.drawable.img_no_image_100, 0, false, 400))
                            .into(holder.ivChildImage);

                } else {
                    com.bumptech.glide.Glide.with(holder.ivChildImage.getContext()).clear(holder.ivChildImage);
                    holder.ivChildImage.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            try {

                String strTitle = item.optString("sm_name");

                // An sm_display of "1" marks the item sold out. The label is shown and the title
                // and detail are greyed; otherwise the colors saved in the holder are put back.
                if((item.optString("sm_display").equals("1"))){

                    holder.tvSoldOut.setVisibility(View.VISIBLE);
                    holder.tvTitle.setTextColor(Color.parseColor("#C6C8CF"));
                    holder.tvDetail.setTextColor(Color.parseColor("#C6C8CF"));

                }else{
                    holder.tvSoldOut.setVisibility(View.GONE);
                    holder.tvTitle.setTextColor(holder.titleColors);
                    holder.tvDetail.setTextColor(holder.detailColors);
                }
                Log.d("APPLY","strTitle "+strTitle);
                holder.tvTitle.setText(strTitle);


                String strAlcol = item.optString("sm_alcol");

                // The alcohol marker shows only for the exact value "y".
                if(strAlcol.equals("y")){
                    holder.tvChildAlcohol.setVisibility(View.VISIBLE);
                }else{
                    holder.tvChildAlcohol.setVisibility(View.GONE);
                }

                String strContents = item.optString("sm_contents");

                // Empty contents hide the detail view without clearing its old text.
                if(!TextUtils.isEmpty(strContents)){
                    holder.tvDetail.setText(strContents);
                    holder.tvDetail.setVisibility(View.VISIBLE);
                }else{
                    holder.tvDetail.setVisibility(View.GONE);
                }
                Log.d("APPLY","strContents "+strContents);

                //옵션이 있을 경우에만
                holder.tvOptionName2.setText("");
                // The option view's text and color are reset before the loop, so a previous row's
                // price or sold-out grey does not carry over when no option writes new text.
                holder.tvOptionName2.setTextColor(holder.optionColors);
                // A row without a "submenu" array throws here, and the catch leaves the price view
                // empty.
                JSONArray ja = item.getJSONArray("submenu");
                StringBuilder sb = new StringBuilder();
                StringBuilder sb2 = new StringBuilder();

                int sizeS = ja.length();
                // Only options whose ssb_num is "1" add anything to the price text. Each one takes
                // the digits of its prices through Utils.getNumberOnly.
                for (int i = 0; sizeS > i; i++) {
                    JSONObject job = (JSONObject) ja.get(i);
                    String ssbNum = job.optString("ssb_num");               // 옵션유무
                    String ssbName = job.optString("ssb_name");             // 옵션명
                    String ssbSale = job.optString("ssb_sale");             // 할인유무
                    String ssbPrice = job.optString("ssb_price");           // 원가
                    String ssbSalePrice = job.optString("ssb_price_sale");  // 할인가


                    String ssbN = Utils.getNumberOnly(ssbPrice);              //금액만 딱
                    String ssbS = Utils.getNumberOnly(ssbSalePrice);          //금액만 딱
                    String ssbResultName = "";          //가격 or 옵션명(1000원)

                    String strSsb ="";

                    // An option named exactly "가격" after trimming is shown with no label. Any
                    // other name becomes a "name : " prefix.
                    if (!ssbName.trim().equals("가격")) {
                        strSsb = ssbName.trim()+" : ";
                    }

                    if(ssbNum.equals("1")){

                        // For a sale the text is "prefix original원 sale원". Example: with prefix
                        // "Large : " (8 chars) and a formatted original "5,000원" (6 chars), the
                        // text is "Large :  5,000원 4,000원". That gives strStart = 9 and strEnd =
                        // 15, so the grey strikethrough covers exactly "5,000원".
                        if(ssbSale.equals("1")){
                            //할인있을때
                            ssbResultName = Utils.makePriceComma(ssbN.trim())+"원";

                            String strPrice = strSsb+" "+ssbResultName+" "+Utils.makePriceComma(ssbS.trim())+"원";
                            int strStart = strSsb.length()+1;
                            int strEnd = strSsb.length() + ssbResultName.length()+1;
                            SpannableString ssbResultPrice = new SpannableString(strPrice);
                            ssbResultPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#BDBDBD")),strStart,strEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                            ssbResultPrice.setSpan(new StrikethroughSpan(),strStart,strEnd,0);

                            // For a sold-out item both the original and the sale price get the
                            // lighter grey.
                            if(item.optString("sm_display").equals("1")){
                                if(item.optString("sm_display").equals("1")){
                                    ssbResultPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#c9c9c9")),strEnd,strPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    ssbResultPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#c9c9c9")),strStart,strEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }else{
                                    ssbResultPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#707070")),strEnd,strPrice.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    ssbResultPrice.setSpan(new ForegroundColorSpan(Color.parseColor("#c9c9c9")),strStart,strEnd, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                                }
                            }

                            Log.d("APPLY","ssbResultPrice "+ssbResultPrice);

                            holder.tvOptionName2.setVisibility(View.VISIBLE);
                            holder.tvOptionName2.setText(ssbResultPrice);
                            // Adds 7dp, converted to pixels for this screen, as extra line spacing
                            // with a multiplier of 1.
                            float px1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, holder.tvOptionName2.getResources().getDisplayMetrics());
                            holder.tvOptionName2.setLineSpacing(px1,1);

                            Log.d("TEST","holder "+holder.tvOptionName2.getText().toString());
                            Log.d("TEST","holder "+holder.tvOptionName2.isShown());
                            // The first discounted option ends the loop, and its text replaces any
                            // option lines gathered before it.
                            break;

                        }else {

                            // Options without a sale are joined by newlines, one "prefix price원"
                            // per line, and the view is rewritten on each pass so it ends up
                            // showing the full list.
                            if(sb.length() != 0) sb.append("\n");

                            sb.append(strSsb).append(Utils.makePriceComma(ssbN.trim())).append("원");
                            sb2.append(strSsb).append(Utils.makePriceComma(ssbS.trim())).append("원");
                            if(item.optString("sm_display").equals("1")){
                                holder.tvOptionName2.setTextColor(Color.parseColor("#C6C8CF"));
                            }

                            Log.d("APPLY", "sb.toString() " + sb.toString());

                            // On API 26 and above the bundled roboto_medium font is loaded through
                            // ResourcesCompat, and on older versions the system
                            // "sans-serif-medium" family is used.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                holder.tvOptionName2.setTypeface(ResourcesCompat.getFont(holder.tvOptionName2.getContext(), R.font.roboto_medium));

                            }else {
                                holder.tvOptionName2.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
                            }

                            holder.tvOptionName2.setText(sb.toString());
                            float px1 = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 7, holder.tvOptionName2.getResources().getDisplayMetrics());
                            holder.tvOptionName2.setLineSpacing(px1,1);

                        }
                    }
                }

            } catch (JSONException e) {
                e.printStackTrace();

            }

            Log.d("StoreViewFragmentNewV3","init OnClick "+item);

            // A new listener is set on each bind and captures this row's JSONObject. It forwards
            // the item to the fragment first and then closes whichever search dialogs are
            // registered.
            holder.m_llMenu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Log.d("StoreViewFragmentNewV3","onClick "+String.valueOf(item));
                    if (fragment2 != null) fragment2.onItemClick(item);
                    if (m_dialog != null) m_dialog.dismiss();
                    if (m_dialog2 != null) m_dialog2.dismiss();

                }
            });

        }catch (Exception e) {
            // Any other failure is only logged, so the row stays partly bound from this pass and
            // partly from its last one.
            Log.e("StoreViewFragmentNewV3", " "+e.getMessage());
            // 충돌 무시
        }
    }

    @Override
    public int getItemCount() {
        return m_items.size();
    }
    /**
     * Reads the list directly, so an index outside the list throws IndexOutOfBoundsException.
     */
    public JSONObject getItem(int position) { return m_items.get(position); }

    public void setDialog(MenuSearchDialog pMenuDialog) {
        m_dialog = pMenuDialog;
    }
    public void setDialog(MenuSearchDialog2 pMenuDialog2) {
        m_dialog2 = pMenuDialog2;
    }
    /**
     * Contents are replaced in place and nothing is notified, so the caller has to refresh the
     * RecyclerView itself.
     */
    public void setList(ArrayList<JSONObject> p_list) {
        m_items.clear();
        m_items.addAll(p_list);
    }
    /**
     * Appends one row and notifies only its final index, so existing rows are not rebound.
     */
    public void insertList(JSONObject o) {
        m_items.add(o);
        notifyItemInserted(m_items.size()-1);
    }

    //카테고리 클릭시 위치 찾기
    public int getTextCategory( String categoryName) {


        // Linear scan that returns the first match or -1. A row without "tabCategory" throws and
        // is skipped.
        for (int i = 0; i < m_items.size(); i++) {
            JSONObject item = m_items.get(i);

            try {
                // The stored category is padded with two spaces on each side before comparing, so
                // "Coffee" matches only the argument "  Coffee  ".
                if (categoryName.equals("  "+item.getString("tabCategory")+"  ")) {

                    return i;
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return -1;
    }
}
