/*
 * Owns one GL program and one vertex buffer for a layer of point particles, and drives them frame
 * by frame. The constructor compiles the particle shaders with a define chosen by layer type, gets
 * a float buffer for maxCount particles from the supplied factory, and uploads it into the vertex
 * buffer. update stores camera, timer, gradient, particle settings, state coefficients and audio
 * levels into the uniform wrappers with setValue. render binds the program, calls apply on every
 * wrapper and draws count points. setCount changes the drawn range and replaces the buffer only
 * when it must grow. Every GL call needs a current GL context on the calling thread.
 */
package com.yandex.quark.speechmode.internal.animations.render.particles;

import android.content.Context;
import android.opengl.GLES20;

import com.yandex.quark.speechmode.internal.animations.render.utils.ShaderPrograms;

import com.yandex.quark.speechmode.internal.animations.ParticlesUniforms;
import com.yandex.quark.speechmode.internal.animations.core.camera.OrbitCamera;
import com.yandex.quark.speechmode.internal.animations.core.entity.ParticleSettings;
import com.yandex.quark.speechmode.internal.animations.core.entity.StateCoefficients;
import com.yandex.quark.speechmode.internal.animations.core.gradient.GradientDataImpl;
import com.yandex.quark.speechmode.internal.animations.core.stateMachine.StateMachineImpl;
import com.yandex.quark.speechmode.internal.animations.core.timer.TimerImpl;
import com.yandex.quark.speechmode.internal.animations.render.entity.Define$Nothing;
import com.yandex.quark.speechmode.internal.animations.render.entity.SharedData;
import com.yandex.yazeka.R;

import java.nio.Buffer;
import java.nio.FloatBuffer;
import java.util.HashSet;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function1;

import com.yandex.quark.speechmode.internal.animations.render.entity.ParticleState;

import com.yandex.quark.speechmode.internal.animations.render.entity.SpeechRenderData;

public class ParticlesEmitterLayer {
    /**
     * Factory that maps a particle count to a FloatBuffer; it is stored as Object and cast back to
     * Function1 in setCount when the buffer has to grow.
     */
    public final Object bufferFabric;
    /**
     * Number of points drawn, mirrored into the amount uniform whenever it changes.
     */
    public int count;
    public final SharedData data;
    public FloatBuffer particleData;
    public final ParticlesUniforms particlesUniforms;
    /**
     * Count the current buffer was allocated for; it only ever increases.
     */
    public int maxCount;
    public final int program;
    public final int vboId;
    /**
     * Usage hint 35044 is GL_STATIC_DRAW; render compares it with 35048, GL_DYNAMIC_DRAW, to
     * decide whether to re-upload particleData before drawing.
     */
    public final int vboType;

    public ParticlesEmitterLayer(int layerType, int maxCount, Function1 function1, SharedData sharedData, HashSet defines) {
        this.bufferFabric = function1;
        this.data = sharedData;
        this.vboType = 35044;
        Context context = sharedData.context;
        String defineName;
        // Each layer type picks exactly one define: 1 background, 2 primary, 3 secondary. Any
        // other value hits throw null, which raises a NullPointerException before any GL resource
        // exists.
        if (layerType == 1) {
            defineName = "PARTICLE_BACKGROUND";
        } else if (layerType == 2) {
            defineName = "PARTICLE_PRIMARY";
        } else if (layerType == 3) {
            defineName = "PARTICLE_SECONDARY";
        } else {
            throw null;
        }
        // The caller's set is changed in place; the four-argument constructor passes a fresh
        // HashSet.
        defines.add(new Define$Nothing(defineName));
        this.program = ShaderPrograms.createProgram(context, R.raw.particles__v, R.raw.particles__f, defines);
        this.particlesUniforms = new ParticlesUniforms(this.program);
        // The buffer's capacity, not maxCount itself, sets the number of bytes uploaded below.
        this.particleData = (FloatBuffer) function1.invoke(Integer.valueOf(maxCount));
        int[] bufferIds = new int[1];
        GLES20.glGenBuffers(1, bufferIds, 0);
        int first = ArraysKt.first(bufferIds);
        // 34962 is GL_ARRAY_BUFFER; attributes 0 and 1 are enabled while the new buffer is bound.
        GLES20.glBindBuffer(34962, first);
        GLES20.glEnableVertexAttribArray(0);
        GLES20.glEnableVertexAttribArray(1);
        FloatBuffer floatBuffer = this.particleData;
        // Four bytes per float: if the factory gives 4 floats per particle, matching the 16-byte
        // stride in render, 1000 particles are 4000 floats, or 16000 bytes.
        GLES20.glBufferData(34962, floatBuffer.capacity() * 4, floatBuffer, 35044);
        // Unbinding leaves GL_ARRAY_BUFFER clear for whatever draws next.
        GLES20.glBindBuffer(34962, 0);
        this.vboId = first;
        this.maxCount = maxCount;
        // Drawing starts at full capacity until setCount lowers it.
        this.count = maxCount;
        this.particlesUniforms.amount.setValue(Float.valueOf(maxCount));
    }

