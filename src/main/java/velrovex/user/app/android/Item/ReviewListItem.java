/*
 * Holds one review record as scm_ strings, including three numbered image slots with matching
 * _thumb slots, together with od_ strings, a list of MenuList entries and a raw JSONObject named
 * menu. Fields are declared in scattered places, some after the accessors that use them, which
 * Java allows because field position in a class body does not limit access from methods. Every
 * accessor is a plain read or write with no parsing, so null stays null and every value stays
 * text.
 */
package velrovex.user.app.android.Item;

import java.util.ArrayList;

import org.json.JSONObject;

public class ReviewListItem {

    private String sp_idx;
    private String scm_idx;
    private String sp_name;
    private String scm_contents;
    private String scm_score;
    private String scm_regdate;
    private String scm_answer;
    private String scm_answer_regdate;
    /**
     * The three image slots and their _thumb partners are independent fields, so setting scm_img1
     * does not fill scm_img1_thumb. A caller showing them must check each of the six for null on
     * its own.
     */
    private String scm_img1;
    private String scm_img2;
    private String scm_img3;

    private String scm_img1_thumb;
    private String scm_img2_thumb;
    private String scm_img3_thumb;

    public String getSp_idx() {
        return sp_idx;
    }

    public void setSp_idx(String sp_idx) {
        this.sp_idx = sp_idx;
    }

    public String getScm_idx() {
        return scm_idx;
    }

    public void setScm_idx(String scm_idx) {
        this.scm_idx = scm_idx;
    }

    public String getSp_name() {
        return sp_name;
    }

    public void setSp_name(String sp_name) {
        this.sp_name = sp_name;
    }

    public String getScm_contents() {
        return scm_contents;
    }

    public void setScm_contents(String scm_contents) {
        this.scm_contents = scm_contents;
    }

    public String getScm_score() {
        return scm_score;
    }

    public void setScm_score(String scm_score) {
        this.scm_score = scm_score;
    }

    public String getScm_regdate() {
        return scm_regdate;
    }

    public void setScm_regdate(String scm_regdate) {
        this.scm_regdate = scm_regdate;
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

    public String getScm_img1() {
        return scm_img1;
    }

    public void setScm_img1(String scm_img1) {
        this.scm_img1 = scm_img1;
    }

    public String getScm_img2() {
        return scm_img2;
    }

    public void setScm_img2(String scm_img2) {
        this.scm_img2 = scm_img2;
    }

    public String getScm_img3() {
        return scm_img3;
    }

    public void setScm_img3(String scm_img3) {
        this.scm_img3 = scm_img3;
    }

    public String getScm_img1_thumb() {
        return scm_img1_thumb;
    }

    public void setScm_img1_thumb(String scm_img1_thumb) {
        this.scm_img1_thumb = scm_img1_thumb;
    }

    public String getScm_img2_thumb() {
        return scm_img2_thumb;
    }

    public void setScm_img2_thumb(String scm_img2_thumb) {
        this.scm_img2_thumb = scm_img2_thumb;
    }

    public String getScm_img3_thumb() {
        return scm_img3_thumb;
    }

    public void setScm_img3_thumb(String scm_img3_thumb) {
        this.scm_img3_thumb = scm_img3_thumb;
    }

    public String getOd_idx() {
        return od_idx;
    }

    public void setOd_idx(String od_idx) {
        this.od_idx = od_idx;
    }

    /**
     * Returns the stored ArrayList itself, so adding a MenuList through it changes this review; it
     * is null until setMenulist runs.
     */
    public ArrayList<MenuList> getMenulist() {
        return menulist;
    }

    public void setMenulist(ArrayList<MenuList> menulist) {
        this.menulist = menulist;
    }

    /**
     * Declared below the accessors above; its position has no effect, since instance fields are
     * visible to all methods of the class.
     */
    private String od_idx;

    private ArrayList<MenuList> menulist;


    public String getOd_regdate() {
        return od_regdate;
    }

    public void setOd_regdate(String od_regdate) {
        this.od_regdate = od_regdate;
    }

    public String getOd_delivery_type() {
        return od_delivery_type;
    }

    public void setOd_delivery_type(String od_delivery_type) {
        this.od_delivery_type = od_delivery_type;
    }

    public String getMk_idx() {
        return mk_idx;
    }

    public void setMk_idx(String mk_idx) {
        this.mk_idx = mk_idx;
    }

    public String getMain_img() {
        return main_img;
    }

    public void setMain_img(String main_img) {
        this.main_img = main_img;
    }

    /**
     * The menu object is the JSONObject exactly as passed in, shared rather than copied, and
     * reading keys from it is up to the caller.
     */
    public JSONObject getMenu() {
        return menu;
    }

    public void setMenu(JSONObject menu) {
        this.menu = menu;
    }

    public String getMain_img_thumb() {
        return main_img_thumb;
    }

    public void setMain_img_thumb(String main_img_thumb) {
        this.main_img_thumb = main_img_thumb;
    }

    /**
     * Like the fields above, these start null and are only changed by their setters.
     */
    private String od_regdate ;
    private String od_delivery_type;
    private String mk_idx ;
    private String main_img;
    private String main_img_thumb;


    private JSONObject menu;





    /**
     * MenuList is a non-static inner class, so each instance is tied to an enclosing
     * ReviewListItem. Outside code must create it as outer.new MenuList(), while ReviewListItem's
     * own instance methods can use plain new MenuList().
     */
    public class MenuList{
        private String sb_idx;
        private String sb_comment;
        private String sb_name;

        public String getSb_idx() {
            return sb_idx;
        }

        public String getSb_comment() {
            return sb_comment;
        }

        public String getSb_name() {
            return sb_name;
        }

        /**
         * The setters follow the getters here and, like them, store values unchanged, with no
         * check for null.
         */
        public void setSb_idx(String sb_idx) {
            this.sb_idx = sb_idx;
        }

        public void setSb_comment(String sb_comment) {
            this.sb_comment = sb_comment;
        }

        public void setSb_name(String sb_name) {
            this.sb_name = sb_name;
        }
    }

}
