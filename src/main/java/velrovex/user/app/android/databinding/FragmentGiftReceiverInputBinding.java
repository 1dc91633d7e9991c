/*
 * Gives typed access to the views of the fragment_gift_receiver_input layout, whose root is a
 * LinearLayout. The fields cover a choose button text, a content container, a scroll view, a
 * bottom bar with a divider, and a validity period text. inflate builds the tree and hands it to
 * bind. bind looks up each required id in a fixed order and throws on the first one that is
 * absent. The root is exposed twice, through getRoot and as layoutParent, and both hold the same
 * object.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentGiftReceiverInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView btnChoose;

  @NonNull
  public final LinearLayout container;

  @NonNull
  public final View dividerLineBottom;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final LinearLayout layoutParent;

  @NonNull
  public final ScrollView scrollViewContent;

  @NonNull
  public final TextView tvValidityPeriod;

  private FragmentGiftReceiverInputBinding(@NonNull LinearLayout rootView,
      @NonNull TextView btnChoose, @NonNull LinearLayout container,
      @NonNull View dividerLineBottom, @NonNull ConstraintLayout layoutBottom,
      @NonNull LinearLayout layoutParent, @NonNull ScrollView scrollViewContent,
      @NonNull TextView tvValidityPeriod) {
    this.rootView = rootView;
    this.btnChoose = btnChoose;
    this.container = container;
    this.dividerLineBottom = dividerLineBottom;
    this.layoutBottom = layoutBottom;
    this.layoutParent = layoutParent;
    this.scrollViewContent = scrollViewContent;
    this.tvValidityPeriod = tvValidityPeriod;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentGiftReceiverInputBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the result is detached and has no container layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentGiftReceiverInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, so the parent is used only for layout params and the view is
    // added by hand below when asked.
    View root = inflater.inflate(R.layout.fragment_gift_receiver_input, parent, false);
    if (attachToParent) {
      // A true attachToParent needs a non-null parent, or this call throws.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentGiftReceiverInputBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // id is set before each lookup, so breaking out leaves it naming the missing view; if only
    // scrollViewContent is absent, the four lookups before it pass and the message names
    // scrollViewContent.
    missingId: {
      id = R.id.btn_choose;
      TextView btnChoose = ViewBindings.findChildViewById(rootView, id);
      if (btnChoose == null) {
        break missingId;
      }

      id = R.id.container;
      LinearLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.divider_line_bottom;
      View dividerLineBottom = ViewBindings.findChildViewById(rootView, id);
      if (dividerLineBottom == null) {
        break missingId;
      }

      id = R.id.layout_bottom;
      ConstraintLayout layoutBottom = ViewBindings.findChildViewById(rootView, id);
      if (layoutBottom == null) {
        break missingId;
      }

      // The root is cast, not looked up, because findChildViewById searches only the children of
      // rootView and would never return rootView itself; a root that is not a LinearLayout throws
      // ClassCastException here, but only after the four lookups above have passed.
      LinearLayout layoutParent = (LinearLayout) rootView;

      id = R.id.scrollViewContent;
      ScrollView scrollViewContent = ViewBindings.findChildViewById(rootView, id);
      if (scrollViewContent == null) {
        break missingId;
      }

      id = R.id.tv_validity_period;
      TextView tvValidityPeriod = ViewBindings.findChildViewById(rootView, id);
      if (tvValidityPeriod == null) {
        break missingId;
      }

      return new FragmentGiftReceiverInputBinding((LinearLayout) rootView, btnChoose, container,
          dividerLineBottom, layoutBottom, layoutParent, scrollViewContent, tvValidityPeriod);
    }
    // Turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
