/*
 * Finish listener for an offset animation heading to the offset to. If that animation is canceled
 * while the toolbar is not swapping animations in animateSwitchToState, it jumps the toolbar
 * straight to to, so an interrupted run still lands on its target.
 */
package ru.yandex.searchplugin.lib.ntp.bottombar;

import com.yandex.browser.base.utils.SimpleAnimatorListener$FinishListener;

import ru.yandex.searchplugin.morda.div.AccountUserInfo;

public final class BottomNavigationToolbar$AnimationBuilder$2 extends SimpleAnimatorListener$FinishListener {
    public final float to;
    public final AccountUserInfo animationBuilder;

    public BottomNavigationToolbar$AnimationBuilder$2(AccountUserInfo animationBuilder, float to) {
        super(0);
        this.to = to;
        this.animationBuilder = animationBuilder;
    }

    @Override
    public final void onAnimationFinished(boolean canceled) {
        if (canceled) {
            // missingCardReporter holds the owning toolbar; the toolbar's constructor stores
            // itself there.
            BottomNavigationToolbar toolbar = (BottomNavigationToolbar) this.animationBuilder.missingCardReporter;
            if (!toolbar.mIsManualOffsetAnimationCancel) {
                toolbar.setToolbarOffset(this.to);
            }
        }
    }
}
