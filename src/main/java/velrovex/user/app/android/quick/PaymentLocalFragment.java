/*
 * Shows the user's local order history as a paged vertical list and lets an order be cancelled
 * after a confirmation popup. doList sends a list request for the current page and hands the
 * parsed items to the adapter. After each non-empty response, a scroll listener is attached that
 * calls doList again once the last row is fully visible. m_nPage, possibleRequest and
 * possibleLoading are shared between the request callbacks and that listener. They decide between
 * first-page and append handling and keep the listener from starting another page while one is
 * pending. cancelOrder and itemDeleteRefresh both work on the same list state.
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
import velrovex.user.app.android.R;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.dialog.DialogOrderFinish;
import velrovex.user.app.android.dialog.ProgressOrderDialog;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestOrderDelete;
import velrovex.user.app.android.http.request.RequestPaymentLocalList;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class PaymentLocalFragment extends Fragment {

    /**
     * Inflated in onCreateView and released in onDestroyView, so coming back from the back stack
     * inflates again and fetches page 1.
     */
    private View m_rootView = null;
    /**
     * Items of every page received since the last page-1 load. A page-1 response replaces the
     * list, later pages are appended to it, and cancelOrder searches it to update one order's
     * status.
     */
    private ArrayList<PaymentListItem> m_histories;
    private PaymentLocalAdapter adapter;
    private DialogOrderFinish order_dialog;
    /**
     * Next page number to request. doList sends the current value and then increments it, so
     * inside a response callback the value 2 means page 1 has just arrived.
     */
    private int m_nPage = 1;
    private RecyclerView rv_local;
    /**
     * Set from the size of each non-empty-branch page: an empty page turns it off, so scrolling to
     * the end stops asking for more.
     */
    private boolean possibleRequest = true;
    /**
     * False while a scroll-triggered page request is pending, so repeated scroll events at the
     * bottom send only one request.
     */
    private boolean possibleLoading = true;

    /**
     * List request object, built anew for page 1 and reused with a new page number for every later
     * page.
     */
    private RequestPaymentLocalList request;

    public static PaymentLocalFragment newInstance() {
        return new PaymentLocalFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        // Only a freshly inflated view sets up the list and loads page 1. Otherwise the held root
        // is returned unchanged.
        if (m_rootView == null) {
            m_rootView = inflater.inflate(R.layout.fragment_payment_local, container, false);

            m_histories = new ArrayList<>();

            rv_local = m_rootView.findViewById(R.id.rv_local);

            // Layout manager that refuses horizontal scrolling, so only vertical drags move the
            // list.
            final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            };

            rv_local.setLayoutManager(layoutManager);

            doList();
        }

        return m_rootView;
    }

    /**
     * Sends the list request for m_nPage and handles the reply. Example: on the first call m_nPage
     * is 1, so a request is built, page "1" is sent and m_nPage is left at 2, so the reply takes
     * the first-page branch. A scroll-triggered call then sends page "2" and leaves m_nPage at 3,
     * so that reply is appended.
     */
    public void doList()
    {
        if(m_nPage == 1) {
            request = new RequestPaymentLocalList(getActivity());
        }

        // Post-increment: the page sent is the value before the increment, and the callbacks below
        // see the incremented value.
        request.setPage(String.valueOf(m_nPage++));
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                try {
                    ArrayList<PaymentListItem> datas = new ArrayList<PaymentListItem>();
                    PaymentListItem item;
                    // Each element of the "list" array is mapped to a PaymentListItem by Gson. A
                    // missing array or a non-object element throws into the catch, and the shown
                    // list stays as it was.
                    JSONArray carray = response.getJSONArray("list");
                    for (int i = 0; i < carray.length(); i++) {
                        JSONObject jobject = (JSONObject) carray.get(i);
                        item = new Gson().fromJson(jobject.toString(), PaymentListItem.class);
                        datas.add(item);
                    }

                    // An empty first page shows the empty-state text and hides the list instead of
                    // installing an adapter. No scroll listener is attached, so no further pages
                    // are requested.
                    if(m_nPage == 2 && datas.size() == 0){
                        TextView tv_empty_title = m_rootView.findViewById(R.id.tv_empty_title);
                        tv_empty_title.setText("로컬푸드 주문내역이 없습니다");

                        m_rootView.findViewById(R.id.rv_local).setVisibility(View.GONE);

                    }else{
                        // The listener is replaced rather than added on each response, so only one
                        // listener ever triggers paging.
                        rv_local.clearOnScrollListeners();
                        rv_local.addOnScrollListener(new RecyclerView.OnScrollListener() {
                            @Override
                            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                super.onScrolled(recyclerView, dx, dy);

                                // load the next page once the last item is fully visible
                                LinearLayoutManager manager = (LinearLayoutManager) recyclerView.getLayoutManager();
                                if (manager.findLastCompletelyVisibleItemPosition() == recyclerView.getAdapter().getItemCount() - 1
                                        && possibleLoading && possibleRequest) {

                                    possibleLoading = false;
                                    // The 1 ms post runs doList on a later pass of the main looper
                                    // instead of inside the scroll callback itself.
                                    new Handler().postDelayed(new Runnable() {
                                        @Override
                                        public void run() {
                                            doList();
                                        }
                                    }, 1);
                                }
                            }
                        });

                        // Paging continues while pages carry at least one item; the first empty
                        // page stops it.
                        possibleRequest = datas.size() >= 1 ? true : false;
                        // Later pages are appended to the held list. Page 1 instead replaces it in
                        // the branch below.
                        if (m_nPage != 2) m_histories.addAll(datas);

                        if(m_nPage==2)
                        {

                            // Page 1 replaces the held list and installs a new adapter over a copy
                            // of it. Any adapter from an earlier load, such as before
                            // itemDeleteRefresh, is dropped.
                            m_histories = datas;

                            adapter = new PaymentLocalAdapter(getContext(), new ArrayList<>(m_histories),  new PaymentLocalAdapter.OnDeleteListener() {
                                @Override
                                public void completeDelete() {
                                    // A completed delete inside the adapter reloads the whole list
                                    // from page 1.
                                    itemDeleteRefresh();
                                }
                            },true);

                            rv_local.setAdapter(adapter);

                        }
                        else
                        {
                            // Reached only after a non-empty page 1 has installed the adapter,
                            // because the scroll listener that requests later pages is attached in
                            // that same branch.
                            adapter.addItem(datas);
                            adapter.notifyDataSetChanged();

                        }
                    }

                    // If parsing throws, the catch below sets it back to true as well.
                    possibleLoading = true;
                } catch (Exception e) {
                    e.printStackTrace();
                    possibleLoading = true;
                }
                // The progress dialog is closed after every parsed or failed reply; the error
                // listener below does the same for network errors.
                ProgressOrderDialog.setInstance(getActivity()).closeProgress("PaymentLocalFragment");
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                // Clearing the flag lets the user retry the same page by scrolling again, since
                // m_nPage was already advanced.
                possibleLoading = true;
                ProgressOrderDialog.setInstance(getActivity()).closeProgress("PaymentLocalFragment");
            }
        }).send(getActivity());
    }

    /**
     * Asks for confirmation, then sends a delete request for od_idx. On an "ok" result the
     * matching held order gets status "5" and the list is redrawn; otherwise the server's
     * result_text is shown.
     */
    public void cancelOrder(final String od_idx){

        DialogCheckPopup dialogCheckPopup = new DialogCheckPopup(getActivity(), "주문을 취소 하시겠습니까?", "", "취소", "확인", new DialogCheckPopup.OkBtnListener() {
            @Override
            public void msg(String msg) {
                // Only the "ok" message from the popup sends the request; any other choice does
                // nothing.
                if(msg.equals("ok")){
                    RequestOrderDelete request = new RequestOrderDelete(getContext());
                    request.setOd_idx(od_idx);
                    request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                        @Override
                        public void onHttpResponse(Request<?> request, JSONObject response) {

                            // optString returns an empty string for a missing key, so a reply
                            // without "result" takes the failure branch.
                            String result = response.optString("result");
                            String result_text = response.optString("result_text");

                            if(result.equals("ok")) {
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        // mark the cancelled order with status "5"
                                        for(int i=0; i<m_histories.size(); i++){
                                            String od_idx1 = m_histories.get(i).getOd_idx();
                                            if(od_idx.equals(od_idx1)){
                                                m_histories.get(i).setOd_status("5");
                                                break;
                                            }
                                        }
                                        // A new adapter is built over a copy of m_histories so the
                                        // changed status is drawn.
                                        adapter = new PaymentLocalAdapter(getContext(), new ArrayList<>(m_histories),  new PaymentLocalAdapter.OnDeleteListener() {
                                            @Override
                                            public void completeDelete() {
                                                itemDeleteRefresh();
                                            }
                                        },true);

                                        rv_local.setAdapter(adapter);

                                        adapter.notifyDataSetChanged();
                                    }
                                });

                                // The success message is shown only when the server sent a
                                // non-empty one.
                                if(!Utils.isNull(result_text)){
                                    Utils.showToast(result_text);
                                }

                                // order_dialog, when set, is told of the cancel on success and
                                // asked to refresh its status on failure.
                                if( order_dialog != null) {
                                    order_dialog.od_cancel();
                                }

                            }else{
                                Utils.showToast(result_text);
                                if( order_dialog != null) {
                                    order_dialog.refresh_status();
                                }
                            }
                            ProgressOrderDialog.setInstance(getActivity()).closeProgress("PaymentLocalFragment");
                        }
                    }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                        @Override
                        public void onHttpResponseError(Request<?> request, HttpError error) {
                            Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                            ProgressOrderDialog.setInstance(getActivity()).closeProgress("PaymentLocalFragment");
                        }
                    }).send(getContext());

                }
            }
        });
        dialogCheckPopup.show();
    }

    /**
     * Restarts from page 1: doList builds a new request object, and the reply replaces both the
     * held list and the adapter.
     */
    public void itemDeleteRefresh(){
        m_nPage=1;
        doList();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detaches the adapter when the view is destroyed. m_rootView is released too, so the next
        // onCreateView inflates again and starts from page 1.
        if (rv_local != null) rv_local.setAdapter(null);
        if (adapter != null) adapter = null;
        m_rootView = null;
        // Resetting the page and both flags makes the next created view start a fresh page-1 load
        // with paging enabled.
        m_nPage = 1;
        possibleRequest = true;
        possibleLoading = true;
    }
}
