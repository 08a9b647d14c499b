package com.yandex.browser.session.tab.db

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.ForeignKey
import androidx.room.ForeignKey.Companion.CASCADE
import androidx.room.ForeignKey.Companion.SET_NULL
import androidx.room.Index
import androidx.room.PrimaryKey
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.lib.tab.state.TabState
import com.yandex.browser.session.group.TabGroupEntity
import java.util.UUID

/**
 * Deleting a tab that another row names in parent, previous or next sets that link to null.
 * Deleting the tab's group deletes the tab.
 */
@Entity(
    tableName = "tab",
    foreignKeys = [
        ForeignKey(entity = TabEntity::class, parentColumns = ["id"], childColumns = ["parent"], onDelete = SET_NULL),
        ForeignKey(entity = TabEntity::class, parentColumns = ["id"], childColumns = ["previous"], onDelete = SET_NULL),
        ForeignKey(entity = TabEntity::class, parentColumns = ["id"], childColumns = ["next"], onDelete = SET_NULL),
        ForeignKey(
            entity = TabGroupEntity::class,
            parentColumns = ["id"],
            childColumns = ["groupId"],
            onDelete = CASCADE
        )
    ],
    indices = [
        Index("parent"),
        Index("previous"),
        Index("next"),
        Index("groupId")
    ]
)
/**
 * The id is supplied by the caller and never generated. groupId cannot be null, so while foreign
 * keys are on, the group row must exist before the tab is inserted.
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
    val timeCreated: Long,
    val applicationId: String?,
    val accessOrder: Long?,
    val data: TabState?,
    @ColumnInfo(name = "groupId", index = true)
    val groupId: TabGroupId,
    val folderId: UUID?,
    val syncId: UUID
)
