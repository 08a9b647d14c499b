/*
 * Reads and writes the history_entity table through a Room database. Each suspend method hands a
 * block to performSuspending. Its false and true flags ask for a writable connection inside a
 * transaction. Within the block, statements are prepared, bound by one-based index, stepped and
 * closed in a finally. Two adapters hold the insert and update SQL for the table's fourteen
 * columns, and their bind order must match the column lists in those strings. Single insert and
 * update go through HistoryEntityWriteFunction, while batch inserts and rewrites call the insert
 * adapter directly.
 */
package com.yandex.alice.history.storage.dao

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.room.EntityInsertAdapter
import androidx.room.RoomDatabase
import androidx.room.util.performSuspending
import androidx.sqlite.SQLiteStatement
import com.yandex.alice.history.core.storage.entities.HistoryEntity

public class HistoryDao_Impl(database: RoomDatabase) {
    /**
     * Every method passes this database to performSuspending.
     */
    public val __db: RoomDatabase = database

    public val __insertAdapterOfHistoryEntity: EntityInsertAdapter<HistoryEntity> =
        object : EntityInsertAdapter<HistoryEntity>() {
            // nullif(?, 0) sends NULL when the bound id is 0, so an entity with id 0 reaches the
            // table without an explicit id, while id 5 is inserted as 5. OR ABORT makes a
            // constraint clash fail the statement.
            protected override fun createQuery(): String =
                "INSERT OR ABORT INTO `history_entity` (`id`,`dialog_id`,`request_id`,`response_id`,`message_id`,`phrase`,`type`,`source`,`payload`,`image_url`,`image_camera_mode`,`ad_block_id`,`card_number`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"

