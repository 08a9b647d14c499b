/*
 * Writes a promo cookie, built from feature config, into the regular and incognito cookie stores,
 * and removes it from both. Writes happen only while a boolean preference is true.
 * onActivityCreateWithNative checks it at startup and registers an observer that rechecks it on
 * each switch into incognito. Each write runs in a coroutine that builds the "name=value" string,
 * opens a CookieHelper for the chosen profile, sets the cookie and destroys the helper.
 */
package com.yandex.browser.defaultsearchpromo

import android.os.Bundle

import com.yandex.browser.lib.setdefault.state.NeedToMakeDefaultStateProviderImpl
import com.yandex.browser.base.lifecycle.ActivityCreateWithNative
import com.yandex.browser.base.utils.preferences.CommonPreferences
import com.yandex.browser.base.utils.preferences.CommonPreferencesWrapperImpl
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.net.CookieHelperFactory

import kotlinx.coroutines.launch

import org.chromium.chrome.browser.profiles.ProfileManager
import org.chromium.chrome.browser.yandex.cookie_helper.CookieHelper

public class DefaultSearchPromoCookieSetter(
    commonPreferences: CommonPreferencesWrapperImpl,
    private val cookieHelperFactory: CookieHelperFactory,
    private val incognitoStateHelper: IncognitoStateHelperImpl,
    private val browserLoadingController: BrowserLoadingController,
    private val needToMakeDefaultStateProvider: NeedToMakeDefaultStateProviderImpl,
    coroutineScope: ActivityCoroutineScope
) : ActivityCreateWithNative {

    private val coroutineScope: UiScope = coroutineScope

    /**
     * Read from config on first access and then cached for this object's lifetime, while the
     * cookie name and value are reread on every write.
     */
    private val cookieUrl: String by lazy {
        ConfigCore.getParam(Features.DEFAULT_SEARCH_PROMO_ON_SERP, "cookie_url", "")
    }

    private suspend fun createCookie(): String {
        // The value key depends on whether the browser still needs to become default; e.g.
        // cookie_name "p" and a chosen value "1" give "p=1".
        val cookieValueKey = if (needToMakeDefaultStateProvider.needToMakeDefault()) {
            "cookie_value"
        } else {
            "cookie_value_if_browser_is_default"
        }
        val cookieName = ConfigCore.getParam(Features.DEFAULT_SEARCH_PROMO_ON_SERP, "cookie_name", "")
        val cookieValue = ConfigCore.getParam(Features.DEFAULT_SEARCH_PROMO_ON_SERP, cookieValueKey, "")
        return "$cookieName=$cookieValue"
    }

    private fun createCookieHelper(incognito: Boolean): CookieHelper {
        // Incognito uses the primary off-the-record profile of the last used regular profile, and
        // passing true lets it be created if absent; callers must destroy the returned helper.
        val profile = if (incognito) {
            @Suppress("DEPRECATION")
            ProfileManager.getLastUsedRegularProfile().getPrimaryOtrProfile(true)
        } else {
            @Suppress("DEPRECATION")
            (ProfileManager.getLastUsedRegularProfile())
        }
        return CookieHelper(profile)
    }

    fun isCookieInstalled(): Boolean {
        return CommonPreferences.getBoolean(DEFAULT_SEARCH_PROMO_COOKIE_INSTALLED, false)
    }

    override fun onActivityCreateWithNative(savedInstanceState: Bundle?) {
        if (isCookieInstalled()) {
            CommonPreferences.setBoolean(DEFAULT_SEARCH_PROMO_COOKIE_INSTALLED, true)
            // The cookie is set asynchronously after createCookie suspends, so this method returns
            // before the regular profile holds it.
            coroutineScope.launch {
                val cookie = createCookie()
                createCookieHelper(false).apply {
                    setCookie(cookieUrl, cookie, null)
                    destroy()
                }
            }
            // Runs independently of the coroutine above and does nothing unless incognito is
            // active now.
            tryStoreDefaultSearchPromoCookieToIncognito()
        }
        // Registered even when the preference is false, so each later incognito switch reads the
        // preference as it is then.
        incognitoStateHelper.addObserver(::onIncognitoStateChanged)
    }

    public fun removeDefaultSearchPromoCookie() {
        // Cleared first so that later incognito switches stop writing the cookie again.
        CommonPreferences.setBoolean(DEFAULT_SEARCH_PROMO_COOKIE_INSTALLED, false)
        val helper = createCookieHelper(false).apply {
            deleteCookie(
                cookieUrl,
                ConfigCore.getParam(Features.DEFAULT_SEARCH_PROMO_ON_SERP, "cookie_name", ""),
                null
            )
        }
        // Passing true may create the incognito profile just to delete from it.
        val incognitoHelper = createCookieHelper(true).apply {
            deleteCookie(
                cookieUrl,
                ConfigCore.getParam(Features.DEFAULT_SEARCH_PROMO_ON_SERP, "cookie_name", ""),
                null
            )
        }
        helper.destroy()
        incognitoHelper.destroy()
    }

    private fun onIncognitoStateChanged(incognito: Boolean) {
        // Acts only on switching into incognito, and only while the preference is still true.
        if (incognito && CommonPreferences.getBoolean(DEFAULT_SEARCH_PROMO_COOKIE_INSTALLED, false)) {
            coroutineScope.launch {
                val cookie = createCookie()
                createCookieHelper(true).apply {
                   setCookie(cookieUrl, cookie, null)
                   destroy()
               }
            }
        }
    }

    /**
     * Сохраняет промо-cookie в инкогнито-профиль, если включён режим инкогнито
     * и cookie уже установлена.
     */
    public fun tryStoreDefaultSearchPromoCookieToIncognito() {
        if (incognitoStateHelper.isIncognito && CommonPreferences.getBoolean(DEFAULT_SEARCH_PROMO_COOKIE_INSTALLED, false)) {
            coroutineScope.launch {
                val cookie = createCookie()
                createCookieHelper(true).apply {
                   setCookie(cookieUrl, cookie, null)
                   destroy()
               }
            }
        }
    }

    private companion object {
        /**
         * Preference key whose value gates every cookie write in this class.
         */
        private const val DEFAULT_SEARCH_PROMO_COOKIE_INSTALLED =
            "default_search_promo_cookie_installed"
    }
}
