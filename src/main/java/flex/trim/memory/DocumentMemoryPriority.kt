package flex.trim.memory

import flex.core.model.SharedData

/** The memory priority that a document declares. */
data class DocumentMemoryPriority(val priority: MemoryPriority) : SharedData.Slice {
    override fun merge(slice: SharedData.Slice): SharedData.Slice = if (slice is DocumentMemoryPriority) slice else this
}
