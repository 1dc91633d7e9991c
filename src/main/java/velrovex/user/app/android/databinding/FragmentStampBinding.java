/*
 * Holds the single ListView found under R.id.list_stamp in R.layout.fragment_stamp, together with
 * the root LinearLayout. The inflate overloads inflate the layout and pass its root to bind. bind
 * throws a NullPointerException naming the ID when the list is absent, and otherwise builds the
 * binding.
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

public final class FragmentStampBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ListView listStamp;

  private FragmentStampBinding(@NonNull LinearLayout rootView, @NonNull ListView listStamp) {
    this.rootView = rootView;
    this.listStamp = listStamp;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStampBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStampBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_stamp, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStampBinding bind(@NonNull View rootView) {
    // With only one required view there is no labeled block; the lookup is checked directly. The
    // cast at the return throws a ClassCastException when the root is not a LinearLayout, even
    // after the list has been found.
    int id = R.id.list_stamp;
    ListView listStamp = ViewBindings.findChildViewById(rootView, id);
    if (listStamp == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new FragmentStampBinding((LinearLayout) rootView, listStamp);
  }
}
