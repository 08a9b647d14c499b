package com.yandex.browser.root

import J.N
import org.chromium.base.`ObserverList$ObserverListIterator`
import android.content.ComponentName
import android.content.Context
import android.os.Looper
import android.view.View
import androidx.core.graphics.drawable.IconCompat
import androidx.core.os.BundleCompatApp
import com.yandex.browser.LocationProvider
import com.yandex.browser.config.`ExperimentsManagerDelegateImpl$1`
import com.yandex.browser.div.DivErrorsReporterImpl
import com.yandex.browser.YandexBrowserPreferences
import com.yandex.browser.activator.ActivationEntry
import com.yandex.browser.base.ui.view.SafePopupWindow
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Feature
import com.yandex.browser.config.Features
import com.yandex.browser.config.TabletFeature
import com.yandex.browser.fonts.TypefaceUtils
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.menu.navigation.MenuNavigationHistoryStack
import com.yandex.browser.morda.NetworkRequest
import com.yandex.browser.net.CookieHelperFactory
import com.yandex.browser.ntp.NtpObserverServiceListener
import com.yandex.browser.pip.`PipVideoOverlayHolderImpl$1`
import com.yandex.browser.popup.ResetTaskRunnable
import com.yandex.browser.portal.auth.impl.CookieResultCallback
import com.yandex.browser.portal.auth.impl.PortalUrlsProviderImpl
import com.yandex.browser.render.fullscreen.`FullscreenTransitions$AnimatePanelEnteringState` as AnimatePanelEnteringState
import com.yandex.browser.render.fullscreen.`FullscreenTransitions$AnimatePanelsExitingState` as AnimatePanelsExitingState
import com.yandex.browser.report.metrica.initialization.MetricaInitializer
import com.yandex.browser.report.realtime.redirlog.EventStorage
import com.yandex.browser.sentry.panels.PhoneVoiceSearchController
import com.yandex.browser.session.SessionServiceImpl
import com.yandex.browser.session.TabSession
import com.yandex.browser.session.session2.SessionService2Impl
import com.yandex.browser.shortcuts.ShortcutControllerModern
import com.yandex.browser.smartcamera.SmartCameraLocationInfoProviderImpl
import com.yandex.browser.speech.alice.SpotterController
import com.yandex.browser.speech.alice.SpotterState
import com.yandex.browser.speech.alice.VoiceStateObserverAdapter
import com.yandex.browser.speech.alice.activation.AliceActivationController
import com.yandex.browser.speech.alice.activation.`AliceActivationController$CloseAliceTabObserver` as CloseAliceTabObserver
import com.yandex.browser.speech.alice.cloud.full.AliceCloudOpenFullControllerSeamless
import com.yandex.browser.speech.alice.cloud.second.AliceCloudSecondViewController
import com.yandex.browser.speech.alice.shortcut.ShortcutPreferenceClickListener
import com.yandex.browser.standalonecloud.StandaloneCloudBridgeImpl
import com.yandex.browser.standalonecloud.StandaloneCloudInteractionSessionService
import com.yandex.browser.standalonecloud.enter.StandaloneCloudInteractionService
import com.yandex.browser.stories.story.StoryViewController
import com.yandex.browser.subresource.AdHideWithAntishockPromoController
import com.yandex.browser.summarization.SummarizationReaderControllerImpl
import com.yandex.browser.sync.SyncSnackBarImpl
import com.yandex.browser.sync.onboarding.CriticalSectionHelperImpl
import com.yandex.camera.util.CameraTypeChecker
import com.yandex.chatlist.assertNotNull
import com.yandex.pay.base.api.YPay
import com.yandex.smartcam.analytics.LocationInfo
import com.yandex.yazeka.R
import java.io.File
import java.io.IOException
import java.util.LinkedList
import org.chromium.base.Log
import org.chromium.base.ObserverList
import org.chromium.chrome.browser.profiles.Profile
import org.chromium.chrome.browser.profiles.ProfileManager
import org.chromium.chrome.browser.yandex.LocationCookieService
import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper
import org.chromium.components.infobars.InfoBar
import org.chromium.device.mojom.Geoposition
import ru.yandex.searchplugin.tabs.navigation.SearchAppSessionRestoreController
import ru.yandex.searchplugin.widgets.weather.WeatherNowcastWidget
import yads.BooleanResultRunnable
import com.yandex.browser.stories.story.StoryDurationController
import kotlin.sExperimentsManagerDelegate
import org.chromium.components.yandex.javaexperiments.ExperimentsNativeData

