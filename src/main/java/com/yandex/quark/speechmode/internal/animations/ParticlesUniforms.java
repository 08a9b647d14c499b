/*
 * Looks up, once per shader program, the location of each uniform that the particle shader is
 * queried for. It wraps each one in a Uniform.IntUniform with a zero starting value and a trailing
 * int code. Scalars use the two-argument constructor with code 6. The rest pass a zero-filled
 * float array: three floats go with code 4, two with 2, sixteen with 5 and thirty-six with 3. The
 * class does no GL work after construction, so the locations stay tied to the program they were
 * read from.
 */
package com.yandex.quark.speechmode.internal.animations;

import android.opengl.GLES20;

import com.yandex.quark.speechmode.internal.uniformwrappers.Uniform;

public final class ParticlesUniforms {
    public final Uniform.IntUniform cam;
    public final Uniform.IntUniform time;
    public final Uniform.IntUniform colorVariation;
    public final Uniform.IntUniform dofStrength;
    public final Uniform.IntUniform fade;
    public final Uniform.IntUniform flickeringQuantity;
    public final Uniform.IntUniform bloomSize;
    public final Uniform.IntUniform colorVibrance;
    public final Uniform.IntUniform colorRatio;
    public final Uniform.IntUniform timeFlickering;
    public final Uniform.IntUniform stateListening;
    public final Uniform.IntUniform stateThinking;
    public final Uniform.IntUniform stateSpeaking;
    public final Uniform.IntUniform stateError;
    public final Uniform.IntUniform stateIdle;
    public final Uniform.IntUniform amount;
    /**
     * Kept alongside time so the shader receives both the current and the previous time value.
     */
    public final Uniform.IntUniform previousTime;
    public final Uniform.IntUniform particleSize;
    public final Uniform.IntUniform sizeVariation;
    public final Uniform.IntUniform radiusVariation;
    public final Uniform.IntUniform viewMatrix;
    public final Uniform.IntUniform gradient3dPos;
    public final Uniform.IntUniform aspect;
    public final Uniform.IntUniform sphereFrequency;
    public final Uniform.IntUniform bokehSize;
    public final Uniform.IntUniform audioLevels;
    public final Uniform.IntUniform backgroundOffset;
    public final Uniform.IntUniform rotationAxes;
    public final Uniform.IntUniform rotationPhase;
    /**
     * Paired with rotationPhase in the same way previousTime is paired with time.
     */
    public final Uniform.IntUniform previousRotationPhase;

