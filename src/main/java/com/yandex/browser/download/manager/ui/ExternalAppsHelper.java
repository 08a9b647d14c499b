package com.yandex.browser.download.manager.ui;

import com.yandex.browser.download.manager.DownloadsActivity;
import com.yandex.browser.utils.ExternalOptional;

import org.chromium.ui.base.ActivityWindowAndroid;

/**
 * What the download rows need to hand an item to another app: the activity that opens it, the
 * books bridge for extra downloads, and the window the share sheet attaches to.
 */
public final class ExternalAppsHelper {
    public final DownloadsActivity activity;
    public final ExternalOptional extraDownloadsBridge;
    public final ActivityWindowAndroid windowAndroid;

    public ExternalAppsHelper(DownloadsActivity activity, ExternalOptional extraDownloadsBridge,
            ActivityWindowAndroid windowAndroid) {
        this.activity = activity;
        this.extraDownloadsBridge = extraDownloadsBridge;
        this.windowAndroid = windowAndroid;
    }
}
