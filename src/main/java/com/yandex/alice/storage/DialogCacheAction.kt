/*
 * Bundles many small one-argument callbacks into one Function1, where kind picks the behaviour and
 * owner is the single captured value. Each invoke casts its argument to the type its kind expects:
 * a SQLite connection for row lookups and deletes, a Compose semantics receiver, a listener or API
 * to call, or a view-model state to rewrite. Lookups return an entity or null, side-effect kinds
 * return Unit, predicates return a Boolean, and state kinds return either the same state object or
 * a changed copy. An argument of the wrong type for the kind fails at the cast.
 */
package com.yandex.alice.storage

import com.yandex.browser.report.MainReporter

import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.paneTitle
import androidx.lifecycle.ViewModel
import androidx.sqlite.SQLiteConnection
import com.galraro.slab.SlabHooks
import com.yandex.alice.engine.AliceEngineListener
import com.yandex.alice.history.core.storage.entities.DialogEntity
import com.yandex.alice.model.DialogItem
import com.yandex.alice.scenario.PageScenario
import com.yandex.auth.browser.utils.PassportAccountUtils
import com.yandex.browser.alice.AlicePageChatBridgeActivityHelper
import com.yandex.browser.dashboard.db.room.host.DashboardHostEntity
import com.yandex.browser.dashboard.db.room.url.DashboardUrlEntity
import com.yandex.browser.lib.alice.web.AliceWebOpenSource
import com.yandex.browser.portal.auth.api.PortalAccountInfo
import com.yandex.browser.tabs.books.tab.BooksTabAccessor
import com.yandex.browser.ui.popup.menu.base.adapter.ContextMenuItem
import com.yandex.chatlist.presentation.allchats.viewmodel.AllChatsViewModel
import com.yandex.chatlist.presentation.chatlist.viewmodel.ChatListViewModel
import com.yandex.chatlist.presentation.common.models.chats.ChatUiItem
import com.yandex.quark.spotter.`SpotterActivationWord$Russian$Alice` as RussianAlice
import com.yandex.quark.spotter.SpotterFeature
import flex.command.Command
import java.util.Locale
import kotlinx.collections.immutable.ImmutableList
import org.json.JSONException
import org.json.JSONObject
import ru.yandex.common.util.Views

/**
 * owner may be null in the type, but most kinds cast it with owner as String, which throws on
 * null; only kinds 0, 7, 18, 20, 27, 28 and the else branch use it without that cast.
 */
class DialogCacheAction(val owner: String?, val kind: Int) : Function1<Any?, Any?> {

    /**
     * The view model is accepted and dropped; only owner and kind are kept, so this behaves the
     * same as the primary constructor.
     */
    constructor(model: ViewModel, owner: String?, kind: Int) : this(owner, kind)

