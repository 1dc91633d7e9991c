/*
 * Binds fragment_favorite_market. bind finds the ListView under list_favorite among the root's
 * children and pairs it with the LinearLayout root. It throws a NullPointerException naming the id
 * when the list is absent.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentFavoriteMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listFavorite;

  private FragmentFavoriteMarketBinding(@NonNull LinearLayout rootView,
      @NonNull ListView listFavorite) {
    this.rootView = rootView;
    this.listFavorite = listFavorite;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFavoriteMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_favorite_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteMarketBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_favorite;
      // findChildViewById searches the root's descendants, not the root itself, so the ListView
      // cannot be the root view. A root that is not a ViewGroup yields null and takes the
      // missing-id path.
      ListView listFavorite = ViewBindings.findChildViewById(rootView, id);
      if (listFavorite == null) {
        break missingId;
      }

      return new FragmentFavoriteMarketBinding((LinearLayout) rootView, listFavorite);
    }
    // Reached only through the break, with id still holding list_favorite, the only id looked up.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
