/*
 * Gives typed access to the views of the fragment_local_review_write layout. The two inflate
 * overloads inflate that layout and hand its root to bind. bind finds the sixteen required child
 * views by ID, one after another, and builds the instance only when all are present; otherwise it
 * throws a NullPointerException naming the first ID it could not find. After construction nothing
 * changes: every field is final, and the class has no logic beyond lookup and storage.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentLocalReviewWriteBinding implements ViewBinding {
  /**
   * Exposed through getRoot. bind casts its argument to LinearLayout, so passing a root of another
   * type throws ClassCastException once all child lookups have succeeded.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout btnReviewwriteSave;

  /**
   * Declared as plain View, so bind accepts whatever view type the layout uses under this ID;
   * callers needing a specific subtype must cast it themselves. The same applies to the other two
   * image cells.
   */
  @NonNull
  public final View cellReviewwriteImage1;

  @NonNull
  public final View cellReviewwriteImage2;

  @NonNull
  public final View cellReviewwriteImage3;

  /**
   * The five star check boxes are separate fields, each simply the view found under its own ID;
   * this class keeps no link between their checked states.
   */
  @NonNull
  public final CheckBox ckbReviewwriteStar1;

  @NonNull
  public final CheckBox ckbReviewwriteStar2;

  @NonNull
  public final CheckBox ckbReviewwriteStar3;

  @NonNull
  public final CheckBox ckbReviewwriteStar4;

  @NonNull
  public final CheckBox ckbReviewwriteStar5;

  @NonNull
  public final EditText etReviewwriteContents;

  @NonNull
  public final LinearLayout llAddPhoto;

  @NonNull
  public final RecyclerView rvMenuList;

  @NonNull
  public final TextView tvLocalReviewNum;

  @NonNull
  public final TextView tvMenuName;

  @NonNull
  public final TextView tvMenuOption;

  @NonNull
  public final TextView tvReviewwriteSaveLabel;

  /**
   * Private, so instances come only from bind, after each argument has been checked for null.
   */
  private FragmentLocalReviewWriteBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout btnReviewwriteSave, @NonNull View cellReviewwriteImage1,
      @NonNull View cellReviewwriteImage2, @NonNull View cellReviewwriteImage3,
      @NonNull CheckBox ckbReviewwriteStar1, @NonNull CheckBox ckbReviewwriteStar2,
      @NonNull CheckBox ckbReviewwriteStar3, @NonNull CheckBox ckbReviewwriteStar4,
      @NonNull CheckBox ckbReviewwriteStar5, @NonNull EditText etReviewwriteContents,
      @NonNull LinearLayout llAddPhoto, @NonNull RecyclerView rvMenuList,
      @NonNull TextView tvLocalReviewNum, @NonNull TextView tvMenuName,
      @NonNull TextView tvMenuOption, @NonNull TextView tvReviewwriteSaveLabel) {
    this.rootView = rootView;
    this.btnReviewwriteSave = btnReviewwriteSave;
    this.cellReviewwriteImage1 = cellReviewwriteImage1;
    this.cellReviewwriteImage2 = cellReviewwriteImage2;
    this.cellReviewwriteImage3 = cellReviewwriteImage3;
    this.ckbReviewwriteStar1 = ckbReviewwriteStar1;
    this.ckbReviewwriteStar2 = ckbReviewwriteStar2;
    this.ckbReviewwriteStar3 = ckbReviewwriteStar3;
    this.ckbReviewwriteStar4 = ckbReviewwriteStar4;
    this.ckbReviewwriteStar5 = ckbReviewwriteStar5;
    this.etReviewwriteContents = etReviewwriteContents;
    this.llAddPhoto = llAddPhoto;
    this.rvMenuList = rvMenuList;
    this.tvLocalReviewNum = tvLocalReviewNum;
    this.tvMenuName = tvMenuName;
    this.tvMenuOption = tvMenuOption;
    this.tvReviewwriteSaveLabel = tvReviewwriteSaveLabel;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent, so no container is available to create layout params for the root, and
   * the result is left unattached.
   */
  @NonNull
  public static FragmentLocalReviewWriteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLocalReviewWriteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToParent false makes inflate return the layout root itself, while a
    // non-null parent still supplies layout params. Attachment is done separately by addView,
    // which needs a non-null parent whenever attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_local_review_write, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLocalReviewWriteBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id lives outside the labeled block so its last value survives a break. For example, if
    // ckb_reviewwrite_star3 is absent, the six lookups before it succeed. The break then leaves id
    // equal to R.id.ckb_reviewwrite_star3, and the thrown message ends with that name; later
    // missing views go unreported.
    missingId: {
      id = R.id.btn_reviewwrite_save;
      // findChildViewById searches only views below the root and returns null when nothing has the
      // ID, which triggers the break.
      LinearLayout btnReviewwriteSave = ViewBindings.findChildViewById(rootView, id);
      if (btnReviewwriteSave == null) {
        break missingId;
      }

      id = R.id.cell_reviewwrite_image1;
      View cellReviewwriteImage1 = ViewBindings.findChildViewById(rootView, id);
      if (cellReviewwriteImage1 == null) {
        break missingId;
      }

      id = R.id.cell_reviewwrite_image2;
      View cellReviewwriteImage2 = ViewBindings.findChildViewById(rootView, id);
      if (cellReviewwriteImage2 == null) {
        break missingId;
      }

      id = R.id.cell_reviewwrite_image3;
      View cellReviewwriteImage3 = ViewBindings.findChildViewById(rootView, id);
      if (cellReviewwriteImage3 == null) {
        break missingId;
      }

      id = R.id.ckb_reviewwrite_star1;
      CheckBox ckbReviewwriteStar1 = ViewBindings.findChildViewById(rootView, id);
      if (ckbReviewwriteStar1 == null) {
        break missingId;
      }

      id = R.id.ckb_reviewwrite_star2;
      CheckBox ckbReviewwriteStar2 = ViewBindings.findChildViewById(rootView, id);
      if (ckbReviewwriteStar2 == null) {
        break missingId;
      }

      id = R.id.ckb_reviewwrite_star3;
      CheckBox ckbReviewwriteStar3 = ViewBindings.findChildViewById(rootView, id);
      if (ckbReviewwriteStar3 == null) {
        break missingId;
      }

      id = R.id.ckb_reviewwrite_star4;
      CheckBox ckbReviewwriteStar4 = ViewBindings.findChildViewById(rootView, id);
      if (ckbReviewwriteStar4 == null) {
        break missingId;
      }

      id = R.id.ckb_reviewwrite_star5;
      CheckBox ckbReviewwriteStar5 = ViewBindings.findChildViewById(rootView, id);
      if (ckbReviewwriteStar5 == null) {
        break missingId;
      }

      id = R.id.et_reviewwrite_contents;
      EditText etReviewwriteContents = ViewBindings.findChildViewById(rootView, id);
      if (etReviewwriteContents == null) {
        break missingId;
      }

      id = R.id.ll_add_photo;
      LinearLayout llAddPhoto = ViewBindings.findChildViewById(rootView, id);
      if (llAddPhoto == null) {
        break missingId;
      }

      id = R.id.rv_menu_list;
      RecyclerView rvMenuList = ViewBindings.findChildViewById(rootView, id);
      if (rvMenuList == null) {
        break missingId;
      }

      id = R.id.tv_local_review_num;
      TextView tvLocalReviewNum = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalReviewNum == null) {
        break missingId;
      }

      id = R.id.tv_menu_name;
      TextView tvMenuName = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuName == null) {
        break missingId;
      }

      id = R.id.tv_menu_option;
      TextView tvMenuOption = ViewBindings.findChildViewById(rootView, id);
      if (tvMenuOption == null) {
        break missingId;
      }

      id = R.id.tv_reviewwrite_save_label;
      TextView tvReviewwriteSaveLabel = ViewBindings.findChildViewById(rootView, id);
      if (tvReviewwriteSaveLabel == null) {
        break missingId;
      }

      // Reached only after all sixteen lookups have returned non-null views; the arguments follow
      // the constructor's parameter order.
      return new FragmentLocalReviewWriteBinding((LinearLayout) rootView, btnReviewwriteSave,
          cellReviewwriteImage1, cellReviewwriteImage2, cellReviewwriteImage3, ckbReviewwriteStar1,
          ckbReviewwriteStar2, ckbReviewwriteStar3, ckbReviewwriteStar4, ckbReviewwriteStar5,
          etReviewwriteContents, llAddPhoto, rvMenuList, tvLocalReviewNum, tvMenuName, tvMenuOption,
          tvReviewwriteSaveLabel);
    }
    // getResourceName builds the package:type/entry string for the failing ID, and throws
    // Resources.NotFoundException if that ID does not exist in these resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
