/*
 * Lets the user pick a delivery address in one of three ways: from recent addresses loaded from
 * the server, from a keyword search, or by moving on a map from the current GPS position. A picked
 * address is turned into coordinates and opens MapViewActivity for result. Geocoding falls back
 * step by step: road address, then lot-number (jibun) address, then a server address upgrade, then
 * manual positioning on the map. mLoadAddr and mJibunAddr carry the pair being resolved between
 * those steps. When the map or search screen returns RESULT_OK, its data is passed back to this
 * screen's caller and the screen closes.
 */
package velrovex.user.app.android.mypage;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.location.Address;
import android.location.Geocoder;
import android.location.Location;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.gson.Gson;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import velrovex.user.app.android.Item.AddrGeoItem;
import velrovex.user.app.android.R;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.GPSInfo;
import velrovex.user.app.android.data.MainInfo;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.dialog.DialogCheckPopup;
import velrovex.user.app.android.http.Http;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestAddressListDelete;
import velrovex.user.app.android.http.request.RequestAddressListLoad;
import velrovex.user.app.android.http.request.RequestAddressUpgrade;
import velrovex.user.app.android.map.MapViewActivity;
import velrovex.user.app.android.member.MemberManager;
import velrovex.user.app.android.util.PermissionUtil;
import velrovex.user.app.android.util.Utils;
import velrovex.user.app.android.util.WindowInsetsUtil;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Screen controller; the nested AddressList and AddressListAdapter use its fields (lv, ad_type,
 * m_searchFooter) and call its geocoding methods.
 */
public class AddressActivity extends AppCompatActivity implements View.OnClickListener {
    /**
     * Both request codes get the same handling in onActivityResult.
     */
    private static final int REQUEST_CODE_MAP_VIEW = 1000;
    private static final int REQUEST_CODE_ADDRESS_SEARCH = 9000;

    /**
     * Set in onCreate; the search key listener and searchAddress use it as the Context for intents
     * and for AddressList.
     */
    public static Activity activity = null;
    ListView lv;
    LinearLayout m_ll_list, m_ll_empty;
    TextView m_tv_new_address_title, tv_edit_recent_add;
    private EditText m_etSearch = null;

    /**
     * The initial true is overwritten in onCreate by the "is_save_addr" extra, which defaults to
     * false when absent.
     */
    private boolean m_bIsSaveAddr = true;

    private ArrayList<String> item = new ArrayList<>();
    /**
     * Recent-address rows. The same list instance is given to AddressRecentAdapter and is also
     * changed in place by doList and doRemoveAddr.
     */
    private ArrayList<JSONObject> m_item = new ArrayList<>();
    AddressAdapter address_adapter = null;
    AddressRecentAdapter adapter;

    /**
     * Sent to MapViewActivity. It is set from the tapped recent or search row and stays null if
     * neither has been tapped.
     */
    String ad_type;
    float mLatitude;
    float mLongitude;
    String m_od_addr1;
    String m_od_addr2;
    private String m_strRoad;              // 도로명주소(실주소)
    private String m_strJibun;              // 지번주소(구주소)
    private RadioGroup m_layoutRadio;
    /**
     * Road and jibun pair saved on a geocoding miss. rediscoverAddr sends it to the server and
     * compares replies against it so the same string is not geocoded twice.
     */
    private String mLoadAddr = "";
    private String mJibunAddr = "";
    /**
     * Footer currently attached to lv by an AddressList. It is kept on the activity because each
     * search builds a new AddressList with its own inflated footer.
     */
    private View m_searchFooter = null;

