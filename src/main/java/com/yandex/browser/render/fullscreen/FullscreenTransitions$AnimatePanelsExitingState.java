/*
 * Animation step of leaving fullscreen. init recolors the system bars that will animate and
 * unfreezes the status, navigation and cutout bars. It runs its animation task at once if the
 * status bar already has a non-zero size, and otherwise queues the task on the holder's pending
 * tasks. reset unqueues the task and switches without interrupting to its follow-up, a
 * WaitBrowserControlsExitingState.
 */
package com.yandex.browser.render.fullscreen;

import com.yandex.yatagan.Lazy;
import com.yandex.browser.render.insets.SystemBar;
import com.yandex.browser.render.insets.SystemBarsHolder;
import com.yandex.browser.tabs.ChromiumTab;

public final class FullscreenTransitions$AnimatePanelsExitingState extends FullscreenTransitions$StateWithTimeout {
    /**
     * One instance per state, so the same object that is queued in mPendingTasks can be removed
     * again in reset.
     */
    public final FullscreenTransitions$AnimatePanelsExitingState$AnimationTask mAnimationTask =
            new FullscreenTransitions$AnimatePanelsExitingState$AnimationTask(this);
    public final boolean mAnimateStatusBar;
    public final boolean mAnimateNavBar;

    public FullscreenTransitions$AnimatePanelsExitingState(FullscreenTransitions transitions, ChromiumTab tab,
            boolean mAnimateStatusBar, boolean mAnimateNavBar) {
        super(transitions, tab, new FullscreenTransitions$WaitBrowserControlsExitingState(transitions, tab));
        this.mAnimateStatusBar = mAnimateStatusBar;
        this.mAnimateNavBar = mAnimateNavBar;
    }

    @Override
    public final int getBrowserControlPolicy() {
        return 2;
    }

    @Override
    public final String getStateName() {
        return "AnimatePanelsExitingState";
    }

    @Override
    public final void init() {
        super.init();
        FullscreenTransitions transitions = mTransitions;
        FullscreenTransitions.setAndroidSystemBarsColor(transitions, mAnimateStatusBar, mAnimateNavBar);
        Lazy systemBarsHolderProvider = transitions.mSystemBarsHolder;
        SystemBarsHolder holder = (SystemBarsHolder) systemBarsHolderProvider.get();
        SystemBar statusBar = holder.mStatusBar;
        // Unfreezing undoes the mFrozen = true that OnBeforeEnteringState and
        // WaitFrameExitingState put on the status and navigation bars; the cutout bar is unfrozen
        // too, and each bar gets updateImpl right after.
        statusBar.mFrozen = false;
        statusBar.updateImpl();
        SystemBar navigationBar = holder.mNavigationBar;
        navigationBar.mFrozen = false;
        navigationBar.updateImpl();
        SystemBar cutoutBar = holder.mCutoutBar;
        cutoutBar.mFrozen = false;
        cutoutBar.updateImpl();
        SystemBarsHolder currentHolder = (SystemBarsHolder) systemBarsHolderProvider.get();
        SystemBar currentStatusBar = currentHolder.mStatusBar;
        // The size is read only after all three bars have been updated.
        int width = currentStatusBar.mWidth;
        FullscreenTransitions$AnimatePanelsExitingState$AnimationTask animationTask = this.mAnimationTask;
        // Run the animation once the status bar has been measured.
        if (width != 0 && currentStatusBar.mHeight != 0) {
            animationTask.run();
            return;
        }
        // Queued as an observer of the holder; if the state ends before that happens, reset
        // unregisters it.
        currentHolder.mPendingTasks.addObserver(animationTask);
    }

    @Override
    public final void reset() {
        super.reset();
        FullscreenTransitions transitions = mTransitions;
        SystemBarsHolder holder = (SystemBarsHolder) transitions.mSystemBarsHolder.get();
        FullscreenTransitions$AnimatePanelsExitingState$AnimationTask animationTask = this.mAnimationTask;
        // The task is removed before the state changes, so a late measurement cannot start the
        // animation for a state that is no longer current.
        holder.mPendingTasks.removeObserver(animationTask);
        transitions.setState(getNextState(), false);
    }

    @Override
    public final boolean shouldFreezeCompositor() {
        return true;
    }
}
