/*
 * Reshapes the shazam line path on every frame using the latest voice power an animator pushed
 * through onAnimationUpdate. mutate acts only on a path of exactly five nodes. It derives one
 * coordinate from node 1 and writes it into nodes 1 to 4, so all four segments move together.
 */
package com.yandex.alice.oknyx.animation.classic;

import android.animation.ValueAnimator;

import androidx.annotation.NonNull;

import com.yandex.alice.oknyx.animation.OknyxAnimationData;
import com.yandex.alice.oknyx.animation.OknyxAnimationData$Mutator;
import com.yandex.quark.oknyx.PathParser$PathDataNode;

/**
 * Stretches the shazam line path by the animated voice power.
 */
public final class OknyxShazamAnimationController$VoicePowerFrameMutator implements OknyxAnimationData$Mutator,
        ValueAnimator.AnimatorUpdateListener {
    public float mAnimatedVoicePower = 0.0f;

    @Override
    public void onAnimationUpdate(@NonNull final ValueAnimator animation) {
        mAnimatedVoicePower = (float) animation.getAnimatedValue();
    }

    @Override
    public void mutate(@NonNull final OknyxAnimationData data) {
        final PathParser$PathDataNode[] pathData = data.shazamer.pathData;
        // Any other path shape is left unchanged.
        if (pathData.length != 5) {
            return;
        }
        final float[] topLeftParams = pathData[1].mParams;
        // Reads parameter 5 before it is overwritten. delta = 16 + (power + 1) * (param - 16), so
        // param 20 and power 0.5 give 16 + 1.5 * 4 = 22, and power 0 leaves param unchanged.
        final float delta = 16.0f + (mAnimatedVoicePower + 1.0f) * (topLeftParams[5] - 16.0f);
        topLeftParams[3] = delta;
        topLeftParams[5] = delta;
        final float[] topRightParams = pathData[2].mParams;
        topRightParams[1] = delta;
        final float[] bottomLeftParams = pathData[3].mParams;
        bottomLeftParams[3] = delta;
        bottomLeftParams[5] = delta;
        final float[] bottomRightParams = pathData[4].mParams;
        bottomRightParams[1] = delta;
    }
}
