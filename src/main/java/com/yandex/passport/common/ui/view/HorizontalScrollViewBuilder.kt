/*
 * Makes a HorizontalScrollView that also acts as a LayoutBuilder, forwarding addToParent and
 * generateLayoutParams to a LayoutBuilderImpl that wraps sizes in FrameLayout.LayoutParams.
 */
package com.yandex.passport.common.ui.view

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.HorizontalScrollView

import com.evraro.visum.LayoutBuilder
import com.evraro.visum.LayoutBuilderImpl

class HorizontalScrollViewBuilder(context: Context, defStyleAttr: Int, defStyleRes: Int) :
    HorizontalScrollView(context, null, defStyleAttr, defStyleRes), LayoutBuilder {

    constructor(context: Context) : this(context, 0, 0)

    private val delegate = LayoutBuilderImpl(context) { w, h ->
        FrameLayout.LayoutParams(w, h)
    }

    override fun getCtx(): Context = context

    override fun addToParent(view: View) {
        delegate.addToParent(view)
    }

    fun generateLayoutParams(width: Int, height: Int): ViewGroup.LayoutParams = delegate.generateLayoutParams(width, height)

    init {
        // Property initializers and init blocks run in declaration order, so delegate already
        // exists here; moving this block above it would fail.
        delegate.viewManager = this
    }
}
