/*
 * Holds one popup record as ten string fields, filled either all at once through the full
 * constructor or one by one through setters after the empty constructor. Getters return the stored
 * values unchanged, and toString lists every field in declaration order. No field is checked or
 * converted, so every value, including null, is interpreted by the caller.
 */
package velrovex.user.app.android.Item;

public class PopupItem {

    private String pop_idx;
    private String pop_loc;
    private String pop_agent;
    private String pop_title;
    private String pop_link;
    private String pop_sort;
    private String pop_file;
    private String pop_use;
    private String pop_login;
    private String pop_type;

    /**
     * Leaves every field null; the explicit super() call only runs Object's constructor, which
     * Java would call implicitly anyway.
     */
    public PopupItem() {
        super();
    }

    /**
     * All ten parameters are Strings in the same order as the fields, so a call with two arguments
     * swapped still compiles. Passing pop_link where pop_title belongs stores each value in the
     * other's field.
     */
    public PopupItem(String pop_idx, String pop_loc, String pop_agent, String pop_title, String pop_link, String pop_sort, String pop_file, String pop_use, String pop_login, String pop_type) {
        this.pop_idx = pop_idx;
        this.pop_loc = pop_loc;
        this.pop_agent = pop_agent;
        this.pop_title = pop_title;
        this.pop_link = pop_link;
        this.pop_sort = pop_sort;
        this.pop_file = pop_file;
        this.pop_use = pop_use;
        this.pop_login = pop_login;
        this.pop_type = pop_type;
    }

    public String getPop_idx() {
        return pop_idx;
    }

    public void setPop_idx(String pop_idx) {
        this.pop_idx = pop_idx;
    }

    public String getPop_loc() {
        return pop_loc;
    }

    public void setPop_loc(String pop_loc) {
        this.pop_loc = pop_loc;
    }

    public String getPop_agent() {
        return pop_agent;
    }

    public void setPop_agent(String pop_agent) {
        this.pop_agent = pop_agent;
    }

    public String getPop_title() {
        return pop_title;
    }

    public void setPop_title(String pop_title) {
        this.pop_title = pop_title;
    }

    public String getPop_link() {
        return pop_link;
    }

    public void setPop_link(String pop_link) {
        this.pop_link = pop_link;
    }

    /**
     * pop_sort is a String, so sorting popups by it compares text: "10" comes before "2" unless
     * the caller parses it first.
     */
    public String getPop_sort() {
        return pop_sort;
    }

    public void setPop_sort(String pop_sort) {
        this.pop_sort = pop_sort;
    }

    public String getPop_file() {
        return pop_file;
    }

    public void setPop_file(String pop_file) {
        this.pop_file = pop_file;
    }

    public String getPop_use() {
        return pop_use;
    }

    public void setPop_use(String pop_use) {
        this.pop_use = pop_use;
    }

    public String getPop_login() {
        return pop_login;
    }

    public void setPop_login(String pop_login) {
        this.pop_login = pop_login;
    }

    public String getPop_type() {
        return pop_type;
    }

    public void setPop_type(String pop_type) {
        this.pop_type = pop_type;
    }

    @Override
    public String toString() {
        // Unset fields appear as 'null' in quotes because string concatenation turns a null
        // reference into the word null.
        return "PopupItem{" +
                "pop_idx='" + pop_idx + '\'' +
                ", pop_loc='" + pop_loc + '\'' +
                ", pop_agent='" + pop_agent + '\'' +
                ", pop_title='" + pop_title + '\'' +
                ", pop_link='" + pop_link + '\'' +
                ", pop_sort='" + pop_sort + '\'' +
                ", pop_file='" + pop_file + '\'' +
                ", pop_use='" + pop_use + '\'' +
                ", pop_login='" + pop_login + '\'' +
                ", pop_type='" + pop_type + '\'' +
                '}';
    }
}
