/*
 * Object animated through a single fraction and a path-driven artist config. generateActors
 * creates one ShazamerObjectActor of type 2, which writes the transition fraction into this
 * object's fraction. copy carries over the fraction, the config reference and the base state.
 */
package com.yandex.alice.oknyx.animation;

import androidx.annotation.NonNull;

import com.yandex.alicekit.core.artist.pathdriven.PathDrivenArtistConfig;
import com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject;

public final class OknyxAnimationData$PathDrivenOknyxObject extends OknyxAnimationData$OknyxObject {

    public float fraction = 0;
    /**
     * Empty until generateActors runs; after that it holds exactly one actor.
     */
    public OknyxAnimationData$ShazamerObject$ShazamerObjectActor[] mActors =
            new OknyxAnimationData$ShazamerObject$ShazamerObjectActor[0];
    public PathDrivenArtistConfig config = new PathDrivenArtistConfig();

    public OknyxAnimationData$PathDrivenOknyxObject() {
        super(1);
    }

    @NonNull
    @Override
    public final OknyxAnimationData$OknyxObject copy() {
        final OknyxAnimationData$PathDrivenOknyxObject copy = new OknyxAnimationData$PathDrivenOknyxObject();
        copy.fraction = fraction;
        // The config object is shared by reference with the copy.
        copy.config = config;
        copy.copyState(this);
        return copy;
    }

    @Override
    public final void generateActors() {
        super.generateActors();
        // Actor type 2 drives the fraction of this object.
        mActors = new OknyxAnimationData$ShazamerObject$ShazamerObjectActor[]{
                new OknyxAnimationData$ShazamerObject$ShazamerObjectActor(this, 2)};
    }
}
