/*
 * Maps an integer kind to a HistoryAction, built from the single argument where needed, and sends
 * it through the controller's feature. HistoryBottomSheet creates this class with kind 0 for item
 * clicks and kind 3 for deletes.
 */
package com.yandex.smartcamera.multiplatform.history

import com.yandex.smartcamera.multiplatform.history.arch.HistoryAction
import com.yandex.smartcamera.multiplatform.history.arch.HistoryListItem

// Sends the history action selected by kind for the received list or menu item.
class HistoryFeatureControllerCallback(
    val controller: HistoryFeatureController,
    val kind: Int,
) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // Kind 0 and the else branch cast p1 to HistoryListItem, which throws if p1 is null or of
        // another type; kinds 1 and 2 ignore p1. Any kind other than 0, 1 or 2, such as the 3 used
        // for deleting, sends RemoveItem with the item's id.
        when (kind) {
            0 -> {
                val item = p1 as HistoryListItem
                controller.feature.send(HistoryAction.ItemClick(item.id))
            }
            1 -> {
                controller.feature.send(HistoryAction.MenuOptionSelected)
            }
            2 -> {
                controller.feature.send(HistoryAction.OtherMenuOptionSelected)
            }
            else -> {
                val item = p1 as HistoryListItem
                controller.feature.send(HistoryAction.RemoveItem(item.id))
            }
        }
    }
}
