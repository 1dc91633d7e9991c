/*
 * Shows a store's location on a map next to the user's position, using address, name, distance,
 * delivery type and coordinates passed in the launching Intent. onCreate fills the text views and
 * requests the map asynchronously; onMapReady adds the store marker and a user marker placed at a
 * saved order location. Tapping the current-position button checks permissions, creates the
 * location manager in initGPS and then starts updates in doGPS. The first result, from either a
 * listener callback or a five-second last-known-location check, moves the user marker and calls
 * stop, so each tap gives one position fix. setMarkerPosition needs onMapReady to have run,
 * because it uses the stored map.
 */
package velrovex.user.app.android.map;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.FragmentManager;

import com.naver.maps.geometry.LatLng;
import com.naver.maps.geometry.LatLngBounds;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.MapFragment;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.NaverMapSdk;
import com.naver.maps.map.OnMapReadyCallback;
import com.naver.maps.map.overlay.Marker;
import com.naver.maps.map.overlay.OverlayImage;

import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.util.PermissionUtil;
import velrovex.user.app.android.util.Utils;
import velrovex.user.app.android.util.WindowInsetsUtil;

public class MapDetailActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback, LocationListener {
	private final String TAG = this.getClass().getSimpleName();
	private NaverMap mNaverMapView;
	private ImageView mTvBack, mIvCurPos;
	private TextView mTvAddr;
	private TextView mTvJibunAddr;
	private TextView tv_store_name;
	private TextView tv_distance;
	private TextView tv_delivery_type;
	private String sp_addr1;
	private String sp_addr2;
	private String sp_name;
	private String sp_distance;
	private String sp_delivery_type;
	private double sp_lat;
	private double sp_lng;

	private LocationManager m_manager;
	private Handler m_handler;

