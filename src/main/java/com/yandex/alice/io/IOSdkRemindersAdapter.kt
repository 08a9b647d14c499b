/*
 * Sends a VINS directive through the IO SDK after loading the device's nearest reminders into its
 * device state. Within one ioUseCase block, send marks the directive async, performs Launch, sets
 * the device state from obtainLocalReminders, performs Start, connects the client, and then
 * performs the directive in that order.
 */
package com.yandex.alice.io

import com.yandex.alice.io.sdk.`LauncherCommand$Launch`
import com.yandex.alice.io.sdk.`LauncherCommand$Start`
import com.yandex.alicekit.core.experiments.ExperimentConfig
import com.squareup.moshi.Moshi
import com.yandex.alice.DialogModelType
import com.yandex.alice.DialogType
import com.yandex.alice.experiments.AliceFlags
import com.yandex.alice.impl.DefaultAlicePreferences
import com.yandex.alice.io.sdk.AliceCommand
import com.yandex.alice.io.sdk.IOSdkClientConnection
import com.yandex.alice.io.sdk.IOSdkUseCase
import com.yandex.alice.model.VinsDirective
import com.yandex.alice.reminders.controller.RemindersController
import com.yandex.alice.reminders.createDeviceState
import com.yandex.io.AliceRequestListener
import com.yandex.io.DeviceStateCapability
import javax.inject.Provider
import kotlinx.coroutines.flow.firstOrNull
import ru.yandex.alice.megamind.protos.common.TDeviceState
import ru.yandex.alice.protos.data.scenario.reminders.TDeviceRemindersState

class IOSdkRemindersAdapter(
    val moshi: Moshi,
    val deviceStateCapability: Provider<DeviceStateCapability>,
    val ioUseCase: IOSdkUseCase,
    val clientConnection: IOSdkClientConnection,
    val alicePreferences: DefaultAlicePreferences,
    val remindersFacade: RemindersController,
    val experimentConfig: ExperimentConfig,
) {

    // Builds the reminders part of the device state from the nearest local reminders.
    private suspend fun obtainLocalReminders(): TDeviceRemindersState {
        // The reminder limit comes from an experiment flag, narrowed from Long to Int; only the
        // first flow emission is used, and an empty list is used if the flow completes without
        // emitting.
        val initialReminders = remindersFacade
            .observeNearest(experimentConfig.getLongValue(AliceFlags.MAX_DEVICE_STATE_REMINDERS_COUNT).toInt())
            .firstOrNull() ?: emptyList()
        val serializedReminders = createDeviceState(
            initialReminders,
            alicePreferences.isRemindersSyncEnabled,
        )
        // Reminders reach the proto type by printing createDeviceState's result with toString and
        // parsing it as JSON; a null parse falls back to a reflectively created default instance.
        return moshi.adapter(TDeviceRemindersState::class.java).fromJson(serializedReminders.toString())
            ?: TDeviceRemindersState::class.java.newInstance()
    }

    fun send(directive: VinsDirective, requestListener: AliceRequestListener) {
        ioUseCase {
            // The flag is set before anything is performed with this directive.
            directive.mAsync = true
            perform(`LauncherCommand$Launch`.INSTANCE)
            val state = obtainLocalReminders()
            deviceStateCapability.get().setDeviceState(TDeviceState(DeviceReminders = state))
            perform(`LauncherCommand$Start`.INSTANCE)
            // The connection receives the block's receiver, the same object that performs the
            // commands.
            clientConnection.connect(this)
            // The caller's listener is wrapped together with this adapter before the directive is
            // performed.
            val alicebox = AliceCommand.SendDirective(
                directive,
                false,
                null,
                DialogType.ALICE,
                DialogModelType.UNDEFINED,
                requestListener = RemindersAliceRequestListener(requestListener, this@IOSdkRemindersAdapter),
            )
            perform(alicebox)
        }
    }
}
