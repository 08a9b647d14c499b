/*
 * Holds a public, mutable and nullable current HistoryNode, with no other state.
 */
package com.yandex.browser.report.reporter.changescreen;

import androidx.annotation.Nullable;

public final class ScreenStorage {
    @Nullable
    public HistoryNode currentNode;
}
