/*
 * A ValueAnimator that listens to its own updates and passes each animated float with its native
 * handle to N.ME41pPYW, until onDestroy zeroes the handle.
 */
package org.chromium.chrome.browser.yandex.animation;

import J.N;

import android.animation.ValueAnimator;

public class YandexAnimator extends ValueAnimator implements ValueAnimator.AnimatorUpdateListener {

    public long mNativeYandexAnimator;

    public YandexAnimator(long nativeAnimator) {
        mNativeYandexAnimator = nativeAnimator;
        addUpdateListener(this);
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animation) {
        if (mNativeYandexAnimator == 0) {
            return;
        }
        // The Float cast relies on float values, as AnimationHolder.prepare sets.
        N.ME41pPYW(mNativeYandexAnimator, (Float) animation.getAnimatedValue());
    }

    public final void onDestroy() {
        mNativeYandexAnimator = 0;
    }
}
