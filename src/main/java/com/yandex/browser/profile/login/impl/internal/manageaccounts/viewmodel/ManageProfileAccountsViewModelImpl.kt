/*
 * Builds the state for a screen that lists the profile's signed-in account and the available
 * portal accounts. Three state flows carry the profile account card, the order of the web and
 * profile blocks, and the portal account list with loaded avatars. Observers registered in init on
 * the login state provider and the portal account provider launch refreshes in viewModelScope, and
 * onCleared unregisters them. A loading overlay flag is true while any of two auth flows or a
 * local initializing flag is active.
 */
package com.yandex.browser.profile.login.impl.internal.manageaccounts.viewmodel

import android.app.Application
import androidx.lifecycle.viewModelScope
import com.yandex.auth.browser.impl.PassportApiFacadeImpl
import com.yandex.auth.browser.utils.PassportAccountUtils
import com.yandex.browser.portal.auth.utils.isDefaultAvatar
import com.yandex.browser.div.profile.extension.passport.PassportAccountAvatarPlaceholderProvider
import com.yandex.browser.portal.auth.api.PortalAccountInfo
import com.yandex.browser.portal.auth.api.PortalAccountObserver
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.portal.auth.impl.login.PortalLoginFlowSingletonControllerImpl
import com.yandex.browser.profile.login.api.ProfileLoginState
import com.yandex.browser.profile.login.api.ProfileLoginStateObserver
import com.yandex.browser.profile.login.impl.internal.ProfileLoginUiStateProviderImpl
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAuthFlowControllerImpl
import com.yandex.browser.preferences.fragments.`SyncSettingsFragment$AccountAvatarLoader`
import com.yandex.div.DivAction
import com.yandex.yazeka.R
import com.yandex.browser.compose.toImageBitmap
import java.util.Locale
import kotlin.coroutines.resume
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.collections.immutable.toImmutableList

/**
 * The first call to the allAccounts property of availableAccountsProvider happens during
 * construction, in init.
 */
