package flex.core.velocity

/**
 * Velocity Page.
 *
 * @property page individual Velocity page.
 */
data class Page(
    val page: String,
)
