/*
 * Holds one shop entry for a favourites-style list as a plain serializable bean: each value
 * arrives through a setter and is read back through a getter, with no checks, parsing or derived
 * values. Nearly every field is a String, including prices, counts and coordinates, so callers
 * must parse them and allow for null. The exceptions are a holiday list and a nested point holder.
 * Several getter and setter pairs alias the same field, and toString prints most fields but not
 * all of them.
 */
package velrovex.user.app.android.Item;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * Implementing Serializable lets a whole instance go through Java object serialization, which
 * needs every field type to be serializable. String, ArrayList and the nested MfPoint all are. No
 * serialVersionUID is declared, so the runtime derives one from the class shape. Adding, removing
 * or retyping a field therefore changes that id, and bytes written before the change no longer
 * read back.
 */
public class FavoriteListItem implements Serializable {
    /**
     * Every String field starts as null until its setter runs. No setter rejects null or empty
     * input, so a getter may return null, an empty string or any unparsed text.
     */
    private String    sp_idx;
    private String    sp_name;
    private String    sp_tel;
    private String    sp_safe_tel;
    /**
     * The minimum price is kept as text. Code that compares or adds prices must parse it and
     * handle null or non-numeric values itself, because this class never converts it.
     */
    private String    sp_min_price;
    private String    sp_now_payment;
    private String    sp_meeting_payment;
    private String    sp_review;
    private String    sp_p_relation;    // 포인트 관련
    private String    sp_stemp_use;    // 스탬프 관련
    private String    sp_score;
    private String    bis_time;
    private String    bis_time_str;
    private String    sale_time;
    private String    rocket_time;
    private String    new_menu_time;    // 신메뉴 노출
    private String    coupon_time;    // 쿠폰 노출
    private String    main_img;
    private String    main_img_thumb;
    private String    sp_franchisor_yn;
    private String    fc_idx;
    /**
     * sm_persent and cp_price are stored exactly as given, with no range check. A value such as
     * "10" or "-5" is returned unchanged, and any arithmetic is up to the caller.
     */
    private String    sm_persent;
    private String    cp_price;
    private String    group;
    private String    sp_sale_status;
    /**
     * sp_sell_cnt and sp_pr_cnt hold counts as strings. Getters hand back the raw text, so a count
     * of zero may come back as "0", "" or null depending on what was set.
     */
    private String    sp_sell_cnt;
    private String    sp_pr_cnt;
    private String    spp_order;
    private String    spp_review;
    private String    is_call_only;
    private String    sp_min_deliv_price;
    private String    sp_max_deliv_price;
    private String    sp_beadal_time;
    /**
     * sp_x_pos and sp_y_pos are stored as separate strings and are never validated together. One
     * can be set while the other stays null, so code that uses them as a pair should check both.
     */
    private String    sp_x_pos;
    private String    sp_y_pos;
    private String    sp_delivery_type;
    private String    sp_distance;
    private String    pay_type;
    /**
     * bestshop is reached through two accessor pairs, getBestshop/setBestshop and
     * getBest_shop/setBest_shop. A write through either pair is seen by both getters.
     */
    private String    bestshop;
    private String    sp_market_introduce;
    private String    cert_menu;
    private String    pay_use_name;
    private String    sp_use_bowl;
    private String    listType;                // 전통시장, favoriteList 구분
    private String    sp_store_type;
    private String    mb_idx;
    private String    sp_manager_idx;
    private String    sp_sales_idx;
    private String    sp_code;
    private String    sp_zip;
    private String    sp_postcode;
    private String    sp_addr1;
    private String    sp_addr2;
    private String    sp_sido;
    private String    sp_sigungu;
    private String    sp_dong;
    private String    sp_pickup_time;
    private String    sp_packing_discount;
    private String    sp_bcode;
    private String    si_idx;
    private String    sd_idx;
    private String    sp_file_cnt;
    private String    sp_category;
    private String    sts_sm_name;
    private String    sts_free;
    private String    good_delivery;
    private String    shop_label;
    private String    event_menu;
    /**
     * The sql value is only stored, returned and printed by toString. Nothing in this class reads
     * or runs it.
     */
    private String    sql;
    private String    sp_like_cnt;
    /**
     * shop_like has two setters, setIs_like_shop and setShop_like, and two getters,
     * getIs_like_shop and getShop_like. All four touch this one field, so the last setter called
     * wins.
     */
    private String    shop_like;
    private String    f_name1_thum;
    private String    f_name2_thum;
    private String    f_name3_thum;
    private String    ts_end_day;
    private String    mk_idx;
    private String    mk_min_price;
    private String    operating_hour;    // 추가된 상점영업시간
    /**
     * Starting with an empty list means getSp_holiday returns a non-null list on a fresh instance.
     * It can still become null if setSp_holiday(null) is called.
     */
    private ArrayList<String> sp_holiday = new ArrayList<>(); //추가된 상점휴무일
    private String fc_save;
    private String sp_same_price;
    /**
     * mf_point stays null until setMf_point is called, and toString leaves it out.
     */
    private MfPoint mf_point;
    /**
     * isOnnuriShop, fc_save and sp_same_price are also left out of toString, so they never show in
     * its output.
     */
    private String isOnnuriShop;


