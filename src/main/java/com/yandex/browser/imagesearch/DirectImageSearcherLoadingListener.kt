/*
 * Runs one of four actions when the browser process starts, chosen by classId. It either starts a
 * native image search for a file path, drains a runnable list and then runs a callback, opens a
 * chat URL in a new tab, or requests suggests for a query. The three payload fields are untyped
 * and cast in each branch, so each constructor must place its values in the slots that its branch
 * reads.
 */
package com.yandex.browser.imagesearch

import J.N
import android.net.Uri
import com.yandex.browser.lib.tab.params.LoadUriParams
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.loader.BrowserLoadingListener
import com.yandex.browser.loader.`BrowserLoadingListener$Stub`
import com.yandex.browser.tabs.BrowserTabModel
import com.yandex.browser.tabs.chatlist.ChatListChatNavigatorImpl
import com.yandex.suggest.composite.SuggestsSourceListener
import org.chromium.base.ObserverList
import org.chromium.chrome.browser.profiles.ProfileManager
import ru.yandex.searchplugin.navigation.suggest.sugsdk.featuresuggest.FeatureSuggestSource
import java.util.Objects

// One loading listener type serving several callers; the action is selected by classId.
class DirectImageSearcherLoadingListener private constructor(
        private val classId: Int,
        private val filePath: Any?,
        private val cbird: Any?,
        private val outer: Any?
) : `BrowserLoadingListener$Stub`() {

    /**
     * Argument order differs from the primary constructor: outer comes second here but last there.
     */
    constructor(classId: Int, outer: Any?, filePath: String?, cbird: String?)
            : this(classId, filePath, cbird, outer)
    /**
     * Uses classId 3, which falls to the else branch; the query goes in filePath, the source in
     * cbird and the listener in outer.
     */
    constructor(source: FeatureSuggestSource, query: String?, listener: SuggestsSourceListener)
            : this(3, query, source, listener)
    /**
     * Uses classId 1 with a fresh empty runnable list in filePath, the controller in cbird and the
     * callback in outer.
     */
    constructor(controller: BrowserLoadingController, callback: Runnable)
            : this(1, ObserverList<Runnable>(), controller, callback)

    override fun onBrowserProcessStarted() {
        when (classId) {
            0 -> {
                var profile = ProfileManager.getLastUsedRegularProfile()
                val searcher = outer as DirectImageSearcher
                // In incognito, the primary off-the-record profile of the last used regular
                // profile replaces the regular one.
                if (searcher.mIncognitoStateHelper.isIncognito) {
                    profile = profile.getPrimaryOtrProfile(true)
                }
                // Throws with "Tab model is destroyed" when the model's bridge is null, before any
                // native call is made.
                val tabModelBridge = Objects.requireNonNull(
                        (searcher.mModelBridgeProviderProvider.get() as BrowserTabModel).mBrowserTabModelBridge,
                        "Tab model is destroyed")
                N.MlYJzJHj(
                        searcher.mDirectImageSearcherBridge,
                        filePath as String, profile,
                        tabModelBridge.mNativeBrowserTabModelBridge,
                        cbird as String)
            }
            // The listener unregisters itself first, then runs every queued runnable, empties the
            // list and finally runs the callback.
            1 -> {
                (cbird as BrowserLoadingController).removeLoadingListener(this)
                (filePath as ObserverList<Runnable>).apply {
                    forEach(Runnable::run)
                    clear()
                }
                (outer as Runnable).run()
            }
            2 -> {
                (outer as ChatListChatNavigatorImpl).run {
                    changeScreenReporter.reportScreenChanging(5)
                    // The chat URL is built from filePath and cbird, then loaded in a new tab
                    // through the navigator's tab manager.
                    val params = LoadUriParams(Uri.parse(ChatListChatNavigatorImpl.createChatUrl(this, filePath as String, cbird as String)))
                    params.setOpenInNewTab()
                    tabManager.load(params)
                }
            }
            else -> {
                val source = cbird as FeatureSuggestSource
                val query = filePath as String
                val listener = outer as SuggestsSourceListener
                // The process is ready here, so the source creates the suggest at once, on the io
                // dispatcher inside uiScope. The listener is removed right after the launch,
                // without waiting for the suggest to finish.
                source.getSuggestsAsync(query, 0, listener)
                source.browserLoadingController.removeLoadingListener(this)
            }
        }
    }
}
