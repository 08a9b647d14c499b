/*
 * Common animated state of one visual element: visibility, size, alpha, rotation, translation,
 * stroke width and paint style. The constructor leaves the actor array empty and the mask null, so
 * generateActors must run before any invite. It builds an update mask and one actor per property.
 * inviteAnimationActors then lets every actor decide whether to join a shared list, and joined
 * actors write blended values back into this object. classId picks which actor and array types are
 * used: copy builds with 0 and copyAlternate with 1.
 */
package com.yandex.quark.oknyx;

import android.graphics.Paint;

import java.util.List;


public class OknyxAnimationData$OknyxObject {

   public boolean isVisible;
   public float size;
   public float alpha;
   public float rotation;
   public float translateX;
   public float translateY;
   public float strokeWidth;
   public Paint.Style paintStyle;
   /**
    * Typed as Object[] because its element type depends on classId; the invite methods cast it
    * back.
    */
   public Object[] mActors;
   public final int classId;
   /**
    * Null until generateActors runs; both getters cast it to ActorUpdateMask.
    */
   public Object mUpdateMask;

   public OknyxAnimationData$OknyxObject(int classId) {
      super();
      this.classId = classId;
      // Both branches set the same defaults and differ only in the element type of the empty actor
      // array.
      switch(classId) {
         case 1:
            this.isVisible = false;
            this.size = 0.0F;
            this.alpha = 0.0F;
            this.rotation = 0.0F;
            this.translateX = 0.0F;
            this.translateY = 0.0F;
            this.strokeWidth = 1.0F;
            this.paintStyle = Paint.Style.FILL;
            this.mActors = new com.yandex.alice.oknyx.animation.OknyxAnimationData$OknyxObject$ActorInner[0];
            break;
         default:
            this.isVisible = false;
            this.size = 0.0F;
            this.alpha = 0.0F;
            this.rotation = 0.0F;
            this.translateX = 0.0F;
            this.translateY = 0.0F;
            this.strokeWidth = 1.0F;
            this.paintStyle = Paint.Style.FILL;
            this.mActors = new OknyxAnimationData$OknyxObject$ActorInner[0];
      }

   }

   public OknyxAnimationData$OknyxObject copy() {
      // The copy gets the property values but neither actors nor mask, so it needs generateActors
      // before it can be invited.
      OknyxAnimationData$OknyxObject copy = new OknyxAnimationData$OknyxObject(0);
      copy.copyFrom(this);
      return copy;
   }

   public OknyxAnimationData$OknyxObject copyAlternate() {
      // Class-1 variant of copy. copyState copies the same fields as copyFrom.
      OknyxAnimationData$OknyxObject copy = new OknyxAnimationData$OknyxObject(1);
      copy.copyState(this);
      return copy;
   }

   public void copyFrom(OknyxAnimationData$OknyxObject source) {
      this.isVisible = source.isVisible;
      this.size = source.size;
      this.alpha = source.alpha;
      this.rotation = source.rotation;
      this.translateX = source.translateX;
      this.translateY = source.translateY;
      this.paintStyle = source.paintStyle;
      this.strokeWidth = source.strokeWidth;
   }

   public void copyState(OknyxAnimationData$OknyxObject source) {
      this.isVisible = source.isVisible;
      this.size = source.size;
      this.alpha = source.alpha;
      this.rotation = source.rotation;
      this.translateX = source.translateX;
      this.translateY = source.translateY;
      this.paintStyle = source.paintStyle;
      this.strokeWidth = source.strokeWidth;
   }

   public void generateActors() {
      // Class 0 builds seven actors with ids 0 to 6: six numeric properties plus the visibility
      // actor. Other classes build the same seven ids with the other actor class.
      switch(this.classId) {
         case 0:
            // A fresh mask on every call, so calling again discards flags set by earlier
            // invitations.
            this.mUpdateMask = new ActorUpdateMask();
            this.mActors = new OknyxAnimationData$OknyxObject$ActorInner[]{
               new OknyxAnimationData$OknyxObject$1(this, 0),
               new OknyxAnimationData$OknyxObject$1(this, 1),
               new OknyxAnimationData$OknyxObject$1(this, 2),
               new OknyxAnimationData$OknyxObject$1(this, 3),
               new OknyxAnimationData$OknyxObject$1(this, 4),
               new OknyxAnimationData$OknyxObject$1(this, 5),
               new OknyxAnimationData$OknyxObject$1(this, 6)
            };
            break;
         default:
            this.mUpdateMask = new ActorUpdateMask();
            this.mActors = new com.yandex.alice.oknyx.animation.OknyxAnimationData$OknyxObject$ActorInner[]{
               new com.yandex.alice.oknyx.animation.OknyxAnimationData$OknyxObject$OknyxObjectActor(this, 0),
               new com.yandex.alice.oknyx.animation.OknyxAnimationData$OknyxObject$OknyxObjectActor(this, 1),
               new com.yandex.alice.oknyx.animation.OknyxAnimationData$OknyxObject$OknyxObjectActor(this, 2),
               new com.yandex.alice.oknyx.animation.OknyxAnimationData$OknyxObject$OknyxObjectActor(this, 3),
               new com.yandex.alice.oknyx.animation.OknyxAnimationData$OknyxObject$OknyxObjectActor(this, 4),
               new com.yandex.alice.oknyx.animation.OknyxAnimationData$OknyxObject$OknyxObjectActor(this, 5),
               new com.yandex.alice.oknyx.animation.OknyxAnimationData$OknyxObject$OknyxObjectActor(this, 6)
            };
      }

   }

   public ActorUpdateMask getUpdateMask() {
      return (ActorUpdateMask)this.mUpdateMask;
   }

   /**
    * Returns the same mask as getUpdateMask.
    */
   public ActorUpdateMask getAlternateUpdateMask() {
      return (ActorUpdateMask)this.mUpdateMask;
   }

   public void inviteAnimationActors(List list, OknyxAnimationData$OknyxObject previous, OknyxAnimationData$OknyxObject next) {
      // Expects the class-0 array type; a class-1 object goes through
      // inviteAlternateAnimationActors. The list gains only the actors that accepted.
      OknyxAnimationData$OknyxObject$ActorInner[] actors = (OknyxAnimationData$OknyxObject$ActorInner[])this.mActors;
      for(int i = 0; i < actors.length; ++i) {
         actors[i].invite(list, previous, next);
      }

   }

   public void inviteAlternateAnimationActors(List list, OknyxAnimationData$OknyxObject previous, OknyxAnimationData$OknyxObject next) {
      // Counterpart for class 1, casting to the other actor array type.
      com.yandex.alice.oknyx.animation.OknyxAnimationData$OknyxObject$ActorInner[] actors = (com.yandex.alice.oknyx.animation.OknyxAnimationData$OknyxObject$ActorInner[])this.mActors;
      for(int i = 0; i < actors.length; ++i) {
         actors[i].invite(list, previous, next);
      }

   }
}
