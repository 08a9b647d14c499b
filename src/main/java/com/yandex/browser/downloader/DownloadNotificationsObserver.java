/*
 * Carries a reference to the notifications service so it can be registered as an observer on the
 * ongoing downloads list.
 */
package com.yandex.browser.downloader;

public final class DownloadNotificationsObserver {
    public final DownloadNotificationsService service;

    public DownloadNotificationsObserver(final DownloadNotificationsService service) {
        this.service = service;
    }
}
