/*
 * Feeds one screen's list state into the list player manager, sending work only when the derived
 * lists change. checkAndUpdatePlayerManagerItems computes a preload window around the sorted
 * visible items and pushes it to the absolute-items window, EngineReuseManager,
 * VideoPreloadManager and debug observers. It then pushes the visible items to the bitmap
 * preloader and VideoPreloadManager, and decides which players get or lose an engine. Per-screen
 * controllers, the last pushed lists and the session id are shared state, reset together when the
 * session changes. Activity changes are recorded always but forwarded to the manager only when the
 * config parameter is on.
 */
package com.yandex.lib.listvideoplayer

import androidx.appcompat.app.AppCompatActivity
import com.yandex.browser.config.ConfigCore
import com.yandex.browser.config.Features
import com.yandex.browser.config.OmniboxSwipeFeature
import com.yandex.browser.passman.unlock.`PasswordDialogBodyController$TextProviderWrapper` as TextProviderWrapper
import com.yandex.quark.files.QuarkDirsImpl
import kotlinx.coroutines.flow.update
import okhttp3.logging.verifyMainThread
import ru.yandex.mt.image_tracker.FrameMeta
import ru.yandex.searchplugin.portal.api2.DivServices
import ru.yandex.video.data.dto.JsonConverterImpl
import ru.yandex.video.debug.ListSdkDebugDataManagerImpl
import ru.yandex.video.list_player_manager.InternalListYandexPlayer
import ru.yandex.video.list_player_manager.ListYandexPlayerManager
import ru.yandex.video.list_player_manager.impl.EngineReuseException
import ru.yandex.video.list_player_manager.impl.EngineReuseManager
import ru.yandex.video.list_player_manager.impl.ListYandexPlayerImpl
import ru.yandex.video.list_player_manager.impl.ListYandexPlayerManagerImpl
import ru.yandex.video.list_player_manager.impl.VideoPreloadManager
import ru.yandex.video.list_player_manager.impl.image.ListPreloaderWithBufferedScroll
import ru.yandex.video.list_player_manager.impl.image.ListPreloaderWithBufferedScroll.PendingScroll
import ru.yandex.video.list_player_manager.impl.telemetry.ListPlayerManagerEventTracker.DebugReportData
import ru.yandex.video.list_player_manager.model.MediaData
import ru.yandex.videoplayer.multiplatform.utils.Signal

/**
 * Every path that touches manager internals casts playerManager to ListYandexPlayerManagerImpl, so
 * another ListYandexPlayerManager implementation fails with ClassCastException.
 */
class ListVideoPlayerManagerImpl(internal val playerManager: ListYandexPlayerManager) {

    /**
     * Activity last forwarded to the player manager; compared in updateCurrentActivityIfChanged so
     * the same activity is not forwarded twice.
     */
    private var playerManagerActivity: AppCompatActivity? by QuarkDirsImpl(13, false)
    /**
     * Latest activity requested through setCurrentActivity, kept even when the config parameter
     * stops it from being forwarded.
     */
    private var pendingActivity: AppCompatActivity? by QuarkDirsImpl(13, false)
    /**
     * One controller per screen id, emptied when the session changes.
     */
    private val screenMediaControllerMap = mutableMapOf<String, ScreenMediaController>()

    /**
     * Last lists pushed downstream; list equality is order-sensitive, so a reorder of the same
     * items also counts as a change and triggers a full update.
     */
    private var previousPreloadedItems = emptyList<MediaData>()
    private var previousVisibleItems = emptyList<MediaData>()

    private var lastSessionUid: String? = null

