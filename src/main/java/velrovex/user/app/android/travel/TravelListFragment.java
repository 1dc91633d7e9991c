/*
 * Lists travel entries for the region given by the stored "od_bc_code" value. onCreateView
 * inflates the layout, pads the toolbar on API 30 and above, reads the code, sets up the
 * RecyclerView and sends the request. When the response arrives, a TravelListAdapter holding the
 * results is attached. The back icon triggers the activity's back dispatcher.
 */
package velrovex.user.app.android.travel;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import velrovex.user.app.android.Item.TravelListItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestTravelList;

public class TravelListFragment extends Fragment implements View.OnClickListener {

    TravelListAdapter adapter;
    RecyclerView rv_travel;
    View rootView;
    /**
     * This is read from ShareData on each onCreateView. Its first 2 and first 5 characters become
     * the request's region ids.
     */
    String bc_code;

    ImageView iv_back;

    public static TravelListFragment newInstance(){
        return new TravelListFragment();
    }

    public TravelListFragment(){}


    @Override
    public void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
    }
    
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_travel_list, container, false);

        if (Build.VERSION.SDK_INT >= 30){
            ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
                Insets systemBarsInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                ConstraintLayout toolbar = v.findViewById(R.id.toolbar);
                if(toolbar != null)
                    toolbar.setPadding(toolbar.getPaddingLeft(), systemBarsInsets.top, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
                // return CONSUMED if you don't want the window insets to keep passing
                // down to descendant views.
                return WindowInsetsCompat.CONSUMED;
            });
        }

        bc_code = ShareData.getInstance().getPfData("od_bc_code");

        iv_back = (ImageView)rootView.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        rv_travel = (RecyclerView)rootView.findViewById(R.id.rv_travel);
        // Scrolling is turned off in both directions, so the RecyclerView never scrolls on its
        // own.
        rv_travel.setLayoutManager(new LinearLayoutManager(getContext()){
            @Override
            public boolean canScrollVertically() {
                return false;
            }
            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        // The request is sent only after the layout manager is set, so the response callback can
        // attach an adapter straight away.
        getTravelList();

        return rootView;
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_back){
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    private void getTravelList() {
        try {
            RequestTravelList requestTravelList = new RequestTravelList(getContext());
            // The ids are prefixes of the code. For example, "1234567" gives sd_idx "12" and
            // si_idx "12345". A code shorter than 5 characters, or null, throws here, the catch
            // below only prints the error, and no request is sent.
            requestTravelList.setSd_idx(bc_code.substring(0, 2));
            requestTravelList.setSi_idx(bc_code.substring(0, 5));
            requestTravelList
                    .setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<TravelListItem>>() {

                        @Override
                        public void onHttpResponse(Request<?> request, ArrayList<TravelListItem> result) {
                            // A new adapter is made for each response, and setItems runs before
                            // setAdapter so getItemCount has a list to read.
                            adapter = new TravelListAdapter(getContext());
                            adapter.setItems(result);
                            rv_travel.setAdapter(adapter);
                        }
                    })
                    .setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                        // Errors are ignored, so the RecyclerView stays without an adapter and
                        // shows nothing.
                        @Override
                        public void onHttpResponseError(Request<?> request, HttpError error) {
                        }
                    }).send(getContext());
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

}
