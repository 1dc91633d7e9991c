package velrovex.user.app.android.store;

/**
 * One order-type choice (delivery, pickup, drone...) of the basket and checkout screens: the
 * label is in image, the choice in is_select. The same row as GetOrderItem.
 */
public class GetOrderStateItem extends GetOrderItem {

    public GetOrderStateItem(String type, String image, String text, boolean is_select) {
        super(type, image, text, is_select);
    }
}
