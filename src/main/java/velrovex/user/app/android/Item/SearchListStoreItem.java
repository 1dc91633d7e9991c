/*
 * Holds a flat record of string values, each read and written only through its own getter and
 * setter pair, with no validation, conversion or derived value in between. Callers fill the record
 * through the setters, or through any tool that sets fields or calls accessors by name, and later
 * read it back through the getters. No call order is needed, instances share no state, and every
 * value stays null until it is set.
 */
package velrovex.user.app.android.Item;

/**
 * Declares no constructor, so only the implicit no-argument one exists. It overrides neither
 * equals nor hashCode, so two records holding the same values still count as different objects
 * wherever those methods decide equality.
 */
public class SearchListStoreItem {
    private String sp_idx;
    private String mb_idx;
    private String sp_manager_idx;
    private String sp_sales_idx;
    private String sp_name;
    private String sp_code;
    private String sp_tel;
    private String sp_safe_tel;
    /**
     * Kept as text like every other field, so any arithmetic or sorting on this value needs the
     * caller to parse it first. A null or non-numeric value reaches that parse unchanged, since
     * the setter accepts anything.
     */
    private String sp_min_price;
    private String sp_now_payment;
    private String sp_meeting_payment;
    private String sp_zip;
    private String sp_postcode;
    private String sp_addr1;
    private String sp_addr2;

    private String sp_sido;
    private String sp_sigungu;
    private String sp_dong;

    /**
     * Both position values are strings as well. Comparing them as text orders them by character,
     * so "10.5" sorts before "9.2", and any numeric use needs parsing.
     */
    private String sp_x_pos;
    private String sp_y_pos;
    private String sp_bcode;

    private String si_idx;
    private String sd_idx;
    /**
     * A count held as a string, so a check for zero must compare the parsed number or the text "0"
     * rather than test for null. Null only means the value was never set.
     */
    private String sp_file_cnt;
    private String sp_franchisor_yn;

    private String fc_idx;
    private String sp_category;

    private String sp_review;
    private String sp_p_relation;
    private String sp_stemp_use;
    private String sp_score;

    /**
     * The five time values are plain strings with no format enforced here. Their accessors appear
     * in a different order from these declarations, which has no effect on behaviour.
     */
    private String bis_time;
    private String coupon_time;
    private String sale_time;
    private String rocket_time;
    private String new_menu_time;

    private String main_img;
    private String main_img_thumb;

    private String group;

    private String sp_sale_status;

    /**
     * This is the only field whose accessor names differ from it, since the getter and setter are
     * getBest_shop and setBest_shop. Tools that map by field name see bestshop, while tools that
     * derive names from accessors see Best_shop, so renaming either side changes which key
     * matches.
     */
    private String bestshop;

    /**
     * Each getter returns the stored reference as is, including null when the matching setter was
     * never called, so readers must handle null for every value.
     */
    public String getSp_idx() {
        return sp_idx;
    }

    /**
     * Each setter overwrites the previous value without checks. Passing null clears the value, and
     * repeated calls keep only the last one.
     */
    public void setSp_idx(String sp_idx) {
        this.sp_idx = sp_idx;
    }

    public String getMb_idx() {
        return mb_idx;
    }

    public void setMb_idx(String mb_idx) {
        this.mb_idx = mb_idx;
    }

    public String getSp_manager_idx() {
        return sp_manager_idx;
    }

    public void setSp_manager_idx(String sp_manager_idx) {
        this.sp_manager_idx = sp_manager_idx;
    }

    public String getSp_sales_idx() {
        return sp_sales_idx;
    }

    public void setSp_sales_idx(String sp_sales_idx) {
        this.sp_sales_idx = sp_sales_idx;
    }

    public String getSp_name() {
        return sp_name;
    }

    public void setSp_name(String sp_name) {
        this.sp_name = sp_name;
    }

    public String getSp_code() {
        return sp_code;
    }

    public void setSp_code(String sp_code) {
        this.sp_code = sp_code;
    }

    public String getSp_tel() {
        return sp_tel;
    }

    public void setSp_tel(String sp_tel) {
        this.sp_tel = sp_tel;
    }

    public String getSp_safe_tel() {
        return sp_safe_tel;
    }

    public void setSp_safe_tel(String sp_safe_tel) {
        this.sp_safe_tel = sp_safe_tel;
    }

    public String getSp_min_price() {
        return sp_min_price;
    }

    public void setSp_min_price(String sp_min_price) {
        this.sp_min_price = sp_min_price;
    }

    public String getSp_now_payment() {
        return sp_now_payment;
    }

    public void setSp_now_payment(String sp_now_payment) {
        this.sp_now_payment = sp_now_payment;
    }

    public String getSp_meeting_payment() {
        return sp_meeting_payment;
    }

    public void setSp_meeting_payment(String sp_meeting_payment) {
        this.sp_meeting_payment = sp_meeting_payment;
    }

    public String getSp_zip() {
        return sp_zip;
    }

    public void setSp_zip(String sp_zip) {
        this.sp_zip = sp_zip;
    }

    public String getSp_postcode() {
        return sp_postcode;
    }

