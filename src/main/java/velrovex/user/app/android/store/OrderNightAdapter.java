/*
 * Lists night delivery tip rows for a delivery price dialog. Each row shows a title, an amount and
 * an hour text taken from one OrderAmountTipItem. It uses the same row layout as
 * OrderBasicTipAdapter, but it also fills the hour view and makes it visible. Binding hides the
 * top divider on the first row only. setList refills the held list with the given items sorted by
 * parsed amount and then redraws all rows.
 */
package velrovex.user.app.android.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import velrovex.user.app.android.Item.OrderAmountTipItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.dialog.DialogDeliveryPrice;

public class OrderNightAdapter extends RecyclerView.Adapter<OrderNightAdapter.ViewHolder> {


    /**
     * Backing rows read by binding, getItemCount and getItem; setList empties and refills this
     * object in place.
     */
    private ArrayList<OrderAmountTipItem> list;
    private Context context;


    private DialogDeliveryPrice fragment;

    public OrderNightAdapter(Context context, ArrayList<OrderAmountTipItem> list,
                             DialogDeliveryPrice fragment) {
        this.context = context;
        this.list = list;
        this.fragment = fragment;
    }



    @NonNull
    @Override
    public OrderNightAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // The parent is passed for layout parameters only; RecyclerView attaches the inflated row
        // itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.fragment_delivery_tip_row, parent, false);
        return new OrderNightAdapter.ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull OrderNightAdapter.ViewHolder holder, int position) {
        // Divider visibility is set in both branches because a holder hidden at position 0 can be
        // reused for a later row and must show its divider again.
        OrderAmountTipItem item = list.get(position);

        // the top divider is hidden only on the first row
        if(position == 0) holder.iv_top.setVisibility(View.GONE);
        else holder.iv_top.setVisibility(View.VISIBLE);


        holder.orderamount_title.setText(item.getTitle());
        holder.orderamount_text.setText(item.getText());

        // Visibility is set on every bind rather than relying on the row's earlier state, and the
        // hour text comes from getTitle2.
        holder.hour.setVisibility(View.VISIBLE);
        holder.hour.setText(item.getTitle2());



    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public OrderAmountTipItem getItem(int position) {
        return list.get(position);
    }

    /**
     * The argument is sorted in place and then copied. The held list is cleared first, so the
     * argument must be a separate list object or the adapter ends up empty.
     */
    public void setList(ArrayList<OrderAmountTipItem> list) {
        this.list.clear();
        // sort by amount, falling back to plain text order when an amount can't be parsed
        Collections.sort(list, new Comparator<OrderAmountTipItem>() {
            @Override
            public int compare(OrderAmountTipItem lhs, OrderAmountTipItem rhs) {

                String text1;
                String text2;
                try{

                    // For "+1,000원" the replacements give "1000", which parses to 1000; a minus
                    // sign is kept, so "-500원" parses to -500.
                    text1 = lhs.getText().replace(",","").replace("원","").replace("+","").toString();
                    text2 = rhs.getText().replace(",","").replace("원","").replace("+","").toString();

                    int sortNum1 = Integer.parseInt(text1);
                    int sortNum2 = Integer.parseInt(text2);

                    return Integer.compare(sortNum1, sortNum2);
                }catch (NumberFormatException e){
                    // Reached if either side fails to parse, including amounts beyond the int
                    // range; the stack trace is printed for each failing comparison.
                    e.printStackTrace();
                    // numeric amounts sort before non-numeric ones
                    boolean isNum1 = isAmount(lhs.getText());
                    boolean isNum2 = isAmount(rhs.getText());
                    if (isNum1 != isNum2) {
                        return isNum1 ? -1 : 1;
                    }
                    // Neither side parses, so String character order decides; Collections.sort is
                    // stable, so ties keep their incoming order.
                    return lhs.getText().compareTo(rhs.getText());
                }
            }
        });
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Applies the comparator's own stripping so that both agree on which texts count as amounts;
     * returns false for any text that does not fit an int.
     */
    private static boolean isAmount(String text) {
        try {
            Integer.parseInt(text.replace(",","").replace("원","").replace("+",""));
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView orderamount_title;
        private TextView orderamount_text;
        private ImageView iv_top;
        private TextView hour;
        /**
         * The hour view is looked up along with the shared row views, once per holder.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            {
                orderamount_title = itemView.findViewById(R.id.tv_orderamount_title0);
                orderamount_text = itemView.findViewById(R.id.tv_orderamount_text0);
                iv_top = itemView.findViewById(R.id.iv_top);
                hour = itemView.findViewById(R.id.tv_hour);

            }
        }
    }
}
