package com.yandex.auth.browser

import android.app.Activity
import android.content.Intent
import android.net.Uri
import com.yandex.auth.browser.api.result.PassportOpenUrlAppHandler

/** Opens the page in this application, which is a browser itself. */
class PassportOpenUrlAppHandlerSearchAppImpl : PassportOpenUrlAppHandler {
    override fun handleOpenUrl(url: String, activity: Activity) {
        activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).setPackage(activity.packageName))
    }
}
