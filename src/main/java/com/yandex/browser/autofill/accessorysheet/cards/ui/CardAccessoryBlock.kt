/*
 * Renders the cards tab of an autofill accessory sheet with Compose. CardsAccessorySheet collects
 * the view model's data and visibility states, chooses what to draw from the data state, and
 * reports shown, hidden and destroyed through DisposableEffects. Cards go into a LazyColumn where
 * each one becomes a CardAccessoryBlock, with one manage block after them. Taps build
 * AccessorySheetSuggestion values and pass them up to view model callbacks. Each block holds its
 * own show/hide flag, and the number is revealed, filled or copied only from inside a
 * numberProvider.unmask callback.
 */
package com.yandex.browser.autofill.accessorysheet.cards.ui


import androidx.compose.ui.graphics.Color
import coil.util.getCustomColors
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.`AccessorySheetDataState$Failed`
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.`AccessorySheetDataState$Idle`
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.`AccessorySheetDataState$Loaded`
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.`AccessorySheetVisibilityState$Hidden`
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ExperimentalLayoutApi
import androidx.compose.foundation.layout.FlowRow
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.graphics.painter.BitmapPainter
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.semantics.contentDescription
import androidx.compose.ui.semantics.onClick
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import com.yandex.browser.autofill.accessorysheet.cards.data.Card
import com.yandex.browser.autofill.accessorysheet.cards.data.Cards
import com.yandex.browser.autofill.accessorysheet.cards.viewmodel.CardsAccessorySheetViewModel
import com.yandex.browser.autofill.accessorysheet.content.ui.AccessorySheetCopyButton
import com.yandex.browser.autofill.accessorysheet.content.ui.AccessorySheetEditButton
import com.yandex.browser.autofill.accessorysheet.content.ui.AccessorySheetHeader
import com.yandex.browser.autofill.accessorysheet.content.ui.AccessorySheetManageBlock
import com.yandex.browser.autofill.accessorysheet.content.ui.AccessorySheetShowHideButton
import com.yandex.browser.autofill.accessorysheet.content.ui.AccessorySheetTextSuggestion
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetDataState
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetSuggestion
import com.yandex.yazeka.R
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.persistentListOf

@OptIn(ExperimentalLayoutApi::class)
@Composable
fun CardAccessoryBlock(
    card: Card,
    modifier: Modifier = Modifier,
    onSuggestionClick: (AccessorySheetSuggestion) -> Unit,
    onCopySuggestionClick: (AccessorySheetSuggestion) -> Unit,
    onShowHideClick: () -> Unit,
    onEditClick: () -> Unit,
    onCopyClick: () -> Unit,
) {
    // Lives in this block's composition, so it is lost when the lazy item is disposed, and the key
    // in CardsAccessorySheet also drops it whenever the sheet switches into or out of Hidden.
    var showNumber by remember { mutableStateOf(false) }
    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // Falls back to the issuer icon when no logo bitmap is available.
        val logo = card.logoProvider()
        val bitmap = logo.bitmap
        val icon = if (bitmap != null) {
            BitmapPainter(bitmap.asImageBitmap())
        } else {
            painterResource(logo.iconId)
        }
        AccessorySheetHeader(
            card.title,
            icon,
            modifier = Modifier
                .size(width = 36.dp, height = 24.dp),
        ) {
            // Trailing header content: the show/hide toggle, which writes back into this block's
            // showNumber, followed by the edit button.
            CardNumberShowHideButton(
                numberProvider = card.numberProvider,
                showNumber = showNumber,
                onShowHideClick = onShowHideClick,
                onShowNumberChange = { showNumber = it },
            )
            AccessorySheetEditButton(onClick = onEditClick)
        }
        Spacer(Modifier.height(8.dp))
        // Both callbacks go through unmask, so the suggestion handed up comes from the unmask
        // callback and not from the masked text shown on screen.
        CardNumberSuggestion(
            card.numberProvider,
            showNumber,
            onSuggestionClick = { card.numberProvider.unmask { onSuggestionClick(it) } },
            onCopySuggestionClick = { card.numberProvider.unmask { onCopySuggestionClick(it) } },
            modifier = Modifier.padding(horizontal = 16.dp),
        ) {
            AccessorySheetCopyButton(onClick = onCopyClick)
        }
        Spacer(Modifier.height(8.dp))
        FlowRow(
            modifier = Modifier.padding(horizontal = 16.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp),
            verticalArrangement = Arrangement.spacedBy(8.dp),
        ) {
            ExpirationDateSuggestion(
                card,
                onSuggestionClick = onSuggestionClick,
                onLongClick = onCopySuggestionClick,
            )
            // Tap fills and long press copies the holder name as a plain "card_owner" suggestion;
            // no unmasking is involved.
            AccessorySheetTextSuggestion(
                text = card.name,
                onClick = {
                    onSuggestionClick(AccessorySheetSuggestion("card_owner", card.name, false))
                },
                onLongClick = {
                    onCopySuggestionClick(AccessorySheetSuggestion("card_owner", card.name, false))
                },
            )
        }
        Spacer(Modifier.height(16.dp))
        // Faint divider that separates this card from the next card or from the manage block.
        Divider(
            color = MaterialTheme.colors.onBackground.copy(alpha = 0.08f),
        )
    }
}

