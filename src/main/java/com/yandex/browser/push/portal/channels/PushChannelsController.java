/*
 * Keeps push notification channels in step with the portal push topics manager. The constructor
 * registers a topics listener on that manager. If the manager is already initialized, it also runs
 * an update at once. Each update works on the calling thread: it maps the manager's channel
 * groups, then filters and maps its topics. It then hands both resulting lists to a task on the
 * executor.
 */
package com.yandex.browser.push.portal.channels;

import org.chromium.base.task.SequencedTaskRunnerImpl;

import com.yandex.browser.base.utils.ExecutorsProvider;
import com.yandex.browser.base.utils.YaExecutor;
import com.yandex.browser.popup.PopupWindowsTracker$$ExternalSyntheticLambda0;
import com.yandex.browser.push.portal.PortalPushTopicsManager;
import com.yandex.browser.utils.NetworkFetchTask$1;
import com.yandex.clid.ClidStorage$$ExternalSyntheticLambda2;

import java.util.List;
import java.util.stream.Collectors;

import org.chromium.base.FileUtils$$ExternalSyntheticLambda0;

public final class PushChannelsController {

  public final PortalPushTopicsManager mPortalPushTopicsManager;
  public final NetworkFetchTask$1 mChannelManagerProvider;
  public final SequencedTaskRunnerImpl mExecutor;

  public PushChannelsController(
      ExecutorsProvider executorsProvider,
      NetworkFetchTask$1 channelManagersProvider,
      PortalPushTopicsManager portalPushTopicsManager) {
    // getClass acts only as a null check on the provider. The executor comes from YaExecutor, not
    // from the provider.
    executorsProvider.getClass();
    this.mExecutor = YaExecutor.SERIAL_EXECUTOR;

    this.mChannelManagerProvider = channelManagersProvider;
    this.mPortalPushTopicsManager = portalPushTopicsManager;
    PushChannelsTopicsListener topicsListener = new PushChannelsTopicsListener(this);

    portalPushTopicsManager.mListeners.add(topicsListener);

    // If the manager was already initialized before this controller existed, this call is what
    // runs the first update.
    if (portalPushTopicsManager.mInitialized) {
      updateChannelsDataAsync();
    }
  }

  public final void updateChannelsDataAsync() {
    PortalPushTopicsManager portalPushTopicsManager = this.mPortalPushTopicsManager;
    List groups =
        (List)
            portalPushTopicsManager.mPushChannelGroups.stream()
                .map(
                    new FileUtils$$ExternalSyntheticLambda0(this, 16))
                .collect(Collectors.toList());

    // Both lists are collected before the task is queued, so the task works on the groups and
    // topics as they were when this method ran.
    List topics =
        (List)
            portalPushTopicsManager.getTopicsCopy().stream()
                .filter(
                    new PopupWindowsTracker$$ExternalSyntheticLambda0(this))
                .map(
                    new FileUtils$$ExternalSyntheticLambda0(this, 17))
                .collect(Collectors.toList());

    ClidStorage$$ExternalSyntheticLambda2 updateTask =
        new ClidStorage$$ExternalSyntheticLambda2(
            this,
            groups,
            topics,
            3);

    this.mExecutor.execute(updateTask);
  }
}
