/*
 * Supplies Room with a delete or update statement and binds one object's fields into it, for one
 * of three entity kinds fixed at construction. createQuery and bind must stay in step: bind casts
 * the value to the class that matches classId and fills the placeholders in the order the SQL
 * lists its columns. For updates, the id is bound a second time at the last placeholder, which
 * belongs to the WHERE clause. Nullable fields are bound as SQL NULL.
 */
package com.yandex.alice.reminders.storage

import androidx.room.EntityDeleteOrUpdateAdapter
import androidx.sqlite.SQLiteStatement
import com.yandex.browser.dashboard.db.room.DashboardTypeConverters
import com.yandex.alice.history.core.storage.entities.HistoryEntity
import com.yandex.alice.reminders.data.Reminder
import com.yandex.browser.dashboard.db.room.node.DashboardNodeDao_Impl
import com.yandex.browser.dashboard.db.room.node.DashboardNodeEntity

// classId selects the entity: 0 reminder, 1 history entry, 2 dashboard node
class EntityUpdateAdapter(
    private val classId: Int
) : EntityDeleteOrUpdateAdapter<Any?>() {
    /**
     * The DAO argument is not used; it only selects the dashboard-node statement.
     */
    constructor(
        __db: DashboardNodeDao_Impl
    ) : this(2)

    /**
     * Any classId other than 0 or 1 falls to the node statement. On a constraint conflict, OR
     * REPLACE removes the conflicting history row and applies the update, while OR IGNORE skips
     * the node row and leaves it unchanged.
     */
    override fun createQuery(): String = when (classId) {
        0 -> "DELETE FROM `Reminder` WHERE `id` = ?"

        1 -> "UPDATE OR REPLACE `history_entity` SET `id` = ?,`dialog_id` = ?,`request_id` = ?,`response_id` = ?,`message_id` = ?,`phrase` = ?,`type` = ?,`source` = ?,`payload` = ?,`image_url` = ?,`image_camera_mode` = ?,`ad_block_id` = ?,`card_number` = ?,`time` = ? WHERE `id` = ?"

        else -> "UPDATE OR IGNORE `nodes_data` SET `node_id` = ?,`node_main_logo` = ?,`node_sub_logo` = ?,`node_clean_logo` = ?,`node_square_logo` = ?,`node_favicon_logo` = ?,`node_title` = ?,`node_title_mobile` = ?,`node_title_for_favicon` = ?,`node_bg_color` = ?,`node_char_bg_color` = ? WHERE `node_id` = ?"
    }

    /**
     * A value of another class, or null, makes the cast throw ClassCastException before anything
     * is bound.
     */
    override fun bind(statement: SQLiteStatement, `value`: Any?): Unit = when (classId) {
        0 -> {
            val _value = `value` as Reminder
            // Only the id is bound, because the delete matches on `id` alone.
            statement.bindLong(1, _value.id.toLong())
        }
        1 -> {
            val _value = `value` as HistoryEntity
            // The history statement has 14 SET placeholders plus one in WHERE, 15 in all, so
            // positions 1 to 14 follow the SET column order.
            statement.bindLong(1, _value.id)
            val _tmpDialogId = _value.dialogId
            if (_tmpDialogId == null) {
                statement.bindNull(2)
            } else {
                statement.bindText(2, _tmpDialogId)
            }
            // requestId and the other fields bound without a null check are not nullable here, so
            // they are bound directly.
            statement.bindText(3, _value.requestId)
            val _tmpResponseId = _value.responseId
            if (_tmpResponseId == null) {
                statement.bindNull(4)
            } else {
                statement.bindText(4, _tmpResponseId)
            }
            val _tmpMessageId = _value.messageId
            if (_tmpMessageId == null) {
                statement.bindNull(5)
            } else {
                statement.bindText(5, _tmpMessageId)
            }
            // Field and column names differ here: text goes to `phrase`, cardType to `type` and
            // answerJson to `payload`.
            statement.bindText(6, _value.text)
            val _tmpCardType = _value.cardType
            if (_tmpCardType == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpCardType)
            }
            statement.bindText(8, _value.source)
            val _tmpAnswerJson = _value.answerJson
            if (_tmpAnswerJson == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpAnswerJson)
            }
            val _tmpImageUrl = _value.imageUrl
            if (_tmpImageUrl == null) {
                statement.bindNull(10)
            } else {
                statement.bindText(10, _tmpImageUrl)
            }
            val _tmpImageCameraMode = _value.imageCameraMode
            if (_tmpImageCameraMode == null) {
                statement.bindNull(11)
            } else {
                statement.bindText(11, _tmpImageCameraMode)
            }
            val _tmpAdBlockId = _value.adBlockId
            if (_tmpAdBlockId == null) {
                statement.bindNull(12)
            } else {
                statement.bindText(12, _tmpAdBlockId)
            }
            // cardNumber is widened to Long, because integers are bound only through bindLong.
            statement.bindLong(13, _value.cardNumber.toLong())
            statement.bindLong(14, _value.time)
            // Position 15 is the WHERE `id` = ?, so the row is matched by the same id that is
            // written at position 1.
            statement.bindLong(15, _value.id)
        }
        else -> {
            // The node statement has 11 SET placeholders plus the WHERE one, 12 in all.
            val _value = `value` as DashboardNodeEntity
            // The node id is text, unlike the integer ids of the other two entities.
            statement.bindText(1, _value.id)
            // The result of DashboardTypeConverters.fromBitmap is bound as a blob, or as NULL when it returns null.
            val _tmpMainLogo = DashboardTypeConverters.fromBitmap(_value.mainLogo)
            if (_tmpMainLogo == null) {
                statement.bindNull(2)
            } else {
                statement.bindBlob(2, _tmpMainLogo)
            }
            val _tmpSubLogo = DashboardTypeConverters.fromBitmap(_value.subLogo)
            if (_tmpSubLogo == null) {
                statement.bindNull(3)
            } else {
                statement.bindBlob(3, _tmpSubLogo)
            }
            val _tmpCleanLogo = DashboardTypeConverters.fromBitmap(_value.cleanLogo)
            if (_tmpCleanLogo == null) {
                statement.bindNull(4)
            } else {
                statement.bindBlob(4, _tmpCleanLogo)
            }
            val _tmpSquareLogo = DashboardTypeConverters.fromBitmap(_value.squareLogo)
            if (_tmpSquareLogo == null) {
                statement.bindNull(5)
            } else {
                statement.bindBlob(5, _tmpSquareLogo)
            }
            val _tmpFaviconLogo = DashboardTypeConverters.fromBitmap(_value.faviconLogo)
            if (_tmpFaviconLogo == null) {
                statement.bindNull(6)
            } else {
                statement.bindBlob(6, _tmpFaviconLogo)
            }
            val _tmpTitle = _value.title
            if (_tmpTitle == null) {
                statement.bindNull(7)
            } else {
                statement.bindText(7, _tmpTitle)
            }
            val _tmpTitleMobile = _value.titleMobile
            if (_tmpTitleMobile == null) {
                statement.bindNull(8)
            } else {
                statement.bindText(8, _tmpTitleMobile)
            }
            val _tmpTitleForFavicon = _value.titleForFavicon
            if (_tmpTitleForFavicon == null) {
                statement.bindNull(9)
            } else {
                statement.bindText(9, _tmpTitleForFavicon)
            }
            // The colors are nullable integers, widened to Long when present, which keeps their
            // numeric value.
            val _tmpBgColor = _value.backgroundColor
            if (_tmpBgColor == null) {
                statement.bindNull(10)
            } else {
                statement.bindLong(10, _tmpBgColor.toLong())
            }
            val _tmpCharBgColor = _value.charBgColor
            if (_tmpCharBgColor == null) {
                statement.bindNull(11)
            } else {
                statement.bindLong(11, _tmpCharBgColor.toLong())
            }
            // Position 12 is WHERE `node_id` = ?, matching the id written at position 1.
            statement.bindText(12, _value.id)
        }
    }
}