@Composable
fun CardNumberShowHideButton(
    numberProvider: CardsAccessorySheetViewModel.NumberProvider,
    showNumber: Boolean,
    onShowHideClick: () -> Unit,
    onShowNumberChange: (Boolean) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The description follows the current state, so it names the action a tap would perform.
    val contentDescription = if (showNumber) {
        stringResource(R.string.bro_autofill_cards_suggestion_number_hide_description)
    } else {
        stringResource(R.string.bro_autofill_cards_suggestion_number_show_description)
    }
    AccessorySheetShowHideButton(
        contentDescription,
        Modifier
            .testTag("card_show_hide_button")
            .pointerInput(Unit) {
                // Press and hold: onShowHideClick fires at the start of the press, the number
                // appears once unmask calls back, tryAwaitRelease suspends until the finger lifts
                // or the gesture is cancelled, and the number is then hidden again.
                detectTapGestures(
                    onPress = {
                        onShowHideClick()
                        numberProvider.unmask { onShowNumberChange(true) }
                        tryAwaitRelease()
                        onShowNumberChange(false)
                    },
                )
            }
            .clearAndSetSemantics {
                this.contentDescription = contentDescription
                onClick {
                    onShowHideClick()
                    // Hiding needs no unmask; only revealing waits for the unmask callback.
                    // Returning true marks the action as handled.
                    if (showNumber) {
                        onShowNumberChange(false)
                    } else {
                        numberProvider.unmask { onShowNumberChange(true) }
                    }
                    true
                }
            },
    )
}

@Composable
fun CardNumberSuggestion(
    numberProvider: CardsAccessorySheetViewModel.NumberProvider,
    showNumber: Boolean,
    onSuggestionClick: () -> Unit,
    onCopySuggestionClick: () -> Unit,
    modifier: Modifier = Modifier,
    trailingContent: @Composable () -> Unit,
) {
    // The digits come from the provider's state flow, so the text recomposes whenever the provider
    // publishes a new number.
    val number by numberProvider.numberState.collectAsState()
    // All digits but the last four are masked while the number is hidden.
    val masked = remember(number, showNumber) {
        // Example: "1234567812345678" while hidden becomes twelve bullets plus "5678", grouped as
        // "•••• •••• •••• 5678"; while shown it reads "1234 5678 1234 5678". Numbers of four or
        // fewer characters are never masked.
        when {
            showNumber || number.length <= 4 -> number
            else -> "\u2022".repeat(number.length - 4) + number.takeLast(4)
        }.chunked(4)
            .joinToString(" ")
    }
    // Shown: the subtitle repeats the grouped digits. Hidden: it shows a fixed resource string
    // instead.
    val subTitle = if (showNumber) {
        remember(number) {
            number
                .chunked(4)
                .joinToString(" ")
        }
    } else {
        stringResource(R.string.bro_autofill_cards_suggestion_number_hidden_description)
    }
    AccessorySheetTextSuggestion(
        text = masked,
        onClick = onSuggestionClick,
        modifier = modifier,
        subTitle = subTitle,
        onLongClick = onCopySuggestionClick,
        trailingContent = trailingContent,
    )
}