    /**
     * Runs the preload-list update first and the visible-list update second, so the engine step
     * below can find the visible item in engineReuseManager.items that the first step just
     * refilled.
     */
    public fun checkAndUpdatePlayerManagerItems(screenMediaController: ScreenMediaController) {
        val itemsToPositions = screenMediaController.positions
        val items = screenMediaController.orderedData
        // A hidden screen counts as having no visible items; otherwise items are ordered by their
        // position, and an item missing from positions sorts first because compareBy puts null
        // keys first.
        val visibleItemsNotOrdered = if (screenMediaController.isVisible) {
            screenMediaController
                .visibleItemsNotOrdered
                .sortedWith(compareBy<MediaData> { screenMediaController.positions[it] })
        } else {
            emptyList()
        }
        val firstVisibleItem = visibleItemsNotOrdered.firstOrNull()
        // With no visible item both positions fall back to 0, so the window becomes the first
        // preloadItemsCount + 1 items.
        val firstVisibleItemPosition = firstVisibleItem?.let { itemsToPositions[it] } ?: 0
        val lastVisibleItem = visibleItemsNotOrdered.lastOrNull()
        val lastVisibleItemPosition = lastVisibleItem?.let { itemsToPositions[it] } ?: 0

        // Example: 10 items, visible positions 3..4, preloadItemsCount 2 gives before = min(2, 3)
        // = 2 and after = min(2, 9 - 4) = 2, so subList(1, 7) takes positions 1 to 6.
        val preloadCountBefore = screenMediaController.preloadItemsCount
            .coerceAtMost(firstVisibleItemPosition)
        val preloadCountAfter = screenMediaController.preloadItemsCount
            .coerceAtMost(items.lastIndex - lastVisibleItemPosition)

        // toList copies the slice so later changes to orderedData do not show through the stored
        // previousPreloadedItems.
        val itemsToPreload = items.subList(
            maxOf(0, firstVisibleItemPosition - preloadCountBefore),
            minOf(items.size, lastVisibleItemPosition + preloadCountAfter + 1)
        ).toList()

        if (previousPreloadedItems != itemsToPreload) {
            previousPreloadedItems = itemsToPreload

            val listPlayerManager = playerManager as ListYandexPlayerManagerImpl
            if (FrameMeta.enabled) {
                listPlayerManager.playerLogger.verbose(
                    listPlayerManager.TAG,
                    "updateItemsList",
                    ListYandexPlayerManagerImpl.mediaDataListToLogString(itemsToPreload)
                )
            }

            val absoluteItems = listPlayerManager.absoluteItems
            // The window holds the preloaded items plus mEncryptionReason, used below as the
            // absolute index of its first item.
            val itemsWindow = absoluteItems.promo as TextProviderWrapper?
            // Shift the existing window's absolute offset when the new list overlaps it,
            // otherwise start a new window.
            val windowShifted = itemsWindow != null && run {
                verifyMainThread(false, itemsWindow.mTextProvider as Signal)
                @Suppress("UNCHECKED_CAST")
                val windowItems = itemsWindow.mContext as ArrayList<MediaData>
                // An empty old or new list cannot be aligned, so a fresh window is created.
                if (windowItems.isEmpty() || itemsToPreload.isEmpty()) return@run false
                // Example for this branch: window [A,B,C,D] at offset 5 and new list [C,D,E]; C
                // sits at 2, so the offset becomes 7.
                val indexOfNewFirst = windowItems.indexOf(itemsToPreload.first())
                if (indexOfNewFirst != -1) {
                    itemsWindow.mEncryptionReason += indexOfNewFirst
                } else {
                    // New first item unknown but new last found: window [A,B,C] at offset 5 and
                    // new [X,Y,A] gives lastIndexOf(A) = 0, offset 5 - (3 - 0 - 1) = 3.
                    val lastIndexOfNewLast = windowItems.lastIndexOf(itemsToPreload.last())
                    if (lastIndexOfNewLast != -1) {
                        itemsWindow.mEncryptionReason -= itemsToPreload.size - lastIndexOfNewLast - 1
                        // A negative offset would put the window before the list start, so the
                        // window is rebuilt instead; the early decrement is discarded with the old
                        // wrapper.
                        if (itemsWindow.mEncryptionReason < 0) return@run false
                    } else {
                        // Neither end found in the old window, so try the old first item inside
                        // the new list: new [X,A,B] with old first A at index 1 moves offset 5 to
                        // 4.
                        val indexOfOldFirst = itemsToPreload.indexOf(windowItems.first())
                        if (indexOfOldFirst == -1) return@run false
                        itemsWindow.mEncryptionReason -= indexOfOldFirst
                        if (itemsWindow.mEncryptionReason < 0) return@run false
                    }
                }
                windowItems.clear()
                windowItems.addAll(itemsToPreload)
                true
            }
            if (!windowShifted) {
                // Rebuilt window gets a new wrapper built from the preload list and the layout
                // value.
                absoluteItems.promo = TextProviderWrapper(itemsToPreload, absoluteItems.layout as Signal)
            }

            val engineReuseManager = listPlayerManager.engineReuseManager
            verifyMainThread(false, engineReuseManager.playerLogger)
            // EngineReuseManager.items mirrors the preload list; the visible-list step indexes
            // into it.
            engineReuseManager.items.clear()
            engineReuseManager.items.addAll(itemsToPreload)

            val videoPreloadManager = listPlayerManager.videoPreloadManager
            videoPreloadManager.items.clear()
            videoPreloadManager.items.addAll(itemsToPreload)
            // Drops preloaded data for items that left the window; LinkedHashMap keeps the
            // remaining entries in their previous order.
            videoPreloadManager.preloadedVideoData = LinkedHashMap(
                videoPreloadManager.preloadedVideoData.filterKeys { it in itemsToPreload }
            )
            // Rescheduling is skipped while the preload manager is not ready.
            if (videoPreloadManager.isPreloadManagerReady) {
                videoPreloadManager.scheduleItemsToPreloader(false)
            }

            @Suppress("UNCHECKED_CAST")
            val observerSet = listPlayerManager.debugObservers.ac as LinkedHashSet<ListSdkDebugDataManagerImpl>
            // Observers are copied under the set's lock and notified outside it, so a callback
            // that changes the set does not hit concurrent modification.
            val observers = synchronized(observerSet) { observerSet.toHashSet() }
            for (observer in observers) {
                observer._debugData.update { it.copy(itemsToPreload) }
                observer.updateItemsList()
            }
        }

        // Same sorting as above, recomputed for the visible-list comparison.
        val visibleItems = if (screenMediaController.isVisible) {
            screenMediaController
                .visibleItemsNotOrdered
                .sortedWith(compareBy<MediaData> { screenMediaController.positions[it] })
        } else {
            emptyList()
        }
        if (previousVisibleItems != visibleItems) {
            previousVisibleItems = visibleItems

            val listPlayerManager = playerManager as ListYandexPlayerManagerImpl
            if (FrameMeta.enabled) {
                listPlayerManager.playerLogger.verbose(
                    listPlayerManager.TAG,
                    "updateVisibleItemsList",
                    ListYandexPlayerManagerImpl.mediaDataListToLogString(visibleItems)
                )
            }

            val bitmapDownloader = listPlayerManager.bitmapDownloader
            listPlayerManager.checkAccess(bitmapDownloader)
            if (bitmapDownloader != null) {
                val absoluteItems = bitmapDownloader.absoluteItems as DivServices
                if (visibleItems.isNotEmpty()) {
                    // The image preloader is told about scrolling only when a first visible item
                    // exists and has an absolute index.
                    val absoluteIndex = absoluteItems.absoluteIndexOf(visibleItems.first())
                    if (absoluteIndex != -1) {
                        val preloader = bitmapDownloader.preloader as ListPreloaderWithBufferedScroll
                        val visibleCount = visibleItems.size
                        val itemsWindow = absoluteItems.promo as TextProviderWrapper?
                        val totalCount = if (itemsWindow != null) {
                            verifyMainThread(false, itemsWindow.mTextProvider as Signal)
                            (itemsWindow.mContext as ArrayList<*>).size + itemsWindow.mEncryptionReason
                        } else {
                            0
                        }
                        // Before the preloader's size is ready the scroll is stored as
                        // pendingScroll, replacing any earlier stored one.
                        if (preloader.sizeIsReady) {
                            preloader.onScrollImpl(absoluteIndex, visibleCount, totalCount)
                        } else {
                            preloader.pendingScroll = PendingScroll(absoluteIndex, visibleCount, totalCount)
                        }
                    }
                }
            }

            val engineReuseManager = listPlayerManager.engineReuseManager
            verifyMainThread(false, engineReuseManager.playerLogger)
            if (FrameMeta.enabled) {
                engineReuseManager.playerLogger.verbose(
                    "EngineReuseManager",
                    "onUpdateVisibleItemsList",
                    "visibleItems updated = " + engineReuseManager.mediaDataListToLogWithPlayerString(visibleItems)
                )
            }
            if (visibleItems.isEmpty()) {
                if (FrameMeta.enabled) {
                    engineReuseManager.playerLogger.verbose(
                        "EngineReuseManager",
                        "onUpdateVisibleItemsList",
                        "visibleItems.isEmpty()"
                    )
                }
            }
            // -1 when nothing is visible or the first visible item is not in the engine items;
            // then itemsMustBeConnectedWithEngine stays empty and every attached player becomes a
            // candidate for detaching.
            val visibleIndex = visibleItems.firstOrNull()?.let { engineReuseManager.items.indexOf(it) } ?: -1
            if (visibleIndex == -1) {
                val engineItems = engineReuseManager.items
                verifyMainThread(false, engineReuseManager.playerLogger)
                val message = "Can not find visible item in items list. First call onUpdateItemsList. items = " +
                    engineItems.map { it.uuid }.joinToString()
                EngineReuseException.CanNotFindVisibleItemsInItemsList(message)
                engineReuseManager.playerLogger.error("EngineReuseManager", "onUpdateVisibleItemsList", message)
            }
            engineReuseManager.itemsMustBeConnectedWithEngine.clear()
            // Example: visibleIndex 5, backwardEngineCount 1, forwardEngineCount 3 gives
            // subList(4, 8), items 4 to 7; the forward count includes the visible item itself.
            if (visibleIndex >= 0) {
                engineReuseManager.itemsMustBeConnectedWithEngine.addAll(
                    engineReuseManager.items.subList(
                        maxOf(0, visibleIndex - engineReuseManager.backwardEngineCount),
                        minOf(engineReuseManager.items.size, engineReuseManager.forwardEngineCount + visibleIndex)
                    )
                )
            }
            if (FrameMeta.enabled) {
                val engineItems = engineReuseManager.items
                engineReuseManager.playerLogger.verbose(
                    "EngineReuseManager",
                    "onUpdateVisibleItemsList",
                    "items next to visible = " + engineReuseManager.mediaDataListToLogWithPlayerString(
                        engineItems.subList(maxOf(0, visibleIndex - 4), minOf(engineItems.size, visibleIndex + 4))
                    )
                )
                engineReuseManager.playerLogger.verbose(
                    "EngineReuseManager",
                    "onUpdateVisibleItemsList",
                    "itemsMustBeConnectedWithEngine = " +
                        engineReuseManager.mediaDataListToLogWithPlayerString(engineReuseManager.itemsMustBeConnectedWithEngine)
                )
            }

            val playersToConnect = ArrayList<InternalListYandexPlayer>()
            for (mediaData in engineReuseManager.itemsMustBeConnectedWithEngine) {
                // Items without a registered player are skipped and only logged, so fewer players
                // than items may be connected.
                val player = engineReuseManager.listPlayersByMediaData[mediaData] as InternalListYandexPlayer?
                if (player != null) {
                    playersToConnect.add(player)
                    continue
                }
                if (FrameMeta.enabled) {
                    engineReuseManager.playerLogger.verbose(
                        "EngineReuseManager",
                        "onUpdateVisibleItemsList",
                        "Can not find ListYandexPlayer for " + mediaData.uuid +
                            " that should be connected with engine. Maybe setSource should be called first. Or it is ok, for just preloading case"
                    )
                }
            }
            if (FrameMeta.enabled) {
                engineReuseManager.playerLogger.verbose(
                    "EngineReuseManager",
                    "onUpdateVisibleItemsList",
                    "listYandexPlayerMustBeConnectedWithEngine = " +
                        EngineReuseManager.listYandexPlayersToLogString(playersToConnect)
                )
            }

            // Players holding an engine that are outside the connect set lose it.
            val playersToDisconnect = (engineReuseManager.attachedEngines.keys - playersToConnect).toList()
            if (FrameMeta.enabled) {
                engineReuseManager.playerLogger.verbose(
                    "EngineReuseManager",
                    "onUpdateVisibleItemsList",
                    "listYandexPlayerMustBeDisconnectedFromEngine = " +
                        EngineReuseManager.listYandexPlayersToLogString(playersToDisconnect)
                )
            }
            for (player in playersToDisconnect) {
                // With the flag on, a player about to play keeps its engine; the call is logged as
                // an error and the loop moves on.
                if (engineReuseManager.enableNotDetachingEngineFromPlayingPlayerInListSDK &&
                    (player as ListYandexPlayerImpl).willPlayWhenReady
                ) {
                    engineReuseManager.playerLogger.error(
                        "EngineReuseManager",
                        "onUpdateVisibleItemsList",
                        "Try to detach engine from willPlayWhenReady player " + player.debugStringIdentificator()
                    )
                    continue
                }
                engineReuseManager.detachEngine(player)
            }

            // Only players that lack an engine are given one; detaching runs first, so engines
            // released above are already released when this loop starts.
            val playersToAttach = playersToConnect - engineReuseManager.attachedEngines.keys
            if (FrameMeta.enabled) {
                engineReuseManager.playerLogger.verbose(
                    "EngineReuseManager",
                    "onUpdateVisibleItemsList",
                    "listYandexPlayersToConnectWithEngine = " +
                        EngineReuseManager.listYandexPlayersToLogString(playersToAttach)
                )
            }
            for (player in playersToAttach) {
                engineReuseManager.giveEngineToPlayer(player)
            }

            val videoPreloadManager = listPlayerManager.videoPreloadManager
            if (FrameMeta.enabled) {
                videoPreloadManager.playerLogger.verbose(
                    "VideoPreloadManager",
                    "onUpdateVisibleItemsList",
                    "visibleItems updated = " + VideoPreloadManager.mediaDataListToLogString(visibleItems)
                )
            }
            if (visibleItems.isEmpty()) {
                if (FrameMeta.enabled) {
                    videoPreloadManager.playerLogger.verbose(
                        "VideoPreloadManager",
                        "onUpdateVisibleItemsList",
                        "visibleItems.isEmpty()"
                    )
                }
            }
            // VideoPreloadManager.visibleItems is replaced wholesale with the sorted visible list.
            videoPreloadManager.visibleItems.clear()
            videoPreloadManager.visibleItems.addAll(visibleItems)
            if (videoPreloadManager.isPreloadManagerReady) {
                videoPreloadManager.scheduleItemsToPreloader(false)
            }

            @Suppress("UNCHECKED_CAST")
            val observerSet = listPlayerManager.debugObservers.ac as LinkedHashSet<ListSdkDebugDataManagerImpl>
            val observers = synchronized(observerSet) { observerSet.toHashSet() }
            for (observer in observers) {
                observer._debugData.update { it.copy(visibleItems = visibleItems) }
                observer.updateItemsList()
            }
        }
    }

