/*
 * Holds one entry of twenty String values with a getter and setter each: eighteen tr_, sd_ and si_
 * fields and two trc_ image fields. Values are stored and returned unchanged, with no parsing or
 * validation. toString prints only the eighteen non-trc_ fields, so log output built from it never
 * shows the trc_ values.
 */
package velrovex.user.app.android.Item;

/**
 * Fields have package access, so code in velrovex.user.app.android.Item can read or write them
 * without the accessors. Every value is a String and null until set.
 */
public class TravelListItem {
    String tr_idx;
    String tr_title;
    String tr_subtitle;
    String tr_img_main;
    String tr_content;
    String tr_img_sub;
    String tr_add;
    /**
     * Both positions are text, so code needing numbers must parse them, and a null or malformed
     * value passes through here untouched.
     */
    String tr_x_pos;
    String tr_y_pos;
    /**
     * These two index values are stored as given; nothing here resolves them to any other record.
     */
    String sd_idx;
    String si_idx;
    String tr_hp;
    String tr_web;
    String tr_open;
    String tr_pay;
    String tr_carinfo;
    String tr_update;
    String tr_regdate;

    /**
     * This pair has its own accessors further down and is left out of toString.
     */
    String trc_img1;
    String trc_img2;

    public String getTr_idx() {
        return tr_idx;
    }

    public String getTr_title() {
        return tr_title;
    }

    public String getTr_subtitle() {
        return tr_subtitle;
    }

    public String getTr_img_main() {
        return tr_img_main;
    }

    public String getTr_content() {
        return tr_content;
    }

    public String getTr_img_sub() {
        return tr_img_sub;
    }

    public String getTr_add() {
        return tr_add;
    }

    public String getTr_x_pos() {
        return tr_x_pos;
    }

    public String getTr_y_pos() {
        return tr_y_pos;
    }

    public String getSd_idx() {
        return sd_idx;
    }

    public String getSi_idx() {
        return si_idx;
    }

    public String getTr_hp() {
        return tr_hp;
    }

    public String getTr_web() {
        return tr_web;
    }

    public String getTr_open() {
        return tr_open;
    }

    public String getTr_pay() {
        return tr_pay;
    }

    public String getTr_carinfo() {
        return tr_carinfo;
    }

    public String getTr_update() {
        return tr_update;
    }

    public String getTr_regdate() {
        return tr_regdate;
    }

    public void setTr_idx(String tr_idx) {
        this.tr_idx = tr_idx;
    }

    public void setTr_title(String tr_title) {
        this.tr_title = tr_title;
    }

    public void setTr_subtitle(String tr_subtitle) {
        this.tr_subtitle = tr_subtitle;
    }

    public void setTr_img_main(String tr_img_main) {
        this.tr_img_main = tr_img_main;
    }

    public void setTr_content(String tr_content) {
        this.tr_content = tr_content;
    }

    public void setTr_img_sub(String tr_img_sub) {
        this.tr_img_sub = tr_img_sub;
    }

    public void setTr_add(String tr_add) {
        this.tr_add = tr_add;
    }

    public void setTr_x_pos(String tr_x_pos) {
        this.tr_x_pos = tr_x_pos;
    }

    public void setTr_y_pos(String tr_y_pos) {
        this.tr_y_pos = tr_y_pos;
    }

    public void setSd_idx(String sd_idx) {
        this.sd_idx = sd_idx;
    }

    public void setSi_idx(String si_idx) {
        this.si_idx = si_idx;
    }

    public void setTr_hp(String tr_hp) {
        this.tr_hp = tr_hp;
    }

    public void setTr_web(String tr_web) {
        this.tr_web = tr_web;
    }

    public void setTr_open(String tr_open) {
        this.tr_open = tr_open;
    }

    public void setTr_pay(String tr_pay) {
        this.tr_pay = tr_pay;
    }

    public void setTr_carinfo(String tr_carinfo) {
        this.tr_carinfo = tr_carinfo;
    }

    public void setTr_update(String tr_update) {
        this.tr_update = tr_update;
    }

    public void setTr_regdate(String tr_regdate) {
        this.tr_regdate = tr_regdate;
    }

    public String getTrc_img1() {
        return trc_img1;
    }

    public String getTrc_img2() {
        return trc_img2;
    }

    public void setTrc_img1(String trc_img1) {
        this.trc_img1 = trc_img1;
    }

    public void setTrc_img2(String trc_img2) {
        this.trc_img2 = trc_img2;
    }

    /**
     * Each field is printed between single quotes in declaration order, and a null field prints as
     * the word null inside them. For example, an item with only tr_idx set to 7 prints as
     * TravelListItem{tr_idx='7', tr_title='null', ... tr_regdate='null'}, which reads the same as
     * an item whose title is the text null.
     */
    @Override
    public String toString() {
        return "TravelListItem{" +
                "tr_idx='" + tr_idx + '\'' +
                ", tr_title='" + tr_title + '\'' +
                ", tr_subtitle='" + tr_subtitle + '\'' +
                ", tr_img_main='" + tr_img_main + '\'' +
                ", tr_content='" + tr_content + '\'' +
                ", tr_img_sub='" + tr_img_sub + '\'' +
                ", tr_add='" + tr_add + '\'' +
                ", tr_x_pos='" + tr_x_pos + '\'' +
                ", tr_y_pos='" + tr_y_pos + '\'' +
                ", sd_idx='" + sd_idx + '\'' +
                ", si_idx='" + si_idx + '\'' +
                ", tr_hp='" + tr_hp + '\'' +
                ", tr_web='" + tr_web + '\'' +
                ", tr_open='" + tr_open + '\'' +
                ", tr_pay='" + tr_pay + '\'' +
                ", tr_carinfo='" + tr_carinfo + '\'' +
                ", tr_update='" + tr_update + '\'' +
                ", tr_regdate='" + tr_regdate + '\'' +
                '}';
    }
}
