package com.yandex.quark.notes.sync

/** Why a note's notification could not be scheduled or updated. */
sealed class NotificationSchedulerError(val message: String) {
    data object ActionSchedulerIsNotInitialized : NotificationSchedulerError("Action scheduler is not initialized")
    data object NotificationSchedulingFailed : NotificationSchedulerError("Notification scheduling failed")
    data object NotificationUpdateFailed : NotificationSchedulerError("Notification update failed")
}
