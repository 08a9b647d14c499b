/*
 * Runs one of five startup jobs, selected by taskId. Id 0 sets up accessibility state and its
 * activity and application listeners, then calls N.M79vOuoR. Id 1 calls N.MSOABg7U. Id 2 updates
 * the launch counter and the first-launch records. Ids 3 and 4 queue work on the parallel and the
 * serial executor. Any other id throws NullPointerException.
 */
package com.yandex.browser.root

import J.N

import com.yandex.browser.base.idlehandler.IdleTask
import com.yandex.browser.base.utils.YaExecutor
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.lib.LibBroStatics
import com.yandex.browser.lib.SearchAppApplicationInfo

import org.chromium.base.ApplicationStatus
import org.chromium.base.`PowerMonitor$$ExternalSyntheticLambda4`
import org.chromium.base.task.AsyncTask
import org.chromium.ui.accessibility.AccessibilityState

class StartupIdleTask : IdleTask {

    val taskId: Int

    // The first argument is not used.
    constructor(owner: Any?, taskId: Int) : super() {
        this.taskId = taskId
    }

    constructor(taskId: Int) : super() {
        this.taskId = taskId
    }

    override fun run() {
        val i = this.taskId
        if (i == 0) {
            // Each update runs only if its flag shows it has not run yet. A repeated task 0 keeps
            // the existing state but registers both listeners again.
            if (!AccessibilityState.sInitialized) {
                AccessibilityState.updateAccessibilityServices()
            }
            if (!AccessibilityState.sExtraStateInitialized) {
                AccessibilityState.updateExtraState()
            }
            ApplicationStatus.registerStateListenerForAllActivities(AccessibilityState.sActivityStateListener)
            ApplicationStatus.registerApplicationStateListener(AccessibilityState.sApplicationStateListener)
            N.M79vOuoR()
        } else if (i == 1) {
            N.MSOABg7U()
        } else if (i == 2) {
            // num_launches defaults to -1, so the first run stores 0 and each later run adds one:
            // absent, then 0, then 1.
            CommonPreferences.setInt(CommonPreferences.getInt("num_launches", -1) + 1, "num_launches")
            LibBroStatics.getApplicationInfo()
            val versionCode = SearchAppApplicationInfo.versionCode
            val lastSeenVersion = CommonPreferences.getInt("rate_us_last_seen_version", -1)
            val currentTimeMillis = System.currentTimeMillis()
            // The stored version decides the first-launch record. No stored version sets
            // is_first_launch true, and a different stored version sets it false; in both cases
            // first_launch_time becomes now and 251207113 is stored. A matching version leaves all
            // three untouched, so the record changes once per version.
            if (lastSeenVersion == -1) {
                CommonPreferences.setBoolean("is_first_launch", true)
                CommonPreferences.setLong(currentTimeMillis, "first_launch_time")
                CommonPreferences.setInt(251207113, "rate_us_last_seen_version")
            } else if (lastSeenVersion != 251207113) {
                CommonPreferences.setBoolean("is_first_launch", false)
                CommonPreferences.setLong(currentTimeMillis, "first_launch_time")
                CommonPreferences.setInt(251207113, "rate_us_last_seen_version")
            }
        } else if (i == 3) {
            YaExecutor.PARALLEL_EXECUTOR.execute(`PowerMonitor$$ExternalSyntheticLambda4`(2))
        } else if (i == 4) {
            AsyncTask.SERIAL_EXECUTOR.execute(`PowerMonitor$$ExternalSyntheticLambda4`(16))
        } else {
            throw NullPointerException()
        }
    }
}
