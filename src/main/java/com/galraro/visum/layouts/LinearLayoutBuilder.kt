package com.galraro.visum.layouts

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import com.galraro.visum.LayoutBuilder
import com.galraro.visum.LayoutBuilderImpl
import com.galraro.visum.add

/**
 * Linear layout whose child insertion is handed to a LayoutBuilderImpl delegate.
 */
class LinearLayoutBuilder(ctx: Context, defStyleAttr: Int, defStyleRes: Int)
    : LinearLayout(ctx, null, defStyleAttr, defStyleRes), LayoutBuilder
{
    private val delegate = LayoutBuilderImpl(
        ctx,
        { width, height -> LayoutParams(width, height) },
    ).apply { viewManager = this@LinearLayoutBuilder }

    // Zeros mean no theme style attribute and no style resource are applied.
    constructor(ctx: Context) : this(ctx, 0, 0)

    override fun getCtx() = context
    override fun addToParent(view: View) = delegate.addToParent(view)

    /** Params of this layout's kind with the given size. */
    fun generateLayoutParams(width: Int, height: Int): ViewGroup.LayoutParams =
        delegate.generateLayoutParams(width, height)

    /** [view] set up by [block], then added to this layout. */
    inline fun <V : View> invoke(view: V, block: V.() -> Unit): V = add(view, block)

    /** This view set up by [block], then added to this layout. */
    @JvmName("invokeView")
    inline operator fun <V : View> V.invoke(block: V.() -> Unit): V = add(this, block)
}
