package com.yandex.alice.io

import com.yandex.alice.io.sdk.IOSdkClientConnection
import com.yandex.alice.io.sdk.IOSdkUseCase
import com.yandex.alice.io.sdk.`LauncherCommand$Launch`

/**
 * Bundles the use case with the client connection it runs against.
 */
class IOSdk(
    val ioUseCase: IOSdkUseCase,
    val clientConnection: IOSdkClientConnection,
) {
    /** Launches the SDK ahead of its first client. */
    fun launch() {
        ioUseCase { perform(`LauncherCommand$Launch`.INSTANCE) }
    }
}
