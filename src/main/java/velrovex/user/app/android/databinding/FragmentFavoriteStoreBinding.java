/*
 * Typed holder for fragment_favorite_store, built like the market binding: a LinearLayout root and
 * one ListView under list_favorite. inflate produces the tree, and bind checks for that list
 * before building the holder.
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

public final class FragmentFavoriteStoreBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listFavorite;

  private FragmentFavoriteStoreBinding(@NonNull LinearLayout rootView,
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
  public static FragmentFavoriteStoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFavoriteStoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params here. The returned root is attached afterwards only
    // when asked, and bind runs on it either way.
    View root = inflater.inflate(R.layout.fragment_favorite_store, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFavoriteStoreBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.list_favorite;
      ListView listFavorite = ViewBindings.findChildViewById(rootView, id);
      if (listFavorite == null) {
        break missingId;
      }

      // The id name list_favorite can repeat across layouts because each lookup is limited to this
      // root's subtree.
      return new FragmentFavoriteStoreBinding((LinearLayout) rootView, listFavorite);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
