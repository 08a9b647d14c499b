/*
 * Publishes the profile login state to omnibar menu widgets as LiveData of LoginInfo, and opens
 * the login settings screen on request. Construction registers for activity destruction,
 * subscribes a Runnable to the state provider and computes the first value. Every later provider
 * change runs updateLoginInfo again. Destruction removes that subscription. Only the SignedIn
 * state produces a LoginInfo, while SignedOut and WebSignedIn both publish null.
 */
package com.yandex.browser.omnibar.menu.widgets

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.yandex.auth.browser.utils.PassportAccountUtils
import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.config.Config
import com.yandex.browser.preferences.SettingsOpenHelper
import com.yandex.browser.profile.login.api.ProfileLoginState
import com.yandex.browser.profile.login.impl.fragment.searchapp.ProfileLoginSearchappSettingsFragment
import com.yandex.browser.profile.login.impl.internal.ProfileLoginUiStateProviderImpl
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy
import com.yandex.omnibarmenu.widgets.onelogin.LoginFacade
import com.yandex.omnibarmenu.widgets.onelogin.LoginInfo
import com.yandex.omnibarmenu.widgets.onelogin.LoginSource

internal class ProfileLoginFacade(
    private val profileLoginStateProvider: ProfileLoginUiStateProviderImpl,
    dispatcher: ActivityCallbackDispatcher,
    activity: YandexBrowserMainActivity
): LoginFacade, ActivityDestroy {
    private val activity: Activity = activity
    private val _loginInfo = MutableLiveData<LoginInfo?>(null)
    /**
     * Kept in a field so that onActivityDestroy removes the same instance that init added; a new
     * lambda there would not match the registered observer.
     */
    private val loginObserver = Runnable { updateLoginInfo() }

    init {
        dispatcher.addListener(this)
        profileLoginStateProvider.addObserver(loginObserver)
        updateLoginInfo()
    }

    override fun getLoginInfo(): LiveData<LoginInfo?> = _loginInfo

    override fun onActivityDestroy() {
        profileLoginStateProvider.removeObserver(loginObserver)
    }

    override fun openLoginPage(source: LoginSource) {
        // Both menu sources report as "menu", so the settings screen cannot tell the widget from
        // the avatar.
        val sourceStr = when(source) {
            LoginSource.MENU_WIDGET, LoginSource.MENU_AVATAR -> "menu"
            LoginSource.NTP_AVATAR -> "ntp avatar"
            LoginSource.PROFILE_DEEPLINK -> "deeplink"
        }
        Config.isBrowser()
        SettingsOpenHelper.openSettings(
            0, 1, activity, sourceStr, ProfileLoginSearchappSettingsFragment::class.java.name
        )
    }

    private fun updateLoginInfo() {
        // LiveData.setValue must run on the main thread, so the provider's observer callbacks are
        // expected to arrive there.
        val info = when (val state = profileLoginStateProvider.loginState()) {
            ProfileLoginState.SignedOut -> null
            is ProfileLoginState.WebSignedIn -> {
                Config.isSearchApp()
                null
            }
            is ProfileLoginState.SignedIn -> LoginInfo(
                state.accountInfo.primaryDisplayName,
                state.accountInfo.secondaryDisplayName ?: "",
                state.accountInfo.nativeDefaultEmail ?: "",
                state.avatarDrawable,
                state.accountInfo.hasPlus,
                PassportAccountUtils.isChild(state.accountInfo)
            )
        }

        // Comparing with equals before setting means a provider change that yields an equal
        // LoginInfo does not notify observers again.
        if (info != _loginInfo.value) {
            _loginInfo.value = info
        }
    }
}
