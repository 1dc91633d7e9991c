/*
 * Collects the views of fragment_findid1, a ConstraintLayout screen with two EditText fields,
 * several TextViews, a back ImageView and a toolbar. Either inflate overload builds the tree and
 * calls bind, which resolves ten children by id in a fixed order. layoutParent is taken straight
 * from the root, not by lookup. The holder is built only after every lookup succeeds; the first
 * failure jumps out of the labeled block with id naming that child.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentFindid1Binding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnCheckAuthNumber;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final TextView btnSendNumber;

  @NonNull
  public final ImageView btnTitle05Back;

  @NonNull
  public final EditText etAuthNumber;

  @NonNull
  public final EditText etFindidHp;

  /**
   * Same object as rootView; both fields refer to the root ConstraintLayout.
   */
  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final TextView textNumberTitle;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvSummary;

  @NonNull
  public final TextView tvTitle05Title;

  /**
   * Stores views that bind has already checked. The constructor is private, so instances come only
   * from bind, which ensures none of these are null.
   */
  private FragmentFindid1Binding(@NonNull ConstraintLayout rootView,
      @NonNull TextView btnCheckAuthNumber, @NonNull TextView btnNext,
      @NonNull TextView btnSendNumber, @NonNull ImageView btnTitle05Back,
      @NonNull EditText etAuthNumber, @NonNull EditText etFindidHp,
      @NonNull ConstraintLayout layoutParent, @NonNull TextView textNumberTitle,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvSummary,
      @NonNull TextView tvTitle05Title) {
    this.rootView = rootView;
    this.btnCheckAuthNumber = btnCheckAuthNumber;
    this.btnNext = btnNext;
    this.btnSendNumber = btnSendNumber;
    this.btnTitle05Back = btnTitle05Back;
    this.etAuthNumber = etAuthNumber;
    this.etFindidHp = etFindidHp;
    this.layoutParent = layoutParent;
    this.textNumberTitle = textNumberTitle;
    this.toolbar = toolbar;
    this.tvSummary = tvSummary;
    this.tvTitle05Title = tvTitle05Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindid1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindid1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_findid1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindid1Binding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Lookups run in field order, and when several children are missing only the first one is
      // reported. For example, if both btn_next and tv_summary are missing, the message names
      // btn_next.
      id = R.id.btn_check_auth_number;
      TextView btnCheckAuthNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckAuthNumber == null) {
        break missingId;
      }

      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_send_number;
      TextView btnSendNumber = ViewBindings.findChildViewById(rootView, id);
      if (btnSendNumber == null) {
        break missingId;
      }

      id = R.id.btn_title05_back;
      ImageView btnTitle05Back = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle05Back == null) {
        break missingId;
      }

      id = R.id.et_auth_number;
      EditText etAuthNumber = ViewBindings.findChildViewById(rootView, id);
      if (etAuthNumber == null) {
        break missingId;
      }

      id = R.id.et_findid_hp;
      EditText etFindidHp = ViewBindings.findChildViewById(rootView, id);
      if (etFindidHp == null) {
        break missingId;
      }

      // findChildViewById searches only the root's descendants, so the root is cast directly for
      // layoutParent. id is not reassigned here, so a later failure still names its own child.
      ConstraintLayout layoutParent = (ConstraintLayout) rootView;

      id = R.id.text_number_title;
      TextView textNumberTitle = ViewBindings.findChildViewById(rootView, id);
      if (textNumberTitle == null) {
        break missingId;
      }

      id = R.id.toolbar;
      // Resolved here as a ConstraintLayout, unlike the FrameLayout toolbar in the favorite
      // layout. The assignment casts the found view, so a view of another class throws
      // ClassCastException.
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_summary;
      TextView tvSummary = ViewBindings.findChildViewById(rootView, id);
      if (tvSummary == null) {
        break missingId;
      }

      id = R.id.tv_title05_title;
      TextView tvTitle05Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle05Title == null) {
        break missingId;
      }

      // Twelve constructor arguments in field order, with the root passed twice: as rootView and
      // as layoutParent.
      return new FragmentFindid1Binding((ConstraintLayout) rootView, btnCheckAuthNumber, btnNext,
          btnSendNumber, btnTitle05Back, etAuthNumber, etFindidHp, layoutParent, textNumberTitle,
          toolbar, tvSummary, tvTitle05Title);
    }
    // getResourceName gives the full package:type/entry form. The message therefore reads "Missing
    // required view with ID: <package>:id/tv_summary" when tv_summary is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
