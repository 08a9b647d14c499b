package flex.core.model

/**
 * Base of an animation that a document asks the engine to play.
 */
abstract class Animation