@Composable
internal fun CardsAccessorySheet(model: CardsAccessorySheetViewModel) {
    // Used as the key of the first DisposableEffect, so a new lifecycle owner triggers onHidden
    // and then onShown again.
    val lifecycle = LocalLifecycleOwner.current
    val state by model.dataState.collectAsState()
    val visibility by model.visibilityState.collectAsState()
    // Any switch between Hidden and a non-Hidden visibility throws away all remembered state
    // below, which puts every card number back to masked; changes between two non-Hidden values
    // keep it.
    key(visibility == `AccessorySheetVisibilityState$Hidden`.INSTANCE) {
        // Idle draws nothing. Failed draws an empty list, so only the manage block with add and
        // settings appears. Loaded draws the cards.
        when (val data = state) {
            is `AccessorySheetDataState$Idle` -> {
            }

            is `AccessorySheetDataState$Failed` -> CardsAccessorySheetContent(
                list = persistentListOf(),
                modifier = Modifier.fillMaxWidth(),
                onAddItemClick = model::onAddItemClick,
                onAutofillSettingsClick = model::onAutofillSettingsClick,
            )

            is `AccessorySheetDataState$Loaded`<*> -> {
                // The Loaded payload is read as Cards; its cards list feeds the LazyColumn
                // directly.
                val loaded = data as `AccessorySheetDataState$Loaded`<Cards>
                val list = loaded.data.cards
                CardsAccessorySheetContent(
                    list = list,
                    modifier = Modifier.fillMaxWidth(),
                    onSuggestionClick = model::onSuggestionClick,
                    onCopySuggestionClick = model::onCopySuggestionClick,
                    onShowHideClick = model::onShowHideButtonClick,
                    onEditItemClick = model::onEditItemClick,
                    onCopyCardNumberClick = model::onCopyCardNumberClick,
                    onAddItemClick = model::onAddItemClick,
                    onAutofillSettingsClick = model::onAutofillSettingsClick,
                )
            }
        }
    }
    // onShown runs when the sheet enters composition or the lifecycle owner changes, and onHidden
    // runs on the matching dispose.
    DisposableEffect(lifecycle) {
        model.onShown()
        onDispose(model::onHidden)
    }
    // Keyed on Unit, so onDestroy runs only once, when the sheet leaves composition for good.
    DisposableEffect(Unit) {
        onDispose(model::onDestroy)
    }
}

/**
 * The per-card callbacks default to no-ops, which lets the Failed branch pass only the add and
 * settings handlers.
 */
@Composable
internal fun CardsAccessorySheetContent(
    list: ImmutableList<Card>,
    modifier: Modifier,
    onSuggestionClick: (AccessorySheetSuggestion) -> Unit = {},
    onCopySuggestionClick: (AccessorySheetSuggestion) -> Unit = {},
    onShowHideClick: () -> Unit = {},
    onEditItemClick: (Card) -> Unit = {},
    onCopyCardNumberClick: (Card) -> Unit = {},
    onAddItemClick: () -> Unit,
    onAutofillSettingsClick: () -> Unit,
) {
    LazyColumn(
        modifier.background(MaterialTheme.colors.background),
    ) {
        cardsAccessorySheetItems(
            list,
            onSuggestionClick,
            onCopySuggestionClick,
            onShowHideClick,
            onEditItemClick,
            onCopyCardNumberClick,
            onAddItemClick,
            onAutofillSettingsClick,
        )
    }
}

