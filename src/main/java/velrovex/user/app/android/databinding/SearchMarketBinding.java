/*
 * Gives typed access to the views of the search_market layout, so callers avoid repeated
 * findViewById calls. Either inflate method builds the view tree and passes it to bind, which
 * finds each required child by id and fills the final fields of a new holder. bind can also wrap a
 * tree that was inflated elsewhere. The holder stores nothing but view references, and it throws
 * at bind time rather than returning partly empty fields.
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

public final class SearchMarketBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView listSearchMarket;

  /**
   * Same object as rootView: bind casts the root itself instead of searching for it, so changes
   * made through llMarket apply to the whole layout.
   */
  @NonNull
  public final LinearLayout llMarket;

  @NonNull
  public final TextView tvMarketShow;

  @NonNull
  public final TextView tvTitle;

  @NonNull
  public final TextView tvTitle2SubMarket;

  @NonNull
  public final TextView tvTitleLine;

  private SearchMarketBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView listSearchMarket, @NonNull LinearLayout llMarket,
      @NonNull TextView tvMarketShow, @NonNull TextView tvTitle,
      @NonNull TextView tvTitle2SubMarket, @NonNull TextView tvTitleLine) {
    this.rootView = rootView;
    this.listSearchMarket = listSearchMarket;
    this.llMarket = llMarket;
    this.tvMarketShow = tvMarketShow;
    this.tvTitle = tvTitle;
    this.tvTitle2SubMarket = tvTitle2SubMarket;
    this.tvTitleLine = tvTitleLine;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no parent-derived layout params and is returned
   * detached.
   */
  @NonNull
  public static SearchMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When attachToParent is true, parent must not be null because addView is called on it.
   */
  @NonNull
  public static SearchMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches here; supplying parent with attach false still lets the inflater
    // size the root for that parent, and addView is left to the next step.
    View root = inflater.inflate(R.layout.search_market, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SearchMarketBinding bind(@NonNull View rootView) {
    // id always holds the most recent id tried, so breaking out of the labeled block reports
    // exactly the first view not found. Example: if tv_title is absent, the two earlier lookups
    // pass, id is tv_title, and the exception names that id.
    int id;
    missingId: {
      id = R.id.list_searchMarket;
      RecyclerView listSearchMarket = ViewBindings.findChildViewById(rootView, id);
      if (listSearchMarket == null) {
        break missingId;
      }

      // This cast runs only after list_searchMarket was found, so a missing list is reported as a
      // missing view before a wrong root type can raise ClassCastException.
      LinearLayout llMarket = (LinearLayout) rootView;

      id = R.id.tv_market_show;
      TextView tvMarketShow = ViewBindings.findChildViewById(rootView, id);
      if (tvMarketShow == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_title2_sub_market;
      TextView tvTitle2SubMarket = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle2SubMarket == null) {
        break missingId;
      }

      id = R.id.tv_title_line;
      TextView tvTitleLine = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleLine == null) {
        break missingId;
      }

      return new SearchMarketBinding((LinearLayout) rootView, listSearchMarket, llMarket,
          tvMarketShow, tvTitle, tvTitle2SubMarket, tvTitleLine);
    }
    // getResourceName gives the full package:type/name form of the id for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
