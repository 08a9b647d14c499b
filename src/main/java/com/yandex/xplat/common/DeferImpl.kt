package com.yandex.xplat.common

class DeferImpl(executor: BoundExecutor) {
    val promise = SettablePromise<Any?>(executor) { _, _, _ -> }

    fun reject(e: YSError) {
        promise.reject(e)
    }

    /**
     * Stores the value first, then cancels execFuture, allowing it to interrupt a running task.
     */
    fun resolve(value: Any?) {
        promise.settled.set(PromiseResult.Value(value))
        promise.execFuture.cancel(true)
    }
}
