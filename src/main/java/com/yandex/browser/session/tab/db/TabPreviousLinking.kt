/*
 * Carries a tab's id with only its nullable previous link column.
 */
package com.yandex.browser.session.tab.db

import androidx.room.ColumnInfo
import java.util.UUID

data class TabPreviousLinking(
    @ColumnInfo(name = "id")
    val id: UUID,
    @ColumnInfo(name = "previous")
    val previous: UUID?
)
