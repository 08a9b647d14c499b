package com.yandex.div.core.view2

import com.yandex.div.json.expressions.ExpressionResolver

/** The div view that an element is bound in, with the resolver of its expressions. */
class BindingContext(val divView: Div2View, val expressionResolver: ExpressionResolver) {
    /** The same view with another resolver, e.g. that of a template's items. */
    fun getFor(resolver: ExpressionResolver) =
        if (resolver === expressionResolver) this else BindingContext(divView, resolver)
}
