/*
 * Feeds a RecyclerView from an internal list of StoreListItem and inflates the same layout
 * resource for every row. Binding is delegated to a StoreListView that receives this adapter's
 * list object at construction. That list is only cleared and refilled, never reassigned, so the
 * view helper sees every change made through clear, setItems and insertItems. Rows are filled only
 * when both the adapter's name and the holder's name equal "home"; any other holder is left
 * showing whatever it held before.
 */
package velrovex.user.app.android.store;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import velrovex.user.app.android.Item.StoreListItem;

public class StoreListAdapter extends RecyclerView.Adapter<StoreView> {
    // Adapter에 추가된 데이터를 저장하기 위한 ArrayList
    private ArrayList<StoreListItem> m_items = new ArrayList<StoreListItem>();
    private StoreListView m_StoreView;
    private int  m_nResourceId;
    private String strViewName;
    private String storeCategoryPosition;
    private String sp_arr = "";

    public StoreListAdapter(int id, String name, String position, String sp_arr, StoreListListener listener){
        m_nResourceId = id;
        // Passes the live m_items list instead of a copy, which is why the adapter never assigns a
        // new list to that field.
        m_StoreView = new StoreListView(m_items, listener);
        strViewName = name;
        this.storeCategoryPosition = position;
        this.sp_arr = sp_arr;
    }

    public void setSpArr(String sp_arr){
        this.sp_arr = sp_arr;
    }

    //리스트초기화
    public void clear() {
        this.m_items.clear();
        this.notifyDataSetChanged();
    }

    //리스트 셋팅 (초기화하고 뿌려줌)
    public void setItems(List<StoreListItem> items) {
        this.m_items.clear();
        // Copies the caller's items into the existing list, so later changes to the caller's list
        // do not reach the adapter.
        this.m_items.addAll(items);
        this.notifyDataSetChanged();
    }

    public void insertItems(List<StoreListItem> items){
        for (StoreListItem it : items){
            m_items.add(it);
            // Each item gets its own insert notification at its new last index; adding 3 items to
            // a list of 10 notifies positions 10, 11 and 12.
            this.notifyItemInserted(m_items.size() -1);
        }
    }

    // onCreateViewHolder() - 아이템 뷰를 위한 뷰홀더 객체 생성하여 리턴.
    @Override
    public StoreView onCreateViewHolder(ViewGroup parent, int viewType) {
        // 뷰홀더 객체 생성
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(m_nResourceId, parent, false) ;
        StoreView holder = new StoreView(view);
        return holder;
    }

    // onBindViewHolder() - position에 해당하는 데이터를 뷰홀더의 아이템뷰에 표시.
    @Override
    public void onBindViewHolder(StoreView holder, int position) {
        // ViewHolder에 데이터를 넣어준다.
        try {
            StoreListItem item = m_items.get(position);
            // A null name on either side makes equals throw a NullPointerException, which the
            // catch below handles.
            if (strViewName.equals("home") && holder.holderName.equals("home")) {
                m_StoreView.getView(position, holder, item, storeCategoryPosition, sp_arr);
            }
        }catch(NullPointerException e){
            // Any NullPointerException during binding is printed, and the row is left unbound
            // rather than crashing the list.
            e.printStackTrace();
        }
    }

    // getItemCount() - 전체 데이터 개수 리턴.
    @Override
    public int getItemCount() {
        return m_items.size() ;
    }

    @Override
    public long getItemId(int position) {
        // The id is just the position, so an item's id changes whenever items before it are
        // inserted or removed.
        return position;
    }

}
