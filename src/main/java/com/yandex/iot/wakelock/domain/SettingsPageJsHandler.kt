/*
 * Opens the settings screen named by a decoded SettingsPage from the hosting activity, adding
 * per-page flags and this app's package where the screen needs it; a launch that fails with
 * ActivityNotFoundException or SecurityException is reported as an error event rather than thrown.
 */
package com.yandex.iot.wakelock.domain

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.yandex.iot.common.settings.SettingsPage
import com.yandex.iot.general.domain.js.handlers.SettingsPageJsParser
import com.yandex.iot.js.AbstractVoidJsHandler
import com.yandex.iot.report.domain.EventReporter
import com.yandex.iot.report.domain.`Event$ErrorReport`

class SettingsPageJsHandler(
    private val coroutineScope: Activity,
    private val flagConsumer: EventReporter,
) : AbstractVoidJsHandler(SettingsPageJsParser, 0) {

    override fun handle(data: Any?) {
        val page = data as SettingsPage
        try {
            val packageName = coroutineScope.packageName
            // The intent action is the page's fullPageName and no component is set, so the system
            // resolves which activity handles it.
            val intent = Intent(page.fullPageName)
            when (page) {
                SettingsPage.BLUETOOTH_SETTINGS -> {
                    // CLEAR_TOP with SINGLE_TOP lets an existing instance of the target in the
                    // task be reused rather than a second copy pushed on top.
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                    )
                }

                SettingsPage.APP_NOTIFICATION_SETTINGS -> {
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                    )
                    // Tells the notification settings screen which app to show, here this one.
                    intent.putExtra(Settings.EXTRA_APP_PACKAGE, packageName)
                }

                SettingsPage.APPLICATION_DETAILS_SETTINGS -> {
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                    )
                    // The details screen takes its app from a package URI, for example
                    // package:<this app's package name>.
                    intent.data = Uri.fromParts("package", packageName, null)
                }

                SettingsPage.REQUEST_SCHEDULE_EXACT_ALARM -> {
                    intent.addFlags(
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or
                            Intent.FLAG_ACTIVITY_SINGLE_TOP
                    )
                    // Set the target application's package for the intent
                    // By doing this, we indicate to the operating system
                    // that this intent is specifically meant for our application.
                    intent.data = Uri.fromParts("package", packageName, null)
                }
            }
            // startActivity throws ActivityNotFoundException when nothing handles the action.
            coroutineScope.startActivity(intent)
        } catch (exception: ActivityNotFoundException) {
            flagConsumer.report(`Event$ErrorReport`("error", exception))
        } catch (exception: SecurityException) {
            flagConsumer.report(`Event$ErrorReport`("error", exception))
        }
    }
}
