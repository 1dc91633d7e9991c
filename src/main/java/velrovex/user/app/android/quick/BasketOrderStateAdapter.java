/*
 * Renders a row of order-type chips ("배달", "포장", "드론배달") from a list of GetOrderStateItem and
 * styles each chip by its is_select flag. setList replaces the list contents and stores the
 * delivery and packing minute strings used to print "N-10 ~ N분" ranges. Tapping a chip calls
 * selectPosition, which rewrites the select flags, notifies the basket fragment (or the market
 * fragment when no basket fragment was given), rebinds all rows, records select_position and sets
 * Constant.MC_TYPE. EnablePosition and IsSelectPacking read back that recorded position.
 */
package velrovex.user.app.android.quick;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.market.store.MarketBasketFragment;
import velrovex.user.app.android.store.GetOrderStateItem;

public class BasketOrderStateAdapter  extends RecyclerView.Adapter<BasketOrderStateAdapter.ViewHolder> {
    /**
     * Holds the caller's ArrayList by reference, so setList's clear and addAll also change the
     * list the caller passed in.
     */
    private ArrayList<GetOrderStateItem> pay_list;
    private Context context;
    private BasketListFragment fragment;
    private MarketBasketFragment market_fragment;

    /**
     * Minute values kept as strings and parsed on every bind; they stay null until setList is
     * called, and a null or non-numeric value throws inside the bind try blocks, which is caught
     * and logged.
     */
    private String delivery_time;
    private String packing_time;

    /**
     * Only the basket fragment is taken here; with a null basket_fragment, selectPosition takes
     * its market branch.
     */
    public BasketOrderStateAdapter(Context context, ArrayList<GetOrderStateItem> list, BasketListFragment basket_fragment) {
        this.pay_list = list;
        this.context = context;
        this.fragment = basket_fragment;
    }

