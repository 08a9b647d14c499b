/*
 * Animated object that moves along a path set by config, with its progress held in fraction. Its
 * one actor (class id 0) sets fraction during transitions, alongside the base property actors.
 */
package com.yandex.quark.oknyx;

public final class OknyxAnimationData$PathDrivenOknyxObject extends OknyxAnimationData$OknyxObject {

   public float fraction;
   public OknyxAnimationData$PathDrivenOknyxObject$1[] mActors;
   public PathDrivenArtistConfig config;

   public OknyxAnimationData$PathDrivenOknyxObject() {
      super(0);
      this.fraction = 0.0F;
      this.mActors = new OknyxAnimationData$PathDrivenOknyxObject$1[0];
      this.config = new PathDrivenArtistConfig();
   }

   @Override
   public final OknyxAnimationData$OknyxObject copy() {
      OknyxAnimationData$PathDrivenOknyxObject copy = new OknyxAnimationData$PathDrivenOknyxObject();
      float currentFraction = this.fraction;
      copy.fraction = currentFraction;
      // copy shares the config reference and copies fraction before the base fields.
      copy.config = this.config;
      copy.copyFrom(this);
      return copy;
   }

   @Override
   public final void generateActors() {
      super.generateActors();
      // This field hides the base mActors, which super.generateActors fills with the base actors.
      this.mActors = new OknyxAnimationData$PathDrivenOknyxObject$1[]{new OknyxAnimationData$PathDrivenOknyxObject$1(this, 0)};
   }
}
