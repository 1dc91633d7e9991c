/*
 * Holds one flat record of string values plus one list of strings, filled and read field by field
 * through setter and getter pairs. No method parses, validates, trims or derives anything, so
 * whatever a caller stores (null, empty or any text) comes back unchanged from the matching
 * getter. Every String field starts null, so a getter called before its setter returns null; only
 * sp_holiday starts as an empty list. No call order is required between members, except that two
 * different accessor pairs read and write the same shop_like field, so the last write through
 * either pair wins.
 */
package velrovex.user.app.android.Item;

import java.util.ArrayList;

/**
 * No constructor is declared, so only the default no-argument constructor exists and an instance
 * is filled by calling setters one at a time; any field never set keeps its default.
 */
public class CouponListItem {

    /**
     * These private fields are reachable only through the accessors below. All are Strings even
     * where names mention price, cnt, pos or time, so any arithmetic or comparison has to parse
     * the text at the call site and handle null or non-numeric values there.
     */
    private String listType,sp_idx,sp_store_type,mb_idx,sp_manager_idx,sp_sales_idx,sp_name,
            sp_code,sp_tel,sp_safe_tel,sp_min_price,sp_now_payment,sp_meeting_payment,
            sp_zip,sp_postcode,sp_addr1,sp_addr2,sp_sido,sp_sigungu,sp_dong,sp_x_pos,
            sp_y_pos,sp_delivery_type,sp_pickup_time,sp_packing_discount,sp_distance,
            sp_bcode,si_idx,sd_idx,sp_file_cnt,sp_franchisor_yn,sp_category,sp_review,
            sp_p_relation,sp_stemp_use,sts_sm_name,sts_free,sp_score,bis_time,bis_time_str,
            sale_time,good_delivery,sp_use_bowl,event_menu,rocket_time,new_menu_time,coupon_time,
            main_img,main_img_thumb,sm_persent,sql,group,sp_sale_status,sp_sell_cnt,sp_pr_cnt,
            spp_order,spp_review,is_call_only,bestshop,sp_beadal_time,sp_like_cnt,shop_like,
            operating_hour,sp_min_deliv_price,sp_max_deliv_price,pay_type,pay_use_name,
            f_name1_thum,f_name2_thum,f_name3_thum,ts_end_day,sp_market_introduce,mk_min_price;

    /**
     * Created eagerly so getSp_holiday returns a usable empty list on a fresh item, letting
     * callers loop over it or add to it without a null check; this holds only until setSp_holiday
     * is passed null. Being an ArrayList, it keeps insertion order and allows duplicate entries.
     */
    private ArrayList<String> sp_holiday = new ArrayList<>();

    /**
     * Unlike the group above, these fields have package access, so any class in
     * velrovex.user.app.android.Item can read or assign them directly without going through the
     * accessors. sp_idx2 is a separate field from sp_idx; setting one never changes the other.
     */
    String cp_title, cp_idx,cp_price,cp_use,cp_use_cnt,cp_make_cnt,cp_make_max,sp_idx2,cpl_status,cpl_regdate,
            cpl_e_date,cpl_s_date,cpl_using_day,mb_id,cpl_idx,cp_type_number,fc_idx,cp_condition,mk_idx;


    /**
     * Returns the stored text as is, or null if setCp_type_number has not been called.
     */
    public String getCp_type_number() {
        return cp_type_number;
    }

    public void setCp_type_number(String cp_type_number) {
        this.cp_type_number = cp_type_number;
    }

    public String getCpl_idx() {
        return cpl_idx;
    }

    public void setCpl_idx(String cpl_idx) {
        this.cpl_idx = cpl_idx;
    }

    public String getCp_idx() {
        return cp_idx;
    }

    public void setCp_idx(String cp_idx) {
        this.cp_idx = cp_idx;
    }

    public String getMb_id() {
        return mb_id;
    }

    public void setMb_id(String mb_id) {
        this.mb_id = mb_id;
    }

    public String getCpl_using_day() {
        return cpl_using_day;
    }

    public void setCpl_using_day(String cpl_using_day) {
        this.cpl_using_day = cpl_using_day;
    }

    public String getCpl_s_date() {
        return cpl_s_date;
    }

    public void setCpl_s_date(String cpl_s_date) {
        this.cpl_s_date = cpl_s_date;
    }

    public String getCpl_e_date() {
        return cpl_e_date;
    }

    public void setCpl_e_date(String cpl_e_date) {
        this.cpl_e_date = cpl_e_date;
    }

    public String getCpl_regdate() {
        return cpl_regdate;
    }

    public void setCpl_regdate(String cpl_regdate) {
        this.cpl_regdate = cpl_regdate;
    }

    public String getCpl_status() {
        return cpl_status;
    }

    public void setCpl_status(String cpl_status) {
        this.cpl_status = cpl_status;
    }

    /**
     * Reads only sp_idx2; an item whose setSp_idx was called but not setSp_idx2 returns null here.
     */
    public String getSp_idx2() {
        return sp_idx2;
    }

    /**
     * Writes sp_idx2 alone; getSp_idx keeps returning whatever setSp_idx stored.
     */
    public void setSp_idx2(String sp_idx2) {
        this.sp_idx2 = sp_idx2;
    }

    public String getCp_make_max() {
        return cp_make_max;
    }

    public void setCp_make_max(String cp_make_max) {
        this.cp_make_max = cp_make_max;
    }

    public String getCp_make_cnt() {
        return cp_make_cnt;
    }

    public void setCp_make_cnt(String cp_make_cnt) {
        this.cp_make_cnt = cp_make_cnt;
    }

