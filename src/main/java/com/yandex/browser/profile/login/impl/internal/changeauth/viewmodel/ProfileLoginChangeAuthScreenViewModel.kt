/*
 * Drives a screen that either changes or ends the account sign-in. It picks one of two strategies
 * from the mode in the creation extras and mirrors that strategy's model-state machine into UI
 * state. The strategy's state queue runs its own loop and publishes model states through
 * uiHandler, and each published state goes through applyModelState, which fills the observable
 * screen state or emits a back navigation. Requested transitions go through updateModelState,
 * which forwards them only when the screenTransitions table allows them from the current state.
 * Results from the sync screen arrive through onResult and start the strategy's change action with
 * the data types to remove.
 */
package com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel

import com.yandex.browser.profile.login.impl.internal.utils.`ProfileScreenLoadingState$FirstButtonLoading`
import com.yandex.browser.profile.login.impl.internal.utils.`ProfileScreenLoadingState$Idle`
import com.yandex.browser.profile.login.impl.internal.utils.`ProfileScreenLoadingState$SecondButtonLoading`
import android.app.Application

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.CreationExtras
import coil.request.Parameters

import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.browser.`Yatagan$YazekaAppMainApplicationComponent`
import com.yandex.browser.profile.login.api.ProfileDataTypes
import com.yandex.browser.profile.login.impl.internal.ProfileLoginLocalDataCounterProvider
import com.yandex.browser.profile.login.impl.internal.ProfileLoginNavigationAction
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel
import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.signout.ProfileLoginSignOutChangeAuthStrategy
import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.state.ProfileLoginChangeAuthModelState
import com.yandex.browser.profile.login.impl.internal.changeauth.viewmodel.state.ProfileLoginChangeAuthScreenState
import com.yandex.browser.profile.login.impl.internal.syncscreen.ProfileSyncScreenResult
import com.yandex.browser.profile.login.impl.internal.syncscreen.ProfileSyncScreenResultDelegate
import com.yandex.browser.profile.login.impl.internal.utils.ProfileScreenLoadingState

import com.yandex.yatagan.Lazy
import kotlinx.collections.immutable.toPersistentMap
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

import org.chromium.components.signin.ChromeSigninController
import com.yandex.browser.profile.login.impl.internal.`ProfileLoginNavigationAction$Back`
import com.yandex.browser.profile.login.impl.internal.syncscreen.`ProfileSyncScreenResult$DeleteAction`
import com.yandex.browser.profile.login.impl.internal.syncscreen.`ProfileSyncScreenResult$NoAuth`
import com.yandex.browser.profile.login.impl.internal.syncscreen.`ProfileSyncScreenResult$NoResult`
import com.yandex.browser.profile.login.impl.internal.syncscreen.`ProfileSyncScreenResult$Success`

