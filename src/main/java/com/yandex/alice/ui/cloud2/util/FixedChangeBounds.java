/*
 * Extends ChangeBounds so that each animator the parent creates also gets a listener built from
 * the end view and its recorded end bounds. When the parent creates no animator, null is returned
 * and nothing is attached.
 */
package com.yandex.alice.ui.cloud2.util;

import android.animation.Animator;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

import androidx.transition.ChangeBounds;
import androidx.transition.Transition$2;
import androidx.transition.TransitionValues;

public final class FixedChangeBounds extends ChangeBounds {
    @Override // androidx.transition.ChangeBounds
    public final Animator createAnimator(ViewGroup viewGroup, TransitionValues startValues, TransitionValues endValues) {
        Animator animator = super.createAnimator(viewGroup, startValues, endValues);
        if (animator == null) {
            return null;
        }
        View view = endValues != null ? endValues.view : null;
        // The bounds come from the "android:changeBounds:bounds" entry of the end values; a
        // missing entry or a non-Rect value is passed on as null.
        Object bounds = endValues != null && endValues.values != null ? endValues.values.get("android:changeBounds:bounds") : null;
        animator.addListener(new Transition$2(5, view, bounds instanceof Rect ? (Rect) bounds : null));
        return animator;
    }
}
