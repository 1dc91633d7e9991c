/*
 * Lists time-based fee rows, each showing two title texts and a tip text taken from one
 * OrderAmountTipItem. Going by the view ids, getTitle fills the day view and getTitle2 fills the
 * time view. setList refills the held list with the given items ordered by parsed tip amount and
 * puts unparseable texts after them in String order, then redraws all rows.
 */
package velrovex.user.app.android.store;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import velrovex.user.app.android.Item.OrderAmountTipItem;
import velrovex.user.app.android.R;

public class OrderHourFeeAdapter extends RecyclerView.Adapter<OrderHourFeeAdapter.ViewHolder> {


    /**
     * Backing rows shared by binding, getItemCount and getItem; setList clears and refills this
     * object rather than replacing it.
     */
    private ArrayList<OrderAmountTipItem> list;
    private Context context;


    private StoreViewFragment_setStoreInfo fragment;

    public OrderHourFeeAdapter(Context context, ArrayList<OrderAmountTipItem> list) {
        this.context = context;
        this.list = list;
    }



    public OrderHourFeeAdapter(Context context, ArrayList<OrderAmountTipItem> list,
                               StoreViewFragment_setStoreInfo fragment) {
        this.context = context;
        this.list = list;
        this.fragment = fragment;
    }



    @NonNull
    @Override
    public OrderHourFeeAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // attachToRoot is false because RecyclerView adds the row view itself; the parent is still
        // passed so the row's layout parameters resolve.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.fragment_order_hour_fee_row, parent, false);
        return new OrderHourFeeAdapter.ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull OrderHourFeeAdapter.ViewHolder holder, int position) {
        OrderAmountTipItem item = list.get(position);

        // All three texts are set on every bind, so a reused holder keeps no text from its earlier
        // row.
        holder.hour_fee_title.setText(item.getTitle());
        holder.hour_fee_title2.setText(item.getTitle2());
        holder.hour_fee_text.setText(item.getText());

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    public OrderAmountTipItem getItem(int position) {
        // A position outside the list throws IndexOutOfBoundsException from ArrayList.
        return list.get(position);
    }

    /**
     * The argument is sorted in place, so its order changes for the caller too. Because the held
     * list is cleared before addAll, the argument must be a different list object.
     */
    public void setList(ArrayList<OrderAmountTipItem> list) {
        this.list.clear();
        // sort by amount; rows whose amount can't be parsed follow, in plain text order
        Collections.sort(list, new Comparator<OrderAmountTipItem>() {
            @Override
            public int compare(OrderAmountTipItem lhs, OrderAmountTipItem rhs) {

                String text1;
                String text2;
                try{

                    // "+3,000원" reduces to "3000" and sorts as 3000; a range such as
                    // "1,000~2,000원" reduces to "1000~2000", which fails to parse and goes to the
                    // catch.
                    text1 = lhs.getText().replace(",","").replace("원","").replace("+","").toString();
                    text2 = rhs.getText().replace(",","").replace("원","").replace("+","").toString();

                    int sortNum1 = Integer.parseInt(text1);
                    int sortNum2 = Integer.parseInt(text2);

                    return Integer.compare(sortNum1, sortNum2);
                }catch (NumberFormatException e){
                    // Reached when at least one side is not an int amount; the stack trace is
                    // printed for each such comparison during the sort.
                    e.printStackTrace();
                    boolean num1 = isNumericFee(lhs.getText());
                    boolean num2 = isNumericFee(rhs.getText());
                    // Exactly one side parses, and that side sorts first, so numeric fees always
                    // precede text-only ones.
                    if (num1 != num2) {
                        return num1 ? -1 : 1;
                    }
                    // Both sides are unparseable, so String character order decides;
                    // Collections.sort is stable, so equal texts keep their incoming order.
                    return lhs.getText().compareTo(rhs.getText());
                }
            }
        });
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * True when the stripped text parses to an int; the comparator uses it to decide which side of
     * a failed comparison counts as an amount.
     */
    private static boolean isNumericFee(String text) {
        try {
            Integer.parseInt(text.replace(",","").replace("원","").replace("+",""));
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView hour_fee_title;
        private TextView hour_fee_title2;
        private TextView hour_fee_text;

        /**
         * Looks up the day, time and tip views once per holder, so binding only sets text.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            {
                hour_fee_title = itemView.findViewById(R.id.tv_hour_fee_day);
                hour_fee_title2 = itemView.findViewById(R.id.tv_hour_fee_time);
                hour_fee_text = (TextView) itemView.findViewById(R.id.tv_hour_fee_tip);

            }

        }
    }
}
