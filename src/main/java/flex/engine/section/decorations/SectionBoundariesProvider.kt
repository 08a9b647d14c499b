package flex.engine.section.decorations

internal class SectionBoundariesProvider {
    /** The boundaries of the sections now shown; replaced whenever the list's items change. */
    @JvmField
    var delegate: BoundariesSnapshot = BoundariesSnapshot(emptySet(), emptySet())

    /**
     * Adapter positions that open and close sections. As a data class, snapshots compare by set
     * contents.
     */
    data class BoundariesSnapshot(
        @JvmField val firstPositions: Set<Int>,
        @JvmField val lastPositions: Set<Int>
    )
}
