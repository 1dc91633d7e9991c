/*
 * Holds one member's account data as a mutable set of strings: profile fields, an access token and
 * id, a nested Milo record, three Milo amount strings and a JSON order list. An instance starts in
 * one of three ways: from the token pair alone, from a full profile argument list, or by copying
 * another instance through setUserInfo. It is then filled or changed through the plain accessors.
 * No field is parsed or checked, so numbers, flags and dates stay in whatever string form the
 * caller supplied, and any field never set stays null.
 */
package velrovex.user.app.android.data;

import org.json.JSONArray;

public class UserInfo {

    /**
     * Only setMilo writes this field. The constructors and setUserInfo never touch it, so it stays
     * null unless assigned and is not carried over by a copy.
     */
    private Milo milo;
    /**
     * These three Milo amount strings are also outside the full-profile constructor and
     * setUserInfo. Only their own setters write them, so a copied UserInfo starts with all three
     * null.
     */
    private String milo_balance;
    private String milo_nomarl_review_point;
    private String milo_photo_review_point;

    public void setMilo(Milo milo) {
        this.milo = milo;
    }

    public Milo getMilo() {
        return milo;
    }

    /**
     * These accessors sit above the fields they use, which Java allows because a method body may
     * refer to fields declared later in the class.
     */
    public String getMb_ci() {
        return mb_ci;
    }

    public void setMb_ci(String mb_ci) {
        this.mb_ci = mb_ci;
    }
    public String getMb_pay_name() {
        return mb_pay_name;
    }

    public void setMb_pay_name(String mb_pay_name) {
        this.mb_pay_name = mb_pay_name;
    }

    /**
     * Milo is a non-static inner class, so creating one needs an enclosing UserInfo instance, as
     * in outer.new Milo(). Its accessor names carry an mm_ prefix that the uuid and is_connect
     * fields lack, so getMm_uuid reads uuid and getMm_is_connect reads is_connect. It declares no
     * toString, so UserInfo.toString prints it in Object's default class-name-and-hash form, or as
     * null.
     */
    public class Milo {
        private String is_connect;
        private String mm_idx;
        private String uuid;

        public String getMm_idx() { return mm_idx; }
        public String getMm_uuid() { return uuid; }
        public String getMm_is_connect() { return is_connect; }

        public void setMm_idx(String mm_idx) { this.mm_idx = mm_idx; }
        public void setMm_uuid(String mm_uuid) { this.uuid = mm_uuid; }
        public void setMm_is_connect(String is_connect) { this.is_connect = is_connect; }

    }

    private String mb_idx;
    private String mb_id;
    private String mb_name;
    private String mb_email;
    private String mb_hp;
    private String mb_sex;
    private String mb_birth;
    private String mb_img1;
    private String mb_level;
    private String mb_status;
    private String mb_point;
    /**
     * Only the two-argument constructor or the setters set access_token and access_id. The
     * full-profile constructor and setUserInfo leave both alone, so copying another UserInfo into
     * this one keeps this object's own pair.
     */
    private String access_token;
    private String access_id;
    private String mb_reco_id;
    private String mb_adult;
    private String mb_pay_name;
    private String mb_ci;

    private String isAgent;
    private String agent_mb_idx;
    private String isAdult;
    private String adult_mb_idx;
    private String mb_di;

    /**
     * Copies through setUserInfo, so the new object gets item's profile fields and order list. Its
     * token, id, milo and Milo amounts stay null. A null item throws NullPointerException on the
     * first field read.
     */
    public UserInfo(UserInfo item){
        setUserInfo(item);
    }

    /**
     * Every other field, including all profile data and milo, starts null here, and callers fill
     * them later with setUserInfo or the setters.
     */
    public UserInfo(String access_token, String access_id){
        this.access_token = access_token;
        this.access_id = access_id;
    }

