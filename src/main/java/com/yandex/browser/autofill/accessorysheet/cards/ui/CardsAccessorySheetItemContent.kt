/*
 * Draws one card row of a lazy list. invoke takes the card at the given index and renders a
 * CardAccessoryBlock for it, and an index outside items throws.
 */
package com.yandex.browser.autofill.accessorysheet.cards.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.yandex.browser.autofill.accessorysheet.cards.data.Card
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetSuggestion

class CardsAccessorySheetItemContent(
    private val items: List<Card>,
    private val onSuggestionClick: Function1<AccessorySheetSuggestion, Unit>,
    private val onCopySuggestionClick: Function1<AccessorySheetSuggestion, Unit>,
    private val onShowHideButtonClick: Function0<Unit>,
    private val onEditItemClick: Function1<Card, Unit>,
    private val onCopyCardNumberClick: Function1<Card, Unit>,
) {
    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = items[index]
        // remember, keyed on the callback and the card, keeps the same CardClickAction across
        // recompositions, so the block gets a stable onEditClick. A different card at this index
        // or a new callback creates a fresh action.
        val lambda = remember(onEditItemClick, item) {
            CardClickAction(onEditItemClick, item)
        }
        val lambda2 = remember(onCopyCardNumberClick, item) {
            CardClickAction(onCopyCardNumberClick, item)
        }
        // The suggestion and show/hide callbacks pass straight through, and only the edit and copy
        // actions are bound to this card.
        CardAccessoryBlock(
            card = item,
            onSuggestionClick = onSuggestionClick,
            onCopySuggestionClick = onCopySuggestionClick,
            onShowHideClick = onShowHideButtonClick,
            onEditClick = lambda,
            onCopyClick = lambda2,
        )
    }
}
