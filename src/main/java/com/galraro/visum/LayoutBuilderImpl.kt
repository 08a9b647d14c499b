package com.galraro.visum

import android.content.Context
import android.view.View
import android.view.ViewGroup

/**
 * The shared work of layout builders: adds child views to [viewManager], giving each layout
 * params of the layout's own kind.
 */
class LayoutBuilderImpl(
    val ctx: Context,
    private val layoutParamsFactory: (width: Int, height: Int) -> ViewGroup.LayoutParams,
) {
    /** The layout that children are added to. */
    var viewManager: ViewGroup? = null

    fun generateLayoutParams(width: Int, height: Int): ViewGroup.LayoutParams = layoutParamsFactory(width, height)

    /**
     * Adds [view] to the layout with the params it has (the layout converts them to its kind);
     * a view without params wraps its content.
     */
    fun addToParent(view: View) {
        val parent = checkNotNull(viewManager) { "No layout to add views to" }
        val params = view.layoutParams
            ?: generateLayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        parent.addView(view, params)
    }
}
