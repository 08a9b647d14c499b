/*
 * Gives Java and Kotlin callers the five environment constants as static fields, and a way to stop
 * the application's passport process. killPassportProcess lists the running processes and kills
 * each one whose name is the package name followed by ":passport".
 */
package com.yandex.passport.api

import android.app.ActivityManager
import android.content.Context
import android.os.Process
import com.yandex.passport.api.impl.PassportEnvironmentImpl

/** Entry points of the passport library. */
object Passport {
    @JvmField val PASSPORT_ENVIRONMENT_PRODUCTION: PassportEnvironmentImpl = PassportEnvironmentImpl.PRODUCTION
    @JvmField val PASSPORT_ENVIRONMENT_TEAM_PRODUCTION: PassportEnvironmentImpl = PassportEnvironmentImpl.TEAM_PRODUCTION
    @JvmField val PASSPORT_ENVIRONMENT_TESTING: PassportEnvironmentImpl = PassportEnvironmentImpl.TESTING
    @JvmField val PASSPORT_ENVIRONMENT_TEAM_TESTING: PassportEnvironmentImpl = PassportEnvironmentImpl.TEAM_TESTING
    @JvmField val PASSPORT_ENVIRONMENT_RC: PassportEnvironmentImpl = PassportEnvironmentImpl.RC

    /** Ends the application's passport process, so that it starts afresh when next needed. */
    @JvmStatic
    fun killPassportProcess(context: Context) {
        // Without an ActivityManager there is nothing to look up, so the call does nothing.
        val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as? ActivityManager ?: return
        // orEmpty turns a null process list into an empty one, so no process is killed.
        activityManager.runningAppProcesses.orEmpty()
            .filter { it.processName == context.packageName + ":passport" }
            .forEach { Process.killProcess(it.pid) }
    }
}
