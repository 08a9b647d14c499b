/*
 * Routes data with the import-google scheme to ImportGoogleDataActivity and forwards the host
 * activity's launch source extra, defaulting it to ntp_alert. canHandleIntent runs the same scheme
 * test without launching anything.
 */
package com.yandex.browser.lib.dataimport

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.crashreports.Storage

class ImportGoogleIntentHandler(
    activity: YandexBrowserMainActivity
) {
    @JvmField
    val activity: Activity = activity

    fun handleIntent(storage: Storage): Boolean {
        // Null data or a null scheme falls to the else branch and returns false.
        when (storage.getData()?.getScheme()) {
            "import-google" -> {
                // The launch source is read from the host activity's own intent, not from the
                // storage argument.
                val launchSource = activity.getIntent().getStringExtra("import_google_launch_source")
                val intent = Intent(activity, ImportGoogleDataActivity::class.java).also {
                    if (launchSource != null) {
                        it.putExtra("import_google_launch_source", launchSource)
                    } else {
                        it.putExtra("import_google_launch_source", "ntp_alert")
                    }
                }
                // A missing target activity is caught, and the method still returns true because
                // the scheme matched.
                try {
                    activity.startActivity(intent, null)
                } catch (_: ActivityNotFoundException) {
                }
                return true
            }
            else -> return false
        }
    }

    companion object {
        @JvmStatic
        fun canHandleIntent(storage: Storage): Boolean =
            storage.getData()?.getScheme() == "import-google"
    }
}
