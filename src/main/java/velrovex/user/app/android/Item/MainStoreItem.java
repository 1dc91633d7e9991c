/*
 * Holds one store's listing data as a flat set of strings that other code fills and reads, and
 * that can be passed between components through Java serialization. Nothing here computes,
 * validates or converts: each setter stores its argument as given and each getter returns the
 * stored reference, so prices, scores, counts, coordinates and flags all stay text and any parsing
 * is left to the caller. Values come in through the sixteen-argument constructor, through the
 * setters, or, for the public block, by direct assignment. Any field never set stays null.
 * toString renders most fields on one line for inspection.
 */
package velrovex.user.app.android.Item;

import java.io.Serializable;

/**
 * Serializable works because every field is a String, which is itself serializable. No
 * serialVersionUID is declared, so the runtime derives one from the class shape, and adding,
 * removing or retyping a field makes instances serialized before the change unreadable after it.
 * equals and hashCode are not overridden, so two items with identical field values are still
 * distinct objects in lists, sets and maps.
 */
public class MainStoreItem implements Serializable {

    /**
     * From here through shop_label the fields are public, so code can read or write them directly
     * as well as through the accessors. Both routes reach the same storage, because the accessors
     * only assign and return.
     */
    public String sp_idx;
    public String sp_name;
    /**
     * The three thumbnail slots are independent. Nothing here requires the second or third to be
     * set only when the first is, so any of them may be null on its own.
     */
    public String f_name1_thum;
    public String f_name2_thum;
    public String f_name3_thum;
    public String sm_persent;
    /**
     * Prices and similar amounts are text, so comparing them as strings gives lexical order:
     * "10000".compareTo("9000") is negative because '1' sorts before '9'. Numeric ordering or
     * arithmetic needs a parse first.
     */
    public String cp_price;
    /**
     * Distance is kept as text too. Any unit or formatting is whatever the supplier of the value
     * put in the string.
     */
    public String sp_distance;
    public String sp_beadal_time; // 배달시간
    /**
     * sp_stemp_use and rocket_time are not constructor parameters, so they stay null unless a
     * setter or direct assignment fills them.
     */
    public String sp_stemp_use;
    public String rocket_time; // 로켓운영여부
    public String sp_score; // 평점
    public String sp_review; // 리뷰수

    public String sp_delivery_type; // 배송유형
    public String pay_use_name; // 결제 수단
    public String sp_min_deliv_price; // 배달 최소 금액
    public String sp_max_deliv_price; // 배달 최대 금액
    public String sp_min_price; // 주문 최소 금액

    /**
     * good_delivery and shop_label are also outside the constructor, and they are null on every
     * instance until set.
     */
    public String good_delivery;

    public String shop_label;

