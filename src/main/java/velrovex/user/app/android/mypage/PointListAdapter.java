/*
 * Binds point-history rows to a list view. The adapter keeps its own copy of the items, inflates
 * the row layout for each new row view and fills four text views from each item. The owning
 * fragment builds it with an initial list, then calls setItem with fresh data, which replaces the
 * copy and asks the list to redraw.
 */
package velrovex.user.app.android.mypage;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.PointListItem;
import velrovex.user.app.android.R;

public class PointListAdapter extends BaseAdapter
{
	private int m_nResourceId;
	/**
	 * Owned copy of the rows that getCount and getView read, so changes to the caller's list
	 * appear only after setItem.
	 */
	private ArrayList<PointListItem> m_items = null;
	private LayoutInflater m_liInflater 	= null;


	public PointListAdapter(Context context, int nResourceId, ArrayList<PointListItem> data)
	{
		super();
		this.m_nResourceId		= nResourceId;


		m_items = new ArrayList<PointListItem>();
		m_items.addAll(data);

		m_liInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}


	/**
	 * Clears and refills the owned list rather than swapping the reference, then notifies so the
	 * list view asks getCount and getView again.
	 */
	public void setItem(ArrayList<PointListItem> items)
	{
		if (m_items == null)
			return;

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
		PointListItem item = m_items.get(position);

		// Holder keeps the four looked-up text views in the row's tag, so a recycled row skips the
		// findViewById calls.
		Holder holder = null;

		if (convertView == null)
		{
			convertView = m_liInflater.inflate(m_nResourceId, parent, false);

			holder = new Holder();

			holder.tvTitle = (TextView) convertView.findViewById(R.id.tv_point_title);
			holder.tvDate = (TextView) convertView.findViewById(R.id.tv_point_date);
			holder.tvPoint = (TextView) convertView.findViewById(R.id.tv_point_point);
			holder.tvStatus = (TextView) convertView.findViewById(R.id.tv_point_status);

			convertView.setTag(holder);
		}
		else
		{
			holder = (Holder) convertView.getTag();
		}

		if (m_items != null)
		{
			holder.tvTitle.setText(item.getSp_name());
			holder.tvDate.setText(item.getPh_regdate());
			// The fragment has already run this point string through Utils.makePriceComma; only
			// the unit suffix is added here.
			holder.tvPoint.setText(item.getPh_point() + " 포인트");
			// The status view shows the memo field, not ph_status.
			holder.tvStatus.setText(item.getPh_memo());
		}

		return convertView;
	}



	class Holder
	{
		TextView tvTitle;
		TextView tvDate;
		TextView tvPoint;
		TextView tvStatus;

		public Holder()
		{
			tvTitle = null;
			tvDate = null;
			tvPoint = null;
			tvStatus = null;
		}
	}
}
