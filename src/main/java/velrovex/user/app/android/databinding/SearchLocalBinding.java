/*
 * Binds the search_local layout, a LinearLayout root with a RecyclerView and four TextViews, and
 * exposes that root twice: through getRoot() and through the llLocal field. Callers use either
 * inflate method or call bind on an existing root. bind checks the four children in order and
 * builds the binding only when all of them are present.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class SearchLocalBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listSearchLocal;

  @NonNull
  public final LinearLayout llLocal;

  @NonNull
  public final TextView tvLocalShow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2SubLocal;

  @NonNull
  public final TextView tvTitleLine;

  private SearchLocalBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listSearchLocal, @NonNull LinearLayout llLocal,
      @NonNull TextView tvLocalShow, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2SubLocal, @NonNull TextView tvTitleLine) {
    this.rootView = rootView;
    this.listSearchLocal = listSearchLocal;
    this.llLocal = llLocal;
    this.tvLocalShow = tvLocalShow;
    this.tvTitle = tvTitle;
    this.tvTitle2SubLocal = tvTitle2SubLocal;
    this.tvTitleLine = tvTitleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SearchLocalBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SearchLocalBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent, when given, only supplies layout parameters. Attaching is done separately below, so
    // bind always receives the layout's own root.
    View root = inflater.inflate(R.layout.search_local, parent, false);
    if (attachToParent) {
      // Requires a non-null parent when attachToParent is true; otherwise this throws
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchLocalBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    missingId: {
      id = R.id.list_searchLocal;
      // A null result means no view with id list_searchLocal is present below rootView, and the
      // block is left before any TextView is searched.
      RecyclerView listSearchLocal = ViewBindings.findChildViewById(rootView, id);
      if (listSearchLocal == null) {
        break missingId;
      }

      // Taken straight from rootView by a cast instead of a search, so llLocal is the same object
      // getRoot() returns. The cast happens before the TextView checks and throws
      // ClassCastException for a root of any other type.
      LinearLayout llLocal = (LinearLayout) rootView;

      id = R.id.tv_local_show;
      TextView tvLocalShow = ViewBindings.findChildViewById(rootView, id);
      if (tvLocalShow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2_sub_local;
      TextView tvTitle2SubLocal = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2SubLocal == null) {
        break missingId;
      }

      id = R.id.tv_title_line;
      TextView tvTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLine == null) {
        break missingId;
      }

      return new SearchLocalBinding((LinearLayout) rootView, listSearchLocal, llLocal,
          tvLocalShow, tvTitle, tvTitle2SubLocal, tvTitleLine);
    }
    // id still holds the last id tried, which is the first view found missing. For example, a
    // missing tv_local_show is reported by that name, and tv_title and the later ids are never
    // checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
