package com.yandex.auth.browser

import android.app.Activity
import com.yandex.auth.browser.api.result.PassportLoginOpenUrlResult
import com.yandex.auth.browser.api.result.PassportOpenUrlAppHandler
import com.yandex.yatagan.Optional

/**
 * Opens the page that a login result asks for; a handler given in the optional takes the place of
 * the application's own.
 */
class LibBroPassportOpenUrlHandler(
    private val overrideHandler: Optional<PassportOpenUrlAppHandler>,
    private val appHandler: PassportOpenUrlAppHandler,
    private val activity: Activity,
) {
    fun handleOpenUrl(result: PassportLoginOpenUrlResult) {
        val handler = overrideHandler.orNull() ?: appHandler
        handler.handleOpenUrl(result.url, activity)
    }
}
