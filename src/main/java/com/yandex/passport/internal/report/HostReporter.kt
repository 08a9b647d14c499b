/*
 * Forwards events to iReporterInternal with baseParams merged in. baseParams stays empty until a
 * background coroutine gets a non-null map from hostBaseParamsUpdater.
 */
package com.yandex.passport.internal.report

import android.content.Context
import io.appmetrica.analytics.impl.Ok
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal class HostReporter(
    val context: Context,
    val iReporterInternal: Ok,
) : Reporter {

    @Volatile
    @Suppress("VisibleForTests")
    var baseParams: Map<String, Any> = emptyMap()

    init {
        CoroutineScope(Dispatchers.Default).launch {
            hostBaseParamsUpdater(context)?.let {
                baseParams = it
            }
        }
    }

    override fun report(eventName: String, params: Map<String, Any>) {
        // On duplicate keys baseParams wins, because the right-hand map of plus overrides the
        // left.
        iReporterInternal.reportEvent(eventName, params + baseParams)
    }
}
