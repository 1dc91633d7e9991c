/*
 * Drives a review ListView from a list handed in beforehand. setItems must run before execute(),
 * because doInBackground only returns m_items and loads nothing. onPostExecute runs on the UI
 * thread and builds the ReviewListAdapter over that same list. It then attaches the adapter and
 * registers this object as the row click handler, which opens the review detail screen.
 */
package velrovex.user.app.android.quick;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import velrovex.user.app.android.Item.ReviewListItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;

//사용자 > 리뷰관리
public class ReviewList extends AsyncTask<String, Integer, ArrayList<ReviewListItem>> implements AdapterView.OnItemClickListener {
    private ArrayList<ReviewListItem> m_items = null;
    private ReviewListAdapter m_adapter = null;

    private Context m_context;
    private ReviewListFragment m_fragment;
    private ListView m_list;

    public ReviewList(Context context, ReviewListFragment fragment, ListView list) {
        m_context = context;
        m_fragment = fragment;
        m_list = list;
    }

    public void setItems(ArrayList<ReviewListItem> items) {
        m_items = items;
    }

    /**
     * Does nothing until onPostExecute has created the adapter; the appended items land in the
     * same list that onItemClick reads.
     */
    public void addItems(ArrayList<ReviewListItem> items) {
        if(m_adapter != null) {
            m_adapter.addItem(items);
            m_adapter.notifyDataSetChanged();
        }
    }

    /**
     * Only valid after onPostExecute, since m_adapter is null before that.
     */
    public void notifyDataSetChanged() {
        m_adapter.notifyDataSetChanged();
    }

    @Override
    protected ArrayList<ReviewListItem> doInBackground(String... strings) {
        return m_items;
    }

    @Override
    protected void onPostExecute(ArrayList<ReviewListItem> items) {
        super.onPostExecute(items);

        m_adapter = new ReviewListAdapter(m_context, m_fragment, R.layout.reviewlist_row, items);
        //list adapter setting
        m_list.setAdapter(m_adapter);
        //item click event
        m_list.setOnItemClickListener(this);
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        // m_items is the same list object the adapter holds and appends to, so position i matches
        // the row tapped.
        ReviewListItem item = m_items.get(i);
        Gson gson = new GsonBuilder().create();
        String jsonItem = gson.toJson(item);

        Bundle bundle = new Bundle();
        bundle.putString("REVIEWITEM", jsonItem);

        ReviewViewFragment fragment = new ReviewViewFragment();
        fragment.setArguments(bundle);

        // Outside a MainActivity the fragment is built but never shown.
        if (m_context instanceof MainActivity) {
            ((MainActivity) m_context).addBackstackWithAnimation(fragment);
        }
    }
}
