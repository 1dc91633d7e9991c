/*
 * Resolves map coordinates into a display address plus a dong/li code (dl_idx), and resolves
 * addresses back into coordinates, keeping the latest result in one shared instance. Reverse
 * geocoding calls a NAVER endpoint and builds candidate address strings from the returned regions.
 * Each candidate is matched against the server's mk061_address.php list through GetDongLi,
 * blocking on its result inside the HTTP callback. The chosen address and code go into the m_
 * fields and, when saving, into ShareData preferences, GPSInfo and push tags; the registered
 * OnCompleteAdmCdListener is then called and cleared. Forward geocoding retries with the other
 * address form, then asks the server for a corrected address, and finally sends the user to a map
 * screen after GPS and permission checks.
 */
package velrovex.user.app.android.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.location.LocationManager;
import android.os.AsyncTask;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;

import com.flarelane.FlareLane;
import com.google.gson.Gson;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.net.URLDecoder;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Locale;
import java.util.concurrent.ExecutionException;

import velrovex.user.app.android.Item.AddrGeoItem;
import velrovex.user.app.android.Item.AddrReverseGeoItem;
import velrovex.user.app.android.VelrovexApplication;
import velrovex.user.app.android.constant.Define;
import velrovex.user.app.android.data.GPSInfo;
import velrovex.user.app.android.data.ShareData;
import velrovex.user.app.android.http.Http;
import velrovex.user.app.android.http.HttpError;
import velrovex.user.app.android.http.Request;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.http.request.RequestAddr;
import velrovex.user.app.android.http.request.RequestAddressUpgrade;
import velrovex.user.app.android.localfree.LocalListFragment;
import velrovex.user.app.android.map.MapViewActivity;
import velrovex.user.app.android.store.StoreExtraction;
import velrovex.user.app.android.store.StoreLiveListFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 좌표로 해당 동리코드 최적화 지점 코드 찾기
 * 동리로 좌표 찾기
 */
public class AddrUtil {
    /**
     * Chooses between the two result paths of the NAVER Cloud reverse geocode: true writes
     * coordinates and codes to preferences, GPSInfo and delivery data, while false keeps them only
     * in m_sNotSaveBcCode, notSaveLat and notSaveLng. It is also forwarded to MapViewActivity as
     * the isSaveAddr extra.
     */
    private boolean m_bIsSaveAddr = true;
    private String m_strAddrOrigin;     // 지번 or 도로명 DB쿼리를 위한 기본 주소 - (ex. 경기도 성남시 분당구 삼평동)
    private String m_strAddrDisplay;    // Display 에 사용 주소 (ex. 경기도 성남시 분당구)
    private String m_strAddr;           // Display 에 사용 주소 (ex. 경기도 성남시 분당구 삼평동)
    /**
     * Dong/li code of the last resolved location, taken from the server's dl_idx; it stays unset
     * when no server entry matched, and the save paths then fall back to the first result's code
     * id.
     */
    private String m_strCode;
    private double m_nLatitude;
    private double m_nLongitude;

    /**
     * Returned by getOnCompleteAddrByCoord when set; otherwise that getter builds a default
     * handler on each call.
     */
    private OnCompleteAddrByCoordListener m_AddrByCoordListener;
    /**
     * Called when a reverse geocode finishes, then reset to null by both reverse-geocoding
     * callbacks, so a caller must set it again before each request to be notified.
     */
    private OnCompleteAdmCdListener m_AdmCdListener;
    /**
     * Target of the wrapper returned by getOnCompleteCoordByAddr; the wrapper calls it directly,
     * so it must be set before a forward geocode completes.
     */
    private OnCompleteCoordByAddrListener m_CoordByAddrListener;

    /**
     * Cleared at the start of each reverse-geocode callback; filled from the third result in the
     * NAVER Cloud path, or from a road-address item when m_bIsSaveAddr is false in the openapi
     * path.
     */
    private String m_strAddrRoadOrigin; // 도로명 주소/DB쿼리를 위한 기본 주소
    /**
     * Space-joined region parts of a road-address item, recorded only when m_bIsSaveAddr is false
     * during an openapi reverse geocode.
     */
    private String m_strAddrRoadDisplay;
    /**
     * Code kept for a lookup that is not persisted: the matched code, or the first result's code
     * id when nothing matched.
     */
    private String m_sNotSaveBcCode;


    /**
     * Last ad_type given to getCodeByPos; passed to MapViewActivity as an extra when the map
     * fallback opens.
     */
    private String ad_type;

    /**
     * Creates the single shared instance on first use with double-checked locking. Every caller
     * shares the fields and listeners of that instance, so a lookup started while another is
     * running overwrites the other's address, code and listener state.
     */
    public static AddrUtil getInstance() {
        if (instance == null) {
            synchronized (AddrUtil.class) {
                if (instance == null) {
                    instance = new AddrUtil();
                }
            }
        }

        return instance;
    }

    public String getM_strAddrOrigin() {
        return m_strAddrOrigin;
    }

    public void setM_strAddrOrigin(String strAddrOrigin) {
        this.m_strAddrOrigin = strAddrOrigin;
    }

    public String getM_strAddrDisplay() {
        return m_strAddrDisplay;
    }

    public void setM_strAddrDisplay(String strAddrDisplay) {
        this.m_strAddrDisplay = strAddrDisplay;
    }

    public String getM_strAddr() {
        return m_strAddr;
    }

    public void setM_strAddr(String m_strAddr) {
        this.m_strAddr = m_strAddr;
    }

    public String getM_strCode() {
        return m_strCode;
    }

    public void setM_strCode(String strCode) {
        this.m_strCode = strCode;
    }

    public boolean isM_bIsSaveAddr() {
        return m_bIsSaveAddr;
    }

    public void setM_bIsSaveAddr(boolean m_bIsSaveAddr) {
        this.m_bIsSaveAddr = m_bIsSaveAddr;
    }

    public void setOnCompleteAddrByCoordListener(OnCompleteAddrByCoordListener listener) {
        this.m_AddrByCoordListener = listener;
    }

    public void setOnCompleteCoordByAddrListener(OnCompleteCoordByAddrListener listener) {
        this.m_CoordByAddrListener = listener;
    }

    public void setOnCompleteAdmCdListener(OnCompleteAdmCdListener listener) {
        this.m_AdmCdListener = listener;
    }

