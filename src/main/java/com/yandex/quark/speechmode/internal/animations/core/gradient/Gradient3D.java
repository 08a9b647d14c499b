package com.yandex.quark.speechmode.internal.animations.core.gradient;

/**
 * The speech-mode gradient placed in 3D (a role the original build merged into another class):
 * action is the shared Gradient2D, and text holds the 3D position (x, y, z) that the renderer
 * computes from it each frame and hands to the particles' gradient3dPos uniform.
 */
public final class Gradient3D {
    public final Gradient2D action;

    public final float[] text = {0.0f, 0.0f, 0.0f};

    public Gradient3D(Gradient2D gradient2D) {
        this.action = gradient2D;
    }
}
