package com.yandex.alice.oknyx.animation;

import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;

/**
 * Animates one level (voice power, mic level) from where it is toward each new target; the
 * listener sees every frame. imageLoader is the value animator, systemCallbacks the [from, to]
 * pair of the last animation.
 */
public final class LevelAnimator {
    public final ValueAnimator imageLoader;
    public final float[] systemCallbacks = new float[2];

    public LevelAnimator(ValueAnimator.AnimatorUpdateListener listener, long duration) {
        imageLoader = ValueAnimator.ofFloat(systemCallbacks);
        imageLoader.setDuration(duration);
        imageLoader.addUpdateListener(listener);
    }

    /** Starts from the current level, or from the last target when nothing runs. */
    public void animateTo(float target, TimeInterpolator interpolator, long duration) {
        systemCallbacks[0] = imageLoader.isRunning() ? (float) imageLoader.getAnimatedValue() : systemCallbacks[1];
        systemCallbacks[1] = target;
        imageLoader.cancel();
        imageLoader.setFloatValues(systemCallbacks);
        imageLoader.setInterpolator(interpolator);
        imageLoader.setDuration(duration);
        imageLoader.start();
    }
}
