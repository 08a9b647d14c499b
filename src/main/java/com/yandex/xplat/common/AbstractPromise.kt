package com.yandex.xplat.common

import java.util.ArrayList
import java.util.concurrent.atomic.AtomicInteger

// Base promise: holds the settled result and the promises chained to it.
abstract class AbstractPromise(executor: BoundExecutor): Kromise(executor) {
    /**
     * Unique per instance within the process, counted from 0.
     */
    private val id = nextId.getAndIncrement()

    /**
     * Completes with either a value or an error.
     */
    val settled = ResolvableFuture<PromiseResult<Any?>>()
    val children = ArrayList<Any?>()

    var hasHandlers = false

    companion object {
        private val nextId = AtomicInteger(0)
    }

}
