/*
 * Shows a list of payment methods as selectable rows and enforces the selection rules for them.
 * Binding picks one of two image and name view pairs by the payment type code, shows an optional
 * colored badge, and highlights the selected row. A row tap goes through click, which can defer to
 * the fragment, refuse the choice with a toast, or select it. Selecting clears every other
 * selected item, then notifies the fragment. Point payment is checked against the point and price
 * values from setPointAndPrice. All rows are stretched to the tallest height measured so far.
 */
package velrovex.user.app.android.store;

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

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Objects;

import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.util.Assistance;
import velrovex.user.app.android.util.Utils;

public class BasicPaymentAdapter extends RecyclerView.Adapter<BasicPaymentAdapter.ViewHolder> {
    /**
     * setItems replaces this reference with the caller's list, so the is_select changes made in
     * click are made on the caller's item objects.
     */
    private ArrayList<GetOrderItem> payItems = new ArrayList<>();
    private GetOrderFragment fragment = null;
    private Context context;
    /**
     * Read only by click for type "92"; both start at 0, so point payment is refused until
     * setPointAndPrice supplies a positive point balance.
     */
    private int price = 0;
    private int point = 0;
    /**
     * Tallest row height measured so far; it only ever grows, and 0 means nothing has been
     * measured yet.
     */
    private int maxItemHeight = 0;

    public BasicPaymentAdapter(Context context, GetOrderFragment fragment) {
        this.context = context;
        this.fragment = fragment;
    }

