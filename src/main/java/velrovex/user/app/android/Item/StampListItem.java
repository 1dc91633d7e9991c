/*
 * Holds one record as a flat set of text values plus a single list of strings. Each value is
 * reached through a plain getter and setter that reads or writes one field with no checks, parsing
 * or copying. No constructor is declared, so an instance starts with every field null and is
 * filled by setter calls in any order, and a getter for a field that was never set returns null.
 * Two accessor pairs, the Is_like_shop pair and the Shop_like pair, share one field, so either
 * setter changes what both getters report. The holiday list is kept by reference, so the caller
 * that sets it and any reader share one list object.
 */
package velrovex.user.app.android.Item;

import java.util.ArrayList;

/**
 * Has no constructor of its own, so Java supplies the public no-argument one, and no field is
 * given a starting value. Nothing in the class ties one field to another except the shared like
 * field.
 */
public class StampListItem{

    /**
     * Every scalar field, here and below, is a String even where its name suggests a count, price,
     * time or coordinate. The class stores such values exactly as given and leaves any conversion,
     * and any failure on null or non-numeric text, to the code that reads them.
     */
    private String bis_time;
    private String bis_time_str;
    private String sale_time;
    private String new_menu_time;
    private String good_delivery;
    private String event_menu;
    private String rocket_time;
    private String coupon_time;
    private String operating_hour;


    /**
     * The fields from here to the list below are grouped only by declaration order, while their
     * accessors are spread through the class in a different order. A field added here needs both a
     * getter and a setter written by hand.
     */
    private String sm_persent;
    private String cnt;
    private String f_name3_thum;
    private String f_name2_thum;
    private String f_name1_thum;
    private String sp_name;
    private String mk_idx;
    private String mk_min_price;
    private String sl_idx;
    private String sts_idx;
    private String mb_id;
    private String sl_using;
    private String sl_use_day;
    private String sl_regdate;
    private String sp_idx;
    private String sts_name;
    private String sts_publication_cnt;
    private String sts_free;
    private String ssb_idx;
    private String ssb_name;
    private String sm_name;
    private String sts_status;
    private String sts_free_img;
    private String sts_free_img_thumb;
    private String main_img;
    private String main_img_thumb;
    private String listType;
    private String sp_store_type;
    private String sm_idx;
    private String mb_idx;
    private String sp_manager_idx;
    private String sp_sales_idx;
    private String sp_code;
    private String sp_tel;
    private String sp_safe_tel;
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
    private String sp_x_pos;
    private String sp_y_pos;
    private String sp_delivery_type;
    private String sp_pickup_time;
    private String sp_packing_discount;
    private String sp_distance;
    private String sp_bcode;
    private String sp_beadal_time;
    private String si_idx;
    private String sd_idx;
    private String sp_file_cnt;
    private String sp_franchisor_yn;
    private String fc_idx;
    private String sp_category;
    private String sp_review;
    private String sp_max_deliv_price;
    private String sp_min_deliv_price;
    private String sp_p_relation;
    private String sp_stemp_use;
    private String sts_sm_name;
    private String sp_score;
    private String sp_like_cnt;
    private String sql;
    private String group;
    private String cp_price;
    private String sp_sale_status;
    private String sp_sell_cnt;
    private String sp_pr_cnt;
    private String spp_order;
    private String spp_review;
    private String is_call_only;
    private String bestshop;
    private String shop_like;
    private String sp_use_bowl;
    private String pay_type;
    private String pay_use_name;
    private String ts_end_day;
    private String sp_market_introduce;

    /**
     * The only non-String field. It stays null until setSp_holiday is called, so a reader must
     * check for null before iterating over it or asking its size.
     */
    private ArrayList<String> sp_holiday;


    /**
     * Each setter in the class assigns its argument straight to its field. Null, empty or
     * untrimmed text is kept as passed, and a later call replaces an earlier one.
     */
    public void setSts_idx(String sts_idx) {
        this.sts_idx = sts_idx;
    }

    public String getSl_idx() {
        return sl_idx;
    }

    public void setSl_idx(String sl_idx) {
        this.sl_idx = sl_idx;
    }



    public String getSts_idx() {
        return sts_idx;
    }



    public String getMb_id() {
        return mb_id;
    }

    public void setMb_id(String mb_id) {
        this.mb_id = mb_id;
    }

    public String getSl_using() {
        return sl_using;
    }

    public void setSl_using(String sl_using) {
        this.sl_using = sl_using;
    }

    public String getSl_use_day() {
        return sl_use_day;
    }

