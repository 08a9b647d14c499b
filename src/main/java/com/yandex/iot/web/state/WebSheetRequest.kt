package com.yandex.iot.web.state

import java.util.UUID

/**
 * What a web sheet opens: Url loads the given address, Window hands the sheet's tab to the window
 * request stored under [Window.uuid].
 */
sealed interface WebSheetRequest {

    data class Url(val url: String) : WebSheetRequest

    data class Window(val uuid: UUID) : WebSheetRequest
}
