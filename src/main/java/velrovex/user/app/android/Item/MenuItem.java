/*
 * Holds one record as plain string fields plus a list of OptionItem objects, each reachable
 * through a matching getter and setter pair, with toString rendering every field as text. No
 * method checks, converts or links values: each setter stores exactly what it is handed, including
 * null, and each getter hands back that same reference. Because every value is a String, parsing,
 * numeric comparison and any check that two fields agree are left to whoever reads the object.
 * Comparing two of these strings directly orders them lexically, so "10" sorts before "9".
 */
package velrovex.user.app.android.Item;

import java.util.List;

public class MenuItem {

    /**
     * Every field starts as null and stays so until its setter runs; nothing here supplies
     * defaults.
     */
    private String odl_idx ;
    private String od_idx  ;
    private String sb_idx   ;
    private String odl_regdate ;
    private String mb_id     ;
    private String sp_idx    ;
    private String st_idx    ;
    private String sm_idx    ;
    private String sts_idx   ;
    private String sb_name   ;
    private String sb_cnt    ;
    private String ts_idx    ;
    /**
     * The start and end values are kept as separate raw strings; nothing checks that they parse or
     * that the start comes before the end.
     */
    private String sb_timesale_start  ;
    private String sb_timesale_end  ;
    private String sb_persent   ;
    private String sb_status   ;
    private String sb_menucode ;
    private String sb_isset  ;
    private String sb_comment   ;
    private String sb_market_status;
    private String mk_idx;
    private String sb_update;

    /**
     * Holds the list reference itself, so entries added or removed through getOption, or by
     * whoever passed the list to setOption, show up here and in toString.
     */
    private List<OptionItem> option ;

    @Override
    public String toString() {
        // Builds the text by string concatenation, so an unset field prints as the word null
        // inside quotes, for example sb_name='null'. The list is printed with List.toString, which
        // shows each OptionItem through its own toString, or as option=null without quotes when
        // unset.
        return "MenuItem{" +
                "odl_idx='" + odl_idx + '\'' +
                ", od_idx='" + od_idx + '\'' +
                ", sb_idx='" + sb_idx + '\'' +
                ", odl_regdate='" + odl_regdate + '\'' +
                ", mb_id='" + mb_id + '\'' +
                ", sp_idx='" + sp_idx + '\'' +
                ", st_idx='" + st_idx + '\'' +
                ", sm_idx='" + sm_idx + '\'' +
                ", sts_idx='" + sts_idx + '\'' +
                ", sb_name='" + sb_name + '\'' +
                ", sb_cnt='" + sb_cnt + '\'' +
                ", ts_idx='" + ts_idx + '\'' +
                ", sb_timesale_start='" + sb_timesale_start + '\'' +
                ", sb_timesale_end='" + sb_timesale_end + '\'' +
                ", sb_persent='" + sb_persent + '\'' +
                ", sb_status='" + sb_status + '\'' +
                ", sb_menucode='" + sb_menucode + '\'' +
                ", sb_isset='" + sb_isset + '\'' +
                ", sb_comment='" + sb_comment + '\'' +
                ", sb_market_status='" + sb_market_status + '\'' +
                ", mk_idx='" + mk_idx + '\'' +
                ", sb_update='" + sb_update + '\'' +
                ", option=" + option +
                '}';
    }

    public String getOdl_idx() {
        return odl_idx;
    }

    public void setOdl_idx(String odl_idx) {
        this.odl_idx = odl_idx;
    }

    public String getOd_idx() {
        return od_idx;
    }

    public void setOd_idx(String od_idx) {
        this.od_idx = od_idx;
    }

    public String getSb_idx() {
        return sb_idx;
    }

    public void setSb_idx(String sb_idx) {
        this.sb_idx = sb_idx;
    }

    public String getOdl_regdate() {
        return odl_regdate;
    }

    public void setOdl_regdate(String odl_regdate) {
        this.odl_regdate = odl_regdate;
    }

    public String getMb_id() {
        return mb_id;
    }

    public void setMb_id(String mb_id) {
        this.mb_id = mb_id;
    }

    public String getSp_idx() {
        return sp_idx;
    }

    public void setSp_idx(String sp_idx) {
        this.sp_idx = sp_idx;
    }

    public String getSt_idx() {
        return st_idx;
    }

    public void setSt_idx(String st_idx) {
        this.st_idx = st_idx;
    }

    public String getSm_idx() {
        return sm_idx;
    }

    public void setSm_idx(String sm_idx) {
        this.sm_idx = sm_idx;
    }

    public String getSts_idx() {
        return sts_idx;
    }

    public void setSts_idx(String sts_idx) {
        this.sts_idx = sts_idx;
    }

    public String getSb_name() {
        return sb_name;
    }

    public void setSb_name(String sb_name) {
        this.sb_name = sb_name;
    }

    public String getSb_cnt() {
        return sb_cnt;
    }

    /**
     * Stores the value as given text; a caller that needs a number must parse it and handle null
     * or non-digit input itself.
     */
    public void setSb_cnt(String sb_cnt) {
        this.sb_cnt = sb_cnt;
    }

    public String getTs_idx() {
        return ts_idx;
    }

    public void setTs_idx(String ts_idx) {
        this.ts_idx = ts_idx;
    }

    public String getSb_timesale_start() {
        return sb_timesale_start;
    }

    public void setSb_timesale_start(String sb_timesale_start) {
        this.sb_timesale_start = sb_timesale_start;
    }

    public String getSb_timesale_end() {
        return sb_timesale_end;
    }

    public void setSb_timesale_end(String sb_timesale_end) {
        this.sb_timesale_end = sb_timesale_end;
    }

    public String getSb_persent() {
        return sb_persent;
    }

    public void setSb_persent(String sb_persent) {
        this.sb_persent = sb_persent;
    }

    public String getSb_status() {
        return sb_status;
    }

    public void setSb_status(String sb_status) {
        this.sb_status = sb_status;
    }

    public String getSb_menucode() {
        return sb_menucode;
    }

    public void setSb_menucode(String sb_menucode) {
        this.sb_menucode = sb_menucode;
    }

    public String getSb_isset() {
        return sb_isset;
    }

    public void setSb_isset(String sb_isset) {
        this.sb_isset = sb_isset;
    }

    public String getSb_comment() {
        return sb_comment;
    }

    public void setSb_comment(String sb_comment) {
        this.sb_comment = sb_comment;
    }

    public String getSb_market_status() {
        return sb_market_status;
    }

    public void setSb_market_status(String sb_market_status) {
        this.sb_market_status = sb_market_status;
    }

    public String getMk_idx() {
        return mk_idx;
    }

    public void setMk_idx(String mk_idx) {
        this.mk_idx = mk_idx;
    }

    public String getSb_update() {
        return sb_update;
    }

    public void setSb_update(String sb_update) {
        this.sb_update = sb_update;
    }

    /**
     * Returns the held list, not a copy, so changes made through it change this item.
     */
    public List<OptionItem> getOption() {
        return option;
    }

    /**
     * Accepts null, after which getOption returns null and any caller iterating the result must
     * check for it first.
     */
    public void setOption(List<OptionItem> option) {
        this.option = option;
    }
}
