package com.yandex.browser.preferences.search;

import android.animation.ValueAnimator;

import com.yandex.browser.tabs.search2bro.SearchAppOmniboxView;

/**
 * Cross-fades the search container in and the header out for {@link N21SearchController}. Moved out
 * of LottieDrawableExternalSyntheticLambda5 (its kind 24).
 */
public final class N21SearchController$AlphaUpdateListener implements ValueAnimator.AnimatorUpdateListener {
    public final N21SearchController target;

    public N21SearchController$AlphaUpdateListener(N21SearchController n21SearchController) {
        this.target = n21SearchController;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        N21SearchController n21SearchController = this.target;
        float floatValue4 = (Float) valueAnimator.getAnimatedValue();
        n21SearchController.getSearchViewContainer().setAlpha(floatValue4);
        ((SearchAppOmniboxView) n21SearchController.headerViewLazy.get()).setAlpha(1 - floatValue4);
    }
}
