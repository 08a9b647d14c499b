/*
 * Runs listeners right after a frame's pre-draw pass. On each pre-draw while watching, the watcher
 * posts itself to the front of its handler's queue, then walks the WindowHelper's post-pre-draw
 * listeners. Kind 0 unregisters itself, marks the first frame as seen, and runs and clears the
 * first-frame callbacks; other kinds go to onPostPreDraw.
 */
package com.yandex.browser.ui.rootlayout;

import android.os.Handler;
import android.view.ViewTreeObserver;

import org.chromium.base.ObserverList;
import org.chromium.base.ObserverList$ObserverListIterator;

public final class WindowHelper$PostDrawEventWatcher implements Runnable, ViewTreeObserver.OnPreDrawListener {
    public final Handler mHandler;
    public boolean mIsWatching;
    public final WindowHelper windowHelper;

    public WindowHelper$PostDrawEventWatcher(WindowHelper windowHelper) {
        this.windowHelper = windowHelper;
        // The no-argument Handler binds to the constructing thread's looper, so run executes on
        // that thread.
        this.mHandler = new Handler();
    }

    @Override
    public final boolean onPreDraw() {
        if (!this.mIsWatching) {
            return true;
        }
        // Front of queue lets run fire before other pending messages; returning true never cancels
        // the draw.
        this.mHandler.postAtFrontOfQueue(this);
        return true;
    }

    @Override
    public final void run() {
        // Rechecked because watching may stop between posting and running.
        if (!this.mIsWatching) {
            return;
        }
        ObserverList$ObserverListIterator observerListIterator = (ObserverList$ObserverListIterator) this.windowHelper.mOnPostPreDrawListeners.iterator();
        while (observerListIterator.hasNext()) {
            PostPreDrawListener postPreDrawListener = (PostPreDrawListener) observerListIterator.next();
            switch (postPreDrawListener.kind) {
                case 0:
                    WindowHelper windowHelper = (WindowHelper) postPreDrawListener.owner;
                    windowHelper.removeOnPostDrawListener(postPreDrawListener);
                    windowHelper.mIsFirstFramePostPreDrawCalled = true;
                    ObserverList observerList = windowHelper.mOnFirstPostPreDrawCallbacks;
                    ObserverList$ObserverListIterator observerListIterator2 = (ObserverList$ObserverListIterator) observerList.iterator();
                    while (observerListIterator2.hasNext()) {
                        ((Runnable) observerListIterator2.next()).run();
                    }
                    // Clearing makes each first-frame callback run only once.
                    observerList.clear();
                    break;
                // Kind 1 now stands in a subclass beside YandexBrowserMainActivity, kind 2 in
                // HotLoadDurationLoggingController$FrameDrawnListener.
                default:
                    postPreDrawListener.onPostPreDraw();
                    break;
            }
        }
    }
}
