package jason.statham

/**
 * An immutable value pairing an event name with non-null data of any type.
 */
data class JasonEvent(val name: String, val data: Any)
