/*
 * Answers the metrics question of whether the old database exists by reading
 * OldDataFetcher.databaseExists on each call, with nothing cached.
 */
package com.yandex.auth.authenticator.library.metrica

import com.yandex.auth.authenticator.library.migration.OldDataFetcher
import com.yandex.auth.authenticator.metrics.app_status.OldDatabaseExistenceProvider

class KeyOldDatabaseExistenceProvider(
    private val oldDataFetcher: OldDataFetcher
) : OldDatabaseExistenceProvider {

    override fun databaseExists() = oldDataFetcher.databaseExists
}
