package com.yandex.alice.io.sdk

interface CommandProcessor {
    /**
     * Performs one command; DeviceStateCommandProcessor returns Unit on success.
     */
    suspend fun perform(command: IOSdkCommand)
}
