/*
 * Turns pre-draw events of the decor view into a callback that runs right after that traversal.
 * onPreDraw posts this runnable to the front of its handler queue, and run dispatches each
 * PostPreDrawListener of WindowHelper by its kind. WindowHelper sets and clears mIsWatching and
 * adds and removes this watcher.
 */
package com.yandex.browser.ui.rootlayout;

import android.os.Handler;
import android.os.SystemClock;
import android.view.ViewTreeObserver;

import com.yandex.browser.activator.Activator;
import com.yandex.browser.helpers.HotLoadDurationLoggingController;
import com.yandex.browser.histogram.RecordHistogramProxyImpl;

import java.util.concurrent.TimeUnit;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

import ru.yandex.json.BaseHomeParser;

public final class WindowHelper$PostDrawEventWatcher implements Runnable, ViewTreeObserver.OnPreDrawListener {
    public final Handler mHandler;
    public boolean mIsWatching;
    public final WindowHelper windowHelper;

    public WindowHelper$PostDrawEventWatcher(WindowHelper windowHelper) {
        this.windowHelper = windowHelper;
        // The no-argument Handler binds to the looper of the constructing thread, so the watcher
        // must be built on a thread that has a looper.
        this.mHandler = new Handler();
    }

    @Override
    public final boolean onPreDraw() {
        if (!this.mIsWatching) {
            return true;
        }
        this.mHandler.postAtFrontOfQueue(this);
        // Always returns true, so the frame is never cancelled. Posting at the front makes run the
        // next message after the current traversal, ahead of other queued work.
        return true;
    }

    @Override
    public final void run() {
        if (!this.mIsWatching) {
            return;
        }
        ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) this.windowHelper.mOnPostPreDrawListeners.iterator();
        while (observerListIterator.hasNext()) {
            PostPreDrawListener postPreDrawListener = (PostPreDrawListener) observerListIterator.next();
            // Each case removes its own listener while the loop goes on, which ObserverList's
            // iterator tolerates, so each listener fires only once. Removing the last listener
            // also stops watching.
            switch (postPreDrawListener.kind) {
                case 0:
                    WindowHelper windowHelper = (WindowHelper) postPreDrawListener.owner;
                    windowHelper.removeOnPostDrawListener(postPreDrawListener);
                    // The flag is set before the callbacks run, so a callback that reads it sees
                    // the first frame as done. The list is cleared afterwards, so each callback
                    // runs once.
                    windowHelper.mIsFirstFramePostPreDrawCalled = true;
                    ObserverList observerList = windowHelper.mOnFirstPostPreDrawCallbacks;
                    ObserverList$ObserverListIterator observerListIterator2 = (ObserverList$ObserverListIterator) observerList.iterator();
                    while (observerListIterator2.hasNext()) {
                        ((Runnable) observerListIterator2.next()).run();
                    }
                    observerList.clear();
                    break;
                case 1:
                    BaseHomeParser baseHomeParser = (BaseHomeParser) postPreDrawListener.owner;
                    WindowHelper windowHelper2 = (WindowHelper) baseHomeParser.mRequestUri;
                    windowHelper2.removeOnPostDrawListener(postPreDrawListener);
                    baseHomeParser.startNativeLoad(true);
                    break;
                default:
                    HotLoadDurationLoggingController hotLoadDurationLoggingController = (HotLoadDurationLoggingController) postPreDrawListener.owner;
                    hotLoadDurationLoggingController.mWindowHelper.removeOnPostDrawListener(postPreDrawListener);
                    // This is the time since the last recorded onStart, in uptime milliseconds;
                    // for example, a start at 1000 and a current time of 1350 give 350.
                    long uptimeMillis = SystemClock.uptimeMillis() - hotLoadDurationLoggingController.mMainActivityLastOnStartTimestamp;
                    RecordHistogramProxyImpl recordHistogramProxyImpl = hotLoadDurationLoggingController.mRecordHistogramProxy;
                    TimeUnit timeUnit = TimeUnit.MILLISECONDS;
                    recordHistogramProxyImpl.recordCustomTimesHistogram(500, uptimeMillis, 1L, 10000L, "ABRO.TimeUntilFrameDrawn.Hot", timeUnit);
                    Activator activator = (Activator) hotLoadDurationLoggingController.mActivator.get();
                    // The same value also goes to a second histogram. Which one depends on the
                    // activator: one is used when it is neither active nor activating, the other
                    // in every other case.
                    if (!activator.isActive() && !activator.mIsActivationInProgress) {
                        hotLoadDurationLoggingController.mRecordHistogramProxy.recordCustomTimesHistogram(500, uptimeMillis, 1L, 10000L, "ABRO.TimeUntilFrameDrawn.Hot.InactiveOmnibox", timeUnit);
                        break;
                    } else {
                        hotLoadDurationLoggingController.mRecordHistogramProxy.recordCustomTimesHistogram(500, uptimeMillis, 1L, 10000L, "ABRO.TimeUntilFrameDrawn.Hot.Sentry", timeUnit);
                        break;
                    }
            }
        }
    }
}
