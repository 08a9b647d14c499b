package com.yandex.browser.push.portal.channels;

import com.yandex.browser.datasync.DataSyncTopicsListener;

/**
 * Rebuilds the push channels whenever the portal push topics manager replaces its topics list.
 */
public final class PushChannelsTopicsListener implements DataSyncTopicsListener {
    public final PushChannelsController controller;

    public PushChannelsTopicsListener(PushChannelsController controller) {
        this.controller = controller;
    }

    @Override
    public final void onUpdateTopicsList() {
        controller.updateChannelsDataAsync();
    }
}
