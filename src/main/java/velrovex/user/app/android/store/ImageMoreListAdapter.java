/*
 * A ListView adapter that shows image posts as rows of thumbnail, title, contents and the date
 * part of the registration time. It keeps its own copy of the items, taken in the constructor and
 * replaced by setItem, so changes to the caller's list appear only after setItem. getView reuses
 * rows through a Holder stored in the row's tag.
 */
package velrovex.user.app.android.store;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.util.Glide;

public class ImageMoreListAdapter extends BaseAdapter {
	
	private Context m_context = null;

	private int m_resourceId = 0;

	private ArrayList<StoreListItem> m_items = null;

	private LayoutInflater m_liInflater = null;

	public ImageMoreListAdapter(Context context, int resourceId, ArrayList<StoreListItem> items) {
		m_context = context;
		m_resourceId = resourceId;

		m_items = new ArrayList<StoreListItem>();
		// Copying means later changes to the caller's list leave this adapter untouched until
		// setItem is called.
		m_items.addAll(items);
		m_liInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);

	}

	public void setItem(ArrayList<StoreListItem> items) {
		if(m_items != null) {
			m_items.clear();
			m_items.addAll(items);
		}
		this.notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		return m_items.size();
	}

	@Override
	public Object getItem(int position) {
		return m_items.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The row id is simply its position.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		Holder item = null;

		// A row is inflated only when no recycled row is offered; a recycled row brings back its
		// Holder from the tag.
		if (convertView == null) {
			convertView = m_liInflater.inflate(m_resourceId, parent, false);

			item = new Holder();
			item.img = convertView.findViewById(R.id.iv_storeview_pr);
			item.title = convertView.findViewById(R.id.tv_storeview_pr);
			item.contents = convertView.findViewById(R.id.tv_storeview_pr_contents);
			item.date = convertView.findViewById(R.id.tv_storeview_pr_date);
			
			convertView.setTag(item);
		} else {
			item = (Holder) convertView.getTag();
		}

		StoreListItem itemList = m_items.get(position);
		String m_photo = "";
		String m_title = "";
		String m_date = "";
		String m_sample = "";
		
		m_photo 	= itemList.getFi_name_thumb();
		m_title 	= itemList.getBd_title();
		m_date 		= itemList.getBd_regdate();
		m_sample	= itemList.getBd_contents();
		
		// A null or empty thumbnail path shows the no-image drawable instead.
		if(!TextUtils.isEmpty(m_photo)) {
			Glide.getInstance().load(m_context, m_photo, item.img, 0);

		}else {
			item.img.setImageDrawable(m_context.getResources().getDrawable(R.drawable.img_no_image_100));
		}

		item.title.setText(m_title);
		item.contents.setText(m_sample);
		// Keeps only the text before the first space, so "A B" shows "A"; a value with no space is
		// shown whole, and a null value throws.
		item.date.setText(m_date.split(" ")[0]);
		
		return convertView;
	}

	class Holder {
		ImageView img = null;
		TextView title = null;
		TextView contents = null;
		TextView date = null;
	}
}
