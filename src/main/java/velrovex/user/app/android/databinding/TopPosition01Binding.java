/*
 * Holds typed references to the views of the top_position_01 layout, whose root is a LinearLayout
 * holding two ImageButtons and an AutofitTextView. Both inflate overloads end in bind, and callers
 * with an already inflated root can call bind directly. bind looks up each required child by id in
 * a fixed order and builds the instance only when all three are found; otherwise it throws, naming
 * the first id that was not found.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import me.grantland.widget.AutofitTextView;

import velrovex.user.app.android.R;

public final class TopPosition01Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageButton btnMainGps;

  @NonNull
  public final ImageButton btnMainMap;

  @NonNull
  public final AutofitTextView tvMainAddress;

  private TopPosition01Binding(@NonNull LinearLayout rootView, @NonNull ImageButton btnMainGps,
      @NonNull ImageButton btnMainMap, @NonNull AutofitTextView tvMainAddress) {
    this.rootView = rootView;
    this.btnMainGps = btnMainGps;
    this.btnMainMap = btnMainMap;
    this.tvMainAddress = tvMainAddress;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TopPosition01Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TopPosition01Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the parent supply layout params for the root
    // without adding it, so the returned view is always the layout's own root.
    View root = inflater.inflate(R.layout.top_position_01, parent, false);
    if (attachToParent) {
      // attachToParent true requires a non-null parent, since addView is called on it directly.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TopPosition01Binding bind(@NonNull View rootView) {
    // On a miss, the block is left with id set to the first required view not found.
    int id;
    missingId: {
      id = R.id.btn_main_gps;
      ImageButton btnMainGps = ViewBindings.findChildViewById(rootView, id);
      if (btnMainGps == null) {
        break missingId;
      }

      id = R.id.btn_main_map;
      ImageButton btnMainMap = ViewBindings.findChildViewById(rootView, id);
      if (btnMainMap == null) {
        break missingId;
      }

      id = R.id.tv_main_address;
      AutofitTextView tvMainAddress = ViewBindings.findChildViewById(rootView, id);
      if (tvMainAddress == null) {
        break missingId;
      }

      // The cast requires the layout's root element to be a LinearLayout; any other root type
      // fails here with a ClassCastException instead of the missing-view error.
      return new TopPosition01Binding((LinearLayout) rootView, btnMainGps, btnMainMap,
          tvMainAddress);
    }
    // getResourceName turns the numeric id back into its full package:type/entry name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
