/*
 * Supplies the evaluator the animator uses to turn keyframe progress into a value. Variants 0 and
 * 1 turn a segment's start index and fraction into a state index plus an eased fraction, and
 * variant 2 builds a Matrix from four entries of the start and end matrices. The index variants
 * write mEvaluatedIndex and mIsIndexChanged on the owning animator as a side effect, and every
 * variant returns one result object per instance, reused on each call.
 */
package com.yandex.quark.oknyx;

import NAlice.NAliceApi.TLocalIoTSource$$ExternalSyntheticOutline0;

import android.animation.TimeInterpolator;
import android.animation.TypeEvaluator;
import android.graphics.Matrix;

public class OknyxAnimator$SimpleEvaluator implements TypeEvaluator {

    // 0 and 1 evaluate state indices of an animator, 2 interpolates matrices.
    public final int variant;
    /**
     * Reused result object: a FloatWrapper for variants 0 and 1, a Matrix for variant 2.
     */
    public final Object mFloatWrapper;
    /**
     * The owning OknyxAnimator for the index variants, or the nine-element scratch array of matrix
     * values for variant 2.
     */
    public final Cloneable target;

    /**
     * The byte argument only picks this overload, which yields variant 1 and so the alice State
     * type in doEvaluate.
     */
    public OknyxAnimator$SimpleEvaluator(OknyxAnimator animator, byte variantMarker) {
        variant = 1;
        target = animator;
        OknyxAnimator$FloatWrapper wrapper = new OknyxAnimator$FloatWrapper(1);
        // The wrapper stays NaN until the first evaluate call writes it.
        wrapper.mValue = Float.NaN;
        mFloatWrapper = wrapper;
    }

    public OknyxAnimator$SimpleEvaluator(OknyxAnimator animator) {
        variant = 0;
        target = animator;
        OknyxAnimator$FloatWrapper wrapper = new OknyxAnimator$FloatWrapper(0);
        wrapper.mValue = Float.NaN;
        mFloatWrapper = wrapper;
    }

    public OknyxAnimator$SimpleEvaluator() {
        variant = 2;
        mFloatWrapper = new Matrix();
        // A new Matrix is identity, so the scratch array starts with identity values, and entries
        // that evaluate never writes keep them.
        float[] values = new float[9];
        ((Matrix) mFloatWrapper).getValues(values);
        target = values;
    }

    /**
     * Takes the integer part of index as the state position, eases fraction with that state's
     * interpolator (or leaves it linear when none is set) and adds index back. Example: index 2.0,
     * fraction 0.25 and no interpolator give 2.25.
     */
    public float doEvaluate(float fraction, final float index) {
        switch (variant) {
            case 0: {
                final int i = (int) (index);
                OknyxAnimator animator = (OknyxAnimator) target;
                // The flag is raised only when the state position differs from the last recorded
                // one, not on every frame.
                if (i != animator.mEvaluatedIndex) {
                    animator.mEvaluatedIndex = i;
                    animator.mIsIndexChanged = true;
                }
                TimeInterpolator playerId = ((OknyxAnimator$State) animator.mStates.get(i)).transition.interpolator;
                return (playerId != null ? playerId.getInterpolation(fraction) : fraction) + index;
            }
            default: {
                final int i = (int) (index);
                OknyxAnimator animator = (OknyxAnimator) target;
                if (i != animator.mEvaluatedIndex) {
                    animator.mEvaluatedIndex = i;
                    animator.mIsIndexChanged = true;
                }
                TimeInterpolator interpolator = ((com.yandex.alice.oknyx.animation.OknyxAnimator$State) animator.mStates.get(i)).transition.interpolator;
                return (interpolator != null ? interpolator.getInterpolation(fraction) : fraction) + index;
            }
        }
    }

    @Override
    public final Object evaluate(final float v,
                                 final Object startValue,
                                 final Object endValue) {
        // Variants 0 and 1 read only the start value, which is the segment's index, and ignore
        // endValue; the same wrapper is overwritten on each call, so a caller must read it before
        // the next evaluation.
        switch (variant) {
            case 0: {
                OknyxAnimator$FloatWrapper wrapper = (OknyxAnimator$FloatWrapper) mFloatWrapper;
                wrapper.mValue = doEvaluate(v, ((Number) startValue).floatValue());
                return wrapper;
            }
            case 1: {
                OknyxAnimator$FloatWrapper wrapper = (OknyxAnimator$FloatWrapper) mFloatWrapper;
                wrapper.mValue = doEvaluate(v, ((Number) startValue).floatValue());
                return wrapper;
            }
            default: {
                Matrix startMatrix = (Matrix) startValue;
                Matrix endMatrix = (Matrix) endValue;
                // Only scale X (0), translate X (2), scale Y (4) and translate Y (5) are
                // rewritten; skew and perspective entries keep what the scratch array already
                // holds.
                float[] values = (float[]) target;
                float[] scaleXStartValues = new float[9];
                startMatrix.getValues(scaleXStartValues);
                float startScaleX = scaleXStartValues[0];
                float[] scaleXEndValues = new float[9];
                endMatrix.getValues(scaleXEndValues);
                float endScaleX = scaleXEndValues[0];
                float[] scaleXBaseValues = new float[9];
                startMatrix.getValues(scaleXBaseValues);
                // Each entry comes from the m helper, given the end entry, the start entry, the
                // fraction and the start entry again.
                values[0] = TLocalIoTSource$$ExternalSyntheticOutline0.m(endScaleX, scaleXBaseValues[0], v, startScaleX);
                float[] scaleYStartValues = new float[9];
                startMatrix.getValues(scaleYStartValues);
                float startScaleY = scaleYStartValues[4];
                float[] scaleYEndValues = new float[9];
                endMatrix.getValues(scaleYEndValues);
                float endScaleY = scaleYEndValues[4];
                float[] scaleYBaseValues = new float[9];
                startMatrix.getValues(scaleYBaseValues);
                values[4] = TLocalIoTSource$$ExternalSyntheticOutline0.m(endScaleY, scaleYBaseValues[4], v, startScaleY);
                float[] translateXStartValues = new float[9];
                startMatrix.getValues(translateXStartValues);
                float startTranslateX = translateXStartValues[2];
                float[] translateXEndValues = new float[9];
                endMatrix.getValues(translateXEndValues);
                float endTranslateX = translateXEndValues[2];
                float[] translateXBaseValues = new float[9];
                startMatrix.getValues(translateXBaseValues);
                values[2] = TLocalIoTSource$$ExternalSyntheticOutline0.m(endTranslateX, translateXBaseValues[2], v, startTranslateX);
                float[] translateYStartValues = new float[9];
                startMatrix.getValues(translateYStartValues);
                float startTranslateY = translateYStartValues[5];
                float[] translateYEndValues = new float[9];
                endMatrix.getValues(translateYEndValues);
                float endTranslateY = translateYEndValues[5];
                float[] translateYBaseValues = new float[9];
                startMatrix.getValues(translateYBaseValues);
                values[5] = TLocalIoTSource$$ExternalSyntheticOutline0.m(endTranslateY, translateYBaseValues[5], v, startTranslateY);
                Matrix matrix = (Matrix) mFloatWrapper;
                matrix.setValues(values);
                return matrix;
            }
        }
    }
}
