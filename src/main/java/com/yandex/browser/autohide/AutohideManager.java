/*
 * Drives a tab's browser controls through integer states, sending each update to the tab as a
 * constraint plus a current state. attach links the shared lock controller, sets the default locks
 * and scroll behavior and requests state 1; detach unlinks it and clears every lock. The
 * constraint is 1 while any lock is set and 3 otherwise, and while locked any requested state
 * other than 1 or 3 is dropped. The initial state is applied once per render view and is re-armed
 * when the main frame's render process is gone.
 */
package com.yandex.browser.autohide;

import J.N;

import com.yandex.browser.tabs.ChromiumTab;

import org.chromium.content_public.browser.NavigationHandle;
import org.chromium.content_public.browser.WebContents;
import org.chromium.content_public.browser.WebContentsObserver;

public abstract class AutohideManager extends WebContentsObserver
{
    public final WebContents mWebContents;

    public final ChromiumTab mTab;

    public final AutohideLockController mLockController;

    public int mCurrentState = 3;

    /**
     * Set once the initial state has reached the current render view, and cleared when the render
     * process is gone so that the next attach or navigation applies it again.
     */
    public boolean mRenderViewCreationIsHandled;

    public AutohideManager(ChromiumTab tab, AutohideLockController controller)
    {
        super(tab.getWebContents());
        mWebContents = tab.getWebContents();
        mTab = tab;
        mLockController = controller;
    }

    public abstract boolean shouldSwitchScrollMechanicsOnBottom();

    public abstract boolean shouldManageControlsByScroll();

    public void attach()
    {
        // The render view may already exist before the first navigation, so apply the initial state here.
        if (!mRenderViewCreationIsHandled) {
            // With null contents or a false native check the flag stays false, and
            // didFinishNavigationInPrimaryMainFrame applies the initial state instead.
            boolean isForegroundRenderer = mWebContents == null ? false : N.MRzsKgSr(mWebContents);

            if (isForegroundRenderer) {
                if (showByDefault()) {
                    updateAutohideState(1, false);
                } else {
                    updateAutohideState(2, false);
                }

                mRenderViewCreationIsHandled = true;
            }
        }

        mLockController.mManager = this;
        initDefaultLocks();

        boolean enableSmoothScroll = shouldManageControlsByScroll();
        boolean lockBottomOnBottom = shouldSwitchScrollMechanicsOnBottom();

        mTab.setBrowserControlsBehavior(enableSmoothScroll, lockBottomOnBottom);
        updateAutohideConstraints(true);
    }

    public void detach()
    {
        mLockController.mManager = null;
        // Clearing the mask directly bypasses unlockHide, so detaching sends no update to the tab
        // and a later attach starts without locks.
        mLockController.mHidingLock = 0;
    }

    public abstract void initDefaultLocks();

    public abstract int collapsedOffset();

    public abstract boolean showByDefault();

    @Override
    public final void primaryMainFrameRenderProcessGone(int renderProcessId)
    {
        // The initial state has to be applied again for the next render view.
        mRenderViewCreationIsHandled = false;
    }

    public final void setLockHideStatus(int lock, boolean hide)
    {
        if (hide) {
            mLockController.lockHide(lock);
        } else {
            mLockController.unlockHide(lock);
        }
    }

    @Override
    public void didFinishNavigationInPrimaryMainFrame(NavigationHandle navigation)
    {
        if (navigation.mIsSameDocument) {
            return;
        }

        if (!mRenderViewCreationIsHandled) {
            if (showByDefault()) {
                updateAutohideState(1, false);
            } else {
                updateAutohideState(2, false);
            }

            // Replaces that state at once with the lock-based one, 3 with no lock or 1 with any,
            // before the behavior is pushed and the animated request below runs.
            updateAutohideConstraints(false);
            boolean enableSmoothScroll = shouldManageControlsByScroll();
            boolean lockBottomOnBottom = shouldSwitchScrollMechanicsOnBottom();

            mTab.setBrowserControlsBehavior(enableSmoothScroll, lockBottomOnBottom);
            mRenderViewCreationIsHandled = true;
        }

        // Runs on every cross-document navigation; a request for state 2 is dropped while any lock
        // is set.
        if (showByDefault()) {
            updateAutohideState(1, true);
        } else {
            updateAutohideState(2, true);
        }
    }

    public final void updateAutohideConstraints(boolean lockHide)
    {
        if (lockHide) {
            updateAutohideState(1, false);
        } else {
            if (mLockController.mHidingLock == 0) {
                // No locks: the controls may be both shown and hidden.
                updateAutohideState(3, false);
            } else {
                // Some lock is set: keep the controls shown.
                updateAutohideState(1, false);
            }
        }
    }

    public final void updateAutohideState(int nextState, boolean animate)
    {
        // Example: mask 8 gives constraints 1, so nextState 2 returns early while 1 or 3 is
        // stored; mask 0 gives 3, and any state is stored.
        final int constraints = mLockController.mHidingLock != 0 ? 1 : 3;

        // Ignore a state that conflicts with the current constraints.
        if (nextState != 3 && constraints != 3 && nextState != constraints) {
            return;
        }
        mCurrentState = nextState;

        int currentState = mCurrentState;

        mTab.updateBrowserControlsState(constraints, currentState, animate);
    }
}
