/*
 * Tears down the IO session. It releases audio focus, screen-on and proximity, detaches the
 * device-state and location hooks and disconnects the client. It removes ioListener last, after
 * clearing that listener's leftover state.
 */
package com.yandex.alice.io.engine

import com.yandex.alice.io.sdk.AliceCommand
import com.yandex.alice.io.sdk.CompositeCommandProcessor
import ru.yandex.quasar.protobuf.AliceState

internal suspend fun IOLifecycleDelegate.pause(processor: CompositeCommandProcessor) {
    audioFocusManager.abandonAudioFocus()
    screenAwakeManager.stopKeepScreenOn()
    proximityManager.stop()
    deviceStateAdapter.aliceCommandProcessor.deviceStateProvider = null
    deviceStateAdapter.aliceDeviceStateProvider.observerList.removeObserver(
        deviceStateAdapter.deviceStateObserver
    )
    locationInitializer.aliceCommandProcessor.locationInitializer = null
    clientConnection.disconnect()
    val state = ioListener.prevState
    // A null prevState also counts as not IDLE, so a pause with no recorded state still calls
    // notifyFinished.
    if (state?.state != AliceState.State.IDLE) {
        ioListener.notifyFinished()
    }
    ioListener.prevState = null
    ioListener.stopError = null
    processor.perform(AliceCommand.RemoveListener(ioListener))
}
