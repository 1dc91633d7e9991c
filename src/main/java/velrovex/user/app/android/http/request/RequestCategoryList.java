/*
 * Fetches a category list with a GET request whose whole query string, including member access and
 * common values, is built in getUrl. The JSON reply is turned into one flat list of CategoryItem
 * objects. The optional mc_type and bc_code filters are read from the fields when getUrl runs, so
 * their setters must be called before the request is sent. parseResponse merges two arrays from
 * the reply and tags each item with the array it came from.
 */
package velrovex.user.app.android.http.request;

import android.content.Context;
import android.net.Uri;

import com.google.api.client.http.HttpContent;
import com.google.api.client.http.HttpResponse;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import velrovex.user.app.android.Item.CategoryItem;
import velrovex.user.app.android.http.HttpApiRequest;
import velrovex.user.app.android.http.Response;
import velrovex.user.app.android.member.MemberManager;

import org.json.JSONArray;
import org.json.JSONObject;

public class RequestCategoryList extends HttpApiRequest<ArrayList<CategoryItem>> {
    private String mc_type;

    public String getMc_type() {
        return mc_type;
    }

    public String getBc_code() {
        return bc_code;
    }

    public void setMc_type(String mc_type) {
        this.mc_type = mc_type;
    }

    public void setBc_code(String bc_code) {
        this.bc_code = bc_code;
    }

    private String bc_code;

    public RequestCategoryList(Context context){
        super(context);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    public String getUrl() {
        // Query values are percent-encoded with Uri.encode, so an mc_type of "a b" is sent as
        // "a%20b". A null or empty filter adds nothing to the query.
        StringBuilder sb = new StringBuilder("https://www.food-order.example/app/mk086_main_category_list.php?return_type=json");
        if(mc_type != null && !mc_type.isEmpty()){
            sb.append("&mc_type=").append(Uri.encode(mc_type));
        }
        if(bc_code != null && !bc_code.isEmpty()){
            sb.append("&bc_code=").append(Uri.encode(bc_code));
        }

        Map<String, Object> params = new HashMap<>();
        params = MemberManager.getInstance().setAccessInfo(params);
        params = MemberManager.getInstance().setCommonParamater(params);
        // Access and common values are appended in the HashMap's iteration order, which is
        // unspecified. A null value becomes the text "null" through String.valueOf.
        for(Map.Entry<String, Object> entry : params.entrySet()){
            sb.append("&").append(Uri.encode(entry.getKey())).append("=").append(Uri.encode(String.valueOf(entry.getValue())));
        }

        return sb.toString();
    }

    @Override
    public Map<String, Object> getParameters() {
        return null;
    }

    @Override
    public HttpContent getBody() throws Exception {
        return null;
    }

    @Override
    public String getMediaType() {
        return null;
    }

    @Override
    public Response<ArrayList<CategoryItem>> parseResponse(Context context, com.google.api.client.http.HttpResponse response) throws Exception {
        ArrayList<CategoryItem> list = new ArrayList<>();
        JSONObject jsonObject = (JSONObject) parseJSONRespone(response);

        // isNull is true both for a missing key and for JSON null, so either case adds nothing
        // from that array. A value that is present but not an array makes getJSONArray throw.
        if(!jsonObject.isNull("category_list")){
            JSONArray arrItem = jsonObject.getJSONArray("category_list");

            for(int i = 0; i< arrItem.length(); i++){
                JSONObject item = (JSONObject) arrItem.get(i);
                CategoryItem categoryItem = new Gson().fromJson(item.toString(), CategoryItem.class);
                // The tag is set after Gson fills the item, so it replaces any category_type from
                // the JSON. With two entries here and one free entry, the result holds three items
                // and the first two are tagged "category".
                categoryItem.setCategory_type("category");
                list.add(categoryItem);
            }
        }
        if(!jsonObject.isNull("category_free_list")){
            JSONArray arrItem = jsonObject.getJSONArray("category_free_list");

            for(int i = 0; i< arrItem.length(); i++){
                JSONObject item = (JSONObject) arrItem.get(i);
                CategoryItem categoryItem = new Gson().fromJson(item.toString(), CategoryItem.class);
                categoryItem.setCategory_type("category_free");
                list.add(categoryItem);
            }
        }


        return Response.success(list);
    }

    @Override
    protected void saveResponseData(Response<ArrayList<CategoryItem>> response) {
        super.saveResponseData(response);
    }
}
