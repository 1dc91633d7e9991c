/*
 * Installs inset listeners that pad a view so its content stays clear of the status bar at the top
 * and of the bottom bars. On Android 15 and later, top and bottom come separately from the
 * status-bar and navigation-bar insets; earlier versions use the combined system-bar insets. The
 * fragment overload forwards to the view overload, and the activity overload targets the content
 * frame. Insets are returned unconsumed, so child views still receive them.
 */
package velrovex.user.app.android.util;

import android.app.Activity;
import android.os.Build;
import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;

public class WindowInsetsUtil {
    
    /**
     * Activity에서 사용할 Window Insets 설정
     */
    public static void setupWindowInsets(Activity activity) {
        View rootView = activity.findViewById(android.R.id.content);
        if (rootView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
                    Insets sb = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                    Insets nb = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                    // Left and right padding are forced to 0, overwriting any the content view
                    // had. Top and bottom are replaced on each dispatch, so they do not
                    // accumulate.
                    v.setPadding(0, sb.top, 0, nb.bottom);
                    return insets;
                });
            }
            else{
                ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
                    Insets sb = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    v.setPadding(0, sb.top, 0, sb.bottom);
                    return insets;
                });
            }
        }
    }


    /**
     * 특정 View에 Window Insets 설정
     */
    public static void setupWindowInsets(View rootView) {
        if (rootView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.VANILLA_ICE_CREAM) {
                ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
                    Insets sb = insets.getInsets(WindowInsetsCompat.Type.statusBars());
                    Insets nb = insets.getInsets(WindowInsetsCompat.Type.navigationBars());
                    // Unlike the activity overload, this keeps the view's existing left and right
                    // padding.
                    v.setPadding(v.getPaddingLeft(), sb.top, v.getPaddingRight(), nb.bottom);
                    return insets;
                });
            }
            else{
                ViewCompat.setOnApplyWindowInsetsListener(rootView, (v, insets) -> {
                    Insets sb = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                    v.setPadding(v.getPaddingLeft(), sb.top, v.getPaddingRight(), sb.bottom);
                    return insets;
                });
            }
        }
    }

    /**
     * Fragment에서 사용할 Window Insets 설정
     */
    public static void setupWindowInsets(Fragment fragment) {
        // getView is null until onCreateView has returned, so calling this earlier installs
        // nothing.
        if (fragment != null && fragment.getView() != null) {
            setupWindowInsets(fragment.getView());
        }
    }
}
