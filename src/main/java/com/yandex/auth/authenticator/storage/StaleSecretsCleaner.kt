/*
 * Deletes secure-storage secrets whose keys match no account id, and reports one
 * StaleSecretsCleaningResult event per run. Live account ids are loaded first, then the keys of
 * the vault map. If either load throws or returns null, an error event is logged and the run stops
 * before anything is deleted. Stale ids are then deleted one by one, and failures are counted
 * instead of ending the run.
 */
package com.yandex.auth.authenticator.storage

import com.yandex.auth.authenticator.data_source.ISecretsSecureStorageDataSource
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.repository.IAccountsRepository

/**
 * Removes secrets from the secure storage whose ids no longer belong to any account
 * and reports the outcome to metrica.
 */
class StaleSecretsCleaner(
    private val accountsRepository: IAccountsRepository,
    private val secretsSecureStorageDataSource: ISecretsSecureStorageDataSource,
    private val reporter: IMetricaReporter
) {

    fun cleanup() {
        val liveIds = runCatching {
            accountsRepository.load().map { it.id }.toSet()
        }
            .getOrNull() ?: run {
                reporter.log(
                    MetricaEvents.StaleSecretsCleaningResult(
                        error = "error loading live IDs"
                    )
                )
                return
            }

        val vaultIds = runCatching {
            secretsSecureStorageDataSource.loadAll()?.keys
        }
            .getOrNull() ?: run {
                reporter.log(
                    MetricaEvents.StaleSecretsCleaningResult(
                        error = "error loading secrets from vault"
                    )
                )
                return
            }


        // Set difference of vault keys minus live ids: with vault {a, b, c} and live {b}, the ids
        // deleted are a and c.
        val stalePairs = vaultIds - liveIds
        // Each delete runs inside its own runCatching, so if deleting a throws, the count becomes
        // 1 and c is still tried.
        val removeErrorCount =
            stalePairs.fold(0) { errorCount, id ->
                runCatching { secretsSecureStorageDataSource.delete(id) }
                    .map { errorCount }
                    .getOrElse { errorCount + 1 }
            }
        // Only the failure count reaches the event, not which ids failed; zero failures logs an
        // event with no error.
        val metricaEvent = if (removeErrorCount == 0) {
            MetricaEvents.StaleSecretsCleaningResult()
        } else {
            MetricaEvents.StaleSecretsCleaningResult(
                error = "failed to remove some keys: $removeErrorCount"
            )
        }
        reporter.log(metricaEvent)
    }
}
