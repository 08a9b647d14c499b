/*
 * Handles the broadcast sent when a resumption notification is closed and reports that closure.
 * The intent is accepted only when its action is the app's package name plus
 * ".action.RESUMPTION_NOTIFICATION_CLOSED", its data URI has the expected scheme, and the URI has
 * a "resumption_notification_closed" query parameter. That parameter is parsed into a mode string
 * and a list of spec strings. The first parsed spec and the mode go into one report, which runs at
 * once if the reporter is initialized and is otherwise queued on its deferred actions.
 */
package com.yandex.browser.resumption.notifications

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.yandex.browser.ComponentsUsage

class ResumptionNotificationsClosedBroadcastReceiver : BroadcastReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        // Runs on every broadcast, before any of the checks below.
        ComponentsUsage.setComponentsUsed()
        val action: String? = intent?.getAction()
        val isSelfPackage: Boolean = action == context?.packageName + ".action.RESUMPTION_NOTIFICATION_CLOSED"
        val data: Uri? = intent?.getData()
        val isRightScheme: Boolean =
            data?.getScheme() == "resumption_notification_scheme"
        val closedNotificationsInfo: String? =
            data?.getQueryParameter("resumption_notification_closed")
        if (isSelfPackage && isRightScheme && closedNotificationsInfo != null && intent != null) {
            val data: Uri = intent.getData() ?: return
            val queryParameter: String = data.getQueryParameter("resumption_notification_closed") ?: return
            val resumptionNotificationsInfo = ResumptionNotificationParams.getResumptionNotificationsInfo(queryParameter)
            // Both casts throw ClassCastException if the parsed pair does not hold a String and a
            // list of strings.
            val mode: String = resumptionNotificationsInfo.first as String
            @Suppress("UNCHECKED_CAST")
            val idsInfo: List<String> = resumptionNotificationsInfo.second as List<String>
            val ids: List<ResumptionNotificationShowingSpecs> =
                idsInfo.map { ResumptionNotificationParams.toResumptionNotificationShowingSpecs(it) }
            // Only the first spec is reported, and first() throws NoSuchElementException if the
            // parameter held no entries.
            val specs: ResumptionNotificationShowingSpecs = ids.first()
            val mode1: ResumptionNotificationsShowingMode = ResumptionNotificationParams.toResumptionNotificationsShowingMode(mode)
            // The lambda captures the parsed spec and mode now, so a queued report uses the values
            // from this intent.
            val action1: () -> Unit = { ResumptionNotificationsReporter.reportNotificationClosed(specs, mode1) }
            // Report right away once reporting is ready, otherwise queue the report until then.
            if (ResumptionNotificationsReporter.isReportingInitialized) {
                action1.invoke()
                return
            }
            ResumptionNotificationsReporter.deferredReportingActions.addObserver(action1)
        }
    }
}