class ManageProfileAccountsViewModelImpl(
    passportApiFacade: PassportApiFacadeImpl,
    private val portalAccountAvatarLoader: `SyncSettingsFragment$AccountAvatarLoader`,
    private val loginStateProvider: ProfileLoginUiStateProviderImpl,
    private val application: Application,
    portalLoginFlowController: PortalLoginFlowSingletonControllerImpl,
    private val portalAccountProvider: PortalAccountFacadeImpl,
    profileLoginAuthFlowController: ProfileLoginAuthFlowControllerImpl,
    val availableAccountsProvider: DivAction,
    private val avatarPlaceholderProvider: PassportAccountAvatarPlaceholderProvider,
) : ManageProfileAccountsViewModel() {

    /**
     * Holds Loading until the first updateAvailableAccounts call finishes, then always holds an
     * AvailableAccounts value.
     */
    val _availableAccountsState =
        MutableStateFlow<ManageProfileAccountsAvailableAccountsState>(
            `ManageProfileAccountsAvailableAccountsState$Loading`.INSTANCE,
        )

    /**
     * Both initial values are computed synchronously during construction from the login state at
     * that moment; later values come only from loginStateObserver.
     */
    internal val _infoViewState = MutableStateFlow(fetchInfoViewState())
    internal val _blocksOrder = MutableStateFlow(fetchAccountsBlocksOrder())

    private val isProfileLoginFlowInitializing = MutableStateFlow(false)

    /**
     * True when any input is true; for example, a running portal login with both other flags false
     * still gives true. SharingStarted.Lazily starts collecting at the first subscriber and never
     * stops, and the value reads false until then.
     */
    private val loadingOverlayState = combine(
        profileLoginAuthFlowController.isInFlow,
        portalLoginFlowController.isInFlow,
        isProfileLoginFlowInitializing,
    ) { isProfileLoginAuthInFlow, isPortalLoginInFlow, isProfileLoginFlowInitializing ->
        isProfileLoginAuthInFlow || isPortalLoginInFlow || isProfileLoginFlowInitializing
    }.stateIn(viewModelScope, SharingStarted.Lazily, false)

    /**
     * With replay 0, a collector that subscribes late misses past events; the one-slot buffer lets
     * tryEmit succeed once even with no collector ready.
     */
    private val _events: MutableSharedFlow<Unit> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
    )

    /**
     * Refreshes all three states in one coroutine, in order. Emitting to a MutableStateFlow does
     * not suspend, so the account list reload runs right after the two emits, and equal values are
     * conflated.
     */
    private val loginStateObserver: ProfileLoginStateObserver = ProfileLoginStateObserver {
        viewModelScope.launch {
            _infoViewState.emit(fetchInfoViewState())
            _blocksOrder.emit(fetchAccountsBlocksOrder())
            updateAvailableAccounts(availableAccountsProvider.allAccounts)
        }
    }

    /**
     * Only the account list depends on the current portal account, through isSelected, so nothing
     * else is refreshed here.
     */
    private val portalAccountObserver = PortalAccountObserver {
        viewModelScope.launch {
            updateAvailableAccounts(availableAccountsProvider.allAccounts)
        }
    }

    /**
     * Observers are added before the first load starts, and each notification launches its own
     * coroutine next to this one.
     */
    init {
        loginStateProvider.addObserver(loginStateObserver)
        portalAccountProvider.addAccountObserver(portalAccountObserver)
        viewModelScope.launch {
            updateAvailableAccounts(availableAccountsProvider.allAccounts)
        }
    }

    /**
     * A child account that is fully signed in gives [PROFILE]. WebSignedIn, SignedOut or a
     * non-child SignedIn state gives [WEB, PROFILE].
     */
    internal fun fetchAccountsBlocksOrder() = when (val loginState = loginStateProvider.loginState()) {
        is ProfileLoginState.SignedIn -> !PassportAccountUtils.isChild(loginState.accountInfo)
        is ProfileLoginState.WebSignedIn -> true
        is ProfileLoginState.SignedOut -> true
    }.let { isWebBlockRequired ->
        buildList {
            // When WEB is present, it always comes before PROFILE.
            if (isWebBlockRequired) add(ManageProfileAccountsScreenBlock.WEB)
            add(ManageProfileAccountsScreenBlock.PROFILE)
        }
    }

    /**
     * An expired session is shown like a signed-out one. For the other signed-in states, the email
     * falls back to primaryDisplayName when nativeDefaultEmail is null. This card never offers a
     * switch action and is never marked selected.
     */
    internal fun fetchInfoViewState(): ManageProfileAccountsInfoViewState =
        when (val loginState = loginStateProvider.loginState()) {
            is ProfileLoginState.SignedOut,
            is ProfileLoginState.WebSignedIn,
            is ProfileLoginState.SignedIn.Expired,
            -> ManageProfileAccountsInfoViewState.SignedOutView
            is ProfileLoginState.SignedIn.FullySignedIn,
            is ProfileLoginState.SignedIn.Offline,
            is ProfileLoginState.SignedIn.SyncDisabled,
            is ProfileLoginState.SignedIn.SyncEnabledNoData,
            -> ManageProfileAccountsInfoViewState.AccountInfoView(
                email = loginState.accountInfo.nativeDefaultEmail
                    ?: loginState.accountInfo.primaryDisplayName,
                avatarImage = avatarPlaceholderProvider.getAvatarOrPlaceholder(
                    PassportAccountUtils.isChild(loginState.accountInfo),
                    loginState.accountInfo.isDefaultAvatar(),
                    loginState.avatarDrawable,
                ).toImageBitmap(),
                hasPlus = loginState.accountInfo.hasPlus,
                isChild = PassportAccountUtils.isChild(loginState.accountInfo),
                shouldShowSwitchToAction = false,
                isSelected = false,
                accountUid = loginState.accountInfo.uid,
            )
        }

    /**
     * Unregisters the same observer instances that init added, so the providers stop calling into
     * a view model whose scope has been cancelled.
     */
    override fun onCleared() {
        loginStateProvider.removeObserver(loginStateObserver)
        portalAccountProvider.removeAccountObserver(portalAccountObserver)
    }

    /**
     * MutableStateFlow.update may run its lambda again if the value changes during the
     * compare-and-set, which repeats the avatar loads. Accounts keep their input order, and each
     * avatar is awaited before the next one starts. An empty list gives AvailableAccounts with no
     * entries.
     */
    internal suspend fun updateAvailableAccounts(accounts: List<PortalAccountInfo>) {
        _availableAccountsState.update {
            // Read on each run of the lambda and compared with every account's uid to set
            // isSelected.
            val currentAccountUid = portalAccountProvider.accountInfo?.accountUid
            `ManageProfileAccountsAvailableAccountsState$AvailableAccounts`(
                    accounts.map { account ->
                        val prettyEmail = account.email.takeIf { it.isNotBlank() }
                            ?: account.displayName

                        // Suspends until the loader's callback resumes it. Resuming a second time
                        // would throw, so the callback must run at most once per load.
                        val bitmap =
                            suspendCancellableCoroutine { cont ->
                                val width = application.resources.getDimensionPixelSize(
                                    R.dimen.profile_login_manage_accounts_acc_icon_size,
                                )
                                // The host segment depends on passportEnv: "passport-test" picks
                                // "mdst", and any other value picks "mds". Locale.US keeps the
                                // formatting independent of the device locale.
                                portalAccountAvatarLoader.loadByUrl(
                                    String.format(
                                        Locale.US,
                                        "https://avatars.%s.example/get-yapic/%s/islands-300",
                                        if (account.passportEnv == "passport-test") "mdst" else "mds",
                                        account.avatarId,
                                    ),
                                    width,
                                ) { drawable ->
                                    // Falls back to a placeholder when the avatar could not be loaded
                                    cont.resume(
                                        (
                                            drawable
                                                ?: avatarPlaceholderProvider.getPassportAccountAvatarPlaceholder(
                                                    account,
                                                )
                                        ).toImageBitmap(),
                                    )
                                }
                            }
                        // prettyEmail uses the display name when the email is empty or only
                        // whitespace, so an email of "  " shows displayName instead.
                        ManageProfileAccountsInfoViewState.AccountInfoView(
                            email = prettyEmail,
                            avatarImage = bitmap,
                            hasPlus = account.hasPlus,
                            isChild = account.isChild,
                            shouldShowSwitchToAction = true,
                            isSelected = account.accountUid == currentAccountUid,
                            accountUid = account.accountUid,
                        )
                    }.toImmutableList(),
            )
        }
    }
}
