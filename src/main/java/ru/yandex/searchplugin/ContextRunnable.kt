package ru.yandex.searchplugin

import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.PowerManager
import android.widget.Toast

import androidx.appcompat.app.AppCompatDelegate
import androidx.appcompat.app.AppCompatDelegate.Api24Impl
import androidx.appcompat.app.AppCompatDelegate.Api33Impl
import androidx.appcompat.app.AppCompatDelegateImpl
import androidx.collection.ArrayMap
import androidx.core.app.NavUtils
import androidx.core.os.LocaleListCompat
import androidx.profileinstaller.Encoding

import com.yandex.android.common.logger.Log
import com.yandex.browser.Yatagan
import com.yandex.browser.heartbeat.HeartbeatBackgroundTask
import com.yandex.browser.navigation.intenthandler.processtext.ProcessTextIntentSwitcher
import com.yandex.browser.report.realtime.redirlog.EventStorage
import com.yandex.browser.root.MainRoot
import com.yandex.browser.utils.browserIntent
import com.yandex.report.ReportManager

import java.lang.ref.WeakReference
import java.util.Objects
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit

import org.chromium.base.task.`AsyncTask$$ExternalSyntheticLambda1`

import ru.yandex.searchplugin.utils.Device

/**
 * classId selects the action. Kinds 2 and 3 work together: kind 2 queues kind 3 on a background
 * thread.
 */
class ContextRunnable(private val context: Context, private val classId : Int) : Runnable {
    override fun run() {
        when(classId) {
            // false leaves image loading unforced, so the download callback does not re-arm
            // itself.
            0 -> BigWidget.updateRemoteViews(context, false)
            1 -> {
                val sdkInt = Build.VERSION.SDK_INT
                if (sdkInt >= 33) {
                    val appLocalesMetadataHolderComponentName = ComponentName(
                        context,
                        "androidx.appcompat.app.AppLocalesMetadataHolderService"
                    )
                    // The holder component's enabled state marks the locale migration as done.
                    // Enabling it at the end means the migration runs only once per install.
                    if (context.packageManager
                            .getComponentEnabledSetting(appLocalesMetadataHolderComponentName) !=
                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED
                    ) {
                        val appLocales: LocaleListCompat = if (sdkInt >= 33) {
                            // The locale manager is taken from the first delegate that still has a context
                            var localeManager: Any? = null
                            // Delegates are held weakly. Cleared references and delegates without
                            // a context are skipped.
                            val iterator = ArrayMap.KeyIterator(AppCompatDelegate.sActivityDelegates)
                            while (iterator.hasNext()) {
                                val delegate = (iterator.next() as WeakReference<*>).get() as AppCompatDelegate? ?: continue
                                val delegateContext = (delegate as AppCompatDelegateImpl).mContext ?: continue
                                localeManager = delegateContext.getSystemService(Context.LOCALE_SERVICE)
                                break
                            }
                            if (localeManager != null) {
                                LocaleListCompat.wrap(Api33Impl.localeManagerGetApplicationLocales(localeManager))
                            } else {
                                LocaleListCompat.sEmptyLocaleList
                            }
                        } else {
                            AppCompatDelegate.sRequestedAppLocales ?: LocaleListCompat.sEmptyLocaleList
                        }
                        // Stored locales are written only when the system holds none, so an
                        // existing choice is kept.
                        if (appLocales.isEmpty) {
                            val localeTags = NavUtils.readLocales(context)
                            val systemService = context.getSystemService(
                                Context.LOCALE_SERVICE
                            )
                            if (systemService != null) {
                                Api33Impl.localeManagerSetApplicationLocales(
                                    systemService,
                                    Api24Impl.localeListForLanguageTags(localeTags)
                                )
                            }
                        }
                        // DONT_KILL_APP keeps the process alive while the component state changes.
                        context.packageManager.setComponentEnabledSetting(appLocalesMetadataHolderComponentName,  PackageManager.COMPONENT_ENABLED_STATE_ENABLED,  PackageManager.DONT_KILL_APP
                            )
                    }
                }
                // Set on every path, including below API 33, so the check is not repeated.
                AppCompatDelegate.sIsFrameworkSyncChecked = true
            }
            2 -> {
                // A pool with no core threads, one maximum thread and zero keep-alive runs the
                // queued task on a single worker. That worker ends once idle.
                ThreadPoolExecutor(0, 1, 0, TimeUnit.MILLISECONDS, LinkedBlockingQueue()).execute(
                    ContextRunnable(context, 3)
                )
            }
            3 -> {
                Encoding.writeProfile(context, `AsyncTask$$ExternalSyntheticLambda1`(2), Encoding.EMPTY_DIAGNOSTICS, false)
            }
            4 ->{
                Toast.makeText(context, "No leak canary in the build", Toast.LENGTH_SHORT).show()
            }
            5 -> {
                Toast.makeText(context, "Morda cards updated", Toast.LENGTH_SHORT).show()
            }
            6 -> {


                val packageManager = context.packageManager
                val packageName = context.packageName
                val intent = packageManager.getLaunchIntentForPackage(packageName)
                Objects.requireNonNull(intent)
                // Restarts the launch task, then ends the process so the app starts cold.
                // requireNonNull throws when the package has no launch intent.
                context.startActivity(Intent.makeRestartActivityTask(intent!!.component))
                System.exit(0)
            }
            7 -> {
                (MainRoot.getComponent() as Yatagan.YazekaAppMainApplicationComponent)
                    .cachePassportApiFacadeJavaImpl().killPassportProcess(context)
            }
            8 -> {
                Toast.makeText(context, "Generation is done.", Toast.LENGTH_SHORT).show()
            }
            9 -> {
                HeartbeatBackgroundTask.scheduleJob(context)

                return
            }
            10 ->{
                // Enables the process-text activity only if this package is listed and is the
                // default browser. It is also enabled if no listed package is the default and no
                // earlier-listed package is installed and enabled.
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
                        // Another listed package is the default browser and takes precedence.
                        if (currentDefaultPackage in aroundMe) {
                            false
                        } else {
                            // Enabled only when no package with a higher priority is enabled
                            var higherPackageEnabled = false
                            // Earlier entries rank higher. A package that is not installed counts
                            // as disabled.
                            for (packageName in aroundMe.take(priorityIndex)) {
                                val currentPackageIsEnabled = try {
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
                val powerManager: PowerManager? = context.getSystemService(
                    Context.POWER_SERVICE
                ) as PowerManager?
                val eventParams = mutableMapOf<String, String>()
                // A device without a power manager reports not_supported.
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
                // null means there are no events to send.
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
