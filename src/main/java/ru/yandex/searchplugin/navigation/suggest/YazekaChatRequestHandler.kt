/*
 * Routes a chat query to a live chat JS bridge and sends it from a coroutine on the UI scope.
 * findActiveBridge looks up a usable bridge: it prefers the provider's active bridge and falls
 * back to the bridge registered for the tab's WebContents. BridgeProviderObserver covers the case
 * where no bridge is ready yet. It acts on the first non-null active bridge, sending either at
 * once or after that bridge registers its request callback, and then detaches itself from the
 * provider.
 */
package ru.yandex.searchplugin.navigation.suggest

import com.yandex.browser.kotlin.ActivityCoroutineScope
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.lib.tab.TabController
import com.yandex.browser.yazeka.YazekaUriUtils
import com.yandex.browser.yazeka.chat.js_api.YazekaChatJsApiBridge
import com.yandex.browser.yazeka.chat.js_api.YazekaChatJsApiBridgeProvider
import com.yandex.browser.yazeka.chat.js_api.YazekaChatJsApiBridgeRegistry
import com.yandex.feedsdk.di.`Yatagan$FeedSdkComponent$DoubleCheck` as DoubleCheck
import com.yandex.yatagan.Optional
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import org.chromium.content_public.browser.WebContents
import ru.rustore.sdk.pushclient.u.`d$b`

class YazekaChatRequestHandler(
    coroutineScope: ActivityCoroutineScope,
    val tabManager: com.yandex.yatagan.Lazy<Any>,
    val mordaShowObservable: com.yandex.yatagan.Lazy<Any>,
    val activeTabProvider: com.yandex.yatagan.Lazy<Any>,
    val yazekaChatJsApiBridgeProvider: com.yandex.yatagan.Lazy<Any>,
    val yazekaUploadedAttachmentsStateHolder: Optional<*>,
    val yazekaChatRequestMetadataProvider: DoubleCheck,
    val yazekaNewChatStateHolder: Optional<*>,
) {

    /**
     * The ActivityCoroutineScope passed to the constructor is kept typed as UiScope, and
     * changeChatRequest launches on it.
     */
    val coroutineScope: UiScope = coroutineScope

    fun changeChatRequest(bridge: YazekaChatJsApiBridge, query: String) {
        // The request itself is sent from a coroutine started on the UI scope.
        @Suppress("UNCHECKED_CAST")
        coroutineScope.launch(block = `d$b`(this, bridge, query, null, 17) as suspend CoroutineScope.() -> Unit)
    }

    fun findActiveBridge(tabController: TabController?): YazekaChatJsApiBridge? {
        val yazekaChatJsApiBridgeProvider = this.yazekaChatJsApiBridgeProvider.get() as YazekaChatJsApiBridgeProvider
        // A bridge counts as usable only if it is not released and has a request callback; the
        // active bridge wins whenever it passes this check.
        val appContext = yazekaChatJsApiBridgeProvider.activeBridge?.takeIf {
            !it.isReleased && it.yazekaChatRequestCallback != null
        }

        // A null tabController or null WebContents skips the registry lookup and leaves tabContext
        // null.
        val tabContext = tabController?.webContents?.let { webContents: WebContents ->
            val yazekaChatJsApiBridgeRegistry =
                yazekaChatJsApiBridgeProvider.jsApiBridgeRegistry.get() as YazekaChatJsApiBridgeRegistry
            yazekaChatJsApiBridgeRegistry.yazekaChatBridgesMap[webContents]
        }?.takeIf { !it.isReleased && it.yazekaChatRequestCallback != null }

        // Example: if the active bridge is released and the tab's bridge is ready, the tab's
        // bridge is returned; if neither passes, the result is null.
        return appContext ?: tabContext
    }

    class BridgeProviderObserver(
        private val handler: YazekaChatRequestHandler,
        private val query: String,
    ) : YazekaChatJsApiBridgeProvider.Observer {
        /**
         * Whichever branch runs, the observer then removes itself from the provider, so later
         * bridge changes do not resend the query.
         */
        override fun onAfterActiveBridgeChanged(bridge: YazekaChatJsApiBridge?) {
            // A null bridge returns before the removal, so the observer stays registered and waits
            // for a later non-null bridge.
            if (bridge == null) return

            if (!bridge.isReleased && bridge.yazekaChatRequestCallback != null) {
                handler.changeChatRequest(bridge, query)
            } else {
                // Wait until the bridge registers its request callback, then send once.
                bridge.observableDelegate.addObserver(
                    object : YazekaChatJsApiBridge.Observer {
                        override fun onRequestCallbackRegistered() {
                            handler.changeChatRequest(bridge, query)
                            // Removing the inner observer right after sending keeps a repeated
                            // callback registration from sending the query twice.
                            bridge.observableDelegate.removeObserver(this)
                        }
                    }
                )
            }

            (handler.yazekaChatJsApiBridgeProvider.get() as YazekaChatJsApiBridgeProvider).observableDelegate
                .removeObserver(this)
        }
    }

    companion object {

        @JvmStatic
        fun isValidYazekaChatTab(tabController: TabController?): Boolean {
            // A null controller short-circuits before url is read; a destroyed tab fails even with
            // a chat URL.
            return tabController != null && YazekaUriUtils.isYazekaChatUri(tabController.url) && !tabController.isDestroyed
        }
    }
}
