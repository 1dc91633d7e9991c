/*
 * Holds one board post: index, board code, author name and email, title, contents, answer,
 * registration date, category, five attachment file names and an open flag, each with a getter and
 * a setter. Every value is a string except isOpen, and getBd_title is the only accessor that
 * alters what it returns.
 */
package velrovex.user.app.android.Item;

import java.io.Serializable;

public class BoardListItem implements Serializable{

    private String bd_idx;

    private String bc_code;

    private String mb_name; //작성자 이름

    private String mb_email; //이메일

    private String bd_title;

    private String bd_contents;

    private String bd_answer;

    private String bd_regdate;

    private String bd_category;

    /**
     * Five separate attachment slots, fi_name through fi_name4, each with its own getter and
     * setter instead of a list.
     */
    private String fi_name;
    private String fi_name1;
    private String fi_name2;
    private String fi_name3;
    private String fi_name4;

    /**
     * Starts false; only setIsOpen changes it.
     */
    private boolean isOpen = false;

    public BoardListItem() {
    }

    public String getFi_name() {
        return fi_name;
    }

    public void setFi_name(String fi_name) {
        this.fi_name = fi_name;
    }

    public String getFi_name1() {
        return fi_name1;
    }

    public void setFi_name1(String fi_name1) {
        this.fi_name1 = fi_name1;
    }

    public String getFi_name2() {
        return fi_name2;
    }

    public void setFi_name2(String fi_name2) {
        this.fi_name2 = fi_name2;
    }

    public String getFi_name3() {
        return fi_name3;
    }

    public void setFi_name3(String fi_name3) {
        this.fi_name3 = fi_name3;
    }

    public String getFi_name4() {
        return fi_name4;
    }

    public void setFi_name4(String fi_name4) {
        this.fi_name4 = fi_name4;
    }

    public void setMb_name(String mb_name) {
        this.mb_name = mb_name;
    }

    public void setMb_email(String mb_email) {
        this.mb_email = mb_email;
    }

    public String getMb_name() {
        return mb_name;
    }

    public String getMb_email() {
        return mb_email;
    }

    public String getBd_idx() {
        return bd_idx;
    }

    public String getBc_code() {
        return bc_code;
    }

    public void setBc_code(String bc_code) {
        this.bc_code = bc_code;
    }

    public void setBd_idx(String bd_idx) {
        this.bd_idx = bd_idx;
    }

    /**
     * Removes every line feed from the stored title, so "Notice\nToday" becomes "NoticeToday";
     * carriage returns are kept, so "A\r\nB" becomes "A\rB". The title must be set first, because
     * calling replace on a null reference throws NullPointerException.
     */
    public String getBd_title() {
        return bd_title.replace("\n","");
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

    public String getBd_answer() {
        return bd_answer;
    }

    public void setBd_answer(String bd_answer) {
        this.bd_answer = bd_answer;
    }

    public String getBd_regdate() {
        return bd_regdate;
    }

    public void setBd_regdate(String bd_regdate) {
        this.bd_regdate = bd_regdate;
    }

    public String getBd_category() {
        return bd_category;
    }

    public void setBd_category(String bd_category) {
        this.bd_category = bd_category;

    }

    public boolean getIsOpen() {
        return isOpen;
    }

    public void setIsOpen(boolean isOpen) {
        this.isOpen = isOpen;
    }
}
