/*
 * One idle task type covers two jobs, chosen by taskId. Id 0 ensures listeners exist for any
 * missing device id or uuid and then tries the backend update. Any other id loads the topics
 * manager from cache and, once per data-sync controller, starts or defers its session. It then
 * either requests a topic sync or asks the controller to load topics from the backend. All state
 * read or written belongs to the controller, its topics manager and its data-sync controller.
 */
package com.yandex.browser.push.portal;

import javax.inject.Provider;
import com.yandex.browser.base.idlehandler.IdleTask;
import com.yandex.browser.config.Config;
import com.yandex.browser.config.Features;
import com.yandex.browser.datasync.DataSyncController;
import com.yandex.browser.id.DeviceIdProvider;
import com.yandex.browser.id.UuidProvider;
import com.yandex.browser.push.portal.channels.PushChannelGroup;
import com.yandex.feedsdk.di.DoubleCheckProvider;
import com.yandex.yatagan.Lazy;

public final class PortalPushIdleTask extends IdleTask {

    public final PortalPushController portalPushController;

    /**
     * The value 0 selects the backend-update path, and every other value takes the topics path.
     * The controller creates one task with 0 and one with 1.
     */
    public final int taskId;

    public PortalPushIdleTask(PortalPushController portalPushController, int taskId) {
        this.portalPushController = portalPushController;
        this.taskId = taskId;
    }

    @Override
    public final void run() {
        switch (taskId) {
            case 0:
                PortalPushController controller = portalPushController;
                DoubleCheckProvider mUuidProvider = controller.mUuidProvider;
                Provider mDeviceIdProvider = controller.mDeviceIdProvider;
                // A listener is added only for an id that is still missing. tryToUpdateBackend
                // then runs either way and returns early on its own if an id is null.
                if (((DeviceIdProvider) mDeviceIdProvider.get()).getDeviceId() == null) {
                    ((DeviceIdProvider) mDeviceIdProvider.get()).addDeviceIdListener(controller.mDeviceIdListener);
                }
                if (((UuidProvider) mUuidProvider.get()).getUuid() == null) {
                    ((UuidProvider) mUuidProvider.get()).registerOnUuidChangedListener(controller.mOnUuidChangedListener);
                }
                controller.tryToUpdateBackend();
                break;

            default:
                Features.PORTAL_PUSHES.isShowTopics();
                controller = portalPushController;
                PortalPushTopicsManager manager = (PortalPushTopicsManager)((Lazy)controller.mPortalPushTopicsManager.get()).get();
                // This must run before the check below reads mTopics and mPushChannelGroups, so
                // that they hold cached data rather than empty lists.
                manager.ensureInitialized();
                DataSyncController dataSyncController = (DataSyncController)((Lazy)controller.mDataSyncController.get()).get();
                // The flag is set further down even when only listeners were registered, so this
                // whole block, including the topic check, runs once per data-sync controller.
                if (!dataSyncController.mIsInitialized) {
                    Config.isDebugPanelEnabled();
                    String deviceId = dataSyncController.mDeviceIdProvider.getDeviceId();
                    Config.isDebugPanelEnabled();
                    String uuid = dataSyncController.mUuidProvider.getUuid();
                    // With both ids present the session starts now. Otherwise the listener for
                    // each missing id is registered and the session start is left to them.
                    if ((deviceId != null) && (uuid != null)) {
                        dataSyncController.initPushesTopicsSession(deviceId, uuid);
                    } else {
                        if (deviceId == null) {
                            dataSyncController.mDeviceIdProvider.addDeviceIdListener(dataSyncController.mDeviceIdListener);
                        }
                        if (uuid == null) {
                            dataSyncController.mUuidProvider.registerOnUuidChangedListener(dataSyncController.mUuidListener);
                        }
                    }
                    dataSyncController.mIsInitialized = true;
                    // check if group from all topics exists in list of group
                    topicsCheck: {
                        if (!manager.mTopics.isEmpty()) {

                            // toArray iterates over a snapshot of the topic list.
                            for (Object arrObj : manager.mTopics.toArray()) {
                                String topicGroupId = ((PortalPushTopic)arrObj).mGroup;
                                if (topicGroupId == null) {
                                    continue;
                                }

                                PushChannelGroup groupHit = null;
                                // The channel group list is a CopyOnWriteArrayList, so this inner
                                // loop sees a stable snapshot too.
                                for (Object groupObj : manager.mPushChannelGroups) {
                                    PushChannelGroup pushChannelGroup = (PushChannelGroup) groupObj;
                                    if (pushChannelGroup.mId.equals(topicGroupId)) {
                                        groupHit = pushChannelGroup;
                                        break;
                                    }
                                }

                                if (groupHit == null) {
                                    break topicsCheck;
                                }
                            }
                            dataSyncController.requestSyncTopics(false);
                            return;
                        }
                    }

                    controller.loadTopicsFromBackend();
                }
                break;
        }
    }
}
