/*
 * Binds the dialog_ban layout, exposing its LinearLayout root, an image view and six text views as
 * final fields. inflate builds the layout and hands the root to bind. bind resolves the seven
 * children in declaration order and either returns a binding whose fields are all non-null or
 * throws, naming the first child it could not find.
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

public final class DialogBanBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final TextView tvBanOk;

  @NonNull
  public final TextView tvBanTitle;

  @NonNull
  public final TextView tvNickname;

  @NonNull
  public final TextView tvSubTitle1;

  @NonNull
  public final TextView tvSubTitle2;

  @NonNull
  public final TextView tvSubTitle3;

  /**
   * Private; bind is its only caller in this class and supplies arguments already checked against
   * null.
   */
  private DialogBanBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivClose,
      @NonNull TextView tvBanOk, @NonNull TextView tvBanTitle, @NonNull TextView tvNickname,
      @NonNull TextView tvSubTitle1, @NonNull TextView tvSubTitle2, @NonNull TextView tvSubTitle3) {
    this.rootView = rootView;
    this.ivClose = ivClose;
    this.tvBanOk = tvBanOk;
    this.tvBanTitle = tvBanTitle;
    this.tvNickname = tvNickname;
    this.tvSubTitle1 = tvSubTitle1;
    this.tvSubTitle2 = tvSubTitle2;
    this.tvSubTitle3 = tvSubTitle3;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogBanBinding inflate(@NonNull LayoutInflater inflater) {
    // Convenience form for a view that will be placed later: no parent, and nothing attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogBanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent only shapes the root's layout parameters, since attaching is handled by
    // the flag.
    View root = inflater.inflate(R.layout.dialog_ban, parent, false);
    // A true flag with a null parent fails in addView, so callers that attach must pass a
    // container.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogBanBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block and is reported by its id.
    int id;
    missingId: {
      // id is reassigned before every lookup so the failure path below can report whichever view
      // was missing.
      id = R.id.iv_close;
      ImageView ivClose = ViewBindings.findChildViewById(rootView, id);
      if (ivClose == null) {
        break missingId;
      }

      id = R.id.tv_ban_ok;
      TextView tvBanOk = ViewBindings.findChildViewById(rootView, id);
      if (tvBanOk == null) {
        break missingId;
      }

      id = R.id.tv_ban_title;
      TextView tvBanTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvBanTitle == null) {
        break missingId;
      }

      id = R.id.tv_nickname;
      TextView tvNickname = ViewBindings.findChildViewById(rootView, id);
      if (tvNickname == null) {
        break missingId;
      }

      // The three sub-title views are checked in numeric order, so tv_sub_title1 is reported
      // before tv_sub_title2 when both are absent.
      id = R.id.tv_sub_title1;
      TextView tvSubTitle1 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle1 == null) {
        break missingId;
      }

      id = R.id.tv_sub_title2;
      TextView tvSubTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle2 == null) {
        break missingId;
      }

      id = R.id.tv_sub_title3;
      TextView tvSubTitle3 = ViewBindings.findChildViewById(rootView, id);
      if (tvSubTitle3 == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a LinearLayout.
      return new DialogBanBinding((LinearLayout) rootView, ivClose, tvBanOk, tvBanTitle,
          tvNickname, tvSubTitle1, tvSubTitle2, tvSubTitle3);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
