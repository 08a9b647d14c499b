package com.yandex.div.legacy.view

import com.yandex.div.core.font.DivTypefaceProvider

/**
 * A named text style of the legacy div views: typeface, colour, size, spacing and one last
 * integer slot that copies of the style may replace.
 */
class TextStyle(
    @JvmField val mTypefaceProvider: DivTypefaceProvider?,
    @JvmField val mColor: Int,
    @JvmField val mTextSize: Int,
    @JvmField val mTextSizeDimenRes: Int,
    @JvmField val mLetterSpacingDimenRes: Int,
    @JvmField val mLineSpaceExtra: Int,
    @JvmField val mValue: Int,
)
