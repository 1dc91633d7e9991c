/*
 * Gives typed, non-null access to the seven child views of the market info layout, so callers do
 * not have to look each one up by id. Both inflate overloads inflate the layout resource and pass
 * the new view to bind. Callers can also call bind directly on a view that is already inflated.
 * bind resolves each required child in a fixed order and builds the object only when all of them
 * are found. Otherwise it throws, naming the first id it could not find.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class LayoutMarketInfoBinding implements ViewBinding {
  /**
   * Top-level view of the layout, reachable only through getRoot, which returns it typed as
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout clMarketIntro;

  @NonNull
  public final ImageView ivMarketIntro;

  @NonNull
  public final LinearLayout llImageAdd;

  @NonNull
  public final HorizontalScrollView scrollImage;

  @NonNull
  public final TextView tvIntroduceTitle;

  @NonNull
  public final TextView tvMarketIntro;

  @NonNull
  public final TextView tvMarketName;

  /**
   * Private, so instances come only from bind, which has already checked every argument for null
   * before this runs.
   */
  private LayoutMarketInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout clMarketIntro, @NonNull ImageView ivMarketIntro,
      @NonNull LinearLayout llImageAdd, @NonNull HorizontalScrollView scrollImage,
      @NonNull TextView tvIntroduceTitle, @NonNull TextView tvMarketIntro,
      @NonNull TextView tvMarketName) {
    this.rootView = rootView;
    this.clMarketIntro = clMarketIntro;
    this.ivMarketIntro = ivMarketIntro;
    this.llImageAdd = llImageAdd;
    this.scrollImage = scrollImage;
    this.tvIntroduceTitle = tvIntroduceTitle;
    this.tvMarketIntro = tvMarketIntro;
    this.tvMarketName = tvMarketName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LayoutMarketInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container to turn the root's layout_ attributes from XML
    // into layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static LayoutMarketInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the view here; parent only lets it build layout params that fit
    // that container. Attaching happens below, so parent must be non-null whenever attachToParent
    // is true, or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.layout_market_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LayoutMarketInfoBinding bind(@NonNull View rootView) {
    // Each lookup keeps its id so the first missing view can be named in the error.
    int id;
    // A failed lookup leaves this block with id still holding the view that was not found, and
    // construction is skipped. Example: if cl_market_intro is found but iv_market_intro is not, id
    // is R.id.iv_market_intro when the break runs, and the error below names it.
    missingId: {
      id = R.id.cl_market_intro;
      ConstraintLayout clMarketIntro = ViewBindings.findChildViewById(rootView, id);
      if (clMarketIntro == null) {
        break missingId;
      }

      id = R.id.iv_market_intro;
      ImageView ivMarketIntro = ViewBindings.findChildViewById(rootView, id);
      if (ivMarketIntro == null) {
        break missingId;
      }

      id = R.id.ll_image_add;
      LinearLayout llImageAdd = ViewBindings.findChildViewById(rootView, id);
      if (llImageAdd == null) {
        break missingId;
      }

      id = R.id.scroll_image;
      HorizontalScrollView scrollImage = ViewBindings.findChildViewById(rootView, id);
      if (scrollImage == null) {
        break missingId;
      }

      id = R.id.tv_introduce_title;
      TextView tvIntroduceTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvIntroduceTitle == null) {
        break missingId;
      }

      id = R.id.tv_market_intro;
      TextView tvMarketIntro = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketIntro == null) {
        break missingId;
      }

      id = R.id.tv_market_name;
      TextView tvMarketName = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketName == null) {
        break missingId;
      }

      // This cast throws ClassCastException if bind is handed a root that is not a
      // ConstraintLayout.
      return new LayoutMarketInfoBinding((ConstraintLayout) rootView, clMarketIntro, ivMarketIntro,
          llImageAdd, scrollImage, tvIntroduceTitle, tvMarketIntro, tvMarketName);
    }
    // getResourceName turns the numeric id into its full resource name so the exception message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
