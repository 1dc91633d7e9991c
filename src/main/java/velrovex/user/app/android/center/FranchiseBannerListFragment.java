/*
 * Shows a franchise's current banners in one list and, on request, its ended banners in a second
 * list below. The current banners come in through newInstance(items) and are bound in
 * onCreateView. Tapping tv_before_event reveals the second section and fetches the ended banners
 * with RequestBannerEnd, keyed by the od_bc_code value stored in ShareData. Both lists use
 * FranchiseBannerListAdapter with non-scrolling layout managers, and the view is built once and
 * then reused through the cached m_rootView.
 */
package velrovex.user.app.android.center;

import android.content.Context;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.BannerItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestBannerEnd;
import velrovex.user.app.android.util.Utils;

public class FranchiseBannerListFragment extends BaseFragment {
    private TextView tv_before_event;
    private RecyclerView m_rv_endBannerList, m_rv_bannerlist;
    /**
     * Set per instance by newInstance(items), which also keeps it in the arguments Bundle, so a
     * recreated fragment shows the same list.
     */
    private ArrayList<BannerItem> m_banner_items;
    /**
     * Stays null until the server returns a non-empty list.
     */
    private ArrayList<BannerItem> m_banner_end_items;
    private FranchiseBannerListAdapter m_bannerlist_adapter;
    private FranchiseBannerListAdapter m_endList_adapter;
    private LinearLayout ll_endBannerList;
    /**
     * Lets the anonymous response listener pass the fragment, since inside that listener this
     * refers to the listener.
     */
    private FranchiseBannerListFragment thisFrag;

    /**
     * Sets no arguments, so m_banner_items stays null and onCreateView binds no current list.
     */
    public static FranchiseBannerListFragment newInstance() {
        FranchiseBannerListFragment fragment = new FranchiseBannerListFragment();
        return fragment;
    }
    public static FranchiseBannerListFragment newInstance(ArrayList<BannerItem> items) {
        FranchiseBannerListFragment fragment = new FranchiseBannerListFragment();

        Bundle args = new Bundle();
        fragment.m_banner_items = items;
        args.putSerializable("BANNERLIST", items);


        Log.d("TEST", "m_banner_items " + fragment.m_banner_items);
        Log.d("TEST", "m_banner_items " + fragment.m_banner_items.size());

        fragment.setArguments(args);
        return fragment;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The field is null after the system recreates the fragment, so it is read back from the
        // arguments. The unchecked cast relies on newInstance having stored an ArrayList of
        // BannerItem.
        if (m_banner_items == null && getArguments() != null) {
            m_banner_items = (ArrayList<BannerItem>) getArguments().getSerializable("BANNERLIST");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        if (m_rootView == null) {
            // The layout is inflated only on the first call. Later calls return the same view, so
            // listeners and adapters are not rebuilt when the fragment comes back from the back
            // stack.
            m_rootView = inflater.inflate(R.layout.fragment_bannerlist_franchise, container, false);

            // fitSystemWindow
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                // On API 30 and up, the top system-bar inset becomes the toolbar's top padding.
                // Returning CONSUMED stops the inset from reaching child views.
                ViewCompat.setOnApplyWindowInsetsListener(m_rootView, (v, windowInsets) -> {
                    Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

                    LinearLayout toolbar;
                    if ((toolbar = (LinearLayout)v.findViewById(R.id.toolbar)) != null){
                        // For example, a top inset of 24px gives the toolbar a top padding of 24px
                        // and leaves its left, right and bottom padding unchanged.
                        toolbar.setPadding(toolbar.getPaddingLeft(), insets.top, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
                    }

                    return WindowInsetsCompat.CONSUMED;
                });
            }
            m_rv_bannerlist = m_rootView.findViewById(R.id.rv_bannerlist);
            // The fragment serves as the click listener, and onClick below routes by view id.
            m_rootView.findViewById(R.id.btn_bannerlist_cancel).setOnClickListener((View.OnClickListener)this);

            tv_before_event = m_rootView.findViewById(R.id.tv_before_event);
            tv_before_event.setOnClickListener((View.OnClickListener)this);

            m_rv_endBannerList = m_rootView.findViewById(R.id.rv_endBannerList);
            ll_endBannerList = m_rootView.findViewById(R.id.ll_endBannerList);

            thisFrag = this;

            // A missing or empty list leaves rv_bannerlist without an adapter.
            if (m_banner_items != null && m_banner_items.size() > 0){
                // Scrolling is disabled in both directions, so the RecyclerView never scrolls on
                // its own.
                m_rv_bannerlist.setLayoutManager(new LinearLayoutManager(getContext()){
                    @Override
                    public  boolean canScrollHorizontally(){return  false;}
                    @Override
                    public  boolean canScrollVertically(){return  false;}
                });
                m_bannerlist_adapter = new FranchiseBannerListAdapter(m_context, m_banner_items, this, 0);
                m_rv_bannerlist.setAdapter(m_bannerlist_adapter);
                m_bannerlist_adapter.notifyDataSetChanged();
            }
        }

        return m_rootView;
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
    public void onClick(View v) {
        if ( v.getId() ==  R.id.btn_bannerlist_cancel ) {
            // Going through the back dispatcher makes cancel behave like the system back action.
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if ( v.getId() == R.id.tv_before_event ){
            // The section is shown and its trigger hidden before the request is sent, so the list
            // fills in after the response arrives.
            ll_endBannerList.setVisibility(View.VISIBLE);
            tv_before_event.setVisibility(View.GONE);
            getEndBanner();
        }
    }

    public void onButtonPressed(Uri uri) {
    }

    private  void getEndBanner(){

        RequestBannerEnd request = new RequestBannerEnd(getContext());
        // The board code is read from stored preferences under "od_bc_code".
        String bcCode = ShareData.getInstance().getPfData("od_bc_code");
        request.setBc_code(bcCode);

        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<BannerItem>>() {
            @Override
            public void onHttpResponse(Request<?> request, ArrayList<BannerItem> response) {
                // A null or empty response leaves the revealed section visible with no adapter.
                if(response != null && !response.isEmpty() ){
                    m_banner_end_items = response;

                    Log.d("TEST", "m_banner_end_items " + m_banner_end_items);

                    m_rv_endBannerList.setLayoutManager(new LinearLayoutManager(getContext()){
                        @Override
                        public  boolean canScrollHorizontally(){return  false;}
                        @Override
                        public  boolean canScrollVertically(){return  false;}
                    });
                    // Type 1 marks the ended list, while 0 marks the current list in onCreateView.
                    m_endList_adapter = new FranchiseBannerListAdapter(m_context, m_banner_end_items, thisFrag, 1);
                    m_rv_endBannerList.setAdapter(m_endList_adapter);
                    m_endList_adapter.notifyDataSetChanged();

                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                // Any request error only shows a toast, and the section stays open and empty.
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(getContext());



    }
}
