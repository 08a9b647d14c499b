/*
 * Animated object that carries three morphable sub-objects alongside its own state. Copying and
 * actor generation are passed on to each of them, so the sub-objects follow the same lifecycle as
 * their owner.
 */
package com.yandex.quark.oknyx;

public final class OknyxAnimationData$BusyObject extends OknyxAnimationData$OknyxObject {

   public final int duplicantsCount = 3;
   public final OknyxAnimationData$MorphableOknyxObject[] duplicants = new OknyxAnimationData$MorphableOknyxObject[3];


   public OknyxAnimationData$BusyObject() {
      super(0);

      for(int i = 0; i < this.duplicantsCount; ++i) {
         this.duplicants[i] = new OknyxAnimationData$MorphableOknyxObject();
      }

   }

   @Override
   public final OknyxAnimationData$OknyxObject copy() {
      OknyxAnimationData$BusyObject copy = new OknyxAnimationData$BusyObject();
      copy.copyFrom(this);

      // Copies into the new object's own duplicants, built by its constructor, so the two objects
      // share no duplicant instances.
      for(int i = 0; i < copy.duplicantsCount; ++i) {
         copy.duplicants[i].copyFrom(this.duplicants[i]);
      }

      return copy;
   }

   @Override
   public final void generateActors() {
      super.generateActors();

      for(int i = 0; i < this.duplicantsCount; ++i) {
         this.duplicants[i].generateActors();
      }

   }
}