    /**
     * Same screen id returns the same controller until the session changes.
     */
    public fun getOrCreateScreenMediaController(screenId: String): ScreenMediaController =
        screenMediaControllerMap.computeIfAbsent(screenId) { ScreenMediaController() }

    /**
     * A null or blank id always clears state; only a repeated non-blank id keeps it. Clearing the
     * previous lists makes the next update push everything again.
     */
    public fun clearMediaDataIfSessionChanged(sessionUid: String?) {
        if (sessionUid == null ||
            sessionUid.isBlank() ||
            sessionUid != lastSessionUid
        ) {
            lastSessionUid = sessionUid
            screenMediaControllerMap.clear()
            previousPreloadedItems = emptyList()
            previousVisibleItems = emptyList()
        }
    }

    /**
     * Tracking failures are caught and logged; the vsid is returned either way.
     */
    public fun sendDebugReport(): String? {
        val listPlayerManager = playerManager as ListYandexPlayerManagerImpl
        if (FrameMeta.enabled) {
            listPlayerManager.playerLogger.verbose(listPlayerManager.TAG, "sendDebugReport", null)
        }
        try {
            val eventTracker = listPlayerManager.listPlayerManagerEventTracker
            eventTracker.strmTrackingApi.trackEvent(
                eventTracker.createEvent(
                    "DebugReport",
                    null,
                    data = DebugReportData(JsonConverterImpl.to(eventTracker.reportBuilder.getDebugReport())),
                    error = null
                )
            )
        } catch (e: Exception) {
            listPlayerManager.playerLogger.error(listPlayerManager.TAG, "sendDebugReport", throwable = e)
        }
        return listPlayerManager.listSdkVsid
    }

    /**
     * pendingActivity is always stored, but the player manager hears about it only when the config
     * parameter is true; null is forwarded at once, while a non-null activity goes through the
     * change check.
     */
    public fun setCurrentActivity(activity: AppCompatActivity?) {
        pendingActivity = activity
        val feature: OmniboxSwipeFeature = Features.FEED_SCROLL_OPTIMIZATION
        if (ConfigCore.getParam(feature, feature.debugAlwaysShowTeaserParam, false)) {
            if (activity == null) {
                playerManagerActivity = null
                (playerManager as ListYandexPlayerManagerImpl).setCurrentActivity(activity)
            } else {
                updateCurrentActivityIfChanged()
            }
        }
    }

    /**
     * Skips destroyed activities and an activity that equals the one already forwarded.
     */
    fun updateCurrentActivityIfChanged() {
        pendingActivity?.let { newActivity ->
            if (newActivity.isDestroyed) return@let
            if (playerManagerActivity != newActivity) {
                playerManagerActivity = newActivity
                (playerManager as ListYandexPlayerManagerImpl).setCurrentActivity(newActivity)
            }
        }
    }
}
