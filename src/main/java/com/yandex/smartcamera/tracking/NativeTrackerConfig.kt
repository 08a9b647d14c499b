/*
 * Holds the settings for a native tracker: frame size, feature detection, pyramid levels, ECC
 * options and anchor-point refresh thresholds. All values are read-only constructor properties, so
 * a changed setup needs a new instance or copy.
 */
package com.yandex.smartcamera.tracking

import ru.yandex.dict.mt.libs.mobile.android.ETrackerType

/**
 * As a data class, equality, hashCode and copy cover all 17 constructor properties.
 */
internal data class NativeTrackerConfig(
    val numFeatures: Int,
    val scale: Float,
    val numPyr: Int,
    val eccNumIter: Int,
    val width: Int,
    val height: Int,
    val type: ETrackerType,
    val featuresDist: Int,
    val featuresQualityLevel: Double,
    val useHarrisDetector: Boolean,
    val addOutOfAnchorPoints: Boolean,
    val anchorPointsRefreshThreshold: Double,
    val anchorPointsIouRefreshThreshold: Double,
    val ecc: Boolean,
    val countContrast: Boolean,
    val eccText: Boolean,
    val resizeBeforeBlur: Boolean
) {
    /**
     * Lists all 17 properties, one per line, starting with width and height instead of following
     * constructor order. trimIndent drops the blank first and last lines and the shared indent.
     * The last entry keeps a trailing comma.
     */
    override fun toString(): String =
        """
            NativeTrackerConfig(
                width=$width,
                height=$height,
                numFeatures=$numFeatures,
                scale=$scale,
                numPyr=$numPyr,
                eccNumIter=$eccNumIter,
                type=$type,
                featuresDist=$featuresDist,
                featuresQualityLevel=$featuresQualityLevel,
                addOutOfAnchorPoints=$addOutOfAnchorPoints,
                anchorPointsRefreshThreshold=$anchorPointsRefreshThreshold,
                anchorPointsIouRefreshThreshold=$anchorPointsIouRefreshThreshold,
                useHarrisDetector=$useHarrisDetector,
                ecc=$ecc,
                countContrast=$countContrast,
                eccText=$eccText,
                resizeBeforeBlur=$resizeBeforeBlur,
            )
            """.trimIndent()
}
