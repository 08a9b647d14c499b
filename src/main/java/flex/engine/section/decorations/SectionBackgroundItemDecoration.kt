/*
 * Paints a full-width rectangle behind each run of consecutive visible children whose items share
 * the same section background color. The runs are built on the first draw, which also registers a
 * child attach/detach listener. From then on, that listener rebuilds the runs whenever a child
 * view enters or leaves the list. Each draw measures a run's first and last views to get its
 * vertical extent. A run that includes the adapter's first or last item stretches to the padded
 * top or bottom edge of the list instead.
 */
package flex.engine.section.decorations

import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import flex.section.divkit.DivkitItem
import flex.theme.ThemedColor
import flex.theme.ThemedColorResolver
import just.adapter.impl.JustAdapterWithSyncDiffer

/**
 * Draws background of sections
 */
internal class SectionBackgroundItemDecoration(
    private val adapter: JustAdapterWithSyncDiffer,
    private val colorResolver: ThemedColorResolver
) : RecyclerView.ItemDecoration() {

    /**
     * Scratch rect reused for each view's decorated bounds and then for the rectangle being drawn,
     * so no rect is allocated per draw.
     */
    private val bounds = Rect()

    private val paint = Paint()

    /**
     * Runs of visible children in child order; rebuildSectionBackgroundsCache clears it and fills
     * it again on each rebuild.
     */
    private val childBackgroundCache = ArrayList<SectionBackground>()

    /**
     * Stays null until the first onDraw, so a non-null value means the cache has been built and is
     * kept current by attach/detach events.
     */
    private var childAttachDetachListener: ChildAttachDetachListener? = null

    override fun onDraw(c: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        // Paired with restore at the end so the padding clip applies only to the backgrounds drawn
        // here.
        c.save()

        if (parent.clipToPadding) {
            c.clipRect(
                parent.paddingLeft,
                parent.paddingTop,
                parent.width - parent.paddingRight,
                parent.height - parent.paddingBottom
            )
        }

        var childAttachDetachListener = this.childAttachDetachListener
        if (childAttachDetachListener == null) {
            rebuildSectionBackgroundsCache(parent)

            childAttachDetachListener = ChildAttachDetachListener(parent)
            parent.addOnChildAttachStateChangeListener(childAttachDetachListener)
            this.childAttachDetachListener = childAttachDetachListener
        }

        for (sectionBackground in childBackgroundCache) {
            val top = if (sectionBackground.isOnTop) {
                // A run starting at item 0 fills from the top padding down, so no gap shows above
                // the first child.
                parent.paddingTop
            } else {
                parent.getDecoratedBoundsWithMargins(sectionBackground.firstSectionView, bounds)
                bounds.top
            }
            val bottom = if (sectionBackground.isOnBottom) {
                parent.height - parent.paddingBottom
            } else {
                parent.getDecoratedBoundsWithMargins(sectionBackground.lastSectionView, bounds)
                bounds.bottom
            }

            bounds.top = top
            bounds.bottom = bottom
            // Horizontally the rectangle spans the whole canvas, so side padding is covered unless
            // the clip above removes it.
            bounds.right = c.width
            bounds.left = 0

            // The themed color is resolved on every draw rather than stored with the run.
            val color = colorResolver.getColor(sectionBackground.sectionBgColor)
            paint.color = color
            c.drawRect(bounds, paint)
        }

        c.restore()
    }

    /**
     * Walks attached children in child order and starts a new run each time an item's color
     * differs from the previous one. Items that are not DivkitItem, or that have no section color,
     * give null. A null color still closes the current run but is never stored. For example,
     * colors A, A, null, B give a run over children 0–1 in A and a run over child 3 in B.
     */
    private fun rebuildSectionBackgroundsCache(parent: RecyclerView) {
        val oldChildBackgroundCache = childBackgroundCache
        oldChildBackgroundCache.clear()

        val items = adapter.items

        var currentBackgroundSectionFirstChild: View? = null
        var currentBackgroundSectionLastChild: View? = null
        var currentBackgroundFirstItemIndex: Int? = null
        var currentBackgroundLastItemIndex: Int? = null
        var currentBackgroundColor: ThemedColor? = null

        for (i in 0 until parent.childCount) {
            val child = parent.getChildAt(i)
            val itemIndex = parent.getChildAdapterPosition(child)
            // Skips children whose adapter position is NO_POSITION (-1) or lies outside the
            // current items, such as views being removed.
            if (itemIndex !in items.indices) {
                continue
            }

            val item = items[itemIndex]
            val backgroundColor = (item as? DivkitItem)?.sectionAppearance?.backgroundColor
            if (backgroundColor != currentBackgroundColor) {
                // The finished section is only kept when it has both bounds and a color
                if (currentBackgroundSectionFirstChild != null &&
                    currentBackgroundSectionLastChild != null &&
                    currentBackgroundColor != null
                ) {
                    val oldBackground = SectionBackground(
                        firstSectionView = currentBackgroundSectionFirstChild,
                        lastSectionView = currentBackgroundSectionLastChild,
                        sectionBgColor = currentBackgroundColor,
                        isOnTop = currentBackgroundFirstItemIndex == 0,
                        isOnBottom = currentBackgroundLastItemIndex == items.lastIndex
                    )
                    oldChildBackgroundCache += oldBackground
                }

                currentBackgroundSectionFirstChild = child
                currentBackgroundFirstItemIndex = itemIndex
                currentBackgroundColor = backgroundColor
            }
            // Updated for every counted child, so a run's last view is the latest child seen with
            // the same color.
            currentBackgroundLastItemIndex = itemIndex
            currentBackgroundSectionLastChild = child
        }

        // Flushes the final run. Each elvis return leaves the cache without it when no child was
        // counted or the final color is null.
        val lastBackground = SectionBackground(
            firstSectionView = currentBackgroundSectionFirstChild ?: return,
            lastSectionView = currentBackgroundSectionLastChild ?: return,
            sectionBgColor = currentBackgroundColor ?: return,
            isOnTop = currentBackgroundFirstItemIndex == 0,
            isOnBottom = currentBackgroundLastItemIndex == items.lastIndex
        )
        oldChildBackgroundCache += lastBackground
    }

    private class SectionBackground(
        val firstSectionView: View,
        val isOnTop: Boolean,
        val lastSectionView: View,
        val isOnBottom: Boolean,
        val sectionBgColor: ThemedColor
    )

    /**
     * The cache holds view references, so every attach or detach triggers a full rebuild to drop
     * views that left and pick up new ones.
     */
    private inner class ChildAttachDetachListener(private val parent: RecyclerView) :
        RecyclerView.OnChildAttachStateChangeListener {

        override fun onChildViewAttachedToWindow(view: View) {
            rebuildSectionBackgroundsCache(parent)
        }

        override fun onChildViewDetachedFromWindow(view: View) {
            rebuildSectionBackgroundsCache(parent)
        }
    }
}
