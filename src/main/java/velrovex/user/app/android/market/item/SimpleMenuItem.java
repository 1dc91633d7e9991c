/*
 * Holds one entry as twenty-four String fields, each exposed through a getter and setter that
 * return and store the value unchanged. Every field starts null, no constructor is declared, and
 * nothing is parsed or checked, so values that look numeric stay text. BusinessItem keeps these
 * objects in its menu_list, and each one also carries its own ms_idx string.
 */
package velrovex.user.app.android.market.item;

public class SimpleMenuItem {

    /**
     * sm_idx, st_idx and ms_idx are independent Strings. The class does not check that ms_idx
     * matches the BusinessItem whose list holds this object.
     */
    private String sm_idx;
    private String st_idx;
    private String ms_idx;
    /**
     * This is text, not an int, so a value of "3" must be parsed before arithmetic. Null means
     * setSm_submenu_cnt was never called or was given null.
     */
    private String sm_submenu_cnt;
    private String sm_cert_menu;
    private String sm_name;
    private String sm_contents;
    /**
     * Each image value has an _org companion, sm_img_org and detail_image_org. The pairs are set
     * independently, and the class never derives one from the other.
     */
    private String sm_img;
    private String sm_img_org;
    private String detail_image;
    private String detail_image_org;
    private String sm_alcol;
    private String sm_display;
    private String sm_show;
    /**
     * The two sm_timesale_ values are stored separately with no ordering check between them, so an
     * end value earlier than the start is kept as given.
     */
    private String sm_timesale_start;
    private String sm_timesale_end;
    /**
     * No range or format check applies, so any string, empty or null included, is stored as given.
     */
    private String sm_persent;
    private String sm_regdate;
    private String sm_option;
    /**
     * Being a String, this value orders by characters when compared directly. "10".compareTo("9")
     * is negative, so "10" sorts before "9" unless the values are parsed first.
     */
    private String sm_sortorder;
    private String sm_cert_check;
    private String sm_cert_upddate;
    private String sm_menucode;
    private String sm_isset;

    public String getSm_idx() {
        return sm_idx;
    }

    public String getSt_idx() {
        return st_idx;
    }

    public String getMs_idx() {
        return ms_idx;
    }

    public String getSm_submenu_cnt() {
        return sm_submenu_cnt;
    }

    public String getSm_cert_menu() {
        return sm_cert_menu;
    }

    public String getSm_name() {
        return sm_name;
    }

    public String getSm_contents() {
        return sm_contents;
    }

    public String getSm_img() {
        return sm_img;
    }

    public String getSm_img_org() {
        return sm_img_org;
    }

    public String getDetail_image() {
        return detail_image;
    }

    public String getDetail_image_org() {
        return detail_image_org;
    }

    public String getSm_alcol() {
        return sm_alcol;
    }

    public String getSm_display() {
        return sm_display;
    }

    public String getSm_show() {
        return sm_show;
    }

    public String getSm_timesale_start() {
        return sm_timesale_start;
    }

    public String getSm_timesale_end() {
        return sm_timesale_end;
    }

    public String getSm_persent() {
        return sm_persent;
    }

    public String getSm_regdate() {
        return sm_regdate;
    }

    public String getSm_option() {
        return sm_option;
    }

    public String getSm_sortorder() {
        return sm_sortorder;
    }

    public String getSm_cert_check() {
        return sm_cert_check;
    }

    public String getSm_cert_upddate() {
        return sm_cert_upddate;
    }

    public String getSm_menucode() {
        return sm_menucode;
    }

    public String getSm_isset() {
        return sm_isset;
    }

    /**
     * Like every setter below it, this stores the argument as is, null included, and touches no
     * other field.
     */
    public void setSm_idx(String sm_idx) {
        this.sm_idx = sm_idx;
    }

    public void setSt_idx(String st_idx) {
        this.st_idx = st_idx;
    }

    public void setMs_idx(String ms_idx) {
        this.ms_idx = ms_idx;
    }

    public void setSm_submenu_cnt(String sm_submenu_cnt) {
        this.sm_submenu_cnt = sm_submenu_cnt;
    }

    public void setSm_cert_menu(String sm_cert_menu) {
        this.sm_cert_menu = sm_cert_menu;
    }

    public void setSm_name(String sm_name) {
        this.sm_name = sm_name;
    }

    public void setSm_contents(String sm_contents) {
        this.sm_contents = sm_contents;
    }

    public void setSm_img(String sm_img) {
        this.sm_img = sm_img;
    }

    public void setSm_img_org(String sm_img_org) {
        this.sm_img_org = sm_img_org;
    }

    public void setDetail_image(String detail_image) {
        this.detail_image = detail_image;
    }

    public void setDetail_image_org(String detail_image_org) {
        this.detail_image_org = detail_image_org;
    }

    public void setSm_alcol(String sm_alcol) {
        this.sm_alcol = sm_alcol;
    }

    public void setSm_display(String sm_display) {
        this.sm_display = sm_display;
    }

    public void setSm_show(String sm_show) {
        this.sm_show = sm_show;
    }

    public void setSm_timesale_start(String sm_timesale_start) {
        this.sm_timesale_start = sm_timesale_start;
    }

    public void setSm_timesale_end(String sm_timesale_end) {
        this.sm_timesale_end = sm_timesale_end;
    }

    public void setSm_persent(String sm_persent) {
        this.sm_persent = sm_persent;
    }

    public void setSm_regdate(String sm_regdate) {
        this.sm_regdate = sm_regdate;
    }

    public void setSm_option(String sm_option) {
        this.sm_option = sm_option;
    }

    public void setSm_sortorder(String sm_sortorder) {
        this.sm_sortorder = sm_sortorder;
    }

    public void setSm_cert_check(String sm_cert_check) {
        this.sm_cert_check = sm_cert_check;
    }

    public void setSm_cert_upddate(String sm_cert_upddate) {
        this.sm_cert_upddate = sm_cert_upddate;
    }

    public void setSm_menucode(String sm_menucode) {
        this.sm_menucode = sm_menucode;
    }

    public void setSm_isset(String sm_isset) {
        this.sm_isset = sm_isset;
    }
}
