/*
 * Captures two one-time timestamps for the window's first frame, one when the first post-pre-draw
 * is reached and one when the first on-draw happens, and hands each to waiting listeners.
 * onActivityCreate builds one runnable per event and attaches it to the WindowHelper: the
 * post-pre-draw one runs at once if the helper says that point has passed, and the on-draw one is
 * wrapped in a PopupWindowDrawListener. Each runnable stamps uptime and elapsed realtime, notifies
 * the queued listeners, then empties the queue. Sticky registration lets late listeners get the
 * stored timestamp directly.
 */
package com.yandex.browser.lib.histograms.helpers;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;

import com.yandex.browser.base.lifecycle.ActivityCreate;
import com.yandex.browser.base.traceevents.EventTimestamp;
import com.yandex.browser.popup.PopupWindowDrawListener;
import com.yandex.browser.ui.rootlayout.WindowHelper;

import org.chromium.base.ObserverList;

public final class FrameDrawTimeDispatcher implements ActivityCreate {

    public interface FirstFrameOnDrawListener {
        void firstFrameOnDraw(EventTimestamp timestamp);
    }

    public interface FirstFramePostPreDrawListener {
        void onFirstFramePostPreDraw(EventTimestamp timestamp);
    }

    public final WindowHelper mWindowHelper;
    /**
     * Holds only listeners registered before the post-pre-draw timestamp exists; it is emptied
     * once they have been notified.
     */
    public final ObserverList<FirstFramePostPreDrawListener> mListeners = new ObserverList<>();
    public final ObserverList<FirstFrameOnDrawListener> mOnDrawListeners = new ObserverList<>();
    /**
     * Stays null until the post-pre-draw runnable first runs; no shown code resets it, so after
     * that it is permanent.
     */
    public EventTimestamp mFirstFramePostPreDrawTimestamp;
    public EventTimestamp mFirstFrameOnDrawTimestamp;

    public FrameDrawTimeDispatcher(WindowHelper windowHelper) {
        this.mWindowHelper = windowHelper;
    }

    /**
     * If the timestamp already exists, the listener is called synchronously and never stored;
     * otherwise it waits in mListeners for the runnable.
     */
    public void addStickyFirstFramePostPreDrawListener(FirstFramePostPreDrawListener listener) {
        if (mFirstFramePostPreDrawTimestamp != null) {
            listener.onFirstFramePostPreDraw(mFirstFramePostPreDrawTimestamp);
        } else {
            mListeners.addObserver(listener);
        }
    }

    @Override
    public void onActivityCreate(Intent intent, Bundle savedInstanceState) {
        Runnable postPreDrawRunnable = new Runnable() {
            @Override
            public void run() {
                ObserverList<FirstFramePostPreDrawListener> listeners = mListeners;
                // The null check makes the runnable fire once even if it is both run directly and
                // invoked by the helper's callback list.
                if (mFirstFramePostPreDrawTimestamp == null) {
                    mFirstFramePostPreDrawTimestamp = new EventTimestamp(
                            SystemClock.uptimeMillis(), SystemClock.elapsedRealtime());
                    for (FirstFramePostPreDrawListener listener : listeners) {
                        listener.onFirstFramePostPreDraw(mFirstFramePostPreDrawTimestamp);
                    }
                    // Clearing releases the listeners, since each should hear about the first
                    // frame only once.
                    listeners.clear();
                }
            }
        };
        // When the helper already reports the first post-pre-draw, the runnable runs now instead
        // of being queued on the helper's callbacks.
        if (mWindowHelper.mIsFirstFramePostPreDrawCalled) {
            postPreDrawRunnable.run();
        } else {
            mWindowHelper.mOnFirstPostPreDrawCallbacks.addObserver(postPreDrawRunnable);
        }

        Runnable onDrawRunnable = new Runnable() {
            @Override
            public void run() {
                ObserverList<FirstFrameOnDrawListener> listeners = mOnDrawListeners;
                // Same once-only guard as the post-pre-draw runnable, so repeated draws after the
                // first do nothing.
                if (mFirstFrameOnDrawTimestamp == null) {
                    mFirstFrameOnDrawTimestamp = new EventTimestamp(
                            SystemClock.uptimeMillis(), SystemClock.elapsedRealtime());
                    for (FirstFrameOnDrawListener listener : listeners) {
                        listener.firstFrameOnDraw(mFirstFrameOnDrawTimestamp);
                    }
                    listeners.clear();
                }
            }
        };
        // Unlike the post-pre-draw path, there is no already-drawn check; the runnable always goes
        // through the draw listener.
        mWindowHelper.mOnDrawListenerHelper.addListener(new PopupWindowDrawListener(
                this.mWindowHelper, onDrawRunnable));
    }
}