    /**
     * Takes twenty strings whose order must match the parameter list. Because all of them are
     * String, swapping two arguments still compiles. orderlist, milo, the token pair and the Milo
     * amounts are not parameters and stay null.
     */
    public UserInfo(String mb_idx, String mb_id, String mb_name, String mb_email, String mb_hp, String mb_sex, String mb_birth, String mb_img1, String mb_level, String mb_status, String mb_point, String mb_reco_id, String mb_adult, String mb_pay_name, String mb_ci, String isAgent, String agent_mb_idx, String isAdult, String adult_mb_idx, String mb_di) {
        this.mb_idx = mb_idx;
        this.mb_id = mb_id;
        this.mb_name = mb_name;
        this.mb_email = mb_email;
        this.mb_hp = mb_hp;
        this.mb_sex = mb_sex;
        this.mb_birth = mb_birth;
        this.mb_img1 = mb_img1;
        this.mb_level = mb_level;
        this.mb_status = mb_status;
        this.mb_point = mb_point;
        this.mb_reco_id = mb_reco_id;
        this.mb_adult = mb_adult;
        this.mb_pay_name = mb_pay_name;
        this.mb_ci = mb_ci;
        this.isAgent = isAgent;
        this.agent_mb_idx = agent_mb_idx;
        this.isAdult = isAdult;
        this.adult_mb_idx = adult_mb_idx;
        this.mb_di = mb_di;
    }

    /**
     * setUserInfo copies this by reference. Two UserInfo objects linked by a copy therefore share
     * one JSONArray, and a change to its contents shows through both.
     */
    private JSONArray orderlist;

