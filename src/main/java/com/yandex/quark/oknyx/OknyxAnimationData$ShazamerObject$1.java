/*
 * Actor for the shazamer object. isAcceptingInvitation returns false, so invite never adds it to a
 * list; actSafe only casts its arguments.
 */
package com.yandex.quark.oknyx;

public final class OknyxAnimationData$ShazamerObject$1 extends OknyxAnimationData$BaseActor {

   @Override
   public final void actSafe(
      float fraction,
      OknyxAnimationData$OknyxObject previous,
      OknyxAnimationData$OknyxObject next
   ) {
      // The casts require both states to be ShazamerObject instances.
      OknyxAnimationData$ShazamerObject previousObject = (OknyxAnimationData$ShazamerObject)previous;
      OknyxAnimationData$ShazamerObject nextObject = (OknyxAnimationData$ShazamerObject)next;
   }

   @Override
   public final boolean isAcceptingInvitation(
      OknyxAnimationData$OknyxObject previous,
      OknyxAnimationData$OknyxObject next
   ) {
      OknyxAnimationData$ShazamerObject previousObject = (OknyxAnimationData$ShazamerObject)previous;
      OknyxAnimationData$ShazamerObject nextObject = (OknyxAnimationData$ShazamerObject)next;
      return false;
   }
}
