/*
 * Holds a bit mask of hiding locks for one attached manager. Each lock or unlock call that changes
 * the mask asks that manager to recompute its browser controls constraints.
 */
package com.yandex.browser.autohide;

public final class AutohideLockController
{
    public AutohideManager mManager;

    public int mHidingLock;

    public AutohideLockController()
    {
    }

    public final void lockHide(int lock)
    {
        // Only an exact match returns early: with mask 8, lockHide(9) still runs because bit 1 is
        // not set yet.
        if ((mHidingLock & lock) == lock) {
            // No state changes, do nothing.
            return;
        }

        mHidingLock |= lock;
        if (mManager == null) {
            return;
        }

        mManager.updateAutohideConstraints(false);
    }

    public final void unlockHide(int lock)
    {
        if ((mHidingLock & lock) != lock) {
            // No state changes, do nothing.
            return;
        }

        mHidingLock &= ~lock;
        if (mManager == null) {
            return;
        }

        mManager.updateAutohideConstraints(false);
    }
}
