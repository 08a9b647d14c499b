package com.yandex.auth.authenticator.library.migration

/**
 * Holds the preference file names and keys that the migration code reads, among them the master
 * salt and the encrypted database key entry.
 */
object MigrationKeys {
    const val DB_KEY = "db_key"
    const val OLD_PREFS = "yaprefs"
    const val OLD_KEY_PREFS = "yandex_key_prefs"

    const val MASTER_ENABLED = "MASTER_ENBLED"

    const val MASTER_SALT = "MASTER_SALT"
    const val MASTER_LENGTH = "MASTER_LENGTH"
    const val MASTER_FINGERPRINT_PASSWORD = "MASTER_FINGERPRINT_ENCRYPTED_KEY"

    const val MASTER_SECRET_ENCRYPTED = "MASTER_SECRET_ENCRYPTED"
}