    /**
     * The returned string lists fields in declaration order up to best_shop, each wrapped in
     * single quotes. fc_save and sp_same_price, declared further down, do not appear. A field
     * added later shows up here only if a matching line is added.
     */
    @Override
    public String toString() {
        // Concatenating a null field yields the text null, so an unset sp_idx prints as
        // sp_idx='null'. That output cannot be told apart from a field holding the literal string
        // "null". Private fields declared below can be referenced here because the place of a
        // field declaration in a Java class does not limit its use in methods.
        return "MainStoreItem{" +
                "sp_idx='" + sp_idx + '\'' +
                ", sp_name='" + sp_name + '\'' +
                ", f_name1_thum='" + f_name1_thum + '\'' +
                ", f_name2_thum='" + f_name2_thum + '\'' +
                ", f_name3_thum='" + f_name3_thum + '\'' +
                ", sm_persent='" + sm_persent + '\'' +
                ", cp_price='" + cp_price + '\'' +
                ", sp_distance='" + sp_distance + '\'' +
                ", sp_beadal_time='" + sp_beadal_time + '\'' +
                ", sp_stemp_use='" + sp_stemp_use + '\'' +
                ", rocket_time='" + rocket_time + '\'' +
                ", sp_score='" + sp_score + '\'' +
                ", sp_review='" + sp_review + '\'' +
                ", sp_delivery_type='" + sp_delivery_type + '\'' +
                ", pay_use_name='" + pay_use_name + '\'' +
                ", sp_min_deliv_price='" + sp_min_deliv_price + '\'' +
                ", sp_max_deliv_price='" + sp_max_deliv_price + '\'' +
                ", sp_min_price='" + sp_min_price + '\'' +
                ", good_delivery='" + good_delivery + '\'' +
                ", shop_label='" + shop_label + '\'' +
                ", listType='" + listType + '\'' +
                ", sp_store_type='" + sp_store_type + '\'' +
                ", mb_idx='" + mb_idx + '\'' +
                ", sp_manager_idx='" + sp_manager_idx + '\'' +
                ", sp_sales_idx='" + sp_sales_idx + '\'' +
                ", sp_code='" + sp_code + '\'' +
                ", sp_tel='" + sp_tel + '\'' +
                ", sp_safe_tel='" + sp_safe_tel + '\'' +
                ", sp_now_payment='" + sp_now_payment + '\'' +
                ", sp_meeting_payment='" + sp_meeting_payment + '\'' +
                ", sp_zip='" + sp_zip + '\'' +
                ", sp_postcode='" + sp_postcode + '\'' +
                ", sp_addr1='" + sp_addr1 + '\'' +
                ", sp_addr2='" + sp_addr2 + '\'' +
                ", sp_sido='" + sp_sido + '\'' +
                ", sp_sigungu='" + sp_sigungu + '\'' +
                ", sp_dong='" + sp_dong + '\'' +
                ", sp_x_pos='" + sp_x_pos + '\'' +
                ", sp_y_pos='" + sp_y_pos + '\'' +
                ", sp_pickup_time='" + sp_pickup_time + '\'' +
                ", sp_packing_discount='" + sp_packing_discount + '\'' +
                ", sp_bcode='" + sp_bcode + '\'' +
                ", si_idx='" + si_idx + '\'' +
                ", sd_idx='" + sd_idx + '\'' +
                ", sp_file_cnt='" + sp_file_cnt + '\'' +
                ", sp_franchisor_yn='" + sp_franchisor_yn + '\'' +
                ", fc_idx='" + fc_idx + '\'' +
                ", sp_category='" + sp_category + '\'' +
                ", sp_p_relation='" + sp_p_relation + '\'' +
                ", sts_sm_name='" + sts_sm_name + '\'' +
                ", sts_free='" + sts_free + '\'' +
                ", bis_time='" + bis_time + '\'' +
                ", bis_time_str='" + bis_time_str + '\'' +
                ", sale_time='" + sale_time + '\'' +
                ", sp_use_bowl='" + sp_use_bowl + '\'' +
                ", event_menu='" + event_menu + '\'' +
                ", new_menu_time='" + new_menu_time + '\'' +
                ", coupon_time='" + coupon_time + '\'' +
                ", main_img='" + main_img + '\'' +
                ", main_img_thumb='" + main_img_thumb + '\'' +
                ", sql='" + sql + '\'' +
                ", group='" + group + '\'' +
                ", sp_sale_status='" + sp_sale_status + '\'' +
                ", sp_sell_cnt='" + sp_sell_cnt + '\'' +
                ", sp_pr_cnt='" + sp_pr_cnt + '\'' +
                ", spp_order='" + spp_order + '\'' +
                ", spp_review='" + spp_review + '\'' +
                ", is_call_only='" + is_call_only + '\'' +
                ", bestshop='" + bestshop + '\'' +
                ", sp_like_cnt='" + sp_like_cnt + '\'' +
                ", is_like_shop='" + is_like_shop + '\'' +
                ", pay_type='" + pay_type + '\'' +
                ", ts_end_day='" + ts_end_day + '\'' +
                ", sp_market_introduce='" + sp_market_introduce + '\'' +
                ", mk_idx='" + mk_idx + '\'' +
                ", mk_min_price='" + mk_min_price + '\'' +
                ", cert_menu='" + cert_menu + '\'' +
                ", best_shop='" + best_shop + '\'' +
                '}';
    }

    /**
     * Leaves every field null. This suits callers that fill the object afterwards through setters
     * or direct assignment.
     */
    public MainStoreItem() {}