    /**
     * Overwrites this object's copied fields with item's values, nulls included, so a partly
     * filled source blanks fields here. For example, copying a source whose mb_email is null
     * clears this object's mb_email. Strings cannot change, so the shared orderlist is the only
     * copied value that either object can alter for the other.
     */
    public void setUserInfo(UserInfo item){
        this.mb_idx = item.mb_idx;
        this.mb_id = item.mb_id;
        this.mb_name = item.mb_name;
        this.mb_email = item.mb_email;
        this.mb_hp = item.mb_hp;
        this.mb_sex = item.mb_sex;
        this.mb_birth = item.mb_birth;
        this.mb_img1 = item.mb_img1;
        this.mb_level = item.mb_level;
        this.mb_status = item.mb_status;
        this.mb_point = item.mb_point;
        this.mb_reco_id = item.mb_reco_id;
        this.orderlist = item.orderlist;
        this.mb_adult = item.mb_adult;
        this.mb_pay_name = item.mb_pay_name;
        this.mb_ci = item.mb_ci;
        this.isAgent = item.isAgent;
        this.agent_mb_idx = item.agent_mb_idx;
        this.isAdult = item.isAdult;
        this.adult_mb_idx = item.adult_mb_idx;
        this.mb_di = item.mb_di;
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

    public String getMb_name() {
        return mb_name;
    }

    public void setMb_name(String mb_name) {
        this.mb_name = mb_name;
    }

    public String getMb_email() {
        return mb_email;
    }

    public void setMb_email(String mb_email) {
        this.mb_email = mb_email;
    }

    public String getMb_hp() {
        return mb_hp;
    }

    public void setMb_hp(String mb_hp) {
        this.mb_hp = mb_hp;
    }

    public String getMb_sex() {
        return mb_sex;
    }

    public void setMb_sex(String mb_sex) {
        this.mb_sex = mb_sex;
    }

    public String getMb_birth() {
        return mb_birth;
    }

    public void setMb_birth(String mb_birth) {
        this.mb_birth = mb_birth;
    }

    public String getMb_img1() {
        return mb_img1;
    }

    public void setMb_img1(String mb_img1) {
        this.mb_img1 = mb_img1;
    }

    public String getMb_level() {
        return mb_level;
    }

    public void setMb_level(String mb_level) {
        this.mb_level = mb_level;
    }

    public String getMb_status() {
        return mb_status;
    }

    public void setMb_status(String mb_status) {
        this.mb_status = mb_status;
    }

    public String getMb_point() {
        return mb_point;
    }

    public void setMb_point(String mb_point) {
        this.mb_point = mb_point;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getAccess_id() {
        return access_id;
    }

    public void setAccess_id(String access_id) {
        this.access_id = access_id;
    }

    public String getMb_reco_id() {
        return mb_reco_id;
    }

    public void setMb_reco_id(String mb_reco_id) {
        this.mb_reco_id = mb_reco_id;
    }

    public JSONArray getOrderlist() {
        return orderlist;
    }

    public void setOrderlist(JSONArray orderlist) {
        this.orderlist = orderlist;
    }

    public String getMb_adult() {
        return mb_adult;
    }

    public void setMb_adult(String mb_adult) {
        this.mb_adult = mb_adult;
    }

    public String getIsAgent() { return isAgent; }

    public void setIsAgent(String isAgent) {
        this.isAgent = isAgent;
    }

    public String getAgent_mb_idx() {
        return agent_mb_idx;
    }

    public void setAgent_mb_idx(String agent_mb_idx) {
        this.agent_mb_idx = agent_mb_idx;
    }

    public String getIsAdult() {
        return isAdult;
    }

    public String getAdult_mb_idx() {
        return adult_mb_idx;
    }

    public void setIsAdult(String isAdult) {
        this.isAdult = isAdult;
    }

    public void setAdult_mb_idx(String adult_mb_idx) {
        this.adult_mb_idx = adult_mb_idx;
    }

    public String getMb_di() {
        return mb_di;
    }

    public void setMb_di(String mb_di) {
        this.mb_di = mb_di;
    }

    public String getMilo_balance() { return milo_balance; }
    public String getMilo_nomarl_review_point() { return milo_nomarl_review_point; }
    public String getMilo_photo_review_point() { return milo_photo_review_point; }

    public void setMilo_balance(String milo_balance) { this.milo_balance = milo_balance; }
    public void setMilo_nomarl_review_point(String milo_nomarl_review_point) { this.milo_nomarl_review_point = milo_nomarl_review_point; }
    public void setMilo_photo_review_point(String milo_photo_review_point) { this.milo_photo_review_point = milo_photo_review_point; }

    /**
     * Builds the text by string concatenation, so null fields appear as the word null and
     * orderlist prints as JSON text through JSONArray's toString. The output includes the access
     * token and id values.
     */
    @Override
    public String toString() {
        return "UserInfo{" +
                "mb_idx='" + mb_idx + '\'' +
                ", mb_id='" + mb_id + '\'' +
                ", mb_name='" + mb_name + '\'' +
                ", mb_email='" + mb_email + '\'' +
                ", mb_hp='" + mb_hp + '\'' +
                ", mb_sex='" + mb_sex + '\'' +
                ", mb_birth='" + mb_birth + '\'' +
                ", mb_img1='" + mb_img1 + '\'' +
                ", mb_level='" + mb_level + '\'' +
                ", mb_status='" + mb_status + '\'' +
                ", mb_point='" + mb_point + '\'' +
                ", access_token='" + access_token + '\'' +
                ", access_id='" + access_id + '\'' +
                ", mb_reco_id='" + mb_reco_id + '\'' +
                ", mb_adult='" + mb_adult + '\'' +
                ", mb_pay_name='" + mb_pay_name + '\'' +
                ", mb_ci='" + mb_ci + '\'' +
                ", isAgent='" + isAgent + '\'' +
                ", agent_mb_idx='" + agent_mb_idx + '\'' +
                ", isAdult='" + isAdult + '\'' +
                ", adult_mb_idx='" + adult_mb_idx + '\'' +
                ", mb_di='" + mb_di + '\'' +
                ", milo_balance='" + milo_balance + '\'' +
                ", milo_nomarl_review_point='" + milo_nomarl_review_point + '\'' +
                ", milo_photo_review_point='" + milo_photo_review_point + '\'' +
                ", milo=" + milo +
                ", orderlist=" + orderlist +
                '}';
    }
}
