package com.yandex.passport.common.ui.progress

/** What is drawn behind the progress indicator. */
sealed class ProgressBackground {
    data object Default : ProgressBackground()

    /** The application's drawable. */
    data class Custom(val backgroundResId: Int) : ProgressBackground()
}
