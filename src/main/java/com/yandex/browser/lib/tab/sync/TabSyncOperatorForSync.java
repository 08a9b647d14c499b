/*
 * Turns sync operations on groups and tabs into tasks queued on a SharedSpaceServiceImpl, reached
 * through the wrapped TabSyncServiceImpl's service field. Writes are built as single tasks and
 * passed to runWhenReady, so they run once that service is ready and nothing is returned to the
 * caller. Groups with home info take a separate path that also sends device name and pinned
 * spaces, and that path is gated by the TAB_GROUPS_SYNC_HOME feature; groups without home info are
 * written whatever that flag says.
 */
package com.yandex.browser.lib.tab.sync;

import androidx.camera.core.CameraX$$ExternalSyntheticLambda0;

import com.yandex.browser.config.Features;
import com.yandex.browser.lib.tab.params.group.SyncableTabGroup;
import com.yandex.browser.lib.tab.params.group.TabGroupHomeInfo;

import java.util.Collection;
import java.util.UUID;

import org.chromium.chrome.browser.android.tab_serializer.TabSerializer;
import org.chromium.yandex.shared_space.DeleteTask;
import org.chromium.yandex.shared_space.HomeSpaceWriteTask;
import org.chromium.yandex.shared_space.SharedSpaceServiceImpl;
import org.chromium.yandex.shared_space.SpaceWriteTask;
import org.chromium.yandex.shared_space.TabUpdateTask;

import yads.gn1$$ExternalSyntheticLambda5;

public final class TabSyncOperatorForSync {
    public final TabSyncServiceImpl service;

    public TabSyncOperatorForSync(TabSyncServiceImpl tabSyncServiceImpl) {
        this.service = tabSyncServiceImpl;
    }

    public final void addGroup(SyncableTabGroup syncableTabGroup) {
        // A null argument throws NullPointerException on this call, before any task is queued.
        syncableTabGroup.toString();
        TabSyncServiceImpl tabSyncServiceImpl = this.service;
        if (syncableTabGroup.getHomeInfo() != null) {
            TabGroupHomeInfo tabGroupHomeInfo = syncableTabGroup.homeInfo;
            UUID syncUuid = syncableTabGroup.syncUuid;
            String title = syncableTabGroup.title;
            long syncVersion = syncableTabGroup.syncVersion;
            String deviceId = tabGroupHomeInfo.getDeviceId();
            String deviceName = tabGroupHomeInfo.getDeviceName();
            int deviceType = tabGroupHomeInfo.getDeviceType();
            // Pinned spaces are copied into a String array for the task; an empty collection gives
            // an empty array.
            String[] pinnedSpaces = (String[]) ((Collection) tabGroupHomeInfo.getPinnedSpaces()).toArray(new String[0]);
            int type = syncableTabGroup.type;
            // With the home feature off, a home group is dropped here and does not fall back to
            // the plain SpaceWriteTask below.
            if (!Features.TAB_GROUPS_SYNC_HOME.isEnabled()) {
                return;
            }
            SharedSpaceServiceImpl sharedSpaceService = (SharedSpaceServiceImpl) tabSyncServiceImpl.service;
            // The trailing 0 is the one argument that differs from updateGroup, which passes 1 to
            // the same constructor.
            sharedSpaceService.runWhenReady(new HomeSpaceWriteTask(sharedSpaceService, syncUuid, title,
                    syncVersion, deviceId, deviceName, deviceType, pinnedSpaces, type, 0));
            return;
        }
        UUID syncUuid = syncableTabGroup.syncUuid;
        String title = syncableTabGroup.title;
        long syncVersion = syncableTabGroup.syncVersion;
        String deviceId = syncableTabGroup.deviceId;
        int deviceType = syncableTabGroup.deviceType;
        int type = syncableTabGroup.type;
        SharedSpaceServiceImpl sharedSpaceService = (SharedSpaceServiceImpl) tabSyncServiceImpl.service;
        // Same 0 versus 1 split with updateGroup as on the home path above.
        sharedSpaceService.runWhenReady(new SpaceWriteTask(sharedSpaceService, syncUuid, title,
                syncVersion, deviceId, deviceType, type, 0));
    }

