/*
 * Carries a tab's id with only its next link column.
 */
package com.yandex.browser.session.tab.db

import androidx.room.ColumnInfo
import java.util.UUID

data class TabNextLinking(
    @ColumnInfo(name = "id")
    val id: UUID,
    @ColumnInfo(name = "next")
    val next: UUID?
)