    public String getCp_use_cnt() {
        return cp_use_cnt;
    }

    public void setCp_use_cnt(String cp_use_cnt) {
        this.cp_use_cnt = cp_use_cnt;
    }

    /**
     * The price is kept as text, so a stored value such as "1,000" comes back with its comma, and
     * Integer.parseInt on it would throw NumberFormatException; a null from an unset field also
     * makes Integer.parseInt throw NumberFormatException.
     */
    public String getCp_price() {
        return cp_price;
    }

    public void setCp_price(String cp_price) {
        this.cp_price = cp_price;
    }

    public String getCp_use() {
        return cp_use;
    }

    public void setCp_use(String cp_use) {
        this.cp_use = cp_use;
    }

    public String getCp_title() {
        return cp_title;
    }

    public void setCp_title(String cp_title) {
        this.cp_title = cp_title;
    }

    public String getFc_idx() {
        return fc_idx;
    }

    public void setFc_idx(String fc_idx) {
        this.fc_idx = fc_idx;
    }

    public String getCp_condition() {
        return cp_condition;
    }

    public void setCp_condition(String cp_condition) {
        this.cp_condition = cp_condition;
    }

    public String getMk_idx() {
        return mk_idx;
    }

    public void setMk_idx(String mk_idx) {
        this.mk_idx = mk_idx;
    }

    /**
     * Returns null until setListType is called; nothing here restricts the value to a fixed set of
     * strings.
     */
    public String getListType() {
        return listType;
    }

    public String getSp_store_type() {
        return sp_store_type;
    }

    public String getSp_idx() {
        return sp_idx;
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

    public String getSp_name() {
        return sp_name;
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
     * Same text-only rule as the other price getters: no numeric form is kept, so comparing two
     * minimums as strings orders them by characters, for example "900" sorts after "1000".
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
     * The position is stored as text; Double.parseDouble on a null from an unset field throws
     * NullPointerException, and on non-numeric text it throws NumberFormatException.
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

    public String getSts_free() {
        return sts_free;
    }

    public String getSp_score() {
        return sp_score;
    }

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

    public String getMain_img() {
        return main_img;
    }

    public String getMain_img_thumb() {
        return main_img_thumb;
    }

    public String getSm_persent() {
        return sm_persent;
    }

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

    public String getIs_call_only() {
        return is_call_only;
    }

    public String getBestshop() {
        return bestshop;
    }

    public String getSp_beadal_time() {
        return sp_beadal_time;
    }

    /**
     * Returns the count exactly as stored; nothing here increments or decrements it when the like
     * state held in shop_like changes.
     */
    public String getSp_like_cnt() {
        return sp_like_cnt;
    }


    /**
     * Reads shop_like, the same field getShop_like returns, so both getters always give the same
     * value.
     */
    public String getIs_like_shop() {
        return shop_like;
    }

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

    public String getF_name1_thum() {
        return f_name1_thum;
    }

    public String getF_name2_thum() {
        return f_name2_thum;
    }

    public String getF_name3_thum() {
        return f_name3_thum;
    }

    public String getTs_end_day() {
        return ts_end_day;
    }

    public String getSp_market_introduce() {
        return sp_market_introduce;
    }

    public String getMk_min_price() {
        return mk_min_price;
    }

    /**
     * Stores the value without checking it; passing null resets the field to its unset state.
     */
    public void setListType(String listType) {
        this.listType = listType;
    }

    public void setSp_store_type(String sp_store_type) {
        this.sp_store_type = sp_store_type;
    }

    public void setSp_idx(String sp_idx) {
        this.sp_idx = sp_idx;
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

    public void setSp_name(String sp_name) {
        this.sp_name = sp_name;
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

    public void setSts_free(String sts_free) {
        this.sts_free = sts_free;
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

    public void setMain_img(String main_img) {
        this.main_img = main_img;
    }

    public void setMain_img_thumb(String main_img_thumb) {
        this.main_img_thumb = main_img_thumb;
    }

    public void setSm_persent(String sm_persent) {
        this.sm_persent = sm_persent;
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
     * Writes shop_like, the same field as setShop_like. For example, setIs_like_shop("Y") followed
     * by setShop_like("N") leaves both getters returning "N".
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

    public void setMk_min_price(String mk_min_price) {
        this.mk_min_price = mk_min_price;
    }

    /**
     * Second getter over shop_like; identical result to getIs_like_shop.
     */
    public String getShop_like() {
        return shop_like;
    }

    /**
     * Second setter over shop_like; overwrites whatever setIs_like_shop stored earlier, and a
     * later setIs_like_shop overwrites this one.
     */
    public void setShop_like(String shop_like) {
        this.shop_like = shop_like;
    }

    /**
     * operating_hour is kept as a single string with no parsing into times, so any splitting into
     * opening and closing parts happens in the caller.
     */
    public void setOperating_hour(String operating_hour) {
        this.operating_hour = operating_hour;
    }

    /**
     * Returns null until setOperating_hour is called.
     */
    public String getOperating_hour() {
        return operating_hour;
    }

    /**
     * Returns the field itself, not a copy, so a caller that adds or removes entries changes this
     * item's list directly, and anyone else holding the same list sees the change. After
     * setSp_holiday(null) this returns null.
     */
    public ArrayList<String> getSp_holiday() {
        return sp_holiday;
    }

    /**
     * Keeps the reference it is given, dropping the earlier list, including the initial empty one.
     * Later changes the caller makes to the passed list show through getSp_holiday, and passing
     * null makes the getter return null instead of an empty list.
     */
    public void setSp_holiday(ArrayList<String> sp_holiday) {
        this.sp_holiday = sp_holiday;
    }
}