class ProfileLoginChangeAuthScreenViewModel(
    extras: CreationExtras,
    application: Application,
    localDataCounterProvider: ProfileLoginLocalDataCounterProvider,
    private val profileLoginAccountProvider: ProfileLoginAccountModel,
    private val screenTransitions: Parameters.Builder,
    signOutStrategyProvider: Lazy<Any>,
    changeAuthStrategyProvider: Lazy<Any>
) : ViewModel(), ProfileSyncScreenResultDelegate {

    /**
     * Construction fails with an error when the extras carry no mode, so whoever builds this view
     * model must always supply one.
     */
    private val mode: ProfileLoginChangeAuthMode =
        extras[ProfileLoginChangeAuthModeKey.INSTANCE] ?: error("ProfileLoginChangeAuthMode is missing in CreationExtras")

    // Strategy is chosen by the ordinal of the requested mode
    internal val strategy: ProfileLoginChangeAuthStrategy = when (mode.ordinal) {
        // Only the provider matching the mode has get called here, and the result is cast to the
        // strategy type.
        0 -> signOutStrategyProvider.get() as ProfileLoginChangeAuthStrategy
        1 -> changeAuthStrategyProvider.get() as ProfileLoginChangeAuthStrategy
        else -> throw NoWhenBranchMatchedException()
    }

    /**
     * Resolved once from the strategy's title resource when the view model is built.
     */
    val title: MutableStateFlow<String> = MutableStateFlow(application.getString(strategy.resourcesProvider.titleResource))

    /**
     * Starts as Saving until a model state produces a screen state; in this class only
     * launchCollectData and showNoAccountConfirmDeletingScreen replace it.
     */
    internal val _state = MutableStateFlow<ProfileLoginChangeAuthScreenState>(ProfileLoginChangeAuthScreenState.Saving)
    val state: StateFlow<ProfileLoginChangeAuthScreenState> = _state.asStateFlow()

    /**
     * The one-slot extra buffer lets emit return without suspending while a collector is slow;
     * with no collector, the Back action is dropped, since this flow has no replay.
     */
    private val _navigationAction = MutableSharedFlow<ProfileLoginNavigationAction>(extraBufferCapacity = 1)
    val navigationAction: SharedFlow<ProfileLoginNavigationAction> = _navigationAction.asSharedFlow()

    /**
     * Eager sharing starts collecting counters at once, so launchCollectData can often find them
     * already present; the empty map holds until the first emission.
     */
    private val localDataCounters = localDataCounterProvider.data()
        .stateIn(viewModelScope, SharingStarted.Eagerly, emptyMap())

    private val syncSignInController = ChromeSigninController.get()

    init {
        // The state loop and the uiHandler collector run as separate coroutines in viewModelScope
        // and end when the view model is cleared.
        viewModelScope.launch {
            strategy.stateQueue.runStateMachineLoop()
        }

        viewModelScope.launch {
            strategy.stateQueue.uiHandler.collect {
                applyModelState(it)
            }
        }

        viewModelScope.launch {
            // Picks the first transition. Signed in with a token moves to data preparation, but
            // only while still at the initial screen. Signed in without a token asks for
            // confirmation. Anything else, including a null isSignedIn, closes the screen. Each
            // request still has to pass the transition table.
            if (profileLoginAccountProvider.isSignedIn == true) {
                if (profileLoginAccountProvider.oAuthToken != null) {
                    if (strategy.stateQueue.uiHandler.value == ProfileLoginChangeAuthModelState.INITIAL_SCREEN) {
                        updateModelState(ProfileLoginChangeAuthModelState.DATA_SCREEN_PREPARE)
                    }
                } else {
                    updateModelState(ProfileLoginChangeAuthModelState.NO_ACCOUNT_CONFIRMATION_SCREEN_IDLE)
                }
            } else {
                updateModelState(ProfileLoginChangeAuthModelState.CLOSING_SCREEN)
            }
        }
    }

    /**
     * Maps each published model state to its UI effect, and states without a branch leave the
     * screen state unchanged. The two button-loading states show the confirmation with the
     * matching spinner and then start the change action, removing all available types or none.
     */
    private suspend fun applyModelState(modelState: ProfileLoginChangeAuthModelState) {
        when (modelState) {
            // Launched separately so the uiHandler collector does not wait on emit.
            ProfileLoginChangeAuthModelState.CLOSING_SCREEN -> viewModelScope.launch {
                navigateBack()
            }
            ProfileLoginChangeAuthModelState.DATA_SCREEN_PREPARE -> withAccount { account ->
                launchCollectData(account)
            }
            ProfileLoginChangeAuthModelState.NO_ACCOUNT_CONFIRMATION_SCREEN_IDLE -> withAccount { account ->
                showNoAccountConfirmDeletingScreen(account, `ProfileScreenLoadingState$Idle`.INSTANCE)
            }
            ProfileLoginChangeAuthModelState.NO_ACCOUNT_CONFIRMATION_SCREEN_DELETE_AND_CHANGE -> withAccount { account ->
                showNoAccountConfirmDeletingScreen(account, `ProfileScreenLoadingState$FirstButtonLoading`.INSTANCE)
                launchChangeAuthWithRemoveAvailableTypes()
            }
            ProfileLoginChangeAuthModelState.NO_ACCOUNT_CONFIRMATION_SCREEN_KEEP_AND_CHANGE -> withAccount { account ->
                showNoAccountConfirmDeletingScreen(account, `ProfileScreenLoadingState$SecondButtonLoading`.INSTANCE)
                launchChangeAction(ProfileDataTypes.None)
            }
            else -> Unit
        }
    }

    /**
     * A missing account turns the requested step into a close request, so block never receives
     * null.
     */
    suspend fun withAccount(block: suspend (PassportAccountInfo) -> Unit) {
        val account = profileLoginAccountProvider.account
        if (account == null) {
            updateModelState(ProfileLoginChangeAuthModelState.CLOSING_SCREEN)
        } else {
            block(account)
        }
    }

    /**
     * Decides whether the data screen is needed. When every available type is already selected, or
     * none of the checked types may hold local data, it skips ahead to the later sync phase.
     * Otherwise it shows the deleting-data screen with the counts and then requests
     * DATA_SCREEN_IDLE.
     */
    suspend fun launchCollectData(account: PassportAccountInfo) {
        val strategy = strategy
        val updateToLatePhase = ProfileLoginChangeAuthModelState.SYNC_FLOW_SCREEN_DELETE_AND_CHANGE_SELECTED_SYNCED
        val availableRemovableTypesOnChangeAuth = strategy.availableRemovableTypesOnChangeAuth
        val selectedRemovableTypesOnChangeAuth = strategy.selectedRemovableTypesOnChangeAuth
        if (availableRemovableTypesOnChangeAuth == selectedRemovableTypesOnChangeAuth) {
            updateModelStateAsync(updateToLatePhase)
            return
        }
        val isSynced = syncSignInController.isSignedIn
        // With sync on, selected types are left out of the check: available {A, B, C} with
        // selected {A} checks only {B, C}, while without sync all three are checked.
        val types = if (isSynced) {
            availableRemovableTypesOnChangeAuth.minus(selectedRemovableTypesOnChangeAuth)
        } else {
            availableRemovableTypesOnChangeAuth
        }
        // Wait for counters of the affected types, then keep only types that may hold local data
        val counters = localDataCounters
            .map { dataCounters -> dataCounters.filterKeys(types::contains) }
            .first { collected -> collected.keys.containsAll(types) }
            .filter { (_, count) ->
                count == null || count != 0
            }
        // The first call above suspends until every checked type has a counter key, so a counter
        // that never arrives holds this coroutine. Zero counts are dropped and nulls kept, so {B:
        // 0, C: null} leaves only C. An empty result means no checked type holds local data.
        if (counters.isEmpty()) {
            updateModelStateAsync(updateToLatePhase)
            return
        }
        // The compare-and-set retry replaces the screen state atomically even if another coroutine
        // writes _state meanwhile; null counts are shown as 0.
        do {
            val value = _state.value
            val email = account.nativeDefaultEmail ?: account.primaryDisplayName
            val latest = counters.mapValues { it.value ?: 0 }.toPersistentMap()
            val newValue = ProfileLoginChangeAuthScreenState.ShowDeletingData(
                email,
                latest,
                `ProfileScreenLoadingState$Idle`.INSTANCE
            )
        } while (!_state.compareAndSet(value, newValue))
        // Requested only after the screen state already holds the counts.
        updateModelState(ProfileLoginChangeAuthModelState.DATA_SCREEN_IDLE)
    }

    /**
     * First name and email each fall back to the primary display name, and startState selects
     * which button, if any, shows loading.
     */
    internal fun showNoAccountConfirmDeletingScreen(account: PassportAccountInfo, startState: ProfileScreenLoadingState) {
        do {
            val oldValue = _state.value
            val email = account.nativeDefaultEmail ?: account.primaryDisplayName
            val name = account.firstName ?: account.primaryDisplayName
            val newValue = ProfileLoginChangeAuthScreenState.NoAccountConfirmation(
                name,
                email,
                startState
            )
        } while (!_state.compareAndSet(oldValue, newValue))
    }

    /**
     * Runs the strategy's change action in a new coroutine, so callers return before it finishes.
     */
    fun launchChangeAction(typesToRemove: ProfileDataTypes) {
        viewModelScope.launch {
            strategy.launchChangeAction(typesToRemove)
        }
    }

    /**
     * Removes every type available on change, whatever the selection.
     */
    fun launchChangeAuthWithRemoveAvailableTypes() {
        launchChangeAction(ProfileDataTypes.Specified(strategy.availableRemovableTypesOnChangeAuth))
    }

    /**
     * Acts only when the strategy implements the all-synced confirmation handler and ignores the
     * click otherwise. Cancel asks the queue directly for CLOSING_SCREEN, bypassing the table
     * check in updateModelState.
     */
    fun onAllSyncedFinalConfirmCancelClicked() {
        val handler = strategy as? ProfileLoginAllSyncedConfirmationHandler ?: return
        viewModelScope.launch {
            (handler as ProfileLoginSignOutChangeAuthStrategy).stateQueue
                .updateModelState(ProfileLoginChangeAuthModelState.CLOSING_SCREEN)
        }
    }

    /**
     * Logs out, removing the strategy's pending data types if it holds any and nothing otherwise.
     */
    fun onAllSyncedFinalConfirmLogOutClicked() {
        val handler = strategy as? ProfileLoginAllSyncedConfirmationHandler ?: return
        viewModelScope.launch {
            val signOutStrategy = handler as ProfileLoginSignOutChangeAuthStrategy
            val pendingRemoveData = signOutStrategy.pendingRemoveData
            signOutStrategy.launchLogout(pendingRemoveData ?: ProfileDataTypes.None)
        }
    }

    /**
     * On success, the current model state's ordinal chooses the action. One ordinal removes the
     * selected types, one removes all available types, and one removes the available types minus
     * those shown on the separate sync screen. Other ordinals do nothing.
     */
    override fun onResult(result: ProfileSyncScreenResult) {
        when (result) {
            is `ProfileSyncScreenResult$Success` -> {
                val strategy = strategy
                // Ordinals of the current ProfileLoginChangeAuthModelState
                when (strategy.stateQueue.uiHandler.value.ordinal) {
                    8 -> launchChangeAction(ProfileDataTypes.Specified(strategy.selectedRemovableTypesOnChangeAuth))
                    9 -> launchChangeAuthWithRemoveAvailableTypes()
                    10 -> {
                        val state = (_state.value as? ProfileLoginChangeAuthScreenState.SeparateSyncScreen) ?: return
                        // For example, available {A, B, C} with sync-screen data keyed {B} removes
                        // {A, C}; if the screen state is not the separate sync screen, nothing is
                        // launched.
                        val types = strategy.availableRemovableTypesOnChangeAuth.minus(state.data.keys)
                        launchChangeAction(ProfileDataTypes.Specified(types))
                        return
                    }
                }
            }
            is `ProfileSyncScreenResult$NoAuth` -> {
                // Returns to the idle confirmation screen, if the transition table allows it from
                // the current state.
                updateModelStateAsync(ProfileLoginChangeAuthModelState.NO_ACCOUNT_CONFIRMATION_SCREEN_IDLE)
                return
            }
            is `ProfileSyncScreenResult$DeleteAction` -> launchChangeAuthWithRemoveAvailableTypes()
            is `ProfileSyncScreenResult$NoResult` -> Unit
        }
    }

    /**
     * screenTransitions maps each model state to the set of states allowed next. A current state
     * with no entry, or a target outside its set, is dropped without any signal to the caller.
     */
    suspend fun updateModelState(newState: ProfileLoginChangeAuthModelState) {
        val currentState = strategy.stateQueue.uiHandler.value
        val next = screenTransitions.entries[currentState] as Set<*>?
        if (next != null && newState in next) {
            strategy.stateQueue.updateModelState(newState)
        }
    }

    /**
     * Fire-and-forget form of updateModelState for callers that cannot suspend.
     */
    fun updateModelStateAsync(newState: ProfileLoginChangeAuthModelState) {
        viewModelScope.launch {
            updateModelState(newState)
        }
    }

    private suspend fun navigateBack() {
        _navigationAction.emit(`ProfileLoginNavigationAction$Back`.INSTANCE)
    }
}
