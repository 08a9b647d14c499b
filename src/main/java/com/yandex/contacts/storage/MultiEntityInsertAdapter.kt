/*
 * Supplies Room with the SQL text and the parameter binding for inserting rows into one of
 * seventeen tables, chosen once by the integer kind given at construction. createQuery returns an
 * INSERT statement for that kind. bind fills that statement's positional parameters from a single
 * entity object, after casting it to the class that belongs to the same kind. The two methods must
 * stay in step: for each kind, the parameter indices used in bind follow the column order written
 * in createQuery. Nullable properties are bound as SQL NULL, and a few values are converted first,
 * such as JSON text, joined author strings, bitmap blobs and tag lists.
 */
package com.yandex.contacts.storage

import androidx.room.EntityInsertAdapter
import androidx.room.util.DBUtilApp
import androidx.sqlite.SQLiteStatement
import com.yandex.browser.dashboard.db.room.DashboardTypeConverters
import com.yandex.alice.history.core.storage.entities.DialogEntity
import com.yandex.alice.history.core.storage.entities.HistoryEntity
import com.yandex.alice.reminders.data.Reminder
import com.yandex.browser.books.data.db.BookEntity
import com.yandex.browser.books.data.db.BookMap
import com.yandex.browser.dashboard.db.room.alias.AliasPatternsEntity
import com.yandex.browser.dashboard.db.room.host.DashboardHostEntity
import com.yandex.browser.dashboard.db.room.icon.DashboardIconEntity
import com.yandex.browser.dashboard.db.room.node.DashboardNodeEntity
import com.yandex.browser.dashboard.db.room.url.DashboardUrlEntity
import com.yandex.contacts.data.Account
import com.yandex.contacts.data.Contact
import com.yandex.contacts.data.Phone
import com.yandex.quark.notes.calendar.storage.SystemCalendarIdMapping
import com.yandex.yazeka.chats.data.models.dto.response.ChatTagDto
import com.yandex.yazeka.chats.data.models.dto.response.DialogEntryDto
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import ru.yandex.searchplugin.notifications.db.entity.NotificationChannelEntity
import ru.yandex.searchplugin.notifications.db.entity.NotificationChannelGroupEntity

/**
 * Insert adapter shared by several entity tables; [entityKind] selects the table and the binding.
 */
class MultiEntityInsertAdapter(@JvmField val entityKind: Int) : EntityInsertAdapter<Any>() {

    /**
     * The owner argument is discarded and only the kind is kept, so an adapter built with either
     * constructor behaves the same.
     */
    constructor(owner: Any?, entityKind: Int) : this(entityKind)

