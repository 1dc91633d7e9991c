/*
 * Keeps a process-wide cache of store lists keyed by numeric category id, reached through one
 * lazily created instance. setStorelistUpdate refills the cached list for a category, then runs
 * every pending completion listener once and empties the listener list. Listeners must therefore
 * be registered again before each update they should hear about. getStorelist returns the cached
 * list object itself, so callers see later refills of that category in place.
 */
package velrovex.user.app.android.store;

import android.util.SparseArray;

import java.util.ArrayList;

import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.util.Utils;

public class StoreExtraction {
    private static StoreExtraction m_Instance = null;
    private SparseArray<ArrayList<StoreListItem>> m_items = new SparseArray<ArrayList<StoreListItem>>(); //업체목록에서 사용(카테고리 number)
    ArrayList<OnStoreListCompleteListener> storeListCompleteListenerArr = new ArrayList<>();

    /**
     * Creates the instance on the first call, repeating the null check under the class lock before
     * constructing.
     */
    public static StoreExtraction getInstance() {
        if(m_Instance == null){
            synchronized (StoreExtraction.class){
                if(m_Instance == null){
                    m_Instance = new StoreExtraction();
                }
            }
        }
        return m_Instance;
    }

    private boolean isSaleItem(StoreListItem item){ //할인정보보기 여부
        if(item.getRocket_time().equals("y")){ //런칭타임할인
            return true;
        }

        if(item.getSale_time().equals("y")){ //타임특가
            return  true;
        }

        if(item.getSp_stemp_use().equals("y")){ //스탬프적립
            return true;
        }

        if(item.getCoupon_time().equals("y")){ //쿠폰
            return true;
        }

        if(item.getEvent_menu().equals("y")){ //이벤트
            return true;
        }

        return false;
    }

    public void clear(){
        if(m_items != null) {
            m_items.clear();
        }
    }

    //업체 데이터 얻기 **********************************************
    public ArrayList<StoreListItem> getStorelist(String category){
        // A null, empty or non-numeric category (as judged by Utils.isNumeric) returns null
        // instead of reaching parseInt; a category that was never stored also returns null.
        if(category == null || category.isEmpty() || !Utils.isNumeric(category))
            return null;
        int cateIdx = Integer.parseInt(category);
        if(m_items != null && m_items.get(cateIdx) != null)
            return m_items.get(cateIdx);
        return null;
    }

    public void setStorelistUpdate(ArrayList<StoreListItem> arr, String category){
        if(category == null || category.isEmpty() || !Utils.isNumeric(category))
            return;
        int cateIdx = Integer.parseInt(category);
        if(m_items != null){
            // An existing list is cleared and refilled rather than replaced; for example, category
            // "3" holding 5 old items updated with 2 new ones ends with exactly those 2 items, in
            // the same list object.
            if(m_items.get(cateIdx)  != null){
                m_items.get(cateIdx).clear();
                m_items.get(cateIdx).addAll(arr);
            }else{
                m_items.put(cateIdx, new ArrayList<StoreListItem>());
                m_items.get(cateIdx).addAll(arr);
            }
            // Listeners run only for a valid category; an invalid one returns early and leaves
            // them registered.
            doCompleteListener();
        }
    }

    public interface OnStoreListCompleteListener {
        void onComplete();
    }

    private void doCompleteListener(){
        for(OnStoreListCompleteListener listener : storeListCompleteListenerArr){
            // Null registrations are tolerated and skipped.
            if(listener != null){
                listener.onComplete();
            }
        }

        // Clearing after the loop makes each registration one-shot.
        storeListCompleteListenerArr.clear();
    }

    public void setOnStoreListCompleteListener(OnStoreListCompleteListener l) {
        // Inserted at index 0, so the most recently registered listener is notified first.
        storeListCompleteListenerArr.add(0, l);
    }
}
