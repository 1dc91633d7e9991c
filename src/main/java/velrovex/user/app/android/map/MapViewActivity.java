/*
 * Lets the user pick an address on a Naver map. The camera centre is the chosen point: each time
 * the camera goes idle, that point is reverse-geocoded into the address labels. The select button
 * stores the address in a local table, then either returns it to the caller or first saves it to
 * the server. Map, GPS and camera callbacks all pass positions through MapMoveCamera, the only
 * writer of mLatitude/mLongitude, so setAddr and the geocode request read the last point applied.
 * Intent extras pick the start: passed lat/lng make onMapReady move there, otherwise onMapReady
 * starts a GPS lookup.
 */
package velrovex.user.app.android.map;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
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
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.app.ActivityCompat;
import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.core.view.WindowInsetsControllerCompat;

import com.google.gson.Gson;
import com.naver.maps.geometry.LatLng;
import com.naver.maps.map.CameraPosition;
import com.naver.maps.map.CameraUpdate;
import com.naver.maps.map.MapFragment;
import com.naver.maps.map.NaverMap;
import com.naver.maps.map.NaverMapSdk;
import com.naver.maps.map.OnMapReadyCallback;

import velrovex.user.app.android.IntroActivity;
import velrovex.user.app.android.Item.AddrReverseGeoItem;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Constant;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.GPSInfo;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.http.Http;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestAddressListSave;
import velrovex.user.app.android.member.MemberManager;
import velrovex.user.app.android.util.AddrUtil;
import velrovex.user.app.android.util.Assistance;
import velrovex.user.app.android.util.PermissionUtil;
import velrovex.user.app.android.util.SQLiteHelper;
import velrovex.user.app.android.util.Utils;

import org.json.JSONObject;

public class MapViewActivity extends AppCompatActivity implements View.OnClickListener, OnMapReadyCallback, NaverMap.OnCameraChangeListener, LocationListener {
	private final String TAG = this.getClass().getSimpleName();
	private ImageView mTvBack;
	private ImageView mIvCurPos;
	private TextView mTvSelLocation;
	private TextView mTvAddr;
	private TextView mTvJibunAddr;
	private TextView mTvDoroAddr;
	private NaverMap mNaverMapView;
	/**
	 * Static, so it is shared by every instance of this activity; while true, further geocode
	 * requests are skipped, and it is cleared only inside the request callback.
	 */
	private static boolean isSearchAddr = false;
	/**
	 * Last applied camera target, 0 until MapMoveCamera first runs; every check treats a value
	 * that is not above 0 as "no position", so zero or negative coordinates are never used.
	 */
	private double mLatitude, mLongitude;
	// 상세주소 입력칸
	private EditText m_etMap_address2;

	// GPS
	private LocationManager m_manager;
	/**
	 * Holds the pending delayed last-known-location check; set to null when that check runs or
	 * when stop() cancels it.
	 */
	private Handler m_handler;

	private Boolean gpsEnabled = false;

	// 주소타입
	private String ad_type = "0";

	private boolean isAddressSelection = false;

	// 주소 DB 항목 저장
	private boolean mIsSaveAddr = false;
	// 전달된 위치
	private String mLatitude2;
	/**
	 * Start coordinates from the intent, kept as strings and parsed only in onMapReady once the
	 * map exists.
	 */
	private String mLongitude2;

	/**
	 * When true, onMapReady moves to mLatitude2/mLongitude2 instead of starting a GPS lookup.
	 */
	private boolean mFirst;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		mFirst = false;

		//화면 방향 고정
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

		// android 11 이상에서 status bar 영역 처리
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
			// Edge-to-edge drawing on API 30+: the insets listener pads the root view on the left,
			// right and bottom, and pads only the toolbar on top, so the toolbar sits below the
			// transparent status bar.
			WindowCompat.setDecorFitsSystemWindows(getWindow(), false);

			final View contentView = getWindow().getDecorView();
			getWindow().setStatusBarColor(Color.TRANSPARENT);

