/*
 * Makes a ConstraintLayout usable as a LayoutBuilder: child additions go through a delegate that
 * builds ConstraintLayout params and manages views via this layout, and construction applies a
 * constraint set snapshotted from the current children.
 */
package com.galraro.visum.layouts.constraint

import android.content.Context
import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.galraro.visum.LayoutBuilder
import com.galraro.visum.LayoutBuilderImpl

class ConstraintLayoutBuilder(ctx: Context, defStyleAttr: Int, defStyleRes: Int)
    : ConstraintLayout(ctx, null, defStyleAttr, defStyleRes), LayoutBuilder
{
    private val delegate = LayoutBuilderImpl(
        ctx,
        { width, height -> LayoutParams(width, height) },
    ).apply { viewManager = this@ConstraintLayoutBuilder }

    init {
        val initialCS = ConstraintSetBuilder()
        // Ids are assigned before cloning, since the clone records constraints per child id.
        ensureChildrenHaveIds()
        initialCS.clone(this)
        setConstraintSet(initialCS)
    }

    constructor(ctx: Context) : this(ctx, 0, 0)

    override fun getCtx() = context
    override fun addToParent(view: View) = delegate.addToParent(view)
}
