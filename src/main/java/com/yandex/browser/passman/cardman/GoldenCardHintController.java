/*
 * Owns the golden-card education bubble and exposes it to native code. mBridgeDelegate, which
 * holds this controller, is attached to the bridge of the active WebContents. The bridge then
 * calls hideBubble and reads mEducationBubble through it. The bubble state is a CacheRequestsQueue
 * whose mCallback holds the TextBubble, created lazily by the bridge.
 */
package com.yandex.browser.passman.cardman;

import J.N;

import com.yandex.browser.BaseBrowserActivity;
import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.browser.cache.CacheRequestsQueue;
import com.yandex.browser.passman.ActivityHolder;
import com.yandex.browser.tabs.ActiveWebContents;
import com.yandex.browser.tabs.alicereader.AliceReaderInitHelper$2;
import com.yandex.browser.turboapps.wow.WowViewStateController$1;
import com.yandex.browser.ui.OrientationController;
import com.yandex.yatagan.Lazy;

import org.chromium.components.browser_ui.widget.textbubble.TextBubble;
import org.chromium.content_public.browser.WebContents;

public final class GoldenCardHintController implements TabDependenciesCreateWithNative {

    public final BaseBrowserActivity mContext;
    public final Lazy mActiveTabProvider;
    public final Lazy mActiveWebContents;
    public final Lazy mDisplayInfo;
    public final Lazy mOrientationController;
    /**
     * Null until the bridge first shows a hint; hideBubble resets it so the next show builds a new
     * anchor and bubble.
     */
    public CacheRequestsQueue mEducationBubble;
    /**
     * The bridge casts this holder's mActivityClass back to GoldenCardHintController; the 26 is
     * passed through as given.
     */
    public final ActivityHolder mBridgeDelegate = new ActivityHolder(this, 26);

    public GoldenCardHintController(BaseBrowserActivity baseBrowserActivity, Lazy lazyActiveWebContents, Lazy lazyTabProvider, Lazy lazyOrientationController, Lazy lazyDisplayInfo) {
        mContext = baseBrowserActivity;
        mActiveWebContents = lazyActiveWebContents;
        mActiveTabProvider = lazyTabProvider;
        mOrientationController = lazyOrientationController;
        mDisplayInfo = lazyDisplayInfo;
    }

    public final void hideBubble() {
        CacheRequestsQueue cacheRequestsQueue = mEducationBubble;
        if (cacheRequestsQueue != null) {
            TextBubble textBubble = (TextBubble) cacheRequestsQueue.mCallback;
            if (textBubble != null) {
                textBubble.dismiss();
            }
            // The field is cleared even when no TextBubble was built yet, so the next show always
            // starts from a fresh queue.
            mEducationBubble = null;
        }
    }

    /**
     * Both listeners are registered before the bridge lookup, and only the WebContents active at
     * this moment receives the delegate here.
     */
    @Override
    public final void onTabDependenciesCreateWithNative() {
        ((OrientationController) mOrientationController.get()).addOrientationChangeListener(new WowViewStateController$1(this, 9), true);
        ((ActiveWebContents) mActiveWebContents.get()).addObserver(new AliceReaderInitHelper$2(this, 2));
        WebContents activeWebContents = ((ActiveWebContents) mActiveWebContents.get()).getActiveWebContents();
        if (activeWebContents != null) {
            // A destroyed WebContents skips the native lookup, and a null bridge from native
            // leaves the delegate unset.
            GoldenCardHintControllerBridge bridge = activeWebContents.isDestroyed() ? null : (GoldenCardHintControllerBridge) N.MDMRbEQ$(activeWebContents);
            if (bridge != null) {
                bridge.mDelegate = mBridgeDelegate;
            }
        }
    }
}
