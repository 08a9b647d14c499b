/*
 * Lists three content states for the bottom sheet: requested, loading and ready.
 */
package com.yandex.browser.lib.contextsearch.bottomsheet;

public enum BottomSheetContentState {
    REQUESTED,
    LOADING,
    READY
}
