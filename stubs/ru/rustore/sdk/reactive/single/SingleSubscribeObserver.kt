// Stand-in for the RuStore SDK's reactive single (not served by Maven Central): a subscriber made of two callbacks.
package ru.rustore.sdk.reactive.single

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import ru.rustore.sdk.reactive.core.Disposable

class SingleSubscribeObserver<T>(
    private val onError: (Throwable) -> Unit,
    private val onSuccess: (T) -> Unit,
) : SingleObserver<T>, Disposable {
    private val done = AtomicBoolean()

    @JvmField
    val upstreamDisposable = AtomicReference<Disposable?>()

    override fun onSubscribe(disposable: Disposable) {
        if (!upstreamDisposable.compareAndSet(null, disposable) || done.get()) {
            disposable.dispose()
        }
    }

    override fun onSuccess(value: T) {
        if (done.compareAndSet(false, true)) onSuccess.invoke(value)
    }

    override fun onError(e: Throwable) {
        if (done.compareAndSet(false, true)) onError.invoke(e)
    }

    override fun dispose() {
        done.set(true)
        upstreamDisposable.getAndSet(null)?.dispose()
    }
}