    public void setSl_use_day(String sl_use_day) {
        this.sl_use_day = sl_use_day;
    }

    public String getSl_regdate() {
        return sl_regdate;
    }

    public void setSl_regdate(String sl_regdate) {
        this.sl_regdate = sl_regdate;
    }

    /**
     * sp_idx is text here, so an id like "42" stays a string, and equality checks should use
     * equals rather than ==, which compares String references.
     */
    public String getSp_idx() {
        return sp_idx;
    }

    public void setSp_idx(String sp_idx) {
        this.sp_idx = sp_idx;
    }

    public String getSts_name() {
        return sts_name;
    }

    public void setSts_name(String sts_name) {
        this.sts_name = sts_name;
    }

    public String getSts_publication_cnt() {
        return sts_publication_cnt;
    }

    public void setSts_publication_cnt(String sts_publication_cnt) {
        this.sts_publication_cnt = sts_publication_cnt;
    }

    public String getSts_free() {
        return sts_free;
    }

    public void setSts_free(String sts_free) {
        this.sts_free = sts_free;
    }

    public String getSsb_idx() {
        return ssb_idx;
    }

    public void setSsb_idx(String ssb_idx) {
        this.ssb_idx = ssb_idx;
    }

    public String getSsb_name() {
        return ssb_name;
    }

    public void setSsb_name(String ssb_name) {
        this.ssb_name = ssb_name;
    }



    public String getSm_name() {
        return sm_name;
    }

    public void setSm_name(String sm_name) {
        this.sm_name = sm_name;
    }

    public String getSts_status() {
        return sts_status;
    }

    public void setSts_status(String sts_status) {
        this.sts_status = sts_status;
    }

    /**
     * Returns the stored text, not a number: a count such as "3" reaches the caller as the string
     * "3", and the result is null if setCnt was never called.
     */
    public String getCnt() {
        return cnt;
    }

    public void setCnt(String cnt) {
        this.cnt = cnt;
    }

    public String getSts_free_img() {
        return sts_free_img;
    }

    public void setSts_free_img(String sts_free_img) {
        this.sts_free_img = sts_free_img;
    }

    public String getSts_free_img_thumb() {
        return sts_free_img_thumb;
    }

    public void setSts_free_img_thumb(String sts_free_img_thumb) {
        this.sts_free_img_thumb = sts_free_img_thumb;
    }



    public String getSp_name() {
        return sp_name;
    }

    public void setSp_name(String sp_name) {
        this.sp_name = sp_name;
    }

    public String getSm_idx() {
        return sm_idx;
    }

    public void setSm_idx(String sm_idx) {
        this.sm_idx = sm_idx;
    }

    /**
     * main_img and main_img_thumb are set and read separately, and setting the full image does not
     * fill the thumbnail. A reader wanting a fallback must pick one itself.
     */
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

    /**
     * Returns listType as last set. The class itself never reads it or branches on it, so any
     * meaning it has lives in whatever code sets and reads it.
     */
    public String getListType() {
        return listType;
    }

    /**
     * From here to the end of this run the class declares getters only, and the matching setters
     * come later, after getMk_min_price. Both halves must be kept in step when a field is renamed
     * or removed.
     */
    public String getSp_store_type() {
        return sp_store_type;
    }

    public String getMb_idx() {
        return mb_idx;
    }

    public String getSp_manager_idx() {
        return sp_manager_idx;
    }

    public String getSp_sales_idx() {
        return sp_sales_idx;
    }

    public String getSp_code() {
        return sp_code;
    }

    public String getSp_tel() {
        return sp_tel;
    }

    public String getSp_safe_tel() {
        return sp_safe_tel;
    }

    /**
     * Price-like getters return text, so comparing two of them with String ordering is lexical:
     * "900" sorts after "1000" because '9' is greater than '1'. Compare numerically only after
     * parsing.
     */
    public String getSp_min_price() {
        return sp_min_price;
    }

    public String getSp_now_payment() {
        return sp_now_payment;
    }

    public String getSp_meeting_payment() {
        return sp_meeting_payment;
    }

    public String getSp_zip() {
        return sp_zip;
    }

    public String getSp_postcode() {
        return sp_postcode;
    }

    public String getSp_addr1() {
        return sp_addr1;
    }

    public String getSp_addr2() {
        return sp_addr2;
    }

    public String getSp_sido() {
        return sp_sido;
    }

    public String getSp_sigungu() {
        return sp_sigungu;
    }

