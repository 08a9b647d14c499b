/*
 * Drives the listening animation's reaction to microphone level on each frame. It copies the raw
 * level to the voice center and enlarges the gradient circle by up to 20 percent of the smoothed
 * level. When asked, it also triggers a voice-circle emission. Its fields are written from the
 * controller's setVoicePower.
 */
package com.yandex.quark.oknyx;

import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import com.yandex.iot.js.JsSerializers;
import com.yandex.smartcamera.search.view.CropViewV2$$ExternalSyntheticLambda1;


public final class OknyxListeningAnimationController$MicLevelMutator implements OknyxAnimationData$Mutator {
    public long emitTime;
    public long lastEmitTime;
    public float level;
    public float rawLevel;
    public long updateTime;
    public final AccelerateInterpolator accelerateInterpolator = new AccelerateInterpolator(2.5f);
    public final DecelerateInterpolator decelerateInterpolator = new DecelerateInterpolator(2.5f);
    public final JsSerializers animator = new JsSerializers(new CropViewV2$$ExternalSyntheticLambda1(this, 8));
    public boolean emit = true;

    @Override
    public final void mutate(OknyxAnimationData data) {
        OknyxAnimationData$OknyxObject main = (OknyxAnimationData$OknyxObject) data.gradientCircle;
        boolean changed = false;
        // The request flag is cleared whether or not the 100 ms throttle let the emission through,
        // so a request inside the window is dropped rather than deferred.
        if (this.emit) {
            long time = System.currentTimeMillis();
            if (time - this.lastEmitTime > 100) {
                ((OknyxAnimationData$VoiceCirclesObject) data.voiceCircles).speaking = false;
                ((OknyxAnimationData$VoiceCirclesObject) data.voiceCircles).emit = true;
                this.lastEmitTime = time;
            }
            this.emit = false;
        }
        ((OknyxAnimationData$VoiceCenterObject) data.voiceCenter).level = this.rawLevel;
        float mainSize = main.size;
        // Example: size 68 with level 0.5 becomes 68 × 1.1 = 74.8; level 0 leaves the size
        // unchanged.
        main.size = (((float) 1) + (this.level * 0.2f)) * mainSize;
        if (main.getUpdateMask().dirty || mainSize != main.size) {
            changed = true;
        }
        main.getUpdateMask().dirty = changed;
    }
}
