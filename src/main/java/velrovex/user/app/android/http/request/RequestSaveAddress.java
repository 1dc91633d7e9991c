/*
 * Builds a GET request that registers a delivery address from a quick-search result. The caller
 * fills the fields through the setters, getParameters flattens them into one parameter map, and
 * parseResponse wraps the parsed JSON object unchanged. Member access and common parameters are
 * merged in last, and no body or media type is supplied.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;
import android.text.TextUtils;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;

import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONObject;

/**
 * 배송지 등록
 */
public class RequestSaveAddress extends HttpApiRequest<JSONObject> {

    /**
     * 빠른검색 아이템의 우편번호
     */
    private String zipNo ;
    /**
     * 빠른검색 아이템의 도로명 주소
     */
    private String roadAddr ;
    /**
     * 빠른검색 아이템의 시도명 주소
     */
    private String siNm ;
    /**
     * 빠른검색 아이템의 시구군명 주소
     */
    private String sggNm ;
    /**
     * 빠른검색 아이템의 읍면동명 주소
     */
    private String emdNm ;
    /**
     * 빠른검색 아이템의 읍면동명 주소 코드
     */
    private String admCd ;
    /**
     * 휴대폰 번호 (선택)
     */
    private String dh_hp ;
    /**
     * 상세주소 (선택)
     */
    private String dh_addr2 ;

    public String getZipNo() {
        return zipNo;
    }

    public void setZipNo(String zipNo) {
        this.zipNo = zipNo;
    }

    public String getRoadAddr() {
        return roadAddr;
    }

    public void setRoadAddr(String roadAddr) {
        this.roadAddr = roadAddr;
    }

    public String getSiNm() {
        return siNm;
    }

    public void setSiNm(String siNm) {
        this.siNm = siNm;
    }

    public String getSggNm() {
        return sggNm;
    }

    public void setSggNm(String sggNm) {
        this.sggNm = sggNm;
    }

    public String getEmdNm() {
        return emdNm;
    }

    public void setEmdNm(String emdNm) {
        this.emdNm = emdNm;
    }

    public String getAdmCd() {
        return admCd;
    }

    public void setAdmCd(String admCd) {
        this.admCd = admCd;
    }

    public String getDh_hp() {
        return dh_hp;
    }

    public void setDh_hp(String dh_hp) {
        this.dh_hp = dh_hp;
    }

    public String getDh_addr2() {
        return dh_addr2;
    }

    public void setDh_addr2(String dh_addr2) {
        this.dh_addr2 = dh_addr2;
    }

    /**
     * Every field starts out null and is read only when getParameters runs, so set the address
     * fields before the request is executed.
     */
    public RequestSaveAddress(Context context) {
        super(context);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.app-host.example/app/mk031_delivery_insert.php";
    }

    @Override
    public Map<String, Object> getParameters() {

        Map map = new HashMap<>();

        map.put("return_type", "json");
        // The six address fields are put unconditionally, so an unset field is stored as a null
        // value under its key rather than being left out.
        map.put("zipNo", zipNo);
        map.put("roadAddr", roadAddr);
        map.put("siNm", siNm);
        map.put("sggNm", sggNm);
        map.put("emdNm", emdNm);
        map.put("admCd", admCd);
        // TextUtils.isEmpty is true for both null and "", so the phone number and detail address
        // are added only when they hold at least one character; for example dh_hp = "" leaves the
        // dh_hp key out of the map.
        if(!TextUtils.isEmpty(dh_hp)) {
            map.put("dh_hp", dh_hp);
        }
        if(!TextUtils.isEmpty(dh_addr2)) {
            map.put("dh_addr2", dh_addr2);
        }

        // Each MemberManager call returns the map to use and it replaces the local one, so the map
        // returned by the second call is what this method hands back.
        map = MemberManager.getInstance().setAccessInfo(map);
        map = MemberManager.getInstance().setCommonParamater(map);

        return map;
    }

    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        // The cast throws ClassCastException if the parsed body is not a JSONObject; otherwise it
        // is wrapped as a success without checking any field.
        return Response.success((JSONObject) parseJSONRespone(response));
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }

    @Override
    public HttpContent getBody() throws Exception {
        return null;
    }

    @Override
    public String getMediaType() {
        return null;
    }
}
