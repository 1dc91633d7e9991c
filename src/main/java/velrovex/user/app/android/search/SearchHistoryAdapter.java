/*
 * Shows the user's past search words in the list that SearchHistoryFragment lays out horizontally.
 * Tapping a word copies it into the fragment's search box and runs that fragment's search. Tapping
 * the remove icon sends a delete request for that entry and, if the server answers "ok", asks the
 * fragment to reload the whole history. The reload comes back through setItem and
 * notifyDataSetChanged. Spacer views are shown before the first row and after the last.
 */
package velrovex.user.app.android.search;

import android.content.Context;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.SearchListHistoryItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestSearchRemoveHistory;
import velrovex.user.app.android.util.Utils;

import org.json.JSONObject;

public class SearchHistoryAdapter extends RecyclerView.Adapter<SearchHistoryAdapter.ViewHolder> {

    private Context m_context 			= null ;
    private ArrayList<SearchListHistoryItem> m_items           = null ;
    private SearchHistoryListAdapter m_adapter    = null ;
    private SearchHistoryFragment m_fragment = null;

    public SearchHistoryAdapter(Context context, ArrayList<SearchListHistoryItem> items, SearchHistoryFragment fragment) {
        m_context = context ;
        m_items = items ;
        m_fragment = fragment;
    }
    /**
     * Replaces the list reference without notifying; doHistoryList in the fragment calls
     * notifyDataSetChanged right after this.
     */
    public void setItem(ArrayList<SearchListHistoryItem> items) {
        m_items = items ;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        // Inflate the custom layout
        View contactView = inflater.inflate(R.layout.searh_history_row, parent, false);

        // Return a new holder instance
        ViewHolder viewHolder = new ViewHolder(contactView);
        return viewHolder;
    }

    /**
     * The title and remove listeners on every row share this one timestamp. A remove tap within
     * one second of any title tap, or the reverse, is therefore ignored.
     */
    private long mLastClickTime = 0;
    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        // Captured as final so both listeners below use the item bound at this position.
        final SearchListHistoryItem item = m_items.get(position);

        holder.m_tvTitle.setText(item.getSw_word());

        holder.m_tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                String sw_word = item.getSw_word();
                // The word must be placed in the edit box first, because doSearch reads and trims
                // the box text rather than taking an argument.
                m_fragment.setSearchWord(sw_word);
                m_fragment.doSearch();
            }
        });

        holder.m_ivRemove.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (SystemClock.elapsedRealtime() - mLastClickTime < 1000){
                    return;
                }
                mLastClickTime = SystemClock.elapsedRealtime();

                // sw_idx identifies the entry to the server; the local list is not touched here.
                String sw_idx = item.getSw_idx();
                doRemoveHistoryItem(sw_idx);

            }
        });

        // Both branches set visibility because holders are recycled and may carry a spacer from an
        // earlier position. With 3 items, position 0 shows only the start spacer, position 2 only
        // the end spacer, and position 1 neither. A single item shows both.
        if (position == 0) {
            holder.m_tvEmptyStart.setVisibility(View.VISIBLE);
        } else {
            holder.m_tvEmptyStart.setVisibility(View.GONE);
        }

        if (position == m_items.size() - 1) {
            holder.m_tvEmptyEnd.setVisibility(View.VISIBLE);
        } else {
            holder.m_tvEmptyEnd.setVisibility(View.GONE);
        }
    }

    @Override
    public int getItemCount() {
        return m_items.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        TextView    m_tvTitle        = null ;
        ImageView m_ivRemove = null;
        TextView m_tvEmptyStart = null;
        TextView m_tvEmptyEnd = null;

        public ViewHolder(View itemView) {
            super(itemView);

            m_tvTitle		    = itemView.findViewById(R.id.tv_searchhistory_title) ;
            m_ivRemove= itemView.findViewById(R.id.iv_searchhistory_remove) ;

            m_tvEmptyStart  = itemView.findViewById(R.id.tv_empty_start);
            m_tvEmptyEnd    = itemView.findViewById(R.id.tv_empty_end);
        }
    }

    /**
     * Removal is confirmed by the server before the list changes: success reloads the history from
     * the fragment, so the row disappears only after that second request returns.
     */
    public void doRemoveHistoryItem(String sw_idx){
        RequestSearchRemoveHistory request = new RequestSearchRemoveHistory(m_context);
        request.setSw_idx(sw_idx);
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>()
        {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject result)
            {
                // Any result other than "ok" shows the server's result_text and leaves the list as
                // it is.
                if(result.optString("result").equals("ok")){
                    m_fragment.doHistoryList();
                }else {
                    Utils.showToast(result.optString("result_text"));
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener()
        {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error)
            {

                // On a transport error only a fixed toast is shown; the history stays unchanged.
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(m_context);
    }
}
