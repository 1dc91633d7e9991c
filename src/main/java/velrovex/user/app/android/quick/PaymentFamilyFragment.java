/*
 * Shows a paged list of orders and lets the user accept or cancel an order or open its delivery
 * map. doList fetches one page at a time using stored coordinates and the delivery address. The
 * first page is handed to a PaymentFamilyList task that installs the adapter, and later pages are
 * appended when the scroll listener finds the list end is near. The fields m_nPage,
 * possibleLoading and possibleRequest control paging and are reset in onDestroyView. Accept and
 * cancel change the matching item's status locally once the server agrees, and goToDeliveryStatus
 * polls the shared ViewModel before navigating.
 */
package velrovex.user.app.android.quick;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.google.gson.Gson;

import java.util.ArrayList;

import velrovex.user.app.android.Item.PaymentListItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.data.UserInfo;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestOrderAfterPayment;
import velrovex.user.app.android.http.request.RequestOrderDelete;
import velrovex.user.app.android.http.request.RequestPaymentList;
import velrovex.user.app.android.member.MemberManager;
import velrovex.user.app.android.util.Utils;

import org.json.JSONObject;

public class PaymentFamilyFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Obtained from the host activity's ViewModelProvider in onViewCreated, so it is null until
     * then; goToDeliveryStatus asks it to load geocoding data and then polls its readiness flags.
     */
    PaymentDeliveryViewModel deliveryViewModel;
    private PaymentFamilyList m_list = null;
    /**
     * Holds the list returned for the first page; accept and cancel search it by od_idx to change
     * an item's status.
     */
    private ArrayList<PaymentListItem> m_histories;
    /**
     * Number of the next page to request; doList sends the current value and then increments it,
     * so while the first page is in flight it already reads 2.
     */
    private int m_nPage = 1;
    /**
     * False while a scroll-triggered page request is pending; both the success and the error
     * handler set it back to true so another page can be requested.
     */
    private boolean possibleLoading = true;
    /**
     * Becomes false once a later page comes back empty, which stops further scroll-triggered
     * requests.
     */
    private boolean possibleRequest = true;
    private ListView paymentList;
    /**
     * Created anew for page 1 and reused for later pages, so it is also the request cancelled in
     * onDestroyView.
     */
    private RequestPaymentList request;


    public static PaymentFamilyFragment newInstance() {
        return new PaymentFamilyFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Scoped to the activity rather than this fragment, so the ViewModel outlives this
        // fragment's view and is the same instance anything else gets from this activity.
        deliveryViewModel = new ViewModelProvider(requireActivity()).get(PaymentDeliveryViewModel.class);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The root view is cleared when the view is destroyed, so the list is built and the first
        // page is fetched each time the view is created.
        if (m_rootView == null) {
            m_rootView = inflater.inflate(R.layout.fragment_payment_family, container, false);
            paymentList = m_rootView.findViewById(R.id.payment_history);
            m_list = new PaymentFamilyList(getActivity(), paymentList, this);
            // Fetches page 1 right away; the adapter is only installed once that response arrives.
            doList();
        }
        return m_rootView;
    }

    /**
     * Sends a request for page m_nPage, then chooses by the page counter at response time: it
     * shows the empty state, installs the first page, or appends a later page.
     */
    public void doList(){
        String lat = ShareData.getInstance().getPfData("od_latitude");
        String lng = ShareData.getInstance().getPfData("od_longitude");
        String jumunAddr = ShareData.getInstance().getDeliveryData().optString("jumunAddr", "");

        // Page 1 gets a fresh request object; for later pages the same object is updated and sent
        // again.
        if (m_nPage == 1) request = new RequestPaymentList(getActivity());

        request.setLat(lat);
        request.setLng(lng);
        request.setMember_addr(jumunAddr);
        // Post-increment: the first call sends "1" and leaves m_nPage at 2, which is why the
        // response handler treats m_nPage == 2 as the first page.
        request.setPage(String.valueOf(m_nPage++));
        request.setAdult_mb_idx(MemberManager.getInstance().getUserinfo().getAdult_mb_idx());
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<PaymentListItem>>() {
            @Override
            public void onHttpResponse(Request<?> request, ArrayList<PaymentListItem> historys) {
                    // An empty first page means there are no orders at all, so the empty title is
                    // set and the list view is hidden; no scroll listener is attached in that
                    // case.
                    if(m_nPage == 2 && historys.isEmpty()) {
                        TextView tvEmptyTitle = m_rootView.findViewById(R.id.tv_empty_title);
                        tvEmptyTitle.setText("주문내역이 없습니다");
                        View view = m_rootView.findViewById(R.id.payment_history);
                        view.setVisibility(View.GONE);
                    }
                    else {
                        // Attached only after data exists, so scrolling cannot trigger paging
                        // before the first page is shown.
                        paymentList.setOnScrollListener(scrollListener);
                        // On the first page this is always true here, since the empty case is
                        // handled above; on later pages an empty result ends paging.
                        possibleRequest = !historys.isEmpty();
                        if (m_nPage == 2) {
                            m_histories = historys;
                            m_list.setItems(m_histories);
                            // The task's post-execute step creates the adapter; addItems does
                            // nothing until that has happened.
                            m_list.execute();
                        } else m_list.addItems(historys);
                    }
                // Reset on every response, including the empty-first-page case.
                possibleLoading = true;
            }
        })
        .setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                possibleLoading = true;
            }
        }).send(getActivity());

    }

    //스크롤 이벤트 처리 리스너
    private AbsListView.OnScrollListener scrollListener = new AbsListView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(AbsListView view, int scrollState) {
        }

        @Override
        public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
            //총 개수가 10개 이상이고 최종 스크롤이 총 개수 -5개 이상일 때 다음 페이지 요청
            if(firstVisibleItem + visibleItemCount >= totalItemCount-5 && totalItemCount>=10 && possibleLoading && possibleRequest) {
                // Cleared before posting so repeated onScroll calls during the same scroll do not
                // queue more requests; the response or error handler sets it back.
                possibleLoading = false;
                // The no-argument Handler binds to the calling thread's looper, here the UI
                // thread, so doList runs just after the current scroll callback returns.
                Handler handler = new Handler();
                handler.postDelayed(new Runnable() {
                    public void run() {
                        doList();
                    }
                }, 1L);
            }
        }
    };

    /**
     * Asks for confirmation, then reports the order as accepted, sending the user's adult member
     * id and the user's own member id as agent; on success the matching item's status becomes "2"
     * and the list is redrawn.
     */
    public void acceptOrder (String od_idx) {
        new DialogCheckPopup(getActivity(), "주문을 수락 하시겠습니까?", "", "취소", "주문 수락", new DialogCheckPopup.OkBtnListener() {
            @Override
            public void msg(String type) {
                if(type.equals("ok")) {
                    UserInfo userinfo = MemberManager.getInstance().getUserinfo();
                    RequestOrderAfterPayment mRequest = new RequestOrderAfterPayment(getContext());
                    mRequest.setAdult_mb_idx(userinfo.getAdult_mb_idx());
                    mRequest.setAgent_mb_idx(userinfo.getMb_idx());
                    mRequest.setOd_idx(od_idx);
                    mRequest.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                        @Override
                        public void onHttpResponse(Request<?> request, JSONObject json) {
                            String result = json.optString("result");
                            if(result.equals("ok")) {
                                // Only the first item with a matching od_idx is updated; if none
                                // matches, the list is still redrawn unchanged.
                                for (int i=0; i<m_histories.size(); i++) {
                                    String eachod_idx = m_histories.get(i).getOd_idx();
                                    if (od_idx.equals(eachod_idx)) {
                                        m_histories.get(i).setOd_status("2");
                                        break;
                                    }
                                }
                                m_list.setItems(m_histories);
                                m_list.refresh();
                            } else {
                                // The list is redrawn on failure too, before the server's
                                // result_text is shown.
                                m_list.refresh();
                                String result_text = json.optString("result_text");
                                Utils.showToast(result_text);
                            }
                        }
                    }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                        @Override
                        public void onHttpResponseError(Request<?> request, HttpError e) {
                            Utils.showToast(e.getMessage());
                        }
                    }).send(getContext());
                }
            }
        }).show();
    }

    /**
     * Same flow as acceptOrder, but it sends a delete request with only od_idx and sets the
     * matching item's status to "5"; a non-empty result_text is shown as a toast on success as
     * well as on failure.
     */
    public void cancelOrder (String od_idx) {
        new DialogCheckPopup(getActivity(), "주문을 취소 하시겠습니까?", "", "취소", "확인", new DialogCheckPopup.OkBtnListener() {
            @Override
            public void msg(String type) {
                if(type.equals("ok")) {
                    RequestOrderDelete request = new RequestOrderDelete(getContext());
                    request.setOd_idx(od_idx);
                    request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                        @Override
                        public void onHttpResponse(Request<?> request, JSONObject json) {
                            String result = json.optString("result");
                            String result_text = json.optString("result_text");
                            if (result.equals("ok")) {
                                // runOnUiThread makes the list update run on the UI thread,
                                // whichever thread delivers this response.
                                getActivity().runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        for (int i=0; i<m_histories.size(); i++) {
                                            String eachod_idx = m_histories.get(i).getOd_idx();
                                            if (od_idx.equals(eachod_idx)) {
                                                m_histories.get(i).setOd_status("5");
                                                break;
                                            }
                                        }
                                        m_list.setItems(m_histories);
                                        m_list.refresh();
                                    }
                                });
                                if( !Utils.isNull(result_text)) {
                                    Utils.showToast(result_text);
                                }
                            } else {
                                Utils.showToast(result_text);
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
        }).show();
    }

    /**
     * Starts geocoding of the customer and shop addresses in the shared ViewModel, then checks
     * every 500 ms whether its data is ready and opens the delivery map when it is; if 10 seconds
     * pass first, a toast is shown and no navigation happens.
     */
    public void goToDeliveryStatus(PaymentListItem item) {
        try {
            // ViewModel에 지오코딩 데이터 전달
            deliveryViewModel.getAddressShopAndUser(
                item.getOd_addr1(),  // 고객 주소
                item.getSp_addr1(),  // 매장 주소
                item.getOd_idx(),    // 주문 번호
                true,
                true
            );

            // 데이터 로딩 상태 확인을 위한 플래그
            final boolean[] hasNavigated = {false};

            // 타임아웃 설정 (10초)
            Handler timeoutHandler = new Handler(Looper.getMainLooper());
            // hasNavigated is a one-element array so the anonymous runnables can share and change
            // one flag; whichever of the timeout, the ready check or the fallback sets it first
            // wins, and the others then do nothing.
            Runnable timeoutRunnable = new Runnable() {
                @Override
                public void run() {
                    if (!hasNavigated[0]) {
                        hasNavigated[0] = true;
                        Utils.showToast("배달 현황 데이터를 불러올 수 없습니다.");
                        // 데이터 로딩이 실패하더라도 화면은 전환하지 않음
                    }
                }
            };
            // Once this fires, the next scheduled check sees the flag set and stops rescheduling
            // itself, so polling ends with the timeout.
            timeoutHandler.postDelayed(timeoutRunnable, 10000);

            // 데이터 로딩 완료 확인
            Handler checkHandler = new Handler(Looper.getMainLooper());
            checkHandler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    if (!hasNavigated[0]) {
                        try {
                            // ViewModel의 데이터 로딩 상태 확인
                            boolean hasGeoCodeData = deliveryViewModel.hasGeoCodeData();
                            boolean hasPaymentData = deliveryViewModel.hasPaymentData();
                            boolean isDataReady = deliveryViewModel.isDataReady();

                            Log.d("PaymentFamilyFragment", "Data check - geoCode: " + hasGeoCodeData +
                                ", paymentData: " + hasPaymentData + ", isReady: " + isDataReady +
                                ", od_idx: " + item.getOd_idx());

                            // 모든 데이터가 준비되었을 때만 화면 전환
                            if (isDataReady) {
                                hasNavigated[0] = true;
                                timeoutHandler.removeCallbacks(timeoutRunnable); // 타임아웃 취소

                                Log.d("PaymentFamilyFragment", "Data ready, navigating to delivery map");
                                // 화면 전환
                                navigateToDeliveryMap(item);
                                return;
                            }

                            // 데이터가 아직 준비되지 않았다면 다시 확인
                            checkHandler.postDelayed(this, 500);

                        } catch (Exception e) {
                            Log.e("PaymentFamilyFragment", "Error checking data status", e);
                            // 오류 발생 시 잠시 후 화면 전환
                            if (!hasNavigated[0]) {
                                // After an error reading the ViewModel flags, polling stops and
                                // the map is opened after 3 seconds anyway, unless the 10-second
                                // timeout has set the flag by then.
                                checkHandler.postDelayed(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (!hasNavigated[0]) {
                                            hasNavigated[0] = true;
                                            timeoutHandler.removeCallbacks(timeoutRunnable);
                                            Log.d("PaymentFamilyFragment", "Fallback navigation after error");
                                            navigateToDeliveryMap(item);
                                        }
                                    }
                                }, 3000); // 3초 후 강제로 화면 전환
                            }
                        }
                    }
                }
            }, 500); // 0.5초 후 첫 확인

        } catch (Exception e) {
            // Catches failures while starting the load or scheduling the checks; failures inside
            // the later checks are handled by their own catch.
            Utils.showToast("배달 현황 데이터를 불러올 수 없습니다.");
            Log.e("PaymentFamilyFragment", "Error in goToDeliveryStatus", e);
        }
    }

    /**
     * Passes the whole item as Gson JSON under HISTORYITEM, plus its sp_idx, mk_idx and od_idx
     * values as separate strings, then pushes the map fragment onto MainActivity's back stack.
     */
    private void navigateToDeliveryMap(PaymentListItem item) {
        Gson gson = new Gson();
        String paymentListItemJson = gson.toJson(item);

        Bundle args = new Bundle();
        args.putString("HISTORYITEM", paymentListItemJson);
        args.putString("SP_IDX", item.getSp_idx());
        args.putString("MK_IDX", item.getMk_idx());
        args.putString("OD_IDX", item.getOd_idx());

        PaymentDeliveryMapFragment deliveryMapFragment = new PaymentDeliveryMapFragment();
        deliveryMapFragment.setArguments(args);

        // If the host activity is not MainActivity, nothing is shown.
        if (requireActivity() instanceof MainActivity) {
            ((MainActivity) requireActivity()).addBackstackWithAnimation(deliveryMapFragment);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Restarts paging from page 1 with a new PaymentFamilyList, since an AsyncTask instance can be
     * executed only once and the old one has already run.
     */
    public void itemDeleteRefresh() {
        m_nPage = 1;
        m_list = new PaymentFamilyList(getActivity(), paymentList, this);
        doList();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (paymentList != null) {
            // Releases the adapter from the ListView when the view is torn down.
            paymentList.setAdapter(null);
        }
        // A page still in flight would be handled against the next view.
        if (request != null) request.cancel();
        // Clearing the root view makes the next onCreateView inflate a new layout and fetch page 1
        // again, so the paging counter and flags are reset to match.
        m_rootView = null;
        m_nPage = 1;
        possibleRequest = true;
        possibleLoading = true;
    }
}