    public final void addTab(UUID groupUuid, UUID tabUuid, long version, TabSerializer.OpaqueState opaqueState) {
        tabUuid.toString();
        // Unlike updateTab, opaqueState must be non-null here; its bytes and uncompressed size go
        // to the task unchanged along with both uuids and the version.
        byte[] data = opaqueState.data;
        int uncompressedSize = opaqueState.uncompressedSize;
        SharedSpaceServiceImpl sharedSpaceService = (SharedSpaceServiceImpl) this.service.service;
        sharedSpaceService.runWhenReady(new CameraX$$ExternalSyntheticLambda0(sharedSpaceService, groupUuid, tabUuid, version, data, uncompressedSize));
    }

    public final void deleteGroup(SyncableTabGroup syncableTabGroup) {
        syncableTabGroup.toString();
        UUID syncUuid = syncableTabGroup.syncUuid;
        SharedSpaceServiceImpl sharedSpaceService = (SharedSpaceServiceImpl) this.service.service;
        // The last argument is 2 for a group with home info and 0 otherwise. Only the syncUuid
        // identifies the group, and no feature check applies, so home groups are deleted even with
        // the home feature off.
        sharedSpaceService.runWhenReady(new DeleteTask(sharedSpaceService, syncUuid,
                syncableTabGroup.getHomeInfo() != null ? 2 : 0));
    }

    public final void relocateTab(UUID tabUuid, UUID fromGroupUuid, UUID toGroupUuid) {
        tabUuid.toString();
        fromGroupUuid.toString();
        toGroupUuid.toString();
        SharedSpaceServiceImpl sharedSpaceService = (SharedSpaceServiceImpl) this.service.service;
        // Arguments go in the order tab uuid, source group, target group, followed by a trailing
        // 8.
        sharedSpaceService.runWhenReady(new gn1$$ExternalSyntheticLambda5(sharedSpaceService, tabUuid, fromGroupUuid, toGroupUuid, 8));
    }

    /**
     * Mirrors addGroup field for field, including the feature gate on the home path; only the
     * final task argument changes from 0 to 1.
     */
    public final void updateGroup(SyncableTabGroup syncableTabGroup) {
        syncableTabGroup.toString();
        TabSyncServiceImpl tabSyncServiceImpl = this.service;
        if (syncableTabGroup.getHomeInfo() != null) {
            TabGroupHomeInfo tabGroupHomeInfo = syncableTabGroup.homeInfo;
            UUID syncUuid = syncableTabGroup.syncUuid;
            String title = syncableTabGroup.title;
            long syncVersion = syncableTabGroup.syncVersion;
            String deviceId = tabGroupHomeInfo.getDeviceId();
            String deviceName = tabGroupHomeInfo.getDeviceName();
            int deviceType = tabGroupHomeInfo.getDeviceType();
            String[] pinnedSpaces = (String[]) ((Collection) tabGroupHomeInfo.getPinnedSpaces()).toArray(new String[0]);
            int type = syncableTabGroup.type;
            if (!Features.TAB_GROUPS_SYNC_HOME.isEnabled()) {
                return;
            }
            SharedSpaceServiceImpl sharedSpaceService = (SharedSpaceServiceImpl) tabSyncServiceImpl.service;
            sharedSpaceService.runWhenReady(new HomeSpaceWriteTask(sharedSpaceService, syncUuid, title,
                    syncVersion, deviceId, deviceName, deviceType, pinnedSpaces, type, 1));
            return;
        }
        UUID syncUuid = syncableTabGroup.syncUuid;
        String title = syncableTabGroup.title;
        long syncVersion = syncableTabGroup.syncVersion;
        String deviceId = syncableTabGroup.deviceId;
        int deviceType = syncableTabGroup.deviceType;
        int type = syncableTabGroup.type;
        SharedSpaceServiceImpl sharedSpaceService = (SharedSpaceServiceImpl) tabSyncServiceImpl.service;
        sharedSpaceService.runWhenReady(new SpaceWriteTask(sharedSpaceService, syncUuid, title,
                syncVersion, deviceId, deviceType, type, 1));
    }

    public final void updateTab(UUID tabUuid, long version, TabSerializer.OpaqueState opaqueState) {
        tabUuid.toString();
        // A null opaqueState is accepted and becomes null data with size -1, so a version change
        // can be written without state bytes.
        byte[] data = opaqueState != null ? opaqueState.data : null;
        int uncompressedSize = opaqueState != null ? opaqueState.uncompressedSize : -1;
        SharedSpaceServiceImpl sharedSpaceService = (SharedSpaceServiceImpl) this.service.service;
        sharedSpaceService.runWhenReady(new TabUpdateTask(sharedSpaceService, tabUuid, version, data, uncompressedSize));
    }
}
