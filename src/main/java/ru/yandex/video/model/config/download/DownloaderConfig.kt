/*
 * Holds the settings for one download (segment limit, source index and vsid) and gives them value
 * equality, so two configs with the same three values compare equal and hash alike.
 */
package ru.yandex.video.model.config.download

import com.google.android.exoplayer2.C

class DownloaderConfig(
    @JvmField val maxSegmentsCount: Int,
    @JvmField val sourceIndex: Int,
    @JvmField val vsid: String?
) {

    /**
     * Compares field by field; vsid uses ==, so two null vsids count as equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is DownloaderConfig) return false
        return maxSegmentsCount == other.maxSegmentsCount &&
            sourceIndex == other.sourceIndex &&
            vsid == other.vsid
    }

    // Includes a constant unset-time component between the indices and the vsid.
    override fun hashCode(): Int {
        val result = ((maxSegmentsCount * 31 + sourceIndex) * 31 + C.TIME_UNSET.hashCode()) * 31
        // A null vsid adds 0.
        return result + (vsid?.hashCode() ?: 0)
    }
}
