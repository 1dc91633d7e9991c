/*
 * Holds one order-list record as a flat set of values, grouped by prefixes such as od_, ol_, ps_,
 * sp_ and a run of *_market amount fields. Apart from the int remainTime, two lists and one
 * JSONArray, every value is a String that is stored and returned exactly as given. No method
 * parses, validates or derives anything. An item can be built in three ways: the public no-arg
 * constructor plus setters, reflective filling by Gson (whose @SerializedName annotations appear
 * on three fields), or the nested Builder, whose build() hands its values to a private
 * constructor. toBuilder() goes the other way and seeds a fresh Builder from an existing item.
 */
package velrovex.user.app.android.Item;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

import org.json.JSONArray;

/**
 * Its two construction paths start from different defaults. new PaymentListItem() leaves sm_idx
 * and sm_name as "" and remainTime as 0 through the field initializers. Builder.build() overwrites
 * all three with the builder's own values, which are null, null and 0 unless set. A call such as
 * getSm_name().isEmpty() therefore works on an item made with the constructor, but throws
 * NullPointerException on a builder-made item where sm_name() was never called.
 */
public class PaymentListItem {
    /**
     * List of MenuItem, a type from this same package since nothing imports it. It has no
     * annotation, so under Gson's default naming its JSON key is menu_list. It stays null until
     * something sets it, and getMenu_list() hands back this exact list rather than a copy.
     */
    private ArrayList<MenuItem> menu_list;
    /**
     * The explicit JSON names on re_order_check, re_order_msg and dor_status equal the field
     * names. That pins the keys: Gson keeps reading "re_order_check" even if the field is renamed
     * or a FieldNamingPolicy is configured, whereas the unannotated fields below follow whatever
     * naming the Gson instance uses.
     */
    @SerializedName("re_order_check")
    private String re_order_check;
    /**
     * Unlike re_order_check, this value is left out of toString(), so it never shows in a logged
     * item.
     */
    @SerializedName("re_order_msg")
    private String re_order_msg;
    /**
     * Also left out of toString(), as are dor_regdate and menu_list. An item's dump alone cannot
     * show these values.
     */
    @SerializedName("dor_status")
    private String dor_status;
    /**
     * Apart from remainTime, every scalar field from here down is a String, including the id,
     * count, date and amount fields. Callers must parse values such as od_total_amount themselves
     * and must handle null, empty or non-numeric text, because nothing in this class checks them.
     */
    private String od_idx;
    private String od_num;
    private String mb_idx;
    private String mb_id;
    private String od_status;
    private String od_title;
    /**
     * Kept separate from od_total_amount_market further down; no code here ties the two together
     * or checks that one matches the other.
     */
    private String od_total_amount;
    /**
     * The date fields (od_regdate, dor_regdate, od_paydate, and later ol_complete_date and
     * ol_regdate) are raw strings with no enforced format. Comparing them as strings orders them
     * by time only if every value uses the same fixed-width, most-significant-first layout.
     */
    private String od_regdate;
    private String dor_regdate;
    private String od_paydate;
    private String main_img;
    private String main_img_thumb;
    private String sp_safe_tel;
    private String sp_idx;
    private String bis_time;
    private String sp_name;
    private String od_write_review;
    private String od_show_review;
    private String scm_idx;
    private String od_delivery_time;
    private String od_delivery_type;
    private String sp_order_status;
    private String od_use_bowl;
    private String od_use_bowl_status;
    private String ol_idx;
    private String ol_type;
    private String ol_complete_date;
    private String ps_idx;
    private String ps_number;
    private String ol_regdate;
    private String menu_title;
    private String od_msg;
    private String od_rider_memo;
    /**
     * The three address parts are stored separately, and no method joins them. Display code must
     * do the concatenation itself and cope with any part being null, which string concatenation
     * would otherwise turn into the text "null".
     */
    private String od_addr1;
    private String od_addr2;
    private String od_addr3;
    /**
     * An org.json JSONArray rather than a Gson type. It is held and passed by reference
     * everywhere, including toBuilder(), so an item copied through toBuilder() shares this same
     * array object with the item it came from.
     */
    private JSONArray option;
    private String mk_idx;
    /**
     * Start of the amount breakdown fields. Each part is stored as text, and no method sums them
     * or checks that the parts add up to od_total_amount_market.
     */
    private String od_total_amount_market;
    private String od_amount_market;
    private String od_delivery_amount_market;      // 배달료
    private String od_stemp_amount_market;     //도장 사용금액
    private String od_point_amount_market;     //포인트 사용금액
    private String od_gift_point_amount_market; //선물포인트 사용금액
    private String od_time_amount_market;      //타임 할인금액
    private String od_okcash_amount_market;     // 오케이캐쉬백
    /**
     * Sits beside three admin coupon slots further down. All four are independent strings with no
     * relation enforced here, so code that totals discounts has to read each one.
     */
    private String od_coupon_amount_market;
    private String od_zeropay_amount_market;   //제로페이 결제금액
    private String od_adm_coupon_amount_market;     //관리자 쿠폰금액
    private String od_adm_coupon_amount2_market;
    private String od_adm_coupon_amount3_market;
    /**
     * It has no _market suffix, unlike its neighbours, but the constructor, toBuilder() and
     * toString() handle it in the same way.
     */
    private String od_packing_amount;

    /**
     * From here on the fields use the same flat storage. The Builder path copies each one
     * one-to-one, and toString() prints each one.
     */
    private String operating_hour;
    /**
     * Holiday entries held as raw strings. getSp_holiday() returns this list itself, so adding to
     * or clearing the returned list changes the item. toBuilder() is the only place it gets copied
     * into a new list.
     */
    private ArrayList<String> sp_holiday;
    /**
     * The only camel-case String field. Under default Gson naming its JSON key is spelled
     * listType, exactly as written, not list_type.
     */
    private String listType;
    private String sp_store_type;
    private String sp_manager_idx;
    private String sp_sales_idx;
    private String sp_code;
    private String sp_tel;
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
    private String si_idx;
    private String sd_idx;
    /**
     * Counts such as sp_file_cnt, sp_sell_cnt, sp_pr_cnt and sp_like_cnt are strings too. Ordering
     * them with compareTo sorts them as text, so "9" comes after "10". Parse them before any
     * ordering or arithmetic.
     */
    private String sp_file_cnt;
    private String sp_franchisor_yn;
    private String fc_idx;
    private String sp_category;
    private String sp_review;
    private String sp_p_relation;
    private String sp_stemp_use;
    private String sts_sm_name;
    private String sts_free;
    private String sp_score;
    private String bis_time_str;
    private String sale_time;
    private String good_delivery;
    private String sp_use_bowl;
    private String event_menu;
    private String rocket_time;
    private String new_menu_time;
    private String coupon_time;

    /**
     * sm_persent and cp_price hold text as received; nothing here turns either into a number or
     * checks its range.
     */
    private String sm_persent;
    private String cp_price;
    /**
     * Stored, copied and printed in toString() like any other value; no code in this class runs or
     * inspects it.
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

    private String sp_beadal_time;
    private String sp_like_cnt;
    /**
     * Reached through two accessor pairs, getShop_like/setShop_like and
     * getIs_like_shop/setIs_like_shop, which read and write this one field. A write through either
     * pair is visible through both, and the Builder only offers shop_like().
     */
    private String shop_like;
    private String sp_min_deliv_price;
    private String sp_max_deliv_price;
    private String pay_type;
    private String pay_use_name;
    private String f_name1_thum;
    private String f_name2_thum;
    private String f_name3_thum;
    private String ts_end_day;

    private String sp_market_introduce;
    private String mk_min_price;
    private String cert_menu;



    /**
     * The only primitive field, so it cannot be null and cannot express absent. It is 0 by default
     * on both construction paths, and toString() prints it without quotes.
     */
    private int remainTime = 0;
    /**
     * These two are the only Strings that start as "" instead of null, and only on the no-arg
     * constructor path. Gson calls an existing no-arg constructor, so an item it fills keeps ""
     * when the JSON has no such keys. Builder.build() replaces both with null unless sm_idx() and
     * sm_name() were called.
     */
    private String sm_idx = "";
    private String sm_name = "";

