/*
 * Groups three lazy-list item contents for account management, two Header items and one divider,
 * as shared fields whose type matches what a lazy list's item call accepts.
 */
package com.yandex.auth.authenticator.library.ui.components.screens

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

internal object ManageAccountsScreenSingletons {

    internal val lambda1: @Composable LazyItemScope.() -> Unit = ManageAccountsScreenLambda1

    internal val lambda2: @Composable LazyItemScope.() -> Unit = ManageAccountsScreenLambda2

    internal val lambda3: @Composable LazyItemScope.() -> Unit = ManageAccountsScreenLambda3
}
