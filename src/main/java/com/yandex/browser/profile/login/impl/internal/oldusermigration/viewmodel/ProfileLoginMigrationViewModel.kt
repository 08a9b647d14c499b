/*
 * Drives the old-user account migration screen: it picks a screen state from the migration
 * controller's portal and sync account uids and signals when the screen should close. After an
 * onboarding delay, init compares the two uids and either finishes the flow, asks the controller
 * to resolve a mismatch, or suggests the portal account. The inner observer receives the
 * controller's callbacks and writes them into one shared state flow, which the reporter also
 * follows. Suggestions become a select-account state with a loaded or placeholder avatar, and
 * finishing emits a one-shot close signal.
 */
package com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel

import android.content.res.Resources
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import com.yandex.auth.browser.api.PassportAccountsProvider
import com.yandex.auth.browser.api.account.AccountUid
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.auth.browser.utils.PassportAccountUtils
import com.yandex.browser.compose.toImageBitmap
import com.yandex.browser.div.profile.extension.passport.PassportAccountAvatarPlaceholderProvider
import com.yandex.browser.perfmon.MordaStateNotifierImpl
import com.yandex.browser.portal.auth.utils.isDefaultAvatar
import com.yandex.browser.profile.login.api.migration.ProfileAccountMigrationFlowController
import com.yandex.browser.profile.login.api.migration.ProfileLoginMigrationStateObserver
import com.yandex.browser.profile.login.impl.internal.logger.ProfileLoginMigrationReporter
import com.yandex.browser.profile.login.impl.internal.oldusermigration.ProfileLoginSearchappMigrationScreenLambda
import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.ProfileLoginMigrationState.AllDoneMigrationState
import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.ProfileLoginMigrationState.LoadingMigrationState
import com.yandex.browser.profile.login.impl.internal.oldusermigration.viewmodel.ProfileLoginMigrationState.SelectAccountMigrationState
import com.yandex.images.ImageManagerImpl
import com.yandex.images.loadSuspend
import com.yandex.yazeka.R

