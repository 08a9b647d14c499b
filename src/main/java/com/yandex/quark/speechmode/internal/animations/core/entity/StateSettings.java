package com.yandex.quark.speechmode.internal.animations.core.entity;

/**
 * Particle settings for each of the five animation states, in the state machine's order:
 * 1 listening, 2 thinking, 3 speaking, 4 error, 5 idle.
 */
public final class StateSettings {
    public ParticleSettings onPlay;
    public ParticleSettings onClose;
    public ParticleSettings onPause;
    public ParticleSettings onNext;
    public ParticleSettings onClick;

    public ParticleSettings getStateSettings(int state) {
        switch (state) {
            case 1:
                return onPlay;
            case 2:
                return onClose;
            case 3:
                return onPause;
            case 4:
                return onNext;
            case 5:
                return onClick;
            default:
                throw new IllegalArgumentException("state " + state);
        }
    }
}
