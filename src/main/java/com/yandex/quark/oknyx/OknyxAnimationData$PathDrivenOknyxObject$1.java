/*
 * Actor for path-driven objects: id 0 serves the plain path-driven object and any other id the
 * circle one. It always accepts an invitation. When acting, it stores the raw transition fraction
 * in the owner's fraction field instead of blending values from the two states.
 */
package com.yandex.quark.oknyx;

public final class OknyxAnimationData$PathDrivenOknyxObject$1 extends OknyxAnimationData$BaseActor {

   public final int classId;
   public final OknyxAnimationData$OknyxObject owner;

   public OknyxAnimationData$PathDrivenOknyxObject$1(OknyxAnimationData$OknyxObject owner, int classId) {
      super();
      this.classId = classId;
      this.owner = owner;
   }

   @Override
   public final void actSafe(
      float fraction,
      OknyxAnimationData$OknyxObject previous,
      OknyxAnimationData$OknyxObject next
   ) {
      switch(this.classId) {
      case 0: {
         // The casts only check types; the endpoint fractions are not read, so the owner's
         // fraction follows the transition from 0 to 1 whatever they hold.
         OknyxAnimationData$PathDrivenOknyxObject previousObject = (OknyxAnimationData$PathDrivenOknyxObject)previous;
         OknyxAnimationData$PathDrivenOknyxObject nextObject = (OknyxAnimationData$PathDrivenOknyxObject)next;
         OknyxAnimationData$PathDrivenOknyxObject target = (OknyxAnimationData$PathDrivenOknyxObject)this.owner;
         target.fraction = fraction;
         break;
      }
      default: {
         OknyxAnimationData$CirclePathDrivenOknyxObject previousObject = (OknyxAnimationData$CirclePathDrivenOknyxObject)previous;
         OknyxAnimationData$CirclePathDrivenOknyxObject nextObject = (OknyxAnimationData$CirclePathDrivenOknyxObject)next;
         OknyxAnimationData$CirclePathDrivenOknyxObject target = (OknyxAnimationData$CirclePathDrivenOknyxObject)this.owner;
         target.fraction = fraction;
         break;
      }
      }

   }

   @Override
   public final boolean isAcceptingInvitation(
      OknyxAnimationData$OknyxObject previous,
      OknyxAnimationData$OknyxObject next
   ) {
      switch(this.classId) {
      // The casts only check that both states have the owner's type. The actor joins every
      // transition, even when no field differs.
      case 0: {
         OknyxAnimationData$PathDrivenOknyxObject previousObject = (OknyxAnimationData$PathDrivenOknyxObject)previous;
         OknyxAnimationData$PathDrivenOknyxObject nextObject = (OknyxAnimationData$PathDrivenOknyxObject)next;
         break;
      }
      default: {
         OknyxAnimationData$CirclePathDrivenOknyxObject previousObject = (OknyxAnimationData$CirclePathDrivenOknyxObject)previous;
         OknyxAnimationData$CirclePathDrivenOknyxObject nextObject = (OknyxAnimationData$CirclePathDrivenOknyxObject)next;
         break;
      }
      }

      return true;
   }
}
