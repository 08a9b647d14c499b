/*
 * Implements many one-argument lambdas in a single class, chosen by an integer selector. Each
 * branch casts the argument to the type that branch expects and returns a derived value, Unit, or
 * a nullable book id read from SQLite. A selector paired with an argument of another type throws
 * ClassCastException at the cast. The final three branches each run a one-row query on the
 * connection and close the prepared statement through use.
 */
package com.yandex.browser.assertionui

import android.view.MenuItem
import android.view.View
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.role
import androidx.sqlite.SQLiteConnection
import com.yandex.auth.browser.api.PassportApiException
import com.yandex.auth.browser.api.account.PassportAccountInfo
import com.yandex.auth.browser.impl.PassportAccountsProviderJavaImpl
import com.yandex.auth.browser.impl.PassportApiFacadeImpl
import com.yandex.browser.autofill.accessorysheet.cards.data.Card
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetSuggestion
import com.yandex.browser.autofill.accessorysheet.passwords.data.Password
import com.yandex.browser.autofill.accessorysheet.personaldata.data.PersonalData
import com.yandex.browser.base.idlehandler.IdleTask
import com.yandex.browser.books.data.content.BookContentIterator
import java.lang.ref.WeakReference

// Several small functions sharing one class; classId selects which one runs.
class ViewModelFunction(val classId: Int) : Function1<Any?, Any?> {
    /**
     * Any classId outside 0..28 falls to the else branch, so it runs the third book query rather
     * than failing.
     */
    override fun invoke(p0: Any?): Any? = when (classId) {
        0 -> (p0 as ErrorModel).clipboardText
        1 -> PassportAccountsProviderJavaImpl.loginOf(p0 as PassportAccountInfo)
        2 -> PassportApiFacadeImpl.onLogoutFailure(p0 as Throwable)
        3 -> PassportApiFacadeImpl.onLogoutApiException(p0 as PassportApiException)
        // Returns true when the menu item has no action view attached.
        4 -> (p0 as MenuItem).actionView == null
        5 -> (p0 as View).isImportantForAccessibility
        6 -> (p0 as SemanticsPropertyReceiver).heading()
        // Branches that only cast and return Unit do nothing else, but the cast still throws when
        // the argument has another type.
        7 -> {
            p0 as String
            Unit
        }
        8 -> {
            p0 as SemanticsPropertyReceiver
            Unit
        }
        9 -> {
            p0 as AccessorySheetSuggestion
            Unit
        }
        10 -> {
            p0 as AccessorySheetSuggestion
            Unit
        }
        11 -> {
            p0 as Card
            Unit
        }
        12 -> {
            p0 as Card
            Unit
        }
        13 -> {
            (p0 as SemanticsPropertyReceiver).role = Role.Button
            Unit
        }
        14 -> (p0 as SemanticsPropertyReceiver).heading()
        15 -> {
            p0 as Password
            Unit
        }
        16 -> {
            p0 as String
            Unit
        }
        17 -> {
            p0 as String
            Unit
        }
        18 -> {
            p0 as AccessorySheetSuggestion
            Unit
        }
        19 -> {
            p0 as AccessorySheetSuggestion
            Unit
        }
        20 -> {
            p0 as AccessorySheetSuggestion
            Unit
        }
        21 -> {
            p0 as AccessorySheetSuggestion
            Unit
        }
        22 -> {
            p0 as PersonalData
            Unit
        }
        // Yields null once the referenced idle task has been collected, and throws if the referent
        // is not an IdleTask.
        23 -> (p0 as WeakReference<*>).get() as IdleTask?
        24 -> {
            p0 as Long
            Unit
        }
        25 -> (p0 as BookContentIterator.Word).text
        26 -> (p0 as BookContentIterator.Word).text
        // Selects the most recently added book. In every query branch, step() is false when no row
        // matches and a NULL id is also mapped to null, so the result is a Long or null.
        27 -> (p0 as SQLiteConnection).prepare("SELECT id FROM book ORDER BY add_timestamp DESC LIMIT 1").use { statement ->
            if (statement.step() && !statement.isNull(0)) statement.getLong(0) else null
        }
        // Selects the most recently opened unfinished book; rows with a null open_timestamp are
        // excluded, while the else query keeps them and breaks ties by add_timestamp.
        28 -> (p0 as SQLiteConnection).prepare("SELECT id FROM book WHERE open_timestamp IS NOT NULL AND reading_progress != 100 ORDER BY open_timestamp DESC LIMIT 1").use { statement ->
            if (statement.step() && !statement.isNull(0)) statement.getLong(0) else null
        }
        else -> (p0 as SQLiteConnection).prepare("SELECT id FROM book WHERE reading_progress != 100 ORDER BY open_timestamp DESC, add_timestamp DESC LIMIT 1").use { statement ->
            if (statement.step() && !statement.isNull(0)) statement.getLong(0) else null
        }
    }
}