    /**
     * Builds a one-line dump of the form PaymentListItem{od_idx='…', …, re_order_check='…'}.
     * String fields are wrapped in single quotes, while the JSONArray, the holiday list and the
     * int are printed bare. A null field prints as the text null, for example od_idx='null'. It
     * reads fields directly rather than through getters. It leaves out menu_list, re_order_msg,
     * dor_status and dor_regdate, and prints re_order_check last even though it is declared near
     * the top.
     */
    @Override
    public String toString() {
        // option is rendered by JSONArray.toString() as compact JSON such as ["a","b"], and
        // sp_holiday by ArrayList.toString() as [x, y]. Either one appears as null when unset.
        return "PaymentListItem{" +
                "od_idx='" + od_idx + '\'' +
                ", od_num='" + od_num + '\'' +
                ", mb_idx='" + mb_idx + '\'' +
                ", mb_id='" + mb_id + '\'' +
                ", od_status='" + od_status + '\'' +
                ", od_title='" + od_title + '\'' +
                ", od_total_amount='" + od_total_amount + '\'' +
                ", od_regdate='" + od_regdate + '\'' +
                ", od_paydate='" + od_paydate + '\'' +
                ", main_img='" + main_img + '\'' +
                ", main_img_thumb='" + main_img_thumb + '\'' +
                ", sp_safe_tel='" + sp_safe_tel + '\'' +
                ", sp_idx='" + sp_idx + '\'' +
                ", bis_time='" + bis_time + '\'' +
                ", sp_name='" + sp_name + '\'' +
                ", od_write_review='" + od_write_review + '\'' +
                ", od_show_review='" + od_show_review + '\'' +
                ", scm_idx='" + scm_idx + '\'' +
                ", od_delivery_time='" + od_delivery_time + '\'' +
                ", od_delivery_type='" + od_delivery_type + '\'' +
                ", sp_order_status='" + sp_order_status + '\'' +
                ", od_use_bowl='" + od_use_bowl + '\'' +
                ", od_use_bowl_status='" + od_use_bowl_status + '\'' +
                ", ol_idx='" + ol_idx + '\'' +
                ", ol_type='" + ol_type + '\'' +
                ", ol_complete_date='" + ol_complete_date + '\'' +
                ", ps_idx='" + ps_idx + '\'' +
                ", ps_number='" + ps_number + '\'' +
                ", ol_regdate='" + ol_regdate + '\'' +
                ", menu_title='" + menu_title + '\'' +
                ", od_msg='" + od_msg + '\'' +
                ", od_rider_memo='" + od_rider_memo + '\'' +
                ", od_addr1='" + od_addr1 + '\'' +
                ", od_addr2='" + od_addr2 + '\'' +
                ", od_addr3='" + od_addr3 + '\'' +
                ", option=" + option +
                ", mk_idx='" + mk_idx + '\'' +
                ", od_total_amount_market='" + od_total_amount_market + '\'' +
                ", od_amount_market='" + od_amount_market + '\'' +
                ", od_delivery_amount_market='" + od_delivery_amount_market + '\'' +
                ", od_stemp_amount_market='" + od_stemp_amount_market + '\'' +
                ", od_point_amount_market='" + od_point_amount_market + '\'' +
                ", od_gift_point_amount_market='" + od_gift_point_amount_market + '\'' +
                ", od_time_amount_market='" + od_time_amount_market + '\'' +
                ", od_okcash_amount_market='" + od_okcash_amount_market + '\'' +
                ", od_coupon_amount_market='" + od_coupon_amount_market + '\'' +
                ", od_zeropay_amount_market='" + od_zeropay_amount_market + '\'' +
                ", od_adm_coupon_amount_market='" + od_adm_coupon_amount_market + '\'' +
                ", od_adm_coupon_amount2_market='" + od_adm_coupon_amount2_market + '\'' +
                ", od_adm_coupon_amount3_market='" + od_adm_coupon_amount3_market + '\'' +
                ", od_packing_amount='" + od_packing_amount + '\'' +
                ", operating_hour='" + operating_hour + '\'' +
                ", sp_holiday=" + sp_holiday +
                ", listType='" + listType + '\'' +
                ", sp_store_type='" + sp_store_type + '\'' +
                ", sp_manager_idx='" + sp_manager_idx + '\'' +
                ", sp_sales_idx='" + sp_sales_idx + '\'' +
                ", sp_code='" + sp_code + '\'' +
                ", sp_tel='" + sp_tel + '\'' +
                ", sp_min_price='" + sp_min_price + '\'' +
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
                ", sp_delivery_type='" + sp_delivery_type + '\'' +
                ", sp_pickup_time='" + sp_pickup_time + '\'' +
                ", sp_packing_discount='" + sp_packing_discount + '\'' +
                ", sp_distance='" + sp_distance + '\'' +
                ", sp_bcode='" + sp_bcode + '\'' +
                ", si_idx='" + si_idx + '\'' +
                ", sd_idx='" + sd_idx + '\'' +
                ", sp_file_cnt='" + sp_file_cnt + '\'' +
                ", sp_franchisor_yn='" + sp_franchisor_yn + '\'' +
                ", fc_idx='" + fc_idx + '\'' +
                ", sp_category='" + sp_category + '\'' +
                ", sp_review='" + sp_review + '\'' +
                ", sp_p_relation='" + sp_p_relation + '\'' +
                ", sp_stemp_use='" + sp_stemp_use + '\'' +
                ", sts_sm_name='" + sts_sm_name + '\'' +
                ", sts_free='" + sts_free + '\'' +
                ", sp_score='" + sp_score + '\'' +
                ", bis_time_str='" + bis_time_str + '\'' +
                ", sale_time='" + sale_time + '\'' +
                ", good_delivery='" + good_delivery + '\'' +
                ", sp_use_bowl='" + sp_use_bowl + '\'' +
                ", event_menu='" + event_menu + '\'' +
                ", rocket_time='" + rocket_time + '\'' +
                ", new_menu_time='" + new_menu_time + '\'' +
                ", coupon_time='" + coupon_time + '\'' +
                ", sm_persent='" + sm_persent + '\'' +
                ", cp_price='" + cp_price + '\'' +
                ", sql='" + sql + '\'' +
                ", group='" + group + '\'' +
                ", sp_sale_status='" + sp_sale_status + '\'' +
                ", sp_sell_cnt='" + sp_sell_cnt + '\'' +
                ", sp_pr_cnt='" + sp_pr_cnt + '\'' +
                ", spp_order='" + spp_order + '\'' +
                ", spp_review='" + spp_review + '\'' +
                ", is_call_only='" + is_call_only + '\'' +
                ", bestshop='" + bestshop + '\'' +
                ", sp_beadal_time='" + sp_beadal_time + '\'' +
                ", sp_like_cnt='" + sp_like_cnt + '\'' +
                ", shop_like='" + shop_like + '\'' +
                ", sp_min_deliv_price='" + sp_min_deliv_price + '\'' +
                ", sp_max_deliv_price='" + sp_max_deliv_price + '\'' +
                ", pay_type='" + pay_type + '\'' +
                ", pay_use_name='" + pay_use_name + '\'' +
                ", f_name1_thum='" + f_name1_thum + '\'' +
                ", f_name2_thum='" + f_name2_thum + '\'' +
                ", f_name3_thum='" + f_name3_thum + '\'' +
                ", ts_end_day='" + ts_end_day + '\'' +
                ", sp_market_introduce='" + sp_market_introduce + '\'' +
                ", mk_min_price='" + mk_min_price + '\'' +
                ", cert_menu='" + cert_menu + '\'' +
                ", remainTime=" + remainTime +
                ", sm_idx='" + sm_idx + '\'' +
                ", sm_name='" + sm_name + '\'' +
                ", re_order_check='" + re_order_check + '\'' +
                '}';
    }

    /**
     * Leaves every field at its initializer value: null for objects, "" for sm_idx and sm_name,
     * and 0 for remainTime. When Gson finds a no-arg constructor it uses it, which is what keeps
     * those "" defaults for keys absent from the JSON.
     */
    public PaymentListItem() {
    }

