/*
 * Uses the FrameLayout as a stack of views: the last child is the current one and is the only one
 * left visible. attachView hides the old top and pushes the new view, and detachCurrentView pops
 * the top and shows the one below. The container is visible while it holds children and hides
 * itself once the last one is removed. Touches are never intercepted, so child views get every
 * event.
 */
package ru.yandex.searchplugin.translate.views

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

class TranslateFragmentContainerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    @JvmField
    var listener: TranslateFragmentContainerViewListener? = null

    /**
     * Adding view onto children A and B sets B to GONE and appends view as the new top; its own
     * visibility is left as it was passed in.
     */
    fun attachView(view: ViewGroup) {
        visibility = VISIBLE
        val currentView = currentView
        if (currentView != null) {
            currentView.visibility = GONE
        }
        addView(view)
    }

    /**
     * On an empty container this returns false and changes no visibility.
     */
    fun detachCurrentView(): Boolean {
        if (childCount == 0) {
            return false
        }
        val currentView = currentView
        if (currentView != null) {
            removeView(currentView)
        }
        // Read again after removal, so this is the child now on top; popping B from A and B shows
        // A and keeps the container VISIBLE, and popping A then hides the container.
        val currentView2 = this.currentView
        if (currentView2 != null) {
            currentView2.visibility = VISIBLE
        }
        visibility = if (childCount > 0) VISIBLE else GONE
        return true
    }

    val currentView: View?
        get() = if (childCount > 0) getChildAt(childCount - 1) else null

    /**
     * The listener check and the ACTION_DOWN branch do nothing, so this always returns false and
     * children receive all touch events.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        if (listener != null) {
            when (ev.action) {
                MotionEvent.ACTION_DOWN -> {
                }
            }
        }
        return false
    }

    fun setFragmentContainerListener(listener: TranslateFragmentContainerViewListener?) {
        this.listener = listener
    }
}
