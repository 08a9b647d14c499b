/*
 * Holds default network timeouts: 30000 for connect, and the same for read.
 */
package com.yandex.suggest

interface CommonSsdkModule {
    companion object {
        const val DEFAULT_CONNECT_TIMEOUT = 30000

        const val DEFAULT_READ_TIMEOUT = DEFAULT_CONNECT_TIMEOUT

    }
}
