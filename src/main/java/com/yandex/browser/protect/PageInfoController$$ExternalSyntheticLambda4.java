/*
 * Runnable that performs one of two deferred actions on a PageInfoController, chosen by the action
 * id given at construction.
 */
package com.yandex.browser.protect;

import android.view.View;

import ru.yandex.mt.fonts.MtUiFontHelper;

public final class PageInfoController$$ExternalSyntheticLambda4 implements Runnable {
    public final int mActionId;
    public final PageInfoController mPageInfoController;

    public PageInfoController$$ExternalSyntheticLambda4(PageInfoController pageInfoController, int actionId) {
        this.mActionId = actionId;
        this.mPageInfoController = pageInfoController;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Id 0 re-positions the balloon; any other id, such as the 1 posted from onDismiss,
        // detaches and clears it.
        if (this.mActionId == 0) {
            this.mPageInfoController.moveAndResizeBalloonIfNeeded();
            return;
        }
        // Detaches the balloon's global layout listener and forgets the balloon.
        PageInfoController pageInfoController = this.mPageInfoController;
        MtUiFontHelper mtUiFontHelper = pageInfoController.mCurrentBalloon;
        if (mtUiFontHelper != null) {
            // The anchor view is read from boldTypeface$delegate, and the listener removed is the
            // object held in transcriptionTypeface$delegate, since removal needs the same listener
            // instance that was added.
            View anchorView = (View) mtUiFontHelper.boldTypeface$delegate;
            if (anchorView != null) {
                anchorView.getViewTreeObserver().removeOnGlobalLayoutListener((Balloon$$ExternalSyntheticLambda0) mtUiFontHelper.transcriptionTypeface$delegate);
            }
        }
        pageInfoController.mCurrentBalloon = null;
    }
}
