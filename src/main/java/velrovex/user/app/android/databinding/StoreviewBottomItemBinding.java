/*
 * Connects the storeview_bottom_item layout, a ConstraintLayout with four notice text views, to a
 * holder whose fields point at those views. The inflate methods create the tree and always finish
 * through bind, so binding inflated views and binding existing ones follow the same checks. bind
 * checks the notice views in order and throws at the first missing one. Nothing else is kept, and
 * every field is final.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class StoreviewBottomItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView textNoticeWarning;

  @NonNull
  public final TextView textNoticeWarningFirst;

  @NonNull
  public final TextView textNoticeWarningSecond;

  @NonNull
  public final TextView textNoticeWarningThird;

  private StoreviewBottomItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView textNoticeWarning, @NonNull TextView textNoticeWarningFirst,
      @NonNull TextView textNoticeWarningSecond, @NonNull TextView textNoticeWarningThird) {
    this.rootView = rootView;
    this.textNoticeWarning = textNoticeWarning;
    this.textNoticeWarningFirst = textNoticeWarningFirst;
    this.textNoticeWarningSecond = textNoticeWarningSecond;
    this.textNoticeWarningThird = textNoticeWarningThird;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root stays detached and is not sized for any container.
   */
  @NonNull
  public static StoreviewBottomItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StoreviewBottomItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attach is false lets the inflater build layout params from it; the root
    // is added to parent below only on request.
    View root = inflater.inflate(R.layout.storeview_bottom_item, parent, false);
    // A true flag with a null parent fails inside addView, so callers must supply a parent
    // whenever they ask for attaching.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StoreviewBottomItemBinding bind(@NonNull View rootView) {
    // id is overwritten before each lookup, so when a check breaks out it still holds the id that
    // failed; for example, a missing text_notice_warning_third is reported after the first three
    // are found.
    int id;
    missingId: {
      id = R.id.text_notice_warning;
      TextView textNoticeWarning = ViewBindings.findChildViewById(rootView, id);
      if (textNoticeWarning == null) {
        break missingId;
      }

      id = R.id.text_notice_warning_first;
      TextView textNoticeWarningFirst = ViewBindings.findChildViewById(rootView, id);
      if (textNoticeWarningFirst == null) {
        break missingId;
      }

      id = R.id.text_notice_warning_second;
      TextView textNoticeWarningSecond = ViewBindings.findChildViewById(rootView, id);
      if (textNoticeWarningSecond == null) {
        break missingId;
      }

      id = R.id.text_notice_warning_third;
      TextView textNoticeWarningThird = ViewBindings.findChildViewById(rootView, id);
      if (textNoticeWarningThird == null) {
        break missingId;
      }

      // The root is cast last, once all four children are known, so a wrong root type surfaces as
      // ClassCastException only when every id matched.
      return new StoreviewBottomItemBinding((ConstraintLayout) rootView, textNoticeWarning,
          textNoticeWarningFirst, textNoticeWarningSecond, textNoticeWarningThird);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
