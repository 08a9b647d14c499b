package com.yandex.browser.base.utils

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import androidx.core.view.children
import org.chromium.base.ObserverList

class SwipeRefreshLayoutRefreshDispatcher private constructor(
    val layoutView: ViewGroup,
    private val isRefreshing: ViewGroup.() -> Boolean,
    private val circleViewPredicate: View.() -> Boolean,
) : ViewTreeObserver.OnGlobalLayoutListener, Observable<SwipeRefreshLayoutRefreshDispatcher.RefreshObserver> {
    fun interface RefreshObserver {
        fun onRefreshStarted()
    }

    companion object {
        /**
         * The callers' form: the refreshing check takes the layout's own type, and without a
         * predicate the circle is the layout's image child (the swipe-refresh spinner).
         */
        @Suppress("UNCHECKED_CAST")
        operator fun <T : ViewGroup> invoke(
            layout: T,
            isRefreshing: (T) -> Boolean,
            circleViewPredicate: (View) -> Boolean = { it is ImageView },
        ): SwipeRefreshLayoutRefreshDispatcher =
            SwipeRefreshLayoutRefreshDispatcher(layout, { isRefreshing(this as T) }, { circleViewPredicate(this) })
    }

    private val circleView: View?

    val observers: ObserverList<RefreshObserver> = ObserverList()

    /**
     * Starts at the lowest Int so that the first layout always counts as downward movement and
     * marks the gesture started.
     */
    private var previousCircleViewTop: Int = Int.MIN_VALUE

    private var swipeToRefreshGestureStarted = false

    init {
        // Looked up once at construction. If no child matches, onGlobalLayout never does anything.
        circleView = layoutView.children.find(circleViewPredicate)
    }

    override fun onGlobalLayout() {
        val circleView = circleView ?: return

        val top = circleView.top
        // The circle view moving down means the pull-to-refresh gesture has started;
        // observers are notified once the layout reports that it is refreshing.
        if (top > previousCircleViewTop) {
            swipeToRefreshGestureStarted = true
        }

        if (swipeToRefreshGestureStarted && layoutView.isRefreshing()) {
            // Cleared before notifying, so later layouts in the same refresh don't notify again
            // until the circle moves down anew.
            swipeToRefreshGestureStarted = false
            for (observer in observers) {
                observer.onRefreshStarted()
            }
        }
        // Updated after the checks so each layout compares against the previous one.
        previousCircleViewTop = top
    }

    override fun addObserver(observer: RefreshObserver) {
        observers.addObserver(observer)
    }

    override fun removeObserver(observer: RefreshObserver) {
        observers.removeObserver(observer)
    }

    /** Drops every observer left; the owner has already removed the layout listener. */
    fun onDestroy() {
        observers.clear()
    }
}
