package com.yandex.alice.io

import com.yandex.alice.io.sdk.IOSdkClientConnection
import com.yandex.alice.io.sdk.IOSdkUseCase

/**
 * Bundles the use case with the client connection it runs against.
 */
class IOSdk(
    val ioUseCase: IOSdkUseCase,
    val clientConnection: IOSdkClientConnection,
)
