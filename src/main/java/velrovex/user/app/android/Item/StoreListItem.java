/*
 * Holds one row of data as a flat set of mostly String fields, each written by a public setter and
 * read back by a matching getter with no parsing, checking or conversion, so callers must handle
 * null and convert any numeric or flag text themselves. Only a few fields start with a value:
 * sp_holiday as an empty list, isFreeLastItem as false, total_count as "0" and storeidx as 0;
 * every other field is null until its setter runs. Two fields can be reached through more than one
 * getter or setter: bestshop has two accessor pairs and shop_like has two. No call order is
 * required, and toString prints most fields for logging.
 */
package velrovex.user.app.android.Item;

import java.util.ArrayList;

import org.json.JSONObject;

/**
 * A plain mutable holder with a no-argument constructor and no logic beyond assignment. Setters
 * overwrite without comparing old and new values, so the last call for a field wins. Nothing here
 * is synchronized, so one instance should be filled before other threads read it.
 */
public class StoreListItem {

    /**
     * Free text with no allowed set enforced here; it is kept apart from type and sp_store_type,
     * so setting one never changes the others.
     */
    private String listType;
    private String sp_store_type;
    private String sp_idx;
    private String mb_idx;
    private String sp_manager_idx;
    private String sp_sales_idx;
    private String sp_name;
    private String sp_code;
    private String sp_tel;
    private String sp_safe_tel;
    /**
     * A price held as text, null until set; any comparison or arithmetic needs a parse first, and
     * the parse must allow for null.
     */
    private String sp_min_price;
    private String sp_now_payment;
    private String sp_meeting_payment;
    private String spp_order;
    private String spp_review;
    /**
     * A separate field from sp_distance; each has its own getter and setter, so filling one leaves
     * the other null.
     */
    private String distance;
    private String sp_zip;
    private String sp_postcode;
    private String sp_addr1;
    private String sp_addr2;
    private String sp_sido;
    private String sp_sigungu;
    private String sp_dong;
    /**
     * Position values are kept as text like every other field; a caller must convert them before
     * any numeric use and handle null when they were never set.
     */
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
    /**
     * A yes/no style value kept as a String rather than a boolean, so a test on it is a string
     * comparison and null is a third possible state.
     */
    private String sp_franchisor_yn;
    private String is_call_only;
    private String fc_idx;
    private String sp_category;
    private String sp_review;
    private String sp_p_relation;
    private String sp_stemp_use;
    /**
     * The rating is text, so "4.5" has to be parsed before it can be compared with another score
     * or averaged.
     */
    private String sp_score;        // 스토어 평점
    private String bis_time;
    private String bis_time_str;
    private String sale_time;
    private String good_delivery;
    private String shop_label;
    private String sp_use_bowl;
    private String event_menu;
    private String coupon_time;
    private String sts_sm_name;
    private String sts_free;
    private String rocket_time;
    private String new_menu_time;
    private String main_img;
    private String main_img_thumb;
    private String sql;
    private String group;
    /**
     * Only stored and returned; no code in this class reads it to block or change any other field.
     */
    private String sp_sale_status;      // 판매중지
    private String sp_sell_cnt;
    private String sp_pr_cnt;
    /**
     * Written through either setBest_shop or setBestshop, and read through either getBest_shop or
     * getBestshop. All four touch this one field, so a value set with one name is read back by the
     * other.
     */
    private String bestshop;      // 추천스토어
    private String sp_beadal_time;
    private String sp_like_cnt;
    /**
     * Read through getShop_like and getIs_like_shop and written through setShop_like and
     * setIs_like_shop. All four point at this one field, so the last setter called wins, whichever
     * name it used.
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
    private String type;
    private String top_banner;
    private String mk_idx;
    /**
     * Separate from sp_min_price; the two are never kept in step, so a caller reading one learns
     * nothing about the other.
     */
    private String mk_min_price;


