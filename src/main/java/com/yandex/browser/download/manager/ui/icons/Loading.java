/*
 * Pairs a DownloadItem with a no-argument function kept as its cancellation; both are fixed at
 * construction and never reassigned.
 */
package com.yandex.browser.download.manager.ui.icons;

import com.yandex.browser.download.manager.data.DownloadItem;

import kotlin.jvm.functions.Function0;

public final class Loading {
    public final DownloadItem item;
    public final Function0 cancellation;

    public Loading(DownloadItem item, Function0 cancellation) {
        this.item = item;
        this.cancellation = cancellation;
    }
}
