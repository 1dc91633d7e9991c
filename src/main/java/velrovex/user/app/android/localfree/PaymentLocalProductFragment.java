/*
 * Shows the user's paged history of local-product orders in a RecyclerView and lets the user
 * cancel an order from it. doList sends a RequestPaymentList for the page in m_nPage. Its response
 * callback either shows the empty message, or builds or extends the adapter and installs a scroll
 * listener that calls doList again near the end of the list. The fields m_nPage, possibleRequest
 * and possibleLoading are shared between these callbacks and decide when the next page is fetched.
 * cancelOrder and itemDeleteRefresh change or reload the same list through the same adapter and
 * field state.
 */
package velrovex.user.app.android.localfree;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.PaymentListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.dialog.DialogOrderFinish;
import velrovex.user.app.android.dialog.ProgressOrderDialog;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestOrderDelete;
import velrovex.user.app.android.http.request.RequestPaymentList;
import velrovex.user.app.android.quick.PaymentLocalAdapter;
import velrovex.user.app.android.util.Utils;

import org.json.JSONObject;

public class PaymentLocalProductFragment extends BaseFragment {

    private View m_rootView = null;
    private DialogOrderFinish order_dialog;
    private PaymentLocalAdapter adapter;
    private ArrayList<PaymentListItem> m_histories;
    private RequestPaymentList request;

    private RecyclerView rv_local;

    /**
     * Next page number to request. doList post-increments it on send, so inside the response
     * callback it is one past the page just loaded.
     */
    private int m_nPage = 1;
    /**
     * Becomes false when a page comes back empty, which stops the scroll listener from asking for
     * further pages.
     */
    private boolean possibleRequest = true;
    /**
     * Cleared when a scroll-triggered load starts and set again on success, exception or network
     * error, so scrolling starts at most one load at a time.
     */
    private boolean possibleLoading = true;

    public static PaymentLocalProductFragment newInstance() {
        PaymentLocalProductFragment fragment = new PaymentLocalProductFragment();
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The view is inflated only once per fragment instance. Later calls return the cached
        // root view and fetch the first page again.
        if (m_rootView == null) {

            m_rootView = inflater.inflate(R.layout.fragment_payment_local_product, container, false);
            m_histories = new ArrayList<PaymentListItem>();

            rv_local = m_rootView.findViewById(R.id.rv_local);
            // A vertical list whose layout manager refuses horizontal scrolling.
            rv_local.setLayoutManager(new LinearLayoutManager(getContext()) {
                @Override
                public boolean canScrollHorizontally() {
                    return false;
                }
            });

            doList();
        } else {
            // When the view is created again, paging restarts from page 1, so doList builds a new
            // request and the first-page branch rebuilds the adapter.
            m_nPage = 1;
            doList();
        }

        return m_rootView;
    }


    public void doList() {

        String od_latitude = ShareData.getInstance().getPfData("od_latitude");
        String od_longitude = ShareData.getInstance().getPfData("od_longitude");
        String od_address = ShareData.getInstance().getDeliveryData().optString("jumunAddr", "");

        ProgressOrderDialog.setInstance(getActivity()).showProgress("PaymentLocalFragment");

        // Only the first page gets a new request object. Later pages reuse it and only change the
        // page number before sending again.
        if(m_nPage == 1) {
            request = new RequestPaymentList(getActivity());
        }

        // With m_nPage at 1, the request asks for page "1" and m_nPage becomes 2 before the
        // response arrives.
        request.setPage(String.valueOf(m_nPage++));
        request.setIsLocal("Y");
        request.setLat(od_latitude);
        request.setLng(od_longitude);
        request.setMember_addr(od_address);
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<PaymentListItem>>() {
                    @Override
                    public void onHttpResponse(Request<?> request, ArrayList<PaymentListItem> response) {
                        try {

                            // m_nPage == 2 here means the response is for page 1. An empty first
                            // page shows the empty message and hides the list.
                            if(m_nPage == 2 && response.size() == 0) {
                                ((TextView) m_rootView.findViewById(R.id.tv_empty_title)).setText("로컬상품 주문내역이 없습니다");
                                m_rootView.findViewById(R.id.rv_local).setVisibility(View.GONE);
                            } else {
                                rv_local.addOnScrollListener(new RecyclerView.OnScrollListener() {
                                    @Override
                                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                                        super.onScrolled(recyclerView, dx, dy);
                                        // load the next page once the last item is fully visible
                                        if (((LinearLayoutManager) recyclerView.getLayoutManager()).findLastCompletelyVisibleItemPosition()
                                                == recyclerView.getAdapter().getItemCount() - 1) {
                                            // Both flags must be set: the list has not hit an
                                            // empty page, and no scroll-triggered load is pending.
                                            if (possibleLoading && possibleRequest) {
                                                possibleLoading = false;
                                                // Posting the call runs doList from the main looper
                                                // after the scroll callback has returned, instead of
                                                // inside it.
                                                new Handler().postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        doList();
                                                    }
                                                }, 1);
                                            }
                                        }
                                    }
                                });

                                // Any non-empty page keeps paging enabled. An empty later page
                                // turns it off until a non-empty page arrives again.
                                possibleRequest = !(response.size() < 1);
                                // m_histories holds every page received so far.
                                if (m_nPage != 2) {
                                    m_histories.addAll(response);
                                }

                                // For page 1, m_histories is replaced by a copy of the response,
                                // and the adapter is built on the response list itself. The two
                                // lists are separate objects.
                                if (m_nPage == 2) {
                                    m_histories = new ArrayList<PaymentListItem>(response);
                                    adapter = new PaymentLocalAdapter(m_context, response, new PaymentLocalAdapter.OnDeleteListener() {
                                        @Override
                                        public void completeDelete() {
                                            itemDeleteRefresh();
                                        }
                                    }, false);
                                    rv_local.setAdapter(adapter);
                                } else {
                                    // For later pages, the rows are appended to the existing
                                    // adapter, which was created when page 1 arrived.
                                    adapter.addItem(response);
                                    adapter.notifyDataSetChanged();
                                }
                            }