    /**
     * A single string, unlike sp_holiday, which is a list; no split or format check happens here.
     */
    private String  operating_hour;

    /**
     * Starts as an empty list, so getSp_holiday returns a non-null list until setSp_holiday is
     * given null. The setter stores whatever reference it receives, so the caller's list and this
     * field are the same object afterwards.
     */
    private ArrayList<String> sp_holiday = new ArrayList<>();

    /**
     * Boxed Boolean with a default of false. setFreeLastItem accepts null, and auto-unboxing a
     * null Boolean, as in if (item.getFreeLastItem()), throws NullPointerException.
     */
    private Boolean isFreeLastItem = false;

    /** 라인 **/

    private String sm_img;
    /**
     * Kept apart from sm_img and sm_img_thumb; each of the three image strings is set on its own.
     */
    private String detail_img;
    private String sm_sale_price;
    private String sm_discount;
    private String sm_img_thumb;
    private String sm_name;
    private String sm_price;
    private String sm_contents;
    private String sm_idx;
    /**
     * The name is used as it stands in the accessors getSm_persent and setSm_persent, so any
     * rename must change the field, the accessors, the toString label and every caller together.
     */
    private String sm_persent;

    /**
     * Plain text values with no range or format rule applied here.
     */
    private String ratio;
    private String item;

    /**
     * A price as text; null when never set, so any sum that uses it must treat null apart from
     * zero.
     */
    private String cp_price;

    /**
     * Neither fc_save, fc_use nor sp_same_price appears in toString, so they do not show up in
     * logged output even when set.
     */
    private String fc_save;
    private String fc_use;
    private String sp_same_price;

    /**
     * A flag kept as a String; a test such as "Y".equals(getIsOnnuriShop()) stays null-safe, while
     * calling equals on the field itself fails when it is null.
     */
    private String isOnnuriShop;

    /**
     * Declared ahead of the itemName field; Java allows a method to read a field declared later in
     * the class, so this order has no effect.
     */
    public String getItemName() {
        return itemName;
    }

    public void setItemName(String itemName) {
        this.itemName = itemName;
    }

    /**
     * Printed by toString under the label itemName, after cert_menu.
     */
    private String itemName;



    /**
     * The only primitive field, so it can never be null. An unset instance returns 0, which a
     * caller cannot tell apart from a real stored 0.
     */
    private int storeidx;


    /**
     * Board-style fields, all text; dates such as bd_regdate are kept as received and never parsed
     * into a date type here.
     */
    private String bd_idx;
    private String bc_code;
    private String bd_title;
    private String bd_contents;
    private String bd_regdate;
    private String bd_writer;

    /**
     * File name fields in three forms (plain, thumb, org) plus an index, each set on its own with
     * no link kept between them.
     */
    private String fi_name;
    private String fi_name_thumb;
    private String fi_name_org;
    private String fi_idx;


    /***************************
     * 리뷰
     **************************/
    private String scm_idx;
    /**
     * Distinct from mb_idx and mb_name; each has its own setter, and none is derived from another.
     */
    private String mb_id;
    private String scm_num;
    private String scm_depth;
    private String scm_contents;
    private String scm_answer;
    private String scm_answer_regdate;
    private String scm_regdate;
    private String scm_like_cnt;
    private String scm_score;

    // 사진
    private String scm_img1;
    /**
     * Each of the three review images has three strings (base, thumb, org), giving nine
     * independent fields. Filling scm_img1 does not fill its thumb or org form.
     */
    private String scm_img1_thumb;
    private String scm_img1_org;

    private String scm_img2;
    private String scm_img2_thumb;
    private String scm_img2_org;

    private String scm_img3;
    private String scm_img3_thumb;
    private String scm_img3_org;

    /**
     * A path string stored as given; no joining with file names happens in this class.
     */
    private String sp_img_path;

    /**
     * Four member-related strings (mb_name, mb_img1, mb_img, mb_img_src) kept as separate fields
     * with no fallback from one to another.
     */
    private String mb_name;
    private String mb_img1;
    private String mb_img;
    private String mb_img_src;

