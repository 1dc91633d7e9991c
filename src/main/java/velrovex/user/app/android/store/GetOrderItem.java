/*
 * Holds one selectable option row as plain mutable fields: a type key, an image and main text, a
 * subtext line with its color, extra content, a link title and URL, badge text with two colors,
 * and a selection flag. The no-argument constructor sets every string to an empty string and the
 * flag to false. The four-argument one takes type, image, text and the flag and blanks the rest,
 * so unset text fields read as empty rather than null. GetOrderLocalAdapter reads the type to pick
 * a label and an icon, and shows the subtext when it is not empty.
 */
package velrovex.user.app.android.store;

public class GetOrderItem {
    /**
     * Key matched against pay types: the local adapter turns it into a label and an icon, and
     * lastPayType compares it with equals.
     */
    public String type;
    public String image;
    public String text;

    public String subtext;
    /**
     * Expected in a form Color.parseColor accepts, such as "#ff0000"; the local adapter ignores an
     * empty value and logs one that fails to parse.
     */
    public String subtext_color;

    public String subtext_content;
    public String subtext_url_title;
    public String subtext_url;

    public String badge_text;
    public String badge_text_color;
    public String badge_background_color;


    /**
     * False unless set; the local adapter picks its highlighted row from its own selectedPosition,
     * not from this flag.
     */
    public boolean is_select;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setIs_select(boolean is_select) {
        this.is_select = is_select;
    }

    /**
     * Returns the same field as isIs_select, so either getter can be used.
     */
    public boolean getIs_select() {
        return this.is_select;
    }

    public String getSubtext() {
        return subtext;
    }

    public String getSubtext_color() {
        return subtext_color;
    }

    public void setSubtext(String subtext) {
        this.subtext = subtext;
    }

    public String getSubtext_content() {
        return subtext_content;
    }

    public String getSubtext_url_title() {
        return subtext_url_title;
    }

    public String getSubtext_url() {
        return subtext_url;
    }

    public String getBadge_text() {
        return badge_text;
    }

    public String getBadge_text_color() {
        return badge_text_color;
    }

    public String getBadge_background_color() {
        return badge_background_color;
    }

    public boolean isIs_select() {
        return is_select;
    }

    public void setSubtext_content(String subtext_content) {
        this.subtext_content = subtext_content;
    }

    public void setSubtext_url_title(String subtext_url_title) {
        this.subtext_url_title = subtext_url_title;
    }

    public void setSubtext_url(String subtext_url) {
        this.subtext_url = subtext_url;
    }

    public void setBadge_text(String badge_text) {
        this.badge_text = badge_text;
    }

    public void setBadge_text_color(String badge_text_color) {
        this.badge_text_color = badge_text_color;
    }

    public void setBadge_background_color(String badge_background_color) {
        this.badge_background_color = badge_background_color;
    }

    public void setSubtext_color(String subtext_color) {
        this.subtext_color = subtext_color;
    }

    public GetOrderItem() {
        this.type = "";
        this.image = "";
        this.text = "";
        this.subtext = "";
        this.subtext_color = "";
        this.subtext_content = "";
        this.subtext_url_title = "";
        this.subtext_url = "";
        this.badge_text = "";
        this.badge_text_color = "";
        this.badge_background_color = "";
        this.is_select = false;
    }

    /**
     * Arguments are stored as given, so a null type, image or text stays null; every other string
     * starts empty.
     */
    public GetOrderItem(String type, String image, String text, boolean is_select) {
        this.subtext = "";
        this.subtext_color = "";
        this.subtext_content = "";
        this.subtext_url_title = "";
        this.subtext_url = "";
        this.badge_text = "";
        this.badge_text_color = "";
        this.badge_background_color = "";
        this.type = type;
        this.image = image;
        this.text = text;
        this.is_select = is_select;
    }

    @Override
    public String toString() {
        return "GetOrderItem{" +
                "type='" + type + '\'' +
                ", image='" + image + '\'' +
                ", text='" + text + '\'' +
                ", subtext='" + subtext + '\'' +
                ", subtext_color='" + subtext_color + '\'' +
                ", subtext_content='" + subtext_content + '\'' +
                ", subtext_url_title='" + subtext_url_title + '\'' +
                ", subtext_url='" + subtext_url + '\'' +
                ", badge_text='" + badge_text + '\'' +
                ", badge_text_color='" + badge_text_color + '\'' +
                ", badge_background_color='" + badge_background_color + '\'' +
                ", is_select=" + is_select +
                '}';
    }
}
