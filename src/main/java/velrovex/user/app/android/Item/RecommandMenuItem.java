/*
 * Holds one entry as five strings plus a raw org.json JSONArray, each with a plain getter and
 * setter and no parsing.
 */
package velrovex.user.app.android.Item;

import org.json.JSONArray;

public class RecommandMenuItem {

    private String sp_idx;
    private String sm_idx;
    private String sm_name;
    private String sm_img;
    private String sm_img_thumb;

    /**
     * Kept as an unparsed JSONArray and returned as the same object, so reading its entries, and
     * handling the JSONException that org.json throws on missing or mistyped ones, is left to the
     * caller. Edits made through the returned array change this item.
     */
    private JSONArray submenu;

    public String getSp_idx() {
        return sp_idx;
    }

    public void setSp_idx(String sp_idx) {
        this.sp_idx = sp_idx;
    }

    public String getSm_idx() {
        return sm_idx;
    }

    public void setSm_idx(String sm_idx) {
        this.sm_idx = sm_idx;
    }

    public String getSm_name() {
        return sm_name;
    }

    public void setSm_name(String sm_name) {
        this.sm_name = sm_name;
    }
    public String getSm_img() {
        return sm_img;
    }

    public void setSm_img(String sm_img) {
        this.sm_img = sm_img;
    }

    public String getSm_img_thumb() {
        return sm_img_thumb;
    }

    public void setSm_img_thumb(String sm_img_thumb) {
        this.sm_img_thumb = sm_img_thumb;
    }

    public JSONArray getSubmenu() {
        return submenu;
    }

    public void setSubmenu(JSONArray submenu) {
        this.submenu = submenu;
    }
}
