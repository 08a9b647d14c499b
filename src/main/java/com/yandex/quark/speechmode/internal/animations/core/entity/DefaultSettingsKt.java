/*
 * Builds one shared StateSettings when the class loads, holding a ParticleSettings preset for each
 * of five states: play, close, pause, next and click. Callers read defaultSettings directly. The
 * instance and its presets are public and writable, so a change made through it is seen by every
 * reader.
 */
package com.yandex.quark.speechmode.internal.animations.core.entity;

public abstract class DefaultSettingsKt {

    public static final StateSettings defaultSettings;

    static {
        // Arguments are positional and follow the ParticleSettings constructor order. The eighth
        // and ninth are the two integer particle counts, and the ninth is 11 in every preset here.
        ParticleSettings playSettings = new ParticleSettings(1.0f, 20.0f, 4.4f, 0.64f, 6.0f, 1.0f, 0.5f, 915, 11, 1.23f, 0.8f, 0.31f, 0.03f, 2.6f, 0.7f, 0.5f, 0.5f, 0.6f, -3.18f, 10.0f, 1.0f, 1.0f, 1.0f, 1.0f);
        ParticleSettings closeSettings = new ParticleSettings(1.0f, 20.0f, 1.1f, 0.57f, 7.0f, 1.0f, 0.41f, 3551, 11, 1.12f, 1.2f, 0.46f, 0.03f, 2.6f, 2.0f, 0.23f, 0.2f, 0.3f, -3.6f, 11.0f, 4.0f, 0.61f, 1.0f, 1.0f);
        ParticleSettings pauseSettings = new ParticleSettings(1.0f, 4.0f, 3.76f, 0.74f, 5.7f, 1.75f, 0.5f, 1320, 11, 1.0f, 0.8f, 0.31f, 0.03f, 2.6f, 0.7f, 0.5f, 0.29f, 0.23f, -4.83f, 3.0f, 5.0f, 1.0f, 0.82f, 2.16f);
        ParticleSettings nextSettings = new ParticleSettings(1.0f, 20.0f, 0.6f, 1.0f, 5.0f, 1.0f, 0.47f, 733, 11, 1.56f, 0.33f, 0.31f, 0.03f, 2.6f, 1.8f, 0.2f, 0.7f, 1.54f, 9.8f, 12.0f, 3.4f, 1.0f, 1.0f, 1.0f);
        ParticleSettings clickSettings = new ParticleSettings(1.0f, 20.0f, 4.5f, 0.75f, 9.0f, 1.0f, 0.35f, 3933, 11, 0.7f, 1.1f, 0.31f, 0.03f, 2.6f, 1.0f, 0.2f, 0.7f, 0.9f, 7.2f, 10.0f, 3.1f, 0.21f, 1.0f, 1.0f);
        StateSettings handler = new StateSettings();
        handler.onPlay = playSettings;
        handler.onClose = closeSettings;
        handler.onPause = pauseSettings;
        handler.onNext = nextSettings;
        handler.onClick = clickSettings;
        defaultSettings = handler;
    }
}
