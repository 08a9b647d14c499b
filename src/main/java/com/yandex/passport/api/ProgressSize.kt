package com.yandex.passport.api

/** How large the progress indicator is. */
sealed class ProgressSize {
    data object Default : ProgressSize()

    data object FullSize : ProgressSize()

    data object WrapContent : ProgressSize()

    data class Custom(val widthPx: Int, val heightPx: Int) : ProgressSize()
}
