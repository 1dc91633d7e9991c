package velrovex.user.app.android.Item;

/**
 * One menu of the basket's "order together" row: its picture, name, price and sale price.
 */
public class TogertherOrderItem {

    private int image;
    private String name;
    private String price;
    private String sale_price;

    public TogertherOrderItem(int image, String name, String price, String sale_price) {
        this.image = image;
        this.name = name;
        this.price = price;
        this.sale_price = sale_price;
    }
}
