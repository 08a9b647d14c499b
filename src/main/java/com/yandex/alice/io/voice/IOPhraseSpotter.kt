package com.yandex.alice.io.voice

import com.yandex.alice.SpotterModel
import com.yandex.alice.huawei.IOPhraseSpotterDelegate.PhraseSpotterListenerImpl
import com.yandex.alice.io.asIOModel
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
     * Set only after a connect and cleared only by stop, so the connection is made once per
     * start/stop cycle no matter how many starts run in between.
     */
    var isConnected: Boolean = false

    override fun start(listener: SpotterListener) {
        // The listener is connected before the start command is sent. While already connected, a
        // later call's listener is not connected; the first one stays in place.
        ioUseCase { processor ->
            if (!isConnected) {
                clientConnection.connect(listener)
                isConnected = true
            }
            processor.perform(SpotterCommand.StartSpotter(startRecording = true))
        }
    }

    override fun startWithoutRecording(listener: PhraseSpotterListenerImpl) {
        ioUseCase { processor ->
            if (!isConnected) {
                clientConnection.connect(listener)
                isConnected = true
            }
            processor.perform(SpotterCommand.StartSpotter(startRecording = false))
        }
    }

    override fun setActiveModel(model: SpotterModel) {
        ioUseCase(SpotterCommand.SetActiveModel(model.asIOModel()))
    }

    override fun stop() {
        ioUseCase { processor -> stop(processor) }
    }

    /**
     * Sends the stop command before disconnecting, then clears the flag so the next start connects
     * again.
     */
    suspend fun stop(processor: CompositeCommandProcessor) {
        processor.perform(StopSpotter)
        clientConnection.disconnect()
        isConnected = false
    }
}
