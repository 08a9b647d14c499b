package com.yandex.auth.browser.api.result

import android.app.Activity

/** Opens a page that passport asked the application to show. */
interface PassportOpenUrlAppHandler {
    fun handleOpenUrl(url: String, activity: Activity)
}
