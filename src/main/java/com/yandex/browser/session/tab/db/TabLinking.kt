/*
 * Carries a tab's id with both of its link columns, previous and next.
 */
package com.yandex.browser.session.tab.db

import androidx.room.ColumnInfo
import java.util.UUID

data class TabLinking(
    @ColumnInfo(name = "id")
    val id: UUID,
    @ColumnInfo(name = "previous")
    val previous: UUID?,
    @ColumnInfo(name = "next")
    val next: UUID?
)
