/*
 * Feeds a RecyclerView with store items from the adapter's own list. Each row is inflated from one
 * layout resource, and each bind is handed to a FreeListView that holds a reference back to this
 * adapter. The list can be replaced wholesale, extended item by item, or have its last entry
 * flagged, and each change sends the matching notification. setCommonList forwards a request to
 * the pager fragment given at construction.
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

public class FreeListAdapter extends RecyclerView.Adapter<FreeView> {
    private Context m_context = null;
    private int m_nResourceId = -1;
    private ArrayList<StoreListItem> m_items;
    private FreeListView m_StoreView;
    private String strViewName;
    private String storeCategoryPosition;
    private FreeListFragment parentFrag;
    private int arr_img;
    private String sp_arr;
    private String isFreeDelivery;
    private FreeCategoryPagerFragment pagerFragment;
    Handler m_Handler = new Handler();
    Runnable m_Runnable = null;
    public FreeListAdapter(Context context, int resourceId, ArrayList<StoreListItem> array, String viewType, int arr_img, FreeListFragment parentFrag, String category_pos, String sp_arr, String isFreeDelivery, FreeCategoryPagerFragment pagerFragment) {
        m_context = context;
        m_nResourceId = resourceId;
        // The incoming items are copied into a new list, so later adds or removes on the caller's
        // list do not change what is shown.
        m_items = new ArrayList<StoreListItem>();
        m_items.addAll(array);

        // A null context falls back to the application context, so FreeListView is always built
        // with one.
        if (m_context == null)
            m_context = VelrovexApplication.getInstance().getApplicationContext();

        m_StoreView = new FreeListView(m_context, FreeListAdapter.this);
        strViewName = viewType;
        storeCategoryPosition = category_pos;

        this.arr_img = arr_img;
        this.parentFrag = parentFrag;
        this.sp_arr = sp_arr;
        this.isFreeDelivery = isFreeDelivery;
        this.pagerFragment = pagerFragment;
    }

    public void setItems(ArrayList<StoreListItem> array, RecyclerView recyclerView){
        if(m_items==null)
        {
            m_items = new ArrayList<StoreListItem>();
        }
        else
        {
            // The list is cleared and notified first, so an empty argument leaves no rows. A null
            // argument throws inside the try, is only logged, and also leaves no rows.
            m_items.clear();
            notifyDataSetChanged();
        }

        try
        {


            if(!array.isEmpty())
            {
                m_items.addAll(array);
                notifyDataSetChanged();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }


    public void insertItems(ArrayList<StoreListItem> items, RecyclerView recyclerView){
        try
        {
            if(items.size()>0)
            {

                for (StoreListItem item : items) {
                    m_items.add(item);
                    // Each item is announced at its new index. For example, adding two items to a
                    // list of three notifies position 3 and then position 4.
                    notifyItemInserted(m_items.size() - 1);
                }
            }

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    public void setLastItemUI(){
        try
        {
            // On an empty list the index is -1, so get throws and the catch only logs it; nothing
            // is flagged.
            m_items.get(m_items.size()-1).setFreeLastItem(true);
            notifyItemChanged(m_items.size()-1);

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }

    }

    @Override
    public FreeView onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(m_nResourceId, parent, false);
        return new FreeView(view);
    }


    @Override
    public void onBindViewHolder(FreeView holder, int position) {
        try
        {
            StoreListItem item = m_items.get(position);
            // FreeListView renders the row and receives the whole list and the constructor
            // settings as well as this item. A NullPointerException thrown during rendering is
            // logged and the row is left as it is.
            m_StoreView.getView(position, holder, item, m_items, arr_img, parentFrag, storeCategoryPosition,sp_arr, isFreeDelivery);

        }
        catch(NullPointerException npe)
        {
            npe.printStackTrace();
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemCount() {
        return m_items.size();
    }

    public int getItemSize() {
        return m_items.size();
    }

    public void setCommonList(int index) {
        // The pager fragment refreshes first and then fetches the list for the given index.
        pagerFragment.setRefresh();
        pagerFragment.getCommonStoreList(index);
    }

}
