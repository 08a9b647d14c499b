// Stand-in for the RuStore SDK's reactive subject (not served by Maven Central): one subscription to a subject,
// under the name the decompiled callers use; the subject is the app's merged holder class.
package ru.rustore.sdk.reactive.subject

import java.util.concurrent.CopyOnWriteArraySet
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import ru.rustore.sdk.appupdate.SdkComponentHolder2
import ru.rustore.sdk.reactive.backpressure.processor.BufferDropLastEmitProcessor
import ru.rustore.sdk.reactive.core.Disposable

class `MutableSubject$SubjectObservable$subscribe$subjectObservableDisposable$1`(
    @JvmField val `this$0`: SdkComponentHolder2,
) : Disposable {
    @JvmField
    val disposed = AtomicBoolean()

    @JvmField
    val emitProcessorRef = AtomicReference<BufferDropLastEmitProcessor<*>?>()

    /** Stops the subscriber's processor and takes it out of the subject's set. */
    override fun dispose() {
        if (disposed.compareAndSet(false, true)) {
            val processor = emitProcessorRef.getAndSet(null) ?: return
            processor.dispose()
            (`this$0`.secondary as CopyOnWriteArraySet<*>).remove(processor)
        }
    }
}
