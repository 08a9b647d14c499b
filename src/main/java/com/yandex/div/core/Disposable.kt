package com.yandex.div.core

import java.io.Closeable

/** A subscription that stops when closed. */
fun interface Disposable : Closeable {
    override fun close()

    companion object {
        /** A subscription that holds nothing. */
        @JvmField
        val NULL: Disposable = Disposable { }
    }
}