                            possibleLoading = true;
                        } catch (Exception e) {
                            e.printStackTrace();
                            possibleLoading = true;
                        }

                        ProgressOrderDialog.setInstance(getActivity()).closeProgress("PaymentLocalFragment");
                    }
                })
                .setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                    @Override
                    public void onHttpResponseError(Request<?> request, HttpError error) {
                        Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                        // Steps the counter back so the failed page is requested again. For
                        // example, page 3 is sent, m_nPage becomes 4, and the error sets it back
                        // to 3.
                        m_nPage--;
                        possibleLoading = true;
                        ProgressOrderDialog.setInstance(getActivity()).closeProgress("PaymentLocalFragment");
                    }
                })
                .send(getActivity());
    }

    /**
     * Asks the user to confirm, then sends RequestOrderDelete for od_idx. The request runs only
     * when the dialog reports "ok".
     */
    public void cancelOrder(final String od_idx) {
        DialogCheckPopup dialog = new DialogCheckPopup(getActivity(), "주문을 취소 하시겠습니까?", "",
                "취소", "확인", new DialogCheckPopup.OkBtnListener() {
            @Override
            public void msg(String s) {
                if (s.equals("ok")) {
                    ProgressOrderDialog.setInstance(getActivity()).showProgress("PaymentLocalFragment");
                    RequestOrderDelete request = new RequestOrderDelete(getContext());
                    request.setOd_idx(od_idx);
                    request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                                @Override
                                public void onHttpResponse(Request<?> request, JSONObject response) {
                                    final String result = response.optString("result");
                                    final String result_text = response.optString("result_text");

                                    if (result.equals("ok")) {
                                        // Finds the first row in m_histories with the same od_idx
                                        // and sets its status to "5". It then rebuilds the adapter
                                        // on a copy of m_histories so the list redraws with the
                                        // new status.
                                        getActivity().runOnUiThread(new Runnable() {
                                            @Override
                                            public void run() {
                                                String s = "";
                                                for (int i = 0; i < m_histories.size(); i++) {
                                                    s = m_histories.get(i).getOd_idx();
                                                    if (od_idx.equals(s)) {
                                                        m_histories.get(i).setOd_status("5");
                                                        break;
                                                    }
                                                }

                                                adapter = new PaymentLocalAdapter(getContext(), new ArrayList<PaymentListItem>(m_histories), new PaymentLocalAdapter.OnDeleteListener() {
                                                    @Override
                                                    public void completeDelete() {
                                                        itemDeleteRefresh();
                                                    }
                                                }, false);
                                                rv_local.setAdapter(adapter);
                                                adapter.notifyDataSetChanged();
                                            }
                                        });
                                        if (!Utils.isNull(result_text)) {
                                            Utils.showToast(result_text);
                                        }

                                        // When order_dialog is set, it is told about the
                                        // cancellation. If the server refuses, the dialog
                                        // refreshes its status instead.
                                        if (order_dialog != null) {
                                            order_dialog.od_cancel();
                                        }
                                    } else {
                                        Utils.showToast(result_text);

                                        if (order_dialog != null) {
                                            order_dialog.refresh_status();
                                        }
                                    }
                                    ProgressOrderDialog.setInstance(getActivity()).closeProgress("PaymentLocalFragment");
                                }
                            })
                            .setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                                @Override
                                public void onHttpResponseError(Request<?> request, HttpError error) {
                                    Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                                    ProgressOrderDialog.setInstance(getActivity()).closeProgress("PaymentLocalFragment");
                                }
                            }).send(getContext());
                }
            }
        });
        dialog.show();

    }

    /**
     * Called by the adapter after a delete. It restarts from page 1 so the list is fetched again
     * from the server.
     */
    public void itemDeleteRefresh() {
        m_nPage = 1;
        doList();
    }

    /**
     * Detaches the adapter from the RecyclerView. m_rootView is kept, so a later onCreateView
     * reuses the same views and reloads page 1.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (rv_local != null) {
            rv_local.setAdapter(null);
        }

        if (adapter != null) {
            adapter = null;
        }
    }


}
