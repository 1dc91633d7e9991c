/*
 * Binds the fragment_payment_local layout, a LinearLayout root with a single required
 * RecyclerView, rvLocal. inflate produces the view tree and passes it to bind. bind finds rvLocal
 * by ID and returns a new binding, or throws a NullPointerException naming the ID when the view is
 * absent.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentPaymentLocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView rvLocal;

  private FragmentPaymentLocalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView rvLocal) {
    this.rootView = rootView;
    this.rvLocal = rvLocal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPaymentLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPaymentLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the returned view is its root; parent only lends
    // layout params unless attachToParent adds it.
    View root = inflater.inflate(R.layout.fragment_payment_local, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPaymentLocalBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // This is the only lookup, so any failure reports rv_local.
      id = R.id.rv_local;
      RecyclerView rvLocal = ViewBindings.findChildViewById(rootView, id);
      if (rvLocal == null) {
        break missingId;
      }

      // The cast requires the root to be a LinearLayout; a different root type fails here even
      // though rv_local was found.
      return new FragmentPaymentLocalBinding((LinearLayout) rootView, rvLocal);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
