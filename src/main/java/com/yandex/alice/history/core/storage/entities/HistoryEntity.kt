package com.yandex.alice.history.core.storage.entities

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Because autoGenerate is set, an id of 0 counts as unset on insert and SQLite assigns the next
 * rowid. Several properties use other column names, for example text is stored as phrase, cardType
 * as answer_type and time as ts_ms.
 */
@Entity(tableName = "history_entity")
public data class HistoryEntity(
  @PrimaryKey(autoGenerate = true)
  @ColumnInfo(name = "_id")
  public val id: Long,
  @ColumnInfo(name = "dialog_id")
  public val dialogId: String?,
  @ColumnInfo(name = "request_id")
  public val requestId: String,
  @ColumnInfo(name = "response_id")
  public val responseId: String?,
  @ColumnInfo(name = "message_id")
  public val messageId: String?,
  @ColumnInfo(name = "phrase")
  public val text: String,
  @ColumnInfo(name = "answer_type")
  public val cardType: String?,
  @ColumnInfo(name = "source")
  public val source: String,
  @ColumnInfo(name = "answer_json")
  public val answerJson: String?,
  @ColumnInfo(name = "image_url")
  public val imageUrl: String?,
  @ColumnInfo(name = "image_camera_mode")
  public val imageCameraMode: String?,
  @ColumnInfo(name = "ad_block_id")
  public val adBlockId: String?,
  @ColumnInfo(name = "number_of_card_in_dialog")
  public val cardNumber: Int,
  @ColumnInfo(name = "ts_ms")
  public val time: Long,
)
