/*
 * Holds only the DownloadItem it was built with, in a final field.
 */
package com.yandex.browser.download.manager.ui.icons;

import com.yandex.browser.download.manager.data.DownloadItem;

public final class Loaded {
    public final DownloadItem item;

    public Loaded(DownloadItem item) {
        this.item = item;
    }
}
