/*
 * Keeps divkit variables in step with where a view sits on screen. bindView reads up to two
 * variable names from the extension's params, then attaches scroll, global-layout and
 * layout-change listeners. Each of these listeners calls one shared routine that measures the view
 * and writes its left and top into the variable controller of the context from the provider. The
 * scroll and global-layout listeners are also kept in fields, so unbindView can detach them from
 * the view tree observer.
 */
package com.yandex.browser.morda.div

import android.view.View
import android.view.ViewTreeObserver
import com.yandex.div.core.Div2Context
import com.yandex.div.core.extension.DivExtensionHandler
import com.yandex.div.core.view2.Div2View
import com.yandex.div.data.Variable
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivBase
import flex.engine.event.tracker.Event
import javax.inject.Provider

class ScreenPositionDivExtensionHandler(
    private val divContextProvider: Provider<Div2Context>,
) : DivExtensionHandler {

    var scrollChangedListener: ViewTreeObserver.OnScrollChangedListener? = null
    var globalLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    /**
     * This is false when the element has no extensions list, and true as soon as one extension
     * carries the id.
     */
    override fun matches(base: DivBase): Boolean {
        return base.extensions?.any { it.id == EXTENSION_ID } ?: false
    }

    override fun bindView(divView: Div2View, resolver: ExpressionResolver, targetView: View, base: DivBase) {
        val context = divContextProvider.get()
        val extension = base.extensions?.find { it.id == EXTENSION_ID } ?: return
        val params = extension.params ?: return
        // optString gives an empty string for a missing key, so a missing or empty name becomes
        // null and that coordinate is skipped.
        val topVariableName = params.optString(TOP_VARIABLE_NAME).takeIf { it.isNotEmpty() }
        val leftVariableName = params.optString(LEFT_VARIABLE_NAME).takeIf { it.isNotEmpty() }
        // If neither name is set, no listeners are attached at all.
        if (topVariableName == null && leftVariableName == null) return

        // Writes the view's on-screen position, in dp, into the configured variables.
        fun setPosition() {
            // getLocationOnScreen fills index 0 with x and index 1 with y, in pixels.
            val location = IntArray(2)
            targetView.getLocationOnScreen(location)
            // The pixel value and display metrics go through Event.pxToDp, and toLong drops the
            // fraction before storing it.
            val left = Event.pxToDp(location[0].toFloat(), targetView.resources.displayMetrics).toLong()
            val top = Event.pxToDp(location[1].toFloat(), targetView.resources.displayMetrics).toLong()
            // Only a named variable is written, so a params object with just a top name never
            // touches a left variable.
            if (leftVariableName != null) {
                context.div2Component.mDivVariableController
                    .putOrUpdate(Variable.IntegerVariable(leftVariableName, left))
            }
            if (topVariableName != null) {
                context.div2Component.mDivVariableController
                    .putOrUpdate(Variable.IntegerVariable(topVariableName, top))
            }
        }

        // Together, the three listeners refresh the position on scrolling, on any layout pass of
        // the tree, and on changes to this view's own bounds.
        val scrollListener = ViewTreeObserver.OnScrollChangedListener { setPosition() }
        scrollChangedListener = scrollListener
        targetView.viewTreeObserver.addOnScrollChangedListener(scrollListener)
        val layoutListener = ViewTreeObserver.OnGlobalLayoutListener { setPosition() }
        globalLayoutListener = layoutListener
        targetView.viewTreeObserver.addOnGlobalLayoutListener(layoutListener)
        targetView.addOnLayoutChangeListener { _, _, _, _, _, _, _, _, _ -> setPosition() }
    }

    /**
     * This removes the two observer listeners stored by the latest bindView call.
     */
    override fun unbindView(divView: Div2View, targetView: View, base: DivBase) {
        scrollChangedListener?.let { targetView.viewTreeObserver.removeOnScrollChangedListener(it) }
        globalLayoutListener?.let { targetView.viewTreeObserver.removeOnGlobalLayoutListener(it) }
    }

    private companion object {
        const val EXTENSION_ID = "screen_position_reporter"
        /**
         * These are the field names inside the extension params that hold the target variable
         * names.
         */
        const val TOP_VARIABLE_NAME = "top_variable_name"
        const val LEFT_VARIABLE_NAME = "left_variable_name"
    }
}
