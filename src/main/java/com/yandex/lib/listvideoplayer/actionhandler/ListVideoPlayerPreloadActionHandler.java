/*
 * Applies three kinds of list-video actions to one screen's controller, picking the kind from the
 * int given at construction. A preload converts a batch of items to media data and appends the new
 * ones to the controller. A screen-visibility action sets the controller's visible flag. An
 * item-visibility action registers one item and adds it to, or removes it from, the visible set.
 * The controller's orderedData list and positions map are changed together so each entry's
 * position is its insertion index. Every branch ends by handing the controller to
 * checkAndUpdatePlayerManagerItems.
 */
package com.yandex.lib.listvideoplayer.actionhandler;

import coil.util._Collections;

import com.yandex.lib.listvideoplayer.ListVideoPlayerManagerImpl;
import com.yandex.lib.listvideoplayer.MediaItem;
import com.yandex.lib.listvideoplayer.ScreenMediaController;

import flex.core.model.Action;
import flex.feature.action.handler.ActionHandler;

import flex.feature.action.handler.ActionContext;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;

import ru.yandex.video.list_player_manager.model.MediaData;

public final class ListVideoPlayerPreloadActionHandler implements ActionHandler {

    // 0 = preload, 1 = screen visibility, other = item visibility
    public final int actionKind;
    /**
     * Shared manager that owns the per-screen controllers; all three branches fetch and mutate
     * them through it.
     */
    public final ListVideoPlayerManagerImpl playerManager;

    public ListVideoPlayerPreloadActionHandler(ListVideoPlayerManagerImpl playerManager, int actionKind) {
        this.actionKind = actionKind;
        this.playerManager = playerManager;
    }

    @Override
    public final void handle(Action action, ActionContext divView) {
        // Any kind other than 0 or 1 falls to the default branch, and each branch's cast throws
        // ClassCastException if the action is not the matching type.
        switch (this.actionKind) {
            case 0: {
                ListVideoPlayerPreloadAction preloadAction = (ListVideoPlayerPreloadAction) action;
                List playerList = preloadAction.getItems();
                String cacheId = preloadAction.getCacheId();
                String screenId = preloadAction.getScreenId();
                boolean isInitialItems = preloadAction.isInitialItems();
                Integer preloadItemsCount = preloadAction.getPreloadItemsCount();

                ListVideoPlayerManagerImpl manager = this.playerManager;
                // Both refresh calls run before the controller lookup, so the lookup sees the
                // state they leave behind.
                manager.updateCurrentActivityIfChanged();
                manager.clearMediaDataIfSessionChanged(cacheId);
                if (isInitialItems) {
                    // Dropping the controller makes the next lookup build a new one, so an initial
                    // batch does not append to the previous order.
                    manager.screenMediaControllerMap.remove(screenId);
                }

                ScreenMediaController controller = manager.getOrCreateScreenMediaController(screenId);
                Iterable items = playerList;
                // Capacity is the collection's size, or 10 when the iterable is not a Collection.
                Collection mediaDataList = new ArrayList(CollectionsKt.collectionSizeOrDefault(items, 10));
                Iterator itemIterator = items.iterator();

                while (itemIterator.hasNext()) {
                    Object item = itemIterator.next();
                    // Throws ClassCastException if the list holds anything other than MediaItem.
                    mediaDataList.add(_Collections.toMediaData((MediaItem) item));
                }

                Iterator iterator = mediaDataList.iterator();

                while (iterator.hasNext()) {

                    MediaData mediaData = (MediaData) iterator.next();
                    ArrayList orderedData = controller.orderedData;
                    // Duplicates compare by equals and keep their first position; with orderedData
                    // [A, B] and a batch [B, C], only C is added, at position 2.
                    if (!orderedData.contains(mediaData)) {
                        orderedData.add(mediaData);
                        HashMap positions = controller.positions;
                        positions.put(mediaData, positions.size());
                    }
                }

                // A null count leaves the controller's previous value unchanged.
                if (preloadItemsCount != null) {
                    controller.preloadItemsCount = preloadItemsCount;
                }

                // Called once after the whole batch is merged, not once per item.
                manager.checkAndUpdatePlayerManagerItems(controller);
                break;
            }
            case 1: {
                ListVideoPlayerChangeScreenVisibilityAction screenAction = (ListVideoPlayerChangeScreenVisibilityAction) action;
                boolean isVisible = screenAction.isVisible();
                String screenId = screenAction.getScreenId();
                ListVideoPlayerManagerImpl manager = this.playerManager;
                ScreenMediaController controller = manager.getOrCreateScreenMediaController(screenId);
                // Only the flag changes; the controller's items and positions stay as they are.
                controller.isVisible = isVisible;
                manager.checkAndUpdatePlayerManagerItems(controller);
                break;
            }
            default: {
                ListVideoPlayerChangeVisibilityAction visibilityAction = (ListVideoPlayerChangeVisibilityAction) action;
                MediaItem item = visibilityAction.getItem();
                String cacheId = visibilityAction.getCacheId();
                boolean isVisible = visibilityAction.isVisible();
                String screenId = visibilityAction.getScreenId();
                ListVideoPlayerManagerImpl manager = this.playerManager;
                // Here the session check runs before the activity refresh, the reverse of the
                // preload branch.
                manager.clearMediaDataIfSessionChanged(cacheId);
                manager.updateCurrentActivityIfChanged();
                ScreenMediaController controller = manager.getOrCreateScreenMediaController(screenId);
                MediaData mediaData = _Collections.toMediaData(item);
                ArrayList orderedData = controller.orderedData;
                // Same dedup and position rule as the preload branch, for a single item.
                if (!orderedData.contains(mediaData)) {
                    orderedData.add(mediaData);
                    HashMap positions = controller.positions;
                    positions.put(mediaData, positions.size());
                }

                Collection visibleItems = controller.visibleItemsNotOrdered;
                // Hiding an item only takes it out of the visible set; it keeps its place in
                // orderedData and positions.
                if (isVisible) {
                    visibleItems.add(mediaData);
                } else {
                    visibleItems.remove(mediaData);
                }

                manager.checkAndUpdatePlayerManagerItems(controller);
                break;
            }
        }
    }
}
