package com.yandex.alice.reminders.sync

/** Told by [SyncCancelReminderDirectiveHandler] before it cancels reminders. */
interface RemindersCallbacksHandler {
    fun onRemindersCancelled()
}
