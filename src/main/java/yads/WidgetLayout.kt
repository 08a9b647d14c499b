package yads

/**
 * The widget's element lines as PushHandler.init lays them out: each line is a list of element
 * ids, and an id stands in at most one line.
 */
@Suppress("UNCHECKED_CAST")
class WidgetLayout(@JvmField val classId: Int, marker: Boolean) {
    @JvmField
    var lines: Any? = null

    @JvmField
    var list: Any? = null

    @JvmField
    var elementsInLayout: Any? = null

    @JvmField
    var smallElements: Any? = null

    @JvmField
    var fullLineElements: Any? = null

    @JvmField
    var smallLineCount: Int = 0

    fun isElementInLayout(id: String) = (elementsInLayout as HashSet<String>).contains(id)

    fun addLine(ids: List<String>) {
        (lines as ArrayList<List<String>>).add(ids)
        (elementsInLayout as HashSet<String>).addAll(ids)
    }

    /** A line packed from small elements also counts towards the small lines' limit. */
    fun addSmallElementsLine(ids: List<String>) {
        addLine(ids)
        smallLineCount++
    }
}
