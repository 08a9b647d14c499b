/*
 * Turns the controller's stream of nearest reminders into a stream of builders for the reminders'
 * device-state JSON, capped at a count taken from an experiment flag.
 */
package com.yandex.alice.vins.state

import com.yandex.alicekit.core.experiments.ExperimentConfig
import com.yandex.alice.experiments.AliceFlags
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alice.reminders.controller.RemindersController
import com.yandex.alice.reminders.createDeviceState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import org.json.JSONObject

/**
 * The reminder cap is read once, at construction. Each builder reads the sync preference only when
 * invoked, so the JSON reflects the setting at call time rather than at emission time.
 */
class RemindersDeviceStateProvider(controller: RemindersController, preferences: DefaultAlicePreferences, flags: ExperimentConfig) {
    /** The reminders' device-state element, built anew from each batch of nearest reminders. */
    val elementProvider: Flow<() -> JSONObject> =
        controller.observeNearest(flags.getLongValue(AliceFlags.MAX_DEVICE_STATE_REMINDERS_COUNT).toInt())
            .map { reminders -> { createDeviceState(reminders, preferences.isRemindersSyncEnabled) } }
}
