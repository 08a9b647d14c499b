/*
 * Runs one of two jobs for a ClidManager, chosen by classId. Value 0 does the one-time
 * registration: it records the install time once, registers local clids and runs updateSync while
 * holding mRegistrationLock, then always opens mRegistrationLatch. Any other value waits for
 * registration and reruns updateSync. Holding the lock lets the manager's own awaitRegistration
 * calls on this thread return at once.
 */
package ru.yandex.common.clid

import android.content.Context
import android.content.SharedPreferences
import ru.rustore.sdk.pushclient.handler.PushHandler
import splitties.init.AppCtxKt
import java.util.concurrent.CountDownLatch
import java.util.concurrent.locks.ReentrantLock

class ClidManagerTask(val manager: ClidManager, val classId: Int) : Runnable {
    override fun run() {
        when (classId) {
            0 -> {
                val initLatch: CountDownLatch
                val lock: ReentrantLock
                val latch = manager.mRegistrationLatch
                val registrationLock = manager.mRegistrationLock
                lock = registrationLock
                initLatch = latch
                // The lock is taken before the try, so the finally block unlocks only a lock that
                // is actually held.
                registrationLock.lock()
                try {
                    val installHandler = PushHandler(11)
                    val prefs = manager.mLocalPreferencesHelper
                    val openPreferences = prefs.openPreferences()
                    val printer = openPreferences.printer
                    val context = printer as Context
                    val debugger = openPreferences.debugger
                    val localPreferences = debugger
                    val preferences = localPreferences as SharedPreferences
                    // The install time is stored only on the first run; when getInstallationTime
                    // returns Long.MAX_VALUE, the current clock time is stored instead.
                    if (!preferences.contains("key_install_time")) {
                        val installTime = AppCtxKt.getInstallationTime(
                            context.packageManager, context.packageName,
                            installHandler
                        )
                        preferences.edit().putLong(
                            "key_install_time",
                            if (installTime != Long.MAX_VALUE) installTime else System.currentTimeMillis()
                        ).apply()
                    }
                    manager.registerLocalClidsSync(installHandler)
                    manager.updateSync()
                } catch (e: Throwable) {
                    // The error is recorded before the finally block opens the latch, so waiting
                    // threads can see it, and it is then rethrown wrapped.
                    manager.mRegistrationError = e
                    throw RuntimeException(e)
                } finally {
                    // The latch opens on success and on failure alike, so threads in
                    // awaitRegistration never stay blocked after this task has run.
                    initLatch.countDown()
                    lock.unlock()
                }
            }
            else -> {
                try {
                    // An interrupt while waiting ends the task without running updateSync.
                    manager.awaitRegistration()
                    manager.updateSync()
                } catch (ignored: InterruptedException) {
                }
            }
        }
    }
}
