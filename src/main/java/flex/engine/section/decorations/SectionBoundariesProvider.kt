package flex.engine.section.decorations

internal class SectionBoundariesProvider {
    /**
     * Adapter positions that open and close sections. As a data class, snapshots compare by set
     * contents.
     */
    data class BoundariesSnapshot(
        val firstPositions: Set<Int>,
        val lastPositions: Set<Int>
    )
}
