// Stand-in for the RuStore SDK's reactive observable (not served by Maven Central): the receiver of a stream.
package ru.rustore.sdk.reactive.observable

import ru.rustore.sdk.reactive.core.Disposable

interface ObservableObserver<T> {
    fun onSubscribe(disposable: Disposable?)

    fun onNext(t: T)

    fun onError(e: Throwable) {}

    fun onComplete()
}
