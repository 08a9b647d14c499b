/*
 * Frame mutator that does nothing until its restarted flag is set. On the next mutate call it
 * clears the flag, has the controller pick a new random config and emitter program for that
 * frame's data, and marks the path-driven and voice-center objects as changed.
 */
package com.yandex.quark.oknyx;


public final class OknyxSpeakingAnimationController$Restarter implements OknyxAnimationData$Mutator {
    public final OknyxSpeakingAnimationController controller;
    public final VoiceCirclesEmitter emitter;
    // When set, the next frame switches to a newly picked config
    public boolean restarted;

    public OknyxSpeakingAnimationController$Restarter(OknyxSpeakingAnimationController controller, VoiceCirclesEmitter emitter) {
        this.controller = controller;
        this.emitter = emitter;
    }

    @Override // com.yandex.quark.oknyx.OknyxAnimationData$Mutator
    public final void mutate(OknyxAnimationData data) {
        if (this.restarted) {
            // The flag is cleared before re-picking, so a single restart changes the config on
            // only one frame.
            this.restarted = false;
            this.controller.updateConfig(data, this.emitter);
            ((OknyxAnimationData$PathDrivenOknyxObject) data.pathDriven).getUpdateMask().changed = true;
            ((OknyxAnimationData$VoiceCenterObject) data.voiceCenter).getUpdateMask().changed = true;
        }
    }
}
