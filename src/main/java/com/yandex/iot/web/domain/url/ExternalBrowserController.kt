package com.yandex.iot.web.domain.url

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

/**
 * Opens a URL outside the app, in whatever browser the system picks.
 */
class ExternalBrowserController(private val activity: Activity) {

    /** True when an activity took the URL, false when none can open it. */
    fun openUrlInExternalBrowser(url: String): Boolean =
        try {
            activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
            true
        } catch (e: ActivityNotFoundException) {
            false
        }
}
