/*
 * Routes DivKit actions. The base handler tries each action first. URLs outside the multimodal
 * scheme go to the external browser launcher. Multimodal URLs are dispatched by authority, either
 * to the web opener with their query parameters or to the finished callback.
 */
package com.yandex.smartcamera.multimodal.gpt

import com.yandex.div.core.DivActionHandler
import com.yandex.div.core.view2.Div2View
import com.yandex.div.json.expressions.ExpressionResolver
import com.yandex.div2.DivAction
import ru.yandex.searchplugin.smartcamera.SearchAppBrowserLauncher
import java.util.Locale

public class GptDivActionHandler(
    private val externalBrowserLauncher: SearchAppBrowserLauncher,
    private val webUrlOpener: (Map<String, String>) -> Unit,
    private val responseFinishedCallback: () -> Unit,
) : DivActionHandler() {
    public override fun handleAction(
        action: DivAction,
        view: Div2View,
        resolver: ExpressionResolver,
    ): Boolean {
        // Actions the base DivActionHandler already handles stop here, so the custom routing below
        // only sees the rest.
        val isHandled = super.handleAction(action, view, resolver)
        if (isHandled) {
            return true
        }

        // An action without a url is reported as unhandled.
        val actionUrl = action.url?.evaluate(resolver) ?: return false

        // Links outside the multimodal scheme are opened in the browser
        if (actionUrl.scheme?.lowercase(Locale.US) != SCHEME) {
            externalBrowserLauncher.launch(actionUrl)
            return true
        }

        when (actionUrl.authority?.lowercase(Locale.US)) {
            ACTION_OPEN_ALL_RESULTS -> {
                val params = buildMap { // LinkedHashMap
                    // Blank values are dropped, so ?q=cat&p= yields {q=cat}.
                    actionUrl.queryParameterNames.forEach { key ->
                        actionUrl.getQueryParameter(key)?.takeIf { it.isNotBlank() }?.let { put(key, it) }
                    }
                }
                webUrlOpener(params)
                return true
            }

            ACTION_RESPONSE_FINISHED -> {
                responseFinishedCallback()
                return true
            }
        }

        return false
    }

    private companion object {
        const val SCHEME = "multimodal"
        const val ACTION_OPEN_ALL_RESULTS = "open_all_results"
        const val ACTION_RESPONSE_FINISHED = "response_finished"
    }
}
