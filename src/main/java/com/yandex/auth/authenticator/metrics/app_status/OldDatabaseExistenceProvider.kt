package com.yandex.auth.authenticator.metrics.app_status

/** Whether the database of the application's previous version is still on the device. */
interface OldDatabaseExistenceProvider {
    fun databaseExists(): Boolean
}
