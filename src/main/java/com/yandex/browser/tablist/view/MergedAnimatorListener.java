package com.yandex.browser.tablist.view;

import android.animation.Animator;

import com.yandex.browser.base.utils.SimpleAnimatorListener;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.lib.contextsearch.ContextSearchContentViewController;
import com.yandex.browser.progress.ProgressBarAnimator;
import com.yandex.browser.tabs.fab.alicereader.FabAliceReaderViewController;
import com.yandex.browser.tabs.fab.dragengine.DragAndDropController;
import com.yandex.browser.tabs.fab.translator.FabTranslatorViewController;
import com.yandex.browser.tabs.fab.translator.RegularFabViewState;

import kotlin.jvm.functions.Function0;


import ru.yandex.searchplugin.morda.standalone.welcome.splash.WelcomeSplashFragment;
import ru.yandex.searchplugin.navigation.suggest.SuggestViewHideCounter;

import yads.af3;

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
        // Only ids 3 and 10 act on cancel. Every other id uses the base behavior.
        switch (this.classId) {
            case 3:
                af3._$$Nest$manimationFinished((af3) this.target);
                return;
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
            case 1:
                ((ContextSearchContentViewController) obj).animationInfo = null;
                return;
            case 2:
                ProgressBarAnimator progressBarAnimator = (ProgressBarAnimator) obj;
                // -1 means no progress is pending.
                int i3 = progressBarAnimator.mPendingProgress;
                if (i3 != -1) {
                    progressBarAnimator.animateIntermediateProgress(i3);
                    return;
                }
                return;
            case 3:
                af3._$$Nest$manimationFinished((af3) obj);
                return;
            case 4:
                ((Function0) obj).invoke();
                return;
            case 5:
                // The scroll observer is attached only after the animation ends.
                FabAliceReaderViewController fabAliceReaderViewController = (FabAliceReaderViewController) obj;
                fabAliceReaderViewController.mFabScrollTracker.addObserver(fabAliceReaderViewController.mFabScrollObserver);
                return;
            case 6:
                ((DragAndDropController) obj).processEndImpl();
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
            case 9:
                ((WelcomeSplashFragment) obj).trySwitchToState(WelcomeSplashFragment.State.FINISH);
                return;
            // Any id outside 0–9, including 10, lands here and must carry a SuggestViewHideCounter target.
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
