/*
 * Derives a single CloudyState from five inputs: browser readiness, sign-in, the tabs-and-groups
 * sync setting, a policy flag and whether any tab group is cloudy. If the browser process is ready
 * at construction, it seeds the flags, adds them and the group list as mediator sources, and
 * registers sign-in and sync-state listeners, each of which reruns calculateState. Otherwise it
 * only waits for process start and recomputes then. On activity destroy it removes the loading,
 * sign-in and sync listeners. The LiveData starts at SYNC_UNAVAILABLE.
 */
package com.yandex.browser.lib.tabui.group.cloudy

import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.MutableLiveData
import com.yandex.yatagan.Lazy
import com.yandex.ioc.ActivityDestroy
import com.yandex.browser.config.Config
import com.yandex.browser.lib.tab.group.CloudyState
import com.yandex.browser.lib.tab.impl.group.TabGroupControllerImpl
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.loader.BrowserLoadingListener
import com.yandex.browser.loader.`BrowserLoadingListener$Stub`
import com.yandex.browser.sync.SyncManagerImpl
import org.chromium.components.sync.`SyncService$SyncStateChangedListener` as SyncStateChangedListener
import com.yandex.browser.sync.SyncStateProviderImpl
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck` as DoubleCheck
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.yatagan.Optional
import com.yandex.browser.lib.tab.params.group.isCloudy
import org.chromium.components.signin.ChromeSigninController
import org.chromium.components.signin.`ChromeSigninController$Listener`

class CloudyStateProviderImpl(
    val tabGroupController: TabGroupControllerImpl,
    val tabGroupSyncManager: Lazy<*>,
    val browserLoadingController: BrowserLoadingController,
    val syncStateProvider: DoubleCheck,
    dispatcher: ActivityCallbackDispatcher

) : MediatorLiveData<CloudyState>(CloudyState.SYNC_UNAVAILABLE) {

    /**
     * Always Optional.Empty in this class.
     */
    val corporatePoliciesApiFacade: Optional<*> = Optional.Empty
    /**
     * These three flags start false, and calculateState also reads a null value as false.
     */
    val isGroupSyncEnabled = MutableLiveData(false)
    val isGlobalSyncEnabled = MutableLiveData(false)
    val isSyncDisabledByPolicy = MutableLiveData(false)

    val globalSyncListener = object : `ChromeSigninController$Listener` {
        // Both sign-in events just rerun calculateState from the current flag values.
        override fun onClearSignedInUser() = calculateState()
        override fun onUserSignedIn(p0: String) = calculateState()
    }

    val syncStateListener = SyncStateChangedListener {
        calculateState()
    }

    init {
        // Declared outside the branch so that the destroy callback can remove it. It stays null
        // when the process was already ready.
        var cloudyGroupsStateListener: BrowserLoadingListener? = null
        if (browserLoadingController.isBrowserProcessReady) {
            isGlobalSyncEnabled.value =
                ChromeSigninController.isSignedIn()
            isGroupSyncEnabled.value =
                (tabGroupSyncManager.get() as SyncManagerImpl).isTabsAndGroupsSyncEnabled
            // While this LiveData is active, each source change reruns calculateState.
            addSource(isGlobalSyncEnabled) { calculateState() }
            addSource(isGroupSyncEnabled) { calculateState() }
            addSource(tabGroupController.allGroups) { calculateState() }
            addSource(isSyncDisabledByPolicy) { calculateState() }
            ChromeSigninController.get()
                .addListener(globalSyncListener)
            ((syncStateProvider.get() as SyncStateProviderImpl).syncManager as SyncManagerImpl).addSyncChangedStateListener(syncStateListener)
            // Computes right away so the value is correct before any source emits.
            calculateState()
        } else {
            // On this path, process start only recomputes the state; no sources or sign-in and
            // sync listeners are added.
            cloudyGroupsStateListener = object : `BrowserLoadingListener$Stub`() {
                override fun onBrowserProcessStarted() = calculateState()
            }

            browserLoadingController.addLoadingListener(cloudyGroupsStateListener)
        }
        // A read-only copy captured by the destroy callback.
        val cloudyGroupsStateListenerFinal = cloudyGroupsStateListener
        dispatcher.addListener(ActivityDestroy {
            cloudyGroupsStateListenerFinal?.let { browserLoadingController.removeLoadingListener(it) }
            ChromeSigninController.get().removeListener(globalSyncListener)
            ((syncStateProvider.get() as SyncStateProviderImpl).syncManager as SyncManagerImpl)
                .removeSyncStateChangedListener(syncStateListener)
        })
    }

    /**
     * Checks are ordered so that earlier conditions win. For example, ready, signed in, group sync
     * off and one cloudy group gives GROUP_SYNC_DISABLED_HAS_CLOUDY_GROUPS. Not ready,
     * policy-disabled, or canShowSyncUi false always gives SYNC_UNAVAILABLE.
     */
    private fun calculateState() {
        val readyToDisplayUi = browserLoadingController.isBrowserProcessReady
        val isSyncDisabledByPolicy = isSyncDisabledByPolicy.getValue() ?: false
        val isGlobalSyncEnabled = isGlobalSyncEnabled.getValue() ?: false
        val isGroupSyncEnabled = isGroupSyncEnabled.getValue() ?: false
        // Requires allGroups to hold a value; a null value makes the !! throw.
        val isAnyGroupCloudy = tabGroupController.allGroups.value!!.any {
            it.isCloudy
        }

        val newState = if (!readyToDisplayUi || isSyncDisabledByPolicy || !Config.canShowSyncUi()) {
            CloudyState.SYNC_UNAVAILABLE
        } else if (!isGlobalSyncEnabled) {
            // Global sync is disabled
            CloudyState.GLOBAL_SYNC_DISABLED
        } else if (!isGroupSyncEnabled && !isAnyGroupCloudy) {
            // Group sync is disabled and doesn't have cloudy groups
            CloudyState.GROUP_SYNC_DISABLED_NO_CLOUDY_GROUPS
        } else if (!isGroupSyncEnabled && isAnyGroupCloudy) {
            // Group sync is disabled and has cloudy groups
            CloudyState.GROUP_SYNC_DISABLED_HAS_CLOUDY_GROUPS
        } else if (!isAnyGroupCloudy) {
            // Group sync is enabled and doesn't have cloudy groups
            CloudyState.NO_CLOUDY_GROUPS
        } else {
            // Group sync is enabled and has cloudy groups
            CloudyState.HAS_CLOUDY_GROUPS
        }
        // Assigns only on change, so observers are not notified again with the same state.
        if (value != newState) value = newState
    }

    /**
     * Falls back to SYNC_UNAVAILABLE when the LiveData value is null.
     */
    val cloudyState: CloudyState
        get() = value ?: CloudyState.SYNC_UNAVAILABLE

    /**
     * Returns "not_cloud" for every input except 2, including null. For 2 it asks the sync manager
     * and returns "off" when tabs-and-groups sync is disabled, otherwise "cloud".
     */
    fun getCloudType(cloudyState: Int?): String {
        return if (cloudyState == null || cloudyState != 2) {
            "not_cloud"
        } else if (!(tabGroupSyncManager.get() as SyncManagerImpl).isTabsAndGroupsSyncEnabled) {
            "off"
        } else {
            "cloud"
        }
    }
}
