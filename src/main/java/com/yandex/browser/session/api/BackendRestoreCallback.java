/*
 * Receives restored session data through separate calls for tab rows, parent links between tabs
 * and access order, plus a completion signal.
 */
package com.yandex.browser.session.api;

import androidx.collection.LongSparseArray;

import com.yandex.browser.lib.tab.state.TabState;

import java.util.UUID;

public interface BackendRestoreCallback {
    void onComplete();

    void restoreAccessOrder(LongSparseArray<UUID> longSparseArray);

    void restoreTabParent(UUID uuid, UUID uuid2);

    void restoreTabRow(UUID uuid, boolean z, long j, String str, TabState tabState);
}
