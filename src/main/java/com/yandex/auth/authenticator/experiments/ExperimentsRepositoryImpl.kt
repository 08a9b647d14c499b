/*
 * Refreshes downloaded experiments at most once per period: update checks a timestamp in the
 * experiments store, then loads raw lines, parses and filters them, and stores the result. Errors
 * other than cancellation are logged and dropped, which leaves the earlier data in place.
 */
package com.yandex.auth.authenticator.experiments

import com.yandex.auth.authenticator.logging.Logger
import com.yandex.auth.authenticator.network.NetworkService
import com.yandex.auth.authenticator.timer.IClock
import java.util.concurrent.CancellationException
import kotlin.time.DurationUnit
import kotlin.time.toDuration
import kotlinx.coroutines.TimeoutCancellationException

class ExperimentsRepositoryImpl(
    private val clock: IClock,
    private val experiments: ExperimentsDataStore,
    private val networkService: NetworkService,
    private val experimentsParser: ExperimentsParser,
    private val experimentsFilter: ExperimentsFilter
): ExperimentsRepository {

    companion object {
        val PERIOD = 24.toDuration(DurationUnit.HOURS).inWholeMilliseconds
    }

    private fun loadingIsPossible(): Boolean  {
        val currentMillis = clock.now.milliseconds
        val lastTimeUpdated = experiments.settings.getLong(
            key = "__last__updated__time",
            defaultValue = 0L
        )
        val withoutLoadingFor = currentMillis - lastTimeUpdated
        // A missing stamp reads as 0 and always allows loading. Otherwise more than PERIOD
        // (86,400,000 ms) must have passed, so exactly 24 hours is not enough.
        return if (lastTimeUpdated == 0L) {
            true
        } else {
            withoutLoadingFor > PERIOD
        }
    }

    override suspend fun update() {
        try {
            if (!loadingIsPossible()) return

            val allLines = networkService.loadExperiments()
            val currentExperiments = experimentsFilter.filter(
                experimentsParser.parse(allLines)
            )
            experiments.update(currentExperiments)
        } catch (e: TimeoutCancellationException) {
            Logger.d("Error $e")
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Logger.d("Error $e")
        }
    }
}
