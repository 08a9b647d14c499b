package core.visibility

import androidx.recyclerview.widget.RecyclerView

/** Tells a list's visibility callback that the range of visible items may have changed. */
object VisibleRangeNotifier {
    @JvmStatic
    fun notifyRangeChanged(recyclerView: RecyclerView, onVisibleRangeChanged: () -> Unit) {
        // The callback reads the list's state itself (SectionsContentController checks whether it can still scroll).
        onVisibleRangeChanged()
    }
}
