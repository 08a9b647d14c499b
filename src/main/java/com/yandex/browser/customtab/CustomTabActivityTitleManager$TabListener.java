/*
 * Forwards one tab's loading-progress and title events to a SplashController. The controller's
 * mRootLayout is used as a ProgressManager and mDisplayInfo as a TitleHolder. mSplashDrawable
 * caches the last progress state object seen, so loading is set up again only when the tab hands
 * over a different state object.
 */
package com.yandex.browser.customtab;

import com.yandex.browser.ILoadingProgressListener;
import com.yandex.browser.firstscreen.SplashController;
import com.yandex.browser.tabs.ITitle;
import com.yandex.browser.tabs.ITitleChangeListener;
import com.yandex.browser.tabs.ProgressManager;
import com.yandex.browser.tabs.TitleHolder;

import melvirix.render.Measures;

public final class CustomTabActivityTitleManager$TabListener implements ILoadingProgressListener, ITitleChangeListener {
    public final /* synthetic */ SplashController this$0;

    public CustomTabActivityTitleManager$TabListener(SplashController splashController) {
        this.this$0 = splashController;
    }

    @Override
    public final void onLoadingProgressFinish(Measures loadingProgressState) {
        SplashController splashController = this.this$0;
        ((ProgressManager) splashController.mRootLayout).onLoadingProgressFinish(loadingProgressState);
    }

    @Override
    public final void onLoadingProgressStart(Measures mRootLayout) {
        SplashController splashController = this.this$0;
        ProgressManager progressManager = (ProgressManager) splashController.mRootLayout;

        // This compares references. A new state object calls initLoading once and is stored, while
        // a repeated start with the same object goes straight to onLoadingProgressStart.
        if (mRootLayout != (Measures) splashController.mSplashDrawable) {
            splashController.mSplashDrawable = mRootLayout;
            progressManager.initLoading(mRootLayout);
        }
        progressManager.onLoadingProgressStart(mRootLayout);
    }

    @Override
    public final void onLoadingProgressUpdate(Measures loadingProgressState) {
        SplashController splashController = this.this$0;
        ((ProgressManager) splashController.mRootLayout).onLoadingProgressUpdate(loadingProgressState);
    }

    @Override
    public final void onTitleChanged(ITitle title, int i) {
        SplashController splashController = this.this$0;
        ((TitleHolder) splashController.mDisplayInfo).updateTitle(title, i);
    }
}
