/*
 * Keeps an in-memory, sorted, read-only copy of password forms backed by a native bridge, and
 * tells observers about changes. The bridge is created when the browser process starts (see
 * PasswordStorageImplBrowserListener), which also runs tasks queued in mAfterInitTasks. Tasks
 * passed to runAfterFirstUpdate wait in mAfterUpdateTasks until mAtLeastOneUpdate is true. destroy
 * drops observers, hands the bridge back to native code and resets the flag.
 */
package com.yandex.browser.passman;

import J.N;

import com.yandex.browser.base.utils.Observable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import org.chromium.base.Callback;
import org.chromium.base.ObserverList;

public final class PasswordStorageImpl implements Observable {

    public final ObserverList mObservers = new ObserverList();

    /**
     * Null until the browser process starts, and again after destroy.
     */
    public PasswordStorageBridge mPasswordStorageBridge;

    public final ArrayList<Runnable> mAfterInitTasks = new ArrayList<>();

    public final ArrayList<Runnable> mAfterUpdateTasks = new ArrayList<>();

    /**
     * While false, runAfterFirstUpdate queues its task and addObserver sends no ready signal.
     */
    public boolean mAtLeastOneUpdate;

    /**
     * Replaced as a whole, never changed in place, so a list a caller already holds does not
     * change under it.
     */
    public List<PasswordForm> mPasswordForms = Collections.emptyList();

    public final void destroy() {
        this.mObservers.clear();
        PasswordStorageBridge mPasswordStorageBridge = this.mPasswordStorageBridge;
        if (mPasswordStorageBridge != null) {
            // Native call given the bridge's native handle and the bridge; the field is then
            // cleared, so a second destroy skips the call.
            N.MqRCJjqE(
                mPasswordStorageBridge.mNativePasswordStorageBridge,
                mPasswordStorageBridge);
            this.mPasswordStorageBridge = null;
        }
        this.mAtLeastOneUpdate = false;
    }

    public final void notifyPasswordListUpdated() {
        for (Object iPasswordObserver : this.mObservers) {
            ((PasswordStorage$Observer) iPasswordObserver).onPasswordListUpdated();
        }
    }

    /**
     * Runs the task at once if an update has arrived, otherwise queues it in mAfterUpdateTasks.
     */
    public final void runAfterFirstUpdate(Runnable runner) {
        if (this.mAtLeastOneUpdate) {
            runner.run();
        } else {
            mAfterUpdateTasks.add(runner);
        }
    }

    /**
     * Hands the stored forms to the callback as an array, in the list's sorted order.
     */
    public final void fetchPasswords(Callback<PasswordForm[]> callback) {
        callback.onResult(mPasswordForms.toArray(new PasswordForm[0]));
    }

    @Override
    public final void addObserver(Object o) {
        PasswordStorage$Observer iPasswordObserver = (PasswordStorage$Observer) o;
        this.mObservers.addObserver(iPasswordObserver);

        // Once the list exists, every registered observer, not only the new one, gets
        // onPasswordListReady, so earlier observers hear it again.
        if (this.mAtLeastOneUpdate) {
            Iterator observerListIterator = this.mObservers.iterator();

            while(observerListIterator.hasNext()) {
                ((PasswordStorage$Observer)observerListIterator.next()).onPasswordListReady();
            }
        }

    }

    @Override
    public final void removeObserver(Object o) {
        PasswordStorage$Observer iPasswordObserver = (PasswordStorage$Observer) o;
        this.mObservers.removeObserver(iPasswordObserver);
    }
}
