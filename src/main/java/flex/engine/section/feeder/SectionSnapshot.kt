/*
 * Immutable pairing of a contextual section with its shown items.
 */
package flex.engine.section.feeder

import just.adapter.item.Item

data class SectionSnapshot(val section: ContextualSection, val items: List<Item>)
