/*
 * Runs a profile sync screen: startSync, allowed only from Init, forces a sync and then maps each
 * distinct sync state from the provider onto either a screen state or a final result. Screen
 * states and results live in two separate StateFlows, so the UI can show progress while waiting
 * for one terminal outcome. A watchdog job, restarted by every forceSync, re-reads the state after
 * a timeout so that lingering progress or errors become Timeout.Idle. The init block logs a report
 * event for that state. Retry and delete come from the UI.
 */
package com.yandex.browser.profile.login.impl.internal.syncscreen.viewmodel

import J.N
import androidx.lifecycle.viewModelScope
import com.yandex.android.common.logger.Log
import com.yandex.browser.profile.login.impl.internal.syncscreen.ProfileSyncScreenResult
import com.yandex.browser.profile.login.impl.internal.syncscreen.ProfileSyncScreenState
import com.yandex.browser.sync.SyncManager
import com.yandex.browser.sync.SyncStateListener
import com.yandex.browser.sync.SyncStateProvider
import com.yandex.browser.sync.`SyncStateProvider$SyncState$DISABLED` as DISABLED
import com.yandex.browser.sync.`SyncStateProvider$SyncState$ERROR` as ERROR
import com.yandex.browser.sync.`SyncStateProvider$SyncState$SUCCESS` as SUCCESS
import com.yandex.report.ReportManager
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.awaitClose
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.launch
import org.chromium.chrome.browser.profiles.ProfileManager
import com.yandex.browser.profile.login.impl.internal.syncscreen.`ProfileSyncScreenResult$DeleteAction`
import com.yandex.browser.profile.login.impl.internal.syncscreen.`ProfileSyncScreenResult$NoAuth`
import com.yandex.browser.profile.login.impl.internal.syncscreen.`ProfileSyncScreenResult$NoResult`
import com.yandex.browser.profile.login.impl.internal.syncscreen.`ProfileSyncScreenResult$Success`
import com.yandex.browser.profile.login.impl.internal.syncscreen.`ProfileSyncScreenState$Error$Idle`
import com.yandex.browser.profile.login.impl.internal.syncscreen.`ProfileSyncScreenState$InProgress`
import com.yandex.browser.profile.login.impl.internal.syncscreen.`ProfileSyncScreenState$Init`
import com.yandex.browser.profile.login.impl.internal.syncscreen.`ProfileSyncScreenState$Timeout$Idle`
import com.yandex.browser.sync.`SyncStateProvider$SyncState`