    /**
     * The conflict clause differs by table. OR REPLACE deletes the existing row that clashes on a
     * unique key and writes the new one. OR IGNORE keeps the existing row and silently drops the
     * new one. OR ABORT fails the statement with a constraint error. Any kind outside 0 to 15,
     * negative values included, falls to the else branch and targets the notification channel
     * group table.
     */
    public override fun createQuery(): String {
        // The numbering here must match the numbering in bind, because both methods branch on the
        // same entityKind independently.
        when (entityKind) {
            0 ->
                return "INSERT OR REPLACE INTO `phones` (`id`,`contact_id`,`phone_type`,`phone_number`,`lookup_key`,`account_type`) VALUES (?,?,?,?,?,?)"
            1 ->
                return "INSERT OR REPLACE INTO `dialog_entity` (`dialog_id`,`type`,`title`,`subtitle`,`logo_url`,`creation_ts_ms`,`update_ts_ms`,`model_type`,`json`) VALUES (?,?,?,?,?,?,?,?,?)"
            // nullif(?, 0) writes NULL into id when the bound id is 0, so a new history entity
            // carrying id 0 is inserted without an explicit key. If id is an integer primary key,
            // SQLite then chooses the row id itself. Any other id is written as given and, under
            // OR REPLACE, overwrites the row with that id.
            2 ->
                return "INSERT OR REPLACE INTO `history_entity` (`id`,`dialog_id`,`request_id`,`response_id`,`message_id`,`phrase`,`type`,`source`,`payload`,`image_url`,`image_camera_mode`,`ad_block_id`,`card_number`,`time`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?)"
            // Same nullif rule as the history table: a reminder with id 0 reaches the table as
            // NULL, and any other id is stored as given and replaces a clashing row.
            3 ->
                return "INSERT OR REPLACE INTO `Reminder` (`id`,`guid`,`text`,`time`,`timezone`,`actionLink`,`origin`,`opaque`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)"
            // Book inserts are the only ones using OR ABORT, so inserting a book whose key already
            // exists raises an error instead of replacing or skipping the stored row.
            4 ->
                return "INSERT OR ABORT INTO `book` (`id`,`title`,`authors`,`add_timestamp`,`open_timestamp`,`reading_progress`,`preview_color`) VALUES (?,?,?,?,?,?,?)"
            5 ->
                return "INSERT OR REPLACE INTO `book_map` (`book_uri`,`book_id`) VALUES (?,?)"
            6 ->
                return "INSERT OR REPLACE INTO `alias_patterns` (`patterns_key`,`patterns`) VALUES (?,?)"
            // The four dashboard tables (hosts, icons, nodes, urls) use OR IGNORE: when a clashing
            // row already exists it stays unchanged and the values bound here are dropped without
            // an error.
            7 ->
                return "INSERT OR IGNORE INTO `hosts_data` (`host_host`,`host_node_id`,`host_icon_crc`,`host_last_access`,`host_data_valid_time`,`host_apple_icon_src`) VALUES (?,?,?,?,?,?)"
            8 ->
                return "INSERT OR IGNORE INTO `icons_data` (`icon_crc`,`icon_data`,`icon_color`,`icon_bg_color`) VALUES (?,?,?,?)"
            9 ->
                return "INSERT OR IGNORE INTO `nodes_data` (`node_id`,`node_main_logo`,`node_sub_logo`,`node_clean_logo`,`node_square_logo`,`node_favicon_logo`,`node_title`,`node_title_mobile`,`node_title_for_favicon`,`node_bg_color`,`node_char_bg_color`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
            10 ->
                return "INSERT OR IGNORE INTO `urls_data` (`url_url`,`url_icon_crc`,`url_target_url`,`url_last_access`) VALUES (?,?,?,?)"
            11 ->
                return "INSERT OR REPLACE INTO `account` (`environment`,`uid`,`display_name`) VALUES (?,?,?)"
            12 ->
                return "INSERT OR REPLACE INTO `contacts` (`id`,`contact_id`,`account_type`,`account_name`,`display_name`,`first_name`,`middle_name`,`second_name`,`times_contacted`,`last_time_contacted`,`lookup_key`) VALUES (?,?,?,?,?,?,?,?,?,?,?)"
            13 ->
                return "INSERT OR REPLACE INTO `note_to_calendar_event_id_mapping` (`schedule_note_id`,`system_calendar_id`) VALUES (?,?)"
            14 ->
                return "INSERT OR REPLACE INTO `yazeka_local_chats` (`dialogId`,`path`,`dialogTitle`,`lastUpdateTsMs`,`lastMessageTextHint`,`lastMessageImageUrl`,`dialogImageCbirIdTitle`,`dialogImageTitleUrl`,`unreadCount`,`tags`) VALUES (?,?,?,?,?,?,?,?,?,?)"
            15 ->
                return "INSERT OR REPLACE INTO `notification_channel_entities` (`_id`,`group_id`) VALUES (?,?)"
            else ->
                return "INSERT OR REPLACE INTO `notification_channel_group_entities` (`_id`) VALUES (?)"
        }
    }