    /**
     * Separate from sp_market_introduce, although both appear to hold longer text; each has its
     * own accessor pair.
     */
    private String sp_contents;
    /**
     * Printed by toString just before itemName.
     */
    private String cert_menu;


    /** 단품,라인구분 **/
    private JSONObject select_menu;
    /**
     * Starts as the text "0" rather than null, so getTotal_count is non-null unless setTotal_count
     * is later called with null. Parsing it gives 0 for a fresh instance.
     */
    private String total_count = "0";



    /**
     * Leaves every field at its declared default; the instance is filled only through setters.
     */
    public StoreListItem() {
    }

    /**
     * Builds one string from most fields in a fixed order. String fields are wrapped in single
     * quotes and null ones print as 'null'. storeidx, sp_holiday, isFreeLastItem and select_menu
     * are printed without quotes. For example, with only sp_name set to "A", the text holds
     * sp_name='A', Storeidx=0, sp_holiday=[] and isFreeLastItem=false.
     */
    @Override
    public String toString() {
        // The print order follows this expression, not the order the fields are declared in.
        // storeidx is labelled Storeidx, and any new field must be added here by hand to appear in
        // the output.
        return "StoreListItem{" +
                "listType='" + listType + '\'' +
                ", sp_store_type='" + sp_store_type + '\'' +
                ", sp_idx='" + sp_idx + '\'' +
                ", mb_idx='" + mb_idx + '\'' +
                ", sp_manager_idx='" + sp_manager_idx + '\'' +
                ", sp_sales_idx='" + sp_sales_idx + '\'' +
                ", sp_name='" + sp_name + '\'' +
                ", sp_code='" + sp_code + '\'' +
                ", sp_tel='" + sp_tel + '\'' +
                ", sp_safe_tel='" + sp_safe_tel + '\'' +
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
                ", bis_time='" + bis_time + '\'' +
                ", bis_time_str='" + bis_time_str + '\'' +
                ", sale_time='" + sale_time + '\'' +
                ", good_delivery='" + good_delivery + '\'' +
                ", shop_label='" + shop_label + '\'' +
                ", sp_use_bowl='" + sp_use_bowl + '\'' +
                ", event_menu='" + event_menu + '\'' +
                ", rocket_time='" + rocket_time + '\'' +
                ", new_menu_time='" + new_menu_time + '\'' +
                ", coupon_time='" + coupon_time + '\'' +
                ", main_img='" + main_img + '\'' +
                ", main_img_thumb='" + main_img_thumb + '\'' +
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
                ", type='" + type + '\'' +
                ", mk_idx='" + mk_idx + '\'' +
                ", mk_min_price='" + mk_min_price + '\'' +
                ", operating_hour='" + operating_hour + '\'' +
                ", sp_holiday=" + sp_holiday +
                ", sm_img='" + sm_img + '\'' +
                ", detail_img='" + detail_img + '\'' +
                ", sm_sale_price='" + sm_sale_price + '\'' +
                ", sm_discount='" + sm_discount + '\'' +
                ", distance='" + distance + '\'' +
                ", sm_img_thumb='" + sm_img_thumb + '\'' +
                ", sm_name='" + sm_name + '\'' +
                ", sm_price='" + sm_price + '\'' +
                ", sm_contents='" + sm_contents + '\'' +
                ", sm_idx='" + sm_idx + '\'' +
                ", Storeidx=" + storeidx +
                ", bd_idx='" + bd_idx + '\'' +
                ", bc_code='" + bc_code + '\'' +
                ", bd_title='" + bd_title + '\'' +
                ", bd_contents='" + bd_contents + '\'' +
                ", bd_regdate='" + bd_regdate + '\'' +
                ", bd_writer='" + bd_writer + '\'' +
                ", fi_name='" + fi_name + '\'' +
                ", fi_name_thumb='" + fi_name_thumb + '\'' +
                ", fi_name_org='" + fi_name_org + '\'' +
                ", fi_idx='" + fi_idx + '\'' +
                ", ratio='" + ratio + '\'' +
                ", item='" + item + '\'' +
                ", scm_idx='" + scm_idx + '\'' +
                ", mb_id='" + mb_id + '\'' +
                ", scm_num='" + scm_num + '\'' +
                ", scm_depth='" + scm_depth + '\'' +
                ", scm_contents='" + scm_contents + '\'' +
                ", scm_answer='" + scm_answer + '\'' +
                ", scm_answer_regdate='" + scm_answer_regdate + '\'' +
                ", scm_regdate='" + scm_regdate + '\'' +
                ", scm_like_cnt='" + scm_like_cnt + '\'' +
                ", scm_score='" + scm_score + '\'' +
                ", scm_img1='" + scm_img1 + '\'' +
                ", scm_img1_thumb='" + scm_img1_thumb + '\'' +
                ", scm_img1_org='" + scm_img1_org + '\'' +
                ", scm_img2='" + scm_img2 + '\'' +
                ", scm_img2_thumb='" + scm_img2_thumb + '\'' +
                ", scm_img2_org='" + scm_img2_org + '\'' +
                ", scm_img3='" + scm_img3 + '\'' +
                ", scm_img3_thumb='" + scm_img3_thumb + '\'' +
                ", scm_img3_org='" + scm_img3_org + '\'' +
                ", sp_img_path='" + sp_img_path + '\'' +
                ", mb_name='" + mb_name + '\'' +
                ", mb_img1='" + mb_img1 + '\'' +
                ", mb_img='" + mb_img + '\'' +
                ", mb_img_src='" + mb_img_src + '\'' +
                ", sp_contents='" + sp_contents + '\'' +
                ", cert_menu='" + cert_menu + '\'' +
                ", itemName='" + itemName + '\'' +
                ", isFreeLastItem=" + isFreeLastItem +
                ", select_menu=" + select_menu +
                ", total_count='" + total_count + '\'' +
                ", top_banner='" + top_banner + '\'' +
                '}';
    }

