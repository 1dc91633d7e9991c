// Stand-in for the Eltetec offerwall SDK's DialogFactory: plain alert dialogs for the ticket
// screens.
package com.eltetec.offerwall.internal;

import android.app.AlertDialog;
import android.content.Context;

/**
 * Builds plain AlertDialogs whose buttons call the listener; the OfferwallInfo argument is never
 * read here.
 */
public final class DialogFactory {
    private DialogFactory() {
    }

    public static AlertDialog createConfirmDialog(Context context, OfferwallInfo info, int cancelText, int confirmText,
                                                  String message, final DialogListener listener) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setNegativeButton(cancelText, (dialog, which) -> listener.onCancel())
                .setPositiveButton(confirmText, (dialog, which) -> listener.onConfirm())
                .create();
    }

    public static AlertDialog createAlertDialog(Context context, OfferwallInfo info, int message) {
        return new AlertDialog.Builder(context)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
