/*
 * Builds the one-login menu item, which shows either a sign-in prompt or the signed-in account's
 * avatar and names, and opens a passport page when tapped. Account changes reach the item in two
 * ways: an observer registered with the delegate at construction, and updateItem, which reads the
 * cached display info. Both go through onAccountInfoUpdated, which replaces menuItemData and
 * statString together so the shown content and the reported stat stay in step. onClick reads
 * display info again through the delegate's own provider to choose between the profile and auth
 * URLs.
 */
package com.yandex.browser.customtab.compose.menu.item

import androidx.credentials.CredentialManagerImpl
import com.yandex.browser.config.Features
import com.yandex.browser.lib.customtab.omnibar.compose.menu.item.base.ComposeBaseMenuItem
import com.yandex.browser.lib.customtab.omnibar.compose.menu.model.MenuItemData
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.menu.items.onelogin.OneLoginItemController
import com.yandex.browser.menu.items.onelogin.OneLoginMenuItemDelegate
import com.yandex.browser.portal.auth.api.PortalDisplayInfo
import com.yandex.browser.portal.auth.impl.PortalDisplayInfoProviderImpl
import com.yandex.browser.sync.signin.portal.account.OneLoginUriProvider
import com.yandex.omnibarmenu.widgets.onelogin.LoginSource
import com.yandex.omnibarmenu.widgets.onelogin.OneLoginAccountContent
import com.yandex.omnibarmenu.widgets.onelogin.OneLoginSignInContent
import com.yandex.yazeka.R
import com.yandex.browser.menu.items.onelogin.`OneLoginMenuItemDelegate$AccountInfoObserver`

class OneLoginComposeMenuItem(
    private val dataProvider: CredentialManagerImpl,
    private val displayInfoProvider: PortalDisplayInfoProviderImpl,
    private val oneLoginMenuItemDelegate: OneLoginMenuItemDelegate,
) : ComposeBaseMenuItem() {

    /**
     * Starts in the sign-in state until the first account update arrives; onAccountInfoUpdated
     * replaces it on every update.
     */
    private var menuItemData: MenuItemData.CustomMenuItemData = getSignInMenuItemData()

    init {
        // The delegate calls onAccountInfoUpdated through this observer, so account changes
        // rebuild the item without waiting for updateItem.
        oneLoginMenuItemDelegate.observers.add(
            `OneLoginMenuItemDelegate$AccountInfoObserver`(::onAccountInfoUpdated)
        )
    }

    override fun updateItem() {
        // The cache is restored before mDisplayInfo is read; a null result falls back to the
        // sign-in content.
        displayInfoProvider.restoreFromCacheIfNeeded()
        onAccountInfoUpdated(displayInfoProvider.mDisplayInfo)
    }

    override fun getMenuItemData(): MenuItemData = menuItemData

    private fun getSignInMenuItemData(): MenuItemData.CustomMenuItemData {
        // The feature flag and the placeholder are captured when the data is built, so they are
        // read again only when the sign-in data is rebuilt (at construction or on null display
        // info).
        val enabled = Features.YELLOW_SIGNING_MENU.isEnabled
        val oneLoginPlaceholder =
            oneLoginMenuItemDelegate.themeController.mCurrentTheme.getOneLoginPlaceholder()
        return MenuItemData.CustomMenuItemData(
            dataProvider.context.resources.getString(R.string.bro_one_login_widget_default_avatar_content_desc),
            ::onClick,
        ) {
            OneLoginSignInContent(enabled, oneLoginPlaceholder)
        }
    }

    override fun getStatString() = statString

    private var statString: String = "sign in"

    /**
     * Null display info means no signed-in account, giving sign-in content and the "sign in" stat;
     * any other value gives account content and "login tap".
     */
    private fun onAccountInfoUpdated(displayInfo: PortalDisplayInfo?) {
        if (displayInfo == null) {
            statString = "sign in"
            menuItemData = getSignInMenuItemData()
            return
        }
        statString = "login tap"
        // The fields are copied into locals so the content lambda holds these values rather than
        // the displayInfo object.
        val avatar = displayInfo.avatar
        val primaryDisplayName = displayInfo.primaryDisplayName
        val secondaryDisplayName = displayInfo.secondaryDisplayName
        menuItemData = MenuItemData.CustomMenuItemData(
            dataProvider.context.resources.getString(R.string.bro_one_login_widget_default_avatar_content_desc),
            ::onClick,
        ) {
            OneLoginAccountContent(avatar, primaryDisplayName, primaryDisplayName, secondaryDisplayName)
        }
    }

    override fun onClick() {
        // The base click handling runs before the passport page is opened.
        super.onClick()
        val controller: OneLoginItemController = oneLoginMenuItemDelegate.controller
        val displayInfoProvider = oneLoginMenuItemDelegate.displayInfoProvider
        // This uses the delegate's display info provider, not the one passed to the constructor,
        // restoring its cache before reading.
        displayInfoProvider.restoreFromCacheIfNeeded()
        val displayInfo = displayInfoProvider.mDisplayInfo
        val oneLoginUriProvider: OneLoginUriProvider = oneLoginMenuItemDelegate.oneLoginUriProvider
        // A signed-in user is sent to the profile page, otherwise to the sign-in page.
        val params: LoadUriParams = if (displayInfo != null) {
            LoginSource.MENU_WIDGET.withSource(
                oneLoginUriProvider.obtainLoadUriParams("https://%s.yandex.%s/profile")
            )
        } else {
            LoginSource.MENU_WIDGET.withSource(
                oneLoginUriProvider.obtainLoadUriParams("https://%s.yandex.%s/auth?origin=browser_android_menu")
            )
        }
        controller.doOpenPassport(params)
    }

    override fun shouldBeShown(): Boolean {
        // Visibility is decided entirely by the delegate's controller.
        val shouldBeShown = oneLoginMenuItemDelegate.controller.shouldBeShown()
        return shouldBeShown
    }
}
