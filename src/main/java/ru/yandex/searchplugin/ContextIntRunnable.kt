/*
 * Runnable whose classId picks one of two actions for a bar number. Kind 0, the default, schedules
 * a BigWidgetJobService job carrying the bar number. Any other kind passes the number and package
 * name to InAppPurchaseAutoLogger.logPurchase, guarded by CrashShieldHandler.
 */
package ru.yandex.searchplugin

import android.content.Context
import android.os.PersistableBundle

import com.facebook.appevents.iap.InAppPurchaseAutoLogger
import com.facebook.internal.instrument.crashshield.CrashShieldHandler

import ru.yandex.searchplugin.utils.JobServiceUtils

class ContextIntRunnable @JvmOverloads constructor(
    private val context: Context,
    private val barNumber: Int,
    private val classId: Int = 0
) : Runnable {
    override fun run() {
        when (this.classId) {
            0 -> {
                val i: Int = barNumber
                val context: Context = context

                // Schedules a job that refreshes the given bar
                val bundle = PersistableBundle(2)
                // The bundle carries only these two keys, and HIDE_DISCLAIMER is always 0 from
                // this path.
                bundle.putInt("BAR_NUMBER", i)
                bundle.putInt("HIDE_DISCLAIMER", 0)
                JobServiceUtils.scheduleJobAsync(
                    context,
                    BigWidgetJobService.createJob(context, 598735940, bundle, 0),
                    null
                )
            }

            else -> {
                val i: Int = barNumber
                val context: Context = context
                // The call is skipped once CrashShieldHandler has recorded the logger class as
                // crashing. Any throwable it raises goes to the handler instead of propagating.
                if (!CrashShieldHandler.crashingObjects.contains(InAppPurchaseAutoLogger::class.java)) {
                    try {
                        InAppPurchaseAutoLogger.logPurchase(i, context.packageName)
                    } catch (t: Throwable) {
                        CrashShieldHandler.handleThrowable(t, InAppPurchaseAutoLogger::class.java)
                    }
                }
            }
        }
    }
}
