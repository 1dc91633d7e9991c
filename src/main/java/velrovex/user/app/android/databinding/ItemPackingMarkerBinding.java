/*
 * Binds item_packing_marker, whose whole layout is a single TextView. bind does no id lookup: the
 * root itself is both the binding's root and tvPackingMarker, so the two fields always hold the
 * same object.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import velrovex.user.app.android.R;

public final class ItemPackingMarkerBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView tvPackingMarker;

  private ItemPackingMarkerBinding(@NonNull TextView rootView, @NonNull TextView tvPackingMarker) {
    this.rootView = rootView;
    this.tvPackingMarker = tvPackingMarker;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPackingMarkerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPackingMarkerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_packing_marker, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPackingMarkerBinding bind(@NonNull View rootView) {
    // There is no lookup here that could fail, so without this check a null root would pass the
    // casts and produce a binding with null fields.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the inflated root is any view other than a TextView.
    TextView tvPackingMarker = (TextView) rootView;

    return new ItemPackingMarkerBinding((TextView) rootView, tvPackingMarker);
  }
}