    /**
     * All sixteen parameters share the type String, so passing arguments in the wrong order still
     * compiles and silently swaps values. For example, passing a score where sp_beadal_time is
     * expected puts it in the delivery-time slot. The order here runs sp_beadal_time, sp_score,
     * sp_review, which skips sp_stemp_use and rocket_time even though they sit between them in the
     * field list.
     */
    public MainStoreItem(String sp_idx, String sp_name, String f_name1_thum, String f_name2_thum, String f_name3_thum, String sm_persent, String cp_price, String sp_distance, String sp_beadal_time, String sp_score, String sp_review, String sp_delivery_type, String pay_use_name, String sp_min_deliv_price, String sp_max_deliv_price, String sp_min_price) {
        // Each assignment stores the reference it receives, with no trimming, null check or
        // default. A null argument leaves that field null, exactly as the no-argument constructor
        // would.
        this.sp_idx = sp_idx;
        this.sp_name = sp_name;
        this.f_name1_thum = f_name1_thum;
        this.f_name2_thum = f_name2_thum;
        this.f_name3_thum = f_name3_thum;
        this.sm_persent = sm_persent;
        this.cp_price = cp_price;
        this.sp_distance = sp_distance;
        this.sp_beadal_time = sp_beadal_time;
        // Straight after sp_beadal_time comes sp_score, so the constructor writes neither
        // sp_stemp_use nor rocket_time.
        this.sp_score = sp_score;
        this.sp_review = sp_review;
        this.sp_delivery_type = sp_delivery_type;
        this.pay_use_name = pay_use_name;
        this.sp_min_deliv_price = sp_min_deliv_price;
        this.sp_max_deliv_price = sp_max_deliv_price;
        this.sp_min_price = sp_min_price;
    }

    /**
     * Getters return the stored reference unchanged, including null. Strings are immutable, so
     * callers cannot alter the item through a returned value.
     */
    public String getSp_idx() {
        return sp_idx;
    }

    /**
     * Setters overwrite unconditionally. Passing null clears the field, and setting the same value
     * twice has no further effect.
     */
    public void setSp_idx(String sp_idx) {
        this.sp_idx = sp_idx;
    }

    public String getSp_name() {
        return sp_name;
    }

    public void setSp_name(String sp_name) {
        this.sp_name = sp_name;
    }

    /**
     * Accessor order within the class has no effect. setF_name1_thum appears after the third
     * thumbnail's accessors but behaves the same as the others.
     */
    public String getF_name1_thum() {
        return f_name1_thum;
    }

    public String getF_name2_thum() {
        return f_name2_thum;
    }

    public void setF_name2_thum(String f_name2_thum) {
        this.f_name2_thum = f_name2_thum;
    }

    public String getF_name3_thum() {
        return f_name3_thum;
    }

    public void setF_name3_thum(String f_name3_thum) {
        this.f_name3_thum = f_name3_thum;
    }

    public void setF_name1_thum(String f_name1_thum) {
        this.f_name1_thum = f_name1_thum;
    }

    /**
     * sm_persent is returned exactly as stored. Any percent sign, decimal point or rounding
     * depends on the incoming text.
     */
    public String getSm_persent() {
        return sm_persent;
    }

    public void setSm_persent(String sm_persent) {
        this.sm_persent = sm_persent;
    }

    public String getCp_price() {
        return cp_price;
    }

    public void setCp_price(String cp_price) {
        this.cp_price = cp_price;
    }

    public String getSp_distance() {
        return sp_distance;
    }

    public void setSp_distance(String sp_distance) {
        this.sp_distance = sp_distance;
    }

    public String getSp_beadal_time() {
        return sp_beadal_time;
    }

    public void setSp_beadal_time(String sp_beadal_time) {
        this.sp_beadal_time = sp_beadal_time;
    }

    /**
     * Scores and review counts are text. Integer.parseInt on a value such as "4.5" throws
     * NumberFormatException, so a caller must know the stored format before parsing.
     */
    public String getSp_score() {
        return sp_score;
    }

    public void setSp_score(String sp_score) {
        this.sp_score = sp_score;
    }

    public String getSp_review() {
        return sp_review;
    }

    public void setSp_review(String sp_review) {
        this.sp_review = sp_review;
    }

    public String getSp_delivery_type() {
        return sp_delivery_type;
    }

