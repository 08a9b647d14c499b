/*
 * Declares the reporting backend used by EventLogger: events, errors and app environment, plus
 * activity pause and resume hooks, user id refresh and device identifiers.
 */
package com.yandex.auth.authenticator.library.metrica

import android.app.Activity

interface Metrica {
    suspend fun updateRtmUserId()

    fun reportError(error: RtmError)
    fun reportEvent(event: String, arguments: Map<String, String>? = null)

    fun pause(activity: Activity)
    fun resume(activity: Activity)

    fun putAppEnvironment(arguments: Map<String, String>)

    val uuid: String
    val deviceId: String
}
