/*
 * Provides the body of an indexed lazy-list item in two shapes, picked by which public constructor
 * is used: filter chips (id 0) or personal-data blocks (id 1). The arguments are stored untyped
 * and cast back inside each body. The order of each constructor's parameters therefore fixes what
 * each field holds. Each body reads items[index], so the index must lie within items.
 */
package com.yandex.chatlist.presentation.common.views.chipsfilter

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetSuggestion
import com.yandex.browser.autofill.accessorysheet.personaldata.data.PersonalData
import com.yandex.browser.autofill.accessorysheet.personaldata.ui.PersonalDataAccessoryBlock
import com.yandex.chatlist.presentation.common.models.filters.ChipsFilterUiItem
import kotlinx.collections.immutable.ImmutableList

// A composable lambda is compiled to a function that also takes the composer and the change flags.
@Suppress("UNCHECKED_CAST")
class ChipsFilterItemsIndexed private constructor(
    private val id: Int,
    private val items: List<Any?>,
    private val activeItem: Any,
    private val onItemClick: Any,
    private val itemsInlined: Any,
) : Function4<LazyItemScope, Int, Composer, Int, Unit> by (
    when (id) {
        /**
         * Draws a chip, marks it selected when its id equals the active item's id, and adds a 4 dp
         * spacer after every chip except the last.
         */
        0 -> (@Composable { _: LazyItemScope, index: Int ->
            val item = items[index] as ChipsFilterUiItem
            val selected = item.id == (activeItem as ChipsFilterUiItem).id
            val onClick = onItemClick as (ChipsFilterUiItem) -> Unit
            // Because it is keyed on onClick, the wrapper lambda stays the same across
            // recompositions until a different callback is passed.
            val onClickRemembered = remember(onClick) {
                { clicked: ChipsFilterUiItem -> onClick(clicked) }
            }
            ChipsFilterItem(item, selected, null, onClickRemembered)

            // The spacer test uses the size of itemsInlined, not of items. With three chips
            // lastIndex is 2, so spacers follow only indexes 0 and 1.
            if (index < (itemsInlined as ImmutableList<*>).lastIndex)
                Spacer(modifier = Modifier.width(4.dp))
        })

        else -> (@Composable { _: LazyItemScope, index: Int ->
            val onSearchCanceled = itemsInlined as (PersonalData) -> Unit
            // In this body itemsInlined holds the per-item callback and activeItem holds the
            // highlight callback, following the second constructor's parameters.
            val item = items[index] as PersonalData
            val highlight = activeItem as (AccessorySheetSuggestion) -> Unit
            // Keyed on both the callback and the item, so each row keeps its own no-argument
            // callback bound to its own data.
            val onClickRemembered = remember(onSearchCanceled, item) {
                { onSearchCanceled(item) }
            }
            // The plain Modifier is passed, so the block gets no extra layout changes from this
            // wrapper.
            PersonalDataAccessoryBlock(
                item,
                Modifier,
                onItemClick as (AccessorySheetSuggestion) -> Unit,
                highlight,
                onClickRemembered,
            )
        })
    } as Function4<LazyItemScope, Int, Composer, Int, Unit>
) {
    // The constructor that is chosen decides the body.
    constructor(
        items: List<ChipsFilterUiItem>,
        activeItem: ChipsFilterUiItem,
        onItemClick: (ChipsFilterUiItem) -> Unit,
        itemsInlined: ImmutableList<ChipsFilterUiItem>,
    ) : this(0, items, activeItem, onItemClick, itemsInlined)

    constructor(
        items: List<PersonalData>,
        onItemClick: (AccessorySheetSuggestion) -> Unit,
        activeItem: (AccessorySheetSuggestion) -> Unit,
        itemsInlined: (PersonalData) -> Unit,
    ) : this(1, items, activeItem, onItemClick, itemsInlined)
}
