/*
 * The two fold postures; getFoldState falls back to FOLDED whenever no state is known.
 */
package com.yandex.browser.foldable;

public enum FoldState {
    FOLDED,
    OPEN_FLAT
}