    /**
     * shader is a GL program handle. The standard requires it to be linked and its context current
     * on this thread for glGetUniformLocation to return real locations. Names the linker dropped
     * or that are misspelled yield -1, and GL silently ignores uniform writes to location -1, so a
     * mismatch produces no error.
     */
    public ParticlesUniforms(int shader) {
        // Example of the vector form: a three-element zero array with code 4. The array length
        // fixes how many floats this uniform holds.
        this.cam = new Uniform.IntUniform(new float[]{0.0f, 0.0f, 0.0f}, GLES20.glGetUniformLocation(shader, "uCam"), 4);
        this.time = new Uniform.IntUniform(GLES20.glGetUniformLocation(shader, "uTime"), 6);
        this.colorVariation = new Uniform.IntUniform(GLES20.glGetUniformLocation(shader, "uColorVariation"), 6);
        this.dofStrength = new Uniform.IntUniform(GLES20.glGetUniformLocation(shader, "uDofStrength"), 6);
        this.fade = new Uniform.IntUniform(GLES20.glGetUniformLocation(shader, "uFade"), 6);
        this.flickeringQuantity = new Uniform.IntUniform(GLES20.glGetUniformLocation(shader, "uFlickeringQuantity"), 6);
        this.bloomSize = new Uniform.IntUniform(GLES20.glGetUniformLocation(shader, "uBloomSize"), 6);
        this.colorVibrance = new Uniform.IntUniform(GLES20.glGetUniformLocation(shader, "uColorVibrance"), 6);
        this.colorRatio = new Uniform.IntUniform(GLES20.glGetUniformLocation(shader, "uColorRatio"), 6);
        this.timeFlickering = new Uniform.IntUniform(GLES20.glGetUniformLocation(shader, "uTimeFlickering"), 6);
        this.stateListening = new Uniform.IntUniform(GLES20.glGetUniformLocation(shader, "uStateListening"), 6);
        this.stateThinking = new Uniform.IntUniform(GLES20.glGetUniformLocation(shader, "uStateThinking"), 6);
        this.stateSpeaking = new Uniform.IntUniform(GLES20.glGetUniformLocation(shader, "uStateSpeaking"), 6);
        this.stateError = new Uniform.IntUniform(GLES20.glGetUniformLocation(shader, "uStateError"), 6);
        this.stateIdle = new Uniform.IntUniform(GLES20.glGetUniformLocation(shader, "uStateIdle"), 6);
        this.amount = new Uniform.IntUniform(GLES20.glGetUniformLocation(shader, "uAmount"), 6);
        this.previousTime = new Uniform.IntUniform(GLES20.glGetUniformLocation(shader, "uPreviousTime"), 6);
        this.particleSize = new Uniform.IntUniform(GLES20.glGetUniformLocation(shader, "uParticleSize"), 6);
        this.sizeVariation = new Uniform.IntUniform(GLES20.glGetUniformLocation(shader, "uSizeVariation"), 6);
        this.radiusVariation = new Uniform.IntUniform(GLES20.glGetUniformLocation(shader, "uRadiusVariation"), 6);
        // Sixteen zeros, an all-zero 4×4 block rather than an identity matrix. Java already
        // zero-fills new arrays, so the loop only restates that default.
        float[] fArr = new float[16];
        for (int i = 0; i < 16; i++) {
            fArr[i] = 0.0f;
        }
        this.viewMatrix = new Uniform.IntUniform(fArr, GLES20.glGetUniformLocation(shader, "uViewMatrix"), 5);
        this.gradient3dPos = new Uniform.IntUniform(new float[]{0.0f, 0.0f, 0.0f}, GLES20.glGetUniformLocation(shader, "uGradient3dPos"), 4);
        // Two floats, the only length-2 uniform here, paired with code 2.
        this.aspect = new Uniform.IntUniform(new float[]{0.0f, 0.0f}, GLES20.glGetUniformLocation(shader, "uAspect"), 2);
        this.sphereFrequency = new Uniform.IntUniform(GLES20.glGetUniformLocation(shader, "uSphereFrequency"), 6);
        this.bokehSize = new Uniform.IntUniform(GLES20.glGetUniformLocation(shader, "uBokehSize"), 6);
        this.audioLevels = new Uniform.IntUniform(new float[]{0.0f, 0.0f, 0.0f}, GLES20.glGetUniformLocation(shader, "uAudioLevels"), 4);
        this.backgroundOffset = new Uniform.IntUniform(GLES20.glGetUniformLocation(shader, "uBackgroundOffset"), 6);
        // Thirty-six zeros, the largest initial buffer here. Its length must match what the shader
        // declares for uRotationAxes if it is written as one block.
        float[] fArr2 = new float[36];
        for (int i2 = 0; i2 < 36; i2++) {
            fArr2[i2] = 0.0f;
        }
        this.rotationAxes = new Uniform.IntUniform(fArr2, GLES20.glGetUniformLocation(shader, "uRotationAxes"), 3);
        this.rotationPhase = new Uniform.IntUniform(GLES20.glGetUniformLocation(shader, "uRotationPhase"), 6);
        this.previousRotationPhase = new Uniform.IntUniform(GLES20.glGetUniformLocation(shader, "uPreviousRotationPhase"), 6);
    }
}
