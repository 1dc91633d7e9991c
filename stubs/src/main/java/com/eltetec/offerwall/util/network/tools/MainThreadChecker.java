// Stand-in for the Eltetec offerwall SDK's MainThreadChecker: throws when not called on the main
// thread.
package com.eltetec.offerwall.util.network.tools;

import android.os.Looper;

public final class MainThreadChecker {
    private MainThreadChecker() {
    }

    public static void throwIfNotOnMainThread() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Must be invoked from the main thread.");
        }
    }
}
