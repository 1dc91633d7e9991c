/*
 * Binds the popular_word_row layout, exposing its ConstraintLayout root both through getRoot and
 * as clRoot, plus a required ImageView and TextView. bind resolves the two children in order and
 * throws NullPointerException naming the first one missing. The inflate overloads feed their
 * freshly inflated view into bind.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class PopularWordRowBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Refers to the same view as rootView. No child with its own id is searched for.
     */
    @NonNull
    public final ConstraintLayout clRoot;

    @NonNull
    public final ImageView ivNumber;

    @NonNull
    public final TextView tvWord;

    private PopularWordRowBinding(@NonNull ConstraintLayout rootView,
                                  @NonNull ConstraintLayout clRoot, @NonNull ImageView ivNumber,
                                  @NonNull TextView tvWord) {
        this.rootView = rootView;
        this.clRoot = clRoot;
        this.ivNumber = ivNumber;
        this.tvWord = tvWord;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PopularWordRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PopularWordRowBinding inflate(@NonNull LayoutInflater inflater,
                                                @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach false keeps the returned view the row root, which bind casts. The branch below
        // does any attaching and needs a non-null parent when the flag is true.
        View root = inflater.inflate(R.layout.popular_word_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PopularWordRowBinding bind(@NonNull View rootView) {
        // On a missing view, id holds the id that was not found.
        int id;
        missingId: {
            // The cast runs before any lookup, so a root that is not a ConstraintLayout throws
            // ClassCastException before the children are checked. id needs no value yet, because
            // no break can happen before it is set.
            ConstraintLayout clRoot = (ConstraintLayout) rootView;

            id = R.id.iv_number;
            ImageView ivNumber = ViewBindings.findChildViewById(rootView, id);
            if (ivNumber == null) {
                break missingId;
            }

            id = R.id.tv_word;
            TextView tvWord = ViewBindings.findChildViewById(rootView, id);
            if (tvWord == null) {
                break missingId;
            }

            return new PopularWordRowBinding((ConstraintLayout) rootView, clRoot, ivNumber, tvWord);
        }
        // Reached only through a break, so id holds either iv_number or tv_word here.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
