package jason.statham

/**
 * JasonScript is a JasonSource holding a name and code, compared by value.
 */
data class JasonScript(override val name: String, override val code: JasonCode) : JasonSource
