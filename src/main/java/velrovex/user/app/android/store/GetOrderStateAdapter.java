/*
 * Shows order-state buttons as image-only rows, choosing each row's drawable from the item's image
 * string and its selection flag. Four fixed image strings map to four drawable pairs, and the
 * variant with the _1 suffix is used when getIs_select is true. Tapping a row passes its index to
 * GetOrderFragment.changeOrderState. This adapter never changes the flags itself, so a new look
 * needs new item values and a redraw.
 */
package velrovex.user.app.android.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velrovex.user.app.android.R;

public class GetOrderStateAdapter extends RecyclerView.Adapter<GetOrderStateAdapter.ViewHolder> {
    /**
     * Held by reference, so setList changes the caller's list as well.
     */
    private ArrayList<GetOrderStateItem> pay_list;
    private Context context;
    private GetOrderFragment fragment;

    public GetOrderStateAdapter(Context context, ArrayList<GetOrderStateItem> pay_list, GetOrderFragment fragment) {
        this.pay_list = pay_list;
        this.context = context;
        this.fragment = fragment;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflates without attaching, because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.fragment_get_order_recyclerview_row, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        final GetOrderStateItem holderItem = pay_list.get(position);

        // An image string matching none of the four values sets no drawable, so the view keeps the
        // one it already had.
        if(holderItem.getIs_select()) {
            if("배달".equals(holderItem.getImage())) {
                holder.img_thumb.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_delivery_01_1));
            } else if("포장".equals(holderItem.getImage())) {
                holder.img_thumb.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_delivery_02_1));
            } else if("배달예약".equals(holderItem.getImage())) {
                holder.img_thumb.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_delivery_04_1));
            } else if("테이블오더".equals(holderItem.getImage())) {
                holder.img_thumb.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_delivery_05_1));
            }
        } else {
            if("배달".equals(holderItem.getImage())) {
                holder.img_thumb.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_delivery_01));
            } else if("포장".equals(holderItem.getImage())) {
                holder.img_thumb.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_delivery_02));
            } else if("배달예약".equals(holderItem.getImage())) {
                holder.img_thumb.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_delivery_04));
            } else if("테이블오더".equals(holderItem.getImage())) {
                holder.img_thumb.setImageDrawable(context.getResources().getDrawable(R.drawable.btn_delivery_05));
            }
        }

        holder.ll_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is the one captured at bind time; with no fragment the tap is
                // ignored.
                if(fragment != null) {
                    fragment.changeOrderState(position);
                }
            }
        });


    }

    @Override
    public int getItemCount() {
        return pay_list.size();
    }

    /**
     * Logs the exception and returns null instead of throwing when position is outside 0..size-1,
     * e.g. -1.
     */
    public GetOrderStateItem getItem(int position) {
        try {
            return pay_list.get(position);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    /**
     * Clears before copying, so list must not be the same object as pay_list or the adapter ends
     * up empty.
     */
    public void setList(ArrayList<GetOrderStateItem> list) {
        pay_list.clear();
        pay_list.addAll(list);
        notifyDataSetChanged();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_group;
        private ImageView img_thumb;

        public ViewHolder(View view) {
            super(view);
            this.ll_group = view.findViewById(R.id.ll_payment_group);
            this.img_thumb = view.findViewById(R.id.payment_img);
        }
    }
}
