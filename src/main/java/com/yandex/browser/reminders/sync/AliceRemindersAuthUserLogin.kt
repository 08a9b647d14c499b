package com.yandex.browser.reminders.sync

import com.yandex.alice.reminders.sync.RemindersEventHandlerImpl

/**
 * Action passing a user login with the given uid to the reminders event handler.
 */
internal fun userLogin(newUid: Long): suspend (RemindersEventHandlerImpl) -> Unit = { remindersEventHandler ->
    remindersEventHandler.eventUserLogin(newUid)
}

/**
 * Action passing a user logout to the reminders event handler.
 */
internal fun userLogout(): suspend (RemindersEventHandlerImpl) -> Unit = { remindersEventHandler ->
    remindersEventHandler.eventUserLogout()
}
