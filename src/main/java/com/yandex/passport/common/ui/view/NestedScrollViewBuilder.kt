/*
 * Makes a NestedScrollView that also acts as a LayoutBuilder, forwarding addToParent to a
 * LayoutBuilderImpl that wraps sizes in FrameLayout.LayoutParams.
 */
package com.yandex.passport.common.ui.view

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import androidx.core.widget.NestedScrollView

import com.evraro.visum.LayoutBuilder
import com.evraro.visum.LayoutBuilderImpl

class NestedScrollViewBuilder @JvmOverloads constructor(
    context: Context,
    defStyleRes: Int = 0,
    defStyleAttr: Int = 0,
) : NestedScrollView(context, null, defStyleAttr), LayoutBuilder {

    override fun getCtx(): Context = context

    private val delegate = LayoutBuilderImpl(context) { w, h ->
        FrameLayout.LayoutParams(w, h)
    }

    override fun addToParent(view: View) {
        delegate.addToParent(view)
    }

    init {
        // Runs after delegate is initialized because Kotlin runs initializers in declaration
        // order.
        delegate.viewManager = this
    }
}
