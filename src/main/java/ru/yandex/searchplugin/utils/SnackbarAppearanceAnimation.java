package ru.yandex.searchplugin.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.view.View;

/**
 * Moves a snackbar container along the animated offset, and shows it as the animation starts.
 */
final class SnackbarAppearanceAnimation extends AnimatorListenerAdapter implements ValueAnimator.AnimatorUpdateListener {
    private final View mContainer;

    SnackbarAppearanceAnimation(View container) {
        mContainer = container;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        mContainer.setVisibility(View.VISIBLE);
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        mContainer.setTranslationY((Integer) animation.getAnimatedValue());
    }
}
