/*
 * Categories passed to EventLogger.reportError to classify a reported throwable.
 */
package com.yandex.auth.authenticator.metrics

enum class RtmErrorType {
    POLLING_ERROR,
    SAVE_CLOUD_BACKUP_ERROR,
    RESTORE_CLOUD_BACKUP_ERROR,
    SEND_CODE_FOR_RESTORE_BACKUP,
}
