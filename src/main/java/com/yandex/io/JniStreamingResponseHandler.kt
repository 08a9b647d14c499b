/*
 * Forwards both StreamingResponseHandler calls straight to native code, keeping no state and
 * adding no checks or ordering of its own.
 */
package com.yandex.io

import androidx.annotation.Keep

/**
 * The native SDK's handler of streamed responses.
 */
@Keep
class JniStreamingResponseHandler : StreamingResponseHandler {
    override fun init() {
        nativeInit()
    }

    override fun onHandleStreamingResponseCompleted() {
        nativeOnHandleStreamingResponseCompleted()
    }

    private external fun nativeInit()
    private external fun nativeOnHandleStreamingResponseCompleted()
}
