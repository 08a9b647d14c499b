package com.yandex.browser

import android.app.Application
import androidx.room.util.DBUtilApp
import com.yandex.alice.AliceFeatureCore
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$ProviderImpl`
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent$UninitializedLock`
import com.yandex.browser.base.idlehandler.IdleTask
import com.yandex.browser.base.idlehandler.IdleTaskScheduler
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.cookie.YandexUidCookieWatcher
import com.yandex.browser.dashboard.aliases.DashboardAliasConfigManager
import com.yandex.browser.flexntp.mapi.MapiClientImpl
import com.yandex.browser.foldable.FoldableDevicesServerConfig
import com.yandex.browser.gdpr.GdprPopupFactoryLambda0
import com.yandex.browser.lib.tab.impl.group.TabGroupDeviceInfoProvider
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.loader.DeferredAfterStartupTasks
import com.yandex.browser.loader.`BrowserLoadingListener$Stub`
import com.yandex.browser.net.ConfigUpdateObserver as ServerConfigUpdateObserver
import com.yandex.browser.preferences.`PreferenceService$UserPrefsHolder`
import com.yandex.browser.profiles.ProfileSaver
import com.yandex.browser.profiles.`ProfileSaver$$ExternalSyntheticLambda0`
import com.yandex.browser.root.MainRootDeviceIdListener
import com.yandex.browser.root.MainRootUuidListener
import com.yandex.yatagan.Optional
import org.chromium.base.ApplicationStatus
import org.chromium.base.ObserverList
import ru.yandex.searchplugin.config.SearchAppConfigUrgentUpdateInvoker

/**
 * The application component's startup work, run when start is called and once the browser process has started;
 * moved out of MainRoot2 (kind 0), bodies unchanged.
 */
class `Yatagan$YazekaAppMainApplicationComponent$BrowserLoadingListener`(private val component: `Yatagan$YazekaAppMainApplicationComponent`) : `BrowserLoadingListener$Stub`() {
    override fun onBrowserProcessStarted() {
        val component = this.component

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

    override fun onStartCalled() {
        val component = this.component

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
    }
}
