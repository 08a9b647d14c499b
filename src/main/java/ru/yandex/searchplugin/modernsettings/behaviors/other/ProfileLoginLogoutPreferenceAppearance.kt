/*
 * Gives the login/logout preference its title, content description and key, and tells registered
 * observers to refresh each time the login state flow emits. A coroutine started in the given
 * lifecycle's scope collects the flow while that scope is active, and on each emission it runs
 * every observer. The title is then derived from the provider's current login state, not from the
 * emitted value.
 */
package ru.yandex.searchplugin.modernsettings.behaviors.other

import android.content.res.Resources
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.coroutineScope
import com.yandex.app.lib.preferences.behavior.PreferenceAppearance
import com.yandex.browser.profile.login.api.ProfileLoginState
import com.yandex.browser.profile.login.impl.internal.ProfileLoginUiStateProviderImpl
import com.yandex.yazeka.R
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.launch
import org.chromium.base.ObserverList

class ProfileLoginLogoutPreferenceAppearance(
    private val resources: Resources,
    val profileLoginUiStateProvider: ProfileLoginUiStateProviderImpl,
    lifecycle: Lifecycle,
) : PreferenceAppearance {

    val observerList = ObserverList<Runnable>()

    init {
        // The block for each value does not suspend, so it finishes before the next value arrives,
        // and every emission notifies all observers.
        lifecycle.coroutineScope.launch {
            profileLoginUiStateProvider.loginStateFlow.collectLatest {
                observerList.forEach { observer -> observer.run() }
            }
        }
    }

    override fun getTitle(): String {
        return resources.getString(getTitleResource())
    }

    override fun getContentDescription(): String {
        return resources.getString(getTitleResource())
    }

    override fun getKeyRes(): Int {
        return R.string.app_preference_key_info_login_logout
    }

    override fun addObserver(observer: Runnable) {
        observerList.addObserver(observer)
    }

    override fun removeObserver(observer: Runnable) {
        observerList.removeObserver(observer)
    }

    private fun getTitleResource(): Int {
        // Only a full sign-in offers logout. Web-only sign-in and signed-out both offer login.
        return when (profileLoginUiStateProvider.loginState()) {
            is ProfileLoginState.SignedIn -> R.string.settings_logout
            is ProfileLoginState.WebSignedIn, ProfileLoginState.SignedOut -> R.string.settings_login
        }
    }

}
