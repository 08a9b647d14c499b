// Stand-in for the RuStore SDK's reactive single (not served by Maven Central): the receiver of a single's outcome.
package ru.rustore.sdk.reactive.single

import ru.rustore.sdk.reactive.core.Disposable

interface SingleObserver<T> {
    fun onSubscribe(disposable: Disposable)

    fun onSuccess(value: T)

    fun onError(e: Throwable)
}
