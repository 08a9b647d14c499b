/*
 * Supplies a string label for why a bottom sheet changed state.
 */
package com.yandex.browser.lib.contextsearch;

public interface BottomSheetStateChangeReason {
    String getStringReason();
}
