package com.yandex.iot.media.control.ui.styles

import androidx.compose.ui.unit.Dp

/**
 * Width ranges in Dp, used to pick the main-screen paddings.
 */
object Sizes {
    // The ranges are closed, so 480 and 680 each fall in two ranges. The earlier check wins,
    // which gives 480 the xSmall set and 680 the small set.
    @JvmField
    val xSmallRange: ClosedRange<Dp> = Dp(0f)..Dp(480f)

    @JvmField
    val smallRange: ClosedRange<Dp> = Dp(480f)..Dp(680f)

    @JvmField
    val largeRange: ClosedRange<Dp> = Dp(680f)..Dp(820f)

    const val coverRoundedCornerRadius: Float = 16f

    // Paddings depend on the width range the given size falls into; ranges are checked smallest first
    @JvmStatic
    fun getMainScreenPaddings_0680j_4(f: Float): MainScreenPaddings = when {
        Dp(f) in xSmallRange -> MainScreenPaddings(12f, 10f, 8f, 10f, 10f, 10f)
        Dp(f) in smallRange -> MainScreenPaddings(16f, 18f, 10f, 18f, 12f, 10f)
        Dp(f) in largeRange -> MainScreenPaddings(20f, 32f, 12f, 36f, 36f, 16f)
        // Any width outside all three ranges, such as 900 dp, gets the largest paddings.
        else -> MainScreenPaddings(32f, 45f, 16f, 42f, 42f, 22f)
    }
}