    /**
     * Builds a readable dump by concatenating most fields in a fixed order, which differs a little
     * from the declaration order; for example pay_type prints before sp_x_pos. A field added to
     * the class only appears here if it is also added to this chain.
     */
    @Override
    public String toString() {
        // Each String is printed inside single quotes, and a null field prints as the text null
        // inside them. With sp_idx unset and sp_name "A", the output begins
        // FavoriteListItem{sp_idx='null', sp_name='A'. That looks the same as a field holding the
        // four-letter string null.
        return "FavoriteListItem{" +
                "sp_idx='" + sp_idx + '\'' +
                ", sp_name='" + sp_name + '\'' +
                ", sp_tel='" + sp_tel + '\'' +
                ", sp_safe_tel='" + sp_safe_tel + '\'' +
                ", sp_min_price='" + sp_min_price + '\'' +
                ", sp_now_payment='" + sp_now_payment + '\'' +
                ", sp_meeting_payment='" + sp_meeting_payment + '\'' +
                ", sp_review='" + sp_review + '\'' +
                ", sp_p_relation='" + sp_p_relation + '\'' +
                ", sp_stemp_use='" + sp_stemp_use + '\'' +
                ", sp_score='" + sp_score + '\'' +
                ", bis_time='" + bis_time + '\'' +
                ", bis_time_str='" + bis_time_str + '\'' +
                ", sale_time='" + sale_time + '\'' +
                ", rocket_time='" + rocket_time + '\'' +
                ", new_menu_time='" + new_menu_time + '\'' +
                ", coupon_time='" + coupon_time + '\'' +
                ", main_img='" + main_img + '\'' +
                ", main_img_thumb='" + main_img_thumb + '\'' +
                ", sp_franchisor_yn='" + sp_franchisor_yn + '\'' +
                ", fc_idx='" + fc_idx + '\'' +
                ", sm_persent='" + sm_persent + '\'' +
                ", cp_price='" + cp_price + '\'' +
                ", group='" + group + '\'' +
                ", sp_sale_status='" + sp_sale_status + '\'' +
                ", sp_sell_cnt='" + sp_sell_cnt + '\'' +
                ", sp_pr_cnt='" + sp_pr_cnt + '\'' +
                ", spp_order='" + spp_order + '\'' +
                ", spp_review='" + spp_review + '\'' +
                ", is_call_only='" + is_call_only + '\'' +
                ", sp_min_deliv_price='" + sp_min_deliv_price + '\'' +
                ", sp_max_deliv_price='" + sp_max_deliv_price + '\'' +
                ", sp_beadal_time='" + sp_beadal_time + '\'' +
                ", pay_type='" + pay_type + '\'' +
                ", sp_x_pos='" + sp_x_pos + '\'' +
                ", sp_y_pos='" + sp_y_pos + '\'' +
                ", sp_delivery_type='" + sp_delivery_type + '\'' +
                ", sp_distance='" + sp_distance + '\'' +
                ", pay_use_name='" + pay_use_name + '\'' +
                ", bestshop='" + bestshop + '\'' +
                ", sp_market_introduce='" + sp_market_introduce + '\'' +
                ", cert_menu='" + cert_menu + '\'' +
                ", sp_use_bowl='" + sp_use_bowl + '\'' +
                ", listType='" + listType + '\'' +
                ", sp_store_type='" + sp_store_type + '\'' +
                ", mb_idx='" + mb_idx + '\'' +
                ", sp_manager_idx='" + sp_manager_idx + '\'' +
                ", sp_sales_idx='" + sp_sales_idx + '\'' +
                ", sp_code='" + sp_code + '\'' +
                ", sp_zip='" + sp_zip + '\'' +
                ", sp_postcode='" + sp_postcode + '\'' +
                ", sp_addr1='" + sp_addr1 + '\'' +
                ", sp_addr2='" + sp_addr2 + '\'' +
                ", sp_sido='" + sp_sido + '\'' +
                ", sp_sigungu='" + sp_sigungu + '\'' +
                ", sp_dong='" + sp_dong + '\'' +
                ", sp_pickup_time='" + sp_pickup_time + '\'' +
                ", sp_packing_discount='" + sp_packing_discount + '\'' +
                ", sp_bcode='" + sp_bcode + '\'' +
                ", si_idx='" + si_idx + '\'' +
                ", sd_idx='" + sd_idx + '\'' +
                ", sp_file_cnt='" + sp_file_cnt + '\'' +
                ", sp_category='" + sp_category + '\'' +
                ", sts_sm_name='" + sts_sm_name + '\'' +
                ", sts_free='" + sts_free + '\'' +
                ", good_delivery='" + good_delivery + '\'' +
                ", shop_label='" + shop_label + '\'' +
                ", event_menu='" + event_menu + '\'' +
                ", sql='" + sql + '\'' +
                ", sp_like_cnt='" + sp_like_cnt + '\'' +
                ", shop_like='" + shop_like + '\'' +
                ", f_name1_thum='" + f_name1_thum + '\'' +
                ", f_name2_thum='" + f_name2_thum + '\'' +
                ", f_name3_thum='" + f_name3_thum + '\'' +
                ", ts_end_day='" + ts_end_day + '\'' +
                ", mk_idx='" + mk_idx + '\'' +
                ", mk_min_price='" + mk_min_price + '\'' +
                ", operating_hour='" + operating_hour + '\'' +
                ", sp_holiday=" + sp_holiday +
                '}';
    }

