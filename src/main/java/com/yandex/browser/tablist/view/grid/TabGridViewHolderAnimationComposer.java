/*
 * Scales and fades a tab grid cell's view between a normal look and a selected look, keeping the
 * running animator so each new request can cancel it before starting its own.
 */
package com.yandex.browser.tablist.view.grid;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.view.View;

import com.yandex.browser.tablist.view.MergedAnimatorListener;

import kotlin.jvm.functions.Function0;

public final class TabGridViewHolderAnimationComposer {
    public final View view;
    public ObjectAnimator prevAnimator;

    public TabGridViewHolderAnimationComposer(View view) {
        this.view = view;
    }

    public final void select(boolean selected, Function0 callback) {
        if (prevAnimator != null) {
            prevAnimator.cancel();
        }
        // Selected shrinks the cell to 85% and dims it to 90% opacity, while deselected returns
        // both to 1.
        float scale = selected ? 0.85F : 1.0F;
        float alpha = selected ? 0.9F : 1.0F;
        // Start values are read from the view, so an animation cancelled at scale 0.92 resumes
        // from 0.92 instead of jumping back to 1.
        ObjectAnimator newAnimator = ObjectAnimator.ofPropertyValuesHolder(view, new PropertyValuesHolder[]{
                PropertyValuesHolder.ofFloat(View.SCALE_X, view.getScaleX(), scale),
                PropertyValuesHolder.ofFloat(View.SCALE_Y, view.getScaleY(), scale),
                PropertyValuesHolder.ofFloat(View.ALPHA, view.getAlpha(), alpha)
        });
        newAnimator.addListener(new MergedAnimatorListener(callback, 4));
        prevAnimator = newAnimator;
        newAnimator.start();
    }
}
