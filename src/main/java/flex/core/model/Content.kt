package flex.core.model

/**
 * Base of a document's content; a content controller is chosen by its concrete type.
 */
abstract class Content