    /**
     * The argument is untyped on purpose: its meaning depends entirely on kind, and each branch
     * casts it before any other work.
     */
    override fun invoke(p: Any?): Any? {
        when (kind) {
            0 -> {
                // Kind 0 is a predicate over dialog items that matches when the request id's
                // string form equals owner.
                return (p as DialogItem).requestId.stringValue == owner
            }
            1 -> {
                val pid = owner as String
                // Kind 1 loads one dialog_entity row by id, binding owner as the only parameter so
                // the id is never spliced into the SQL text.
                val sql = "SELECT * FROM dialog_entity WHERE dialog_id = ?"
                val statement = (p as SQLiteConnection).prepare(sql)
                try {
                    statement.bindText(1, pid)
                    // All nine column indices are resolved by name before stepping, so a result
                    // set missing any of these columns throws here rather than while a row is
                    // read.
                    val columnIndexOrThrow = Command.getColumnIndexOrThrow(statement, "dialog_id")
                    val columnIndexOrThrow2 = Command.getColumnIndexOrThrow(statement, "type")
                    val columnIndexOrThrow3 = Command.getColumnIndexOrThrow(statement, "title")
                    val columnIndexOrThrow4 = Command.getColumnIndexOrThrow(statement, "subtitle")
                    val columnIndexOrThrow5 = Command.getColumnIndexOrThrow(statement, "logo_url")
                    val columnIndexOrThrow6 = Command.getColumnIndexOrThrow(statement, "creation_ts_ms")
                    val columnIndexOrThrow7 = Command.getColumnIndexOrThrow(statement, "update_ts_ms")
                    val columnIndexOrThrow8 = Command.getColumnIndexOrThrow(statement, "model_type")
                    val columnIndexOrThrow9 = Command.getColumnIndexOrThrow(statement, "json")
                    // step() returns false when no row matches, which makes the result null; only
                    // the first row is read even if several share the id.
                    return if (statement.step()) {
                        val string = statement.getText(columnIndexOrThrow)
                        // type and model_type are read as Long and narrowed with toInt, while
                        // title, subtitle and logo_url become null for SQL NULL; dialog_id and
                        // json are read with no null check.
                        val long = statement.getLong(columnIndexOrThrow2).toInt()
                        val string2 = if (statement.isNull(columnIndexOrThrow3)) null else statement.getText(columnIndexOrThrow3)
                        val string3 = if (statement.isNull(columnIndexOrThrow4)) null else statement.getText(columnIndexOrThrow4)
                        val string4 = if (statement.isNull(columnIndexOrThrow5)) null else statement.getText(columnIndexOrThrow5)
                        val long2 = statement.getLong(columnIndexOrThrow6)
                        val long3 = statement.getLong(columnIndexOrThrow7)
                        val long4 = statement.getLong(columnIndexOrThrow8).toInt()
                        val string5 = statement.getText(columnIndexOrThrow9)
                        DialogEntity(string, long, string2, string3, string4, long2, long3, long4, string5)
                    } else null
                } finally {
                    // Closing in finally releases the statement on every exit, including a throw
                    // from getColumnIndexOrThrow or a cast.
                    statement.close()
                }
            }
            2 -> {
                val pid = owner as String
                // Kind 2 runs the same query and the same row mapping as kind 1.
                val sql = "SELECT * FROM dialog_entity WHERE dialog_id = ?"
                val statement = (p as SQLiteConnection).prepare(sql)
                try {
                    statement.bindText(1, pid)
                    val columnIndexOrThrow = Command.getColumnIndexOrThrow(statement, "dialog_id")
                    val columnIndexOrThrow2 = Command.getColumnIndexOrThrow(statement, "type")
                    val columnIndexOrThrow3 = Command.getColumnIndexOrThrow(statement, "title")
                    val columnIndexOrThrow4 = Command.getColumnIndexOrThrow(statement, "subtitle")
                    val columnIndexOrThrow5 = Command.getColumnIndexOrThrow(statement, "logo_url")
                    val columnIndexOrThrow6 = Command.getColumnIndexOrThrow(statement, "creation_ts_ms")
                    val columnIndexOrThrow7 = Command.getColumnIndexOrThrow(statement, "update_ts_ms")
                    val columnIndexOrThrow8 = Command.getColumnIndexOrThrow(statement, "model_type")
                    val columnIndexOrThrow9 = Command.getColumnIndexOrThrow(statement, "json")
                    return if (statement.step()) {
                        val string = statement.getText(columnIndexOrThrow)
                        val long = statement.getLong(columnIndexOrThrow2).toInt()
                        val string2 = if (statement.isNull(columnIndexOrThrow3)) null else statement.getText(columnIndexOrThrow3)
                        val string3 = if (statement.isNull(columnIndexOrThrow4)) null else statement.getText(columnIndexOrThrow4)
                        val string4 = if (statement.isNull(columnIndexOrThrow5)) null else statement.getText(columnIndexOrThrow5)
                        val long2 = statement.getLong(columnIndexOrThrow6)
                        val long3 = statement.getLong(columnIndexOrThrow7)
                        val long4 = statement.getLong(columnIndexOrThrow8).toInt()
                        val string5 = statement.getText(columnIndexOrThrow9)
                        DialogEntity(string, long, string2, string3, string4, long2, long3, long4, string5)
                    } else null
                } finally {
                    statement.close()
                }
            }
            3 -> {
                val id = owner as String
                // Kind 3 deletes the dialog_entity rows for the owner id; a single step runs the
                // statement, and Unit is returned whether or not any row matched.
                val st = "DELETE FROM dialog_entity WHERE dialog_id = ?"
                val statement = (p as SQLiteConnection).prepare(st)
                try {
                    statement.bindText(1, id)
                    statement.step()
                    return Unit
                } finally {
                    statement.close()
                }
            }
            4 -> {
                val p = p as SQLiteConnection
                // Kind 4 removes history rows by request id, while kind 5 below removes them by
                // dialog id; both use owner as the bound value.
                val pp = "DELETE FROM history_entity WHERE request_id = ?"
                val statement = p.prepare(pp)
                try {
                    statement.bindText(1, owner as String)
                    statement.step()
                    return Unit
                } finally {
                    statement.close()
                }
            }
            5 -> {
                val p = p as SQLiteConnection
                val pp = "DELETE FROM history_entity WHERE dialog_id = ?"
                val statement = p.prepare(pp)
                try {
                    statement.bindText(1, owner as String)
                    statement.step()
                    return Unit
                } finally {
                    statement.close()
                }
            }
            // Kind 6 hands owner to the listener's onRecognitionFinished and returns Unit.
            6 -> {
                (p as AliceEngineListener).onRecognitionFinished(owner as String)
                return Unit
            }
            // Only the exact string "yandex" selects the YANDEX word; any other owner, null
            // included, selects INSTANCE.
            7 -> {
                (p as SpotterFeature).setSpotterWord(
                    if (owner == "yandex") RussianAlice.YANDEX else RussianAlice.INSTANCE
                )
                return Unit
            }
            // Kinds 8 and 9 differ only in the scenario: owner fills both leading fields of the
            // External source, the scenario is also converted for reporting, and the query
            // argument is null.
            8 -> {
                (p as AlicePageChatBridgeActivityHelper).contextAliceDelegate.open(
                    PageScenario.VIDEO_QUESTIONS,
                    AliceWebOpenSource.External(
                        owner as String,
                        owner as String,
                        SlabHooks.toReportScenario(PageScenario.VIDEO_QUESTIONS)
                    ),
                    null
                )
                return Unit
            }
            9 -> {
                (p as AlicePageChatBridgeActivityHelper).contextAliceDelegate.open(
                    PageScenario.VIDEO_SUMMARIZATION,
                    AliceWebOpenSource.External(
                        owner as String,
                        owner as String,
                        SlabHooks.toReportScenario(PageScenario.VIDEO_SUMMARIZATION)
                    ),
                    null
                )
                return Unit
            }
            // These five kinds share one action, setting the content description to owner; unlike
            // kind 18, a null owner throws here.
            10, 11, 12, 22, 19 -> {
                (p as SemanticsPropertyReceiver).contentDescription = owner as String
                return Unit
            }
            13 -> {
                // Kind 13 returns false for a null query. Otherwise owner is lowercased with the
                // display locale and searched case-sensitively, so the query must already be
                // lowercase: with owner "Moscow", "mos" matches but "Mos" does not.
                val s = p as String?
                return if (s == null) false else (owner as String)
                    .lowercase(Locale.getDefault(Locale.Category.DISPLAY))
                    .contains(s, false)
            }
            14, 15 -> {
                val pages = owner as String
                // Kinds 14 and 15 map a book uri to its book id, returning a Long, or null when no
                // row matches or book_id is NULL; column 0 is the only selected column.
                val SQL = "SELECT book_id FROM book_map WHERE book_uri=?"
                val statement = (p as SQLiteConnection).prepare(SQL)
                try {
                    statement.bindText(1, pages)
                    return if(statement.step() && !statement.isNull(0)) {
                        statement.getLong(0)
                    } else {
                        null
                    }
                } finally {
                    statement.close()
                }
            }
            16 -> {
                val id = owner as String
                // Kind 16 loads one hosts_data row by host. host_host and host_last_access are
                // read without a null check, and the other four columns become null for SQL NULL.
                val sql = "SELECT * FROM hosts_data WHERE host_host = ?"
                val statement = (p as SQLiteConnection).prepare(sql)
                try {
                    statement.bindText(1, id)
                    val columnIndexOrThrow = Command.getColumnIndexOrThrow(statement, "host_host")
                    val columnIndexOrThrow2 = Command.getColumnIndexOrThrow(statement, "host_node_id")
                    val columnIndexOrThrow3 = Command.getColumnIndexOrThrow(statement, "host_icon_crc")
                    val columnIndexOrThrow4 = Command.getColumnIndexOrThrow(statement, "host_last_access")
                    val columnIndexOrThrow5 = Command.getColumnIndexOrThrow(statement, "host_data_valid_time")
                    val columnIndexOrThrow6 = Command.getColumnIndexOrThrow(statement, "host_apple_icon_src")
                    return if (statement.step()) {
                        DashboardHostEntity(
                            statement.getText(columnIndexOrThrow),
                            if (statement.isNull(columnIndexOrThrow2)) null else statement.getText(columnIndexOrThrow2),
                            if (statement.isNull(columnIndexOrThrow3)) null else statement.getLong(columnIndexOrThrow3),
                            statement.getLong(columnIndexOrThrow4),
                            if (statement.isNull(columnIndexOrThrow5)) null else statement.getLong(columnIndexOrThrow5),
                            if (statement.isNull(columnIndexOrThrow6)) null else statement.getLong(columnIndexOrThrow6)
                        )
                    } else null
                } finally {
                    statement.close()
                }
            }
            17 -> {
                val id = owner as String
                // Kind 17 loads one urls_data row by url; url_url and url_last_access are read
                // without a null check, and the icon crc and target url may be null.
                val sql = "SELECT * FROM urls_data WHERE url_url = ?"
                val statement = (p as SQLiteConnection).prepare(sql)
                try {
                    statement.bindText(1, id)
                    val columnIndexOrThrow = Command.getColumnIndexOrThrow(statement, "url_url")
                    val columnIndexOrThrow2 = Command.getColumnIndexOrThrow(statement, "url_icon_crc")
                    val columnIndexOrThrow3 = Command.getColumnIndexOrThrow(statement, "url_target_url")
                    val columnIndexOrThrow4 = Command.getColumnIndexOrThrow(statement, "url_last_access")
                    return if (statement.step()) {
                        DashboardUrlEntity(
                            statement.getText(columnIndexOrThrow),
                            if (statement.isNull(columnIndexOrThrow2)) null else statement.getLong(columnIndexOrThrow2),
                            if (statement.isNull(columnIndexOrThrow3)) null else statement.getText(columnIndexOrThrow3),
                            statement.getLong(columnIndexOrThrow4)
                        )
                    } else null
                } finally {
                    statement.close()
                }
            }
            // Kind 18 sets the description only for a non-null owner and otherwise leaves the
            // receiver untouched, so a null owner never throws here.
            18 -> {
                val receiver = p as SemanticsPropertyReceiver
                val message = owner
                if (message != null) {
                    receiver.contentDescription = message
                }
                return Unit
            }
            // Kind 20 treats owner as the key of a nested account object and returns null, without
            // logging, when no object is found under that key.
            20 -> {
                val jsonObj = p as JSONObject
                val json = owner
                val account = jsonObj.optJSONObject(json)
                return when (account) {
                    null -> null
                    else -> try {
                        // The eight fields read with getString are required: a missing one throws
                        // JSONException, which is caught below. avatar_id and the three flags fall
                        // back to defaults instead.
                        val uid = PassportAccountUtils.uidFromString(account.getString("uid"))
                        val tld = account.getString("tld")
                        val env = account.getString("env")
                        val displayName = account.getString("display_name")
                        val login = account.getString("login")
                        val firstName = account.getString("first_name")
                        val lastName = account.getString("last_name")
                        val email = account.getString("email")
                        val avatarId = account.optString("avatar_id", "0/0-0")
                        val hasPlus = account.optBoolean("has_plus", false)
                        val isChild = account.optBoolean("is_child", false)
                        val isStaff = account.optBoolean("is_staff", false)
                        // The constructor order differs from the read order: env comes before tld,
                        // and login comes before displayName.
                        PortalAccountInfo(
                            uid,
                            env,
                            tld,
                            login,
                            displayName,
                            email,
                            avatarId,
                            firstName,
                            lastName,
                            hasPlus,
                            isChild,
                            isStaff
                        )
                    } catch (ex: JSONException) {
                        // The log names the key that failed, not the JSON contents, and the lookup
                        // then yields null instead of a partly filled account.
                        MainReporter.logError("PortalAccountPreferences", "Unable to restore account info for $json", ex)
                        null
                    }
                }
            }
            // Kind 21 (the language list's same-language predicate) moved to
            // com.yandex.browser.preferences.language.ManualLanguageSelectionSettingsViewModel$SameLanguagePredicate.
            23 -> {
                (p as SemanticsPropertyReceiver).paneTitle = owner as String
                // Kind 23 sets the pane title rather than the content description and, like kinds
                // 10 to 12, needs a non-null owner.
                return Unit
            }
            // Kind 24 opens a book and kinds 25 and 26 open a link through the books tab API, in
            // each case passing owner as the target.
            24 -> {
                (p as BooksTabAccessor.Api)
                    .openBook(owner as String)
                return Unit
            }
            25, 26 -> {
                (p as BooksTabAccessor.Api)
                    .openLink(owner as String)
                return Unit
            }
            27 -> {
                // Kind 27 is a predicate over menu items that matches when the item's title equals
                // owner.
                return (p as ContextMenuItem).mTitle == owner
            }
            // Kind 28 toggles the menu visibility of the chat whose elementId equals owner. When
            // the state is not Loaded or no chat matches, the same state object is returned, so
            // nothing changes.
            28 -> {
                val p = p as AllChatsViewModel.State
                val receiver = p.chatsState as? AllChatsViewModel.LoadState.Loaded
                if (receiver == null) {
                    return p
                } else {
                    val list = receiver.data as ImmutableList<ChatUiItem>
                    // indexOfFirst finds only the first match, so later items with the same
                    // elementId keep their menu state.
                    val i2 = list.indexOfFirst { it.elementId == owner }
                    if (i2 == -1) {
                        return p
                    } else {
                        // The list is copied to a mutable ArrayList, one element is replaced, and
                        // a fresh immutable list goes into a copied state. With chats a, b, c and
                        // owner equal to b's id, only index 1 changes.
                        val items = ArrayList<ChatUiItem>(list)
                        items[i2] = list[i2].changeMenuStateVisibility()
                        return p.copy(AllChatsViewModel.LoadState.Loaded(Views.toImmutableList(items)))
                    }
                }
            }
            else -> {
                // Any kind without its own branch, including 21 and any value above 28, does the
                // same toggle on a ChatListViewModel state.
                val p = p as ChatListViewModel.State
                val receiver = p.chatsState as? ChatListViewModel.LoadState.Loaded
                if (receiver == null) {
                    return p
                } else {
                    val list = receiver.data as ImmutableList<ChatUiItem>
                    val i2 = list.indexOfFirst { it.elementId == owner }
                    if (i2 == -1) {
                        return p
                    } else {
                        val items = ArrayList<ChatUiItem>(list)
                        items[i2] = list[i2].changeMenuStateVisibility()
                        return p.copy(
                            ChatListViewModel.LoadState.Loaded(Views.toImmutableList(items)))
                    }
                }
            }
        }
    }
}
