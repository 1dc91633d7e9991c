package velrovex.user.app.android.Item;

/**
 * One request memo tied to a member and a store, plus an isChecked flag. The flag exists only in
 * this object; the constructors and setChecked are its only writers.
 */
public class StoreRequestItem {
    private boolean isChecked;

    // 요청사항 index
    private int omm_idx;
    // 회원 index
    private int mb_idx;
    // 스토어 index
    private int sp_idx;
    // 요청 사항
    private String omm_memo;
    // 요청 사항 등록 날짜
    private String omm_regdate;
    // 요청 사항 수정 날짜
    private String omm_editdate;

    /**
     * default 생성자
     */
    public StoreRequestItem() {

    }

    /**
     * 요청사항 표시를 위한 생성자
     * @param isChecked 체크 체크 여부
     * @param omm_memo 요청사항 내역
     */
    public StoreRequestItem(boolean isChecked, String omm_memo) {
        // This form leaves omm_idx, mb_idx and sp_idx at 0 and both dates null. An item built this
        // way reports index 0 until the setters fill them.
        this.isChecked = isChecked;
        this.omm_memo = omm_memo;
    }

    /**
     * 여러 정보가 들어있는 생성자
     *
     * @param isChecked     체크 체크 여부
     * @param omm_idx       요청사항 index
     * @param mb_idx        회원 index
     * @param sp_idx        스토어 index
     * @param omm_memo      요청 사항
     * @param omm_regdate   요청 사항 등록 날짜
     * @param omm_editdate  요청 사항 수정 날짜
     */
    public StoreRequestItem(boolean isChecked, int omm_idx, int mb_idx, int sp_idx, String omm_memo, String omm_regdate, String omm_editdate) {
        // All values are taken as given. Nothing checks that the indexes are positive or that the
        // dates parse.
        this.isChecked = isChecked;
        this.omm_idx = omm_idx;
        this.mb_idx = mb_idx;
        this.sp_idx = sp_idx;
        this.omm_memo = omm_memo;
        this.omm_regdate = omm_regdate;
        this.omm_editdate = omm_editdate;
    }

    public boolean isChecked() {
        return isChecked;
    }

    public void setChecked(boolean checked) {
        isChecked = checked;
    }

    public int getOmm_idx() {
        return omm_idx;
    }

    public void setOmm_idx(int omm_idx) {
        this.omm_idx = omm_idx;
    }

    public int getMb_idx() {
        return mb_idx;
    }

    public void setMb_idx(int mb_idx) {
        this.mb_idx = mb_idx;
    }

    public int getSp_idx() {
        return sp_idx;
    }

    public void setSp_idx(int sp_idx) {
        this.sp_idx = sp_idx;
    }

    public String getOmm_memo() {
        return omm_memo;
    }

    public void setOmm_memo(String omm_memo) {
        this.omm_memo = omm_memo;
    }

    public String getOmm_regdate() {
        return omm_regdate;
    }

    public void setOmm_regdate(String omm_regdate) {
        this.omm_regdate = omm_regdate;
    }

    public String getOmm_editdate() {
        return omm_editdate;
    }

    public void setOmm_editdate(String omm_editdate) {
        this.omm_editdate = omm_editdate;
    }

    /**
     * Deprecated alias of getOmm_memo. Both read omm_memo.
     */
    @Deprecated
    public String getContent() {
        return omm_memo;
    }

    /**
     * Deprecated alias of setOmm_memo. A call here replaces the memo that getOmm_memo returns.
     */
    @Deprecated
    public void setContent(String content) {
        this.omm_memo = content;
    }
}
