/*
 * Holds the dataset builder that a downloads content-provider observer receives at construction
 * and has no behavior of its own.
 */
package com.yandex.browser.download.manager.data;

import com.yandex.browser.autofill.service.data.DatasetBuilder;

public final class DownloadsDataSource$contentProviderObserver$1 {
    public final DatasetBuilder builder;

    public DownloadsDataSource$contentProviderObserver$1(DatasetBuilder builder) {
        this.builder = builder;
    }
}
