/*
 * Builds the outgoing service requests and turns the service's replies into a string result: each
 * request carries its values in a Bundle set as the message obj, and replies are read back from
 * obj the same way.
 */
package com.yandex.auth.authenticator.library.service

import android.os.Bundle
import android.os.Message
import androidx.core.os.bundleOf
import com.yandex.auth.authenticator.library.di.PassportScoped
import com.yandex.auth.authenticator.models.Login
import com.yandex.auth.authenticator.models.Uid

@PassportScoped
class ClientMessageProcessor {
    fun openRequest(login: Login?): Message = Message.obtain(null, 12,
        bundleOf("MRL_VALUE" to login?.toString()))

    fun otpRequest(uid: Uid?, login: Login?): Message = Message.obtain(null, 10,
        bundleOf(
            "UID_VALUE" to uid?.toString(),
            "MRL_VALUE" to login?.toString(),
        ))

    fun formatErrorResult(message: String?): String = "ERROR: ${message ?: "Unknown"}"

    fun processMessageOnClientSide(message: Message): String? {
        return when (message.what) {
            11,
            13 -> {
                // An OTP wins when both keys are present; a missing key or an obj that is not a
                // Bundle gives null.
                message.getString("OTP_VALUE") ?: message.getString("ERROR")
            }
            else -> null
        }
    }

    private fun Message.getString(key: String): String? = (obj as? Bundle)?.getString(key)
}
