/*
 * Shows cards in a horizontal RecyclerView, with padding and item spacing read from styled
 * attributes and applied as an item decoration. A scroll notifier is attached at construction and
 * detached in destroy, so owners should call destroy when they are done with the view. Touch
 * handling keeps parent containers from taking over the horizontal drag.
 */
package ru.yandex.mt.ui.history_suggest

import com.yandex.yazeka.R as YazekaR
import android.content.Context
import android.content.res.TypedArray
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.yandex.alicekit.core.views.PaddingItemDecoration
import flex.engine.section.SectionsContentController.OnScrollNotifier
import ru.yandex.mt.core.Destroyable
import ru.yandex.mt.ui.R

open class MtUiCardsListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle), Destroyable {

    private val recyclerViewScrollListener = OnScrollNotifier(this, 1)

    init {
        // Attribute indices 1, 3 and 0 supply horizontal padding, item spacing and vertical
        // padding, and any unset value is 0.
        val typedArray: TypedArray = context.obtainStyledAttributes(attrs, YazekaR.styleable.MtUiCardsListView)
        val (horizontalPadding: Int, itemSpacing: Int, verticalPadding: Int) = try {
            Triple(
                typedArray.getDimensionPixelSize(1, 0),
                typedArray.getDimensionPixelSize(3, 0),
                typedArray.getDimensionPixelSize(0, 0)
            )
        } finally {
            // Recycled in finally so the TypedArray is released even if reading a dimension
            // throws.
            typedArray.recycle()
        }

        layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        overScrollMode = RecyclerView.OVER_SCROLL_NEVER
        addItemDecoration(
            PaddingItemDecoration(
                horizontalPadding, itemSpacing, horizontalPadding, verticalPadding, verticalPadding,
                RecyclerView.HORIZONTAL, Int.MIN_VALUE, Int.MIN_VALUE
            )
        )
        addOnScrollListener(recyclerViewScrollListener)
        // With no item animator, adapter updates apply without change animations.
        itemAnimator = null
    }

    final override fun destroy() {
        removeOnScrollListener(recyclerViewScrollListener)
    }

    final override fun onInterceptTouchEvent(event: MotionEvent): Boolean {
        // Keep the parent from taking over the horizontal scroll gesture.
        if (MotionEvent.ACTION_DOWN == event.action) {
            // A disallow request lasts only for the current gesture, so it is repeated on each
            // ACTION_DOWN. The parent can intercept again once the gesture ends.
            parent?.requestDisallowInterceptTouchEvent(true)
        }
        return super.onInterceptTouchEvent(event)
    }

    fun setScrollListener(scrollListener: ScrollListener?) {}

    interface ScrollListener
}
