/*
 * Tries a PDF opener and then a book opener, always in that order, and stops at the first one that
 * reports success. Delegates whose Optional holds no value are skipped. False is returned when no
 * delegate is present or none of them opens the file.
 */
package com.yandex.browser.download.manager.ui.internal;

import com.yandex.yatagan.Optional;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class DelegatingDownloadFileOpener implements DownloadFileOpener {
    public final List<Optional<DownloadFileOpener>> delegates;

    public DelegatingDownloadFileOpener(final Optional<DownloadFileOpener> pdf, final Optional<DownloadFileOpener> book) {
        this.delegates = CollectionsKt.listOf(pdf, book);
    }

    @Override
    public boolean openFile(final String filePath, final String mimeType) {
        for (final Optional<DownloadFileOpener> delegate : delegates) {
            final DownloadFileOpener value = delegate.value;
            if (value != null) {
                final boolean open = value.openFile(filePath, mimeType);
                if (open) {
                    return true;
                }
            }
        }

        return false;
    }
}
