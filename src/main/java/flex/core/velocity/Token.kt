package flex.core.velocity

/**
 * Velocity Token.
 *
 * @property token the token value, if any.
 */
data class Token(
    val token: String?,
)
