/*
 * Holds one entry's five ssb_ values as Strings, each with a getter and setter; nothing converts
 * or checks them, so the number, price and sale values stay text and are null until set.
 */
package velrovex.user.app.android.Item;

public class SubmenuItem {


    private String ssb_name;
    private String ssb_num;
    private String ssb_sale;
    private String ssb_price;
    /**
     * Stored apart from ssb_price and ssb_sale, and never computed from them here, so the caller
     * keeps all three consistent.
     */
    private String ssb_price_sale;

    public String getSsb_num() {
        return ssb_num;
    }

    public void setSsb_num(String ssb_num) {
        this.ssb_num = ssb_num;
    }

    public String getSsb_name() {
        return ssb_name;
    }

    public void setSsb_name(String ssb_name) {
        this.ssb_name = ssb_name;
    }

    public String getSsb_sale() {
        return ssb_sale;
    }

    public void setSsb_sale(String ssb_sale) {
        this.ssb_sale = ssb_sale;
    }

    public String getSsb_price() {
        return ssb_price;
    }

    public void setSsb_price(String ssb_price) {
        this.ssb_price = ssb_price;
    }

    public String getSsb_price_sale() {
        return ssb_price_sale;
    }

    public void setSsb_price_sale(String ssb_price_sale) {
        this.ssb_price_sale = ssb_price_sale;
    }
}
