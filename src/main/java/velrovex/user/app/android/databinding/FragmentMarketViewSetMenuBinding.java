/*
 * Wraps the views of the fragment_market_view_set_menu layout in typed fields. Both inflate
 * overloads build the view tree and pass it to bind. bind finds ten child views by ID in a fixed
 * order, and either returns a binding holding all of them or throws at the first ID it cannot
 * find. The root given to bind must be a LinearLayout, and getRoot returns that same object.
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
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentMarketViewSetMenuBinding implements ViewBinding {
  /**
   * The view passed to bind, exposed only through getRoot; every public field below is one of its
   * descendants.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnStoreviewOriginal;

  @NonNull
  public final TextView btnStoreviewOriginal2;

  @NonNull
  public final LinearLayout llOrigin;

  @NonNull
  public final LinearLayout llStoreviewUnderUpdate;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView rvStoreMenu;

  @NonNull
  public final TextView tvAllergyMove;

  @NonNull
  public final TextView tvNutrientMove;

  @NonNull
  public final TextView tvOriginalMove;

  @NonNull
  public final TextView tvStoreviewOriginal;

  /**
   * Private, so bind is the only way to create an instance, and bind reaches this call only after
   * every lookup found a view; no field of a built binding is null.
   */
  private FragmentMarketViewSetMenuBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView btnStoreviewOriginal, @NonNull TextView btnStoreviewOriginal2,
      @NonNull LinearLayout llOrigin, @NonNull LinearLayout llStoreviewUnderUpdate,
      @NonNull NestedScrollView nestedScrollView, @NonNull RecyclerView rvStoreMenu,
      @NonNull TextView tvAllergyMove, @NonNull TextView tvNutrientMove,
      @NonNull TextView tvOriginalMove, @NonNull TextView tvStoreviewOriginal) {
    this.rootView = rootView;
    this.btnStoreviewOriginal = btnStoreviewOriginal;
    this.btnStoreviewOriginal2 = btnStoreviewOriginal2;
    this.llOrigin = llOrigin;
    this.llStoreviewUnderUpdate = llStoreviewUnderUpdate;
    this.nestedScrollView = nestedScrollView;
    this.rvStoreMenu = rvStoreMenu;
    this.tvAllergyMove = tvAllergyMove;
    this.tvNutrientMove = tvNutrientMove;
    this.tvOriginalMove = tvOriginalMove;
    this.tvStoreviewOriginal = tvStoreviewOriginal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and no attaching; the caller places getRoot() into a container itself.
   */
  @NonNull
  public static FragmentMarketViewSetMenuBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMarketViewSetMenuBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here because inflate would otherwise return the parent rather than
    // the new root, and bind would then search the wrong tree; the parent is still passed so the
    // root's layout params can be built from it.
    View root = inflater.inflate(R.layout.fragment_market_view_set_menu, parent, false);
    // A true attachToParent needs a non-null parent, since addView is then called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMarketViewSetMenuBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block so its ID can be reported.
    int id;
    missingId: {
      id = R.id.btn_storeview_original;
      // findChildViewById is generic, so this assignment casts the result to ImageView; a view of
      // another type under this ID throws ClassCastException instead of reaching the null check.
      ImageView btnStoreviewOriginal = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreviewOriginal == null) {
        break missingId;
      }

      id = R.id.btn_storeview_original2;
      TextView btnStoreviewOriginal2 = ViewBindings.findChildViewById(rootView, id);
      if (btnStoreviewOriginal2 == null) {
        break missingId;
      }

      id = R.id.ll_origin;
      LinearLayout llOrigin = ViewBindings.findChildViewById(rootView, id);
      if (llOrigin == null) {
        break missingId;
      }

      id = R.id.ll_storeview_under_update;
      LinearLayout llStoreviewUnderUpdate = ViewBindings.findChildViewById(rootView, id);
      if (llStoreviewUnderUpdate == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.rv_storeMenu;
      RecyclerView rvStoreMenu = ViewBindings.findChildViewById(rootView, id);
      if (rvStoreMenu == null) {
        break missingId;
      }

      id = R.id.tv_allergy_move;
      TextView tvAllergyMove = ViewBindings.findChildViewById(rootView, id);
      if (tvAllergyMove == null) {
        break missingId;
      }

      id = R.id.tv_nutrient_move;
      TextView tvNutrientMove = ViewBindings.findChildViewById(rootView, id);
      if (tvNutrientMove == null) {
        break missingId;
      }

      id = R.id.tv_original_move;
      TextView tvOriginalMove = ViewBindings.findChildViewById(rootView, id);
      if (tvOriginalMove == null) {
        break missingId;
      }

      id = R.id.tv_storeview_original;
      TextView tvStoreviewOriginal = ViewBindings.findChildViewById(rootView, id);
      if (tvStoreviewOriginal == null) {
        break missingId;
      }

      // The cast of rootView throws ClassCastException if the layout's top view is not a
      // LinearLayout, even with all ten children found.
      return new FragmentMarketViewSetMenuBinding((LinearLayout) rootView, btnStoreviewOriginal,
          btnStoreviewOriginal2, llOrigin, llStoreviewUnderUpdate, nestedScrollView, rvStoreMenu,
          tvAllergyMove, tvNutrientMove, tvOriginalMove, tvStoreviewOriginal);
    }
    // id still holds the last ID tried, which is the first one missing: if ll_origin is absent,
    // the message ends in a name such as velrovex.user.app.android:id/ll_origin, and the seven IDs
    // after it are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