    /**
     * Wires the views, shows the recent list or the empty message depending on login, and installs
     * the keyword search handlers. doList runs before WindowInsetsUtil is set up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);

        setContentView(R.layout.fragment_address);
        activity = this;

        findViewById(R.id.iv_back).setOnClickListener(this);
        findViewById(R.id.btn_main_map).setOnClickListener(this);

        m_tv_new_address_title = (TextView) findViewById(R.id.tv_new_address_title);
        m_layoutRadio = (RadioGroup) findViewById(R.id.layout_address_radio);

        // Controls whether the address title is shown, and is passed on to MapViewActivity as
        // "isSaveAddr".
        m_bIsSaveAddr = getIntent().getBooleanExtra("is_save_addr", false);
        if(!m_bIsSaveAddr) {
            findViewById(R.id.tv_address_title).setVisibility(View.GONE);
        }
        findViewById(R.id.btn_main_map).setVisibility(View.VISIBLE);

        m_layoutRadio.setVisibility(View.GONE);

        //recent.
        String access_id = ShareData.getInstance().getPfData("ACCESS_ID");
        // Login is judged only by both stored values being non-empty, the same test doList uses to
        // decide whether to request.
        String sns_access_token = ShareData.getInstance().getPfData("ACCESS_TOKEN");
        if(access_id == null || access_id.isEmpty() || sns_access_token == null || sns_access_token.isEmpty()) {
            ((TextView)findViewById(R.id.tv_empty_title)).setText("최근주소는 로그인 후 가능합니다.");
        } else {
            ((TextView)findViewById(R.id.tv_empty_title)).setText("최근주소가 없습니다.");
        }

        tv_edit_recent_add = (TextView) findViewById(R.id.tv_edit_recent_add);
        tv_edit_recent_add.setVisibility(View.GONE);

        m_ll_list = (LinearLayout) findViewById(R.id.ll_list);
        m_ll_empty = (LinearLayout) findViewById(R.id.ll_empty);

        // The recent adapter is attached before doList fills m_item. A later search replaces this
        // adapter on the same ListView.
        lv = (ListView) findViewById(R.id.list_address);
        adapter = new AddressRecentAdapter(this, m_item, "activity");
        lv.setAdapter(adapter);
        doList();

        WindowInsetsUtil.setupWindowInsets(this);

        m_etSearch = (EditText) findViewById(R.id.et_address_seach);
        m_etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int nKeyCode, KeyEvent event) {
                // Only key releases are handled, so one press triggers at most one search.
                if(event.getAction() == KeyEvent.ACTION_UP) {
                    String strKeyword = m_etSearch.getText().toString().trim();
                    // With an empty field, releasing any key other than delete or back shows the
                    // prompt. Returning false lets the key event continue normally.
                    if(TextUtils.isEmpty(strKeyword)) {
                        if(event.getKeyCode() == KeyEvent.KEYCODE_DEL || event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
                            return false;
                        } else {
                            Utils.showToast("검색어를 입력해 주세요.");
                            return false;
                        }
                    } else {
                        // Only Enter starts a search. "a" shows the length toast, while "ab" opens
                        // AddressSearchActivity. Returning true consumes the Enter.
                        if(nKeyCode == KeyEvent.KEYCODE_ENTER) {
                            if(strKeyword.length() < 2) {
                                Utils.showToast("검색어는 2자 이상 입력해 주세요.");
                                return false;
                            }

                            Utils.hiddenKeyboard(AddressActivity.this, m_etSearch.getWindowToken());
                            Intent intent = new Intent(activity, AddressSearchActivity.class);
                            intent.putExtra("strKeyword", strKeyword);
                            activity.startActivityForResult(intent, REQUEST_CODE_ADDRESS_SEARCH);
                            return true;
                        } else {
                            return false;
                        }
                    }
                } else {
                    return false;
                }
            }
        });
        m_etSearch.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View view, boolean bHasFocus) {
                // Only the gained-focus case changes the background, so the highlight stays after
                // focus leaves.
                if(bHasFocus) {
                    findViewById(R.id.ll_address_search).setBackgroundResource(R.drawable.box_round_5_white_yellow);
                }
            }
        });

        ((ImageView)findViewById(R.id.iv_search)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String strKeyword = m_etSearch.getText().toString().trim();
                if(TextUtils.isEmpty(strKeyword)) {
                    Utils.showToast("검색어를 입력해 주세요.");
                } else {
                    // Same two-character minimum as the Enter key path, applied to the search
                    // icon.
                    if(strKeyword.length() < 2) {
                        Utils.showToast("검색어는 2자 이상 입력해 주세요.");
                        return;
                    }

                    Utils.hiddenKeyboard(AddressActivity.this, m_etSearch.getWindowToken());

                    Intent intent = new Intent(activity, AddressSearchActivity.class);
                    intent.putExtra("strKeyword", strKeyword);
                    activity.startActivityForResult(intent, REQUEST_CODE_ADDRESS_SEARCH);
                }
            }
        });
    }

    @Override
    public void setRequestedOrientation(int requestedOrientation) {
        // API 26에서는 화면 방향을 고정하지 않음
        if(Build.VERSION.SDK_INT != Build.VERSION_CODES.O) {
            super.setRequestedOrientation(requestedOrientation);
        }
    }

    /**
     * Queries the public road-address API for the first page of up to 100 matches as JSON. On
     * success it shows the results through an AddressList on lv.
     */
    public void searchAddress(String strKeyword) {
        String strApiUrl 	= "http://www.juso.go.kr/addrlink/addrLinkApi.do";			// 요청 URL(고정)

        Http http = new Http(strApiUrl, Http.Method.GET, false);

        String strReqPagingNo = "1";
        String strCountPerPage = "100";
        String strResultType	= "json";
        String strAuthKey		= "YOUR_JUSO_CONFM_KEY";

        // 파라미터
        http.add("currentPage", 	strReqPagingNo);
        http.add("countPerPage", 	strCountPerPage);
        http.add("resultType", 	 	strResultType);
        http.add("confmKey", 	 	strAuthKey);
        http.add("keyword", 		strKeyword);
        http.run(new Http.HttpCallback() {
            @Override
            public void callback(final JSONObject obj) {
                // The HTTP callback may run off the main thread, so view changes are posted to the
                // UI thread.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            JSONObject results = obj.getJSONObject("results");
                            JSONObject common = results.getJSONObject("common");
                            String strErrorMessage = common.optString("errorMessage");

                            // Success is recognised only by errorMessage equal to the API's
                            // normal-status text. Any other message is shown to the user as it is.
                            if(strErrorMessage.equals("정상")) {
                                try {
                                    JSONArray addrArray = results.getJSONArray("juso");
                                    m_ll_list.setVisibility(View.VISIBLE);

                                    m_tv_new_address_title.setText("검색 결과");
                                    // A new AddressList replaces the recent-address adapter on lv
                                    // with the search rows.
                                    AddressList list = new AddressList(AddressActivity.activity, lv);
                                    list.setItems(addrArray);
                                    list.execute();
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            } else {
                                Utils.showToast(strErrorMessage);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                });
            }
        });
    }

