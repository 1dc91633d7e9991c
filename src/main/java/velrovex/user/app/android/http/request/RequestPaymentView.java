/*
 * Loads one order's detail by od_idx with a GET and returns the reply as a JSONObject. The order
 * index, user index, latitude and longitude all go into the query even when null. The map then
 * passes through MemberManager's access and common-parameter steps.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;

import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONObject;

/**
 * 주문/결제 내역 상세보기 API
 */
public class RequestPaymentView extends HttpApiRequest<JSONObject> {

    private String od_idx;              //주문/결제 인덱스
    private String adult_mb_idx;        //유저 인덱스
    private String lat;                 //위도
    private String lng;                 //경도

    public RequestPaymentView(Context context) {
        super(context);
    }

    public String getOd_idx() {
        return od_idx;
    }

    public void setOd_idx(String od_idx) {
        this.od_idx = od_idx;
    }

    public String getAdult_mb_idx() {
        return adult_mb_idx;
    }

    public void setAdult_mb_idx(String adult_mb_idx) {
        this.adult_mb_idx = adult_mb_idx;
    }

    public String getLat() {
        return lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        return "https://www.order-service.example/app/mk055_order_view.php";
    }

    @Override
    public Map<String, Object> getParameters() {
        Map<String, Object> params = new HashMap<String, Object>();
        params.put("return_type", "json");

        // None of these four is checked for emptiness, so unset values become null entries, unlike
        // the guarded keys in RequestPaymentList.
        params.put("od_idx", od_idx);
        params.put("adult_mb_idx", adult_mb_idx);
        params.put("lat", lat);
        params.put("lng", lng);

        // setAccessInfo's map replaces params, and setCommonParamater's result is the final query.
        params = MemberManager.getInstance().setAccessInfo(params);
        return MemberManager.getInstance().setCommonParamater(params);
    }

    /**
     * The parsed reply is cast to JSONObject and returned whole; any other type throws
     * ClassCastException.
     */
    @Override
    public Response<JSONObject> parseResponse(Context context, HttpResponse response) throws Exception {
        JSONObject reader = (JSONObject) super.parseJSONRespone(response);
        return Response.success(reader);
    }

    @Override
    protected void saveResponseData(Response<JSONObject> response) {
        super.saveResponseData(response);
    }

    /**
     * Null because every value travels in the query built by getParameters.
     */
    @Override
    public HttpContent getBody() throws Exception {
        return null;
    }

    @Override
    public String getMediaType() {
        return null;
    }
}
