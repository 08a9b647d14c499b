@file:JvmName("BooksReporterButtons")

package com.yandex.browser.tabs.books.reporting

import java.util.Locale

// Moved whole, body unchanged, out of the merged androidx.pdf.util PreconditionsApp; the
// vocalizer service calls it in this extension form.
fun BooksReporter.reportButtonClicked(button: Int, source: Int) {
    // Button must be 1-19 and source 1-10. Any other value throws NullPointerException
    // before anything is logged.
    val buttonName = when (button) {
        1 -> "VOCALIZATION_PREVIOUS"
        2 -> "VOCALIZATION_PAUSE"
        3 -> "VOCALIZATION_PLAY"
        4 -> "VOCALIZATION_NEXT"
        5 -> "VOCALIZATION_SETTINGS"
        6 -> "VOCALIZATION_STOP"
        7 -> "FIND_BOOKS"
        8 -> "ADD_BOOK_FROM_DEVICE"
        9 -> "ADD_BOOKS"
        10 -> "SHARE"
        11 -> "MARK_FINISHED"
        12 -> "RESET_PROGRESS"
        13 -> "REMOVE"
        14 -> "TABLE_OF_CONTENTS"
        15 -> "MY_BOOKS"
        16 -> "SETTINGS"
        17 -> "LIGHT_MODE"
        18 -> "DARK_MODE"
        19 -> "CLOSE"
        else -> throw NullPointerException()
    }
    val locale = Locale.ROOT
    // Locale.ROOT keeps lowercasing independent of the device locale, so
    // "VOCALIZATION_PLAY" always becomes "vocalization_play".
    val buttonValue = buttonName.lowercase(locale)
    val sourceName = when (source) {
        1 -> "NOTIFICATION_PLAYER"
        2 -> "READER_PLAYER"
        3 -> "LIBRARY_PLAYER"
        4 -> "LIBRARY_MENU"
        5 -> "EMPTY_LIBRARY"
        6 -> "LIBRARY_HEADER"
        7 -> "BOOK_MENU"
        8 -> "BOTTOM_SHEET_PLAYER"
        9 -> "READER_NAVIGATION"
        10 -> "ALICE_PLAYER"
        else -> throw NullPointerException()
    }
    val sourceValue = sourceName.lowercase(locale)
    val eventReporter = BooksReporter.getReporter()
    eventReporter.logEvent(
        "bookreader button clicked",
        mapOf(Pair("button", buttonValue), Pair("source", sourceValue))
    )
}
