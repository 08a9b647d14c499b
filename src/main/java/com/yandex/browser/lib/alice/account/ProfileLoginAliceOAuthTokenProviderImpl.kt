/*
 * Supplies an OAuth token, taken from the profile login account when it is signed in and from the
 * portal's token provider otherwise. Observation works the same lazy way as the account provider:
 * the first observer starts a coroutine over the merged account and token flows and also
 * subscribes to the portal provider. Each event re-reads the token for all observers, and the last
 * disposal tears both sources down.
 */
package com.yandex.browser.lib.alice.account

import coil.util.isSignedIn
import coil.util.oAuthToken
import com.yandex.alice.AliceOAuthTokenProvider
import com.yandex.alicekit.core.Disposable
import com.yandex.alicekit.core.interfaces.Consumer
import com.yandex.browser.kotlin.SingletonCoroutineScope
import com.yandex.browser.profile.login.impl.internal.auth.ProfileLoginAccountModel
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.launch

class ProfileLoginAliceOAuthTokenProviderImpl(
    val profileLoginAccountProvider: ProfileLoginAccountModel,
    val coroutineScope: SingletonCoroutineScope,
    val portalOAuthTokenProvider: AliceOAuthTokenProviderImpl,
) : AliceOAuthTokenProvider() {
    var profileLoginAccountJob: Job? = null
    var portalOAuthTokenProviderObserver: Disposable? = null

    override fun getOAuthToken(): String? =
        profileLoginAccountProvider.let {
            // If the account is signed in but oAuthToken() yields null, the result is null and the
            // portal token is not tried.
            if (it.isSignedIn) it.oAuthToken()?.value
            else portalOAuthTokenProvider.accountTokenProvider.token
        }

    override fun observeChanges(onChanged: Consumer<String?>): Disposable {
        // Upstream sources are only watched while someone is observing this provider.
        if (observers.isEmpty()) {
            profileLoginAccountJob = coroutineScope.launch {
                // Merging the two flows means a change to either the account or its token triggers
                // a refresh.
                merge(profileLoginAccountProvider.accountFlow, profileLoginAccountProvider.oAuthTokenFlow).collect {
                    notifyObservers()
                }
            }
            portalOAuthTokenProviderObserver = portalOAuthTokenProvider.observeChanges {
                notifyObservers()
            }
        }
        observers.addObserver(onChanged)
        return Disposable {
            observers.removeObserver(onChanged)
            if (observers.isEmpty()) {
                profileLoginAccountJob?.cancel()
                profileLoginAccountJob = null
                portalOAuthTokenProviderObserver?.close()
                portalOAuthTokenProviderObserver = null
            }
        }
    }

    private fun notifyObservers() {
        val token = getOAuthToken()
        for (observer in observers) {
            (observer as Consumer<String?>).accept(token)
        }
    }
}
