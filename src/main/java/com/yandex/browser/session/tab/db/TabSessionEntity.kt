package com.yandex.browser.session.tab.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import androidx.room.Index
import androidx.room.PrimaryKey
import java.util.UUID

/**
 * While foreign keys are on, active_tab must name an existing row in the tab table; deleting that
 * tab deletes the row.
 */
@Entity(
    tableName = "session",
    foreignKeys = [
        ForeignKey(entity = TabEntity::class, parentColumns = ["id"], childColumns = ["active_tab"], onDelete = CASCADE)
    ],
    indices = [
        Index("active_tab")
    ]
)
/**
 * Keyed by the active tab id, so the table holds at most one row per distinct tab id.
 */
data class TabSessionEntity(
    @PrimaryKey
    @ColumnInfo(name = "active_tab")
    val activeTabId: UUID
)
