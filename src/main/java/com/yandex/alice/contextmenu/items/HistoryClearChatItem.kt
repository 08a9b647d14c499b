/*
 * Context-menu entry that clears the whole chat history. The title and icon come from resources. A
 * click hands the work to the ClearChatDelegate inside a coroutine on the supplied scope.
 */
package com.yandex.alice.contextmenu.items

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.yandex.alice.contextmenu.MenuItemInfoHolder

import com.yandex.alice.contextmenu.Alice2ContextMenuTextItem
import com.yandex.alice.contextmenu.actions.ClearChatDelegate
import com.yandex.alice.contextmenu.snackbar.AliceV2SnackbarFactory
import com.yandex.browser.speech.alice.report.AliceInternalReportManager
import com.yandex.yazeka.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class HistoryClearChatItem(
    private val snackbarFactory: AliceV2SnackbarFactory,
    private val aliceLogger: AliceInternalReportManager,
    private val scope: CoroutineScope,
    private val clearChatDelegate: ClearChatDelegate
) : Alice2ContextMenuTextItem {

    @StringRes override fun getTitle() = R.string.alice_2_context_menu_clear_history_item

    @DrawableRes override fun getIcon(): Int? = R.drawable.ic_cm_delete

    /**
     * The holder is not consulted. Every click clears the entire history and passes a null request
     * source.
     */
    override fun onMenuItemClick(holder: MenuItemInfoHolder) {
        scope.launch {
            clearChatDelegate.clearHistory(null)
        }
    }
}