    /**
     * Returns the stored MfPoint reference itself, so changes made through it are seen by this
     * item.
     */
    public MfPoint getMf_point() {
        return mf_point;
    }

    /**
     * Stores the given reference as is, null included. The caller and this item then share one
     * MfPoint object.
     */
    public void setMf_point(MfPoint mf_point) {
        this.mf_point = mf_point;
    }

    /**
     * MfPoint is a non-static inner class, so each instance keeps a hidden reference to the
     * FavoriteListItem that created it. It must be built as item.new MfPoint(). Serializing an
     * MfPoint also writes that enclosing item, which works only because FavoriteListItem is itself
     * Serializable.
     */
    public class MfPoint implements Serializable {
        private String mf_point1;
        private String mf_point2;
        /**
         * mf_all_point is stored on its own and is not computed from mf_point1 and mf_point2.
         * Setting mf_point1 to "3" and mf_point2 to "4" leaves mf_all_point unchanged until
         * setMf_all_point is called.
         */
        private String mf_all_point;

        public String getMf_point1() {
            return mf_point1;
        }

        public void setMf_point1(String mf_point1) {
            this.mf_point1 = mf_point1;
        }

        public String getMf_point2() {
            return mf_point2;
        }

        public void setMf_point2(String mf_point2) {
            this.mf_point2 = mf_point2;
        }

