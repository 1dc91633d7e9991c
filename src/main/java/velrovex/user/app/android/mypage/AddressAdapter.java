/*
 * Shows a list of strings as rows of a list view, one row per string, and reuses inflated rows
 * through a Holder kept in each row's tag. Tapping a row passes that row's text to searchAddress
 * on the fragment given at construction, but only when it is an AddressFragment or an
 * AddressSearchFragment. For any other fragment the tap does nothing.
 */
package velrovex.user.app.android.mypage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;

import velrovex.user.app.android.R;

public class AddressAdapter extends BaseAdapter {

    Context context;
    Fragment fragment;
    LayoutInflater inflater = null;

    ArrayList<String> itme = null;

    public AddressAdapter(Context context, Fragment fragment, ArrayList<String> itme) {
        this.context = context;
        this.fragment = fragment;
        // The inflater is fetched once from the context's system service and reused for every new
        // row.
        inflater = (LayoutInflater)context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.itme = itme;
    }

    @Override
    public int getCount() { return itme.size(); }

    @Override
    public Object getItem(int i) { return itme.get(i); }

    @Override
    public long getItemId(int i) {
        // The position doubles as the id, so ids shift whenever entries are added or removed.
        return i;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Holder m_Holder;

        // A row is inflated only when no recycled view is offered. Its child views are looked up
        // once and stored in the tag, so a reused row skips findViewById.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.p16_row, parent, false);

            m_Holder = new Holder();
            m_Holder.m_HistoryName = convertView.findViewById(R.id.tv_searchhistory_title);
            m_Holder.m_HistoryRemove = convertView.findViewById(R.id.iv_searchhistory_remove);
            m_Holder.m_line_address = convertView.findViewById(R.id.line_address);

            convertView.setTag(m_Holder);
        }else{
            m_Holder = (Holder)convertView.getTag();
        }

        m_Holder.m_HistoryName.setText(itme.get(position));
        // The text is read back from the view and captured as final. The click listener is set
        // again on every bind, so a recycled row always searches with its current position's
        // string.
        final String str = m_Holder.m_HistoryName.getText().toString();


        m_Holder.m_line_address.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(fragment instanceof AddressFragment) {
                    ((AddressFragment) fragment).searchAddress(str);
                }else if(fragment instanceof AddressSearchFragment){
                    ((AddressSearchFragment) fragment).searchAddress(str);
                }
            }
        });


        return convertView;
    }


    class Holder {
        TextView m_HistoryName;
        ImageView m_HistoryRemove;
        LinearLayout m_line_address;
    }
}
