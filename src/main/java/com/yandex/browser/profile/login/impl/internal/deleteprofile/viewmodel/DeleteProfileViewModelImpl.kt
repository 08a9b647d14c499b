/*
 * Backs the delete-profile screen by turning login state, sync manager settings and local data
 * counters into state flows for the UI: an account sync state, a sorted list of removable data
 * types, a delete-button state, a loading overlay and a confirmation dialog flag. After
 * confirmation, a signed-out or expired account runs a logout auth flow that removes every
 * available removable type, then restarts the main activity with a snackbar. Any other account
 * state switches to the sync screen and remembers the previous state so onResult can restore it.
 * While a deletion runs, both fetch methods return their current values, so the screen stays
 * frozen until the flow fails or is cancelled.
 */
package com.yandex.browser.profile.login.impl.internal.deleteprofile.viewmodel

import android.app.Application
import android.content.Intent
import androidx.lifecycle.viewModelScope
import com.yandex.browser.AppActivityIntentsProvider
import com.yandex.browser.kotlin.ApplicationCoroutineDispatchersImpl
import com.yandex.browser.perfmon.MordaStateNotifierImpl
import com.yandex.browser.profile.login.api.ProfileDataTypes
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController.AuthParams
import com.yandex.browser.profile.login.api.ProfileLoginAuthFlowController.AuthResult
import com.yandex.browser.profile.login.api.ProfileLoginSnackbar
import com.yandex.browser.profile.login.api.ProfileLoginState
import com.yandex.browser.profile.login.impl.internal.ProfileLoginLocalDataCounterProvider
import com.yandex.browser.profile.login.impl.internal.ProfileLoginNavigationAction
import com.yandex.browser.profile.login.impl.internal.ProfileLoginUiStateProviderImpl
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAuthFlowControllerImpl
import com.yandex.browser.profile.login.impl.internal.syncscreen.ProfileSyncScreenResult
import com.yandex.browser.profile.login.impl.internal.utils.getAvailableRemovableTypesOnLogout
import com.yandex.browser.profile.login.impl.internal.utils.getSelectedRemovableTypesOnLogout
import com.yandex.browser.profile.login.impl.internal.utils.sortedSyncDataTypes
import com.yandex.browser.profile.login.impl.internal.utils.titleResource
import com.yandex.browser.root.ClidProviderHolder
import com.yandex.browser.sync.SyncManager
import com.yandex.browser.sync.SyncManagerImpl
import com.yandex.report.ReportManager
import com.yandex.yazeka.R
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import com.yandex.browser.profile.login.impl.internal.`ProfileLoginNavigationAction$Back`

/**
 * The observer added in init is removed in onCleared; navigation goes out through a shared flow,
 * and everything else the UI reads is a StateFlow.
 */
