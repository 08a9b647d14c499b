/*
 * Shows and hides the collapsed panel by switching its view between VISIBLE and GONE, tracks the
 * state in a flag, and binds notification data on each show.
 */
package com.yandex.browser.lib.slowvideo.omnibarpanel.view;

import com.yandex.browser.lib.slowvideo.NotificationDataImpl;

public final class CollapsedOmniNotificationView implements BaseNotificationView {
    public final CollapsedNotificationViewProvider viewProvider;
    public boolean isVisible;

    public CollapsedOmniNotificationView(CollapsedNotificationViewProvider collapsedNotificationViewProvider) {
        this.viewProvider = collapsedNotificationViewProvider;
    }

    @Override // com.yandex.browser.lib.slowvideo.omnibarpanel.view.BaseNotificationView
    public final void hide() {
        // A hide that comes before any show leaves the view untouched.
        if (this.isVisible) {
            this.viewProvider.getView().setVisibility(8);
        }
        this.isVisible = false;
    }

    @Override // com.yandex.browser.lib.slowvideo.omnibarpanel.view.BaseNotificationView
    public final void show(NotificationDataImpl notificationDataImpl) {
        this.isVisible = true;
        this.viewProvider.getView().setVisibility(0);
        this.viewProvider.bind(notificationDataImpl);
    }
}
