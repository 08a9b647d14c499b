/*
 * Handles service commands. A Start command asks the controller to move the service into the
 * foreground. If the system refuses with SecurityException, the error is reported and the service
 * stops. A Stop command needs no work in this observer.
 */
package com.yandex.browser.pilot.impl

import com.yandex.android.common.logger.Log
import com.yandex.browser.pilot.impl.lifecycle.PilotServiceCommand
import com.yandex.browser.report.realtime.RedirLogReporter
import com.yandex.browser.pilot.impl.lifecycle.`PilotServiceCommand$Start`
import com.yandex.browser.pilot.impl.lifecycle.`PilotServiceCommand$Stop`

internal class PilotServiceCommandObserver(
    private val controller: PilotServiceController
) {
    fun onStartCommand(command: PilotServiceCommand) {
        if (Log.isEnabled()) {
            command.toString()
        }
        when (command) {
            is `PilotServiceCommand$Start` -> {
                try {
                    controller.startForegroundCompat()
                } catch (start: SecurityException) {
                    RedirLogReporter.logServiceError(
                        "pilot_proxy",
                        "pilot_proxy_service_start_error",
                        "Failed to start Pilot Proxy foreground service",
                        null
                    ) { start.toString() }
                    // Stopping here means a service that was refused the foreground state does not
                    // keep running in the background.
                    controller.service.stopSelf()
                }
            }

            is `PilotServiceCommand$Stop` -> {}
        }
    }
}
