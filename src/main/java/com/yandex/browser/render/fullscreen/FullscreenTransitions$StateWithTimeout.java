/*
 * Base for transition steps that must finish within 4 seconds. init schedules the timeout task on
 * the activity handler, and postReset queues the reset task at the front of the queue. reset,
 * which subclasses extend before switching state, cancels both tasks. interrupt flags the state
 * and resets it at once.
 */
package com.yandex.browser.render.fullscreen;

import com.yandex.browser.root.ActivitiesInit;
import com.yandex.browser.tabs.ChromiumTab;

public abstract class FullscreenTransitions$StateWithTimeout implements FullscreenTransitions$InnerState {
    public boolean mWasInterrupted;
    public boolean mWasTimeouted;
    public final FullscreenTransitions mTransitions;
    /**
     * Both tasks are created once per state. reset removes them, so a finished state leaves no
     * pending task behind.
     */
    public final FullscreenTransitions$StateWithTimeout$$ExternalSyntheticLambda0 mTimeoutRunnable;
    public final FullscreenTransitions$StateWithTimeout$$ExternalSyntheticLambda0 mResetTask;
    public final ChromiumTab mTab;
    public final FullscreenTransitions$InnerState mNextState;

    public FullscreenTransitions$StateWithTimeout(FullscreenTransitions transitions, ChromiumTab mTab,
            FullscreenTransitions$InnerState mNextState) {
        mTransitions = transitions;
        mTimeoutRunnable = new FullscreenTransitions$StateWithTimeout$$ExternalSyntheticLambda0(this, 0);
        mResetTask = new FullscreenTransitions$StateWithTimeout$$ExternalSyntheticLambda0(this, 1);
        this.mTab = mTab;
        this.mNextState = mNextState;
    }

    /**
     * Appended to the timeout report. Subclasses override it with the values their wait compares.
     */
    public String getExtraDebugData() {
        return "";
    }

    /** Falls back to the stable state when this state timed out or was interrupted. */
    public final FullscreenTransitions$InnerState getNextState() {
        if (!mWasTimeouted && !mWasInterrupted) {
            return mNextState;
        }
        return new ActivitiesInit(mTransitions);
    }

    public abstract String getStateName();

    @Override
    public void init() {
        // The subclasses here call this first, so the 4000 ms timer starts together with the step.
        mTransitions.mActivityHandler.getHandler().postDelayed(mTimeoutRunnable, 4000L);
    }

    @Override
    public final void interrupt() {
        // The flag must be set before reset, so that getNextState in the subclass reset falls back
        // to ActivitiesInit.
        mWasInterrupted = true;
        reset();
    }

    public final void postReset() {
        mTransitions.mActivityHandler.getHandler().postAtFrontOfQueue(mResetTask);
    }

    public void reset() {
        FullscreenTransitions transitions = mTransitions;
        transitions.mActivityHandler.getHandler().removeCallbacks(mTimeoutRunnable);
        transitions.mActivityHandler.getHandler().removeCallbacks(mResetTask);
    }
}
