/*
 * Shows the user's usable discount coupons. On the first view creation it inflates the layout,
 * sets the title and back button, creates a CouponList over the ListView and requests the coupons.
 * The reply is filtered to status "1" entries, which are handed to CouponList and executed;
 * otherwise an empty-state message is shown. The inflated root is cached, so returning to this
 * fragment reuses the same view and list without another request.
 */
package velrovex.user.app.android.quick;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.CouponListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestCoupon;
import velrovex.user.app.android.util.Utils;
import velrovex.user.app.android.util.WindowInsetsUtil;

/**
 * Use the {@link CouponListFragment#newInstance} factory method to
 * create an instance of this fragment.
 */
public class CouponListFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Cached root view; non-null means the coupons were already requested once.
     */
    private View m_rootView = null;
    private CouponList m_list = null;
    /**
     * Filtered coupons handed to CouponList. It is the same list object that deletions later
     * shrink.
     */
    private ArrayList<CouponListItem> m_points = null;

    public CouponListFragment() {
        // Required empty public constructor
    }

    public static CouponListFragment newInstance() {
        return new CouponListFragment();
    }

    /**
     * Stores the given values under "params" in the fragment arguments.
     */
    public static CouponListFragment newInstance(ContentValues params) {
        CouponListFragment fragment = new CouponListFragment();
        Bundle args = new Bundle();
        args.putParcelable("params", params);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflation and loading happen once per fragment instance. This matters because a
        // CouponList can be executed only once.
        if (m_rootView == null) {
            m_rootView = inflater.inflate(R.layout.fragment_coupon, container, false);
            ((TextView)m_rootView.findViewById(R.id.tv_title05_title)).setText("할인쿠폰");
            m_rootView.findViewById(R.id.btn_title05_back).setOnClickListener(this);

            ListView list = m_rootView.findViewById(R.id.list_coupon);
            m_list = new CouponList(getActivity(), list);

            doList();
        }
        return m_rootView;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        WindowInsetsUtil.setupWindowInsets(getView());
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
        // The title bar's back button goes through the back-press dispatcher, so it behaves like
        // the system back key.
        if (v.getId() == R.id.btn_title05_back) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    public void onButtonPressed(Uri uri) {
    }

    /**
     * Fetches the issued coupons. The callbacks use m_rootView and m_list, which onCreateView sets
     * before calling this.
     */
    private void doList() {
        RequestCoupon request = new RequestCoupon(getActivity());
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<CouponListItem>>() {
            @Override
            public void onHttpResponse(Request<?> _request, ArrayList<CouponListItem> result) {
                // There are two empty states: no coupons at all, or coupons none of which has
                // status "1".
                if(result.size() == 0){
                    m_rootView.findViewById(R.id.list_coupon).setVisibility(View.GONE);
                    ((TextView)m_rootView.findViewById(R.id.tv_empty_title)).setText("발급된 쿠폰이 없습니다");
                }else{
                    ArrayList<CouponListItem> points = new ArrayList<>();

                    // Keeps only usable coupons in server order; for example, statuses 1, 2, 1
                    // leave the first and third.
                    for(int i=0; i<result.size(); i++) {
                        if(result.get(i).getCpl_status().equals("1")) {
                            points.add(result.get(i));
                        }
                    }
                    m_points = points;

                    if(m_points.size() > 0) {
                        m_list.setItems(m_points);
                        // Runs the pass-through task, which attaches the adapter on the main
                        // thread.
                        m_list.execute();

                    } else {
                        m_rootView.findViewById(R.id.list_coupon).setVisibility(View.GONE);
                        ((TextView)m_rootView.findViewById(R.id.tv_empty_title)).setText("사용가능한 쿠폰이 없습니다");
                    }

                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> _request, HttpError error) {
                // On failure only a toast is shown; the list and the empty-state text keep their
                // layout defaults.
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
            }
        }).send(getActivity());
    }

}
