/*
 * Runnable that dispatches on classId to one of several independent app-wide actions. These
 * include redrawing the big widget, showing toasts, restarting the app, stopping the Passport
 * process and scheduling the heartbeat job. Other kinds toggle ProcessTextActivity, report
 * power-save state and upload stored events. The context is captured at construction and used only
 * when run is called, so it must still be valid then. Any kind without a branch shows a fixed
 * error toast.
 */
package ru.yandex.searchplugin

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.PowerManager
import android.widget.Toast

import com.yandex.android.common.logger.Log
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.heartbeat.`HeartbeatBackgroundTask$Companion`
import com.yandex.browser.navigation.intenthandler.processtext.ProcessTextIntentSwitcher
import com.yandex.browser.report.realtime.redirlog.EventStorage
import com.yandex.browser.root.MainRoot
import com.yandex.browser.utils.browserIntent
import com.yandex.report.ReportManager

import java.util.Objects

import ru.yandex.searchplugin.utils.Device

/**
 * classId selects the action.
 */
class ContextRunnable(private val context: Context, private val classId : Int) : Runnable {
    override fun run() {
        when(classId) {
            0 -> BigWidget.updateRemoteViews(context, false)
            // Kinds 1 to 3 (AppCompat's stored-locale sync and the profile installer's write, both
            // library internals) are created by no file and were cut.
            4 ->{
                Toast.makeText(context, "No leak canary in the build", Toast.LENGTH_SHORT).show()
            }
            5 -> {
                Toast.makeText(context, "Morda cards updated", Toast.LENGTH_SHORT).show()
            }
            // Restarts the app: starts a fresh task rooted at the launcher activity, then ends the
            // process. If the package has no launch intent, requireNonNull throws before anything
            // is started.
            6 -> {


                val packageManager = context.packageManager
                val packageName = context.packageName
                val intent = packageManager.getLaunchIntentForPackage(packageName)
                Objects.requireNonNull(intent)
                context.startActivity(Intent.makeRestartActivityTask(intent!!.component))
                System.exit(0)
            }
            7 -> {
                (MainRoot.component as `Yatagan$YazekaAppMainApplicationComponent`)
                    .cachePassportApiFacadeJavaImpl().killPassportProcess(context)
            }
            8 -> {
                Toast.makeText(context, "Generation is done.", Toast.LENGTH_SHORT).show()
            }
            9 -> {
                `HeartbeatBackgroundTask$Companion`.scheduleJob(context)

                return
            }
            // Decides whether ProcessTextActivity should be enabled for this package. A package
            // missing from PACKAGES_PRIORITY_ORDER disables it. Being the default browser enables
            // it. Another listed package as default disables it. Otherwise it is enabled only if
            // no earlier, higher-priority listed package is installed and enabled. Example: for
            // the list [A, B, C], if this is C and B is enabled, C disables it.
            10 ->{
                val aroundMe = ProcessTextIntentSwitcher.PACKAGES_PRIORITY_ORDER

                val priorityIndex = aroundMe.indexOf(context.packageName)
                val isDefaultBrowser = if (priorityIndex < 0) {
                    if (Log.isEnabled()) {
                        context.packageName
                    }
                    false
                } else {
                    val myPackage = context.packageName
                    val resolveInfo = context.packageManager.resolveActivity(browserIntent(), PackageManager.MATCH_DEFAULT_ONLY)
                    val defaultPackage = resolveInfo?.activityInfo?.packageName
                    if (defaultPackage == myPackage) {
                        true
                    } else {
                        val currentDefaultPackage = context.packageManager
                            .resolveActivity(browserIntent(), PackageManager.MATCH_DEFAULT_ONLY)?.activityInfo?.packageName
                        if (currentDefaultPackage in aroundMe) {
                            false
                        } else {
                            // Enabled only when no package with a higher priority is enabled
                            var higherPackageEnabled = false
                            for (packageName in aroundMe.take(priorityIndex)) {
                                val currentPackageIsEnabled = try {
                                    // A package that is not installed counts as not enabled.
                                    context.packageManager.getApplicationInfo(packageName, 0)?.enabled ?: false
                                } catch (e: PackageManager.NameNotFoundException) {
                                    false
                                }
                                if (currentPackageIsEnabled) {
                                    higherPackageEnabled = true
                                    break
                                }
                            }
                            !higherPackageEnabled
                        }
                    }
                }
                if (Log.isEnabled()) {
                    context.packageName
                }
                Device.setComponentEnabled(context, ComponentName(context, "com.yandex.browser.ProcessTextActivity"), isDefaultBrowser)
            }
            11 -> {
                // Reports the power-save state as not_supported, on or off under the
                // low_power_mode event. not_supported is used when no PowerManager is available.
                val powerManager: PowerManager? = context.getSystemService(
                    Context.POWER_SERVICE
                ) as PowerManager?
                val eventParams = mutableMapOf<String, String>()
                if (powerManager == null) {
                    eventParams["state"]="not_supported"
                } else if (powerManager.isPowerSaveMode) {
                    eventParams["state"]="on"
                } else {
                    eventParams["state"]="off"
                }

                ReportManager.getReporter("main").logEvent("low_power_mode", eventParams)


            }
            12 -> {
                // Events are uploaded only when EventStorage returns a batch; a null result means
                // there is nothing to send.
                val collection = EventStorage.takeEventToSend(context)
                if (collection != null) {
                    EventStorage.uploadEvents(collection)
                }
            }
            else ->{
                com.yandex.browser.utils.Toast.makeText(
                    context,
                    "Не удалось скачать конфиг, смотри ошибки в logcat.",
                    Toast.LENGTH_SHORT
                )
                    .show()
            }
        }
    }
}
