/*
 * A FrameLayout that serves as a LayoutBuilder by forwarding to a LayoutBuilderImpl, whose
 * viewManager is this layout and whose params factory makes FrameLayout.LayoutParams.
 */
package com.galraro.visum.layouts

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.galraro.visum.LayoutBuilder
import com.galraro.visum.LayoutBuilderImpl

public class FrameLayoutBuilder(ctx: Context, defStyleAttr: Int, defStyleRes: Int)
    : FrameLayout(ctx, null, defStyleAttr, defStyleRes), LayoutBuilder {
    private val delegate = LayoutBuilderImpl(
        ctx,
        { width, height -> FrameLayout.LayoutParams(width, height) },
    ).apply{ viewManager = this@FrameLayoutBuilder }

    /**
     * Passes 0 for both the style attribute and the style resource, so no default style is
     * applied.
     */
    constructor(ctx: Context) : this(ctx, 0, 0)

    override fun getCtx() = context
    override fun addToParent(view: View) = delegate.addToParent(view)
    /**
     * The result comes from the delegate, which was built with the FrameLayout params factory.
     */
    fun generateLayoutParams(width: Int, height: Int): ViewGroup.LayoutParams {
        return delegate.generateLayoutParams(width, height)
    }
}
