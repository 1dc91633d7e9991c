// Stand-in for the Eltetec offerwall SDK's DialogListener: the answer to a confirm dialog.
package com.eltetec.offerwall.internal;

public interface DialogListener {
    void onConfirm();

    void onCancel();
}
