package flex.engine.section.feeder

/**
 * Equality of these snapshots decides whether Chain notifies its subscribers.
 */
data class SectionSnapshot(val section: ContextualSection, val items: List<FlexViewBlock>)
