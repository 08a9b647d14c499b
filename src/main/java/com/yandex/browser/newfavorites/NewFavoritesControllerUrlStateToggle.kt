/*
 * One-shot toggle for one URL's favorite state. A true state deletes the URL through
 * NewFavoritesUIService, false adds it using the active tab, and null does nothing. Every call
 * ends by setting state to null, so only the first toggle can change anything.
 */
package com.yandex.browser.newfavorites

import com.yandex.browser.tabs.ChromiumTab
import com.yandex.browser.tabs.navigation.activetab.impl.ActiveTabHolder

class NewFavoritesControllerUrlStateToggle(
    var state: Boolean?,
    private val controller: NewFavoritesController,
    private val url: String,
    private val title: String,
    private val source: Int) {

    /**
     * Service calls are queued through runAfterNativeInit, so the add or delete may finish after
     * toggle returns.
     */
    fun toggle() {
        with (controller) {
            val lazyUiService = lazyUiService
            when(state) {
                true -> {
                    val service = lazyUiService.get() as NewFavoritesUIService
                    service.runAfterNativeInit {
                        service.deleteUrlAction(url)
                    }
                }
                false -> {
                    // Looks up the active tab again at toggle time, so its current WebContents,
                    // rather than the one read when the state was queried, is passed to
                    // addUrlAction; if there is none, nothing is added.
                    val currentWebContents = (activeTab.get() as ActiveTabHolder).value?.webContents?.takeUnless { it.isDestroyed }
                    if (currentWebContents != null) {
                        val service = lazyUiService.get() as NewFavoritesUIService
                        // Treated as not incognito when no ChromiumTab is found for the
                        // WebContents.
                        val isIncognito = ChromiumTab.fromWebContents(currentWebContents)?.isIncognito ?: false
                        service.runAfterNativeInit {
                            service.addUrlAction(
                                currentWebContents,
                                url,
                                title,
                                source,
                                isIncognito
                            )
                        }
                    }
                }
                else -> {
                    // do nothing on null state
                }
            }
            // Reset even when nothing was done. For example, with false and no active tab, the
            // next call still hits the null branch.
            state = null
        }
    }
}
