package com.yandex.browser.lib.net

import com.yandex.browser.net.SimpleUrlLoader

// Stops the loader when the awaiting coroutine is cancelled; kind 0 tolerates a missing loader.
class StopLoaderCallback(
    private val loader: SimpleUrlLoader?,
    private val kind: Int
) : (Throwable?) -> Unit {
    override fun invoke(throwable: Throwable?) {
        when (kind) {
            // Kind 0 ignores a null loader. Any other kind throws NullPointerException on a null
            // loader.
            0 -> loader?.stop()
            else -> loader!!.stop()
        }
    }
}
