package com.yandex.browser.tablist.view;

import android.animation.Animator;

import com.yandex.browser.base.utils.SimpleAnimatorListener;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.progress.ProgressBarAnimator;
import com.yandex.browser.tabs.fab.alicereader.FabAliceReaderViewController;
import com.yandex.browser.tabs.fab.translator.FabTranslatorViewController;
import com.yandex.browser.tabs.fab.translator.RegularFabViewState;

import kotlin.jvm.functions.Function0;


import ru.yandex.searchplugin.navigation.suggest.SuggestViewHideCounter;


/**
 * The classId selects both the type of target and the action, so the target must match the id or
 * the cast throws.
 */
public final class MergedAnimatorListener extends SimpleAnimatorListener {
    public final int classId;
    public final Object target;

    public MergedAnimatorListener(Object obj, int i) {
        super(0);
        this.classId = i;
        this.target = obj;
    }

    @Override // com.yandex.browser.base.utils.SimpleAnimatorListener, android.animation.Animator.AnimatorListener
    public void onAnimationCancel(Animator animator) {
        // Only id 10 acts on cancel. Every other id uses the base behavior.
        switch (this.classId) {
            // Id 3 (yads.af3's animation end, on cancel as on end) is created by no file and af3 is in
            // no file: cut.
            // SuggestViewHideCounter serves as a counter here. The suggest view is hidden only when the count
            // drops to 0.
            case 10:
                SuggestViewHideCounter statusLine = (SuggestViewHideCounter) this.target;
                int i = statusLine.count - 1;
                statusLine.count = i;
                if (i == 0) {
                    statusLine.controller.hideImmediate(statusLine.hideListener);
                    return;
                }
                return;
            default:
                super.onAnimationCancel(animator);
                return;
        }
    }

    @Override // com.yandex.browser.base.utils.SimpleAnimatorListener, android.animation.Animator.AnimatorListener
    public final void onAnimationEnd(Animator animator) {
        Object obj = this.target;
        switch (this.classId) {
            // This ends the TabStatusView fade.
            case 0:
                TabStatusView.resetOfflineStatusImmediately((TabStatusView) obj);
                return;
            // Ids 1 (ContextSearchContentViewController), 3 (yads.af3), 6 (DragAndDropController) and 9
            // (WelcomeSplashFragment) are created by no file and tie this listener to a class in no
            // file or to files with errors of their own: cut.
            case 2:
                ProgressBarAnimator progressBarAnimator = (ProgressBarAnimator) obj;
                // -1 means no progress is pending.
                int i3 = progressBarAnimator.mPendingProgress;
                if (i3 != -1) {
                    progressBarAnimator.animateIntermediateProgress(i3);
                    return;
                }
                return;
            case 4:
                ((Function0) obj).invoke();
                return;
            case 5:
                // The scroll observer is attached only after the animation ends.
                FabAliceReaderViewController fabAliceReaderViewController = (FabAliceReaderViewController) obj;
                fabAliceReaderViewController.mFabScrollTracker.addObserver(fabAliceReaderViewController.mFabScrollObserver);
                return;
            case 7:
                FabTranslatorViewController fabTranslatorViewController = (FabTranslatorViewController) obj;
                BaseViewProvider baseViewProvider = fabTranslatorViewController.mFabViewProvider;
                // The fab is removed and the view shown only once the view has been prepared.
                if (baseViewProvider.isViewPrepared()) {
                    fabTranslatorViewController.mFabContainerViewController.removeFab(fabTranslatorViewController.mFabTranslator);
                    baseViewProvider.getView().setVisibility(0);
                    return;
                }
                return;
            case 8:
                RegularFabViewState regularFabViewState = (RegularFabViewState) obj;
                regularFabViewState.mFabScrollTracker.addObserver(regularFabViewState.mFabScrollObserver);
                return;
            // Any other id, including 10, lands here and must carry a SuggestViewHideCounter target.
            default:
                SuggestViewHideCounter statusLine = (SuggestViewHideCounter) obj;
                int i4 = statusLine.count - 1;
                statusLine.count = i4;
                if (i4 == 0) {
                    statusLine.controller.hideImmediate(statusLine.hideListener);
                    return;
                }
                return;
        }
    }
}
