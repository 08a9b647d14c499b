/*
 * Provides a static copy-link menu item that, when clicked, copies the active tab's share URL to
 * the clipboard and shows a short confirmation toast. The ids, statistics string and accessibility
 * text are passed once to StaticMenuItemProvider. provide returns this same instance as the
 * copy-link provider.
 */
package com.yandex.browser.omnibar.menu.items

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider
import com.yandex.browser.tabs.TitleHolder
import com.yandex.browser.ui.Toaster
import com.yandex.yazeka.R

import flex.command.Command

import javax.inject.Provider

class DefaultCopyLinkMenuItemController(
    private val mActivity: YandexBrowserMainActivity,
    resourceProvider: OmnibarMenuResourceProvider,
    private val mToaster: Toaster,
    private val mTitleHolder: Provider<TitleHolder>
) : StaticMenuItemProvider(
    resourceProvider,
    1092,
    67,
    "copy link",
    R.string.bro_menu_copy_info
), CopyLinkMenuItemControllerProvider {
    override fun onMenuItemClick() {
        val url = mTitleHolder.get().mActiveTitle.shareUrl
        // An empty share URL ends the click with nothing copied and no toast shown.
        if (url.isEmpty()) return
        Command.copyStringToClipboard(mActivity, url)
        mToaster.showShortToast(R.string.search2bro_link_copied)
    }

    override fun provide() = this
}
