// Stand-in for the RuStore SDK's reactive single (not served by Maven Central): a source of one value or an error.
package ru.rustore.sdk.reactive.single

import ru.rustore.sdk.reactive.core.Dispatcher

abstract class Single<T> {
    abstract fun subscribe(observer: SingleObserver<T>)

    /** Subscribes to this source on [dispatcher]. */
    @Suppress("UNCHECKED_CAST")
    fun subscribeOn(dispatcher: Dispatcher): Single<T> = SingleFlatMap(this, dispatcher, 3) as Single<T>

    fun <R> map(mapper: (T) -> R): Single<R> = SingleMap(this, mapper)
}