    public void setSp_delivery_type(String sp_delivery_type) {
        this.sp_delivery_type = sp_delivery_type;
    }

    public String getPay_use_name() {
        return pay_use_name;
    }

    public void setPay_use_name(String pay_use_name) {
        this.pay_use_name = pay_use_name;
    }

    /**
     * The minimum and maximum delivery amounts are stored independently. Nothing checks that the
     * minimum is not greater than the maximum, or that either one is numeric.
     */
    public String getSp_min_deliv_price() {
        return sp_min_deliv_price;
    }

    public void setSp_min_deliv_price(String sp_min_deliv_price) {
        this.sp_min_deliv_price = sp_min_deliv_price;
    }

    public String getSp_max_deliv_price() {
        return sp_max_deliv_price;
    }

    public void setSp_max_deliv_price(String sp_max_deliv_price) {
        this.sp_max_deliv_price = sp_max_deliv_price;
    }

    public String getSp_min_price() {
        return sp_min_price;
    }

    public void setSp_min_price(String sp_min_price) {
        this.sp_min_price = sp_min_price;
    }

    /**
     * These accessors, or direct assignment, are the only ways to set sp_stemp_use, because the
     * constructor does not take it.
     */
    public String getSp_stemp_use() {
        return sp_stemp_use;
    }

    public void setSp_stemp_use(String sp_stemp_use) {
        this.sp_stemp_use = sp_stemp_use;
    }

    public String getRocket_time() {
        return rocket_time;
    }

    public void setRocket_time(String rocket_time) {
        this.rocket_time = rocket_time;
    }

    /**
     * The good_delivery and shop_label accessors are split around each other, but each one reads
     * or writes only its own field.
     */
    public String getGood_delivery() {
        return good_delivery;
    }

    public String getShop_label() {
        return shop_label;
    }

    public void setShop_label(String shop_label) {
        this.shop_label = shop_label;
    }

    public void setGood_delivery(String good_delivery) {
        this.good_delivery = good_delivery;
    }

    /**
     * From here on the fields are private, so code outside the class reaches them only through the
     * accessors below. No constructor assigns any of them, so each stays null until its setter
     * runs.
     */
    private String listType;
    private String sp_store_type;
    private String mb_idx;
    private String sp_manager_idx;
    private String sp_sales_idx;
    private String sp_code;
    private String sp_tel;
    private String sp_safe_tel;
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
     * Coordinates are text. Double.parseDouble throws NullPointerException when the field was
     * never set and NumberFormatException on an empty string, so a parsing caller has to handle
     * both cases.
     */
    private String sp_x_pos;
    private String sp_y_pos;
    private String sp_pickup_time;
    private String sp_packing_discount;
    private String sp_bcode;
    private String si_idx;
    private String sd_idx;
    /**
     * Counts such as sp_file_cnt are strings as well, and nothing ties them to the number of
     * thumbnail slots that are filled.
     */
    private String sp_file_cnt;
    private String sp_franchisor_yn;
    private String fc_idx;
    private String sp_category;
    private String sp_p_relation;
    private String sts_sm_name;
    private String sts_free;
    private String bis_time;
    private String bis_time_str;
    private String sale_time;
    private String sp_use_bowl;
    private String event_menu;
    private String new_menu_time;
    private String coupon_time;
    private String main_img;
    private String main_img_thumb;
    /**
     * sql and group are stored and returned as plain text like every other field. Nothing in this
     * class runs, parses or checks them.
     */
    private String sql;
    private String group;
    private String sp_sale_status;
    private String sp_sell_cnt;
    private String sp_pr_cnt;
    private String spp_order;
    private String spp_review;
    private String is_call_only;
    private String bestshop;
    private String sp_like_cnt;
    private String is_like_shop;
    private String pay_type;
    private String ts_end_day;
    private String sp_market_introduce;
    private String mk_idx;
    private String mk_min_price;

    /**
     * Every getter in this run returns null for a field that no setter has touched, so a caller
     * that dereferences the result must handle null.
     */
    public String getListType() {
        return listType;
    }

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
     * A coordinate pair is only usable when both fields are set. Nothing here keeps the x and y
     * values in step.
     */
    public String getSp_x_pos() {
        return sp_x_pos;
    }

