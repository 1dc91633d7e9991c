/*
 * Feeds an adapter view with saved addresses held as JSONObjects: the constructor copies the given
 * list in its given order, setItme replaces it grouped by ad_type, delPosition drops one row, and
 * getView binds each row through a Holder kept in the view's tag. A delete click hands the row's
 * position, the member's mb_idx and the row's ad_idx to the owning screen, so that position
 * indexes this adapter's current list.
 */
package velrovex.user.app.android.mypage;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import velrovex.user.app.android.R;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONObject;

/**
 * Recent delivery addresses (mk078 rows) for AddressFragment and AddressActivity: home ("1") and
 * company ("2") first, then the rest. type_af "fragment" shows the delete button on home and
 * company rows; the button asks the owning screen's confirmRemoveAddr.
 */
public class AddressRecentAdapter extends BaseAdapter {
    Context                   context;
    Fragment                  fragment;
    LayoutInflater            inflater = null;
    ArrayList<JSONObject>     m_itme = null;
    String                    type_af;

    public AddressRecentAdapter(Context context, ArrayList<JSONObject> data, String type_af){
        this.context  = context;
        inflater  = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // A new list is filled, so later changes to the caller's list object do not affect the
        // adapter; the JSONObjects themselves are shared.
        m_itme = new ArrayList<JSONObject>();
        m_itme    .addAll(data);
        this.type_af = type_af;
    }

    public AddressRecentAdapter(Context context, ArrayList<JSONObject> data, String type_af, Fragment fragment){
        this(context, data, type_af);
        this.fragment = fragment;
    }

    // Orders the items: home ("1") first, then company ("2"), then the rest
    public void setItme(ArrayList<JSONObject> m_itmes) {
        // Three passes keep the input order within each group. Example: ad_type values 3, 2, 1, 2
        // come out as 1, 2, 2, 3; a missing ad_type reads as empty and lands in the last group.
        m_itme.clear();
        for (JSONObject item : m_itmes) {
            if (item.optString("ad_type").equals("1")) m_itme.add(item);
        }
        for (JSONObject item : m_itmes) {
            if (item.optString("ad_type").equals("2")) m_itme.add(item);
        }
        for (JSONObject item : m_itmes) {
            if (!item.optString("ad_type").equals("1") && !item.optString("ad_type").equals("2")) m_itme.add(item);
        }
        notifyDataSetChanged();
    }

    public void delPosition(int position) {
        // position must be below getCount or remove throws; rows after it shift up by one.
        m_itme.remove(position);
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return m_itme.size();
    }

    @Override
    public Object getItem(int position) {
        return m_itme.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so it changes whenever rows are removed or regrouped.
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        Holder holder = null;
        final JSONObject  item  = m_itme.get(position);

        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_address_row, parent, false);

            holder = new Holder();
            holder.addr1 			= (TextView)convertView.findViewById(R.id.addr1);
            holder.addr2 			= (TextView)convertView.findViewById(R.id.addr2);
            holder.btn_del          = (TextView) convertView.findViewById(R.id.btn_del);
            holder.iv_type          = (ImageView) convertView.findViewById(R.id.iv_type);

            // The Holder is stored as the tag so a recycled row skips the findViewById lookups.
            convertView.setTag(holder);
        } else {
            holder = (Holder)convertView.getTag();
        }

        String doro = item.optString("ad_doro");
        String jibeon = item.optString("ad_jibeon");
        String sangse = item.optString("ad_doro_sangse");
        if ((item.optString("ad_type")).equals("1") || (item.optString("ad_type")).equals("2")) {
            boolean home = (item.optString("ad_type")).equals("1");
            holder.addr1.setText(home ? "집" : "회사");
            // Prefers ad_doro and falls back to ad_jibeon, then appends ad_doro_sangse; with
            // ad_doro empty, ad_jibeon "J" and ad_doro_sangse "S", this shows "J, S".
            holder.addr2.setText((!TextUtils.isEmpty(doro) ? doro : jibeon) + ", " + sangse);
            // Visibility and icon are set in both branches because a recycled row keeps whatever
            // the previous item left.
            holder.btn_del.setVisibility(type_af.equals("fragment") ? View.VISIBLE : View.GONE);
            holder.iv_type.setImageResource(home ? R.drawable.ic_home_black : R.drawable.ic_corporate);
        } else {
            // Without ad_doro both lines show ad_jibeon; with it, the first line shows ad_doro and
            // the second ad_jibeon, or ad_doro again when ad_jibeon is empty.
            if (TextUtils.isEmpty(doro)) {
                holder.addr1.setText(jibeon + ", " + sangse);
                holder.addr2.setText(jibeon + ", " + sangse);
            } else {
                holder.addr1.setText(doro + ", " + sangse);
                holder.addr2.setText((TextUtils.isEmpty(jibeon) ? doro : jibeon) + ", " + sangse);
            }
            holder.btn_del.setVisibility(View.GONE);
            holder.iv_type.setImageResource(R.drawable.ic_distance);
        }

        // A new listener is bound on every call so it captures this row's position and item, not
        // those of the row the view was recycled from.
        holder.btn_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(!ShareData.getInstance().isUserLoggedIn()) return;
                String mb_idx = MemberManager.getInstance().getUserinfo().getMb_idx();
                // The fragment is checked first; if neither an AddressFragment nor an
                // AddressActivity owns the adapter, the click does nothing.
                if (fragment instanceof AddressFragment) {
                    ((AddressFragment) fragment).confirmRemoveAddr(position, mb_idx, item.optString("ad_idx"));
                } else if (context instanceof AddressActivity) {
                    ((AddressActivity) context).confirmRemoveAddr(position, mb_idx, item.optString("ad_idx"));
                }
            }
        });

        return convertView;
    }

    class Holder
    {
        TextView 	addr1 			= null;
        TextView 	addr2 			= null;
        ImageView    iv_type         = null;
        TextView btn_del           = null;
    }
}
