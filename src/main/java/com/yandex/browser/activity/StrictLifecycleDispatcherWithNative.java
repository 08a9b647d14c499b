/*
 * Adds to the strict dispatcher the events that come once the native library is loaded. The
 * create-with-native delegates come from a separate Lazy list. Start, resume, pause, stop and
 * save-with-native walk iterators of the shared ActivityCallbackDispatcher. Each transition writes
 * mActivityStateWithNative on that shared dispatcher before any listener is called, so listeners,
 * and anything else that reads the field, see the new phase.
 */
package com.yandex.browser.activity;

import android.app.Activity;
import android.os.Bundle;

import com.yandex.android.websearch.util.ListenerList$1;
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative;
import com.yandex.ioc.ActivityCallbackDispatcher;
import com.yandex.ioc.ActivityPauseResumeWithNative;
import com.yandex.ioc.ActivitySaveInstanceStateWithNative;
import com.yandex.ioc.ActivityStartStopWithNative;
import com.yandex.yatagan.Lazy;

import org.chromium.base.ObserverList$ObserverListIterator;

/**
 * The lifecycle dispatcher of an activity that waits for the browser's native library: the
 * ...WithNative events come once it is loaded. The dispatcher's native phase follows them (1
 * created, 2 started, 3 resumed), as its own phase follows the plain events.
 */
public class StrictLifecycleDispatcherWithNative extends StrictLifecycleDispatcher {
    /**
     * Has to yield a List of ActivityCreateWithNative delegates, which dispatchCreateWithNative
     * runs in list order.
     */
    public final Lazy<?> mCreateWithNativeDelegates;

    public StrictLifecycleDispatcherWithNative(Activity activity, ActivityCallbackDispatcher activityCallbackDispatcher,
            Lazy<?> firstDelegates, Lazy<?> createDelegates, Lazy<?> activityResultDelegates,
            Lazy<?> permissionResultDelegates, Lazy<?> createWithNativeDelegates) {
        super(activity, activityCallbackDispatcher, firstDelegates, createDelegates, activityResultDelegates,
                permissionResultDelegates);
        mCreateWithNativeDelegates = createWithNativeDelegates;
    }

    public void dispatchCreateWithNative(Bundle savedInstanceState) {
        // Leaves mActivityStateWithNative as it is; in this class only the start, resume, pause
        // and stop methods write it.
        for (Object delegate : delegates(mCreateWithNativeDelegates)) {
            ((ActivityCreateWithNative) delegate).onActivityCreateWithNative(savedInstanceState);
        }
    }

    public void dispatchStartWithNative() {
        // Set first, so a listener that checks the phase while starting already reads 2.
        mActivityCallbackDispatcher.mActivityStateWithNative = 2;
        ObserverList$ObserverListIterator it = mActivityCallbackDispatcher.mStartStopWithNativeForward;
        it.rewind();
        while (it.hasNext()) {
            ((ActivityStartStopWithNative) it.next()).onActivityStartWithNative();
        }
    }

    public void dispatchResumeWithNative() {
        mActivityCallbackDispatcher.mActivityStateWithNative = 3;
        ObserverList$ObserverListIterator it = mActivityCallbackDispatcher.mPauseResumeWithNativeForward;
        it.rewind();
        while (it.hasNext()) {
            ((ActivityPauseResumeWithNative) it.next()).onActivityResumeWithNative();
        }
    }

    /** Teardown events walk the listeners backwards, as the dispatcher's own pause and stop do. */
    public void dispatchPauseWithNative() {
        // Pause drops the phase back to started: a start, resume, pause run leaves it at 2, and a
        // following stop sets it to 1.
        mActivityCallbackDispatcher.mActivityStateWithNative = 2;
        ListenerList$1 it = mActivityCallbackDispatcher.mPauseResumeWithNativeBackward;
        it.rewind();
        while (it.hasNext()) {
            ((ActivityPauseResumeWithNative) it.next()).onActivityPauseWithNative();
        }
    }

    public void dispatchStopWithNative() {
        mActivityCallbackDispatcher.mActivityStateWithNative = 1;
        ListenerList$1 it = mActivityCallbackDispatcher.mStartStopWithNativeBackward;
        it.rewind();
        while (it.hasNext()) {
            ((ActivityStartStopWithNative) it.next()).onActivityStopWithNative();
        }
    }

    public void dispatchSaveInstanceStateWithNative(Bundle outState) {
        // When the proxy calls both saves, this one runs after the plain save, so native listeners
        // write into outState last and win on shared keys.
        ObserverList$ObserverListIterator it = mActivityCallbackDispatcher.mSaveInstanceStateWithNativeForward;
        it.rewind();
        while (it.hasNext()) {
            ((ActivitySaveInstanceStateWithNative) it.next()).onSaveInstanceStateWithNative(outState);
        }
    }
}