			ViewCompat.setOnApplyWindowInsetsListener(contentView, (v, windowInsets) -> {
				Insets insets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());

				v.setPadding(insets.left, 0, insets.right, insets.bottom);
				LinearLayout linearLayout = v.findViewById(R.id.toolbar);
				linearLayout.setPadding(linearLayout.getPaddingLeft(), insets.top, linearLayout.getPaddingRight(), linearLayout.getPaddingBottom());

				return WindowInsetsCompat.CONSUMED;

			});
		}

		setContentView(R.layout.activity_map);

		WindowInsetsControllerCompat windowInsetsController =
				WindowCompat.getInsetsController(getWindow(), getWindow().getDecorView());
		windowInsetsController.setAppearanceLightStatusBars(true);
		windowInsetsController.setAppearanceLightNavigationBars(true);

		// 네이버 지도
		NaverMapSdk.getInstance(this).setClient(
				new NaverMapSdk.NaverCloudPlatformClient(Define.KEY_NAVER_CLOUD_CLIENT_ID));

		mTvAddr = findViewById(R.id.tv_map_address);
		mTvJibunAddr = findViewById(R.id.tv_map_jibun);
		mTvDoroAddr = findViewById(R.id.tv_map_doro);
		mTvSelLocation = findViewById(R.id.btn_map_select_location);
		mTvBack = findViewById(R.id.btn_title05_back);

		mIvCurPos = findViewById(R.id.iv_map_cur_pos);

		m_etMap_address2 = findViewById(R.id.et_map_address2);

		mTvBack.setOnClickListener(this);
		mTvSelLocation.setOnClickListener(this);
		mIvCurPos.setOnClickListener(this);

		mTvDoroAddr.setVisibility(View.GONE);
		// Reuses a map fragment the fragment manager already holds, for example after recreation,
		// and adds a new one only when none is found.
		MapFragment mapFragment = (MapFragment)getSupportFragmentManager().findFragmentById(R.id.nmv_map);
		if (mapFragment == null) {
			mapFragment = MapFragment.newInstance();
			getSupportFragmentManager().beginTransaction().add(R.id.nmv_map, mapFragment).commit();
		}
		mapFragment.getMapAsync(this);

		// initGPS must come first because moveMyLocation does nothing while m_manager is null;
		// fixes that arrive before onMapReady are dropped by MapMoveCamera's null check on the
		// map.
		gpsEnabled = getIntent().getBooleanExtra("gpsEnable", false);

		// GPS 사용이 요청되었다면 현재 위치 이동
		if (gpsEnabled) {
			initGPS();
			moveMyLocation();
		}

		// A missing ad_type extra falls back to "0"; the value is later sent with the result and
		// the server save.
		if(getIntent().getStringExtra("ad_type")==null){
			ad_type = "0";
		}else{
			ad_type = getIntent().getStringExtra("ad_type");
		}
		isAddressSelection = getIntent().getBooleanExtra("isAddressSelection", false);
		mIsSaveAddr = getIntent().getBooleanExtra("isSaveAddr", false);

		// Both lat and lng must be present; only then is mFirst set, so a lone coordinate is
		// ignored and GPS is used.
		if (!Utils.isNull(getIntent().getStringExtra("lat")) && !Utils.isNull(getIntent().getStringExtra("lng"))) {
			mLatitude2 = getIntent().getStringExtra("lat");
			mLongitude2 = getIntent().getStringExtra("lng");
			String dto = getIntent().getStringExtra("address_sangse");

			// 상세주소가 있다면 하단에 채우기
			if ( !Utils.isNull(dto)) {
				m_etMap_address2.setText(dto);
			}

			mFirst = true;
		}
	}

	@Override
	public void setRequestedOrientation(int requestedOrientation) {
		if ( Build.VERSION.SDK_INT != Build.VERSION_CODES.O ) {
			super.setRequestedOrientation(requestedOrientation);
		}
	}

	/**
	 * Stores the location manager and asks for fine location when it is missing; the answer
	 * arrives in onRequestPermissionsResult, which retries moveMyLocation.
	 */
	private void initGPS() {
		m_manager = (LocationManager)getSystemService(LOCATION_SERVICE);
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, Constant.PERMISSIONREQUEST.eGPS.getValue());
		}
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		// Only the first grant result is checked, matching the single permission requested in
		// initGPS.
		if (requestCode == Constant.PERMISSIONREQUEST.eGPS.getValue() && grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
			moveMyLocation();
		}
	}

	/**
	 * Three gates run in order: the GPS provider must be on (otherwise the settings screen opens),
	 * GPSInfo's check must pass (otherwise a dialog may show), and fine location must be granted.
	 * Only then are updates requested.
	 */
	public void doGPS() {
		LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);

		boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

		if(!isGPSEnabled) {
			Utils.showToast("GPS를 활성화 해주세요.");
			Intent GPSSettingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
			startActivity(GPSSettingIntent);
			return;
		}

		if (GPSInfo.getInstance().chkGpsDialog(this)) {
			//와이파이 또는 네트워크 와 GPS 가 모두 설정되어 있는 상태일경우
		} else {
			// When the dialog is shown, the activity finishes once the dialog is dismissed.
			if (!isFinishing() && getBaseContext() instanceof IntroActivity) {
				finish();
			}

			if (!(getBaseContext() instanceof IntroActivity)) { // IntroActivity 에서는 띄우지 않는다.
				AlertDialog.Builder builder = new AlertDialog.Builder(MapViewActivity.this);
				builder.setTitle("위치 서비스 설정");
				builder.setMessage("무선 네트워크 사용, GPS 위성 사용을 모두 체크하셔야 정확한 위치 서비스가 가능합니다.\n위치 서비스 기능을 설정하시겠습니까?");

				builder.setPositiveButton("OK", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialog, int which) {
						Intent callGPSSettingIntent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
						callGPSSettingIntent.addCategory(Intent.CATEGORY_DEFAULT);
						MapViewActivity.this.startActivity(callGPSSettingIntent);
						dialog.dismiss();
					}
				})
						.setNegativeButton("NO", new DialogInterface.OnClickListener() {
							@Override
							public void onClick(DialogInterface dialog, int which) {
								dialog.dismiss();
							}
						});
				// Dismissing the dialog by either button, or otherwise, finishes the activity, so
				// the user returns to the caller even after opening settings.
				builder.setOnDismissListener(d -> {
					if (!isFinishing()) {
						finish();
					}
				});
				AlertDialog dialog = builder.create();
				dialog.show();
			}
			return;
		}

		//여기서 부터는 GPS 활성화를 시키거나 이전에 사용권한을 부여했다면 각각의 상황에 맞게 코딩을 합니다.
		if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			// 현재 네트워크 상태 값 알아오기
			boolean isNetworkEnabled = m_manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER);
			// m_manager was set by initGPS; moveMyLocation only calls here when it is non-null.
			boolean isGPSEnabled2 = m_manager.isProviderEnabled(LocationManager.GPS_PROVIDER);

			// 네트워크 정보로부터 위치값 가져오기
			if ( isNetworkEnabled) {
				// Each enabled provider gets updates with a 100 ms minimum interval and 1 m
				// minimum distance; whichever fires first moves the map, and onLocationChanged
				// then calls stop().
				m_manager.requestLocationUpdates(LocationManager.NETWORK_PROVIDER, 100, 1, this);
			}

			if ( isGPSEnabled2) {
				m_manager.requestLocationUpdates(LocationManager.GPS_PROVIDER, 100, 1, this);
			}

			// Also schedules a last-known-location check, so the map can move even if no fresh fix
			// arrives.
			updateLastKnownLocation(); // 마지막위치 업데이트
			return;
		}
	}

	/**
	 * Cancels the pending last-known check and removes this listener from m_manager; it returns
	 * early when neither fine nor coarse location is granted.
	 */
	private void stop() {
		if ( ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED
				&& ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
			return;
		}

		// timer 및 gps 중지
		if ( m_handler != null ) {
			m_handler.removeMessages(0);
			m_handler = null;
		}
		m_manager.removeUpdates(this);
	}


	/**
	 * The handler binds to the calling thread's looper. After 100 ms it reads the network
	 * provider's last fix, falls back to the GPS provider's, and moves the camera at zoom 17. It
	 * calls stop() only when some fix was found.
	 */
	private void updateLastKnownLocation() {
		m_handler = new Handler(new Handler.Callback()
		{
			@Override
			public boolean handleMessage(Message msg)
			{

				if ( ActivityCompat.checkSelfPermission(getApplicationContext(), Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED ) {
					return false;
				}

				// 마지막으로 확인된 위치
				Location location = m_manager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
				if ( location == null ) {
					location = m_manager.getLastKnownLocation(LocationManager.GPS_PROVIDER);
				}

				// 현재 위치
				if ( location != null ) {
					double longitude = location.getLongitude(); // 경도
					double latitude = location.getLatitude();   // 위도
					MapMoveCamera(latitude, longitude, 17);

					stop();
				}

				// Cleared whether or not a fix was found, so a later stop() has nothing to cancel.
				m_handler = null;
				return false;
			}
		});

		m_handler.sendEmptyMessageDelayed(0, 100); // 0.1초후
	}


	/**
	 * Saved preference coordinates win, falling back to GPSInfo's values as strings. For example,
	 * with no preference and a GPSInfo latitude of 0.0, "0.0" parses to 0, fails the > 0 test, and
	 * doGPS runs instead.
	 */
	private void moveMapCurLocation() {
		// 저장된 위치로 이동한다.
		final double latitude = Double.parseDouble(ShareData.getInstance().getPfData("MAP_Latitude",
				String.valueOf(GPSInfo.getInstance().getLatitude())));
		final double longitude = Double.parseDouble(ShareData.getInstance().getPfData("MAP_Longitude", String.valueOf(GPSInfo.getInstance().getLongitude())));
		if (latitude > 0 && longitude > 0) {
			// The labels show the saved delivery data's road and jibun text, not a fresh geocode
			// of these coordinates.
			String jibunAddr = ShareData.getInstance().getDeliveryData().optString("jibunAddr");
			String roaddr = ShareData.getInstance().getDeliveryData().optString("roadAddr");
			mTvAddr.setText(roaddr);
			mTvJibunAddr.setText(jibunAddr);
			mTvDoroAddr.setText(roaddr);

			// 네이버 이동
			MapMoveCamera(latitude, longitude, 17);
		} else if(m_manager != null) {
			doGPS();
		}
	}

	private void moveMyLocation() {
		if(m_manager != null) {
			doGPS();
		}
	}

	@Override
	public void onClick(View v) {
		if( v.getId() == R.id.btn_title05_back ) {
			onBackPressed();
		} else if ( v.getId() == R.id.btn_map_select_location ) {
			setAddr();
		} else if ( v.getId() == R.id.iv_map_cur_pos ) {
			// The current-position button asks for fine and coarse location through PermissionUtil
			// and, once they are granted, repeats the initGPS then moveMyLocation sequence.
			PermissionUtil.getInstance().checkPermissions(MapViewActivity.this, new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION }, new PermissionUtil.OnPermissionGrantedListener() {
				@Override
				public void onPermissionGranted() {
					initGPS();
					moveMyLocation();
				}
			}, false);
		}
	}

	@Override
	protected void onDestroy(){
		// stop() dereferences m_manager, so it is called only when initGPS has run.
		if (m_manager != null) {
			stop();
		}
		super.onDestroy();
	}

	/**
	 * Needs a non-blank detail address and a known position. It asks AddrUtil for an address and
	 * code at the current centre, and the callback does the rest. With no position it shows a
	 * toast and finishes with no result.
	 */
	private void setAddr() {

		if ( m_etMap_address2.getText().toString().trim().length() == 0 ) {
			Utils.showToast("상세주소를 입력해주세요");
			return;
		}
		if ( mLatitude > 0 && mLongitude > 0 ) {

			Intent intent = new Intent();

			AddrUtil addrUtil = AddrUtil.getInstance();
			addrUtil.setM_bIsSaveAddr(mIsSaveAddr);
			addrUtil.setOnCompleteAdmCdListener(new AddrUtil.OnCompleteAdmCdListener() {
				@Override
				public void onComplete(String addr, String addr2, String code) {
					intent.putExtra("addr", addr);
					intent.putExtra("addr2", addr2);
					intent.putExtra("code", code);
					intent.putExtra("ad_type", ad_type);

					// The local table is updated before the login check, so guests and members
					// both get the entry.
					setOrderAddress(addr, m_etMap_address2.getText()+"");

					// Logged-in users finish only after the server save succeeds, in
					// saveOrderAddress; guests finish here with the AddrUtil values in the result
					// intent.
					if(VelrovexApplication.getInstance().isLogin()){
						saveOrderAddress(MemberManager.getInstance().getUserinfo().getMb_idx(), mLatitude, mLongitude, mTvAddr.getText().toString(), m_etMap_address2.getText()+"");
					}else{
						if (isAddressSelection) {
							ShareData.getInstance().savePfData("address_type", ad_type);

						}
						setResult(Activity.RESULT_OK, intent);
						finish();
					}

				}
			});
			addrUtil.getCodeByPos(mLatitude, mLongitude, 1, ad_type);

		} else {
			Utils.showToast("현재위치를 가져오지 못했습니다.");
			finish();
		}
	}

	/**
	 * The first ready callback without passed coordinates starts GPS. Otherwise it moves to the
	 * intent coordinates at zoom 17 if both parse above 0. A bad number string would throw from
	 * parseDouble.
	 */
	@Override
	public void onMapReady(@NonNull NaverMap naverMap) {

		mNaverMapView = naverMap;

		if(!mFirst) {
			initGPS();
			moveMyLocation();
			mFirst = true;
		} else {
			if ( !Utils.isNull(mLatitude2) && !Utils.isNull(mLongitude2)) {
				double latitude = Double.parseDouble(mLatitude2);
				double longitude = Double.parseDouble(mLongitude2);
				if (latitude > 0 && longitude > 0) {
					// 네이버 이동
					MapMoveCamera(latitude, longitude, 17);
				}
			}
		}
		mNaverMapView.addOnCameraChangeListener(this);
		// Each time the camera stops moving, the new centre is reverse-geocoded; exceptions are
		// only printed, so a failed lookup leaves the old labels in place.
		mNaverMapView.addOnCameraIdleListener(new NaverMap.OnCameraIdleListener() {
			@Override
			public void onCameraIdle() {
				try {
					requestGeoToRegionCode();
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});

		// Hides the zoom buttons, compass and scale bar.
		mNaverMapView.getUiSettings().setZoomControlEnabled(false);
		mNaverMapView.getUiSettings().setCompassEnabled(false);
		mNaverMapView.getUiSettings().setScaleBarEnabled(false);

	}

	@Override
	public void onCameraChange(int reason, boolean animated) {
		// For change reason -1, the current target is passed with zoom 0, which records it in
		// mLatitude/mLongitude and scrolls to the same point without changing the zoom.
		if ( reason == -1 && mNaverMapView != null ) {
			CameraPosition cameraPosition = mNaverMapView.getCameraPosition();
			MapMoveCamera(cameraPosition.target.latitude, cameraPosition.target.longitude, 0);
		}
	}

	private void MapMoveCamera(double latitude, double longitude, int zoom) {
		// Ignores calls before the map is ready and any point not strictly positive in both
		// coordinates. Otherwise it records the point and moves there: with zoom 17 it scrolls and
		// zooms, and with zoom 0 it only scrolls.
		if ( mNaverMapView ==null || !(latitude > 0 && longitude > 0)) {
			return;
		}

		mLongitude = longitude;
		mLatitude = latitude;

		if (zoom > 0) {
			mNaverMapView.moveCamera(CameraUpdate.scrollAndZoomTo(new LatLng(latitude, longitude), zoom));
		} else {
			mNaverMapView.moveCamera(CameraUpdate.scrollTo(new LatLng(latitude, longitude)));
		}

	}

	/**
	 * Sends a reverse-geocode request for the stored centre, unless one is already running. The
	 * coordinates go in longitude-first order, so latitude 37.5 and longitude 127.0 become
	 * "127.0,37.5".
	 */
	private void requestGeoToRegionCode() {
		if(mLatitude > 0 && mLongitude > 0) {
			if (isSearchAddr) {
				return;
			}
			isSearchAddr = true;

			Http http = new Http("https://naveropenapi.apigw.ntruss.com/map-reversegeocode/v2/gc", Http.Method.GET, false);
			http.addHeader("X-NCP-APIGW-API-KEY-ID", Define.KEY_NAVER_CLOUD_CLIENT_ID);
			http.addHeader("X-NCP-APIGW-API-KEY", Define.KEY_NAVER_CLOUD_SECRET);
			http.add("request", "coordsToaddr");
			http.add("output", "json");
			http.add("coords", mLongitude + "," + mLatitude);
			http.add("orders", "legalcode,admcode,roadaddr,addr");

			http.run(new Http.HttpCallback() {
				@Override
				public void callback(final JSONObject res) {
					runOnUiThread(() -> {
						// Cleared before any result check, so every response path, including the
						// error returns below, allows the next request.
						isSearchAddr = false;

						JSONObject objError = res.optJSONObject("error");
						if (objError != null) {
							Utils.showToast("호출실패 code:" +objError.optString("errorCode") + "/" + objError.optString("message"));
							return;
						}
						// The status must exist and be named "ok"; numbered toasts (-1, -2, -3)
						// tell the three failure paths apart.
						AddrReverseGeoItem item = new Gson().fromJson(res.toString(), AddrReverseGeoItem.class);

						if (item.status == null) {
							Utils.showToast("지역을 찾을 수 없습니다.(-1)");
							return;
						} else if (!item.status.name.equals("ok")) {
							Utils.showToast("지역을 찾을 수 없습니다.(-2)");
							return;
						}

						String jibunRoadAddress = Assistance.getInstance().getJibunRoadAddress(item);

						if (Utils.isNull(jibunRoadAddress)) {
							Utils.showToast("지역을 찾을 수 없습니다.(-3)");
							mTvAddr.setText(null);
							return;
						} else {
							// The jibun label keeps the jibun form, while the main label is
							// replaced by the road address when one exists.
							mTvAddr.setText(jibunRoadAddress);
							mTvJibunAddr.setText(jibunRoadAddress);
						}

						String roadAddress = Assistance.getInstance().getRoadAddress(item);

						if (!TextUtils.isEmpty(roadAddress)) {
							mTvAddr.setText(roadAddress);
						} else {
							mTvAddr.setText(jibunRoadAddress);
						}
					});

				}
			});
		}
	}
	/**
	 * Drops the first space-separated token and rejoins the rest. For example, "A B C" becomes "B
	 * C"; null, empty or single-token input gives "".
	 */
	private String getDongLi(String _jibunAddr) {
		String doroSangSe = "";

		if (!(_jibunAddr == null || _jibunAddr.isEmpty())) {
			String[] jibunAddr = _jibunAddr.split(" ");

			for (int i=1; i < jibunAddr.length; i++) {
				doroSangSe += jibunAddr[i] + " ";
			}

			doroSangSe = doroSangSe.trim();
		}

		return doroSangSe;
	}

	/**
	 * With a land entry, it joins area1, area2 if non-empty, area3 only when both area3 and area4
	 * are non-empty, then the land name and number1. Without one, it joins area1 to area4,
	 * skipping empty parts and skipping area4 when it equals area3.
	 */
	private String getAddr(AddrReverseGeoItem.Results res) {
		if (res.land != null && res.land.name != null) {
			String address = res.region.area1.name;
			if (!res.region.area2.name.isEmpty()) {
				address += " " + res.region.area2.name;
			}
			if (!res.region.area3.name.isEmpty() && !res.region.area4.name.isEmpty()) {
				address += " " + res.region.area3.name;
			}
			address += " " + res.land.name;
			address += " " + res.land.number1;
			return address;
		} else {
			String address = res.region.area1.name;
			if (!res.region.area2.name.isEmpty()) {
				address += " " + res.region.area2.name;
			}
			if (!res.region.area3.name.isEmpty()) {
				address += " " + res.region.area3.name;
			}
			if (!res.region.area4.name.isEmpty()) {
				if (!res.region.area3.name.equals(res.region.area4.name)) {
					address += " " + res.region.area4.name;
				}
			}
			return address;
		}
	}

	/**
	 * GPS
	 */
	@Override
	public void onLocationChanged(@NonNull Location location) {
		// The first fix from either provider moves the camera at zoom 17 and then stops all
		// updates.
		MapMoveCamera(location.getLatitude(), location.getLongitude(), 17);
		stop();
	}

	/**
	 * 키보드 숨기기
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		final View currentFocus = getCurrentFocus();
		if (currentFocus == null) {
			return super.dispatchTouchEvent(event);
		}

		if ((event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_MOVE) && currentFocus instanceof EditText) {
			if ( !currentFocus.getClass().getName().startsWith("android.webkit.")) {
				int scrcoords[] = new int[2];
				currentFocus.getLocationOnScreen(scrcoords);
				float x = event.getRawX() + currentFocus.getLeft() - scrcoords[0];
				float y = event.getRawY() + currentFocus.getTop() - scrcoords[1];
				if ( x < currentFocus.getLeft() || x > currentFocus.getRight() || y < currentFocus.getTop() || y > currentFocus.getBottom() ) {
					InputMethodManager imm = (InputMethodManager)getSystemService(Activity.INPUT_METHOD_SERVICE);
					imm.hideSoftInputFromWindow(getWindow().getDecorView().getApplicationWindowToken(), 0);
				}
			}
		}
		return super.dispatchTouchEvent(event);
	}

	/**
	 * Provider and status callbacks are required by LocationListener and do nothing here.
	 */
	@Override
	public void onProviderDisabled(String provider) {
	}

	@Override
	public void onProviderEnabled(String provider) {
	}

	@Override
	public void onStatusChanged(String provider, int status, Bundle extras) {
	}

	// 주소 중복 시 업데이트
	private void setOrderAddress(String order_address, String order_address_detail ){
		// Upserts keyed on the geocoded address text: an existing row gets its detail replaced,
		// otherwise a new row is inserted. The cursor and database are closed afterwards.
		SQLiteHelper helper = new SQLiteHelper(getApplicationContext());
		SQLiteDatabase database = helper.getWritableDatabase();
		Cursor cursor = database.rawQuery(
				"select * from order_address_table where order_key_address=? ", new String[]{order_address});

		if(cursor.moveToNext()){
			database.execSQL("update order_address_table set " +
							"order_address_detail=? " +
							"where order_key_address=?",
					new String[]{order_address_detail, order_address});
		} else {
			database.execSQL("insert into order_address_table (order_key_address, order_address_detail) values (?, ?)",
					new String[]{order_address, order_address_detail});
		}
		cursor.close();
		database.close();
	}

	// 서버에 주소 저장
	private void saveOrderAddress(String mb_idx, Double pos0, Double pos1, String address, String addressSangse){
		// x_pos receives latitude and y_pos longitude, as passed from setAddr. The same detail
		// text is sent for both the road and jibun detail fields.
		RequestAddressListSave request = new RequestAddressListSave(this);
		request.setMb_idx(mb_idx);
		request.setX_pos(String.valueOf(pos0));
		request.setY_pos(String.valueOf(pos1));
		request.setAd_doro(address);
		request.setAd_doro_sangse(addressSangse);
		request.setAd_jibeon(mTvJibunAddr.getText().toString());
		request.setAd_jibeon_sangse(addressSangse);
		request.setAd_type(ad_type);
		request.setAd_bc_code(ShareData.getInstance().getPfData("bc_code",""));

		request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
			@Override
			public void onHttpResponse(Request<?> request, JSONObject response) {
				try {
					// Only a result of "ok" sets RESULT_OK with the new main-label address and
					// finishes. Any other result leaves the activity open with no message.
					if ("ok".equals(response.optString("result", ""))) {
						if (isAddressSelection) {
							ShareData.getInstance().savePfData("address_type", ad_type);

						}

						// 결과 전달
						Intent resultIntent = new Intent();
						resultIntent.putExtra("address_updated", true);
						resultIntent.putExtra("new_address", mTvAddr.getText().toString());
						setResult(Activity.RESULT_OK, resultIntent);
						
						finish();

						return;
					}
				} catch (Exception e) {
					Log.e("MapViewActivity", "주소 저장 중 오류가 발생했습니다.");
				}
			}
		}).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
			@Override
			public void onHttpResponseError(Request<?> request, HttpError error) {
				// Network errors only show a toast; the activity stays open, so the user can press
				// select again.
				Utils.showToast("네트워크 상태가 원활하지 않습니다.");
			}
		}).send(this);
	}
}
