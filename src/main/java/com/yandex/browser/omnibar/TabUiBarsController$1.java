/*
 * Handles one view-created callback for five unrelated targets, chosen by the integer given at
 * construction. Value 0 configures fade animations on a TabUiBarsController's transition, 1 marks
 * a MenuBootstrapper booted, 2 sets a progress bar drawable, 3 publishes whether a barrier set is
 * empty, and any other value refreshes a SuccessModeController's FAB theme. The stored target is
 * cast to the type its branch expects, so a mismatched id and target fails with
 * ClassCastException.
 */
package com.yandex.browser.omnibar;

import android.animation.LayoutTransition;
import android.animation.ObjectAnimator;
import android.widget.ProgressBar;

import androidx.lifecycle.SafeLiveData;

import com.yandex.browser.base.utils.viewprovider.BaseViewProvider;
import com.yandex.browser.base.utils.viewprovider.BaseViewProvider$OnCreateListener;
import com.yandex.browser.menu.MenuBootstrapper;
import com.yandex.browser.progress.ProgressBarViewProvider;
import com.yandex.browser.rating.UserFeedbackPopup$1;
import com.yandex.browser.tabs.fab.translator.SuccessModeController;
import com.yandex.browser.utils.Barrier;
import com.yandex.div.DivBaseBlock;

import java.util.EnumSet;

public final class TabUiBarsController$1 implements BaseViewProvider$OnCreateListener {
    public final /* synthetic */ int $r8$classId;
    public final /* synthetic */ Object this$0;

    public /* synthetic */ TabUiBarsController$1(Object target, int i) {
        this.$r8$classId = i;
        this.this$0 = target;
    }

    @Override // com.yandex.browser.base.utils.viewprovider.BaseViewProvider$OnCreateListener
    public final void onViewCreate(BaseViewProvider baseViewProvider) {
        boolean isEmpty = false;
        // Every id above 3 falls into the default branch.
        switch (this.$r8$classId) {
            case 0:
                TabUiBarsController tabUiBarsController = (TabUiBarsController) this.this$0;
                // Animator targets are left null; LayoutTransition applies each animator to the
                // child being added or removed.
                ObjectAnimator appearingAnimator = ObjectAnimator.ofFloat((Object) null, "alpha", 0.0f, 1.0f);
                ObjectAnimator disappearingAnimator = ObjectAnimator.ofFloat((Object) null, "alpha", 1.0f, 0.0f);
                LayoutTransition layoutTransition = tabUiBarsController.mLayoutTransition;
                // Types 2 and 3 are LayoutTransition.APPEARING and DISAPPEARING: appearing
                // children fade in over 300 ms and disappearing ones fade out over 200 ms, both
                // starting without delay.
                layoutTransition.setDuration(2, 300L);
                layoutTransition.setDuration(3, 200L);
                layoutTransition.setStartDelay(2, 0L);
                layoutTransition.setStartDelay(3, 0L);
                layoutTransition.setAnimator(2, appearingAnimator);
                layoutTransition.setAnimator(3, disappearingAnimator);
                // Types 0 and 1 (CHANGE_APPEARING, CHANGE_DISAPPEARING) are turned off, so
                // siblings snap into their new positions instead of sliding when a child shows or
                // hides.
                layoutTransition.disableTransitionType(0);
                layoutTransition.disableTransitionType(1);
                // The transition can only be attached here, because getView needs the view that
                // the provider has just created.
                tabUiBarsController.getView().setLayoutTransition(layoutTransition);
                break;
            case 1:
                MenuBootstrapper menuBootstrapper = (MenuBootstrapper) this.this$0;
                // The returned value is discarded, and mBooted becomes true only after this call
                // returns.
                menuBootstrapper.mBootstrapDependencies.get();
                menuBootstrapper.mBooted = true;
                break;
            case 2:
                DivBaseBlock divBaseBlock = (DivBaseBlock) this.this$0;
                ((ProgressBar) ((ProgressBarViewProvider) divBaseBlock.mBlockId).getView()).setProgressDrawable(divBaseBlock.getDrawableByMode(1));
                break;
            case 3:
                UserFeedbackPopup$1 feedbackPopup = (UserFeedbackPopup$1) this.this$0;
                SafeLiveData safeLiveData = (SafeLiveData) feedbackPopup.val$okButton;
                // isEmpty becomes true only when the barrier EnumSet has no entries; for example,
                // an empty set publishes true to the live data.
                if (((EnumSet) ((Barrier) feedbackPopup.this$0).mBarriers).isEmpty()) {
                    isEmpty = true;
                }
                safeLiveData.setValue(isEmpty);
                break;
            default:
                SuccessModeController successModeController = (SuccessModeController) this.this$0;
                // The FAB type is set before updateTheme and updateDrawablesState, so both run
                // with type 1 in place.
                successModeController.mFabType = 1;
                successModeController.updateTheme(successModeController.mThemeController.mCurrentTheme.mStrategy.getFabStrategy());
                successModeController.updateDrawablesState();
                break;
        }
    }
}
