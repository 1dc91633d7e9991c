/*
 * Caches store lists from the market business-list request in a SparseArray keyed by mode number:
 * 11 holds all stores and 12 holds discounted stores. One shared instance holds the cache, and a
 * static activity is used to build and send requests. The response callback posts its work to a
 * Handler, fills the cache, then runs and empties the registered completion listeners. Callers
 * read or replace a list by passing its mode as a numeric string.
 */
package velrovex.user.app.android.market.store;

import android.app.Activity;
import android.os.Handler;
import android.util.SparseArray;

import java.util.ArrayList;

import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.market.item.BusinessItem;
import velrovex.user.app.android.market.marketconstant.MarketConstant;
import velrovex.user.app.android.market.request.RequestMarketBusinessList;
import velrovex.user.app.android.util.Utils;

public class MarketExtraction {
    private static MarketExtraction m_Instance;
    /**
     * Key 11 stores the full response list itself; key 12 stores a list built from it.
     */
    private SparseArray<ArrayList<BusinessItem>> m_items = new SparseArray<ArrayList<BusinessItem>>();
    private static Activity m_Activity;

    /**
     * Creation uses double-checked locking, and the activity is stored only when the instance is
     * first made, so later arguments are ignored and setActivity must be used to change it.
     */
    public static MarketExtraction getInstance(Activity context) {
        if (m_Instance == null) {
            synchronized (MarketExtraction.class) {
                if (m_Instance == null) {
                    m_Instance = new MarketExtraction();
                    m_Activity = context;
                }
            }
        }

        return m_Instance;
    }

    public static void setActivity(Activity context){
        m_Activity = context;
    }

    //전체 매장정보 요청 (11: 전체, 12: 할인)
    private void setRequestStore(String latitude, String longitude, String search_category, String search_keyword) {
        // The old full list is cleared in place, so a caller still holding it from getStorelist
        // sees it empty until a response refills the cache.
        if(m_items.get(11) != null){
            m_items.get(11).clear();
        }
        System.currentTimeMillis();
        RequestMarketBusinessList requestMarketBusinessList = new RequestMarketBusinessList(m_Activity);

        //요청 조건설정
        requestMarketBusinessList.setMk_bcode(ShareData.getInstance().getPfData("od_bc_code"));
        // Only the first category index is sent.
        requestMarketBusinessList.setMs_category(MarketConstant.g_marketCategoryIdx.get(0).toString());
        requestMarketBusinessList.setLat(latitude);
        requestMarketBusinessList.setLng(longitude);

        //요청조건 설정끝

        String strRow = "";
        requestMarketBusinessList.setRow(strRow);
        requestMarketBusinessList.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<BusinessItem>>() {
            @Override

            public void onHttpResponse(final Request<?> _request, final ArrayList<BusinessItem> _responseData) {
                // The Handler is bound to the looper of the thread running this callback, so cache
                // writes and listener calls happen later on that looper.
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        // An empty response leaves the cache as it is, but listeners still fire.
                        if (_responseData.size() > 0) {
                            m_items.put(11,_responseData);
                            m_items.put(12,new ArrayList<BusinessItem>());
                            // The loop stops at the first non-sale item, so only a leading run of
                            // sale items is copied into key 12.
                            for (BusinessItem item : _responseData) {
                                if (!isSaleItem(item)) {
                                    break;
                                }
                                m_items.get(12).add(item);
                            }
                        }
                        doCompleteListener();
                    }

                });
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> Request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                // The error path does not call doCompleteListener, so registered listeners stay
                // queued until a later successful response.
                Define.g_isStorelistComplete = false;
            }
        }).send(m_Activity);
    }

    //캐쉬 clear할경우 사용
    public void clear(){
        if(m_items != null){
            m_items.clear();
        }
    }

    //매장 정보 리턴 모두일경우 11 할인일경우 12
    public ArrayList<BusinessItem> getStorelist(String _markerMode) {
        // Null, empty or non-numeric modes give null; for example "12" parses to 12 and returns
        // the sale list, while "5" finds no key and also returns null.
        if(_markerMode == null || _markerMode.isEmpty() || !Utils.isNumeric(_markerMode)){
            return null;
        }
        int marketMode = Integer.parseInt(_markerMode);
        if (m_items != null && m_items.get(marketMode) != null) {

            return m_items.get(marketMode);
        }
        return null;
    }

    //매장정보 변경
    public void setStorelistUpdate(ArrayList<BusinessItem> _BusinessItems, String _markerMode) {
        if(_markerMode == null || _markerMode.isEmpty() || !Utils.isNumeric(_markerMode)){
            return;
        }
        // An existing list is cleared and refilled in place so callers' references see the new
        // contents; an unknown key gets a fresh list.
        int marketMode = Integer.parseInt(_markerMode);
        if (m_items != null) {
            if (m_items.get(marketMode) != null) {
                m_items.get(marketMode).clear();
                m_items.get(marketMode).addAll(_BusinessItems);
            }else{
                m_items.put(marketMode,new ArrayList<BusinessItem>());
                m_items.get(marketMode).addAll(_BusinessItems);
            }
        }
    }


    private boolean isSaleItem(BusinessItem o) {

        return false;
    }


    private void doCompleteListener() {
        // Null entries are skipped, and the list is cleared afterwards so each registration fires
        // only once.
        for (OnStoreListCompleteListener l : storeListCompleteListenerArr) {
            if (l != null)
                l.onComplete();
        }
        storeListCompleteListenerArr.clear();
    }
    public interface OnStoreListCompleteListener {
        public void onComplete();
    }

    public void setOnStoreListCompleteListener(OnStoreListCompleteListener l) {
        // Inserting at index 0 makes the most recently registered listener run first.
        this.storeListCompleteListenerArr.add(0, l);
    }

    ArrayList<OnStoreListCompleteListener> storeListCompleteListenerArr = new ArrayList<OnStoreListCompleteListener>();
}
