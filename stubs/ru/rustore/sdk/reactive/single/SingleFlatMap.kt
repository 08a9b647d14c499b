// Stand-in for the RuStore SDK's reactive single (not served by Maven Central): chains a single onto
// another's value, or subscribes to one on a dispatcher.
package ru.rustore.sdk.reactive.single

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import ru.rustore.sdk.reactive.core.Dispatcher
import ru.rustore.sdk.reactive.core.Disposable

class SingleFlatMap<T> private constructor(
    private val source: Single<T>,
    private val mapper: ((T) -> Single<*>)?,
    private val dispatcher: Dispatcher?,
) : Single<Any?>() {

    constructor(source: Single<T>, mapper: (T) -> Single<*>) : this(source, mapper, null)

    /** Subscribes to [source] on [dispatcher]; [mode] is the SDK's operator tag. */
    constructor(source: Single<T>, dispatcher: Dispatcher, @Suppress("UNUSED_PARAMETER") mode: Int) :
        this(source, null, dispatcher)

    @Suppress("UNCHECKED_CAST")
    override fun subscribe(observer: SingleObserver<Any?>) {
        val subscriber = SingleFlatMapSubscriber(observer, mapper)
        observer.onSubscribe(subscriber)
        val run = { if (!subscriber.disposed.get()) source.subscribe(subscriber) }
        if (dispatcher == null) run() else dispatcher.execute(run)
    }

    class SingleFlatMapSubscriber<T, R>(
        private val downstream: SingleObserver<R>,
        private val mapper: ((T) -> Single<*>)?,
    ) : SingleObserver<T>, Disposable {
        @JvmField
        val disposed = AtomicBoolean()

        @JvmField
        val upstreamDisposable = AtomicReference<Disposable?>()

        override fun onSubscribe(disposable: Disposable) {
            if (!upstreamDisposable.compareAndSet(null, disposable)) {
                disposable.dispose()
                return
            }
            if (disposed.get()) upstreamDisposable.getAndSet(null)?.dispose()
        }

        @Suppress("UNCHECKED_CAST")
        override fun onSuccess(value: T) {
            if (disposed.get()) return
            if (mapper == null) {
                if (disposed.compareAndSet(false, true)) downstream.onSuccess(value as R)
                return
            }
            val next = try {
                mapper.invoke(value) as Single<R>
            } catch (e: Throwable) {
                onError(e)
                return
            }
            next.subscribe(object : SingleObserver<R> {
                override fun onSubscribe(disposable: Disposable) {
                    upstreamDisposable.set(disposable)
                    if (disposed.get()) upstreamDisposable.getAndSet(null)?.dispose()
                }

                override fun onSuccess(value: R) {
                    if (disposed.compareAndSet(false, true)) downstream.onSuccess(value)
                }

                override fun onError(e: Throwable) {
                    if (disposed.compareAndSet(false, true)) downstream.onError(e)
                }
            })
        }

        override fun onError(e: Throwable) {
            if (disposed.compareAndSet(false, true)) downstream.onError(e)
        }

        override fun dispose() {
            if (disposed.compareAndSet(false, true)) upstreamDisposable.getAndSet(null)?.dispose()
        }
    }
}
