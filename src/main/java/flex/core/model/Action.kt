package flex.core.model

/**
 * Base of every document action. Subclasses carry their own data; handlers pick them by type.
 */
abstract class Action
