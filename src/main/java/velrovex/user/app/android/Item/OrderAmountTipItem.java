package velrovex.user.app.android.Item;

/**
 * One row of the delivery tip tables (by order amount, by area, by day and hour): a title, the
 * amount text and, for the hour rows, a second title (the time span).
 */
public class OrderAmountTipItem {

    private final String title;
    private final String text;
    private final String title2;

    public OrderAmountTipItem(String title, String text) {
        this(title, text, null);
    }

    public OrderAmountTipItem(String title, String text, String title2) {
        this.title = title;
        this.text = text;
        this.title2 = title2;
    }

    public String getTitle() {
        return title;
    }

    public String getText() {
        return text;
    }

    public String getTitle2() {
        return title2;
    }
}