    /**
     * Returned as stored; null when the key was absent or the value was never set.
     */
    public String getDor_status() {
        return dor_status;
    }

    public void setDor_status(String dor_status) {
        this.dor_status = dor_status;
    }

    /**
     * There is no boolean view of this value, so callers compare the string themselves, using
     * equals() rather than ==.
     */
    public String getRe_order_check() {
        return re_order_check;
    }

    public void setRe_order_check(String re_order_check) {
        this.re_order_check = re_order_check;
    }

    public String getRe_order_msg() {
        return re_order_msg;
    }

    public void setRe_order_msg(String re_order_msg) {
        this.re_order_msg = re_order_msg;
    }

    /**
     * Returns "" for an item made with the constructor that was never assigned, but null for a
     * builder-made item where sm_idx() was not called. A check against "" alone does not cover
     * both cases.
     */
    public String getSm_idx() {
        return sm_idx;
    }

    /**
     * Same default split as getSm_idx(): "" on the constructor path, null on the builder path when
     * unset.
     */
    public String getSm_name() {
        return sm_name;
    }

    public void setSm_idx(String sm_idx) {
        this.sm_idx = sm_idx;
    }

    public void setSm_name(String sm_name) {
        this.sm_name = sm_name;
    }

    /**
     * Returns the live JSONArray. Adding or removing entries through it changes this item, and
     * also any item made from it through toBuilder(), because that path shares the array.
     */
    public JSONArray getOption() {
        return option;
    }

    /**
     * Stores the caller's array without copying, so later edits the caller makes to it show
     * through getOption().
     */
    public void setOption(JSONArray option) {
        this.option = option;
    }

    /**
     * Each address part is returned on its own and may be null even when the others are set.
     */
    public String getOd_addr1() {
        return od_addr1;
    }

    public String getOd_addr2() {
        return od_addr2;
    }

    public String getOd_addr3() {
        return od_addr3;
    }

    public String getOd_msg() {
        return od_msg;
    }

    public void setOd_addr1(String od_addr1) {
        this.od_addr1 = od_addr1;
    }

    public void setOd_addr2(String od_addr2) {
        this.od_addr2 = od_addr2;
    }

    public void setOd_addr3(String od_addr3) {
        this.od_addr3 = od_addr3;
    }

    public void setOd_msg(String od_msg) {
        this.od_msg = od_msg;
    }

    public String getOd_rider_memo() {
        return od_rider_memo;
    }

    public void setOd_rider_memo(String od_rider_memo) {
        this.od_rider_memo = od_rider_memo;
    }

    public String getSp_order_status() {
        return sp_order_status;
    }

    public void setSp_order_status(String sp_order_status) {
        this.sp_order_status = sp_order_status;
    }

    public String getOd_delivery_type() {
        return od_delivery_type;
    }

    public void setOd_delivery_type(String od_delivery_type) {
        this.od_delivery_type = od_delivery_type;
    }

    public String getOd_write_review() {
        return od_write_review;
    }

    public void setOd_write_review(String od_write_review) {
        this.od_write_review = od_write_review;
    }

    public String getOd_delivery_time() {
        return od_delivery_time;
    }

    public void setOd_delivery_time(String od_delivery_time) {
        this.od_delivery_time = od_delivery_time;
    }

    public String getSp_idx() {
        return sp_idx;
    }

    public void setSp_idx(String sp_idx) {
        this.sp_idx = sp_idx;
    }

    public String getBis_time() {
        return bis_time;
    }

    public void setBis_time(String bis_time) {
        this.bis_time = bis_time;
    }

    /**
     * Identifiers such as od_idx and mb_idx are strings, so compare them with equals(). == checks
     * object identity, and two equal ids obtained separately may be different String objects.
     */
    public String getOd_idx() {
        return od_idx;
    }

    public void setOd_idx(String od_idx) {
        this.od_idx = od_idx;
    }

    public String getOd_num() {
        return od_num;
    }

    public void setOd_num(String od_num) {
        this.od_num = od_num;
    }

    public String getMb_idx() {
        return mb_idx;
    }

    public void setMb_idx(String mb_idx) {
        this.mb_idx = mb_idx;
    }

    public String getMb_id() {
        return mb_id;
    }

    public void setMb_id(String mb_id) {
        this.mb_id = mb_id;
    }

    public String getOd_status() {
        return od_status;
    }

    public void setOd_status(String od_status) {
        this.od_status = od_status;
    }

    public String getOd_title() {
        return od_title;
    }

    public void setOd_title(String od_title) {
        this.od_title = od_title;
    }

    /**
     * Returns raw text, so a value like "12000" needs Integer.parseInt before arithmetic. parseInt
     * throws NumberFormatException on text such as "12,000" and also on null, so guard both cases.
     */
    public String getOd_total_amount() {
        return od_total_amount;
    }

    public void setOd_total_amount(String od_total_amount) {
        this.od_total_amount = od_total_amount;
    }

    public String getOd_regdate() {
        return od_regdate;
    }

    public void setOd_regdate(String od_regdate) {
        this.od_regdate = od_regdate;
    }

    public String getDor_regdate() {
        return dor_regdate;
    }

