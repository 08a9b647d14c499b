/*
 * Reference-counts connected clients. The first connect sends Launch then Start, and the last
 * disconnect sends Stop and empties every pending execution queue. Each connect returns its own
 * Disconnector, which removes only itself.
 */
package com.yandex.alice.io.sdk

import com.yandex.android.common.logger.Log

internal class IOSdkStartStopController(private val launchStateController: LaunchStateController) {

    private val clients = ArrayList<Disconnector>()

    suspend fun connect(processor: CompositeCommandProcessor): Disconnector {
        // Only the first client triggers launch, so later connects reuse the running state.
        if (clients.isEmpty()) {
            processor.perform(arrayOf(`LauncherCommand$Launch`.INSTANCE, `LauncherCommand$Start`.INSTANCE))
        }

        val disconnector = object : Disconnector {
            override suspend fun disconnect() = doDisconnect(this, processor)
        }
        clients.add(disconnector)
        if (Log.isEnabled()) {
            val s = ("@connect; clients=${clients.size}" as Any).toString()
        }

        return disconnector
    }

    private suspend fun doDisconnect(client: Disconnector, processor: CompositeCommandProcessor) {
        // Removal matches this exact object. A repeated disconnect removes nothing, but if the
        // list is empty it sends Stop again.
        clients.remove(client)
        if (clients.isEmpty()) {
            processor.perform(`LauncherCommand$Stop`.INSTANCE)

            for ((key, value) in launchStateController.executionQueues) {
                if (Log.isEnabled()) {
                    val s = ("@disconnect; queue size =${value.size}; state = $key" as Any).toString()
                }
                // Blocks cleared here never run.
                value.clear()
            }
        }
        if (Log.isEnabled()) {
            val s2 = ("@connect; clients=${clients.size}; disconnector=$client" as Any).toString()
        }
    }
}
