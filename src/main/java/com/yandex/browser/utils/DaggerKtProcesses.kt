@file:JvmName("DaggerKt")
@file:JvmMultifileClass

// The process helpers of DaggerKt, kept apart so the reset and recovery services do not wait on the
// rest of the file.
package com.yandex.browser.utils

import android.app.ActivityManager
import android.content.Context
import com.yandex.browser.reset.ResetService

/**
 * The main process is the one whose process name equals the package name. Returns -1 when there is
 * none or when the list is not readable.
 */
fun getMainProcessPID(service: ResetService): Int {
    val packageName = service.applicationContext.packageName
    return try {
        service.activityManager.runningAppProcesses.firstOrNull { it.processName == packageName }
            ?.pid ?: -1
    } catch (ignored: SecurityException) {
        -1
    }
}

/**
 * Processes are matched by pkgList, not process name, and the inner loop stops at the first match
 * per process. The current process is skipped there and killed last, and only when killSelf is
 * set. A SecurityException stops the loop silently, possibly after some processes are already
 * gone.
 */
private val Context.activityManager: ActivityManager
    get() = getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager

fun killAllBrowserProcesses(context: Context, killSelf: Boolean) {
    // Kill all running browsing processes which can be identified due to same package
    val packageName = context.applicationContext.packageName
    try {
        for (info in context.activityManager.runningAppProcesses) {
            for (`package` in info.pkgList) {
                if (packageName == `package`) {
                    if (info.pid != android.os.Process.myPid()) {
                        android.os.Process.killProcess(info.pid)
                    }
                    break
                }
            }
        }
        if (killSelf) {
            // Current process will be the last one to kill
            android.os.Process.killProcess(android.os.Process.myPid())
        }
    } catch (ignored: SecurityException) {
    }
}
