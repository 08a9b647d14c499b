/*
 * Animated object with a level and a config on top of the base state. copy shares the config
 * reference and builds the copy with class id 0.
 */
package com.yandex.quark.oknyx;

public final class OknyxAnimationData$VoiceCenterObject extends OknyxAnimationData$OknyxObject {

   public float level;
   public VoiceCenterArtist$Config config;

   @Override
   public final OknyxAnimationData$OknyxObject copy() {
      OknyxAnimationData$VoiceCenterObject copy = new OknyxAnimationData$VoiceCenterObject(0);
      copy.config = this.config;
      copy.copyFrom(this);
      return copy;
   }

   public OknyxAnimationData$VoiceCenterObject(int classId) {
      super(classId);
   }
}
