/*
 * Crossfades two layers of a LayerDrawable by animating an int from 0 to 255. Each update sets the
 * source layer's alpha to 255 minus the value and, when enabled, sets the destination layer's
 * alpha to the value. All other layers are hidden at construction.
 */
package com.yandex.browser.base.ui.animators;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.LayerDrawable;

public final class LayerDrawableCrossfadeAnimator extends android.animation.ValueAnimator {
    public final boolean mAnimateDestinationLayer;
    public boolean mAnimationEnded;
    public final Drawable mDrawableFrom;
    public final Drawable mDrawableTo;
    public int mFromAlpha = 255;
    public int mLastValue;
    public int mToAlpha;

    public LayerDrawableCrossfadeAnimator(LayerDrawable drawable, int fromIndex, int toIndex, boolean animateDestinationLayer) {
        int layersCount = drawable.getNumberOfLayers();
        for (int layerIndex = 0; layerIndex < layersCount; layerIndex++) {
            if (!(layerIndex == fromIndex || layerIndex == toIndex)) {
                // mutate keeps these alpha changes from spreading to other drawables that share
                // the same constant state.
                drawable.getDrawable(layerIndex).mutate().setAlpha(0);
            }
        }
        this.mDrawableFrom = drawable.getDrawable(fromIndex);
        this.mDrawableTo = drawable.getDrawable(toIndex);
        this.mAnimateDestinationLayer = animateDestinationLayer;
        // Without destination animation the target layer is shown fully opaque at once and only
        // the source fades.
        if (!this.mAnimateDestinationLayer) {
            this.mToAlpha = 255;
            this.mDrawableTo.mutate().setAlpha(255);
        }
        setIntValues(new int[]{0, 255});
        addUpdateListener(animation -> {
            int value = (Integer) animation.getAnimatedValue();
            // Skips repeated values and every frame after 255 has been applied, so alphas are not
            // set twice.
            if (mAnimationEnded || value == mLastValue) {
                return;
            }
            mLastValue = value;
            // Example: a value of 100 gives source alpha 155 and, when the destination is
            // animated, destination alpha 100.
            mFromAlpha = 255 - value;
            mDrawableFrom.mutate().setAlpha(mFromAlpha);
            if (mAnimateDestinationLayer) {
                mToAlpha = value;
                mDrawableTo.mutate().setAlpha(mToAlpha);
            }
            mAnimationEnded = value == 255;
        });
    }

    @Override
    public final void start() {
        // Clears the end flag so that a restarted animation updates the alphas again.
        this.mAnimationEnded = false;
        super.start();
    }
}
