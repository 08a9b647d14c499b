/*
 * Animates a TextView between two scenes. It records the text size, alpha and top edge at the
 * start and at the end, then returns a 0-to-1 animator. The animator draws the view, which is
 * already laid out in its end state, scaled, shifted and faded so that it first matches the start
 * state and then settles into its own layout.
 */
package com.yandex.alice.ui.cloud2.content.title;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.transition.Transition;
import androidx.transition.TransitionValues;

import java.util.Map;

public final class TextScale extends Transition {
    /**
     * Stores Floats under the keys that createAnimator reads back; the view must be a TextView or
     * the cast fails.
     */
    public static void captureValues(TransitionValues transitionValues) {
        TextView textView = (TextView) transitionValues.view;
        Map hashMap = transitionValues.values;
        hashMap.put("KEY_TEXT_SIZE", Float.valueOf(textView.getTextSize()));
        hashMap.put("KEY_TEXT_ALPHA", Float.valueOf(textView.getAlpha()));
        hashMap.put("KEY_TEXT_TOP", Float.valueOf(textView.getTop()));
    }

    @Override // androidx.transition.Transition
    public final void captureEndValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override // androidx.transition.Transition
    public final void captureStartValues(TransitionValues transitionValues) {
        captureValues(transitionValues);
    }

    @Override // androidx.transition.Transition
    public final Animator createAnimator(ViewGroup viewGroup, TransitionValues transitionValues, TransitionValues transitionValues2) {
        // Without both scenes there is nothing to interpolate, so no animator is produced.
        if (transitionValues == null || transitionValues2 == null) {
            return null;
        }
        TextView textView = (TextView) transitionValues2.view;
        Map hashMap = transitionValues.values;
        Map hashMap2 = transitionValues2.values;
        // For text growing from 20px to 40px this ratio is 0.5, which is the scale the view starts
        // at.
        final float floatValue = ((Float) hashMap.get("KEY_TEXT_SIZE")).floatValue() / ((Float) hashMap2.get("KEY_TEXT_SIZE")).floatValue();
        final float floatValue2 = ((Float) hashMap.get("KEY_TEXT_ALPHA")).floatValue();
        final float floatValue3 = ((Float) hashMap2.get("KEY_TEXT_ALPHA")).floatValue();
        // Start top minus end top, for example 100 - 60 = 40, moves the view back to its old
        // position at fraction 0.
        final float floatValue4 = ((Float) hashMap.get("KEY_TEXT_TOP")).floatValue() - ((Float) hashMap2.get("KEY_TEXT_TOP")).floatValue();
        final TextView textView2 = textView;
        ValueAnimator ofFloat = ValueAnimator.ofFloat(0.0f, 1.0f);
        // No animator is returned when the start and end alpha match, even if the size or position
        // changed.
        if (floatValue2 == floatValue3) {
            return null;
        }
        ofFloat.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override // android.animation.ValueAnimator.AnimatorUpdateListener
            public final void onAnimationUpdate(ValueAnimator valueAnimator) {
                float animatedValue = ((Float) valueAnimator.getAnimatedValue()).floatValue();
                float floatValue5 = 1.0f - animatedValue;
                // Scale moves from the start ratio at fraction 0 to 1 at fraction 1; a ratio of
                // 0.5 at fraction 0.5 gives 0.75.
                float floatValue6 = (((1.0f - floatValue) * animatedValue) + floatValue);
                textView2.setScaleX(floatValue6);
                textView2.setScaleY(floatValue6);
                textView2.setTranslationY(floatValue4 * floatValue5);
                textView2.setAlpha((floatValue5 * (floatValue2 - floatValue3)) + floatValue3);
            }
        });
        return ofFloat;
    }
}
