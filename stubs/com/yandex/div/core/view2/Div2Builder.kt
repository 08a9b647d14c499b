// Plain stand-in for DivKit's view builder (the renderer, not rebuilt): it creates empty views.
package com.yandex.div.core.view2

import android.view.View
import com.yandex.div.core.state.DivStatePath
import com.yandex.div2.Div

/** Creates the view of a div and hands it to [viewBinder] for binding. */
class Div2Builder(@JvmField val viewBinder: DivBinder) {
    /** An empty view in the div view's context: the stand-in draws no div. */
    fun createView(div: Div, context: BindingContext, path: DivStatePath): View = View(context.divView.context)
}
