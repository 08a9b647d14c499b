package com.yandex.chatlist.presentation.common.views.bottomsheet

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import com.yandex.chatlist.presentation.common.models.bottomsheet.ConfirmDeleteBottomSheetItem

// A composable lambda is compiled to a function that also takes the composer and the change flags.
@Suppress("UNCHECKED_CAST")
class DeleteButtonsRowBottomSheet private constructor(
    private val id: Int,
    private val item: ConfirmDeleteBottomSheetItem,
    private val columnChildType: () -> Unit,
    private val modifier: Modifier,
) : Function2<Composer, Int, Unit> by (
    when (id) {
        /**
         * Id 0 draws only the row of delete buttons, while any other id draws the whole confirm
         * sheet. Both get the same item, modifier and callback.
         */
        0 -> (@Composable {
            DeleteButtonsRow(
                modifier = modifier,
                item = item,
                doOnCloseClick = columnChildType,
            )
        })

        else -> (@Composable {
            ConfirmDeleteBottomSheet(
                modifier = modifier,
                item = item,
                doOnCloseClick = columnChildType,
            )
        })
    } as Function2<Composer, Int, Unit>
) {
    // The constructor that is chosen decides the body; the last argument is not used.
    constructor(
        item: ConfirmDeleteBottomSheetItem,
        columnChildType: () -> Unit,
        modifier: Modifier,
        flags: Int,
    ) : this(0, item, columnChildType, modifier)

    // This has the same parameters as the constructor above, with the modifier and callback
    // swapped. That order is what selects the confirm sheet (id 1).
    constructor(
        item: ConfirmDeleteBottomSheetItem,
        modifier: Modifier,
        columnChildType: () -> Unit,
        flags: Int,
    ) : this(1, item, columnChildType, modifier)
}
