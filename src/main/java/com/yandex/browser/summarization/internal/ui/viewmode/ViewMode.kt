package com.yandex.browser.summarization.internal.ui.viewmode

/** How a summary is shown: the short form or the detailed one. */
enum class ViewMode {
    Short,
    Detailed;

    fun toggled(): ViewMode = if (this == Short) Detailed else Short
}
