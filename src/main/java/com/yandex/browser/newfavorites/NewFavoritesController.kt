/*
 * Looks up the active tab's live WebContents and records its committed URL and title. Once native
 * init is done, it asks NewFavoritesUIService whether that URL is in a collection. It then passes
 * the answer, together with a toggle bound to this controller, the URL and the title, to the
 * callback. Both constructor arguments are providers that are resolved with get() and cast on each
 * use.
 */
package com.yandex.browser.newfavorites

import com.yandex.browser.pilot.impl.di.`Yatagan$PilotServiceComponent$ProviderImpl`
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder

import org.chromium.base.Callback

class NewFavoritesController(val lazyUiService: `Yatagan$PilotServiceComponent$ProviderImpl`, val activeTab: `Yatagan$PilotServiceComponent$ProviderImpl`) {

    fun getCurrentPageState(dst: Callback<Pair<Boolean?, NewFavoritesControllerUrlStateToggle>>) {
        val activeTab = (activeTab.get() as ActiveTabHolder).value
        val currentWebContents = activeTab?.webContents?.takeUnless { it.isDestroyed }
        // With no active tab, or with destroyed WebContents, the method returns and the callback
        // is never invoked.
        currentWebContents ?: return
        // URL and title are captured before waiting for native init, so the toggle acts on the
        // page as it was when this ran.
        val currentUrl = currentWebContents.lastCommittedUrl.spec
        val currentTitle = currentWebContents.title
        val service = lazyUiService.get() as NewFavoritesUIService
        service.runAfterNativeInit {
            // The nullable answer is used both as the pair's first value and as the toggle's
            // starting state.
            service.urlActionState(currentUrl) { inCollection: Boolean? ->
                dst.onResult(
                    inCollection to NewFavoritesControllerUrlStateToggle(
                        inCollection,
                        this,
                        currentUrl,
                        currentTitle,
                        FavoritesProtos.Results.Item.ItemType.added_in_page_menu
                    )
                )
            }
        }
    }
}
