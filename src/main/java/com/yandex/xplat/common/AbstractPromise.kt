package com.yandex.xplat.common

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

// Base promise: holds the settled result and the promises chained to it.
abstract class AbstractPromise<T>(executor: BoundExecutor): Kromise<T>(executor) {
    /**
     * Unique per instance within the process, counted from 0.
     */
    private val id = nextId.getAndIncrement()

    /**
     * Completes with either a value or an error.
     */
    @JvmField
    val settled = ResolvableFuture<PromiseResult<T>>()
    @JvmField
    val children = ArrayList<Any?>()

    @JvmField
    var hasHandlers = false

    companion object {
        private val nextId = AtomicInteger(0)
    }

}
