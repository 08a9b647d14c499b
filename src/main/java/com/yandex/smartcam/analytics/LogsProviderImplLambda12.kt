/*
 * Packs two ints into one function object whose invoke branches on classId. Ids 0 and any id
 * outside 0 to 3 add the ints as count and equationCount parameters, 1 reads a page of history
 * rows that have no dialog, newest first, and 2 and 3 shift tab group dynamic indexes up or down
 * by one within a range. So first and second mean parameter values, limit and offset, or range
 * bounds, depending on classId. The input must be the type its branch casts to, a ParamsBuilder or
 * an SQLiteConnection, or the cast throws ClassCastException.
 */
package com.yandex.smartcam.analytics

import androidx.sqlite.SQLiteConnection

import com.yandex.alice.history.core.storage.entities.HistoryEntity
import com.yandex.smartcamera.multiplatform.analytics.Analytics

import flex.command.Command

// Shared body of several lambdas; classId selects which one runs.
class LogsProviderImplLambda12(val first: Int, val second: Int, val classId: Int) : (Any?) -> Any? {
  public override fun invoke(input: Any?): Any? {
    when (classId) {
      0 -> {
        val builder = input as Analytics.ParamsBuilder
        builder.param(first, "count")
        builder.param(second, "equationCount")
        return Unit
      }
      1 -> {
        // first binds to LIMIT and second to OFFSET; for example first 20 and second 40 return
        // rows 41 to 60 counted by descending time.
        val statement = (input as SQLiteConnection).prepare("SELECT * FROM history_entity WHERE dialog_id IS NULL ORDER BY time DESC LIMIT ? OFFSET ?")
        try {
          statement.bindLong(1, first.toLong())
          statement.bindLong(2, second.toLong())
          // Column positions are looked up by name once, before the loop, so the column order of
          // SELECT * does not affect the reads below.
          val idIndex = Command.getColumnIndexOrThrow(statement, "id")
          val dialogIdIndex = Command.getColumnIndexOrThrow(statement, "dialog_id")
          val requestIdIndex = Command.getColumnIndexOrThrow(statement, "request_id")
          val responseIdIndex = Command.getColumnIndexOrThrow(statement, "response_id")
          val messageIdIndex = Command.getColumnIndexOrThrow(statement, "message_id")
          val phraseIndex = Command.getColumnIndexOrThrow(statement, "phrase")
          val typeIndex = Command.getColumnIndexOrThrow(statement, "type")
          val sourceIndex = Command.getColumnIndexOrThrow(statement, "source")
          val payloadIndex = Command.getColumnIndexOrThrow(statement, "payload")
          val imageUrlIndex = Command.getColumnIndexOrThrow(statement, "image_url")
          val imageCameraModeIndex = Command.getColumnIndexOrThrow(statement, "image_camera_mode")
          val adBlockIdIndex = Command.getColumnIndexOrThrow(statement, "ad_block_id")
          val cardNumberIndex = Command.getColumnIndexOrThrow(statement, "card_number")
          val timeIndex = Command.getColumnIndexOrThrow(statement, "time")
          val list = ArrayList<HistoryEntity>()
          // Each step moves to the next row; the loop ends when step returns false, giving an
          // empty list when no row matches.
          while (statement.step()) {
            val id = statement.getLong(idIndex)
            // Nullable columns are checked with isNull before reading, while request_id, phrase
            // and source are read directly as text.
            val dialogId = if (statement.isNull(dialogIdIndex)) null else statement.getText(dialogIdIndex)
            val requestId = statement.getText(requestIdIndex)
            val responseId = if (statement.isNull(responseIdIndex)) null else statement.getText(responseIdIndex)
            val messageId = if (statement.isNull(messageIdIndex)) null else statement.getText(messageIdIndex)
            val phrase = statement.getText(phraseIndex)
            val type = if (statement.isNull(typeIndex)) null else statement.getText(typeIndex)
            val source = statement.getText(sourceIndex)
            val payload = if (statement.isNull(payloadIndex)) null else statement.getText(payloadIndex)
            val imageUrl = if (statement.isNull(imageUrlIndex)) null else statement.getText(imageUrlIndex)
            val imageCameraMode = if (statement.isNull(imageCameraModeIndex)) null else statement.getText(imageCameraModeIndex)
            val adBlockId = if (statement.isNull(adBlockIdIndex)) null else statement.getText(adBlockIdIndex)
            // card_number is read as a long and narrowed to Int, so values outside the Int range
            // lose their high bits.
            val cardNumber = statement.getLong(cardNumberIndex).toInt()
            val time = statement.getLong(timeIndex)
            list.add(HistoryEntity(id, dialogId, requestId, responseId, messageId, phrase, type, source, payload, imageUrl, imageCameraMode, adBlockId, cardNumber, time))
          }
          return list
        } finally {
          // Runs on both normal return and exception, so the statement is closed either way.
          statement.close()
        }
      }
      2 -> {
        // Adds one to every dynamic_index in the inclusive range from first to second; for example
        // first 2 and second 4 turn indexes 2, 3 and 4 into 3, 4 and 5.
        val statement = (input as SQLiteConnection).prepare("UPDATE tab_group_index SET dynamic_index = dynamic_index + 1 WHERE dynamic_index >= ? AND dynamic_index <= ?")
        try {
          statement.bindLong(1, first.toLong())
          statement.bindLong(2, second.toLong())
          // A single step executes the UPDATE; it returns no rows.
          statement.step()
        } finally {
          statement.close()
        }
        return Unit
      }
      3 -> {
        // Mirror of branch 2 that subtracts one, so indexes 2, 3 and 4 become 1, 2 and 3.
        val statement = (input as SQLiteConnection).prepare("UPDATE tab_group_index SET dynamic_index = dynamic_index - 1 WHERE dynamic_index >= ? AND dynamic_index <= ?")
        try {
          statement.bindLong(1, first.toLong())
          statement.bindLong(2, second.toLong())
          statement.step()
        } finally {
          statement.close()
        }
        return Unit
      }
      else -> {
        // Same parameters as branch 0, reached for any classId other than 0 to 3.
        val builder = input as Analytics.ParamsBuilder
        builder.param(first, "count")
        builder.param(second, "equationCount")
        return Unit
      }
    }
  }
}
