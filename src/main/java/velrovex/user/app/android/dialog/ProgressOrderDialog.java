package velrovex.user.app.android.dialog;

import android.app.Activity;
import android.util.Log;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

/**
 * The order screens' loading overlay: one ProgressDialog at a time over the given activity.
 * Callers pass their own name as tag; it only goes to the log.
 */
public class ProgressOrderDialog {

    private static ProgressOrderDialog instance;

    private WeakReference<Activity> m_activity;
    private ProgressDialog m_progressDialog;

    public static ProgressOrderDialog setInstance(Activity activity) {
        if (instance == null) {
            instance = new ProgressOrderDialog();
        }
        instance.m_activity = new WeakReference<>(activity);
        return instance;
    }

    public void showProgress(String tag) {
        Log.d("ProgressOrderDialog", "showProgress " + tag);
        // A detached fragment passes a null activity: nothing is shown then.
        Activity activity = m_activity != null ? m_activity.get() : null;
        if (!(activity instanceof FragmentActivity) || activity.isFinishing()) return;
        if (m_progressDialog == null) {
            m_progressDialog = new ProgressDialog();
        }
        m_progressDialog.show(((FragmentActivity) activity).getSupportFragmentManager());
    }

    public void closeProgress(String tag) {
        Log.d("ProgressOrderDialog", "closeProgress " + tag);
        if (m_progressDialog != null) {
            m_progressDialog.dismissProgress();
            m_progressDialog = null;
        }
    }
}