    /**
     * Forward-geocodes with the platform Geocoder, asking for up to five matches. The loop
     * overwrites the coordinates, so the last match wins. On IOException or no match, the returned
     * Location keeps its default 0.0 latitude and longitude.
     */
    public static Location findGeoPoint(Context context, String address) {
        Location loc = new Location("");
        Geocoder coder = new Geocoder(context);
        List<Address> addr = null;

        try {
            addr = coder.getFromLocationName(address, 5);
        } catch (IOException e) {
            e.printStackTrace();
        }
        if (addr != null) {
            for (int i = 0; i < addr.size(); i++) {
                Address lating = addr.get(i);
                double lat = lating.getLatitude(); // 위도가져오기
                double lon = lating.getLongitude(); // 경도가져오기
                loc.setLatitude(lat);
                loc.setLongitude(lon);
            }
        }
        return loc;
    }

    /**
     * First step of the fallback chain. It geocodes the road address (doro) and, on zero hits,
     * retries once with the jibun address as the query and an empty jibun. If both still miss, it
     * falls through to rediscoverAddr.
     */
    public void getGeocodeByAddrNaver(String jibun, String doro) {
        // An empty road address skips the remote lookup and goes straight to the server upgrade
        // with the given pair.
        if(!TextUtils.isEmpty(doro)) {
            Http http = new Http("https://naveropenapi.apigw.ntruss.com/map-geocode/v2/geocode", Http.Method.GET, false);
            http.addHeader("X-NCP-APIGW-API-KEY-ID", Define.KEY_NAVER_CLOUD_CLIENT_ID);
            http.addHeader("X-NCP-APIGW-API-KEY", Define.KEY_NAVER_CLOUD_SECRET);
            http.add("query", doro);
            http.run(new Http.HttpCallback() {
                @Override
                public void callback(final JSONObject obj) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            JSONObject errorObject = obj.optJSONObject("error");
                            if(errorObject != null) {
                                Utils.showToast("호출실패 code:" + errorObject.optString("errorCode") + "/" + errorObject.optString("message"));
                            } else {
                                AddrGeoItem addrGeoItem = new Gson().fromJson(obj.toString(), AddrGeoItem.class);
                                // Zero hits with a jibun left: the pair is saved and the jibun
                                // becomes the query. On the retry, doro holds that jibun, so it
                                // equals mJibunAddr and the check below keeps the saved pair.
                                if(addrGeoItem.addresses.size() == 0) {
                                    if(!Utils.isNull(jibun)){
                                        mLoadAddr = doro;
                                        mJibunAddr = jibun;
                                        getGeocodeByAddrNaver("", jibun);
                                    } else {
                                        if(!TextUtils.equals(doro, mJibunAddr)) {
                                            mLoadAddr = doro;
                                            mJibunAddr = jibun;
                                        }
                                        rediscoverAddr();
                                    }
                                } else if(addrGeoItem.addresses.size() > 0){
                                    // Only the first match is used. The y field is passed as
                                    // latitude and x as longitude.
                                    AddrGeoItem.Addresses item = addrGeoItem.addresses.get(0);
                                    startMapViewActivity(Double.valueOf(item.y), Double.valueOf(item.x), "");
                                }
                            }
                        }
                    });
                }
            });
        } else {
            mLoadAddr = doro;
            mJibunAddr = jibun;
            rediscoverAddr();
        }
    }

    /**
     * Asks the server for a corrected road and jibun pair for the saved strings. Only a value that
     * differs from the one already tried is geocoded, and that lookup uses the single-argument
     * overload, which has no further retry. Every failure path ends in manual positioning, so the
     * chain stops after this step.
     */
    private void rediscoverAddr() {
        try {
            RequestAddressUpgrade request = new RequestAddressUpgrade(this);
            //요청파라메터 입력
            request.setTxt_doro(mLoadAddr);
            request.setTxt_jibun(mJibunAddr);
            //요청
            request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                @Override
                public void onHttpResponse(Request<?> request, JSONObject response) {
                    String result = response.optString("result");
                    if(result.equals("ok")) {
                        String addr_doro = response.optString("addr_doro");
                        String addr_jibun = response.optString("addr_jibun");
                        // The road address is tried before the jibun. For example, a reply with a
                        // new addr_doro is geocoded even when addr_jibun also changed.
                        if(!TextUtils.isEmpty(addr_doro) && !TextUtils.equals(addr_doro, mLoadAddr)) {
                            getGeocodeByAddrNaver(addr_doro);
                        } else if(!TextUtils.isEmpty(addr_jibun) && !TextUtils.equals(addr_jibun, mJibunAddr)) {
                            getGeocodeByAddrNaver(addr_jibun);
                        } else {
                            setUserPositionMap();
                        }
                    } else {
                        setUserPositionMap();
                    }
                }
            }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                @Override
                public void onHttpResponseError(Request<?> request, HttpError error) {
                    setUserPositionMap();
                }
            }).send(this);
        } catch (Exception e) {
            e.printStackTrace();
            setUserPositionMap();
        }
    }

    /**
     * Single-attempt geocode used after the server upgrade. A miss or an empty input goes to
     * manual map positioning instead of back into rediscoverAddr.
     */
    private void getGeocodeByAddrNaver(String addr) {
        if(!TextUtils.isEmpty(addr)) {
            Http http = new Http("https://naveropenapi.apigw.ntruss.com/map-geocode/v2/geocode", Http.Method.GET, false);
            http.addHeader("X-NCP-APIGW-API-KEY-ID", Define.KEY_NAVER_CLOUD_CLIENT_ID);
            http.addHeader("X-NCP-APIGW-API-KEY", Define.KEY_NAVER_CLOUD_SECRET);
            http.add("query", addr);
            http.run(new Http.HttpCallback() {
                @Override
                public void callback(final JSONObject obj) {
                    JSONObject errorObject = obj.optJSONObject("error");
                    if(errorObject != null) {
                        Utils.showToast("호출실패 code:" + errorObject.optString("errorCode") + "/" + errorObject.optString("message"));
                    } else {
                        AddrGeoItem addrGeoItem = new Gson().fromJson(obj.toString(), AddrGeoItem.class);
                        if(addrGeoItem.addresses.size() == 0) {
                            setUserPositionMap();
                        } else if(addrGeoItem.addresses.size() > 0){
                            AddrGeoItem.Addresses item = addrGeoItem.addresses.get(0);
                            startMapViewActivity(Double.valueOf(item.y), Double.valueOf(item.x), "");
                        }
                    }
                }
            });
        } else {
            setUserPositionMap();
        }
    }

    /**
     * Last step of the fallback chain: tells the user to set the point by hand, then, once
     * location permissions are granted, opens the map at the current position.
     */
    private void setUserPositionMap() {
        Utils.showToast("지도에서 직접 이동하여 주소를 설정해 주세요.");
        PermissionUtil.getInstance().checkPermissions(this,
                new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                                                    new PermissionUtil.OnPermissionGrantedListener() {
            @Override
            public void onPermissionGranted() {
                startMapViewActivity();
            }
        }, false);
    }

    /**
     * Loads recent addresses once from onCreate. Rows are appended to m_item without clearing it.
     * The click listener turns a row into coordinates for setAddr.
     */
    private void doList(){
        //recent.
        String access_id = ShareData.getInstance().getPfData("ACCESS_ID");
        String sns_access_token = ShareData.getInstance().getPfData("ACCESS_TOKEN");
        // Logged-out users never trigger a request; they only see the empty view.
        if(access_id == null || access_id.isEmpty() || sns_access_token == null || sns_access_token.isEmpty()) {
            m_ll_empty.setVisibility(View.VISIBLE);
            m_ll_list.setVisibility(View.GONE);
        } else {
            try {
                //최근주소 가져옵니다.
                RequestAddressListLoad request = new RequestAddressListLoad(this);
                request.setMb_idx(MemberManager.getInstance().getUserinfo().getMb_idx());
                //요청
                request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                    @Override
                    public void onHttpResponse(Request<?> request, JSONObject response) {
                        String result = response.optString("result");
                        if(result.equals("ok")) {
                            try {
                                JSONArray addrArray = response.getJSONArray("list");
                                if(addrArray != null && addrArray.length() > 0) {
                                    m_ll_empty.setVisibility(View.GONE);
                                    m_ll_list.setVisibility(View.VISIBLE);
                                    // Each row is a JSONObject, shown by AddressRecentAdapter.
                                    for(int i =0; i<addrArray.length(); i++) {
                                        m_item.add(addrArray.getJSONObject(i));
                                    }
                                    m_tv_new_address_title.setText("최근 주소");
                                    adapter.setItme(m_item);
                                } else {
                                    m_ll_empty.setVisibility(View.VISIBLE);
                                    m_ll_list.setVisibility(View.GONE);
                                }

                                // The listener is set even when the list is empty, so it is in
                                // place for the adapter's rows.
                                lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                                    @Override
                                    public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
                                        JSONObject obj = (JSONObject) adapter.getItem(position);
                                        // Coordinates arrive as strings and are parsed to double,
                                        // then narrowed to float for the fields that setAddr
                                        // checks.
                                        mLatitude = (float) Double.parseDouble(obj.optString("ad_x_pos"));
                                        mLongitude = (float) Double.parseDouble(obj.optString("ad_y_pos"));
                                        m_od_addr1 = obj.optString("ad_doro");
                                        m_od_addr2 = obj.optString("ad_doro_sangse");
                                        ad_type = obj.optString("ad_type");
                                        setAddr();
                                    }
                                });
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            m_ll_empty.setVisibility(View.VISIBLE);
                            m_ll_list.setVisibility(View.GONE);
                        }
                    }
                }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                    @Override
                    public void onHttpResponseError(Request<?> request, HttpError error) {
                        // A network error only shows a toast; the list and empty views stay as
                        // they were.
                        Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                    }
                }).send(this);
            } catch (Exception e) {
                // Any exception while building or sending the request shows the empty view.
                e.printStackTrace();
                m_ll_empty.setVisibility(View.VISIBLE);
                m_ll_list.setVisibility(View.GONE);
            }

        }
    }

    //선택한 주소로 지도 화면 열기
    private void setAddr() {
        // Both coordinates must be positive. A zero or negative value, such as the default 0 from
        // an unparsed row, closes the screen instead.
        if((mLatitude > 0) && (mLongitude > 0)) {
            // Going through String keeps the float's short decimal form, such as 37.56, instead of
            // the longer binary value that widening a float to double produces.
            startMapViewActivity(Double.valueOf(String.valueOf(mLatitude)), Double.valueOf(String.valueOf(mLongitude)), m_od_addr2);
        } else {
            Utils.showToast("현재위치를 가져오지 못했습니다.");
            finish();
        }
    }


    /**
     * Hides the soft keyboard for the search field and dismisses the MainInfo singleton bound to
     * this screen.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        Utils.hiddenKeyboard(this, m_etSearch.getWindowToken());

        MainInfo.getInstance(this).dismiss();
    }

    @Override
    public void onClick(View v) {
        if(v.getId() == R.id.iv_back) {
            onBackPressed();
        }
        else if(v.getId() == R.id.btn_main_map) {
            PermissionUtil.getInstance().checkPermissions(this,
                    new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION},
                    new PermissionUtil.OnPermissionGrantedListener() {
                @Override
                public void onPermissionGranted() {
                    startMapViewActivity();
                }
            }, false);
        }
    }

    /**
     * Opens the map at the current position. GPS must be on, otherwise the system location
     * settings open and the map does not. GPSInfo.chkGpsDialog must also return true, and fine
     * location is checked once more before launching.
     */
    private void startMapViewActivity() {
        LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        boolean isGPSEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if(!isGPSEnabled) {
            Utils.showToast("GPS를 활성화 해주세요.");
            startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
        } else {
            if(GPSInfo.getInstance().chkGpsDialog(AddressActivity.this)) {
                PermissionUtil.getInstance().checkPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, new PermissionUtil.OnPermissionGrantedListener() {
                    @Override
                    public void onPermissionGranted() {
                        Intent intent = new Intent(AddressActivity.this, MapViewActivity.class);
                        // CLEAR_TOP with SINGLE_TOP reuses a MapViewActivity already in the task
                        // instead of stacking a second one.
                        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                        intent.putExtra("isSaveAddr", m_bIsSaveAddr);
                        intent.putExtra("gpsEnable", true);
                        intent.putExtra("ad_type", ad_type);
                        intent.putExtra("isFromAddressFragment", true);
                        startActivityForResult(intent, REQUEST_CODE_MAP_VIEW);
                    }
                }, false);
            }
        }
    }

    /**
     * Opens the map at given coordinates. The coordinates are sent as strings, and unlike the
     * no-argument overload it sends no "gpsEnable" extra.
     */
    private void startMapViewActivity(double lat, double lng, String addrSangse) {
        Intent intent = new Intent(AddressActivity.this, MapViewActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        intent.putExtra("lat", String.valueOf(lat));
        intent.putExtra("lng", String.valueOf(lng));
        intent.putExtra("address_sangse", addrSangse);
        intent.putExtra("isSaveAddr", m_bIsSaveAddr);
        intent.putExtra("ad_type", ad_type);
        intent.putExtra("isFromAddressFragment", true);
        startActivityForResult(intent, REQUEST_CODE_MAP_VIEW);
    }

    /**
     * Deletes a recent address only after the dialog reports "ok". Cancel does nothing.
     */
    public void confirmRemoveAddr(final int position, final String mb_idx, final String ad_idx){
        new DialogCheckPopup(this, "배달주소를 삭제 하시겠습니까?", "", "취소", "삭제", new DialogCheckPopup.OkBtnListener() {
            @Override
            public void msg(String path) {
                if(path.equals("ok")){
                    doRemoveAddr(position, mb_idx, ad_idx);
                }
            }
        }).show();
    }

    //최근주소 삭제
    private void doRemoveAddr(final int position, String mb_idx, String ad_idx){
        //최근주소 삭제합니다
        RequestAddressListDelete request = new RequestAddressListDelete(this);
        // mb_idx and ad_idx identify the row on the server; position identifies it in m_item.
        request.setMb_idx(mb_idx);
        request.setAd_idx(ad_idx);
        //요청
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
            @Override
            public void onHttpResponse(Request<?> request, JSONObject response) {
                String result = response.optString("result");
                if(result.equals("ok")) {
                    // The bounds check skips the local removal if the list has already shrunk
                    // below position, but the success toast still shows.
                    if(m_item.size() > position) {
                        m_item.remove(position);
                        adapter.setItme(m_item);
                        adapter.notifyDataSetChanged();
                    }
                    Utils.showToast("배달주소가 삭제되었습니다.");
                }
            }
        }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
            @Override
            public void onHttpResponseError(Request<?> request, HttpError error) {
                Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                // On a network error the rows stay, and the empty view is shown only if no rows
                // are left.
                if(m_item.isEmpty()) {
                    m_ll_empty.setVisibility(View.VISIBLE);
                    m_ll_list.setVisibility(View.GONE);
                }
            }
        }).send(this);

    }

    /**
     * A RESULT_OK from either the map or the search screen is passed back to this screen's caller
     * and the screen closes. Any other result leaves the screen open.
     */
    @Override
    public void onActivityResult(int nRequestCode, int nResultCode, Intent data) {
        super.onActivityResult(nRequestCode, nResultCode, data);

        switch(nRequestCode) {
            case REQUEST_CODE_MAP_VIEW :
            case REQUEST_CODE_ADDRESS_SEARCH :
                if(nResultCode == RESULT_OK) {
                    setResult(RESULT_OK, data);
                    finish();
                }
                break;
        }
    }

    /**
     * Puts search results on the ListView. doInBackground just returns the array already given, so
     * the real work happens on the UI thread in onPostExecute. setItems must be called before
     * execute, because onPostExecute reads m_items.
     */
    public class AddressList extends AsyncTask<String, Integer, JSONArray> implements AdapterView.OnItemClickListener {
        private Context m_context = null;

        private JSONArray m_items = null;
        private ListView m_lv = null;
        private AddressListAdapter m_adapter = null;
        private View m_footer = null;

        /**
         * The footer is inflated here with no parent and is attached only when a search returns
         * many rows.
         */
        public AddressList(Context context, ListView lv) {
            m_context = context;
            m_lv = lv;
            m_footer = LayoutInflater.from(context).inflate(R.layout.layout_address_footer, null);
        }

        public void setItems(JSONArray items) {
            m_items = items;
        }

        @Override
        protected JSONArray doInBackground(String... result) {
            return m_items;
        }

        @Override
        protected void onPostExecute(JSONArray result) {
            super.onPostExecute(result);

            // With 50 or more rows the footer is added, unless some footer is already attached.
            // With fewer than 50, the footer saved in m_searchFooter is removed. For example, 100
            // rows add it, and a later search with 10 rows takes it off.
            if(m_items.length() >= 50 && m_lv.getFooterViewsCount() == 0) {
                m_lv.addFooterView(m_footer);
                m_searchFooter = m_footer;
            } else if(m_items.length() < 50 && m_searchFooter != null) {
                m_lv.removeFooterView(m_searchFooter);
                m_searchFooter = null;
            }

            // Each search installs a fresh adapter and makes this task the list's click handler,
            // replacing the recent-address listener.
            m_adapter = new AddressListAdapter(m_context, R.layout.layout_address_row, result, m_lv);
            m_lv.setAdapter(m_adapter);
            m_lv.setOnItemClickListener(this);
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View v, int position, long id) {
            try {
                // Position indexes m_items directly, which matches the rows because the footer
                // comes after them.
                JSONObject itemObj = (JSONObject) m_items.get(position);
                // ad_type is read from the search row before geocoding, so the map receives it.
                ad_type = itemObj.optString("ad_type");
                // Passes the jibun address first and the road address second, matching the (jibun,
                // doro) parameter order.
                getGeocodeByAddrNaver(itemObj.optString("jibunAddr"), itemObj.optString("roadAddr"));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Shows JSON search results. getItem returns the position, not the row, so callers read rows
     * from the array.
     */
    public class AddressListAdapter extends BaseAdapter {
        private int m_nResourceId = 0;
        private JSONArray m_items = null;
        private LayoutInflater m_liInflater = null;

        /**
         * Views are inflated from resourceId using the system inflater of the given context.
         */
        public AddressListAdapter(Context context, int resourceId, JSONArray items, ListView lv) {
            m_nResourceId = resourceId;
            m_items = items;
            m_liInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        }

        @Override
        public int getCount() {
            return m_items.length();
        }

        @Override
        public Object getItem(int position) {
            return position;
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        /**
         * Reuses row views through the Holder stored in the view tag. addr1 shows the jibun
         * address and addr2 the road address.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            Holder holder = null;

            if(convertView == null) {
                convertView = m_liInflater.inflate(m_nResourceId, parent, false);
                holder = new Holder();
                holder.addr1 = (TextView) convertView.findViewById(R.id.addr1);
                holder.addr2 = (TextView) convertView.findViewById(R.id.addr2);
                holder.btn_del = (TextView) convertView.findViewById(R.id.btn_del);
                convertView.setTag(holder);
            } else {
                holder = (Holder) convertView.getTag();
            }

            // An empty or null array leaves a reused row's old text in place; the try only guards
            // the JSON access.
            if(m_items != null && m_items.length() > 0) {
                try {
                    JSONObject itemObject = (JSONObject) m_items.get(position);
                    holder.addr1.setText(itemObject.optString("jibunAddr"));
                    holder.addr2.setText(itemObject.optString("roadAddr"));

                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            return convertView;
        }

        /**
         * Caches the row's TextViews so findViewById runs only when a row is first inflated.
         */
        class Holder {
            TextView addr1 = null;
            TextView addr2 = null;
            TextView btn_del;
        }
    }
}
