package com.yandex.browser.session.tab.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.SET_NULL
import androidx.room.Index
import androidx.room.PrimaryKey
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.lib.tab.state.TabState
import java.util.UUID

/**
 * Deleting a tab that another row names as parent sets that link to null; previous and next are
 * checked only at commit.
 */
@Entity(
    tableName = "tab",
    foreignKeys = [
        ForeignKey(entity = TabEntity::class, parentColumns = ["id"], childColumns = ["parent"], onDelete = SET_NULL),
        ForeignKey(entity = TabEntity::class, parentColumns = ["id"], childColumns = ["previous"], deferred = true),
        ForeignKey(entity = TabEntity::class, parentColumns = ["id"], childColumns = ["next"], deferred = true)
    ],
    indices = [
        Index(value = ["access_order"], name = "unique_access_order", unique = true),
        Index("parent"),
        Index("previous"),
        Index("next")
    ]
)
/**
 * The id is supplied by the caller and never generated. groupId cannot be null.
 */
data class TabEntity(
    @PrimaryKey(autoGenerate = false)
    val id: UUID,
    @ColumnInfo(name = "parent", index = true)
    val parent: UUID?,
    @ColumnInfo(name = "previous", index = true)
    val previous: UUID?,
    @ColumnInfo(name = "next", index = true)
    val next: UUID?,
    @ColumnInfo(name = "time_created")
    val timeCreated: Long,
    @ColumnInfo(name = "application_id")
    val applicationId: String?,
    @ColumnInfo(name = "access_order")
    val accessOrder: Long?,
    val data: TabState?,
    @ColumnInfo(name = "group_id")
    val groupId: TabGroupId,
    @ColumnInfo(name = "folder_id")
    val folderId: UUID?,
    @ColumnInfo(name = "sync_id")
    val syncId: UUID
)
