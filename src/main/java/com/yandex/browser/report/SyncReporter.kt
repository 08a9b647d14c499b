/*
 * Sends one-time sync analytics events: whether bookmarks are selected for sync, the number of
 * distinct synced devices, and which mix of desktop, tablet and phone devices they are.
 * logIfNecessary collects the clients only when the user is signed in and the sync engine is
 * initialized. Otherwise, while signed in, it registers a sync-state listener that calls back into
 * logIfNecessary. After a successful logging pass it removes that listener and sets
 * mAlreadyLogged, so later calls return immediately.
 */
package com.yandex.browser.report

import com.yandex.browser.sync.SyncManager
import com.yandex.browser.sync.SyncManagerImpl
import com.yandex.browser.sync.SynchronizationReporter
import com.yandex.browser.sync.UserSelectableType
import com.yandex.report.ReportManager

import javax.inject.Provider

import org.chromium.chrome.browser.yandex.sync.SyncClient
import org.chromium.chrome.browser.yandex.sync.SyncUtils
import org.chromium.components.signin.ChromeSigninController
import org.chromium.components.sync.`SyncService$SyncStateChangedListener` as SyncStateChangedListener

/**
 * These are compared with SyncClient.type; any other type counts as desktop.
 */
private const val DEVICE_TYPE_PHONE = 6
private const val DEVICE_TYPE_TABLET = 7

class SyncReporter(
    private val mSyncManager: Provider<SyncManager>,
    private val mReporter: SynchronizationReporter
) {

    /**
     * True while the listener is registered, which keeps it from being added twice.
     */
    private var mWaiting = false
    /**
     * Set only after events are logged; from then on logIfNecessary does nothing.
     */
    private var mAlreadyLogged = false
    /**
     * Retries on every sync state change until client data becomes available.
     */
    private val mSyncStateListener: SyncStateChangedListener = SyncStateChangedListener {
        logIfNecessary()
    }

    fun logIfNecessary() {
        if (mAlreadyLogged) return

        val syncManager = mSyncManager.get() as SyncManagerImpl
        val isSignedIn = ChromeSigninController.isSignedIn()
        // This is null when the user is signed out, the engine is not initialized, or SyncUtils
        // returns null or an empty array.
        val syncedClients = if (isSignedIn && syncManager.mSyncService.isEngineInitialized) {
            SyncUtils.getSyncedClients()?.takeIf { it.isNotEmpty() }?.let { syncedClients ->
                val recycler: MutableList<SyncClient> = ArrayList(syncedClients.size)
                for (client in syncedClients) {
                    // Clients are deduplicated by name and customName, keeping the first. For
                    // example, three clients where two share the same name and custom name count
                    // as 2.
                    if (!recycler.any { it.name == client.name && it.customName == client.customName }) {
                        recycler.add(client)
                    }
                }
                recycler.toTypedArray()
            }
        } else null

        // If the user is signed in but sync is not ready, it waits on the listener; if signed out,
        // nothing is registered and only a later external call can retry.
        if (syncedClients == null) {
            if (ChromeSigninController.isSignedIn() && !mWaiting) {
                syncManager.addSyncChangedStateListener(mSyncStateListener)
                mWaiting = true
            }
        } else {
            // The bookmarks event is logged independently of the device events below.
            val types = syncManager.selectedDataTypes

            if (types.contains(UserSelectableType.BOOKMARK)) {
                ReportManager
                    .getReporter("main")
                    .logEvent("synchronization -> mode -> bookmarks")
            }
            // The size is never 0 because an empty list became null, so else means 5 or more; for
            // example, 6 clients log "5 and more".
            when (syncedClients.size) {
                1 -> ReportManager
                    .getReporter("main")
                    .logEvent("synchronization -> device -> 1")
                2 -> ReportManager
                    .getReporter("main")
                    .logEvent("synchronization -> device -> 2")
                3 -> ReportManager
                    .getReporter("main")
                    .logEvent("synchronization -> device -> 3")
                4 -> ReportManager
                    .getReporter("main")
                    .logEvent("synchronization -> device -> 4")
                else -> ReportManager
                    .getReporter("main")
                    .logEvent("synchronization -> device -> 5 and more")
            }
            var hasTabletClients = false
            for (syncedClient in syncedClients) {
                if (syncedClient.type == DEVICE_TYPE_TABLET) {
                    hasTabletClients = true
                    break
                }
            }
            var hasPhoneClients = false
            for (syncedClient in syncedClients) {
                if (syncedClient.type == DEVICE_TYPE_PHONE) {
                    hasPhoneClients = true
                    break
                }
            }
            // Desktop means any client whose type is neither phone nor tablet.
            var hasDesktopClients = false
            for (syncedClient in syncedClients) {
                val type = syncedClient.type
                if (type != DEVICE_TYPE_TABLET && type != DEVICE_TYPE_PHONE) {
                    hasDesktopClients = true
                    break
                }
            }
            // Desktop-only setups log no combination event. Desktop plus phone logs "desktop &
            // phone".
            if (hasDesktopClients) {
                if (hasTabletClients && hasPhoneClients) {
                    ReportManager.getReporter("main").logEvent("synchronization -> device -> desktop & tablet & phone")
                } else if (hasTabletClients) {
                    ReportManager.getReporter("main").logEvent("synchronization -> device -> desktop & tablet")
                } else if (hasPhoneClients) {
                    ReportManager.getReporter("main").logEvent("synchronization -> device -> desktop & phone")
                }
            } else if (hasTabletClients && hasPhoneClients) {
                ReportManager.getReporter("main").logEvent("synchronization -> device -> tablet & phone")
            } else if (hasTabletClients) {
                ReportManager.getReporter("main").logEvent("synchronization -> device -> tablet")
            } else if (hasPhoneClients) {
                ReportManager.getReporter("main").logEvent("synchronization -> device -> phone")
            }
            // The listener is unregistered only if the waiting path had added it.
            if (mWaiting) {
                syncManager.removeSyncStateChangedListener(mSyncStateListener)
                mWaiting = false
            }
            // This is reached only on the logging path, so the waiting path may run again.
            mAlreadyLogged = true
        }
    }
}
