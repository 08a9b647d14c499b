/*
 * Declares a holder for the backup password check settings, which is non-null.
 */
package com.yandex.auth.authenticator.settings

interface CheckBackupPasswordSettingsContainer {
    var checkBackupPasswordSettings: CheckBackupPasswordSettings
}
