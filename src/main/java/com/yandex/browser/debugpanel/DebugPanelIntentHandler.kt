/*
 * Checks an incoming intent and acts only when its data URI uses the debug-panel scheme, then
 * branches on the URI host as the route name; a null intent, a missing URI or any other scheme
 * falls through untouched.
 */
package com.yandex.browser.debugpanel

import android.content.Intent
import com.yandex.browser.AppActivityIntentsProvider
import com.yandex.browser.YandexBrowserMainActivity

class DebugPanelIntentHandler(
    activity: YandexBrowserMainActivity,
    val intentsProvider: AppActivityIntentsProvider
) {

    fun handle(intent: Intent?) {
        if (intent != null) {

            val intentData = intent.data

            // The safe call makes a missing URI compare as null, which never equals the scheme.
            if (intentData?.scheme == SCHEME) {
                intent.data?.apply {
                    when (host) {
                        ROUTE_OPEN_PANEL -> Unit
                        else -> {
                            assert(true) { "DebugPanel. Unknown route: $host" }
                        }
                    }
                }
            }
        }
    }

    private companion object {
        const val SCHEME = "debug-panel"
        const val ROUTE_OPEN_PANEL = "open_panel"
    }
}