    public void setDor_regdate(String dor_regdate) {
        this.dor_regdate = dor_regdate;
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

    public String getSp_safe_tel() {
        return sp_safe_tel;
    }

    public void setSp_safe_tel(String sp_safe_tel) {
        this.sp_safe_tel = sp_safe_tel;
    }

    public String getSp_name() {
        return sp_name;
    }

    public void setSp_name(String sp_name) {
        this.sp_name = sp_name;
    }

    public String getOl_idx() {
        return ol_idx;
    }

    public String getOl_type() {
        return ol_type;
    }

    public String getOl_complete_date() {
        return ol_complete_date;
    }

    public String getPs_idx() {
        return ps_idx;
    }

    public String getPs_number() {
        return ps_number;
    }

    public String getOl_regdate() {
        return ol_regdate;
    }

    public void setOl_idx(String ol_idx) {
        this.ol_idx = ol_idx;
    }

    public void setOl_type(String ol_type) {
        this.ol_type = ol_type;
    }

    public void setOl_complete_date(String ol_complete_date) {
        this.ol_complete_date = ol_complete_date;
    }

    public void setPs_idx(String ps_idx) {
        this.ps_idx = ps_idx;
    }

    public void setPs_number(String ps_number) {
        this.ps_number = ps_number;
    }

    public void setOl_regdate(String ol_regdate) {
        this.ol_regdate = ol_regdate;
    }

    /**
     * menu_title is a single string kept apart from menu_list. Setting one leaves the other
     * untouched, so the two can disagree unless the caller keeps them in step.
     */
    public void setMenu_title(String menu_title) {
        this.menu_title = menu_title;
    }

    public String getMenu_title() {
        return menu_title;
    }

    public String getOd_use_bowl() {
        return od_use_bowl;
    }

    public void setOd_use_bowl(String od_use_bowl) {
        this.od_use_bowl = od_use_bowl;
    }

    public String getMk_idx() {
        return mk_idx;
    }

    public void setMk_idx(String mk_idx) {
        this.mk_idx = mk_idx;
    }

    public String getOd_total_amount_market() {
        return od_total_amount_market;
    }

    public void setOd_total_amount_market(String od_total_amount_market) {
        this.od_total_amount_market = od_total_amount_market;
    }

    public String getOd_use_bowl_status() {
        return od_use_bowl_status;
    }

    public void setOd_use_bowl_status(String od_use_bowl_status) {
        this.od_use_bowl_status = od_use_bowl_status;
    }

    public String getOd_show_review() {
        return od_show_review;
    }

    public String getScm_idx() {
        return scm_idx;
    }

    public void setOd_show_review(String od_show_review) {
        this.od_show_review = od_show_review;
    }

    public void setScm_idx(String scm_idx) {
        this.scm_idx = scm_idx;
    }

    /**
     * The getters for the store-side block follow, and each returns its field exactly as stored,
     * null included. None of them falls back to a default value.
     */
    public String getListType() {
        return listType;
    }

    public String getSp_store_type() {
        return sp_store_type;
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

    /**
     * Values such as sp_min_price, sp_min_deliv_price, sp_max_deliv_price and mk_min_price are
     * text. Any comparison with another amount must parse both sides first, because
     * "9000".compareTo("15000") is positive even though 9000 is less than 15000.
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
     * Returned as text; parse with Double.parseDouble before numeric use, and expect
     * NumberFormatException on empty or malformed text and NullPointerException on null.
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

    public String getSts_free() {
        return sts_free;
    }

    public String getSp_score() {
        return sp_score;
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

    public String getSm_persent() {
        return sm_persent;
    }

    public String getCp_price() {
        return cp_price;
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

    public String getSp_like_cnt() {
        return sp_like_cnt;
    }

    /**
     * Reads shop_like, the same field as getShop_like(), so the two getters always return the same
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
     * Setters for the store-side block, in roughly the getters' order. Each one just replaces its
     * field, with no null check and no effect on related fields such as sp_addr1 and sp_addr2.
     */
    public void setListType(String listType) {
        this.listType = listType;
    }

    public void setSp_store_type(String sp_store_type) {
        this.sp_store_type = sp_store_type;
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

    public void setSts_free(String sts_free) {
        this.sts_free = sts_free;
    }

    public void setSp_score(String sp_score) {
        this.sp_score = sp_score;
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
     * Writes shop_like, exactly as setShop_like() does, so whichever of the two is called last
     * decides the value.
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

    public String getCert_menu() {
        return cert_menu;
    }

    public void setCert_menu(String cert_menu) {
        this.cert_menu = cert_menu;
    }

    public String getOperating_hour() {
        return operating_hour;
    }

    /**
     * Returns the list itself, not a copy. A caller that sorts or clears it changes this item's
     * holidays.
     */
    public ArrayList<String> getSp_holiday() {
        return sp_holiday;
    }

    /**
     * Second getter for the shop_like field; equivalent to getIs_like_shop().
     */
    public String getShop_like() {
        return shop_like;
    }

    public void setOperating_hour(String operating_hour) {
        this.operating_hour = operating_hour;
    }

    /**
     * Keeps the caller's list reference, so changes the caller makes to that list afterwards show
     * up in this item.
     */
    public void setSp_holiday(ArrayList<String> sp_holiday) {
        this.sp_holiday = sp_holiday;
    }

    /**
     * Second setter for shop_like; equivalent to setIs_like_shop().
     */
    public void setShop_like(String shop_like) {
        this.shop_like = shop_like;
    }

    public String getOd_paydate() {
        return od_paydate;
    }

    public void setOd_paydate(String od_paydate) {
        this.od_paydate = od_paydate;
    }

    /**
     * Reads as 0 whenever nothing set it, on either construction path, so 0 cannot be told apart
     * from "not provided".
     */
    public int getRemainTime() {
        return remainTime;
    }

    /**
     * Accepts any int, including negatives; nothing here clamps or checks the value.
     */
    public void setRemainTime(int remainTime) {
        this.remainTime = remainTime;
    }

    public String getOd_amount_market() {
        return od_amount_market;
    }

    public void setOd_amount_market(String od_amount_market) {
        this.od_amount_market = od_amount_market;
    }

    /**
     * The amount getters below return raw strings. A sum such as od_amount_market plus
     * od_delivery_amount_market must parse each part: "15000" and "3000" give 18000 only after
     * parseInt, while plain + on the strings gives "150003000".
     */
    public String getOd_delivery_amount_market() {
        return od_delivery_amount_market;
    }

    public void setOd_delivery_amount_market(String od_delivery_amount_market) {
        this.od_delivery_amount_market = od_delivery_amount_market;
    }

    public String getOd_stemp_amount_market() {
        return od_stemp_amount_market;
    }

    public void setOd_stemp_amount_market(String od_stemp_amount_market) {
        this.od_stemp_amount_market = od_stemp_amount_market;
    }

    public String getOd_point_amount_market() {
        return od_point_amount_market;
    }

    public void setOd_point_amount_market(String od_point_amount_market) {
        this.od_point_amount_market = od_point_amount_market;
    }

    public String getOd_gift_point_amount_market() {
        return od_gift_point_amount_market;
    }

    public void setOd_gift_point_amount_market(String od_gift_point_amount_market) {
        this.od_gift_point_amount_market = od_gift_point_amount_market;
    }

    public String getOd_time_amount_market() {
        return od_time_amount_market;
    }

    public void setOd_time_amount_market(String od_time_amount_market) {
        this.od_time_amount_market = od_time_amount_market;
    }

    public String getOd_okcash_amount_market() {
        return od_okcash_amount_market;
    }

    public void setOd_okcash_amount_market(String od_okcash_amount_market) {
        this.od_okcash_amount_market = od_okcash_amount_market;
    }

    public String getOd_coupon_amount_market() {
        return od_coupon_amount_market;
    }

    public void setOd_coupon_amount_market(String od_coupon_amount_market) {
        this.od_coupon_amount_market = od_coupon_amount_market;
    }

    public String getOd_zeropay_amount_market() {
        return od_zeropay_amount_market;
    }

    public void setOd_zeropay_amount_market(String od_zeropay_amount_market) {
        this.od_zeropay_amount_market = od_zeropay_amount_market;
    }

    /**
     * The three admin coupon slots are separate fields. Reading only this first one misses any
     * value stored in the numbered variants.
     */
    public String getOd_adm_coupon_amount_market() {
        return od_adm_coupon_amount_market;
    }

    public void setOd_adm_coupon_amount_market(String od_adm_coupon_amount_market) {
        this.od_adm_coupon_amount_market = od_adm_coupon_amount_market;
    }

    public String getOd_adm_coupon_amount2_market() {
        return od_adm_coupon_amount2_market;
    }

    public void setOd_adm_coupon_amount2_market(String od_adm_coupon_amount2_market) {
        this.od_adm_coupon_amount2_market = od_adm_coupon_amount2_market;
    }

    public String getOd_adm_coupon_amount3_market() {
        return od_adm_coupon_amount3_market;
    }

    public void setOd_adm_coupon_amount3_market(String od_adm_coupon_amount3_market) {
        this.od_adm_coupon_amount3_market = od_adm_coupon_amount3_market;
    }

    public String getOd_packing_amount() {
        return od_packing_amount;
    }

    public void setOd_packing_amount(String od_packing_amount) {
        this.od_packing_amount = od_packing_amount;
    }

    /**
     * Returns the stored list reference, not a copy. It is null until a setter, the Builder or
     * Gson sets it.
     */
    public ArrayList<MenuItem> getMenu_list() {
        return menu_list;
    }

    /**
     * Stores the reference as given, so the caller and this item share one list from then on.
     */
    public void setMenu_list(ArrayList<MenuItem> menu_list) {
        this.menu_list = menu_list;
    }

    /**
     * Copies every builder field into the new item by plain assignment, including the two lists
     * and the JSONArray, so the item shares those objects with the builder that made it. Because
     * every field is assigned, the "" defaults of sm_idx and sm_name are overwritten by the
     * builder's values. Within this class only Builder.build() calls it.
     */
    private PaymentListItem(Builder builder) {
        // Reference copy: a second build() from the same builder gives an item whose menu_list is
        // the very same list as the first item's. Adding to one list then shows in both items.
        menu_list = builder.menu_list;
        re_order_check = builder.re_order_check;
        re_order_msg = builder.re_order_msg;
        dor_status = builder.dor_status;
        od_idx = builder.od_idx;
        od_num = builder.od_num;
        mb_idx = builder.mb_idx;
        mb_id = builder.mb_id;
        od_status = builder.od_status;
        od_title = builder.od_title;
        od_total_amount = builder.od_total_amount;
        od_regdate = builder.od_regdate;
        dor_regdate = builder.dor_regdate;
        od_paydate = builder.od_paydate;
        main_img = builder.main_img;
        main_img_thumb = builder.main_img_thumb;
        sp_safe_tel = builder.sp_safe_tel;
        sp_idx = builder.sp_idx;
        bis_time = builder.bis_time;
        sp_name = builder.sp_name;
        od_write_review = builder.od_write_review;
        od_show_review = builder.od_show_review;
        scm_idx = builder.scm_idx;
        od_delivery_time = builder.od_delivery_time;
        od_delivery_type = builder.od_delivery_type;
        sp_order_status = builder.sp_order_status;
        od_use_bowl = builder.od_use_bowl;
        od_use_bowl_status = builder.od_use_bowl_status;
        ol_idx = builder.ol_idx;
        ol_type = builder.ol_type;
        ol_complete_date = builder.ol_complete_date;
        ps_idx = builder.ps_idx;
        ps_number = builder.ps_number;
        ol_regdate = builder.ol_regdate;
        menu_title = builder.menu_title;
        od_msg = builder.od_msg;
        od_rider_memo = builder.od_rider_memo;
        od_addr1 = builder.od_addr1;
        od_addr2 = builder.od_addr2;
        od_addr3 = builder.od_addr3;
        // The JSONArray is shared the same way as the lists, both here and through toBuilder(), so
        // no path produces an independent copy of it.
        option = builder.option;
        mk_idx = builder.mk_idx;
        od_total_amount_market = builder.od_total_amount_market;
        od_amount_market = builder.od_amount_market;
        od_delivery_amount_market = builder.od_delivery_amount_market;
        od_stemp_amount_market = builder.od_stemp_amount_market;
        od_point_amount_market = builder.od_point_amount_market;
        od_gift_point_amount_market = builder.od_gift_point_amount_market;
        od_time_amount_market = builder.od_time_amount_market;
        od_okcash_amount_market = builder.od_okcash_amount_market;
        od_coupon_amount_market = builder.od_coupon_amount_market;
        od_zeropay_amount_market = builder.od_zeropay_amount_market;
        od_adm_coupon_amount_market = builder.od_adm_coupon_amount_market;
        od_adm_coupon_amount2_market = builder.od_adm_coupon_amount2_market;
        od_adm_coupon_amount3_market = builder.od_adm_coupon_amount3_market;
        od_packing_amount = builder.od_packing_amount;
        operating_hour = builder.operating_hour;
        sp_holiday = builder.sp_holiday;
        listType = builder.listType;
        sp_store_type = builder.sp_store_type;
        sp_manager_idx = builder.sp_manager_idx;
        sp_sales_idx = builder.sp_sales_idx;
        sp_code = builder.sp_code;
        sp_tel = builder.sp_tel;
        sp_min_price = builder.sp_min_price;
        sp_now_payment = builder.sp_now_payment;
        sp_meeting_payment = builder.sp_meeting_payment;
        sp_zip = builder.sp_zip;
        sp_postcode = builder.sp_postcode;
        sp_addr1 = builder.sp_addr1;
        sp_addr2 = builder.sp_addr2;
        sp_sido = builder.sp_sido;
        sp_sigungu = builder.sp_sigungu;
        sp_dong = builder.sp_dong;
        sp_x_pos = builder.sp_x_pos;
        sp_y_pos = builder.sp_y_pos;
        sp_delivery_type = builder.sp_delivery_type;
        sp_pickup_time = builder.sp_pickup_time;
        sp_packing_discount = builder.sp_packing_discount;
        sp_distance = builder.sp_distance;
        sp_bcode = builder.sp_bcode;
        si_idx = builder.si_idx;
        sd_idx = builder.sd_idx;
        sp_file_cnt = builder.sp_file_cnt;
        sp_franchisor_yn = builder.sp_franchisor_yn;
        fc_idx = builder.fc_idx;
        sp_category = builder.sp_category;
        sp_review = builder.sp_review;
        sp_p_relation = builder.sp_p_relation;
        sp_stemp_use = builder.sp_stemp_use;
        sts_sm_name = builder.sts_sm_name;
        sts_free = builder.sts_free;
        sp_score = builder.sp_score;
        bis_time_str = builder.bis_time_str;
        sale_time = builder.sale_time;
        good_delivery = builder.good_delivery;
        sp_use_bowl = builder.sp_use_bowl;
        event_menu = builder.event_menu;
        rocket_time = builder.rocket_time;
        new_menu_time = builder.new_menu_time;
        coupon_time = builder.coupon_time;
        sm_persent = builder.sm_persent;
        cp_price = builder.cp_price;
        sql = builder.sql;
        group = builder.group;
        sp_sale_status = builder.sp_sale_status;
        sp_sell_cnt = builder.sp_sell_cnt;
        sp_pr_cnt = builder.sp_pr_cnt;
        spp_order = builder.spp_order;
        spp_review = builder.spp_review;
        is_call_only = builder.is_call_only;
        bestshop = builder.bestshop;
        sp_beadal_time = builder.sp_beadal_time;
        sp_like_cnt = builder.sp_like_cnt;
        shop_like = builder.shop_like;
        sp_min_deliv_price = builder.sp_min_deliv_price;
        sp_max_deliv_price = builder.sp_max_deliv_price;
        pay_type = builder.pay_type;
        pay_use_name = builder.pay_use_name;
        f_name1_thum = builder.f_name1_thum;
        f_name2_thum = builder.f_name2_thum;
        f_name3_thum = builder.f_name3_thum;
        ts_end_day = builder.ts_end_day;
        sp_market_introduce = builder.sp_market_introduce;
        mk_min_price = builder.mk_min_price;
        cert_menu = builder.cert_menu;
        // The builder default is 0, matching the field initializer, so remainTime ends up the same
        // on both construction paths.
        remainTime = builder.remainTime;
        // Overwrites the "" initializer, and stays null if sm_idx() was never called on the
        // builder.
        sm_idx = builder.sm_idx;
        sm_name = builder.sm_name;
    }

    /**
     * Each call returns a fresh Builder with all object fields null and remainTime 0, independent
     * of any existing item.
     */
    public static Builder builder() {return new Builder();}

    /**
     * Seeds a new Builder with this item's current values, so a few fields can be changed and a
     * modified copy built, as in item.toBuilder().od_status(newStatus).build(), leaving item
     * untouched. menu_list and sp_holiday are copied into new ArrayLists holding the same
     * elements, so adding or removing entries on the copy stays isolated. The MenuItem objects
     * inside, and the option JSONArray, are still shared. A null list stays null rather than
     * becoming empty.
     */
    public Builder toBuilder() {
        // Starts from builder() and calls one setter per field. Since each setter returns the same
        // Builder, the whole chain evaluates to that builder, which is returned without being
        // built.
        return builder()
                .menu_list(menu_list != null ? new ArrayList<MenuItem>(menu_list) : null)
                .re_order_check(re_order_check)
                .re_order_msg(re_order_msg)
                .dor_status(dor_status)
                .od_idx(od_idx)
                .od_num(od_num)
                .mb_idx(mb_idx)
                .mb_id(mb_id)
                .od_status(od_status)
                .od_title(od_title)
                .od_total_amount(od_total_amount)
                .od_regdate(od_regdate)
                .dor_regdate(dor_regdate)
                .od_paydate(od_paydate)
                .main_img(main_img)
                .main_img_thumb(main_img_thumb)
                .sp_safe_tel(sp_safe_tel)
                .sp_idx(sp_idx)
                .bis_time(bis_time)
                .sp_name(sp_name)
                .od_write_review(od_write_review)
                .od_show_review(od_show_review)
                .scm_idx(scm_idx)
                .od_delivery_time(od_delivery_time)
                .od_delivery_type(od_delivery_type)
                .sp_order_status(sp_order_status)
                .od_use_bowl(od_use_bowl)
                .od_use_bowl_status(od_use_bowl_status)
                .ol_idx(ol_idx)
                .ol_type(ol_type)
                .ol_complete_date(ol_complete_date)
                .ps_idx(ps_idx)
                .ps_number(ps_number)
                .ol_regdate(ol_regdate)
                .menu_title(menu_title)
                .od_msg(od_msg)
                .od_rider_memo(od_rider_memo)
                .od_addr1(od_addr1)
                .od_addr2(od_addr2)
                .od_addr3(od_addr3)
                .option(option)
                .mk_idx(mk_idx)
                .od_total_amount_market(od_total_amount_market)
                .od_amount_market(od_amount_market)
                .od_delivery_amount_market(od_delivery_amount_market)
                .od_stemp_amount_market(od_stemp_amount_market)
                .od_point_amount_market(od_point_amount_market)
                .od_gift_point_amount_market(od_gift_point_amount_market)
                .od_time_amount_market(od_time_amount_market)
                .od_okcash_amount_market(od_okcash_amount_market)
                .od_coupon_amount_market(od_coupon_amount_market)
                .od_zeropay_amount_market(od_zeropay_amount_market)
                .od_adm_coupon_amount_market(od_adm_coupon_amount_market)
                .od_adm_coupon_amount2_market(od_adm_coupon_amount2_market)
                .od_adm_coupon_amount3_market(od_adm_coupon_amount3_market)
                .od_packing_amount(od_packing_amount)
                .operating_hour(operating_hour)
                .sp_holiday(sp_holiday != null ? new ArrayList<>(sp_holiday) : null)
                .listType(listType)
                .sp_store_type(sp_store_type)
                .sp_manager_idx(sp_manager_idx)
                .sp_sales_idx(sp_sales_idx)
                .sp_code(sp_code)
                .sp_tel(sp_tel)
                .sp_min_price(sp_min_price)
                .sp_now_payment(sp_now_payment)
                .sp_meeting_payment(sp_meeting_payment)
                .sp_zip(sp_zip)
                .sp_postcode(sp_postcode)
                .sp_addr1(sp_addr1)
                .sp_addr2(sp_addr2)
                .sp_sido(sp_sido)
                .sp_sigungu(sp_sigungu)
                .sp_dong(sp_dong)
                .sp_x_pos(sp_x_pos)
                .sp_y_pos(sp_y_pos)
                .sp_delivery_type(sp_delivery_type)
                .sp_pickup_time(sp_pickup_time)
                .sp_packing_discount(sp_packing_discount)
                .sp_distance(sp_distance)
                .sp_bcode(sp_bcode)
                .si_idx(si_idx)
                .sd_idx(sd_idx)
                .sp_file_cnt(sp_file_cnt)
                .sp_franchisor_yn(sp_franchisor_yn)
                .fc_idx(fc_idx)
                .sp_category(sp_category)
                .sp_review(sp_review)
                .sp_p_relation(sp_p_relation)
                .sp_stemp_use(sp_stemp_use)
                .sts_sm_name(sts_sm_name)
                .sts_free(sts_free)
                .sp_score(sp_score)
                .bis_time_str(bis_time_str)
                .sale_time(sale_time)
                .good_delivery(good_delivery)
                .sp_use_bowl(sp_use_bowl)
                .event_menu(event_menu)
                .rocket_time(rocket_time)
                .new_menu_time(new_menu_time)
                .coupon_time(coupon_time)
                .sm_persent(sm_persent)
                .cp_price(cp_price)
                .sql(sql)
                .group(group)
                .sp_sale_status(sp_sale_status)
                .sp_sell_cnt(sp_sell_cnt)
                .sp_pr_cnt(sp_pr_cnt)
                .spp_order(spp_order)
                .spp_review(spp_review)
                .is_call_only(is_call_only)
                .bestshop(bestshop)
                .sp_beadal_time(sp_beadal_time)
                .sp_like_cnt(sp_like_cnt)
                .shop_like(shop_like)
                .sp_min_deliv_price(sp_min_deliv_price)
                .sp_max_deliv_price(sp_max_deliv_price)
                .pay_type(pay_type)
                .pay_use_name(pay_use_name)
                .f_name1_thum(f_name1_thum)
                .f_name2_thum(f_name2_thum)
                .f_name3_thum(f_name3_thum)
                .ts_end_day(ts_end_day)
                .sp_market_introduce(sp_market_introduce)
                .mk_min_price(mk_min_price)
                .cert_menu(cert_menu)
                .remainTime(remainTime)
                .sm_idx(sm_idx)
                .sm_name(sm_name);
    }

    /**
     * Mutable staging object that collects values through chained calls and turns them into a
     * PaymentListItem on build(). It has no validation, so build() succeeds with any mix of null
     * fields. It can be reused: each build() makes a new item from the current values, but those
     * items share the builder's list and JSONArray references.
     */
    public static class Builder {

        /**
         * One field per item field, with the same names and types. A new item field needs a
         * matching field here, a setter below, a line in the private constructor and a line in
         * toBuilder(); otherwise its value is silently dropped on the builder path.
         */
        private ArrayList<MenuItem> menu_list;
        private String re_order_check;
        private String re_order_msg;
        private String dor_status;
        private String od_idx;
        private String od_num;
        private String mb_idx;
        private String mb_id;
        private String od_status;
        private String od_title;
        private String od_total_amount;
        private String od_regdate;
        private String dor_regdate;
        private String od_paydate;
        private String main_img;
        private String main_img_thumb;
        private String sp_safe_tel;
        private String sp_idx;
        private String bis_time;
        private String sp_name;
        private String od_write_review;
        private String od_show_review;
        private String scm_idx;
        private String od_delivery_time;
        private String od_delivery_type;
        private String sp_order_status;
        private String od_use_bowl;
        private String od_use_bowl_status;
        private String ol_idx;
        private String ol_type;
        private String ol_complete_date;
        private String ps_idx;
        private String ps_number;
        private String ol_regdate;
        private String menu_title;
        private String od_msg;
        private String od_rider_memo;
        private String od_addr1;
        private String od_addr2;
        private String od_addr3;
        private JSONArray option;
        private String mk_idx;
        private String od_total_amount_market;
        private String od_amount_market;
        private String od_delivery_amount_market;
        private String od_stemp_amount_market;
        private String od_point_amount_market;
        private String od_gift_point_amount_market;
        private String od_time_amount_market;
        private String od_okcash_amount_market;
        private String od_coupon_amount_market;
        private String od_zeropay_amount_market;
        private String od_adm_coupon_amount_market;
        private String od_adm_coupon_amount2_market;
        private String od_adm_coupon_amount3_market;
        private String od_packing_amount;
        private String operating_hour;
        private ArrayList<String> sp_holiday;
        private String listType;
        private String sp_store_type;
        private String sp_manager_idx;
        private String sp_sales_idx;
        private String sp_code;
        private String sp_tel;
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
        private String si_idx;
        private String sd_idx;
        private String sp_file_cnt;
        private String sp_franchisor_yn;
        private String fc_idx;
        private String sp_category;
        private String sp_review;
        private String sp_p_relation;
        private String sp_stemp_use;
        private String sts_sm_name;
        private String sts_free;
        private String sp_score;
        private String bis_time_str;
        private String sale_time;
        private String good_delivery;
        private String sp_use_bowl;
        private String event_menu;
        private String rocket_time;
        private String new_menu_time;
        private String coupon_time;
        private String sm_persent;
        private String cp_price;
        private String sql;
        private String group;
        private String sp_sale_status;
        private String sp_sell_cnt;
        private String sp_pr_cnt;
        private String spp_order;
        private String spp_review;
        private String is_call_only;
        private String bestshop;
        private String sp_beadal_time;
        private String sp_like_cnt;
        private String shop_like;
        private String sp_min_deliv_price;
        private String sp_max_deliv_price;
        private String pay_type;
        private String pay_use_name;
        private String f_name1_thum;
        private String f_name2_thum;
        private String f_name3_thum;
        private String ts_end_day;
        private String sp_market_introduce;
        private String mk_min_price;
        private String cert_menu;
        /**
         * Starts at 0 like the item field, so builder-made and constructor-made items agree on
         * this value when it is not set.
         */
        private int remainTime;
        /**
         * No "" initializer here, unlike the item field, so a build() without a call to sm_idx()
         * yields null.
         */
        private String sm_idx;
        private String sm_name;

        /**
         * Private, so builder() and toBuilder() are the only ways for code outside the class to
         * obtain one.
         */
        private Builder() {
        }

        /**
         * Keeps the list reference as given. The caller, the builder and every item built
         * afterwards all see later changes to that list.
         */
        public Builder menu_list(ArrayList<MenuItem> menu_list) {
            this.menu_list = menu_list;
            return this;
        }

        /**
         * Each setter overwrites the previous value, so calling one twice keeps the last value.
         * Each returns this so the calls can be chained.
         */
        public Builder re_order_check(String re_order_check) {
            this.re_order_check = re_order_check;
            return this;
        }

        public Builder re_order_msg(String re_order_msg) {
            this.re_order_msg = re_order_msg;
            return this;
        }

        public Builder dor_status(String dor_status) {
            this.dor_status = dor_status;
            return this;
        }

        public Builder od_idx(String od_idx) {
            this.od_idx = od_idx;
            return this;
        }

        public Builder od_num(String od_num) {
            this.od_num = od_num;
            return this;
        }

        public Builder mb_idx(String mb_idx) {
            this.mb_idx = mb_idx;
            return this;
        }

        public Builder mb_id(String mb_id) {
            this.mb_id = mb_id;
            return this;
        }

        public Builder od_status(String od_status) {
            this.od_status = od_status;
            return this;
        }

        public Builder od_title(String od_title) {
            this.od_title = od_title;
            return this;
        }

        public Builder od_total_amount(String od_total_amount) {
            this.od_total_amount = od_total_amount;
            return this;
        }

        public Builder od_regdate(String od_regdate) {
            this.od_regdate = od_regdate;
            return this;
        }

        public Builder dor_regdate(String dor_regdate) {
            this.dor_regdate = dor_regdate;
            return this;
        }

        public Builder od_paydate(String od_paydate) {
            this.od_paydate = od_paydate;
            return this;
        }

        public Builder main_img(String main_img) {
            this.main_img = main_img;
            return this;
        }

        public Builder main_img_thumb(String main_img_thumb) {
            this.main_img_thumb = main_img_thumb;
            return this;
        }

        public Builder sp_safe_tel(String sp_safe_tel) {
            this.sp_safe_tel = sp_safe_tel;
            return this;
        }

        public Builder sp_idx(String sp_idx) {
            this.sp_idx = sp_idx;
            return this;
        }

        public Builder bis_time(String bis_time) {
            this.bis_time = bis_time;
            return this;
        }

        public Builder sp_name(String sp_name) {
            this.sp_name = sp_name;
            return this;
        }

        public Builder od_write_review(String od_write_review) {
            this.od_write_review = od_write_review;
            return this;
        }

        public Builder od_show_review(String od_show_review) {
            this.od_show_review = od_show_review;
            return this;
        }

        public Builder scm_idx(String scm_idx) {
            this.scm_idx = scm_idx;
            return this;
        }

        public Builder od_delivery_time(String od_delivery_time) {
            this.od_delivery_time = od_delivery_time;
            return this;
        }

        public Builder od_delivery_type(String od_delivery_type) {
            this.od_delivery_type = od_delivery_type;
            return this;
        }

        public Builder sp_order_status(String sp_order_status) {
            this.sp_order_status = sp_order_status;
            return this;
        }

        public Builder od_use_bowl(String od_use_bowl) {
            this.od_use_bowl = od_use_bowl;
            return this;
        }

        public Builder od_use_bowl_status(String od_use_bowl_status) {
            this.od_use_bowl_status = od_use_bowl_status;
            return this;
        }

        public Builder ol_idx(String ol_idx) {
            this.ol_idx = ol_idx;
            return this;
        }

        public Builder ol_type(String ol_type) {
            this.ol_type = ol_type;
            return this;
        }

        public Builder ol_complete_date(String ol_complete_date) {
            this.ol_complete_date = ol_complete_date;
            return this;
        }

        public Builder ps_idx(String ps_idx) {
            this.ps_idx = ps_idx;
            return this;
        }

        public Builder ps_number(String ps_number) {
            this.ps_number = ps_number;
            return this;
        }

        public Builder ol_regdate(String ol_regdate) {
            this.ol_regdate = ol_regdate;
            return this;
        }

        public Builder menu_title(String menu_title) {
            this.menu_title = menu_title;
            return this;
        }

        public Builder od_msg(String od_msg) {
            this.od_msg = od_msg;
            return this;
        }

        public Builder od_rider_memo(String od_rider_memo) {
            this.od_rider_memo = od_rider_memo;
            return this;
        }

        public Builder od_addr1(String od_addr1) {
            this.od_addr1 = od_addr1;
            return this;
        }

        public Builder od_addr2(String od_addr2) {
            this.od_addr2 = od_addr2;
            return this;
        }

        public Builder od_addr3(String od_addr3) {
            this.od_addr3 = od_addr3;
            return this;
        }

        /**
         * Stores the JSONArray by reference; every item built from this builder shares it.
         */
        public Builder option(JSONArray option) {
            this.option = option;
            return this;
        }

        public Builder mk_idx(String mk_idx) {
            this.mk_idx = mk_idx;
            return this;
        }

        public Builder od_total_amount_market(String od_total_amount_market) {
            this.od_total_amount_market = od_total_amount_market;
            return this;
        }

        public Builder od_amount_market(String od_amount_market) {
            this.od_amount_market = od_amount_market;
            return this;
        }

        public Builder od_delivery_amount_market(String od_delivery_amount_market) {
            this.od_delivery_amount_market = od_delivery_amount_market;
            return this;
        }

        public Builder od_stemp_amount_market(String od_stemp_amount_market) {
            this.od_stemp_amount_market = od_stemp_amount_market;
            return this;
        }

        public Builder od_point_amount_market(String od_point_amount_market) {
            this.od_point_amount_market = od_point_amount_market;
            return this;
        }

        public Builder od_gift_point_amount_market(String od_gift_point_amount_market) {
            this.od_gift_point_amount_market = od_gift_point_amount_market;
            return this;
        }

        public Builder od_time_amount_market(String od_time_amount_market) {
            this.od_time_amount_market = od_time_amount_market;
            return this;
        }

        public Builder od_okcash_amount_market(String od_okcash_amount_market) {
            this.od_okcash_amount_market = od_okcash_amount_market;
            return this;
        }

        public Builder od_coupon_amount_market(String od_coupon_amount_market) {
            this.od_coupon_amount_market = od_coupon_amount_market;
            return this;
        }

        public Builder od_zeropay_amount_market(String od_zeropay_amount_market) {
            this.od_zeropay_amount_market = od_zeropay_amount_market;
            return this;
        }

        public Builder od_adm_coupon_amount_market(String od_adm_coupon_amount_market) {
            this.od_adm_coupon_amount_market = od_adm_coupon_amount_market;
            return this;
        }

        public Builder od_adm_coupon_amount2_market(String od_adm_coupon_amount2_market) {
            this.od_adm_coupon_amount2_market = od_adm_coupon_amount2_market;
            return this;
        }

        public Builder od_adm_coupon_amount3_market(String od_adm_coupon_amount3_market) {
            this.od_adm_coupon_amount3_market = od_adm_coupon_amount3_market;
            return this;
        }

        public Builder od_packing_amount(String od_packing_amount) {
            this.od_packing_amount = od_packing_amount;
            return this;
        }

        public Builder operating_hour(String operating_hour) {
            this.operating_hour = operating_hour;
            return this;
        }

        /**
         * Stored by reference like menu_list. Only toBuilder() makes a fresh copy before it
         * arrives here.
         */
        public Builder sp_holiday(ArrayList<String> sp_holiday) {
            this.sp_holiday = sp_holiday;
            return this;
        }

        public Builder listType(String listType) {
            this.listType = listType;
            return this;
        }

        public Builder sp_store_type(String sp_store_type) {
            this.sp_store_type = sp_store_type;
            return this;
        }

        public Builder sp_manager_idx(String sp_manager_idx) {
            this.sp_manager_idx = sp_manager_idx;
            return this;
        }

        public Builder sp_sales_idx(String sp_sales_idx) {
            this.sp_sales_idx = sp_sales_idx;
            return this;
        }

        public Builder sp_code(String sp_code) {
            this.sp_code = sp_code;
            return this;
        }

        public Builder sp_tel(String sp_tel) {
            this.sp_tel = sp_tel;
            return this;
        }

        public Builder sp_min_price(String sp_min_price) {
            this.sp_min_price = sp_min_price;
            return this;
        }

        public Builder sp_now_payment(String sp_now_payment) {
            this.sp_now_payment = sp_now_payment;
            return this;
        }

        public Builder sp_meeting_payment(String sp_meeting_payment) {
            this.sp_meeting_payment = sp_meeting_payment;
            return this;
        }

        public Builder sp_zip(String sp_zip) {
            this.sp_zip = sp_zip;
            return this;
        }

        public Builder sp_postcode(String sp_postcode) {
            this.sp_postcode = sp_postcode;
            return this;
        }

        public Builder sp_addr1(String sp_addr1) {
            this.sp_addr1 = sp_addr1;
            return this;
        }

        public Builder sp_addr2(String sp_addr2) {
            this.sp_addr2 = sp_addr2;
            return this;
        }

        public Builder sp_sido(String sp_sido) {
            this.sp_sido = sp_sido;
            return this;
        }

        public Builder sp_sigungu(String sp_sigungu) {
            this.sp_sigungu = sp_sigungu;
            return this;
        }

        public Builder sp_dong(String sp_dong) {
            this.sp_dong = sp_dong;
            return this;
        }

        public Builder sp_x_pos(String sp_x_pos) {
            this.sp_x_pos = sp_x_pos;
            return this;
        }

        public Builder sp_y_pos(String sp_y_pos) {
            this.sp_y_pos = sp_y_pos;
            return this;
        }

        public Builder sp_delivery_type(String sp_delivery_type) {
            this.sp_delivery_type = sp_delivery_type;
            return this;
        }

        public Builder sp_pickup_time(String sp_pickup_time) {
            this.sp_pickup_time = sp_pickup_time;
            return this;
        }

        public Builder sp_packing_discount(String sp_packing_discount) {
            this.sp_packing_discount = sp_packing_discount;
            return this;
        }

        public Builder sp_distance(String sp_distance) {
            this.sp_distance = sp_distance;
            return this;
        }

        public Builder sp_bcode(String sp_bcode) {
            this.sp_bcode = sp_bcode;
            return this;
        }

        public Builder si_idx(String si_idx) {
            this.si_idx = si_idx;
            return this;
        }

        public Builder sd_idx(String sd_idx) {
            this.sd_idx = sd_idx;
            return this;
        }

        public Builder sp_file_cnt(String sp_file_cnt) {
            this.sp_file_cnt = sp_file_cnt;
            return this;
        }

        public Builder sp_franchisor_yn(String sp_franchisor_yn) {
            this.sp_franchisor_yn = sp_franchisor_yn;
            return this;
        }

        public Builder fc_idx(String fc_idx) {
            this.fc_idx = fc_idx;
            return this;
        }

        public Builder sp_category(String sp_category) {
            this.sp_category = sp_category;
            return this;
        }

        public Builder sp_review(String sp_review) {
            this.sp_review = sp_review;
            return this;
        }

        public Builder sp_p_relation(String sp_p_relation) {
            this.sp_p_relation = sp_p_relation;
            return this;
        }

        public Builder sp_stemp_use(String sp_stemp_use) {
            this.sp_stemp_use = sp_stemp_use;
            return this;
        }

        public Builder sts_sm_name(String sts_sm_name) {
            this.sts_sm_name = sts_sm_name;
            return this;
        }

        public Builder sts_free(String sts_free) {
            this.sts_free = sts_free;
            return this;
        }

        public Builder sp_score(String sp_score) {
            this.sp_score = sp_score;
            return this;
        }

        public Builder bis_time_str(String bis_time_str) {
            this.bis_time_str = bis_time_str;
            return this;
        }

        public Builder sale_time(String sale_time) {
            this.sale_time = sale_time;
            return this;
        }

        public Builder good_delivery(String good_delivery) {
            this.good_delivery = good_delivery;
            return this;
        }

        public Builder sp_use_bowl(String sp_use_bowl) {
            this.sp_use_bowl = sp_use_bowl;
            return this;
        }

        public Builder event_menu(String event_menu) {
            this.event_menu = event_menu;
            return this;
        }

        public Builder rocket_time(String rocket_time) {
            this.rocket_time = rocket_time;
            return this;
        }

        public Builder new_menu_time(String new_menu_time) {
            this.new_menu_time = new_menu_time;
            return this;
        }

        public Builder coupon_time(String coupon_time) {
            this.coupon_time = coupon_time;
            return this;
        }

        public Builder sm_persent(String sm_persent) {
            this.sm_persent = sm_persent;
            return this;
        }

        public Builder cp_price(String cp_price) {
            this.cp_price = cp_price;
            return this;
        }

        public Builder sql(String sql) {
            this.sql = sql;
            return this;
        }

        public Builder group(String group) {
            this.group = group;
            return this;
        }

        public Builder sp_sale_status(String sp_sale_status) {
            this.sp_sale_status = sp_sale_status;
            return this;
        }

        public Builder sp_sell_cnt(String sp_sell_cnt) {
            this.sp_sell_cnt = sp_sell_cnt;
            return this;
        }

        public Builder sp_pr_cnt(String sp_pr_cnt) {
            this.sp_pr_cnt = sp_pr_cnt;
            return this;
        }

        public Builder spp_order(String spp_order) {
            this.spp_order = spp_order;
            return this;
        }

        public Builder spp_review(String spp_review) {
            this.spp_review = spp_review;
            return this;
        }

        public Builder is_call_only(String is_call_only) {
            this.is_call_only = is_call_only;
            return this;
        }

        public Builder bestshop(String bestshop) {
            this.bestshop = bestshop;
            return this;
        }

        public Builder sp_beadal_time(String sp_beadal_time) {
            this.sp_beadal_time = sp_beadal_time;
            return this;
        }

        public Builder sp_like_cnt(String sp_like_cnt) {
            this.sp_like_cnt = sp_like_cnt;
            return this;
        }

        /**
         * The only setter for shop_like on the builder; the item's is_like_shop accessor pair has
         * no builder counterpart, but both pairs end up reading this one value.
         */
        public Builder shop_like(String shop_like) {
            this.shop_like = shop_like;
            return this;
        }

        public Builder sp_min_deliv_price(String sp_min_deliv_price) {
            this.sp_min_deliv_price = sp_min_deliv_price;
            return this;
        }

        public Builder sp_max_deliv_price(String sp_max_deliv_price) {
            this.sp_max_deliv_price = sp_max_deliv_price;
            return this;
        }

        public Builder pay_type(String pay_type) {
            this.pay_type = pay_type;
            return this;
        }

        public Builder pay_use_name(String pay_use_name) {
            this.pay_use_name = pay_use_name;
            return this;
        }

        public Builder f_name1_thum(String f_name1_thum) {
            this.f_name1_thum = f_name1_thum;
            return this;
        }

        public Builder f_name2_thum(String f_name2_thum) {
            this.f_name2_thum = f_name2_thum;
            return this;
        }

        public Builder f_name3_thum(String f_name3_thum) {
            this.f_name3_thum = f_name3_thum;
            return this;
        }

        public Builder ts_end_day(String ts_end_day) {
            this.ts_end_day = ts_end_day;
            return this;
        }

        public Builder sp_market_introduce(String sp_market_introduce) {
            this.sp_market_introduce = sp_market_introduce;
            return this;
        }

        public Builder mk_min_price(String mk_min_price) {
            this.mk_min_price = mk_min_price;
            return this;
        }

        public Builder cert_menu(String cert_menu) {
            this.cert_menu = cert_menu;
            return this;
        }

        /**
         * Accepts any int, negatives included; it is passed to the item unchanged.
         */
        public Builder remainTime(int remainTime) {
            this.remainTime = remainTime;
            return this;
        }

        /**
         * Passing "" here gives what the no-arg constructor would give. toBuilder() passes the
         * current value, so a round trip keeps whatever the source item had, "" or null.
         */
        public Builder sm_idx(String sm_idx) {
            this.sm_idx = sm_idx;
            return this;
        }

        /**
         * Same rule as sm_idx(): left uncalled, the built item gets null rather than "".
         */
        public Builder sm_name(String sm_name) {
            this.sm_name = sm_name;
            return this;
        }

        /**
         * Creates a new item on every call and leaves the builder unchanged. Two calls therefore
         * yield two distinct items with equal String values and shared list and JSONArray objects.
         */
        public PaymentListItem build() {
            return new PaymentListItem(this);
        }
    }
}
