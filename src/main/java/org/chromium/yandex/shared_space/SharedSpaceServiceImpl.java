/*
 * Bridges a native shared-space service to Java listeners. Native callbacks arrive through the on*
 * methods, and each one is dispatched to mObservers as a SyncEvent. Readiness works on its own
 * path: runWhenReady runs an action at once after onSharedSpaceServiceLoaded has set mIsReady, and
 * otherwise queues it in mReadinessObservers until that call fires and clears the queue. The
 * static create* helpers build the shared-space value types from plain fields, parsing id strings
 * into UUIDs where the type needs one.
 */
package org.chromium.yandex.shared_space;

import com.yandex.browser.lib.tab.sync.SyncEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.chromium.base.Log;
import org.chromium.base.ObserverList;
import org.chromium.chrome.browser.android.tab_serializer.TabSerializer;

/**
 * Turns native callbacks that carry string ids into UUIDs and forwards each one as a SyncEvent to
 * every entry in mObservers. Every entry must be a SyncEventObserver, or the cast
 * throws ClassCastException.
 */
public final class SharedSpaceServiceImpl implements SharedSpaceService {
    /**
     * Sync-event listeners; each entry is cast to SyncEventObserver at dispatch time.
     */
    public final ObserverList mObservers = new ObserverList();
    /**
     * One-shot readiness listeners queued by runWhenReady and emptied after they fire.
     */
    public final ObserverList mReadinessObservers = new ObserverList();
    /**
     * Handle passed to every native lookup; it starts at -1.
     */
    public long mNativeService = -1;
    /**
     * Decides whether runWhenReady runs its action at once or queues it.
     */
    public boolean mIsReady;

    /**
     * Appends the string as given, so duplicates and null are kept.
     */
    public static void addUUIDtoList(List<String> list, String uuid) {
        list.add(uuid);
    }

    public final SpaceTabInfo createLazySpaceTabInfo(String uuid, long number, boolean flag) {
        // The tab state is only resolved when it is first needed.
        return new SpaceTabInfo(UUID.fromString(uuid), number, flag,
                () -> {
                    // The lambda captures the string form of the id because the native lookup
                    // takes a string.
                    var bundle = createInfoBundleFor(uuid);

                    // A tab the native side no longer has yields a null state instead of an
                    // exception.
                    return bundle == null ? null : bundle.mState;
                });
    }

    /** The tab's info as the native service holds it; null once the tab is gone. */
    public final SpaceTabInfo createInfoBundleFor(String uuid) {
        return nativeCreateInfoBundleFor(mNativeService, uuid);
    }

    private static native SpaceTabInfo nativeCreateInfoBundleFor(long nativeService, String uuid);

    public final void onManyTabsCreated(SpaceInfo space, SpaceTabInfo[] tabs, int[] offsets) {
        // Arrays.asList gives a fixed-size view backed by the array, and every observer receives
        // that same list.
        List<SpaceTabInfo> tabsList = Arrays.asList(tabs);
        for (var obs : mObservers) {
            ((SyncEventObserver) obs).onSyncEvent(new SyncEvent.ManyTabsCreated(space, tabsList));
        }
    }

    public final void onManyTabsDeleted(SpaceInfo space, String[] uuids, long[] offsets) {
        List<UUID> uuidsList = new ArrayList<>();

        // All ids are parsed before any dispatch, so one malformed id throws
        // IllegalArgumentException and no observer is notified.
        for (String id : uuids) {
            uuidsList.add(UUID.fromString(id));
        }

        for (var obs : mObservers) {
            ((SyncEventObserver) obs).onSyncEvent(new SyncEvent.ManyTabsDeleted(space, uuidsList));
        }
    }

    public final void onSharedSpaceServiceLoaded() {
        // The flag is set before notifying, so an action that calls runWhenReady from onReady runs
        // at once instead of joining a queue that is about to be cleared.
        mIsReady = true;
        Log.d("SharedSpaceServiceImpl", "Shared space service loaded");
        for (var observer : mReadinessObservers) {
            ((ReadinessObserver) observer).onReady();
        }
        // After the clear, later runWhenReady calls take the mIsReady branch.
        mReadinessObservers.clear();
    }

    public final void onSpaceChanged(SpaceInfo space) {
        for (var obs : mObservers) {
            ((SyncEventObserver) obs).onSyncEvent(new SyncEvent.TabGroupUpdated(space));
        }
    }

    public final void onSpaceConvertedToCloud(SpaceInfo info) {
        for (var obs : mObservers) {
            ((SyncEventObserver) obs).onSyncEvent(new SyncEvent.TabGroupConvertedToCloud(info));
        }
    }

    public final void onSpaceConvertedToLocal(String localUUID, SpaceInfo info, List<String> savedUUIDs, List<String> bulkTabUUIDs) {
        // The local id is parsed first, so a malformed value throws before the mapping is built.
        var localFrom = UUID.fromString(localUUID);
        var tabMapping = new HashMap<UUID, UUID>();

        // Index i of savedUUIDs maps to index i of bulkTabUUIDs. For example, saved [a, b] and
        // bulk [x, y] give {a→x, b→y}. A shorter savedUUIDs throws IndexOutOfBoundsException, and
        // a repeated saved id keeps the later mapping.
        for (int i = 0; i < bulkTabUUIDs.size(); ++i) {
            tabMapping.put(UUID.fromString(savedUUIDs.get(i)), UUID.fromString(bulkTabUUIDs.get(i)));
        }

        for (var obs : mObservers) {
            ((SyncEventObserver) obs).onSyncEvent(new SyncEvent.TabGroupConvertedToLocal(localFrom, info, tabMapping));
        }
    }

