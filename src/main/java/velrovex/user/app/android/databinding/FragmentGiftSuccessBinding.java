/*
 * Gives typed access to the views of the fragment_gift_success layout: a title, a description,
 * confirm and keep-gift buttons, and a back control inside a FrameLayout toolbar. inflate builds
 * the tree and hands it to bind. bind checks the six required ids in a fixed order and creates the
 * object only when every one is found. Callers can therefore use any field without a null check.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentGiftSuccessBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnConfirm;

  @NonNull
  public final TextView btnKeepGift;

  /**
   * A TextView in this layout, unlike the bindings above where a field of this name is an
   * ImageView; each binding's field types follow its own layout.
   */
  @NonNull
  public final TextView btnTitle04Back;

  /**
   * A FrameLayout here, unlike the ConstraintLayout toolbar in the other bindings.
   */
  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvTitle;

  private FragmentGiftSuccessBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnConfirm, @NonNull TextView btnKeepGift,
      @NonNull TextView btnTitle04Back, @NonNull FrameLayout toolbar,
      @NonNull TextView tvDescription, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnConfirm = btnConfirm;
    this.btnKeepGift = btnKeepGift;
    this.btnTitle04Back = btnTitle04Back;
    this.toolbar = toolbar;
    this.tvDescription = tvDescription;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftSuccessBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent and false give a detached view with no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftSuccessBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; the parent only supplies layout params, and the view is added
    // below when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_gift_success, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which then needs a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftSuccessBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is stored before every lookup, so a break carries the missing view's id out of the block;
    // for example, if only tv_description is absent, the first four lookups pass and the message
    // names tv_description.
    missingId: {
      id = R.id.btn_confirm;
      TextView btnConfirm = ViewBindings.findChildViewById(rootView, id);
      if (btnConfirm == null) {
        break missingId;
      }

      id = R.id.btn_keep_gift;
      TextView btnKeepGift = ViewBindings.findChildViewById(rootView, id);
      if (btnKeepGift == null) {
        break missingId;
      }

      id = R.id.btn_title04_back;
      TextView btnTitle04Back = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle04Back == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = ViewBindings.findChildViewById(rootView, id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a ConstraintLayout; this check comes
      // only after all six lookups have succeeded.
      return new FragmentGiftSuccessBinding((ConstraintLayout) rootView, btnConfirm, btnKeepGift,
          btnTitle04Back, toolbar, tvDescription, tvTitle);
    }
    // Names the first missing view, in lookup order, by its full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
