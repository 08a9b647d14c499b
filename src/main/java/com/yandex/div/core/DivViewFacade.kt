package com.yandex.div.core

import android.view.View
import com.yandex.div.DivDataTag
import com.yandex.div.core.state.DivStatePath
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivData

/** What action handlers may do with the div view that shows a card. */
interface DivViewFacade {
    val view: View
    val expressionResolver: ExpressionResolver
    val divData: DivData?
    val dataTag: DivDataTag

    fun setVariable(name: String, value: String)

    fun switchToState(path: DivStatePath, temporary: Boolean)
}
