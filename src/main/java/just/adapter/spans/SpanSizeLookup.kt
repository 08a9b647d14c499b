package just.adapter.spans

import androidx.recyclerview.widget.GridLayoutManager
import flex.section.divkit.DivkitItem
import just.adapter.impl.JustAdapterWithSyncDiffer

/**
 * Spans of a 60-span grid: an item of a sectioned list takes one column of its section (60 split
 * by the section's column count); any other item takes the whole row.
 */
class SpanSizeLookup(private val adapter: JustAdapterWithSyncDiffer) : GridLayoutManager.SpanSizeLookup() {

    override fun getSpanSize(position: Int): Int {
        val item = (adapter.items as List<*>).getOrNull(position) as? DivkitItem ?: return SPAN_COUNT
        val columns = item.sectionLayout.columnCount.coerceIn(1, SPAN_COUNT)
        return SPAN_COUNT / columns
    }

    private companion object {
        const val SPAN_COUNT = 60
    }
}
