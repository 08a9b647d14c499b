package flex.core.velocity.common

/** Gives the context that velocity measurements are reported with. */
interface VelocityContextExtractor {
    fun getVelocityContext(): Map<String, Any?>
}
