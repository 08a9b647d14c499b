/*
 * Predicate function that returns Boolean true for any argument that is a DownloadItem and false
 * for anything else, including null.
 */
package com.yandex.browser.download.manager.data.stats;

import com.yandex.browser.download.manager.data.DownloadItem;

import kotlin.jvm.functions.Function1;

public final class CompletedDownloadItemFilter implements Function1 {
    public static final CompletedDownloadItemFilter INSTANCE = new CompletedDownloadItemFilter();

    @Override
    public final Object invoke(Object object) {
        return object instanceof DownloadItem;
    }
}
