@file:JvmName("KromiseKt")

package com.yandex.xplat.common

import java.util.concurrent.Executors
import java.util.concurrent.ThreadFactory

/**
 * Where promise bodies and handlers run unless a promise is given another executor: a pool that
 * grows as needed, so a body that blocks (as Kromise.all does) never starves the handlers it
 * waits for. Its threads are daemons and do not keep the process alive.
 */
@JvmField
val DefaultExecutorService: BoundExecutor = `TaggedExecutorService$Default`(
    Executors.newCachedThreadPool(ThreadFactory { runnable ->
        Thread(runnable, "xplat-promise").apply { isDaemon = true }
    }),
    1,
)

/**
 * A promise settled by body, which runs on DefaultExecutorService and gets the promise with its
 * resolve and reject functions; only the first outcome counts.
 */
fun <T> promise(body: (Kromise<T>, (T) -> Unit, (YSError) -> Unit) -> Unit): SettablePromise<T> =
    SettablePromise(DefaultExecutorService, body)

/** A promise that already holds value. */
fun <T> resolve(value: T): SettledPromise<T> = SettledPromise(DefaultExecutorService, PromiseResult.Value(value))

/** A promise that already failed with error. */
fun <T> reject(error: YSError): SettledPromise<T> = SettledPromise(DefaultExecutorService, PromiseResult.Error(error))

/** A promise of all the values of promises, in their order; it fails with the first error. */
fun <T> all(promises: List<Kromise<T>>): Kromise<List<T>> = Kromise.all(promises)
