/*
 * Provides the copy-link menu item variant that reports the click to a browsing-scenarios reporter
 * when one is present. It then copies the active tab's share URL and shows a confirmation toast.
 * The same number, 1121, is passed for both numeric arguments of StaticMenuItemProvider.
 */
package com.yandex.browser.omnibar.menu.items

import com.yandex.browser.YandexBrowserMainActivity
import com.yandex.browser.incognito.IncognitoStateHelperImpl
import com.yandex.browser.omnibar.menu.OmnibarMenuResourceProvider
import com.yandex.browser.tabs.TitleHolder
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder
import com.yandex.browser.ui.Toaster
import com.yandex.browser.yazeka.reporters.browsing.BrowsingScenariosReporterImpl
import com.yandex.yatagan.Optional
import com.yandex.yazeka.R

import flex.command.Command

import javax.inject.Provider

class YazekaCopyLinkMenuItemController(
    private val activity: YandexBrowserMainActivity,
    resourceProvider: OmnibarMenuResourceProvider,
    private val toaster: Toaster,
    private val titleHolder: Provider<TitleHolder>,
    private val browsingScenariosReporter: Optional<BrowsingScenariosReporterImpl>,
    private val activeTabProvider: ActiveTabHolder,
    private val incognitoStateHelper: Provider<IncognitoStateHelperImpl>,
) : StaticMenuItemProvider(
    resourceProvider,
    1121,
    1121,
    "copy link",
    R.string.bro_menu_copy_info
), CopyLinkMenuItemControllerProvider {
    override fun onMenuItemClick() {
        // The reporter value serves only as a presence check; logging itself goes through a static
        // call. Its arguments are 2, the active tab's URL (or an empty string when there is no tab
        // or URL), and the incognito flag. Reporting happens before the empty-URL check, so a
        // click is logged even when nothing is copied.
        if (browsingScenariosReporter.value != null) {
            BrowsingScenariosReporterImpl.logBrowsingPopupItemClick(
                2,
                activeTabProvider.value?.url.orEmpty(),
                incognitoStateHelper.get().isIncognito
            )
        }
        val url = titleHolder.get().mActiveTitle.shareUrl
        // As in the default variant, an empty share URL stops here with no clipboard write and no
        // toast.
        if (url.isEmpty()) return
        Command.copyStringToClipboard(activity, url)
        toaster.showShortToast(R.string.search2bro_link_copied)
    }

    override fun provide() = this
}
