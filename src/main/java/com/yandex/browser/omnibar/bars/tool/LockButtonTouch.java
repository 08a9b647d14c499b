/*
 * A touch listener shared by several buttons that consumes every event meant for a view other than
 * the lock holder. A view consumes an event by returning true, so the event never reaches it. The
 * lock is taken on a down event and dropped on an up or cancel from the same view. Dropping it
 * also stamps the release time.
 */
package com.yandex.browser.omnibar.bars.tool;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

// Lets only one view be pressed at a time and ignores presses within 100 ms of the last release.
public final class LockButtonTouch implements View.OnTouchListener {
    /**
     * The view whose press currently holds the lock, or null when none does.
     */
    public View mCurLocked;
    public boolean mBtnLocked;
    /**
     * The elapsedRealtime value in milliseconds of the last release; it is 0 until the first
     * release.
     */
    public long mLastClickedBtn;

    @Override
    public final boolean onTouch(View view, MotionEvent event) {
        boolean equals = view.equals(mCurLocked);
        int action = event.getAction();
        // Action 0 is ACTION_DOWN, and 1 and 3 below are ACTION_UP and ACTION_CANCEL; move and
        // other actions pass only for the locked view.
        if (action != 0) {
            if (action != 1 && action != 3) {
                return !equals;
            }
            if (equals) {
                mCurLocked = null;
                mBtnLocked = false;
                mLastClickedBtn = SystemClock.elapsedRealtime();
                return false;
            }
        } else {
            if (mBtnLocked) {
                return !equals;
            }
            // Example: a release at 5000 ms and a new down at 5060 ms give 60, which is less than
            // 100. The press skips the lock and reaches return true, so it is swallowed.
            if (SystemClock.elapsedRealtime() - mLastClickedBtn >= 100L) {
                mBtnLocked = true;
                mCurLocked = view;
                return false;
            }
        }
        return true;
    }
}
