/*
 * Merges seven account, token, promo, network, sync, avatar and portal-token flows into one login
 * state, kept in a StateFlow that starts as SignedOut and is shared eagerly in the injected scope.
 * Callers read the latest state through loginState(). Runnable observers, held by the observable
 * delegate, are run when the state's hash code changes.
 */
package com.yandex.browser.profile.login.impl.internal

import com.yandex.browser.base.utils.Observable
import com.yandex.browser.base.utils.ObservableDelegate
import com.yandex.browser.kotlin.SingletonCoroutineScope
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.portal.auth.utils.tokenFlow
import com.yandex.browser.profile.login.api.ProfileLoginState
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel
import com.yandex.browser.profile.login.impl.internal.promo.ProfileLoginPromoStateHolder
import io.ktor.client.`HttpClientApp$2`
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combineTransform
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@SingletonScope
class ProfileLoginUiStateProviderImpl @Inject constructor(
    scope: SingletonCoroutineScope,
    internal val observableDelegate: ObservableDelegate<Runnable>,
    internal val profileAccountProvider: ProfileLoginAccountModel,
    internal val portalAccountProvider: PortalAccountFacadeImpl,
    internal val profilePromoStateHolder: ProfileLoginPromoStateHolder,
    internal val networkStateProvider: ProfileLoginUiNetworkStateProvider,
    internal val syncStateProvider: ProfileLoginUiSyncStateProvider,
    internal val avatarLoader: ProfileLoginAvatarLoader,
) : Observable<Any> {

    /**
     * Any of the seven sources changing runs the mapping again. The mapping to SignedOut,
     * WebSignedIn and the SignedIn variants is `HttpClientApp$2` kind 3, which reads each
     * provider's current value itself, so the combined array only triggers it.
     */
    val loginStateFlow: StateFlow<ProfileLoginState> = combineTransform<Any?, ProfileLoginState>(
        profileAccountProvider.accountFlow,
        profileAccountProvider.oAuthTokenFlow,
        profilePromoStateHolder.isWebSignInPromoDismissedFlow,
        networkStateProvider.isNetworkAvailable,
        syncStateProvider.syncState,
        avatarLoader.avatarDrawableStateFlow,
        portalAccountProvider.tokenFlow(),
    ) { array ->
        `HttpClientApp$2`(null, this@ProfileLoginUiStateProviderImpl, 3).invoke(this, array)
    }.stateIn(scope, started = SharingStarted.Eagerly, ProfileLoginState.SignedOut)

    /**
     * Starting collection here ties observer notification to the scope's lifetime, with no
     * explicit start call.
     */
    init {
        scope.launch {
            // Comparing hash codes means two unequal states with the same hash notify nobody. The
            // first collected value, normally SignedOut, passes distinctUntilChanged and notifies
            // every observer already registered.
            loginStateFlow
                .map(ProfileLoginState::hashCode)
                .distinctUntilChanged()
                .collect { observableDelegate.notify { it.run() } }
        }
    }

    /**
     * The cast means any observer that is not a Runnable fails with ClassCastException instead of
     * being ignored.
     */
    override fun removeObserver(observer: Any) {
        observableDelegate.removeObserver(observer as Runnable)
    }

    override fun addObserver(observer: Any) {
        observableDelegate.addObserver(observer as Runnable)
    }

    /**
     * Returns without suspending; until the combined flow first emits, this is SignedOut.
     */
    fun loginState(): ProfileLoginState = loginStateFlow.value
}
