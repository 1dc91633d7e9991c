/*
 * Shows the payment methods that can be chosen for an order. The selected one gets a check and a
 * blue title, and each method can show an icon and an optional colored subtext. A tap is first
 * checked against state held by GetOrderFragment and against the point balance and price given
 * through setPointAndPrice. A tap that passes goes to fragment.payItemClick; when the adapter
 * belongs to a dialog, the selection then moves to that row and the dialog closes.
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
import velrovex.user.app.android.dialog.DialogPayTypeSelect;
import velrovex.user.app.android.util.Assistance;
import velrovex.user.app.android.util.Utils;

public class GetOrderAdapter extends RecyclerView.Adapter<GetOrderAdapter.ViewHolder> {
    private  ArrayList<GetOrderItem> pay_list;
    private Context context;
    private GetOrderFragment fragment;
    private DialogPayTypeSelect dialog = null;

    /**
     * Both start at 0 until setPointAndPrice runs, and they are compared only for payment type 92.
     */
    private int price = 0;
    private int point = 0;

    /**
     * Leaves the list, fragment and dialog unset, so only the four-argument constructor gives the
     * adapter rows to bind.
     */
    public GetOrderAdapter(Context context){
        this.context = context;
    }

    public GetOrderAdapter(Context context, ArrayList<GetOrderItem> pay_list,  GetOrderFragment fragment, DialogPayTypeSelect dialog){
        this.context = context;
        this.pay_list = pay_list;
        this.fragment = fragment;
        this.dialog = dialog;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType){
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View rcv_view = inflater.inflate(R.layout.fragment_get_order_recyclerview_row2, parent,false);
        ViewHolder holder = new ViewHolder(rcv_view);
        return holder;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position){
        // The position is copied into a final local so the click handler uses the index this row
        // had when it was bound.
        final int posi = position;

        final GetOrderItem item = pay_list.get(position);

        if(item.is_select){
            holder.img_chk.setVisibility(View.VISIBLE);
            holder.payment_txt.setTextColor(Color.parseColor("#0537c8"));
        }else{
            holder.img_chk.setVisibility(View.GONE);
            holder.payment_txt.setTextColor(context.getResources().getColor(R.color.text_title));
        }

        String type = item.getType();
        String payName = Assistance.getInstance().getOdPayType(type);
        holder.payment_txt.setText(payName);
        selectPayTpye(holder, item);
        if(!TextUtils.isEmpty(item.getSubtext())) {
            holder.payment_txt_event.setText(item.getSubtext());
            holder.payment_txt_event.setVisibility(View.VISIBLE);

            // An unparsable color string is caught, and the subtext keeps whatever color its view
            // already had.
            if (!TextUtils.isEmpty(item.getSubtext_color())) {
                try {
                    holder.payment_txt_event.setTextColor(Color.parseColor(item.getSubtext_color()));
                } catch (Exception e) {
                    e.printStackTrace();

                }
            }
        }else{
            holder.payment_txt_event.setVisibility(View.GONE);
        }
        holder.ll_group.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(fragment != null) {
                    final String type = pay_list.get(posi).getType();
                    String typeT;

                    // Types 3 and 4 are refused while the fragment's coupon or gift-card state is
                    // enabled. The toast names type 3 as card payment and type 4 as on-site
                    // payment, and the tap stops there.
                    if(type.equals("3") || type.equals("4")) {
                        if(fragment.getAdmCouponStateEnable()) {
                            typeT = "(카드결제)";

                            if (!type.equals("3")) typeT = "(현장결제)";
                            Utils.showToast(String.format("먹깨비쿠폰 사용 시 현장결제%s는 사용 불가능 합니다.", typeT));
                            return;
                        }

                        if(fragment.getGiftCardStateEnable()) {
                            typeT = "(카드결제)";

                            if (!type.equals("3")) typeT = "(현장결제)";
                            Utils.showToast(String.format("선물 사용 시 현장결제%s는 사용 불가능 합니다.", typeT));
                            return;
                        }
                    }

                    if(type.equals("92")) {
                        // Type 92 needs a positive point balance no smaller than the price. With
                        // point 0 the no-points toast shows, with point 500 and price 1000 the
                        // not-enough toast shows, and with point 1000 and price 1000 the tap
                        // passes.
                        if(point <= 0) {
                            Utils.showToast("보유포인트가 없습니다.");
                            return;
                        }

                        if(point < price) {
                            Utils.showToast("보유포인트가 부족합니다.");
                            return;
                        }
                    }

                    fragment.payItemClick(posi, item);
                    // Only with a dialog does the adapter mark exactly one row selected, redraw
                    // and close; otherwise the displayed selection is left unchanged.
                    if(dialog != null){
                        for (int i = 0; i < pay_list.size(); i++) {
                            pay_list.get(i).is_select = i == posi ? true : false;
                        }

                        notifyDataSetChanged();
                        dialog.cancel();
                    }
                }
            }
        });
    }
    @Override
    public int getItemCount(){
        return pay_list.size();
    }
    public GetOrderItem getItem(int position){
        return pay_list.get(position);
    }

    public void setPointAndPrice(int price, int point) {
        this.price = price;
        this.point = point;
    }

    public void setList(ArrayList<GetOrderItem> list){
        pay_list.clear();
        pay_list.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Returns the index of the first row whose type equals the argument, or -1 when none does. The
     * argument must not be null.
     */
    public int lastPayType(String type){
        for(int i = 0; i<getItemCount(); i++) {
            if(type.equals(pay_list.get(i).getType()))
                return i;

        }

        return -1;
    }

    public class ViewHolder extends RecyclerView.ViewHolder{
        private ConstraintLayout ll_group;
        private ImageView img_thumb;
        private ImageView img_chk;
        private TextView payment_txt;
        private TextView payment_txt_event;

        public ViewHolder(View itemView) {
            super(itemView);

            ll_group = (ConstraintLayout) itemView.findViewById(R.id.ll_payment_group);

            img_thumb = (ImageView)itemView.findViewById(R.id.payment_img);
            img_chk = (ImageView)itemView.findViewById(R.id.payment_chk);
            payment_txt = (TextView)itemView.findViewById(R.id.payment_txt);
            payment_txt_event = (TextView)itemView.findViewById(R.id.payment_txt_event);

        }
    }

    public void selectPayTpye(ViewHolder holder, GetOrderItem item){
        int image = getDrawableImage(item.getType());

        // A -1 from getDrawableImage is treated as no icon, and the row then hides and clears its
        // image so a recycled view keeps no earlier icon.
        if(image != -1) {
            holder.img_thumb.setVisibility(View.VISIBLE);
            holder.img_thumb.setImageDrawable(context.getResources().getDrawable(image));
        }else {
            holder.img_thumb.setVisibility(View.GONE);
            holder.img_thumb.setImageDrawable(null);
        }
    }

    public int getDrawableImage(String s) {
        return Constant.getDrawableImage(s);
    }
}
