package com.evraro.visum.layouts

import android.content.Context
import android.view.View
import android.widget.LinearLayout

import com.evraro.visum.LayoutBuilder
import com.evraro.visum.LayoutBuilderImpl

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

    override fun getCtx(): Context = context
    override fun addToParent(view: View) = delegate.addToParent(view)
}
