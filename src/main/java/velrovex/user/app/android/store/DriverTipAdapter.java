/*
 * Lists order-amount tip rows in a RecyclerView, each showing an item's title and text, with the
 * top image hidden on the first row only. setList refills the held list after sorting the incoming
 * entries by the amount written in their text.
 */
package velrovex.user.app.android.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import velrovex.user.app.android.Item.OrderAmountTipItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.dialog.DialogDeliveryPrice;

public class DriverTipAdapter extends RecyclerView.Adapter<DriverTipAdapter.ViewHolder> {
    /**
     * Held by reference: setList clears and refills this same list object.
     */
    private  ArrayList<OrderAmountTipItem> list;
    private Context context;
    private DialogDeliveryPrice fragment;

    public DriverTipAdapter(Context context, ArrayList<OrderAmountTipItem> list, DialogDeliveryPrice fragment){
        this.context = context;
        this.list = list;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View rcv_view = inflater.inflate(R.layout.fragment_delivery_tip_row, parent,false);
        ViewHolder holder = new ViewHolder(rcv_view);
        return holder;
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position){
        final OrderAmountTipItem item = list.get(position);
        if(position == 0) holder.iv_top.setVisibility(View.GONE);
        else holder.iv_top.setVisibility(View.VISIBLE);

        holder.orderamount_title.setText(item.getTitle());
        holder.orderamount_text.setText(item.getText());
    }

    @Override
    public int getItemCount(){
        return list.size();
    }
    public OrderAmountTipItem getItem(int position){
        return list.get(position);
    }
    public void setList(ArrayList<OrderAmountTipItem> list){
        // The held list is cleared before the argument is sorted and copied in. The sort reorders
        // the caller's list in place.
        this.list.clear();

        // sort by amount, ignoring separators, the currency suffix and '+'
        Collections.sort(list, new Comparator<OrderAmountTipItem>() {
            @Override
            public int compare(OrderAmountTipItem lhs, OrderAmountTipItem rhs) {
                int left, right;
                try {
                    // Commas, the 원 suffix and '+' are stripped before parsing, so "+1,000원"
                    // compares as 1000 and "3,000원" as 3000, which puts the former first.
                    left = Integer.parseInt(lhs.getText().replace(",","").replace("원","").replace("+","").toString());
                    right = Integer.parseInt(rhs.getText().replace(",","").replace("원","").replace("+","").toString());
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                    // If either text in a pair fails to parse, that pair falls back to plain
                    // string order instead of failing the sort.
                    return lhs.getText().compareTo(rhs.getText());
                }
                return Integer.compare(left, right);
            }
        });
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private TextView orderamount_title;
        private TextView orderamount_text;
        private ImageView iv_top;

        public ViewHolder(View itemView) {
            super(itemView);
            orderamount_title = (TextView)itemView.findViewById(R.id.tv_orderamount_title0);
            orderamount_text = (TextView)itemView.findViewById(R.id.tv_orderamount_text0);
            iv_top = (ImageView) itemView.findViewById(R.id.iv_top);
        }
    }


}
