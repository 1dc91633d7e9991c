/*
 * Binds StoreListItem entries to StoreLiveView holders for a RecyclerView. The adapter keeps its
 * own copy of the items; setItems replaces that copy with the caller's list and notifies the view.
 * Each row is drawn by a single ImageListView created in the constructor.
 */
package velrovex.user.app.android.store;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.VelrovexApplication;

public class StoreLiveListAdapter extends RecyclerView.Adapter<StoreLiveView>
{
	private Context	m_context;
	private ArrayList<StoreListItem> m_items;
	private int m_nResourceId;
	Handler m_Handler = new Handler();
	Runnable m_Runnable = null;
	private ImageListView m_ImageView;
	public StoreLiveListAdapter(Context context, int resId, ArrayList<StoreListItem> list)
	{
		m_context = context;
		m_nResourceId = resId;
		m_items = new ArrayList<>();
		m_items.addAll(list);
		// A null context falls back to the application context, so ImageListView always receives
		// one.
		if (m_context == null)
		{
			m_context = VelrovexApplication.getInstance().getApplicationContext();
		}

		m_ImageView = new ImageListView(m_context);

	}

	/**
	 * Clears and refills m_items from items, so a caller can keep passing the same growing list.
	 * For example, going from 20 to 40 items reports a 20-item insert starting at 20. It also sets
	 * the change animation to 0 ms, which requires the list to have an item animator.
	 */
	public void setItems(ArrayList<StoreListItem> items, RecyclerView recyclerView)
	{
		int beforeItemCount = m_items == null ? 0 : m_items.size();
		if (m_items == null)
			m_items = new ArrayList<>();
		else
			m_items.clear();

		m_items.addAll(items);
		notifyDataSetChanged();
		notifyItemRangeInserted(beforeItemCount, m_items.size() - beforeItemCount);

		recyclerView.getItemAnimator().setChangeDuration(0);
	}

	public static int getResourceID(int position)
	{
		return position;
	}

	/**
	 * Ids equal positions. Each item's id stays the same only while the list grows at the end,
	 * which is how the fragment fills it.
	 */
	@Override
	public long getItemId(int position)
	{
		return position;
	}

	@Override
	public StoreLiveView onCreateViewHolder(ViewGroup parent, int viewType)
	{
		View view = LayoutInflater.from(parent.getContext()).inflate(m_nResourceId, parent, false);
		return new StoreLiveView(view);
	}

	@Override
	public void onBindViewHolder(StoreLiveView holder, final int position)
	{
		try
		{
			StoreListItem item = m_items.get(position);

			m_ImageView.getView(holder, item);
		}
		catch (NullPointerException e)
		{
			// Only acts when m_context is a MainActivity; otherwise the exception is swallowed and
			// the row stays unbound.
			if (m_context instanceof MainActivity)
				((MainActivity)m_context).setFragmentRemoveAll(StoreLiveListFragment.newInstance());
		}
	}

	@Override
	public int getItemCount()
	{
		return m_items.size();
	}

	OnLastItemlistener onLastItemlistener;
	public void OnLastItemlistener(OnLastItemlistener onLastItemlistener)
	{
		this.onLastItemlistener = onLastItemlistener;
	}

	public interface OnLastItemlistener
	{
		void OnLastItem();
	}
}
