package com.yandex.quark.notes.sync.internal

import android.content.Context
import com.yandex.alice.quark.impl.modules.`AliceQuarkNotesModule$CalendarScheduler`
import com.yandex.quark.contracts.`ModuleError$FailedToInit`
import com.yandex.quark.contracts.QuarkModule
import com.yandex.quark.impl.QuarkImpl
import com.yandex.quark.utils.Result
import com.yandex.quark.utils.jni.NativeSharedPtr
import java.util.concurrent.CompletableFuture

/** The Quark module of the notes feature: registers the feature with Quark when it starts. */
internal class DefaultNotesModule(
    context: Context,
    systemCalendarScheduler: `AliceQuarkNotesModule$CalendarScheduler`?,
    scheduler: DefaultNotificationScheduler?,
) : QuarkModule {
    private val feature = DefaultNotesFeature(context, systemCalendarScheduler, scheduler)

    override fun init(sharedPtr: NativeSharedPtr): CompletableFuture<*> =
        CompletableFuture.completedFuture(Result.Success(Unit))

    override fun prepare(quark: QuarkImpl): CompletableFuture<*> =
        CompletableFuture.completedFuture(Result.Success(Unit))

    override fun start(quark: QuarkImpl): CompletableFuture<*> {
        val result = when (quark.register(feature)) {
            is Result.Success -> Result.Success(Unit)
            is Result.Failure -> Result.Failure(`ModuleError$FailedToInit`("Fail to register NotesFeature"))
        }
        return CompletableFuture.completedFuture(result)
    }
}
