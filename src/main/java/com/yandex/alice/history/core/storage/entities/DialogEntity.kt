/*
 * Room entity for one row of dialog_entity, keyed by the string dialog_id.
 */
package com.yandex.alice.history.core.storage.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * title, subtitle and logoUrl are the only nullable columns; DialogDao_Impl binds the nine columns
 * in this declaration order.
 */
@Entity(tableName = "dialog_entity")
public data class DialogEntity(
  @PrimaryKey
  @ColumnInfo(name = "dialog_id")
  public val id: String,
  @ColumnInfo(name = "type")
  public val type: Int,
  @ColumnInfo(name = "title")
  public val title: String?,
  @ColumnInfo(name = "subtitle")
  public val subtitle: String?,
  @ColumnInfo(name = "logo_url")
  public val logoUrl: String?,
  @ColumnInfo(name = "create_ts_ms")
  public val creationTime: Long,
  @ColumnInfo(name = "update_ts_ms")
  public val updateTime: Long,
  @ColumnInfo(name = "model_type")
  public val modelType: Int,
  @ColumnInfo(name = "json")
  public val json: String,
)
