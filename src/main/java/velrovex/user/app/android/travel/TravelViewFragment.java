/*
 * Shows the details of one travel spot whose id comes from the fragment's arguments. When the view
 * is created, the fragment binds its views, sets up a map child fragment and sends a request for
 * that id. If the reply's result is "ok", the callback fills in the titles and text, hides each
 * empty info row along with its label, loads the images and keeps the coordinates. It then either
 * asks the map for a ready callback or hides the map, and hands any sub-items to the list adapter.
 * The coordinate fields are shared with onMapReady, which runs later and centres a map that cannot
 * be moved.
 */
package velrovex.user.app.android.travel;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.MapFragment;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.NaverMapSdk;
import com.naver.maps.map.OnMapReadyCallback;

import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestTravelView;
import velrovex.user.app.android.util.Glide;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class TravelViewFragment extends Fragment implements View.OnClickListener, OnMapReadyCallback {
    private View rootView;

    private ImageView ivBack;
    private ImageView backgroundImg;
    private ImageView mainImg;
    private ImageView subImg;
    private ImageView subImg2;

    private TextView mainTitle;
    private TextView mainTitle2;
    private TextView mainContents;

    private TextView subTitle;
    private TextView subContents;

    private LinearLayout ll_travel_info;
    private TextView tvAddress, tvNum, tvUrl, tvTime, tvPay, tvCar;

    private RecyclerView rvSubList;
    private TravelViewAdapter adapter;

    /**
     * Coordinate strings from the reply are kept in fields because onMapReady runs later and
     * parses them there. The first value becomes the LatLng latitude and the second the longitude.
     */
    private String x_pos;
    private String y_pos;

    private NaverMap naverMap_info;
    private MapFragment info_mapFragment;
    /**
     * Holds the fragment so the anonymous response listener can pass it to getMapAsync as the map
     * callback, since `this` inside that listener means the listener.
     */
    private TravelViewFragment thisFrag;

    /**
     * The id goes into this instance's arguments, so each instance keeps its own.
     */
    public static TravelViewFragment newInstance(String tr_id) {
        TravelViewFragment f = new TravelViewFragment();
        Bundle args = new Bundle();
        args.putString("tr_idx", tr_id);
        f.setArguments(args);
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_travel_view, container, false);
        thisFrag = this;

        mainTitle = rootView.findViewById(R.id.tv_title1);
        mainTitle2 = rootView.findViewById(R.id.tv_title2);
        mainContents = rootView.findViewById(R.id.tv_contents);

        ll_travel_info = rootView.findViewById(R.id.ll_travel_info);
        tvAddress = rootView.findViewById(R.id.tv_address);
        tvNum = rootView.findViewById(R.id.tv_number);
        tvUrl = rootView.findViewById(R.id.tv_url);
        tvTime = rootView.findViewById(R.id.tv_time);
        tvPay = rootView.findViewById(R.id.tv_pay);
        tvCar = rootView.findViewById(R.id.tv_car);

        backgroundImg = rootView.findViewById(R.id.iv_background_img);
        mainImg = rootView.findViewById(R.id.iv_main_img);

        ivBack = rootView.findViewById(R.id.iv_back);
        ivBack.setOnClickListener(this);

        rvSubList = rootView.findViewById(R.id.rv_sub_list);
        // Scrolling is turned off in both directions, so drags on the list never scroll its rows.
        rvSubList.setLayoutManager(new LinearLayoutManager(getContext()) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }

            @Override
            public boolean canScrollHorizontally() {
                return false;
            }
        });

        // The adapter gets its items, and is attached to the list, only when the reply carries a
        // non-empty list.
        adapter = new TravelViewAdapter(getContext());

        // The map SDK client id is set before the map fragment is looked up or created, so it is
        // already in place when the map loads.
        NaverMapSdk.getInstance(getContext()).setClient(new NaverMapSdk.NaverCloudPlatformClient(Define.KEY_NAVER_CLOUD_CLIENT_ID));

        FragmentManager fm = getChildFragmentManager();
        // Reuses a map fragment the child manager already holds, such as one restored after
        // recreation, and adds a new one only when none exists. This keeps two maps from stacking
        // in the same frame.
        info_mapFragment = (MapFragment) fm.findFragmentById(R.id.fl_mapview);
        if (info_mapFragment == null) {
            info_mapFragment = MapFragment.newInstance();
            fm.beginTransaction().add(R.id.fl_mapview, info_mapFragment).commit();
        }

        // The request is sent every time the view is created.
        getTravelView();

        return rootView;
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.iv_back) {
            // The back icon goes through the activity's back dispatcher, so it acts like a system
            // back press, including any registered callbacks.
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        }
    }

    private void getTravelView() {
        RequestTravelView r = new RequestTravelView(getContext());

        // requireArguments throws IllegalStateException when no arguments are set, so the fragment
        // has to be built with newInstance or given a bundle that holds tr_idx.
        r.setTr_idx(requireArguments().getString("tr_idx"));
        r.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject result) {
                try {
                    // optString returns an empty string when the key is absent, so any reply other
                    // than "ok" leaves the screen unchanged.
                    String success = result.optString("result");
                    if (success.equals("ok")) {
                        // getJSONObject throws if tour is missing, and the catch below only prints
                        // the error. Views are updated in order, so a failure later in this block,
                        // such as a missing tour_cont_list, leaves the earlier updates on screen.
                        JSONObject jsonObject = result.getJSONObject("tour");

                        mainTitle.setText(jsonObject.optString("tr_title"));
                        mainTitle2.setText(jsonObject.optString("tr_subtitle"));
                        mainContents.setText(jsonObject.optString("tr_content"));

                        // Counts the missing info pieces: one for each of the six empty text
                        // fields plus one for missing coordinates, giving a range of 0 to 7.
                        int showHideCount = 0;
                        if (!TextUtils.isEmpty(jsonObject.optString("tr_add"))) {
                            tvAddress.setText(jsonObject.optString("tr_add"));
                        } else {
                            // The row's label is hidden together with its value, so an empty field
                            // leaves no stray heading.
                            rootView.findViewById(R.id.tv_title_address).setVisibility(View.GONE);
                            tvAddress.setVisibility(View.GONE);
                            showHideCount++;
                        }
                        if (!TextUtils.isEmpty(jsonObject.optString("tr_hp"))) {
                            tvNum.setText(jsonObject.optString("tr_hp"));
                        } else {
                            rootView.findViewById(R.id.tv_title_number).setVisibility(View.GONE);
                            tvNum.setVisibility(View.GONE);
                            showHideCount++;
                        }
                        if (!TextUtils.isEmpty(jsonObject.optString("tr_web"))) {
                            tvUrl.setText(jsonObject.optString("tr_web"));
                        } else {
                            rootView.findViewById(R.id.tv_title_url).setVisibility(View.GONE);
                            tvUrl.setVisibility(View.GONE);
                            showHideCount++;
                        }
                        if (!TextUtils.isEmpty(jsonObject.optString("tr_open"))) {
                            tvTime.setText(jsonObject.optString("tr_open"));
                        } else {
                            rootView.findViewById(R.id.tv_title_time).setVisibility(View.GONE);
                            tvTime.setVisibility(View.GONE);
                            showHideCount++;
                        }
                        if (!TextUtils.isEmpty(jsonObject.optString("tr_pay"))) {
                            tvPay.setText(jsonObject.optString("tr_pay"));
                        } else {
                            rootView.findViewById(R.id.tv_title_pay).setVisibility(View.GONE);
                            tvPay.setVisibility(View.GONE);
                            showHideCount++;
                        }
                        if (!TextUtils.isEmpty(jsonObject.optString("tr_carinfo"))) {
                            tvCar.setText(jsonObject.optString("tr_carinfo"));
                        } else {
                            rootView.findViewById(R.id.tv_title_car).setVisibility(View.GONE);
                            tvCar.setVisibility(View.GONE);
                            showHideCount++;
                        }

                        // The background is always requested from tr_img_main, with bn_empty as
                        // the last argument. The sub image view is shown only when tr_img_sub has
                        // a value.
                        Glide.getInstance().load(getContext(), jsonObject.optString("tr_img_main"), backgroundImg, R.drawable.bn_empty);
                        if (!TextUtils.isEmpty(jsonObject.optString("tr_img_sub"))) {
                            mainImg.setVisibility(View.VISIBLE);
                            Glide.getInstance().load(getContext(), jsonObject.optString("tr_img_sub"), mainImg, R.drawable.bn_empty);
                        } else {
                            mainImg.setVisibility(View.GONE);
                        }

                        /**
                         * Map
                         */
                        x_pos = jsonObject.optString("tr_x_pos");
                        y_pos = jsonObject.optString("tr_y_pos");

                        // The map is requested only when both coordinates pass the Utils.isNull
                        // check. Otherwise its frame is hidden and counted as the seventh missing
                        // piece.
                        if (!Utils.isNull(x_pos) && !Utils.isNull(y_pos)) {
                            if (info_mapFragment != null) {
                                // Map Fragment 에 있는 mapView 설정
                                info_mapFragment.getMapAsync(thisFrag);
                            }
                        } else {
                            rootView.findViewById(R.id.fl_mapview).setVisibility(View.GONE);
                            showHideCount++;
                        }

                        // The whole info block is hidden only when all seven pieces are missing.
                        // For example, an empty address and phone with valid coordinates gives a
                        // count of 2, so the block stays visible.
                        if (showHideCount >= 7) {
                            ll_travel_info.setVisibility(View.GONE);
                        } else {
                            ll_travel_info.setVisibility(View.VISIBLE);
                        }

                        // getJSONArray throws if tour_cont_list is absent, which skips the list
                        // handling and lands in the catch.
                        JSONArray subJsonArray = result.getJSONArray("tour_cont_list");
                        if (subJsonArray.length() > 0) {
                            rvSubList.setVisibility(View.VISIBLE);
                            adapter.setItems(subJsonArray);
                            rvSubList.setAdapter(adapter);
                        } else {
                            rvSubList.setVisibility(View.GONE);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {

            }
        }).send(getContext());
    }

    @Override
    public void onMapReady(NaverMap naverMap) {
        // This runs after getMapAsync is called from the response callback, so x_pos and y_pos are
        // already filled in.
        this.naverMap_info = naverMap;

        // All gestures and on-map controls are off, which makes the map a fixed preview of the
        // spot.
        naverMap_info.getUiSettings().setAllGesturesEnabled(false);
        naverMap_info.getUiSettings().setZoomControlEnabled(false);
        naverMap_info.getUiSettings().setCompassEnabled(false);
        naverMap_info.getUiSettings().setLocationButtonEnabled(false);
        naverMap_info.setMapType(NaverMap.MapType.Basic);

        // Centres on (x_pos, y_pos) at zoom 17 with no tilt or bearing. For x_pos "37.5" and y_pos
        // "127.0", the camera sits at latitude 37.5, longitude 127.0.
        CameraPosition cameraPosition = new CameraPosition(
                new LatLng(Double.parseDouble(x_pos), Double.parseDouble(y_pos)), 17, 0, 0);
        naverMap_info.setCameraPosition(cameraPosition);
    }
}