    public String getSp_dong() {
        return sp_dong;
    }

    /**
     * Position values come back as text, just as they were set. Turning them into numbers for a
     * map or distance check is left to the caller, which must also cope with null.
     */
    public String getSp_x_pos() {
        return sp_x_pos;
    }

    public String getSp_y_pos() {
        return sp_y_pos;
    }

    public String getSp_delivery_type() {
        return sp_delivery_type;
    }

    public String getSp_pickup_time() {
        return sp_pickup_time;
    }

    public String getSp_packing_discount() {
        return sp_packing_discount;
    }

    public String getSp_distance() {
        return sp_distance;
    }

    public String getSp_bcode() {
        return sp_bcode;
    }

    public String getSi_idx() {
        return si_idx;
    }

    public String getSd_idx() {
        return sd_idx;
    }

    public String getSp_file_cnt() {
        return sp_file_cnt;
    }

    public String getSp_franchisor_yn() {
        return sp_franchisor_yn;
    }

    public String getFc_idx() {
        return fc_idx;
    }

    public String getSp_category() {
        return sp_category;
    }

    public String getSp_review() {
        return sp_review;
    }

    public String getSp_p_relation() {
        return sp_p_relation;
    }

    public String getSp_stemp_use() {
        return sp_stemp_use;
    }

    public String getSts_sm_name() {
        return sts_sm_name;
    }

    public String getSp_score() {
        return sp_score;
    }

    /**
     * bis_time and bis_time_str are two independent fields; setting one never fills or changes the
     * other.
     */
    public String getBis_time() {
        return bis_time;
    }

    public String getBis_time_str() {
        return bis_time_str;
    }

    public String getSale_time() {
        return sale_time;
    }

    public String getGood_delivery() {
        return good_delivery;
    }

    public String getSp_use_bowl() {
        return sp_use_bowl;
    }

    public String getEvent_menu() {
        return event_menu;
    }

    public String getRocket_time() {
        return rocket_time;
    }

    public String getNew_menu_time() {
        return new_menu_time;
    }

    public String getCoupon_time() {
        return coupon_time;
    }

    /**
     * Returns sm_persent as text. A value like "10" must be parsed before use in arithmetic, and
     * the class does not check that it lies in any range.
     */
    public String getSm_persent() {
        return sm_persent;
    }

    public String getCp_price() {
        return cp_price;
    }

    /**
     * Returns the sql text exactly as stored; the class neither builds, checks nor runs it.
     */
    public String getSql() {
        return sql;
    }

    public String getGroup() {
        return group;
    }

    public String getSp_sale_status() {
        return sp_sale_status;
    }

    public String getSp_sell_cnt() {
        return sp_sell_cnt;
    }

    public String getSp_pr_cnt() {
        return sp_pr_cnt;
    }

    public String getSpp_order() {
        return spp_order;
    }

    public String getSpp_review() {
        return spp_review;
    }

    /**
     * Flag-like fields such as this one are plain text, not boolean. A check must compare against
     * the exact string the setter received, including its case.
     */
    public String getIs_call_only() {
        return is_call_only;
    }

    public String getBestshop() {
        return bestshop;
    }

    public String getSp_beadal_time() {
        return sp_beadal_time;
    }

    public String getSp_like_cnt() {
        return sp_like_cnt;
    }

    /**
     * Reads shop_like, the same field getShop_like reads, so both getters always return the same
     * value.
     */
    public String getIs_like_shop() {
        return shop_like;
    }

    /**
     * The minimum and maximum are stored separately and nothing here compares them, so a minimum
     * larger than the maximum is held as given.
     */
    public String getSp_min_deliv_price() {
        return sp_min_deliv_price;
    }

    public String getSp_max_deliv_price() {
        return sp_max_deliv_price;
    }

    public String getPay_type() {
        return pay_type;
    }

    public String getPay_use_name() {
        return pay_use_name;
    }

    /**
     * Three separate thumbnail fields numbered one to three. Each getter returns only its own
     * field, and any that was not set comes back null.
     */
    public String getF_name1_thum() {
        return f_name1_thum;
    }

    public String getF_name2_thum() {
        return f_name2_thum;
    }

    public String getF_name3_thum() {
        return f_name3_thum;
    }

    /**
     * Returns ts_end_day as stored text. No date parsing or format check happens here, so the
     * format is whatever the setter received.
     */
    public String getTs_end_day() {
        return ts_end_day;
    }

    public String getSp_market_introduce() {
        return sp_market_introduce;
    }

