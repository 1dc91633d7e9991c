/*
 * Binds the contact_list_empty_item layout, a ConstraintLayout root with two required children, to
 * typed fields. inflate passes the inflated root to bind, which builds an instance only when both
 * iv_contact_empty and tv_empty are found and otherwise throws a NullPointerException naming the
 * absent one.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class ContactListEmptyItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView ivContactEmpty;

  @NonNull
  public final TextView tvEmpty;

  private ContactListEmptyItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView ivContactEmpty, @NonNull TextView tvEmpty) {
    this.rootView = rootView;
    this.ivContactEmpty = ivContactEmpty;
    this.tvEmpty = tvEmpty;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContactListEmptyItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContactListEmptyItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passes false so the inflater returns the item's root rather than parent; parent, when
    // non-null, still supplies its LayoutParams.
    View root = inflater.inflate(R.layout.contact_list_empty_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContactListEmptyItemBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one breaks out and is reported by ID.
    int id;
    missingId: {
      // Checked first, so if both children are absent the error names iv_contact_empty.
      id = R.id.iv_contact_empty;
      ImageView ivContactEmpty = ViewBindings.findChildViewById(rootView, id);
      if (ivContactEmpty == null) {
        break missingId;
      }

      id = R.id.tv_empty;
      TextView tvEmpty = ViewBindings.findChildViewById(rootView, id);
      if (tvEmpty == null) {
        break missingId;
      }

      // The ConstraintLayout cast runs only after both lookups succeed; another root type throws
      // ClassCastException here.
      return new ContactListEmptyItemBinding((ConstraintLayout) rootView, ivContactEmpty, tvEmpty);
    }
    // id still holds the ID of the lookup that returned null, because each lookup assigns it just
    // before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