    /**
     * Returns type, which is independent of listType and sp_store_type.
     */
    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Returns "0" for a fresh instance, so a caller that parses it gets 0 rather than an error, as
     * long as nothing has set it to null.
     */
    public String getTotal_count() {
        return total_count;
    }

    /**
     * Overwrites the "0" default with no check, so null or non-numeric text is accepted and
     * stored.
     */
    public void setTotal_count(String total_count) {
        this.total_count = total_count;
    }

    /**
     * Returns the stored JSONObject itself, so changes the caller makes to it change this item's
     * value too.
     */
    public JSONObject getSelect_menu() {
        return select_menu;
    }

    /**
     * Stores the reference as given; null is accepted and toString then prints select_menu=null.
     */
    public void setSelect_menu(JSONObject select_menu) {
        this.select_menu = select_menu;
    }

    public String getMk_idx() {
        return mk_idx;
    }

    public void setMk_idx(String mk_idx) {
        this.mk_idx = mk_idx;
    }

    /**
     * An id kept as a String; comparing two items by it needs equals, not ==, since == compares
     * object identity.
     */
    public String getSp_idx() {
        return sp_idx;
    }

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

    /**
     * Separate from sp_safe_tel; neither getter falls back to the other when its own field is
     * null.
     */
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

    /**
     * Counts kept as text, like spp_review and sp_sell_cnt; turning them into numbers is left to
     * the caller.
     */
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

    /**
     * Returns distance, not sp_distance; use getSp_distance for the other field.
     */
    public String getDistance() {
        return distance;
    }