    @NonNull
    @Override
    public BasketOrderStateAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_basket_order_recyclerview_row, parent, false);
        return new BasketOrderStateAdapter.ViewHolder(view);
    }

    /**
     * Index recorded by the last selectPosition call; it starts at 0, so before any tap
     * EnablePosition returns 0 and IsSelectPacking returns false.
     */
    private int select_position = 0;
    /**
     * Binds in layers: a base label, time and bold yellow style, then a branch on is_select that
     * re-sets label and time per type, then a final block that replaces the font and background.
     * The final look therefore depends only on is_select and the item's image string.
     */
    @Override
    public void onBindViewHolder(@NonNull BasketOrderStateAdapter.ViewHolder holder, final int position) {
        GetOrderStateItem item = pay_list.get(position);
        // Holders are recycled, so a row hidden by an earlier GONE branch must be made visible
        // again before it is re-evaluated.
        holder.ll_group.setVisibility(View.VISIBLE);

        // 마지막 아이템인 경우 (즉, 배열의 인덱스가 size-1인 경우)는 오른쪽 마진 0을 적용
        if (position == pay_list.size() - 1) {
            // The cast assumes the parent gives its children MarginLayoutParams. The last chip
            // gets no end margin so the row does not end with a gap.
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            params.setMarginEnd(0);
            holder.itemView.setLayoutParams(params);
        } else {
            // 그 외 아이템들은 기본 마진 9dp를 적용
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams();
            // Converts 9dp to pixels; at density 3.0 applyDimension returns 27.0 and the cast
            // gives 27.
            params.setMarginEnd((int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 9, holder.itemView.getContext().getResources().getDisplayMetrics()));
            holder.itemView.setLayoutParams(params);
        }

        if(Objects.equals(item.getImage(), "드론배달")){
            holder.tv_text.setText("드론배달");
            holder.tv_time.setVisibility(View.GONE);
            try {
                // With delivery_time "30" the text becomes "20 ~ 30분"; a NumberFormatException is
                // caught and logged, leaving the previous text.
                String text = String.format("%d ~ %d분", Integer.parseInt(delivery_time) - 10, Integer.parseInt(delivery_time));
                holder.tv_time.setText(text);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }else if(Objects.equals(item.getImage(), "포장")){
            holder.tv_text.setText("포장");
            try {
                String text = String.format("%d ~ %d분", Integer.parseInt(packing_time) - 10, Integer.parseInt(packing_time));
                holder.tv_time.setText(text);
                holder.tv_time.setVisibility(View.VISIBLE);
            } catch (Exception e) {
                e.printStackTrace();
                holder.tv_time.setVisibility(View.INVISIBLE);
            }

        }
        // Base style for every row, set before the selection branches and the final block adjust
        // it.
        holder.tv_text.setTextColor(Color.parseColor("#262630"));
        holder.tv_text.setTypeface(holder.tv_text.getTypeface(), Typeface.BOLD);
        holder.tv_time.setTextColor(Color.parseColor("#262630"));
        holder.tv_time.setTypeface(holder.tv_time.getTypeface(), Typeface.BOLD);
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(Color.parseColor("#fff799"));
        shape.setCornerRadius(16);
        shape.setStroke(2, Color.parseColor("#ffdd00"));
        holder.ll_group.setBackground(shape);

        // Selected rows get their label and time range per type. An image matching none of the
        // three strings hides the whole chip.
        if(item.getIs_select()){
            if(Objects.equals(item.getImage(), "배달")){
                holder.tv_text.setText("배달");
                try {
                    String text = String.format("%d ~ %d분", Integer.parseInt(delivery_time) - 10, Integer.parseInt(delivery_time));
                    holder.tv_time.setText(text);
                    holder.tv_time.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.tv_time.setVisibility(View.INVISIBLE);
                }
            }else if(Objects.equals(item.getImage(), "포장")){
                holder.tv_text.setText("포장");
                try {
                    String text = String.format("%d ~ %d분", Integer.parseInt(packing_time) - 10, Integer.parseInt(packing_time));
                    holder.tv_time.setText(text);
                    holder.tv_time.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.tv_time.setVisibility(View.INVISIBLE);
                }

            }else if(Objects.equals(item.getImage(), "드론배달")){

            }else{
                holder.ll_group.setVisibility(View.GONE);
            }

            holder.tv_text.setTextColor(Color.parseColor("#262630"));
            holder.tv_text.setTypeface(holder.tv_text.getTypeface(), Typeface.BOLD);
            holder.tv_time.setTextColor(Color.parseColor("#262630"));
            holder.tv_time.setTypeface(holder.tv_time.getTypeface(), Typeface.BOLD);
            holder.ll_group.setBackground(shape);

        }else{

            // Unselected rows get the same label and time text as selected ones; only the styling
            // after this chain differs.
            if(Objects.equals(item.getImage(), "배달")){
                holder.tv_text.setText("배달");

                try {
                    String text = String.format("%d ~ %d분", Integer.parseInt(delivery_time) - 10, Integer.parseInt(delivery_time) );
                    holder.tv_time.setText(text);
                    holder.tv_time.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.tv_time.setVisibility(View.INVISIBLE);
                }

            }else if(Objects.equals(item.getImage(), "포장")){
                holder.tv_text.setText("포장");

                try {
                    String text = String.format("%d ~ %d분", Integer.parseInt(packing_time) - 10, Integer.parseInt(packing_time) );
                    holder.tv_time.setText(text);
                    holder.tv_time.setVisibility(View.VISIBLE);
                } catch (Exception e) {
                    e.printStackTrace();
                    holder.tv_time.setVisibility(View.INVISIBLE);
                }

            }else if(Objects.equals(item.getImage(), "드론배달")){

            }else{
                // Any unknown image string hides the chip here too, so it is hidden whatever its
                // select flag.
                holder.ll_group.setVisibility(View.GONE);
            }

            // Normal weight, set before the font replacement below, which resets the typeface
            // again.
            holder.tv_text.setTextColor(Color.parseColor("#262630"));
            holder.tv_text.setTypeface(holder.tv_text.getTypeface(), Typeface.NORMAL);
            holder.ll_group.setBackgroundColor(Color.parseColor("#ffffff"));
            holder.tv_time.setTextColor(Color.parseColor("#262630"));
            holder.tv_time.setTypeface(holder.tv_time.getTypeface(), Typeface.NORMAL);

            GradientDrawable shape2 = new GradientDrawable();
            shape.setColor(Color.parseColor("#262630"));
            shape.setCornerRadius(16);
            shape.setStroke(2, Color.parseColor("#eaeaea"));
            holder.ll_group.setBackground(shape2);
        }

        // Replaces the typeface with roboto_medium, which drops the bold set earlier, so bold is
        // reapplied below for selected rows only.
        Typeface typeface = ResourcesCompat.getFont(this.context, R.font.roboto_medium);
        holder.tv_text.setTypeface(typeface);
        holder.tv_time.setTypeface(typeface);

        if(item.getIs_select()) {
            holder.tv_text.setTypeface(holder.tv_text.getTypeface(), Typeface.BOLD);
            holder.tv_time.setTypeface(holder.tv_time.getTypeface(), Typeface.BOLD);
        }

        // This background is the one left on the chip: fill "#fff799" with stroke "#ffdd00" when
        // selected, otherwise fill "#ffffff" with stroke "#eaeaea". The corner radius 16 and the
        // stroke width 2 are in pixels.
        GradientDrawable shape2 = new GradientDrawable();
        if(item.getIs_select()){
            shape2.setColor(Color.parseColor("#fff799"));
            shape2.setCornerRadius(16);
            shape2.setStroke(2, Color.parseColor("#ffdd00"));
        }else{
            shape2.setColor(Color.parseColor("#ffffff"));
            shape2.setCornerRadius(16);
            shape2.setStroke(2, Color.parseColor("#eaeaea"));
        }
        holder.ll_group.setBackground(shape2);

        // The listener captures the position at bind time. That stays correct because each
        // selection calls notifyDataSetChanged, which rebinds every row.
        holder.ll_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                selectPosition(position);
            }
        });
    }

    /**
     * Returns the index recorded by selectPosition, which can be 1 even when the user tapped a
     * different chip (see selectPosition).
     */
    public int EnablePosition(){
        return select_position;
    }

    /**
     * Only a recorded position of 1 counts as packing; it logs the value on each call.
     */
    public Boolean IsSelectPacking(){
        Log.d("TEST", "SELECT POSITION" + select_position);
        if(select_position == 1){
            return true;
        } else{
            return false;
        }
    }

    /**
     * Marks only the tapped index as selected. If the first item is "포장", that item is forced
     * selected and the recorded position becomes 1 whatever was tapped. For example, with
     * ["포장","배달"] a tap on index 1 leaves both flags true, reports "포장" and sets MC_TYPE "2".
     * Otherwise, tapping 0 sets MC_TYPE "1", tapping 1 sets "2", and higher indexes leave MC_TYPE
     * unchanged. An empty list throws at get(0); the exception is caught and logged, and the steps
     * after it are skipped.
     */
    public void selectPosition(int position){
        try {
            if(this.fragment != null){
                for (int i = 0; i < pay_list.size(); i++) {
                    pay_list.get(i).setIs_select(i == position);
                }
                if(pay_list.get(0).getImage().equals("포장")){
                    pay_list.get(0).setIs_select(true);
                    this.fragment.BasketOrderStateSelect(pay_list.get(0).getImage());
                    position = 1;
                }else{

                    // The basket fragment receives the image string of the tapped item, not its
                    // index.
                    this.fragment.BasketOrderStateSelect(pay_list.get(position).getImage());
                }
                notifyDataSetChanged(); // 수정된 아이템들을 갱신합니다.
                this.select_position = position;
            }else{
                // MARKET FRAGMENT
                for (int i = 0; i < pay_list.size(); i++) {
                    pay_list.get(i).setIs_select(i == position);
                }
                if(pay_list.get(0).getImage().equals("포장")){
                    pay_list.get(0).setIs_select(true);
                    position = 1;
                }
                if (this.market_fragment != null) {
                    // The market fragment receives the index instead, already changed to 1 when
                    // the first item is "포장".
                    this.market_fragment.BasketOrderStateSelect(position);
                }
                notifyDataSetChanged(); // 수정된 아이템들을 갱신합니다.
                this.select_position = position;
            }
            // MC_TYPE is derived from the adjusted position, so it matches select_position rather
            // than the raw tap.
            if (position == 0) {
                Constant.MC_TYPE = "1";
            } else if (position == 1) {
                Constant.MC_TYPE = "2";
            }
        }  catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return pay_list.size();
    }

    public GetOrderStateItem getItem(int position) {
        return pay_list.get(position);
    }

    /**
     * Stores the time strings before notifyDataSetChanged so the rebind uses the new values.
     * Passing the adapter's own list leaves it empty, because clear runs before addAll.
     */
    public void setList(ArrayList<GetOrderStateItem> list,String delivery_time, String packing_time ){
        this.delivery_time = delivery_time;
        this.packing_time = packing_time;

        this.pay_list.clear();
        this.pay_list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Looks up the chip's views once per inflated row, so binding reuses these references instead
     * of searching the view tree each time.
     */
    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView tv_text;

        private LinearLayout ll_group;
        private TextView tv_line;
        private TextView tv_time;

        public ViewHolder(View itemView){
            super(itemView);
            this.ll_group = itemView.findViewById(R.id.ll_payment_group);
            this.tv_text = itemView.findViewById(R.id.basket_order_text);
            this.tv_line = itemView.findViewById(R.id.tv_line);
            this.tv_time = itemView.findViewById(R.id.item_time);
        }
    }
}
