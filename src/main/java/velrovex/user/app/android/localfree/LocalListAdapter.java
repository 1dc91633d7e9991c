/*
 * Feeds a RecyclerView with store rows, inflating the layout resource given at construction for
 * each holder. Every bind is handed to a LocalListView, which fills the holder from the item plus
 * the category, image and filter values held here. The adapter keeps its own list: setItems
 * replaces it, insertItems appends to it, and setLastItemUI marks the current tail item. Each is
 * followed by the matching notify call so the list redraws.
 */
package velrovex.user.app.android.localfree;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.VelrovexApplication;

public class LocalListAdapter extends androidx.recyclerview.widget.RecyclerView.Adapter<LocalView> {
	private int                 m_nResourceId = 0;
	private Context             m_context;
	private ArrayList<StoreListItem> m_items;
	private LocalListView m_StoreView;
	private String strViewName;
	private int   arr_img;
	private String storeCategoryPosition;
	private LocalListFragment parentFrag;
	private LocalCategoryPagerFragment pagerFragment;
	private String sp_arr;
	private String isFreeDelivery;

	Handler  m_Handler  = new Handler();
	Runnable m_Runnable = null;

	public LocalListAdapter(Context context, int resourceId, ArrayList<StoreListItem> items, String strViewName, int img, LocalListFragment frag, String itemCount, String sp_arr, String isFreeDelivery, LocalCategoryPagerFragment pagerFragment) {
		m_context = context;
		m_nResourceId = resourceId;
		// Copies into a new list, so later changes to the caller's list do not reach the adapter
		// without going through these methods.
		m_items = new ArrayList<StoreListItem>();
		m_items.addAll(items);

		// Falls back to the application context so LocalListView gets a context even when none is
		// passed.
		if (m_context == null)
			m_context = VelrovexApplication.getInstance().getApplicationContext();

		m_StoreView = new LocalListView(m_context, this);
		this.strViewName = strViewName;
		this.storeCategoryPosition = itemCount;
		this.arr_img = img;
		this.parentFrag = frag;
		this.sp_arr = sp_arr;

		this.isFreeDelivery = isFreeDelivery;
		this.pagerFragment = pagerFragment;
	}

	public void setItems(ArrayList<StoreListItem> items, RecyclerView list) {
		if (m_items == null)
			m_items = new ArrayList<StoreListItem>();

		else {
			m_items.clear();
			// Clearing and notifying before adding means empty or failing input still leaves the
			// list empty and redrawn.
			notifyDataSetChanged();
		}

		try {
			// A null items argument throws here and is caught, leaving the list cleared.
			if (items.size() > 0) {
				m_items.addAll(items);
				notifyDataSetChanged();
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void insertItems(ArrayList<StoreListItem> items, RecyclerView list) {
		try {
			if (items.size() > 0) {
				for (StoreListItem item : items) {
					m_items.add(item);
					// Notifies with the index just filled, so adding two items to a list of 5
					// sends 5 and then 6.
					notifyItemInserted(m_items.size() - 1);
				}
			}

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public void setLastItemUI() {
		try {
			// On an empty list this asks for index -1; the exception is caught and nothing
			// changes.
			m_items.get(m_items.size() - 1).setFreeLastItem(true);
			notifyItemChanged(m_items.size() - 1);

		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	// 새로운 뷰홀더 생성 (뷰홀더 생성)
	@Override
	public LocalView onCreateViewHolder(ViewGroup parent, int viewType) {
		// 뷰 객체 생성 후 리턴
		View view = LayoutInflater.from(parent.getContext()).inflate(m_nResourceId, parent, false);
		return new LocalView(view);
	}

	// View 의 내용을 해당 포지션의 데이터로 바꿉니다.
	@Override
	public void onBindViewHolder(LocalView holder, int position) {
		try {
			StoreListItem data = m_items.get(position);
			// Only NullPointerException is caught here; other exceptions thrown during binding
			// propagate.
			m_StoreView.getView(position, holder, data, m_items, arr_img, parentFrag, storeCategoryPosition, sp_arr, isFreeDelivery);

		} catch (NullPointerException e) {
			e.printStackTrace();
		}
	}

	@Override
	public long getItemId(int position) {
		// Ids equal positions, so an item's id changes when items before it are inserted or
		// removed.
		return position;
	}

	@Override
	public int getItemCount() {
		return m_items.size();
	}

	public int getItemSize() {
		return m_items.size();
	}

	public void setCommonList(int itemCount) {
		// The refresh runs before the reload, both on the pager fragment passed at construction.
		pagerFragment.setRefresh();
		pagerFragment.getCommonStoreList(itemCount);
	}
}