    public float getParticleSize() {
        // Half of the configured size; a setting of 8 gives 4. update sends this value to the
        // particleSize uniform.
        return ((ParticleSettings) ((ParticleState) this.data.render.h).protocol).particleSize * 0.5f;
    }

    public float getSizeVariation() {
        return ((ParticleSettings) ((ParticleState) this.data.render.h).protocol).sizeVariation;
    }

    public void onSurfaceChanged() {
        // The aspect uniform changes only here, so render uses whatever ratio was stored at the
        // last surface change.
        this.particlesUniforms.aspect.setValue(this.data.screen.aspectRatio);
    }

    public void render() {
        // The program is bound first so the following apply calls target this program's uniforms.
        GLES20.glUseProgram(this.program);
        ParticlesUniforms particlesUniforms = this.particlesUniforms;
        particlesUniforms.cam.apply();
        particlesUniforms.time.apply();
        particlesUniforms.colorVariation.apply();
        particlesUniforms.dofStrength.apply();
        particlesUniforms.fade.apply();
        particlesUniforms.flickeringQuantity.apply();
        particlesUniforms.bloomSize.apply();
        particlesUniforms.colorVibrance.apply();
        particlesUniforms.colorRatio.apply();
        particlesUniforms.timeFlickering.apply();
        particlesUniforms.stateListening.apply();
        particlesUniforms.stateThinking.apply();
        particlesUniforms.stateSpeaking.apply();
        particlesUniforms.stateError.apply();
        particlesUniforms.stateIdle.apply();
        particlesUniforms.amount.apply();
        particlesUniforms.previousTime.apply();
        particlesUniforms.particleSize.apply();
        particlesUniforms.sizeVariation.apply();
        particlesUniforms.radiusVariation.apply();
        particlesUniforms.viewMatrix.apply();
        particlesUniforms.gradient3dPos.apply();
        particlesUniforms.aspect.apply();
        particlesUniforms.sphereFrequency.apply();
        particlesUniforms.bokehSize.apply();
        particlesUniforms.audioLevels.apply();
        particlesUniforms.backgroundOffset.apply();
        particlesUniforms.rotationAxes.apply();
        particlesUniforms.rotationPhase.apply();
        particlesUniforms.previousRotationPhase.apply();
        // The layer's own buffer is rebound because the constructor and setCount leave
        // GL_ARRAY_BUFFER unbound.
        GLES20.glBindBuffer(34962, this.vboId);
        if (this.vboType == 35048) {
            FloatBuffer floatBuffer = this.particleData;
            GLES20.glBufferSubData(34962, 0, floatBuffer.capacity() * 4, floatBuffer);
        }
        // Interleaved layout with a 16-byte stride: attribute 0 reads 3 floats at offset 0,
        // attribute 1 reads one float at byte 12. 5126 is GL_FLOAT.
        GLES20.glVertexAttribPointer(0, 3, 5126, false, 16, 0);
        GLES20.glVertexAttribPointer(1, 1, 5126, false, 16, 12);
        // Mode 0 is GL_POINTS; only the first count particles are drawn, which can be fewer than
        // the buffer holds after setCount shrinks the count.
        GLES20.glDrawArrays(0, 0, this.count);
        GLES20.glBindBuffer(34962, 0);
    }

