/*
 * Context-menu entry that deletes the single dialog message it was opened on. A click takes the
 * clicked item's request id. In a dedicated dialog it checks the cached dialog items for any other
 * user or assistant request. If there is none, the whole chat is deleted through the
 * DeleteChatItem entry. Otherwise only that message is removed, in a coroutine on the dialog
 * scope.
 */
package com.yandex.alice.contextmenu.items

import androidx.annotation.DrawableRes
import androidx.room.util.DBUtilApp

import com.google.crypto.tink.PrimitiveSet
import com.yandex.alice.AliceHost
import com.yandex.alice.DialogId
import com.yandex.alice.contextmenu.Alice2ContextMenuTextItem
import com.yandex.alice.contextmenu.MenuItemInfoHolder
import com.yandex.alice.contextmenu.snackbar.AliceV2SnackbarFactory
import com.yandex.alice.log.AliceDialogLogger
import com.yandex.alice.model.DialogItem
import com.yandex.alice.storage.DialogCache
import com.yandex.yazeka.R

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class DeleteMessageItem(
    private val snackbarFactory: AliceV2SnackbarFactory,
    private val dialogCache: DialogCache,
    private val dialogIdProvider: AliceHost,
    private val dialogLogger: AliceDialogLogger,
    private val deleteChatItem: DeleteChatItem,
    private val dialogScope: CoroutineScope,
    private val deleteDialogItemController: PrimitiveSet,
) : Alice2ContextMenuTextItem {

    override fun getTitle(): Int = R.string.alice_2_context_menu_delete_item

    @DrawableRes
    override fun getIcon(): Int? = R.drawable.ic_cm_delete

    /**
     * Only DialogItemHolder is handled; any other holder goes to the assertion call and deletes
     * nothing.
     */
    override fun onMenuItemClick(holder: MenuItemInfoHolder) {
        when (holder) {
            is MenuItemInfoHolder.DialogItemHolder -> {
                val requestId = holder.item.requestId
                if (dialogIdProvider.isDedicated) {
                    // Only user, assistant and streaming items count as other requests
                    val hasOtherRequest = !dialogCache.items.none {
                        when (it.source) {
                            DialogItem.Source.USER, DialogItem.Source.ASSISTANT, DialogItem.Source.ASSISTANT_STREAMING -> true
                            else -> false
                        } && it.requestId != requestId
                    }
                    if (!hasOtherRequest) {
                        // Deleting the last remaining request leaves an empty chat, so the whole
                        // dialog is deleted instead. The dialog id comes from casting
                        // mAliceDependencies, which throws if it is not a DialogId.
                        deleteChatItem.onMenuItemClick(
                            MenuItemInfoHolder.DialogHolder(dialogIdProvider.mAliceDependencies as DialogId)
                        )
                        // Returning here keeps the message removal below from also running on a
                        // chat that is already being deleted.
                        return
                    }
                }
                dialogScope.launch {
                    // Non-dedicated dialogs always take this path, whatever else the cache holds.
                    deleteDialogItemController.removeMessages(listOf(holder.item))
                }
            }
            else -> DBUtilApp.assertsAreIgnored()
        }
    }
}
