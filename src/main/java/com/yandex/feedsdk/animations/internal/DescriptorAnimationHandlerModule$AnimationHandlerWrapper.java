/*
 * Adapts a lazily created animation handler to the AnimationHandler interface, so the real handler
 * is not resolved until the first animation arrives and every later call reuses the same instance.
 */
package com.yandex.feedsdk.animations.internal;

import flex.animation.factory.handler.AnimationTarget;
import flex.animation.factory.handler.ModularAnimationPlayer;
import flex.core.model.Animation;
import flex.feature.animation.handler.AnimationHandler;

import kotlin.Lazy;

public final class DescriptorAnimationHandlerModule$AnimationHandlerWrapper implements AnimationHandler {
    public final Object animationHandler;

    public DescriptorAnimationHandlerModule$AnimationHandlerWrapper(Lazy lazy) {
        this.animationHandler = lazy;
    }

    /**
     * The cast assumes the field holds a kotlin Lazy whose value is an AnimationHandler; getValue
     * initializes it once and all three arguments are forwarded unchanged.
     */
    @Override
    // flex.feature.animation.handler.AnimationHandler
    public final void handle(Animation animation, AnimationTarget events, ModularAnimationPlayer animationPlayer) {
        ((AnimationHandler) ((Lazy) this.animationHandler).getValue()).handle(animation, events, animationPlayer);
    }
}
