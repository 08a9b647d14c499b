/*
 * Handles "profile"-scheme deep links from the profile menu by dispatching on the URI host. An
 * empty host opens the menu in its profile state. The other known hosts first hide the menu and
 * then run their own action, such as opening the login page or requesting sync. An unknown host,
 * another scheme or missing data yields false.
 */
package com.yandex.browser.navigation.intenthandler

import android.content.Intent
import com.yandex.browser.sync.ui.SyncActivityLauncher
import com.yandex.omnibarmenu.widgets.onelogin.LoginFacade
import com.yandex.omnibarmenu.widgets.onelogin.LoginSource
import ru.yandex.searchplugin.menu.ShowMenuAccess

class DivProfileIntentHandler(
    private val showMenuAccess: ShowMenuAccess,
    private val loginFacade: LoginFacade,
    private val syncActivityLauncher: SyncActivityLauncher
) {
    companion object {
        private const val SCHEME_DIV_PROFILE = "profile"
        private const val HOST_CLOSE = "close"
        private const val HOST_OPEN_WEB_PAGE = "open_web_page"
        private const val HOST_LAUNCH_SYNC = "launchSync"

        fun canHandle(intent: Intent?): Boolean = intent?.data?.scheme == SCHEME_DIV_PROFILE
    }

    fun tryHandleIntent(intent: Intent): Boolean {
        val data = intent.data ?: return false
        if (data.scheme != SCHEME_DIV_PROFILE) {
            return false
        }

        when {
            // Checked first because URIs without an authority, such as an opaque "profile:" link,
            // have a null host, which none of the equality checks below would match.
            data.host.isNullOrEmpty() -> {
                showMenuAccess.showMenu(ShowMenuAccess.ShowMenuState.PROFILE)
                return true
            }

            data.host == HOST_CLOSE -> {
                showMenuAccess.hideMenu()
                return true
            }

            data.host == HOST_OPEN_WEB_PAGE -> {
                showMenuAccess.hideMenu()
                loginFacade.openLoginPage(LoginSource.PROFILE_DEEPLINK)
                return true
            }

            data.host == HOST_LAUNCH_SYNC -> {
                showMenuAccess.hideMenu()
                syncActivityLauncher.requestSync("from profile")
                return true
            }
        }

        return false
    }
}
