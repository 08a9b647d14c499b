// Stand-in for the RuStore SDK's reactive observable (not served by Maven Central): a subscriber made of callbacks.
package ru.rustore.sdk.reactive.observable

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import ru.rustore.sdk.reactive.core.Disposable

/**
 * Forwards signals to its callbacks until error, completion or dispose, and disposes any second or
 * late upstream subscription.
 */
class ObservableSubscribeObserver<T>(
    private val onError: (Throwable) -> Unit,
    private val onComplete: () -> Unit,
    private val onNext: (T) -> Unit,
) : ObservableObserver<T>, Disposable {
    private val done = AtomicBoolean()

    @JvmField
    val upstreamDisposable = AtomicReference<Disposable?>()

    override fun onSubscribe(disposable: Disposable?) {
        if (disposable != null && (!upstreamDisposable.compareAndSet(null, disposable) || done.get())) {
            disposable.dispose()
        }
    }

    override fun onNext(t: T) {
        if (!done.get()) onNext.invoke(t)
    }

    override fun onError(e: Throwable) {
        if (done.compareAndSet(false, true)) onError.invoke(e)
    }

    override fun onComplete() {
        if (done.compareAndSet(false, true)) onComplete.invoke()
    }

    override fun dispose() {
        done.set(true)
        upstreamDisposable.getAndSet(null)?.dispose()
    }
}
