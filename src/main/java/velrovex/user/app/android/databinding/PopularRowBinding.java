/*
 * Binds the popular_row layout: a LinearLayout root with one ImageView and six TextViews, all
 * required. bind looks the children up in a fixed order and stops at the first missing one with a
 * NullPointerException. Otherwise it passes them to the private constructor, together with the
 * root itself, which is stored a second time under another field name. Both inflate overloads
 * build the tree and route it through bind.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class PopularRowBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView itemDeliveryTime;

    @NonNull
    public final TextView itemDistance;

    @NonNull
    public final ImageView itemImage;

    @NonNull
    public final TextView itemReview;

    @NonNull
    public final TextView itemSaleText;

    @NonNull
    public final TextView itemStar;

    @NonNull
    public final TextView itemStoreName;

    /**
     * The same object as the root returned by getRoot, not a separate child: bind assigns it by
     * casting the root, not by looking up an id.
     */
    @NonNull
    public final LinearLayout newListItem;

    /**
     * Only bind calls this, after every child lookup has returned non-null.
     */
    private PopularRowBinding(@NonNull LinearLayout rootView,
                              @NonNull TextView itemDeliveryTime, @NonNull TextView itemDistance,
                              @NonNull ImageView itemImage, @NonNull TextView itemReview,
                              @NonNull TextView itemSaleText, @NonNull TextView itemStar,
                              @NonNull TextView itemStoreName, @NonNull LinearLayout newListItem) {
        this.rootView = rootView;
        this.itemDeliveryTime = itemDeliveryTime;
        this.itemDistance = itemDistance;
        this.itemImage = itemImage;
        this.itemReview = itemReview;
        this.itemSaleText = itemSaleText;
        this.itemStar = itemStar;
        this.itemStoreName = itemStoreName;
        this.newListItem = newListItem;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopularRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Equivalent to inflating with no parent and no attach.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopularRowBinding inflate(@NonNull LayoutInflater inflater,
                                            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is forced to false so the inflater returns this row rather than the parent, which
        // is the view bind must receive.
        View root = inflater.inflate(R.layout.popular_row, parent, false);
        // attachToParent true needs a non-null parent, otherwise addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopularRowBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        missingId: {
            // If both item_deliveryTime and item_image are absent, the search stops here and the
            // message names item_deliveryTime, since the later lookups never run.
            id = R.id.item_deliveryTime;
            TextView itemDeliveryTime = ViewBindings.findChildViewById(rootView, id);
            if (itemDeliveryTime == null) {
                break missingId;
            }

            id = R.id.item_distance;
            TextView itemDistance = ViewBindings.findChildViewById(rootView, id);
            if (itemDistance == null) {
                break missingId;
            }

            id = R.id.item_image;
            // The only lookup typed ImageView. A view with id item_image of another class would
            // throw ClassCastException here.
            ImageView itemImage = ViewBindings.findChildViewById(rootView, id);
            if (itemImage == null) {
                break missingId;
            }

            id = R.id.item_review;
            TextView itemReview = ViewBindings.findChildViewById(rootView, id);
            if (itemReview == null) {
                break missingId;
            }

            id = R.id.item_saleText;
            TextView itemSaleText = ViewBindings.findChildViewById(rootView, id);
            if (itemSaleText == null) {
                break missingId;
            }

            id = R.id.item_star;
            TextView itemStar = ViewBindings.findChildViewById(rootView, id);
            if (itemStar == null) {
                break missingId;
            }

            id = R.id.item_storeName;
            TextView itemStoreName = ViewBindings.findChildViewById(rootView, id);
            if (itemStoreName == null) {
                break missingId;
            }

            // No search is needed for this field because the root itself fills it. A root of
            // another class throws ClassCastException here, only after all seven child lookups
            // have passed.
            LinearLayout newListItem = (LinearLayout) rootView;

            // rootView and newListItem receive the same reference, so changing one through its
            // field affects the other.
            return new PopularRowBinding((LinearLayout) rootView, itemDeliveryTime, itemDistance,
                    itemImage, itemReview, itemSaleText, itemStar, itemStoreName, newListItem);
        }
        // The message carries the full resource name. For example, a missing item_star is reported
        // as velrovex.user.app.android:id/item_star.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
