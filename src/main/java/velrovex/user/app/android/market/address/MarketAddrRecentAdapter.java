/*
 * Backs a list of saved addresses, each a JSONObject read through its ad_type, ad_doro, ad_jibeon,
 * ad_doro_sangse and ad_idx values. The constructor keeps its own copy of the given list in the
 * given order. setItme replaces the contents and refreshes the list. getView binds each row
 * through a cached Holder and picks the label, address text, icon and delete-button visibility by
 * ad_type. A delete tap passes the row position and ids to the MarketAddressFragment on top of the
 * main activity's fragment stack, and delPosition drops a row by position.
 */
package velrovex.user.app.android.market.address;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import velrovex.user.app.android.R;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.market.MarketMainActivity;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONObject;

public class MarketAddrRecentAdapter extends BaseAdapter {
    Context                   context;
    LayoutInflater            inflater = null;
    /**
     * Adapter-owned copy of the rows. getCount, getItem and getView all index into it, so a
     * position always refers to this list, not to the caller's.
     */
    ArrayList<JSONObject>     m_itme = null;
    /**
     * Compared with "fragment" to decide whether home and company rows show the delete button, so
     * it must not be null when such rows are bound.
     */
    String                    type_af;

    public MarketAddrRecentAdapter(Context context, ArrayList<JSONObject> data, String type_af){
        this.context  = context;
        inflater  = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        m_itme = new ArrayList<JSONObject>();
        m_itme    .addAll(data);
        this.type_af = type_af;
    }

    // Orders the items: home ("1") first, then company ("2"), then the rest
    public void setItme(ArrayList<JSONObject> m_itmes) {

        if (m_itme != null) {
            // Works on a copy so that removing matched entries below leaves the caller's list
            // untouched.
            m_itmes = new ArrayList<JSONObject>(m_itmes);
            m_itme.clear();
            for (int i = 0; i < m_itmes.size(); i++) {
                if (m_itmes.get(i).optString("ad_type").equals("1")) {
                    m_itme.add(m_itmes.get(i));
                    // Stepping i back after the remove keeps the loop on the element that shifted
                    // into slot i; without it that neighbour would be skipped. For example, types
                    // [3,1,2,1] end as [1,1,2,3] after both passes, with the original order kept
                    // inside each group.
                    m_itmes.remove(i--);
                }
            }
            for (int i = 0; i < m_itmes.size(); i++) {
                if (m_itmes.get(i).optString("ad_type").equals("2")) {
                    m_itme.add(m_itmes.get(i));
                    m_itmes.remove(i--);
                }
            }
            // Entries that are neither home nor company are appended in their remaining order.
            m_itme.addAll(m_itmes);

            notifyDataSetChanged();
        }
    }

    /**
     * The position must lie in 0..getCount()-1, otherwise ArrayList.remove throws.
     */
    public void delPosition(int position) {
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
        // The id is just the position, so ids shift after setItme or delPosition.
        return position;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        Holder holder = null;
        final JSONObject  item  = m_itme.get(position);

        // Only new rows are inflated; recycled rows reuse the Holder stored as their tag.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.layout_address_row, parent, false);


            holder = new Holder();
            holder.addr1 			= (TextView)convertView.findViewById(R.id.addr1);
            holder.addr2 			= (TextView)convertView.findViewById(R.id.addr2);
            holder.btn_del          = (TextView) convertView.findViewById(R.id.btn_del);
            holder.iv_type          = (ImageView) convertView.findViewById(R.id.iv_type);

            convertView.setTag(holder);

        } else {
            holder = (Holder)convertView.getTag();
        }

        if(item != null) {
            if ((item.optString("ad_type")).equals("1")) {
                holder.addr1.setText("집");



                // ad_doro is preferred and ad_jibeon is used when it is empty; ad_doro_sangse is
                // always appended after ", ".
                if (!TextUtils.isEmpty(item.optString("ad_doro"))) {
                    holder.addr2.setText(item.optString("ad_doro")+ ", " + item.optString("ad_doro_sangse"));
                } else {
                    holder.addr2.setText(item.optString("ad_jibeon")+ ", " + item.optString("ad_doro_sangse"));
                }
                // The delete button is made visible only when type_af is "fragment".
                if(type_af.equals("fragment")) {
                    holder.btn_del.setVisibility(View.VISIBLE);
                }
                holder.iv_type.setImageResource(R.drawable.ic_home_black);

            } else if ((item.optString("ad_type")).equals("2")) {
                holder.addr1.setText("회사");



                if (!TextUtils.isEmpty(item.optString("ad_doro"))) {
                    holder.addr2.setText(item.optString("ad_doro")+ ", " + item.optString("ad_doro_sangse"));
                } else {
                    holder.addr2.setText(item.optString("ad_jibeon")+ ", " + item.optString("ad_doro_sangse"));
                }
                if(type_af.equals("fragment")) {
                    holder.btn_del.setVisibility(View.VISIBLE);
                }
                holder.iv_type.setImageResource(R.drawable.ic_corporate);

            } else {


                // For other types, addr1 gets ad_doro and addr2 gets ad_jibeon when both are
                // present, both lines repeat whichever one exists, and neither line is set when
                // both are empty.
                if (TextUtils.isEmpty(item.optString("ad_doro"))) {
                    if (!TextUtils.isEmpty(item.optString("ad_jibeon"))) {
                        holder.addr1.setText(item.optString("ad_jibeon")+ ", " + item.optString("ad_doro_sangse"));
                        holder.addr2.setText(item.optString("ad_jibeon")+ ", " + item.optString("ad_doro_sangse"));
                    }
                } else {
                    if (TextUtils.isEmpty(item.optString("ad_jibeon"))) {
                        holder.addr1.setText(item.optString("ad_doro")+ ", " + item.optString("ad_doro_sangse"));
                        holder.addr2.setText(item.optString("ad_doro")+ ", " + item.optString("ad_doro_sangse"));
                    } else {
                        holder.addr1.setText(item.optString("ad_doro")+ ", " + item.optString("ad_doro_sangse"));
                        holder.addr2.setText(item.optString("ad_jibeon")+ ", " + item.optString("ad_doro_sangse"));
                    }
                }
                holder.btn_del.setVisibility(View.GONE);
                holder.iv_type.setImageResource(R.drawable.ic_distance);
            }
        }

        holder.btn_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tap is ignored when no user is logged in.
                if(!ShareData.getInstance().isUserLoggedIn()) return;
                String mb_idx = MemberManager.getInstance().getUserinfo().getMb_idx();
                // Takes the last fragment held by MarketMainActivity.fragmentManager and casts it,
                // so any other fragment type on top throws ClassCastException.
                MarketAddressFragment address_fr = ((MarketAddressFragment)MarketMainActivity.fragmentManager.getFragments().get(MarketMainActivity.fragmentManager.getFragments().size()-1));
                // Removal is left to confirmRemoveAddr, which gets this row's position so that
                // delPosition can drop it.
                address_fr.confirmRemoveAddr(position,mb_idx,item.optString("ad_idx"));
            }
        });

        return convertView;
    }

    /**
     * Caches a row's views so that findViewById runs only once per inflated row.
     */
    class Holder
    {
        TextView 	addr1 			= null;
        TextView 	addr2 			= null;
        ImageView    iv_type         = null;
        TextView btn_del           = null;
    }
}
