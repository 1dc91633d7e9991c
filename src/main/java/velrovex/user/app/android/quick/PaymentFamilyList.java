/*
 * Installs a PaymentFamilyListAdapter on the fragment's ListView once the fragment has supplied
 * the first page. setItems must be called before execute; the background step just returns those
 * items, and onPostExecute, on the UI thread, builds the adapter with them and the fragment.
 */
package velrovex.user.app.android.quick;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.PaymentListItem;
import velrovex.user.app.android.R;

public class PaymentFamilyList extends AsyncTask<String, Integer, ArrayList<PaymentListItem>> implements AdapterView.OnItemClickListener {
    private Context m_context = null;
    private ListView m_list;
    private ArrayList<PaymentListItem> m_items = null;
    private PaymentFamilyListAdapter m_adapter = null;
    private PaymentFamilyFragment frag;

    public PaymentFamilyList(Context context, ListView list, PaymentFamilyFragment frag) {
        m_context = context;
        m_list = list;
        this.frag = frag;
    }

    public void setItems(ArrayList<PaymentListItem> item) {
        m_items = item;
    }

    /**
     * Does nothing until onPostExecute has created the adapter, so pages that arrive before then
     * are dropped.
     */
    public void addItems(ArrayList<PaymentListItem> items) {
        if (m_adapter != null) {
            m_adapter.addItem(items);
            m_adapter.notifyDataSetChanged();
        }
    }

    public void refresh() {
        if (m_adapter != null) {
            m_adapter.notifyDataSetChanged();
        }
    }

    /**
     * No real background work: the items set earlier are handed straight to onPostExecute.
     */
    @Override
    protected ArrayList<PaymentListItem> doInBackground(String... params) {
        return m_items;
    }

    @Override
    protected void onPostExecute(ArrayList<PaymentListItem> result) {
        super.onPostExecute(result);

        m_adapter = new PaymentFamilyListAdapter(m_context, R.layout.p60_family_row, result, frag);
        m_list.setAdapter(m_adapter);
        m_list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    }
}
