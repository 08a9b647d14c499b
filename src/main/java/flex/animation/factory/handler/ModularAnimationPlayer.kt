package flex.animation.factory.handler

import flex.core.model.Animation
import io.ktor.events.Events

/** Plays the animations that documents ask for, on the views that [Events] names. */
fun interface ModularAnimationPlayer {
    fun play(animation: Animation, events: Events)
}
