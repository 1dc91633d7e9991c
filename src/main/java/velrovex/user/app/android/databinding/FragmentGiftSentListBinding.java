/*
 * Gives typed access to the single RecyclerView of the fragment_gift_sent_list layout, whose root
 * is a ConstraintLayout. inflate builds the layout and passes it to bind, which either returns a
 * binding with a non-null list or throws.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentGiftSentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RecyclerView rvSentList;

  private FragmentGiftSentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull RecyclerView rvSentList) {
    this.rootView = rootView;
    this.rvSentList = rvSentList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftSentListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached view with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftSentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false during inflation; the view is added to the parent below, which needs
    // a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gift_sent_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftSentListBinding bind(@NonNull View rootView) {
    // With only one required view there is nothing to break out of, so the missing-id check throws
    // right away without a labeled block.
    int id = R.id.rv_sent_list;
    RecyclerView rvSentList = ViewBindings.findChildViewById(rootView, id);
    if (rvSentList == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // A root that is not a ConstraintLayout throws ClassCastException here, after the list has
    // been found.
    return new FragmentGiftSentListBinding((ConstraintLayout) rootView, rvSentList);
  }
}
