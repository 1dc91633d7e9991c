/*
 * Shows an order's payment methods as selectable rows, with the selection kept in each item's own
 * is_select flag. setItems supplies the list, and onBindViewHolder draws each row's name, optional
 * icon and background from that flag. A tap runs click, which moves the flag to the tapped row,
 * reports the index to the owning GetOrderFragment and redraws only the old and new rows.
 */
package velrovex.user.app.android.store;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.util.Assistance;

public class LocalPaymentAdapter extends RecyclerView.Adapter<LocalPaymentAdapter.ViewHolder> {


    public static class ViewHolder extends RecyclerView.ViewHolder {

        private TextView tv_payment_name;
        private TextView tv_payment_sub_name;

        private ImageView iv_payment_img;

        private ConstraintLayout cl_payment_layout;

        private CardView cv_payment_img;

        public ViewHolder (View v) {
            super(v);
            tv_payment_name = (TextView) v.findViewById(R.id.tv_payment_name);
            tv_payment_sub_name = (TextView) v.findViewById(R.id.tv_payment_sub_name);
            iv_payment_img = (ImageView) v.findViewById(R.id.iv_payment_img);
            cl_payment_layout = (ConstraintLayout) v.findViewById(R.id.cl_payment_layout);
            cv_payment_img = (CardView) v.findViewById(R.id.cv_payment_img);
        }
    }

    private GetOrderFragment fragment;
    /**
     * Starts empty, so getItemCount returns 0 before setItems is first called.
     */
    private ArrayList<GetOrderItem> payItems = new ArrayList<>();

    public LocalPaymentAdapter(GetOrderFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Keeps the caller's list itself, not a copy, so the flags that click changes are visible to
     * whoever passed the list in. A full redraw follows because any row may differ.
     */
    public void setItems (ArrayList<GetOrderItem> items) {
        payItems = items;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public LocalPaymentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.local_payment_row, parent, false);

        return new LocalPaymentAdapter.ViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull LocalPaymentAdapter.ViewHolder viewHolder, int position) {

        GetOrderItem item = payItems.get(position);
        viewHolder.tv_payment_name.setText(Assistance.getInstance().getOdPayType(item.getType()));

        // getDrawableImage returns -1 for a type with no icon. Both branches set the image because
        // a recycled holder would otherwise keep the previous row's icon.
        if(Constant.getDrawableImage(item.getType()) != -1){
            viewHolder.cv_payment_img.setVisibility(View.VISIBLE);
            viewHolder.iv_payment_img.setImageDrawable(ContextCompat.getDrawable(viewHolder.iv_payment_img.getContext(), Constant.getDrawableImage(item.getType())));
        }
        else {
            viewHolder.cv_payment_img.setVisibility(View.GONE);
            viewHolder.iv_payment_img.setImageDrawable(null);
        }

        if(item.getIs_select() == true){
            viewHolder.cl_payment_layout.setBackgroundResource(R.drawable.box_round_5_blue_blue);
        }
        else{
            viewHolder.cl_payment_layout.setBackgroundResource(R.drawable.box_round_5_white_gray);
        }


        viewHolder.cl_payment_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                click(position);
            }
        });
    }

    /**
     * Does nothing when no fragment was given. It clears every selected flag, keeping the last
     * index that had one, then marks the tapped item. Example: with row 2 selected, a tap on row 0
     * clears row 2, sets row 0, passes 0 to the fragment, and redraws rows 2 and 0. With nothing
     * selected, select_pos stays 0, so row 0 is redrawn.
     */
    public void click(int position) {
        if (fragment != null) {
            // Fetched before the loop, so if this row was already selected the loop clears it and
            // setIs_select(true) below marks it again.
            GetOrderItem item = payItems.get(position);

            int select_pos = 0;
            for(int i = 0; i < payItems.size(); i++){
                if(payItems.get(i).getIs_select() == true){
                    payItems.get(i).setIs_select(false);
                    select_pos = i;
                }
            }

            item.setIs_select(true);
            fragment.selectLocalCurrency(position);

            fragment.changePayMethod(true);

            notifyItemChanged(select_pos);
            notifyItemChanged(position);
        }
    }

    @Override
    public int getItemCount() {
        return payItems.size();
    }
}
