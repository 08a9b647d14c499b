/*
 * Base of the animation actors. invite asks the subclass whether it takes part in a change from
 * previous to next. If it does, it stores both states and joins the list, and actSafe later
 * applies a fraction between them.
 */
package com.yandex.quark.oknyx;

import java.util.List;

public abstract class OknyxAnimationData$BaseActor {

   public OknyxAnimationData$OknyxObject mPrevious;
   public OknyxAnimationData$OknyxObject mNext;

   public final void invite(
      List list,
      OknyxAnimationData$OknyxObject previous,
      OknyxAnimationData$OknyxObject next
   ) {
      if (this.isAcceptingInvitation(previous, next)) {
         this.mPrevious = previous;
         this.mNext = next;
         list.add(this);
      } else {
         // Clearing both fields leaves a declined actor without states from an earlier invitation.
         this.mPrevious = null;
         this.mNext = null;
      }

   }

   public abstract boolean isAcceptingInvitation(
      OknyxAnimationData$OknyxObject previous,
      OknyxAnimationData$OknyxObject next
   );

   public abstract void actSafe(
      float fraction,
      OknyxAnimationData$OknyxObject previous,
      OknyxAnimationData$OknyxObject next
   );
}
