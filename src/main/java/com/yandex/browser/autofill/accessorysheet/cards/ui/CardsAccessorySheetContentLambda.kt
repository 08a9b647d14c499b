/*
 * Holds the card list, modifier and every callback for the cards accessory sheet. When invoked, it
 * passes them unchanged to CardsAccessorySheetContent, so callers can hand over one object instead
 * of nine separate arguments. Because invoke is @Composable, it can only be called while
 * composing.
 */
package com.yandex.browser.autofill.accessorysheet.cards.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.yandex.browser.autofill.accessorysheet.cards.data.Card
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetSuggestion
import kotlinx.collections.immutable.ImmutableList

class CardsAccessorySheetContentLambda(
    private val list: ImmutableList<Card>,
    private val modifier: Modifier,
    private val onSuggestionClick: (AccessorySheetSuggestion) -> Unit,
    private val onCopySuggestionClick: (AccessorySheetSuggestion) -> Unit,
    private val onShowHideClick: () -> Unit,
    private val onEditItemClick: (Card) -> Unit,
    private val onCopyCardNumberClick: (Card) -> Unit,
    private val onAddItemClick: () -> Unit,
    private val onAutofillSettingsClick: () -> Unit,
) {
    /**
     * Each call reads the stored values, so changing the list or a callback means building a new
     * instance.
     */
    @Composable
    operator fun invoke() {
        CardsAccessorySheetContent(
            list = list,
            modifier = modifier,
            onSuggestionClick = onSuggestionClick,
            onCopySuggestionClick = onCopySuggestionClick,
            onShowHideClick = onShowHideClick,
            onEditItemClick = onEditItemClick,
            onCopyCardNumberClick = onCopyCardNumberClick,
            onAddItemClick = onAddItemClick,
            onAutofillSettingsClick = onAutofillSettingsClick,
        )
    }
}
