/*
 * Renders one row of a lazy list of saved passwords by looking up the Password at the given index
 * and passing it to PasswordAccessoryBlock. Callbacks that need the item are wrapped in
 * parameterless lambdas bound to it, and remember keeps each lambda until its callback or item
 * changes.
 */
package com.yandex.browser.autofill.accessorysheet.passwords.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.yandex.browser.autofill.accessorysheet.content.viewmodel.AccessorySheetSuggestion
import com.yandex.browser.autofill.accessorysheet.passwords.data.Password

internal class PasswordsAccessoryItemContent(
    private val items: List<Password>,
    private val onSuggestionClick: (AccessorySheetSuggestion) -> Unit,
    private val onCopySuggestionClick: (AccessorySheetSuggestion) -> Unit,
    private val onShowHideButtonClick: () -> Unit,
    private val onEditItemClick: (Password?) -> Unit,
    private val onCopyLoginClick: (String) -> Unit,
    private val onCopyPasswordClick: (String) -> Unit,
) {

    @Composable
    fun LazyItemScope.Item(index: Int) {
        // Throws if index is outside the list's bounds.
        val item = items[index]

        val onEditClick =
            remember(onEditItemClick, item) {
                { onEditItemClick(item) }
            }
        // The local is not yet in scope inside its own initializer, so this calls the constructor
        // callback with item.login.
        val onCopyLoginClick =
            remember(onCopyLoginClick, item) {
                { onCopyLoginClick(item.login) }
            }
        val onCopyPasswordClick =
            remember(onCopyPasswordClick, item) {
                { onCopyPasswordClick(item.password) }
            }

        PasswordAccessoryBlock(
            item,
            onSuggestionClick = onSuggestionClick,
            onCopySuggestionClick = onCopySuggestionClick,
            onShowHideButtonClick = onShowHideButtonClick,
            onEditItemClick = onEditClick,
            onCopyLoginClick = onCopyLoginClick,
            onCopyPasswordClick = onCopyPasswordClick,
        )

    }
}
