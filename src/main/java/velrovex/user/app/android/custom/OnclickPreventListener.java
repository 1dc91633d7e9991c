package velrovex.user.app.android.custom;

import android.view.View;

/**
 * Click listener whose onClick, called first by an override, disables the view for a second so
 * that a quick second tap does not run the action again.
 */
public class OnclickPreventListener implements View.OnClickListener {
    @Override
    public void onClick(View v) {
        v.setEnabled(false);
        v.postDelayed(() -> v.setEnabled(true), 1000);
    }
}
