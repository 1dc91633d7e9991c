/*
 * Puts a prepared list of board posts into a ListView and opens a detail fragment when a row is
 * tapped. The caller hands the list over with setItems and then runs the task. doInBackground
 * passes the list through unchanged, and onPostExecute, on the UI thread, attaches the adapter and
 * the click listener.
 */
package velrovex.user.app.android.center;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.google.gson.GsonBuilder;

import java.util.ArrayList;

import velrovex.user.app.android.Item.BoardListItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;

public class BoardList extends AsyncTask<String, Integer, ArrayList<BoardListItem>> implements AdapterView.OnItemClickListener{

	private Context m_context;
	private ListView m_list;
	private ArrayList<BoardListItem> m_items = null;
	private BoardListAdapter m_adapter = null;


	public BoardList(Context context, ListView list) {
		m_context = context;
		this.m_list = list;
	}


	/**
	 * Must be called before execute(), since doInBackground only returns this field.
	 */
	public void setItems(ArrayList<BoardListItem> items) {
		m_items = items;
	}


	protected ArrayList<BoardListItem> doInBackground(String... args) {

		// No background work happens; the task only serves to defer adapter setup to onPostExecute
		// on the UI thread.
		return m_items;
	}


	protected void onPostExecute(ArrayList<BoardListItem> items) {

		super.onPostExecute(items);
		m_adapter = new BoardListAdapter(m_context, R.layout.p36_row, items );
		m_list.setAdapter(m_adapter);

		m_list.setOnItemClickListener(this);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,long arg3)
	{
        // The position indexes m_items, the same list given to the adapter, so tapped rows and
        // items line up.
        BoardListItem item = m_items.get(position);

		String itemSend = new GsonBuilder().create().toJson(item);

		Bundle bundle = new Bundle();

		// The detail screen receives the tapped item as a Gson JSON string, the whole list and the
		// position, so it can move between posts.
		bundle.putString("BOARDITEM", itemSend);
		bundle.putSerializable("BOARDLIST", m_items);
		bundle.putInt("POSITION", position);

		// The shared Constant.BOARD_TYPE picks the screen: notices and events both open
		// BoardViewFragment, and 1:1 questions open QuestionViewFragment. Any other type does
		// nothing.
		if (Constant.BOARD_TYPE == Constant.BOARD.eNOTICE) {	// 공지사항

			BoardViewFragment fragment = new BoardViewFragment();
			fragment.setArguments(bundle);
			// The fragment is pushed only when the context is a MainActivity; otherwise the tap is
			// ignored.
			if (m_context instanceof MainActivity) {
				((MainActivity) m_context).addBackstackWithAnimation(fragment);
			}

		} else if (Constant.BOARD_TYPE == Constant.BOARD.eEVENT) {		// 이벤트

			BoardViewFragment fragment = new BoardViewFragment();
			fragment.setArguments(bundle);
			if (m_context instanceof MainActivity) {
				((MainActivity) m_context).addBackstackWithAnimation(fragment);
			}

		} else if (Constant.BOARD_TYPE == Constant.BOARD.eQUESTION) {		// 1:1문의

			QuestionViewFragment fragment = new QuestionViewFragment();
			fragment.setArguments(bundle);
			if (m_context instanceof MainActivity) {
				((MainActivity) m_context).addBackstackWithAnimation(fragment);
			}
		}
	}
}
