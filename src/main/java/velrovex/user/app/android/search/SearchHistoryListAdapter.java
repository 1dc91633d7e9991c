/*
 * Binds search-history entries to list rows, each showing the saved word and a remove icon. Row
 * widgets are found once per inflated row and kept in a Holder stored as the row's tag. Tapping
 * the icon sends a removal request for that entry's index. The list on screen is not edited
 * locally: on an "ok" result the owning fragment reloads the history through doHistoryList,
 * otherwise the server's result_text is shown as a toast.
 */
package velrovex.user.app.android.search;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.SearchListHistoryItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestSearchRemoveHistory;
import velrovex.user.app.android.util.Utils;

import org.json.JSONObject;

public class SearchHistoryListAdapter extends ArrayAdapter<SearchListHistoryItem> {

	private Context		m_context 			= null;
    private ArrayList<SearchListHistoryItem> 	m_items 			= null;
    private int 		m_nResourceId 		= -1;
    private LayoutInflater 	m_liInflater 	= null;
    private SearchHistoryFragment m_fragment = null;
    
    /**
     * getView reads rows from m_items by position, so this should be the same list handed to
     * super, whose count drives the positions. The inflater is fetched once here and reused for
     * every new row.
     */
    public SearchHistoryListAdapter(Context context, int resource, ArrayList<SearchListHistoryItem> items, SearchHistoryFragment fragment) {
        super(context, resource, items);
        
        this.m_context = context;
        this.m_nResourceId = resource;
        this.m_items = items;
        m_liInflater = (LayoutInflater) m_context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        this.m_fragment = fragment;
    }

	@Override
	public View getView (int position, View convertView, ViewGroup parent) {
        final SearchListHistoryItem item = m_items.get(position);
        Holder holder;
        
    	// Only a fresh row is inflated and searched for its widgets. A recycled row reuses the
    	// Holder from its tag, which works because every row this adapter hands out was created in
    	// this branch.
    	if( convertView == null ) {
			// 화면에 표시될 View(Layout이 inflate된)으로 부터 위젯에 대한 참조 획득
			convertView = m_liInflater.inflate(m_nResourceId, parent, false);
			holder = new Holder();
			holder.m_tvTitle = (TextView)convertView.findViewById(R.id.tv_searchhistory_title);
	    	holder.m_ivRemove = (ImageView) convertView.findViewById(R.id.iv_searchhistory_remove);
	    	convertView.setTag(holder);
    	} else {
    		holder = (Holder) convertView.getTag();
    	}
    	// The title and the click listener are set on every call, even for a recycled row, so a
    	// reused row shows this position's word and its remove icon acts on this item rather than
    	// the one it last showed.
    	holder.m_tvTitle.setText(item.getSw_word());
    	
    	holder.m_ivRemove.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				String idx = item.getSw_idx();
				doRemoveHistoryItem(idx);
			}
		});
		
    	
		return convertView;
	}
	
	/**
	 * Sends the delete for one history index. The fragment's list is refreshed only after the
	 * server answers "ok". On a network error a fixed toast is shown and the list stays as it was.
	 */
	public void doRemoveHistoryItem(String sw_idx) {
		RequestSearchRemoveHistory request = new RequestSearchRemoveHistory(m_context);
		request.setSw_idx(sw_idx);
    	request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
			@Override
			public void onHttpResponse(Request<?> request, JSONObject response) {
				String result = response.optString("result");
				
				if(result.equals("ok")) {
					m_fragment.doHistoryList();
				} else {
					String strMsg = response.optString("result_text");
					Utils.showToast(strMsg);
				}
			}
		}).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
			@Override
			public void onHttpResponseError(Request<?> request, HttpError error) {
				String strMsg = "네트워크 상태가 원활하지 않습니다.";
				Utils.showToast(strMsg);
			}
		}).send(m_context);
	}

	/**
	 * Per-row cache of widget references, kept in the row view's tag so findViewById runs once per
	 * inflated row.
	 */
	class Holder {
		public TextView m_tvTitle;
		public ImageView m_ivRemove;
	}
}
