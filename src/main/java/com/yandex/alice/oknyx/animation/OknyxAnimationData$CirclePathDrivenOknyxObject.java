/*
 * Object whose animated state is a single fraction plus a circle path config. generateActors
 * creates one ShazamerObjectActor of type 1, which writes the transition fraction straight into
 * this object. copy carries over the fraction, the config and the base state.
 */
package com.yandex.alice.oknyx.animation;

import androidx.annotation.NonNull;

import com.yandex.alicekit.core.artist.pathdriven.CirclePathDrivenArtistConfig;
import com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject;

public final class OknyxAnimationData$CirclePathDrivenOknyxObject extends OknyxAnimationData$OknyxObject {

    public float fraction = 0;
    /**
     * Empty until generateActors runs; after that it holds exactly one actor.
     */
    public OknyxAnimationData$ShazamerObject$ShazamerObjectActor[] mActors =
            new OknyxAnimationData$ShazamerObject$ShazamerObjectActor[0];
    public CirclePathDrivenArtistConfig circleConfig = new CirclePathDrivenArtistConfig();

    public OknyxAnimationData$CirclePathDrivenOknyxObject() {
        super(1);
    }

    @NonNull
    @Override
    public final OknyxAnimationData$OknyxObject copy() {
        final OknyxAnimationData$CirclePathDrivenOknyxObject copy = new OknyxAnimationData$CirclePathDrivenOknyxObject();
        copy.fraction = fraction;
        // The config object is shared by reference between the original and the copy, not
        // duplicated.
        copy.circleConfig = circleConfig;
        copy.copyState(this);
        return copy;
    }

    @Override
    public final void generateActors() {
        super.generateActors();
        // Actor type 1 drives the fraction of this object.
        mActors = new OknyxAnimationData$ShazamerObject$ShazamerObjectActor[]{
                new OknyxAnimationData$ShazamerObject$ShazamerObjectActor(this, 1)};
    }
}
