/*
 * Holds typed references to the views of the fragment_milo_final_agreement layout, so callers
 * reach them without repeated id lookups. Either inflate overload builds the view tree and passes
 * its root to bind. bind looks up each required child by id inside a labeled block and builds the
 * holder only once all eight lookups succeed. The view under R.id.title is wrapped by
 * NewTitle05Binding.bind, so its children are reached through that nested binding.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

/**
 * Every field is final and set once in the private constructor, so instances come only from bind.
 */
public final class FragmentMiloFinalAgreementBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView btnMemberPrivacy;

  @NonNull
  public final CheckBox ckbMemberPrivacy;

  @NonNull
  public final LinearLayout llMemberPrivacy;

  /**
   * A nested binding rather than a View; its root is the view found under R.id.title.
   */
  @NonNull
  public final NewTitle05Binding title;

  @NonNull
  public final TextView tvComplete;

  @NonNull
  public final TextView tvLine;

  @NonNull
  public final TextView tvMemberPrivacyContent;

  @NonNull
  public final TextView tvTitle;

  private FragmentMiloFinalAgreementBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView btnMemberPrivacy, @NonNull CheckBox ckbMemberPrivacy,
      @NonNull LinearLayout llMemberPrivacy, @NonNull NewTitle05Binding title,
      @NonNull TextView tvComplete, @NonNull TextView tvLine,
      @NonNull TextView tvMemberPrivacyContent, @NonNull TextView tvTitle) {
    this.rootView = rootView;
    this.btnMemberPrivacy = btnMemberPrivacy;
    this.ckbMemberPrivacy = ckbMemberPrivacy;
    this.llMemberPrivacy = llMemberPrivacy;
    this.title = title;
    this.tvComplete = tvComplete;
    this.tvLine = tvLine;
    this.tvMemberPrivacyContent = tvMemberPrivacyContent;
    this.tvTitle = tvTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMiloFinalAgreementBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMiloFinalAgreementBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, and the root is added by hand afterwards, so bind sees the same
    // root either way; a non-null parent still lets the inflater build layout params.
    // attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_milo_final_agreement, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMiloFinalAgreementBinding bind(@NonNull View rootView) {
    // Each lookup stores its id first so a missing view can be reported by name.
    int id;
    // Finishing this block means every lookup passed; any break jumps to the throw below with id
    // still set to the failed lookup. For example, if tv_complete is absent, the first four
    // lookups pass, id becomes R.id.tv_complete, and the exception names that resource.
    missingId: {
      id = R.id.btn_member_privacy;
      ImageView btnMemberPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (btnMemberPrivacy == null) {
        break missingId;
      }

      id = R.id.ckb_member_privacy;
      CheckBox ckbMemberPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (ckbMemberPrivacy == null) {
        break missingId;
      }

      id = R.id.ll_member_privacy;
      LinearLayout llMemberPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (llMemberPrivacy == null) {
        break missingId;
      }

      id = R.id.title;
      View title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }
      // The nested bind can throw on its own missing children before the later lookups here run.
      NewTitle05Binding binding_title = NewTitle05Binding.bind(title);

      id = R.id.tv_complete;
      TextView tvComplete = ViewBindings.findChildViewById(rootView, id);
      if (tvComplete == null) {
        break missingId;
      }

      id = R.id.tv_line;
      TextView tvLine = ViewBindings.findChildViewById(rootView, id);
      if (tvLine == null) {
        break missingId;
      }

      id = R.id.tv_member_privacy_content;
      TextView tvMemberPrivacyContent = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberPrivacyContent == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      // The cast needs the root to be a ConstraintLayout; any other root type fails here with
      // ClassCastException instead of the missing-view message.
      return new FragmentMiloFinalAgreementBinding((ConstraintLayout) rootView, btnMemberPrivacy,
          ckbMemberPrivacy, llMemberPrivacy, binding_title, tvComplete, tvLine,
          tvMemberPrivacyContent, tvTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
