/*
 * Sets up SuccessScreen like ComposableSingletonsMigrationScreen14 does, but with a single sample
 * account, which covers the one-item list. ComposableSingletonsMigrationScreen3 places it inside
 * StatusBar.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.background
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape

import com.yandex.auth.authenticator.library.ui.components.ExtendedTheme
import com.yandex.auth.authenticator.models.Id
import com.yandex.auth.authenticator.ui.items.AccountListUiItem

import java.util.Collections

internal object ComposableSingletonsMigrationScreen2 {
    val lambda: @Composable () -> Unit = {
        val accountListItems: List<AccountListUiItem> = Collections.singletonList(AccountListUiItem.Yandex.Poor(Id.Companion.next(), "login1@mail.example",
            null,
            false
        ))
        val genericBackground: Color = ExtendedTheme.colors.genericBackground
        val modifier: Modifier = Modifier.background(genericBackground, RectangleShape)
        SuccessScreen(
            accountListItems,
            modifier,
            ComposableSingletonsMigrationScreen2_1
        )
    }
}
