/*
 * Draws a list of FAQ items into an ExpandableListView through a FAQListAdapter. It does this as
 * an AsyncTask whose background step only returns the items given to setItems. Callers must call
 * setItems before execute. onPostExecute then runs on the UI thread and sets the adapter. The
 * instance also listens for group and child clicks on the list and hides the soft keyboard on each
 * one.
 */
package velrovex.user.app.android.center;

import android.content.Context;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ExpandableListView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.BoardListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.util.Utils;

public class FAQList extends AsyncTask<String, Integer, ArrayList<BoardListItem>>
        implements ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupCollapseListener, ExpandableListView.OnGroupExpandListener {

    private Context m_context = null;
    private ArrayList<BoardListItem> m_items = null;
    private FAQListAdapter m_adapter = null;
    private ExpandableListView m_list = null;

    public FAQList(Context context, ExpandableListView listView) {
        m_context = context;
        m_list = listView;

        m_list.setOnGroupClickListener(this);
        m_list.setOnChildClickListener(this);
        m_list.setOnGroupCollapseListener(this);
        m_list.setOnGroupExpandListener(this);
    }

    /**
     * <b>설명 :</b> Value을 셋팅한다.
     */
    public void setItems(ArrayList<BoardListItem> items) {
        // Keeps only the reference, so changes the caller makes to this list before the task runs
        // are seen by doInBackground.
        m_items = items;
    }

    @Override
    protected ArrayList<BoardListItem> doInBackground(String... params) {
        return m_items;
    }

    @Override
    protected void onPostExecute(ArrayList<BoardListItem> result) {
        super.onPostExecute(result);
        // Without a context no adapter is built, and the list keeps what it showed before.
        if (m_context != null) {
            // The given layout is used for group rows. Child rows use a layout that the adapter
            // picks itself.
            m_adapter = new FAQListAdapter(m_context, R.layout.p43_view_1_row1, result);
            m_list.setAdapter(m_adapter);
        }
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning false lets the ExpandableListView expand or collapse the group as usual after
        // the keyboard is hidden.
        Utils.hiddenKeyboard(m_context, v.getWindowToken());
        return false;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Returning false leaves the child click to the list's default handling.
        Utils.hiddenKeyboard(m_context, v.getWindowToken());
        return false;
    }

    @Override
    public void onGroupCollapse(int groupPosition) {
    }

    @Override
    public void onGroupExpand(int groupPosition) {
    }
}
