/*
 * Builds a SuccessScreen over ten sample accounts on the theme's generic background.
 * ComposableSingletonsMigrationScreen15 then places it inside StatusBar.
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

internal object ComposableSingletonsMigrationScreen14 {
    val lambda: @Composable () -> Unit = {
        val accountListItems: List<AccountListUiItem> = listOf(
            AccountListUiItem.Yandex.Poor(Id.Companion.next(), "login1@mail.example", null, false),
            AccountListUiItem.Yandex.Poor(Id.Companion.next(), "login2@mail.example", null, false),
            AccountListUiItem.Yandex.Poor(Id.Companion.next(), "login3@mail.example", null, false),
            AccountListUiItem.Yandex.Poor(Id.Companion.next(), "login4@mail.example", null, false),
            AccountListUiItem.Yandex.Poor(Id.Companion.next(), "login5@mail.example", null, false),
            AccountListUiItem.Yandex.Poor(Id.Companion.next(), "login6@mail.example", null, false),
            AccountListUiItem.Yandex.Poor(Id.Companion.next(), "login7@mail.example", null, false),
            AccountListUiItem.Yandex.Poor(Id.Companion.next(), "login8@mail.example", null, false),
            AccountListUiItem.Yandex.Poor(Id.Companion.next(), "login9@mail.example", null, false),
            AccountListUiItem.Yandex.Poor(Id.Companion.next(), "login10@mail.example",
                null,
                false
            )
        )
        val genericBackground: Color = ExtendedTheme.colors.genericBackground
        val modifier: Modifier = Modifier.background(genericBackground, RectangleShape)
        SuccessScreen(
            accountListItems,
            modifier,
            ComposableSingletonsMigrationScreen14_1
        )
    }
}
