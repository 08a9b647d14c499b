/*
 * Serves tab preview bitmaps to the chat list as shared flows, one per thumbnail id, kept in the
 * cache delegate's map. The init block registers a memory callback with the context, a thumbnail
 * observer and a tab switcher listener, and onActivityDestroy removes those three again. A request
 * answers from the in-memory thumbnail cache when it can, and otherwise asks preview storage and
 * passes the result through the same callback.
 */
package com.yandex.browser.tabs.chatlist.imageloading

import android.content.Context
import android.graphics.Bitmap

import com.yandex.browser.notifications.phone.TabSwitcherActivationListener
import com.yandex.browser.tabs.TabSwitcherActivationDispatcher
import com.yandex.browser.tabs.TabThumbnailController
import androidx.core.util.Consumer
import com.yandex.browser.tabs.tablist.TabListModelObserver
import com.yandex.browser.tabs.tablist.TabThumbnailProviderFactory
import com.yandex.ioc.ActivityCallbackDispatcher
import com.yandex.ioc.ActivityDestroy

import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

import kotlinx.coroutines.flow.MutableSharedFlow

import org.chromium.base.memory.MemoryPressureUma

class ChatListTabPreviewLoaderImpl(
    @JvmField val cacheDelegate: ChatListFlowCacheDelegate,
    @JvmField val chatListLifecycleDelegate: TabSwitcherActivationListener,
    @JvmField val lowMemoryDelegate: MemoryPressureUma,
    @JvmField val context: Context,
    @JvmField val thumbnailProviderFactory: TabThumbnailProviderFactory,
    @JvmField val tabThumbnailController: TabThumbnailController,
    @JvmField val tabSwitcherActivationDispatcher: TabSwitcherActivationDispatcher,
    dispatcher: ActivityCallbackDispatcher,
) : ActivityDestroy {

    /**
     * Declared above init, so it is already built when init registers it.
     */
    @JvmField
    val thumbnailsObserver = TabListModelObserver(this, 1)

    fun loadBitmapIntoSharedFlow(identifier: UUID): MutableSharedFlow<Any?> {
        @Suppress("UNCHECKED_CAST")
        val loadingCache = cacheDelegate.loadingFlowCache as ConcurrentHashMap<UUID, Any>
        var cachedFlow: Any? = loadingCache.get(identifier)
        if (cachedFlow == null) {
            // Replay 1 lets a collector that subscribes after the bitmap arrives still receive the
            // last value.
            cachedFlow = MutableSharedFlow<Any?>(replay = 1)
            // If another caller inserted a flow first, putIfAbsent returns it and that flow is
            // used, so all callers for one id share a single flow.
            val newValue = loadingCache.putIfAbsent(identifier, cachedFlow)
            if (newValue != null) {
                cachedFlow = newValue
            }
        }
        @Suppress("UNCHECKED_CAST")
        val bitmapFlow = cachedFlow as MutableSharedFlow<Any?>
        val thumbnailFetchedCallback = SharedFlowThumbnailCallback(bitmapFlow)
        val factory = thumbnailProviderFactory
        val bitmapCache = factory.mThumbnailCache
        val bitmapResult: Bitmap? = bitmapCache.get(identifier) as Bitmap?
        if (bitmapResult != null) {
            thumbnailFetchedCallback.onThumbnailFetched(bitmapResult)
            return bitmapFlow
        }
        // Hands the fetched preview to the thumbnail callback.
        val callback = Consumer<Bitmap> { thumbnailFetchedCallback.onThumbnailFetched(it) }
        factory.mTabPreviewStorage.fetchPreview(identifier, callback)
        return bitmapFlow
    }

    /**
     * Undoes the three registrations that init makes with the context, the thumbnail controller
     * and the switcher dispatcher.
     */
    override fun onActivityDestroy() {
        tabThumbnailController.mObservers.removeObserver(thumbnailsObserver)
        tabSwitcherActivationDispatcher.removeObserver(chatListLifecycleDelegate)
        context.unregisterComponentCallbacks(lowMemoryDelegate)
    }

    init {
        // Registration happens at construction, so every instance must reach onActivityDestroy to
        // be unregistered.
        context.registerComponentCallbacks(lowMemoryDelegate)
        tabThumbnailController.mObservers.addObserver(thumbnailsObserver)
        tabSwitcherActivationDispatcher.addObserver(chatListLifecycleDelegate)
        dispatcher.addListener(this)
    }
}
