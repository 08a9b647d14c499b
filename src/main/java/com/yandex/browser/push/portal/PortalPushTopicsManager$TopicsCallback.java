package com.yandex.browser.push.portal;

/**
 * The topics manager's provider callback: the topics fetch (CallbackHolder) reaches the manager
 * through delegate. Moved out of the merged SafePdfLoader name.
 */
public final class PortalPushTopicsManager$TopicsCallback {
    public final PortalPushTopicsManager delegate;

    public PortalPushTopicsManager$TopicsCallback(PortalPushTopicsManager delegate) {
        this.delegate = delegate;
    }
}
