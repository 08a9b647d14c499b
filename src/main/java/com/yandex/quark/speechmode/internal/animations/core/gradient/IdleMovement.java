package com.yandex.quark.speechmode.internal.animations.core.gradient;

/**
 * The idle movement of the speech-mode gradient (a role the original build merged into another
 * class): it moves the shared Gradient2D, which the renderer reads as keyValues.
 */
public final class IdleMovement {
    public final Gradient2D keyValues;

    public IdleMovement(Gradient2D gradient2D) {
        this.keyValues = gradient2D;
    }
}