    public String getMk_idx() {
        return mk_idx;
    }

    public String getMk_min_price() {
        return mk_min_price;
    }

    /**
     * Start of the setters for the fields whose getters appear above. Like every setter here, each
     * one only assigns its argument.
     */
    public void setListType(String listType) {
        this.listType = listType;
    }

    public void setSp_store_type(String sp_store_type) {
        this.sp_store_type = sp_store_type;
    }

    public void setMb_idx(String mb_idx) {
        this.mb_idx = mb_idx;
    }

    public void setSp_manager_idx(String sp_manager_idx) {
        this.sp_manager_idx = sp_manager_idx;
    }

    public void setSp_sales_idx(String sp_sales_idx) {
        this.sp_sales_idx = sp_sales_idx;
    }

    public void setSp_code(String sp_code) {
        this.sp_code = sp_code;
    }

    public void setSp_tel(String sp_tel) {
        this.sp_tel = sp_tel;
    }

    public void setSp_safe_tel(String sp_safe_tel) {
        this.sp_safe_tel = sp_safe_tel;
    }

    public void setSp_min_price(String sp_min_price) {
        this.sp_min_price = sp_min_price;
    }

    public void setSp_now_payment(String sp_now_payment) {
        this.sp_now_payment = sp_now_payment;
    }

    public void setSp_meeting_payment(String sp_meeting_payment) {
        this.sp_meeting_payment = sp_meeting_payment;
    }

    public void setSp_zip(String sp_zip) {
        this.sp_zip = sp_zip;
    }

    public void setSp_postcode(String sp_postcode) {
        this.sp_postcode = sp_postcode;
    }

    public void setSp_addr1(String sp_addr1) {
        this.sp_addr1 = sp_addr1;
    }

    public void setSp_addr2(String sp_addr2) {
        this.sp_addr2 = sp_addr2;
    }

    public void setSp_sido(String sp_sido) {
        this.sp_sido = sp_sido;
    }

    public void setSp_sigungu(String sp_sigungu) {
        this.sp_sigungu = sp_sigungu;
    }

    public void setSp_dong(String sp_dong) {
        this.sp_dong = sp_dong;
    }

    public void setSp_x_pos(String sp_x_pos) {
        this.sp_x_pos = sp_x_pos;
    }

    public void setSp_y_pos(String sp_y_pos) {
        this.sp_y_pos = sp_y_pos;
    }

    public void setSp_delivery_type(String sp_delivery_type) {
        this.sp_delivery_type = sp_delivery_type;
    }

    public void setSp_pickup_time(String sp_pickup_time) {
        this.sp_pickup_time = sp_pickup_time;
    }

    public void setSp_packing_discount(String sp_packing_discount) {
        this.sp_packing_discount = sp_packing_discount;
    }

    public void setSp_distance(String sp_distance) {
        this.sp_distance = sp_distance;
    }

    public void setSp_bcode(String sp_bcode) {
        this.sp_bcode = sp_bcode;
    }

    public void setSi_idx(String si_idx) {
        this.si_idx = si_idx;
    }

    public void setSd_idx(String sd_idx) {
        this.sd_idx = sd_idx;
    }

    public void setSp_file_cnt(String sp_file_cnt) {
        this.sp_file_cnt = sp_file_cnt;
    }

    public void setSp_franchisor_yn(String sp_franchisor_yn) {
        this.sp_franchisor_yn = sp_franchisor_yn;
    }

    public void setFc_idx(String fc_idx) {
        this.fc_idx = fc_idx;
    }

    public void setSp_category(String sp_category) {
        this.sp_category = sp_category;
    }

    public void setSp_review(String sp_review) {
        this.sp_review = sp_review;
    }

    public void setSp_p_relation(String sp_p_relation) {
        this.sp_p_relation = sp_p_relation;
    }

    public void setSp_stemp_use(String sp_stemp_use) {
        this.sp_stemp_use = sp_stemp_use;
    }

    public void setSts_sm_name(String sts_sm_name) {
        this.sts_sm_name = sts_sm_name;
    }

    public void setSp_score(String sp_score) {
        this.sp_score = sp_score;
    }

    public void setBis_time(String bis_time) {
        this.bis_time = bis_time;
    }

    public void setBis_time_str(String bis_time_str) {
        this.bis_time_str = bis_time_str;
    }

    public void setSale_time(String sale_time) {
        this.sale_time = sale_time;
    }

    public void setGood_delivery(String good_delivery) {
        this.good_delivery = good_delivery;
    }

