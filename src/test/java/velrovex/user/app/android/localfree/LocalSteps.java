/*
 * Two helpers for finding screens in the local list tests. shown polls until the fragment with the
 * given tag is resumed and has a view. firstList polls a depth-first walk of a view tree until it
 * finds a visible store list that has rows. Both poll through TestSupport.waitFor, so a caller
 * gets a ready screen or the wait's failure.
 */
package velrovex.user.app.android.localfree;

import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import velrovex.user.app.android.MainActivity;
import velrovex.user.app.android.R;
import velrovex.user.app.android.TestSupport;

/** The steps the local, free-delivery and drone list tests share. */
final class LocalSteps {

    private LocalSteps() {}

    /**
     * After the wait, ten 100 ms idles give about a second for work the fragment posts on resume
     * to run. The fragment is then looked up by tag again rather than taken from the polled
     * condition.
     */
    static Fragment shown(MainActivity main, String tag) {
        TestSupport.waitFor(tag, () -> {
            Fragment f = main.getSupportFragmentManager().findFragmentByTag(tag);
            return f != null && f.isResumed() && f.getView() != null;
        });
        for (int i = 0; i < 10; i++) TestSupport.idleFor(100);
        return main.getSupportFragmentManager().findFragmentByTag(tag);
    }

    /** The store list of the pager's page on screen, once it has rows. */
    static RecyclerView firstList(View root) {
        // The one-element array carries the match out of the lambda, which cannot assign a local.
        // The tree is searched again on each poll until a match appears.
        RecyclerView[] found = new RecyclerView[1];
        TestSupport.waitFor("the store list", () -> (found[0] = storeList(root)) != null);
        return found[0];
    }

    private static RecyclerView storeList(View v) {
        // An invisible or gone view prunes its whole subtree, so lists on hidden pager pages are
        // skipped and the page on screen is the one found.
        if (v.getVisibility() != View.VISIBLE) return null;
        if (v instanceof RecyclerView && v.getId() == R.id.store_list) {
            RecyclerView r = (RecyclerView) v;
            // A store list with no adapter or with zero items counts as not found, so the wait
            // continues until rows arrive.
            return r.getAdapter() != null && r.getAdapter().getItemCount() > 0 ? r : null;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                RecyclerView r = storeList(((ViewGroup) v).getChildAt(i));
                if (r != null) return r;
            }
        }
        return null;
    }
}