    public void setItems(ArrayList<GetOrderItem> items) {
        payItems = items;
        // The whole list is rebound because the new list can differ from the old one in any way.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public BasicPaymentAdapter.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.payment_row, parent, false);

        return new BasicPaymentAdapter.ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BasicPaymentAdapter.ViewHolder holder, int position) {
        // Copied into a final local so the click listener below can capture the position this row
        // was bound at.
        final int payPosition = position;
        GetOrderItem item = payItems.get(position);
        // Types "20", "105", "21" and "106" use the second image card and second name view; every
        // other type uses the first pair.
        if (Objects.equals(item.getType(), "20") || Objects.equals(item.getType(), "105") || Objects.equals(item.getType(), "21") || Objects.equals(item.getType(), "106")) {
            // A result of -1 means there is no drawable for this type, so both image cards stay
            // hidden and only the name is shown.
            if (Constant.getDrawableImage(item.getType()) != -1) {
                // Every branch sets all four image views and both name views, because recycled
                // holders would otherwise keep images or visibility from an earlier row.
                holder.cv_basic_payment_img.setVisibility(View.GONE);
                holder.iv_basic_payment_img.setImageDrawable(null);
                holder.cv_basic_payment_img2.setVisibility(View.VISIBLE);
                holder.iv_basic_payment_img2.setImageDrawable(ContextCompat.getDrawable(context, Constant.getDrawableImage(item.getType())));
                holder.tv_basic_payment_name.setVisibility(View.GONE);
                holder.tv_basic_payment_name2.setVisibility(View.VISIBLE);
                holder.tv_basic_payment_name2.setText(Assistance.getInstance().getOdPayType(item.getType()));
            } else {
                holder.cv_basic_payment_img.setVisibility(View.GONE);
                holder.iv_basic_payment_img.setImageDrawable(null);
                holder.cv_basic_payment_img2.setVisibility(View.GONE);
                holder.iv_basic_payment_img2.setImageDrawable(null);
                holder.tv_basic_payment_name.setVisibility(View.GONE);
                holder.tv_basic_payment_name2.setText(Assistance.getInstance().getOdPayType(item.getType()));
                holder.tv_basic_payment_name2.setVisibility(View.VISIBLE);
            }
        } else {
            if (Constant.getDrawableImage(item.getType()) != -1) {
                holder.cv_basic_payment_img.setVisibility(View.VISIBLE);
                holder.iv_basic_payment_img.setImageDrawable(ContextCompat.getDrawable(context, Constant.getDrawableImage(item.getType())));
                holder.cv_basic_payment_img2.setVisibility(View.GONE);
                holder.iv_basic_payment_img2.setImageDrawable(null);
                holder.tv_basic_payment_name.setText(Assistance.getInstance().getOdPayType(item.getType()));
                holder.tv_basic_payment_name.setVisibility(View.VISIBLE);
                holder.tv_basic_payment_name2.setVisibility(View.GONE);
            } else {
                holder.cv_basic_payment_img.setVisibility(View.GONE);
                holder.iv_basic_payment_img.setImageDrawable(null);
                holder.cv_basic_payment_img2.setVisibility(View.GONE);
                holder.iv_basic_payment_img2.setImageDrawable(null);
                holder.tv_basic_payment_name2.setVisibility(View.GONE);
                holder.tv_basic_payment_name.setText(Assistance.getInstance().getOdPayType(item.getType()));
                holder.tv_basic_payment_name.setVisibility(View.VISIBLE);
            }
        }

        // The badge shows only when there is badge text; its colors come from the item as color
        // strings.
        if (!TextUtils.isEmpty(item.getBadge_text())) {
            holder.tv_basic_payment_event.setVisibility(View.VISIBLE);
            holder.tv_basic_payment_event.setText(item.getBadge_text());
            try {
                // Color.parseColor throws on a string it cannot parse; the catch keeps the badge
                // visible with its text and whatever colors the recycled view already had.
                holder.tv_basic_payment_event.setBackgroundTintList(ColorStateList.valueOf(Color.parseColor(item.getBadge_background_color())));
                holder.tv_basic_payment_event.setTextColor(Color.parseColor(item.getBadge_text_color()));
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            holder.tv_basic_payment_event.setVisibility(View.GONE);
        }
        // Uses the same type split as above, so bold or normal is applied to whichever name view
        // is visible for this row.
        if (Objects.equals(item.getType(), "20") || Objects.equals(item.getType(), "105") || Objects.equals(item.getType(), "21") || Objects.equals(item.getType(), "106")) {
            if (item.getIs_select()) {
                holder.cl_basic_payment_layout.setBackgroundResource(R.drawable.box_round_5_blue_blue);
                // payment_typeface is the first name view's typeface taken when the holder was
                // built, so only the weight changes, not the font family.
                holder.tv_basic_payment_name2.setTypeface(holder.payment_typeface, Typeface.BOLD);
            } else {
                holder.cl_basic_payment_layout.setBackgroundResource(R.drawable.box_round_5_white_gray);
                holder.tv_basic_payment_name2.setTypeface(holder.payment_typeface, Typeface.NORMAL);
            }
        } else {
            if (item.getIs_select()) {
                holder.cl_basic_payment_layout.setBackgroundResource(R.drawable.box_round_5_blue_blue);
                holder.tv_basic_payment_name.setTypeface(holder.payment_typeface, Typeface.BOLD);
            } else {
                holder.cl_basic_payment_layout.setBackgroundResource(R.drawable.box_round_5_white_gray);
                holder.tv_basic_payment_name.setTypeface(holder.payment_typeface, Typeface.NORMAL);
            }
        }

        holder.cl_basic_payment_layout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A row tap passes false, so for on-site payment types "3" and "4" click hands the
                // choice to fragment.checkMeetPurchase.
                click(payPosition, false);
            }
        });

        // 가장 높은 항목의 높이에 모든 항목을 맞춘다
        holder.cl_basic_payment_layout.post(() -> {
            // Runs after layout, once the row has a measured height. Only a taller row triggers a
            // full rebind, so with rows of 120 and 150 the maximum becomes 120, then 150, then
            // stays there and the rebinds stop.
            int height = holder.cl_basic_payment_layout.getHeight();
            if (height > maxItemHeight) {
                maxItemHeight = height;
                notifyDataSetChanged();
            }
        });

        ViewGroup.LayoutParams layoutParams = holder.cl_basic_payment_layout.getLayoutParams();
        // While no height is known each row wraps its content and can measure its natural height;
        // afterwards every row gets the stored maximum.
        layoutParams.height = maxItemHeight > 0 ? maxItemHeight : ViewGroup.LayoutParams.WRAP_CONTENT;
        holder.cl_basic_payment_layout.setLayoutParams(layoutParams);

        // Visibility is set in a posted task, so it takes effect after this layout pass instead of
        // during binding.
        holder.itemView.post(() -> {
            holder.itemView.setVisibility(View.VISIBLE);
        });
    }

    /**
     * Stores the values only and redraws nothing; they are read at the next point-payment click.
     */
    public void setPointAndPrice(int price, int point) {
        this.price = price;
        this.point = point;
    }


    /**
     * pos indexes payItems, and isMCouponApply tells whether the coupon and gift checks for
     * on-site payment should run here or be left to fragment.checkMeetPurchase.
     */
    public void click(int pos, boolean isMCouponApply) {
        if (fragment != null) {
            final GetOrderItem item = payItems.get(pos);
            // 현장결제(3,4)는 쿠폰, 선물과 함께 사용할 수 없음
            final String selectType = payItems.get(pos).getType();
            Log.d("GetOrderFragment", "selectType "+ selectType);

            // Without the flag the on-site choice is handed to the fragment, and the selection is
            // left unchanged. With the flag the choice is refused while a coupon or gift card is
            // active; otherwise it goes on to the normal selection below.
            if (selectType.equals("3") || selectType.equals("4")) {
                if (!isMCouponApply) {
                    fragment.checkMeetPurchase(pos);
                    return;
                }
                if (fragment.getAdmCouponStateEnable()) {
                    Utils.showToast(String.format("현장결제에서는 쿠폰을 사용할 수 없습니다"));
                    // The item is marked unselected and its row redrawn, so the list shows the
                    // refused choice as not selected.
                    item.setIs_select(false);
                    notifyItemChanged(pos);
                    return;
                }
                if (fragment.getGiftCardStateEnable()) {
                    Utils.showToast(String.format("현장결제에서는 선물을 사용할 수 없습니다"));
                    item.setIs_select(false);
                    notifyItemChanged(pos);
                    return;
                }
            }

            // 포인트 결제는 보유 포인트를 확인한다
            if (selectType.equals("92")) {
                // A balance of 0 or less is refused first; then any balance below the price is
                // refused, so point 3000 with price 5000 fails while 5000 with 5000 passes.
                if (point <= 0) {
                    Utils.showToast("보유포인트가 없습니다.");
                    item.setIs_select(false);
                    notifyItemChanged(pos);
                    return;
                }

                if (point < price) {
                    Utils.showToast("보유포인트가 부족합니다.");
                    item.setIs_select(false);
                    notifyItemChanged(pos);
                    return;
                }
            }

            // Types "17" and "5" call their fragment hooks first and then still go through the
            // normal selection below.
            if (selectType.equals("17")) {
                Log.d("GetOrderFragment", "예시앱 페이");
                fragment.clickMukPay();
            }
            if (selectType.equals("5")) {
                fragment.clickKaKaoRequest();
            }

            // index ends at the last selected row found, or stays 0 if no row was selected, and
            // that row is redrawn below.
            int index = 0;
            for (int i = 0; i < payItems.size(); i++) {
                if (payItems.get(i).getIs_select()) {
                    payItems.get(i).setIs_select(false);
                    index = i;
                }
            }

            // Set after the loop has cleared the flags, so this item is the only one left selected
            // when the fragment hears of the choice.
            item.setIs_select(true);
            fragment.payItemClick(pos, item);
            fragment.changePayMethod(false);

            notifyItemChanged(index);
            notifyItemChanged(pos);
        }
    }

    @Override
    public int getItemCount() {
        return payItems.size();
    }

    /**
     * Looks up the row's views once at creation so binding can reach them directly without
     * repeated findViewById calls.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private TextView tv_basic_payment_name;
        private TextView tv_basic_payment_name2;
        private TextView tv_basic_payment_event;
        private ImageView iv_basic_payment_img;
        private CardView cv_basic_payment_img;
        private ImageView iv_basic_payment_img2;
        private CardView cv_basic_payment_img2;
        private ConstraintLayout cl_basic_payment_layout;
        private Typeface payment_typeface;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            tv_basic_payment_name = itemView.findViewById(R.id.tv_basic_payment_name);
            tv_basic_payment_name2 = itemView.findViewById(R.id.tv_basic_payment_name2);
            tv_basic_payment_event = itemView.findViewById(R.id.tv_basic_payment_event);
            iv_basic_payment_img = itemView.findViewById(R.id.iv_basic_payment_img);
            cv_basic_payment_img = itemView.findViewById(R.id.cv_basic_payment_img);
            iv_basic_payment_img2 = itemView.findViewById(R.id.iv_basic_payment_img2);
            cv_basic_payment_img2 = itemView.findViewById(R.id.cv_basic_payment_img2);
            cl_basic_payment_layout = itemView.findViewById(R.id.cl_basic_payment_layout);
            // Taken before any bind changes the weight, so the typeface in this view's layout
            // serves as the base for both the bold and the normal style.
            payment_typeface = tv_basic_payment_name.getTypeface();
        }
    }
}
