/*
 * Tracks the activity's orientation from configuration changes and reports each change to
 * listeners and to a shared flow. It also holds an orientation lock keyed by integer reasons: lock
 * applies an orientation through OrientationLocker, and unlock releases it only after every reason
 * is gone. pauseLock and resumeLock release the lock for a while and then restore the last locked
 * orientation. The values 1 and 2 are Android's Configuration.ORIENTATION_PORTRAIT and
 * ORIENTATION_LANDSCAPE.
 */
package com.yandex.browser.ui;

import android.app.Activity;
import android.content.res.Configuration;
import android.text.TextUtils;

import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ConfigurationChange;

import java.util.HashSet;
import java.util.Iterator;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

import org.chromium.base.ObserverList;

public final class OrientationController implements ConfigurationChange {
    /**
     * Reasons currently holding the lock. Because this is a set, locking twice with the same
     * reason counts only once.
     */
    public final HashSet mActiveLockReasons = new HashSet();
    /**
     * Zero whenever no lock is held; doLock(0) is the call used to release the lock.
     */
    public int mLastLockedOrientation = 0;
    public final ObserverList mListeners = new ObserverList();
    /**
     * Only 0 is ever added here, so a single resumeLock undoes any number of pauseLock calls.
     */
    public final HashSet mLockPauseReasons = new HashSet();
    public boolean mIsLocked;
    public boolean mIsLockPaused;
    public final OrientationLocker mOrientationLocker;

    public int mOrientation;
    /** Each changed orientation value, for collectors. */
    public final MutableSharedFlow<Integer> onOrientationChanged = SharedFlowKt.MutableSharedFlow(0, 1, BufferOverflow.DROP_OLDEST);

    public OrientationController(Activity activity, ActivityCallbackDispatcher activityCallbackDispatcher, OrientationLocker orientationLocker) {
        this.mOrientation = activity.getResources().getConfiguration().orientation;
        this.mOrientationLocker = orientationLocker;
        // Registers with the dispatcher so that onActivityConfigurationChanged receives
        // configuration updates.
        activityCallbackDispatcher.addListener(this);
    }

    /**
     * With notifyCurrent set, the listener is told the current orientation at once. An orientation
     * other than 1 or 2 produces no call.
     */
    public final void addOrientationChangeListener(OrientationController$OrientationChangeListener orientationChangeListener, boolean notifyCurrent) {
        this.mListeners.addObserver(orientationChangeListener);
        if (notifyCurrent) {
            int orientation = this.mOrientation;
            if (orientation == 1) {
                orientationChangeListener.onRotateToPortrait();
                return;
            }
            if (orientation == 2) {
                orientationChangeListener.onRotateToLandscape();
            }
        }
    }

    public final boolean isLandscape() {
        return this.mOrientation == 2;
    }

    public final boolean isPortrait() {
        return this.mOrientation == 1;
    }

    /**
     * The latest call decides the orientation for all reasons. For example, lock(1, A) followed by
     * lock(2, B) locks to B, and unlock(2) leaves reason 1 still locked to B. While the lock is
     * paused, the orientation is only recorded, and resumeLock applies it later.
     */
    public final void lock(int reason, int orientation) {
        HashSet hashSet = this.mActiveLockReasons;
        hashSet.add(Integer.valueOf(reason));
        if (this.mIsLocked && this.mLastLockedOrientation != orientation && hashSet.size() > 1) {
            TextUtils.join(",", hashSet);
        }
        this.mIsLocked = true;
        this.mLastLockedOrientation = orientation;
        if (!this.mIsLockPaused) {
            this.mOrientationLocker.doLock(orientation);
        }
    }

    @Override // com.yandex.ioc.ConfigurationChange
    public final void onActivityConfigurationChanged(Configuration configuration) {
        int orientation = configuration.orientation;
        // An unchanged orientation causes no emission and no listener calls.
        if (this.mOrientation != orientation) {
            this.mOrientation = orientation;
            // With no replay and one buffer slot that drops the oldest value, tryEmit never
            // suspends or fails. Collectors see only the values emitted while they are collecting.
            this.onOrientationChanged.tryEmit(orientation);
            if (orientation == 1) {
                Iterator it = this.mListeners.iterator();
                while (it.hasNext()) {
                    ((OrientationController$OrientationChangeListener) it.next()).onRotateToPortrait();
                }
            } else if (orientation == 2) {
                Iterator it2 = this.mListeners.iterator();
                while (it2.hasNext()) {
                    ((OrientationController$OrientationChangeListener) it2.next()).onRotateToLandscape();
                }
            }
        }
    }

    /**
     * Releases the device lock through doLock(0) but keeps mIsLocked and mLastLockedOrientation,
     * so that resumeLock can restore them.
     */
    public final void pauseLock() {
        this.mLockPauseReasons.add(0);
        if (!this.mIsLockPaused) {
            this.mIsLockPaused = true;
            if (this.mIsLocked) {
                this.mOrientationLocker.doLock(0);
            }
        }
    }

    public final void removeOrientationChangeListener(OrientationController$OrientationChangeListener orientationChangeListener) {
        this.mListeners.removeObserver(orientationChangeListener);
    }

    /**
     * Reapplies the remembered orientation only if a lock is still held and no pause reason
     * remains.
     */
    public final void resumeLock() {
        HashSet hashSet = this.mLockPauseReasons;
        hashSet.remove(0);
        if (hashSet.isEmpty() && this.mIsLockPaused) {
            this.mIsLockPaused = false;
            if (this.mIsLocked) {
                this.mOrientationLocker.doLock(this.mLastLockedOrientation);
            }
        }
    }

    /**
     * Removing an unknown reason is harmless. When the set ends up empty, even if it never held a
     * reason, the lock state is cleared and doLock(0) is called.
     */
    public final void unlock(int reason) {
        HashSet hashSet = this.mActiveLockReasons;
        hashSet.remove(Integer.valueOf(reason));
        if (!hashSet.isEmpty()) {
            return;
        }
        this.mIsLocked = false;
        this.mLastLockedOrientation = 0;
        this.mOrientationLocker.doLock(0);
    }
}
