/*
 * Holds direct references to the views of the p50_view_1 layout, so callers can reach them without
 * searching the tree again. Either inflate overload loads the layout and passes its root to bind.
 * Bind looks up 28 child views by id in a fixed order and hands them, with the root, to the
 * private constructor. The references are final and set once, so one instance stays tied to one
 * inflated tree. If any lookup fails, bind stops at that view and throws instead of returning a
 * partial object.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

/**
 * Instances come only from bind, because the constructor is private; the inflate overloads both
 * end up there.
 */
public final class P50View1Binding implements ViewBinding {
  /**
   * The view that was passed to bind, cast to LinearLayout; getRoot returns it, so it is what a
   * caller adds to a parent or sets as content.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The three check boxes are the first views bind looks up, so when several views are absent the
   * error names one of these first.
   */
  @NonNull
  public final CheckBox ckJoin2Female;

  @NonNull
  public final CheckBox ckJoin2Male;

  @NonNull
  public final CheckBox ckJoin2Nosel;

  @NonNull
  public final LinearLayout lineSex;

  /**
   * The profile fields run in string order (1, 10, 11, 12, 2 ... 9), and the constructor
   * parameters and bind's lookups use that same order. The constructor call in bind is positional,
   * so adding or removing a view means changing all three lists in step, or views land in the
   * wrong fields.
   */
  @NonNull
  public final LinearLayout profile1;

  @NonNull
  public final LinearLayout profile10;

  @NonNull
  public final LinearLayout profile11;

  @NonNull
  public final LinearLayout profile12;

  @NonNull
  public final LinearLayout profile2;

  @NonNull
  public final LinearLayout profile3;

  @NonNull
  public final LinearLayout profile4;

  @NonNull
  public final LinearLayout profile5;

  @NonNull
  public final LinearLayout profile6;

  @NonNull
  public final LinearLayout profile7;

  @NonNull
  public final LinearLayout profile8;

  @NonNull
  public final LinearLayout profile9;

  /**
   * Each profile_select_N frame is looked up separately from the profile_N layout with the same
   * number; nothing in this class links a pair.
   */
  @NonNull
  public final FrameLayout profileSelect1;

  @NonNull
  public final FrameLayout profileSelect10;

  @NonNull
  public final FrameLayout profileSelect11;

  @NonNull
  public final FrameLayout profileSelect12;

  @NonNull
  public final FrameLayout profileSelect2;

  @NonNull
  public final FrameLayout profileSelect3;

  @NonNull
  public final FrameLayout profileSelect4;

  @NonNull
  public final FrameLayout profileSelect5;

  @NonNull
  public final FrameLayout profileSelect6;

  @NonNull
  public final FrameLayout profileSelect7;

  @NonNull
  public final FrameLayout profileSelect8;

  @NonNull
  public final FrameLayout profileSelect9;

