/*
 * Tells observers when the screen locks, using a screen on/off broadcast receiver that is
 * registered only while at least one observer exists. The first addObserver starts the receiver,
 * and removing the last observer stops it and clears the locked flag. Only lock transitions reach
 * observers, while unlocking just updates the flag. addAndNotifyObserver also gives a newly added
 * observer the current locked state at once.
 */
package com.yandex.browser.utils;

import android.app.Application;
import android.content.IntentFilter;
import android.os.PowerManager;

import androidx.core.content.ContextCompat;

import com.yandex.browser.base.utils.Observable;

import java.util.Iterator;

import org.chromium.base.Log;
import org.chromium.base.ObserverList;

public final class ScreenLockWatcher implements Observable {
    public final Application mContext;
    /**
     * Holds the last state that was reported. It is false on every start, so the first screen-off
     * broadcast counts as a change.
     */
    public boolean mIsScreenLocked;
    /**
     * True while the receiver is registered. It prevents a second registration and stops
     * notifications after stop.
     */
    public boolean mIsStarted;
    public final ScreenLockReceiver mReceiver;
    public final ObserverList<ScreenLockWatcher$ScreenStateObserver> mScreenStateObservers;

    public ScreenLockWatcher(Application application) {
        this.mReceiver = new ScreenLockReceiver(this);
        this.mScreenStateObservers = new ObserverList<>();
        this.mIsStarted = false;
        this.mContext = application;
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void removeObserver(Object observer) {
        removeObserver((ScreenLockWatcher$ScreenStateObserver) observer);
    }

    @Override // com.yandex.browser.base.utils.Observable
    public final void addObserver(Object observer) {
        addObserver((ScreenLockWatcher$ScreenStateObserver) observer);
    }

    // Called by the screen on/off receiver; only locked transitions are delivered to observers.
    public static void notifyScreenLockChange(ScreenLockWatcher watcher, boolean isScreenLocked) {
        // A broadcast that repeats the current state, or one that arrives after stop, is dropped
        // before the flag changes.
        if (watcher.mIsScreenLocked != isScreenLocked && watcher.mIsStarted) {
            watcher.mIsScreenLocked = isScreenLocked;
            Iterator<ScreenLockWatcher$ScreenStateObserver> iterator = watcher.mScreenStateObservers.iterator();
            while (iterator.hasNext()) {
                ScreenLockWatcher$ScreenStateObserver observer = iterator.next();
                if (watcher.mIsScreenLocked) {
                    observer.onScreenLocked();
                } else {
                    observer.getClass();
                }
            }
        }
    }

    public final void addAndNotifyObserver(ScreenLockWatcher$ScreenStateObserver observer) {
        ObserverList<ScreenLockWatcher$ScreenStateObserver> observerList = this.mScreenStateObservers;
        // If the observer count did not grow, the observer was not added, so it gets no initial
        // call.
        observerList.assertSameThreadUsed();
        int countBefore = observerList.mCount;
        addObserver(observer);
        observerList.assertSameThreadUsed();
        if (countBefore == observerList.mCount) {
            return;
        }
        // isInteractive is false while the screen is off, so a new observer hears it is locked
        // right away instead of waiting for the next broadcast.
        if (!((PowerManager) this.mContext.getSystemService("power")).isInteractive()) {
            observer.onScreenLocked();
        } else {
            observer.getClass();
        }
    }

    public final void addObserver(ScreenLockWatcher$ScreenStateObserver observer) {
        ObserverList<ScreenLockWatcher$ScreenStateObserver> observerList = this.mScreenStateObservers;
        observerList.addObserver(observer);
        observerList.assertSameThreadUsed();
        // Only the call that takes the list from empty to one observer registers the receiver, and
        // later additions reuse it.
        if (observerList.mCount != 1 || this.mIsStarted) {
            return;
        }
        this.mIsStarted = true;
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("android.intent.action.SCREEN_OFF");
        intentFilter.addAction("android.intent.action.SCREEN_ON");
        ContextCompat.registerReceiver(this.mContext, this.mReceiver, intentFilter, 2);
    }

    public final void removeObserver(ScreenLockWatcher$ScreenStateObserver observer) {
        ObserverList<ScreenLockWatcher$ScreenStateObserver> observerList = this.mScreenStateObservers;
        observerList.removeObserver(observer);
        // Stopping resets the locked flag, so the next start again begins from unlocked.
        if (observerList.isEmpty() && this.mIsStarted) {
            this.mIsStarted = false;
            this.mIsScreenLocked = false;
            Log.sApplicationContext.unregisterReceiver(this.mReceiver);
        }
    }
}
