/*
 * Binds the p15_list_new layout: a ConstraintLayout root holding an ImageView, a RecyclerView and
 * an included view that is wrapped in its own ViewEmptyNewBinding. inflate creates the tree and
 * passes it to bind, which looks up the three ids in order and throws, naming the first one
 * missing, or otherwise builds the binding. Callers reach the included layout's views through the
 * nested viewEmptyNew binding rather than through fields of this class.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

/**
 * A view binding for the layout file p15_list_new.xml.
 */
public final class P15ListNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView progressCircle;

  @NonNull
  public final RecyclerView storeList;

  /**
   * A nested binding rather than a View, built from the view found with R.id.view_empty_new.
   */
  @NonNull
  public final ViewEmptyNewBinding viewEmptyNew;

  private P15ListNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView progressCircle, @NonNull RecyclerView storeList,
      @NonNull ViewEmptyNewBinding viewEmptyNew) {
    this.rootView = rootView;
    this.progressCircle = progressCircle;
    this.storeList = storeList;
    this.viewEmptyNew = viewEmptyNew;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P15ListNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P15ListNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is passed only for layout params; attaching is done explicitly so that bind receives
    // the ConstraintLayout root.
    View root = inflater.inflate(R.layout.p15_list_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P15ListNewBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.progress_circle;
      ImageView progressCircle = ViewBindings.findChildViewById(rootView, id);
      if (progressCircle == null) {
        break missingId;
      }

      id = R.id.store_list;
      RecyclerView storeList = ViewBindings.findChildViewById(rootView, id);
      if (storeList == null) {
        break missingId;
      }

      id = R.id.view_empty_new;
      // Looked up as a plain View, because only its presence is checked here; the typed wrapping
      // happens in the next step.
      View viewEmptyNew = ViewBindings.findChildViewById(rootView, id);
      if (viewEmptyNew == null) {
        break missingId;
      }
      // Runs only after the included view has been found, so the nested bind never receives null;
      // whatever it requires of the included layout is left to ViewEmptyNewBinding.bind.
      ViewEmptyNewBinding binding_viewEmptyNew = ViewEmptyNewBinding.bind(viewEmptyNew);

      return new P15ListNewBinding((ConstraintLayout) rootView, progressCircle, storeList,
          binding_viewEmptyNew);
    }
    // For example, a missing store_list leaves id at R.id.store_list, so the message ends with
    // package:id/store_list.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
