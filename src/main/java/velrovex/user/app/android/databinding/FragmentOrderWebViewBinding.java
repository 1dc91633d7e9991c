/*
 * Binds the order web view layout to typed fields: a LinearLayout root, its WebView and a
 * LinearLayout title. Both inflate overloads inflate the layout and pass the tree to bind. bind
 * finds each child by ID and builds the object only when both are present; otherwise it throws a
 * NullPointerException naming the first missing ID.
 */
package velrovex.user.app.android.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import velrovex.user.app.android.R;

public final class FragmentOrderWebViewBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    

    @NonNull
    public final WebView orderWebview;

    @NonNull
    public final LinearLayout orderWebviewTitle;

    private FragmentOrderWebViewBinding(@NonNull LinearLayout rootView,
                                           @NonNull WebView orderWebview, @NonNull LinearLayout orderWebviewTitle) {
        this.rootView = rootView;
        
        this.orderWebview = orderWebview;
        this.orderWebviewTitle = orderWebviewTitle;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentOrderWebViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentOrderWebViewBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToParent false, so the parent only supplies layout params and the
        // attaching happens below. If attachToParent is true, parent must not be null or addView
        // throws.
        View root = inflater.inflate(R.layout.fragment_order_web_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentOrderWebViewBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each lookup, so a break from this block leaves it holding the ID that
        // was not found.
        missingId:
        {
            id = R.id.order_webview;
            WebView orderWebview = ViewBindings.findChildViewById(rootView, id);
            if (orderWebview == null) {
                break missingId;
            }

            id = R.id.order_webview_title;
            LinearLayout orderWebviewTitle = ViewBindings.findChildViewById(rootView, id);
            if (orderWebviewTitle == null) {
                break missingId;
            }


            // The root must be a LinearLayout; any other type fails this cast with a
            // ClassCastException.
            return new FragmentOrderWebViewBinding((LinearLayout) rootView,
                                                      orderWebview, orderWebviewTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
