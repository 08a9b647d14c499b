/*
 * Groups maintenance MainMessage types: two singleton objects with no payload, and one class that
 * carries a server Time.
 */
package com.yandex.auth.authenticator.store.main.messages

import com.yandex.auth.authenticator.models.rfc_otp_argument.Time

internal object StoreMaintenanceMessages {
    object PrepareStore : MainMessage

    object MarkInitialized : MainMessage

    class UpdateServerTime(val time: Time) : MainMessage
}
