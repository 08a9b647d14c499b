// Stand-in for the browser engine's CompositorAnimator: a float animation from mStartValue to mEndValue, timed by a ValueAnimator (its native library is not available).
package org.chromium.chrome.browser.layouts.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import java.util.ArrayList;
import java.util.function.Supplier;

public class CompositorAnimator extends Animator {

    // --- kept ---
    /** Told the new value on every frame. */
    public interface AnimatorUpdateListener {
        void onAnimationUpdate(CompositorAnimator animator);
    }

    public Supplier<Float> mStartValue;
    public Supplier<Float> mEndValue;
    private final CompositorAnimationHandler mHandler;
    /**
     * Times the animation as a platform ValueAnimator over 0 to 1; the real class is instead
     * stepped by its handler on each compositor frame.
     */
    private final ValueAnimator mDriver = ValueAnimator.ofFloat(0f, 1f);
    private final ArrayList<AnimatorUpdateListener> mUpdateListeners = new ArrayList<>();
    private float mAnimatedValue;

    private CompositorAnimator(CompositorAnimationHandler handler) {
        mHandler = handler;
        mDriver.addUpdateListener(driver -> {
            float start = mStartValue.get();
            mAnimatedValue = start + (mEndValue.get() - start) * driver.getAnimatedFraction();
            for (AnimatorUpdateListener listener : new ArrayList<>(mUpdateListeners)) listener.onAnimationUpdate(this);
            // The handler only gets render requests here; it never advances the animation.
            if (mHandler != null) mHandler.requestRender();
        });
        mDriver.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator driver) {
                for (AnimatorListener listener : listeners()) listener.onAnimationStart(CompositorAnimator.this);
            }

            @Override
            public void onAnimationEnd(Animator driver) {
                for (AnimatorListener listener : listeners()) listener.onAnimationEnd(CompositorAnimator.this);
            }

            @Override
            public void onAnimationCancel(Animator driver) {
                for (AnimatorListener listener : listeners()) listener.onAnimationCancel(CompositorAnimator.this);
            }
        });
    }

    private ArrayList<AnimatorListener> listeners() {
        return getListeners() == null ? new ArrayList<>() : new ArrayList<>(getListeners());
    }

    public static CompositorAnimator ofFloat(CompositorAnimationHandler handler, float startValue, float endValue,
            long durationMs, AnimatorUpdateListener listener) {
        CompositorAnimator animator = new CompositorAnimator(handler);
        animator.mStartValue = () -> startValue;
        animator.mEndValue = () -> endValue;
        animator.mAnimatedValue = startValue;
        animator.setDuration(durationMs);
        if (listener != null) animator.mUpdateListeners.add(listener);
        return animator;
    }

    public float getAnimatedValue() {
        return mAnimatedValue;
    }

    @Override
    public void start() {
        // Starts the driver directly, where the real class registers itself with the handler to be
        // advanced.
        mDriver.start();
    }

    @Override
    public void cancel() {
        mDriver.cancel();
    }

    @Override
    public void end() {
        mDriver.end();
    }

    @Override
    public long getStartDelay() {
        return mDriver.getStartDelay();
    }

    @Override
    public void setStartDelay(long startDelay) {
        mDriver.setStartDelay(startDelay);
    }

    @Override
    public CompositorAnimator setDuration(long duration) {
        mDriver.setDuration(duration);
        return this;
    }

    @Override
    public long getDuration() {
        return mDriver.getDuration();
    }

    @Override
    public void setInterpolator(TimeInterpolator interpolator) {
        mDriver.setInterpolator(interpolator);
    }

    @Override
    public boolean isRunning() {
        return mDriver.isRunning();
    }
    // --- end kept ---
}
