/*
 * Renders each coupon as a row showing its title, discount, expiry and usable or unusable status,
 * and forwards delete-button taps to a listener. Rows are recycled through a Holder stored in the
 * view tag. Each getView call rebinds the texts, colours and click listener, so a recycled row
 * never keeps a previous coupon's data. The list belongs to the caller, which changes it and then
 * calls notifyDataSetChanged.
 */
package velrovex.user.app.android.quick;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.TextView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.CouponListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.util.Utils;

public class CouponListAdapter extends BaseAdapter {
    private LayoutInflater m_liInflater = null;
    private ArrayList<CouponListItem> m_items;

    private OnCouponDeleteListener deleteListener;

    /**
     * Receives the position and the item captured when the row was last bound.
     */
    public interface OnCouponDeleteListener {
        void onDeleteCoupon(int position, CouponListItem couponItem);
    }

    public CouponListAdapter(Context _context, ArrayList<CouponListItem> _items, OnCouponDeleteListener listener){
        m_items = _items;
        m_liInflater = (LayoutInflater) _context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        deleteListener = listener;
    }

    @Override
    public int getCount() {
        return m_items.size();
    }

    @Override
    public Object getItem(int position) {
        return m_items.get(position);
    }

    /**
     * Ids are just positions, so they shift when an item is removed.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        CouponListItem item = m_items.get(position);

        Holder holder = null;
        // Inflation and view lookups happen only for new rows. Recycled rows reuse the Holder from
        // their tag.
        if (convertView == null) {
            holder = new Holder();

            convertView = m_liInflater.inflate(R.layout.coupon2_row, parent, false);
            holder.tvTitle = convertView.findViewById(R.id.tv_coupon1_title);
            holder.tvPrice = convertView.findViewById(R.id.tv_coupon1_price);
            holder.tvExpire = convertView.findViewById(R.id.tv_coupon1_expire);
            holder.tvStatus = convertView.findViewById(R.id.tv_coupon1_status);
            holder.btnDeleteCupon = convertView.findViewById(R.id.btn_cupon_delete);

            convertView.setTag(holder);
        } else {
            holder = (Holder) convertView.getTag();
        }

        holder.tvTitle.setText(item.getCp_title());
        holder.tvExpire.setText("유효기간: " + item.getCpl_e_date());
        holder.tvPrice.setText(Utils.makePriceComma(item.getCp_price()) + "원 할인");

        // 상태 표시
        String statusText = item.getCpl_status().equals("1") ? "상시" : "사용 불가";
        // Status "1" is the only usable state; any other value, including an empty one, gets the
        // unusable label. A null status would throw.
        holder.tvStatus.setText(statusText);

        // 상태별 색상 지정
        holder.tvStatus.setTextColor(item.getCpl_status().equals("1") ? Color.parseColor("#0537c8") : Color.parseColor("#e60d0d"));
        // For unusable coupons the price is drawn in the very light #f7f8fe, which mutes the
        // discount against the row.
        holder.tvPrice.setTextColor(item.getCpl_status().equals("1")   ? Color.parseColor("#0537c8") : Color.parseColor("#f7f8fe"));

        holder.btnDeleteCupon.setVisibility(View.VISIBLE);

        // The lambda captures this bind's position and item and is replaced on each rebind. With a
        // null listener the tap does nothing.
        holder.btnDeleteCupon.setOnClickListener(v -> {
            if (deleteListener != null) {
                deleteListener.onDeleteCoupon(position, item);
            }
        });

        return convertView;
    }

    class Holder {
        TextView tvTitle = null;
        TextView tvPrice = null;
        TextView tvExpire = null;
        TextView tvStatus = null;
        Button btnDeleteCupon;
    }
}
