/*
 * Base for actors that each animate one property between a previous and a next object state. A
 * caller passes a shared list to invite, and the actor joins that list only when
 * isAcceptingInvitation returns true, keeping both states. actSafe later gets a fraction to apply
 * between them.
 */
package com.yandex.alice.oknyx.animation;

import androidx.annotation.NonNull;

import com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject;

import java.util.List;

public abstract class OknyxAnimationData$BaseActor {
    public OknyxAnimationData$OknyxObject mNext;
    public OknyxAnimationData$OknyxObject mPrevious;

    public abstract void actSafe(float fraction, @NonNull OknyxAnimationData$OknyxObject previous,
                                 @NonNull OknyxAnimationData$OknyxObject next);

    public final void invite(@NonNull final List<OknyxAnimationData$BaseActor> actors,
                             @NonNull final OknyxAnimationData$OknyxObject previous,
                             @NonNull final OknyxAnimationData$OknyxObject next) {
        if (isAcceptingInvitation(previous, next)) {
            mPrevious = previous;
            mNext = next;
            actors.add(this);
        } else {
            // Clearing both states on refusal means an actor left out of the list keeps no stale
            // pair from an earlier invitation.
            mPrevious = null;
            mNext = null;
        }
    }

    public abstract boolean isAcceptingInvitation(@NonNull OknyxAnimationData$OknyxObject previous,
                                                  @NonNull OknyxAnimationData$OknyxObject next);
}
