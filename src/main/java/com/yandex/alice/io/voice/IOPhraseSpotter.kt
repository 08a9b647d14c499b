/*
 * Drives a phrase spotter through the IO SDK by sending commands inside ioUseCase. Both start
 * paths connect clientConnection to the command processor when isConnected is false, then perform
 * StartSpotter with recording on or off. stop performs StopSpotter, disconnects and clears the
 * flag, so the next start connects again. setActiveModel converts the model with asIOModel and
 * sends SetActiveModel without any connection check.
 */
package com.yandex.alice.io.voice

import com.yandex.alice.SpotterModel
import com.yandex.alice.huawei.`IOPhraseSpotterDelegate$PhraseSpotterListenerImpl` as PhraseSpotterListenerImpl
import com.yandex.alice.io.CompatibilityUtilsKt
import com.yandex.alice.io.sdk.CompositeCommandProcessor
import com.yandex.alice.io.sdk.IOSdkClientConnection
import com.yandex.alice.io.sdk.IOSdkUseCase
import com.yandex.alice.io.sdk.SpotterCommand
import com.yandex.alice.io.sdk.SpotterCommand.StopSpotter
import com.yandex.alice.voice.PhraseSpotter
import com.yandex.alice.voice.SpotterListener

class IOPhraseSpotter(
    val ioUseCase: IOSdkUseCase,
    val clientConnection: IOSdkClientConnection,
) : PhraseSpotter {

    /**
     * Set after connect in both start paths and cleared only in stop(processor); it guards against
     * connecting twice.
     */
    var isConnected: Boolean = false

    override fun start(listener: SpotterListener) {
        // The client connects before the start command is sent, once per start/stop cycle; each
        // start hands its own listener to the spotter.
        ioUseCase {
            val processor = this
            if (!isConnected) {
                clientConnection.connect(processor)
                isConnected = true
            }
            processor.perform(SpotterCommand.StartSpotter(listener, startRecording = true))
        }
    }

    /**
     * Like start but with startRecording false; it shares isConnected, so calling it after start
     * does not reconnect.
     */
    override fun startWithoutRecording(listener: PhraseSpotterListenerImpl) {
        ioUseCase {
            val processor = this
            if (!isConnected) {
                clientConnection.connect(processor)
                isConnected = true
            }
            processor.perform(SpotterCommand.StartSpotter(listener, startRecording = false))
        }
    }

    override fun setActiveModel(model: SpotterModel) {
        ioUseCase(SpotterCommand.SetActiveModel(CompatibilityUtilsKt.asIOModel(model)))
    }

    override fun stop() {
        ioUseCase { stop(this) }
    }

    /**
     * Stops the spotter before disconnecting, then resets isConnected last so a later start
     * reconnects.
     */
    internal suspend fun stop(processor: CompositeCommandProcessor) {
        processor.perform(StopSpotter)
        clientConnection.disconnect()
        isConnected = false
    }
}
