/*
 * Gives typed access to one row of the travel_list_row layout: an image, two text views and the
 * LinearLayout root. inflate creates the row, optionally adds it to a parent, and hands it to
 * bind. bind checks the ids iv_travel, tv_title1 and tv_title2 in that order and throws on the
 * first one not found.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class TravelListRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivTravel;

  @NonNull
  public final LinearLayout llTravel;

  @NonNull
  public final TextView tvTitle1;

  @NonNull
  public final TextView tvTitle2;

  private TravelListRowBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivTravel,
      @NonNull LinearLayout llTravel, @NonNull TextView tvTitle1, @NonNull TextView tvTitle2) {
    this.rootView = rootView;
    this.ivTravel = ivTravel;
    this.llTravel = llTravel;
    this.tvTitle1 = tvTitle1;
    this.tvTitle2 = tvTitle2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TravelListRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TravelListRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params here; adding the row is left to the attachToParent
    // step so that bind always gets the row's own root.
    View root = inflater.inflate(R.layout.travel_list_row, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent throws at this call.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TravelListRowBinding bind(@NonNull View rootView) {
    // On a miss, the block is left with id set to the first required view not found.
    int id;
    missingId: {
      id = R.id.iv_travel;
      ImageView ivTravel = ViewBindings.findChildViewById(rootView, id);
      if (ivTravel == null) {
        break missingId;
      }

      // llTravel is never searched for because it is the root itself, so this step cannot miss,
      // and llTravel and getRoot() return the same object.
      LinearLayout llTravel = (LinearLayout) rootView;

      id = R.id.tv_title1;
      TextView tvTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_title2;
      TextView tvTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2 == null) {
        break missingId;
      }

      // rootView is cast twice, once for llTravel and once for the root field, and both refer to
      // the same object.
      return new TravelListRowBinding((LinearLayout) rootView, ivTravel, llTravel, tvTitle1,
          tvTitle2);
    }
    // If, for example, tv_title1 and tv_title2 are both absent, id still holds tv_title1 because
    // the block was left at the first miss, so only that name appears.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
