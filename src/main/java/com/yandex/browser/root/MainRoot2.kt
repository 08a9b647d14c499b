package com.yandex.browser.root

import J.N
import ru.yandex.searchplugin.webview.`BroCookieManagerWrapper$CookieTask`
import com.yandex.browser.profiles.`ProfileSaver$$ExternalSyntheticLambda0`
import com.yandex.browser.net.ConfigUpdateObserver as ServerConfigUpdateObserver
import com.yandex.browser.gdpr.GdprPopupFactoryLambda0
import com.yandex.browser.cpuusage.`CpuUsageMonitor$1`
import com.yandex.browser.preferences.`PreferenceService$UserPrefsHolder`
import com.yandex.browser.loader.`BrowserLoadingListener$Stub`

import android.app.Application
import android.app.RemoteInput
import android.content.Intent
import android.util.Log

import androidx.room.util.DBUtilApp

import com.yandex.alice.AliceFeatureCore
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent` as YazekaAppMainApplicationComponent
import com.yandex.browser.assertionui.AssertionDialog
import com.yandex.browser.base.idlehandler.IdleTask
import com.yandex.browser.base.idlehandler.IdleTaskScheduler
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.cookie.YandexUidCookieWatcher
import com.yandex.browser.dashboard.aliases.DashboardAliasConfigManager
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.foldable.FoldableDevicesServerConfig
import com.yandex.browser.lib.tab.impl.group.TabGroupDeviceInfoProvider
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.loader.BrowserLoadingListener
import com.yandex.browser.loader.DeferredAfterStartupTasks
import com.yandex.browser.loader.LoadException
import com.yandex.browser.net.CookieHelperFactory
import com.yandex.browser.portal.auth.impl.CookieResultCallback
import com.yandex.browser.portal.auth.impl.PortalUrlsProviderImpl
import com.yandex.browser.powersavingmode.PowerSavingModeController
import com.yandex.browser.powersavingmode.PowerSavingModeFeatureAdapter
import com.yandex.browser.preferences.PreferencesManager
import com.yandex.browser.profiles.ProfileSaver
import com.yandex.browser.utils.DeferredAppStartHandler
import com.yandex.camera.CameraApi
import com.yandex.camera.util.CameraTypeChecker
import com.yandex.yatagan.Optional

import flex.utils.kotlin.CoroutinesDispatchers

import java.util.ArrayList
import java.util.Locale

import org.chromium.base.ApplicationStatus
import org.chromium.base.ObserverList
import org.chromium.chrome.browser.notifications.NotificationPlatformBridge
import org.chromium.chrome.browser.notifications.NotificationUmaTracker
import org.chromium.chrome.browser.yandex.UserCountryService

import ru.rustore.sdk.pushclient.handler.PushClientAdapter
import ru.yandex.json.BlockParser
import ru.yandex.searchplugin.config.ConfigUpdateObserver
import ru.yandex.searchplugin.config.SearchAppConfigUrgentUpdateInvoker
import ru.yandex.searchplugin.config.YandexSearchCountryProviderImpl
import ru.yandex.searchplugin.smartcamera.SmartCameraImageProcessor
import ru.yandex.searchplugin.webview.BroCookieManagerWrapper
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`

// One listener class shared by many owners; classId selects the behaviour for the owner in component.
class MainRoot2(val component: Any, val classId: Int) : `BrowserLoadingListener$Stub`() {