    /**
     * Returns the caller's listener if one is set; otherwise returns a new default that stores the
     * address parts and chains straight into getAdmCd with the default code handler.
     */
    public OnCompleteAddrByCoordListener getOnCompleteAddrByCoord() {
        return m_AddrByCoordListener == null ? new OnCompleteAddrByCoordListener() {
            @Override
            public void onComplete(String _args, String addr) {
                // The default expects _args as "origin,display"; e.g. "경기도 성남시 분당구 삼평동,경기도 성남시
                // 분당구" stores the full text as origin and the shorter one as display. An _args
                // without a comma makes args[1] throw ArrayIndexOutOfBoundsException.
                String[] args = _args.split(",");
                m_strAddrOrigin = args[0];
                m_strAddrDisplay = args[1];
                m_strAddr = addr;
                getAdmCd(m_strAddrOrigin, addr, getOnCompleteAdmCd());
            }
        } : m_AddrByCoordListener;
    }

    /**
     * Builds a fresh wrapper on each call that reads m_CoordByAddrListener only when the result
     * arrives, so a listener set after the request starts still receives the coordinates.
     */
    public OnCompleteCoordByAddrListener getOnCompleteCoordByAddr() {
        return new OnCompleteCoordByAddrListener() {
            @Override
            public void onComplete(double lat, double lng) {
                m_CoordByAddrListener.onComplete(lat, lng);
            }
        };
    }

    /**
     * Returns the caller's code listener, or a default that passes the result to saveAddrInfo and
     * then records admCd as m_strCode.
     */
    public OnCompleteAdmCdListener getOnCompleteAdmCd() {
        return m_AdmCdListener == null ? new OnCompleteAdmCdListener() {
            @Override
            public void onComplete(String jibunAddr, String roadAddr, String admCd) {
                saveAddrInfo(jibunAddr, roadAddr, admCd);
                m_strCode = admCd;
            }
        } : m_AdmCdListener;
    }

    /**
     * Stores ad_type for a later map fallback and starts a NAVER Cloud reverse geocode with view
     * type 1, so m_AdmCdListener receives the road/jibun text pair rather than the origin address
     * strings.
     */
    public void getCodeByPos(double latitude, double longitude, int type, String ad_type) {
        this.ad_type = ad_type;
        getAddrByGeocodeNaverCloud(latitude, longitude, getOnCompleteAddrByCoord(), 1, ad_type);
    }

    /**
     * Records whether the later map fallback should save, then starts forward geocoding; the
     * coordinates reach m_CoordByAddrListener through the wrapper from getOnCompleteCoordByAddr.
     */
    public void getCodeByAddr(String doroAddr, String jibunAddr, boolean bIsSaveAddr, Activity activity) {
        this.m_bIsSaveAddr = bIsSaveAddr;
        getGeocodeByAddrNaverCloud(doroAddr, jibunAddr, getOnCompleteCoordByAddr(), activity);
    }

    /**
     * m_strAddrOrigin, lais 를 받아서 동리코드 및 code 정보불러오기
     * 예:
     * - 동리: 서울시 강남구 대치동
     * - 도로명: 서울시 양재대로 2
     */
    public String getAddrAndCodeFromServer(String doroOriginAddr, String doroLastAddr ) throws ExecutionException, InterruptedException, JSONException {
        // The dong/li part, passed through getKoreanOnly and trimmed, becomes the server search
        // keyword; get() blocks the calling thread until GetDongLi's POST finishes, and a failed
        // POST returns null so this method returns null too.
        String keyword = Utils.getKoreanOnly(doroLastAddr).trim();
        GetDongLi dongLi = new GetDongLi();
        JSONObject jsonObj = dongLi.execute(keyword).get();

        if (jsonObj != null) {
            JSONArray arrayList = jsonObj.optJSONArray("list");
            // A response without a list array is treated the same as a list with no match.
            if (arrayList == null) return null;

            for (int i = 0; i < arrayList.length(); i++) {
                JSONObject item = arrayList.getJSONObject(i);
                String dlIdx = item.optString("dl_idx");
                String state = item.optString("state");
                String city = item.optString("city");
                String dong = item.optString("dong");
                String li = item.optString("li");
                String fullAddr;

                // Sejong entries are formatted without the city part; e.g. state "세종특별자치시", dong
                // "한솔동" and empty li give "세종특별자치시 한솔동 ", trimmed to "세종특별자치시 한솔동".
                if (state.startsWith("세종")) {
                    fullAddr = String.format(Locale.KOREA, "%s %s %s", state, dong, li).trim();
                } else {
                    fullAddr = String.format(Locale.KOREA, "%s %s %s %s", state, city, dong, li).trim();
                }

                // Strips dots and commas from the given address and commas from the candidate,
                // then returns the first candidate that is a prefix; e.g. "서울특별시 강남구 대치동 316"
                // matches "서울특별시 강남구 대치동" with dl_idx 42 and returns "서울특별시 강남구 대치동|42". Order of
                // the server list decides ties.
                if (doroOriginAddr.replaceAll("\\.", "").replaceAll(",", "").startsWith(fullAddr.replaceAll(",", ""))) {
                    return fullAddr + "|" + dlIdx;
                }
            }
        }
        return null;
    }

