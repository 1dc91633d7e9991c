/*
 * Holds one question record with its answer as strings, and derives a bare file name from the
 * stored path each time that name is read.
 */
package velrovex.user.app.android.Item;

import android.text.TextUtils;

public class QuestionViewItem {
    private String bd_idx;
    private String bd_title;
    private String bd_regdate;
    private String bd_contents;
    private String bd_answer;

    private String fi_name;

    public String getBd_idx() {
        return bd_idx;
    }

    public void setBd_idx(String bd_idx) {
        this.bd_idx = bd_idx;
    }

    public String getBd_title() {
        return bd_title;
    }

    public void setBd_title(String bd_title) {
        this.bd_title = bd_title;
    }

    public String getBd_regdate() {
        return bd_regdate;
    }

    public void setBd_regdate(String bd_regdate) {
        this.bd_regdate = bd_regdate;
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

    /**
     * Returns only the part after the last slash: "a/b/c.jpg" yields "c.jpg", and a value with no
     * slash comes back whole. Null or empty input yields "" rather than null.
     */
    public String getFi_name() {
        if(!TextUtils.isEmpty(fi_name)){
            // split drops trailing empty pieces, so "a/b/" yields "b" rather than an empty name.
            String[] ss = fi_name.split("/");
            return ss[ss.length-1];
        }
        return "";
    }

    public void setFi_name(String fi_name) {
        this.fi_name = fi_name;
    }
}