    /**
     * For example, with sp_x_pos set to "127.0" and sp_y_pos never set, this getter returns null
     * even though the x value is present.
     */
    public String getSp_y_pos() {
        return sp_y_pos;
    }

    public String getSp_pickup_time() {
        return sp_pickup_time;
    }

    public String getSp_packing_discount() {
        return sp_packing_discount;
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

    public String getSp_p_relation() {
        return sp_p_relation;
    }

    public String getSts_sm_name() {
        return sts_sm_name;
    }

    public String getSts_free() {
        return sts_free;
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

    public String getSp_use_bowl() {
        return sp_use_bowl;
    }

    public String getEvent_menu() {
        return event_menu;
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

    public String getSql() {
        return sql;
    }

    public String getGroup() {
        return group;
    }

    public String getSp_sale_status() {
        return sp_sale_status;
    }

    /**
     * Sell, review-related and like counts are returned as stored strings. Adding two of them with
     * + concatenates the text: "3" + "4" gives "34", not 7.
     */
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

    public String getSp_like_cnt() {
        return sp_like_cnt;
    }

    public String getIs_like_shop() {
        return is_like_shop;
    }

    public String getPay_type() {
        return pay_type;
    }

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
     * Setters in this run apply no validation and accept null or empty strings as they are.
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

    public void setSp_pickup_time(String sp_pickup_time) {
        this.sp_pickup_time = sp_pickup_time;
    }

    public void setSp_packing_discount(String sp_packing_discount) {
        this.sp_packing_discount = sp_packing_discount;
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

    public void setSp_p_relation(String sp_p_relation) {
        this.sp_p_relation = sp_p_relation;
    }

    public void setSts_sm_name(String sts_sm_name) {
        this.sts_sm_name = sts_sm_name;
    }

    public void setSts_free(String sts_free) {
        this.sts_free = sts_free;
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

    public void setSp_use_bowl(String sp_use_bowl) {
        this.sp_use_bowl = sp_use_bowl;
    }

    public void setEvent_menu(String event_menu) {
        this.event_menu = event_menu;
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

    public void setSql(String sql) {
        this.sql = sql;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * sp_sale_status is stored as given. Any meaning attached to particular values is decided by
     * the code that reads it.
     */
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

    /**
     * bestshop here and best_shop further down are separate fields with separate accessors.
     * Setting one leaves the other unchanged.
     */
    public void setBestshop(String bestshop) {
        this.bestshop = bestshop;
    }

    public void setSp_like_cnt(String sp_like_cnt) {
        this.sp_like_cnt = sp_like_cnt;
    }

    public void setIs_like_shop(String is_like_shop) {
        this.is_like_shop = is_like_shop;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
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

    public void setMk_min_price(String mk_min_price) {
        this.mk_min_price = mk_min_price;
    }

    /**
     * cert_menu and best_shop have their accessors placed before their declarations. That is legal
     * in Java, and both fields are still included in toString.
     */
    public String getCert_menu() {
        return cert_menu;
    }

    public String getBest_shop() {
        return best_shop;
    }

    public void setCert_menu(String cert_menu) {
        this.cert_menu = cert_menu;
    }

    public void setBest_shop(String best_shop) {
        this.best_shop = best_shop;
    }

    /**
     * These two fields are the last ones that toString covers.
     */
    private String cert_menu;
    private String best_shop;
    /**
     * fc_save is outside both the constructor and toString. It is set and read only through its
     * own accessors, and it is null until set.
     */
    private String fc_save;

    public String getFc_save() {
        return fc_save;
    }

    public void setFc_save(String fc_save) {
        this.fc_save = fc_save;
    }

    /**
     * sp_same_price, like fc_save, is not assigned by any constructor and does not appear in
     * toString output. Its value can only be seen through the getter.
     */
    private  String sp_same_price; // 슈퍼/상생 같은 가격으로 판매하는 업체

    public String getSp_same_price() {
        return sp_same_price;
    }

    /**
     * Stores the value as given with no normalisation, so flag-like text keeps whatever case and
     * spelling the caller supplied.
     */
    public void setSp_same_price(String sp_same_price) {
        this.sp_same_price = sp_same_price;
    }
}
