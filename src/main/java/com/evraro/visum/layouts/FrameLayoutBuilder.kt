package com.evraro.visum.layouts

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout

import com.evraro.visum.LayoutBuilder
import com.evraro.visum.LayoutBuilderImpl

/**
 * Frame layout whose child insertion goes through a LayoutBuilderImpl delegate.
 */
class FrameLayoutBuilder(ctx: Context, defStyleAttr: Int, defStyleRes: Int)
    : FrameLayout(ctx, null, defStyleAttr, defStyleRes), LayoutBuilder {
    private val delegate = LayoutBuilderImpl(
        ctx,
        { width, height -> FrameLayout.LayoutParams(width, height) },
    ).apply { viewManager = this@FrameLayoutBuilder }

    constructor(ctx: Context) : this(ctx, 0, 0)

    override fun getCtx(): Context = context
    override fun addToParent(view: View) = delegate.addToParent(view)

    /**
     * A new overload rather than an override, since ViewGroup's versions take an AttributeSet or
     * LayoutParams.
     */
    fun generateLayoutParams(width: Int, height: Int): ViewGroup.LayoutParams =
        delegate.generateLayoutParams(width, height)
}
