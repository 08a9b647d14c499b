/*
 * Depending on actorType, this actor either switches a ShazamerObject's slavesOnDuty flag or
 * passes the raw transition fraction to a path-driven object. Type 0 does its work at invitation
 * time and always declines. Every other type always accepts, so it joins each transition, and
 * actSafe writes the fraction unchanged into the target.
 */
package com.yandex.alice.oknyx.animation;

import androidx.annotation.NonNull;

import com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject;

// 0 - switches slavesOnDuty of a ShazamerObject,
// 1 - drives the fraction of a CirclePathDrivenOknyxObject, otherwise of a PathDrivenOknyxObject.
public final class OknyxAnimationData$ShazamerObject$ShazamerObjectActor extends OknyxAnimationData$BaseActor {
    public final int actorType;
    public final OknyxAnimationData$OknyxObject target;

    public OknyxAnimationData$ShazamerObject$ShazamerObjectActor(OknyxAnimationData$OknyxObject target, int actorType) {
        this.actorType = actorType;
        this.target = target;
    }

    @Override
    public final boolean isAcceptingInvitation(@NonNull final OknyxAnimationData$OknyxObject oknyxPrevious,
                                               @NonNull final OknyxAnimationData$OknyxObject oknyxNext) {
        switch (actorType) {
            case 0: {
                // Type 0 casts both states and the target to ShazamerObject, so it must be bound
                // only to one.
                final OknyxAnimationData$ShazamerObject previous = (OknyxAnimationData$ShazamerObject) oknyxPrevious;
                final OknyxAnimationData$ShazamerObject next = (OknyxAnimationData$ShazamerObject) oknyxNext;
                // The flag is copied to the target right away, not interpolated.
                if (previous.slavesOnDuty != next.slavesOnDuty) {
                    ((OknyxAnimationData$ShazamerObject) target).slavesOnDuty = next.slavesOnDuty;
                }
                return false;
            }
            default:
                // Because it always accepts, the fraction is driven even when the two states are
                // equal.
                return true;
        }
    }

    @Override
    public final void actSafe(final float fraction,
                              @NonNull OknyxAnimationData$OknyxObject oknyxPrevious,
                              @NonNull OknyxAnimationData$OknyxObject oknyxNext) {
        switch (actorType) {
            case 0: {
                final OknyxAnimationData$ShazamerObject previous = (OknyxAnimationData$ShazamerObject) oknyxPrevious;
                final OknyxAnimationData$ShazamerObject next = (OknyxAnimationData$ShazamerObject) oknyxNext;
                return;
            }
            case 1:
                ((OknyxAnimationData$CirclePathDrivenOknyxObject) target).fraction = fraction;
                return;
            default:
                ((OknyxAnimationData$PathDrivenOknyxObject) target).fraction = fraction;
                return;
        }
    }
}
