/*
 * Animator listener that finishes a disappear transition on the view held in the model's
 * challengeData. On end it applies the target visibility, resets alpha to zero and clears the
 * model's stateFlow. On cancel it only clears stateFlow, leaving visibility and alpha where the
 * animation stopped.
 */
package com.yandex.browser.utils.stateswitcher;

import android.animation.Animator;
import android.view.View;

import com.yandex.browser.base.utils.SimpleAnimatorListener;
import com.yandex.passport.internal.ui.challenge.ChallengeModel;

public final class AbstractStateSwitcher$DisappearListener extends SimpleAnimatorListener {
    public final ChallengeModel challengeModel;
    public final int mTargetVisibility;

    public AbstractStateSwitcher$DisappearListener(ChallengeModel challengeModel, int visibility) {
        super(0);
        this.challengeModel = challengeModel;
        this.mTargetVisibility = visibility;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
        this.challengeModel.stateFlow = null;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        View challengeData = (View) this.challengeModel.challengeData;
        challengeData.setVisibility(this.mTargetVisibility);
        challengeData.setAlpha(0.0f);
        onAnimationCancel(animation);
    }
}
