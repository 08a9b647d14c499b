/*
 * Advances a signed offset each frame for the background particle layer and sends it to the
 * shader's background offset uniform, after the base class has refreshed its common uniforms. The
 * base class is built as layer type 1 with room for 1000 particles. Each update call first lets
 * the base copy camera, timer, settings and state values, then moves the offset by the
 * speaking-minus-listening coefficient scaled by the frame's delta time.
 */
package com.yandex.quark.speechmode.internal.animations.render.particles;

import com.yandex.quark.speechmode.internal.animations.core.camera.OrbitCamera;
import com.yandex.quark.speechmode.internal.animations.core.entity.StateCoefficients;
import com.yandex.quark.speechmode.internal.animations.core.stateMachine.StateMachineImpl;
import com.yandex.quark.speechmode.internal.animations.core.timer.TimerImpl;
import com.yandex.quark.speechmode.internal.animations.render.entity.SharedData;
import com.yandex.smartcamera.search.SearchCameraModeFacade$8;

import com.yandex.quark.speechmode.internal.animations.render.entity.SpeechRenderData;

public final class BackgroundParticlesLayer extends ParticlesEmitterLayer {
    public final SharedData data;
    /**
     * Running total kept across frames; nothing here resets it, so it keeps growing in whichever
     * direction the state pushes it.
     */
    public double offset = 0.0d;

    public BackgroundParticlesLayer(SearchCameraModeFacade$8 bufferFabric, SharedData sharedData) {
        // Layer type 1 selects the PARTICLE_BACKGROUND shader define, and 1000 is both the initial
        // buffer capacity and the initial draw count.
        super(1, 1000, bufferFabric, sharedData);
        this.data = sharedData;
    }

    @Override // com.yandex.quark.speechmode.internal.animations.render.particles.ParticlesEmitterLayer
    public final void update(OrbitCamera orbitCamera) {
        super.update(orbitCamera);
        SpeechRenderData render = this.data.render;
        StateCoefficients stateCoefficients = ((StateMachineImpl) render.c).currentState;
        // Background drifts forward while speaking and backward while listening
        double listening = ((stateCoefficients.getSpeaking() - stateCoefficients.getListening()) * 0.06d * ((TimerImpl) render.a).deltaTime) + this.offset;
        this.offset = listening;
        // The total is accumulated as a double, and only the copy sent to the uniform is narrowed
        // to float.
        particlesUniforms.backgroundOffset.setValue((float) listening);
    }
}
