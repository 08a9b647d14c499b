package com.yandex.browser.downloader;

import J.N;
import com.yandex.browser.loader.BrowserLoadingListener$Stub;

/**
 * DownloadNotificationsService's loading listener, moved out of the shared LocationProvider$1 (its kind 14), body unchanged.
 */
public final class DownloadNotificationsService$BrowserLoadingListener extends BrowserLoadingListener$Stub {
    public final DownloadNotificationsService mOwner;

    public DownloadNotificationsService$BrowserLoadingListener(DownloadNotificationsService owner) {
        mOwner = owner;
    }

    @Override // com.yandex.browser.loader.BrowserLoadingListener.Stub
    public final void onBrowserProcessStarted() {
        DownloadNotificationsService notificationsService = (DownloadNotificationsService) mOwner;
        notificationsService.mOngoingDownloadsList.mOngoingDownloads.isEmpty();
        ImageDownloadSnackbarReporter serviceBridge = notificationsService.mDownloadNotificationsServiceBridge;
        N.MsOPmMwh(serviceBridge);
        notificationsService.mDownloadNotificationsController.mBrowserDownloadManager.restoreProfileDownloads();
        return;
    }
}
