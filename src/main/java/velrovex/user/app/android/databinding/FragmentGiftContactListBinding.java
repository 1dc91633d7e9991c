/*
 * Binds fragment_gift_contact_list to typed fields: a ConstraintLayout root with search and bottom
 * ConstraintLayouts, an EditText, an ImageView, a TextView, a RecyclerView and a nested loading
 * layout. bind looks up each child by id and turns the found layout_loading view into its own
 * LayoutLoadingBinding. It reuses the root itself as layoutParent. The first missing id ends in a
 * NullPointerException that names it. The fields are final, so each instance maps one inflated
 * tree.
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

public final class FragmentGiftContactListBinding implements ViewBinding {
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

  /**
   * Holds a LayoutLoadingBinding built from the layout_loading view, not the view itself.
   */
  @NonNull
  public final LayoutLoadingBinding layoutLoading;

  /**
   * Refers to the same object as rootView, typed as ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final ConstraintLayout layoutSearch;

  @NonNull
  public final RecyclerView rvSentList;

  private FragmentGiftContactListBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnChoose, @NonNull EditText etSearch, @NonNull ImageView ivSearch,
      @NonNull ConstraintLayout layoutBottom, @NonNull LayoutLoadingBinding layoutLoading,
      @NonNull ConstraintLayout layoutParent, @NonNull ConstraintLayout layoutSearch,
      @NonNull RecyclerView rvSentList) {
    this.rootView = rootView;
    this.btnChoose = btnChoose;
    this.etSearch = etSearch;
    this.ivSearch = ivSearch;
    this.layoutBottom = layoutBottom;
    this.layoutLoading = layoutLoading;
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
  public static FragmentGiftContactListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftContactListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so root is the layout's own top view, which bind casts to
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.fragment_gift_contact_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftContactListBinding bind(@NonNull View rootView) {
    int id;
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

      id = R.id.layout_loading;
      // Looked up as a plain View because only its presence is checked here before it is handed to
      // LayoutLoadingBinding.bind.
      View layoutLoading = ViewBindings.findChildViewById(rootView, id);
      if (layoutLoading == null) {
        break missingId;
      }
      // This runs before layout_search and rv_sent_list are looked up, so a failure from this call
      // stops the method before those checks.
      LayoutLoadingBinding binding_layoutLoading = LayoutLoadingBinding.bind(layoutLoading);

      // Taken directly from the root rather than looked up, so no id check applies to it and it
      // can never be the view reported missing.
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

      return new FragmentGiftContactListBinding((ConstraintLayout) rootView, btnChoose, etSearch,
          ivSearch, layoutBottom, binding_layoutLoading, layoutParent, layoutSearch, rvSentList);
    }
    // Example: if rv_sent_list is absent, every earlier lookup succeeded and id still equals
    // R.id.rv_sent_list, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
