package com.yandex.browser.ytp.ui;

import org.chromium.base.task.PostTask;

/**
 * The trackers popup's client seen by its listeners: each call is posted to the UI thread and
 * reaches the wrapped client after the popup's own event has run.
 */
public final class DomainsListPopup$QueuedClient {
    public final YtpPopups$DisabledProtectionConfirmationClientWrapper url;

    public DomainsListPopup$QueuedClient(YtpPopups$DisabledProtectionConfirmationClientWrapper client) {
        this.url = client;
    }

    public final void finish() {
        PostTask.postTask(new DomainsListPopup$QueuedClient$ClientRunnable(url, 1), 7);
    }

    public final void blockTracker(String domain) {
        PostTask.postTask(new DomainsListPopup$QueuedClient$TrackerRunnable(0, this, domain), 7);
    }

    public final void blacklistTracker(String domain) {
        PostTask.postTask(new DomainsListPopup$QueuedClient$TrackerRunnable(1, this, domain), 7);
    }

    public final void whitelistTracker(String domain) {
        PostTask.postTask(new DomainsListPopup$QueuedClient$TrackerRunnable(2, this, domain), 7);
    }
}
