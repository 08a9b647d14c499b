package com.yandex.div.core

import android.net.Uri
import com.yandex.div.core.state.DivStatePath
import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivAction
import com.yandex.div2.DivSightAction

/**
 * Handles the actions of div cards. Urls of the "div-action" scheme act on the card itself:
 * "div-action://set_state?state_id=PATH" switches a state, "div-action://set_variable?name=N&value=V"
 * sets a variable. Apps extend it for their own urls and return true for what they handle.
 */
open class DivActionHandler {
    open fun handleAction(action: DivAction, view: DivViewFacade): Boolean =
        handleAction(action, view, view.expressionResolver)

    open fun handleAction(action: DivAction, view: DivViewFacade, resolver: ExpressionResolver): Boolean =
        handleActionUrl(action.url?.evaluate(resolver), view)

    open fun handleAction(action: DivAction, view: Div2View, resolver: ExpressionResolver): Boolean =
        handleAction(action, view as DivViewFacade, resolver)

    open fun handleAction(action: DivSightAction, view: DivViewFacade, resolver: ExpressionResolver): Boolean =
        handleActionUrl(action.url?.evaluate(resolver), view)

    open fun handleAction(action: DivSightAction, view: Div2View, resolver: ExpressionResolver): Boolean =
        handleAction(action, view as DivViewFacade, resolver)

    open fun handleAction(uri: Uri, view: DivViewFacade, resolver: ExpressionResolver): Boolean =
        handleActionUrl(uri, view)

    open fun handleActionUrl(uri: Uri?, view: DivViewFacade): Boolean {
        if (uri == null || uri.scheme != DIV_ACTION_SCHEME) return false
        return when (uri.authority) {
            "set_state" -> {
                val path = uri.getQueryParameter("state_id") ?: return false
                view.switchToState(DivStatePath.parse(path), uri.getBooleanQueryParameter("temporary", true))
                true
            }
            "set_variable" -> {
                val name = uri.getQueryParameter("name") ?: return false
                view.setVariable(name, uri.getQueryParameter("value") ?: return false)
                true
            }
            else -> false
        }
    }

    open fun handleActionUrl(uri: Uri?, view: Div2View): Boolean = handleActionUrl(uri, view as DivViewFacade)

    companion object {
        const val DIV_ACTION_SCHEME = "div-action"

        @JvmStatic
        fun isDivActionScheme(uri: Uri?) = uri?.scheme == DIV_ACTION_SCHEME
    }
}
