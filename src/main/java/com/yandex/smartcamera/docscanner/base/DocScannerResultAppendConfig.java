/*
 * Immutable value that holds only a page count. Two configs are equal exactly when their counts
 * match, and the hash is Integer.hashCode of the count, which is the count itself, so a config
 * with pageCount 3 hashes to 3.
 */
package com.yandex.smartcamera.docscanner.base;

import androidx.annotation.Nullable;

public final class DocScannerResultAppendConfig {
    /**
     * Количество страниц.
     */
    public final int pageCount;

    public DocScannerResultAppendConfig(final int pageCount) {
        this.pageCount = pageCount;
    }

    @Override
    public final boolean equals(@Nullable final Object o) {
        if (o == this) return true;
        if (!(o instanceof DocScannerResultAppendConfig)) return false;
        final DocScannerResultAppendConfig that = (DocScannerResultAppendConfig) o;
        return this.pageCount == that.pageCount;
    }

    @Override
    public final int hashCode() {
        return Integer.hashCode(pageCount);
    }
}
