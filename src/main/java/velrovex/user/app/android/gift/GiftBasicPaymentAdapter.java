/*
 * Binds a list of payment-method items to RecyclerView rows. It keeps one row highlighted and
 * reports accepted taps to a GiftPaymentClickListener. setItems replaces the list and selects the
 * first item. setSelectedPosition moves the highlight by refreshing only the old and new rows.
 * onBindViewHolder sets each row's icon, name, badge and selected styling. A tap is checked
 * against the point and price values from setPointAndPrice before the selection changes and the
 * listener hears of it. All rows also share one height: each bind measures its row after layout,
 * and a taller row raises maxItemHeight and rebinds every row.
 */
package velrovex.user.app.android.gift;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.data.remote.GetGiftPayment;
import velrovex.user.app.android.util.Assistance;
import velrovex.user.app.android.util.Utils;

public class GiftBasicPaymentAdapter extends RecyclerView.Adapter<GiftBasicPaymentAdapter.ViewHolder> {
    /**
     * The adapter's own list of items. setItems clears and refills it, so later adds or removals
     * on the caller's list do not change what the adapter shows.
     */
    private ArrayList<GetGiftPayment.PaymentMethodItem> payItems = new ArrayList<>();
    private Context context;
    private GiftPaymentClickListener giftPaymentClickListener;
    /**
     * Set only through setPointAndPrice. Both start at 0, so a type 92 row is refused with the
     * no-points toast until a positive point value has been stored.
     */
    private int price = 0;
    private int point = 0;
    /**
     * Tallest row height measured so far, in pixels. 0 means nothing has been measured yet and
     * rows keep their inflated height. The value only ever grows.
     */
    private int maxItemHeight = 0;
    /**
     * Index of the highlighted row, or -1 when no row is highlighted.
     */
    private int selectedPosition = -1;

    /**
     * The context loads icon drawables in onBindViewHolder. The listener receives every tap that
     * passes the type checks.
     */
    public GiftBasicPaymentAdapter(Context context,GiftPaymentClickListener giftPaymentClickListener) {
        this.context = context;
        this.giftPaymentClickListener = giftPaymentClickListener;
    }

    /**
     * Resets the selection to the first item, or to -1 for an empty list. The following
     * notifyDataSetChanged redraws every row. That also covers the case where selectedPosition was
     * already 0, so setSelectedPosition refreshed nothing.
     */
    public void setItems(List<GetGiftPayment.PaymentMethodItem> payItems) {
        this.payItems.clear();
        this.payItems.addAll(payItems);

        if (!this.payItems.isEmpty()) {
            setSelectedPosition(0);
        } else {
            setSelectedPosition(-1);
        }

        notifyDataSetChanged();
    }

    /**
     * Does nothing when the position is unchanged; otherwise it rebinds only the previous and the
     * new row, skipping either side that is -1. Example: moving from 2 to 0 refreshes rows 2 and
     * 0. Callers must pass a valid index or -1, since the value is not range-checked.
     */
    public void setSelectedPosition(int position) {
        if (selectedPosition != position) {
            int prevSelected = selectedPosition;
            selectedPosition = position;

            if (prevSelected != -1) {
                notifyItemChanged(prevSelected);
            }
            if (selectedPosition != -1) {
                notifyItemChanged(selectedPosition);
            }
        }
    }

