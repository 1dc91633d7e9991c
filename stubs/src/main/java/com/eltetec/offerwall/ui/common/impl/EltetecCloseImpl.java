// Stand-in for the Eltetec offerwall SDK's EltetecCloseImpl: the app's listener for the offerwall
// view (permission denied, an action, time to close).
package com.eltetec.offerwall.ui.common.impl;

public interface EltetecCloseImpl {
    void onPermissionDenied();

    void onAction();

    void onClose();
}
