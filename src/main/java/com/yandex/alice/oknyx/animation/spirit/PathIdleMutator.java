/*
 * Moves and resizes the morpher during an idle path animation. As a ValueAnimator listener it
 * stores the latest animated fraction. Each mutate call places the morpher at the path-driven
 * head's offset from the center, as a percentage of the view size, and sets its size from the
 * stored fraction. Until the first update the fraction is 0, so the size equals startSize.
 */
package com.yandex.alice.oknyx.animation.spirit;

import android.animation.ValueAnimator;
import android.graphics.PointF;

import androidx.annotation.NonNull;

import com.yandex.alice.oknyx.animation.OknyxAnimationData;
import com.yandex.alice.oknyx.animation.OknyxAnimationData$Mutator;
import com.yandex.alice.oknyx.animation.OknyxAnimationView;

public final class PathIdleMutator implements OknyxAnimationData$Mutator, ValueAnimator.AnimatorUpdateListener {
    // Share of the animation during which the morpher shrinks; the rest is spent growing.
    private static final float GROW_FRACTION = 0.6f;
    private static final float SHRINK_FRACTION = 0.4f;
    @NonNull
    public final OknyxAnimationView animationView;
    public final float endSize;
    public final float startSize;
    public float animatedFraction;

    public PathIdleMutator(@NonNull OknyxAnimationView animationView, float startSize, float endSize) {
        this.animationView = animationView;
        this.startSize = startSize;
        this.endSize = endSize;
    }

    @Override
    public final void onAnimationUpdate(@NonNull ValueAnimator animation) {
        animatedFraction = animation.getAnimatedFraction();
    }

    @Override
    public final void mutate(@NonNull OknyxAnimationData obj) {
        PointF pathDrivenHead = animationView.getPathDrivenHead();
        PointF pathDrivenCenter = animationView.getPathDrivenCenter();
        int size = animationView.getSize();
        // A zero size would divide by zero below, so the morpher is left untouched.
        if (size == 0) {
            return;
        }
        float x = pathDrivenHead.x - pathDrivenCenter.x;
        float viewSize = size;
        float percent = 100;
        float y = ((pathDrivenHead.y - pathDrivenCenter.y) / viewSize) * percent;
        obj.morpher.translateX = (x / viewSize) * percent;
        obj.morpher.translateY = y;
        float fraction = animatedFraction;
        if (fraction < SHRINK_FRACTION) {
            // Shrinks linearly from startSize to 5 over the first 40%: with startSize 30 and
            // fraction 0.2, 30 - (25 * 0.2) / 0.4 = 17.5.
            obj.morpher.size = startSize - (((startSize - 5.0f) * fraction) / SHRINK_FRACTION);
            return;
        }
        float end = endSize;
        // Grows from 5 toward endSize over the remaining 60%. With endSize 20 and fraction 0.7,
        // (15 / 0.6) * 0.3 + 5 = 12.5, and min caps the size at endSize.
        obj.morpher.size = Math.min((((end - 5.0f) / GROW_FRACTION) * (fraction - SHRINK_FRACTION)) + 5.0f, end);
    }
}
