package yads

/**
 * Stable RecyclerView ids for the downloads list: two fixed ids for the rows that always stand at
 * the top, ids kept per download id, and fresh ids counting up from the fixed ones.
 */
class StableIdsProvider {
    @JvmField
    val firstFixedId: Long = 0L

    @JvmField
    val secondFixedId: Long = 1L

    @JvmField
    val idsByKey = LinkedHashMap<String, Long>()

    private var nextGenericId = 2L

    fun obtainGenericId(): Long = nextGenericId++
}
