/*
 * Binds the views of the fragment_findpw2 layout to typed fields, so calling code reaches them
 * without its own lookups. Either inflate overload inflates the layout and hands the root to bind.
 * bind finds each required child by id and builds the binding only when all of them are present;
 * otherwise it throws, naming the first absent id. getRoot returns the inflated root, and all
 * fields stay fixed for the binding's life.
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

public final class FragmentFindpw2Binding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; the same object is also exposed as layoutParent.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView btnNext;

  @NonNull
  public final ImageView btnTitle05Back;

  @NonNull
  public final EditText etIdHp;

  @NonNull
  public final EditText etIdHp2;

  @NonNull
  public final ConstraintLayout layoutParent;

  @NonNull
  public final TextView textIdTitle;

  @NonNull
  public final TextView textIdTitle2;

  @NonNull
  public final TextView textNotGood2;

  @NonNull
  public final ConstraintLayout toolbar;

  @NonNull
  public final TextView tvTitle05Title;

  /**
   * Private, so instances come only from bind, after every looked-up view has been found non-null.
   */
  private FragmentFindpw2Binding(@NonNull ConstraintLayout rootView, @NonNull TextView btnNext,
      @NonNull ImageView btnTitle05Back, @NonNull EditText etIdHp, @NonNull EditText etIdHp2,
      @NonNull ConstraintLayout layoutParent, @NonNull TextView textIdTitle,
      @NonNull TextView textIdTitle2, @NonNull TextView textNotGood2,
      @NonNull ConstraintLayout toolbar, @NonNull TextView tvTitle05Title) {
    this.rootView = rootView;
    this.btnNext = btnNext;
    this.btnTitle05Back = btnTitle05Back;
    this.etIdHp = etIdHp;
    this.etIdHp2 = etIdHp2;
    this.layoutParent = layoutParent;
    this.textIdTitle = textIdTitle;
    this.textIdTitle2 = textIdTitle2;
    this.textNotGood2 = textNotGood2;
    this.toolbar = toolbar;
    this.tvTitle05Title = tvTitle05Title;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentFindpw2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the root's layout params are not resolved against any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentFindpw2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the layout root itself rather than the parent,
    // and bind needs that root. Attaching is then done by hand, so attachToParent true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.fragment_findpw2, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentFindpw2Binding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any absent view breaks out of this block to the throw below, with id holding the last id
    // tried; the return is reached only when all nine lookups succeed.
    missingId: {
      id = R.id.btn_next;
      TextView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_title05_back;
      ImageView btnTitle05Back = ViewBindings.findChildViewById(rootView, id);
      if (btnTitle05Back == null) {
        break missingId;
      }

      id = R.id.et_id_hp;
      EditText etIdHp = ViewBindings.findChildViewById(rootView, id);
      if (etIdHp == null) {
        break missingId;
      }

      id = R.id.et_id_hp2;
      EditText etIdHp2 = ViewBindings.findChildViewById(rootView, id);
      if (etIdHp2 == null) {
        break missingId;
      }

      // The parent layout is the root view itself, cast rather than searched, so a root that is
      // not a ConstraintLayout fails here with a ClassCastException.
      ConstraintLayout layoutParent = (ConstraintLayout) rootView;

      id = R.id.text_id_title;
      TextView textIdTitle = ViewBindings.findChildViewById(rootView, id);
      if (textIdTitle == null) {
        break missingId;
      }

      id = R.id.text_id_title2;
      TextView textIdTitle2 = ViewBindings.findChildViewById(rootView, id);
      if (textIdTitle2 == null) {
        break missingId;
      }

      id = R.id.text_not_good2;
      TextView textNotGood2 = ViewBindings.findChildViewById(rootView, id);
      if (textNotGood2 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      ConstraintLayout toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_title05_title;
      TextView tvTitle05Title = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle05Title == null) {
        break missingId;
      }

      return new FragmentFindpw2Binding((ConstraintLayout) rootView, btnNext, btnTitle05Back,
          etIdHp, etIdHp2, layoutParent, textIdTitle, textIdTitle2, textNotGood2, toolbar,
          tvTitle05Title);
    }
    // For example, if et_id_hp is absent, id still holds R.id.et_id_hp, and the message names that
    // resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