    /**
     * Inflates gift_payment_row without attaching it to the parent, because RecyclerView attaches
     * rows itself.
     */
    @Override
    public velrovex.user.app.android.gift.GiftBasicPaymentAdapter.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View viewItem = inflater.inflate(R.layout.gift_payment_row, parent, false);
        return new ViewHolder(viewItem);

    }

    /**
     * Every view state is set again on each bind. A recycled holder may still carry another item's
     * icon, visibility, text or colors.
     */
    @Override
    public void onBindViewHolder(ViewHolder viewHolder, final int position) {
        GetGiftPayment.PaymentMethodItem payItem = payItems.get(position);
        viewHolder.tv_basic_payment_name.setText(Assistance.getInstance().getOdPayType(payItem.getType()));
        // Types 20, 105, 21 and 106 use the second variant, cv_basic_payment_img2 and
        // tv_basic_payment_name2; every other type uses the first. Each branch sets both variants
        // so a recycled row shows only one of them.
        if (Objects.equals(payItem.getType(), "20") ||
                Objects.equals(payItem.getType(), "105") ||
                Objects.equals(payItem.getType(), "21") ||
                Objects.equals(payItem.getType(), "106")) {

            // getDrawableImage returns -1 when the type has no icon. In that case both images are
            // cleared and only the chosen variant's name text is shown.
            if (Constant.getDrawableImage(payItem.getType()) != -1) {
                viewHolder.cv_basic_payment_img.setVisibility(View.GONE);
                viewHolder.iv_basic_payment_img.setImageDrawable(null);
                viewHolder.cv_basic_payment_img2.setVisibility(View.VISIBLE);
                viewHolder.iv_basic_payment_img2.setImageDrawable(ContextCompat.getDrawable(context, Constant.getDrawableImage(payItem.getType())));
                viewHolder.tv_basic_payment_name.setVisibility(View.GONE);
                viewHolder.tv_basic_payment_name2.setVisibility(View.VISIBLE);
                viewHolder.tv_basic_payment_name2.setText(Assistance.getInstance().getOdPayType(payItem.getType()));
            } else {
                viewHolder.cv_basic_payment_img.setVisibility(View.GONE);
                viewHolder.iv_basic_payment_img.setImageDrawable(null);
                viewHolder.cv_basic_payment_img2.setVisibility(View.GONE);
                viewHolder.iv_basic_payment_img2.setImageDrawable(null);
                viewHolder.tv_basic_payment_name.setVisibility(View.GONE);
                viewHolder.tv_basic_payment_name2.setText(Assistance.getInstance().getOdPayType(payItem.getType()));
                viewHolder.tv_basic_payment_name2.setVisibility(View.VISIBLE);
            }
        } else {
            if (Constant.getDrawableImage(payItem.getType()) != -1) {
                viewHolder.cv_basic_payment_img.setVisibility(View.VISIBLE);
                viewHolder.iv_basic_payment_img.setImageDrawable(ContextCompat.getDrawable(context, Constant.getDrawableImage(payItem.getType())));
                viewHolder.cv_basic_payment_img2.setVisibility(View.GONE);
                viewHolder.iv_basic_payment_img2.setImageDrawable(null);
                viewHolder.tv_basic_payment_name.setText(Assistance.getInstance().getOdPayType(payItem.getType()));
                viewHolder.tv_basic_payment_name.setVisibility(View.VISIBLE);
                viewHolder.tv_basic_payment_name2.setVisibility(View.GONE);
            } else {
                viewHolder.cv_basic_payment_img.setVisibility(View.GONE);
                viewHolder.iv_basic_payment_img.setImageDrawable(null);
                viewHolder.cv_basic_payment_img2.setVisibility(View.GONE);
                viewHolder.iv_basic_payment_img2.setImageDrawable(null);
                viewHolder.tv_basic_payment_name2.setVisibility(View.GONE);
                viewHolder.tv_basic_payment_name.setText(Assistance.getInstance().getOdPayType(payItem.getType()));
                viewHolder.tv_basic_payment_name.setVisibility(View.VISIBLE);
            }
        }

        // The badge appears only for non-empty badge text. Its background tint and text color are
        // parsed from the item's color strings.
        if (!TextUtils.isEmpty(payItem.getBadgeText())) {
            viewHolder.tv_basic_payment_event.setVisibility(View.VISIBLE);
            viewHolder.tv_basic_payment_event.setText(payItem.getBadgeText());
            // Color.parseColor throws on a string it cannot parse. The catch then skips the
            // remaining color calls and leaves the badge with the colors the view already had.
            try {
                viewHolder.tv_basic_payment_event.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(payItem.getBadgeBackgroundColor())));
                viewHolder.tv_basic_payment_event.setTextColor(Color.parseColor(payItem.getBadgeTextColor()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            viewHolder.tv_basic_payment_event.setVisibility(View.GONE);
        }


        // Selected styling goes to whichever name view the branch above made visible. A selected
        // row gets the blue-bordered background, the selected color and bold text; any other row
        // gets the gray background, the normal color and normal weight.
        if (Objects.equals(payItem.getType(), "20") ||
                Objects.equals(payItem.getType(), "105") ||
                Objects.equals(payItem.getType(), "21") ||
                Objects.equals(payItem.getType(), "106")) {
            if(position == selectedPosition){ // 선택
                viewHolder.cl_basic_payment_layout.setBackgroundResource(R.drawable.box_round_5_blue_blue);
                viewHolder.tv_basic_payment_name2.setTextColor(Color.parseColor("#0537c8"));
                viewHolder.tv_basic_payment_name2.setTypeface(viewHolder.payment_typeface, Typeface.BOLD);

                // Writes the selection onto the item itself, so isSelect matches selectedPosition
                // for each row as it is bound.
                payItem.isSelect = true;
            }else{
                viewHolder.cl_basic_payment_layout.setBackgroundResource(R.drawable.box_round_5_white_gray);
                viewHolder.tv_basic_payment_name2.setTextColor(Color.parseColor("#262630"));
                viewHolder.tv_basic_payment_name2.setTypeface(viewHolder.payment_typeface, Typeface.NORMAL);

                payItem.isSelect = false;
            }
        } else {
            if(position == selectedPosition){
                viewHolder.cl_basic_payment_layout.setBackgroundResource(R.drawable.box_round_5_blue_blue);
                viewHolder.tv_basic_payment_name.setTextColor(Color.parseColor("#0537c8"));
                viewHolder.tv_basic_payment_name.setTypeface(viewHolder.payment_typeface, Typeface.BOLD);

                payItem.isSelect = true;
            }else{
                viewHolder.cl_basic_payment_layout.setBackgroundResource(R.drawable.box_round_5_white_gray);
                viewHolder.tv_basic_payment_name.setTextColor(Color.parseColor("#262630"));
                viewHolder.tv_basic_payment_name.setTypeface(viewHolder.payment_typeface, Typeface.NORMAL);

                payItem.isSelect = false;
            }
        }
        // Types 3 and 4 are always refused with a toast. Type 92 needs point above 0 and at least
        // equal to price. With point 3000 and price 5000, the shortage toast shows and the
        // selection stays. With 5000 and 5000, the tap goes through.
        viewHolder.cl_basic_payment_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // position is the index this row had when it was bound.
                String type = payItems.get(position).getType();
                if(type.equals("3") || type.equals("4")){
                    Utils.showToast("현장결제에서는 쿠폰을 사용할 수 없습니다");
                    return;
                }else if(type.equals("92")){
                    if(point <= 0){
                        // 포인트 0이면 경고
                        Utils.showToast("보유포인트가 없습니다.");
                        return;
                    }else if(point < price){
                        // 포인트가 결제금액보다 적으면 경고
                        Utils.showToast("보유포인트가 부족합니다.");
                        return;
                    }
                }

                // The selection changes before the listener calls. The adapter therefore already
                // holds the new selection when payItemClick and then changePayMethod(false) run.
                setSelectedPosition(position);
                giftPaymentClickListener.payItemClick(position,payItem);
                giftPaymentClickListener.changePayMethod(false);

            }
        });



        // After layout, the row's real height is compared with maxItemHeight. A taller row raises
        // the maximum and rebinds every row so they all take that height. Example: rows of 80 and
        // 96 first report their own heights, maxItemHeight ends at 96, and the rebind sets every
        // row to 96. Later posts then find nothing taller and stop rebinding.
        viewHolder.cl_basic_payment_layout.post(() -> {
            int height = viewHolder.cl_basic_payment_layout.getHeight();
            if (height > maxItemHeight) {
                maxItemHeight = height;
                notifyDataSetChanged();
            }
        });

        // While maxItemHeight is 0, the row keeps the height it was inflated with.
        ViewGroup.LayoutParams params = viewHolder.cl_basic_payment_layout.getLayoutParams();

        Log.e("test","maxItemHeight = " + maxItemHeight);
        if (maxItemHeight > 0) {
            params.height = maxItemHeight;
        }

        // The params are set back on the view so it requests a new layout with the changed height.
        viewHolder.cl_basic_payment_layout.setLayoutParams(params);
        // Posted, so the row is made visible on a later pass of the main thread's message loop,
        // not during this bind.
        viewHolder.itemView.post(() -> viewHolder.itemView.setVisibility(View.VISIBLE));

    }

    /**
     * Stores the values the type 92 tap check reads at tap time. Rows are not rebound here.
     */
    public void setPointAndPrice(int price,int point){
        this.price = price;
        this.point = point;
    }


    @Override
    public int getItemCount() {
        return payItems.size();
    }

    /**
     * Holds one row's views, looked up once when the row is created.
     */
    public static class ViewHolder extends RecyclerView.ViewHolder {
        private CardView cv_basic_payment_img;
        private CardView cv_basic_payment_img2;
        private ConstraintLayout cl_basic_payment_layout;
        private TextView tv_basic_payment_name;
        private TextView tv_basic_payment_name2;
        private TextView tv_basic_payment_event;
        private ImageView iv_basic_payment_img;
        private ImageView iv_basic_payment_img2;
        private Typeface payment_typeface;

        public ViewHolder(View itemView) {
            super(itemView);

            tv_basic_payment_name = itemView.findViewById(R.id.tv_basic_payment_name);
            tv_basic_payment_name2 = itemView.findViewById(R.id.tv_basic_payment_name2);
            tv_basic_payment_event = itemView.findViewById(R.id.tv_basic_payment_event);

            iv_basic_payment_img = itemView.findViewById(R.id.iv_basic_payment_img);
            cv_basic_payment_img = itemView.findViewById(R.id.cv_basic_payment_img);

            iv_basic_payment_img2 = itemView.findViewById(R.id.iv_basic_payment_img2);
            cv_basic_payment_img2 = itemView.findViewById(R.id.cv_basic_payment_img2);

            cl_basic_payment_layout = itemView.findViewById(R.id.cl_basic_payment_layout);

            // Keeps the name view's starting typeface so setTypeface with BOLD or NORMAL changes
            // only the weight, for both name views.
            payment_typeface = tv_basic_payment_name.getTypeface();


        }
    }
}