    public final void onSpaceCreated(SpaceInfo space) {
        for (var obs : mObservers) {
            ((SyncEventObserver) obs).onSyncEvent(new SyncEvent.TabGroupCreated(space));
        }
    }

    public final void onSpaceDeleted(String uuid, long number) {
        // Only the parsed id reaches observers; the number is not forwarded.
        var spaceId = UUID.fromString(uuid);

        for (var obs : mObservers) {
            ((SyncEventObserver) obs).onSyncEvent(new SyncEvent.TabGroupDeleted(spaceId));
        }
    }

    public final void onSpaceMoved(String uuid, int from, int to) {
        var movedSpace = UUID.fromString(uuid);

        // Only the destination index is forwarded; the source index is dropped.
        for (var obs : mObservers) {
            ((SyncEventObserver) obs).onSyncEvent(new SyncEvent.TabGroupMoved(movedSpace, to));
        }
    }

    public final void onTabAttached(SpaceInfo space, SpaceTabInfo info, int position) {
        // An attach is reported the same way as a creation, and the position is not passed on.
        for (var obs : mObservers) {
            ((SyncEventObserver) obs).onSyncEvent(new SyncEvent.TabCreated(space, info));
        }
    }

    public final void onTabChanged(SpaceInfo space, SpaceTabInfo info) {
        for (var obs : mObservers) {
            ((SyncEventObserver) obs).onSyncEvent(new SyncEvent.TabUpdated(space, info));
        }
    }

    public final void onTabCreated(SpaceInfo space, SpaceTabInfo info, int position) {
        for (var obs : mObservers) {
            ((SyncEventObserver) obs).onSyncEvent(new SyncEvent.TabCreated(space, info));
        }
    }

    public final void onTabDeleted(SpaceInfo space, String uuid, long change) {
        var tabGuid = UUID.fromString(uuid);

        for (var obs : mObservers) {
            ((SyncEventObserver) obs).onSyncEvent(new SyncEvent.TabDeleted(space, tabGuid));
        }
    }

    public final void onTabDetached(SpaceInfo space, SpaceTabInfo info, int position) {
        for (var obs : mObservers) {
            ((SyncEventObserver) obs).onSyncEvent(new SyncEvent.TabDeleted(space, info.guid));
        }
    }

    public final void onTabGuidChanged(String guidFrom, String guidTo) {
        var prevGuid = UUID.fromString(guidFrom);
        var nextGuid = UUID.fromString(guidTo);

        for (var obs : mObservers) {
            ((SyncEventObserver) obs).onSyncEvent(new SyncEvent.TabGuidChanged(prevGuid, nextGuid));
        }
    }

    public final void onTabMoved(String uuid, String from, int change, int to) {
        // Both ids are still parsed, so a malformed string throws IllegalArgumentException even
        // though no event results.
        var tabId = UUID.fromString(uuid);
        var targetGroup = UUID.fromString(from);

        for (var obs : mObservers) {
            // Observers take no action on tab moves.
        }
    }

    public final void onTabRelocated(String uuid, String from, String to, int position) {
        var tabId = UUID.fromString(uuid);
        var prevGroup = UUID.fromString(from);
        var nextGroup = UUID.fromString(to);

        // The event carries the tab and both groups; the position is not passed on.
        for (var obs : mObservers) {
            ((SyncEventObserver) obs).onSyncEvent(new SyncEvent.TabChangedGroup(tabId, prevGroup, nextGroup));
        }
    }

    public final void onTabsNeedSyncFor(String uuid) {
        // The id is parsed even though nothing is dispatched, so a malformed string still throws.
        var guid = UUID.fromString(uuid);

        for (var obs : mObservers) {
            // Observers take no action on this request.
        }
    }

    public final void runWhenReady(Runnable action) {
        // A queued action runs once, inside onSharedSpaceServiceLoaded, on whatever thread makes
        // that call.
        if (mIsReady) {
            action.run();
        } else {
            mReadinessObservers.addObserver(new ReadinessObserver() {
                @Override
                public void onReady() {
                    action.run();
                }
            });
        }
    }

    public static List<String> createEmptyList() {
        return new ArrayList<>();
    }

    public static NavigationData createEmptyNavigationData() {
        // Empty strings and a zero timestamp.
        return new NavigationData("", "", "", 0);
    }

    public static HomeSpaceInfo createHomeSpaceInfo(String name, String uuid, int createTime, String[] otherNames, int modifyTime) {
        // The uuid stays a string here, unlike createSpaceInfo, which parses its id.
        return new HomeSpaceInfo( name, uuid, createTime, otherNames, modifyTime);
    }

    public static NavigationData createNavigationData(String str1, String str2, String str3, int timestamp) {
        return new NavigationData(str1, str2, str3, timestamp);
    }

    public static SpaceInfo createSpaceInfo(
            String name1, String name2, long createTime, String url, int modifyTime, int flags, HomeSpaceInfo homeInfo) {
        // name1 must be a UUID string and becomes the space id; the other fields pass through
        // unchanged.
        return new SpaceInfo(
            UUID.fromString(name1), name2, createTime, url, modifyTime, flags, homeInfo);
    }

    public static SpaceTabInfo createSpaceTabInfo(String guid, long createTime, boolean pinned, SpaceTabInfo.State state) {
        // The state is given up front here, while createLazySpaceTabInfo resolves it on demand.
        return new SpaceTabInfo(UUID.fromString(guid), createTime, pinned, state);
    }

    public static SpaceTabInfo.State createSpaceTabState(NavigationData data, TabSerializer.OpaqueState opaqueState) {
        // Pairs the navigation data with the serializer's opaque state.
        return new SpaceTabInfo.State(data, opaqueState);
    }
}
