/*
 * Shows the user's market order history as a paged vertical list, with the same page, scroll and
 * cancel flow as the local list. The list request here is sent with type "market". newInstance
 * stores a type and two flags in the fragment arguments. After the first response with items, they
 * decide whether a MarketOrderFinishFragment for the first order is pushed onto MainActivity's
 * back stack. The root view and held list survive onDestroyView, so a recreated view gets the same
 * root back and only reattaches an adapter rebuilt from the held list.
 */
package velrovex.user.app.android.quick;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;

import java.util.ArrayList;

import velrovex.user.app.android.Item.PaymentListItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.dialog.DialogOrderFinish;
import velrovex.user.app.android.dialog.ProgressOrderDialog;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestOrderDelete;
import velrovex.user.app.android.http.request.RequestPaymentLocalList;
import velrovex.user.app.android.market.adapter.PaymentMarketAdapter;
import velrovex.user.app.android.market.store.MarketOrderFinishFragment;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentMarketFragment extends Fragment {

    /**
     * These three are set by newInstance through the fragment arguments and read back in onCreate,
     * so each instance keeps its own values.
     */
    private int type;
    private boolean isLocal;
    private boolean isMarket;
    /**
     * Kept after onDestroyView, so each fragment instance inflates and loads page 1 only once.
     */
    private View m_rootView = null;
    /**
     * Items of every page since the last page-1 load. It is replaced by page 1, appended to by
     * later pages, and used to rebuild the adapter on view recreation and after a cancel.
     */
    private ArrayList<PaymentListItem> m_histories;
    private PaymentMarketAdapter adapter;
    private DialogOrderFinish order_dialog;
    /**
     * Next page number. doList sends it and then increments it, so inside a response the value 2
     * means page 1 has just arrived.
     */
    private int m_nPage = 1;
    private RecyclerView rv_market;
    /**
     * Turned off by the first empty page, which stops scroll-triggered loading.
     */
    private boolean possibleRequest = true;
    /**
     * False while a scroll-triggered page request is pending, so the bottom of the list fires only
     * one request at a time.
     */
    private boolean possibleLoading = true;
    /**
     * Makes the first-order check below run once, on the first response that reaches the non-empty
     * branch.
     */
    private boolean isFirst = true;

    private final int rows = 1;

    /**
     * Built anew for page 1 and reused with new page numbers for later pages.
     */
    private RequestPaymentLocalList request;

    /**
     * Packs the arguments into the fragment's Bundle, so they travel with the fragment and are
     * read back in onCreate.
     */
    public static PaymentMarketFragment newInstance(int t,boolean local, boolean market) {
        PaymentMarketFragment fragment = new PaymentMarketFragment();
        Bundle args = new Bundle();
        args.putInt("type", t);
        args.putBoolean("isLocal", local);
        args.putBoolean("isMarket", market);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Without arguments the three fields keep their defaults: 0, false and false. The
        // first-order screen is then never opened.
        if (args != null) {
            type = args.getInt("type");
            isLocal = args.getBoolean("isLocal");
            isMarket = args.getBoolean("isMarket");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only a freshly inflated view sets up the list and loads page 1.
        if (m_rootView == null) {
            m_rootView = inflater.inflate(R.layout.fragment_payment_market, container, false);

            m_histories = new ArrayList<>();

            rv_market = m_rootView.findViewById(R.id.rv_market);

            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };

            rv_market.setLayoutManager(layoutManager);

            doList();
        } else if (adapter == null && !m_histories.isEmpty()) {
            adapter = new PaymentMarketAdapter(getContext(), new ArrayList<>(m_histories),  new PaymentMarketAdapter.OnDeleteListener() {
                @Override
                public void completeDelete() {
                    itemDeleteRefresh();
                }
            });
            rv_market.setAdapter(adapter);
        }

        return m_rootView;
    }

    public void doList()
    {
        if(m_nPage == 1) {
            request = new RequestPaymentLocalList(getActivity());
        }
        // Set on every call, since page 1 uses a new request object.
        request.setType("market");
        // Example: the first call sends "1" and leaves m_nPage at 2, so the reply is handled as
        // page 1. The next scroll-triggered call sends "2" and its reply is appended.
        request.setPage(String.valueOf(m_nPage++));
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                // A null reply returns at once and skips everything below, including the progress
                // close.
                if (response == null) return;

                try {
                    ArrayList<PaymentListItem> datas = new ArrayList<PaymentListItem>();
                    PaymentListItem item;
                    // Each "list" element is mapped to a PaymentListItem through Gson. A malformed
                    // reply throws into the catch before any view changes.
                    JSONArray carray = response.getJSONArray("list");
                    for (int i = 0; i < carray.length(); i++) {
                        JSONObject jobject = (JSONObject) carray.get(i);
                        item = new Gson().fromJson(jobject.toString(), PaymentListItem.class);
                        datas.add(item);
                    }

                    // An empty first page shows the empty-state text and hides the list. No
                    // adapter or scroll listener is installed, so no further pages are requested.
                    if(m_nPage == 2 && datas.size() == 0){
                        TextView tv_empty_title = m_rootView.findViewById(R.id.tv_empty_title);
                        tv_empty_title.setText("전통시장 주문내역이 없습니다");

                        m_rootView.findViewById(R.id.rv_market).setVisibility(View.GONE);

                    }else{
                        // Clearing first keeps exactly one paging listener on the list across
                        // responses.
                        rv_market.clearOnScrollListeners();
                        rv_market.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);

                                // load the next page once the last item is fully visible
                                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                if (manager.findLastCompletelyVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1
                                        && possibleLoading && possibleRequest) {

                                    possibleLoading = false;
                                    // The 1 ms post moves doList out of the scroll callback onto a
                                    // later main-looper pass.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            doList();
                                        }
                                    }, 1);
                                }
                            }
                        });

                        // Any item on this page keeps paging on; an empty page turns it off.
                        possibleRequest = datas.size() >= 1;
                        if (m_nPage != 2) {
                            m_histories.addAll(datas);
                        }

                        if(m_nPage==2)
                        {

                            // Page 1 replaces the held list and gets a fresh adapter over a copy
                            // of it.
                            m_histories = datas;

                            adapter = new PaymentMarketAdapter(getContext(), new ArrayList<>(m_histories),  new PaymentMarketAdapter.OnDeleteListener() {
                                @Override
                                public void completeDelete() {
                                    itemDeleteRefresh();
                                }
                            });

                            rv_market.setAdapter(adapter);

                        }
                        else
                        {
                            // Only reached after a non-empty page 1 has set the adapter, because
                            // the paging listener is attached in that same branch.
                            adapter.addItem(datas);
                            adapter.notifyDataSetChanged();

                        }

                        // on the first load, open the finished-order screen for the newest market order
                        if(isFirst) {
                            isFirst = false;
                            // Requires type 1, isLocal false, isMarket true and a MainActivity
                            // host. m_histories.get(0) is then page 1's first item, which exists
                            // because an empty page 1 takes the branch above.
                            if (type==1 && isLocal==false && isMarket==true && requireActivity() instanceof MainActivity) {
                                ((MainActivity)requireActivity()).addBackstackWithAnimation(MarketOrderFinishFragment.newInstance(m_histories.get(0)));
                            }
                        }

                    }

                    // Cleared after a parsed reply; the error listener clears it after a failed
                    // request.
                    possibleLoading = true;
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Closes the progress dialog after each non-null reply, whether parsing succeeded
                // or threw.
                ProgressOrderDialog.setInstance(getActivity()).closeProgress("PaymentMarketFragment");
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                possibleLoading = true;
                ProgressOrderDialog.setInstance(getActivity()).closeProgress("PaymentMarketFragment");
            }
        }).send(getActivity());
    }

    /**
     * Same confirm-and-delete flow as the local list: status "5" is set on the matching held order
     * and the adapter is rebuilt on success, and result_text is shown on failure.
     */
    public void cancelOrder(final String od_idx){

        DialogCheckPopup dialogCheckPopup = new DialogCheckPopup(getActivity(), "주문을 취소 하시겠습니까?", "", "취소", "확인", new DialogCheckPopup.OkBtnListener() {
            @Override
            public void msg(String msg) {
                // Any popup message other than "ok" leaves the order untouched.
                if(msg.equals("ok")){
                    RequestOrderDelete request = new RequestOrderDelete(getContext());
                    request.setOd_idx(od_idx);
                    request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                        @Override
                        public void onHttpResponse(Request<?> request, JSONObject response) {

                            // optString yields an empty string for missing keys, so a reply
                            // without "result" takes the failure branch.
                            String result = response.optString("result");
                            String result_text = response.optString("result_text");

                            if(result.equals("ok")) {
                                // getActivity is checked because the reply can arrive after the
                                // fragment is detached. In that case the held list and adapter are
                                // not updated.
                                if (getActivity() != null) getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // mark the cancelled order with status "5"
                                        for(int i = 0; i< m_histories.size(); i++){
                                            String od_idx1 = m_histories.get(i).getOd_idx();
                                            if(od_idx.equals(od_idx1)){
                                                m_histories.get(i).setOd_status("5");
                                                break;
                                            }
                                        }
                                        // Rebuilt from m_histories so the changed status
                                        // is drawn.
                                        adapter = new PaymentMarketAdapter(getContext(), new ArrayList<>(m_histories),  new PaymentMarketAdapter.OnDeleteListener() {
                                            @Override
                                            public void completeDelete() {
                                                itemDeleteRefresh();
                                            }
                                        });

                                        rv_market.setAdapter(adapter);

                                        adapter.notifyDataSetChanged();
                                    }
                                });

                                if(!Utils.isNull(result_text)){
                                    Utils.showToast(result_text);
                                }

                                // order_dialog, when set, hears of the cancel on success and
                                // refreshes its status on failure.
                                if( order_dialog != null) {
                                    order_dialog.od_cancel();
                                }

                            }else{
                                Utils.showToast(result_text);
                                if( order_dialog != null) {
                                    order_dialog.refresh_status();
                                }
                            }
                        }
                    }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                        @Override
                        public void onHttpResponseError(Request<?> request, HttpError error) {
                            Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                        }
                    }).send(getContext());

                }
            }
        });
        dialogCheckPopup.show();
    }

    /**
     * Restarts from page 1 with a new request object. The reply replaces both the held list and
     * the adapter.
     */
    public void itemDeleteRefresh(){
        m_nPage=1;
        doList();
    }

    /**
     * Only detaches and drops the adapter. The root view, held list, page and flags are kept, so
     * onCreateView rebuilds the adapter from m_histories instead of reloading.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        if (rv_market != null) rv_market.setAdapter(null);
        if (adapter != null) adapter = null;
    }
}
