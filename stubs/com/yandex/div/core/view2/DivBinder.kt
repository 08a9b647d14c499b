// Plain stand-in for DivKit's view binder (the renderer, not rebuilt): it binds nothing.
package com.yandex.div.core.view2

import android.view.View
import com.yandex.div.core.state.DivStatePath
import com.yandex.div2.Div

/** Binds a div's properties to its view along a state path. */
class DivBinder {
    /** The stand-in draws no div, so the view is left as it is. */
    fun bind(context: BindingContext, view: View, div: Div, path: DivStatePath) = Unit
}
