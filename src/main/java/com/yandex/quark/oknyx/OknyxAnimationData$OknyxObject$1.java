/*
 * Actor for the base properties of an animated object. classId 0 to 5 select size, alpha,
 * rotation, translateX, translateY and strokeWidth, each blended linearly from previous to next
 * into the owner. Any other id handles visibility, which is switched at invite time instead of
 * being animated.
 */
package com.yandex.quark.oknyx;

import com.yandex.alicekit.core.utils.AnimationUtils;



public final class OknyxAnimationData$OknyxObject$1 extends OknyxAnimationData$OknyxObject$ActorInner {

   public final int classId;
   public final OknyxAnimationData$OknyxObject owner;

   public OknyxAnimationData$OknyxObject$1(OknyxAnimationData$OknyxObject owner, int classId) {
      super();
      this.classId = classId;
      this.owner = owner;
   }

   private final void actSafeHelper(
      float fraction,
      OknyxAnimationData$OknyxObject previous,
      OknyxAnimationData$OknyxObject next
   ) {

   }

   @Override
   public final void actSafe(
      float fraction,
      OknyxAnimationData$OknyxObject previous,
      OknyxAnimationData$OknyxObject next
   ) {
      switch(this.classId) {
      case 0:
         // Example: size 10 to 30 at fraction 0.5 gives 10 + 20 * 0.5 = 20.
         this.owner.size = previous.size + (next.size - previous.size) * fraction;
         break;
      case 1:
         this.owner.alpha = previous.alpha + (next.alpha - previous.alpha) * fraction;
         break;
      case 2:
         this.owner.rotation = previous.rotation + (next.rotation - previous.rotation) * fraction;
         break;
      case 3:
         this.owner.translateX = previous.translateX + (next.translateX - previous.translateX) * fraction;
         break;
      case 4:
         this.owner.translateY = previous.translateY + (next.translateY - previous.translateY) * fraction;
         break;
      case 5:
         this.owner.strokeWidth = previous.strokeWidth + (next.strokeWidth - previous.strokeWidth) * fraction;
         break;
      default:
      }
   }

   @Override
   public final boolean isAcceptingInvitation(
      OknyxAnimationData$OknyxObject previous,
      OknyxAnimationData$OknyxObject next
   ) {
      boolean changed;
      switch(this.classId) {
      case 0:
         // In this class only size records its result in the owner's update mask, so sizeChanged
         // is reset to false when the sizes match.
         ActorUpdateMask mask = this.owner.getAlternateUpdateMask();
         changed = !AnimationUtils.isEqual(previous.size, next.size);
         mask.sizeChanged = changed;
         return changed;
      case 1:
         changed = !AnimationUtils.isEqual(previous.alpha, next.alpha);
         break;
      case 2:
         changed = !AnimationUtils.isEqual(previous.rotation, next.rotation);
         break;
      case 3:
         changed = !AnimationUtils.isEqual(previous.translateX, next.translateX);
         break;
      case 4:
         changed = !AnimationUtils.isEqual(previous.translateY, next.translateY);
         break;
      case 5:
         changed = !AnimationUtils.isEqual(previous.strokeWidth, next.strokeWidth);
         break;
      default:
         // Visibility is a boolean, so the owner takes next's value at once and this actor never
         // joins the animation list.
         boolean previousVisible = previous.isVisible;
         boolean nextVisible = next.isVisible;
         if(previousVisible != nextVisible) {
            this.owner.isVisible = nextVisible;
         }
         return false;
      }

      return changed;
   }
}