    public void setSp_use_bowl(String sp_use_bowl) {
        this.sp_use_bowl = sp_use_bowl;
    }

    public void setEvent_menu(String event_menu) {
        this.event_menu = event_menu;
    }

    public void setRocket_time(String rocket_time) {
        this.rocket_time = rocket_time;
    }

    public void setNew_menu_time(String new_menu_time) {
        this.new_menu_time = new_menu_time;
    }

    public void setCoupon_time(String coupon_time) {
        this.coupon_time = coupon_time;
    }

    public void setSm_persent(String sm_persent) {
        this.sm_persent = sm_persent;
    }

    public void setCp_price(String cp_price) {
        this.cp_price = cp_price;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public void setSp_sale_status(String sp_sale_status) {
        this.sp_sale_status = sp_sale_status;
    }

    public void setSp_sell_cnt(String sp_sell_cnt) {
        this.sp_sell_cnt = sp_sell_cnt;
    }

    public void setSp_pr_cnt(String sp_pr_cnt) {
        this.sp_pr_cnt = sp_pr_cnt;
    }

    public void setSpp_order(String spp_order) {
        this.spp_order = spp_order;
    }

    public void setSpp_review(String spp_review) {
        this.spp_review = spp_review;
    }

    public void setIs_call_only(String is_call_only) {
        this.is_call_only = is_call_only;
    }

    public void setBestshop(String bestshop) {
        this.bestshop = bestshop;
    }

    public void setSp_beadal_time(String sp_beadal_time) {
        this.sp_beadal_time = sp_beadal_time;
    }

    public void setSp_like_cnt(String sp_like_cnt) {
        this.sp_like_cnt = sp_like_cnt;
    }

    /**
     * Writes shop_like, the same field setShop_like writes, so the last of the two calls wins:
     * after setIs_like_shop("A") and then setShop_like("B"), both getIs_like_shop and getShop_like
     * return "B".
     */
    public void setIs_like_shop(String shop_like) {
        this.shop_like = shop_like;
    }

    public void setSp_min_deliv_price(String sp_min_deliv_price) {
        this.sp_min_deliv_price = sp_min_deliv_price;
    }

    public void setSp_max_deliv_price(String sp_max_deliv_price) {
        this.sp_max_deliv_price = sp_max_deliv_price;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    public void setPay_use_name(String pay_use_name) {
        this.pay_use_name = pay_use_name;
    }

    public void setF_name1_thum(String f_name1_thum) {
        this.f_name1_thum = f_name1_thum;
    }

    public void setF_name2_thum(String f_name2_thum) {
        this.f_name2_thum = f_name2_thum;
    }

    public void setF_name3_thum(String f_name3_thum) {
        this.f_name3_thum = f_name3_thum;
    }

    public void setTs_end_day(String ts_end_day) {
        this.ts_end_day = ts_end_day;
    }

    public void setSp_market_introduce(String sp_market_introduce) {
        this.sp_market_introduce = sp_market_introduce;
    }

    public void setMk_idx(String mk_idx) {
        this.mk_idx = mk_idx;
    }

    /**
     * mk_min_price is a separate field from sp_min_price and from the delivery price bounds;
     * setting one leaves the others untouched.
     */
    public void setMk_min_price(String mk_min_price) {
        this.mk_min_price = mk_min_price;
    }

    /**
     * Second getter for shop_like. It and getIs_like_shop can be used interchangeably because they
     * read one field.
     */
    public String getShop_like() {
        return shop_like;
    }

    /**
     * operating_hour is held apart from the other time fields, and none of them is derived from
     * another inside this class.
     */
    public String getOperating_hour() {
        return operating_hour;
    }

    /**
     * Second setter for shop_like; a call here also changes what getIs_like_shop returns.
     */
    public void setShop_like(String shop_like) {
        this.shop_like = shop_like;
    }

    /**
     * Like the other setters, stores operating_hour unchanged, null included.
     */
    public void setOperating_hour(String operating_hour) {
        this.operating_hour = operating_hour;
    }

    /**
     * Returns the list object itself, not a copy, so adding or removing entries through the
     * returned list changes what this item holds. Returns null if no list was set.
     */
    public ArrayList<String> getSp_holiday() {
        return sp_holiday;
    }

    /**
     * Keeps the reference it is passed, so later changes the caller makes to that list show
     * through getSp_holiday. Passing null clears the field.
     */
    public void setSp_holiday(ArrayList<String> sp_holiday) {
        this.sp_holiday = sp_holiday;
    }
}
