/*
 * Holds one record as a mutable bean of thirteen String fields plus a list of SimpleMenuItem
 * entries, each read and written through a plain getter and setter pair. Nothing is computed,
 * validated or copied, so a getter returns exactly the reference its setter last stored. Every
 * field is null until its setter runs. No constructor is declared, so instances come only from the
 * implicit no-argument one and are filled field by field.
 */
package velrovex.user.app.android.market.item;

import java.util.ArrayList;

public class BusinessItem {
    private String group;
    private String f_name1;
    private String f_name2;
    private String f_name3;
    private String ms_name;
    private String ms_idx;
    private String ms_review;
    /**
     * Kept as text like every field here, and the class parses nothing, so a value such as "4.5"
     * stays a String and any numeric use needs a conversion first.
     */
    private String ms_score;
    private String ms_contents;
    private String ms_order_status;
    private String bis_time;
    private String main_img;
    private String main_img_thumb;
    /**
     * This is null, not empty, until setMenu_list is called, so iterating it on a fresh instance
     * without a null check throws NullPointerException.
     */
    private ArrayList<SimpleMenuItem> menu_list;

    public String getGroup() {
        return group;
    }

    public void setGroup(String group) {
        this.group = group;
    }

    public String getF_name1() {
        return f_name1;
    }

    public String getF_name2() {
        return f_name2;
    }

    public String getF_name3() {
        return f_name3;
    }

    public String getMs_name() {
        return ms_name;
    }

    public String getMs_idx() {
        return ms_idx;
    }

    public String getMs_review() {
        return ms_review;
    }

    public String getMs_score() {
        return ms_score;
    }

    public String getMs_contents() {
        return ms_contents;
    }

    public String getMs_order_status() {
        return ms_order_status;
    }

    public String getBis_time() {
        return bis_time;
    }

    public String getMain_img() {
        return main_img;
    }

    public String getMain_img_thumb() {
        return main_img_thumb;
    }

    public void setF_name1(String f_name1) {
        this.f_name1 = f_name1;
    }

    public void setF_name2(String f_name2) {
        this.f_name2 = f_name2;
    }

    public void setF_name3(String f_name3) {
        this.f_name3 = f_name3;
    }

    public void setMs_name(String ms_name) {
        this.ms_name = ms_name;
    }

    public void setMs_idx(String ms_idx) {
        this.ms_idx = ms_idx;
    }

    public void setMs_review(String ms_review) {
        this.ms_review = ms_review;
    }

    public void setMs_score(String ms_score) {
        this.ms_score = ms_score;
    }

    public void setMs_contents(String ms_contents) {
        this.ms_contents = ms_contents;
    }

    public void setMs_order_status(String ms_order_status) {
        this.ms_order_status = ms_order_status;
    }

    public void setBis_time(String bis_time) {
        this.bis_time = bis_time;
    }

    public void setMain_img(String main_img) {
        this.main_img = main_img;
    }

    public void setMain_img_thumb(String main_img_thumb) {
        this.main_img_thumb = main_img_thumb;
    }

    /**
     * Returns the stored list itself rather than a copy, so adding or removing SimpleMenuItem
     * entries through the result changes this object's contents.
     */
    public ArrayList<SimpleMenuItem> getMenu_list() {
        return menu_list;
    }

    /**
     * Keeps the caller's list by reference, so later changes the caller makes to that list show up
     * here. Passing null returns the field to its unset state.
     */
    public void setMenu_list(ArrayList<SimpleMenuItem> menu_list) {
        this.menu_list = menu_list;
    }
}
