/*
 * Turns a device-unbound command into a DeviceUnbinded result built from the payload's deviceId,
 * sends it through the event sender, then replies with NoResult.
 */
package com.yandex.passport.sloth.command.performers

import com.evraro.cookies.concept.Either
import com.evraro.cookies.concept.`Either$Left`
import com.yandex.passport.sloth.DeviceUnbinded
import com.yandex.passport.sloth.SlothEventSender
import com.yandex.passport.sloth.command.JsCommandPerformer
import com.yandex.passport.sloth.command.NoResult
import com.yandex.passport.sloth.command.data.DeviceUnbindedData

internal class DeviceUnbindedCommandPerformer(
    private val eventSender: SlothEventSender
) : JsCommandPerformer<DeviceUnbindedData, NoResult> {
    /**
     * Only deviceId is read from the data, and the reply never depends on the payload: it is
     * always Left(NoResult.INSTANCE).
     */
    override suspend fun performCommand(data: DeviceUnbindedData): Either<NoResult, Any> {
        eventSender.sendResult(DeviceUnbinded(data.deviceId))
        return `Either$Left`(NoResult.INSTANCE)
    }
}
