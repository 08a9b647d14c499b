/*
 * Animated object with emit and speaking flags. New objects start with emit false and speaking
 * true, and copy carries over speaking and the base fields.
 */
package com.yandex.quark.oknyx;

public final class OknyxAnimationData$VoiceCirclesObject extends OknyxAnimationData$OknyxObject {

   public boolean emit;
   public boolean speaking;

   public OknyxAnimationData$VoiceCirclesObject() {
      super(0);
      this.emit = false;
      this.speaking = true;
   }

   @Override
   public final OknyxAnimationData$OknyxObject copy() {
      OknyxAnimationData$VoiceCirclesObject copy = new OknyxAnimationData$VoiceCirclesObject();
      boolean currentSpeaking = this.speaking;
      copy.speaking = currentSpeaking;
      copy.copyFrom(this);
      return copy;
   }
}
