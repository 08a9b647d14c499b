/*
 * Tells observers whether the current URL is bookmarked in the home folder. When the first
 * observer is added, a coroutine starts on the main-immediate dispatcher and collects the sync
 * service's local data; each emission rechecks the stored URL if the browser process is ready.
 * Removing the last observer cancels that collection. updateIsInFavorites stores the URL, then
 * either notifies at once or waits until the browser process starts.
 */
package com.yandex.browser.speech.alice.greetings

import com.yandex.browser.base.utils.Observable
import com.yandex.browser.kotlin.CoroutineDispatchers
import com.yandex.browser.kotlin.UiScope
import com.yandex.browser.loader.BrowserLoadingController
import com.yandex.browser.loader.`BrowserLoadingListener$Stub`
import com.yandex.browser.sync.SyncInfoServiceData
import com.yandex.browser.sync.SyncInfoServiceImpl
import com.yandex.browser.tabgroups.bookmarks.BookmarksDataController
import javax.inject.Provider
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.chromium.base.ObserverList

class TabScreenInfoStrategyBookmarks(
    @JvmField internal val bookmarksDataController: Provider<BookmarksDataController>,
    internal val syncInfoService: Provider<SyncInfoServiceImpl>,
    private val browserLoadingController: Provider<BrowserLoadingController>,
    private val uiScope: UiScope,
    private val dispatchers: CoroutineDispatchers
) : Observable<(Boolean) -> Unit> {
    /**
     * Non-null only while at least one observer is registered; it holds the coroutine that
     * collects sync local data.
     */
    private var syncInfoServiceSubscription: Job? = null
    private val observers = ObserverList<(Boolean) -> Unit>()

    override fun addObserver(observer: (Boolean) -> Unit) {
        // Only the change from zero to one observer starts collection, and any job left over is
        // cancelled first so two collectors never run together.
        if (observers.isEmpty) {
            syncInfoServiceSubscription?.cancel()
            syncInfoServiceSubscription = uiScope.launch(dispatchers.mainImmediate) {
                // collect suspends for the life of the job, so every emission reaches onLocalData
                // until the job is cancelled.
                syncInfoService.get().localData.collect { data -> onLocalData(data) }
            }
        }
        observers.addObserver(observer)
    }

    override fun removeObserver(observer: (Boolean) -> Unit) {
        observers.removeObserver(observer)
        // Once the last observer is gone, collection stops and the field is cleared, so the next
        // first observer starts a new job.
        if (observers.isEmpty) {
            syncInfoServiceSubscription?.cancel()
            syncInfoServiceSubscription = null
        }
    }

    internal fun onLocalData(data: SyncInfoServiceData) {
        // An emission that arrives before the browser process is ready is dropped, not deferred.
        // The recheck uses the last URL passed to updateIsInFavorites, or the initial empty value
        // if it was never called.
        if (browserLoadingController.get().isBrowserProcessReady()) {
            updateIsInFavorites(currentUrl)
        }
    }

    fun notifyIsInFavoritesChanged(isInFavorites: Boolean) {
        observers.forEach { observer -> observer(isInFavorites) }
    }

    fun updateIsInFavorites(currentUrl: String) {
        this.currentUrl = currentUrl
        val controller = browserLoadingController.get()
        val bookmarkBridgeReady = controller.isBrowserProcessReady()
        if (!bookmarkBridgeReady) {
            // The deferred check uses the URL captured from this call, not the field. The listener
            // removes itself after its first callback, so each early call adds its own one-shot
            // listener and produces one notification.
            controller.addLoadingListener(object : `BrowserLoadingListener$Stub`() {
                override fun onBrowserProcessStarted() {
                    notifyIsInFavoritesChanged(
                        bookmarksDataController.get().isBookmarkedInHomeFolder(currentUrl)
                    )
                    controller.removeLoadingListener(this)
                }
            })
            return
        }
        notifyIsInFavoritesChanged(bookmarksDataController.get().isBookmarkedInHomeFolder(currentUrl))
    }

    private var currentUrl: String = ""
}