internal class ProfileSyncScreenViewModelImpl(
    private val syncManager: SyncManager,
    val syncStateProvider: SyncStateProvider,
    private val reportManager: ReportManager
) : ProfileSyncScreenViewModel() {

    /**
     * Set only by forceSync; cancelled and cleared when a settled state arrives outside the
     * timeout path. startSync's collector uses its completion to mark later states as timed out.
     */
    private var syncWatchdog: Job? = null

    /**
     * Leaving Init for any other state turns later startSync calls into no-ops.
     */
    private val _syncScreenState = MutableStateFlow<ProfileSyncScreenState>(`ProfileSyncScreenState$Init`.INSTANCE)
    private val syncScreenState: StateFlow<ProfileSyncScreenState> = _syncScreenState.asStateFlow()
    override fun getSyncScreenState(): StateFlow<ProfileSyncScreenState> = syncScreenState

    /**
     * Stays NoResult until Success, NoAuth or DeleteAction is emitted.
     */
    private val _syncResult = MutableStateFlow<ProfileSyncScreenResult>(`ProfileSyncScreenResult$NoResult`.INSTANCE)
    override fun getSyncResult(): StateFlow<ProfileSyncScreenResult> = _syncResult.asStateFlow()

    /**
     * Each collector registers its own listener and removes it when collection stops. The listener
     * reads the provider's current state rather than callback arguments, and distinctUntilChanged
     * drops repeats.
     */
    private val syncState = callbackFlow {
        val syncStateListener = SyncStateListener { syncStateProvider.syncState.let(this::trySend) }
        syncManager.addSyncStateListener(syncStateListener)
        awaitClose {
            syncManager.removeSyncStateListener(syncStateListener)
        }
    }.distinctUntilChanged()

    init {
       // StateFlow skips equal values, so several Timeout.Idle assignments in a row log a single
       // event.
       viewModelScope.launch {
           syncScreenState.collect {
               (it as? `ProfileSyncScreenState$Timeout$Idle`)?.let {
                   ReportManager.getReporter("main").logEvent("profile login change auth sync timeout")
               }
           }
       }
    }

    /**
     * Cancelling before relaunching means only the newest forced sync's timer can fire.
     */
    private fun forceSync() {
        emitSyncScreenState(`ProfileSyncScreenState$InProgress`.INSTANCE)
        syncWatchdog?.cancel()
        // Re-checks the sync state once the timeout has passed.
        syncWatchdog = viewModelScope.launch {
            // After 30 000 ms the current state is read again. In-progress, error and any success
            // state then become Timeout.Idle, while DISABLED and sign-in-needs-update still emit
            // results.
            delay(SYNC_WATCHDOG_TIMEOUT)
            setSyncState(syncStateProvider.syncState, isTimeout = true)
        }
        // N.M26297xi is called with the last used regular profile only when at least one data type
        // is selected.
        syncManager.selectedDataTypes
            .map { it.dataType }
            .toIntArray()
            .takeIf { it.isNotEmpty() }
            ?.let { N.M26297xi(ProfileManager.getLastUsedRegularProfile(), it) }
    }

    /**
     * Example: SUCCESS with hasRemainingLocalChanges set and no timeout counts as in progress,
     * keeps the watchdog alive and shows InProgress.
     */
    private fun setSyncState(syncState: `SyncStateProvider$SyncState`, isTimeout: Boolean) {
        Log.d("ProfileSync screen sync state: $syncState")
        // The provider reports a running sync and a starting one as shared ERROR instances.
        val isInProgress = when {
            syncState === ERROR.INSTANCE_SYNC_IN_PROGRESS || syncState === ERROR.INSTANCE_INITIALIZING -> true
            syncState is SUCCESS -> syncState.hasRemainingLocalChanges
            else -> false
        }
        // On the timeout path the watchdog is the caller or already finished, so it is left as is.
        if (!isInProgress && !isTimeout) {
            syncWatchdog?.cancel()
            syncWatchdog = null
        }

        when {
            // DISABLED ends the screen with Success, even after a timeout.
            syncState is DISABLED -> {
                emitSyncResult(`ProfileSyncScreenResult$Success`.INSTANCE)
            }

            syncState is SUCCESS -> {
               if (isTimeout) {
                   emitSyncScreenState(`ProfileSyncScreenState$Timeout$Idle`.INSTANCE)
               } else {
                   if (syncState.hasRemainingLocalChanges) {
                       emitSyncScreenState(`ProfileSyncScreenState$InProgress`.INSTANCE)
                   } else {
                       emitSyncResult(`ProfileSyncScreenResult$Success`.INSTANCE)
                   }
               }
            }

            // Matched by identity, so the shared in-progress and initializing ERROR instances fall
            // through to the last branch.
            syncState === ERROR.INSTANCE -> {
               if (isTimeout) {
                   emitSyncScreenState(`ProfileSyncScreenState$Timeout$Idle`.INSTANCE)
               } else {
                   emitSyncScreenState(`ProfileSyncScreenState$Error$Idle`.INSTANCE)
               }
            }

            // A stale sign-in ends the screen as NoAuth, even after a timeout.
            syncState === ERROR.INSTANCE_SIGN_IN_NEEDS_UPDATE -> {
                emitSyncResult(`ProfileSyncScreenResult$NoAuth`.INSTANCE)
            }

            else -> {
               // Covers the remaining states, including the in-progress and initializing ERROR
               // instances.
               if (isTimeout) {
                   emitSyncScreenState(`ProfileSyncScreenState$Timeout$Idle`.INSTANCE)
               } else {
                   emitSyncScreenState(`ProfileSyncScreenState$InProgress`.INSTANCE)
               }
            }
        }
    }

    private fun emitSyncResult(syncResult: ProfileSyncScreenResult) {
        Log.d("ProfileSync screen result: $syncResult")
        // Assigning the same result twice emits it once.
        _syncResult.value = syncResult
    }

    private fun emitSyncScreenState(syncScreenState: ProfileSyncScreenState) {
        Log.d("ProfileSync screen state: $syncScreenState")
        _syncScreenState.value = syncScreenState
    }

    /**
     * Screen state and watchdog are left unchanged.
     */
    override fun onDeleteAction() {
        viewModelScope.launch {
            emitSyncResult(`ProfileSyncScreenResult$DeleteAction`.INSTANCE)
        }
    }

    /**
     * Finishes at once if the current state has no pending local changes. Otherwise forceSync
     * shows InProgress and starts a fresh watchdog, while startSync's collector keeps running.
     */
    override fun onRetryAction() {
        viewModelScope.launch {
            val syncState = syncStateProvider.syncState
            if (syncState is SUCCESS && !syncState.hasRemainingLocalChanges) {
                emitSyncResult(`ProfileSyncScreenResult$Success`.INSTANCE)
            } else {
                forceSync()
            }
        }
    }

    override fun startSync() {
        // Guards against a second collector and a second forced sync.
        if (syncScreenState.value != `ProfileSyncScreenState$Init`.INSTANCE) return
        viewModelScope.launch {
            forceSync()
            syncState.collect {
                // Once the watchdog has finished, every later state counts as a timeout until a
                // retry replaces it. For example, ERROR arriving after 30 000 ms gives
                // Timeout.Idle, not Error.Idle.
                setSyncState(it, isTimeout = syncWatchdog?.isCompleted ?: false)
            }
        }
    }

    companion object {
        /**
         * In milliseconds, passed to delay.
         */
        private const val SYNC_WATCHDOG_TIMEOUT = 30_000L
    }

}