            // Slot order must follow the column list in createQuery: text goes to phrase (6),
            // cardType to type (7) and answerJson to payload (9).
            protected override fun bind(statement: SQLiteStatement, entity: HistoryEntity) {
                statement.bindLong(1, entity.id)
                // Nullable properties bind NULL when absent. requestId, text and source are
                // non-null and are bound directly.
                val dialogId: String? = entity.dialogId
                if (dialogId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, dialogId)
                }
                statement.bindText(3, entity.requestId)
                val responseId: String? = entity.responseId
                if (responseId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, responseId)
                }
                val messageId: String? = entity.messageId
                if (messageId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, messageId)
                }
                statement.bindText(6, entity.text)
                val cardType: String? = entity.cardType
                if (cardType == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, cardType)
                }
                statement.bindText(8, entity.source)
                val answerJson: String? = entity.answerJson
                if (answerJson == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, answerJson)
                }
                val imageUrl: String? = entity.imageUrl
                if (imageUrl == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, imageUrl)
                }
                val imageCameraMode: String? = entity.imageCameraMode
                if (imageCameraMode == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, imageCameraMode)
                }
                val adBlockId: String? = entity.adBlockId
                if (adBlockId == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, adBlockId)
                }
                // cardNumber is widened from Int to Long for binding, and time is already a Long.
                statement.bindLong(13, entity.cardNumber.toLong())
                statement.bindLong(14, entity.time)
            }
        }

    public val __updateAdapterOfHistoryEntity: EntityDeleteOrUpdateAdapter<HistoryEntity> =
        object : EntityDeleteOrUpdateAdapter<HistoryEntity>() {
            // Every column, id included, is set on the row whose id matches. Because the same id
            // fills SET and WHERE, the id never changes. When no row matches, nothing is updated
            // and no row is added.
            protected override fun createQuery(): String =
                "UPDATE OR ABORT `history_entity` SET `id` = ?,`dialog_id` = ?,`request_id` = ?,`response_id` = ?,`message_id` = ?,`phrase` = ?,`type` = ?,`source` = ?,`payload` = ?,`image_url` = ?,`image_camera_mode` = ?,`ad_block_id` = ?,`card_number` = ?,`time` = ? WHERE `id` = ?"

            // Slots 1 to 14 are bound exactly as in the insert adapter.
            protected override fun bind(statement: SQLiteStatement, entity: HistoryEntity) {
                statement.bindLong(1, entity.id)
                val dialogId: String? = entity.dialogId
                if (dialogId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, dialogId)
                }
                statement.bindText(3, entity.requestId)
                val responseId: String? = entity.responseId
                if (responseId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, responseId)
                }
                val messageId: String? = entity.messageId
                if (messageId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, messageId)
                }
                statement.bindText(6, entity.text)
                val cardType: String? = entity.cardType
                if (cardType == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, cardType)
                }
                statement.bindText(8, entity.source)
                val answerJson: String? = entity.answerJson
                if (answerJson == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, answerJson)
                }
                val imageUrl: String? = entity.imageUrl
                if (imageUrl == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, imageUrl)
                }
                val imageCameraMode: String? = entity.imageCameraMode
                if (imageCameraMode == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, imageCameraMode)
                }
                val adBlockId: String? = entity.adBlockId
                if (adBlockId == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, adBlockId)
                }
                statement.bindLong(13, entity.cardNumber.toLong())
                statement.bindLong(14, entity.time)
                // Slot 15 feeds the WHERE id = ? clause.
                statement.bindLong(15, entity.id)
            }
        }

    /**
     * Calls the same helper that update uses, with 1 here instead of 0. Its result is cast to
     * Long, and the cast throws if the result is anything else.
     */
    public suspend fun insert(entity: HistoryEntity): Long =
        performSuspending(__db, false, true, HistoryEntityWriteFunction(this, entity, 1)) as Long

    /**
     * The whole list is written inside one block, and therefore one transaction. An empty list
     * writes nothing.
     */
    public suspend fun insert(entities: List<HistoryEntity>) {
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfHistoryEntity.insert(_connection, entities)
        }
    }

    /** Matches on entity.id. */
    public suspend fun update(entity: HistoryEntity) {
        // The helper's result is discarded, and a row is matched only by entity.id.
        performSuspending(__db, false, true, HistoryEntityWriteFunction(this, entity, 0))
    }

    public suspend fun deleteAllHistoryItems() {
        // Removes every row of the table. A single step() runs the DELETE, which returns no rows.
        performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare("DELETE FROM history_entity")
            try {
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public suspend fun deleteMessage(id: Long) {
        // An id with no row deletes nothing and raises no error.
        performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare("DELETE FROM history_entity WHERE id = ?")
            try {
                _stmt.bindLong(1, id)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public suspend fun deleteMessagesWithRequestId(requestId: String) {
        // Every row with this request_id is removed, which may be several messages.
        performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare("DELETE FROM history_entity WHERE request_id = ?")
            try {
                _stmt.bindText(1, requestId)
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    /**
     * Rows are matched by the messageId argument, not by entity.messageId. id, message_id and time
     * are left unchanged, so entity.id and entity.time are ignored.
     */
    public suspend fun updateMessageByMessageId(messageId: String, entity: HistoryEntity) {
        // Values are copied out of the entity before the block, and the lambda binds these copies.
        val dialogId: String? = entity.dialogId
        val requestId: String = entity.requestId
        val responseId: String? = entity.responseId
        val phrase: String = entity.text
        val cardType: String? = entity.cardType
        val source: String = entity.source
        val answerJson: String? = entity.answerJson
        val imageUrl: String? = entity.imageUrl
        val imageCameraMode: String? = entity.imageCameraMode
        val adBlockId: String? = entity.adBlockId
        val cardNumber: Int = entity.cardNumber
        performSuspending(__db, false, true) { _connection ->
            val _stmt = _connection.prepare("UPDATE history_entity SET dialog_id = ?, request_id = ?, response_id = ?, phrase = ?, type = ?, source = ?, payload = ?, image_url = ?, image_camera_mode = ?, ad_block_id = ?, card_number = ? WHERE message_id = ?")
            try {
                // _argIndex is set before each bind. Values 1 to 11 follow the SET list in order,
                // and 12 is the WHERE message_id parameter.
                var _argIndex = 1
                if (dialogId == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, dialogId)
                }
                _argIndex = 2
                _stmt.bindText(_argIndex, requestId)
                _argIndex = 3
                if (responseId == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, responseId)
                }
                _argIndex = 4
                _stmt.bindText(_argIndex, phrase)
                _argIndex = 5
                if (cardType == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, cardType)
                }
                _argIndex = 6
                _stmt.bindText(_argIndex, source)
                _argIndex = 7
                if (answerJson == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, answerJson)
                }
                _argIndex = 8
                if (imageUrl == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, imageUrl)
                }
                _argIndex = 9
                if (imageCameraMode == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, imageCameraMode)
                }
                _argIndex = 10
                if (adBlockId == null) {
                    _stmt.bindNull(_argIndex)
                } else {
                    _stmt.bindText(_argIndex, adBlockId)
                }
                _argIndex = 11
                // cardNumber is widened to Long for the card_number column.
                _stmt.bindLong(_argIndex, cardNumber.toLong())
                _argIndex = 12
                _stmt.bindText(_argIndex, messageId)
                // When no row has this message_id, the UPDATE changes nothing.
                _stmt.step()
            } finally {
                _stmt.close()
            }
        }
    }

    public suspend fun deleteMessagesFromDialog(dialogId: String?) {
        // In SQL, dialog_id = NULL never matches, so a null dialogId needs the IS NULL form to
        // delete rows without a dialog.
        if (dialogId == null) {
            performSuspending(__db, false, true) { _connection ->
                val _stmt = _connection.prepare("DELETE FROM history_entity WHERE dialog_id IS NULL")
                try {
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
        } else {
            performSuspending(__db, false, true) { _connection ->
                val _stmt = _connection.prepare("DELETE FROM history_entity WHERE dialog_id = ?")
                try {
                    _stmt.bindText(1, dialogId)
                    _stmt.step()
                } finally {
                    _stmt.close()
                }
            }
        }
    }

    /**
     * Replaces a dialog's rows. A null dialogId targets rows whose dialog_id is NULL.
     */
    public suspend fun rewriteMessagesForDialog(dialogId: String?, messages: List<HistoryEntity>) {
        // The delete finishes in its own performSuspending call before the insert block starts.
        // Its transaction is separate from the insert's.
        this.deleteMessagesFromDialog(dialogId)
        // The messages are inserted as given and are not checked to belong to dialogId.
        performSuspending(__db, false, true) { _connection ->
            __insertAdapterOfHistoryEntity.insert(_connection, messages)
        }
    }
}
