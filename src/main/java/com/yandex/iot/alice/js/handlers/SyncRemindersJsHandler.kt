/*
 * `handleUnit` branches on `classId` and casts `remindersSynchronizer` to the controller type that
 * branch expects. A controller passed with the wrong `classId` fails with `ClassCastException`.
 * The BLE branch stops discovery in the background but clears its listener and device cache at
 * once. The sound branch tears down pending playback, releases the waiting caller with `CANCELED`
 * and then restores the volume.
 */
package com.yandex.iot.alice.js.handlers

import com.galraro.cookies.coroutines.SafeCancellableContinuationWrapper
import com.galraro.logging.KLog
import com.yandex.iot.js.AbstractUnitJsHandler
import com.yandex.quasar.ble.scan.BleScanController
import com.yandex.quasar.sound.PairingSoundController
import com.yandex.quasar.sound.PairingSoundError
import kotlinx.coroutines.launch

/**
 * Several unit handlers merged into one class; [classId] selects which one runs:
 * reminders sync (0), BLE scan stop (1) or pairing sound cancel (other).
 */
class SyncRemindersJsHandler(
    val remindersSynchronizer: Any,
    val classId: Int
) : AbstractUnitJsHandler() {
    override fun handleUnit() {
        when (classId) {
            0 -> {
                // An EmptyRemindersSynchronizer has nothing to synchronize
            }
            1 -> {
                val bleScanController = remindersSynchronizer as BleScanController
                val quasarDiscoveryController = bleScanController.quasarDiscoveryController
                // `stopDiscovery` runs in a coroutine on the discovery controller's own scope, so
                // `handleUnit` returns without waiting for it. The listener and cache below are
                // therefore cleared before discovery has necessarily stopped.
                quasarDiscoveryController.coroutineScope.launch {
                    quasarDiscoveryController.stopDiscovery()
                }
                bleScanController.onListChanged = null
                bleScanController.tuyaDeviceCache = emptyList<Any?>()
            }
            else -> {
                val pairingSoundController = remindersSynchronizer as PairingSoundController
                if (KLog.delegate.isEnabled()) {
                    KLog.print(2, null, "cancel()")
                }
                // Cancelling and then nulling the job means a later cancel finds nothing left to
                // stop.
                pairingSoundController.playSoundJob?.cancel(null)
                pairingSoundController.playSoundJob = null
                val currentSoundCallback = pairingSoundController.currentSoundCallback
                // Resuming the suspended caller with `CANCELED` lets it return instead of waiting
                // for a sound that will not finish. Clearing the field afterwards keeps a second
                // cancel from resuming it again.
                if (currentSoundCallback != null) {
                    (currentSoundCallback.delegate as SafeCancellableContinuationWrapper<PairingSoundError>)
                        .resumeWith(Result.success(PairingSoundError.CANCELED))
                }
                pairingSoundController.currentSoundCallback = null
                pairingSoundController.restoreVolume()
            }
        }
    }
}