  /**
   * Copies each argument into its field with no checks; the values are non-null only because bind
   * returns before calling this whenever a lookup gives null.
   */
  private P50View1Binding(@NonNull LinearLayout rootView, @NonNull CheckBox ckJoin2Female,
      @NonNull CheckBox ckJoin2Male, @NonNull CheckBox ckJoin2Nosel,
      @NonNull LinearLayout lineSex, @NonNull LinearLayout profile1,
      @NonNull LinearLayout profile10, @NonNull LinearLayout profile11,
      @NonNull LinearLayout profile12, @NonNull LinearLayout profile2,
      @NonNull LinearLayout profile3, @NonNull LinearLayout profile4,
      @NonNull LinearLayout profile5, @NonNull LinearLayout profile6,
      @NonNull LinearLayout profile7, @NonNull LinearLayout profile8,
      @NonNull LinearLayout profile9, @NonNull FrameLayout profileSelect1,
      @NonNull FrameLayout profileSelect10, @NonNull FrameLayout profileSelect11,
      @NonNull FrameLayout profileSelect12, @NonNull FrameLayout profileSelect2,
      @NonNull FrameLayout profileSelect3, @NonNull FrameLayout profileSelect4,
      @NonNull FrameLayout profileSelect5, @NonNull FrameLayout profileSelect6,
      @NonNull FrameLayout profileSelect7, @NonNull FrameLayout profileSelect8,
      @NonNull FrameLayout profileSelect9) {
    this.rootView = rootView;
    this.ckJoin2Female = ckJoin2Female;
    this.ckJoin2Male = ckJoin2Male;
    this.ckJoin2Nosel = ckJoin2Nosel;
    this.lineSex = lineSex;
    this.profile1 = profile1;
    this.profile10 = profile10;
    this.profile11 = profile11;
    this.profile12 = profile12;
    this.profile2 = profile2;
    this.profile3 = profile3;
    this.profile4 = profile4;
    this.profile5 = profile5;
    this.profile6 = profile6;
    this.profile7 = profile7;
    this.profile8 = profile8;
    this.profile9 = profile9;
    this.profileSelect1 = profileSelect1;
    this.profileSelect10 = profileSelect10;
    this.profileSelect11 = profileSelect11;
    this.profileSelect12 = profileSelect12;
    this.profileSelect2 = profileSelect2;
    this.profileSelect3 = profileSelect3;
    this.profileSelect4 = profileSelect4;
    this.profileSelect5 = profileSelect5;
    this.profileSelect6 = profileSelect6;
    this.profileSelect7 = profileSelect7;
    this.profileSelect8 = profileSelect8;
    this.profileSelect9 = profileSelect9;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static P50View1Binding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the result is not attached anywhere, and the root's layout
    // attributes from XML are not resolved against a parent until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static P50View1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflates with attach set to false, even when the caller asked to attach. With true,
    // the inflater would return the parent rather than the new root, and bind would then run
    // against the wrong view. The parent is still passed so the root gets layout parameters suited
    // to it.
    View root = inflater.inflate(R.layout.p50_view_1, parent, false);
    if (attachToParent) {
      // When attachToParent is true the parent must not be null, or this line throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static P50View1Binding bind(@NonNull View rootView) {
    // On the first missing view, breaks out with its id still in `id`.
    int id;
    // Each step stores the id before its lookup, so a break leaves id naming exactly the view that
    // failed. For example, if profile_10 is absent, the five lookups before it succeed, id becomes
    // R.id.profile_10, the break skips the remaining 22, and the code after the block reports
    // profile_10.
    missingId: {
      id = R.id.ck_join2_female;
      CheckBox ckJoin2Female = ViewBindings.findChildViewById(rootView, id);
      if (ckJoin2Female == null) {
        break missingId;
      }

      id = R.id.ck_join2_male;
      CheckBox ckJoin2Male = ViewBindings.findChildViewById(rootView, id);
      if (ckJoin2Male == null) {
        break missingId;
      }

      id = R.id.ck_join2_nosel;
      CheckBox ckJoin2Nosel = ViewBindings.findChildViewById(rootView, id);
      if (ckJoin2Nosel == null) {
        break missingId;
      }

      id = R.id.line_sex;
      LinearLayout lineSex = ViewBindings.findChildViewById(rootView, id);
      if (lineSex == null) {
        break missingId;
      }

      id = R.id.profile_1;
      LinearLayout profile1 = ViewBindings.findChildViewById(rootView, id);
      if (profile1 == null) {
        break missingId;
      }

      id = R.id.profile_10;
      LinearLayout profile10 = ViewBindings.findChildViewById(rootView, id);
      if (profile10 == null) {
        break missingId;
      }

      id = R.id.profile_11;
      LinearLayout profile11 = ViewBindings.findChildViewById(rootView, id);
      if (profile11 == null) {
        break missingId;
      }

      id = R.id.profile_12;
      LinearLayout profile12 = ViewBindings.findChildViewById(rootView, id);
      if (profile12 == null) {
        break missingId;
      }

      id = R.id.profile_2;
      LinearLayout profile2 = ViewBindings.findChildViewById(rootView, id);
      if (profile2 == null) {
        break missingId;
      }

      id = R.id.profile_3;
      LinearLayout profile3 = ViewBindings.findChildViewById(rootView, id);
      if (profile3 == null) {
        break missingId;
      }

      id = R.id.profile_4;
      LinearLayout profile4 = ViewBindings.findChildViewById(rootView, id);
      if (profile4 == null) {
        break missingId;
      }

      id = R.id.profile_5;
      LinearLayout profile5 = ViewBindings.findChildViewById(rootView, id);
      if (profile5 == null) {
        break missingId;
      }

      id = R.id.profile_6;
      LinearLayout profile6 = ViewBindings.findChildViewById(rootView, id);
      if (profile6 == null) {
        break missingId;
      }

      id = R.id.profile_7;
      LinearLayout profile7 = ViewBindings.findChildViewById(rootView, id);
      if (profile7 == null) {
        break missingId;
      }

      id = R.id.profile_8;
      LinearLayout profile8 = ViewBindings.findChildViewById(rootView, id);
      if (profile8 == null) {
        break missingId;
      }

      id = R.id.profile_9;
      LinearLayout profile9 = ViewBindings.findChildViewById(rootView, id);
      if (profile9 == null) {
        break missingId;
      }

      id = R.id.profile_select_1;
      FrameLayout profileSelect1 = ViewBindings.findChildViewById(rootView, id);
      if (profileSelect1 == null) {
        break missingId;
      }

      id = R.id.profile_select_10;
      FrameLayout profileSelect10 = ViewBindings.findChildViewById(rootView, id);
      if (profileSelect10 == null) {
        break missingId;
      }

      id = R.id.profile_select_11;
      FrameLayout profileSelect11 = ViewBindings.findChildViewById(rootView, id);
      if (profileSelect11 == null) {
        break missingId;
      }

      id = R.id.profile_select_12;
      FrameLayout profileSelect12 = ViewBindings.findChildViewById(rootView, id);
      if (profileSelect12 == null) {
        break missingId;
      }

      id = R.id.profile_select_2;
      FrameLayout profileSelect2 = ViewBindings.findChildViewById(rootView, id);
      if (profileSelect2 == null) {
        break missingId;
      }

      id = R.id.profile_select_3;
      FrameLayout profileSelect3 = ViewBindings.findChildViewById(rootView, id);
      if (profileSelect3 == null) {
        break missingId;
      }

      id = R.id.profile_select_4;
      FrameLayout profileSelect4 = ViewBindings.findChildViewById(rootView, id);
      if (profileSelect4 == null) {
        break missingId;
      }

      id = R.id.profile_select_5;
      FrameLayout profileSelect5 = ViewBindings.findChildViewById(rootView, id);
      if (profileSelect5 == null) {
        break missingId;
      }

      id = R.id.profile_select_6;
      FrameLayout profileSelect6 = ViewBindings.findChildViewById(rootView, id);
      if (profileSelect6 == null) {
        break missingId;
      }

      id = R.id.profile_select_7;
      FrameLayout profileSelect7 = ViewBindings.findChildViewById(rootView, id);
      if (profileSelect7 == null) {
        break missingId;
      }

      id = R.id.profile_select_8;
      FrameLayout profileSelect8 = ViewBindings.findChildViewById(rootView, id);
      if (profileSelect8 == null) {
        break missingId;
      }

      id = R.id.profile_select_9;
      FrameLayout profileSelect9 = ViewBindings.findChildViewById(rootView, id);
      if (profileSelect9 == null) {
        break missingId;
      }

      // Reached only when all 28 lookups returned non-null. The cast requires the root passed to
      // bind to be a LinearLayout; any other type throws ClassCastException here, after the
      // lookups have already passed.
      return new P50View1Binding((LinearLayout) rootView, ckJoin2Female, ckJoin2Male, ckJoin2Nosel,
          lineSex, profile1, profile10, profile11, profile12, profile2, profile3, profile4,
          profile5, profile6, profile7, profile8, profile9, profileSelect1, profileSelect10,
          profileSelect11, profileSelect12, profileSelect2, profileSelect3, profileSelect4,
          profileSelect5, profileSelect6, profileSelect7, profileSelect8, profileSelect9);
    }
    // Only reachable through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message ends in something like id/profile_10 rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws rather than returning a partly filled binding, so every field of a returned instance
    // refers to a real view.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