    public void setCount(int newCount) {
        // An unchanged count returns at once, so the uniform and buffer are left alone.
        if (this.count != newCount) {
            this.count = newCount;
            this.particlesUniforms.amount.setValue(Float.valueOf(newCount));
            // Grow the vertex buffer only when more particles are needed than allocated
            if (this.maxCount < newCount) {
                // Shrinking keeps the larger buffer: going from 1000 to 500 only draws 500 points,
                // and a later 1200 triggers reallocation.
                this.maxCount = newCount;
                ((Buffer) this.particleData).clear();
                // The new buffer comes from the same factory, sized for the new count.
                FloatBuffer invoke = (FloatBuffer) ((Function1) this.bufferFabric).invoke(Integer.valueOf(newCount));
                this.particleData = invoke;
                GLES20.glBindBuffer(34962, this.vboId);
                // glBufferData on the same buffer id replaces its storage, so vboId stays valid
                // after growth.
                GLES20.glBufferData(34962, invoke.capacity() * 4, invoke, 35044);
                GLES20.glBindBuffer(34962, 0);
            }
        }
    }

    public void update(OrbitCamera orbitCamera) {
        ParticlesUniforms particlesUniforms = this.particlesUniforms;
        // Camera position and view matrix are refreshed every frame.
        particlesUniforms.cam.setValue(orbitCamera.getPosition());
        particlesUniforms.viewMatrix.setValue(orbitCamera.getViewMatrix());
        SharedData sharedData = this.data;
        SpeechRenderData render = sharedData.render;
        // Timer values are cast to float for the shader.
        particlesUniforms.time.setValue(Float.valueOf((float) ((TimerImpl) render.a).accumulatedTime));
        particlesUniforms.timeFlickering.setValue(Float.valueOf((float) ((TimerImpl) render.a).flickeringTime));
        particlesUniforms.previousTime.setValue(Float.valueOf((float) ((TimerImpl) render.a).previousTime));
        particlesUniforms.gradient3dPos.setValue((float[]) ((GradientDataImpl) render.f).gradient3D.text);
        // Most settings come straight from this object, but size and size variation go through the
        // public getters, so a subclass overriding them changes those uniforms.
        ParticleSettings particleSettings = (ParticleSettings) ((ParticleState) render.h).protocol;
        particlesUniforms.particleSize.setValue(Float.valueOf(getParticleSize()));
        particlesUniforms.colorVariation.setValue(Float.valueOf(particleSettings.colorVariation));
        particlesUniforms.colorVibrance.setValue(Float.valueOf(particleSettings.colorVibrance));
        particlesUniforms.colorRatio.setValue(Float.valueOf(particleSettings.colorRatio));
        particlesUniforms.dofStrength.setValue(Float.valueOf(particleSettings.dofStrength));
        particlesUniforms.sizeVariation.setValue(Float.valueOf(getSizeVariation()));
        particlesUniforms.radiusVariation.setValue(Float.valueOf(particleSettings.radiusVariation));
        particlesUniforms.sphereFrequency.setValue(Float.valueOf(particleSettings.sphereFrequency));
        particlesUniforms.bokehSize.setValue(Float.valueOf(particleSettings.bokehSize));
        particlesUniforms.flickeringQuantity.setValue(Float.valueOf(particleSettings.flickeringQuantity));
        particlesUniforms.bloomSize.setValue(Float.valueOf(particleSettings.bloomSize));
        // The current state's five coefficients are each sent as their own uniform.
        StateCoefficients stateCoefficients = ((StateMachineImpl) render.c).currentState;
        particlesUniforms.stateListening.setValue(Float.valueOf(stateCoefficients.getListening()));
        particlesUniforms.stateThinking.setValue(Float.valueOf(stateCoefficients.getThinking()));
        particlesUniforms.stateSpeaking.setValue(Float.valueOf(stateCoefficients.getSpeaking()));
        particlesUniforms.stateError.setValue(Float.valueOf(stateCoefficients.getError()));
        particlesUniforms.stateIdle.setValue(Float.valueOf(stateCoefficients.getIdle()));
        particlesUniforms.audioLevels.setValue((float[]) sharedData.audioMixer.layout);
    }

    /**
     * Convenience constructor that gives each layer its own empty define set before the layer
     * define is added.
     */
    public ParticlesEmitterLayer(int layerType, int maxCount, Function1 function1, SharedData sharedData) {
        this(layerType, maxCount, function1, sharedData, new HashSet());
    }
}
