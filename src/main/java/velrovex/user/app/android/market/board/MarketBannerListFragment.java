/*
 * Shows a list of banner items handed over through newInstance(items) and, on request, fetches and
 * shows a second list of ended items from the server. newInstance(items) stores the list in a
 * static field, and onCreateView reads that field the first time it builds the view. The view is
 * inflated and wired only once and kept in m_rootView. Tapping the "before event" text reveals the
 * ended-list container, hides the text and calls getEndBanner. A successful response from
 * getEndBanner fills the second RecyclerView through an adapter given mode 1, while the first list
 * uses mode 0.
 */
package velrovex.user.app.android.market.board;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.BannerItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.center.BoardList;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestBannerEnd;
import velrovex.user.app.android.market.adapter.MarketBannerListAdapter;
import velrovex.user.app.android.util.Utils;

public class MarketBannerListFragment extends Fragment implements View.OnClickListener {
    private View m_rootView;
    private RecyclerView m_rv_bannerlist;
    private RecyclerView m_rv_endBannerList;//종료된 이벤트 列表
    private BoardList m_list = null;
    /**
     * Static, so every instance of this fragment shares it and it outlives any one of them; the
     * list passed to the most recent newInstance(items) call is the one any instance shows.
     */
    private static ArrayList<BannerItem> m_banner_items;
    private ArrayList<BannerItem> m_banner_end_items;//종료된 이벤트 목록
    private MarketBannerListAdapter m_bannerlist_adapter;
    private MarketBannerListAdapter m_endList_adapter;//종료된 이벤트 어댑터
    private TextView tv_before_event;// 종료된 이벤트 보기 버튼
    private LinearLayout ll_endBannerList;
    private MarketBannerListFragment thisFrag;
    private NestedScrollView nestedScrollView;

    /**
     * Leaves m_banner_items as it is, so the view shows whatever list an earlier
     * newInstance(items) stored, or nothing if none was stored.
     */
    public static MarketBannerListFragment newInstance() {
        return new MarketBannerListFragment();
    }

    public static MarketBannerListFragment newInstance(ArrayList<BannerItem> items)
    {
        MarketBannerListFragment fragment = new MarketBannerListFragment();
        Bundle args = new Bundle();
        // The items go into the static field, not into the Bundle, so setArguments passes an empty
        // Bundle.
        m_banner_items = items;
        fragment.setArguments(args);
        return fragment;
    }

    public MarketBannerListFragment()
    {
        // Required empty public constructor
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflation and wiring run only while m_rootView is null; later calls on the same instance
        // return the view built the first time.
        if (m_rootView== null) {
            m_rootView = inflater.inflate(R.layout.fragment_market_banner_list, container, false);
            m_rv_bannerlist = (RecyclerView) m_rootView.findViewById(R.id.rv_bannerlist);

            m_rootView.findViewById(R.id.btn_bannerlist_cancel).setOnClickListener(this);
            tv_before_event = m_rootView.findViewById(R.id.tv_before_event);
            tv_before_event.setOnClickListener(this);
            m_rv_endBannerList = m_rootView.findViewById(R.id.rv_endBannerList);
            nestedScrollView = m_rootView.findViewById(R.id.nestedScrollView);

            ll_endBannerList = m_rootView.findViewById(R.id.ll_endBannerList);

            thisFrag = this;
            // A null or empty list leaves this RecyclerView without a layout manager or adapter,
            // so the current section shows no rows.
            if (m_banner_items != null && m_banner_items.size() > 0) {
                // Both scroll directions are turned off so the RecyclerView lays out all its rows
                // and scrolling is left to the enclosing NestedScrollView.
                m_rv_bannerlist.setLayoutManager(new LinearLayoutManager(getContext()){
                    @Override
                    public boolean canScrollVertically()
                    {
                        return false;
                    }
                    @Override
                    public boolean canScrollHorizontally()
                    {
                        return false;
                    }
                });
                // The last argument is 0 for the current list; getEndBanner passes 1 when it
                // builds the ended list.
                m_bannerlist_adapter = new MarketBannerListAdapter(getContext(), m_banner_items,thisFrag,0);

                m_rv_bannerlist.setAdapter(m_bannerlist_adapter);

                m_bannerlist_adapter.notifyDataSetChanged();
            }
        }
        return m_rootView;
    }

    public void onButtonPressed(Uri uri) {

    }

    @Override
    public void onClick(View v) {

        // The cancel button goes through the activity's back dispatcher, so it acts the same as a
        // system back press.
        if(v.getId()==R.id.btn_bannerlist_cancel)requireActivity().getOnBackPressedDispatcher().onBackPressed();
        else if(v.getId()==R.id.tv_before_event){
            // 종료된 이벤트 API를 요청한다
            ll_endBannerList.setVisibility(View.VISIBLE);
            // The text that triggers the request is hidden and the view is reused, so one instance
            // sends the ended-list request at most once.
            tv_before_event.setVisibility(View.GONE);
            getEndBanner();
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

    private void getEndBanner() {

        RequestBannerEnd request = new RequestBannerEnd(getContext());
        // The bc code is read from shared preferences under "od_bc_code".
        request.setBc_code(ShareData.getInstance().getPfData("od_bc_code"));    // Bc_Code;
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<BannerItem>>() {
            @Override
            public void onHttpResponse(Request<?> request, ArrayList<BannerItem> response) {
                // On a null or empty response the ended-list container stays visible with no
                // adapter and no message is shown.
                if (response != null && !response.isEmpty()) {
                    m_banner_end_items = response;

                    // The layout manager and adapter for the ended list are created only here,
                    // once a non-empty response arrives.
                    m_rv_endBannerList.setLayoutManager(new LinearLayoutManager(getContext()){
                        @Override
                        public boolean canScrollVertically()
                        {
                            return false;
                        }
                        @Override
                        public boolean canScrollHorizontally()
                        {
                            return false;
                        }
                    });
                    m_endList_adapter = new MarketBannerListAdapter(getContext(), m_banner_end_items,thisFrag,1);

                    m_rv_endBannerList.setAdapter(m_endList_adapter);

                    m_endList_adapter.notifyDataSetChanged();
                }

            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                // On error only a toast is shown; the container stays visible and the trigger
                // stays hidden.
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(getContext());
    }
}