        public String getMf_all_point() {
            return mf_all_point;
        }

        public void setMf_all_point(String mf_all_point) {
            this.mf_all_point = mf_all_point;
        }
    }






    /**
     * Reads the same field as getBest_shop, so both getters always return the same value.
     */
    public String getBestshop() {
        return bestshop;
    }

    public String getSp_use_bowl() {
        return sp_use_bowl;
    }

    /**
     * Writes the same field as setBest_shop. Calling setBestshop("Y") and then setBest_shop("N")
     * leaves "N".
     */
    public void setBestshop(String bestshop) {
        this.bestshop = bestshop;
    }

    public void setSp_use_bowl(String sp_use_bowl) {
        this.sp_use_bowl = sp_use_bowl;
    }

    public String getCert_menu() {
        return cert_menu;
    }

    public void setCert_menu(String cert_menu) {
        this.cert_menu = cert_menu;
    }

    public String getPay_use_name() {
        return pay_use_name;
    }

    public void setPay_use_name(String pay_use_name) {
        this.pay_use_name = pay_use_name;
    }

    /**
     * Returns whatever text was last set; no format is enforced on this value.
     */
    public String getSp_idx() {
        return sp_idx;
    }

    public void setSp_idx(String sp_idx) {
        this.sp_idx = sp_idx;
    }

    public String getSp_name() {
        return sp_name;
    }

