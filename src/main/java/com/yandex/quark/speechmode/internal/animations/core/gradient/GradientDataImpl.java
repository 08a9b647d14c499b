/*
 * Holds one shared Gradient2D, the idle, thinking and 3D objects built on it, and mutable flags
 * for touch and previous animation state.
 */
package com.yandex.quark.speechmode.internal.animations.core.gradient;

public final class GradientDataImpl {

    public final Gradient2D gradient2D;

    public final IdleMovement idleMovement;

    public final ThinkingMovement thinkingMovement;

    public final Gradient3D gradient3D;

    public boolean wasTouching;

    public boolean canApplyTouch;

    public float previousStateIdle;

    public boolean lastStateWasIdle;

    public boolean lastStateWasThinking;

    /**
     * Gradient2D is created first and handed to each of the other three constructors, so all of
     * them share this one instance.
     */
    public GradientDataImpl() {
        Gradient2D gradient2D = new Gradient2D();
        this.gradient2D = gradient2D;
        this.idleMovement = new IdleMovement(gradient2D);
        this.thinkingMovement = new ThinkingMovement(gradient2D);
        this.gradient3D = new Gradient3D(gradient2D);
    }
}