import javax.inject.Provider

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class ProfileLoginMigrationViewModel(
    internal val selectionFlowController: ProfileAccountMigrationFlowController,
    private val passportAccountsProvider: PassportAccountsProvider,
    private val imageManagerProvider: Provider<ImageManagerImpl>,
    val resources: Resources,
    private val onboardingDelayMs: Long,
    internal val migrationReporter: ProfileLoginMigrationReporter,
    internal val snackbarController: MordaStateNotifierImpl,
    private val avatarPlaceholderProvider: PassportAccountAvatarPlaceholderProvider
) : ViewModel() {

    /**
     * Starts as loading and changes only through the observer callbacks and the account fetch;
     * once it is all-done, a later fetch leaves it there.
     */
    internal val _migrationState = MutableStateFlow<ProfileLoginMigrationState>(LoadingMigrationState)
    val migrationState = _migrationState.asStateFlow()

    /**
     * Kept as a single instance so that onCleared removes the same observer that init added.
     */
    val observer = MigrationStateObserver()

    /**
     * With no replay, an emit that happens while nothing collects is lost; with one extra slot and
     * DROP_OLDEST, emit never suspends, and a burst keeps only the newest signal.
     */
    private val _finishAction = MutableSharedFlow<Unit>(
        replay = 0,
        extraBufferCapacity = 1,
        BufferOverflow.DROP_OLDEST
    )
    val finishAction = _finishAction.asSharedFlow()

    inner class MigrationStateObserver : ProfileLoginMigrationStateObserver {

        override fun onPending() {
            _migrationState.value = LoadingMigrationState
        }

        // If no account matches the uid, nothing changes and the current state stays as it is.
        override fun onSuggestAccount(uid: AccountUid) {
            viewModelScope.launch {
                passportAccountsProvider.getAccountByUid(uid)?.let {
                    fetchSelectAccountMigrationState(it)
                }
            }
        }

        override fun onFinish() {
            // From loading, the all-done state is shown for onboardingDelayMs before the close
            // signal goes out; from a selection or an already finished state, the close signal is
            // sent at once.
            when (_migrationState.value) {
                is LoadingMigrationState -> {
                    _migrationState.value = AllDoneMigrationState
                    viewModelScope.launch(Dispatchers.Main.immediate) {
                        delay(onboardingDelayMs)
                        _finishAction.emit(Unit)
                    }
                }

                is SelectAccountMigrationState,
                is AllDoneMigrationState -> {
                    viewModelScope.launch(Dispatchers.Main.immediate) {
                        _finishAction.emit(Unit)
                    }
                }
            }
        }
    }

    /**
     * Both casts require the controller to be the default implementation, otherwise construction
     * throws ClassCastException.
     */
    init {
        (selectionFlowController as DefaultProfileAccountMigrationFlowController)
            .addObserver(observer)

        viewModelScope.launch {
            // StateFlow skips equal consecutive values, so the reporter gets the initial loading
            // state once and then only real changes.
            migrationState.collect {
                migrationReporter.reportMigrationState(it)
            }
        }

        viewModelScope.launch {
            // Waits before deciding so the onboarding screen can show; the uids are read only
            // after the delay.
            delay(onboardingDelayMs)
            val controller = selectionFlowController as DefaultProfileAccountMigrationFlowController
            val portalAcc = controller.portalAccountUid
            val syncAcc = controller.syncAccountUid
            // Outcome by uids: neither or only sync present, or both equal, finishes the flow;
            // both present but different resolves the mismatch; only portal present suggests that
            // account.
            if (portalAcc == null && syncAcc == null) {
                controller.finish()
            } else if (portalAcc != null && syncAcc != null) {
                if (portalAcc == syncAcc) {
                    controller.finish()
                } else {
                    // Runs in the controller's own scope, so clearing this view model does not
                    // cancel the mismatch resolution.
                    controller.singletonCoroutineScope.launch(controller.dispatchers.mainImmediate) {
                        controller.resolveAccountsMismatch(portalAcc)
                    }
                }
            } else if (syncAcc != null) {
                controller.finish()
            } else if (portalAcc != null) {
                // Only the portal account is known: suggest it to the observers
                for (stateObserver in controller.observableDelegate.observers) {
                    stateObserver.onSuggestAccount(portalAcc)
                }
            }
        }
    }

    private suspend fun fetchSelectAccountMigrationState(accountInfo: PassportAccountInfo) {
        // Falls back to the display name when the first name is missing; likewise the body falls
        // back to it when there is no default email.
        val headerText =
            accountInfo.run {
                firstName ?: primaryDisplayName
            }
        val bodyText =
            accountInfo.run {
                nativeDefaultEmail ?: primaryDisplayName
            }

        // Built with a placeholder avatar, because no drawable has been loaded yet at this point.
        val state =
            SelectAccountMigrationState(
                name = headerText,
                id = bodyText,
                hasPlus = accountInfo.hasPlus,
                isChild = PassportAccountUtils.isChild(accountInfo),
                avatarBitmap =
                    avatarPlaceholderProvider.getAvatarOrPlaceholder(
                        PassportAccountUtils.isChild(accountInfo),
                        accountInfo.isDefaultAvatar(),
                        null
                    ).toImageBitmap(),
                isLoading = false
            )

        val avatarDrawable =
            accountInfo.avatarUrl?.let { avatarUrl ->
                val avatarSize =
                    resources.getDimensionPixelSize(
                        R.dimen.profile_login_old_user_migration_preferred_avatar_size
                    )
                // Asks for a square image of the preferred avatar size; a failed load yields null
                // through getOrNull, and the placeholder is used.
                imageManagerProvider.get()
                    .loadSuspend(avatarUrl) { it.resize(avatarSize, avatarSize) }
                    .getOrNull()
                    ?.mBitmap
                    ?.let { BitmapDrawable(resources, it) }
            }

        // Happens after the suspending image load, so the flow may already be all-done by then; in
        // that case the finished state is kept instead of going back to selection.
        _migrationState.update { currentState ->
            when (currentState) {
                is LoadingMigrationState,
                is SelectAccountMigrationState ->
                    state.copy(
                        avatarBitmap = getAvatarOrPlaceholder(accountInfo, avatarDrawable).toImageBitmap()
                    )

                is AllDoneMigrationState -> currentState
            }
        }
    }

    /**
     * The null branch gives the default placeholder; the fetch always passes a non-null account,
     * so there the choice depends on the child flag, the default-avatar flag and whether a
     * drawable was loaded.
     */
    private fun getAvatarOrPlaceholder(accountInfo: PassportAccountInfo?, avatar: Drawable?): Drawable =
        if (accountInfo == null) {
            avatarPlaceholderProvider.getDefaultPlaceholder()
        } else {
            avatarPlaceholderProvider.getAvatarOrPlaceholder(
                PassportAccountUtils.isChild(accountInfo),
                accountInfo.isDefaultAvatar(),
                avatar
            )
        }

    /** The account selection screen's continue button: kind 0 of its click handler. */
    fun onContinue() = ProfileLoginSearchappMigrationScreenLambda(this, 0).invoke()

    /** The account selection screen's close button: kind 1 of its click handler. */
    fun onClose() = ProfileLoginSearchappMigrationScreenLambda(this, 1).invoke()

    /**
     * Detaches the observer so that the controller stops calling into this cleared view model.
     */
    override fun onCleared() {
        (selectionFlowController as DefaultProfileAccountMigrationFlowController)
            .removeObserver(observer)
    }
}
