/*
 * Adds an animated vibration offset to circle sizes on every frame. A ValueAnimator pushes values
 * in through onAnimationUpdate, and mutate reads the latest one during the frame pass, so
 * mAnimatedVibration is the only state the two share. The constructor picks one of two formulas.
 * For the shazam controller, the background circle becomes the shazam state's size plus the
 * vibration. For the recognizer controller, the background circle grows toward 100 by the
 * vibration fraction and the morpher grows by the same amount.
 */
package com.yandex.alice.oknyx.animation.classic;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.yandex.alice.oknyx.animation.AnimationState;
import com.yandex.alice.oknyx.animation.OknyxAnimationData;
import com.yandex.alice.oknyx.animation.OknyxAnimationData$Mutator;
import com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject;

/**
 * Applies the animated vibration to the circles, either for the shazam or for the recognizer controller.
 */
public final class OknyxShazamAnimationController$VibrateFrameMutator implements OknyxAnimationData$Mutator,
        ValueAnimator.AnimatorUpdateListener {

    /** 0 for the shazam controller, 1 for the recognizer controller. */
    public final int mKind;
    /** Shazam base state data, or the recognizer controller. */
    public final Object mBaseState;
    public float mAnimatedVibration;

    /**
     * Keeps the controller itself; the default branch of mutate casts mBaseState back to it to
     * read mMaxCircleDelta.
     */
    public OknyxShazamAnimationController$VibrateFrameMutator(final OknyxRecognizerAnimationController controller) {
        mKind = 1;
        mBaseState = controller;
        mAnimatedVibration = 0.0f;
    }

    public OknyxShazamAnimationController$VibrateFrameMutator(final OknyxShazamAnimationController controller) {
        mKind = 0;
        mAnimatedVibration = 0.0f;
        // Reads the controller's mStateDataKeeper, so that field must already be assigned when
        // this constructor runs.
        mBaseState = controller.mStateDataKeeper.getDataForState(AnimationState.SHAZAM);
    }

    @Override
    public void onAnimationUpdate(@NonNull final ValueAnimator animation) {
        // The cast requires the animator to produce Float values, as ofFloat does; any other value
        // type throws ClassCastException here.
        mAnimatedVibration = (float) animation.getAnimatedValue();
    }

    @Override
    public void mutate(@NonNull final OknyxAnimationData data) {
        switch (mKind) {
            case 0:
                // Only this branch flags the size change in the update mask; the other branch
                // changes sizes without touching it.
                data.backgroundCircle.getUpdateMask().sizeUpdated = true;
                // Built from the stored shazam size, not from data's current size, so the offset
                // never accumulates: a base of 60 and a vibration of 4 give 64.
                data.backgroundCircle.size = ((OknyxAnimationData) mBaseState).backgroundCircle.size
                        + mAnimatedVibration;
                return;
            default:
                {
                    final OknyxAnimationData$OknyxObject backgroundCircle = data.backgroundCircle;
                    final float size = backgroundCircle.size;
                    final float vibration = mAnimatedVibration;
                    // Takes the vibration as a fraction of the gap to 100, for example size 60 and
                    // vibration 0.25 give growth 10 and a new size of 70.
                    final float growth = (100.0f - size) * vibration;
                    backgroundCircle.size = size + growth;
                    // The morpher grows by the same absolute amount, so the gap between it and the
                    // background circle stays the same.
                    final float morpherSize = data.morpher.size += growth;
                    data.helperIndicatorCircle.size = TLocalIoTSource$$ExternalSyntheticOutline0.m(1.0f,
                            vibration, ((OknyxRecognizerAnimationController) mBaseState).mMaxCircleDelta, morpherSize);
                    return;
                }
        }
    }
}
