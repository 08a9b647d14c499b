package com.yandex.alice.io.sdk

/** Handed to each connected client; ends that client's connection. */
internal interface Disconnector {
    suspend fun disconnect()
}
