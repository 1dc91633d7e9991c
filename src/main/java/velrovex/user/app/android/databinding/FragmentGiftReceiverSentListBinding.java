/*
 * Gives typed access to the views of the fragment_gift_receiver_sent_list layout, whose root is a
 * ConstraintLayout. The fields cover a search bar with a text field and an icon, a RecyclerView
 * list, and a bottom bar with a choose button. inflate builds the tree and passes it to bind. bind
 * checks the required ids one at a time in a fixed order and creates the object only when all are
 * present. layoutParent is the root itself, the same object getRoot returns, not a separate child
 * view.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentGiftReceiverSentListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnChoose;

  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ImageView ivSearch;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final RecyclerView rvSentList;

  private FragmentGiftReceiverSentListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnChoose, @NonNull EditText etSearch, @NonNull ImageView ivSearch,
      @NonNull ConstraintLayout layoutBottom, @NonNull ConstraintLayout layoutParent,
      @NonNull ConstraintLayout layoutSearch, @NonNull RecyclerView rvSentList) {
    this.rootView = rootView;
    this.btnChoose = btnChoose;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.layoutBottom = layoutBottom;
    this.layoutParent = layoutParent;
    this.layoutSearch = layoutSearch;
    this.rvSentList = rvSentList;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftReceiverSentListBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached view with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftReceiverSentListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only shapes layout params, and the view is added
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gift_receiver_sent_list, parent, false);
    if (attachToParent) {
      // Needs a non-null parent whenever attachToParent is true, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftReceiverSentListBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each lookup first stores its id, so a break leaves id naming the missing view; for example,
    // if layout_search is absent, btn_choose, et_search, iv_search and layout_bottom all pass and
    // the message names layout_search.
    missingId: {
      id = R.id.btn_choose;
      TextView btnChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose == null) {
        break missingId;
      }

      id = R.id.et_search;
      EditText etSearch = ViewBindings.findChildViewById(rootView, id);
      if (etSearch == null) {
        break missingId;
      }

      id = R.id.iv_search;
      ImageView ivSearch = ViewBindings.findChildViewById(rootView, id);
      if (ivSearch == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // The root is cast instead of searched for, since findChildViewById looks only among
      // rootView's children; a root of another type throws ClassCastException here, after the
      // first four lookups have passed.
      ConstraintLayout layoutParent = (ConstraintLayout) rootView;

      id = R.id.layout_search;
      ConstraintLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.rv_sent_list;
      RecyclerView rvSentList = ViewBindings.findChildViewById(rootView, id);
      if (rvSentList == null) {
        break missingId;
      }

      // The same cast root is passed as both rootView and layoutParent, so both fields hold one
      // object.
      return new FragmentGiftReceiverSentListBinding((ConstraintLayout) rootView, btnChoose, etSearch,
          ivSearch, layoutBottom, layoutParent, layoutSearch, rvSentList);
    }
    // Builds the message from the resource name of the first id in lookup order that was not
    // found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
