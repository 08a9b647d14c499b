/*
 * Describes the secrets held in secure storage for the status report. The result is either
 * unreadable, corrupt, or a list with one line per stored secret. Unlike the file-system provider,
 * it has no separate non-existent state.
 */
package com.yandex.auth.authenticator.metrics.app_status

import com.yandex.auth.authenticator.common.SecretValidator
import com.yandex.auth.authenticator.data_source.ISecretsSecureStorageDataSource
import com.yandex.auth.authenticator.models.Secret

class SecretsStoredAccountsStateProvider(
    private val dataSource: ISecretsSecureStorageDataSource,
) : IStoredAccountsStateProvider {

    override fun get(): AppStatusReport.StoredAccountsState {
        val secrets = try {
            dataSource.loadAll()
        } catch (t: Throwable) {
            return AppStatusReport.StoredAccountsState.failedToRead(t.message)
        }

        return when {
            // A null from loadAll is reported as corrupt.
            secrets == null -> {
                AppStatusReport.StoredAccountsState.corrupt()
            }
            else -> {
                AppStatusReport.StoredAccountsState.available(
                    secrets.entries.map { (id, secret) ->
                        val valid = SecretValidator.isValid(secret.value)
                        // Each line records validity and the length of the non-strict normalized
                        // secret, never the secret itself. A null transform result prints as
                        // "null", for example "7;regular;false;null".
                        val validSecret = SecretValidator.transformToValid(secret.value, strict = false)
                        val type = when (secret) {
                            is Secret.Rfc -> "regular"
                            is Secret.Yandex -> "yandex"
                        }
                        "${id.value};$type;$valid;${validSecret?.length}"
                    },
                )
            }
        }
    }
}
