// Stand-in for the RuStore SDK's reactive backpressure (not served by Maven Central): buffers signals and
// delivers them in order to one observer, on a dispatcher when one is given.
package ru.rustore.sdk.reactive.backpressure.processor

import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import ru.rustore.sdk.reactive.backpressure.buffer.BufferItemType
import ru.rustore.sdk.reactive.core.Dispatcher
import ru.rustore.sdk.reactive.observable.ObservableObserver

/**
 * With a [capacity] above zero, a full buffer drops its last pending item for the new one;
 * zero keeps every item.
 */
class BufferDropLastEmitProcessor<T>(
    private val observer: ObservableObserver<T>,
    private val dispatcher: Dispatcher?,
    private val capacity: Int,
) {
    private val buffer = ArrayDeque<BufferItemType>()
    private val wip = AtomicInteger()
    private val disposed = AtomicBoolean()

    /** Held while a batch of items is emitted, so that none of another batch comes between. */
    @JvmField
    val monitor = Any()

    fun emit(t: T) = offer(BufferItemType.Item(t))

    fun error(e: Throwable) = offer(BufferItemType.Error(e))

    fun complete() = offer(BufferItemType.Complete)

    /** Drops what is still buffered and delivers nothing more. */
    fun dispose() {
        disposed.set(true)
        synchronized(buffer) { buffer.clear() }
    }

    private fun offer(item: BufferItemType) {
        if (disposed.get()) return
        synchronized(buffer) {
            if (item is BufferItemType.Item && capacity > 0 && buffer.size >= capacity &&
                buffer.last() is BufferItemType.Item
            ) {
                buffer.removeLast()
            }
            buffer.addLast(item)
        }
    }

    /** Starts delivery unless a delivery loop is already running. */
    fun drain() {
        if (wip.getAndIncrement() != 0) return
        if (dispatcher == null) loop() else dispatcher.execute { loop() }
    }

    @Suppress("UNCHECKED_CAST")
    fun loop() {
        var missed = 1
        while (true) {
            while (true) {
                if (disposed.get()) return
                val item = synchronized(buffer) { buffer.removeFirstOrNull() } ?: break
                when (item) {
                    is BufferItemType.Item -> observer.onNext(item.value as T)
                    is BufferItemType.Error -> observer.onError(item.error)
                    BufferItemType.Complete -> observer.onComplete()
                }
            }
            missed = wip.addAndGet(-missed)
            if (missed == 0) return
        }
    }
}
