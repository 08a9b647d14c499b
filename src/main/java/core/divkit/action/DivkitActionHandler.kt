package core.divkit.action

import android.net.Uri
import com.yandex.div.core.DivActionHandler
import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivAction
import com.yandex.div2.DivSightAction

/**
 * Handles the DivKit actions of one snippet: a "flex-action://dispatch?id=NAME" url dispatches
 * the snippet's actions named NAME through [dispatch]; any other action goes to [fallback].
 */
class DivkitActionHandler(
    private val dispatch: (String) -> Boolean,
    private val fallback: DivActionHandler?,
) : DivActionHandler() {

    override fun handleAction(action: DivAction, view: Div2View, resolver: ExpressionResolver): Boolean =
        dispatchUrl(action.url?.evaluate(resolver))
            ?: fallback?.handleAction(action, view, resolver)
            ?: false

    @Suppress("DEPRECATION")
    override fun handleAction(action: DivSightAction, view: Div2View, resolver: ExpressionResolver): Boolean =
        dispatchUrl(action.url?.evaluate(resolver))
            ?: fallback?.handleAction(action, view, resolver)
            ?: false

    /** The result of the dispatch, or null when [uri] is no flex action. */
    private fun dispatchUrl(uri: Uri?): Boolean? {
        if (uri == null || uri.scheme != "flex-action" || uri.authority != "dispatch") return null
        val name = uri.getQueryParameter("id") ?: return false
        return dispatch(name)
    }
}
