package com.yandex.auth.browser.utils.result

import android.app.Activity
import com.yandex.auth.browser.api.result.PassportLoginOpenUrlResult
import com.yandex.auth.browser.api.result.PassportOpenUrlAppHandler

/** Opens the page that a login result asks for, from the given activity. */
class SimplePassportOpenUrlHandler(
    private val appHandler: PassportOpenUrlAppHandler,
    private val activity: Activity,
) {
    fun handleOpenUrl(result: PassportLoginOpenUrlResult) {
        appHandler.handleOpenUrl(result.url, activity)
    }
}