    /**
     * Indices are 1-based and follow the column list of the same kind in createQuery, so adding,
     * removing or reordering a column needs the same change in both methods. The cast at the start
     * of each branch throws ClassCastException when the entity does not match the kind. Each
     * nullable property is read into a local once, then either bindNull or a typed bind is called,
     * so an absent value reaches the column as NULL rather than as a default.
     */
    public override fun bind(statement: SQLiteStatement, entity: Any) {
        when (entityKind) {
            0 -> {
                val phone = entity as Phone
                // Numbers pass through toLong because bindLong takes a Long, while the text
                // properties of a phone go straight to bindText with no null check.
                statement.bindLong(1, phone.id.toLong())
                statement.bindLong(2, phone.contactId.toLong())
                statement.bindText(3, phone.phoneType)
                statement.bindText(4, phone.phoneNumber)
                statement.bindText(5, phone.lookupKey)
                statement.bindText(6, phone.accountType)
            }
            1 -> {
                val dialog = entity as DialogEntity
                // The dialog id is text and fills dialog_id. Title, subtitle and logo URL are
                // optional and become NULL when absent.
                statement.bindText(1, dialog.id)
                statement.bindLong(2, dialog.type.toLong())
                val title = dialog.title
                if (title == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, title)
                }
                val subtitle = dialog.subtitle
                if (subtitle == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, subtitle)
                }
                val logoUrl = dialog.logoUrl
                if (logoUrl == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, logoUrl)
                }
                // Creation time, update time and model type are always bound, converted with
                // toLong, and json is always bound as text.
                statement.bindLong(6, dialog.creationTime.toLong())
                statement.bindLong(7, dialog.updateTime.toLong())
                statement.bindLong(8, dialog.modelType.toLong())
                statement.bindText(9, dialog.json)
            }
            2 -> {
                val history = entity as HistoryEntity
                // This is the value tested by nullif in the query, so an id of 0 is stored as
                // NULL.
                statement.bindLong(1, history.id.toLong())
                val dialogId = history.dialogId
                if (dialogId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, dialogId)
                }
                statement.bindText(3, history.requestId)
                val responseId = history.responseId
                if (responseId == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindText(4, responseId)
                }
                val messageId = history.messageId
                if (messageId == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, messageId)
                }
                // Column and property names differ in this branch: phrase takes text, type takes
                // cardType and payload takes answerJson. Only the parameter positions tie them to
                // the query.
                statement.bindText(6, history.text)
                val cardType = history.cardType
                if (cardType == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, cardType)
                }
                statement.bindText(8, history.source)
                val answerJson = history.answerJson
                if (answerJson == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, answerJson)
                }
                val imageUrl = history.imageUrl
                if (imageUrl == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, imageUrl)
                }
                val imageCameraMode = history.imageCameraMode
                if (imageCameraMode == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindText(11, imageCameraMode)
                }
                val adBlockId = history.adBlockId
                if (adBlockId == null) {
                    statement.bindNull(12)
                } else {
                    statement.bindText(12, adBlockId)
                }
                statement.bindLong(13, history.cardNumber.toLong())
                statement.bindLong(14, history.time.toLong())
            }
            3 -> {
                val reminder = entity as Reminder
                statement.bindLong(1, reminder.id.toLong())
                statement.bindText(2, reminder.guid)
                statement.bindText(3, reminder.text)
                statement.bindLong(4, reminder.time.toLong())
                statement.bindText(5, reminder.timezone)
                statement.bindText(6, reminder.actionLink)
                statement.bindText(7, reminder.origin)
                // The opaque JSONObject is stored as its toString text, which is compact JSON: an
                // object holding key a with value 1 becomes {"a":1}. A null opaque gives a null
                // string, which is bound as NULL.
                val opaque: JSONObject? = reminder.opaque
                val opaqueText = opaque?.toString()
                if (opaqueText == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, opaqueText)
                }
            }
            4 -> {
                val book = entity as BookEntity
                statement.bindLong(1, book.id.toLong())
                statement.bindText(2, book.title)
                // The author list is flattened into one text column by joining with tab, carriage
                // return and newline. Authors A and B are stored as A\t\r\nB, a single author is
                // stored unchanged, and an empty list gives an empty string rather than NULL.
                statement.bindText(3, book.authors.joinToString("\t\r\n"))
                statement.bindLong(4, book.addTimestamp.toLong())
                // The open timestamp is optional and is stored as NULL when unset. The add
                // timestamp, reading progress and preview color are always bound.
                val openTimestamp = book.openTimestamp
                if (openTimestamp == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, openTimestamp)
                }
                statement.bindLong(6, book.readingProgress.toLong())
                statement.bindLong(7, book.previewColor.toLong())
            }
            5 -> {
                val map = entity as BookMap
                statement.bindText(1, map.bookUri)
                statement.bindLong(2, map.bookId.toLong())
            }
            6 -> {
                val aliasPatterns = entity as AliasPatternsEntity
                statement.bindText(1, aliasPatterns.key)
                val patterns = aliasPatterns.patterns
                // The patterns are rendered as JSON array text by the org.json JSONArray
                // constructor. If that constructor throws JSONException,
                // DBUtilApp.assertsAreIgnored is called and the column receives NULL, so the row
                // is still written with its key. Patterns x and y become ["x","y"].
                val patternsJson: String? = try {
                    JSONArray(patterns).toString()
                } catch (e: JSONException) {
                    DBUtilApp.assertsAreIgnored()
                    null
                }
                if (patternsJson == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, patternsJson)
                }
            }
            7 -> {
                val host = entity as DashboardHostEntity
                statement.bindText(1, host.host)
                // Node id, icon crc, valid time and apple icon crc are optional and become NULL
                // when their property is null. Host text and last access time are always bound.
                val nodeId = host.nodeId
                if (nodeId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, nodeId)
                }
                val iconCrc = host.iconCrc
                if (iconCrc == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindLong(3, iconCrc)
                }
                statement.bindLong(4, host.lastAccessMillis.toLong())
                val validTime = host.validTime
                if (validTime == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindLong(5, validTime)
                }
                val appleIconCrc = host.appleIconCrc
                if (appleIconCrc == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindLong(6, appleIconCrc)
                }
            }
            8 -> {
                val icon = entity as DashboardIconEntity
                statement.bindLong(1, icon.crc.toLong())
                // A null result from DashboardTypeConverters.fromBitmap is stored as NULL in icon_data.
                val data = DashboardTypeConverters.fromBitmap(icon.data)
                if (data == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindBlob(2, data)
                }
                // Color is always bound through toLong. Background color is optional and is stored
                // as NULL when missing.
                statement.bindLong(3, icon.color.toLong())
                val bgColor = icon.bgColor
                if (bgColor == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, bgColor.toLong())
                }
            }
            9 -> {
                val node = entity as DashboardNodeEntity
                statement.bindText(1, node.id)
                // Each of the five logos goes through DashboardTypeConverters.fromBitmap, like the
                // icon image. A null result for one logo leaves only that column NULL, since every
                // logo is converted and bound on its own.
                val mainLogo = DashboardTypeConverters.fromBitmap(node.mainLogo)
                if (mainLogo == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindBlob(2, mainLogo)
                }
                val subLogo = DashboardTypeConverters.fromBitmap(node.subLogo)
                if (subLogo == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindBlob(3, subLogo)
                }
                val cleanLogo = DashboardTypeConverters.fromBitmap(node.cleanLogo)
                if (cleanLogo == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindBlob(4, cleanLogo)
                }
                val squareLogo = DashboardTypeConverters.fromBitmap(node.squareLogo)
                if (squareLogo == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindBlob(5, squareLogo)
                }
                val faviconLogo = DashboardTypeConverters.fromBitmap(node.faviconLogo)
                if (faviconLogo == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindBlob(6, faviconLogo)
                }
                // The three titles and the two colors are all optional, so a node can be stored
                // with only its id and NULL everywhere else.
                val title = node.title
                if (title == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, title)
                }
                val titleMobile = node.titleMobile
                if (titleMobile == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, titleMobile)
                }
                val titleForFavicon = node.titleForFavicon
                if (titleForFavicon == null) {
                    statement.bindNull(9)
                } else {
                    statement.bindText(9, titleForFavicon)
                }
                val backgroundColor = node.backgroundColor
                if (backgroundColor == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindLong(10, backgroundColor.toLong())
                }
                val charBgColor = node.charBgColor
                if (charBgColor == null) {
                    statement.bindNull(11)
                } else {
                    statement.bindLong(11, charBgColor.toLong())
                }
            }
            10 -> {
                val url = entity as DashboardUrlEntity
                // The URL text is always bound first. Icon crc and target URL are optional, and
                // the last access time is always bound.
                statement.bindText(1, url.url)
                val iconCrc = url.iconCrc
                if (iconCrc == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindLong(2, iconCrc)
                }
                val targetUrl = url.targetUrl
                if (targetUrl == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, targetUrl)
                }
                statement.bindLong(4, url.lastAccessMillis.toLong())
            }
            11 -> {
                val account = entity as Account
                // All three account columns are required: environment and uid pass through toLong,
                // and display name is bound as text.
                statement.bindLong(1, account.environment.toLong())
                statement.bindLong(2, account.uid.toLong())
                statement.bindText(3, account.displayName)
            }
            12 -> {
                val contact = entity as Contact
                // A contact keeps two numeric ids, id and contactId, in separate columns. First,
                // middle and second names are optional, while account type, account name, display
                // name and lookup key are bound without a null check.
                statement.bindLong(1, contact.id.toLong())
                statement.bindLong(2, contact.contactId.toLong())
                statement.bindText(3, contact.accountType)
                statement.bindText(4, contact.accountName)
                statement.bindText(5, contact.displayName)
                val firstName = contact.firstName
                if (firstName == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, firstName)
                }
                val middleName = contact.middleName
                if (middleName == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, middleName)
                }
                val secondName = contact.secondName
                if (secondName == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, secondName)
                }
                statement.bindLong(9, contact.timesContacted.toLong())
                statement.bindLong(10, contact.lastTimeContacted.toLong())
                statement.bindText(11, contact.lookupKey)
            }
            13 -> {
                val mapping = entity as SystemCalendarIdMapping
                // The schedule note id is optional text in the first column. The system calendar
                // id is always bound through toLong.
                val scheduleNoteId = mapping.scheduleNoteId
                if (scheduleNoteId == null) {
                    statement.bindNull(1)
                } else {
                    statement.bindText(1, scheduleNoteId)
                }
                statement.bindLong(2, mapping.systemCalendarId.toLong())
            }
            14 -> {
                val dto = entity as DialogEntryDto
                // Dialog id is the only property of the local chats entry bound without a null
                // check. Every other property may be null and is stored as NULL.
                statement.bindText(1, dto.dialogId)
                val path = dto.path
                if (path == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, path)
                }
                val dialogTitle = dto.dialogTitle
                if (dialogTitle == null) {
                    statement.bindNull(3)
                } else {
                    statement.bindText(3, dialogTitle)
                }
                val lastUpdateTsMs = dto.lastUpdateTsMs
                if (lastUpdateTsMs == null) {
                    statement.bindNull(4)
                } else {
                    statement.bindLong(4, lastUpdateTsMs)
                }
                val lastMessageTextHint = dto.lastMessageTextHint
                if (lastMessageTextHint == null) {
                    statement.bindNull(5)
                } else {
                    statement.bindText(5, lastMessageTextHint)
                }
                val lastMessageImageUrl = dto.lastMessageImageUrl
                if (lastMessageImageUrl == null) {
                    statement.bindNull(6)
                } else {
                    statement.bindText(6, lastMessageImageUrl)
                }
                val dialogImageCbirIdTitle = dto.dialogImageCbirIdTitle
                if (dialogImageCbirIdTitle == null) {
                    statement.bindNull(7)
                } else {
                    statement.bindText(7, dialogImageCbirIdTitle)
                }
                val dialogImageTitleUrl = dto.dialogImageTitleUrl
                if (dialogImageTitleUrl == null) {
                    statement.bindNull(8)
                } else {
                    statement.bindText(8, dialogImageTitleUrl)
                }
                val unreadCount = dto.unreadCount
                if (unreadCount == null) {
                    statement.bindNull(9)
                } else {
                    // Unread count is converted with toLong when present. A null count stays NULL
                    // instead of becoming 0.
                    statement.bindLong(9, unreadCount.toLong())
                }
                val tags = dto.tags
                // Tags are stored as a JSON array that ChatTagDto.toTagList reads back; null tags
                // are stored as NULL.
                val joinedTags = ChatTagDto.fromTagList(tags)
                if (joinedTags == null) {
                    statement.bindNull(10)
                } else {
                    statement.bindText(10, joinedTags)
                }
            }
            15 -> {
                val channel = entity as NotificationChannelEntity
                // The channel id is required text. A null group id stores NULL in group_id.
                statement.bindText(1, channel.id)
                val groupId = channel.groupId
                if (groupId == null) {
                    statement.bindNull(2)
                } else {
                    statement.bindText(2, groupId)
                }
            }
            else -> {
                // Every kind other than 0 to 15 casts to NotificationChannelGroupEntity and binds
                // its id as the only parameter, matching the single-column query returned by
                // createQuery for the same kind.
                statement.bindText(1, (entity as NotificationChannelGroupEntity).id)
            }
        }
    }
}
