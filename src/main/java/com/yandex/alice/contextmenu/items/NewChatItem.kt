/*
 * Context-menu entry that starts a new chat. It is shown only for a signed-in account. On a click
 * it builds a DialogModel from a freshly generated dialog UUID and the current dialog model type.
 * It hands that model to the history storage's leaveChat, then passes its id to the menu actions
 * handler. Both calls run in order inside one coroutine on the dialog scope.
 */
package com.yandex.alice.contextmenu.items

import androidx.annotation.DrawableRes
import androidx.room.util.DBUtilApp

import com.yandex.alice.AliceHost
import com.yandex.alice.DialogId
import com.yandex.alice.DialogModelTypeProvider
import com.yandex.alice.contextmenu.Alice2ContextMenuTextItem
import com.yandex.alice.contextmenu.MenuItemInfoHolder
import com.yandex.alice.contextmenu.snackbar.AliceV2SnackbarFactory
import com.yandex.alice.histories.storage.AliceHistoryStorageAliceV2Impl
import com.yandex.alice.model.DialogModel
import com.yandex.alicekit.core.auth.AccountInfoProvider
import com.yandex.yazeka.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch


class NewChatItem(
    private val dialogIdProvider: AliceHost,
    private val dialogModelTypeProvider: DialogModelTypeProvider,
    private val aliceHistoryStorageV2: AliceHistoryStorageAliceV2Impl,
    private val dialogScope: CoroutineScope,
    private val accountInfoProvider: AccountInfoProvider,
    private val aliceMenuActionsHandler: AliceDialogMenuActionsHandlerImpl,
    private val snackbarFactory: AliceV2SnackbarFactory,
) : Alice2ContextMenuTextItem {

    override fun getTitle(): Int = R.string.alice_2_context_menu_create_chat

    @DrawableRes override fun getIcon(): Int? = R.drawable.ic_create_chat

    /**
     * Hidden whenever the account provider reports no account info.
     */
    override fun isVisible(): Boolean = accountInfoProvider.accountInfo != null

    override fun onMenuItemClick(holder: MenuItemInfoHolder) {
        // Only DialogItemHolder triggers the action; any other holder goes to the assertion call.
        when (holder) {
            is MenuItemInfoHolder.DialogItemHolder -> {
                dialogScope.launch {
                    // The cast throws inside the coroutine if mAliceDependencies is not a
                    // DialogId.
                    val dialogId = dialogIdProvider.mAliceDependencies as DialogId
                    // Each click generates a new id, so repeated clicks produce distinct models.
                    val chatToBeLeft = DialogModel(
                        id = dialogId.generateDialogUUID(),
                        type = dialogModelTypeProvider.dialogModelType
                    )
                    aliceHistoryStorageV2.leaveChat(chatToBeLeft)
                    // Runs only after leaveChat has returned, and receives the same generated id.
                    aliceMenuActionsHandler.onLeaveButtonClicked(
                        "",
                        chatToBeLeft.id,
                    )
                }
            }
            else -> DBUtilApp.assertsAreIgnored()
        }
    }
}
