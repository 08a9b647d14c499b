package com.galraro.visum.ui

import android.content.Context
import android.view.View

/**
 * A user interface whose root is built by [layout] the first time it is asked for, with this
 * ui as the view builder, then handed to [initRoot]. [defaults] is kept for callers that pass it
 * and changes nothing.
 */
abstract class LayoutUi @JvmOverloads constructor(
    private val context: Context,
    @Suppress("UNUSED_PARAMETER") defaults: Int = 0,
) : Ui<View>, ViewBuilder {

    private val lazyRoot = lazy {
        val root = layout(this)
        initRoot(root)
        root
    }

    override fun getCtx(): Context = context

    override fun getRoot(): View = lazyRoot.value

    abstract fun layout(ui: ViewBuilder): View

    open fun initRoot(root: View) {
    }
}
