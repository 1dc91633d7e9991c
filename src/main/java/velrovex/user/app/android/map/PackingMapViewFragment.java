/*
 * Shows a map with the user's reference point and nearby stores, along with a swipeable pager of
 * store cards that stays in step with the store markers. newInstance puts the starting coordinates
 * in static fields. onCreateView restores the category, sort and discount filters from ShareData
 * and adds a child MapFragment. onMapReady centres the camera and, after 200 ms, reverse-geocodes
 * the point through getAddrByGeocodeNaverCloud. That call resolves od_bc_code, moves the home
 * marker and calls getStoreList, which rebuilds items and markers as parallel lists and selects
 * the first store. setClickMarker then highlights that marker, draws a dashed line from home and
 * opens an info window showing the distance.
 */
package velrovex.user.app.android.map;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.gson.Gson;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.CameraAnimation;
import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.LocationTrackingMode;
import com.naver.maps.map.MapFragment;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.NaverMapSdk;
import com.naver.maps.map.OnMapReadyCallback;
import com.naver.maps.map.overlay.InfoWindow;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.Overlay;
import com.naver.maps.map.overlay.OverlayImage;
import com.naver.maps.map.overlay.PolylineOverlay;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;
import java.util.Random;
import java.util.concurrent.ExecutionException;

import velrovex.user.app.android.IntroActivity;
import velrovex.user.app.android.Item.AddrReverseGeoItem;
import velrovex.user.app.android.Item.StoreListItem;
import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.GPSInfo;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.dialog.DialogPackingMapMenu;
import velrovex.user.app.android.dialog.DialogPackingMapRange;
import velrovex.user.app.android.http.Http;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestMainBusinessStoreList;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fragment acts as its own click, map-ready, camera-change and location listener, so each of
 * those callbacks is routed back into the methods below.
 */
public class PackingMapViewFragment extends Fragment implements View.OnClickListener, OnMapReadyCallback, NaverMap.OnCameraChangeListener, LocationListener {
    private View view;
    private ImageView iv_back, iv_set_location;
    /**
     * These are static, so all instances of this class share them. newInstance writes result_lat
     * and result_lng before any view exists. MapMoveCamera and page selection keep mLatitude and
     * mLongitude as the latest camera centre, which the menu dialog and the refresh-marker button
     * read.
     */
    private static double result_lat, result_lng, mLatitude, mLongitude;
    /**
     * Also static, but a fresh Marker is assigned in every onCreateView and placed on whichever
     * map is current.
     */
    private static Marker userMarker;
    private CameraPosition cameraPosition;
    private PackingMarkerAdapter markerAdapter;

    private NaverMap mNaverMapView = null;
    private LinearLayout ll_refresh, ll_range_standard, ll_menu, ll_refresh_map_marker;
    private TextView tv_packing_sale;
    private Boolean isSale;

    private PackingMenuPagerAdapter vp_adapter;
    private MapWrapViewPager vp_menu_list;
    private LinearLayout ll_menu_list;
    private FrameLayout frameLayout;

    /**
     * isMenuClick and isRangeClick record whether a non-default category or sort is active; with
     * isSale they decide whether ll_refresh shows. A marker tap sets setMoveCamera to false so the
     * next page selection skips its camera animation, and that selection sets it back to true.
     */
    private Boolean isMenuClick, isRangeClick, setMoveCamera = true;
    /**
     * selectedCategory "-1" means no category and selectedRange is the sort id sent as sp_arr.
     * od_bc_code is set only by a successful reverse geocode.
     */
    private String od_bc_code, selectedCategory, selectedRange;

    /**
     * items and markers are kept index-aligned: markers.get(i) belongs to items.get(i), and
     * setClickMarker and the marker click listeners depend on that pairing.
     */
    private ArrayList<StoreListItem> items;
    private PolylineOverlay polyline;

    /**
     * -1 means no store is selected; getStoreList resets it on every response.
     */
    private int clickMarkerPosition;
    /**
     * This is the reference point for the home marker, the dashed line and the distance label.
     * Once set, it takes priority over result_lat and result_lng in onMapReady.
     */
    private LatLng homeLocation;
    FrameLayout fl_parent_map;
    private static final String TAG = "PackingMapViewFragment";
    /**
     * Stays false until the first store-list response arrives, and until then the list screen
     * cannot be opened.
     */
    private boolean isCallSuccess = false;
    private InfoWindow infoWindow = new InfoWindow();
    /**
     * The seed is sent with every store-list request from this view; initSeed picks it once per
     * onCreateView.
     */
    private int m_SEED;
    private ArrayList<Marker> markers;

    public PackingMapViewFragment() {

    }

    /**
     * The coordinates go into static fields rather than fragment arguments, so the last call wins
     * for every instance. A 0,0 pair makes onMapReady fall back to device location.
     */
    public static PackingMapViewFragment newInstance(Double lat, Double lng) {
        PackingMapViewFragment fragment = new PackingMapViewFragment();
        result_lat = lat;
        result_lng = lng;

        return fragment;
    }
    private LocationManager m_manager;

