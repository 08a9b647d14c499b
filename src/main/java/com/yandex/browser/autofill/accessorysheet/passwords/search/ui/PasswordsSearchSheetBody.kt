/*
 * Lays out the password search sheet as one column, with a search line on top and either the
 * matching passwords or an empty-results screen below it. The query lives in the caller's
 * MutableState, which the search line both reads and writes. Focus is driven through the supplied
 * FocusManager and FocusRequester. Item callbacks go straight to the list builder, so the only
 * things this composable keeps are remembered lambdas and scroll positions.
 */
package com.yandex.browser.autofill.accessorysheet.passwords.search.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.text.input.TextFieldValue
import com.yandex.browser.autofill.accessorysheet.content.ui.AccessorySheetNothingFoundScreen
import com.yandex.browser.autofill.accessorysheet.content.ui.AccessorySheetSearchLine
import com.yandex.divpro.FailReason
import kotlinx.collections.immutable.ImmutableList

@Composable
internal fun PasswordsSearchSheetBody(
    isInputFocused: State<Boolean>,
    focusManager: FocusManager,
    searchValue: MutableState<TextFieldValue>,
    onBack: () -> Unit,
    focusRequester: FocusRequester,
    interactionSource: MutableInteractionSource,
    hasResults: Boolean,
    favorites: ImmutableList<PasswordItem>,
    regular: ImmutableList<PasswordItem>,
    onItemClick: (PasswordItem) -> Unit,
    onItemLongClick: (PasswordItem) -> Unit,
    onClear: () -> Unit,
    onSelectAll: (PasswordItem) -> Unit,
    onDelete: (PasswordItem) -> Unit,
    onEdit: (PasswordItem) -> Unit,
) {
    // Tapping anywhere in the column drops keyboard focus, but only while the input is focused.
    // The pointerInput key is Unit, so the detector is installed once and reads
    // isInputFocused.value at tap time instead of capturing it.
    Column(
        modifier = Modifier
            .fillMaxSize()
            .pointerInput(Unit) { detectTapGestures { if (isInputFocused.value) focusManager.clearFocus() } },
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The change and clear lambdas are remembered against searchValue (and focusManager), so
        // recompositions reuse the same instances. Clearing drops focus first and then resets the
        // query to an empty TextFieldValue.
        AccessorySheetSearchLine(
            modifier = Modifier.verticalScroll(rememberScrollState()),
            value = searchValue.value,
            onValueChange = remember(searchValue) { { value: TextFieldValue -> searchValue.value = value } },
            onBack = onBack,
            onClear = remember(searchValue, focusManager) { { focusManager.clearFocus(); searchValue.value = TextFieldValue("") } },
            enabled = false,
            focused = isInputFocused.value,
            focusRequester = focusRequester,
            interactionSource = interactionSource
        )
        // The content below is keyed by the current query, so it is recreated whenever the query changes
        key(searchValue.value) {
            // hasResults is decided by the caller. When it is false, the nothing-found screen
            // appears even if favorites or regular still hold items.
            if (hasResults) {
                FailReason.LazyColumn(
                    modifier = Modifier.fillMaxSize()
                ) {
                    // The favorites and regular lists, together with all six item callbacks, are
                    // handed on unchanged.
                    passwordsSearchResults(
                        favorites = favorites,
                        regular = regular,
                        onItemClick = onItemClick,
                        onItemLongClick = onItemLongClick,
                        onClear = onClear,
                        onSelectAll = onSelectAll,
                        onDelete = onDelete,
                        onEdit = onEdit,
                    )
                }
            } else {
                // The scroll modifier lets the empty screen scroll when its content is taller than
                // the space left under the search line.
                AccessorySheetNothingFoundScreen(
                    modifier = Modifier
                        .fillMaxSize()
                        .verticalScroll(rememberScrollState())
                )
            }
        }
    }
}
