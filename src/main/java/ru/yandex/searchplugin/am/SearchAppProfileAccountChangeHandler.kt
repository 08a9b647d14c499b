/*
 * Keeps the auth token tracker and the search app session in step with the profile login account,
 * wiring every listener once in the constructor. One watch compares the profile token with the
 * user-info token and clears the tracker when they differ. Each profile token change drops the
 * search app session id and hands the tracker the matching passport account, or null. A search app
 * account change clears the tracker while no profile token is set.
 */
package ru.yandex.searchplugin.am

import android.app.Application
import com.yandex.browser.deferredstart.DeferredActivityStartWithoutDestroy
import com.yandex.browser.kotlin.SingletonCoroutineScope
import com.yandex.browser.portal.auth.impl.PortalAccountFacadeImpl
import com.yandex.browser.portal.auth.utils.tokenFlow
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch
import ru.yandex.searchplugin.event.AuthTokenTracker

class SearchAppProfileAccountChangeHandler(
    scope: SingletonCoroutineScope,
    private val context: Application,
    plmModel: ProfileLoginAccountModel,
    userInfoAccountFacade: PortalAccountFacadeImpl,
    searchAppAccountFacade: PortalAccountFacadeImpl,
    val authTokenTracker: com.yandex.yatagan.Lazy<Any>,
) : DeferredActivityStartWithoutDestroy {

    init {
        val currentAccountFlow = plmModel.oAuthTokenFlow
        val userInfoAccountFlow = userInfoAccountFacade.tokenFlow()
        // Emits only after both flows have produced a value; two null tokens count as the same
        // account, so nothing is cleared.
        combine(currentAccountFlow, userInfoAccountFlow) { currentAccount, userInfoAccount ->
            currentAccount?.tokenValue == userInfoAccount?.tokenValue
        }.onEach { isSameAccount ->
            if (!isSameAccount) {
                (authTokenTracker.get() as AuthTokenTracker).updateOnToken(null)
            }
        }.launchIn(scope)
        // This collector and the next one run as separate coroutines, so their order for a given
        // change is not fixed.
        scope.launch {
            plmModel.oAuthTokenChangesFlow.collect {
                searchAppAccountFacade.removeSessionId()
            }
        }
        scope.launch {
            plmModel.oAuthTokenChangesFlow.collect {
                if (it == null) {
                    (authTokenTracker.get() as AuthTokenTracker).updateOnToken(null)
                } else {
                    // When no passport account is found for a non-null token, the tracker is left
                    // as it was.
                    plmModel.getYandexPassportAccount(context)?.let {
                        (authTokenTracker.get() as AuthTokenTracker).updateOnToken(it)
                    }
                }
            }
        }
        searchAppAccountFacade.addAccountObserver {
            if (plmModel.oAuthTokenFlow.value == null) {
                (authTokenTracker.get() as AuthTokenTracker).updateOnToken(null)
            }
        }
    }

    /**
     * Empty because all work is set up in the constructor.
     */
    override fun onDeferredBrowserStart() {
    }

}
