package flex.animation.factory.handler

import flex.core.model.Animation

/** Plays the animations that documents ask for, on the view that [AnimationTarget] names. */
fun interface ModularAnimationPlayer {
    fun play(animation: Animation, target: AnimationTarget)
}
