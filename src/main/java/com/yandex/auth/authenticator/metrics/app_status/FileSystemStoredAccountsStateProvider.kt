/*
 * Describes the accounts container on the file system for the status report, distinguishing four
 * states: missing, unreadable, corrupt and readable.
 */
package com.yandex.auth.authenticator.metrics.app_status

import com.yandex.auth.authenticator.data_source.IAccountsFileSystemDataSource
import com.yandex.auth.authenticator.models.AccountBlueprint

class FileSystemStoredAccountsStateProvider(
    private val dataSource: IAccountsFileSystemDataSource,
) : IStoredAccountsStateProvider {

    override fun get(): AppStatusReport.StoredAccountsState {
        // A Throwable from the existence check becomes failedToRead with its message, and the load
        // below does the same, so read failures are reported rather than thrown.
        try {
            if (!dataSource.containerExists) {
                return AppStatusReport.StoredAccountsState.nonExistent()
            }
        } catch (t: Throwable) {
            return AppStatusReport.StoredAccountsState.failedToRead(t.message)
        }

        val blueprints: List<AccountBlueprint>? = try {
            dataSource.load()
        } catch (t: Throwable) {
            return AppStatusReport.StoredAccountsState.failedToRead(t.message)
        }

        return when {
            // load returning null is treated as a corrupt container, which is distinct from a
            // container that does not exist.
            blueprints == null -> {
                AppStatusReport.StoredAccountsState.corrupt()
            }
            else -> {
                // Each blueprint becomes "id;type;login", for example "7;regular;login1", in the
                // order of the loaded list.
                AppStatusReport.StoredAccountsState.available(
                    blueprints.map { blueprint ->
                        val type = when (blueprint) {
                            is AccountBlueprint.Regular -> "regular"
                            is AccountBlueprint.Yandex -> "yandex"
                        }
                        "${blueprint.id.value};$type;${blueprint.login.value}"
                    },
                )
            }
        }
    }
}
