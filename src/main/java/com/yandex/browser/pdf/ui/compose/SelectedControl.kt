package com.yandex.browser.pdf.ui.compose

/**
 * The control of the PDF viewer whose panel is open: none, or the table of contents.
 */
enum class SelectedControl {
    NONE,
    TOC,
}
