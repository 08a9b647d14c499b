/*
 * Wraps one of two click handlers as a no-argument function: id 0 runs the item's optional dismiss
 * callback, any other id runs confirm, and both then call fitFraction.
 */
package com.yandex.chatlist.presentation.common.views.bottomsheet

import com.yandex.chatlist.presentation.common.models.bottomsheet.ConfirmDeleteBottomSheetItem

class DeleteButtonsRowAction(
    private val item: ConfirmDeleteBottomSheetItem,
    private val fitFraction: () -> Unit,
    private val id: Int,
) : Function0<Unit> by when (id) {
    0 -> {
        {
            item.doOnDismissClick?.invoke()
            fitFraction()
        }
    }

    else -> {
        {
            item.doOnConfirmClick.invoke()
            fitFraction()
        }
    }
}
