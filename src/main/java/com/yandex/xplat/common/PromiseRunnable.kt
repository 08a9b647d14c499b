/*
 * Routes a settled promise's outcome into impl. In flat-map mode the returned Kromise is chained
 * with addHandler, so impl settles only when that promise does; otherwise impl resolves at once
 * with the return value. Any throw, including a failed Kromise cast, rejects impl.
 */
package com.yandex.xplat.common

import coil.util._FileSystems

// Passes a settled result to f or fallback; with supportsFlatMap the function returns a Kromise whose outcome settles impl.
class PromiseRunnable (
    val promise: AbstractPromise<*>,
    private val f: Function1<Any?, Any?>,
    val impl: DeferImpl<Any?>,
    private val fallback: Function1<YSError, Any?>?,
    private val supportsFlatMap: Boolean
): Runnable {
    override fun run() {
        // An unsettled promise returns without touching impl, so impl stays pending until a later
        // run.
        if (!promise.settled.isDone()) {
            return
        }

        try {
            when (val result = promise.settled.get()) {
                is PromiseResult.Value -> {
                    if (supportsFlatMap) {
                        val workfunc = f(result.value) as Kromise<Any?>
                        workfunc.addHandler(impl::resolve, impl::reject)
                    } else {
                        impl.resolve(f(result.value))
                    }
                }
                is PromiseResult.Error -> {
                    if (fallback != null) {
                        if (supportsFlatMap) {
                            val workcall = fallback.invoke(result.error) as Kromise<Any?>
                            workcall.addHandler(impl::resolve, impl::reject)
                        } else {
                            impl.resolve(fallback.invoke(result.error))
                        }
                    } else {
                        // With no fallback, the original error passes through unchanged.
                        impl.reject(result.error)
                    }
                }
            }

        }
        catch (e: Throwable) {
            // The throwable is wrapped into a failure before rejecting.
            impl.reject(_FileSystems.buildFailure(e))
        }
    }
}
