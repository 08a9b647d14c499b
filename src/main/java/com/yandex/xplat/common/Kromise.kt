/*
 * Provides an abstract promise whose combinators all build on two internal methods, addHandler and
 * addFlatteningHandler. Each method casts this to AbstractPromise and marks it as having handlers.
 * It then creates a DeferImpl and registers a listener on the settled future that settles that
 * DeferImpl. Finally it records the new promise in children. The all combinator gathers many
 * promises into one list with a CountDownLatch.
 */
package com.yandex.xplat.common

import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch

/**
 * executorService is where handler listeners run, except when it is the awaiting executor.
 */
abstract class Kromise<T>(
    internal val executorService: BoundExecutor
) {

    companion object {
        @JvmField
        val onUnhandledException = Event(0)

        /**
         * Results are stored by index, so the output keeps input order rather than completion
         * order. If b finishes before a, the result is still [a, b]. An empty list gives a
         * zero-count latch, so await returns at once and the result is an empty list.
         */
        fun <T> all(promises: List<Kromise<T>>): Kromise<List<T>> {
            // Wrapping allows a null T to be stored, since ConcurrentHashMap rejects null values.
            class Wrapped(val item: T)

            val latch = CountDownLatch(promises.size)
            val results = ConcurrentHashMap<Int, Wrapped>()
            return promise { kromise, resolve, reject ->
                promises.forEachIndexed { index, item ->
                    val onResult = { result: PromiseResult<T> ->
                        when (result) {
                            is PromiseResult.Value -> results[index] = Wrapped(result.value)
                            is PromiseResult.Error -> reject(result.error)
                        }
                        latch.countDown()
                    }
                    item.addHandler(
                        valueHandler = { onResult(PromiseResult.Value(it)) },
                        errorHandler = { onResult(PromiseResult.Error(it)) }
                    )
                }
                // Waits until every promise has either produced a value or rejected
                latch.await()
                /**
                 * After any rejection the promise is already settled, and the rejected index has
                 * no entry, so resolving would fail on !!.
                 */
                if (!(kromise as AbstractPromise<*>).settled.isDone) {
                    resolve(ArrayList(promises.indices.map { results[it]!!.item }))
                }
            }
        }
    }

    /**
     * The handler returns a promise, and how that promise settles is forwarded to deferImpl. An
     * error with no errorHandler is forwarded as reject(error).
     */
    internal fun <R> addFlatteningHandler(
        valueHandler: (T) -> Kromise<R>,
        errorHandler: ((YSError) -> Kromise<R>)? = null
    ): SettablePromise<R> {
        // Handlers are never dispatched to an awaiting executor
        val executorService: BoundExecutor =
            if (this.executorService is `TaggedExecutorService$Awaiting`) DefaultExecutorService else this.executorService
        @Suppress("UNCHECKED_CAST")
        val promise = this as AbstractPromise<T>
        promise.hasHandlers = true
        val deferImpl = DeferImpl<R>(executorService)
        // The listener fires only after settled completes, so get reads the stored result.
        promise.settled.addListener(Runnable {
            val next: Kromise<R> = when (val result = promise.settled.get()) {
                is PromiseResult.Value -> valueHandler(result.value)
                is PromiseResult.Error -> errorHandler?.invoke(result.error) ?: reject(result.error)
            }
            next.addHandler(
                valueHandler = { deferImpl.tryResolve(it) },
                errorHandler = { deferImpl.tryReject(it) }
            )
        }, executorService)
        // children holds every promise derived from this one.
        promise.children.add(deferImpl.promise)
        return deferImpl.promise
    }

    /**
     * An errorHandler recovers: its return value resolves the new promise. Without one, the error
     * rejects it unchanged.
     */
    internal fun <R> addHandler(
        valueHandler: (T) -> R,
        errorHandler: ((YSError) -> R)? = null
    ): SettablePromise<R> {
        // Handlers are never dispatched to an awaiting executor
        val executorService: BoundExecutor =
            if (this.executorService is `TaggedExecutorService$Awaiting`) DefaultExecutorService else this.executorService
        @Suppress("UNCHECKED_CAST")
        val promise = this as AbstractPromise<T>
        promise.hasHandlers = true
        val deferImpl = DeferImpl<R>(executorService)
        promise.settled.addListener(Runnable {
            when (val result = promise.settled.get()) {
                is PromiseResult.Value -> deferImpl.tryResolve(valueHandler(result.value))
                is PromiseResult.Error -> if (errorHandler != null) {
                    // If errorHandler maps any error to 0, the derived promise resolves with 0.
                    deferImpl.tryResolve(errorHandler(result.error))
                } else {
                    deferImpl.tryReject(result.error)
                }
            }
        }, executorService)
        promise.children.add(deferImpl.promise)
        return deferImpl.promise
    }

    /** A promise of what f makes of this promise's value; an error passes on unchanged. */
    fun <R> then(f: (T) -> R): SettablePromise<R> = addHandler(valueHandler = f)

    /** A promise that settles as the promise f returns for this promise's value. */
    fun <R> flatThen(f: (T) -> Kromise<R>): SettablePromise<R> = addFlatteningHandler(valueHandler = f)

    /**
     * Values pass through unchanged, and errors go to errorHandler, whose Unit result resolves the
     * discarded derived promise.
     */
    fun catch_(errorHandler: (YSError) -> Unit) {
        addHandler<Any?>(
            valueHandler = { it },
            errorHandler = errorHandler
        )
    }

    /**
     * Values are mapped to Unit, and errors are handed to onError.
     */
    fun failed(onError: (YSError) -> Unit) {
        addHandler(
            valueHandler = { Unit },
            errorHandler = onError
        )
    }

    /**
     * The callback runs on both outcomes, and then the same value or error is re-settled on the
     * returned promise.
     */
    fun finally_(onEitherCompleted: () -> Unit): SettablePromise<T> {
        return addFlatteningHandler(
            valueHandler = {
                onEitherCompleted()
                resolve(it)
            },
            errorHandler = {
                onEitherCompleted()
                reject(it)
            }
        )
    }

    /**
     * Values pass through unchanged, and an error is replaced by whatever promise handler returns.
     */
    fun flatCatch(handler: (YSError) -> Kromise<T>): SettablePromise<T> {
        return addFlatteningHandler(
            valueHandler = { resolve(it) },
            errorHandler = handler
        )
    }
}
