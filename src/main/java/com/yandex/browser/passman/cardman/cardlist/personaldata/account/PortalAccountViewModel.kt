/*
 * Builds the account header state for the cards list from the portal display info provider and
 * publishes it as a state flow. The first value is computed at construction, and later refreshes
 * come through an observer registered in the activity scope. A signed-in state gives the UI a
 * callback that starts the portal login flow.
 */
package com.yandex.browser.passman.cardman.cardlist.personaldata.account

import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.omnibar.menu.widgets.DisplayInfoUpdateObserver
import com.yandex.browser.portal.auth.api.login.PortalLoginFlowController.LoginParams
import com.yandex.browser.portal.auth.impl.PortalDisplayInfoProviderImpl
import com.yandex.browser.portal.auth.impl.login.PortalLoginFlowControllerImpl
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch

class PortalAccountViewModel(
    val portalLoginFlowController: PortalLoginFlowControllerImpl,
    private val portalDisplayInfoProvider: PortalDisplayInfoProviderImpl,
    scope: ActivityCoroutineScope,
) {
    /**
     * Holds a computed state from construction onward, before the init block registers the
     * refreshing observer.
     */
    internal val _viewState = MutableStateFlow(fetchLoginState())
    val viewState: StateFlow<PortalAccountProfileViewState> = _viewState

    init {
        // Refresh the login state whenever the portal display info changes: the provider's
        // observer of class 3 sets the view state from fetchLoginState. The observer is
        // registered only once this coroutine runs in the activity scope.
        scope.launch {
            portalDisplayInfoProvider.addObserver(DisplayInfoUpdateObserver(this@PortalAccountViewModel, 3))
        }
    }

    fun fetchLoginState(): PortalAccountProfileViewState {
        val displayInfoProvider = portalDisplayInfoProvider

        // The cache is restored before mDisplayInfo is read, and a value that is still null yields
        // SignedOut.
        displayInfoProvider.restoreFromCacheIfNeeded()

        val displayInfo = displayInfoProvider.mDisplayInfo ?: return PortalAccountProfileViewState.SignedOut

        displayInfoProvider.restoreFromCacheIfNeeded()

        // The avatar is read from the provider again, while email and Plus come from the snapshot
        // taken above.
        val avatar = displayInfoProvider.mDisplayInfo?.avatar
        // Blank means empty or whitespace only, so an email of " " shows primaryDisplayName
        // instead.
        val email =
            if (displayInfo.email.isNotBlank()) displayInfo.email
            else displayInfo.primaryDisplayName

        return PortalAccountProfileViewState.SignedIn(
                avatarDrawable = avatar,
                email = email,
                hasPlus = displayInfo.hasPlus,
                onAccountClick = ::onWebAccountClicked
        )

    }

    private fun onWebAccountClicked() {
        portalLoginFlowController.startLogin(LoginParams("browser_android_login_cardman_cards_list"))
    }
}
