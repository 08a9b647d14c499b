package com.yandex.xplat.common

class DeferImpl<T>(executor: BoundExecutor) {
    val promise = SettablePromise<T>(executor) { _, _, _ -> }

    fun reject(e: YSError) {
        promise.reject(e)
    }

    /**
     * Stores the value first, then cancels execFuture, allowing it to interrupt a running task.
     */
    fun resolve(value: T) {
        promise.settled.set(PromiseResult.Value(value))
        promise.execFuture.cancel(true)
    }

    /** The same as resolve: only the first outcome of the promise counts. */
    fun tryResolve(value: T) = resolve(value)

    /** The same as reject: only the first outcome of the promise counts. */
    fun tryReject(e: YSError) = reject(e)
}