@Composable
internal fun ExpirationDateSuggestion(
    card: Card,
    onSuggestionClick: (AccessorySheetSuggestion) -> Unit,
    onLongClick: (AccessorySheetSuggestion) -> Unit,
    modifier: Modifier = Modifier,
) {
    val year = card.year
    val month = card.month
    // Keeps the last two characters: "2027" becomes "27", and "27" stays "27".
    val shortYear = remember(year) { year.takeLast(2) }
    // The filled-in year keeps all its digits only when the form expects a full year.
    val expirationYear = remember(shortYear) {
        // Example: for "2027", a card needing the full year fills "2027"; otherwise it fills "27".
        // The visible chips always show the short form.
        shortYear.takeIf { !card.isExpirationYearFull } ?: year
    }
    Row(
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.Top,
    ) {
        // A single field shows one "MM/YY" chip but fills month/expirationYear, e.g. "05/2027".
        // Split fields show a month chip and a year chip with a slash between them; each fills
        // only its own part, and all of them use the same suggestion type.
        if (card.isExpirationDateInSingleField) {
            val date = remember(month, shortYear) { "$month/$shortYear" }
            AccessorySheetTextSuggestion(
                text = date,
                onClick = {
                    onSuggestionClick(toExpirationDateSuggestion("${card.month}/$expirationYear"))
                },
                onLongClick = {
                    onLongClick(toExpirationDateSuggestion("${card.month}/$expirationYear"))
                },
            )
        } else {
            AccessorySheetTextSuggestion(
                text = card.month,
                onClick = {
                    onSuggestionClick(toExpirationDateSuggestion(card.month))
                },
                onLongClick = {
                    onLongClick(toExpirationDateSuggestion(card.month))
                },
            )
            Slash()
            AccessorySheetTextSuggestion(
                text = shortYear,
                onClick = {
                    onSuggestionClick(toExpirationDateSuggestion(expirationYear))
                },
                onLongClick = {
                    onLongClick(toExpirationDateSuggestion(expirationYear))
                },
            )
        }
    }
}

@Composable
internal fun Slash(
    modifier: Modifier = Modifier,
) {
    // Fixed 44dp height with centred text keeps the slash aligned in the top-aligned Row. Its
    // semantics are cleared so screen readers skip the bare "/".
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .height(44.dp)
            .clearAndSetSemantics {},
    ) {
        Text(
            text = "/",
            color = Color(getCustomColors().secondaryText.toULong()),
            style = MaterialTheme.typography.body2,
        )
    }
}

/**
 * Shared by every expiration chip, so single-field, month and year fills all carry the
 * "card_expiration_date" type.
 */
fun toExpirationDateSuggestion(date: String): AccessorySheetSuggestion =
    AccessorySheetSuggestion("card_expiration_date", date, false)

internal fun LazyListScope.cardsAccessorySheetItems(
    list: ImmutableList<Card>,
    onSuggestionClick: (AccessorySheetSuggestion) -> Unit,
    onCopySuggestionClick: (AccessorySheetSuggestion) -> Unit,
    onShowHideClick: () -> Unit,
    onEditItemClick: (Card) -> Unit,
    onCopyCardNumberClick: (Card) -> Unit,
    onAddItemClick: () -> Unit,
    onAutofillSettingsClick: () -> Unit,
) {
    // Items have no explicit key, so they are identified by position. The edit and copy callbacks
    // capture this item's card, so the view model learns which card was acted on.
    items(items = list) { card ->
        CardAccessoryBlock(
            card = card,
            onSuggestionClick = onSuggestionClick,
            onCopySuggestionClick = onCopySuggestionClick,
            onShowHideClick = onShowHideClick,
            onEditClick = {
                onEditItemClick(card)
            },
            onCopyClick = {
                onCopyCardNumberClick(card)
            },
        )
    }
    // Always added after the cards, so the manage block shows even when the list is empty.
    item {
        AccessorySheetManageBlock(
            onAddItemClick = onAddItemClick,
            onAutofillSettingsClick = onAutofillSettingsClick,
        )
    }
}
