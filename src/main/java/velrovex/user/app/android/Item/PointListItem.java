/*
 * Holds one point-history record as string fields that start as null, each read and written
 * through a plain getter and setter with no parsing or validation.
 */
package velrovex.user.app.android.Item;

public class PointListItem {

    //적립액 내역에 대한 Item

    private String ph_idx = null; //적립액고유번호
    private String mb_id = null; //회원아이디
    private String ph_point = null; //적립금액
    private String ph_memo = null; //적립액 설명
    /**
     * Kept as a raw string like the other fields; nothing here restricts which values it may hold.
     */
    private String ph_status = null;
    private String ph_regdate = null; //적립 날짜
    private String sp_name = null; //지점 이름


    public String getPh_idx() {
        return ph_idx;
    }

    public void setPh_idx(String ph_idx) {
        this.ph_idx = ph_idx;
    }

    public String getMb_id() {
        return mb_id;
    }

    public void setMb_id(String mb_id) {
        this.mb_id = mb_id;
    }

    public String getPh_point() {
        return ph_point;
    }

    /**
     * The amount arrives and leaves as text, so any sum or sign check must parse it first. A null
     * result means the setter was never called or was given null.
     */
    public void setPh_point(String ph_point) {
        this.ph_point = ph_point;
    }

    public String getPh_memo() {
        return ph_memo;
    }

    public void setPh_memo(String ph_memo) {
        this.ph_memo = ph_memo;
    }

    public String getPh_status() {
        return ph_status;
    }

    public void setPh_status(String ph_status) {
        this.ph_status = ph_status;
    }

    public String getPh_regdate() {
        return ph_regdate;
    }

    public void setPh_regdate(String ph_regdate) {
        this.ph_regdate = ph_regdate;
    }

    public String getSp_name() {
        return sp_name;
    }

    public void setSp_name(String sp_name) {
        this.sp_name = sp_name;
    }
}
