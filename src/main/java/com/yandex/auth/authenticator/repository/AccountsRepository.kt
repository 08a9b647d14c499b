/*
 * Joins account metadata kept by a file-system data source with secrets kept in secure storage
 * into Account objects, and splits them apart again on save. Loading matches the two by id and
 * reports accounts that have no secret. Saving refuses an empty list unless it is allowed, and it
 * refuses to overwrite a container that exists but cannot be read. Anomalies are sent to the
 * metrics reporter as events.
 */
package com.yandex.auth.authenticator.repository

import com.yandex.auth.authenticator.common.FatalError
import com.yandex.auth.authenticator.data_source.IAccountsFileSystemDataSource
import com.yandex.auth.authenticator.data_source.ISecretsSecureStorageDataSource
import com.yandex.auth.authenticator.metrics.IMetricaReporter
import com.yandex.auth.authenticator.metrics.MetricaEvents
import com.yandex.auth.authenticator.models.Account
import com.yandex.auth.authenticator.models.AccountBlueprint
import com.yandex.auth.authenticator.models.Id
import com.yandex.auth.authenticator.models.from

class AccountsRepository(
    private val fileSystemDataSource: IAccountsFileSystemDataSource,
    private val secureStorageDataSource: ISecretsSecureStorageDataSource,
    private val metricaReporter: IMetricaReporter,
) : IAccountsRepository {

    /**
     * Returns true when no container exists or when the container loads to a non-null list. It
     * returns false, with a metrics event, when an existing container yields null or throws, so
     * store never overwrites a container whose contents cannot be read.
     */
    private fun checkAccountsCanBeLoaded(): Boolean {
        return runCatching {
            if (fileSystemDataSource.containerExists) {
                if (fileSystemDataSource.load() == null) {
                    metricaReporter.log(
                        MetricaEvents.LoadEmptyAccountsContainer(
                            "loaded_null_during_saving"
                        )
                    )
                    return@runCatching false
                }
            }
            true
        }.getOrElse {
            metricaReporter.log(
                MetricaEvents.LoadEmptyAccountsContainer(
                    "failed_loading_during_saving"
                )
            )
            false
        }
    }

    private fun dumpStacktrace(): String {
        try {
            // Throwing and catching here captures the caller's current stack as text, which is
            // reported to metrics to show which code path tried to store an empty list.
            throw IllegalStateException()
        } catch (e: Throwable) {
            return e.stackTraceToString()
        }
    }

    override fun clear(): Boolean {
        // && short-circuits: if the file container fails to clear, secure storage is not cleared
        // and false is returned.
        return fileSystemDataSource.clear() && secureStorageDataSource.clear()
    }

    override fun load(): List<Account> {
        val blueprints = if (fileSystemDataSource.containerExists) {
            // A read failure and a null result are treated alike and both end in FatalError, while
            // a missing container is a normal empty start.
            runCatching {
                fileSystemDataSource.load()
            }.getOrNull()
                ?: throw FatalError("Accounts container file exists but cannot be read properly")
        } else {
            metricaReporter.log(
                MetricaEvents.LoadEmptyAccountsContainer(
                    "empty_container_file"
                )
            )
            listOf()
        }
        val secrets = secureStorageDataSource.loadAll()
            ?: throw FatalError("Secrets container cannot be read properly")
        val missingSecretIds = mutableListOf<Id>()
        // Blueprints without a matching secret are dropped rather than failing the load; e.g.
        // blueprints A and B with only A's secret yield [A] and log B's id value.
        val result = buildList {
            blueprints.forEach { blueprint ->
                val secret = secrets[blueprint.id]
                val account = if (secret != null) {
                    Account::class.from(blueprint, secret)
                } else {
                    missingSecretIds.add(blueprint.id)
                    null
                }
                account?.let {
                    add(account)
                }
            }
        }
        if (missingSecretIds.isNotEmpty()) {
            metricaReporter.log(
                MetricaEvents.LoadEmptyAccountsContainer(
                    "missing_secrets: ${missingSecretIds.map { it.value }}"
                )
            )
        }
        return result
    }

    override val containerExists: Boolean
        get() = fileSystemDataSource.containerExists

    override fun store(list: List<Account>): Boolean {
        return store(list, false, true)
    }

    override fun store(
        list: List<Account>,
        allowEmptyContainerSaving: Boolean,
        updateSecrets: Boolean,
    ): Boolean {
        if (list.isEmpty() && !allowEmptyContainerSaving) {
            metricaReporter.log(MetricaEvents.StoreEmptyAccountsContainer(dumpStacktrace()))
            return false
        }
        if (checkAccountsCanBeLoaded()) {
            if (updateSecrets) {
                // The first failed secret put returns false before the container is written, and
                // secrets already put stay stored.
                for (account in list) {
                    if (!secureStorageDataSource.put(account.id, account.secret)) {
                        return false
                    }
                }
                return fileSystemDataSource.store(list.filterIsInstance<AccountBlueprint>(), allowEmptyContainerSaving)
            }
            return fileSystemDataSource.store(list.filterIsInstance<AccountBlueprint>(), allowEmptyContainerSaving)
        }
        return false
    }
}
