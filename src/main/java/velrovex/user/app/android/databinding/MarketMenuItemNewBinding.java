/*
 * Binds the four text views of the market_menu_item_new layout to fields under a root that must be
 * a LinearLayout. inflate builds the hierarchy and passes its root to bind. bind finds menu_price,
 * tv_menu, tv_sts_title and tv_sub_menu in that order and builds the binding only when all four
 * are present, otherwise it throws naming the first absent id.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class MarketMenuItemNewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView menuPrice;

    @NonNull
    public final TextView tvMenu;

    @NonNull
    public final TextView tvStsTitle;

    @NonNull
    public final TextView tvSubMenu;

    private MarketMenuItemNewBinding(@NonNull LinearLayout rootView, @NonNull TextView menuPrice,
            @NonNull TextView tvMenu, @NonNull TextView tvStsTitle, @NonNull TextView tvSubMenu) {
        this.rootView = rootView;
        this.menuPrice = menuPrice;
        this.tvMenu = tvMenu;
        this.tvStsTitle = tvStsTitle;
        this.tvSubMenu = tvSubMenu;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MarketMenuItemNewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MarketMenuItemNewBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach stays false so the inflater returns the row itself, which bind needs, rather than
        // the parent; the parent only supplies layout parameters.
        View root = inflater.inflate(R.layout.market_menu_item_new, parent, false);
        // attachToParent set to true with a null parent fails on the addView call below.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MarketMenuItemNewBinding bind(@NonNull View rootView) {
        // Leaves the block at the first missing view; its id is reported in the exception below.
        int id;
        // Example: if tv_menu is missing, only menu_price is found, id stays R.id.tv_menu, and the
        // last two ids are not searched.
        missingId: {
            id = R.id.menu_price;
            TextView menuPrice = ViewBindings.findChildViewById(rootView, id);
            if (menuPrice == null) {
                break missingId;
            }

            id = R.id.tv_menu;
            TextView tvMenu = ViewBindings.findChildViewById(rootView, id);
            if (tvMenu == null) {
                break missingId;
            }

            id = R.id.tv_sts_title;
            TextView tvStsTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvStsTitle == null) {
                break missingId;
            }

            id = R.id.tv_sub_menu;
            TextView tvSubMenu = ViewBindings.findChildViewById(rootView, id);
            if (tvSubMenu == null) {
                break missingId;
            }

            // The cast throws ClassCastException when the passed view is not a LinearLayout, even
            // if all four children were found.
            return new MarketMenuItemNewBinding((LinearLayout) rootView, menuPrice, tvMenu,
                    tvStsTitle, tvSubMenu);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
