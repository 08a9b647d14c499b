package com.yandex.pay.core.utils.coroutines

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.MainCoroutineDispatcher

/**
 * Holds the four shared dispatchers, each read once when the object is built.
 */
class DefaultCoroutineDispatchers {
    @JvmField
    val main: MainCoroutineDispatcher = Dispatchers.Main

    // Derived from main, so main must be assigned first; it runs work at once when already on
    // the main thread.
    @JvmField
    val mainImmediate: MainCoroutineDispatcher = main.immediate

    /** Java code reads this one, `default` being a Java keyword. */
    @JvmField
    val default_: CoroutineDispatcher = Dispatchers.Default

    @JvmField
    val io: CoroutineDispatcher = Dispatchers.IO

    val default: CoroutineDispatcher
        get() = default_
}
