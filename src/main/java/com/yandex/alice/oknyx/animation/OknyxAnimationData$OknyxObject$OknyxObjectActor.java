/*
 * Animates one generic property of any OknyxObject, chosen by actorType. isAcceptingInvitation
 * joins only when that property differs between the previous and next states. actSafe then writes
 * previous + (next - previous) * fraction into the target. Visibility works differently: it is
 * switched at invitation time and never interpolated.
 */
package com.yandex.alice.oknyx.animation;

import com.yandex.alicekit.core.utils.AnimationUtils;

import androidx.annotation.NonNull;

import com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject;


// Animates one property of an OknyxObject:
// 0 - size, 1 - alpha, 2 - rotation, 3 - translateX, 4 - translateY, 5 - strokeWidth, otherwise visibility.
public final class OknyxAnimationData$OknyxObject$OknyxObjectActor extends OknyxAnimationData$OknyxObject$ActorInner {
    /**
     * Every value outside 0 to 5 selects visibility.
     */
    public final int actorType;
    public final OknyxAnimationData$OknyxObject target;

    public OknyxAnimationData$OknyxObject$OknyxObjectActor(OknyxAnimationData$OknyxObject target, int actorType) {
        this.actorType = actorType;
        this.target = target;
    }

    // Visibility is switched in isAcceptingInvitation; there is nothing to interpolate.
    private void actSafeVisibility(float fraction, OknyxAnimationData$OknyxObject previous,
                                   OknyxAnimationData$OknyxObject next) {}

    @Override
    public final boolean isAcceptingInvitation(@NonNull final OknyxAnimationData$OknyxObject previous,
                                               @NonNull final OknyxAnimationData$OknyxObject next) {
        switch (actorType) {
            case 0:
                // This assignment records in the target's update mask whether size changed and
                // also returns that result, so the mask is refreshed on every invitation, even
                // when the answer is false.
                return target.getUpdateMask().sizeChanged = !AnimationUtils.isEqual(previous.size, next.size);
            case 1:
                return !AnimationUtils.isEqual(previous.alpha, next.alpha);
            case 2:
                return !AnimationUtils.isEqual(previous.rotation, next.rotation);
            case 3:
                return !AnimationUtils.isEqual(previous.translateX, next.translateX);
            case 4:
                return !AnimationUtils.isEqual(previous.translateY, next.translateY);
            case 5:
                return !AnimationUtils.isEqual(previous.strokeWidth, next.strokeWidth);
            default:
                // Visibility takes the next value at once and the actor declines, so the change
                // applies at the start of the transition.
                if (previous.isVisible != next.isVisible) {
                    target.isVisible = next.isVisible;
                }
                return false;
        }
    }

    @Override
    public final void actSafe(final float fraction,
                              @NonNull OknyxAnimationData$OknyxObject previous,
                              @NonNull OknyxAnimationData$OknyxObject next) {
        switch (actorType) {
            case 0:
                // Example: size going from 10 to 20 at fraction 0.3 gives 10 + 10 * 0.3 = 13.
                target.size = previous.size + (next.size - previous.size) * fraction;
                return;
            case 1:
                target.alpha = previous.alpha + (next.alpha - previous.alpha) * fraction;
                return;
            case 2:
                target.rotation = previous.rotation + (next.rotation - previous.rotation) * fraction;
                return;
            case 3:
                target.translateX = previous.translateX + (next.translateX - previous.translateX) * fraction;
                return;
            case 4:
                target.translateY = previous.translateY + (next.translateY - previous.translateY) * fraction;
                return;
            case 5:
                target.strokeWidth = previous.strokeWidth + (next.strokeWidth - previous.strokeWidth) * fraction;
                return;
            default:
                return;
        }
    }
}
