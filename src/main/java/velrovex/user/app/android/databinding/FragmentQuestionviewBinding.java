/*
 * Binds the fragment_questionview layout, a FrameLayout root, to nine required child views: four
 * LinearLayouts, one ImageView and four TextViews. The inflate overloads inflate the layout and
 * hand its root to bind. bind looks up the children one by one in alphabetical order of ID. It
 * then builds the binding through the private constructor, or stops at the first missing view and
 * throws with its resource name. Every field is final and non-null once an instance exists.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentQuestionviewBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final LinearLayout btnQuestionviewDelete;

  @NonNull
  public final LinearLayout btnQuestionviewModify;

  @NonNull
  public final ImageView ivQuestionviewImage1;

  @NonNull
  public final LinearLayout llBtn;

  @NonNull
  public final LinearLayout llQuestionviewContents2;

  @NonNull
  public final TextView tvQuestionviewContents1;

  @NonNull
  public final TextView tvQuestionviewContents2;

  @NonNull
  public final TextView tvQuestionviewDate;

  @NonNull
  public final TextView tvQuestionviewTitle;

  /**
   * Several parameters share a type, four LinearLayout and four TextView, so swapping two
   * arguments here or in bind would compile and silently bind the wrong views. The argument order
   * must match the field order exactly.
   */
  private FragmentQuestionviewBinding(@NonNull FrameLayout rootView,
      @NonNull LinearLayout btnQuestionviewDelete, @NonNull LinearLayout btnQuestionviewModify,
      @NonNull ImageView ivQuestionviewImage1, @NonNull LinearLayout llBtn,
      @NonNull LinearLayout llQuestionviewContents2, @NonNull TextView tvQuestionviewContents1,
      @NonNull TextView tvQuestionviewContents2, @NonNull TextView tvQuestionviewDate,
      @NonNull TextView tvQuestionviewTitle) {
    this.rootView = rootView;
    this.btnQuestionviewDelete = btnQuestionviewDelete;
    this.btnQuestionviewModify = btnQuestionviewModify;
    this.ivQuestionviewImage1 = ivQuestionviewImage1;
    this.llBtn = llBtn;
    this.llQuestionviewContents2 = llQuestionviewContents2;
    this.tvQuestionviewContents1 = tvQuestionviewContents1;
    this.tvQuestionviewContents2 = tvQuestionviewContents2;
    this.tvQuestionviewDate = tvQuestionviewDate;
    this.tvQuestionviewTitle = tvQuestionviewTitle;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQuestionviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentQuestionviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached so that the returned view is its root; parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.fragment_questionview, parent, false);
    // When attachToParent is true, parent must be non-null for addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentQuestionviewBinding bind(@NonNull View rootView) {
    // id is reassigned before every lookup, so after a break it holds the ID of the missing view.
    int id;
    // The code after this labelled block runs only through a break, because the block otherwise
    // always ends in a return.
    missingId: {
      // IDs are checked in alphabetical order, from btn_questionview_delete through
      // tv_questionview_title, and the first null stops the scan.
      id = R.id.btn_questionview_delete;
      LinearLayout btnQuestionviewDelete = ViewBindings.findChildViewById(rootView, id);
      if (btnQuestionviewDelete == null) {
        break missingId;
      }

      id = R.id.btn_questionview_modify;
      LinearLayout btnQuestionviewModify = ViewBindings.findChildViewById(rootView, id);
      if (btnQuestionviewModify == null) {
        break missingId;
      }

      id = R.id.iv_questionview_image1;
      ImageView ivQuestionviewImage1 = ViewBindings.findChildViewById(rootView, id);
      if (ivQuestionviewImage1 == null) {
        break missingId;
      }

      id = R.id.ll_btn;
      LinearLayout llBtn = ViewBindings.findChildViewById(rootView, id);
      if (llBtn == null) {
        break missingId;
      }

      id = R.id.ll_questionview_contents2;
      LinearLayout llQuestionviewContents2 = ViewBindings.findChildViewById(rootView, id);
      if (llQuestionviewContents2 == null) {
        break missingId;
      }

      id = R.id.tv_questionview_contents1;
      TextView tvQuestionviewContents1 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionviewContents1 == null) {
        break missingId;
      }

      id = R.id.tv_questionview_contents2;
      TextView tvQuestionviewContents2 = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionviewContents2 == null) {
        break missingId;
      }

      id = R.id.tv_questionview_date;
      TextView tvQuestionviewDate = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionviewDate == null) {
        break missingId;
      }

      // This is the last lookup; reaching it means the eight earlier views were all found.
      id = R.id.tv_questionview_title;
      TextView tvQuestionviewTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvQuestionviewTitle == null) {
        break missingId;
      }

      // The cast requires the root to be a FrameLayout; the arguments follow the constructor's
      // parameter order.
      return new FragmentQuestionviewBinding((FrameLayout) rootView, btnQuestionviewDelete,
          btnQuestionviewModify, ivQuestionviewImage1, llBtn, llQuestionviewContents2,
          tvQuestionviewContents1, tvQuestionviewContents2, tvQuestionviewDate,
          tvQuestionviewTitle);
    }
    // If both tv_questionview_date and tv_questionview_title were missing, the message would name
    // tv_questionview_date, since that ID is checked first.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
