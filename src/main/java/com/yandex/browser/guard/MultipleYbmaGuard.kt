/*
 * Relaunches the main browser activity only after every instance that was in ybmas at call time
 * has left that set. waitYbmasDestroyedAndLaunchYbma takes a snapshot of the set. A runnable on
 * the main looper then re-posts itself while any member of the snapshot is still present. Once
 * none is, it starts the activity and passes the elapsed wait to the histogram object reached
 * through the reporter's application.
 */
package com.yandex.browser.guard

import android.app.Application
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.os.SystemClock
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.config.Features
import com.yandex.browser.config.NightMode
import com.yandex.browser.keyboard.KeyboardTeaser
import kotlin.jvm.internal.Ref
import java.util.HashSet
import java.util.LinkedHashSet

class MultipleYbmaGuard(
    @JvmField val application: Application,
    @JvmField val reporter: KeyboardTeaser,
) {
    @JvmField
    val ybmas = LinkedHashSet<YandexBrowserMainActivity>()

    @JvmField
    val splash: NightMode = Features.MULTIPLE_YBMA_GUARD_SPLASH

    @JvmField
    var isFixing2Ybma = false

    fun waitYbmasDestroyedAndLaunchYbma() {

        // The extras mark the launch as coming from the guard. NEW_TASK is needed because the
        // start goes through the application context rather than an activity.
        var intent = Intent(application, YandexBrowserMainActivity::class.java)
            .putExtra("2ybma.guard.flag", true)
            .putExtra("ybma_intent_source", "2YBMAGuard")
            .addFlags(
                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                        Intent.FLAG_ACTIVITY_NEW_TASK
            )

        val mainHandler = Handler(Looper.getMainLooper())
        // Waiting on a copy means instances added after this call do not hold up the relaunch.
        val ybmasCopy = HashSet(ybmas)
        val requestTime = Ref.LongRef()
        requestTime.element = SystemClock.elapsedRealtime()
        // The task posts itself again until every activity of the snapshot is destroyed (gone from
        // the tracked set), then relaunches and records how long the wait took.
        mainHandler.post(object : Runnable {
            override fun run() {
                if (ybmasCopy.any { it in ybmas }) {
                    mainHandler.post(this)
                    return
                }
                application.startActivity(intent)
                (reporter.application as MultipleYbmaGuardHistograms)
                    .onFixedYbmaLaunched(SystemClock.elapsedRealtime() - requestTime.element, true)
            }
        })
    }
}
