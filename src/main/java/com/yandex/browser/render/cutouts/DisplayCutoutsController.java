/*
 * Holds the render view provider, status bar manager and current tab helper for display cutout
 * handling, and builds a readiness observer bound to this controller.
 */
package com.yandex.browser.render.cutouts;

import com.yandex.browser.bootstrap.TabDependenciesCreateWithNative;
import com.yandex.yatagan.Lazy;
import com.yandex.feedsdk.di.Yatagan$FeedSdkComponent$DoubleCheck;

public final class DisplayCutoutsController implements TabDependenciesCreateWithNative {
    public final Lazy mUniRenderView;
    public final Yatagan$FeedSdkComponent$DoubleCheck mStatusBarManager;
    public CutoutsTabHelper mActiveTabHelper;
    /**
     * Field initializers run before the constructor body, so the observer gets this while
     * mUniRenderView and mStatusBarManager are still null.
     */
    public final DisplayCutoutsControllerReadinessObserver mReadinessObserver = new DisplayCutoutsControllerReadinessObserver(this);

    public DisplayCutoutsController(Lazy uniRenderView, Yatagan$FeedSdkComponent$DoubleCheck statusBarManager) {
        this.mUniRenderView = uniRenderView;
        this.mStatusBarManager = statusBarManager;
    }

    /**
     * The body is empty, so creating tab dependencies with native starts no cutout work here.
     */
    @Override
    public final void onTabDependenciesCreateWithNative() {
    }
}
