/*
 * Holds one search-history entry as five strings with plain getters and setters; nothing is
 * validated or defaulted, so each field is null until set.
 */
package velrovex.user.app.android.Item;

public class SearchListHistoryItem {

    private String sw_idx;
    private String mb_id;
    private String sw_word;
    private String sw_regdate;
    /**
     * sw_del is stored as text like the others, so any test on it must compare strings in the
     * caller and treat null as a separate case.
     */
    private String sw_del;

    public String getSw_idx() {
        return sw_idx;
    }

    public void setSw_idx(String sw_idx) {
        this.sw_idx = sw_idx;
    }

    public String getMb_id() {
        return mb_id;
    }

    public void setMb_id(String mb_id) {
        this.mb_id = mb_id;
    }

    public String getSw_word() {
        return sw_word;
    }

    public void setSw_word(String sw_word) {
        this.sw_word = sw_word;
    }

    public String getSw_regdate() {
        return sw_regdate;
    }

    public void setSw_regdate(String sw_regdate) {
        this.sw_regdate = sw_regdate;
    }

    public String getSw_del() {
        return sw_del;
    }

    public void setSw_del(String sw_del) {
        this.sw_del = sw_del;
    }
}
