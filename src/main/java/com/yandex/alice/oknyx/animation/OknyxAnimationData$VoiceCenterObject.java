/*
 * OknyxObject carrying a voice level and a center-artist config. copy builds a new instance that
 * shares the config reference, then copies the base state.
 */
package com.yandex.alice.oknyx.animation;

import androidx.annotation.NonNull;

import com.yandex.alice.oknyx.animation.spirit.VoiceCenterArtist$Config;
import com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject;

public final class OknyxAnimationData$VoiceCenterObject extends OknyxAnimationData$OknyxObject {

    public float level;
    public VoiceCenterArtist$Config config;

    public OknyxAnimationData$VoiceCenterObject(int i) {
        super(i);
    }

    @NonNull
    @Override
    public final OknyxAnimationData$OknyxObject copy() {
        final OknyxAnimationData$VoiceCenterObject copy = new OknyxAnimationData$VoiceCenterObject(1);
        copy.config = config;
        copy.copyState(this);
        return copy;
    }
}
