/*
 * Wrapper whose equality and hash depend only on the engine's id.
 */
package flex.engine

class EngineNode(
    val documentEngine: DocumentEngine,
) {
    override fun equals(other: Any?): Boolean = other is EngineNode &&
        documentEngine.id == other.documentEngine.id

    override fun hashCode(): Int = documentEngine.id.hashCode()
}
