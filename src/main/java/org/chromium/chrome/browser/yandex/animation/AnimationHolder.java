/*
 * Groups native-driven YandexAnimator instances into one AnimatorSet with a shared duration and
 * accelerate-decelerate easing, and reports both end and cancel of that set through N.MgEFRG7G
 * with its native handle. prepare must run before start, since start does nothing without a set;
 * onDestroy zeroes the handle so later events are dropped.
 */
package org.chromium.chrome.browser.yandex.animation;

import J.N;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.view.animation.AccelerateDecelerateInterpolator;

public class AnimationHolder implements Animator.AnimatorListener {
    
    public final long mDuration;
    public long mNativeAnimationHolder;
    public AnimatorSet mSet;

    public AnimationHolder(long nativeAnimationHolder, long duration) {
        mNativeAnimationHolder = nativeAnimationHolder;
        mDuration = duration;
    }

    @Override
    public final void onAnimationCancel(Animator animation) {
        if (mNativeAnimationHolder == 0) {
            return;
        }
        N.MgEFRG7G(mNativeAnimationHolder);
    }

    @Override
    public final void onAnimationEnd(Animator animation) {
        if (mNativeAnimationHolder == 0) {
            return;
        }
        N.MgEFRG7G(mNativeAnimationHolder);
    }

    @Override
    public final void onAnimationRepeat(Animator animation) {
    }

    @Override
    public final void onAnimationStart(Animator animation) {
    }

    public final void onDestroy() {
        mNativeAnimationHolder = 0;
    }

    public final void prepare(float begin, float end, YandexAnimator animator) {
        // The set is built once, on the first prepare; later calls reuse it and add further
        // animators, each given its own begin and end values.
        if (mSet == null) {
            mSet = new AnimatorSet();
            mSet.setInterpolator(new AccelerateDecelerateInterpolator());
            mSet.setDuration(mDuration);
            mSet.addListener(this);
        }
        animator.setFloatValues(begin, end);
        mSet.play(animator);
    }

    public final void start() {
        if (mSet == null) {
            return;
        }
        mSet.start();
    }
}
