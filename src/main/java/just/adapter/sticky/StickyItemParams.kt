package just.adapter.sticky

/**
 * Which edges an item sticks to, what runs when it sticks to each, and whether it may stick to
 * each right now.
 */
class StickyItemParams(
    @JvmField val isStickyToStart: Boolean,
    @JvmField val isStickyToEnd: Boolean,
    @JvmField val onStuckToStart: () -> Unit,
    @JvmField val onStuckToEnd: () -> Unit,
    @JvmField val canStickToStart: () -> Boolean,
    @JvmField val canStickToEnd: () -> Boolean,
)
