/*
 * Callback contract reporting a camera operation's success, failure with its exception, or
 * cancellation.
 */
package com.yandex.camera

interface CameraApi {
    interface Callback {
        fun onSuccess()
        fun onFail(e: Exception)
        fun onCancelled()
    }
}
