/*
 * Relays prerender lifecycle events for one request to its YandexPrerender$RequestObserver and
 * holds a native bridge pointer. Each ending event (cancel, claim, expiry, stop) clears the
 * controller's matcher and signals the native controller. It then stops the drawing helper,
 * removes the request from requestObservers by its URI, reports the outcome to the
 * PreloadTaskInfo, cleans up the controller and destroys the bridge. Start and stop-loading only
 * forward progress and keep the bridge alive. After destroyBridge the observer is null, so later
 * events do nothing beyond another destroyBridge call, which then finds a zero pointer.
 */
package org.chromium.chrome.browser.prerender;

import J.N;

import com.yandex.browser.jetweb.PreloadParams;
import com.yandex.browser.jetweb.PreloadStatusCallback;
import com.yandex.browser.jetweb.PreloadTaskInfo;
import com.yandex.browser.jetweb.backend.YandexPrerender;
import com.yandex.browser.jetweb.backend.YandexPrerender$RequestObserver;

import java.util.HashMap;
import java.util.Objects;

import org.chromium.base.ObserverList;
import org.chromium.content_public.browser.WebContents;

public final class PrerenderObserverBridge {
    public YandexPrerender$RequestObserver mObserver;
    /**
     * Zero means no native peer; destroyBridge sets it back to zero after passing it to native
     * code.
     */
    public long mNativePrerenderObserverBridge;

    public final void destroyBridge() {
        // The zero check keeps the native call from running twice when destroyBridge is reached
        // again, for example from the user data's destroy() after an ending event.
        if (mNativePrerenderObserverBridge != 0) {
            N.M2qsiPu6(mNativePrerenderObserverBridge);
            mNativePrerenderObserverBridge = 0;
        }
        mObserver = null;
    }

    public final long getNativePtr() {
        return mNativePrerenderObserverBridge;
    }

    public final void onPrerenderCancelled() {
        YandexPrerender$RequestObserver observer = mObserver;
        if (observer != null) {
            PrerenderController controller = observer.controller;
            if (controller != null) {
                // With the matcher cleared, prerenderMatches returns false for any later URL.
                controller.mCustomPrerenderMatcher = null;
                N.MtGINzr$(controller.mNativePrerenderControllerAndroid);
            }
            observer.stopDrawingHelper();
            HashMap requestObservers = observer.this$0.requestObservers;
            PreloadTaskInfo taskInfo = observer.taskInfo;
            requestObservers.remove(taskInfo.mParams.uri);
            taskInfo.onPagePreloadCancelled();
            observer.cleanupController();
        }

        // Runs even when no observer is set, so every ending event tears down the bridge.
        destroyBridge();
    }

    public final void onPrerenderClaimed() {
        YandexPrerender$RequestObserver observer = mObserver;
        if (observer != null) {
            PrerenderController controller = observer.controller;
            if (controller != null) {
                controller.mCustomPrerenderMatcher = null;
                N.MtGINzr$(controller.mNativePrerenderControllerAndroid);
            }
            observer.stopDrawingHelper();
            YandexPrerender prerender = observer.this$0;
            HashMap requestObservers = prerender.requestObservers;
            PreloadTaskInfo taskInfo = observer.taskInfo;
            requestObservers.remove(taskInfo.mParams.uri);
            // While the owning YandexPrerender is itself taking the prerender, the claim is not
            // reported to the task info.
            if (!prerender.tryingToTakePrerender) {
                taskInfo.onPageWasClaimed();
            }
            observer.cleanupController();
        }
        destroyBridge();
    }

    public final void onPrerenderExpired() {
        YandexPrerender$RequestObserver observer = mObserver;
        if (observer != null) {
            PrerenderController controller = observer.controller;
            if (controller != null) {
                controller.mCustomPrerenderMatcher = null;
                N.MtGINzr$(controller.mNativePrerenderControllerAndroid);
            }
            observer.stopDrawingHelper();
            HashMap requestObservers = observer.this$0.requestObservers;
            PreloadTaskInfo taskInfo = observer.taskInfo;
            ObserverList statusCallbacks = taskInfo.mStatusCallbacks;
            PreloadParams params = taskInfo.mParams;
            requestObservers.remove(params.uri);
            // Expiry callbacks fire only when setStatus(5) returns true, and the list is cleared
            // afterwards, so these callbacks are not told again from here.
            if (taskInfo.setStatus(5)) {
                Objects.toString(params.uri);
                for (Object callback : statusCallbacks) {
                    ((PreloadStatusCallback) callback).onPagePreloadExpired(params);
                }
                statusCallbacks.clear();
            }
            observer.cleanupController();
        }
        destroyBridge();
    }

    public final void onPrerenderStart(WebContents webContents) {
        if (mObserver != null) {
            // Passes the prerender WebContents to the task info without any cleanup, so the bridge
            // stays alive.
            mObserver.taskInfo.onPagePreloadStarted(webContents);
        }
    }

    public final void onPrerenderStop() {
        YandexPrerender$RequestObserver observer = mObserver;
        if (observer != null) {
            PrerenderController controller = observer.controller;
            if (controller != null) {
                controller.mCustomPrerenderMatcher = null;
                N.MtGINzr$(controller.mNativePrerenderControllerAndroid);
            }
            observer.stopDrawingHelper();
            HashMap requestObservers = observer.this$0.requestObservers;
            PreloadTaskInfo taskInfo = observer.taskInfo;
            requestObservers.remove(taskInfo.mParams.uri);
            taskInfo.onPagePreloadError();
            observer.cleanupController();
        }
        destroyBridge();
    }

    public final void onPrerenderStopLoading() {
        if (mObserver != null) {
            // The isLoaded flag makes onPagePreloadFinished fire at most once per observer, even
            // if loading stops again.
            if (!mObserver.isLoaded) {
                mObserver.isLoaded = true;
                mObserver.taskInfo.onPagePreloadFinished();
            }
        }
    }
}
