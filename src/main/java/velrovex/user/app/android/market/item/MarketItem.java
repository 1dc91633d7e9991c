/*
 * Holds one entry as twenty String fields, each with a getter and setter that store and return the
 * value unchanged. Every value, including ones that look numeric, is kept as text, so nothing here
 * parses, validates or computes. Every field is null until set, and the implicit no-argument
 * constructor is the only way to create an instance.
 */
package velrovex.user.app.android.market.item;

public class MarketItem {

    private String mk_idx;
    private String mk_name;
    private String mk_content;
    private String mk_logo;
    private String mk_logo_org;
    private String sd_idx;
    private String si_dix;
    private String mk_bcode;
    private String mk_sido;
    private String mk_sigungu;
    private String mk_dong;
    private String mk_addr_jibun;
    private String mk_addr_doro;
    private String mk_addr_sangse;
    /**
     * Stored as a String like its neighbours, so a reader that needs a number must parse it.
     * Double.parseDouble would throw NumberFormatException for unparsable text and
     * NullPointerException for null at that point, not here.
     */
    private String mk_lat;
    private String mk_lng;
    private String mk_regdate;
    /**
     * No computation lies behind this value: the class never derives it from mk_lat and mk_lng and
     * only returns what setMk_distance stored.
     */
    private String mk_distance;
    /**
     * check and msg have no link to the other fields, so setting either one leaves everything else
     * untouched.
     */
    private String check;
    private String msg;


    public String getMk_idx() {
        return mk_idx;
    }

    public String getMk_name() {
        return mk_name;
    }

    public String getMk_content() {
        return mk_content;
    }

    public String getSd_idx() {
        return sd_idx;
    }

    public String getSi_dix() {
        return si_dix;
    }

    public String getMk_bcode() {
        return mk_bcode;
    }

    public String getMk_sido() {
        return mk_sido;
    }

    public String getMk_sigungu() {
        return mk_sigungu;
    }

    public String getMk_dong() {
        return mk_dong;
    }

    public String getMk_addr_jibun() {
        return mk_addr_jibun;
    }

    public String getMk_addr_doro() {
        return mk_addr_doro;
    }

    public String getMk_addr_sangse() {
        return mk_addr_sangse;
    }

    public String getMk_lat() {
        return mk_lat;
    }

    public String getMk_lng() {
        return mk_lng;
    }

    public String getMk_regdate() {
        return mk_regdate;
    }

    public String getMk_logo() { return mk_logo; }

    public String getMk_logo_org() { return mk_logo_org; }

    public void setMk_idx(String mk_idx) {
        this.mk_idx = mk_idx;
    }

    public void setMk_name(String mk_name) {
        this.mk_name = mk_name;
    }

    public void setMk_content(String mk_content) {
        this.mk_content = mk_content;
    }

    public void setSd_idx(String sd_idx) {
        this.sd_idx = sd_idx;
    }

    public void setSi_dix(String si_dix) {
        this.si_dix = si_dix;
    }

    public void setMk_bcode(String mk_bcode) {
        this.mk_bcode = mk_bcode;
    }

    public void setMk_sido(String mk_sido) {
        this.mk_sido = mk_sido;
    }

    public void setMk_sigungu(String mk_sigungu) {
        this.mk_sigungu = mk_sigungu;
    }

    public void setMk_dong(String mk_dong) {
        this.mk_dong = mk_dong;
    }

    public void setMk_addr_jibun(String mk_addr_jibun) {
        this.mk_addr_jibun = mk_addr_jibun;
    }

    public void setMk_addr_doro(String mk_addr_doro) {
        this.mk_addr_doro = mk_addr_doro;
    }

    public void setMk_addr_sangse(String mk_addr_sangse) {
        this.mk_addr_sangse = mk_addr_sangse;
    }

    public void setMk_lat(String mk_lat) {
        this.mk_lat = mk_lat;
    }

    public void setMk_lng(String mk_lng) {
        this.mk_lng = mk_lng;
    }

    public void setMk_regdate(String mk_regdate) {
        this.mk_regdate = mk_regdate;
    }

    /**
     * The parameter name differs from the field, but the value is stored in mk_logo as given.
     * setMk_logo_org does the same for mk_logo_org.
     */
    public void setMk_logo(String file_data) {
        this.mk_logo = file_data;
    }

    public void setMk_logo_org(String file_org_data) {
        this.mk_logo_org = file_org_data;
    }

    public String getCheck() {
        return check;
    }

    public void setCheck(String check) {
        this.check = check;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public String getMk_distance() {
        return mk_distance;
    }

    public void setMk_distance(String mk_distance) {
        this.mk_distance = mk_distance;
    }

}
