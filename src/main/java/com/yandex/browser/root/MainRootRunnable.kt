package com.yandex.browser.root

import android.content.Context
import com.yandex.browser.config.`ExperimentsManagerDelegateImpl$1`
import com.yandex.browser.div.DivErrorsReporterImpl
import com.yandex.browser.YandexBrowserPreferences
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Feature
import com.yandex.browser.config.Features
import com.yandex.browser.config.TabletFeature
import com.yandex.browser.ntp.NtpObserverServiceListener
import com.yandex.browser.shortcuts.activity.`AddShortcutInternalActivity$AddShortcutCallback`
import java.io.File
import java.io.IOException
import org.chromium.base.Log
import ru.yandex.searchplugin.widgets.weather.WeatherNowcastWidget
import kotlin.sExperimentsManagerDelegate
import org.chromium.components.yandex.javaexperiments.ExperimentsNativeData

/**
 * Dispatches on classId; target must have the type the matching branch casts it to, or a
 * ClassCastException is thrown. Ids without a branch do nothing.
 */
class MainRootRunnable(val target: Any, val classId: Int) : Runnable {

    /** Made without a target, the runnable runs the experiments and clear-data tasks instead. */
    constructor(classId: Int) : this(NO_TARGET, classId)

    public override fun run() {
        if (target === NO_TARGET) {
            runWithoutTarget()
            return
        }
        when (classId) {
            // Kinds 0, 1, 2, 4, 5, 7, 10, 12, 13, 16 to 28 and the last branch (29) moved, bodies
            // unchanged, to Runnable role classes beside their owners (e.g. SpotterController$StartDelayedRunnable).

            // Kind 3 (a popup's dismiss) is cut: no file creates it and its target class is in no file.

            // Kind 6 (a text handed on on the RTM thread) is cut: no file creates it and its target
            // class is in no file.

            8 -> {
                // Mirror feature states into marker files
                val outer = (target as NtpObserverServiceListener).outer as MainRoot
                val context: Context = outer.mContext
                val enabled = Features.SHARED_PREFERENCES_HISTOGRAMS.isEnabled
                val cache = YandexBrowserPreferences.sSharedPreferencesWithMetricsCache
                // The flag lives in whether the file exists, not in its content: created when on,
                // deleted when off, left alone when already matching.
                val file = File(
                    context.filesDir,
                    "shared_preferences_histogram_recording_enabled"
                )
                // I/O and security failures are swallowed so one file cannot stop the remaining
                // flags; the file then keeps its previous state.
                try {
                    if (enabled) {
                        if (!file.exists()) {
                            file.createNewFile()
                        }
                    } else if (file.exists()) {
                        file.delete()
                    }
                } catch (e: IOException) {
                } catch (e: SecurityException) {
                }
                val enabled2 = Features.MAIN_COROUTINE_DISPATCHER_OVERRIDE.isEnabled
                val file2 = File(context.filesDir, "override_coroutine_dispatchers")
                // This block swallows every Exception, not only I/O and security ones.
                try {
                    if (enabled2) {
                        if (!file2.exists()) {
                            file2.createNewFile()
                        }
                    } else if (file2.exists()) {
                        file2.delete()
                    }
                } catch (e2: Exception) {
                }
                // The last two marker files use Log.sApplicationContext's files directory, not
                // outer.mContext's.
                val context2 = Log.sApplicationContext
                val feature: Feature = Features.TAB_GROUPS
                // On unless TAB_GROUPS is enabled and its "clear_tabs_setting_enabled" param is
                // false. Feature off gives true; feature on with the param false gives false.
                var enabled3 = true
                if (feature.isEnabled && !ConfigCore.getParam_gJ3kvFI(feature, "clear_tabs_setting_enabled", false)) {
                    enabled3 = false
                }
                val file3 = File(context2.filesDir, "clear_tabs_setting_enabled")
                try {
                    if (enabled3) {
                        if (!file3.exists()) {
                            file3.createNewFile()
                        }
                    } else if (file3.exists()) {
                        file3.delete()
                    }
                } catch (e3: IOException) {
                } catch (e4: SecurityException) {
                }
                val tabGroups: TabletFeature = Features.TAB_GROUPS
                // Read with default false whether or not TAB_GROUPS is enabled.
                val suppressCloseAllTabs = ConfigCore.getParam_gJ3kvFI(
                    tabGroups,
                    "suppress_recovery_close_all_tabs",
                    false
                )
                val file4 = File(
                    context2.filesDir,
                    "recovery_suppress_close_all_tabs"
                )
                try {
                    if (suppressCloseAllTabs) {
                        if (!file4.exists()) {
                            file4.createNewFile()
                        }
                    } else if (file4.exists()) {
                        file4.delete()
                    }
                } catch (e5: IOException) {
                } catch (e6: SecurityException) {
                }
                return
            }

            9 -> {
                WeatherNowcastWidget.sendUpdateAppWidget(
                    (target as YandexApplicationComponentInitializer).mApplication
                )
                return
            }

            // Kind 11 (the restore task's completion) moved to
            // com.yandex.browser.session.TabsRestoreTaskCallback.

            14 -> {
                (target as `AddShortcutInternalActivity$AddShortcutCallback`)
                    .onAddShortcutFailed("Pin shortcuts are not supported")
                return
            }

            // Kind 15 (the cookies request) moved, body unchanged, to
            // com.yandex.camera.util.`CameraTypeChecker$CookiesRequestRunnable`.
        }
    }

    private fun runWithoutTarget() {
        // Ids other than 0 and 1 do nothing.
        when (classId) {
            0 -> {
                val experimentsManager: DivErrorsReporterImpl? = sExperimentsManagerDelegate
                // With no delegate set there is nothing to read, and the run ends here.
                if (experimentsManager == null) {
                    return
                }
                val nativeData: ExperimentsNativeData =
                    (experimentsManager.reporter as `ExperimentsManagerDelegateImpl$1`).get() as ExperimentsNativeData
            }

            1 -> runClearDataApplicationModule()
            else -> return
        }
    }

    private fun runClearDataApplicationModule() {}

    private companion object {
        val NO_TARGET = Any()
    }
}
