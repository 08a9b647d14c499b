package com.yandex.alice.vins.state

import com.google.crypto.tink.`Registry$1`
import com.yandex.alice.experiments.AliceFlags
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alice.reminders.controller.RemindersController
import com.yandex.browser.books.data.DeviceStateElementProvider

/**
 * The flag is read once, at construction. Later flag changes do not alter the limit passed to
 * observeNearest.
 */
class RemindersDeviceStateProvider(controller: RemindersController, preferences: DefaultAlicePreferences, flags: `Registry$1`) {
    val elementProvider = DeviceStateElementProvider(
        2,
        controller.observeNearest(flags.getLongValue(AliceFlags.MAX_DEVICE_STATE_REMINDERS_COUNT).toInt()),
        preferences,
    )
}
