/*
 * Binds a list of payment items to card rows. An item whose card number or code is "-1" shows as
 * an empty slot with an add button, and every other item shows as a tinted card. Selection lives
 * in each item's is_select flag: selectPay clears all flags, sets one and notifies the owning
 * GetOrderFragment, while payActive and velrovexPayStatusCashbill read the first flagged item
 * back. Tapping a card first checks the member's email. The adapter holds the caller's list object
 * itself, so setList and selection changes alter that list.
 */
package velrovex.user.app.android.store;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.VelrovexPayItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.member.MemberManager;

public class VelrovexPayAdapter extends RecyclerView.Adapter<VelrovexPayAdapter.ViewHolder> {
    private Context context;
    private ArrayList<VelrovexPayItem> pay_list;

    /**
     * Every call on the fragment is guarded by a null check, so without it the email dialog, the
     * add-card action and the selection notice are skipped.
     */
    private GetOrderFragment fragment;

    public VelrovexPayAdapter(Context context, ArrayList<VelrovexPayItem> data, GetOrderFragment getOrderFragment) {
        this.context = context;
        this.pay_list = data;
        this.fragment = getOrderFragment;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.fragment_get_order_mukkebipay_row, parent, false);
        ViewHolder viewHolder = new ViewHolder(view);
        return viewHolder;
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolder holder, final int position) {
        VelrovexPayItem item = pay_list.get(position);

        // This is reset first because holders are recycled. The overlay is shown again only for a
        // card with a background color, so a row reused from a colored card would otherwise keep
        // it.
        holder.iv_notSelect.setVisibility(View.GONE);

        try {
            // Either field equal to "-1" marks a placeholder slot. A null field goes to the card
            // branch, because the literal is on the left of equals.
            if ("-1".equals(item.getBankCardNo()) || "-1".equals(item.getBankCardCode())) {
                holder.ll_empty.setVisibility(View.VISIBLE);
                holder.iv_empty.setVisibility(View.VISIBLE);
                holder.ll_velrovex_pay.setVisibility(View.GONE);
                holder.fl_bankCardBg.setVisibility(View.GONE);
            } else {
                holder.ll_empty.setVisibility(View.GONE);
                holder.iv_empty.setVisibility(View.GONE);
                holder.ll_velrovex_pay.setVisibility(View.VISIBLE);
                holder.fl_bankCardBg.setVisibility(View.VISIBLE);

                // Null or empty values fall back to fixed placeholder text instead of leaving the
                // field blank.
                if (!TextUtils.isEmpty(item.getBankCardName())) {
                    holder.tv_bankCardName.setText(item.getBankCardName());
                } else {
                    holder.tv_bankCardName.setText("카드정보 없음");
                }

                if (!TextUtils.isEmpty(item.getBankCardNo())) {
                    holder.tv_bankCardNo.setText(item.getBankCardNo());
                } else {
                    holder.tv_bankCardNo.setText("카드정보를 표시 할 수 없습니다.");
                }

                // The string goes to Color.parseColor, so it must be a color such as "#RRGGBB".
                // With a color set, the overlay at alpha 0.0 leaves the selected card uncovered
                // and shows at 30% on the others.
                if (!TextUtils.isEmpty(item.getBankCardBg())) {
                    holder.fl_bankCardBg.setColorFilter(Color.parseColor(item.getBankCardBg()));

                    holder.iv_notSelect.setVisibility(View.VISIBLE);
                    if (item.isIs_select()) {
                        holder.iv_notSelect.setAlpha(0.0f);
                    } else {
                        holder.iv_notSelect.setAlpha(0.3f);
                    }
                } else {
                    // 배경색이 없으면 검정색
                    holder.fl_bankCardBg.setColorFilter(Color.parseColor("#000000"));
                }
            }

            // The check mark follows the flag for both placeholder rows and card rows.
            if (item.isIs_select()) {
                holder.iv_pay_select.setVisibility(View.VISIBLE);
            } else {
                holder.iv_pay_select.setVisibility(View.GONE);
            }

            // The listener captures the position from this bind. With no email on the member info,
            // the fragment is asked to show the email dialog for that position; otherwise the card
            // is selected directly.
            holder.fl_bankCardBg.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // 로그인 할 때 이메일을 받지 않았으면
                    String email = MemberManager.getInstance().getUserinfo().getMb_email();

                    Log.d("GetOrderFragment", "mukkebipay email " + email);

                    if (TextUtils.isEmpty(email)) {
                        if (fragment != null) {
                            fragment.showDialogEmail(position);
                        }
                    } else {
                        selectPay(position);
                    }
                }
            });

            holder.iv_empty.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (fragment != null) {
                        fragment.webview_addVelrovexPay("add");
                    }
                }
            });

        } catch (NullPointerException e) {
            // Any NullPointerException raised while binding is printed, and the row is left only
            // partly bound.
            e.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        return pay_list.size();
    }

    public VelrovexPayItem getItem(int position) {
        return pay_list.get(position);
    }

    /**
     * Empties the held list and copies new_data into it, so new_data must not be that same list,
     * which would be cleared before the copy. A full redraw follows.
     */
    public void setList(ArrayList<VelrovexPayItem> new_data) {
        pay_list.clear();
        pay_list.addAll(new_data);
        notifyDataSetChanged();
    }

    // 선택된 아이템
    public int payActive() {
        // Gives the index of the first flagged item, or -1 when none is flagged. For example,
        // flags false, true, true give 1.
        int pay_pos = -1;
        int i;
        for (i = 0; i < pay_list.size(); i++) {
            if (pay_list.get(i).isIs_select()) {
                pay_pos = i;
                break;
            }
        }

        return pay_pos;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private LinearLayout ll_empty;
        private ImageView iv_empty;
        private FrameLayout ll_velrovex_pay;
        private TextView tv_bankCardName;
        private TextView tv_bankCardNo;
        private ImageView fl_bankCardBg;
        private ImageView iv_pay_select;
        private ImageView iv_notSelect;

        public ViewHolder(View itemView) {
            super(itemView);
            ll_empty = itemView.findViewById(R.id.velrovex_pay_empty);
            iv_empty = itemView.findViewById(R.id.iv_empty);

            ll_velrovex_pay = itemView.findViewById(R.id.velrovex_pay_full);
            tv_bankCardName = itemView.findViewById(R.id.tv_bankCardName);
            tv_bankCardNo = itemView.findViewById(R.id.tv_bankCardNo);
            fl_bankCardBg = itemView.findViewById(R.id.fl_bankCardBg);
            iv_pay_select = itemView.findViewById(R.id.iv_pay_select);

            iv_notSelect = itemView.findViewById(R.id.iv_notSelect);

        }
    }

    /**
     * Unlike selectPay, this redraws every row and does not notify the fragment.
     */
    public void selectClear() {
        int i;
        for (i = 0; i < pay_list.size(); i++) {
            pay_list.get(i).setIs_select(false);
        }
        notifyDataSetChanged();
    }

    /**
     * Clears every flag before setting one, so at most one item is selected afterwards. No redraw
     * is requested here, and a position outside the list throws IndexOutOfBoundsException.
     */
    public void selectPay(int position) {
        for (int i = 0; i < pay_list.size(); i++) {
            pay_list.get(i).setIs_select(false);
        }

        pay_list.get(position).setIs_select(true);
        if (fragment != null) {
            fragment.changeVelrovexPay(position);
        }
    }

    /**
     * Checks the pay method of the selected item: "A" gives true, while "C", any other value or no
     * selection gives false.
     */
    public boolean velrovexPayStatusCashbill() {
        int select_read = payActive();
        if (select_read >= 0) {
            if (getItem(select_read).getPayMethod().equals("C")) {
                return false;
            } else if (getItem(select_read).getPayMethod().equals("A")) {
                return true;
            }
        }

        return false;
    }
}
