/*
 * Turns one boolean into one of two reactions chosen at construction by classId: 0 shows or hides
 * the suggest, and any other value attaches or detaches the "suggest" morda client. One instance
 * handles one role only, so it must be built with the id that matches where it is registered.
 */
package ru.yandex.searchplugin.morda.standalone.suggest

import com.yandex.browser.lib.morda_div_theme.DivThemeController
import com.yandex.feedback.dialog.FeedbackFormStateController
import ru.yandex.searchplugin.morda.navboard.MordaDataProviderAttachController
import ru.yandex.searchplugin.navigation.suggest.SuggestViewSuggestSdkController

/**
 * Reacts to a suggest visibility flag. With [classId] 0 it shows or hides the suggest,
 * otherwise it attaches or detaches the "suggest" morda client.
 */
class StandaloneSuggestViewControllerImplCallback(
    val viewController: FeedbackFormStateController,
    val classId: Int
) : Function1<Boolean, Unit> {
    override fun invoke(value: Boolean) {
        when (classId) {
            0 -> {
                val isSuggestShown = value
                if (isSuggestShown) {
                    // show is called only when the suggest is not already shown, so a repeated
                    // true does nothing; false always calls hideSuggest with "back".
                    if (!(viewController.keyboardListener as SuggestViewSuggestSdkController).isShown()) {
                        viewController.showSuggest(null)
                    }
                } else {
                    viewController.hideSuggest("back")
                }
            }
            else -> {
                val isSuggestShown = value
                val sender = viewController.sender as MordaDataProviderAttachController
                if (isSuggestShown) {
                    // Each add or remove is followed by invalidateState so the provider recomputes
                    // with the new client set; the theme is initialized only on attach.
                    sender.mordaClients.add("suggest")
                    sender.invalidateState()
                    (viewController.sessionStorage as DivThemeController).ensureThemeInit()
                } else {
                    sender.mordaClients.remove("suggest")
                    sender.invalidateState()
                }
            }
        }
    }
}
