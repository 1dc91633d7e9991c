/*
 * Holds one record of text values plus one JSONArray, each reached through a getter and setter
 * that assigns or returns the field with no checks or conversion. No constructor is declared, so
 * every field starts null and is filled by setter calls in any order. The JSONArray is kept by
 * reference, so whoever set it and any reader share the same array object.
 */
package velrovex.user.app.android.Item;

import org.json.JSONArray;

public class StoreMenuItem {
    /**
     * All scalar fields are String, so time, percent, count and flag values reach callers as text,
     * and any parsing is left to them.
     */
    private String sp_order_type;
    private String sp_idx;
    private String sm_idx;
    private String sm_name;
    private String sm_contents;
    private String sm_img;
    private String sm_img_thumb;
    private String sm_img_org;
    private String sm_alcol;
    private String sm_display;
    private String sm_sale;
    private String sm_timesale_start;
    private String sm_timesale_end;
    private String sm_persent;
    private String sm_regdate;
    private String sm_cert_menu;
    private String sm_submenu_cnt;

    public String getSp_order_type() {
        return sp_order_type;
    }

    public void setSp_order_type(String sp_order_type) {
        this.sp_order_type = sp_order_type;
    }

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

    /**
     * Returns the stored count text. Nothing here derives it from, or checks it against, the
     * length of the submenu array.
     */
    public String getSm_submenu_cnt() {
        return sm_submenu_cnt;
    }

    public void setSm_submenu_cnt(String sm_submenu_cnt) {
        this.sm_submenu_cnt = sm_submenu_cnt;
    }

    public String getSm_cert_menu() {
        return sm_cert_menu;
    }

    public void setSm_cert_menu(String sm_cert_menu) {
        this.sm_cert_menu = sm_cert_menu;
    }

    public String getSm_contents() {
        return sm_contents;
    }

    public void setSm_contents(String sm_contents) {
        this.sm_contents = sm_contents;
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

    public String getSm_img_org() {
        return sm_img_org;
    }

    public void setSm_img_org(String sm_img_org) {
        this.sm_img_org = sm_img_org;
    }

    public String getSm_alcol() {
        return sm_alcol;
    }

    public void setSm_alcol(String sm_alcol) {
        this.sm_alcol = sm_alcol;
    }

    public String getSm_display() {
        return sm_display;
    }

    public void setSm_display(String sm_display) {
        this.sm_display = sm_display;
    }

    /**
     * Start and end are separate strings and no check orders them, so an end earlier than the
     * start is kept as given.
     */
    public String getSm_timesale_start() {
        return sm_timesale_start;
    }

    public void setSm_timesale_start(String sm_timesale_start) {
        this.sm_timesale_start = sm_timesale_start;
    }

    public String getSm_timesale_end() {
        return sm_timesale_end;
    }

    public void setSm_timesale_end(String sm_timesale_end) {
        this.sm_timesale_end = sm_timesale_end;
    }

    public String getSm_persent() {
        return sm_persent;
    }

    public void setSm_persent(String sm_persent) {
        this.sm_persent = sm_persent;
    }

    public String getSm_regdate() {
        return sm_regdate;
    }

    public void setSm_regdate(String sm_regdate) {
        this.sm_regdate = sm_regdate;
    }

    /**
     * sm_option is declared below its accessors; field order has no effect in Java, so these
     * accessors work the same as the others.
     */
    public String getSm_option() {
        return sm_option;
    }

    public void setSm_option(String sm_option) {
        this.sm_option = sm_option;
    }

    private String sm_option;

    private String sm_sortorder;

    public String getSm_sortorder() {
        return sm_sortorder;
    }

    public void setSm_sortorder(String sm_sortorder) {
        this.sm_sortorder = sm_sortorder;
    }

    public String getSm_sale() {
        return sm_sale;
    }

    public void setSm_sale(String sm_sale) {
        this.sm_sale = sm_sale;
    }

    /**
     * Stores the array reference as given, so entries added to it later through org.json's put
     * methods show up in getSubmenu.
     */
    public void setSubmenu(JSONArray submenu) {
        this.submenu = submenu;
    }

    private JSONArray submenu;
    /**
     * Returns the same JSONArray object, or null if setSubmenu was never called, so a caller
     * should check for null before calling length().
     */
    public JSONArray getSubmenu(){
        return submenu;
    }

}
