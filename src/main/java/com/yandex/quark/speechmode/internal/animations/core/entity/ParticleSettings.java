/*
 * Holds one set of tuning values for the particle animation: twenty-two floats and two integer
 * particle counts, all public and writable. DefaultSettingsKt builds its per-state presets with
 * the full constructor. The empty constructor leaves every field at zero for code that fills
 * fields one by one. toImmutable copies whatever the fields hold at that moment into a fresh
 * instance.
 */
package com.yandex.quark.speechmode.internal.animations.core.entity;

public final class ParticleSettings {
    public float bloomIntensity;
    public float bloomSize;
    public float timeSpeed;
    public float dofStrength;
    public float particleSize;
    public float sizeVariation;
    public float radiusVariation;
    /**
     * Only this field and speakingParticlesCount are integers; every other value is a float.
     */
    public int secondaryParticlesCount;
    public int speakingParticlesCount;
    public float impulseIntensity;
    public float impulseMultiplier;
    public float audioMultiplier;
    public float rotationRadius;
    public float rotationPeriod;
    public float colorVariation;
    public float colorVibrance;
    public float colorRatio;
    public float sphereFrequency;
    public float sphereRotation;
    public float bokehSize;
    public float flickeringIntensity;
    public float flickeringQuantity;
    public float cometSpeed;
    public float cometSize;

    /**
     * Takes all twenty-four values in field declaration order. Most parameters share the float
     * type, so swapping two of them still compiles, and positional call sites must be checked
     * against this order.
     */
    public ParticleSettings(float bloomIntensity, float bloomSize, float timeSpeed, float dofStrength, float particleSize, float sizeVariation, float radiusVariation, int secondaryParticlesCount, int speakingParticlesCount, float impulseIntensity, float impulseMultiplier, float audioMultiplier, float rotationRadius, float rotationPeriod, float colorVariation, float colorVibrance, float colorRatio, float sphereFrequency, float sphereRotation, float bokehSize, float flickeringIntensity, float flickeringQuantity, float cometSpeed, float cometSize) {
        this.bloomIntensity = bloomIntensity;
        this.bloomSize = bloomSize;
        this.timeSpeed = timeSpeed;
        this.dofStrength = dofStrength;
        this.particleSize = particleSize;
        this.sizeVariation = sizeVariation;
        this.radiusVariation = radiusVariation;
        this.secondaryParticlesCount = secondaryParticlesCount;
        this.speakingParticlesCount = speakingParticlesCount;
        this.impulseIntensity = impulseIntensity;
        this.impulseMultiplier = impulseMultiplier;
        this.audioMultiplier = audioMultiplier;
        this.rotationRadius = rotationRadius;
        this.rotationPeriod = rotationPeriod;
        this.colorVariation = colorVariation;
        this.colorVibrance = colorVibrance;
        this.colorRatio = colorRatio;
        this.sphereFrequency = sphereFrequency;
        this.sphereRotation = sphereRotation;
        this.bokehSize = bokehSize;
        this.flickeringIntensity = flickeringIntensity;
        this.flickeringQuantity = flickeringQuantity;
        this.cometSpeed = cometSpeed;
        this.cometSize = cometSize;
    }

    /**
     * Leaves each float at 0.0f and both counts at 0, as Java field defaults.
     */
    public ParticleSettings() {
    }

    /**
     * Returns a new instance carrying the current field values, so later writes to this object do
     * not reach the copy and writes to the copy do not reach this one. The copy's fields stay
     * public and writable like any other instance.
     */
    public ParticleSettings toImmutable() {
        return new ParticleSettings(this.bloomIntensity, this.bloomSize, this.timeSpeed, this.dofStrength, this.particleSize, this.sizeVariation, this.radiusVariation, this.secondaryParticlesCount, this.speakingParticlesCount, this.impulseIntensity, this.impulseMultiplier, this.audioMultiplier, this.rotationRadius, this.rotationPeriod, this.colorVariation, this.colorVibrance, this.colorRatio, this.sphereFrequency, this.sphereRotation, this.bokehSize, this.flickeringIntensity, this.flickeringQuantity, this.cometSpeed, this.cometSize);
    }
}
