/*
 * Snapshot of synced document counts per data type, where a null field means no count is held for
 * that type.
 */
package com.yandex.browser.sync

internal data class SyncInfoServiceData(
    val bookmarkCount: Int?,
    val passwordCount: Int?,
    val cardsCount: Int?,
    val autofillDataCount: Int?,
    val historyCount: Int?,
    val cloudTabsCount: Int?,
    val neuroEditorDataCount: Int?,
)