	/**
	 * Set once the first onMapReady call has set up the map, so later calls add no second store
	 * marker.
	 */
	private boolean mFirst;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mFirst = false;
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.activity_map_detail);

		NaverMapSdk.getInstance(this).setClient(new NaverMapSdk.NaverCloudPlatformClient(Define.KEY_NAVER_CLOUD_CLIENT_ID));

		mTvAddr = (TextView) findViewById(R.id.tv_map_address);
		mTvJibunAddr = (TextView) findViewById(R.id.tv_jibun_address);
		mTvBack = (ImageView) findViewById(R.id.btn_title05_back);
		mIvCurPos = (ImageView) findViewById(R.id.iv_map_cur_pos);
		tv_store_name = (TextView) findViewById(R.id.tv_store_name);
		tv_distance = (TextView)findViewById(R.id.tv_distance);
		tv_delivery_type = (TextView) findViewById(R.id.tv_delivery_type);
		mTvBack.setOnClickListener(this);
		mIvCurPos.setOnClickListener(this);

		sp_addr1 = getIntent().getStringExtra("sp_addr1");
		sp_addr2 = getIntent().getStringExtra("sp_addr2");
		sp_name = getIntent().getStringExtra("sp_name");
		sp_distance = getIntent().getStringExtra("sp_distance");
		sp_delivery_type = getIntent().getStringExtra("sp_delivery_type");

		Log.d("TEST", "sp_addr1 : " + getIntent().getStringExtra("sp_addr1"));
		Log.d("TEST", "sp_addr2 : " + getIntent().getStringExtra("sp_addr2"));
		Log.d("TEST", "sp_x_pos : " + getIntent().getStringExtra("sp_x_pos"));
		Log.d("TEST", "sp_y_pos : " + getIntent().getStringExtra("sp_y_pos"));
		Log.d("TEST", "sp_name : " + getIntent().getStringExtra("sp_name"));

		if (Utils.isNull(sp_addr2))
			mTvAddr.setText(sp_addr1);
		else
			mTvAddr.setText(sp_addr1 + System.getProperty("line.separator") + sp_addr2);

		// sp_x_pos is read as latitude and sp_y_pos as longitude.
		String sp_x_pos = getIntent().getStringExtra("sp_x_pos");
		String sp_y_pos = getIntent().getStringExtra("sp_y_pos");

		// Location 데이타가 안넘어오면 Activity return
		if ((sp_x_pos == null || sp_x_pos.isEmpty()) || (sp_y_pos == null || sp_y_pos.isEmpty())) {
			finish();
			return;
		} else {
			sp_lat = Double.parseDouble(sp_x_pos);
			sp_lng = Double.parseDouble(sp_y_pos);

			tv_store_name.setText(sp_name);

			if(!TextUtils.isEmpty(sp_delivery_type)){
				tv_delivery_type.setVisibility(View.VISIBLE);
				tv_delivery_type.setText(sp_delivery_type);
			} else{
				tv_delivery_type.setVisibility(View.GONE);
			}

			String distance = "";
			try {
				// Shows a distance only when it is present, below 500 and not the literal "0". An
				// unparsable value throws into the catch below and leaves the label empty.
				if(!Utils.isNull(sp_distance)&& Double.parseDouble(sp_distance)<500&& !sp_distance.equals("0")){
					Double dist = Double.parseDouble(sp_distance);
					// Values of 1 or more are kilometres to one decimal, so 2.345 gives "2.3km".
					// Smaller values become whole metres, so 0.35 gives "350m".
					if(dist >= 1){
						distance = String.format("%.1f", dist) + "km";
					}else{
						distance = (int)(dist * 1000) + "m";
					}
				}
			} catch(Exception e){
				e.printStackTrace();
			}
			tv_distance.setText(distance);

			FragmentManager fm = getSupportFragmentManager();
			MapFragment mapFragment = (MapFragment)fm.findFragmentById(R.id.nmv_map);
			// The fragment is added only if the layout or a restored state does not already hold
			// one, which avoids a duplicate map.
			if (mapFragment == null) {
				mapFragment = MapFragment.newInstance();
				fm.beginTransaction().add(R.id.nmv_map, mapFragment).commit();
			}
			mapFragment.getMapAsync(this);

			WindowInsetsUtil.setupWindowInsets(this);
		}
	}

	public void setRequestedOrientation(int requestedOrientation) {
		// On API level 26 the orientation request is dropped, so the activity keeps the
		// orientation it already has.
		if (Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
			super.setRequestedOrientation(requestedOrientation);
		}
	}

	/**
	 * Must run before doGPS, because doGPS and stop use the m_manager it sets. The permission
	 * result itself is not handled here.
	 */
	private void initGPS(){
		m_manager = (LocationManager)getSystemService(LOCATION_SERVICE);

		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, Constant.PERMISSIONREQUEST.eGPS.getValue());
		}
	}

	/**
	 * Returns silently without fine location permission. If the GPS provider is off, it opens
	 * system location settings instead of listening.
	 */
	public void doGPS(){
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			return;
		}
		final LocationManager locmgr = (LocationManager)getSystemService(LOCATION_SERVICE);
		boolean isGPSEnabled = locmgr.isProviderEnabled(LocationManager.GPS_PROVIDER);
		if(isGPSEnabled == false){
			Utils.showToast("GPS를 활성화 해주세요.");
			startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
			return;
		}

		// Both providers report at most every 100 ms or 1 m. onLocationChanged stops updates after
		// the first fix.
		if(m_manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER) == true) m_manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 100, 1, this);
		if(m_manager.isProviderEnabled(LocationManager.GPS_PROVIDER) == true) m_manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 100, 1, this);
		updateLastKnownLocation();
	}

	private void stop(){
		// Skips cleanup only when both fine and coarse permission are denied.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			return;
		}

		if(m_handler != null){
			// Cancels a pending last-known-location check so it cannot move the marker after
			// updates have stopped.
			m_handler.removeMessages(0);
			m_handler = null;
		}
		m_manager.removeUpdates(this);
	}

	/**
	 * Fallback for when no live fix arrives: after 5000 ms it takes the last known network
	 * location, else the GPS one. If either exists, it places the user marker and stops updates.
	 */
	private void updateLastKnownLocation() {
		m_handler = new Handler(new Handler.Callback() {
			@Override
			public boolean handleMessage(Message msg) {
				if (ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

					return false;
				}
				Location location = m_manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
				if(location == null) location = m_manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
				if(location != null) {
					setMarkerPosition(location.getLatitude(), location.getLongitude());
					stop();
				}
				// Cleared whether or not a location was found, so a later stop has no message to
				// cancel.
				m_handler = null;
				return false;
			}
		});
		m_handler.sendEmptyMessageDelayed(0, 1000*5);
	}

	private void moveMyLocation(){
		// m_manager is only non-null after initGPS, which the permission callback in onClick runs
		// first.
		if(m_manager != null){
			doGPS();
		}
	}

	@Override
	public void onClick(View v) {
		if (v.getId() == R.id.btn_title05_back) {
			onBackPressed();
		} else if (v.getId() == R.id.iv_map_cur_pos) {
			String[] list = {
					Manifest.permission.ACCESS_FINE_LOCATION,
					Manifest.permission.ACCESS_COARSE_LOCATION
			};

			PermissionUtil permissionUtil = PermissionUtil.getInstance();
			permissionUtil.checkPermissions(this, list, new PermissionUtil.OnPermissionGrantedListener() {
				@Override
				public void onPermissionGranted() {
					initGPS();
					moveMyLocation();
				}
			}, false);
		}
	}

	@Override
	protected void onDestroy() {
		if (m_manager != null) {
			stop();
		}
		super.onDestroy();
	}

	@Override
	public void onMapReady(@NonNull NaverMap naverMap) {
		mNaverMapView = naverMap;

		// Even if the map calls back again, the controls, store marker and user marker are set up
		// only once.
		if(mFirst == false) {
			naverMap.getUiSettings().setZoomControlEnabled(false);
			mNaverMapView.getUiSettings().setCompassEnabled(false);
			mNaverMapView.getUiSettings().setScaleBarEnabled(false);

			mFirst = true;
			LatLng pos_start = new LatLng(sp_lat, sp_lng);
			mNaverMapView.setMapType(NaverMap.MapType.Basic);

			Marker marker = new Marker();
			marker.setPosition(pos_start);
			marker.setIcon(OverlayImage.fromResource(R.drawable.map_market_icon));
			marker.setCaptionText(sp_name);
			marker.setMap(mNaverMapView);

			// The user marker starts at the latitude and longitude saved in ShareData, parsed as
			// doubles, until a live location replaces it.
			setMarkerPosition(Double.parseDouble(ShareData.getInstance().getPfData("od_latitude")), Double.parseDouble(ShareData.getInstance().getPfData("od_longitude")));
		}
	}

	/**
	 * One marker is reused for the user's position, so each new fix moves it rather than adding
	 * another.
	 */
	Marker userMarker = new Marker();
	private void setMarkerPosition(Double latitude, Double longitude){
		LatLng pos_start = new LatLng(sp_lat, sp_lng);
		// Detaches the marker before changing it and then reattaches it to the current map.
		userMarker.setMap(null);
		LatLng pos = new LatLng(latitude, longitude);
		userMarker.setPosition(pos);
		userMarker.setIcon(OverlayImage.fromResource(R.drawable.map_home_mark));
		userMarker.setMap(mNaverMapView);

		// Fits the camera to both the store and the user position, then zooms out one level so
		// neither marker sits on the screen edge.
		LatLngBounds bounds = new LatLngBounds.Builder().include(pos_start).include(pos).build();
		mNaverMapView.moveCamera(CameraUpdate.fitBounds(bounds));
		double nowZoom = mNaverMapView.getCameraPosition().zoom;
		mNaverMapView.moveCamera(CameraUpdate.zoomTo(nowZoom - 1));
	}

	private void MapMoveCamera(double Latitude, double Longitude, int zoom) {
		// Moves the camera only when the map exists and both coordinates are positive. A zoom of 0
		// or less keeps the current zoom level.
		if(mNaverMapView != null && Latitude > 0 && Longitude > 0) {
			if(zoom > 0) mNaverMapView.moveCamera(CameraUpdate.scrollAndZoomTo(new LatLng(Latitude, Longitude), zoom));
			else mNaverMapView.moveCamera(CameraUpdate.scrollTo(new LatLng(Latitude, Longitude)));
		}
	}

	@Override
	public void onLocationChanged(@NonNull Location loc) {
		// The first live fix moves the user marker and removes all updates, making each tap a
		// single-shot request.
		setMarkerPosition(loc.getLatitude(), loc.getLongitude());
		stop();
	}

	/**
	 * Provider changes are ignored; doGPS checks whether providers are enabled when it registers.
	 */
	@Override
	public void onProviderEnabled(@NonNull String s) {

	}

	@Override
	public void onProviderDisabled(@NonNull String s) {

	}

	@Override
	public void onStatusChanged(String s, int i, Bundle bundle) {

	}
}
