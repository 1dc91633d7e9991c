/*
 * An AsyncTask that does no real background work: doInBackground just returns the list given to
 * setItems. onPostExecute, which runs on the UI thread, wraps that list in a StampListAdapter
 * using the p67_item row layout and attaches it to the ListView.
 */
package velrovex.user.app.android.quick;

import android.content.Context;
import android.os.AsyncTask;
import android.widget.ListView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.StampListItem;
import velrovex.user.app.android.R;

public class StampList extends AsyncTask<String, Integer, ArrayList<StampListItem>> {

    private Context m_context = null;
    private ArrayList<StampListItem> m_items = null;
    private StampListAdapter m_adapter = null;
    private ListView m_list = null;

    public StampList(Context context, ListView lv) {
        this.m_context = context;
        this.m_list = lv;
    }

    /**
     * Must be called before execute; otherwise the adapter is built with a null list.
     */
    public void setItems(ArrayList<StampListItem> items) {
        m_items = items;
    }

    @Override
    protected ArrayList<StampListItem> doInBackground(String... params) {
        return m_items;
    }

    @Override
    protected void onPostExecute(ArrayList<StampListItem> result) {
        super.onPostExecute(result);

        // Each run builds a new adapter, which replaces any the ListView already had.
        m_adapter = new StampListAdapter(m_context, R.layout.p67_item, result);
        m_list.setAdapter(m_adapter);
    }

}
