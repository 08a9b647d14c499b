// Stand-in for the RuStore SDK's reactive single (not served by Maven Central): hands one outcome to an observer.
package ru.rustore.sdk.reactive.single

import java.util.concurrent.atomic.AtomicBoolean

class SingleEmitterImpl<T>(private val observer: SingleObserver<T>) {
    private val done = AtomicBoolean()

    fun success(value: T) {
        if (done.compareAndSet(false, true)) observer.onSuccess(value)
    }

    fun error(e: Throwable) {
        if (done.compareAndSet(false, true)) observer.onError(e)
    }
}
