/*
 * Hooks for the app's extensions: matches selects elements, then preprocess, beforeBindView and
 * bindView run in that order, and unbindView runs at cleanup. Only matches and bindView have no
 * default.
 */
package com.yandex.div.core.extension

import android.view.View
import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivBase

/** Binds the app's own extensions of div elements to their views. */
interface DivExtensionHandler {
    fun matches(div: DivBase): Boolean

    fun preprocess(div: DivBase, resolver: ExpressionResolver) = Unit

    fun beforeBindView(divView: Div2View, view: View, div: DivBase) = Unit

    fun bindView(divView: Div2View, resolver: ExpressionResolver, view: View, div: DivBase)

    fun unbindView(divView: Div2View, view: View, div: DivBase) = Unit
}
