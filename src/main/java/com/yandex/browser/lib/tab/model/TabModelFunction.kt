/*
 * Bundles many small unrelated lambdas into one class, and the constructor's compareBy picks which
 * branch invoke runs. Each branch casts its argument to the type it expects, so passing another
 * type throws ClassCastException. Branches either return a derived value, such as a boolean test,
 * an id, a channel payload or an animation, or apply a side effect and return Unit.
 */
package com.yandex.browser.lib.tab.model

import android.content.Context
import android.text.TextUtils

import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.core.tween
import androidx.compose.animation.slideInVertically
import androidx.compose.animation.slideOutVertically
import androidx.compose.animation.togetherWith
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.semantics.heading
import androidx.compose.ui.semantics.invisibleToUser
import androidx.compose.ui.semantics.role

import com.yandex.browser.lib.tab.group.TabGroupEvent
import com.yandex.browser.lib.tab.params.group.TabGroupId
import com.yandex.browser.lib.tab.sync.SyncEvent
import com.yandex.browser.omnibar.bars.address.tray.icons.TrayIcon
import com.yandex.browser.pdf.ui.PdfViewerUiEvent
import com.yandex.browser.popup.util.getTextToPaste

import kotlinx.coroutines.channels.ChannelResult

import org.chromium.chrome.browser.autofill.PersonalDataManager

import ru.yandex.json.HomeLayoutElement
import ru.yandex.searchplugin.portal.api2.LayoutItem
import ru.yandex.searchplugin.snackbar.SnackbarBuilder

internal class TabModelFunction(private val compareBy: Int) : (Any?) -> Any? {
    override fun invoke(scope: Any?): Any? {
        return when (compareBy) {
            // Cases 0 and 1 are identical: both return true for non-incognito groups.
            0 -> !(scope as TabGroupId).isIncognito()
            1 -> !(scope as TabGroupId).isIncognito()
            // True when the channel result is neither failed nor closed. Case 3 then unwraps its
            // value, which is null on failure.
            2 -> !(scope as ChannelResult<*>).isFailure
            3 -> (scope as ChannelResult<*>).getOrNull() as SyncEvent?
            4 -> !(scope as ChannelResult<*>).isFailure
            5 -> (scope as ChannelResult<*>).getOrNull() as TabGroupEvent?
            6 -> (scope as HomeLayoutElement).id
            7 -> (scope as LayoutItem).id
            8 -> (scope as LayoutItem).id
            9 -> {
                (scope as SnackbarBuilder).setIcon(
                    com.yandex.yazeka.R.drawable.bro_bookmark_trashcan_outline_white_icon
                )
                Unit
            }
            // Matches a tray icon whose identifier is exactly "menu".
            10 -> (scope as TrayIcon).identifier == "menu"
            11 -> {
                // Cast-only branches act as a type check and return Unit.
                scope as List<*>
                Unit
            }
            12 -> {
                scope as Boolean
                Unit
            }
            13 -> (scope as PersonalDataManager.CreditCard).mType == 3
            14 -> {
                // Returns the clipboard text only when TextUtils reports it as digits-only, and
                // null otherwise.
                val textToPaste = (scope as Context).getTextToPaste()
                if (textToPaste != null && TextUtils.isDigitsOnly(textToPaste)) textToPaste else null
            }
            15 -> {
                scope as PdfViewerUiEvent
                Unit
            }
            // Returns the integer unchanged.
            16 -> scope as Int
            17 -> {
                (scope as SemanticsPropertyReceiver).role = Role.Button
                Unit
            }
            18 -> {
                (scope as SemanticsPropertyReceiver).invisibleToUser()
                Unit
            }
            19 -> {
                scope as AnimatedContentTransitionScope<*>
                // New content slides up from one full height below after a 300 ms delay, while old
                // content slides down and out over 300 ms, so the enter starts when the exit ends.
                // Case 20 is the same.
                slideInVertically(tween(300, 300)) { it } togetherWith slideOutVertically(tween(300)) { it }
            }
            20 -> {
                scope as AnimatedContentTransitionScope<*>
                slideInVertically(tween(300, 300)) { it } togetherWith slideOutVertically(tween(300)) { it }
            }
            21 -> {
                scope as PdfViewerUiEvent
                Unit
            }
            22 -> {
                scope as PdfViewerUiEvent
                Unit
            }
            23 -> {
                (scope as SemanticsPropertyReceiver).heading()
                Unit
            }
            24 -> {
                scope as SemanticsPropertyReceiver
                Unit
            }
            25 -> {
                scope as PdfViewerUiEvent
                Unit
            }
            26 -> {
                scope as PdfViewerUiEvent
                Unit
            }
            27 -> {
                scope as SemanticsPropertyReceiver
                Unit
            }
            28 -> {
                scope as SemanticsPropertyReceiver
                Unit
            }
            else -> {
                (scope as SemanticsPropertyReceiver).invisibleToUser()
                Unit
            }
        }
    }
}
