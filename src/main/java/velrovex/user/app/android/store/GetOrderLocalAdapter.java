/*
 * Binds a list of pay-type options into rows shown inside a DialogLocalPayTypeSelect, drawing a
 * check mark and a colored label on the row whose index equals selectedPosition. Each row's label
 * comes from Assistance.getOdPayType and its icon from Constant.getDrawableImage, both keyed by
 * the item type, with an optional colored subtext line underneath. Tapping a row passes its index
 * to GetOrderFragment.selectLocalCurrency, then redraws the list and cancels the dialog when one
 * was supplied. The list object is shared with the caller, and setList refills it in place.
 */
package velrovex.user.app.android.store;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.dialog.DialogLocalPayTypeSelect;
import velrovex.user.app.android.util.Assistance;

public class GetOrderLocalAdapter extends RecyclerView.Adapter<GetOrderLocalAdapter.ViewHolder> {
    private ArrayList<GetOrderItem> pay_list;
    private Context context;
    private GetOrderFragment fragment;
    private DialogLocalPayTypeSelect dialog = null;
    /**
     * Starts at 0, so the first row shows as selected until setPosition changes it.
     */
    private int selectedPosition = 0;

    public GetOrderLocalAdapter(Context context) {
        this.context = context;
    }

    public GetOrderLocalAdapter(Context context, ArrayList<GetOrderItem> pay_list, GetOrderFragment fragment, DialogLocalPayTypeSelect dialog) {
        this.context = context;
        this.pay_list = pay_list;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    // 클릭된 position 저장
    public void setPosition(int position) {
        // Only stores the index; the highlight changes at the next bind, so the caller must
        // trigger a redraw.
        selectedPosition = position;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_get_order_recyclerview_row2, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, int position) {
        final GetOrderItem holderItem = pay_list.get(position);

        if(selectedPosition == position) {
            holder.img_chk.setVisibility(View.VISIBLE);
            holder.payment_txt.setTextColor(Color.parseColor("#0537c8"));
        }else {
            holder.img_chk.setVisibility(View.GONE);
            holder.payment_txt.setTextColor(context.getResources().getColor(R.color.text_title));
        }

        holder.payment_txt.setText(Assistance.getInstance().getOdPayType(holderItem.getType()));

        selectPayType(holder, holderItem);

        holder.ll_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // Without a fragment the tap does nothing; without a dialog the fragment is still
                // told, but the list is not redrawn and nothing closes.
                if(fragment != null) {
                    fragment.selectLocalCurrency(position);
                    if (dialog != null) {

                        for (int i = 0; i < pay_list.size(); i++) {
                            GetOrderItem item = pay_list.get(i);
                        }

                        notifyDataSetChanged();
                        dialog.cancel();


                    }
                }

            }
        });

        // Subtext is shown only when non-empty; its color is applied only when a color string is
        // present and parses.
        if(!TextUtils.isEmpty(holderItem.getSubtext())) {
            holder.payment_txt_event.setText(holderItem.getSubtext());
            holder.payment_txt_event.setVisibility(View.VISIBLE);
            if(!TextUtils.isEmpty(holderItem.getSubtext_color())) {
                // Color.parseColor throws IllegalArgumentException on a string it cannot read; it
                // is caught and logged, so binding continues with the current color.
                try {
                    holder.payment_txt_event.setTextColor(Color.parseColor(holderItem.getSubtext_color()));
                }catch (Exception ex) {
                    ex.printStackTrace();
                }
            }

        } else {
            holder.payment_txt_event.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return pay_list.size();
    }

    public GetOrderItem getItem(int position) {
        return pay_list.get(position);
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private ConstraintLayout ll_group;
        private ImageView img_thumb;
        private ImageView img_chk;
        private TextView payment_txt;
        private TextView payment_txt_event;

        public ViewHolder(View view) {
            super(view);
            this.ll_group = view.findViewById(R.id.ll_payment_group);
            this.img_thumb = view.findViewById(R.id.payment_img);
            this.img_chk   = view.findViewById(R.id.payment_chk);
            this.payment_txt = view.findViewById(R.id.payment_txt);
            this.payment_txt_event = view.findViewById(R.id.payment_txt_event);
        }
    }

    /**
     * Clears then refills the shared list, so list must not be that same object or the adapter
     * ends up empty.
     */
    public void setList(ArrayList<GetOrderItem> list) {
        pay_list.clear();
        pay_list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the index of the first item whose type equals the argument, or -1; e.g. types [A, B,
     * A] with "A" give 0. type must not be null, since equals is called on it.
     */
    public int lastPayType(String type) {
        for(int i=0; i<getItemCount(); i++) {
            String pt = pay_list.get(i).getType();
            if(type.equals(pt)) {
                return i;
            }
        }

        return -1;
    }

    public void selectPayType(final ViewHolder holder, final GetOrderItem holderItem) {
        // A result of -1 from Constant.getDrawableImage means no icon; the image is then hidden
        // and cleared so a recycled row does not keep an earlier icon.
        if(Constant.getDrawableImage(holderItem.getType()) != -1) {
            holder.img_thumb.setVisibility(View.VISIBLE);
            holder.img_thumb.setImageDrawable(context.getResources().getDrawable(Constant.getDrawableImage(holderItem.getType())));
        } else {
            holder.img_thumb.setVisibility(View.GONE);
            holder.img_thumb.setImageDrawable(null);
        }
    }
}
