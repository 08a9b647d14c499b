/*
 * Routes div actions from a suggest view. The built-in handler gets the first try, and a URL it
 * leaves unhandled becomes a suggest action on the target's listener. The target's holder and
 * listener must be of the cast types, or the casts throw.
 */
package com.yandex.suggest.div.actions

import android.net.Uri

import com.yandex.div.core.DivActionHandler
import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivAction
import com.yandex.suggest.adapter.SuggestViewActionListener
import com.yandex.suggest.div.DivSuggestViewHolder
import com.yandex.suggest.model.DivSuggest

class SsdkDivActionHandler(
    val divUriHandler: DivSuggestActionTarget
): DivActionHandler() {
    override fun handleAction(action: DivAction, view: Div2View, resolver: ExpressionResolver): Boolean {
        val actionUri = action.url?.evaluate(resolver)
        // The URL is resolved once with the given resolver and is used as the fallback only when
        // the built-in handling returns false.
        return super.handleAction(action, view, resolver) || handleActionUrl(actionUri, view)
    }

    override fun handleActionUrl(url: Uri?, view: Div2View): Boolean {
        if (super.handleActionUrl(url, view)) {
            return true
        }

        if (url == null) {
            return false
        }

        // Reports the suggest, copied with the clicked URL, at the holder's position with type 3
        // and source "link".
        val holder = divUriHandler.holder as DivSuggestViewHolder
        (divUriHandler.listener as SuggestViewActionListener)
            .onSuggestAction(3, (holder.mSuggest as DivSuggest).copyWithUrlChange(url), holder.mPosition, "link")

        return true
    }
}
