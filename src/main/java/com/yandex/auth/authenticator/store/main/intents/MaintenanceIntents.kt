/*
 * A single intent object with no payload, for the server time shift.
 */
package com.yandex.auth.authenticator.store.main.intents

internal object MaintenanceIntents {
    object UpdateServerTimeShift : MainIntent
}
