/*
 * Binds the gift_sent_list_item layout, whose root is a ConstraintLayout, to four typed child
 * references. inflate creates the tree and hands it to bind. bind looks up each child in
 * declaration order and either returns a holder with all of them or throws, naming the first ID it
 * could not find.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class GiftSentListItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnPlusMinus;

  /**
   * A ConstraintLayout guideline that other children can align to. It is bound like any other
   * child, so its ID must be present too.
   */
  @NonNull
  public final Guideline guideVerticalCenter;

  @NonNull
  public final TextView tvSentName;

  @NonNull
  public final TextView tvSentNumber;

  /**
   * Reached only from bind, after all four lookups have returned non-null views.
   */
  private GiftSentListItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnPlusMinus, @NonNull Guideline guideVerticalCenter,
      @NonNull TextView tvSentName, @NonNull TextView tvSentNumber) {
    this.rootView = rootView;
    this.btnPlusMinus = btnPlusMinus;
    this.guideVerticalCenter = guideVerticalCenter;
    this.tvSentName = tvSentName;
    this.tvSentNumber = tvSentNumber;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static GiftSentListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Parentless inflation, so the root's layout_ attributes are not applied to any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static GiftSentListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent while attaching by hand lets the root take layout params from that
    // parent. A null parent with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.gift_sent_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static GiftSentListItemBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the exception names the missing view. For example, a layout
    // without tv_sent_name stops after btn_plus_minus and guide_vertical_center were found and
    // reports tv_sent_name.
    int id;
    missingId: {
      id = R.id.btn_plus_minus;
      ImageView btnPlusMinus = ViewBindings.findChildViewById(rootView, id);
      if (btnPlusMinus == null) {
        break missingId;
      }

      id = R.id.guide_vertical_center;
      Guideline guideVerticalCenter = ViewBindings.findChildViewById(rootView, id);
      if (guideVerticalCenter == null) {
        break missingId;
      }

      id = R.id.tv_sent_name;
      TextView tvSentName = ViewBindings.findChildViewById(rootView, id);
      if (tvSentName == null) {
        break missingId;
      }

      id = R.id.tv_sent_number;
      TextView tvSentNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvSentNumber == null) {
        break missingId;
      }

      // The unchecked cast assumes the layout root is a ConstraintLayout. Any other root type
      // throws ClassCastException here.
      return new GiftSentListItemBinding((ConstraintLayout) rootView, btnPlusMinus,
          guideVerticalCenter, tvSentName, tvSentNumber);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
