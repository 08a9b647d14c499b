/*
 * OknyxObject with two voice-circle flags: emit starts false and speaking starts true. copy
 * carries speaking and the base state over to a new instance.
 */
package com.yandex.alice.oknyx.animation;

import androidx.annotation.NonNull;

import com.yandex.quark.oknyx.OknyxAnimationData$OknyxObject;

public final class OknyxAnimationData$VoiceCirclesObject extends OknyxAnimationData$OknyxObject {

    public boolean emit = false;
    public boolean speaking = true;

    public OknyxAnimationData$VoiceCirclesObject() {
        super(1);
    }

    @NonNull
    @Override
    public final OknyxAnimationData$OknyxObject copy() {
        final OknyxAnimationData$VoiceCirclesObject copy = new OknyxAnimationData$VoiceCirclesObject();
        copy.speaking = speaking;
        copy.copyState(this);
        return copy;
    }
}
