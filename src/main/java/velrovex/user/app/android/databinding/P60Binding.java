/*
 * Holds direct references to the five views of the p60 layout: a back image, a tab strip, a
 * toolbar frame, a title text and a ViewPager2. Inflate loads the layout and passes the root to
 * bind, which looks each view up by id. Bind stops and throws at the first absent view, and
 * otherwise builds the instance through the private constructor.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import velrovex.user.app.android.R;

public final class P60Binding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView btnTitle05Back;

  @NonNull
  public final TabLayout tabHistory;

  @NonNull
  public final FrameLayout toolbar;

  @NonNull
  public final TextView tvTitle05Title;

  @NonNull
  public final ViewPager2 vpHistory;

  private P60Binding(@NonNull LinearLayout rootView, @NonNull ImageView btnTitle05Back,
      @NonNull TabLayout tabHistory, @NonNull FrameLayout toolbar, @NonNull TextView tvTitle05Title,
      @NonNull ViewPager2 vpHistory) {
    this.rootView = rootView;
    this.btnTitle05Back = btnTitle05Back;
    this.tabHistory = tabHistory;
    this.toolbar = toolbar;
    this.tvTitle05Title = tvTitle05Title;
    this.vpHistory = vpHistory;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P60Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P60Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // As in P50View1Binding, attach is always false here so that inflate returns the new root for
    // bind; attaching happens on the next lines.
    View root = inflater.inflate(R.layout.p60, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P60Binding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in `id`.
    int id;
    missingId: {
      id = R.id.btn_title05_back;
      ImageView btnTitle05Back = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle05Back == null) {
        break missingId;
      }

      id = R.id.tab_history;
      TabLayout tabHistory = ViewBindings.findChildViewById(rootView, id);
      if (tabHistory == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FrameLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title05_title;
      TextView tvTitle05Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle05Title == null) {
        break missingId;
      }

      id = R.id.vp_history;
      ViewPager2 vpHistory = ViewBindings.findChildViewById(rootView, id);
      if (vpHistory == null) {
        break missingId;
      }

      // The root must be a LinearLayout for this cast to succeed; the five views come in the same
      // order as the constructor parameters, which this positional call relies on.
      return new P60Binding((LinearLayout) rootView, btnTitle05Back, tabHistory, toolbar,
          tvTitle05Title, vpHistory);
    }
    // Reached only through a break, with id still holding the view that failed, for example
    // R.id.tab_history when only the back image was found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