    private Handler m_handler;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Turns on hardware acceleration for the whole host window, not only this fragment.
        getActivity().getWindow().setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);

        view = inflater.inflate(R.layout.fragment_packing_map_view, container, false);
        // From API level R on, the toolbar gets top padding equal to the system-bar inset.
        // Returning CONSUMED stops the insets from reaching child views.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R)
            ViewCompat.setOnApplyWindowInsetsListener(view, (v, insets) -> {
                Insets systemBars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                ConstraintLayout toolbar = (ConstraintLayout) v.findViewById(R.id.toolbar);
                if (toolbar != null) {
                    toolbar.setPadding(toolbar.getPaddingLeft(), systemBars.top, toolbar.getPaddingRight(), toolbar.getPaddingBottom());
                }
                return WindowInsetsCompat.CONSUMED;
            });

        // These defaults are overwritten by setRangesInit when stored filter values exist.
        selectedCategory = "-1";
        selectedRange = "1";

        markers = new ArrayList<>();
        clickMarkerPosition = -1;
        polyline = new PolylineOverlay();

        // A new home marker is built for every view; its position is set later, once a reference
        // point is known.
        userMarker = new Marker();
        userMarker.setIcon(OverlayImage.fromResource(R.drawable.map_home_mark));

        iv_back = view.findViewById(R.id.iv_back);
        iv_back.setOnClickListener(this);

        iv_set_location = view.findViewById(R.id.iv_set_location);
        iv_set_location.setOnClickListener(this);

        ll_refresh = view.findViewById(R.id.ll_refresh);
        ll_refresh.setOnClickListener(this);

        ll_range_standard = view.findViewById(R.id.ll_range_standard);
        ll_range_standard.setOnClickListener(this);

        ll_menu = view.findViewById(R.id.ll_menu);
        ll_menu.setOnClickListener(this);

        tv_packing_sale = view.findViewById(R.id.tv_packing_sale);
        tv_packing_sale.setOnClickListener(this);

        ll_refresh_map_marker = view.findViewById(R.id.ll_refresh_map_marker);
        ll_refresh_map_marker.setOnClickListener(this);

        fl_parent_map = view.findViewById(R.id.fl_parent_map);

        ll_menu_list = view.findViewById(R.id.ll_menu_list);
        ll_menu_list.setOnClickListener(this);

        vp_menu_list = view.findViewById(R.id.vp_menu_list);
        // The 120 px side padding with clipToPadding off lets neighbouring cards peek in on both
        // sides, and the page margin spaces them 30 px apart.
        vp_menu_list.setClipToPadding(false);
        vp_menu_list.setPadding(120,0,120,0);
        vp_menu_list.setPageMargin(30);

        vp_menu_list.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                if (vp_menu_list.getVisibility() == View.VISIBLE) {
                    setClickMarker(position);

                    if (setMoveCamera) {
                        // This guards against a stale position and missing coordinates. sp_x_pos
                        // is used as the latitude and sp_y_pos as the longitude.
                        if (items.size() > position && !TextUtils.isEmpty(items.get(position).getSp_x_pos()) && !TextUtils.isEmpty(items.get(position).getSp_y_pos())) {
                            Double lat = Double.parseDouble(items.get(position).getSp_x_pos());
                            Double lng = Double.parseDouble(items.get(position).getSp_y_pos());
                            if (mNaverMapView != null) {
                                // The same positive-only rule as in MapMoveCamera, so a store at
                                // 0,0 or at a negative coordinate does not move the camera.
                                if (lat > 0 && lng > 0) {
                                    mLongitude = lng;
                                    mLatitude = lat;
                                    CameraUpdate cameraUpdate = CameraUpdate.scrollAndZoomTo(new LatLng(lat, lng), 13).animate(CameraAnimation.Easing, 1000);
                                    mNaverMapView.moveCamera(cameraUpdate);
                                }
                            }
                        }
                    } else {
                        // This is the one skipped move after a marker tap; the flag is reset so
                        // that later swipes move the camera again.
                        setMoveCamera = true;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        frameLayout = view.findViewById(R.id.nmv_map);

        isSale = false;
        isMenuClick = false;
        isRangeClick = false;

        // The order matters: setInitialDefaultValues writes any missing stored keys first, so
        // setRangesInit always reads a defined value.
        setInitialDefaultValues();
        setRangesInit();

        if (getContext() != null) {
            // The map SDK client id has to be set before the MapFragment below is created and
            // initialised.
            NaverMapSdk.getInstance(getContext()).setClient(new NaverMapSdk.NaverCloudPlatformClient(Define.KEY_NAVER_CLOUD_CLIENT_ID));
        }

        // The map lives in a child MapFragment placed inside nmv_map. getMapAsync calls onMapReady
        // later, so mNaverMapView stays null until then and the camera helpers do nothing.
        MapFragment mapFragment = MapFragment.newInstance();
        FragmentManager fm = getChildFragmentManager();
        fm.beginTransaction().add(R.id.nmv_map, mapFragment).commit();
        mapFragment.getMapAsync(this);

        // Each new view gets a new random seed for its store requests.
        initSeed();

        return view;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();

        // MC_TYPE stays "2" while this screen is shown; onDestroyView puts it back to "1".
        Constant.MC_TYPE = "2";  // 포장주문 지도 위치

    }

    @Override
    public void onClick(View v) {
        // Dispatches on view id to one of eight buttons. Every filter change ends in getStoreList
        // at the current result_lat and result_lng.
        int id = v.getId();

        if (id == R.id.iv_back) {
            requireActivity().getOnBackPressedDispatcher().onBackPressed();
        } else if (id == R.id.iv_set_location) {
            // initGPS obtains m_manager and asks for fine location if it is not yet granted. While
            // permission is still pending, doGPS returns at its permission check, so the first tap
            // may not move the map.
            initGPS();
            moveMyLocation(2);

        } else if (id == R.id.ll_range_standard) {
            DialogPackingMapRange dialogRange = new DialogPackingMapRange(getContext(), new DialogPackingMapRange.OkBtnListener() {
                @Override
                public void setRange(String strGroup, String strID) {
                    // "가까운 순" is the default sort: picking it clears the highlight and hides the
                    // reset button, and any other choice highlights the button and shows
                    // ll_refresh.
                    if (!strGroup.equals("가까운 순")) {
                        ll_range_standard.setBackgroundResource(R.drawable.box_round_15_yellow);

                        if (ll_refresh.getVisibility() == View.GONE) ll_refresh.setVisibility(View.VISIBLE);
                        isRangeClick = true;
                    } else {
                        ll_range_standard.setBackgroundResource(R.drawable.box_round_15_white_b4b4b4);
                        ll_refresh.setVisibility(View.GONE);
                        isRangeClick = false;
                    }
                    TextView tv_range_type = (TextView) view.findViewById(R.id.tv_range_type);
                    tv_range_type.setText(strGroup);
                    selectedRange = strID;
                    // Refetches around the point last stored by a geocode or newInstance, not
                    // around the current camera centre.
                    getStoreList(result_lat, result_lng);
                }
            }, ((TextView)view.findViewById(R.id.tv_range_type)).getText().toString());
            dialogRange.show();
            if (vp_menu_list.getVisibility() == View.VISIBLE) vp_menu_list.setVisibility(View.GONE);
        } else if (id == R.id.ll_menu) {
            // Writes "전체" only when the category key is empty, so the dialog always finds a stored
            // value.
            if (TextUtils.isEmpty(ShareData.getInstance().getPfData("packing_category", ""))) ShareData.getInstance().savePfData("packing_category", "전체");
            DialogPackingMapMenu dialogMenu = new DialogPackingMapMenu(getActivity(), getContext(), new DialogPackingMapMenu.OkBtnListener() {
                @Override
                public void setRange(String strGroup, String strID) {
                    ll_menu.setBackgroundResource(R.drawable.box_round_15_yellow);
                    TextView tv_menu = (TextView) view.findViewById(R.id.tv_menu);
                    tv_menu.setText(strGroup);
                    if (ll_refresh.getVisibility() == View.GONE) ll_refresh.setVisibility(View.VISIBLE);
                    isMenuClick = true;
                    selectedCategory = strID;
                    getStoreList(result_lat, result_lng);
                }
            }, mLatitude, mLongitude, ((TextView)view.findViewById(R.id.tv_menu)).getText().toString(), od_bc_code);
            dialogMenu.show();
            if (vp_menu_list.getVisibility() == View.VISIBLE) vp_menu_list.setVisibility(View.GONE);
        } else if (id == R.id.tv_packing_sale) {
            // Toggles the discount filter and stores it as the string "true" or "false", the form
            // that setRangesInit compares against.
            if (isSale) {
                tv_packing_sale.setBackgroundResource(R.drawable.box_round_15_white_b4b4b4);
                isSale  = false;
                ShareData.getInstance().savePfData("packing_sale", "false");
            } else {
                tv_packing_sale.setBackgroundResource(R.drawable.box_round_15_yellow);
                isSale  = true;
                ShareData.getInstance().savePfData("packing_sale", "true");
            }

            // The reset button stays visible while any one of the three filters is active.
            if (isSale || isMenuClick || isRangeClick) ll_refresh.setVisibility(View.VISIBLE);
            else ll_refresh.setVisibility(View.GONE);

            getStoreList(result_lat, result_lng);

            // The pager is hidden while the new list loads; the response handler shows it again
            // only when the list has items.
            if (vp_menu_list.getVisibility() == View.VISIBLE) vp_menu_list.setVisibility(View.GONE);
        } else if (id == R.id.ll_refresh) {
            // Resets all three filters in the UI, in the fields and in stored values, then
            // refetches. The stored category "메뉴" is what setRangesInit treats as no category.
            ll_range_standard.setBackgroundResource(R.drawable.box_round_15_white_b4b4b4);
            TextView tv_range_type = (TextView) view.findViewById(R.id.tv_range_type);
            tv_range_type.setText("가까운 순");
            ll_menu.setBackgroundResource(R.drawable.box_round_15_white_b4b4b4);
            TextView tv_menu = (TextView) view.findViewById(R.id.tv_menu);
            tv_menu.setText("메뉴");
            tv_packing_sale.setBackgroundResource(R.drawable.box_round_15_white_b4b4b4);
            isSale  = false;

            isMenuClick = false;
            isRangeClick = false;
            selectedCategory = "-1";
            selectedRange = "1";

            ShareData.getInstance().savePfData("packing_sale", "false");
            ShareData.getInstance().savePfData("packing_category", "메뉴");
            ShareData.getInstance().savePfData("packing_range", "가까운 순");

            ll_refresh.setVisibility(View.GONE);
            getStoreList(result_lat, result_lng);

            if (vp_menu_list.getVisibility() == View.VISIBLE) vp_menu_list.setVisibility(View.GONE);
        } else if (id == R.id.ll_menu_list) {
            // Until the first store list has arrived, items may still be null, so only a toast is
            // shown.
            if (!isCallSuccess) {
                Utils.showToast("데이터 불러오기 중입니다. 잠시만 기다려주세요");
                return;
            }
            // Opens the list screen with the same region code, reference coordinates and
            // already-filtered items, so it shows what the map shows.
            if (requireActivity() instanceof MainActivity) {
                ((MainActivity) requireActivity()).addBackstackWithAnimation(PackingStoreListFragment.newInstance(od_bc_code, result_lat, result_lng, items));
            }
        } else if (id == R.id.ll_refresh_map_marker) {
            // Re-searches at the camera centre. The geocode updates result_lat and result_lng,
            // od_bc_code, the home marker and the store list together.
            getAddrByGeocodeNaverCloud(mLatitude, mLongitude);
        }
    }

    @Override
    public void onMapReady(@NonNull NaverMap naverMap) {
        // Stores the map and hides the built-in zoom, compass, scale bar and location tracking.
        // From now on the camera helpers and marker placement have a map to work on.
        mNaverMapView = naverMap;
        mNaverMapView.setMinZoom(6);       // 최소 줌레벨
        mNaverMapView.addOnCameraChangeListener(this);
        mNaverMapView.getUiSettings().setZoomControlEnabled(false);  //줌 컨트롤러 지우기
        mNaverMapView.getUiSettings().setCompassEnabled(false);  //나침반 지우기
        mNaverMapView.getUiSettings().setScaleBarEnabled(false);
        mNaverMapView.setLocationTrackingMode(LocationTrackingMode.None);  // 내위치 버튼 없애기

        // This is only a snapshot; onCameraChange refreshes it whenever its reason filter matches.
        cameraPosition = mNaverMapView.getCameraPosition();

        // Jumps at once to the static coordinates at zoom 15. The delayed block below then decides
        // the final reference point.
        CameraUpdate cameraUpdate = CameraUpdate.scrollAndZoomTo(new LatLng(result_lat, result_lng), 15);
        mNaverMapView.moveCamera(cameraUpdate);
        // 잠시 후 기준 위치로 카메라 이동 및 주소 조회
        new android.os.Handler().postDelayed(new Runnable(){
            @Override
            public void run() {
                    // Order of preference: an existing homeLocation first, then non-zero static
                    // coordinates, and otherwise device location via moveMyLocation(1). The first
                    // two branches also trigger the geocode, which loads the store list.
                    if (homeLocation != null) {
                        mLatitude = homeLocation.latitude;
                        mLongitude = homeLocation.longitude;

                        result_lat = homeLocation.latitude;
                        result_lng = homeLocation.longitude;
                        MapMoveCamera(homeLocation.latitude, homeLocation.longitude, 15);

                        userMarker.setPosition(homeLocation);
                        userMarker.setMap(mNaverMapView);

                        getAddrByGeocodeNaverCloud(mLatitude, mLongitude);

                        return;
                    }

                    // Only an exact 0 on either axis counts as "no coordinates"; for example
                    // 37.5,127.0 is centred at zoom 15 and geocoded.
                    if (result_lat != 0 && result_lng != 0) {
                        MapMoveCamera(result_lat, result_lng, 15);

                        homeLocation = new LatLng(result_lat, result_lng);
                        userMarker.setPosition(homeLocation);
                        userMarker.setMap(mNaverMapView);

                        getAddrByGeocodeNaverCloud(result_lat, result_lng);

                    } else {
                        // 좌표가 0,0이면 사용자 위치를 조회
                        moveMyLocation(1);
                    }
            }
        }, 200);

    }

    @Override
    public void onCameraChange(int reason, boolean animated) {
        if (mNaverMapView != null) {
            // Only reason -1 is handled. Zoom 0 makes MapMoveCamera scroll to the same target
            // without changing the zoom and record it in mLatitude and mLongitude.
            if (reason == -1) {
                cameraPosition = mNaverMapView.getCameraPosition();
                MapMoveCamera(cameraPosition.target.latitude, cameraPosition.target.longitude, 0);
            }
        }
    }

    /**
     * Rebuilds the three filter buttons from stored values. The stored category name drives the
     * label, and its id is read separately from packing_category_idx.
     */
    private void setRangesInit() {
        String strCategory = ShareData.getInstance().getPfData("packing_category", "");
        String strRange = ShareData.getInstance().getPfData("packing_range", "");
        if (!TextUtils.isEmpty(strCategory) && !strCategory.equals("메뉴")) {
            ll_menu.setBackgroundResource(R.drawable.box_round_15_yellow);
            TextView tv_menu = (TextView) view.findViewById(R.id.tv_menu);
            tv_menu.setText(strCategory);

            if (ll_refresh.getVisibility() == View.GONE) ll_refresh.setVisibility(View.VISIBLE);
            isMenuClick = true;
            selectedCategory = ShareData.getInstance().getPfData("packing_category_idx");
        } else {
            ll_menu.setBackgroundResource(R.drawable.box_round_15_white_b4b4b4);
            TextView tv_menu = (TextView) view.findViewById(R.id.tv_menu);
            tv_menu.setText("메뉴");

            isMenuClick = false;
            selectedCategory = "-1";
        }

        if (!TextUtils.isEmpty(strRange) && !strRange.equals("가까운 순")) {
            ll_range_standard.setBackgroundResource(R.drawable.box_round_15_yellow);

            String idx = "";
            // Maps the stored sort label to the id the server expects. For example, "리뷰 많은 순"
            // becomes "6". A label not listed here leaves idx as the empty string.
            switch (strRange) {
                case "가까운 순":
                    idx = "1";
                    break;
                case "평점 높은 순":
                    idx = "2";
                    break;
                case "주문 많은 순":
                    idx = "3";
                    break;
                case "리뷰 많은 순":
                    idx = "6";
                    break;
            }
            TextView tv_range_type = (TextView) view.findViewById(R.id.tv_range_type);
            tv_range_type.setText(strRange);

            if (ll_refresh.getVisibility() == View.GONE) ll_refresh.setVisibility(View.VISIBLE);
            isRangeClick = true;

            selectedRange = idx;
        } else {
            ll_range_standard.setBackgroundResource(R.drawable.box_round_15_white_b4b4b4);
            TextView tv_range_type = (TextView) view.findViewById(R.id.tv_range_type);
            tv_range_type.setText("가까운 순");
            isRangeClick = false;

            selectedRange = "1";
        }

        // Anything other than the exact string "true" counts as off.
        String strSale = ShareData.getInstance().getPfData("packing_sale", "false");
        if (strSale.equals("true")) {
            tv_packing_sale.setBackgroundResource(R.drawable.box_round_15_yellow);
            isSale = true;
        } else {
            tv_packing_sale.setBackgroundResource(R.drawable.box_round_15_white_b4b4b4);
            isSale = false;
        }

        // Recomputed after all three filters are read, because each branch above only ever turns
        // the reset button on.
        if (isSale || isMenuClick || isRangeClick) ll_refresh.setVisibility(View.VISIBLE);
        else ll_refresh.setVisibility(View.GONE);
    }

    /**
     * Writes the default value for each filter key that has no stored value yet, and leaves
     * existing values untouched.
     */
    private void setInitialDefaultValues() {
        if (TextUtils.isEmpty(ShareData.getInstance().getPfData("packing_range", ""))) {
            TextView tv_range_type = (TextView) view.findViewById(R.id.tv_range_type);
            tv_range_type.setText("가까운 순");
            ShareData.getInstance().savePfData("packing_range", "가까운 순");
        }

        if (TextUtils.isEmpty(ShareData.getInstance().getPfData("packing_category", ""))) {
            TextView tv_menu = (TextView) view.findViewById(R.id.tv_menu);
            tv_menu.setText("메뉴");

            ShareData.getInstance().savePfData("packing_category", "메뉴");
            ShareData.getInstance().savePfData("packing_category_idx", "-1");
        }

        if (TextUtils.isEmpty(ShareData.getInstance().getPfData("packing_sale", ""))) {
            ShareData.getInstance().savePfData("packing_sale", "false");
        }
    }

    /**
     * Does nothing before the map is ready, or when either coordinate is zero or negative. When
     * zoom is above 0 it scrolls and zooms; when zoom is 0 it only scrolls and keeps the current
     * zoom. It records the target as mLatitude and mLongitude.
     */
    private void MapMoveCamera(double lat, double lng, int zoom) {
        if (mNaverMapView != null) {
            if (lat > 0 && lng > 0) {
                mLongitude = lng;
                mLatitude = lat;
                if (zoom > 0) {
                    CameraUpdate cameraUpdate = CameraUpdate.scrollAndZoomTo(new LatLng(lat, lng), zoom);
                    mNaverMapView.moveCamera(cameraUpdate);
                } else {
                    CameraUpdate cameraUpdate = CameraUpdate.scrollTo(new LatLng(lat, lng));
                    mNaverMapView.moveCamera(cameraUpdate);
                }
            }
        }
    }

    /**
     * Sets m_manager, which moveMyLocation needs before it does anything, and starts a permission
     * request when fine location is not granted.
     */
    private void initGPS() {
        m_manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(getActivity(), new String[] { Manifest.permission.ACCESS_FINE_LOCATION }, Constant.PERMISSIONREQUEST.eGPS.getValue());
        }
    }

    /**
     * Runs only after initGPS has set m_manager. removeState 0 geocodes the current centre; any
     * other value reads the last known device location.
     */
    private void moveMyLocation(int removeState) {
        if(m_manager != null) doGPS(removeState);
    }

    /**
     * If the GPS provider is off, the user is sent to the location settings screen. Otherwise,
     * when chkGpsDialog passes and permission is held, updates are registered on every enabled
     * provider at 100 ms and 1 m, and then the location is resolved according to removeState.
     */
    public void doGPS(int removeState)
    {
        LocationManager manager = (LocationManager) getActivity().getSystemService(Context.LOCATION_SERVICE);
        if (!manager.isProviderEnabled(LocationManager.GPS_PROVIDER))
        {
            Utils.showToast("GPS를 활성화 해주세요.");
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        }
        else
        {
            if(GPSInfo.getInstance().chkGpsDialog(requireActivity())) {
                if (ActivityCompat.checkSelfPermission(getContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                    return;
                }
                if (m_manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))
                    m_manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 100, 1, this);
                if (m_manager.isProviderEnabled(LocationManager.GPS_PROVIDER))
                    m_manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 100, 1, this);

                if (removeState == 0) getAddrByGeocodeNaverCloud(mLatitude, mLongitude);
                else {
                    updateLastKnownLocation(removeState);
                }
            }else{
                // The settings prompt is skipped when the activity's base context is an
                // IntroActivity.
                if(!(getActivity().getBaseContext() instanceof IntroActivity)) {
                    AlertDialog.Builder builder = new AlertDialog.Builder(getContext());
                    builder.setTitle("위치 서비스 설정");
                    builder.setMessage("무선 네트워크 사용, GPS 위성 사용을 모두 체크하셔야 정확한 위치 서비스가 가능합니다.\n위치 서비스 기능을 설정하시겠습니까?");
                    builder.setPositiveButton("OK",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                                    startActivity(intent);
                                    dialog.dismiss();
                                }
                            });
                    builder.setNegativeButton("NO",
                            new DialogInterface.OnClickListener() {
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                    builder.create().show();
                    return;
                }
            }
        }
    }


    /**
     * Negative coordinates are ignored. The point is saved as result_lat and result_lng before the
     * request, so later filter refetches use it even if the geocode fails. The service takes
     * longitude first: lat 37.5 and lng 127.0 are sent as "127.0,37.5".
     */
    public void getAddrByGeocodeNaverCloud(double lat, double lng) {
        if (lat < 0 || lng < 0) {
            return;
        }

        result_lat = lat;
        result_lng = lng;

        Http http = new Http("https://naveropenapi.apigw.ntruss.com/map-reversegeocode/v2/gc", Http.Method.GET, false);
        http.addHeader("X-NCP-APIGW-API-KEY-ID", Define.KEY_NAVER_CLOUD_CLIENT_ID);
        http.addHeader("X-NCP-APIGW-API-KEY", Define.KEY_NAVER_CLOUD_SECRET);
        http.add("request", "coordsToaddr");
        http.add("output", "json");
        http.add("coords", lng + "," + lat);
        // The results are read by position in this order: index 0 is the legal code, index 1 the
        // administrative code, and index 2 the road address when present.
        http.add("orders", "legalcode,admcode,roadaddr,addr");
        http.run(new Http.HttpCallback() {
            @Override
            public void callback(JSONObject obj) {
                try {
                    // The HTTP callback arrives off the UI thread, so all parsing and map work is
                    // posted to it.
                    requireActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            try {
                                // If the service reports an error, a toast shows its code and
                                // message and nothing else changes.
                                JSONObject errorObj = obj.optJSONObject("error");
                                if (errorObj != null) {
                                    Utils.showToast("호출실패 code:" + errorObj.optString("errorCode") + "/" + errorObj.optString("message"));
                                    return;
                                }

                                AddrReverseGeoItem geoItem = new Gson().fromJson(obj.toString(), AddrReverseGeoItem.class);

                                // An administrative result of type "L" means it matches the legal
                                // area, so only the legal address is resolved and bIsSameLA skips
                                // the administrative lookups.
                                if (geoItem.results.get(1).name.equals("admcode") && geoItem.results.get(1).code.type.equals("L")) {
                                    geoItem.bIsSameLA = true;
                                }

                                geoItem.addrL = getAddr(geoItem.results.get(0)); // 법정동 주소

                                if (geoItem.results.size() > 2) {
                                    getAddr(geoItem.results.get(2));
                                }

                                // getDongLi drops the first word, so "A B C" becomes "B C", and
                                // that shortened form is what the server is queried with.
                                geoItem.addrLSW = getDongLi(geoItem.addrL); // 도동리

                                if (!geoItem.bIsSameLA) {
                                    geoItem.addrA = getAddr(geoItem.results.get(1)); // 행정동 주소
                                    geoItem.addrASW = getDongLi(geoItem.addrA); // 도동리
                                }

                                // Returns "address|code" or null. Splitting on the pipe gives the
                                // matched address and its code.
                                String addrLS = getAddrAndCodeFromServer(geoItem.addrL, geoItem.addrLSW);
                                if (addrLS != null && !addrLS.isEmpty()) {
                                    String array[] = addrLS.split("\\|");
                                    geoItem.addrLS = array[0];
                                    geoItem.codeL = array[1];
                                }

                                if (!geoItem.bIsSameLA) {
                                    String addrAS = getAddrAndCodeFromServer(geoItem.addrA, geoItem.addrASW);
                                    if (addrAS != null && !addrAS.isEmpty()) {
                                        String array[] = addrAS.split("\\|");
                                        geoItem.addrAS = array[0];
                                        geoItem.codeA = array[1];
                                    }
                                }

                                String codeSelected;

                                // codeA가 null일 수 있으므로 null이면 codeL을 사용
                                if (!geoItem.bIsSameLA && geoItem.codeA != null) {
                                    // The administrative code wins when there is no legal code, or
                                    // when both codes share their first ten characters. Otherwise
                                    // the legal code is used. Both codes need at least ten
                                    // characters for this comparison.
                                    if (geoItem.codeL == null || TextUtils.equals(geoItem.codeL.substring(0, 10), geoItem.codeA.substring(0, 10))) {
                                        codeSelected = geoItem.codeA;
                                    } else {
                                        codeSelected = geoItem.codeL;
                                    }
                                } else {
                                    codeSelected = geoItem.codeL;
                                }

                                // Falls back to the id of the first result's code when no server
                                // match produced a code.
                                if (!Utils.isNull(codeSelected)) {
                                    od_bc_code = codeSelected;
                                } else {
                                    od_bc_code = String.valueOf(geoItem.results.get(0).code.id);
                                }

                                // The list is fetched for the geocoded point, and then the home
                                // marker is moved to that same point.
                                getStoreList(lat, lng);

                                homeLocation = new LatLng(lat, lng);
                                userMarker.setPosition(homeLocation);
                                userMarker.setMap(mNaverMapView);

                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    });
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * Builds a space-separated address from the region areas. With a land name it adds area3 only
     * when area4 is also non-empty, then the land name and number1. Otherwise it appends each
     * non-empty area and leaves out area4 when it repeats area3. For example, areas A, B, C and an
     * empty fourth give "A B C".
     */
    private String getAddr(AddrReverseGeoItem.Results results) {
        // 1. 토지이면서 정확한 주소가 있을 때
        if (results.land != null && results.land.name != null) {
            String fullAddr = results.region.area1.name; // "서울특별시"
            if (!results.region.area2.name.isEmpty()) {
                fullAddr += " " + results.region.area2.name; // "강남구"
            }

            if ((!results.region.area3.name.isEmpty() && !results.region.area4.name.isEmpty())) {
                // 행정동 추가
                fullAddr += " " + results.region.area3.name;
            }
            // 법정동 + 상세주소 조합
            fullAddr += " " + results.land.name;
            fullAddr += " " + results.land.number1;

            return fullAddr;
        } else {
            String fullAddr = results.region.area1.name; // "서울특별시"
            if (!results.region.area2.name.isEmpty()) {
                fullAddr += " " + results.region.area2.name; // "강남구"
            }
            if (!results.region.area3.name.isEmpty()) {
                // 동 이름
                fullAddr += " " + results.region.area3.name;
            }
            if (!results.region.area4.name.isEmpty()) {
                // 리 이름
                if (!results.region.area3.name.equals(results.region.area4.name)) {
                    fullAddr += " " + results.region.area4.name;
                }
            }

            return fullAddr;
        }
    }

    /**
     * Keeps every word after the first, joined by single spaces; "A B C D" becomes "B C D". Null
     * or empty input gives "". Input with only one word also gives "".
     */
    private String getDongLi(String fullAddr) {
        String strDongLi = "";
        if (fullAddr != null && !fullAddr.isEmpty()) {
            String array[] = fullAddr.split(" ");
            for (int i = 1; i < array.length; ++i) {
                strDongLi += array[i] + " ";
            }
            return strDongLi.trim();
        }
        return strDongLi;
    }

    /**
     * Sends the short address through GetDongLi and waits for the result. It returns the first
     * list entry whose "state city dong li" text starts the full address, with dots and commas
     * removed from the address and commas from the entry, formatted as "text|dl_idx". It returns
     * null on no response, no list or no match.
     */
    public String getAddrAndCodeFromServer(String addrAll, String addr) throws ExecutionException, InterruptedException, JSONException {
        addr = Utils.getKoreanOnly(addr);
        addr = addr.trim();
        GetDongLi task = new GetDongLi();
        JSONObject jsonObject = task.execute(addr).get();

        if (jsonObject != null) {
            JSONArray jArr = jsonObject.optJSONArray("list");
            if (jArr == null) {
                return null;
            }
            for (int i = 0; i < jArr.length(); i++) {
                JSONObject obj = jArr.getJSONObject(i);

                String code = obj.optString("dl_idx");
                String si = obj.optString("state");
                String gu = obj.optString("city");
                String dong = obj.optString("dong");
                String li = obj.optString("li");
                String strDongLi = "";
                // States starting with "세종" are matched without the city part. Blank trailing
                // parts are removed by trim, so state S, city C, dong D and an empty li match as
                // "S C D".
                if (si.startsWith("세종")) {
                    strDongLi = String.format(Locale.KOREA, "%s %s %s", si, dong, li);
                } else {
                    strDongLi = String.format(Locale.KOREA, "%s %s %s %s", si, gu, dong, li);
                }
                strDongLi = strDongLi.trim();

                if (addrAll.replaceAll("\\.", "").replaceAll(",", "").startsWith(strDongLi.replaceAll(",", ""))) {
                    return strDongLi + "|" + code;
                }
            }
        }

        return null;
    }

    /**
     * Cancels the pending last-location message and removes this listener's updates, but only
     * while a location permission is granted, since the call needs it.
     */
    private void stop() {
        if (getContext() != null && ( ActivityCompat.checkSelfPermission( getContext(), Manifest.permission.ACCESS_FINE_LOCATION ) == PackageManager.PERMISSION_GRANTED || ActivityCompat.checkSelfPermission( getContext(), Manifest.permission.ACCESS_COARSE_LOCATION ) == PackageManager.PERMISSION_GRANTED)) {
            if (m_handler != null) {
                m_handler.removeMessages(0);
                m_handler = null;
            }
            m_manager.removeUpdates(this);
        }
    }

    /**
     * Reads the last known location 100 ms later, from the network provider first and then GPS.
     * When one exists, it centres the map at zoom 15, geocodes it and makes it the home point.
     * When none exists, nothing moves.
     */
    private void updateLastKnownLocation(int removeState){
        m_handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {

                if ( ActivityCompat.checkSelfPermission( getActivity().getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION ) != PackageManager.PERMISSION_GRANTED) {
                    return false;
                }

                Location location = m_manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
                if(location == null){
                    location = m_manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
                }
                if(location != null){
                    MapMoveCamera(location.getLatitude(), location.getLongitude(), 15);
                    mLatitude = location.getLatitude();
                    mLongitude = location.getLongitude();

                    getAddrByGeocodeNaverCloud(mLatitude, mLongitude);

                    homeLocation = new LatLng(mLatitude, mLongitude);
                    userMarker.setPosition(homeLocation);
                    userMarker.setMap(mNaverMapView);

                }
                m_handler = null;
                return false;
            }
        });
        m_handler.sendEmptyMessageDelayed(0, 100);
    }

    /**
     * Always asks for page 1 with the current region code, seed, category and sort. The discount
     * filter is not sent and is applied to the response instead.
     */
    public void getStoreList(Double lat, Double lng) {
        RequestMainBusinessStoreList ra = new RequestMainBusinessStoreList(getContext());
        ra.setLat(String.valueOf(lat));
        ra.setLng(String.valueOf(lng));
        ra.setPage("1");

        ra.setSp_bcode(od_bc_code);
        ra.setSeed(String.valueOf(m_SEED));
        ra.setSp_category(selectedCategory);
        ra.setMc_type("2");
        ra.setSp_arr(selectedRange);
        ra.setIsList("0");
        ra.setMenu_type("6");
        ra.setMc_type("2");

        ra.setOnHttpResponseListener(new Response.OnHttpResponseListener<ArrayList<StoreListItem>>() {
            @Override
            public void onHttpResponse(Request<?> request, ArrayList<StoreListItem> response) {

                // Each response replaces items, hides the dashed line and clears the selection
                // before the markers are rebuilt.
                items = new ArrayList<>();
                polyline.setMap(null);
                clickMarkerPosition = -1;

                // With the discount filter on, only stores whose discount is non-empty and not "0"
                // are kept. For example, discounts "", "0" and "500" leave one store.
                if (isSale) {
                    for (int i = 0; i < response.size(); i++) {
                        if (!TextUtils.isEmpty(response.get(i).getSp_packing_discount()) && !response.get(i).getSp_packing_discount().equals("0")) {
                            items.add(response.get(i));
                        }
                    }
                } else {
                    items = response;
                }

                vp_adapter = new PackingMenuPagerAdapter(getActivity(), getContext(), items, frameLayout);
                vp_menu_list.setAdapter(vp_adapter);

                // Old markers are taken off the map before the list is rebuilt, so indices in
                // markers always match the new items.
                if (markers.size() > 0) {
                    for (int i = 0; i < markers.size(); i++) {
                        markers.get(i).setMap(null);
                    }
                    markers = new ArrayList<>();
                }

                for (int i = 0; i < items.size(); i++) {
                    // A store without coordinates keeps 0,0 and still gets a marker, which keeps
                    // the two lists aligned.
                    double lat = 0.0d;
                    double lng = 0.0d;
                    if (!TextUtils.isEmpty(items.get(i).getSp_x_pos()) && !TextUtils.isEmpty(items.get(i).getSp_y_pos())) {
                        lat = Double.parseDouble(items.get(i).getSp_x_pos());
                        lng = Double.parseDouble(items.get(i).getSp_y_pos());
                    }

                    Marker marker = new Marker();

                    // The sale icon is set after the heart icon, so a liked store on sale shows
                    // the sale icon; each case uses its closed variant for close_list stores. This
                    // local isSale hides the filter field inside the loop.
                    Boolean isLike = false;
                    Boolean isClose = false;
                    Boolean isSale = false;

                    if (!TextUtils.isEmpty(items.get(i).getShop_like()) && (items.get(i).getShop_like().equals("y") || items.get(i).getShop_like().equals("Y"))) {
                        isLike = true;
                    }
                    if (!TextUtils.isEmpty(items.get(i).getListType()) && items.get(i).getListType().equals("close_list")) {
                        isClose = true;
                    }
                    if (!TextUtils.isEmpty(items.get(i).getSp_packing_discount()) && !items.get(i).getSp_packing_discount().equals("0")) {
                        isSale = true;
                    }

                    // 찜한 가게
                    if(isLike) {
                        if(isClose) {
                            marker.setIcon(OverlayImage.fromResource(R.drawable.marker_end_heart));
                        } else {
                            marker.setIcon(OverlayImage.fromResource(R.drawable.marker_heart));
                        }
                    }

                    // 할인 중인 가게 (찜 아이콘보다 우선)
                    if(isSale) {
                        if(isClose) {
                            marker.setIcon(OverlayImage.fromResource(R.drawable.marker_end_sale));
                        } else {
                            marker.setIcon(OverlayImage.fromResource(R.drawable.marker_sale_market));
                        }
                    }

                    // 일반 가게
                    if(!isLike && !isSale) {
                        if(isClose) {
                            marker.setIcon(OverlayImage.fromResource(R.drawable.marker_end_market));
                        } else {
                            marker.setIcon(OverlayImage.fromResource(R.drawable.marker_market));
                        }
                    }

                    marker.setPosition(new LatLng(lat, lng));
                    marker.setMap(mNaverMapView);
                    // The loop index is copied into a final variable so each click listener keeps
                    // its own position.
                    final int finalI = i;
                    marker.setOnClickListener(new Overlay.OnClickListener() {
                        @Override
                        public boolean onClick(@NonNull Overlay overlay) {
                            // Stops the page selection that setClickMarker triggers from animating
                            // the camera; returning false leaves the tap for other handlers too.
                            setMoveCamera = false;
                            setClickMarker(finalI);
                            return false;
                        }
                    });
                    markers.add(marker);
                }

                // A non-empty result shows the pager at its first card and highlights the first
                // marker.
                if (items.size() > 0) {
                    vp_menu_list.setVisibility(View.VISIBLE);
                    vp_menu_list.setCurrentItem(0);
                    setClickMarker(0);
                }

                isCallSuccess = true;
            }
        });

        ra.setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                // Shows the server message when there is one, and a fixed failure text otherwise.
                Utils.showToast(TextUtils.isEmpty(error.getMessage()) ? "목록 불러오기에 실패하였습니다." : error.getMessage());
            }
        });
        ra.send(getContext());
    }

    /**
     * Only runs while the fragment is attached. It highlights the marker at position, syncs the
     * pager and, when both end points are known, draws the line and distance and restores every
     * other marker's normal icon.
     */
    private void setClickMarker(int position) {
        if (!isAdded() || getContext() == null) {
            Log.w(TAG, "Fragment is not in a valid state, skipping setClickMarker");
            return;
        }

        if (items.size() > position) {
            Boolean isLike = false;
            Boolean isClose = false;
            Boolean isSale = false;

            if (!TextUtils.isEmpty(items.get(position).getShop_like()) && (items.get(position).getShop_like().equals("y") || items.get(position).getShop_like().equals("Y"))) {
                isLike = true;
            }
            if (!TextUtils.isEmpty(items.get(position).getListType()) && items.get(position).getListType().equals("close_list")) {
                isClose = true;
            }
            if (!TextUtils.isEmpty(items.get(position).getSp_packing_discount()) && !items.get(position).getSp_packing_discount().equals("0")) {
                isSale = true;
            }

            // Each check below overwrites the one before it: sale beats heart, and any closed
            // store ends up with the plain click icon.
            if (isLike) {
                markers.get(position).setIcon(OverlayImage.fromResource(R.drawable.marker_click_heart));
            }
            if (isSale) {
                markers.get(position).setIcon(OverlayImage.fromResource(R.drawable.marker_click_sale));
            }
            if (!isLike && !isSale) {
                markers.get(position).setIcon(OverlayImage.fromResource(R.drawable.marker_click_market));
            }
            if (isClose) {
                markers.get(position).setIcon(OverlayImage.fromResource(R.drawable.marker_click_market));
            }

            markers.get(position).setZIndex(0);
            vp_menu_list.setVisibility(View.VISIBLE);
            // When the pager already shows this position, the call changes nothing and does not
            // fire onPageSelected again.
            vp_menu_list.setCurrentItem(position);

            //     두 지점간 선그이
            if (homeLocation != null && !TextUtils.isEmpty(items.get(position).getSp_x_pos()) && !TextUtils.isEmpty(items.get(position).getSp_y_pos())) {

                // A straight line from the home point to the store; setMap(null) in getStoreList
                // hides it again on the next response.
                polyline.setCoords(Arrays.asList(
                        new LatLng(homeLocation.latitude, homeLocation.longitude),
                        new LatLng(Double.parseDouble(items.get(position).getSp_x_pos()), Double.parseDouble(items.get(position).getSp_y_pos()))
                ));
                polyline.setPattern(10,5);
                polyline.setMap(mNaverMapView);

                Location locationUser = new Location("user");
                Location locationStore = new Location("marker");

                locationUser.setLatitude(homeLocation.latitude);
                locationUser.setLongitude(homeLocation.longitude);

                locationStore.setLatitude(Double.parseDouble(items.get(position).getSp_x_pos()));
                locationStore.setLongitude(Double.parseDouble(items.get(position).getSp_y_pos()));

                // distanceTo gives metres, and dividing by 1000 gives kilometres. For example,
                // 1234.5 m becomes the label "1.23km".
                double distance = locationUser.distanceTo(locationStore);
                distance = distance / 1000;

                // A new adapter is made for each selection so the info window shows this store's
                // distance above its marker.
                if (getContext() != null && isAdded()) {
                    markerAdapter = new PackingMarkerAdapter(getContext(), fl_parent_map, String.format("%.2f", distance) + "km");
                    infoWindow.setAdapter(markerAdapter);
                    infoWindow.open(markers.get(position));
                } else {
                    Log.w(TAG, "Context is null, skipping InfoWindow open");
                }

                // The selection is recorded before the loop, so the loop can skip it while
                // resetting the others.
                clickMarkerPosition = position;

                for (int i = 0; i < items.size(); i++) {
                    if (clickMarkerPosition != i) {
                        int isOtherLike = 0;
                        int isOtherClose = 0;
                        int isOtherSale = 0;

                        // 클릭한 마커 말고 되돌리기
                        if (!TextUtils.isEmpty(items.get(i).getShop_like()) && (items.get(i).getShop_like().equals("y") || items.get(i).getShop_like().equals("Y"))) {
                            isOtherLike = 1;
                        }
                        if (!TextUtils.isEmpty(items.get(i).getListType()) && items.get(i).getListType().equals("close_list")) {
                            isOtherClose = 1;
                        }
                        if (!TextUtils.isEmpty(items.get(i).getSp_packing_discount()) && !items.get(i).getSp_packing_discount().equals("0")) {
                            isOtherSale = 1;
                        }

                        // Same precedence as the icons set in getStoreList: heart first, then sale
                        // overwrites it, and the plain market icon only when neither applies.
                        if(isOtherLike == 1) {
                            if(isOtherClose == 0) {
                                markers.get(i).setIcon(OverlayImage.fromResource(R.drawable.marker_heart));
                            } else {
                                // 영업종료이면서 찜한 가게
                                markers.get(i).setIcon(OverlayImage.fromResource(R.drawable.marker_end_heart));
                            }
                        }

                        if(isOtherSale == 1) {
                            if(isOtherClose == 0) {
                                markers.get(i).setIcon(OverlayImage.fromResource(R.drawable.marker_sale_market));
                            } else {
                                markers.get(i).setIcon(OverlayImage.fromResource(R.drawable.marker_end_sale));
                            }
                        }

                        if(isOtherLike == 0 && isOtherSale == 0) {
                            if(isOtherClose == 0) {
                                markers.get(i).setIcon(OverlayImage.fromResource(R.drawable.marker_market));
                            } else {
                                markers.get(i).setIcon(OverlayImage.fromResource(R.drawable.marker_end_market));
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * nextInt(9000) returns 0 to 8999, so the seed is always between 1000 and 9999.
     */
    public void initSeed() {
        Random r = new Random();
        m_SEED = r.nextInt(9000) + 1000;
    }

    /**
     * Puts MC_TYPE back to "1" and, when location was ever set up, stops updates and the pending
     * handler.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();

        Constant.MC_TYPE = "1";

        if (m_manager != null) stop();
    }

    /**
     * Posts "addr=" plus the UTF-8 URL-encoded address as a form body with 10 s connect and read
     * timeouts. It reads the whole reply as one JSON object and returns null on any URL, I/O or
     * JSON failure.
     */
    public class GetDongLi extends AsyncTask<String, Integer, JSONObject> {

        @Override
        protected JSONObject doInBackground(String... addr) {
            String serverURL = "https://www.app-server.example/app/mk061_address.php";
            URL url;
            JSONObject result = null;
            HttpURLConnection conn = null;

            try {
                url = new URL(serverURL);
                String param = "addr=" + URLEncoder.encode(addr[0], "UTF-8");
                byte[] postData = param.getBytes();

                conn = (HttpURLConnection) url.openConnection();
                conn.setReadTimeout(10000);
                conn.setConnectTimeout(10000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);

                OutputStream outputStream = conn.getOutputStream();
                outputStream.write(postData);
                outputStream.flush();
                outputStream.close();

                InputStream inputStream = conn.getInputStream();
                InputStreamReader inputStreamReader = new InputStreamReader(inputStream);
                BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
                StringBuffer stringBuffer = new StringBuffer();
                String line;

                // Lines are joined without separators, which JSON parsing does not need.
                while ((line = bufferedReader.readLine()) != null) {
                    stringBuffer.append(line);
                }

                bufferedReader.close();
                String jsonString = stringBuffer.toString();
                conn.disconnect();

                // JSON 데이터를 JSONObject로 파싱
                result = new JSONObject(jsonString);

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            } finally {
                if (conn != null) conn.disconnect();
            }

            return result;
        }
    }

    /**
     * The location callbacks are empty; positions are only read through getLastKnownLocation in
     * updateLastKnownLocation.
     */
    @Override
    public void onLocationChanged(@NonNull Location location) {}

    @Override
    public void onProviderDisabled(@NonNull String provider) {}

    @Override
    public void onProviderEnabled(@NonNull String provider) {}

    @Override
    public void onStatusChanged(String provider, int status, Bundle extras) { }
}
