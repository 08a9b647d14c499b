/*
 * Immutable value holding storage figures for a downloads location: whether it is an SD card,
 * total and free bytes, and a used-space progress number. Equality, hashing and the text form all
 * cover all four fields.
 */
package com.yandex.browser.download.manager.data.stats;

/**
 * @property totalSizeBytes In bytes
 * @property freeSizeBytes In bytes
 */
public final class DownloadMemoryStats {
    public final boolean isSdCard;
    public final int usedSpaceProgress;
    public final long totalSizeBytes;
    public final long freeSizeBytes;

    /**
     * Arguments come in the order isSdCard, total, free, progress, which differs from the field
     * order; swapping the two long sizes still compiles.
     */
    public DownloadMemoryStats(final boolean isSdCard, final long totalSizeBytes,
            final long freeSizeBytes, final int usedSpaceProgress) {
        this.isSdCard = isSdCard;
        this.usedSpaceProgress = usedSpaceProgress;
        this.totalSizeBytes = totalSizeBytes;
        this.freeSizeBytes = freeSizeBytes;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof DownloadMemoryStats)) {
            return false;
        }
        final DownloadMemoryStats that = (DownloadMemoryStats) other;
        if (this.isSdCard != that.isSdCard) {
            return false;
        }
        if (this.usedSpaceProgress != that.usedSpaceProgress) {
            return false;
        }
        if (this.totalSizeBytes != that.totalSizeBytes) {
            return false;
        }
        if (this.freeSizeBytes != that.freeSizeBytes) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Standard 31-based combine over the four fields; for isSdCard=false, progress 40 and both
        // sizes 0 it gives 1237*31+40=38387, then 1189997, then 36889907.
        int result = Boolean.hashCode(this.isSdCard);
        result = 31 * result + this.usedSpaceProgress;
        result = 31 * result + Long.hashCode(this.totalSizeBytes);
        result = 31 * result + Long.hashCode(this.freeSizeBytes);
        return result;
    }

    @Override
    public String toString() {
        return "DownloadMemoryStats(isSdCard=" + this.isSdCard + ", usedSpaceProgress=" +
                this.usedSpaceProgress + ", totalSizeBytes=" + this.totalSizeBytes + ", freeSizeBytes=" +
                this.freeSizeBytes + ")";
    }
}
