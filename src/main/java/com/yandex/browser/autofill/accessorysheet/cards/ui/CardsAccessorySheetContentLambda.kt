package com.yandex.browser.autofill.accessorysheet.cards.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import com.yandex.browser.autofill.accessorysheet.cards.data.Card
import kotlinx.collections.immutable.ImmutableList

/**
 * Keeps every argument so the composable can be called later with no parameters. Each value is
 * passed unchanged to CardsAccessorySheetContent.
 */
class CardsAccessorySheetContentLambda(
    private val list: ImmutableList<Card>,
    private val modifier: Modifier,
    private val onSuggestionClick: (Card) -> Unit,
    private val onCopySuggestionClick: (Card) -> Unit,
    private val onShowHideButtonClick: () -> Unit,
    private val onEditItemClick: (Card) -> Unit,
    private val onCopyCardNumberClick: (Card) -> Unit,
    private val onAddCardClick: () -> Unit,
    private val onCloseClick: () -> Unit,
) {
    @Composable
    operator fun invoke() {
        CardsAccessorySheetContent(
            list = list,
            modifier = modifier,
            onSuggestionClick = onSuggestionClick,
            onCopySuggestionClick = onCopySuggestionClick,
            onShowHideButtonClick = onShowHideButtonClick,
            onEditItemClick = onEditItemClick,
            onCopyCardNumberClick = onCopyCardNumberClick,
            onAddCardClick = onAddCardClick,
            onCloseClick = onCloseClick,
        )
    }
}
