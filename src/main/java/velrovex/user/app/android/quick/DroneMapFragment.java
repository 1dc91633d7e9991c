/*
 * Shows a drone's route on a Naver map. The caller supplies a JSON array of position records
 * through setDronList, and on the first onMapReady the points are drawn as a polyline with two
 * markers: one for the latest drone position and one for the user's stored location. When the last
 * record's od_status is "3", a Timer polls the server every five seconds using that record's
 * od_num and seq. A changed response replaces the list, redraws the map and restarts polling from
 * the new last record, while a "nochange" response leaves the running timer alone. onDestroy
 * cancels and nulls the timer, which also stops a late response from re-arming it.
 */
package velrovex.user.app.android.quick;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentManager;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.LocationTrackingMode;
import com.naver.maps.map.MapFragment;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.NaverMapSdk;
import com.naver.maps.map.OnMapReadyCallback;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.OverlayImage;
import com.naver.maps.map.overlay.PolylineOverlay;

import java.util.ArrayList;
import java.util.Timer;
import java.util.TimerTask;

import velrovex.user.app.android.R;
import velrovex.user.app.android.base.BaseFragment;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestWizwingList;
import velrovex.user.app.android.util.Utils;

import org.json.JSONArray;
import org.json.JSONObject;

public class DroneMapFragment extends BaseFragment implements View.OnClickListener,
		OnMapReadyCallback, LocationListener {
	private NaverMap mNaverMapView;

	/**
	 * The list starts empty, so if setDronList is not called before the map is ready, onMapReady
	 * draws nothing and starts no polling.
	 */
	private JSONArray wizwingList = new JSONArray();
	/**
	 * mFirest limits the UI setup and the first draw to the first onMapReady call; later calls
	 * only replace the map reference.
	 */
	private boolean mFirest = true;
	private Context context;
	private Marker droneMarker = new Marker();
	private Marker userMarker = new Marker();

	/**
	 * The timer stays null until the map has a non-empty list. A new Timer is created for every
	 * refresh cycle because a cancelled java.util.Timer cannot schedule tasks again.
	 */
	private Timer timer = null;

	private PolylineOverlay polyline = new PolylineOverlay();
	private ArrayList<LatLng> polyList = new ArrayList<>();

	public static DroneMapFragment newInstance() {
		return new DroneMapFragment();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		// The root view is inflated once and reused when the view is recreated, so map client
		// registration and MapFragment setup run only the first time.
		if (null == m_rootView) {
			m_rootView = inflater.inflate(R.layout.fragment_drone_map, container, false);
			m_rootView.findViewById(R.id.iv_close).setOnClickListener(this);

			NaverMapSdk.getInstance(getContext())
					.setClient(new NaverMapSdk.NaverCloudPlatformClient(Define.KEY_NAVER_CLOUD_CLIENT_ID));
			FragmentManager fm = getChildFragmentManager();
			MapFragment mapFragment = (MapFragment) fm.findFragmentById(R.id.naver_map);
			// A MapFragment already restored by the child fragment manager is reused, so a second
			// map is not added to the same container.
			if (mapFragment == null) {
				mapFragment = MapFragment.newInstance();
				fm.beginTransaction().add(R.id.naver_map, mapFragment).commit();
			}
			// onMapReady is delivered later through this callback, and all drawing waits for it.
			mapFragment.getMapAsync(this);
		}

		return m_rootView;
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.iv_close) {
			// Closing goes through the back-press dispatcher, so the same handling as the system
			// back button runs.
			requireActivity().getOnBackPressedDispatcher().onBackPressed();
		}
	}

	@Override
	public void onMapReady(@NonNull NaverMap naverMap) {
		mNaverMapView = naverMap;

		if (mFirest) {

			mNaverMapView.getUiSettings().setZoomControlEnabled(false);
			mNaverMapView.getUiSettings().setCompassEnabled(false);
			mNaverMapView.getUiSettings().setScaleBarEnabled(false);
			mNaverMapView.setLocationTrackingMode(LocationTrackingMode.None);

			mFirest = false;
			
			 try {
				 if(wizwingList.length() > 0) {
					 // New overlay and point-list instances are created before the first draw.
					 polyline = new PolylineOverlay();
					 polyList = new ArrayList<LatLng>();
					 setMarkerInit();

					 timer = new Timer();
					 // The polling parameters come from the last record, which is the same record
					 // whose position becomes the drone marker.
					 JSONObject object = wizwingList.optJSONObject(wizwingList.length() - 1);
					 setTimerRequest(object.optString("od_num"), object.optString("seq"), object.optString("od_status"));
				  }
				 }catch (Exception e) {
					e.printStackTrace();
				}
		}
	}

	/**
     * 5초 타이머로 서버에 리스트 요청
     */
    private void setTimerRequest(final String od_num, final String seq, final String od_status) {

		// Only status "3" schedules polling. optString returns "" for a missing key, so any other
		// or missing status leaves the new Timer idle and updates stop.
		if (od_status.equals("3")) {
			TimerTask timertask = new TimerTask() {
				@Override
				public void run() {
					refreshDroneList(od_num, seq);
				}
			};
			// The first request goes out 5000 ms after scheduling and then every 5000 ms, on the
			// Timer's own background thread.
			timer.schedule(timertask, 5000, 5000); //Timer 실행
		}
	}

	/**
	 * 마지막 timeline의 od_num으로 서버에 다시 요청해야 됨...
	 */
	private void refreshDroneList(final String od_num, final String seq) {
		RequestWizwingList loginRequest = new RequestWizwingList(m_context);
		loginRequest.setOd_num(od_num);
		loginRequest.setSeq(seq);
		loginRequest.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {

			@Override
			public void onHttpResponse(final Request<?> request, final JSONObject data) {

				JSONObject joResponse = data;
				// A missing "result" key gives "", which does not equal "nochange" and is
				// therefore handled as a change.
				final String result = joResponse.optString("result");

				// The timer is released once the fragment is destroyed; a late response must not start it again.
				if (timer == null) {
					return;
				}

				//변경사항 있고 정상적으로 세팅되었을경우
				if (!result.equals("nochange")) {
					// optJSONArray returns null when the key is absent or is not an array. The
					// length() call below then throws inside the try, and the new Timer stays
					// unscheduled.
					wizwingList = joResponse.optJSONArray("wizwing_list");
					if(timer != null) {
						timer.cancel(); // timer 해제
					}

					// The old timer is cancelled first, and polling then continues on this new one
					// only if the new last record still has status "3".
					timer = new Timer();
					try {
						if(wizwingList.length() > 0) {
							setMarkerInit();

							JSONObject object = wizwingList.optJSONObject(wizwingList.length() - 1);
							setTimerRequest(object.optString("od_num"), object.optString("seq"), object.optString("od_status"));

						}
					}catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		}).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {

			@Override
			public void onHttpResponseError(final Request<?> request, final HttpError error) {
				Utils.showToast("네트워크 상태가 원활하지 않습니다.");
			}
		}).send(m_context);

	}//end 드론 api 요청

	/**
	 * 맵 초기셋팅
	 */
	private void setMarkerInit() {

		for (int i = 0; i < wizwingList.length(); i++) {
			JSONObject json_data = wizwingList.optJSONObject(i);

			// Records missing either coordinate are skipped. A non-numeric string makes
			// parseDouble throw, and the callers' catch blocks abort the redraw.
			if(!TextUtils.isEmpty(json_data.optString("d_lat")) && !TextUtils.isEmpty(json_data.optString("d_lng"))) {
				Double drone_LAT = Double.parseDouble(json_data.optString("d_lat"));
				Double drone_LNG = Double.parseDouble(json_data.optString("d_lng"));

				polyList.add(new LatLng(drone_LAT, drone_LNG));

				// Markers and the camera move only for the last record, so if that record has no
				// coordinates the markers stay where they were.
				if (i == wizwingList.length() - 1) {
					setMarkerPosition(drone_LAT, drone_LNG);
				}
			}
		}

		//좌표 2개 이상인 경우에만 경로를 그린다.
		if(polyList.size() >= 2) {
			polyline.setCoords(polyList);
			polyline.setMap(mNaverMapView);
		}

	}

	/**
	 * 맵 마커 셋팅
	 */
	private void setMarkerPosition(Double LAT, Double LNG) {

		userMarker.setMap(null);

		LatLng droneLatLng = new LatLng(LAT, LNG);

		// The user's position comes from the stored "od_latitude" and "od_longitude" values, which
		// must be numeric strings or parseDouble throws.
		Double u_LAT = Double.parseDouble(ShareData.getInstance().getPfData("od_latitude"));
		Double u_LNG = Double.parseDouble(ShareData.getInstance().getPfData("od_longitude"));
		LatLng myLatLng = new LatLng(u_LAT, u_LNG);

		userMarker.setPosition(myLatLng);
		userMarker.setIcon(OverlayImage.fromResource(R.drawable.map_home_mark));
		userMarker.setMap(mNaverMapView);

		droneMarker.setMap(null);
		droneMarker.setPosition(droneLatLng);

		droneMarker.setIcon(OverlayImage.fromResource(R.drawable.ic_dron_marker));

		droneMarker.setMap(mNaverMapView);

		// The bounds span exactly the drone point and the user point.
		LatLngBounds bounds = new LatLngBounds.Builder()
				.include(droneLatLng)
				.include(myLatLng)
				.build();

		mNaverMapView.moveCamera(com.naver.maps.map.CameraUpdate.fitBounds(bounds));

		double currentZoom = mNaverMapView.getCameraPosition().zoom;

		// Zooming out one level after fitBounds leaves a margin around both markers. If fitBounds
		// lands at zoom 15, the final zoom is 14.
		mNaverMapView.moveCamera(CameraUpdate.zoomTo(currentZoom - 1));

	}

	/**
	 * 리스트 세팅..
	 */
	public void setDronList(JSONArray dronArray) {
		// This only stores the array. Drawing happens on the first onMapReady, so calling it after
		// that point does not redraw the map.
		wizwingList = dronArray;
	}

	@Override
	public void onDestroy() {
		if (timer != null) {
			timer.cancel();
			// Nulling the timer is what makes an in-flight refreshDroneList response return
			// without re-arming polling.
			timer = null;
		}
		super.onDestroy();
	}

	@Override
	public void onLocationChanged(@NonNull Location location) {

	}

}
