/*
 * Undefined, or which of three tap gestures was recognized.
 */
package com.yandex.browser.taptosearch;

public enum TapToSearchState {
    Undefined,
    TapRecognized,
    TapSelectionRecognized,
    LongTapRecognized
}
