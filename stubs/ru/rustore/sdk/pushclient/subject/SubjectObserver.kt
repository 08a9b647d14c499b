// Stand-in for the RuStore SDK's subject internals (not served by Maven Central): hands each value
// of a subject to the processors of all its subscribers. The subject is the app's merged holder class.
package ru.rustore.sdk.pushclient.subject

import java.util.concurrent.CopyOnWriteArraySet
import ru.rustore.sdk.appupdate.SdkComponentHolder2
import ru.rustore.sdk.reactive.backpressure.processor.BufferDropLastEmitProcessor
import ru.rustore.sdk.reactive.core.Disposable
import ru.rustore.sdk.reactive.observable.ObservableObserver

class SubjectObserver(private val subject: SdkComponentHolder2) : ObservableObserver<Any?> {
    @Suppress("UNCHECKED_CAST")
    private val processors: Set<BufferDropLastEmitProcessor<Any?>>
        get() = subject.secondary as CopyOnWriteArraySet<BufferDropLastEmitProcessor<Any?>>

    override fun onSubscribe(disposable: Disposable?) {}

    override fun onNext(t: Any?) = processors.forEach { it.emit(t); it.drain() }

    override fun onError(e: Throwable) = processors.forEach { it.error(e); it.drain() }

    override fun onComplete() = processors.forEach { it.complete(); it.drain() }
}
