/*
 * Gives PasswordsSearchSheet a private entry point that forwards the state, the modifier and every
 * callback unchanged. It adds no logic, state or defaults of its own.
 */
package com.yandex.browser.autofill.accessorysheet.passwords.search.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

@Composable
private fun PasswordsSearchSheetLambda(
    state: PasswordsSearchState,
    modifier: Modifier,
    onQueryChange: (String) -> Unit,
    onSubmit: (String) -> Unit,
    onBack: () -> Unit,
    onItemClick: (PasswordItem) -> Unit,
    onClear: () -> Unit,
    onSelectAll: (PasswordItem) -> Unit,
    onDelete: (PasswordItem) -> Unit,
) {
    PasswordsSearchSheet(
        state = state,
        modifier = modifier,
        onQueryChange = onQueryChange,
        onSubmit = onSubmit,
        onBack = onBack,
        onItemClick = onItemClick,
        onClear = onClear,
        onSelectAll = onSelectAll,
        onDelete = onDelete,
    )
}
