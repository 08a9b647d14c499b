/*
 * Identifies which reader control was pressed; ReaderControlsUi passes these values to
 * listener.onButtonClick.
 */
package com.yandex.browser.books.reader.controls;

public enum ReaderControlsUi$Button {
    CLOSE,
    BOOKS,
    TABLE_OF_CONTENTS,
    DARK_MODE,
    SETTINGS,
    FONT_SIZE_PLUS,
    FONT_SIZE_MINUS,
    MARGINS_SMALL,
    MARGINS_MEDIUM,
    MARGINS_LARGE,
    PLAY_PAUSE;
}
