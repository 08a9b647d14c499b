package com.yandex.alice.io.sdk

/** One client of the IO SDK: connecting starts the SDK for it, disconnecting lets it stop. */
class IOSdkClientConnection internal constructor(private val startStopController: IOSdkStartStopController) {
    private var client: Disconnector? = null

    internal suspend fun connect(processor: CompositeCommandProcessor) {
        if (client == null) client = startStopController.connect(processor)
    }

    suspend fun disconnect() {
        val connected = client ?: return
        client = null
        connected.disconnect()
    }
}
