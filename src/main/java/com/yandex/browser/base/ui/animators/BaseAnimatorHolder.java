/*
 * Base for holders that own one mode 1 ValueAnimator, which calls onBeforeAnimationStart before
 * each start; the animator defaults to accelerate-decelerate timing.
 */
package com.yandex.browser.base.ui.animators;

import android.view.animation.AccelerateDecelerateInterpolator;

public abstract class BaseAnimatorHolder {
    public static final AccelerateDecelerateInterpolator DEFAULT_INTERPOLATOR = new AccelerateDecelerateInterpolator();
    public final ValueAnimator mAnimator = new ValueAnimator(this);

    public abstract void onBeforeAnimationStart();

    public BaseAnimatorHolder() {
        this.mAnimator.setInterpolator(DEFAULT_INTERPOLATOR);
    }
}
