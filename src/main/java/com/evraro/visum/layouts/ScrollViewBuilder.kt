/*
 * A scroll view that builder code fills: addToParent passes each view to a LayoutBuilderImpl
 * delegate, which has this view set as its view manager.
 */
package com.evraro.visum.layouts

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import android.widget.ScrollView

import com.evraro.visum.LayoutBuilder
import com.evraro.visum.LayoutBuilderImpl

/**
 * Scroll view whose one child is added through a LayoutBuilderImpl delegate.
 */
class ScrollViewBuilder(ctx: Context, defStyleAttr: Int, defStyleRes: Int)
    : ScrollView(ctx, null, defStyleAttr, defStyleRes), LayoutBuilder {
    /**
     * The delegate is given a factory that makes frame layout params from a width and height, the
     * params type a ScrollView child takes.
     */
    private val delegate = LayoutBuilderImpl(
        ctx,
        { width, height -> FrameLayout.LayoutParams(width, height) },
    ).apply { viewManager = this@ScrollViewBuilder }

    constructor(ctx: Context) : this(ctx, 0, 0)

    override fun getCtx(): Context = context
    override fun addToParent(view: View) = delegate.addToParent(view)
}
