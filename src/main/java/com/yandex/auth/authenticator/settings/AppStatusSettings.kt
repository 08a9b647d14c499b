/*
 * Declares persisted app status: a first-launch flag, plus the last backup time and restore
 * result, both nullable.
 */
package com.yandex.auth.authenticator.settings

import com.yandex.auth.authenticator.metrics.app_status.AppStatusReport
import com.yandex.auth.authenticator.models.rfc_otp_argument.Time

interface AppStatusSettings {
    var firstLaunch: Boolean
    var lastBackupCreationTimestamp: Time?
    var lastBackupRestorationStatus: AppStatusReport.BackupRestorationDetails?
}
