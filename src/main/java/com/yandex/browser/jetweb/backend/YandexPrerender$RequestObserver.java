/*
 * Holds one preload request's task info and the PrerenderController created for it, and tears that
 * controller down. cleanupController first detaches the observer bridge and the drawing helper
 * attached to the controller's WebContents, then clears the custom matcher and passes the native
 * handle to two N calls. stopDrawingHelper only tells the drawing helper that prerendering stopped
 * and leaves the controller in place. Both methods do nothing when controller is null.
 */
package com.yandex.browser.jetweb.backend;

import J.N;

import com.yandex.browser.jetweb.PreloadTaskInfo;

import org.chromium.chrome.browser.prerender.PrerenderController;
import org.chromium.chrome.browser.prerender.PrerenderDrawingStrategyHelper$DrawOnceStrategyHelper;
import org.chromium.chrome.browser.prerender.PrerenderDrawingStrategyUserData;
import org.chromium.chrome.browser.prerender.PrerenderObserverBridge;
import org.chromium.chrome.browser.prerender.PrerenderObserverBridgeUserData;
import org.chromium.content.browser.webcontents.WebContentsImpl;
import org.chromium.content_public.browser.WebContents;

public final class YandexPrerender$RequestObserver {
    /**
     * Set once in the constructor and never replaced.
     */
    public final PreloadTaskInfo taskInfo;
    /**
     * Assigned outside this class; while it is null both methods below return without effect.
     */
    public PrerenderController controller;
    public boolean isLoaded;
    /**
     * Enclosing YandexPrerender this observer was created for.
     */
    public final YandexPrerender this$0;

    public YandexPrerender$RequestObserver(YandexPrerender yandexPrerender, PreloadTaskInfo preloadTaskInfo) {
        this.this$0 = yandexPrerender;
        this.taskInfo = preloadTaskInfo;
    }

    public final void cleanupController() {
        PrerenderController prerenderController = this.controller;
        if (prerenderController != null) {
            // The WebContents comes from N.MMgs7YDN given the native controller handle; a null
            // result skips the bridge and helper steps, but the native calls further down still
            // run.
            WebContents webContents = (WebContents) N.MMgs7YDN(prerenderController.mNativePrerenderControllerAndroid);
            if (webContents != null) {
                PrerenderObserverBridge bridge;
                PrerenderObserverBridgeUserData bridgeUserData;
                // A destroyed WebContents is not queried for user data, so bridge stays null.
                // getOrSetUserData is given no initializer, so it only looks up an existing entry.
                if (!webContents.isDestroyed()
                        && (bridgeUserData = ((WebContentsImpl) webContents)
                        .getOrSetUserData(PrerenderObserverBridgeUserData.class, null)) != null) {
                    bridge = bridgeUserData.mBridge;
                } else {
                    bridge = null;
                }
                if (bridge != null) {
                    // Destroy the observer bridge before the drawing helper is told the prerender
                    // is gone.
                    bridge.destroyBridge();
                }
                PrerenderDrawingStrategyHelper$DrawOnceStrategyHelper prerenderDrawingStrategyHelper =
                        PrerenderDrawingStrategyUserData.getDrawingHelperFromWebContents(webContents);
                if (prerenderDrawingStrategyHelper != null) {
                    // The destroy notice, as opposed to onPrerenderStop used by stopDrawingHelper.
                    prerenderDrawingStrategyHelper.onPrerenderDestroyed();
                }
            }
        }
        // This block depends only on controller being non-null, so it also runs when no
        // WebContents was found above.
        final PrerenderController currentController = this.controller;
        if (currentController != null) {
            // The custom matcher is dropped before the native handle goes to the two N calls.
            currentController.mCustomPrerenderMatcher = null;
            long nativeController = currentController.mNativePrerenderControllerAndroid;
            N.MtGINzr$(nativeController);
            // Both N calls receive the same handle, in this order.
            N.MhkXaq_k(nativeController);
        }
    }

    public final void stopDrawingHelper() {
        PrerenderController prerenderController = this.controller;
        if (prerenderController != null) {
            WebContents webContents = (WebContents) N.MMgs7YDN(prerenderController.mNativePrerenderControllerAndroid);
            if (webContents != null) {
                PrerenderDrawingStrategyHelper$DrawOnceStrategyHelper prerenderDrawingStrategyHelper =
                        PrerenderDrawingStrategyUserData.getDrawingHelperFromWebContents(webContents);
                if (prerenderDrawingStrategyHelper != null) {
                    prerenderDrawingStrategyHelper.onPrerenderStop();
                }
            }
        }
    }
}