    public void setSp_postcode(String sp_postcode) {
        this.sp_postcode = sp_postcode;
    }

    public String getSp_addr1() {
        return sp_addr1;
    }

    public void setSp_addr1(String sp_addr1) {
        this.sp_addr1 = sp_addr1;
    }

    public String getSp_addr2() {
        return sp_addr2;
    }

    public void setSp_addr2(String sp_addr2) {
        this.sp_addr2 = sp_addr2;
    }

    public String getSp_sido() {
        return sp_sido;
    }

    public void setSp_sido(String sp_sido) {
        this.sp_sido = sp_sido;
    }

    public String getSp_sigungu() {
        return sp_sigungu;
    }

    public void setSp_sigungu(String sp_sigungu) {
        this.sp_sigungu = sp_sigungu;
    }

    public String getSp_dong() {
        return sp_dong;
    }

    public void setSp_dong(String sp_dong) {
        this.sp_dong = sp_dong;
    }

    public String getSp_x_pos() {
        return sp_x_pos;
    }

    public void setSp_x_pos(String sp_x_pos) {
        this.sp_x_pos = sp_x_pos;
    }

    public String getSp_y_pos() {
        return sp_y_pos;
    }

    public void setSp_y_pos(String sp_y_pos) {
        this.sp_y_pos = sp_y_pos;
    }

    public String getSp_bcode() {
        return sp_bcode;
    }

    public void setSp_bcode(String sp_bcode) {
        this.sp_bcode = sp_bcode;
    }

    public String getSi_idx() {
        return si_idx;
    }

    public void setSi_idx(String si_idx) {
        this.si_idx = si_idx;
    }

    public String getSd_idx() {
        return sd_idx;
    }

    public void setSd_idx(String sd_idx) {
        this.sd_idx = sd_idx;
    }

    public String getSp_file_cnt() {
        return sp_file_cnt;
    }

    public void setSp_file_cnt(String sp_file_cnt) {
        this.sp_file_cnt = sp_file_cnt;
    }

    public String getSp_franchisor_yn() {
        return sp_franchisor_yn;
    }

    public void setSp_franchisor_yn(String sp_franchisor_yn) {
        this.sp_franchisor_yn = sp_franchisor_yn;
    }

    public String getFc_idx() {
        return fc_idx;
    }

    public void setFc_idx(String fc_idx) {
        this.fc_idx = fc_idx;
    }

    public String getSp_category() {
        return sp_category;
    }

    public void setSp_category(String sp_category) {
        this.sp_category = sp_category;
    }

    public String getSp_review() {
        return sp_review;
    }

    public void setSp_review(String sp_review) {
        this.sp_review = sp_review;
    }

    public String getSp_p_relation() {
        return sp_p_relation;
    }

    public void setSp_p_relation(String sp_p_relation) {
        this.sp_p_relation = sp_p_relation;
    }

    public String getSp_stemp_use() {
        return sp_stemp_use;
    }

    public void setSp_stemp_use(String sp_stemp_use) {
        this.sp_stemp_use = sp_stemp_use;
    }

    public String getSp_score() {
        return sp_score;
    }

    public void setSp_score(String sp_score) {
        this.sp_score = sp_score;
    }

    public String getBis_time() {
        return bis_time;
    }

    public void setBis_time(String bis_time) {
        this.bis_time = bis_time;
    }

    public String getSale_time() {
        return sale_time;
    }

    public void setSale_time(String sale_time) {
        this.sale_time = sale_time;
    }

    public String getRocket_time() {
        return rocket_time;
    }

    public void setRocket_time(String rocket_time) {
        this.rocket_time = rocket_time;
    }

    public String getNew_menu_time() {
        return new_menu_time;
    }

    public void setNew_menu_time(String new_menu_time) {
        this.new_menu_time = new_menu_time;
    }

    /**
     * These accessors sit after new_menu_time's although coupon_time is declared second in its
     * group. Method order does not affect any lookup by name.
     */
    public String getCoupon_time() {
        return coupon_time;
    }

    public void setCoupon_time(String coupon_time) {
        this.coupon_time = coupon_time;
    }

    public String getMain_img() {
        return main_img;
    }

    public void setMain_img(String main_img) {
        this.main_img = main_img;
    }

    public String getMain_img_thumb() {
        return main_img_thumb;
    }

    public void setMain_img_thumb(String main_img_thumb) {
        this.main_img_thumb = main_img_thumb;
    }

    public String getGroup() {
        return group;
    }

    /**
     * Accepts any string, and nothing here ties this value to the other fields, so grouping
     * records by it is left to the code that reads them.
     */
    public void setGroup(String group) {
        this.group = group;
    }

    public String getSp_sale_status() {
        return sp_sale_status;
    }

    public void setSp_sale_status(String sp_sale_status) {
        this.sp_sale_status = sp_sale_status;
    }

    public String getBest_shop() {
        return bestshop;
    }

    /**
     * Stores into bestshop, not a field named best_shop, so this method and getBest_shop stay
     * paired only while both refer to that same field.
     */
    public void setBest_shop(String bestshop) {
        this.bestshop = bestshop;
    }

}
