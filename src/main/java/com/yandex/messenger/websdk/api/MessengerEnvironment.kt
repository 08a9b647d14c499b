/*
 * Closed set of environments whose only variant is the PROD singleton.
 */
package com.yandex.messenger.websdk.api

sealed class MessengerEnvironment {
    object PROD: MessengerEnvironment()
}
