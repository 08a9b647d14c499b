package com.yandex.quark.utils

/**
 * Undoes a registration or stops a running activity when disposed.
 */
fun interface Disposable {
    fun dispose()

    /** A disposable with nothing to undo. */
    object Null : Disposable {
        override fun dispose() {}
    }
}