    private fun handleBrowserProcessStarted() {
        val component = this.component as YazekaAppMainApplicationComponent

        var profileSaverInstance = component.mProfileSaverInstance
        // The UninitializedLock sentinel doubles as the monitor. The field is read again inside
        // the lock, so two threads that both see the sentinel still create only one ProfileSaver.
        // Once the field holds the saver, later calls skip the lock.
        if (profileSaverInstance is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
            synchronized(profileSaverInstance) {
                var currentInstance = component.mProfileSaverInstance
                if (currentInstance is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                    val createdSaver = ProfileSaver()
                    // The saver starts from the application's current state rather than a default,
                    // so its first callback compares against the real previous state.
                    createdSaver.mPrevState = ApplicationStatus.getStateForApplication()

                    currentInstance = createdSaver
                    component.mProfileSaverInstance = currentInstance
                }
                profileSaverInstance = currentInstance
            }
        }
        val profileSaver = profileSaverInstance as ProfileSaver

        // The listener is registered only after the saver is stored in the component, so any later
        // lookup returns the same instance this listener drives.
        ApplicationStatus.registerApplicationStateListener(`ProfileSaver$$ExternalSyntheticLambda0`(profileSaver, 0))

        val cacheDeviceIdProvider = component.cacheDeviceIdProvider()

        val deviceIdListenerLambda = MainRootDeviceIdListener()
        cacheDeviceIdProvider.addDeviceIdListener(deviceIdListenerLambda)
        // The provider is only constructed when the feature flag is on.
        val tabGroupDeviceInfoProviderOptional: Optional<*> =
            if ((component.mFeaturesTAB_GROUPS_isEnabled)) Optional(
                TabGroupDeviceInfoProvider()
            ) else Optional.Empty

        // The Optional is empty when TAB_GROUPS is disabled. In that case value is null and the
        // device name preference is left untouched.
        val tabGroupDeviceInfoProvider = tabGroupDeviceInfoProviderOptional.value
        if (tabGroupDeviceInfoProvider != null) {
            `PreferenceService$UserPrefsHolder`.PREFS.setString(
                "shared_space.device_name",
                (tabGroupDeviceInfoProvider as TabGroupDeviceInfoProvider).name
            )
        }

        val uuidProvider = component.mUuidProvider
        val uuidChangedListenerLambda = MainRootUuidListener()
        uuidProvider.registerOnUuidChangedListener(uuidChangedListenerLambda)
        val component1 = component

        var yandexUidCookieWatcherInstance = component1.mYandexUidCookieWatcherInstance
        // This uses the same sentinel-and-recheck pattern as the profile saver, so at most one
        // YandexUidCookieWatcher exists per component.
        if (yandexUidCookieWatcherInstance is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
            synchronized(yandexUidCookieWatcherInstance) {
                var currentInstance = component1.mYandexUidCookieWatcherInstance
                if (currentInstance is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                    currentInstance =
                        YandexUidCookieWatcher(
                            component1.cacheIdleTaskScheduler(),
                            component1.cacheCookieHelperFactory(),
                            component1.cacheBrowserLoadingController(),
                            component1.cachePortalUrlsProviderImpl(),
                            CommonPreferencesWrapperImpl(),
                            component1.cacheCookieDomainsProviderImpl(),
                            AliceFeatureCore()
                        )
                    component1.mYandexUidCookieWatcherInstance = currentInstance
                }
                yandexUidCookieWatcherInstance = currentInstance
            }
        }
        val yandexUidCookieWatcher =
            yandexUidCookieWatcherInstance as YandexUidCookieWatcher

        // The static cookie value is seeded from the stored "last_seen_yandexuid" before the idle
        // task below is queued, so that task starts from the last persisted value.
        YandexUidCookieWatcher.yandexUidCookieValue =
            CommonPreferences.getStringOrEmpty("last_seen_yandexuid")
        // Once idle, the watcher's log observer starts hearing its cookie dispatcher.
        yandexUidCookieWatcher.idleTaskScheduler.addTask(object : IdleTask() {
            override fun run() = yandexUidCookieWatcher.start()
        })
        val component2 = component

        var foldableDevicesServerConfigInstance = component2.mFoldableDevicesServerConfigInstance
        // This uses the same sentinel-and-recheck pattern, so only one FoldableDevicesServerConfig
        // is built and only one "devices_config" observer comes from this path.
        if (foldableDevicesServerConfigInstance is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
            synchronized(foldableDevicesServerConfigInstance) {
                var currentInstance = component2.mFoldableDevicesServerConfigInstance
                if (currentInstance is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                    component2.cacheExecutorsProvider()
                    currentInstance =
                        FoldableDevicesServerConfig(component2.cacheServerConfigsManager())
                    component2.mFoldableDevicesServerConfigInstance = currentInstance
                }
                foldableDevicesServerConfigInstance = currentInstance
            }
        }
        val foldableDevicesServerConfig =
            foldableDevicesServerConfigInstance as FoldableDevicesServerConfig

        val addObserver = foldableDevicesServerConfig.configsManager
        val key = "devices_config"
        val devicesConfigLambda = ServerConfigUpdateObserver(foldableDevicesServerConfig, 3)

        addObserver.addObserver(
            key,
            devicesConfigLambda
        )
        val component3 = component

        var searchAppConfigUrgentUpdateInvokerInstance = component3.mSearchAppConfigUrgentUpdateInvokerInstance
        // This uses the same sentinel-and-recheck pattern for the urgent-update invoker. Its
        // constructor arguments are built only by the thread that wins the lock.
        if (searchAppConfigUrgentUpdateInvokerInstance is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
            synchronized(searchAppConfigUrgentUpdateInvokerInstance) {
                var currentInstance = component3.mSearchAppConfigUrgentUpdateInvokerInstance
                if (currentInstance is `Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`) {
                    currentInstance =
                        SearchAppConfigUrgentUpdateInvoker(
                            component3.cacheBrowserLoadingController(),
                            MapiClientImpl(
                                component3.mApplication,
                                component3.cacheServerConfigsManager()
                            ),
                            component3.cacheExperimentsLoader(),
                            `Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`(component3, 238, 0)
                        )
                    component3.mSearchAppConfigUrgentUpdateInvokerInstance = currentInstance
                }
                searchAppConfigUrgentUpdateInvokerInstance = currentInstance
            }
        }
        val searchAppConfigUrgentUpdateInvoker =
            searchAppConfigUrgentUpdateInvokerInstance as SearchAppConfigUrgentUpdateInvoker

        val browserLoadingController = searchAppConfigUrgentUpdateInvoker.browserLoadingController
        browserLoadingController.javaClass
        DBUtilApp.assertsAreIgnored()
        val gdprPopupLambda = GdprPopupFactoryLambda0(searchAppConfigUrgentUpdateInvoker, 21)

        val configUrgentUpdater =
            searchAppConfigUrgentUpdateInvoker.configUrgentUpdater

        // If the value is already present, the lambda runs at once. Otherwise it is queued as an
        // observer and runs when the value arrives. Either way it handles the value exactly once
        // from this call.
        val mapiClientReporter = configUrgentUpdater.mapiClientReporter as Int?
        if (mapiClientReporter != null) {
            gdprPopupLambda.invoke(mapiClientReporter)
        } else {
            @Suppress("UNCHECKED_CAST")
            (configUrgentUpdater.requestModifier as ObserverList<Any?>).addObserver(gdprPopupLambda)
        }
        val dashboardAliasConfigManager: DashboardAliasConfigManager =
            component3.cacheDashboardAliasConfigManager()

        val addObserver2 = dashboardAliasConfigManager.mServerConfigsManager
        val key2 = "dashboard_aliases"
        val configObserverLambda = ServerConfigUpdateObserver(dashboardAliasConfigManager, 1)

        addObserver2.addObserver(
            key2,
            configObserverLambda
        )
    }

