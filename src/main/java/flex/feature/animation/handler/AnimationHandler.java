/*
 * Contract for applying one animation to a target, using the given modular animation player to run
 * it.
 */
package flex.feature.animation.handler;

import flex.animation.factory.handler.AnimationTarget;
import flex.animation.factory.handler.ModularAnimationPlayer;
import flex.core.model.Animation;

public interface AnimationHandler {
    public void handle(Animation animation, AnimationTarget events, ModularAnimationPlayer modularAnimationPlayer);
}
