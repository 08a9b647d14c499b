/*
 * Moves and resizes a morphable object so it follows the path artist's head during idle. As an
 * animator listener it only records the current fraction; mutate, called separately, combines that
 * stored fraction with the head's offset from the center, so the size uses whatever fraction the
 * last update left.
 */
package com.yandex.quark.oknyx;

import android.animation.ValueAnimator;
import android.graphics.PointF;


public final class PathIdleMutator implements OknyxAnimationData$Mutator, ValueAnimator.AnimatorUpdateListener {
    public final float endSize;
    public final OknyxAnimationView animationView;
    public final float startSize;
    public float animatedFraction;

    public PathIdleMutator(OknyxAnimationView oknyxAnimationView, float f, float f2) {
        this.animationView = oknyxAnimationView;
        this.startSize = f;
        this.endSize = f2;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator valueAnimator) {
        this.animatedFraction = valueAnimator.getAnimatedFraction();
    }

    // Follows the path head in percent of the view size; shrinks to 5 over the first 40%, then grows to endSize.
    @Override
    public final void mutate(OknyxAnimationData aliceMenuActionsHandler) {
        PathDrivenArtist pathDrivenArtist = this.animationView.mPathDrivenArtist;
        PointF head = pathDrivenArtist.head;
        PointF center = pathDrivenArtist.center;
        int i = this.animationView.mSize;
        // With a size of zero the object is left unchanged, which also avoids dividing by zero.
        if (i != 0) {
            float f = head.x - center.x;
            float y = head.y - center.y;
            OknyxAnimationData$MorphableOknyxObject morphableOknyxObject = (OknyxAnimationData$MorphableOknyxObject) aliceMenuActionsHandler.morpher;
            // For example, a head 20 px right of the center in a 200 px view gives translateX 10.
            morphableOknyxObject.translateX = (f / ((float) i)) * 100.0f;
            morphableOknyxObject.translateY = (y / ((float) i)) * 100.0f;
            float f2 = this.animatedFraction;
            if (f2 < 0.4f) {
                // For example, startSize 15 at fraction 0.2 gives 15 - 10*0.2/0.4 = 10, reaching 5
                // at 0.4.
                morphableOknyxObject.size = this.startSize - (((this.startSize - 5.0f) * f2) / 0.4f);
                return;
            }
            // For example, endSize 20 at fraction 0.7 gives 15/0.6*0.3 + 5 = 12.5; min caps the
            // result at endSize.
            morphableOknyxObject.size = Math.min((((this.endSize - 5.0f) / 0.6f) * (f2 - 0.4f)) + 5.0f, this.endSize);
        }
    }
}
