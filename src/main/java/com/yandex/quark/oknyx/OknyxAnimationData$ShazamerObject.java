/*
 * Morphable object with one extra actor, created after the morphable actors in generateActors.
 * copy builds a ShazamerObject, so the subtype survives copying.
 */
package com.yandex.quark.oknyx;

public final class OknyxAnimationData$ShazamerObject extends OknyxAnimationData$MorphableOknyxObject {

   public OknyxAnimationData$ShazamerObject$1 mSlavesActor;

   @Override
   public final OknyxAnimationData$MorphableOknyxObject copy() {
      OknyxAnimationData$MorphableOknyxObject copy = new OknyxAnimationData$ShazamerObject();
      copy.copyFrom(this);
      return copy;
   }

   @Override
   public final void generateActors() {
      super.generateActors();
      this.mSlavesActor = new OknyxAnimationData$ShazamerObject$1();
   }
}
