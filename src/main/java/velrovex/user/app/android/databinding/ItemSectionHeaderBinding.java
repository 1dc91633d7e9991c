/*
 * Binds item_section_header, a LinearLayout root with two required LinearLayout children,
 * layout_favorite_store and layout_loyalty_cashback_store. The inflate overloads hand the root to
 * bind, which checks both ids in order. It returns a binding holding the root and both sections,
 * or throws a NullPointerException naming the first id it could not find.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class ItemSectionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Both section fields are children of the root, found by id and typed as LinearLayout, so the
   * layout must declare them with that class.
   */
  @NonNull
  public final LinearLayout layoutFavoriteStore;

  @NonNull
  public final LinearLayout layoutLoyaltyCashbackStore;

  private ItemSectionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutFavoriteStore,
      @NonNull LinearLayout layoutLoyaltyCashbackStore) {
    this.rootView = rootView;
    this.layoutFavoriteStore = layoutFavoriteStore;
    this.layoutLoyaltyCashbackStore = layoutLoyaltyCashbackStore;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemSectionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root comes back unattached, so bind receives the header root rather than parent.
    View root = inflater.inflate(R.layout.item_section_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSectionHeaderBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.layout_favorite_store;
      LinearLayout layoutFavoriteStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutFavoriteStore == null) {
        break missingId;
      }

      // Reached only once layout_favorite_store was found; if this view is missing, id now names
      // layout_loyalty_cashback_store in the error.
      id = R.id.layout_loyalty_cashback_store;
      LinearLayout layoutLoyaltyCashbackStore = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoyaltyCashbackStore == null) {
        break missingId;
      }

      return new ItemSectionHeaderBinding((LinearLayout) rootView, layoutFavoriteStore,
          layoutLoyaltyCashbackStore);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