internal class DeleteProfileViewModelImpl(
    private val loginStateProvider: ProfileLoginUiStateProviderImpl,
    syncManager: SyncManagerImpl,
    localDataCounterProvider: ProfileLoginLocalDataCounterProvider,
    dispatchers: ApplicationCoroutineDispatchersImpl,
    private val application: Application,
    profileAuthFlowController: ProfileLoginAuthFlowControllerImpl,
    private val activityIntentsProvider: AppActivityIntentsProvider,
    private val reportManager: ClidProviderHolder,
    private val snackbarController: MordaStateNotifierImpl
) : DeleteProfileViewModel() {

    private val syncManager: SyncManager = syncManager

    private val profileAuthFlowController: ProfileLoginAuthFlowController = profileAuthFlowController

    /**
     * Becomes true when a deletion starts and goes back to false only on Cancel or Error; after
     * Success it stays true while the main activity is restarted.
     */
    private val isDeletingInProgressState = MutableStateFlow(false)

    // local data counters state
    private val localDataCounters = localDataCounterProvider
        .data()
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            // fallback
            initialValue = emptyMap()
        )

    /**
     * Initializers run in declaration order, so fetchAccountState can read
     * isDeletingInProgressState and localDataCounters here; it reaches _syncDataTypes, not yet
     * set, only when deleting is true, which cannot be the case during construction.
     */
    internal val _accountSyncState = MutableStateFlow(fetchAccountState())
    override val accountSyncState = _accountSyncState.asStateFlow()

    private val _syncDataTypes = MutableStateFlow(fetchSyncDataViewState())
    override val syncDataTypesState = _syncDataTypes.asStateFlow()

    /**
     * Starts as FETCHED, matching the flag's initial false, and only maps the flag while the UI
     * collects it.
     */
    override val deleteButtonState = isDeletingInProgressState
        .map { isDeleting ->
            if (isDeleting) {
                DeleteProfileButtonsState.IS_DELETING
            } else {
                DeleteProfileButtonsState.FETCHED
            }
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = DeleteProfileButtonsState.FETCHED
        )

    /**
     * The initial value is computed from both sources' current values, so a read before any
     * subscriber attaches already reflects a running auth flow.
     */
    override val loadingOverlayState: StateFlow<Boolean> = run {
        // the overlay is shown while an auth flow or the deletion is running
        val overlayTransform = { isInFlow: Boolean, isDeleting: Boolean -> isInFlow || isDeleting }
        profileAuthFlowController.isInFlow
            .combine(isDeletingInProgressState, overlayTransform)
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue =
                    overlayTransform(
                        profileAuthFlowController.isInFlow.value,
                        isDeletingInProgressState.value
                    )
            )
    }

    /**
     * With no replay, a Back emitted while nothing collects is lost; the one-slot buffer lets emit
     * return at once when a collector is slow.
     */
    private val _navigationAction = MutableSharedFlow<ProfileLoginNavigationAction>(
        extraBufferCapacity = 1
    )
    override val navigationAction = _navigationAction.asSharedFlow()

    /**
     * Kept in a field so addObserver and removeObserver receive the same object.
     */
    private val loginStateObserver = ::onAuthStateChanged

    /**
     * Non-null while a login or refresh flow launched by onLoginTextClick runs; further clicks are
     * ignored until the coroutine clears it.
     */
    private var signInJob: Job? = null

    /**
     * Rebuilds the data type list from the sync manager each time the screen resumes.
     */
    override fun onScreenResumed() {
        _syncDataTypes.value =
            fetchSyncDataViewState()
    }

    override fun onCancelDeleteClick() {
        viewModelScope.launch { _navigationAction.emit(`ProfileLoginNavigationAction$Back`.INSTANCE) }
    }

    override fun onCleared() {
        loginStateProvider.removeObserver(loginStateObserver)
    }

    override fun onLoadingOverlayDismissRequested() {
        viewModelScope.launch { _navigationAction.emit(`ProfileLoginNavigationAction$Back`.INSTANCE) }
    }

    private val _showConfirmationDialog: MutableStateFlow<Boolean> = MutableStateFlow(false)
    override val showConfirmationDialog = _showConfirmationDialog.asStateFlow()

    /**
     * A StateFlow delivers its current value on collect, so both collectors run once right away.
     * The second reruns both fetches when the flag returns to false, picking up changes skipped
     * while the screen was frozen.
     */
    init {
        loginStateProvider.addObserver(loginStateObserver)
        viewModelScope.launch(dispatchers.mainImmediate) {
            localDataCounters.collect {
                _syncDataTypes.value = fetchSyncDataViewState()
            }
        }
        viewModelScope.launch(dispatchers.mainImmediate) {
            isDeletingInProgressState.collect {
                _syncDataTypes.value = fetchSyncDataViewState()
                _accountSyncState.value = fetchAccountState()
            }
        }
    }

    override fun onDeleteProfileButtonClick() {
        viewModelScope.launch { _showConfirmationDialog.value = true }
    }

    /**
     * Only SignedOut and Expired start the deletion. WithInfo, SomeDataNotSynced and SyncScreen
     * instead open the sync screen.
     */
    override fun onDeleteProfileConfirmationButtonClick() {
        viewModelScope.launch { _showConfirmationDialog.value = false }

        when (accountSyncState.value) {
            is DeleteProfileAccountSyncState.SyncSuccess.WithWarning.SignedOut,
            is DeleteProfileAccountSyncState.SyncSuccess.WithWarning.Expired -> {
                viewModelScope.launch {
                    // Guards against a second tap: a later coroutine sees true and returns without
                    // starting another flow.
                    if (isDeletingInProgressState.value) {
                        return@launch
                    }
                    isDeletingInProgressState.value = true
                    // SignedOut gives an empty name. Expired carries the name from
                    // fetchAccountState, e.g. first name "A" and last name "Bc" give "A B".
                    val profileName = when (val syncState = _accountSyncState.value) {
                        is DeleteProfileAccountSyncState.SyncScreen,
                        is DeleteProfileAccountSyncState.SyncSuccess.WithWarning.SignedOut,
                        -> ""
                        is DeleteProfileAccountSyncState.SyncSuccess.WithWarning.SomeDataNotSynced,
                        is DeleteProfileAccountSyncState.SyncSuccess.WithWarning.Expired,
                        is DeleteProfileAccountSyncState.SyncSuccess.WithInfo,
                        -> (syncState as DeleteProfileAccountSyncState.SyncSuccess).profileName
                    }

                    // Every available removable type is passed, not only the ones selected in sync
                    // settings.
                    val dataTypes = ProfileDataTypes.Specified(
                        syncManager.getAvailableRemovableTypesOnLogout()
                    )

                    // Suspends until the auth flow finishes; its result picks one of the three
                    // paths below.
                    when (profileAuthFlowController.launch(
                        AuthParams.Logout(
                            "delete profile screen",
                            dataTypes
                        )
                    )) {
                        is AuthResult.Cancel -> {
                            // Clearing the flag makes the init collector refresh both states.
                            isDeletingInProgressState.value = false
                        }
                        AuthResult.Success -> {
                            ReportManager.getReporter("main").logEvent(ANALYTICS_PROFILE_DELETE)
                            val intent: Intent = activityIntentsProvider.mainActivityIntent
                            val snackbar = ProfileLoginSnackbar.ProfileDeleted(profileName)
                            intent.putExtra("profile_snack_bar", snackbar)
                            // NEW_TASK is required when starting an activity from the Application
                            // context; CLEAR_TOP removes activities above an existing main
                            // activity.
                            intent.flags =
                                Intent.FLAG_ACTIVITY_CLEAR_TOP or
                                        Intent.FLAG_ACTIVITY_NEW_TASK
                            application.startActivity(intent)
                        }
                        is AuthResult.Error -> {
                            // The screen unfreezes and a failure snackbar is shown.
                            isDeletingInProgressState.value = false
                            snackbarController.show(ProfileLoginSnackbar.ProfileDeleteFailed)
                        }
                    }
                }
            }
            else -> {
                // Saved so onResult can restore this state when the sync screen returns; it is
                // never cleared, so later results restore the last saved state.
                stateBeforeSync = accountSyncState.value

                viewModelScope.launch {
                    _accountSyncState.value = DeleteProfileAccountSyncState.SyncScreen
                }
            }
        }
    }

    private var stateBeforeSync: DeleteProfileAccountSyncState? = null

    override fun onConfirmationDialogCancelled() {
        viewModelScope.launch { _showConfirmationDialog.value = false }
    }

    /**
     * Any SignedIn state, including Expired, refreshes auth; SignedOut and WebSignedIn start a
     * login. Success and Cancel need no handling here; only Error shows a snackbar.
     */
    override fun onLoginTextClick() {
        if (signInJob != null) return

        when (loginStateProvider.loginState()) {
            is ProfileLoginState.SignedIn -> {
                signInJob = viewModelScope.launch {
                    val authResult = profileAuthFlowController.launch(
                        AuthParams.RefreshAuth("delete profile screen")
                    )
                    when (authResult) {
                        is AuthResult.Success, is AuthResult.Cancel -> {
                        }
                        is AuthResult.Error -> {
                            snackbarController.show(ProfileLoginSnackbar.RefreshAuthFailed)
                        }
                    }
                    signInJob = null
                }
            }
            is ProfileLoginState.SignedOut, is ProfileLoginState.WebSignedIn -> {
                signInJob = viewModelScope.launch {
                    val authResult = profileAuthFlowController.launch(
                        AuthParams.Login.Unspecified("delete profile screen")
                    )
                    when (authResult) {
                        is AuthResult.Success, is AuthResult.Cancel -> {
                        }
                        is AuthResult.Error -> {
                            snackbarController.show(ProfileLoginSnackbar.LoginFailed)
                        }
                    }
                    signInJob = null
                }
            }
        }
    }

    /**
     * The result value is not read. Falls back to a fresh state if the sync screen was never
     * opened through the confirmation path.
     */
    override fun onResult(result: ProfileSyncScreenResult) {
        viewModelScope.launch {
            // back from the sync screen: show the state it was opened from
            _accountSyncState.value = stateBeforeSync ?: fetchAccountState()
            _syncDataTypes.value = fetchSyncDataViewState()
        }
    }

    /**
     * The passed state is ignored; both fetches read the provider again.
     */
    private fun onAuthStateChanged(state: ProfileLoginState) {
        _accountSyncState.value = fetchAccountState()
        _syncDataTypes.value = fetchSyncDataViewState()
    }

    /**
     * While deleting, returns the current value so the account card does not change mid-flow.
     */
    internal fun fetchAccountState(): DeleteProfileAccountSyncState {
        if (isDeletingInProgressState.value) {
            return _accountSyncState.value
        }
        return when (val state = loginStateProvider.loginState()) {
            is ProfileLoginState.SignedIn -> {
                val accountInfo = state.accountInfo
                val firstName = accountInfo.firstName
                val lastName = accountInfo.lastName
                // A name is shortened only when both parts are non-blank, e.g. "A" and "Bc" give
                // "A B"; otherwise primaryDisplayName is used.
                val accountInfoName = if (
                    !firstName.isNullOrBlank() &&
                    !lastName.isNullOrBlank()
                ) {
                    "$firstName ${lastName.take(1)}"
                } else {
                    accountInfo.primaryDisplayName
                }
                // Falls back to the display name when no default email is present.
                val accountEmail = accountInfo.nativeDefaultEmail ?: accountInfo.primaryDisplayName

                when (state) {
                    is ProfileLoginState.SignedIn.Expired -> {
                        DeleteProfileAccountSyncState.SyncSuccess.WithWarning.Expired(accountInfoName, accountEmail)
                    }
                    else -> {
                        // Account state depends on the data type list: a single unsynced type
                        // turns WithInfo into SomeDataNotSynced.
                        val hasNotSyncedTypes = fetchSyncDataViewState().any { !it.isSynced }

                        if (hasNotSyncedTypes) {
                            DeleteProfileAccountSyncState.SyncSuccess.WithWarning.SomeDataNotSynced(accountInfoName, accountEmail)
                        } else {
                            DeleteProfileAccountSyncState.SyncSuccess.WithInfo(accountInfoName)
                        }
                    }
                }
            }
            is ProfileLoginState.WebSignedIn, ProfileLoginState.SignedOut -> {
                // WebSignedIn is treated as signed out and shows the localized signed-out title
                // instead of a profile name.
                DeleteProfileAccountSyncState.SyncSuccess.WithWarning.SignedOut(
                    application.getString(R.string.bro_settings_main_profile_login_signed_out_title)
                )
            }
        }
    }

    /**
     * While deleting, returns the current list unchanged.
     */
    private fun fetchSyncDataViewState(): List<DeleteProfileSyncDataTypeState> {
        if (isDeletingInProgressState.value) {
            return _syncDataTypes.value
        }
        val availableRemovableTypesOnLogout = syncManager.getAvailableRemovableTypesOnLogout()
        val selectedRemovableTypesOnLogout = syncManager.getSelectedRemovableTypesOnLogout()
        // Types are ordered by their position in sortedSyncDataTypes; a type missing from it gets
        // index -1 and sorts first, and sortedBy keeps equal keys in their original order.
        val sortedTypes = availableRemovableTypesOnLogout
            .sortedBy { sortedSyncDataTypes.indexOf(it) }

        val localDataCountersValue = localDataCounters.value

        // Expired counts as not logged in, so its types are synced only when they hold no local
        // data.
        val isLoggedIn = when (loginStateProvider.loginState()) {
            is ProfileLoginState.SignedIn.Expired,
            is ProfileLoginState.WebSignedIn,
            ProfileLoginState.SignedOut -> false
            is ProfileLoginState.SignedIn.Offline,
            is ProfileLoginState.SignedIn.SyncDisabled,
            is ProfileLoginState.SignedIn.SyncEnabledNoData,
            is ProfileLoginState.SignedIn.FullySignedIn -> true
        }

        // && binds tighter than ||. For example, logged in with a type selected and 5 local items
        // gives synced; logged out with 0 items gives synced; logged out with a missing counter
        // gives not synced.
        return sortedTypes.map { userSelectableType ->
            val localDataCount = localDataCountersValue[userSelectableType]

            // a type counts as synced when it is selected for removal while logged in or has no local data
            val isDataSynced = isLoggedIn && selectedRemovableTypesOnLogout.contains(userSelectableType) ||
                    localDataCount != null && localDataCount == 0

            // A missing counter is shown as 0 but, unlike a real 0, does not mark the type as
            // synced.
            DeleteProfileSyncDataTypeState(
                userSelectableType,
                userSelectableType.titleResource(),
                localDataCount ?: 0,
                isDataSynced
            )
        }
    }

    private companion object {
        /**
         * Event name logged to the "main" reporter after a successful deletion.
         */
        const val ANALYTICS_PROFILE_DELETE = "profile login deleted"
    }
}
