/*
 * Collects dismiss runnables and runs the whole batch at once, after clearing mTimerFired and
 * removing any pending post of mTimerRunnable from the container view.
 */
package com.yandex.browser.autofill;

import android.view.ViewGroup;

import com.yandex.browser.BrowserProvider$1;

import java.util.ArrayList;

public final class AutofillDismissController {
    public final ViewGroup mContainer;
    public boolean mTimerFired;
    public final BrowserProvider$1 mTimerRunnable = new BrowserProvider$1(this, 13);
    public final ArrayList mDismissRunnables = new ArrayList();

    public AutofillDismissController(ViewGroup container) {
        this.mContainer = container;
    }

    /**
     * Run all dismiss runnables that have been requested to run previously.
     */
    public final void runDismissRunnables() {
        ArrayList mDismissRunnables = this.mDismissRunnables;
        this.mTimerFired = false;
        this.mContainer.removeCallbacks(this.mTimerRunnable);
        // The batch is copied before clearing, so a runnable that queues a new dismiss runnable
        // adds it for the next pass without disturbing this loop.
        ArrayList dismissRunnables = new ArrayList(mDismissRunnables);
        this.mDismissRunnables.clear();
        for (Object dismissRunnable : dismissRunnables) {
            ((Runnable) dismissRunnable).run();
        }
    }
}
