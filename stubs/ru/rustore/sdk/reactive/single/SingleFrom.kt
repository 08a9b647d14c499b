// Stand-in for the RuStore SDK's reactive single (not served by Maven Central): a single computed by a block.
package ru.rustore.sdk.reactive.single

import java.util.concurrent.atomic.AtomicBoolean
import ru.rustore.sdk.reactive.core.Disposable

class SingleFrom<T>(private val block: () -> T) : Single<T>() {
    override fun subscribe(observer: SingleObserver<T>) {
        val disposed = AtomicBoolean()
        observer.onSubscribe(object : Disposable {
            override fun dispose() {
                disposed.set(true)
            }
        })
        val value = try {
            block()
        } catch (e: Throwable) {
            if (!disposed.get()) observer.onError(e)
            return
        }
        if (!disposed.get()) observer.onSuccess(value)
    }
}
