/*
 * Wraps a caller's `AliceRequestListener` for reminders requests. Each event is forwarded to the
 * caller first. After a completion or an error, the adapter's `ioUseCase` then performs
 * `CancelDialog(false)`.
 */
package com.yandex.alice.io

import com.yandex.alice.io.sdk.AliceCommand
import com.yandex.io.AliceError
import com.yandex.io.AliceRequestListener
import org.json.JSONObject

class RemindersAliceRequestListener(
    private val callback: AliceRequestListener,
    private val sdk: IOSdkRemindersAdapter,
) : AliceRequestListener {
    override fun onAliceRequestStarted(requestId: String) {
        callback.onAliceRequestStarted(requestId)
    }

    override fun onAliceRequestCompleted(requestId: String, directive: JSONObject) {
        callback.onAliceRequestCompleted(requestId, directive)
        // This runs only after the caller has been notified, so the callback sees the result
        // before the cancel is performed. Started events trigger no cancel.
        sdk.ioUseCase(
            block = {
                val command = AliceCommand.CancelDialog(false)
                perform(command)
            },
        )
    }

    override fun onAliceRequestError(requestId: String, error: AliceError) {
        callback.onAliceRequestError(requestId, error)
        sdk.ioUseCase(
            block = {
                val command = AliceCommand.CancelDialog(false)
                perform(command)
            },
        )
    }
}
