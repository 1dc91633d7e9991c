/*
 * Binds referral rows to a list view. The adapter keeps its own copy of the items and fills a
 * name-with-id line and a date for each row. The fragment replaces the data through setItem, which
 * triggers a redraw.
 */
package velrovex.user.app.android.mypage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.RecoListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.util.Utils;

public class RecoListAdapter extends BaseAdapter
{
	private int m_nResourceId;
	private ArrayList<RecoListItem> m_items = null;
	private LayoutInflater m_liInflater 	= null;


	public RecoListAdapter(Context context, int nResourceId, ArrayList<RecoListItem> data)
	{
		super();
		this.m_nResourceId		= nResourceId;


		// Because the items are copied, the caller's list can be reused or changed without
		// affecting what is displayed until setItem is called.
		m_items = new ArrayList<RecoListItem>();
		m_items.addAll(data);

		m_liInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}


	public void setItem(ArrayList<RecoListItem> items)
	{
		if (m_items == null) return;

		m_items.clear();
		m_items.addAll(items);

		notifyDataSetChanged();
	}



	@Override
	public int getCount()
	{
		return m_items.size();
	}



	@Override
	public Object getItem(int i)
	{
		return i;
	}



	@Override
	public long getItemId(int i)
	{
		return i;
	}



	public View getView(int position, View convertView, ViewGroup parent)
	{
		// 리스트 뷰에 보여줄 아이템 데이터를 얻는다.
		RecoListItem item = m_items.get(position);

		// The Holder stored as the row's tag lets recycled rows reuse the two text views without
		// looking them up again.
		Holder holder = null;

		if (convertView == null)
		{
			convertView = m_liInflater.inflate(m_nResourceId, parent, false);

			holder = new Holder();

			holder.tvName = (TextView) convertView.findViewById(R.id.tv_reco_name);
			holder.tvDate = (TextView) convertView.findViewById(R.id.tv_reco_date);

			convertView.setTag(holder);
		}
		else
		{
			holder = (Holder) convertView.getTag();
		}

		if (m_items != null)
		{
			// Renders as "name (id)", where the id part is whatever Utils.setHiddenId returns for
			// mb_id, not the raw id.
			holder.tvName.setText(String.format("%s (%s)", item.getMb_name(), Utils.setHiddenId(item.getMb_id())));
			holder.tvDate.setText(item.getR_regdate());
		}

		return convertView;
	}



	class Holder
	{
		TextView tvName;
		TextView tvDate;

		public Holder()
		{
			tvName = null;
			tvDate = null;
		}
	}
}
