/*
 * Fab view state for the translator's success mode. Attaching or replacement asks
 * SuccessModeController to show success for the statistics' target language, and detaching or
 * being replaced resets that controller. initAfterReplacement animates the expansion, while
 * onAttached makes the view visible and switches drawables without animation. mAttached records
 * whether success was shown since the last reset.
 */
package com.yandex.browser.tabs.fab.translator;

import com.yandex.browser.push.fcm.PushTokenHistograms;
import com.yandex.browser.tabs.TabLoadHandlerRunnable;

public final class SuccessFabViewState implements FabViewState {
    public boolean mAttached;
    public final SuccessModeController mSuccessModeController;
    public final FabTranslatorViewProvider mViewProvider;

    public SuccessFabViewState(SuccessModeController successModeController, FabTranslatorViewProvider viewProvider) {
        this.mSuccessModeController = successModeController;
        this.mViewProvider = viewProvider;
    }

    @Override
    public final void initAfterReplacement(PushTokenHistograms statistics) {
        String targetLang = statistics.getTargetLang();
        this.mSuccessModeController.showSuccess(targetLang, true);
        this.mAttached = true;
    }

    @Override
    public final boolean isAttached() {
        return this.mAttached;
    }

    @Override
    public final void onAttached(int mode, PushTokenHistograms statistics) {
        // 0 is View.VISIBLE, which is set before the drawables switch to success.
        this.mViewProvider.getView().setVisibility(0);
        this.mSuccessModeController.showSuccess(statistics.getTargetLang(), false);
        this.mAttached = true;
    }

    @Override
    public final void onClick(TabLoadHandlerRunnable onFinished) {
        SuccessModeController successModeController = this.mSuccessModeController;
        if (successModeController.mExpanded && successModeController.mAnimator == null) {
            successModeController.collapseFab(onFinished);
            return;
        }
        onFinished.run();
        successModeController.reset();
    }

    @Override
    public final void onDetached() {
        this.mSuccessModeController.reset();
        this.mAttached = false;
    }

    @Override
    public final void prepareToBeReplaced() {
        this.mSuccessModeController.reset();
        this.mAttached = false;
    }
}