/**
 * Dispatches on classId; target must have the type the matching branch casts it to, or a
 * ClassCastException is thrown. Any id outside 0 to 28 falls to the last branch.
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
            0 -> {
                // The six loaded fonts are discarded; this branch exists only for the side effects
                // of loading them.
                val context = (target as MainRoot).mContext
                TypefaceUtils.getFontFromResource(context, R.font.ys_text_regular)
                TypefaceUtils.getFontFromResource(context, R.font.ys_text_bold)
                TypefaceUtils.getFontFromResource(context, R.font.ys_text_bold_sparse)
                TypefaceUtils.getFontFromResource(context, R.font.ys_text_medium)
                TypefaceUtils.getFontFromResource(context, R.font.ys_text_light)
                TypefaceUtils.getFontFromResource(context, R.font.ys_text_condensed)
                return
            }

            1 -> {
                (target as AnimatePanelEnteringState).reset()
                return
            }

            2 -> {
                ((target as ResetTaskRunnable).target as AnimatePanelsExitingState).reset()
                return
            }

            // Kind 3 (a popup's dismiss) is cut: no file creates it and its target class is in no file.

            4 -> {
                (target as NetworkRequest).taskFinished(false)
                return
            }

            5 -> {
                (target as MetricaInitializer).initializeMetrica()
                return
            }

            // Kind 6 (a text handed on on the RTM thread) is cut: no file creates it and its target
            // class is in no file.

            7 -> {
                EventStorage.uploadEvents(target as Collection<*>)
                return
            }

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

            10 -> {
                (target as PhoneVoiceSearchController)
                    .mStateDispatcher.notifyResultProcessed(false)
                return
            }

            // Kind 11 (the restore task's completion) moved to
            // com.yandex.browser.session.TabsRestoreTaskCallback.

            12 -> {
                val impl = target as SessionServiceImpl
                @Suppress("UNCHECKED_CAST")
                val tabSessions = impl.mTabSessions as MutableList<TabSession>
                val restoreTask = impl.mTabsRestoreTask
                assertNotNull(restoreTask, "Tab restore task must not be null")
                Looper.myLooper()
                if (!restoreTask.finished) {
                    return
                }
                // Marked loaded before observers run, so callbacks see the loaded state.
                impl.mLoaded = true
                // Cleared only when no tab existed before the restore finished.
                if (tabSessions.isEmpty()) {
                    impl.mFinishOnCloseTab = null
                }
                // Restored tabs go in at index 0, ahead of tabs opened while the restore was
                // running.
                tabSessions.addAll(0, restoreTask.tabs)
                // An active tab picked before the restore is kept; failing that the restored one
                // is used, then the first tab.
                if (impl.mActiveTab == null) {
                    impl.mActiveTab = restoreTask.activeTab
                }
                if (impl.mActiveTab == null && !tabSessions.isEmpty()) {
                    impl.mActiveTab = tabSessions[0]
                }
                val accessOrder: MenuNavigationHistoryStack = impl.mAccessOrder
                accessOrder.mNavigationStack.addAll(
                    restoreTask.accessOrder
                )
                // Dropped only after tabs, active tab and access order have been copied out of it.
                impl.mTabsRestoreTask = null
                // Observers are told only once sessions, active tab and navigation stack are all
                // in place.
                val iterator = impl.mCallbacks.iterator()
                while (true) {
                    val listIterator = iterator as `ObserverList$ObserverListIterator`
                    if (listIterator.hasNext()) {
                        (listIterator.next() as SearchAppSessionRestoreController.SessionServiceCallbacks)
                            .onRestoreComplete()
                    } else {
                        Looper.myLooper()
                        // Saves deferred during the restore run after the callbacks, each once,
                        // then the map is emptied. The `!!` requires mDelayedSave to be non-null
                        // here.
                        val delayedSave =
                            impl.mDelayedSave as MutableMap<TabSession?, Runnable?>?
                        if (delayedSave!!.isEmpty()) {
                            return
                        }
                        val iterator2: Iterator<Runnable?> =
                            delayedSave.values.iterator()
                        while (iterator2.hasNext()) {
                            iterator2.next()!!.run()
                        }
                        delayedSave.clear()
                        return
                    }
                }
            }

            13 -> {
                // Only notifies observers; this service does no merging here.
                val iterator =
                    (target as SessionService2Impl).callbacks.iterator()
                while (true) {
                    val listIterator = iterator as `ObserverList$ObserverListIterator`
                    if (listIterator.hasNext()) {
                        (listIterator.next() as SearchAppSessionRestoreController.SessionServiceCallbacks)
                            .onRestoreComplete()
                    } else {
                        return
                    }
                }
            }

            14 -> {
                (target as `PipVideoOverlayHolderImpl$1`)
                    .onAddShortcutFailed("Pin shortcuts are not supported")
                return
            }

            15 -> {
                val t = target as CameraTypeChecker
                val controller = t.cameraInfoManager as BrowserLoadingController
                // When the browser process is not ready, the work is handed to a loading listener
                // instead of being done now.
                if (controller.isBrowserProcessReady) {
                    val helper: CookieHelper? = (t.workerHandler as CookieHelperFactory).makeCookieHelperSafely()
                    // Without a cookie helper nothing is fetched and no callback fires.
                    if (helper != null) {
                        helper.getAllCookies(
                            (t.uiHandler as PortalUrlsProviderImpl).yandexPortalUrl,
                            CookieResultCallback(t, 5)
                        )
                        return
                    }
                    return
                }
                controller.addLoadingListener(MainRoot2(t, 14))
                return
            }

            16 -> {
                val impl = target as SmartCameraLocationInfoProviderImpl
                val controller2 =
                    (impl.locationProvider.get() as LocationProvider).mBrowserLoadingController
                // Location stays null if the browser process is not ready, no service exists, or
                // no geoposition is known.
                val profile = if (controller2.isBrowserProcessReady) {
                    ProfileManager.getLastUsedRegularProfile()
                } else {
                    null
                }
                val service: LocationCookieService? =
                    profile?.let { LocationCookieService.fromProfile(N.`MD_ez$kP`(it.mNativeProfile) as Profile) }
                val geoposition: Geoposition? = if (service == null) {
                    null
                } else {
                    service.lastKnownGeoposition
                }
                var locationInfo: LocationInfo? = null
                if (geoposition != null) {
                    // Age is the current time minus the fix timestamp, floored at zero: now 1000
                    // with timestamp 1200 gives 0, not -200.
                    locationInfo = LocationInfo(
                        geoposition.latitude,
                        geoposition.longitude,
                        Math.max(0L, System.currentTimeMillis() - geoposition.timestamp.internalValue),
                        geoposition.accuracy.toFloat()
                    )
                }
                // Overwritten even with null, so an old location is dropped when none is available
                // now.
                impl.lastLocationInfo = locationInfo
                return
            }

            17 -> {
                (target as SpotterController).mState.start()
                return
            }

            18 -> {
                (target as SpotterState).`this$0`.stopSpottingImmediately()
                return
            }

            19 -> {
                ((target as VoiceStateObserverAdapter).`this$0` as AliceActivationController)
                    .mActivator.activate(ActivationEntry.BACK_TO_ALICE, null)
                return
            }

            20 -> {
                val observer = target as CloseAliceTabObserver
                val controller3 = observer.activationController
                // The tab is left via go-back only when mCloseTab is set; reactivation happens
                // either way.
                if (observer.mCloseTab) {
                    controller3.mTabManager.tryGoBack()
                }
                controller3.mActivator.activate(ActivationEntry.BACK_TO_ALICE, null)
                return
            }

            21 -> {
                ((target as AliceCloudOpenFullControllerSeamless)
                    .visibilityController.get() as AliceCloudSecondViewController).hide(true)
                return
            }

            22 -> {
                val byPos = target as ShortcutPreferenceClickListener
                val controller4: ShortcutControllerModern = byPos.mShortcutController
                // The future is handed to a runnable posted through YPay.runOnUiThread, which
                // handles the pin result.
                val future = controller4.pinOrUpdateShortcut(
                    "dialog://?open_fullscreen=true",
                    byPos.mActivity.getString(R.string.bro_alice_shortcut_icon_name),
                    IconCompat.createWithResource(
                        controller4.mContext,
                        R.mipmap.ic_launcher_dialog
                    ),
                    3
                )
                YPay.runOnUiThread(BooleanResultRunnable(byPos, future, 9), 7)
                return
            }

            23 -> {
                val context3 = (target as StandaloneCloudBridgeImpl).context
                // 2 is COMPONENT_ENABLED_STATE_DISABLED, 1 is COMPONENT_ENABLED_STATE_ENABLED, and
                // flag 1 is DONT_KILL_APP. Both services are always switched together.
                if (BundleCompatApp.hasForceVoiceInteractionPackage()) {
                    // Already the active assistant: both components are left as they are.
                    if (BundleCompatApp.isActiveAssistant(context3)) {
                        return
                    }
                    val packageManager = context3.packageManager
                    packageManager.setComponentEnabledSetting(
                        ComponentName(
                            context3,
                            StandaloneCloudInteractionService::class.java
                        ),
                        2, 1
                    )
                    packageManager.setComponentEnabledSetting(
                        ComponentName(
                            context3,
                            StandaloneCloudInteractionSessionService::class.java
                        ),
                        2, 1
                    )
                    return
                }
                val packageManager2 = context3.packageManager
                packageManager2.setComponentEnabledSetting(
                    ComponentName(
                        context3,
                        StandaloneCloudInteractionService::class.java
                    ),
                    1, 1
                )
                packageManager2.setComponentEnabledSetting(
                    ComponentName(
                        context3,
                        StandaloneCloudInteractionSessionService::class.java
                    ),
                    1, 1
                )
                return
            }

            24 -> {
                val controller5 = target as StoryViewController
                val modActions: StoryDurationController = controller5.rotationController
                // onHold is reported only for a positive duration whose animator listener was
                // cancelled.
                if (modActions.elapsedMs > 0F &&
                    modActions.animatorListener.cancelled
                ) {
                    controller5.reporter.onHold()
                }
                return
            }

            25 -> {
                val infoBar: InfoBar? = (target as AdHideWithAntishockPromoController)
                    .mInfoBar
                // With no info bar shown there is nothing to dismiss.
                if (infoBar != null) {
                    infoBar.dismissJavaOnlyInfoBar()
                    return
                }
                return
            }

            26 -> {
                val impl = target as SummarizationReaderControllerImpl
                val helper = impl.featureHelper
                // Navigation is reset only when this feature-helper flag is on.
                if (helper.isOmniBoxRedesign2024shouldTuneAliceLifecycle) {
                    impl.onResetNavigation()
                    return
                }
                return
            }

            27 -> {
                (target as SafePopupWindow).getContentView().visibility = View.VISIBLE
                return
            }

            28 -> {
                (target as SyncSnackBarImpl).hide()
                return
            }

            else -> {
                (target as CriticalSectionHelperImpl).endCriticalSection()
                return
            }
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
