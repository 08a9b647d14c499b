// Stand-in for the RuStore SDK's reactive single (not served by Maven Central): maps a single's value.
package ru.rustore.sdk.reactive.single

import ru.rustore.sdk.reactive.core.Disposable

class SingleMap<T, R>(private val source: Single<T>, private val mapper: (T) -> R) : Single<R>() {
    override fun subscribe(observer: SingleObserver<R>) {
        source.subscribe(object : SingleObserver<T> {
            override fun onSubscribe(disposable: Disposable) = observer.onSubscribe(disposable)

            override fun onSuccess(value: T) {
                val mapped = try {
                    mapper(value)
                } catch (e: Throwable) {
                    observer.onError(e)
                    return
                }
                observer.onSuccess(mapped)
            }

            override fun onError(e: Throwable) = observer.onError(e)
        })
    }
}