    public override fun onBrowserProcessStarted() {
        when (this.classId) {
            0 -> {
                handleBrowserProcessStarted()
                return
            }

            // Kind 1 moved to `OfflinePageBridgeForActivity$BrowserLoadingListener`.

            // Kind 2 moved to `MenuYellowLoginButtonStateImpl$BrowserLoadingListener`.

            // Kind 3 moved to `SynchronizationWidgetModel$BrowserLoadingListener`.

            // Kind 4 cut: no file creates it; PersonalDataRepositoryWrapper registers its own
            // loading listener that sets the PersonInfoObserver.

            // Kind 5 moved to `AliceRemindersAuthEventObservable$BrowserLoadingListener`.

            // Kind 6 cut: no file creates it and it reads members in no file (CameraApi.mWindowUtil, dispatchCreateWithNative).

            // Kind 7 moved to `PowerSavingModeController$BrowserLoadingListener`.

            // Kind 8 moved to `PreconnectUrlManagerWrapper$BrowserLoadingListener`.

            // Kind 9 moved to `PreferencesManager$PermissionBooleanStrategy$BrowserLoadingListener`.

            // Kind 10 moved to `PreferencesManager$AndroidNativeWrapperIntegerStrategy$BrowserLoadingListener`.

            // Kind 11 moved to `PortalPush$BrowserLoadingListener`.

            // Kind 12 moved to `SecurityIcon$BrowserLoadingListener`.

            // Kind 13 moved to `PortalPushController$BrowserLoadingListener`.

            14 -> {
                val cameraTypeChecker =
                    this.component as CameraTypeChecker
                val cookieHelper = ((cameraTypeChecker.workerHandler as CookieHelperFactory).makeCookieHelperSafely())

                // When no cookie helper can be made, the cookie request is skipped.
                if (cookieHelper != null) {
                    cookieHelper.getAllCookies(
                        (cameraTypeChecker.uiHandler as PortalUrlsProviderImpl).getYandexPortalUrl(),
                        CookieResultCallback(cameraTypeChecker, 5)
                    )
                }
                return
            }

            // Kind 15 moved to `SmartCameraUserAgentProviderImpl$BrowserLoadingListener`.

            // Kind 16 moved to `SyncInfoServiceImpl$BrowserLoadingListener`.

            // Kind 17 moved to `DesktopModeByDefaultHelper$BrowserLoadingListener`.

            // Kind 18 moved to `TabLoadHandler$BrowserLoadingListener`.

            // Kind 19 cut: no file creates it; AliceReaderInitHelper registers its own loading
            // listener for requestVoiceableState().

            // Kind 20 moved to `TurboAppActivator$BrowserLoadingListener`.

            // Kind 21 moved to `ForceDarkModeOnSitesController$BrowserLoadingListener`.

            22 -> {
                val deferredAppStartHandler = this.component as DeferredAppStartHandler

                val idleTaskScheduler = deferredAppStartHandler.mIdleTaskScheduler

                // The startup task is queued with no delay. The CPU usage task is queued 30000 ms
                // (30 s) later.
                val startupTask = StartupIdleTask(4)

                idleTaskScheduler.addTask(startupTask)

                idleTaskScheduler.addTask(
                    `CpuUsageMonitor$1`(
                        0,
                        idleTaskScheduler,
                        AssertionDialog(
                            deferredAppStartHandler.mContext,
                            deferredAppStartHandler.mPowerSavingModeController.get() as PowerSavingModeController,
                            deferredAppStartHandler.mPowerSavingModeFeatureAdapter.get() as PowerSavingModeFeatureAdapter
                        )
                    ), 30000L
                )
                return
            }

            // Kind 23 moved to `BroWebViewPageApi$BrowserLoadingListener`.

            // Kind 24 moved to `YtpActivationListener$BrowserLoadingListener`.

            25 -> {
                val bridgeParser =
                    this.component as BlockParser

                val coroutinesDispatchers = bridgeParser.homeCardFactory as CoroutinesDispatchers

                val adapterInstance: PushClientAdapter = NotificationUmaTracker.LazyHolder.INSTANCE

                val main = coroutinesDispatchers.main as String

                adapterInstance.javaClass

                PushClientAdapter.recordIntentHandlerJobStage(5, main)
                val intent = coroutinesDispatchers.default as Intent

                // The native bridge is created on demand. If it is still null after that, the
                // event is logged and dropped.
                if (NotificationPlatformBridge.sInstance == null) {
                    N.MMmsCv9_()
                    if (NotificationPlatformBridge.sInstance == null) {
                        Log.e(
                            "cr_NotificationPlatformBridge",
                            "Unable to initialize the native NotificationPlatformBridge."
                        )
                        return
                    }
                }

                val notificationId = intent.getStringExtra("notification_id")

                val origin = intent.getStringExtra("notification_info_origin")

                var scopeUrl: String? = intent.getStringExtra("notification_info_scope")

                // A missing scope becomes an empty string. Origin and profile id may still be
                // null.
                if (scopeUrl == null) {
                    scopeUrl = ""
                }

                val profileId = intent.getStringExtra("notification_info_profile_id")

                val incognito =
                    intent.getBooleanExtra("notification_info_profile_incognito", false)

                // A missing type reads as 0.
                val notificationType = intent.getIntExtra("notification_info_type", 0)

                Log.i(
                    "cr_NotificationPlatformBridge",
                    "Dispatching notification event to native: $notificationId"
                )

                if ("org.chromium.chrome.browser.notifications.CLICK_NOTIFICATION" == intent.action) {
                    val actionIndex =
                        intent.getIntExtra("notification_info_action_index", -1)

                    val notificationPlatformBridge =
                        NotificationPlatformBridge.sInstance

                    val resultsFromIntent = RemoteInput.getResultsFromIntent(intent)

                    var str: String? = null

                    // The reply text comes from RemoteInput under "key_text_reply". It stays null
                    // when the intent carries no reply or the reply has no text.
                    if (resultsFromIntent != null) {
                        val charSequence = resultsFromIntent.getCharSequence("key_text_reply")
                        if (charSequence != null) {
                            str = charSequence.toString()
                        }
                    }

                    // The empty string is passed as a fixed argument, and the reply text is passed
                    // after the action index.
                    N.MLnX7Uof(
                        notificationPlatformBridge.mNativeNotificationPlatformBridge,
                        notificationId,
                        notificationType,
                        origin,
                        scopeUrl,
                        profileId,
                        incognito,
                        "",
                        actionIndex,
                        str
                    )
                } else if ("org.chromium.chrome.browser.notifications.CLOSE_NOTIFICATION" == intent.action) {
                    // A close dispatch always passes true as its last argument.
                    N.Mu4UlKd1(
                        NotificationPlatformBridge.sInstance.mNativeNotificationPlatformBridge,
                        notificationId,
                        notificationType,
                        origin,
                        profileId,
                        incognito,
                        true
                    )
                } else {
                    // Actions other than click and close are only logged. No native call is made.
                    Log.e(
                        "cr_NotificationPlatformBridge", "Unrecognized Notification action: " + intent.action
                    )
                }


                return
            }

            26 -> {
                val configUpdateObserver =
                    this.component as ConfigUpdateObserver

                val country = (configUpdateObserver.countryProvider.get()
                        as YandexSearchCountryProviderImpl).getCountry()

                val locale = Locale.getDefault()

                // The country code is upper-cased using the device's default locale rules before
                // it is stored.
                UserCountryService.setUserCountryForever(
                    country.uppercase(locale)
                )

                return
            }

            27 -> {
                val smartCameraImageProcessor = this.component as SmartCameraImageProcessor

                // This removes this listener, so the native converter is created at most once per
                // registration.
                smartCameraImageProcessor.browserLoadingController.removeLoadingListener(this)
                val yuvConverter = smartCameraImageProcessor.yuvConverter
                yuvConverter.value = N.MEcBKVMg(yuvConverter)
                // nativeLoaded is set only after the converter value is assigned.
                smartCameraImageProcessor.nativeLoaded = true
                return
            }

            else -> {
                val cookieManagerWrapper =
                    this.component as BroCookieManagerWrapper

                val cookieHelperFactory = cookieManagerWrapper.mCookieHelperFactory.get() as CookieHelperFactory

                cookieHelperFactory.javaClass
                val cookieHelper = CookieHelperFactory.makeCookieHelper()

                // The helper is published and the queue is snapshotted and cleared under one lock
                // on mPendingTasks. Each task queued before this point is therefore in the
                // snapshot exactly once.
                val bufferTasks =
                    synchronized(cookieManagerWrapper.mPendingTasks) {
                        cookieManagerWrapper.mCookieHelper = cookieHelper
                        val tasks = ArrayList<`BroCookieManagerWrapper$CookieTask`>(
                            cookieManagerWrapper.mPendingTasks
                        )
                        cookieManagerWrapper.mPendingTasks.clear()
                        tasks
                    }

                // The snapshot runs outside the lock, so a task that takes mPendingTasks does not
                // block on this thread.
                val it2 = bufferTasks.iterator()

                while (it2.hasNext()) {
                    it2.next().run(cookieHelper)
                }
                return
            }
        }
    }

    /**
     * Only behaviour 25 reacts to a load failure. Every other classId ignores it.
     */
    public override fun onLoadingFailed(exception: LoadException) {
        when (this.classId) {
            25 -> {
                Log.e("cr_NotificationServiceImpl", "Unable to load native library.")
                return
            }
        }
    }

    public override fun onStartCalled() {
        when (this.classId) {
            0 -> {
                val component = this.component as YazekaAppMainApplicationComponent

                val cacheAccountManagerFacadeProviderImpl =
                    component.cacheAccountManagerFacadeProviderImpl()

                // The account manager facade is initialised before the deferred startup listener
                // is registered.
                cacheAccountManagerFacadeProviderImpl.init()

                val mApplication: Application = component.mApplication

                val startupTaskScheduler: IdleTaskScheduler = component.cacheIdleTaskScheduler()

                val mBrowserLoadingController: BrowserLoadingController =
                    component.cacheBrowserLoadingController()

                // DeferredAfterStartupTasks shares the component's cached scheduler and controller
                // instead of getting new ones.
                mBrowserLoadingController.addLoadingListener(
                    DeferredAfterStartupTasks(
                        mApplication, startupTaskScheduler, mBrowserLoadingController
                    )
                )
                return
            }
        }
    }
}