    /**
     * NAVER Cloud Maps API 리버스 지오코딩 (좌표 → 주소 → 동리코드)
     */
    public void getAddrByGeocodeNaverCloud(double latitude, double longitude, final OnCompleteAddrByCoordListener listener, int nViewType, String ad_type) {
        // Only positive coordinates start a request; zero or negative values, including an unset
        // 0,0 location, return without calling any listener.
        if (latitude > 0 && longitude > 0) {
            final Http http = new Http("https://naveropenapi.apigw.ntruss.com/map-reversegeocode/v2/gc", Http.Method.GET, false);
            http.addHeader("X-NCP-APIGW-API-KEY-ID", Define.KEY_NAVER_CLOUD_CLIENT_ID);         // Client ID 전송
            http.addHeader("X-NCP-APIGW-API-KEY", Define.KEY_NAVER_CLOUD_SECRET);           // Secret Key 전송
            http.add("request", "coordsToaddr");                 // 좌표 → 주소 변환
            http.add("output", "json");
            // NAVER's coords parameter takes longitude first, so the pair is sent as x,y.
            http.add("coords", longitude + "," + latitude);
            http.add("orders", "legalcode,admcode,roadaddr,addr");  // 법정동, 행정동, 도로명, 지번 주소 전부 요청

            // Build the query string
            String queryString = "?request=coordsToaddr&output=json&coords=";
            queryString += longitude + "," + latitude;
            queryString += "&orders=legalcode,admcode,roadaddr,addr";

            // Add the Client ID and Secret Key to the query string
            String clientIdHeader = Define.KEY_NAVER_CLOUD_CLIENT_ID;
            String clientSecretHeader = Define.KEY_NAVER_CLOUD_SECRET;

            queryString += "&X-NCP-APIGW-API-KEY-ID=" + clientIdHeader;
            queryString += "&X-NCP-APIGW-API-KEY=" + clientSecretHeader;

            // Add the query string to the URL
            String url = "https://naveropenapi.apigw.ntruss.com/map-reversegeocode/v2/gc" + queryString;

            // All work, including the blocking server lookups below, runs inside this callback;
            // each early return after an error toast leaves m_AdmCdListener set and uncalled.
            http.run(new Http.HttpCallback() {
                @Override
                public void callback(JSONObject response) {
                    Log.d("AddrUtil", "네이버 리버스 지오코딩 응답: " + response.toString());

                    try {
                        // Cleared first so a result with fewer than three entries does not keep
                        // the road address of a previous lookup.
                        m_strAddrRoadOrigin = "";

                        // An error object in the body means the gateway rejected the call; the
                        // user sees its code and message and no address state is changed.
                        JSONObject error = response.optJSONObject("error");
                        if (error != null) {
                            String errorCode = error.optString("errorCode");
                            String message = error.optString("message");
                            Utils.showToast("호출실패 code:" + errorCode + "/" + message);
                            Log.e("AddrUtil", "네이버 리버스 지오코딩 에러 - code: " + errorCode + ", msg: " + message);
                            return;
                        }

                        Gson gson = new Gson();
                        AddrReverseGeoItem result = gson.fromJson(response.toString(), AddrReverseGeoItem.class);

                        // The suffixes -4 and -5 tell a missing status apart from a non-ok status
                        // in the toast.
                        if (result.status == null) {
                            Utils.showToast("지역을 찾을 수 없습니다.(-4)");

                            return;
                        }

                        if (!result.status.name.equals("ok")) {
                            Utils.showToast("지역을 찾을 수 없습니다.(-5)");
                            return;
                        }

                        // *지번 & 도로명 모두 없을때
                        String jibunRoad = Assistance.getInstance().getJibunRoadAddress(result);
                        String roadJibun = Assistance.getInstance().getRoadJibunAddress(result);
                        String strNullCheckJibun;
                        String strNullCheckRoad;
                        if (Utils.isNull(jibunRoad)) {
                            strNullCheckJibun = ShareData.getInstance().getPfData("nullcheck_jibun", "");
                            strNullCheckRoad = ShareData.getInstance().getPfData("nullcheck_road", "");

                            if (Utils.isNull(strNullCheckJibun)) {
                                if (Utils.isNull(strNullCheckRoad)) {
                                    Utils.showToast("지역을 찾을 수 없습니다.(-6)");
                                } else {
                                    jibunRoad = strNullCheckRoad;
                                }
                            } else {
                                jibunRoad = strNullCheckJibun;
                            }

                            // Stops only when both saved fallbacks are empty, after the -6 toast
                            // shown above.
                            if (Utils.isNull(strNullCheckJibun) && Utils.isNull(strNullCheckRoad)) {
                                return;
                            }
                        }

                        // When the second result is an admcode of type L, the administrative and
                        // legal areas are treated as the same, so only the legal address is looked
                        // up. This step reads results.get(1), so it needs at least two results.
                        if (result.results.get(1).name.equals("admcode") && result.results.get(1).code.type.equals("L")) {
                            result.bIsSameLA = true;
                        }

                        // Result 0 gives the legal address and result 2, when present, the road
                        // address.
                        result.addrL = getAddr(result.results.get(0));
                        if (result.results.size() > 2) {
                            m_strAddrRoadOrigin = getAddr(result.results.get(2));
                        }
                        // getDongLi drops the first word, so "서울특별시 강남구 대치동" becomes "강남구 대치동",
                        // which getAddrAndCodeFromServer turns into its search keyword.
                        result.addrLSW = getDongLi(result.addrL);

                        if (!result.bIsSameLA) {
                            result.addrA = getAddr(result.results.get(1));
                            result.addrASW = getDongLi(result.addrA);
                        }

                        // Each lookup returns "address|code", split here on the pipe; no match
                        // leaves the display address and code fields of result unset.
                        String pagedata = getAddrAndCodeFromServer(result.addrL, result.addrLSW);
                        if (pagedata != null && !pagedata.isEmpty()) {
                            String[] admCd = pagedata.split("\\|");
                            result.addrLS = admCd[0];
                            result.codeL = admCd[1];
                        }

                        if (!result.bIsSameLA) {
                            pagedata = getAddrAndCodeFromServer(result.addrA, result.addrASW);
                            if (pagedata != null && !pagedata.isEmpty()) {
                                String[] admCd = pagedata.split("\\|");
                                result.addrAS = admCd[0];
                                result.codeA = admCd[1];
                            }
                        }

                        // Chooses the administrative area when it has a code and either no legal
                        // code exists or both codes share their first 10 characters; otherwise the
                        // legal area wins. E.g. codeL "1234567890" and codeA "1234567890" match
                        // and select the administrative address, while "1234500000" against
                        // "1234567890" keeps the legal one.
                        if (!result.bIsSameLA && result.codeA != null && (result.codeL == null || TextUtils.equals(result.codeL.substring(0, 10), result.codeA.substring(0, 10)))) {
                            // 최적화 지점 (like 카카오지점 ex. 일도점, 오성점 등)
                            m_strAddrOrigin = result.addrA;
                            m_strAddrDisplay = result.addrAS;
                            m_strAddr = result.addrAS;
                            m_strCode = result.codeA;
                        } else {
                            // 법정지점
                            m_strAddrOrigin = result.addrL;
                            m_strAddrDisplay = result.addrLS;
                            m_strAddr = result.addrLS;
                            m_strCode = result.codeL;
                        }

                        // Persisted path: writes delivery-order and general coordinates and codes,
                        // updates GPSInfo, push tags and delivery data, then refreshes the list
                        // fragments and clears StoreExtraction.
                        if (m_bIsSaveAddr) {
                            ShareData.getInstance().savePfData("od_latitude", String.valueOf(latitude));       // 배달주문 시 사용
                            ShareData.getInstance().savePfData("od_longitude", String.valueOf(longitude));             // 배달주문 ...
                            try {
                                // With no matched code, the first result's raw code id is saved
                                // instead, so od_bc_code is never left from an older lookup.
                                if (!Utils.isNull(m_strCode)) {
                                    Log.d("AddrUtil", "m_strCode1"+" " +m_strCode);
                                    ShareData.getInstance().savePfData("od_bc_code", m_strCode);
                                } else {
                                    Log.d("AddrUtil", "m_strCode2"+" " +result.results.get(0).code.id);
                                    ShareData.getInstance().savePfData("od_bc_code", String.valueOf(result.results.get(0).code.id));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            Define.g_isStorelistComplete = false;
                            ShareData.getInstance().savePfData("Latitude", String.valueOf(latitude));       // 일반
                            ShareData.getInstance().savePfData("Longitude", String.valueOf(longitude));             // 일반
                            try {
                                if (!Utils.isNull(m_strCode)) {
                                    ShareData.getInstance().savePfData("bc_code", m_strCode);
                                    Log.d("AddrUtil", "m_strCode3"+" " +m_strCode);

                                } else {
                                    ShareData.getInstance().savePfData("bc_code", String.valueOf(result.results.get(0).code.id));
                                    Log.d("AddrUtil", "m_strCode3"+" " +result.results.get(0).code.id);

                                }
                            } catch (Exception e) {
                            }
                            GPSInfo.getInstance().setPosition(latitude, longitude);
                            GPSInfo.getInstance().setAddrInfo(m_strAddrDisplay, m_strCode);

                            // The dong/li name saved with the delivery data comes from area4, or
                            // from area3 when area4 is empty.
                            String dongLi = result.results.get(0).region.area4.name;
                            if (dongLi == null || dongLi.isEmpty()) {
                                dongLi = result.results.get(0).region.area3.name;
                            }

                            // od_bc_code is written again with the same rule as above just before
                            // it is read back for the push tags.
                            if(!Utils.isNull(m_strCode)) {
                                ShareData.getInstance().savePfData("od_bc_code", m_strCode);
                            }else {
                                ShareData.getInstance().savePfData("od_bc_code", String.valueOf(result.results.get(0).code.id));
                            }

                            // 시/도, 시/군/구 코드로 푸시 태그 설정
                            JSONObject infoObject = new JSONObject();
                            // The first 2 characters of the code become sd_idx and the first 5
                            // si_idx; a code of 5 characters or fewer, or none, sends empty tags.
                            // E.g. "1168010600" gives sd_idx "11" and si_idx "11680".
                            String bCode = ShareData.getInstance().getPfData("od_bc_code", "");
                            if (!bCode.isEmpty()) {
                                if(bCode.length() > 5) {
                                    infoObject.put("sd_idx", bCode.substring(0, 2));
                                    infoObject.put("si_idx", bCode.substring(0, 5));
                                }else {
                                    infoObject.put("sd_idx", "");
                                    infoObject.put("si_idx", "");
                                }
                            } else {
                                infoObject.put("sd_idx", "");
                                infoObject.put("si_idx", "");
                            }
                            infoObject.put("user_type", "user");
                            FlareLane.setTags(VelrovexApplication.getInstance().getApplicationContext(), infoObject);

                            // Argument order matters: dongLi is stored as jibunAddr, roadJibun as
                            // roadAddr and jibunRoad as jumunAddr.
                            newSaveAddrInfo(dongLi, roadJibun, m_strCode, jibunRoad);

                            // *주소 영역 > 상호리스트, 마켓달기 리스트 변경 하기
                            StoreLiveListFragment.setAddress();
                            LocalListFragment.setAddress();

                            // StoreExtraction 초기화
                            StoreExtraction.getInstance().clear();

                        } else {
                            // *배달 주문시 좌표만 받는곳
                            try {
                                // Not persisted: only the code and the coordinates are kept in
                                // memory, for m_sNotSaveBcCode and the getNotSaveLat/getNotSaveLng
                                // getters.
                                if (!Utils.isNull(m_strCode)) {
                                    m_sNotSaveBcCode = m_strCode;
                                } else {
                                    m_sNotSaveBcCode = String.valueOf(result.results.get(0).code.id);
                                }
                                notSaveLat = latitude;
                                notSaveLng = longitude;
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                        // With view type 1 the listener gets roadJibun (or jibunRoad twice when
                        // roadJibun is empty) and jibunRoad; other view types get the origin
                        // strings. It is cleared afterwards so the next lookup needs a fresh
                        // listener.
                        if (m_AdmCdListener != null) {
                            if (nViewType == 1) {
                                if(Utils.isNull(roadJibun)){
                                    m_AdmCdListener.onComplete(jibunRoad, jibunRoad, m_strCode);
                                }else {
                                    m_AdmCdListener.onComplete(roadJibun, jibunRoad, m_strCode);
                                }
                            } else {
                                m_AdmCdListener.onComplete(m_strAddrOrigin, m_strAddrRoadOrigin, m_strCode);
                            }

                            m_AdmCdListener = null;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * NAVER Cloud Maps API 지오코딩 (주소 → 좌표)
     */
    public void getGeocodeByAddrNaverCloud(String doroAddr, String jibunAddr, final OnCompleteCoordByAddrListener listener, Activity activity) {

        // An empty jibunAddr skips NAVER and goes straight to the server correction in
        // rediscoverAddr.
        if (!TextUtils.isEmpty(jibunAddr)) {
            Http http = new Http("https://naveropenapi.apigw.ntruss.com/map-geocode/v2/geocode", Http.Method.GET, false);
            http.addHeader("X-NCP-APIGW-API-KEY-ID", Define.KEY_NAVER_CLOUD_CLIENT_ID);             // Client ID 전송
            http.addHeader("X-NCP-APIGW-API-KEY", Define.KEY_NAVER_CLOUD_SECRET);              // Secret Key 전송
            // Only jibunAddr is sent as the query; doroAddr is kept for a second attempt.
            http.add("query", jibunAddr);
            http.run(new Http.HttpCallback() {
                @Override
                public void callback(JSONObject response) {
                    Log.d("AddrUtil", "네이버 지오코딩 응답: " + response.toString());

                    JSONObject error = response.optJSONObject("error");
                    if (error != null) {
                        String errorCode = error.optString("errorCode");
                        String message = error.optString("message");
                        Utils.showToast("호출실패 code:" + errorCode + "/" + message);
                        Log.e("AddrUtil", "네이버 지오코딩 에러 - code: " + errorCode + ", msg: " + message);
                        return;
                    }

                    Gson gson = new Gson();
                    AddrGeoItem result = gson.fromJson(response.toString(), AddrGeoItem.class);
                    // No match with a non-empty doroAddr retries once with doroAddr as the query
                    // and an empty doroAddr, so a second miss goes to rediscoverAddr instead of
                    // looping.
                    if (result.addresses.size() == 0) {

                        /**
                         *  카카오에서 도로명으로 반환된 경우 먼저 검사하고 다 일치하지 않으면 gps까지 이동시켜야한다.
                         */
                        if (!Utils.isNull(doroAddr)) {
                            // mLoadAddr takes jibunAddr and mJibunAddr takes doroAddr here;
                            // rediscoverAddr sends them as the road and jibun texts in that order.
                            mLoadAddr = jibunAddr;
                            mJibunAddr = doroAddr;

                            /**
                             * 지번주소만 넘겨서 카카오로는 찾지만 네이버에서 찾지 못할때 마지막으로 찾기
                             */
                            getGeocodeByAddrNaverCloud("", doroAddr, listener, activity);
                        } else {
                            rediscoverAddr(activity, listener);
                        }
                    } else if (result.addresses.size() > 0) {
                        // The first match is used; NAVER's y is latitude and x is longitude, so
                        // they are passed as (y, x).
                        AddrGeoItem.Addresses addresses = result.addresses.get(0);
                        if (listener != null) {
                            listener.onComplete(addresses.y, addresses.x);
                        }
                    }
                }
            });
        } else {
            mLoadAddr = jibunAddr;
            mJibunAddr = doroAddr;
            rediscoverAddr(activity, listener);
        }
    }

    /**
     * Addresses carried from the failed forward geocode into rediscoverAddr, which compares the
     * server's corrected addresses against them.
     */
    private String mLoadAddr = "";
    private String mJibunAddr = "";

    /**
     * Sends the stored pair to the server. A returned road address that differs from mLoadAddr is
     * geocoded first, else a jibun address that differs from mJibunAddr; an unchanged or empty
     * reply, a non-ok result, a network error or an exception all end at setUserPositionMap.
     */
    private void rediscoverAddr(Activity activity, OnCompleteCoordByAddrListener listener) {
        // *카카오 법정동으로 특수 케이스 지번 주소와 도로명 주소 동일 포뎌 혹은 달라서 최종으로 좌표 건지는 곳
        try {
            RequestAddressUpgrade request = new RequestAddressUpgrade(activity);
            request.setTxt_doro(mLoadAddr);
            request.setTxt_jibun(mJibunAddr);
            request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                @Override
                public void onHttpResponse(Request<?> request, JSONObject response) {
                    if (response.optString("result").equals("ok")) {
                        // *서버로 부터 받은 새로운 주소
                        String addrDoro = response.optString("addr_doro");
                        String addrJibun = response.optString("addr_jibun");

                        if (!TextUtils.isEmpty(addrDoro) && !TextUtils.equals(addrDoro, mLoadAddr)) {
                            // Comparing with the stored values keeps the same failed address from
                            // being geocoded a second time.
                            getGeocodeByAddrNaver(activity, addrDoro, listener);
                        } else if (!TextUtils.isEmpty(addrJibun) && !TextUtils.equals(addrJibun, mJibunAddr)) {
                            getGeocodeByAddrNaver(activity, addrJibun, listener);
                        } else {
                            setUserPositionMap(activity);
                        }
                    } else {
                        // 네이버 주소검색 최종 실패
                        setUserPositionMap(activity);
                    }
                }
            }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                @Override
                public void onHttpResponseError(Request<?> request, HttpError error) {
                    // 네이버 주소검색 최종 실패
                    setUserPositionMap(activity);
                }
            }).send(activity);
        } catch (Exception e) {
            e.printStackTrace();
            // 네이버 주소검색 최종 실패
            setUserPositionMap(activity);
        }
    }

    /**
     * Last geocode attempt: an empty address or no match falls back to the map screen, while an
     * API error only shows a toast and calls nothing.
     */
    private void getGeocodeByAddrNaver(Activity activity, String addr, final OnCompleteCoordByAddrListener listener) {
        if (TextUtils.isEmpty(addr)) {
            setUserPositionMap(activity);
            return;
        }

        Http http = new Http("https://naveropenapi.apigw.ntruss.com/map-geocode/v2/geocode", Http.Method.GET, false);
        http.addHeader("X-NCP-APIGW-API-KEY-ID", Define.KEY_NAVER_CLOUD_CLIENT_ID);
        http.addHeader("X-NCP-APIGW-API-KEY", Define.KEY_NAVER_CLOUD_SECRET);
        http.add("query", addr);
        http.run(new Http.HttpCallback() {
            @Override
            public void callback(JSONObject response) {
                JSONObject error = response.optJSONObject("error");
                if (error != null) {
                    Utils.showToast("호출실패 code:" + error.optString("errorCode") + "/" + error.optString("message"));
                    return;
                }

                Gson gson = new Gson();
                AddrGeoItem result = gson.fromJson(response.toString(), AddrGeoItem.class);
                if (result.addresses.size() == 0) {
                    setUserPositionMap(activity);
                } else if (result.addresses.size() > 0) {
                    AddrGeoItem.Addresses addresses = result.addresses.get(0);
                    if (listener != null) {
                        listener.onComplete(addresses.y, addresses.x);
                    }
                }
            }
        });
    }

    /**
     * Asks the user to set the spot on the map, and continues to the map only after both location
     * permissions are granted.
     */
    private void setUserPositionMap(Activity activity) {
        Utils.showToast("지도에서 직접 이동하여 주소를 설정해 주세요.");

        PermissionUtil.getInstance().checkPermissions(activity
                , new String[]{Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION}
                , new PermissionUtil.OnPermissionGrantedListener() {
                    @Override
                    public void onPermissionGranted() {
                        startMapViewActivity(activity);
                    }
                }, false);
    }

    /**
     * With GPS off, opens the location settings screen and stops; otherwise, once chkGpsDialog
     * returns true and fine location is granted, starts MapViewActivity for result with request
     * code 1000, passing the save flag and ad_type as extras.
     */
    private void startMapViewActivity(Activity activity) {
        LocationManager lm = (LocationManager) activity.getSystemService(Context.LOCATION_SERVICE);
        boolean isGpsEnable = lm.isProviderEnabled(LocationManager.GPS_PROVIDER);
        if (!isGpsEnable) {
            Utils.showToast("GPS를 활성화 해주세요.");
            activity.startActivity(new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS));
            return;
        }

        if (GPSInfo.getInstance().chkGpsDialog(activity) == true) {
            PermissionUtil.getInstance().checkPermissions(activity
                    , new String[]{Manifest.permission.ACCESS_FINE_LOCATION}
                    , new PermissionUtil.OnPermissionGrantedListener() {
                        @Override
                        public void onPermissionGranted() {
                            Intent intent = new Intent(activity, MapViewActivity.class);
                            // CLEAR_TOP with SINGLE_TOP reuses an existing MapViewActivity in the
                            // task instead of stacking a new copy.
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                            intent.addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            intent.putExtra("isSaveAddr", m_bIsSaveAddr);
                            intent.putExtra("gpsEnable", true);
                            intent.putExtra("ad_type", ad_type);
                            activity.startActivityForResult(intent, 1000);
                        }
                    }, false);
        }
    }

    /**
     * 네이버 지도 API(openapi.naver.com) 리버스 지오코딩 (좌표 → 주소 → 동리코드)
     */
    public void getAddrByGeocodeNaver(Context context, double latitude, double longitude, final OnCompleteAddrByCoordListener listener) {
        // Same positive-coordinate rule as the NAVER Cloud path; other values return without a
        // callback.
        if (latitude > 0 && longitude > 0) {
            final Http http = new Http("https://openapi.naver.com/v1/map/reversegeocode?", Http.Method.GET, false);
            http.add("encoding", "utf-8");
            http.add("coordType", "latlng");
            // The query is longitude first, then latitude.
            http.add("query", longitude + "," + latitude);
            http.addHeader("Host", "openapi.naver.com");
            http.addHeader("Accept", "*/*");
            http.addHeader("Content-Type", "application/json");
            http.addHeader("X-Naver-Client-Id", Define.KEY_NAVER_CLIENT_ID);
            http.addHeader("X-Naver-Client-Secret", Define.KEY_NAVER_SECRET);
            http.run(new Http.HttpCallback() {
                @Override
                public void callback(JSONObject response) {
                    try {
                        m_strAddrRoadOrigin = "";
                        // Each item must contain addrdetail and point, or the JSONException ends
                        // the whole callback with no listener call.
                        JSONArray arrayItems = response.getJSONObject("result").getJSONArray("items");
                        ArrayList<JSONObject> jsonObjects = new ArrayList<>();
                        for (int i = 0; i < arrayItems.length(); i++) {
                            JSONObject jsonItem = arrayItems.getJSONObject(i);
                            JSONObject jsonAddr = jsonItem.getJSONObject("addrdetail");
                            jsonItem.getJSONObject("point");

                            String addr = jsonItem.optString("address");

                            // country holds sido, sidoName holds sigugun, sigunguName holds
                            // dongmyun and eupmyeonName holds ri.
                            String country = jsonAddr.optString("sido");
                            String sidoName = jsonAddr.optString("sigugun");
                            String sigunguName = jsonAddr.optString("dongmyun");
                            String eupmyeonName = jsonAddr.optString("ri");

                            boolean isAdmAddress = jsonItem.optBoolean("isAdmAddress");
                            boolean isRoadAddress = jsonItem.optBoolean("isRoadAddress");

                            String strAddrDisplay;
                            // The search text is dongmyun plus ri when ri exists, else sigugun
                            // plus dongmyun; e.g. sigugun "분당구", dongmyun "삼평동" and no ri give
                            // "분당구 삼평동".
                            if (!TextUtils.isEmpty(eupmyeonName)) {
                                strAddrDisplay = sigunguName + " " + eupmyeonName;
                            } else {
                                strAddrDisplay = sidoName + " " + sigunguName;
                            }
                            if (!m_bIsSaveAddr && isRoadAddress) {
                                m_strAddrRoadOrigin = addr.trim();
                                m_strAddrRoadDisplay = String.format("%s %s %s %s", country, sidoName, sigunguName, eupmyeonName).trim();
                            }

                            // Items without a server match are dropped; matched ones get
                            // server_addr, server_code and addr added for the selection below.
                            String data = getAddrAndCodeFromServer(addr, strAddrDisplay);
                            if (data != null) {
                                String[] admCd = data.split("\\|");

                                jsonItem.put("server_addr", admCd[0]);
                                jsonItem.put("server_code", admCd[1]);
                                jsonItem.put("addr", strAddrDisplay);
                                jsonObjects.add(jsonItem);
                            }
                        }

                        if (jsonObjects.size() == 0) {
                            Utils.showToast("지역을 찾을 수 없습니다.(-8)");
                            return;
                        }

                        JSONObject jsonItem = null;
                        // A single candidate is used directly. With several, jsonItem1 ends as the
                        // last administrative item (or the first item if none) and jsonItem2 as
                        // the last item that is neither road nor administrative (or the first
                        // item).
                        if (jsonObjects.size() == 1) {
                            jsonItem = jsonObjects.get(0);
                        } else {
                            JSONObject jsonItem1 = null;
                            JSONObject jsonItem2 = null;
                            JSONObject jsonItem3 = null;

                            for (JSONObject item : jsonObjects) {
                                if (jsonItem1 == null && jsonItem2 == null) {
                                    jsonItem1 = item;
                                    jsonItem2 = jsonItem1;
                                }

                                if (item.optBoolean("isAdmAddress")) {
                                    jsonItem1 = item;
                                } else if (!item.optBoolean("isRoadAddress") && !item.optBoolean("isAdmAddress")) {
                                    jsonItem2 = item;
                                }
                            }

                            jsonItem3 = jsonItem1;

                            String code1 = jsonItem1.optString("server_code");
                            String code2 = jsonItem2.optString("server_code");
                            // If the two codes differ in their first 10 characters, jsonItem2 is
                            // taken when jsonItem1 is road or administrative, else jsonItem1; if
                            // they agree, jsonItem1 is kept only when it is administrative. E.g.
                            // administrative "1111111111" and plain "2222222222" pick the plain
                            // item.
                            if (!TextUtils.equals(code1.substring(0, 10), code2.substring(0, 10))) {
                                if (jsonItem1.optBoolean("isRoadAddress") || jsonItem1.optBoolean("isAdmAddress")) {
                                    jsonItem3 = jsonItem2;
                                } else {
                                    jsonItem3 = jsonItem1;
                                }
                            } else {
                                if (!jsonItem3.optBoolean("isAdmAddress")) {
                                    jsonItem3 = jsonItem2;
                                }
                            }

                            jsonItem = jsonItem3;
                        }

                        if (jsonItem == null) {
                            Utils.showToast("지역을 찾을 수 없습니다.(-9)");
                            return;
                        }

                        // The selected item's address, server address, search text and server code
                        // become the current result.
                        m_strAddrOrigin = jsonItem.optString("address");
                        m_strAddrDisplay = jsonItem.optString("server_addr");
                        m_strAddr = jsonItem.optString("addr");
                        m_strCode = jsonItem.optString("server_code");

                        // Delivery-order coordinates are written whether or not m_bIsSaveAddr is
                        // set.
                        ShareData.getInstance().savePfData("od_latitude", String.valueOf(latitude));       // 배달주문 시 사용
                        ShareData.getInstance().savePfData("od_longitude", String.valueOf(longitude));       // 배달주문 ...

                        if (m_bIsSaveAddr) {
                            Define.g_isStorelistComplete = false;

                            GPSInfo.getInstance().setPosition(latitude, longitude);
                            GPSInfo.getInstance().setAddrInfo(m_strAddrDisplay, m_strCode);

                            // saveAddrInfo receives the server display address, the road display
                            // text and the code.
                            saveAddrInfo(m_strAddrDisplay, m_strAddrRoadDisplay, m_strCode);

                            // StoreExtraction 초기화
                            StoreExtraction.getInstance().clear();
                        }

                        // The listener gets the origin address, the road origin and the code, then
                        // is cleared like in the NAVER Cloud path.
                        if (m_AdmCdListener != null) {
                            // 좌표 → 주소 → 동리코드
                            m_AdmCdListener.onComplete(m_strAddrOrigin, m_strAddrRoadOrigin, m_strCode);

                            m_AdmCdListener = null;
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    } catch (ExecutionException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * 네이버 지도 API(openapi.naver.com) 지오코딩 (주소 → 좌표)
     */
    public void getGeocodeByAddrNaver(String addr, final OnCompleteCoordByAddrListener listener) {

        // An empty addr returns with no callback; otherwise the first item's point is passed as
        // (y, x), and a response with no items never calls the listener.
        if (!TextUtils.isEmpty(addr)) {
            Http http = new Http("https://openapi.naver.com/v1/map/geocode?", Http.Method.GET, false);
            http.add("encoding", "utf-8");
            http.add("coordType", "latlng");
            http.add("query", addr);
            http.addHeader("Host", "openapi.naver.com");
            http.addHeader("Accept", "*/*");
            http.addHeader("Content-Type", "application/json");
            http.addHeader("X-Naver-Client-Id", Define.KEY_NAVER_CLIENT_ID);
            http.addHeader("X-Naver-Client-Secret", Define.KEY_NAVER_SECRET);
            http.run(new Http.HttpCallback() {
                @Override
                public void callback(JSONObject response) {
                    try {
                        JSONArray arrayItems = response.getJSONObject("result").getJSONArray("items");
                        if (arrayItems.length() > 0) {
                            JSONObject jsonItem = arrayItems.getJSONObject(0);
                            JSONObject jsonAddr = jsonItem.getJSONObject("addrdetail");
                            JSONObject jsonPoint = jsonItem.getJSONObject("point");

                            String addr = jsonItem.optString("address");
                            String country = jsonAddr.optString("country");
                            String sido = jsonAddr.optString("sido");
                            String sigugun = jsonAddr.optString("sigugun");
                            String dongmyun = jsonAddr.optString("dongmyun");
                            String ri = jsonAddr.optString("ri");
                            String rest = jsonAddr.optString("rest");

                            double x = jsonPoint.getDouble("x");
                            double y = jsonPoint.getDouble("y");

                            boolean isAdmAddress = jsonItem.optBoolean("isAdmAddress");
                            boolean isRoadAddress = jsonItem.optBoolean("isRoadAddress");

                            if (listener != null) {
                                listener.onComplete(y, x);
                            }
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    /**
     * Builds a space-separated address from the region areas. With land data it adds area2 if
     * present, area3 only when area4 is also present, then the land name and number1; e.g. 서울특별시,
     * 강남구, 대치동, empty area4, land 테헤란로 123 gives "서울특별시 강남구 테헤란로 123". Without land it appends
     * each non-empty area, skipping area4 when it equals area3.
     */
    private String getAddr(AddrReverseGeoItem.Results address) {
        if (address.land != null && address.land.name != null) {
            String temp = address.region.area1.name;
            if (!address.region.area2.name.isEmpty()) {
                temp += " " + address.region.area2.name;
            }
            if (!address.region.area3.name.isEmpty() && !address.region.area4.name.isEmpty()) {
                temp += " " + address.region.area3.name;
            }
            temp += " " + address.land.name;
            temp += " " + address.land.number1;
            return temp;
        } else {
            String temp = address.region.area1.name;
            if (!address.region.area2.name.isEmpty()) {
                temp += " " + address.region.area2.name;
            }
            if (!address.region.area3.name.isEmpty()) {
                temp += " " + address.region.area3.name;
            }
            if (!address.region.area4.name.isEmpty() && !address.region.area3.name.equals(address.region.area4.name)) {
                temp += " " + address.region.area4.name;
            }
            return temp;
        }
    }

    /**
     * Returns the words after the first; "경기도 성남시 분당구 삼평동" gives "성남시 분당구 삼평동", and null, empty or
     * one-word input gives an empty string.
     */
    private String getDongLi(String address) {
        // 주소의 첫 단어(시/도)를 제외한 나머지를 반환
        if (address == null || address.isEmpty()) return "";
        String[] args = address.split(" ");
        String ret = "";
        for (int i = 1; i < args.length; i++) {
            ret += args[i] + " ";
        }
        return ret.trim();
    }

    /**
     * Asynchronous counterpart of getAddrAndCodeFromServer: sends the keyword through RequestAddr
     * and calls the listener with the first server entry whose state, city, dong and li form a
     * prefix of doroOriginAddr. It has no Sejong format and no comma or dot stripping, and calls
     * nothing when no entry matches.
     */
    public void getAdmCd(String doroOriginAddr, String doroLastAddr, final OnCompleteAdmCdListener listener) {
        // 동리코드 가져오기
        String keyword = Utils.getKoreanOnly(doroLastAddr);
        keyword = keyword.trim();

        Log.d("skduddlek AddrUtil", "mk061_address.php 요청 - address: " + doroOriginAddr +", keyword: " + keyword);

        RequestAddr request = new RequestAddr(VelrovexApplication.getInstance().getApplicationContext());
        request.setM_addr(keyword);
        request.setOnHttpResponseListener(new Response.OnHttpResponseListener<JSONObject>() {
                    @Override
                    public void onHttpResponse(Request<?> request, JSONObject response) {
                        String result = response.optString("result");
                        String result_text = response.optString("result_text");

                        // A non-ok result shows the server's result_text; a network error shows a
                        // generic toast; neither calls the listener.
                        if (result.equals("ok")) {
                            try {
                                JSONArray arrayList = response.getJSONArray("list");
                                for (int i = 0; i < arrayList.length(); i++) {
                                    JSONObject item = arrayList.getJSONObject(i);
                                    String dlIdx = item.optString("dl_idx");

                                    // 시/구 동/읍/면 리
                                   String fullAddr = String.format(Locale.KOREA, "%s %s %s %s"
                                           , item.optString("state")
                                           , item.optString("city")
                                           , item.optString("dong")
                                           , item.optString("li")
                                   ).trim();

                                    // 네이버에서 가져온 진짜 주소가 서버에서 긁어온 주소로 시작하는지 체크
                                    if (doroOriginAddr.startsWith(fullAddr)){
                                        if (listener != null) {
                                            listener.onComplete(fullAddr, "", dlIdx);
                                            return;
                                        }
                                    }
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            Utils.showToast(result_text);
                        }
                    }
                }).setOnHttpResponseErrorListener(new Response.OnHttpResponseErrorListener() {
                    @Override
                    public void onHttpResponseError(Request<?> request, HttpError error) {
                        Utils.showToast("네트워크 상태가 원활하지 않습니다.");
                    }
                }).send(VelrovexApplication.getInstance().getApplicationContext());
    }

    public void saveAddrInfo(String addr, String roadAddr, String m_strCode) {
    }

    /**
     * Stores the three address strings as one delivery JSON object and the code separately through
     * ShareData.
     */
    public void newSaveAddrInfo(String jibunAddr, String roadAddr, String code, String jumunAddr) {
        try {
            JSONObject objDelivery = new JSONObject();
            objDelivery.put("jibunAddr", jibunAddr);
            objDelivery.put("roadAddr", roadAddr);
            objDelivery.put("jumunAddr", jumunAddr);
            ShareData.getInstance().saveDeliveryData(objDelivery);
            ShareData.getInstance().saveAdmCd(code);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Blocking POST of addr=<URL-encoded keyword> to the server address script with 10-second
     * connect and read timeouts, returning the parsed JSON object, or null on a bad URL, an I/O
     * failure or a body that is not a JSON object. Run through execute().get() from
     * getAddrAndCodeFromServer.
     */
    public class GetDongLi extends AsyncTask<String, Integer, JSONObject> {

        @Override
        protected JSONObject doInBackground(String... params) {

            JSONObject jsonArray = null;
            String param = null;
            URL url = null;
            final String phpPageURL = "https://www.service-host.example/app/mk061_address.php";
            int responseCode;

            try {
                url = new URL(phpPageURL);
                // The encoded form is what is sent; the decoded copy exists only for the log line.
                param = "addr=" + URLEncoder.encode(params[0], "UTF-8");
                String encodedString = URLDecoder.decode(param, "UTF-8");
                Log.d("AddrUtil GetDongLi", "mk061_address.php 디코딩된 파라미터: " + encodedString);
                // Percent-encoding leaves only ASCII characters, so the platform default charset
                // yields the same bytes.
                byte[] sendByte = param.getBytes();
                HttpURLConnection conn = (HttpURLConnection) url.openConnection();
                conn.setReadTimeout(10000);
                conn.setConnectTimeout(10000);
                conn.setRequestMethod("POST");
                conn.setDoInput(true);
                conn.setDoOutput(true);
                OutputStream outputStream = conn.getOutputStream();
                outputStream.write(sendByte);
                outputStream.flush();
                outputStream.close();

                // An HTTP error status makes getInputStream throw IOException, which the outer
                // catch turns into a null result.
                responseCode = conn.getResponseCode();
                BufferedReader in = null;
                try {
                    InputStream inputStream = conn.getInputStream();
                    in = new BufferedReader(new InputStreamReader(inputStream));
                    String inputLine;
                    StringBuffer response = new StringBuffer();
                    // Lines are joined without separators, which the JSON parser does not need.
                    while ((inputLine = in.readLine()) != null) {
                        response.append(inputLine);
                    }

                    String resultText = response.toString();
                    jsonArray = new JSONObject(resultText);
                } finally {
                    if (in != null) {
                        in.close();
                    }
                    conn.disconnect();
                }

            } catch (MalformedURLException e) {
                e.printStackTrace();
            } catch (IOException e) {
                e.printStackTrace();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            return jsonArray;
        }

    }

    /**
     * The default handler from getOnCompleteAddrByCoord expects the first argument as two
     * comma-separated parts.
     */
    public interface OnCompleteAddrByCoordListener {
        void onComplete(String addr, String detailAddr);
    }

    /**
     * Receives latitude first; callers in this class pass NAVER's y and then x.
     */
    public interface OnCompleteCoordByAddrListener {
        void onComplete(double latitude, double longitude);
    }

    /**
     * Argument meaning depends on the caller: view type 1 passes road/jibun texts, the other
     * reverse-geocode paths pass origin addresses, and getAdmCd passes the matched prefix with an
     * empty road address.
     */
    public interface OnCompleteAdmCdListener {
        void onComplete(String addr, String doroAddr, String admCd);
    }

    public interface OnCompleteSelectAddrListener {
        void onComplete(String addr, String doroAddr, String admCd, boolean isSaveAddr, String addrOrigin, String addrRoadOrigin, String addrDisplay, Double latitude, Double longitude);
    }

    /**
     * Coordinates of the last NAVER Cloud lookup made with m_bIsSaveAddr false; null until such a
     * lookup succeeds.
     */
    private Double notSaveLat;
    private Double notSaveLng;

    public Double getNotSaveLat() {
        return notSaveLat;
    }

    public Double getNotSaveLng() {
        return notSaveLng;
    }

    /**
     * Set by the first getInstance call and reused by every later one.
     */
    private static AddrUtil instance;
}
