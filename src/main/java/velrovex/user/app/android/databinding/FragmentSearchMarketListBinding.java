/*
 * Binds fragment_search_market_list to a store ListView, an included empty-state view and a
 * tooltip text view. Both inflate overloads end in bind, which checks list_searchstore, ll_empty
 * and tv_tooltip in that order. bind builds the binding only if all three are present, and
 * otherwise throws a NullPointerException naming the first missing id. The empty-state view is
 * exposed as a nested ViewEmptyBinding.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;
import velrovex.user.app.android.custom.CharacterWrapTextView;

public final class FragmentSearchMarketListBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final ListView listSearchstore;

  @NonNull
  public final ViewEmptyBinding llEmpty;

  @NonNull
  public final CharacterWrapTextView tvTooltip;

  private FragmentSearchMarketListBinding(@NonNull FrameLayout rootView,
      @NonNull ListView listSearchstore, @NonNull ViewEmptyBinding llEmpty,
      @NonNull CharacterWrapTextView tvTooltip) {
    this.rootView = rootView;
    this.listSearchstore = listSearchstore;
    this.llEmpty = llEmpty;
    this.tvTooltip = tvTooltip;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSearchMarketListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSearchMarketListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here, because attachToRoot is false. Adding the root
    // to parent is done separately below.
    View root = inflater.inflate(R.layout.fragment_search_market_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentSearchMarketListBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.list_searchstore;
      ListView listSearchstore = ViewBindings.findChildViewById(rootView, id);
      if (listSearchstore == null) {
        break missingId;
      }

      id = R.id.ll_empty;
      // Kept as a plain View because it feeds ViewEmptyBinding.bind rather than being stored
      // directly.
      View llEmpty = ViewBindings.findChildViewById(rootView, id);
      if (llEmpty == null) {
        break missingId;
      }
      // Runs before the tooltip lookup, so the nested binding is created even when tv_tooltip then
      // turns out to be missing.
      ViewEmptyBinding binding_llEmpty = ViewEmptyBinding.bind(llEmpty);

      id = R.id.tv_tooltip;
      CharacterWrapTextView tvTooltip = ViewBindings.findChildViewById(rootView, id);
      if (tvTooltip == null) {
        break missingId;
      }

      // Reached only after all three lookups succeed. The cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new FragmentSearchMarketListBinding((FrameLayout) rootView, listSearchstore,
          binding_llEmpty, tvTooltip);
    }
    // Converts the failing numeric id into its resource name so the message says which view is
    // absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
