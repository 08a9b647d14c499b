package com.yandex.alice.vins.state

import com.yandex.alicekit.core.experiments.ExperimentConfig
import com.yandex.alice.experiments.AliceFlags
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alice.reminders.controller.RemindersController
import com.yandex.browser.books.data.DeviceStateElementProvider

/**
 * The flag is read once, at construction. Later flag changes do not alter the limit passed to
 * observeNearest.
 */
class RemindersDeviceStateProvider(controller: RemindersController, preferences: DefaultAlicePreferences, flags: ExperimentConfig) {
    val elementProvider = DeviceStateElementProvider(
        2,
        controller.observeNearest(flags.getLongValue(AliceFlags.MAX_DEVICE_STATE_REMINDERS_COUNT).toInt()),
        preferences,
    )
}
