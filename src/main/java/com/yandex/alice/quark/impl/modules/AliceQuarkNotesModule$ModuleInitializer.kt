package com.yandex.alice.quark.impl.modules

import android.content.Context
import com.yandex.quark.notes.sync.internal.DefaultNotesModule
import com.yandex.quark.notes.sync.internal.DefaultNotificationScheduler
import com.yandex.xplat.xflags.VersionVertex

/**
 * Builds the notes module for AliceQuarkNotesModule's lazy; moved, body unchanged, out of
 * androidx.pdf.view.SelectionRendererLambda0 (kind 4).
 */
class `AliceQuarkNotesModule$ModuleInitializer`(
    private val context: Context,
) : () -> Any? {
    override fun invoke(): Any? {
        // The application context outlives whichever component created this lambda.
        val applicationContext = context.applicationContext
        val scheduler = DefaultNotificationScheduler()
        return DefaultNotesModule(
            applicationContext,
            `AliceQuarkNotesModule$CalendarScheduler`(applicationContext, VersionVertex(context = applicationContext)),
            scheduler
        )
    }
}