    public void setSp_name(String sp_name) {
        this.sp_name = sp_name;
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

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getSp_sale_status() {
        return sp_sale_status;
    }

    public void setSp_sale_status(String sp_sale_status) {
        this.sp_sale_status = sp_sale_status;
    }

    public String getSp_sell_cnt() {
        return sp_sell_cnt;
    }

    public void setSp_sell_cnt(String sp_sell_cnt) {
        this.sp_sell_cnt = sp_sell_cnt;
    }

    public String getSp_pr_cnt() {
        return sp_pr_cnt;
    }

    public void setSp_pr_cnt(String sp_pr_cnt) {
        this.sp_pr_cnt = sp_pr_cnt;
    }

    public String getSpp_order() {
        return spp_order;
    }

    public void setSpp_order(String spp_order) {
        this.spp_order = spp_order;
    }

    public String getSpp_review() {
        return spp_review;
    }

    public void setSpp_review(String spp_review) {
        this.spp_review = spp_review;
    }

    public String getIs_call_only() {
        return is_call_only;
    }

    public void setIs_call_only(String is_call_only) {
        this.is_call_only = is_call_only;
    }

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

    public String getSp_beadal_time() {
        return sp_beadal_time;
    }

    public void setSp_beadal_time(String sp_beadal_time) {
        this.sp_beadal_time = sp_beadal_time;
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

    public String getSp_delivery_type() {
        return sp_delivery_type;
    }

    public void setSp_delivery_type(String sp_delivery_type) {
        this.sp_delivery_type = sp_delivery_type;
    }

    public String getSp_distance() {
        return sp_distance;
    }

    public void setSp_distance(String sp_distance) {
        this.sp_distance = sp_distance;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }

    /**
     * bis_time_str is a separate field from bis_time. Setting one does not update the other, so
     * each must be set on its own.
     */
    public String getBis_time_str() {
        return bis_time_str;
    }

    public void setBis_time_str(String bis_time_str) {
        this.bis_time_str = bis_time_str;
    }

    /**
     * Alias of getBestshop, reading bestshop.
     */
    public String getBest_shop() {
        return bestshop;
    }

    /**
     * Alias of setBestshop, overwriting bestshop.
     */
    public void setBest_shop(String bestshop) {
        this.bestshop = bestshop;
    }

    public String getSp_market_introduce() {
        return sp_market_introduce;
    }

    public void setSp_market_introduce(String sp_market_introduce) {
        this.sp_market_introduce = sp_market_introduce;
    }

    /**
     * The getters from here on are grouped apart from their setters further down. Each getter
     * pairs with the setter of the same suffix.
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

    public String getSp_category() {
        return sp_category;
    }

    public String getSts_sm_name() {
        return sts_sm_name;
    }

    public String getSts_free() {
        return sts_free;
    }

    public String getGood_delivery() {
        return good_delivery;
    }

    public String getShop_label() {
        return shop_label;
    }

    public String getEvent_menu() {
        return event_menu;
    }

    /**
     * Returns the stored sql text unchanged.
     */
    public String getSql() {
        return sql;
    }

    public String getSp_like_cnt() {
        return sp_like_cnt;
    }

    /**
     * Reads shop_like, the same field that getShop_like returns.
     */
    public String getIs_like_shop() {
        return shop_like;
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

    public String getMk_idx() {
        return mk_idx;
    }

    public String getMk_min_price() {
        return mk_min_price;
    }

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

    public void setSp_category(String sp_category) {
        this.sp_category = sp_category;
    }

    public void setSts_sm_name(String sts_sm_name) {
        this.sts_sm_name = sts_sm_name;
    }

    public void setSts_free(String sts_free) {
        this.sts_free = sts_free;
    }

    public void setGood_delivery(String good_delivery) {
        this.good_delivery = good_delivery;
    }

    public void setShop_label(String shop_label) {
        this.shop_label = shop_label;
    }

    public void setEvent_menu(String event_menu) {
        this.event_menu = event_menu;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }

    public void setSp_like_cnt(String sp_like_cnt) {
        this.sp_like_cnt = sp_like_cnt;
    }

    /**
     * Writes shop_like, so it overwrites any value set through setShop_like, and the reverse.
     */
    public void setIs_like_shop(String shop_like) {
        this.shop_like = shop_like;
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

    public void setMk_idx(String mk_idx) {
        this.mk_idx = mk_idx;
    }

    public void setMk_min_price(String mk_min_price) {
        this.mk_min_price = mk_min_price;
    }

    /**
     * Second setter for shop_like. Whichever of this and setIs_like_shop runs last decides the
     * value.
     */
    public void setShop_like(String shop_like) {
        this.shop_like = shop_like;
    }

    public void setOperating_hour(String operating_hour) {
        this.operating_hour = operating_hour;
    }

    /**
     * Second getter for shop_like, always equal to getIs_like_shop.
     */
    public String getShop_like() {
        return shop_like;
    }

    public String getOperating_hour() {
        return operating_hour;
    }

    /**
     * Returns the live list, not a copy. Adding to or clearing the result changes this item's
     * holidays and what toString prints.
     */
    public ArrayList<String> getSp_holiday() {
        return sp_holiday;
    }

    /**
     * Stores the given list reference without copying. Later changes to the caller's list show up
     * here, and passing null makes getSp_holiday return null.
     */
    public void setSp_holiday(ArrayList<String> sp_holiday) {
        this.sp_holiday = sp_holiday;
    }


    /**
     * fc_save is only set and returned here. Because toString omits it, inspect it through this
     * getter.
     */
    public String getFc_save() {
        return fc_save;
    }

    public void setFc_save(String fc_save) {
        this.fc_save = fc_save;
    }

    /**
     * Returns sp_same_price unchanged; it is another field that toString does not print.
     */
    public String getSp_same_price() {
        return sp_same_price;
    }

    public void setSp_same_price(String sp_same_price) {
        this.sp_same_price = sp_same_price;
    }


    /**
     * Stores the value as is, with no check on its content.
     */
    public void setIsOnnuriShop(String isOnnuriShop) {
        this.isOnnuriShop = isOnnuriShop;
    }

    /**
     * Returns the stored text, null if never set. It is not a boolean, so callers compare the
     * string themselves.
     */
    public String getIsOnnuriShop() {
        return isOnnuriShop;
    }





}
