/*
 * Starts device discovery. discover passes the scope, the application context, this connector, the
 * OAuth token and a new reporter to ConnectionDiscoveryImpl.create. That reporter wraps the
 * optional external reporter, so discovery events also reach it when one is given.
 */
package ru.yandex.quasar.glagol.impl

import android.content.Context
import io.appmetrica.analytics.IReporter
import io.appmetrica.analytics.impl.Ak
import kotlinx.coroutines.CoroutineScope
import ru.yandex.quasar.glagol.Config
import ru.yandex.quasar.glagol.ConnectionDiscovery
import ru.yandex.quasar.glagol.Connector
import ru.yandex.quasar.glagol.reporter.MetricaReporter
import ru.yandex.quasar.glagol.reporter.MetricaReporterWrapper

/**
 * Starts device discovery with [config]; discovery events go to the library's own reporter and,
 * when given, to [externalReporter] too.
 */
class ConnectorImpl @JvmOverloads constructor(
    val config: Config,
    private val externalReporter: IReporter? = null,
) : Connector {

    /**
     * Only the application context is passed on, never the caller's own context. The nullable
     * result of create is returned unchanged.
     */
    override fun discover(scope: CoroutineScope, context: Context, oauthToken: String): ConnectionDiscovery? =
        ConnectionDiscoveryImpl.create(
            scope,
            context.applicationContext,
            this,
            oauthToken,
            MetricaReporter(MetricaReporterWrapper(Ak(""), externalReporter)),
        )
}
