/*
 * Runs as a startup service that reports, each time start is called, whether spoken-feedback
 * accessibility services are enabled. The check reads the system AccessibilityManager, and the
 * single boolean result goes to the event reporter.
 */
package com.yandex.iot.startup

import android.accessibilityservice.AccessibilityServiceInfo
import android.content.Context
import android.view.accessibility.AccessibilityManager
import com.yandex.iot.common.service.AsyncService
import com.yandex.iot.common.service.ServiceParams
import com.yandex.iot.report.domain.ApplicationStartupEvent
import com.yandex.iot.report.domain.EventReporter

class StartupReporterService(
    internal val context: Context,
    private val eventReporter: EventReporter,
) : AsyncService {
    override val name: String = "StartupReporterService"

    override suspend fun start(params: ServiceParams) {
        val accessibilityManager = context.getSystemService(Context.ACCESSIBILITY_SERVICE) as AccessibilityManager
        // If accessibility is off overall, the service list is never queried and the flag is
        // false.
        val hasAccessibilityServices = if (!accessibilityManager.isEnabled) {
            false
        } else {
            // Only services offering spoken feedback count, so an enabled service without that
            // feedback type leaves the flag false.
            val services: List<AccessibilityServiceInfo> = accessibilityManager.getEnabledAccessibilityServiceList(
                AccessibilityServiceInfo.FEEDBACK_SPOKEN
            )
            services.isNotEmpty()
        }

        // The event is sent in both branches; params are not used.
        eventReporter.report(ApplicationStartupEvent(hasAccessibilityServices))
    }
}
