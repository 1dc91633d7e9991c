/*
 * Shows order-amount tip rows, each a title and an amount text, in a RecyclerView. Each row is
 * bound by position from the held list, and an exact "+0원" text is shown as "무료". setList refills
 * the held list with the given items sorted by parsed amount and then redraws every row. The held
 * list is the object passed to the constructor, so the caller's later edits to it appear on the
 * next redraw.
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

public class OrderAmountTipAdapter extends RecyclerView.Adapter<OrderAmountTipAdapter.ViewHolder> {


    /**
     * Backing rows read by binding, getItemCount and getItem; setList refills this same object
     * rather than replacing the reference.
     */
    private ArrayList<OrderAmountTipItem> list;
    private Context context;


    private StoreViewFragment_setStoreInfo fragment;

    public OrderAmountTipAdapter(Context context, ArrayList<OrderAmountTipItem> list) {
        this.context = context;
        this.list = list;
    }



    public OrderAmountTipAdapter(Context context, ArrayList<OrderAmountTipItem> list,
                                 StoreViewFragment_setStoreInfo fragment) {
        this.context = context;
        this.list = list;
        this.fragment = fragment;
    }



    @NonNull
    @Override
    public OrderAmountTipAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {


        // attachToRoot is false because RecyclerView adds the row view itself, while passing the
        // parent still lets the layout's size parameters apply.
        View view = LayoutInflater.from(parent.getContext()).inflate(
                R.layout.fragment_order_amount_tip_row, parent, false);
        return new OrderAmountTipAdapter.ViewHolder(view);
    }

    @SuppressLint("ResourceAsColor")
    @Override
    public void onBindViewHolder(@NonNull OrderAmountTipAdapter.ViewHolder holder, int position) {
        OrderAmountTipItem item = list.get(position);

        holder.orderamount_title.setText(item.getTitle());
        // a zero surcharge is shown as "free"
        if(item.getText().equals("+0원")){
            holder.orderamount_text.setText("무료");
        }else{
            // Any other text is shown unchanged, including "0원" without the plus sign, because the
            // check above is an exact string match.
            holder.orderamount_text.setText(item.getText());
        }

    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * A position outside 0 to size minus one throws IndexOutOfBoundsException from ArrayList.
     */
    public OrderAmountTipItem getItem(int position) {
        return list.get(position);
    }

    /**
     * The argument is sorted in place, so the caller also sees its new order. The held list is
     * cleared before the copy, so the argument must be a different list object, or the adapter
     * ends up empty.
     */
    public void setList(ArrayList<OrderAmountTipItem> list) {
        this.list.clear();
        // sort by amount; amounts that can't be parsed come after, in plain text order
        Collections.sort(list, new Comparator<OrderAmountTipItem>() {
            @Override
            public int compare(OrderAmountTipItem lhs, OrderAmountTipItem rhs) {

                String text1;
                String text2;
                try{

                    // For "+1,500원" the three replacements leave "1500", which parses to 1500; a
                    // minus sign is not stripped, so "-500원" parses to -500.
                    text1 = lhs.getText().replace(",","").replace("원","").replace("+","").toString();
                    text2 = rhs.getText().replace(",","").replace("원","").replace("+","").toString();

                    int sortNum1 = Integer.parseInt(text1);
                    int sortNum2 = Integer.parseInt(text2);

                    return Integer.compare(sortNum1, sortNum2);
                }catch (NumberFormatException e){
                    // Reached when either text fails to parse, including amounts beyond the int
                    // range; a stack trace is printed on every such comparison, so one sort can
                    // log many times.
                    e.printStackTrace();
                    boolean numeric1 = isNumericAmount(lhs);
                    boolean numeric2 = isNumericAmount(rhs);
                    // If exactly one side parses, that side sorts first. If neither does, String
                    // order by character code decides. Collections.sort is stable, so rows that
                    // compare equal keep their incoming order.
                    if (numeric1 != numeric2) {
                        return numeric1 ? -1 : 1;
                    }
                    return lhs.getText().compareTo(rhs.getText());
                }
            }
        });
        this.list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Applies the same three replacements as the comparator, so both agree on which texts count as
     * amounts; returns true only when the result fits an int.
     */
    private static boolean isNumericAmount(OrderAmountTipItem item) {
        try {
            Integer.parseInt(item.getText().replace(",","").replace("원","").replace("+",""));
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        private TextView orderamount_title;
        private TextView orderamount_text;

        /**
         * Both text views are looked up once per holder, so binding only sets text.
         */
        public ViewHolder(@NonNull View itemView) {
            super(itemView);

            {
                orderamount_title = itemView.findViewById(R.id.tv_orderamount_title);
                orderamount_text = (TextView) itemView.findViewById(R.id.tv_orderamount_text);

            }

        }
    }
}
