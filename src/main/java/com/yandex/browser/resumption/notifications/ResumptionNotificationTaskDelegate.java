/*
 * Carries the CameraApi instance that the periodic task uses to read notification statuses and to
 * show notifications.
 */
package com.yandex.browser.resumption.notifications;

import com.yandex.camera.CameraApi;

public final class ResumptionNotificationTaskDelegate {
    public final CameraApi notificationsManager;

    public ResumptionNotificationTaskDelegate(CameraApi notificationsManager) {
        this.notificationsManager = notificationsManager;
    }
}
