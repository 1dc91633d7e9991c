/*
 * Holds typed references to the fragment_milo_notice layout: a notice list, a connect row with its
 * label, and a nested title binding. inflate builds the tree, and bind finds the four children by
 * id, throwing with the resource name of the first one absent.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentMiloNoticeBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clConnectMilo;

  @NonNull
  public final RecyclerView rvNotice;

  /**
   * Wraps the view under R.id.title through NewTitle05Binding.bind instead of storing the raw
   * View.
   */
  @NonNull
  public final NewTitle05Binding title;

  @NonNull
  public final TextView tvConnectMilo;

  private FragmentMiloNoticeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clConnectMilo, @NonNull RecyclerView rvNotice,
      @NonNull NewTitle05Binding title, @NonNull TextView tvConnectMilo) {
    this.rootView = rootView;
    this.clConnectMilo = clConnectMilo;
    this.rvNotice = rvNotice;
    this.title = title;
    this.tvConnectMilo = tvConnectMilo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiloNoticeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiloNoticeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and adds the root afterwards, so bind always works on the inflated root;
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_milo_notice, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiloNoticeBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Lookups run in a fixed order, so when several views are absent only the first one tried is
    // reported, for example cl_connect_milo ahead of rv_notice.
    missingId: {
      id = R.id.cl_connect_milo;
      ConstraintLayout clConnectMilo = ViewBindings.findChildViewById(rootView, id);
      if (clConnectMilo == null) {
        break missingId;
      }

      id = R.id.rv_notice;
      RecyclerView rvNotice = ViewBindings.findChildViewById(rootView, id);
      if (rvNotice == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      NewTitle05Binding binding_title = NewTitle05Binding.bind(title);

      id = R.id.tv_connect_milo;
      TextView tvConnectMilo = ViewBindings.findChildViewById(rootView, id);
      if (tvConnectMilo == null) {
        break missingId;
      }

      // Requires the layout root to be a ConstraintLayout, or the cast throws ClassCastException.
      return new FragmentMiloNoticeBinding((ConstraintLayout) rootView, clConnectMilo, rvNotice,
          binding_title, tvConnectMilo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
