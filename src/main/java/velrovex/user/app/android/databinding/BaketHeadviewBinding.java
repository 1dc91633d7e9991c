/*
 * Gives typed access to the views of the baket_headview layout: three LinearLayout containers and
 * two text views. The inflate overloads create the view tree and pass it to bind. bind finds the
 * five children by id in order and builds the binding only when all of them exist. A missing child
 * ends in a NullPointerException naming its resource.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class BaketHeadviewBinding implements ViewBinding {
  /**
   * The inflated top view, kept private and exposed through getRoot.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout llBenefit;

  @NonNull
  public final LinearLayout llGroup;

  @NonNull
  public final LinearLayout llGuide;

  @NonNull
  public final TextView tvBenefit;

  @NonNull
  public final TextView tvGuide;

  private BaketHeadviewBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout llBenefit,
      @NonNull LinearLayout llGroup, @NonNull LinearLayout llGuide, @NonNull TextView tvBenefit,
      @NonNull TextView tvGuide) {
    this.rootView = rootView;
    this.llBenefit = llBenefit;
    this.llGroup = llGroup;
    this.llGuide = llGuide;
    this.tvBenefit = tvBenefit;
    this.tvGuide = tvGuide;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaketHeadviewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root starts without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaketHeadviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach always false; parent only supplies layout params here, and attaching
    // happens below.
    View root = inflater.inflate(R.layout.baket_headview, parent, false);
    if (attachToParent) {
      // attachToParent true with a null parent throws here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaketHeadviewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // Lookups run ll_benefit, ll_group, ll_guide, tv_benefit, tv_guide; the first absent one
    // breaks out with its id kept.
    missingId: {
      id = R.id.ll_benefit;
      LinearLayout llBenefit = ViewBindings.findChildViewById(rootView, id);
      if (llBenefit == null) {
        break missingId;
      }

      id = R.id.ll_group;
      LinearLayout llGroup = ViewBindings.findChildViewById(rootView, id);
      if (llGroup == null) {
        break missingId;
      }

      id = R.id.ll_guide;
      LinearLayout llGuide = ViewBindings.findChildViewById(rootView, id);
      if (llGuide == null) {
        break missingId;
      }

      id = R.id.tv_benefit;
      TextView tvBenefit = ViewBindings.findChildViewById(rootView, id);
      if (tvBenefit == null) {
        break missingId;
      }

      id = R.id.tv_guide;
      TextView tvGuide = ViewBindings.findChildViewById(rootView, id);
      if (tvGuide == null) {
        break missingId;
      }

      // Casting the root requires the layout's top element to be a LinearLayout; any other type
      // fails here with ClassCastException.
      return new BaketHeadviewBinding((LinearLayout) rootView, llBenefit, llGroup, llGuide, tvBenefit,
          tvGuide);
    }
    // Turns the kept id into its resource name so the error names the view. For example, it ends
    // in id/ll_guide when that container is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
