/*
 * Object whose extra animated value is a fraction along a circle path. Its single actor (class id
 * 1) writes the transition fraction straight into fraction, on top of the base property actors.
 */
package com.yandex.quark.oknyx;

public final class OknyxAnimationData$CirclePathDrivenOknyxObject extends OknyxAnimationData$OknyxObject {

   public float fraction;
   public OknyxAnimationData$PathDrivenOknyxObject$1[] mActors;
   public CirclePathDrivenArtistConfig circleConfig;

   public OknyxAnimationData$CirclePathDrivenOknyxObject() {
      super(0);
      this.fraction = 0.0F;
      this.mActors = new OknyxAnimationData$PathDrivenOknyxObject$1[0];
      this.circleConfig = new CirclePathDrivenArtistConfig();
   }

   @Override
   public final OknyxAnimationData$OknyxObject copy() {
      OknyxAnimationData$CirclePathDrivenOknyxObject copy = new OknyxAnimationData$CirclePathDrivenOknyxObject();
      float currentFraction = this.fraction;
      copy.fraction = currentFraction;
      // The config reference is shared with the copy, not duplicated.
      copy.circleConfig = this.circleConfig;
      copy.copyFrom(this);
      return copy;
   }

   @Override
   public final void generateActors() {
      super.generateActors();
      // Id 1 selects the circle branch of the path-driven actor; id 0 would cast the owner to the
      // plain path-driven type.
      this.mActors = new OknyxAnimationData$PathDrivenOknyxObject$1[]{new OknyxAnimationData$PathDrivenOknyxObject$1(this, 1)};
   }
}
