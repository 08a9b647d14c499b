/*
 * Pairs one captured string, value, with a classId and acts on the single argument according to
 * that classId. Depending on classId it adds value to a ParamsBuilder under a fixed key, sets it
 * on a UserInfoBuilder, builds a CardBindingInfo, runs one of three SQLite statements bound to
 * value, or picks a card's divData out of a MordaDataResult. The argument is cast without a check
 * for its type, so pairing a classId with the wrong argument throws ClassCastException when
 * invoked. Branches that only write something return Unit; the others return the object, row or
 * list they produce.
 */
package com.yandex.xplat.payment.sdk

import androidx.sqlite.SQLiteConnection
import com.yandex.morda.div2.Div2CardWrapper
import com.yandex.smartcam.util.UserInfoBuilder
import com.yandex.smartcamera.multiplatform.analytics.Analytics.ParamsBuilder
import com.yandex.yazeka.chats.data.datasource.local.ChatsFromLocalDataSourceDao_Impl
import com.yandex.yazeka.chats.data.models.dto.response.ChatTagDto
import com.yandex.yazeka.chats.data.models.dto.response.DialogEntryDto
import flex.command.Command
import ru.yandex.searchplugin.morda.datacontroller.MordaDataResult

// Shared handler over a captured string; classId selects the concrete behaviour.
class BindingServiceStringFunction(
    val value: String,
    val classId: Int
) : (Any?) -> Any? {

    /**
     * This overload always yields classId 26, the branch that reads one chat row by dialogId.
     */
    constructor(value: String, dao: ChatsFromLocalDataSourceDao_Impl) : this(value, 26)

    override fun invoke(arg: Any?): Any? {
        return when (classId) {
            0 -> {
                // Here value is the binding id supplied by
                // BindingService.performCardVerificationPolling, and rrn comes from the
                // CheckVerificationResponse that the poll resolved with.
                val rrn = (arg as CheckVerificationResponse).rrn
                CardBindingInfo(value, rrn)
            }
            // Each ParamsBuilder branch stores value under one fixed key chosen by classId; for
            // example, 13 writes it as "tab", and 12 or 22 write it as "error".
            1, 2 -> {
                (arg as ParamsBuilder).param(value, "type")
                Unit
            }
            3 -> {
                (arg as ParamsBuilder).param(value, "cbirId")
                Unit
            }
            4, 5, 20, 21 -> {
                (arg as ParamsBuilder).param(value.toString(), "url")
                Unit
            }
            6, 7, 8, 9, 10, 11, 14, 15, 16, 17, 18, 23, 24 -> {
                (arg as ParamsBuilder).param(value, "text")
                Unit
            }
            12, 22 -> {
                (arg as ParamsBuilder).param(value, "error")
                Unit
            }
            13 -> {
                (arg as ParamsBuilder).param(value, "tab")
                Unit
            }
            19 -> {
                (arg as UserInfoBuilder).regionOverride = value
                Unit
            }
            25 -> {
                // Like branch 0 but without a verification response, so the rrn is null.
                CardBindingInfo(value, null)
            }
            26 -> {
                // LIMIT 1 caps the result at one row even if several rows share the dialogId. The
                // column indices are resolved by name before step() so the row read below can use
                // them.
                val statement = (arg as SQLiteConnection)
                    .prepare("SELECT * FROM yazeka_local_chats WHERE dialogId = ? LIMIT 1")
                try {
                    statement.bindText(1, value)
                    val dialogIdIndex = Command.getColumnIndexOrThrow(statement, "dialogId")
                    val pathIndex = Command.getColumnIndexOrThrow(statement, "path")
                    val dialogTitleIndex = Command.getColumnIndexOrThrow(statement, "dialogTitle")
                    val lastUpdateIndex = Command.getColumnIndexOrThrow(statement, "lastUpdateTsMs")
                    val textHintIndex = Command.getColumnIndexOrThrow(statement, "lastMessageTextHint")
                    val imageUrlIndex = Command.getColumnIndexOrThrow(statement, "lastMessageImageUrl")
                    val cbirIdTitleIndex = Command.getColumnIndexOrThrow(statement, "dialogImageCbirIdTitle")
                    val titleUrlIndex = Command.getColumnIndexOrThrow(statement, "dialogImageTitleUrl")
                    val unreadCountIndex = Command.getColumnIndexOrThrow(statement, "unreadCount")
                    val tagsIndex = Command.getColumnIndexOrThrow(statement, "tags")
                    // entry stays null when step() finds no row, so an unknown dialogId yields
                    // null.
                    var entry: DialogEntryDto? = null
                    if (statement.step()) {
                        val dialogId = statement.getText(dialogIdIndex)
                        // Every column except dialogId is checked with isNull first, so SQL NULL
                        // cells become Kotlin nulls.
                        val path = if (statement.isNull(pathIndex)) null else statement.getText(pathIndex)
                        val dialogTitle =
                            if (statement.isNull(dialogTitleIndex)) null else statement.getText(dialogTitleIndex)
                        val lastUpdateTsMs =
                            if (statement.isNull(lastUpdateIndex)) null else statement.getLong(lastUpdateIndex)
                        val textHint =
                            if (statement.isNull(textHintIndex)) null else statement.getText(textHintIndex)
                        val imageUrl =
                            if (statement.isNull(imageUrlIndex)) null else statement.getText(imageUrlIndex)
                        val cbirIdTitle =
                            if (statement.isNull(cbirIdTitleIndex)) null else statement.getText(cbirIdTitleIndex)
                        val titleUrl =
                            if (statement.isNull(titleUrlIndex)) null else statement.getText(titleUrlIndex)
                        val unreadCount =
                            if (statement.isNull(unreadCountIndex)) null else statement.getLong(unreadCountIndex).toInt()
                        val tags = if (statement.isNull(tagsIndex)) null else statement.getText(tagsIndex)
                        // tags is stored as one text column and parsed by ChatTagDto.toTagList,
                        // which receives null when the column is NULL.
                        val tagList = ChatTagDto.toTagList(tags)
                        entry = DialogEntryDto(
                            dialogId,
                            path,
                            dialogTitle,
                            lastUpdateTsMs,
                            textHint,
                            imageUrl,
                            cbirIdTitle,
                            titleUrl,
                            unreadCount,
                            tagList
                        )
                    }
                    entry
                } finally {
                    // Closing in finally releases the prepared statement whether a row was found,
                    // none was found, or the read threw.
                    statement.close()
                }
            }
            27 -> {
                val statement = (arg as SQLiteConnection)
                    .prepare("DELETE FROM yazeka_local_chats WHERE dialogId = ?")
                try {
                    statement.bindText(1, value)
                    // A single step() runs the DELETE. Its Boolean result is ignored and the
                    // branch returns Unit, so deleting a dialogId that does not exist is not
                    // reported.
                    statement.step()
                } finally {
                    statement.close()
                }
                Unit
            }
            28 -> {
                // Returns the divData of the first card whose cardId equals value, or null when
                // none matches. Each element examined before a match is cast to Div2CardWrapper.
                val wrapper = ((arg as MordaDataResult).cardData as Iterable<*>)
                    .firstOrNull { (it as Div2CardWrapper).cardId == value } as? Div2CardWrapper
                wrapper?.divData
            }
            else -> {
                // Any other classId lists the _id of every notification channel in group value, in
                // the order step() returns them; a group with no channels gives an empty list.
                val statement = (arg as SQLiteConnection)
                    .prepare("SELECT _id FROM notification_channel_entities WHERE group_id=?")
                try {
                    statement.bindText(1, value)
                    val ids = ArrayList<String>()
                    while (statement.step()) {
                        ids.add(statement.getText(0))
                    }
                    ids
                } finally {
                    statement.close()
                }
            }
        }
    }
}
