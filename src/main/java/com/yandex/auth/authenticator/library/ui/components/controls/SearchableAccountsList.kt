/*
 * Shows a searchable list of accounts, or a not-found banner when the list is empty. The search
 * text, its change callback, the outer modifier and the padding all go unchanged to
 * SearchableSurface. This function keeps no state of its own, so the caller owns the query and
 * decides which items to pass in.
 */
package com.yandex.auth.authenticator.library.ui.components.controls

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.Image
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.galraro.cookies.stringResource
import com.yandex.auth.authenticator.library.R
import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.ui.items.AccountListUiItem

/**
 * spacer only reaches AccountsList, so it has no effect when items is empty. onAccountSelection
 * can only be called from that branch too.
 */
@Composable
fun SearchableAccountsList(
    searchText: String?,
    onSearchTextChanged: (String?) -> Unit,
    items: List<AccountListUiItem>,
    modifier: Modifier = Modifier,
    contentPadding: PaddingValues = PaddingValues(0.dp),
    spacer: Dp = 0.dp,
    onAccountSelection: (AccountListUiItem) -> Unit
) {
    SearchableSurface(
        modifier = modifier,
        searchText = searchText,
        onSearchTextChanged = onSearchTextChanged,
        contentPadding = contentPadding
    ) {
        // An empty items list shows a top-aligned, horizontally centred banner image and label
        // where the list would otherwise be.
        if (items.isEmpty()) {
            Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.CenterHorizontally
            ) {
                // The image is decorative, so its contentDescription is null and the label text
                // below describes the state.
                Image(
                    painter = painterResource(R.drawable.yandex_key_accounts_not_found_banner),
                    contentDescription = null,
                    modifier = Modifier.size(94.dp),
                )
                // A fixed 6.dp gap separates the 94.dp banner from its label.
                Spacer(Modifier.size(6.dp))
                Text(
                    text = stringResource(R.string.yandex_key_not_found_label),
                    style = ExtendedTheme.textStyles.standardText,
                )
            }
} else {
            // The list fills the surface over a themed sheet background. The accessoryType lambda
            // gives Passport items AccessoryType.ID and every other item AccessoryType.REGULAR.
            AccountsList(
                items = items,
                spacer = spacer,
                modifier = Modifier
                    .fillMaxSize()
                    .background(ExtendedTheme.colors.genericBackground, ExtendedTheme.shapes.sheet),
                onAccountSelection = onAccountSelection,
                accessoryType = {
                    if (it is AccountListUiItem.Passport) AccessoryType.ID
                    else AccessoryType.REGULAR
                },
            )
        }
    }
}
