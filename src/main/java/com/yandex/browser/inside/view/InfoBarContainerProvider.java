package com.yandex.browser.inside.view;

import com.yandex.browser.notifications.NotificationsController;

/**
 * Gives the shortcut info bar controllers the notifications controller whose info bar container
 * shows their bars.
 */
public final class InfoBarContainerProvider {
    public final NotificationsController notificationsController;

    public InfoBarContainerProvider(NotificationsController notificationsController) {
        this.notificationsController = notificationsController;
    }
}