    public void setDistance(String distance) {
        this.distance = distance;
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

    /**
     * Returns the text exactly as set, so a caller must know the expected values and must check
     * for null.
     */
    public String getSp_franchisor_yn() {
        return sp_franchisor_yn;
    }

    public void setSp_franchisor_yn(String sp_franchisor_yn) {
        this.sp_franchisor_yn = sp_franchisor_yn;
    }

    /**
     * Kept as text rather than a boolean, so null, empty and any other value all have to be
     * handled by the caller.
     */
    public String getIs_call_only() {
        return is_call_only;
    }

    public void setIs_call_only(String is_call_only) {
        this.is_call_only = is_call_only;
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

    /**
     * Returns the rating text; null when the row had no score set.
     */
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

    /**
     * The getters and setters around here are interleaved rather than paired, but each touches
     * only its own field, so their order has no effect.
     */
    public String getSale_time() {
        return sale_time;
    }

    public String getEvent_menu() {
        return event_menu;
    }

    public void setSale_time(String sale_time) {
        this.sale_time = sale_time;
    }

    public String getGood_delivery() {
        return good_delivery;
    }

    public String getShop_label() {
        return shop_label;
    }

    public void setGood_delivery(String good_delivery) {
        this.good_delivery = good_delivery;
    }

    public void setShop_label(String shop_label) {
        this.shop_label = shop_label;
    }

    public String getSp_use_bowl() {
        return sp_use_bowl;
    }

    public void setSp_use_bowl(String sp_use_bowl) {
        this.sp_use_bowl = sp_use_bowl;
    }

    public void setEvent_menu(String event_menu) {
        this.event_menu = event_menu;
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

    /**
     * Returned exactly as set; nothing here runs or checks it.
     */
    public String getSql() {
        return sql;
    }

    public void setSql(String sql) {
        this.sql = sql;
    }

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    /**
     * Returns whatever was last set, with no default.
     */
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

    public String getBd_idx() {
        return bd_idx;
    }

    public void setBd_idx(String bd_idx) {
        this.bd_idx = bd_idx;
    }

    public String getBc_code() {
        return bc_code;
    }

    public void setBc_code(String bc_code) {
        this.bc_code = bc_code;
    }


    public String getBd_title() {
        return bd_title;
    }

    public void setBd_title(String bd_title) {
        this.bd_title = bd_title;
    }

    public String getBd_contents() {
        return bd_contents;
    }

    public void setBd_contents(String bd_contents) {
        this.bd_contents = bd_contents;
    }

    public String getBd_regdate() {
        return bd_regdate;
    }

    public void setBd_regdate(String bd_regdate) {
        this.bd_regdate = bd_regdate;
    }

    public String getBd_writer() {
        return bd_writer;
    }

    public void setBd_writer(String bd_writer) {
        this.bd_writer = bd_writer;
    }

    public String getFi_name() {
        return fi_name;
    }

    public void setFi_name(String fi_name) {
        this.fi_name = fi_name;
    }

    public String getFi_name_thumb() {
        return fi_name_thumb;
    }

    public void setFi_name_thumb(String fi_name_thumb) {
        this.fi_name_thumb = fi_name_thumb;
    }

    public String getFi_name_org() {
        return fi_name_org;
    }

    public void setFi_name_org(String fi_name_org) {
        this.fi_name_org = fi_name_org;
    }

    public String getFi_idx() {
        return fi_idx;
    }

    public void setFi_idx(String fi_idx) {
        this.fi_idx = fi_idx;
    }

    public String getRatio() {
        return ratio;
    }

    public void setRatio(String ratio) {
        this.ratio = ratio;
    }

    public String getItem() {
        return item;
    }

    public void setItem(String item) {
        this.item = item;
    }

    public String getSm_img() {
        return sm_img;
    }

    public void setSm_img(String sm_img) {
        this.sm_img = sm_img;
    }

    public String getDetail_img() {
        return detail_img;
    }

    public void setDetail_img(String detail_img) {
        this.detail_img = detail_img;
    }

    public String getSm_sale_price() {
        return sm_sale_price;
    }

    public void setSm_sale_price(String sm_sale_price) {
        this.sm_sale_price = sm_sale_price;
    }

    public String getSm_discount() {
        return sm_discount;
    }

    public void setSm_discount(String sm_discount) {
        this.sm_discount = sm_discount;
    }

    public String getSm_img_thumb() {
        return sm_img_thumb;
    }

    public void setSm_img_thumb(String sm_img_thumb) {
        this.sm_img_thumb = sm_img_thumb;
    }

    public String getSm_name() {
        return sm_name;
    }

    public void setSm_name(String sm_name) {
        this.sm_name = sm_name;
    }

    public String getSm_price() {
        return sm_price;
    }

    public void setSm_price(String sm_price) {
        this.sm_price = sm_price;
    }

    public String getSm_contents() {
        return sm_contents;
    }

    public void setSm_contents(String sm_contents) {
        this.sm_contents = sm_contents;
    }

    public String getSm_idx() {
        return sm_idx;
    }

    public void setSm_idx(String sm_idx) {
        this.sm_idx = sm_idx;
    }

    /**
     * Returns 0 when setStoreidx was never called, because an int field starts at zero.
     */
    public int getStoreidx() {
        return storeidx;
    }

    public void setStoreidx(int storeidx) {
        this.storeidx = storeidx;
    }


    public String getScm_idx() {
        return scm_idx;
    }

    public void setScm_idx(String scm_idx) {
        this.scm_idx = scm_idx;
    }

    public String getMb_id() {
        return mb_id;
    }

    public void setMb_id(String mb_id) {
        this.mb_id = mb_id;
    }

    public String getScm_num() {
        return scm_num;
    }

    public void setScm_num(String scm_num) {
        this.scm_num = scm_num;
    }

    public String getScm_depth() {
        return scm_depth;
    }

    public void setScm_depth(String scm_depth) {
        this.scm_depth = scm_depth;
    }

    public String getScm_contents() {
        return scm_contents;
    }

    public void setScm_contents(String scm_contents) {
        this.scm_contents = scm_contents;
    }

    public String getScm_answer() {
        return scm_answer;
    }

    public void setScm_answer(String scm_answer) {
        this.scm_answer = scm_answer;
    }

    public String getScm_answer_regdate() {
        return scm_answer_regdate;
    }

    public void setScm_answer_regdate(String scm_answer_regdate) {
        this.scm_answer_regdate = scm_answer_regdate;
    }

    /**
     * A count kept as text; null until set.
     */
    public String getSp_pr_cnt() {
        return sp_pr_cnt;
    }

    public void setSp_pr_cnt(String sp_pr_cnt) {
        this.sp_pr_cnt = sp_pr_cnt;
    }

    public String getScm_regdate() {
        return scm_regdate;
    }

    public void setScm_regdate(String scm_regdate) {
        this.scm_regdate = scm_regdate;
    }

    public String getScm_like_cnt() {
        return scm_like_cnt;
    }

    public void setScm_like_cnt(String scm_like_cnt) {
        this.scm_like_cnt = scm_like_cnt;
    }

    public String getScm_score() {
        return scm_score;
    }

    public void setScm_score(String scm_score) {
        this.scm_score = scm_score;
    }

    public String getScm_img1() {
        return scm_img1;
    }

    public void setScm_img1(String scm_img1) {
        this.scm_img1 = scm_img1;
    }

    public String getScm_img1_thumb() {
        return scm_img1_thumb;
    }

    public void setScm_img1_thumb(String scm_img1_thumb) {
        this.scm_img1_thumb = scm_img1_thumb;
    }

    public String getScm_img1_org() {
        return scm_img1_org;
    }

    public void setScm_img1_org(String scm_img1_org) {
        this.scm_img1_org = scm_img1_org;
    }

    public String getScm_img2() {
        return scm_img2;
    }

    public void setScm_img2(String scm_img2) {
        this.scm_img2 = scm_img2;
    }

    public String getScm_img2_thumb() {
        return scm_img2_thumb;
    }

    public void setScm_img2_thumb(String scm_img2_thumb) {
        this.scm_img2_thumb = scm_img2_thumb;
    }

    public String getScm_img2_org() {
        return scm_img2_org;
    }

    public void setScm_img2_org(String scm_img2_org) {
        this.scm_img2_org = scm_img2_org;
    }

    public String getScm_img3() {
        return scm_img3;
    }

    public void setScm_img3(String scm_img3) {
        this.scm_img3 = scm_img3;
    }

    public String getScm_img3_thumb() {
        return scm_img3_thumb;
    }

    public void setScm_img3_thumb(String scm_img3_thumb) {
        this.scm_img3_thumb = scm_img3_thumb;
    }

    public String getScm_img3_org() {
        return scm_img3_org;
    }

    public void setScm_img3_org(String scm_img3_org) {
        this.scm_img3_org = scm_img3_org;
    }

    public String getSp_img_path() {
        return sp_img_path;
    }

    public void setSp_img_path(String sp_img_path) {
        this.sp_img_path = sp_img_path;
    }

    public String getMb_name() {
        return mb_name;
    }

    public void setMb_name(String mb_name) {
        this.mb_name = mb_name;
    }

    public String getMb_img1() {
        return mb_img1;
    }

    public void setMb_img1(String mb_img1) {
        this.mb_img1 = mb_img1;
    }

    public String getMb_img() {
        return mb_img;
    }

    public void setMb_img(String mb_img) {
        this.mb_img = mb_img;
    }

    public String getMb_img_src() {
        return mb_img_src;
    }

    public void setMb_img_src(String mb_img_src) {
        this.mb_img_src = mb_img_src;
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

    public String getPay_use_name() {
        return pay_use_name;
    }

    public void setPay_use_name(String pay_use_name) {
        this.pay_use_name = pay_use_name;
    }

    public String getPay_type() {
        return pay_type;
    }

    public void setPay_type(String pay_type) {
        this.pay_type = pay_type;
    }


    public String getF_name1_thum() {
        return f_name1_thum;
    }

    public void setF_name1_thum(String f_name1_thum) {
        this.f_name1_thum = f_name1_thum;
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

    public String getTs_end_day() {
        return ts_end_day;
    }

    public void setTs_end_day(String ts_end_day) {
        this.ts_end_day = ts_end_day;
    }

    public String getSp_packing_discount() {
        return sp_packing_discount;
    }

    public void setSp_packing_discount(String sp_packing_discount) {
        this.sp_packing_discount = sp_packing_discount;
    }

    public String getBis_time_str() {
        return bis_time_str;
    }

    public void setBis_time_str(String bis_time_str) {
        this.bis_time_str = bis_time_str;
    }

    public String getSp_store_type() {
        return sp_store_type;
    }

    public void setSp_store_type(String sp_store_type) {
        this.sp_store_type = sp_store_type;
    }

    /**
     * Reads bestshop, the same field as getBestshop.
     */
    public String getBest_shop() {
        return bestshop;
    }

    /**
     * Writes bestshop, so a later setBestshop call replaces this value and the other way round.
     */
    public void setBest_shop(String best_shop) {
        this.bestshop = best_shop;
    }

    public String getListType() {
        return listType;
    }

    public void setListType(String listType) {
        this.listType = listType;
    }

    /**
     * Same field as getBest_shop; both return identical results.
     */
    public String getBestshop() {
        return bestshop;
    }

    /**
     * Reads shop_like, the same field that getIs_like_shop returns.
     */
    public String getShop_like() {
        return shop_like;
    }

    /**
     * Writes the same bestshop field as setBest_shop.
     */
    public void setBestshop(String bestshop) {
        this.bestshop = bestshop;
    }

    /**
     * Writes shop_like; a later setIs_like_shop call replaces this value.
     */
    public void setShop_like(String shop_like) {
        this.shop_like = shop_like;
    }

    public String getSp_pickup_time() {
        return sp_pickup_time;
    }

    public void setSp_pickup_time(String sp_pickup_time) {
        this.sp_pickup_time = sp_pickup_time;
    }

    public String getSp_contents() {
        return sp_contents;
    }

    public void setSp_contents(String sp_contents) {
        this.sp_contents = sp_contents;
    }

    public String getSp_market_introduce() {
        return sp_market_introduce;
    }

    public void setSp_market_introduce(String sp_market_introduce) {
        this.sp_market_introduce = sp_market_introduce;
    }

    public String getCert_menu() {
        return cert_menu;
    }

    public void setCert_menu(String cert_menu) {
        this.cert_menu = cert_menu;
    }

    /**
     * Despite the different name, returns shop_like, exactly like getShop_like.
     */
    public String getIs_like_shop() {
        return shop_like;
    }

    public String getMk_min_price() {
        return mk_min_price;
    }

    /**
     * Writes shop_like, overwriting anything stored through setShop_like.
     */
    public void setIs_like_shop(String is_like_shop) {
        this.shop_like = is_like_shop;
    }

    public void setMk_min_price(String mk_min_price) {
        this.mk_min_price = mk_min_price;
    }

    public String getSts_sm_name() {
        return sts_sm_name;
    }

    public String getSts_free() {
        return sts_free;
    }

    public void setSts_sm_name(String sts_sm_name) {
        this.sts_sm_name = sts_sm_name;
    }

    public void setSts_free(String sts_free) {
        this.sts_free = sts_free;
    }

    public String getSp_like_cnt() {
        return sp_like_cnt;
    }

    public void setSp_like_cnt(String sp_like_cnt) {
        this.sp_like_cnt = sp_like_cnt;
    }

    public String getOperating_hour() {
        return operating_hour;
    }

    public void setOperating_hour(String operating_hour) {
        this.operating_hour = operating_hour;
    }

    /**
     * Replaces the default empty list with the caller's reference, which may be null; later
     * changes the caller makes to that list show up here.
     */
    public void setSp_holiday(ArrayList<String> sp_holiday) {
        this.sp_holiday = sp_holiday;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to the result changes this item. It
     * returns null only after setSp_holiday(null).
     */
    public ArrayList<String> getSp_holiday() {
        return sp_holiday;
    }

    /**
     * May return null once setFreeLastItem(null) has run; compare with Boolean.TRUE.equals(...) to
     * avoid an unboxing failure.
     */
    public Boolean getFreeLastItem() {
        return isFreeLastItem;
    }

    /**
     * Assigns without a null check, replacing the false default.
     */
    public void setFreeLastItem(Boolean freeLastItem) {
        isFreeLastItem = freeLastItem;
    }

    /**
     * Printed last by toString, after total_count.
     */
    public String getTop_banner() {
        return top_banner;
    }

    public void setTop_banner(String top_banner) {
        this.top_banner = top_banner;
    }

    /**
     * Stored and returned only; not part of toString output.
     */
    public void setFc_save(String fc_save) {
        this.fc_save = fc_save;
    }

    public String getFc_save() {
        return fc_save;
    }

    public void setFc_use(String fc_use) {
        this.fc_use = fc_use;
    }

    public String getFc_use() {
        return fc_use;
    }

    /**
     * Not part of toString, so logs do not show it.
     */
    public void setSp_same_price(String sp_same_price) {
        this.sp_same_price = sp_same_price;
    }

    public String getSp_same_price() {
        return sp_same_price;
    }


    /**
     * Accepts any text including null; it is not printed by toString.
     */
    public void setIsOnnuriShop(String isOnnuriShop) {
        this.isOnnuriShop = isOnnuriShop;
    }

    /**
     * Returns null unless setIsOnnuriShop has been called.
     */
    public String getIsOnnuriShop() {
        return isOnnuriShop;
    }
}
