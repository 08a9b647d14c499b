package com.yandex.alice.ui.cloud2;

import android.animation.ValueAnimator;

import com.yandex.alice.ui.cloud2.background.AliceCloud2BackgroundDrawable;

/**
 * Update listener of the fullscreen animator: hands each animated progress to the background
 * drawable and keeps the content's outline in line with the resulting shift.
 */
public final class AliceCloud2FullscreenProgressUpdater implements ValueAnimator.AnimatorUpdateListener {
    public final AliceCloud2FullscreenAnimationController controller;

    public AliceCloud2FullscreenProgressUpdater(AliceCloud2FullscreenAnimationController controller) {
        this.controller = controller;
    }

    @Override
    public void onAnimationUpdate(ValueAnimator animation) {
        ((AliceCloud2BackgroundDrawable) controller.backgroundController.palette)
                .setFullscreenProgress(((Float) animation.getAnimatedValue()).floatValue());
        AliceCloud2FullscreenAnimationController._access$updateOutline(controller);
    }
}
