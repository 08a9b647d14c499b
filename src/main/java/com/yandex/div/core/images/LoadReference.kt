package com.yandex.div.core.images

/** A started load that can be cancelled. */
fun interface LoadReference {
    fun cancel()
}
