/*
 * Refreshes experiments, then flags, and reports the outcome to metrics and the log. Apart from
 * cancellation, every failure is caught here, so callers of update never see it.
 */
package com.yandex.auth.authenticator.experiments

import com.yandex.auth.authenticator.logging.Logger
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import java.util.concurrent.CancellationException

internal class ExperimentsManagerImpl(
    private val flagRepository: FlagRepository,
    private val experimentsRepository: ExperimentsRepository,
    private val metrica: IMetricaReporter
) : ExperimentsManager {

    override suspend fun update() {
        try {
            // If this throws, flagRepository.update is skipped for this round.
            experimentsRepository.update()
            flagRepository.update()
            metrica.log(MetricaEvents.ExperimentsUpdatedSuccess)
            Logger.d("Experiments updated successfully")
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Logger.e("Failed to update experiments", t)
            metrica.log(MetricaEvents.ExperimentsUpdatedError(t))
        }
    }
}
