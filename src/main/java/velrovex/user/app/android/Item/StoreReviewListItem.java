/*
 * Holds one list entry as plain mutable fields, grouped by the prefixes mb_, scm_ and sbc_, plus
 * an untyped list, each with a getter and setter. No method parses, checks or defaults a value, so
 * every field is null until its setter runs and is returned exactly as stored.
 */
package velrovex.user.app.android.Item;

import java.util.ArrayList;

public class StoreReviewListItem {

    private String mb_name ;
    private String mb_img1 ;
    /**
     * Images come as three numbered pairs of a full value and a _thumb value, each set on its own;
     * nothing links a thumbnail to its full value, so a caller filling one must also fill the
     * other.
     */
    private String scm_img1_thumb ;
    private String scm_img2_thumb ;
    private String scm_img3_thumb ;
    private String scm_img1 ;
    private String scm_img2 ;
    private String scm_img3 ;
    private String scm_idx ;
    private String mb_id ;
    private String scm_regdate ;
    /**
     * The score is kept as text, so any code that sorts or draws it must parse it and handle null
     * or malformed values itself.
     */
    private String scm_score ;
    private String scm_contents ;
    private String scm_answer ;
    private String scm_answer_regdate ;
    /**
     * review_block is a String rather than a boolean, so its meaning rests entirely on whatever
     * text the caller stores.
     */
    private String review_block ;

    /**
     * The sbc_ group is independent of the scm_ group, so one item may carry either group, both,
     * or neither.
     */
    private String sbc_idx;
    private String sbc_name;
    private String sbc_contents;
    private String sbc_regdate;

    /**
     * The list is a raw ArrayList with no element type, so each reader must cast its elements and
     * gets no compile-time check.
     */
    private ArrayList menulist;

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

    public String getScm_regdate() {
        return scm_regdate;
    }

    public void setScm_regdate(String scm_regdate) {
        this.scm_regdate = scm_regdate;
    }

    public String getScm_score() {
        return scm_score;
    }

    public void setScm_score(String scm_score) {
        this.scm_score = scm_score;
    }

    public String getScm_contents() {
        return scm_contents;
    }

    public void setScm_contents(String scm_contents) {
        this.scm_contents = scm_contents;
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

    public String getSbc_idx() {
        return sbc_idx;
    }

    public void setSbc_idx(String sbc_idx) {
        this.sbc_idx = sbc_idx;
    }

    public String getSbc_name() {
        return sbc_name;
    }

    public void setSbc_name(String sbc_name) {
        this.sbc_name = sbc_name;
    }

    public String getSbc_contents() {
        return sbc_contents;
    }

    public void setSbc_contents(String sbc_contents) {
        this.sbc_contents = sbc_contents;
    }

    public String getSbc_regdate() {
        return sbc_regdate;
    }

    public void setSbc_regdate(String sbc_regdate) {
        this.sbc_regdate = sbc_regdate;
    }

    public String getMb_img1() {
        return mb_img1;
    }

    public void setMb_img1(String mb_img1) {
        this.mb_img1 = mb_img1;
    }

    public String getMb_name() {
        return mb_name;
    }

    public void setMb_name(String mb_name) {
        this.mb_name = mb_name;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this item.
     */
    public ArrayList getMenulist() {
        return menulist;
    }

    /**
     * Keeps the given reference, null included, without copying it.
     */
    public void setMenulist(ArrayList menulist) {
        this.menulist = menulist;
    }

    public String getReview_block() {
        return review_block;
    }

    public void setReview_block(String review_block) {
        this.review_block = review_block;
    }
}
