/*
 * Actions that change web state: URL updates with refresh options, refresh flags, JS-load marking
 * and external requests.
 */
package com.yandex.iot.web.state

import org.zaldaren.compound.Action

sealed interface WebAction : Action {

    /**
     * forceRefresh and flaggy default to false; reason has no default.
     */
    data class UpdateUrl(
        val url: String,
        val forceRefresh: Boolean = false,
        val flaggy: Boolean = false,
        val reason: String
    ) : WebAction

    data object SetRefreshed : WebAction

    data object Refresh : WebAction

    data object SetJsLoaded : WebAction

    data class ExternalRequest(val request: ExternalUrlRequest) : WebAction
}
