/*
 * Runs once the reader button has been added to its container, and then finishes setting it up. It
 * applies the current theme, which applyTheme would have skipped earlier while no view existed. If
 * the education counters allow it, it starts the extended promo with the view's content
 * description, and that promo's follow-up is action 2. Finally it shows the button, either through
 * the initialization animation or directly, in which case it also registers the scroll observer.
 */
package com.yandex.browser.tabs.fab.alicereader;

import com.google.zxing.common.DecoderResult;
import com.yandex.browser.tablist.view.TabStatusViewListener;
import com.yandex.browser.tabs.fab.ShowHideHelper;
import com.yandex.browser.tabs.fab.container.FabContainerViewController$AddedCallback;

public final class FabAliceReaderViewControllerAddedCallback implements FabContainerViewController$AddedCallback {
    public final FabAliceReaderViewController mController;

    public FabAliceReaderViewControllerAddedCallback(FabAliceReaderViewController controller) {
        mController = controller;
    }

    @Override
    public final void onFabAdded() {
        FabAliceReaderViewController controller = mController;
        controller.applyTheme(controller.mThemeController.mCurrentTheme.mStrategy.getFabStrategy());
        DecoderResult educationModeController = controller.mEducationModeController;
        // Show the extended promo FAB only while the education limits allow it
        if (educationModeController.symbologyModifier < educationModeController.structuredAppendParity
                && educationModeController.structuredAppendSequenceNumber < educationModeController.numBits) {
            String description = controller.mViewProvider.getView().getContentDescription().toString();
            educationModeController.showExtendedFab(
                    new FabAliceReaderViewControllerActionRunnable(controller, 2), description);
        }
        ShowHideHelper showHideHelper = controller.mShowHideHelper;
        // The animated path returns early, so the scroll observer is not added here. The direct
        // path shows the button first and then observes scrolling.
        if (controller.mIsInitializeWithAnimationEnabled) {
            showHideHelper.animateInitialization(1, new TabStatusViewListener(controller, 5));
            return;
        }
        showHideHelper.showFabInternal(false);
        controller.mFabScrollTracker.addObserver(controller.mFabScrollObserver);
    }
}
