/*
 * A grid RecyclerView for the book library, three columns wide, whose span sizes come from a
 * VarySpanSizeLookup that the owner updates through setSpanInfo. All three constructors run the
 * same setup: drop the item animator when animations are globally off, call
 * disableChangeAnimations, install the grid layout manager with the shared lookup, and add a
 * divider decoration built from that lookup. Resizing invalidates decorations, so divider offsets
 * are recomputed for the new size.
 */
package com.yandex.browser.books.library.list.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.room.disableChangeAnimations
import com.yandex.browser.base.GlobalEnvironment
import com.yandex.browser.books.library.BooksLibraryViewModel
import com.yandex.promopopup.pages.DividerItemDecoration

internal class LibraryRecyclerView : RecyclerView {

    /**
     * One lookup instance is shared by the layout manager and the divider decoration, so counts
     * set in setSpanInfo reach both.
     */
    private val spanSizeLookup = VarySpanSizeLookup()

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        if (!GlobalEnvironment.sIsAnimationsEnabled) {
            itemAnimator = null
        }
        disableChangeAnimations()
        spanSizeLookup.apply {
            layoutManager = GridLayoutManager(context, 3).apply {
                // The qualifier is needed because GridLayoutManager has its own spanSizeLookup
                // property, which would otherwise shadow this field.
                spanSizeLookup = this@LibraryRecyclerView.spanSizeLookup
            }
            // Inside the apply block, this is the span size lookup, so the divider is built from
            // the same span layout as the grid.
            addItemDecoration(DividerItemDecoration(this))
        }
    }

    constructor(context: Context): super(context) {
        if (!GlobalEnvironment.sIsAnimationsEnabled) {
            itemAnimator = null
        }
        disableChangeAnimations()
        spanSizeLookup.apply {
            layoutManager = GridLayoutManager(context, 3).apply {
                spanSizeLookup = this@LibraryRecyclerView.spanSizeLookup
            }
            addItemDecoration(DividerItemDecoration(this))
        }
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int):
            super(context, attrs, defStyleAttr) {
        if (!GlobalEnvironment.sIsAnimationsEnabled) {
            itemAnimator = null
        }
        disableChangeAnimations()
        spanSizeLookup.apply {
            layoutManager = GridLayoutManager(context, 3).apply {
                spanSizeLookup = this@LibraryRecyclerView.spanSizeLookup
            }
            addItemDecoration(DividerItemDecoration(this))
        }
    }

    override fun onSizeChanged(newWidth: Int, newHeight: Int, oldWidth: Int, oldHeight: Int) {
        super.onSizeChanged(newWidth, newHeight, oldWidth, oldHeight)
        // Decorations are only invalidated when a dimension actually changes.
        if (newWidth != oldWidth || newHeight != oldHeight) {
            invalidateItemDecorations()
        }
    }

    fun setSpanInfo(data: BooksLibraryViewModel.LibraryData) {
        spanSizeLookup.apply {
            headersCount = data.headersCount
            // Headers are counted inside items, so they are subtracted: 12 items with 2 headers
            // give an itemsCount of 10.
            itemsCount = data.items.size - headersCount
            // The grid caches span indices, so they must be invalidated after the counts change or
            // positions keep stale spans.
            invalidateSpanIndexCache()
        }
    }

}
