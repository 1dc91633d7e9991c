// Stand-in for the Eltetec offerwall SDK's ClickListener: a click listener whose clicks go to
// onSingleClick.
package com.eltetec.offerwall.internal;

import android.view.View;

public abstract class ClickListener implements View.OnClickListener {
    public abstract void onSingleClick(View v);

    @Override
    public void onClick(View v) {
        onSingleClick(v);
    }
}
