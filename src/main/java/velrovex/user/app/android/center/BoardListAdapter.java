/*
 * Renders each board post as a row showing its title and date. It uses the view-holder pattern: a
 * row is inflated only when ListView has no recycled view to offer, and its two TextViews are
 * cached in the view's tag so that later binds skip the lookups.
 */
package velrovex.user.app.android.center;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.BoardListItem;
import velrovex.user.app.android.R;

public class BoardListAdapter extends ArrayAdapter<BoardListItem> {

	private int m_nResourceId;
	private ArrayList<BoardListItem> m_items;
	private LayoutInflater m_liInflater = null;
	
	public BoardListAdapter(Context context, int textViewResourceId,ArrayList<BoardListItem> objects ) {
		
        super(context, textViewResourceId, objects);    
        m_nResourceId = textViewResourceId;
        // This is the same list passed to the superclass, so getCount and getView see the same
        // items.
        m_items = objects;
 
        m_liInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}

	public View getView(int position, View converView, ViewGroup parent) {
		
		BoardListItem item = m_items.get(position);
         
        Holder holder;
         
        //converView 가 null 일경우에 inflate 를 해준다
        if(converView == null)
        {
            converView = m_liInflater.inflate(m_nResourceId, parent,false);
            holder = new Holder();
             
            holder.m_tvTitle = (TextView)converView.findViewById(R.id.tv_board_title);
            holder.m_tvDate = (TextView)converView.findViewById(R.id.tv_board_date);

            converView.setTag(holder);
        }
        else
        {
            // A recycled row already carries the Holder set when it was first inflated, so the
            // casts to TextView are not repeated.
            holder = (Holder) converView.getTag();
        }
         
        holder.m_tvTitle.setText(item.getBd_title());
        holder.m_tvDate.setText(item.getBd_regdate());

        return converView;
	}
	
    /**
     * Caches a row's title and date views between binds.
     */
    class Holder 
    {
        public TextView m_tvTitle, m_tvDate;
    }
}
