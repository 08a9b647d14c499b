package com.yandex.browser.session.tab.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.SET_NULL
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * While foreign keys are on, activeTabId must name an existing row in the tab table.
 */
@Entity(
    tableName = "session",
    foreignKeys = [
        ForeignKey(entity = TabEntity::class, parentColumns = ["id"], childColumns = ["activeTabId"], onDelete = SET_NULL)
    ],
    indices = [
        Index("activeTabId")
    ]
)
/**
 * Keyed by the active tab id, so the table holds at most one row per distinct tab id.
 */
data class TabSessionEntity(
    @PrimaryKey
    @ColumnInfo(name = "activeTabId")
    val activeTabId: UUID
)
