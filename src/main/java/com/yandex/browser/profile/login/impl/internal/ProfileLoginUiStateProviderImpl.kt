/*
 * Merges the account, token, promo dismissal, network, sync and avatar flows into one eagerly
 * shared ProfileLoginState flow. The state is SignedIn when an account exists and SignedOut
 * otherwise. It is also offered to Runnable observers through the Observable interface, and they
 * are told whenever the state's hash code changes. loginState() gives a synchronous snapshot.
 */
package com.yandex.browser.profile.login.impl.internal

import android.graphics.drawable.Drawable
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.browser.base.utils.Observable
import com.yandex.browser.base.utils.ObservableDelegate
import com.yandex.browser.kotlin.SingletonCoroutineScope
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.portal.auth.utils.tokenFlow
import com.yandex.browser.profile.login.api.ProfileLoginState
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel
import com.yandex.browser.profile.login.impl.internal.promo.ProfileLoginPromoStateHolder
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@SingletonScope
class ProfileLoginUiStateProviderImpl @Inject constructor(
    scope: SingletonCoroutineScope,
    internal val observableDelegate: ObservableDelegate<Runnable>,
    profileAccountProvider: ProfileLoginAccountModel,
    portalAccountProvider: PortalAccountFacadeImpl,
    profilePromoStateHolder: ProfileLoginPromoStateHolder,
    networkStateProvider: ProfileLoginUiNetworkStateProvider,
    syncStateProvider: ProfileLoginUiSyncStateProvider,
    avatarLoader: ProfileLoginAvatarLoader,
) : Observable<Any> {

    /**
     * The array elements are cast by position in the order the flows are listed, so reordering one
     * list without the other fails at runtime. Until every flow has emitted once, the state stays
     * at the SignedOut start value.
     */
    val loginStateFlow: StateFlow<ProfileLoginState> = combine(
        profileAccountProvider.accountFlow,
        profileAccountProvider.oAuthTokenFlow,
        profilePromoStateHolder.isWebSignInPromoDismissedFlow,
        networkStateProvider.isNetworkAvailable,
        syncStateProvider.syncState,
        avatarLoader.avatarDrawableStateFlow,
        portalAccountProvider.tokenFlow(),
    ) { array ->
        val account = array[0] as PassportAccountInfo?
        val oAuthToken = array[1] as String?
        val hadBeenDismissed = array[2] as Boolean
        val isNetworkAvailable = array[3] as Boolean
        val syncState = array[4]
        val avatarDrawable = array[5] as Drawable?
        val portalToken = array[6] as String?
        if (account != null) {
            ProfileLoginState.SignedIn(
                oAuthToken = oAuthToken,
                portalToken = portalToken,
                account = account,
                isWebLoginPromoDismissed = hadBeenDismissed,
                isNetworkAvailable = isNetworkAvailable,
                syncState = syncState,
                avatarIcon = avatarDrawable
            )
        } else {
            // Every input besides the account is ignored when signed out, so such changes produce
            // no new state.
            ProfileLoginState.SignedOut
        }
    }.stateIn(scope, started = SharingStarted.Eagerly, ProfileLoginState.SignedOut)

    init {
        // Collecting a StateFlow emits its current value first, so observers get one call at start
        // and then one per change of hash code. Two different states with equal hashes would not
        // notify.
        scope.launch {
            loginStateFlow
                .map(ProfileLoginState::hashCode)
                .distinctUntilChanged()
                .collect { observableDelegate.notify { it.run() } }
        }
    }

    /**
     * Observers are cast to Runnable, so any other type throws ClassCastException.
     */
    override fun removeObserver(observer: Any) {
        observableDelegate.removeObserver(observer as Runnable)
    }

    override fun addObserver(observer: Any) {
        observableDelegate.addObserver(observer as Runnable)
    }

    fun loginState(): ProfileLoginState = loginStateFlow.value
}
